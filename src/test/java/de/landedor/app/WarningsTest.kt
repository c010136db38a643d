/*
 * Tests the warning feature in two ways: Compose UI tests of BlackoutWarningScreen that load feeds
 * from the server given by startStandInServer, and direct calls of the parser functions. The
 * parsers get either the same served files or inline strings. UI tests call open() first, and its
 * wait for "Hochwasser an der Elbe" marks the end of the default Germany-wide load. Feed behaviour
 * is changed before open() through server.failing and server.unreachable. It can also be changed
 * afterwards by editing or deleting files under server.dataDir, then forcing a new load with a
 * click or by advancing the main clock.
 */
package de.landedor.app

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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

    /**
     * Unlike the shelter tests' helper, this one needs the whole text of a node to match, not a
     * part of it.
     */
    private fun waitForText(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun top(text: String) = rule.onNodeWithText(text).getUnclippedBoundsInRoot().top

    /**
     * Reads the very file the server serves, so a parser test sees exactly what the screen would
     * load.
     */
    private fun served(path: String) = File(server.dataDir, path).readText()

    /** Opens the country menu from the current country's button and picks another. */
    private fun choose(current: String, country: String) {
        // Takes the first node with the current name, so a name shown more than once does not make
        // the lookup fail.
        rule.onAllNodesWithText(current)[0].performClick()
        rule.onNodeWithText(country).performScrollTo().performClick()
    }

    private fun open() {
        rule.setContent { BlackoutWarningScreen(onClose = {}) }
        waitForText("Hochwasser an der Elbe")
    }

    @Test
    fun germanyShowsTheCurrentWarningsLatestFirst() {
        open()
        rule.onNodeWithText("Abgelaufene Warnung").assertDoesNotExist()
        // The two comparisons of top edges fix the order from top to bottom: Waldbrand, then
        // Hochwasser, then Sturmböen.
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
        // The parser test below shows that the GDACS feed gives exactly one item for DE and that
        // it counts as a wildfire. With its file deleted, the load after the next click finds no
        // wildfire, and the empty note appears.
        File(server.dataDir, "www.gdacs.org/xml/rss.xml").delete()
        rule.onNodeWithText("Nur Waldbrandwarnungen").performClick()
        waitForText("Aktuell liegen keine Waldbrandwarnungen für das gewählte Gebiet vor.")
    }

    @Test
    fun aFailingFeedIsNamedWhileTheOthersShow() {
        // The failing DWD path is named in the partial-load note, and its card, Sturmböen im
        // Flachland, is absent. The cards awaited by open() still load.
        server.failing += "/warnung.bund.de/api31/dwd/"
        open()
        waitForText("Warnungen teilweise geladen. Nicht erreichbar: DWD.")
        rule.onNodeWithText("Sturmböen im Flachland").assertDoesNotExist()
    }

    @Test
    fun anUnreachableFeedAndDetailAreCountedWhileTheOthersShow() {
        // An unreachable feed is named by its source, while an unreachable warning detail is only
        // counted: one detail gives "1 Warnungsdetails".
        server.unreachable += listOf("/warnung.bund.de/api31/dwd/", "/warnung.bund.de/api31/warnings/mow.alt.json")
        open()
        waitForText("Warnungen teilweise geladen. Nicht erreichbar: DWD, 1 Warnungsdetails.")
    }

    @Test
    fun aCountryWithoutServiceShowsItsNoteWithoutTheCardsBefore() {
        open()
        choose("Deutschland", "Japan")
        rule.onNodeWithText("Warnungen aktualisieren").performClick()
        waitForText("Flood in Japan")
        choose("Japan", "Australien")
        rule.onNodeWithText("Warnungen aktualisieren").performClick()
        // Australia has no warning service, so NO_WARNING_SERVICE is shown and the Japan cards
        // from the previous load must be cleared.
        waitForText(NO_WARNING_SERVICE)
        rule.onNodeWithText("Flood in Japan").assertDoesNotExist()
    }

    @Test
    fun theAutomaticCheckLoadsTheCurrentChoice() {
        open()
        // Switching to Austria and back before picking Bayern means the automatic check must use
        // the latest choice, Bayern, and not an earlier one.
        choose("Deutschland", "Österreich")
        choose("Österreich", "Deutschland")
        rule.onAllNodesWithText("Ganz Deutschland")[0].performClick()
        rule.onNodeWithText("Bayern").performClick()
        rule.onNodeWithText("Warnungen aktualisieren").performClick()
        waitForText("Hochwasser an der Isar")
        val detail = File(server.dataDir, "warnung.bund.de/api31/warnings/mow.isar.json")
        detail.writeText(detail.readText().replace("\"Hochwasser an der Isar\"", "\"Hochwasser an Isar und Loisach\""))
        // The new headline exists only in the served detail file. It can appear only if advancing
        // the clock by PREFETCH_MIN_INTERVAL_MS starts a new load without any click.
        rule.mainClock.advanceTimeBy(PREFETCH_MIN_INTERVAL_MS)
        waitForText("Hochwasser an Isar und Loisach")
    }

    @Test
    fun geoSphereAustriaGivesAWarningPerFeatureUntilItsEnd() {
        val warnings = parseWarningsFromJson("GeoSphere Austria", served("warnungen.zamg.at/wsapp/api/getWarnstatus"), "", true)
        // Gives one warning per feature, in feed order. Exactly one of them, the Gewitter one, is
        // still current.
        assertEquals(listOf("Gewitter", "Schnee"), warnings.map { it.headline })
        val current = warnings.filter(::isCurrentWarning).single()
        assertEquals(listOf("Orange", listOf("Gewitter"), 4_070_908_800_000L), listOf(current.level, current.tags, parseWarningDateMillis(current.validUntil)))
    }

    @Test
    fun meteoAlarmGivesAWarningPerRowAboveGreen() {
        val rss = served("feeds.meteoalarm.org/feeds/meteoalarm-legacy-rss-europe")
        val france = parseMeteoalarmEuropeWarnings(rss, "FR", "Frankreich")
        // France has two rows above green, in feed order, and only the Waldbrand row counts as a
        // wildfire. Spain has none at all, so the list is empty.
        assertEquals(listOf("Waldbrand" to "Orange", "Regen" to "Gelb"), france.map { it.headline to it.level })
        assertEquals(listOf("Waldbrand"), france.filter(::isWildfireWarning).map { it.headline })
        assertEquals(emptyList<UiWarning>(), parseMeteoalarmEuropeWarnings(rss, "ES", "Spanien"))
    }

    @Test
    fun gdacsKeepsAnEarthquakeWhileItIsCurrent() {
        val japan = parseGdacsWarnings(served("www.gdacs.org/xml/rss.xml"), "JP").filter(::isCurrentWarning).map { it.headline }
        assertEquals(listOf("Flood in Japan", "Green earthquake alert (Magnitude 5.4M, Depth:10km) in Japan 12/12/2026 21:40 UTC, No people within 100km."), japan)
    }

    @Test
    fun usgsFindsQuakesInAUsStateAndInOtherCountriesByName() {
        val geojson = served("earthquake.usgs.gov/earthquakes/feed/v1.0/summary/significant_week.geojson")
        // For "US", the quakes whose place texts end in "CA" and "Alaska" are both found. For
        // "TW", the match goes by the country name in the place text.
        assertEquals(listOf("M 6.2 - 15 km SW of Ridgecrest, CA", "M 6.0 - 85 km SSE of Sand Point, Alaska"), parseUsgsWarnings(geojson, "US").map { it.headline })
        assertEquals(listOf("M 6.1 - 20 km S of Hualien City, Taiwan"), parseUsgsWarnings(geojson, "TW").map { it.headline })
    }

    @Test
    fun parsersReadTheirFeedsAndIgnoreMalformedOnes() {
        val cap = served("warnung.bund.de/api31/warnings/dwd.sturm.json")
        val nina = parseWarningsFromJson("BBK / NINA", cap, "Ganz Deutschland", true).single()
        assertEquals(listOf("Sturmböen im Flachland", "Severe", "2098-06-01T00:00:00+02:00"), listOf(nina.headline, nina.level, nina.validUntil))
        assertTrue(isWildfireWarning(parseGdacsWarnings(served("www.gdacs.org/xml/rss.xml"), "DE").single()))
        val nws = """{"features":[{"properties":{"event":"Red Flag Warning","headline":"Red Flag Warning for Kern County","areaDesc":"Kern","severity":"Severe","expires":"2099-01-01T00:00:00-08:00","ends":null}}]}"""
        // With ends null, validUntil comes from expires, and a Red Flag Warning counts as a
        // wildfire.
        val us = parseNwsWarnings(nws).single()
        assertTrue(isWildfireWarning(us) && us.region == "Kern" && us.validUntil == "2099-01-01T00:00:00-08:00")
        val israel = """[{"alerts":[{"time":1700000000,"cities":["Sderot"],"threat":0,"isDrill":false},{"time":1700000000,"cities":["Haifa"],"threat":0,"isDrill":true}]}]"""
        // The drill alert is dropped, and the remaining alert ends one hour after its time:
        // 1,700,000,000 s plus 3,600 s gives 1,700,003,600,000 ms.
        val alert = parseIsraelRedAlertWarnings(israel).single()
        assertEquals("Sderot", alert.region)
        assertEquals(1_700_003_600_000L, parseWarningDateMillis(alert.validUntil))
        assertTrue(isCurrentWarning(UiWarning("x", null, "ohne Ende", null, null, null, null)))
        assertEquals(1_700_000_000_000L, parseWarningDateMillis("Tue, 14 Nov 2023 22:13:20 GMT"))
        // Empty text, plain text, JSON of the wrong shape and cut-off XML must each give an empty
        // list from every parser rather than an exception.
        for (broken in listOf("", "kaputt", "{\"info\": 3}", "<rss><item>")) {
            assertTrue(parseWarningsFromJson("x", broken, "", true).isEmpty() && parseGdacsWarnings(broken, "DE").isEmpty() &&
                parseNwsWarnings(broken).isEmpty() && parseUsgsWarnings(broken, "TW").isEmpty() &&
                parseIsraelRedAlertWarnings(broken).isEmpty() && parseMeteoalarmEuropeWarnings(broken, "FR", "Frankreich").isEmpty())
        }
    }
}
