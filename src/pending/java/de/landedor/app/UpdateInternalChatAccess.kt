package de.landedor.app

import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Sets the internalChat field of the member's chat profile, then reports the outcome to the user
 * through statusText.
 */
private suspend fun updateInternalChatAccess(db: FirebaseFirestore, member: FunkclubMemberProfile, enabled: Boolean, statusText: MutableState<String>) {
    // runCatching turns a failed update into a failed Result, so the error becomes a status
    // message instead of an exception.
    val result = runCatching {
        firebaseAwait(
            db.collection("funkclubChatProfiles")
                .document(member.uid)
                .update("internalChat", enabled)
        )
    }
    if (result.isSuccess) {
        setStatusText(
            statusText,
            if (enabled) {
                "${member.name} wurde zum internen Chat hinzugefügt."
            } else {
                "${member.name} wurde aus dem internen Chat entfernt."
            }
        )
    }
    // Exactly one of the two branches runs, because a Result either succeeds or carries an
    // exception.
    if (result.exceptionOrNull() != null) {
        setStatusText(statusText, "Die interne Chatfreigabe konnte nicht geändert werden.")
    }
}
