package de.landedor.app

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.rememberCameraPositionState
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Every shelter search is sent to this endpoint as a form-encoded POST.
 */
private const val OVERPASS_URL = "https://overpass-api.de/api/interpreter"
private const val SHELTER_SOURCE = "OpenStreetMap (Overpass API)"
/**
 * This is the start centre and the first search centre, so the first load runs around this point
 * before any search or location.
 */
private val GERMANY_CENTER = LatLng(51.1657, 10.4515)

/** Shelters and bunkers around a centre on the map, searchable by place or postcode, with a route to the chosen one. */
@Composable
internal fun BlackoutShelterMapScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val cameraPositionState = rememberCameraPositionState { position = CameraPosition.fromLatLngZoom(GERMANY_CENTER, 6f) }
    var searchCenter by remember { mutableStateOf(GERMANY_CENTER) }
    // The radius is fixed and is a key of the load effect. The query converts it to metres, so 25
    // becomes 25000.
    val radiusKm = 25
    val isLoading = remember { mutableStateOf(false) }
    val shelterResult = remember { mutableStateOf<ShelterLoadResult?>(null) }
    val selectedPlace = remember { mutableStateOf<ShelterPlace?>(null) }
    var query by remember { mutableStateOf("") }
    // All statuses start visible. The chips only filter what is drawn, never what is loaded.
    var shownStatuses by remember { mutableStateOf(ShelterStatus.entries.toSet()) }

    fun zoomToLastKnownLocation() {
        val manager = context.getSystemService(LocationManager::class.java)
        // Providers are tried in this order and the first non-null fix wins. runCatching turns a
        // failing provider, such as a SecurityException without permission, into null, so the next
        // provider is tried.
        val location = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
            .firstNotNullOfOrNull { provider -> runCatching { manager?.getLastKnownLocation(provider) }.getOrNull() }
        if (location == null) {
            showUiToast(context, "Der Standort ist noch nicht bekannt.")
            return
        }
        searchCenter = LatLng(location.latitude, location.longitude)
        cameraPositionState.position = CameraPosition.fromLatLngZoom(searchCenter, 11.3f)
    }
    // Either fine or coarse location is enough. The search hint appears only when every requested
    // permission is refused.
    val locationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        if (grants.values.any { it }) zoomToLastKnownLocation() else showUiToast(context, "Ohne Standortfreigabe bitte Ort oder PLZ suchen.")
    }

    // A new centre cancels a running load and starts another. The selection is cleared first
    // because the old place may not be in the new results.
    LaunchedEffect(searchCenter, radiusKm) {
        selectedPlace.value = null
        loadShelterResults(isLoading, shelterResult, searchCenter, radiusKm)
    }

    val result = shelterResult.value
    // Filtering happens only at display time. A selected place therefore stays in the details even
    // after its status chip is switched off.
    val visiblePlaces = result?.places.orEmpty().filter { it.status in shownStatuses }
    Column(Modifier.fillMaxSize().background(clubBackground).statusBarsPadding().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row {
            ModernBackButton(onClick = onBack)
            Text("Bunker und Schutzräume", Modifier.padding(top = 12.dp), color = clubText, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth(), label = { Text("Ort oder PLZ") }, singleLine = true)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The button is disabled for blank text. The callback sets searchCenter, which
            // restarts the load effect.
            OutlinedButton(onClick = { scope.launch { geocodeAndCenter(context, query, cameraPositionState) { searchCenter = it } } }, enabled = query.isNotBlank()) {
                Text("Suchen", color = clubText)
            }
            OutlinedButton(onClick = {
                val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
                scope.launch { requestShelterLocation(granted, locationPermission, ::zoomToLastKnownLocation) }
            }) { Text("Mein Standort", color = clubText) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            ShelterStatus.entries.forEach { status ->
                FilterChip(
                    selected = status in shownStatuses,
                    onClick = { shownStatuses = if (status in shownStatuses) shownStatuses - status else shownStatuses + status },
                    label = { Text(status.shortLabel, color = status.color, fontWeight = FontWeight.Bold) },
                )
            }
        }
        GoogleMap(Modifier.fillMaxWidth().height(300.dp), cameraPositionState) {
            ShelterMarkers(visiblePlaces, selectedPlace)
        }
        if (isLoading.value) CircularProgressIndicator(color = clubOrange)
        result?.let {
            Text(it.sourceSummary, color = clubMuted, fontSize = 12.sp)
            it.error?.let { error -> Text(error, color = Color(0xFFFF8A80), fontSize = 13.sp) }
        }
        selectedPlace.value?.let { place ->
            Column(Modifier.fillMaxWidth().background(clubSurface).padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(place.name, color = clubText, fontWeight = FontWeight.Bold, fontSize = 17.sp)
                Text(place.typeLabel, color = clubMuted, fontSize = 13.sp)
                Text(place.status.label, color = place.status.color, fontWeight = FontWeight.SemiBold)
                // Converts metres to kilometres in German format, so 12345.0 m shows as "12,3 km
                // entfernt".
                place.distanceMeters?.let { Text(String.format(Locale.GERMANY, "%.1f km entfernt", it / 1000), color = clubText, fontSize = 13.sp) }
                Text(place.notice, color = clubText, fontSize = 13.sp)
                // The link part, joined with " · ", appears only when sourceUrl is not null.
                Text("Quelle: ${place.sourceName}${place.sourceUrl?.let { " · $it" }.orEmpty()}", color = clubMuted, fontSize = 11.sp)
                ShelterRouteButton(context, place)
            }
        }
    }
}

