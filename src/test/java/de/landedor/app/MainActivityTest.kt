/*
 * Launches MainActivity end to end with ActivityScenario against a per-test server. It checks
 * loading at startup with the cache fallback, tile navigation and back, the update offer, the
 * admin round trip, unlocking the chat with a PIN and the extra that opens the chat. The activity
 * loads asynchronously, so each step waits with waitForText, which polls the semantics tree for up
 * to 10 seconds. Tests that relaunch close the previous scenario first, so any state between
 * launches must pass through SharedPreferences or the server's files. An empty compose rule is
 * used because ActivityScenario owns the activity.
 */
package de.landedor.app

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = startStandInServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This holds the latest launch so stop() can close it. Every test calls launch() before stop()
     * runs.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() {
        scenario.close()
        server.stop()
    }

    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)) {
        scenario = ActivityScenario.launch(intent)
    }

    /**
     * Fetching all matching nodes means the wait neither fails when the text is still missing nor
     * when it appears more than once.
     */
    private fun waitForText(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun tapTile(title: String) {
        // Scrolls the first scrollable node until the title is composed, since tiles further down
        // a lazy list do not exist until then.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title))
        rule.onNodeWithText(title).performClick()
    }

    /**
     * Going through the dispatcher runs the activity's registered back callbacks, just as a real
     * back press would.
     */
    private fun pressBack() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun homeShowsTheServersContentOrTheCacheWhenTheServerFails() {
        launch()
        waitForText("TESTFUNKCLUB")
        // A successful load must also write the cache, which the second launch depends on.
        assertEquals("TESTFUNKCLUB", loadCachedCmsContent(app).appTitle)
        scenario.close()
        cacheCmsContent(app, defaultCmsContent().copy(appTitle = "AUS DEM SPEICHER"))
        // The test expects requests to this path to fail once it is in server.failing, so the
        // second launch must fall back to the cached title.
        server.failing += "/cms.example/app-cms/content"
        launch()
        waitForText("AUS DEM SPEICHER")
    }

    @Test
    fun eachTileReachesItsScreenAndBackReturnsHome() {
        launch()
        waitForText("TESTFUNKCLUB")
        // Each tile maps to a text that only its target screen shows. Both news tiles lead to the
        // same feed with its count of 2.
        mapOf(
            "Über uns" to "Unser Club",
            "Warnungen" to "Aktuelle Warnungen",
            "Vorbereitung" to "Vorsorge-Checkliste",
            "Rezepte" to "1. Brot aus der Pfanne",
            "Produkte" to "Prepper-Produkte",
            "Bushcraft" to "Bushcraft und Survival",
            "Home Defense" to "Außenbereich",
            "Schutzräume" to "Bunker und Schutzräume",
            "Clubnews" to "2 Beiträge",
            "Aktuelles vom Verein" to "2 Beiträge",
        ).forEach { (tile, screen) ->
            tapTile(tile)
            waitForText(screen)
            // Back must land on home before the next tile is tapped.
            pressBack()
            waitForText("TESTFUNKCLUB")
        }
        // This last tile opens no screen. It starts a mail intent to the club address.
        tapTile("Schreiben")
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:info@radio-verein.example", mail.dataString)
    }

    @Test
    fun aNewerUpdateOffersItsApkAndAnOlderOneNothing() {
        // Writes the update description into the server's data directory under the host and path
        // the app queries. The parent directories may not exist yet.
        val metadata = File(server.dataDir, "updates.example/deutscher-funkclub-app/update.json").apply { parentFile!!.mkdirs() }
        val apk = "https://updates.example/deutscher-funkclub-app/deutscher-funkclub.apk"
        metadata.writeText("""{"versionCode": 15, "versionName": "2.4", "apkUrl": "$apk"}""")
        launch()
        waitForText("TESTFUNKCLUB")
        // versionCode 15 must not count as newer, so no download button appears. After the
        // rewrite, 16 must bring up the offer with its version name and release notes.
        rule.onNodeWithText("Herunterladen").assertDoesNotExist()
        scenario.close()
        metadata.writeText("""{"versionCode": 16, "versionName": "2.5", "apkUrl": "$apk", "releaseNotes": "Neue Warnquellen."}""")
        launch()
        waitForText("Neue Version 2.5")
        rule.onNodeWithText("Neue Warnquellen.").assertExists()
        rule.onNodeWithText("Herunterladen").performClick()
        assertEquals(apk, shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theAdminAreaOpensFromTheContactPageAndItsPublishedContentShowsOnReturn() {
        launch()
        waitForText("TESTFUNKCLUB")
        tapTile("Kontakt")
        rule.onNodeWithText("Anmelden").performClick()
        // onActivity runs on the main thread. The test checks the started component, caches new
        // content as if the admin area had published it, then delivers a cancelled result.
        scenario.onActivity { activity ->
            val admin = shadowOf(activity).nextStartedActivityForResult
            assertEquals(AdminActivity::class.java.name, admin.intent.component?.className)
            cacheCmsContent(app, defaultCmsContent().copy(appTitle = "NEU VERÖFFENTLICHT"))
            shadowOf(activity).receiveResult(admin.intent, android.app.Activity.RESULT_CANCELED, null)
        }
        // On returning home, the screen must reload from the cache whatever the result code was.
        pressBack()
        waitForText("NEU VERÖFFENTLICHT")
    }

    @Test
    fun thePinFromTheContactPageUnlocksTheChat() {
        launch()
        waitForText("TESTFUNKCLUB")
        tapTile("Kontakt")
        rule.onNodeWithText("PIN").performClick()
        // hasSetTextAction picks the text field out of the nodes labelled PIN. The PIN 11111 is
        // rejected with an error and 13579 is accepted.
        rule.onNode(hasText("PIN") and hasSetTextAction()).performTextReplacement("11111")
        rule.onNodeWithText("Freischalten").performClick()
        waitForText("Die PIN ist falsch.")
        rule.onNode(hasText("PIN") and hasSetTextAction()).performTextReplacement("13579")
        rule.onNodeWithText("Freischalten").performClick()
        // Even after a correct PIN, the member must still choose a display name before the unlock
        // completes.
        waitForText("Name im Chat")
        rule.onNode(hasText("Name im Chat") and hasSetTextAction()).performTextReplacement("Anna")
        rule.onNodeWithText("Freischalten").performClick()
        waitForText("Club-Chat")
        val chatPrefs = app.getSharedPreferences("funkclub_chat", Context.MODE_PRIVATE)
        assertEquals("Anna", chatPrefs.getString("displayName", null))
        // Unlocking stores the display name and a token that must be 48 characters long.
        assertEquals(48, chatPrefs.getString("token", null)?.length)
    }

    @Test
    fun aChatNotificationOpensTheChatForAnUnlockedMember() {
        // The funkclub_open_chat extra must have no effect while no chat token is stored.
        launch(Intent(app, MainActivity::class.java).putExtra("funkclub_open_chat", true))
        waitForText("TESTFUNKCLUB")
        rule.onNodeWithText("Öffentlich").assertDoesNotExist()
        scenario.close()
        // Writing a token and a name directly marks the member as unlocked for the next launch.
        app.getSharedPreferences("funkclub_chat", Context.MODE_PRIVATE).edit().putString("token", "t").putString("displayName", "Anna").commit()
        launch(Intent(app, MainActivity::class.java).putExtra("funkclub_open_chat", true))
        waitForText("Öffentlich")
        rule.onNodeWithText("Abmelden").performClick()
        waitForText("TESTFUNKCLUB")
        // Abmelden returns to home and removes the stored token.
        assertNull(app.getSharedPreferences("funkclub_chat", Context.MODE_PRIVATE).getString("token", null))
    }
}
