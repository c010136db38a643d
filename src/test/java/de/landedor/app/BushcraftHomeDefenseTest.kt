/*
 * Renders the two offline guide screens directly in a bare ComponentActivity and walks through
 * their navigation. Every topic must be reachable by scrolling, and opening one must show its
 * content. A tapped link must start an ACTION_VIEW activity. A first back press must leave the
 * topic, and only a second one may call the screen's exit lambda, which the counter "left"
 * records. The home-defense test first caches altered CMS content so that the screen shows a
 * source link taken from that cache.
 */
package de.landedor.app

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BushcraftHomeDefenseTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The scroll fails when the text is absent, so forEach(::scrollTo) also asserts that every
     * topic exists.
     */
    private fun scrollTo(text: String) = rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))

    /**
     * Finds ModernBackButton by its "Zurück" content description.
     */
    private fun back() = rule.onNode(hasContentDescription("Zurück")).performClick()

    @Test
    fun bushcraftRoutesShowTheirCardsAndVideos() {
        var left = 0
        // The exit lambda only counts its calls, so the test can tell leaving a topic apart from
        // leaving the screen.
        rule.setContent { BlackoutBushcraftSurvivalScreen { left++ } }
        listOf("Feuer", "Unterschlupf", "Wasser & Nahrung", "Werkzeuge & Messer", "Orientierung", "Notfälle", "Ausrüstung & Checklisten").forEach(::scrollTo)
        scrollTo("Unterschlupf")
        rule.onNodeWithText("Unterschlupf").performClick()
        rule.onNodeWithText("B) Tarp Lean-To / Adirondack").assertExists()
        scrollTo("Video ansehen: Tarp Lean-To / Adirondack (Deutsch)")
        rule.onNodeWithText("Video ansehen: Tarp Lean-To / Adirondack (Deutsch)").performScrollTo().performClick()
        // Reads the intent that the click started from the application's shadow.
        val video = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals(BushcraftVideoUrls.SHELTER_TARP_LEAN_TO, video.dataString)
        back()
        scrollTo("Ausrüstung & Checklisten")
        // The first back press returned to the topic list, since "Ausrüstung & Checklisten" is
        // reachable again, without calling the exit lambda.
        assertEquals(0, left)
        back()
        assertEquals(1, left)
    }

    @Test
    fun homeDefenseTopicsShowSectionsAndSources() {
        val defaults = defaultCmsContent()
        val page = defaults.pages.getValue("home_defense")
        // Inserts an image block with a caption and a linkUrl right after the first block, and the
        // screen shows the caption as a tappable link.
        val linked = page.copy(blocks = page.blocks.take(1) + CmsBlock("src", "image", caption = "Polizei-Beratung", linkUrl = "https://www.polizei-beratung.example/") + page.blocks.drop(1))
        // Writes the altered content to the cache that the screen reads, before setContent
        // composes it.
        cacheCmsContent(app, defaults.copy(pages = defaults.pages + ("home_defense" to linked)))
        var left = 0
        rule.setContent { BlackoutHomeDefenseScreen { left++ } }
        listOf("Außenbereich", "Türen und Fenster", "Verhalten", "Nachbarschaft", "Brandschutz").forEach(::scrollTo)
        scrollTo("Außenbereich")
        rule.onNodeWithText("Außenbereich").performClick()
        rule.onNodeWithText("Zugänge übersichtlich halten", substring = true).assertExists()
        rule.onNodeWithText("Polizei-Beratung").performClick()
        assertEquals("https://www.polizei-beratung.example/", shadowOf(app).nextStartedActivity.dataString)
        back()
        scrollTo("Brandschutz")
        assertEquals(0, left)
        back()
        assertEquals(1, left)
    }
}
