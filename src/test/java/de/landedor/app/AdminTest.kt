/*
 * Drives AdminActivity end to end under Robolectric, against a server started for each test and
 * the Firebase auth that the chat also uses. Each test logs in through the UI, acts on the editor
 * and waits for status texts to appear. It then reads the published content back through CmsClient
 * to compare it with what was typed. The init block creates the chat administrator's Firebase
 * account before the activity starts. The PIN test sets that account's password back at its end,
 * so the other tests can still log in with 24680.
 */
package de.landedor.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasClickAction
import com.google.firebase.auth.FirebaseAuth
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdminTest {
    private val server = startStandInServer()
    /**
     * The Firebase address is derived from the CMS username Mustermann, the same name that is
     * later passed to CmsClient.login.
     */
    private val adminEmail = funkclubAdminEmail("Mustermann")

    init {
        // The chat administrator's account, with the same PIN as the CMS admin (admin.json)
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(adminEmail, "24680")
        // Signing out leaves the activity to start without a Firebase user, so a successful login
        // has to sign the admin in itself.
        FirebaseAuth.getInstance().signOut()
    }

    @get:Rule
    val rule = createAndroidComposeRule<AdminActivity>()

    @After
    fun stop() = server.stop()

    /** Waits until the text shows, scrolling the editor's list to it when it has one. */
    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        // The condition is true once a node shows the text. Otherwise it tries to scroll the list
        // to the text, and a scroll that finds it also counts. runCatching turns a missing list or
        // a missing match into false, so polling continues for up to 10 seconds.
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() || runCatching { scrollTo(text) }.isSuccess
    }

    /**
     * onNode needs exactly one scrollable node and fails when there is none or there are several.
     */
    private fun scrollTo(text: String) = rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))

    private fun login(pin: String) {
        // The PIN field is found by its "Passwort" label among the editable nodes. Replacing the
        // text, rather than appending to it, lets a second call overwrite a wrong PIN.
        rule.onNode(hasText("Passwort") and hasSetTextAction()).performTextReplacement(pin)
        rule.onNodeWithText("Anmelden").performClick()
    }

    @Test
    fun loginEditAndPublish() {
        // A wrong PIN comes first to check the error text, and then the right PIN is entered on
        // the same screen.
        login("11111")
        waitFor("Benutzername oder PIN ist falsch.")
        login("24680")
        waitFor("App-Kopf")
        // A CMS login must also sign the chat administrator in to Firebase.
        assertEquals(adminEmail, FirebaseAuth.getInstance().currentUser?.email)
        rule.onNode(hasText("Über uns") and hasSetTextAction()).performTextReplacement("Über den Club")
        scrollTo("Button-Inhalt bearbeiten")
        // [0] opens the editor of the first menu entry, which the later assertions on page "club"
        // show to be the club page.
        rule.onAllNodesWithText("Button-Inhalt bearbeiten")[0].performClick()
        waitFor("Seitenüberschrift")
        scrollTo("Jeden Freitag im Clubheim.")
        rule.onNode(hasText("Jeden Freitag im Clubheim.") and hasSetTextAction()).performTextReplacement("Jeden Samstag.")
        scrollTo("Speichern")
        rule.onNodeWithText("Speichern").performClick()
        waitFor("Änderungen wurden für alle Nutzer veröffentlicht.")
        // Reads what the server now serves rather than the screen's state, so the assertions prove
        // that the save reached the server.
        val published = runBlocking { CmsClient.loadContent() }
        assertEquals("Über den Club", published.menu.first { it.id == "club" }.title)
        assertEquals("Jeden Samstag.", published.pages.getValue("club").blocks[0].body)
        // The activity also caches what it published, and that cached copy must equal the server's
        // copy.
        assertEquals(published, loadCachedCmsContent(rule.activity))
    }

    @Test
    fun aButtonIsAddedWithItsPageAndRemoved() {
        login("24680")
        waitFor("App-Kopf")
        scrollTo("Button hinzufügen")
        rule.onNodeWithText("Button hinzufügen").performClick()
        waitFor("Neuer Button")
        // The label is matched exactly, so its leading space must stay.
        scrollTo(" Änderungen veröffentlichen")
        rule.onNodeWithText(" Änderungen veröffentlichen").performClick()
        waitFor("Änderungen wurden für alle Nutzer veröffentlicht.")
        val added = runBlocking { CmsClient.loadContent() }
        val item = added.menu.last()
        // The new button is appended at the end of the menu with type "info" and a target equal to
        // its own id. That id keys the page created along with it.
        assertEquals(listOf("Neuer Button", "info", item.id), listOf(item.title, item.type, item.target))
        assertEquals("Neue Seite", added.pages.getValue(item.id).title)
        // onLast picks the remove control of the newest button. Removal is checked only on screen
        // and is not published.
        rule.onAllNodesWithText("Button entfernen").onLast().performClick()
        rule.waitUntil { rule.onAllNodesWithText("Neuer Button").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun addingAPhotoUploadsItAndAppendsAnImageBlock() {
        login("24680")
        waitFor("App-Kopf")
        scrollTo("Button-Inhalt bearbeiten")
        rule.onAllNodesWithText("Button-Inhalt bearbeiten")[0].performClick()
        waitFor("Seitenüberschrift")
        scrollTo("+ Foto")
        rule.onNodeWithText("+ Foto").performClick()
        // The photo's bytes arrive only after a text block was edited during the upload
        val photo = PipedOutputStream()
        val uri = Uri.parse("content://fotos/1")
        // The resolver hands out the read end of the pipe, so the upload blocks until the bytes
        // are written below. This holds the upload in progress while the text is edited.
        shadowOf(rule.activity.contentResolver).registerInputStream(uri, PipedInputStream(photo))
        val shadow = shadowOf(rule.activity)
        // Takes the picker request that the "+ Foto" click started and answers it with the content
        // URI, as the system picker would.
        val request = shadow.nextStartedActivityForResult
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor("Foto wird hochgeladen …")
        scrollTo("Jeden Freitag im Clubheim.")
        rule.onNode(hasText("Jeden Freitag im Clubheim.") and hasSetTextAction()).performTextReplacement("Jeden Samstag.")
        // use closes the pipe after writing, which gives the upload its end of stream. The photo
        // consists of these four bytes.
        photo.use { it.write(byteArrayOf(1, 2, 3, 4)) }
        waitFor("Foto wurde hinzugefügt.")
        scrollTo("Bildunterschrift")
        rule.onNode(hasText("Bildunterschrift") and hasSetTextAction()).assertExists()
        scrollTo("Speichern")
        rule.onNodeWithText("Speichern").performClick()
        waitFor("Änderungen wurden für alle Nutzer veröffentlicht.")
        val blocks = runBlocking { CmsClient.loadContent() }.pages.getValue("club").blocks
        val image = blocks.last()
        // The text edit made during the upload survived, and the image block was appended after
        // it, so the upload did not overwrite the edited page.
        assertEquals(listOf("Jeden Samstag.", "image"), listOf(blocks[0].body, image.type))
        // Downloads the file from its published URL and compares its bytes with what was written
        // to the pipe.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), URL(image.imageUrl).readBytes())
    }

    @Test
    fun pinChangeRulesThenAChangeTheServerRequires() {
        login("24680")
        waitFor("App-Kopf")
        scrollTo("PIN ändern")
        rule.onNodeWithText("PIN ändern").performClick()
        // Replaces the text in all three fields found by their labels and then saves, so each
        // attempt starts from clean fields.
        fun attempt(old: String, new: String, repeat: String) {
            rule.onNode(hasText("Bisheriger PIN") and hasSetTextAction()).performTextReplacement(old)
            rule.onNode(hasText("Neuer PIN") and hasSetTextAction()).performTextReplacement(new)
            rule.onNode(hasText("Neuen PIN wiederholen") and hasSetTextAction()).performTextReplacement(repeat)
            rule.onNodeWithText("Speichern").performClick()
        }
        // Each of the first four attempts breaks one rule. The old PIN has only 4 digits, the new
        // PIN has 4 digits (below 5 to 12), the repeat differs, and the new PIN equals the old
        // one. Only the last attempt reaches the server.
        attempt("2468", "97531", "97531")
        waitFor("Bitte den bisherigen PIN vollständig eingeben.")
        attempt("24680", "9753", "9753")
        waitFor("Der neue PIN muss aus 5 bis 12 Ziffern bestehen.")
        attempt("24680", "97531", "97532")
        waitFor("Die beiden neuen PIN-Eingaben stimmen nicht überein.")
        attempt("24680", "24680", "24680")
        waitFor("Der neue PIN muss sich vom bisherigen PIN unterscheiden.")
        attempt("24680", "97531", "97531")
        waitFor("Administrator-PIN wurde auf dem Server geändert.")
        // The server must now refuse the old PIN with the same message that the login screen
        // shows.
        val old = runCatching { runBlocking { CmsClient.login("Mustermann", "24680") } }
        assertEquals("Benutzername oder PIN ist falsch.", old.exceptionOrNull()?.message)
        assertTrue(runBlocking { CmsClient.login("Mustermann", "97531") }.isNotBlank())
        // The chat administrator's PIN changed with it; set back for the other tests
        val auth = FirebaseAuth.getInstance()
        // Signing in with 97531 proves the chat password followed the change, and it leaves this
        // account current, which updatePassword below needs.
        assertTrue(auth.signInWithEmailAndPassword(adminEmail, "97531").isSuccessful)
        auth.currentUser!!.updatePassword("24680")
    }

    @Test
    fun aStoredSessionSkipsTheLoginAndLogoutReturnsToIt() {
        login("24680")
        waitFor("App-Kopf")
        // A successful login stores the session token in the "cms_admin" preferences.
        assertTrue(rule.activity.getSharedPreferences("cms_admin", Context.MODE_PRIVATE).getString("token", "")!!.isNotBlank())
        // Recreating the activity drops the Compose state, so only the stored token can take the
        // user past the login form.
        rule.activityRule.scenario.recreate()
        waitFor("App-Kopf")
        // The header's icon buttons: back, publish, PIN, log out
        rule.onAllNodes(hasClickAction())[3].performClick()
        waitFor("Administrator-Anmeldung")
        // Logging out of the CMS must also sign out of Firebase.
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }
}
