package de.landedor.app

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Firestore collections of the club chat; likes sit under each message, profiles are keyed by uid. */
internal const val PUBLIC_CHAT_COLLECTION = "funkclubChatMessages"
internal const val INTERNAL_CHAT_COLLECTION = "funkclubChatInternalMessages"
internal const val CHAT_PROFILES_COLLECTION = "funkclubChatProfiles"

/** One chat message as read from Firestore and decrypted. */
internal data class FunkclubFirebaseMessage(
    val id: String,
    val senderUid: String,
    val senderName: String,
    val isAdmin: Boolean,
    val text: String,
    val replyText: String?,
    val createdAtMillis: Long,
    val image: EncryptedChatImage?,
)

/**
 * The defaults stand for a message nobody has liked.
 */
internal data class FunkclubLikeState(val count: Int = 0, val likedByMe: Boolean = false)

internal data class FunkclubMemberProfile(
    val uid: String,
    val name: String,
    val joinedAtMillis: Long,
    val lastActiveAtMillis: Long,
    val internalChat: Boolean,
)

/** A message the chat key can't open (another key, or tampered with) is left out. */
internal fun chatMessageOf(document: DocumentSnapshot): FunkclubFirebaseMessage? {
    /**
     * Missing ciphertext or nonce becomes an empty string, which fails to decrypt and drops the
     * message, just like a wrong key. The document path must match the one used when encrypting.
     */
    val payload = FunkclubChatCrypto.decryptPayload(
        document.getString("ciphertext").orEmpty(),
        document.getString("nonce").orEmpty(),
        document.reference.path,
    ) ?: return null
    val imagePath = document.getString("imagePath")
    /**
     * A server timestamp still pending locally reads as null, so a just-sent message carries 0 and
     * shows a blank time until the server confirms it.
     */
    return FunkclubFirebaseMessage(
        id = document.id,
        senderUid = document.getString("senderUid").orEmpty(),
        senderName = document.getString("senderName").orEmpty(),
        isAdmin = document.getBoolean("isAdmin") == true,
        text = payload.text,
        replyText = payload.replyText,
        createdAtMillis = document.getTimestamp("createdAt")?.toDate()?.time ?: 0L,
        image = imagePath?.let { EncryptedChatImage(it, document.getString("imageNonce").orEmpty()) },
    )
}

/**
 * Missing timestamps become 0, and displayTime shows them blank.
 */
internal fun memberProfileOf(document: DocumentSnapshot) = FunkclubMemberProfile(
    uid = document.id,
    name = document.getString("name").orEmpty(),
    joinedAtMillis = document.getTimestamp("joinedAt")?.toDate()?.time ?: 0L,
    lastActiveAtMillis = document.getTimestamp("lastActiveAt")?.toDate()?.time ?: 0L,
    internalChat = document.getBoolean("internalChat") == true,
)

/**
 * Encrypts text, quoted reply and photo with the chat key; the photo goes to Storage as ciphertext,
 * bound to its path. Blank text without a photo sends nothing.
 */
