/*
 * Draws the unlock button of the chat name dialog. A tap runs ChatClient.unlock in a coroutine
 * with the entered PIN and the trimmed name, then writes the outcome back into shared Compose
 * states. On success it saves the token and display name, closes the dialog and switches to HOME.
 * On failure it sets pinError instead.
 */
package de.landedor.app

import android.content.SharedPreferences
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FunkclubAppChatButtonContent(
    private val scope: CoroutineScope,
    private val chatPrefs: SharedPreferences,
    private val pinLoading: MutableState<Boolean>,
    private val chatNameInput: MutableState<String>,
    private val pinError: MutableState<String?>,
    private val pinInput: MutableState<String>,
    private val chatToken: MutableState<String>,
    private val showChatNameDialog: MutableState<Boolean>,
    private val screen: MutableState<Screen>,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // The button stays disabled while a request runs and until the trimmed name has at least
        // two characters. For example, " a " trims to "a" and keeps it off.
        Button(
            onClick = {
                pinLoading.value = true
                pinError.value = null
                scope.launch {
                    runCatching {
                        ChatClient.unlock(pinInput.value, chatNameInput.value.trim())
                    }.onSuccess { access ->
                        // Store the issued token and display name for later sessions
                        chatPrefs.edit()
                            .putString("token", access.token)
                            .putString("displayName", access.displayName)
                            .apply()
                        chatToken.value = access.token
                        chatNameInput.value = access.displayName
                        pinInput.value = ""
                        showChatNameDialog.value = false
                        screen.value = Screen.HOME
                    }.onFailure {
                        // Falls back to a fixed German message when the exception carries none.
                        pinError.value = it.message ?: "Freischaltung ist fehlgeschlagen."
                    }
                    // Runs after either outcome, so the button is enabled again after success or
                    // failure.
                    pinLoading.value = false
                }
            },
            enabled = !pinLoading.value && chatNameInput.value.trim().length >= 2,
        ) {
            Text("Freischalten")
        }
    }
}
