// Stand-in for the map model of Google Maps (com.google.android.gms:play-services-maps): the real
// classes need Google Play services on the device, which can't be had here. Plain values with the
// members the app calls.
package com.google.android.gms.maps.model

/**
 * Unlike Maps, latitude isn't clamped nor longitude wrapped.
 */
data class LatLng(val latitude: Double, val longitude: Double)

data class CameraPosition(val target: LatLng, val zoom: Float) {
    companion object {
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float): CameraPosition = CameraPosition(target, zoom)
    }
}

/** A marker picture; the stand-in keeps only the hue of the default pin. */
class BitmapDescriptor internal constructor(val hue: Float)

object BitmapDescriptorFactory {
    const val HUE_RED = 0f
    const val HUE_YELLOW = 60f
    const val HUE_GREEN = 120f

    @JvmStatic
    fun defaultMarker(hue: Float): BitmapDescriptor = BitmapDescriptor(hue)
}