internal suspend fun sendMessage(
    activeCollection: CollectionReference,
    ownUid: String,
    ownName: String,
    isAdmin: Boolean,
    focusManager: FocusManager,
    messageText: MutableState<String>,
    statusText: MutableState<String?>,
    sending: MutableState<Boolean>,
    replyingTo: MutableState<FunkclubFirebaseMessage?>,
    context: Context,
    storage: FirebaseStorage,
    mode: MutableState<FunkclubChatMode>,
    pendingImage: MutableState<Uri?>,
    imageUri: Uri?,
) {
    val text = messageText.value.trim()
    // Nothing is sent in MEMBERS mode, or when there is neither text nor a photo.
    if (mode.value == FunkclubChatMode.MEMBERS || (text.isEmpty() && imageUri == null)) return
    sending.value = true
    statusText.value = null
    runCatching {
        // Generating the ID on the client fixes the document path before anything is written; both
        // the photo and the payload are encrypted against that path, so the ciphertext only opens
        // at this exact location.
        val document = activeCollection.document()
        val data = mutableMapOf<String, Any?>(
            "senderUid" to ownUid,
            "senderName" to ownName,
            "isAdmin" to isAdmin,
            "createdAt" to FieldValue.serverTimestamp(),
        )
        if (imageUri != null) {
            // The file is read off the main thread. A provider that returns no stream aborts the
            // send through the failure branch.
            val bytes = withContext(Dispatchers.IO) { context.contentResolver.openInputStream(imageUri)?.use { it.readBytes() } }
                ?: error("Das Foto konnte nicht gelesen werden.")
            // Prefixing the document path gives each message its own Storage object and ties the
            // photo's ciphertext to it.
            val path = "funkclubChat/${document.path}"
            val image = FunkclubChatCrypto.encryptImage(bytes, path)
            // The photo is uploaded before the message exists, so a saved message only names a
            // photo that was stored. Storage holds the raw ciphertext bytes, and the nonce goes in
            // the message.
            storage.reference.child(path).putBytes(Base64.decode(image.ciphertext, Base64.DEFAULT)).firebaseAwait()
            data["imagePath"] = path
            data["imageNonce"] = image.nonce
        }
        // The quoted reply is cut to its first 160 characters, so a reply to "x" * 500 stores 160.
        val payload = FunkclubChatCrypto.encryptPayload(text, replyingTo.value?.text?.take(160), document.path)
        data["ciphertext"] = payload.ciphertext
        data["nonce"] = payload.nonce
        document.set(data).firebaseAwait()
    }.onSuccess {
        // The input is cleared only after the message was written, so a failed send keeps the
        // text, the reply and the photo for another try.
        messageText.value = ""
        replyingTo.value = null
        pendingImage.value = null
        focusManager.clearFocus()
    }.onFailure {
        statusText.value = "Die Nachricht konnte nicht gesendet werden."
    }
    // This is reached after both success and failure, so the sending state never stays stuck.
    sending.value = false
}

/** Likes are one document per member under the message; the likes listener shows the result. */
internal fun toggleLike(
    activeCollection: CollectionReference,
    scope: CoroutineScope,
    likes: MutableState<Map<String, FunkclubLikeState>>,
    ownUid: String,
    statusText: MutableState<String?>,
    message: FunkclubFirebaseMessage,
) {
    val like = activeCollection.document(message.id).collection("likes").document(ownUid)
    // The choice between adding and removing the like uses the listener's last known state at the
    // moment of the tap. The like document is keyed by uid, so a member has at most one like per
    // message.
    val liked = likes.value[message.id]?.likedByMe == true
    scope.launch {
        runCatching {
            if (liked) like.delete().firebaseAwait() else like.set(mapOf("createdAt" to FieldValue.serverTimestamp())).firebaseAwait()
        }.onFailure { statusText.value = "Das Gefällt-mir konnte nicht gespeichert werden." }
    }
}

/** Admins only: removes the message and its stored photo. */
internal fun deleteMessage(
    isAdmin: Boolean,
    activeCollection: CollectionReference?,
    scope: CoroutineScope,
    storage: FirebaseStorage,
    statusText: MutableState<String?>,
    message: FunkclubFirebaseMessage,
) {
    if (!isAdmin || activeCollection == null) return
    scope.launch {
        runCatching {
            // The photo goes first. If deleting it fails, the message stays, so the deletion can
            // be repeated.
            message.image?.let { storage.reference.child(it.path).delete().firebaseAwait() }
            activeCollection.document(message.id).delete().firebaseAwait()
        }.onSuccess { statusText.value = "Die Nachricht wurde gelöscht." }
            .onFailure { statusText.value = "Die Nachricht konnte nicht gelöscht werden." }
    }
}

/**
 * Removes this device's push registration while still signed in, ends the Firebase session and
 * clears the chat's stored settings; a member's profile goes with it.
 */
