/*
 * Signs an admin into the CMS, keeps the returned token in the token state and in
 * SharedPreferences under "token", then tries the chat admin sign-in with the same credentials.
 * The loading and message states report progress and outcome to the UI.
 */
package de.landedor.app

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

internal suspend fun adminAppLogin(
    username: String,
    password: String,
    prefs: SharedPreferences,
    loading: MutableState<Boolean>,
    message: MutableState<String?>,
    token: MutableState<String>,
) {
    loading.value = true
    message.value = null
    try {
        val adminToken = CmsClient.login(username, password)
        token.value = adminToken
        prefs.edit().putString("token", adminToken).apply()
        // A failed chat sign-in keeps the app admin logged in and only shows a notice
        runCatching { signInFunkclubFirebaseAdmin(username, password) }
            .onFailure {
                message.value = "App-Administrator angemeldet; der Chat-Admin konnte nicht verbunden werden."
            }
    } catch (e: Exception) {
        message.value = e.message ?: "Anmeldung fehlgeschlagen."
    }
    // Reached after success or a caught failure, so the spinner stops either way.
    loading.value = false
}
