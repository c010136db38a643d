/*
 * Defines three shelter statuses, each pairing a display label and short colour name with a map
 * marker hue and a Compose colour.
 */
package de.landedor.app

import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * markerHue takes a BitmapDescriptorFactory hue constant, an angle in degrees; color is ARGB with
 * a fully opaque 0xFF alpha byte.
 */
internal enum class ShelterStatus(
    val label: String,
    val shortLabel: String,
    val markerHue: Float,
    val color: Color,
) {
    Official(
        label = "Offiziell nutzbar",
        shortLabel = "Grün",
        markerHue = BitmapDescriptorFactory.HUE_GREEN,
        color = Color(0xFF2EAD4B),
    ),
    Unconfirmed(
        label = "Nutzung nicht bestätigt",
        shortLabel = "Gelb",
        markerHue = BitmapDescriptorFactory.HUE_YELLOW,
        color = Color(0xFFF5C542),
    ),
    InfoOnly(
        label = "Nicht nutzbar / Infozweck",
        shortLabel = "Rot",
        markerHue = BitmapDescriptorFactory.HUE_RED,
        color = Color(0xFFE53935),
    ),
}
