/*
 * Runs one shelter load for a center and radius, storing the result in shared state.
 */
package de.landedor.app

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng

// Lädt Unterstände rund um den Sucheinstieg.
internal suspend fun loadShelterResults(
    isLoading: MutableState<Boolean>,
    shelterResult: MutableState<ShelterLoadResult?>,
    searchCenter: LatLng,
    radiusKm: Int,
) {
    // Set before the suspending load, so observers see loading while it runs.
    isLoading.value = true
    shelterResult.value = loadShelterPlaces(searchCenter, radiusKm)
    isLoading.value = false
}
