/*
 * Renders the admin sign-in button for the club chat and runs the sign-in on the given coroutine
 * scope. Every value it reads or writes is a shared MutableState handed in by the caller, so the
 * surrounding screen sees each update as it happens: the busy flag, status text, signed-in user,
 * chat mode and login visibility. A press marks the form busy and tries to sign in with the
 * entered name and PIN. The busy flag is cleared again after either outcome.
 */
package de.landedor.app

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FirebaseChatAdminButton(
    private val scope: CoroutineScope,
    private val sending: MutableState<Boolean>,
    private val statusText: MutableState<String?>,
    private val adminName: MutableState<String>,
    private val adminPin: MutableState<String>,
    private val firebaseUser: MutableState<FirebaseUser?>,
    private val mode: MutableState<FunkclubChatMode>,
    private val showAdminLogin: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val coroutineScope = scope
        val sending = sending
        val statusText = statusText
        val adminName = adminName
        val adminPin = adminPin
        val firebaseUser = firebaseUser
        val mode = mode
        val showAdminLogin = showAdminLogin
        Button(
            onClick = {
                sending.value = true
                statusText.value = null
                coroutineScope.launch {
                    // runCatching turns an exception thrown by the sign-in into a failure result,
                    // so an error still reaches the line below that clears sending instead of
                    // leaving the button disabled.
                    val result = runCatching { signInFunkclubFirebaseAdmin(adminName.value, adminPin.value) }
                    result.onSuccess {
                        // A successful admin sign-in stores the returned user, switches the chat
                        // to public mode and closes the login form.
                        firebaseUser.value = it
                        mode.value = FunkclubChatMode.PUBLIC
                        showAdminLogin.value = false
                        statusText.value = "Admin angemeldet."
                    }
                    result.onFailure {
                        // Falls back to a fixed message when the exception carries none.
                        statusText.value = it.message ?: "Admin-Anmeldung fehlgeschlagen."
                    }
                    sending.value = false
                }
            },
            enabled = !sending.value && adminName.value.isNotBlank() && adminPin.value.isNotBlank(),
            colors = ButtonDefaults.buttonColors(containerColor = clubOrange, contentColor = clubBackground),
            content = chatSignInLabel
        )
    }
}
