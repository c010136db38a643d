/*
 * Draws the cancel button of the PIN dialog. It closes the dialog and clears the typed PIN and any
 * shown error.
 */
package de.landedor.app

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class FunkclubAppPinCancelContent(
    private val pinLoading: MutableState<Boolean>,
    private val showChatNameDialog: MutableState<Boolean>,
    private val pinInput: MutableState<String>,
    private val pinError: MutableState<String?>,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // Disabled while an unlock request is in flight, so the dialog cannot be dismissed
        // mid-request.
        TextButton(
            enabled = !pinLoading.value,
            onClick = {
                showChatNameDialog.value = false
                pinInput.value = ""
                pinError.value = null
            },
        ) {
            Text("Abbrechen")
        }
    }
}
