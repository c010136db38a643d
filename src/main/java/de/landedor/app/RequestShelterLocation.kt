/*
 * Zooms to the last known location when permission is already granted; otherwise it only launches
 * a request for fine and coarse location permission.
 */
package de.landedor.app

import androidx.activity.compose.ManagedActivityResultLauncher

// Zentriert die Karte auf den letzten Standort oder fragt die Standortberechtigung an.
suspend fun requestShelterLocation(
    hasLocationPermission: Boolean,
    locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    zoomToLastKnownLocation: () -> Unit,
) {
    if (hasLocationPermission) {
        zoomToLastKnownLocation()
    } else {
        // The launcher's result is a map from each requested permission to whether it was granted.
        locationPermissionLauncher.launch(
            arrayOf(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
            )
        )
    }
}
