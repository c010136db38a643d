/*
 * Geocodes a free-text query, reports the found point through the callback, then moves the shared
 * camera state to it.
 */
package de.landedor.app

import android.content.Context
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

// Sucht einen Ort und zentriert die Karte darauf.
suspend fun geocodeAndCenter(
    context: Context,
    query: String,
    cameraPositionState: CameraPositionState,
    onCenterFound: (LatLng) -> Unit,
) {
    val center = geocodeShelterSearch(context, query)
    // A null result shows a toast and returns, so neither the callback nor the camera runs.
    if (center == null) {
        showUiToast(context, "Ort oder PLZ nicht gefunden.")
        return
    }
    onCenterFound(center)
    // The callback runs before this fixed 11.3 zoom is applied.
    cameraPositionState.position = CameraPosition.fromLatLngZoom(center, 11.3f)
}
