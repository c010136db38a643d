/*
 * Tests the club news list, the article view and the NewsClient cache against a per-test server.
 * showNews composes a small switcher: while no article is held it shows FunkclubNewsScreen, whose
 * article callback stores the tapped item. While one is held it shows FunkclubNewsArticleScreen,
 * whose back callback clears the item again. Failure is simulated either through server.failing or
 * by overwriting the served file in server.dataDir.
 */
package de.landedor.app

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private val server = startStandInServer()

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @After
    fun stop() = server.stop()

    private fun waitForText(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun showNews() = rule.setContent {
        var article by remember { mutableStateOf<FunkclubNewsArticle?>(null) }
        article?.let { FunkclubNewsArticleScreen(it) { article = null } }
            ?: FunkclubNewsScreen("Clubnews", CmsNewsStyle(), {}) { article = it }
    }

    @Test
    fun theListShowsTheFeedAndAnArticleWithoutUrlIsDrawnLocally() {
        showNews()
        waitForText("2 Beiträge")
        rule.onNodeWithText("Automatisch von der Webseite des Radiovereins aktualisiert.").assertExists()
        rule.onNodeWithText("Fieldday am Deich").assertExists()
        // This first article is drawn inside the app, so its body must appear and the list with
        // its count must go away.
        rule.onAllNodesWithText("Weiterlesen")[0].performClick()
        waitForText("Wir treffen uns zum Jahresabschluss.")
        rule.onNodeWithText("2 Beiträge").assertDoesNotExist()
        rule.onNodeWithContentDescription("Zurück").performClick()
        waitForText("2 Beiträge")
    }

    @Test
    fun whenTheServerFailsTheCachedFeedShowsAsStoredState() {
        showNews()
        waitForText("2 Beiträge")
        // Only the news path fails here. The refresh button forces a reload that must fall back to
        // the stored feed and label it as stored state.
        server.failing += "/cms.example/news"
        rule.onNodeWithContentDescription("News aktualisieren").performClick()
        waitForText("Gespeicherter Stand – die Webseite ist vorübergehend nicht erreichbar.")
        rule.onNodeWithText("Clubabend im Dezember").assertExists()
    }

    @Test
    fun aBadReplyKeepsTheGoodCache() {
        val context = rule.activity
        val good = runBlocking { NewsClient.load(context) }
        // An empty article list counts as a bad reply. load must return the earlier articles
        // marked stale and leave the stored feed as it was.
        File(server.dataDir, "cms.example/news").writeText("{\"articles\": []}")
        val fallback = runBlocking { NewsClient.load(context) }
        assertEquals(good.articles, fallback.articles)
        assertTrue(fallback.stale)
        // The feed is cached as a single string under "feed" in the funkclub_news preferences.
        val cached = context.getSharedPreferences("funkclub_news", Context.MODE_PRIVATE).getString("feed", "")!!
        assertTrue("Clubabend im Dezember" in cached)
    }
}
