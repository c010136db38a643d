/*
 * Runs Compose UI tests of BlackoutShelterMapScreen under Robolectric. Place lookups go to
 * TwoPlacesGeocoder, and data requests go to the server from startStandInServer, which serves a
 * temp copy of the test resources. Each test sets the screen and may search by replacing the text
 * of the one editable field and clicking "Suchen". It then polls for text, because results arrive
 * asynchronously. Started intents and toasts are read back through Robolectric's shadows, and the
 * server is stopped after each test.
 */
package de.landedor.app

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** A geocoder that knows two places, as Android's would resolve them. */
@Implements(Geocoder::class)
class TwoPlacesGeocoder {
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int, listener: Geocoder.GeocodeListener) {
        val places = mapOf("Berlin" to (52.5200 to 13.4050), "80331" to (48.1374 to 11.5755))
        // The name must match a key exactly, so "Atlantis" or "berlin" give an empty list. The
        // listener is called either way and is never given an error.
        listener.onGeocode(listOfNotNull(places[locationName]?.let { (lat, lon) -> Address(Locale.GERMANY).apply { latitude = lat; longitude = lon } }).toMutableList())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp", shadows = [TwoPlacesGeocoder::class])
class ShelterMapTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and data copy.
     * Entries added to server.failing last for that test only.
     */
    private val server = startStandInServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @After
    fun stop() = server.stop()

    /**
     * Passes as soon as any node contains the text as a part of it; otherwise waitUntil throws
     * after 10,000 ms.
     */
    private fun waitForText(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun search(place: String) {
        rule.onNode(hasSetTextAction()).performTextReplacement(place)
        rule.onNodeWithText("Suchen").performClick()
    }

    @Test
    fun aSearchMovesTheCentreAndShowsTheSheltersNearestFirst() {
        rule.setContent { BlackoutShelterMapScreen(onBack = {}) }
        waitForText("0 Orte im Umkreis von 25 km")
        search("Berlin")
        waitForText("3 Orte im Umkreis von 25 km")
        rule.onNodeWithText("Karte 52.5200, 13.4050 · Zoom 11.3").assertExists()
        // Labels are matched exactly, leading space included. The rows' top edges must already be
        // in ascending order, so the three rows appear from top to bottom in the order listed.
        val tops = listOf(" Schutzraum Alexanderplatz", " Bunker", " Flakturm Humboldthain").map { rule.onNodeWithText(it).getUnclippedBoundsInRoot().top }
        assertEquals(tops.sorted(), tops)
        rule.onNodeWithText(" · Offiziell nutzbar").assertExists()
        rule.onNodeWithText(" · Nicht nutzbar / Infozweck").assertExists()
        search("Atlantis")
        rule.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == "Ort oder PLZ nicht gefunden." }
    }

    @Test
    fun aSelectedPlaceShowsItsDetailsAndStartsTheRoute() {
        rule.setContent { BlackoutShelterMapScreen(onBack = {}) }
        search("Berlin")
        waitForText("Schutzraum Alexanderplatz")
        rule.onNodeWithText(" Schutzraum Alexanderplatz").performClick()
        rule.onNodeWithText("Offiziell nutzbar").assertExists()
        rule.onNodeWithText("0,3 km entfernt").assertExists()
        rule.onNodeWithText("Quelle: OpenStreetMap · https://www.openstreetmap.org/node/1").assertExists()
        rule.onNodeWithText("Route starten").performClick()
        val route = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, route.action)
        // Only the prefix is checked, so more digits or a query after these coordinates still
        // pass.
        assertTrue(route.dataString!!.startsWith("geo:52.52,13.41"))
    }

    @Test
    fun myLocationCentresOnTheLastKnownPosition() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // These are the same coordinates the geocoder gives for "80331", so the location button
        // centres where that search would.
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.1374; longitude = 11.5755 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        rule.setContent { BlackoutShelterMapScreen(onBack = {}) }
        rule.onNodeWithText("Mein Standort").performClick()
        waitForText("Schutzraum Marienplatz")
    }

    @Test
    fun aFailedSourceShowsItsError() {
        // With the overpass-api.de path marked as failing, the shelter data load fails and the
        // screen shows its load error.
        server.failing += "/overpass-api.de/"
        rule.setContent { BlackoutShelterMapScreen(onBack = {}) }
        waitForText("Die Schutzraumdaten konnten nicht geladen werden.")
    }
}
