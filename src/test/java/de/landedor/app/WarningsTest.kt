package de.landedor.app

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class WarningsTest {
    private val server = startStandInServer()

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @After
    fun stop() = server.stop()

    private fun waitForText(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun top(text: String) = rule.onNodeWithText(text).getUnclippedBoundsInRoot().top

    private fun open() {
        rule.setContent { BlackoutWarningScreen(onClose = {}) }
        waitForText("Hochwasser an der Elbe")
    }

    @Test
    fun germanyShowsTheCurrentWarningsLatestFirst() {
        open()
        rule.onNodeWithText("Abgelaufene Warnung").assertDoesNotExist()
        assertTrue(top("Waldbrand in Brandenburg") < top("Hochwasser an der Elbe"))
        assertTrue(top("Hochwasser an der Elbe") < top("Sturmböen im Flachland"))
        rule.onNodeWithText("Hochwasser an der Elbe").performClick()
        rule.onNodeWithText("Pegel steigen.").assertExists()
    }

    @Test
    fun aLandLoadsItsDistricts() {
        open()
        rule.onAllNodesWithText("Ganz Deutschland")[0].performClick()
        rule.onNodeWithText("Bayern").performClick()
        rule.onNodeWithText("Warnungen aktualisieren").performClick()
        waitForText("Hochwasser an der Isar")
        rule.onNodeWithText("Hochwasser an der Elbe").assertDoesNotExist()
        assertEquals(0, rule.onAllNodesWithText("Nicht erreichbar", substring = true).fetchSemanticsNodes().size)
    }

    @Test
    fun wildfireOnlyKeepsWildfiresAndSaysWhenThereAreNone() {
        open()
        rule.onNodeWithText("Nur Waldbrandwarnungen").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Hochwasser an der Elbe").fetchSemanticsNodes().isEmpty() }
        waitForText("Waldbrand in Brandenburg")
        File(server.dataDir, "www.gdacs.org/xml/rss.xml").delete()
        rule.onNodeWithText("Nur Waldbrandwarnungen").performClick()
        waitForText("Aktuell liegen keine Waldbrandwarnungen für das gewählte Gebiet vor.")
    }

    @Test
    fun aFailingFeedIsNamedWhileTheOthersShow() {
        server.failing += "/warnung.bund.de/api31/dwd/"
        open()
        waitForText("Warnungen teilweise geladen. Nicht erreichbar: DWD.")
        rule.onNodeWithText("Sturmböen im Flachland").assertDoesNotExist()
    }

    @Test
    fun parsersReadTheirFeedsAndIgnoreMalformedOnes() {
        val cap = File(server.dataDir, "warnung.bund.de/api31/warnings/dwd.sturm.json").readText()
        val nina = parseWarningsFromJson("BBK / NINA", cap, "Ganz Deutschland", true).single()
        assertEquals(listOf("Sturmböen im Flachland", "Severe", "2098-06-01T00:00:00+02:00"), listOf(nina.headline, nina.level, nina.validUntil))
        val rss = File(server.dataDir, "www.gdacs.org/xml/rss.xml").readText()
        assertEquals(listOf("Flood in Japan"), parseGdacsWarnings(rss, "JP").map { it.headline })
        assertTrue(isWildfireWarning(parseGdacsWarnings(rss, "DE").single()))
        val nws = """{"features":[{"properties":{"event":"Red Flag Warning","headline":"Red Flag Warning for Kern County","areaDesc":"Kern","severity":"Severe","expires":"2099-01-01T00:00:00-08:00","ends":null}}]}"""
        val us = parseNwsWarnings(nws).single()
        assertTrue(isWildfireWarning(us) && us.region == "Kern" && us.validUntil == "2099-01-01T00:00:00-08:00")
        val usgs = """{"features":[{"properties":{"mag":6.1,"place":"20 km S of Hualien City, Taiwan","title":"M 6.1 - Taiwan"}},{"properties":{"mag":5.9,"place":"Tonga","title":"M 5.9 - Tonga"}}]}"""
        assertEquals(listOf("M 6.1 - Taiwan"), parseUsgsWarnings(usgs, "TW").map { it.headline })
        val israel = """[{"alerts":[{"time":1700000000,"cities":["Sderot"],"threat":0,"isDrill":false},{"time":1700000000,"cities":["Haifa"],"threat":0,"isDrill":true}]}]"""
        val alert = parseIsraelRedAlertWarnings(israel).single()
        assertEquals("Sderot", alert.region)
        assertEquals(1_700_003_600_000L, parseWarningDateMillis(alert.validUntil))
        val meteo = """<rss><channel><item><title>MeteoAlarm France</title><description>&lt;b&gt;Orange&lt;/b&gt; Wind</description></item><item><title>MeteoAlarm Spain</title></item></channel></rss>"""
        assertEquals(listOf("MeteoAlarm France"), parseMeteoalarmEuropeWarnings(meteo, "FR", "Frankreich").map { it.headline })
        assertTrue(isCurrentWarning(UiWarning("x", null, "ohne Ende", null, null, null, null)))
        assertEquals(1_700_000_000_000L, parseWarningDateMillis("Tue, 14 Nov 2023 22:13:20 GMT"))
        for (broken in listOf("", "kaputt", "{\"info\": 3}", "<rss><item>")) {
            assertTrue(parseWarningsFromJson("x", broken, "", true).isEmpty() && parseGdacsWarnings(broken, "DE").isEmpty() &&
                parseNwsWarnings(broken).isEmpty() && parseUsgsWarnings(broken, "TW").isEmpty() &&
                parseIsraelRedAlertWarnings(broken).isEmpty() && parseMeteoalarmEuropeWarnings(broken, "FR", "Frankreich").isEmpty())
        }
    }
}
