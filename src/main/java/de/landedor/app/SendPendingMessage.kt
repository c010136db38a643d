/*
 * Suspending wrapper around sendMessage that passes the chat state and services through unchanged.
 * It also passes the image currently queued in pendingImage as imageUri.
 */
package de.landedor.app

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.storage.FirebaseStorage

internal suspend fun sendPendingMessage(pendingImage: MutableState<android.net.Uri?>, activeCollection: CollectionReference, ownUid: String, ownName: String, isAdmin: Boolean, focusManager: androidx.compose.ui.focus.FocusManager, messageText: MutableState<String>, statusText: MutableState<String?>, sending: MutableState<Boolean>, replyingTo: MutableState<FunkclubFirebaseMessage?>, context: Context, storage: FirebaseStorage, mode: MutableState<FunkclubChatMode>) {
    // Read once before the call, so imageUri keeps the image chosen at send time even if
    // pendingImage is written while sendMessage suspends. A null value is passed through as is.
    val imageToSend = pendingImage.value

    sendMessage(
        activeCollection = activeCollection,
        ownUid = ownUid,
        ownName = ownName,
        isAdmin = isAdmin,
        focusManager = focusManager,
        messageText = messageText,
        statusText = statusText,
        sending = sending,
        replyingTo = replyingTo,
        context = context,
        storage = storage,
        mode = mode,
        pendingImage = pendingImage,
        imageUri = imageToSend
    )
}