/**
 * Bunkers and shelters from OpenStreetMap within radiusKm of the centre, nearest first. Historic,
 * disused or closed places are for information only; a public shelter or a bunker built for people
 * and open to the public counts as usable; everything else is unconfirmed. Never throws: a failure
 * is the result's error.
 */
internal suspend fun loadShelterPlaces(center: LatLng, radiusKm: Int): ShelterLoadResult = withContext(Dispatchers.IO) {
    runCatching {
        // Overpass takes the radius in metres. For example, 25 km around 51.1657, 10.4515 gives
        // "around:25000,51.1657,10.4515".
        val around = "around:${radiusKm * 1000},${center.latitude},${center.longitude}"
        // Searches for bunker buildings, military bunkers, and shelters whose shelter_type is not
        // a transit, picnic, sun or field shelter. "out center" gives ways and relations a single
        // centre point.
        val query = "[out:json][timeout:25];(nwr($around)[\"building\"=\"bunker\"];nwr($around)[\"military\"=\"bunker\"];" +
            "nwr($around)[\"amenity\"=\"shelter\"][\"shelter_type\"!~\"^(public_transport|picnic_shelter|sun_shelter|field_shelter)$\"];);out center tags;"
        val connection = (URL(OVERPASS_URL).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            connectTimeout = 15_000
            // The read timeout is longer than the 25 s server timeout set in the query.
            readTimeout = 30_000
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            setRequestProperty("User-Agent", "LandeDor/2.4 Android")
        }
        val body = try {
            // The query is sent URL-encoded as the form field "data".
            connection.outputStream.use { it.write("data=${URLEncoder.encode(query, "UTF-8")}".toByteArray()) }
            // A non-2xx status throws here, and the outer runCatching turns it into the error
            // result.
            check(connection.responseCode in 200..299) { "Serverfehler ${connection.responseCode}" }
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
        val elements = JSONObject(body).getJSONArray("elements")
        // Entries that are not JSON objects are skipped instead of failing the whole load.
        val places = (0 until elements.length()).mapNotNull { elements.optJSONObject(it) }.mapNotNull { element ->
            val position = element.optJSONObject("center") ?: element
            // Elements without coordinates are dropped, so the result never holds a place without
            // a position.
            if (!position.has("lat") || !position.has("lon")) return@mapNotNull null
            val tags = element.optJSONObject("tags") ?: JSONObject()
            // optString gives a fallback for a missing tag, so an absent tag matches none of the
            // values compared below.
            val tag = { name: String -> tags.optString(name) }
            val isShelter = tag("amenity") == "shelter"
            val status = when {
                // The order matters: the information-only check comes first, so a historic bunker
                // tagged access=yes never counts as usable.
                tags.has("historic") || tag("disused") == "yes" || tag("abandoned") == "yes" || tag("access") in setOf("no", "private") -> ShelterStatus.InfoOnly
                // A usable place needs both public access and a shelter or personnel bunker.
                // Public access alone stays unconfirmed.
                tag("access") in setOf("yes", "public") && (isShelter || tag("bunker_type") == "personnel_shelter") -> ShelterStatus.Official
                else -> ShelterStatus.Unconfirmed
            }
            val typeLabel = if (isShelter) "Schutzraum / Schutzhütte" else "Bunker"
            val latitude = position.getDouble("lat")
            val longitude = position.getDouble("lon")
            ShelterPlace(
                id = "${element.optString("type")}/${element.optLong("id")}",
                name = tag("name").ifBlank { typeLabel },
                latitude = latitude,
                longitude = longitude,
                status = status,
                typeLabel = typeLabel,
                sourceName = "OpenStreetMap",
                sourceUrl = "https://www.openstreetmap.org/${element.optString("type")}/${element.optLong("id")}",
                notice = when (status) {
                    ShelterStatus.Official -> "Laut OpenStreetMap öffentlich zugänglich – Zugang vor Ort prüfen."
                    ShelterStatus.Unconfirmed -> "Ob der Ort als Schutzraum genutzt werden kann, ist nicht bestätigt."
                    ShelterStatus.InfoOnly -> "Historisch oder nicht zugänglich – nur zur Information."
                },
                distanceMeters = distanceMeters(center, LatLng(latitude, longitude)),
            )
        }.sortedBy { it.distanceMeters }
        ShelterLoadResult(places, "${places.size} Orte im Umkreis von $radiusKm km · Quelle: $SHELTER_SOURCE")
    }.getOrElse {
        ShelterLoadResult(emptyList(), "Quelle: $SHELTER_SOURCE", error = "Die Schutzraumdaten konnten nicht geladen werden.")
    }
}

/** Great-circle distance in metres. */
private fun distanceMeters(from: LatLng, to: LatLng): Double {
    val lat1 = Math.toRadians(from.latitude)
    val lat2 = Math.toRadians(to.latitude)
    // Uses the haversine formula on a sphere of radius 6,371 km. One degree of latitude gives
    // about 111,195 m.
    val a = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin(Math.toRadians(to.longitude - from.longitude) / 2).pow(2)
    return 6_371_000.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
}

/** The place's position by Android's geocoder; null when it finds nothing. */
internal suspend fun geocodeShelterSearch(context: Context, query: String): LatLng? = runCatching {
    val geocoder = Geocoder(context, Locale.GERMANY)
    // From API 33 on, the listener form is used. Older devices make the blocking call on the IO
    // dispatcher.
    val address = if (Build.VERSION.SDK_INT >= 33) {
        suspendCancellableCoroutine { continuation ->
            geocoder.getFromLocationName(query.trim(), 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<android.location.Address>) = continuation.resume(addresses.firstOrNull())
                // A geocoder error gives null, the same as finding no match.
                override fun onError(errorMessage: String?) = continuation.resume(null)
            })
        }
    } else {
        @Suppress("DEPRECATION")
        withContext(Dispatchers.IO) { geocoder.getFromLocationName(query.trim(), 1)?.firstOrNull() }
    }
    // Exceptions thrown by the geocoder also end as null through getOrNull.
    address?.let { LatLng(it.latitude, it.longitude) }
}.getOrNull()

internal fun showUiToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** Hands the place to a maps or navigation app. */
internal fun openShelterRoute(context: Context, place: ShelterPlace) {
    // Builds a geo URI with the encoded name as label, e.g. geo:52.5,13.4?q=52.5,13.4(Bunker).
    // Encoding stops spaces and brackets in the name from breaking the URI.
    val uri = Uri.parse("geo:${place.latitude},${place.longitude}?q=${place.latitude},${place.longitude}(${Uri.encode(place.name)})")
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (_: ActivityNotFoundException) {
        showUiToast(context, "Keine Karten-App für die Route gefunden.")
    }
}
