/*
 * Keeps this device's chat push registration in Firestore and turns incoming chat pushes into
 * notifications. One private preferences file holds two values: the user's opt-in flag and a
 * per-device document id. Registration writes the current messaging token, the user uid and the
 * admin flag under that id. Unregistration deletes that document and forgets the id. Registration
 * and notification display both do nothing unless the opt-in flag is set and notification
 * permission is held.
 */
package de.landedor.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID

internal const val FUNKCLUB_OPEN_CHAT_EXTRA = "funkclub_open_chat"
internal const val FUNKCLUB_CHAT_PUSH_ENABLED = "pushEnabled"
private const val CHAT_CHANNEL_ID = "funkclub_chat_messages"

/**
 * Defaults to false, so push stays off until true is stored here.
 */
internal fun isFunkclubChatPushEnabled(context: Context): Boolean {
    return context
        .getSharedPreferences("funkclub_firebase_chat", Context.MODE_PRIVATE)
        .getBoolean(FUNKCLUB_CHAT_PUSH_ENABLED, false)
}

internal fun hasFunkclubChatNotificationPermission(context: Context): Boolean {
    // Notification permission only exists as a runtime permission from API 33 on
    return Build.VERSION.SDK_INT < 33 ||
        ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") ==
        PackageManager.PERMISSION_GRANTED
}

/**
 * Only stores the flag; writing or deleting the Firestore token document is left to the register
 * and unregister functions.
 */
internal fun setFunkclubChatPushEnabled(context: Context, enabled: Boolean) {
    context
        .getSharedPreferences("funkclub_firebase_chat", Context.MODE_PRIVATE)
        .edit()
        .putBoolean(FUNKCLUB_CHAT_PUSH_ENABLED, enabled)
        .apply()
}

/**
 * Returns without a trace when push is off, permission is missing or nobody is signed in. The
 * Firestore write only happens later, inside the token callback.
 */
internal fun registerFunkclubChatPushToken(context: Context, isAdmin: Boolean) {
    if (!isFunkclubChatPushEnabled(context) || !hasFunkclubChatNotificationPermission(context)) return
    val auth = FirebaseAuth.getInstance()
    val user = auth.currentUser ?: return
    createFunkclubChatNotificationChannel(context)
    FirebaseMessaging.getInstance().token
        .addOnSuccessListener { token ->
            if (token.isBlank()) return@addOnSuccessListener
            // Each install keeps one id of the form "android-<uuid>", so a rotated token
            // overwrites the same document instead of adding another.
            val prefs = context.getSharedPreferences("funkclub_firebase_chat", Context.MODE_PRIVATE)
            // Reuse the stored device document id, or create and persist a new one
            val documentId = prefs.getString("pushTokenDocumentId", null)
                ?.takeIf { it.isNotBlank() }
                ?: "android-${UUID.randomUUID()}".also {
                    prefs.edit().putString("pushTokenDocumentId", it).apply()
                }
            // Merge mode keeps any fields not listed here, and updatedAt is filled in by the
            // server clock rather than the device.
            FirebaseFirestore.getInstance()
                .collection("funkclubChatDeviceTokens")
                .document(documentId)
                .set(
                    mapOf(
                        "token" to token,
                        "uid" to user.uid,
                        "platform" to "android",
                        "isAdmin" to isAdmin,
                        "updatedAt" to FieldValue.serverTimestamp(),
                    ),
                    SetOptions.merge(),
                )
        }
}

internal fun unregisterFunkclubChatPushToken(context: Context) {
    val prefs = context.getSharedPreferences("funkclub_firebase_chat", Context.MODE_PRIVATE)
    // With no stored id there is nothing to delete. When signed out it also returns, and the id
    // stays stored.
    val documentId = prefs.getString("pushTokenDocumentId", null)?.takeIf { it.isNotBlank() } ?: return
    val user = FirebaseAuth.getInstance().currentUser ?: return
    FirebaseFirestore.getInstance()
        .collection("funkclubChatDeviceTokens")
        .document(documentId)
        .delete()
        .addOnSuccessListener {
            // The id is forgotten only if the same account is still signed in when the delete
            // succeeds. If another account signed in meanwhile, the id is kept for the next
            // registration.
            if (FirebaseAuth.getInstance().currentUser?.uid == user.uid) {
                prefs.edit().remove("pushTokenDocumentId").apply()
            }
        }
}

/**
 * Unlike the fire-and-forget variant, this suspends on the delete. The stored id is then cleared
 * even when signed out or when nothing was stored.
 */
internal suspend fun unregisterFunkclubChatPushTokenAndWait(context: Context) {
    val prefs = context.getSharedPreferences("funkclub_firebase_chat", Context.MODE_PRIVATE)
    val documentId = prefs.getString("pushTokenDocumentId", null)?.takeIf { it.isNotBlank() }
    if (documentId != null && FirebaseAuth.getInstance().currentUser != null) {
        FirebaseFirestore.getInstance()
            .collection("funkclubChatDeviceTokens")
            .document(documentId)
            .delete()
            .firebaseAwait()
    }
    prefs.edit().remove("pushTokenDocumentId").apply()
}

/**
 * Can be called before every use, because re-creating an existing channel id does not add a second
 * channel.
 */
internal fun createFunkclubChatNotificationChannel(context: Context) {
    val manager = context.getSystemService(NotificationManager::class.java)
    val channel = NotificationChannel(
        CHAT_CHANNEL_ID,
        "Chat-Nachrichten",
        NotificationManager.IMPORTANCE_HIGH,
    )
    manager?.createNotificationChannel(channel)
}

/**
 * Receives the chat's pushes: a new device token is registered, and a message becomes a
 * notification on the chat channel whose tap opens the chat.
 */
class FunkclubMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        // The admin flag comes from hasCmsAdminSession. Registration still skips if push is off or
        // permission is missing.
        registerFunkclubChatPushToken(this, hasCmsAdminSession(this))
    }

    override fun onMessageReceived(message: RemoteMessage) {
        if (!isFunkclubChatPushEnabled(this) || !hasFunkclubChatNotificationPermission(this)) return
        createFunkclubChatNotificationChannel(this)
        // With these flags, an existing MainActivity is reused at the top instead of a new copy
        // being stacked; the extra tells it to open the chat.
        val open = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(FUNKCLUB_OPEN_CHAT_EXTRA, true)
        // Request code 0 with FLAG_UPDATE_CURRENT means all chat notifications share one
        // PendingIntent, which is fine because the intent is identical each time.
        val notification = NotificationCompat.Builder(this, CHAT_CHANNEL_ID)
            .setSmallIcon(R.mipmap.dfc_launcher)
            .setContentTitle(message.data["title"] ?: "Club-Chat")
            .setContentText(message.data["body"] ?: "Neue Nachricht im Club-Chat")
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        // The notification id is the messageId's hash, so a repeated messageId replaces its
        // notification. A missing messageId hashes null to 0, so all such messages share one slot.
        getSystemService(NotificationManager::class.java)?.notify(message.data["messageId"].hashCode(), notification)
    }
}
