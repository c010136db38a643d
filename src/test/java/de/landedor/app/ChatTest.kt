/*
 * Runs FirebaseClubChatScreen end to end in a bare ComponentActivity against Firebase auth,
 * Firestore, Storage and Messaging. Tests switch members by signing in or out of FirebaseAuth and
 * then calling open. open changes the session state, and the keyed content rebuilds the screen for
 * the new member. Some tests read Firestore and Storage directly to show that message text and
 * photo bytes are not stored as entered. The push tests grant the notification permission and
 * inspect the registered device tokens or the posted notifications.
 */
package de.landedor.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val auth = FirebaseAuth.getInstance()
    private val db = FirebaseFirestore.getInstance()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Holds the token, name and admin flag of the shown chat. Because it is Compose state,
     * changing it recomposes the content set in open.
     */
    private var session by mutableStateOf(Triple("", "", false))

    init {
        // The Firebase stand-in lives as long as the process: each test starts with an empty chat
        for (name in listOf(PUBLIC_CHAT_COLLECTION, INTERNAL_CHAT_COLLECTION, CHAT_PROFILES_COLLECTION, "funkclubChatDeviceTokens")) {
            // .result is read at once, so the cleanup relies on tasks that are already complete,
            // and each document is deleted one by one.
            db.collection(name).get().result.documents.forEach { it.reference.delete() }
        }
    }
    /**
     * Counts calls of the screen's last lambda, which logoutEndsTheChatSession waits for.
     */
    private var loggedOut = 0

    /** Shows the chat as the given member (or admin); a new session starts a new screen. */
    private fun open(name: String, isAdmin: Boolean = false) {
        val next = Triple("token-$name", name, isAdmin)
        // setContent may run only once per test, so the first open sets the content and later
        // calls only change session.
        if (session.first.isEmpty()) {
            session = next
            rule.setContent {
                // Keying on session discards the previous member's composition and its remembered
                // state.
                key(session) {
                    FirebaseClubChatScreen(session.first, session.second, session.third, CmsChatStyle(), CmsChatStyle(title = "Interner Chat"), {}, {}, { loggedOut++ })
                }
            }
        } else {
            session = next
        }
        rule.waitForIdle()
    }

    private fun signIn(email: String, password: String = "geheim1") {
        auth.signOut()
        // Creates the account when signing in fails, so the same address works across tests. The
        // create call's result is not checked.
        if (!auth.signInWithEmailAndPassword(email, password).isSuccessful) auth.createUserWithEmailAndPassword(email, password)
    }

    /**
     * Matches substrings, so a text inside a longer line such as a quote still counts.
     */
    private fun waitForText(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Play services deliver task results through the main looper, which this runs as it waits. */
    private fun waitWithMainLooper(condition: () -> Boolean) = rule.waitUntil(10_000) {
        // Runs the tasks queued on the main looper before each check, so task callbacks can land.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun send(text: String) {
        // The "Nachricht" placeholder shows once the input is ready.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Nachricht").fetchSemanticsNodes().isNotEmpty() }
        // Assumes that the input is the only editable node on screen.
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithContentDescription("Senden").performClick()
        // Waits until the message appears in the list, which shows it was sent and read back.
        waitForText(text)
    }

    @Test
    fun aMessageIsReadDecryptedByAnotherMemberWhoReplies() {
        auth.signOut()
        open("Anna")
        send("Hallo vom Clubabend")
        // No stored document may contain the typed text, so the text must be stored in encrypted
        // form.
        val stored = db.collection(PUBLIC_CHAT_COLLECTION).get().result.documents.map { it.data.toString() }
        assertFalse(stored.any { "Hallo vom Clubabend" in it })
        auth.signOut()
        // Anna's session was signed out first, so Bernd signs in as a different user.
        open("Bernd")
        waitForText("Hallo vom Clubabend")
        rule.onNodeWithText("Anna", substring = true).assertExists()
        // onLast picks the reply action on the newest message, Anna's.
        rule.onAllNodesWithText("Antworten").onLast().performClick()
        waitForText("Antwort an Anna")
        send("Bin dabei")
        // The reply quotes the original in German quotation marks.
        waitForText("„Hallo vom Clubabend“")
    }

    @Test
    fun aPhotoIsStoredEncryptedAndShown() {
        auth.signOut()
        open("Fotograf")
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Foto hinzufügen").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Foto hinzufügen").performClick()
        val photo = File(app.cacheDir, "chat.png")
        // An 8x8 PNG in the cache directory serves as the picked photo.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shadow = shadowOf(rule.activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitForText("Foto ausgewählt")
        rule.onNodeWithContentDescription("Senden").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Foto").fetchSemanticsNodes().isNotEmpty() }
        val path = db.collection(PUBLIC_CHAT_COLLECTION).get().result.documents.mapNotNull { it.getString("imagePath") }.last()
        // Reads at most 1 MiB from the path that the message document carries, and the stored
        // bytes must differ from the file's bytes.
        val stored = FirebaseStorage.getInstance().reference.child(path).getBytes(1 shl 20).result
        assertFalse(stored.contentEquals(photo.readBytes()))
    }

    @Test
    fun likeThenUnlike() {
        auth.signOut()
        open("Liker")
        send("Gefällt euch das?")
        // onLast targets the message just sent.
        rule.onAllNodesWithContentDescription("Gefällt mir").onLast().performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Gefällt mir nicht mehr").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Gefällt mir nicht mehr").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Gefällt mir nicht mehr").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun adminDeletesAMessageAndGrantsInternalAccess() {
        // The result is not checked, and the later sign-in with the same PIN must succeed either
        // way.
        auth.createUserWithEmailAndPassword(funkclubAdminEmail("Mustermann"), "24680")
        signIn("carla@example.test")
        open("Carla")
        send("Bitte löschen")
        auth.signOut()
        assertTrue(auth.signInWithEmailAndPassword(funkclubAdminEmail("Mustermann"), "24680").isSuccessful)
        open("Jonas", isAdmin = true)
        waitForText("Bitte löschen")
        rule.onAllNodesWithContentDescription("Löschen").onLast().performClick()
        // The icon click opened a confirm dialog, and this clicks the dialog's clickable
        // "Löschen".
        rule.onNode(hasText("Löschen") and androidx.compose.ui.test.hasClickAction()).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Bitte löschen").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Mitglieder").performClick()
        waitForText("Carla")
        rule.onNodeWithText("Zum internen Chat hinzufügen").performClick()
        waitForText("Carla wurde zum internen Chat hinzugefügt.")
        // Carla signs in again, and her new session must now show the internal tab.
        signIn("carla@example.test")
        open("Carla")
        waitForText("Intern")
        rule.onNodeWithText("Intern").performClick()
        waitForText("Noch keine internen Nachrichten vorhanden.")
    }

    @Test
    fun pushToggleRegistersAndUnregistersTheDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        auth.signOut()
        open("Pusher")
        waitForText("Push aus")
        rule.onNodeWithText("Push aus", substring = true).performClick()
        // .result is read at once, so the token task has to be complete already.
        val deviceToken = FirebaseMessaging.getInstance().token.result
        val devices = db.collection("funkclubChatDeviceTokens")
        // The device document must hold both this device's token and the signed-in user's uid.
        waitWithMainLooper { devices.get().result.documents.any { it.getString("token") == deviceToken && it.getString("uid") == auth.currentUser?.uid } }
        // The label has switched to "Push an", and clicking it unregisters, which leaves no
        // document for this uid.
        rule.onNodeWithText("Push an", substring = true).performClick()
        waitWithMainLooper { devices.get().result.documents.none { it.getString("uid") == auth.currentUser?.uid } }
    }

    @Test
    fun aReceivedPushPostsANotificationThatOpensTheChat() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Turns the chat push preference on before the message arrives.
        setFunkclubChatPushEnabled(app, true)
        val service = Robolectric.buildService(FunkclubMessagingService::class.java).create().get()
        // The message carries only "title" and "body" in its data.
        service.onMessageReceived(RemoteMessage.Builder("chat").addData("title", "Anna").addData("body", "Hallo").build())
        // single() also asserts that exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's pending intent must open MainActivity with the "funkclub_open_chat"
        // extra set to true.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertTrue(intent.getBooleanExtra("funkclub_open_chat", false))
        assertEquals(MainActivity::class.java.name, intent.component?.className)
    }

    @Test
    fun logoutEndsTheChatSession() {
        auth.signOut()
        open("Gehender")
        send("Tschüss")
        val uid = auth.currentUser!!.uid
        // Push is on, so logging out must also clear the stored chat preferences.
        setFunkclubChatPushEnabled(app, true)
        rule.onNodeWithText("Abmelden").performClick()
        waitWithMainLooper { loggedOut == 1 }
        assertNull(auth.currentUser)
        // After logout the chat preferences are empty and the member's profile document is gone.
        assertTrue(app.getSharedPreferences("funkclub_firebase_chat", Context.MODE_PRIVATE).all.isEmpty())
        assertFalse(db.collection(CHAT_PROFILES_COLLECTION).document(uid).get().result.exists())
    }
}
