/*
 * Drives the home screen, an info page, external links and the admin login against a server that
 * each test instance starts and @After stops. Most content comes from CmsClient.loadContent()
 * under runBlocking, so the screens show server data rather than the built-in defaults.
 * Robolectric's shadowOf(app).nextStartedActivity captures the intents that taps start, so a test
 * can check where a tap leads without leaving the process.
 */
package de.landedor.app

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import de.landedor.stubs.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * This starts in the field initialiser, so every test method gets its own server, which stop()
     * has to close.
     */
    private val server: StandInServer = startStandInServer()

    @After
    fun stop() = server.stop()

    @Test
    fun homeShowsTheServedContentAndReportsClicks() {
        val content = runBlocking { CmsClient.loadContent() }
        val clicked = mutableListOf<CmsMenuItem>()
        // Clicks are recorded instead of navigated, so the test sees exactly which menu item
        // HomeScreen passes to onMenuClick.
        rule.setContent { HomeScreen(content, chatLoggedIn = false, onChat = {}, onMenuClick = { clicked += it }) }
        rule.onNodeWithText("TESTFUNKCLUB").assertIsDisplayed()
        rule.onNodeWithText("Vom Server").assertIsDisplayed()
        // These three titles must not be composed at all: two served items the home screen leaves
        // out, and the chat tile because chatLoggedIn is false.
        rule.onNodeWithText("Versteckt").assertDoesNotExist()
        rule.onNodeWithText("Szenarien").assertDoesNotExist()
        rule.onNodeWithText("Club-Chat").assertDoesNotExist()
        rule.onNodeWithText("Über uns").performClick()
        // Only the tapped item reaches the callback, identified by its id.
        assertEquals(listOf("club"), clicked.map { it.id })
    }

    @Test
    fun theChatTileShowsOnceUnlocked() {
        var chats = 0
        // With chatLoggedIn true, the Club-Chat tile appears and calls onChat rather than
        // onMenuClick.
        rule.setContent { HomeScreen(defaultCmsContent(), chatLoggedIn = true, onChat = { chats++ }, onMenuClick = {}) }
        rule.onNodeWithText("Club-Chat").performClick()
        assertEquals(1, chats)
    }

    @Test
    fun infoPageShowsItsBlocksAndTheContactEntries() {
        val page = runBlocking { CmsClient.loadContent() }.pages.getValue("club")
        var pins = 0
        rule.setContent { InfoPageScreen(page, false, showAdminLogin = true, onAdminLogin = {}, onPin = { pins++ }, onBack = {}) }
        rule.onNodeWithText("Unser Club").assertIsDisplayed()
        rule.onNodeWithText("Funk verbindet.").assertIsDisplayed()
        rule.onNodeWithText("Jeden Freitag im Clubheim.").assertIsDisplayed()
        rule.onNodeWithText("Das Clubheim").performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A tapped contact entry with an address starts an activity whose data is that address,
        // instead of calling back.
        assertEquals("https://www.radio-verein.example/clubheim", shadowOf(app).nextStartedActivity.dataString)
        rule.onNodeWithText("PIN").performClick()
        // The PIN entry calls onPin exactly once per tap.
        assertEquals(1, pins)
    }

    @Test
    fun linkAndEmailItemsOpenBrowserAndMail() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val menu = runBlocking { CmsClient.loadContent() }.menu.associateBy { it.id }
        // openExternal chooses the intent from the item type: a link item starts ACTION_VIEW with
        // its URL, and an email item starts ACTION_SENDTO with a mailto: URI.
        openExternal(rule.activity, menu.getValue("web"))
        shadowOf(app).nextStartedActivity.let { assertTrue(it.action == Intent.ACTION_VIEW && it.dataString == "https://www.radio-verein.example/") }
        openExternal(rule.activity, menu.getValue("mail"))
        shadowOf(app).nextStartedActivity.let { assertTrue(it.action == Intent.ACTION_SENDTO && it.dataString == "mailto:info@radio-verein.example") }
    }

    @Test
    fun wrongAdminPinRaisesTheServersMessage() {
        // A rejected login surfaces as an exception whose message is the server's text, while the
        // right PIN returns a non-blank string.
        val error = runCatching { runBlocking { CmsClient.login("Mustermann", "11111") } }.exceptionOrNull()
        assertEquals("Benutzername oder PIN ist falsch.", error?.message)
        assertTrue(runBlocking { CmsClient.login("Mustermann", "24680") }.isNotBlank())
    }
}
