/*
 * Draws one status-colored marker per visible shelter and writes a clicked shelter into the shared
 * selection state.
 */
package de.landedor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberMarkerState

// Setzt Status-Marker auf die Karte.
@Composable
internal fun ShelterMarkers(visiblePlaces: List<ShelterPlace>, selectedPlace: MutableState<ShelterPlace?>) {
    visiblePlaces.forEach { place ->
        val markerState = rememberMarkerState(key = place.id, position = LatLng(place.latitude, place.longitude))
        // Titles are cut to 48 characters, and returning true consumes the click so the default
        // marker behavior does not run.
        Marker(state = markerState, title = place.name.take(48), snippet = place.status.label, icon = BitmapDescriptorFactory.defaultMarker(place.status.markerHue), onClick = { selectedPlace.value = place; true })
    }
}
