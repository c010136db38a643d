/*
 * Checks the preparation hub and its checklist, scenario, vehicle and contact screens, with the
 * focus on ticks and entries surviving a fresh composition. show wraps the screen in
 * key(generation), and reopen raises generation and waits for idle. This discards all remembered
 * state, so the screen must rebuild itself from prepperPreferences. Each test then reads those
 * preferences directly to check the stored keys and values, and reads launched intents from
 * Robolectric's shadow of the application.
 */
package de.landedor.app

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreparationTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is Compose state, so changing it recomposes the content that show has set.
     */
    private var generation by mutableIntStateOf(0)

    /** Shows the screen; reopen() composes it anew, as when it is opened again. */
    private fun show(screen: @Composable () -> Unit) = rule.setContent { key(generation) { screen() } }

    /** Taps the text, scrolled into view. */
    private fun tap(text: String) {
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        rule.onNodeWithText(text).performClick()
    }

    private fun reopen() {
        // A new key makes Compose drop the old subtree, and waitForIdle lets the new one settle
        // before the next assertion.
        generation++
        rule.waitForIdle()
    }

    @Test
    fun theHubLeadsToEachScreenAndAMailOrLinkItemOpensIt() {
        val opened = mutableListOf<String>()
        // Adds an email item and a link item under the same parent to the built-in preparation
        // items, so every kind of item is covered.
        val items = defaultCmsContent().menu.filter { it.parent == "preparation" } +
            CmsMenuItem("mail", "Schreib uns", "", "email", "vorsorge@radio-verein.example", parent = "preparation") +
            CmsMenuItem("link", "Ratgeber", "", "link", "https://www.bbk.bund.de", parent = "preparation")
        show {
            // The four screen callbacks record which screen was requested. Mail and link items go
            // through PreparationMailAction with the activity.
            PreparationScreen(items, {}, { opened += "checklists" }, { opened += "scenarios" }, { opened += "vehicle" }, { opened += "contacts" }, PreparationMailAction(rule.activity))
        }
        // The items are tapped in this order, so the recorded list and the started intents follow
        // it.
        listOf("Vorsorge-Checkliste", "Szenario-Checklisten", "Fahrzeug-Checkliste", "Notfallkontakte", "Schreib uns", "Ratgeber").forEach(::tap)
        assertEquals(listOf("checklists", "scenarios", "vehicle", "contacts"), opened)
        // Robolectric returns started intents newest first, so the link, tapped last, is read
        // before the mail.
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.bbk.bund.de", link.dataString)
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:vorsorge@radio-verein.example", mail.dataString)
    }

    @Test
    fun aTickedChecklistItemStaysTicked() {
        show { BlackoutPreparationChecklistScreen {} }
        tap("Powerbank und Ladekabel")
        reopen()
        rule.onAllNodesWithText("Powerbank und Ladekabel")[0].assertExists()
        // done_ids holds the ids of ticked items, and this item's id is "power".
        assertEquals(setOf("power"), prepperPreferences(app).getStringSet("done_ids", null))
    }

    @Test
    fun aScenarioShowsItsStepsWithItsOwnTicks() {
        show { BlackoutScenarioScreen {} }
        tap("Trinkwasserausfall")
        rule.onNodeWithText("Maßnahmen bei Ausfall der Wasserversorgung.").assertExists()
        tap("Restwasser nur in saubere Behälter füllen.")
        reopen()
        tap("Hochwasser / Flut")
        rule.onNodeWithText("Dokumente und Medikamente wasserdicht verpacken.").assertExists()
        // Each scenario keeps its ticks under its own scenario_<n> key, storing step positions as
        // strings. A scenario with no ticks has no key at all.
        assertEquals(setOf("1"), prepperPreferences(app).getStringSet("scenario_1", null))
        assertEquals(null, prepperPreferences(app).getStringSet("scenario_2", null))
        // Zurück from a scenario's steps leads back to the scenario list, which must still scroll
        // to its entries.
        rule.onNode(androidx.compose.ui.test.hasContentDescription("Zurück")).performClick()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Evakuierung"))
    }

    @Test
    fun theVehicleChecklistKeepsItsTicks() {
        show { BlackoutVehicleChecklistScreen {} }
        rule.onNodeWithText("Warndreieck").performClick()
        reopen()
        // Ticks are kept as strings in vehicle_checked. Unticking leaves an empty set rather than
        // removing the key.
        assertEquals(setOf("1"), prepperPreferences(app).getStringSet("vehicle_checked", null))
        rule.onNodeWithText("Warndreieck").performClick()
        assertEquals(emptySet<String>(), prepperPreferences(app).getStringSet("vehicle_checked", null))
    }

    @Test
    fun aContactIsAddedDialledAndDeleted() {
        show { BlackoutEmergencyContactsScreen {} }
        rule.onNodeWithText("Kontakt anlegen").performClick()
        rule.onNode(hasText("Name") and hasSetTextAction()).performTextReplacement("Oma Erna")
        // Saving stays disabled until a phone number is entered as well as a name.
        rule.onNodeWithText("Speichern").assertIsNotEnabled()
        rule.onNode(hasText("Telefonnummer") and hasSetTextAction()).performTextReplacement("0421 123456")
        rule.onNodeWithText("Speichern").performClick()
        reopen()
        rule.onNodeWithText("Oma Erna").assertExists()
        rule.onAllNodesWithText("Anrufen")[0].performClick()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent carries the number with its space removed, so "0421 123456" becomes
        // tel:0421123456.
        assertEquals("tel:0421123456", dial.dataString)
        rule.onNodeWithText("Loeschen").performClick()
        rule.onNodeWithText("Oma Erna").assertDoesNotExist()
        // Deleting removes the contact both from the screen and from what loadContacts reads back.
        assertEquals(emptyList<BlackoutEmergencyContact>(), loadContacts(prepperPreferences(app)))
    }
}
