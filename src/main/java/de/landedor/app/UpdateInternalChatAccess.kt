/*
 * Sets a member's internalChat flag on their chat profile document and waits for the write. It
 * then reports the outcome in German through statusText.
 */
package de.landedor.app

import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.FirebaseFirestore

internal suspend fun updateInternalChatAccess(db: FirebaseFirestore, member: FunkclubMemberProfile, enabled: Boolean, statusText: MutableState<String?>) {
    val result = runCatching {
        db.collection(CHAT_PROFILES_COLLECTION)
            .document(member.uid)
            .update("internalChat", enabled)
            .firebaseAwait()
    }
    if (result.isSuccess) {
        statusText.value =
            if (enabled) {
                "${member.name} wurde zum internen Chat hinzugefügt."
            } else {
                "${member.name} wurde aus dem internen Chat entfernt."
            }
    }
    // runCatching catches any failure, so errors never leave this function. A failed update only
    // replaces the status with a generic message.
    if (result.exceptionOrNull() != null) {
        statusText.value = "Die interne Chatfreigabe konnte nicht geändert werden."
    }
}
