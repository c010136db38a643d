package de.landedor.app

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/** The chat administrator's Firebase account: the user name as e-mail address, the admin PIN as password. */
internal fun funkclubAdminEmail(username: String) = "${username.trim().lowercase()}@admin.funkclub-chat"

internal suspend fun signInFunkclubFirebaseAdmin(username: String, pin: String): FirebaseUser {
    val result = runCatching { FirebaseAuth.getInstance().signInWithEmailAndPassword(funkclubAdminEmail(username), pin).firebaseAwait() }
    return result.getOrNull()?.user ?: error("Chat-Admin-Anmeldung fehlgeschlagen: Benutzername oder PIN ist falsch.")
}

/** Re-authenticates the signed-in chat administrator with the old PIN, then sets the new one. */
internal suspend fun changeFunkclubFirebaseAdminPin(oldPin: String, newPin: String) {
    val auth = FirebaseAuth.getInstance()
    val email = auth.currentUser?.email ?: error("Der Chat-Administrator ist nicht angemeldet.")
    val user = runCatching { auth.signInWithEmailAndPassword(email, oldPin).firebaseAwait().user }.getOrNull()
        ?: error("Die PIN des Chat-Administrators ist falsch.")
    user.updatePassword(newPin).firebaseAwait()
}