internal fun logoutChat(
    scope: CoroutineScope,
    context: Context,
    isAdmin: Boolean,
    auth: FirebaseAuth,
    prefs: SharedPreferences,
    onBack: () -> Unit,
    onAccessRemoved: () -> Unit,
    db: FirebaseFirestore,
    memberToken: String,
) {
    scope.launch {
        // Unregistering must happen before signOut because it needs the session. Its failure must
        // not block logging out.
        runCatching { unregisterFunkclubChatPushTokenAndWait(context) }
        val user = auth.currentUser
        if (!isAdmin && user != null) {
            val profile = db.collection(CHAT_PROFILES_COLLECTION).document(user.uid)
            runCatching {
                // The profile is deleted only if it still holds this device's member token. A
                // profile written under another token stays, and any failure here is ignored so
                // logout still finishes.
                if (profile.get().firebaseAwait().getString("memberToken") == memberToken) profile.delete().firebaseAwait()
            }
        }
        auth.signOut()
        // Settings are cleared only after signOut, so nothing from this login survives.
        prefs.edit().clear().apply()
        if (isAdmin) onBack() else onAccessRemoved()
    }
}

internal fun togglePushNotifications(
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    pushEnabled: MutableState<Boolean>,
    statusText: MutableState<String?>,
    signedInAdmin: Boolean,
) {
    when {
        pushEnabled.value -> {
            // The stored switch is turned off before the token is removed.
            setFunkclubChatPushEnabled(context, false)
            unregisterFunkclubChatPushToken(context)
            pushEnabled.value = false
            statusText.value = "Push-Benachrichtigungen sind aus."
        }
        // The launcher's answer finishes switching on
        !hasFunkclubChatNotificationPermission(context) -> launcher.launch("android.permission.POST_NOTIFICATIONS")
        else -> enableFunkclubChatPush(context, pushEnabled, statusText, signedInAdmin)
    }
}

internal fun enableFunkclubChatPush(context: Context, pushEnabled: MutableState<Boolean>, statusText: MutableState<String?>, signedInAdmin: Boolean) {
    setFunkclubChatPushEnabled(context, true)
    registerFunkclubChatPushToken(context, signedInAdmin)
    pushEnabled.value = true
    statusText.value = "Push-Benachrichtigungen sind an."
}

/** Blank for an unknown time (0 or less). */
internal fun displayTime(millis: Long): String =
    if (millis <= 0L) "" else SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMANY).format(Date(millis))

@Composable
internal fun ChatField(value: String, onValueChange: (String) -> Unit, label: String, isPassword: Boolean = false) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = if (isPassword) KeyboardOptions(keyboardType = KeyboardType.NumberPassword) else KeyboardOptions.Default,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = clubText,
            unfocusedTextColor = clubText,
            focusedBorderColor = clubOrange,
            focusedLabelColor = clubOrange,
            unfocusedLabelColor = clubMuted,
        ),
    )
}

@Composable
internal fun AdminMemberButtonLabel(member: FunkclubMemberProfile) {
    Text(if (member.internalChat) "Aus internem Chat entfernen" else "Zum internen Chat hinzufügen")
}

internal val chatSignInLabel: @Composable RowScope.() -> Unit = { Text("Anmelden") }

/** The chat administrator's Firebase account: the user name as e-mail address, the admin PIN as password. */
internal fun funkclubAdminEmail(username: String) = "${username.trim().lowercase()}@admin.funkclub-chat"

internal suspend fun signInFunkclubFirebaseAdmin(username: String, pin: String): FirebaseUser {
    // Every failure, network errors included, is reported as a wrong user name or PIN.
    val result = runCatching { FirebaseAuth.getInstance().signInWithEmailAndPassword(funkclubAdminEmail(username), pin).firebaseAwait() }
    return result.getOrNull()?.user ?: error("Chat-Admin-Anmeldung fehlgeschlagen: Benutzername oder PIN ist falsch.")
}

/** Re-authenticates the signed-in chat administrator with the old PIN, then sets the new one. */
internal suspend fun changeFunkclubFirebaseAdminPin(oldPin: String, newPin: String) {
    val auth = FirebaseAuth.getInstance()
    val email = auth.currentUser?.email ?: error("Der Chat-Administrator ist nicht angemeldet.")
    // Signing in again with the old PIN both checks it and gives the fresh login that Firebase
    // requires before updatePassword.
    val user = runCatching { auth.signInWithEmailAndPassword(email, oldPin).firebaseAwait().user }.getOrNull()
        ?: error("Die PIN des Chat-Administrators ist falsch.")
    user.updatePassword(newPin).firebaseAwait()
}
