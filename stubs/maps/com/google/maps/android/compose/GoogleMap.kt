// Stand-in for Google Maps for Compose (com.google.maps.android:maps-compose): the real map is drawn
// by Google Play services from a tile server, neither of which can be had here. This one keeps the
// camera position, shows it, and composes the map's markers as plain clickable items with their
// pin colour and title.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)) {
    var position: CameraPosition by mutableStateOf(position)
}

/**
 * Plain remember, so recreation loses the position; maps-compose saves it.
 */
@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

class MarkerState(position: LatLng) {
    var position: LatLng by mutableStateOf(position)
}

@Composable
fun rememberMarkerState(key: String? = null, position: LatLng): MarkerState = remember(key) { MarkerState(position) }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    content: @Composable () -> Unit = {},
) {
    val camera = cameraPositionState.position
    Box(modifier.background(Color(0xFF23313A))) {
        Column(Modifier.padding(8.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                String.format(Locale.ROOT, "Karte %.4f, %.4f · Zoom %.1f", camera.target.latitude, camera.target.longitude, camera.zoom),
                color = Color(0xFFB0BEC5),
                fontSize = 11.sp,
            )
            content()
        }
    }
}

/** A tap calls onClick, as a tap on the pin does on the real map. */
@Composable
fun Marker(
    state: MarkerState,
    title: String? = null,
    snippet: String? = null,
    icon: BitmapDescriptor? = null,
    onClick: () -> Boolean = { false },
) {
    val hue = icon?.hue ?: 0f
    // The returned Boolean is ignored; on the real map false lets the default act: centre the
    // camera, show the info window.
    Row(Modifier.clickable { onClick() }.padding(2.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(12.dp).background(Color.hsv(hue, 0.85f, 0.95f), CircleShape))
        Text(" ${title.orEmpty()}", color = Color.White, fontSize = 13.sp)
        if (snippet != null) Text(" · $snippet", color = Color(0xFFB0BEC5), fontSize = 11.sp)
    }
}
