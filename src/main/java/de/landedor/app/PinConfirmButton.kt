/*
 * Renders the confirm button, which sends the typed PIN to ChatClient.checkPin in a coroutine and,
 * on success, swaps the PIN dialog for the chat-name dialog. It shares its MutableState objects
 * with the other PIN composables, so setting pinLoading here also disables cancel and shows the
 * spinner.
 */
package de.landedor.app

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PinConfirmButton(
    private val scope: CoroutineScope,
    private val pinLoading: MutableState<Boolean>,
    private val pinInput: MutableState<String>,
    private val pinError: MutableState<String?>,
    private val showPinDialog: MutableState<Boolean>,
    private val showChatNameDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Stays disabled while a check runs or the PIN is blank, which blocks double or empty
        // submits.
        Button(
            onClick = {
                pinLoading.value = true
                pinError.value = null
                scope.launch {
                    // Any exception from checkPin becomes the shown error, with a fixed German
                    // message when it has none.
                    runCatching {
                        ChatClient.checkPin(pinInput.value)
                    }.onSuccess {
                        showPinDialog.value = false
                        showChatNameDialog.value = true
                    }.onFailure { throwable ->
                        pinError.value = throwable.message ?: "Freischaltung ist fehlgeschlagen."
                    }
                    // Reset after either outcome so the buttons become usable again.
                    pinLoading.value = false
                }
            },
            enabled = !pinLoading.value && pinInput.value.isNotBlank()
        ) {
            Text("Freischalten", fontWeight = FontWeight.Bold)
        }
    }
}
