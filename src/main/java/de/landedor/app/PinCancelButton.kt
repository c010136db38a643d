/*
 * Renders the PIN dialog's cancel text button, which closes the dialog and clears the typed PIN
 * and any error. It is disabled while a PIN check is running.
 */
package de.landedor.app

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class PinCancelButton(
    private val pinLoading: MutableState<Boolean>,
    private val showPinDialog: MutableState<Boolean>,
    private val pinInput: MutableState<String>,
    private val pinError: MutableState<String?>
) {
    @Composable
    operator fun invoke() {
        // Input and error are cleared as well as hidden, so a reopened dialog starts without the
        // old PIN or message.
        TextButton(
            onClick = {
                showPinDialog.value = false
                pinInput.value = ""
                pinError.value = null
            },
            enabled = !pinLoading.value
        ) {
            Text("Abbrechen")
        }
    }
}
