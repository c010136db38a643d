/*
 * Gathers hazard warnings for the selected country and region from several public feeds, merges
 * them into one list and hands the result to the UI state on the main thread. For Germany it first
 * collects warning ids, from six national feeds or from per-district dashboards, then fetches each
 * warning's detail in batches of eight and parses it. Austria, the United States, Israel and
 * Meteoalarm countries have their own sources, plus global earthquake and disaster feeds. The
 * requests made here go through download, which returns an empty string for non-2xx answers, so
 * blank text is the usual failure signal. Per-source failures become one German note and do not
 * abort the refresh.
 */
package de.landedor.app

import androidx.compose.runtime.MutableState
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Launches parallel IO requests with async, so it needs a coroutine scope. The MutableState
 * arguments are written only at the end, through publishWarnings or showWarningError on the main
 * dispatcher. wildfireOnly is passed through unchanged.
 */
internal suspend fun CoroutineScope.refreshWarnings(
    selectedCountryName: String,
    selectedRegion: MutableState<String>,
    selectedCountryCode: MutableState<String>,
    wildfireOnly: Boolean,
    warnings: MutableState<List<UiWarning>>,
    isLoading: MutableState<Boolean>,
    errorText: MutableState<String?>
) {
    // An exception that escapes the per-source handlers ends up in the outer catch, and the whole
    // result is replaced by the generic error.
    try {
        val newWarnings = mutableListOf<UiWarning>()
        // Stays null when nothing needs reporting; otherwise a German note shown alongside
        // whatever warnings were collected.
        var failureInfo: String? = null
        // Read once, so the German branch uses a single region value across all the suspending
        // calls.
        val selectedRegionValue = selectedRegion.value

        if (selectedCountryCode.value == "DE") {
            // These local classes keep each response paired with its source, so failures can still
            // be attributed after awaitAll.
            data class Service(val id: String, val name: String)

            data class FeedResult(val service: Service, val json: String)

            data class DetailResult(val identifier: String, val json: String)

            val services = listOf(
                Service("mowas", "MoWaS"),
                Service("dwd", "DWD"),
                Service("katwarn", "KATWARN"),
                Service("biwapp", "BIWAPP"),
                Service("lhp", "Länderportale"),
                Service("police", "Polizei")
            )
            // Linked sets keep insertion order and drop duplicates: failedSources lists names in
            // the order they were added, and an id reported by several feeds or districts is
            // fetched only once.
            val failedSources = linkedSetOf<String>()
            val identifiers = linkedSetOf<String>()
            // Counts feeds or dashboards whose id list parsed. Zero selects the total-outage
            // message below.
            var loadedFeeds = 0

            if (selectedRegionValue == "Ganz Deutschland") {
                // All six national feeds are fetched in parallel; an unreachable, blank or malformed
                // feed only marks that service as failed.
                services.map { service ->
                    async(Dispatchers.IO) {
                        FeedResult(
                            service = service,
                            json = fetchChannelMapData(service.id).second
                        )
                    }
                }.awaitAll().forEach { result ->
                    try {
                        // A blank body is treated as a failed source.
                        if (result.json.isBlank()) {
                            failedSources += result.service.name
                        } else {
                            // collectIds throws when the body is not a JSON array, which lands in
                            // the catch and marks the service failed.
                            collectIds(identifiers, result.json)
                            loadedFeeds += 1
                        }
                    } catch (_: Exception) {
                        failedSources += result.service.name
                    }
                }
            } else {
                // Maps state names to the two-digit prefix of German district keys. A region
                // missing from this map gives a null prefix and ends in the area-data failure
                // below.
                val districtCodes = mapOf(
                    "Schleswig-Holstein" to "01", "Hamburg" to "02", "Niedersachsen" to "03",
                    "Bremen" to "04", "Nordrhein-Westfalen" to "05", "Hessen" to "06",
                    "Rheinland-Pfalz" to "07", "Baden-Württemberg" to "08", "Bayern" to "09",
                    "Saarland" to "10", "Berlin" to "11", "Brandenburg" to "12",
                    "Mecklenburg-Vorpommern" to "13", "Sachsen" to "14", "Sachsen-Anhalt" to "15",
                    "Thüringen" to "16"
                )
                // A failed download becomes an empty string and is handled the same way as a blank
                // answer.
                val districtMapJson = try {
                    download(URL("https://warnung.bund.de/assets/json/converted_kreise.json"))
                } catch (_: Exception) {
                    ""
                }
                val districtPrefix = districtCodes[selectedRegionValue]
                val districtIds = mutableListOf<String>()
                if (districtPrefix != null && districtMapJson.isNotBlank()) {
                    // District keys are five digits and start with the state code
                    try {
                        val keys = JSONObject(districtMapJson).keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            // Example for Bayern, prefix "09": the key "09162" matches, while
                            // "0916" (four characters) and "10041" do not.
                            if (key.length == 5 && key.startsWith(districtPrefix)) {
                                districtIds += key
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
                // Empty when the prefix is unknown, when the key map is missing or unparseable, or
                // when no key matched.
                if (districtIds.isEmpty()) {
                    failedSources += "BBK-Gebietsdaten"
                } else {
                    // Chunks of eight keep at most eight dashboard requests in flight, and each
                    // batch is awaited before the next starts; 96 districts would give 12 batches.
                    // The count predicate also collects ids and counts loaded dashboards, so it
                    // does more than tally failures.
                    val failedDistricts = districtIds
                        .chunked(8)
                        .flatMap { batch ->
                            batch.map { districtId ->
                                async(Dispatchers.IO) {
                                    fetchDashboard(districtId)
                                }
                            }.awaitAll()
                        }
                        .count { json ->
                            if (json.isBlank()) {
                                true
                            } else {
                                try {
                                    collectIds(identifiers, json)
                                    loadedFeeds += 1
                                    false
                                } catch (_: Exception) {
                                    true
                                }
                            }
                        }
                    if (failedDistricts > 0) {
                        // For example, "3 Kreisgebiete" when three dashboards were blank or
                        // unparseable.
                        failedSources += "$failedDistricts Kreisgebiete"
                    }
                }
            }

            var failedDetails = 0
            // Details are fetched in batches of eight, in the order the ids were first seen.
            identifiers.toList().chunked(8).forEach { batch ->
                batch.map { identifier ->
                    async(Dispatchers.IO) {
                        DetailResult(
                            identifier = identifier,
                            json = fetchWarningDetail(identifier).second
                        )
                    }
                }.awaitAll().forEach { detail ->
                    if (detail.json.isBlank()) {
                        failedDetails += 1
                    } else {
                        // Every detail is tagged "BBK / NINA" and "Ganz Deutschland", whichever
                        // state was selected.
                        newWarnings += parseWarningsFromJson("BBK / NINA", detail.json, "Ganz Deutschland", true)
                    }
                }
            }
            if (failedDetails > 0) {
                failedSources += "$failedDetails Warnungsdetails"
            }

            // The order matters here: if all six feeds were blank, loadedFeeds is 0 and the outage
            // message wins, even though failedSources holds six names. Detail failures appear only
            // when at least one feed loaded.
            failureInfo = when {
                loadedFeeds == 0 -> "Die offiziellen BBK/NINA-Warnungen sind derzeit nicht erreichbar."
                failedSources.isNotEmpty() -> "Warnungen teilweise geladen. Nicht erreichbar: ${failedSources.joinToString(", ")}."
                else -> null
            }
            // GDACS is added after failureInfo is fixed, so a GDACS failure never shows up in the
            // note.
            try {
                val response = download(URL("https://www.gdacs.org/xml/rss.xml"))
                if (response.isNotBlank()) {
                    newWarnings += parseGdacsWarnings(response, "DE")
                }
            } catch (_: Exception) {
            }
        } else {
            val isoCode = selectedCountryCode.value
            // The failure note is set up front and cleared only when GeoSphere returns a non-blank
            // body that parses without throwing.
            if (isoCode == "AT") {
                // Austria only uses GeoSphere Austria and GDACS; the note stays unless GeoSphere answers.
                failureInfo = "Die offiziellen GeoSphere-Austria-Warnungen sind derzeit nicht erreichbar."
                try {
                    val response = download(URL("https://warnungen.zamg.at/wsapp/api/getWarnstatus"))
                    if (response.isNotBlank()) {
                        newWarnings += parseWarningsFromJson("GeoSphere Austria", response, selectedRegion.value, true)
                        failureInfo = null
                    }
                } catch (_: Exception) {
                }
                try {
                    val response = download(URL("https://www.gdacs.org/xml/rss.xml"))
                    if (response.isNotBlank()) {
                        newWarnings += parseGdacsWarnings(response, "AT")
                    }
                } catch (_: Exception) {
                }
            } else {
                // Set for Israel, the US and Meteoalarm countries even when their request failed;
                // it only suppresses the no-service note at the end.
                var hasOfficialFeed = false
                // Israel sets no failureInfo, so a failure here leaves no note.
                if (isoCode == "IL") {
                    try {
                        val response = download(URL("https://api.tzevaadom.co.il/alerts-history"))
                        if (response.isNotBlank()) {
                            newWarnings += parseIsraelRedAlertWarnings(response)
                        }
                    } catch (_: Exception) {
                    }
                    hasOfficialFeed = true
                }
                if (isoCode == "US") {
                    failureInfo = "Die offiziellen NWS-Warnungen sind derzeit nicht erreichbar."
                    try {
                        val response = download(URL("https://api.weather.gov/alerts/active"))
                        if (response.isNotBlank()) {
                            newWarnings += parseNwsWarnings(response)
                            failureInfo = null
                        }
                    } catch (_: Exception) {
                    }
                    hasOfficialFeed = true
                }
                // One Europe-wide feed, narrowed to the country by the parser using the ISO code
                // and the display name.
                if (isoCode in METEOALARM_COUNTRY_CODES) {
                    hasOfficialFeed = true
                    try {
                        val response = download(URL("https://feeds.meteoalarm.org/feeds/meteoalarm-legacy-rss-europe"))
                        if (response.isNotBlank()) {
                            newWarnings += parseMeteoalarmEuropeWarnings(response, isoCode, selectedCountryName)
                        }
                    } catch (_: Exception) {
                    }
                }

                // USGS and GDACS are tried for every country outside Germany and Austria,
                // independently of each other.
                try {
                    val response = download(URL("https://earthquake.usgs.gov/earthquakes/feed/v1.0/summary/significant_week.geojson"))
                    if (response.isNotBlank()) {
                        newWarnings += parseUsgsWarnings(response, isoCode)
                    }
                } catch (_: Exception) {
                }
                try {
                    val response = download(URL("https://www.gdacs.org/xml/rss.xml"))
                    if (response.isNotBlank()) {
                        newWarnings += parseGdacsWarnings(response, isoCode)
                    }
                } catch (_: Exception) {
                }

                // The note appears only when no country feed applies and neither global feed
                // produced a warning.
                if (!hasOfficialFeed && newWarnings.isEmpty()) {
                    failureInfo = "Für dieses Land ist derzeit kein kostenloser offizieller Warnungsdienst verfügbar."
                }
            }
        }

        // The UI state is written only on the main dispatcher.
        withContext(Dispatchers.Main) {
            publishWarnings(newWarnings, wildfireOnly, failureInfo, warnings, isLoading, errorText)
        }
    } catch (_: Exception) {
        withContext(Dispatchers.Main) {
            showWarningError(errorText, isLoading)
        }
    }
}

/**
 * Gives other code in the module access to the private download helper.
 */
internal fun downloadText(url: URL): String = download(url)

// Returns the response body, or an empty string for non-2xx responses
private fun download(url: URL): String {
    val connection = url.openConnection() as HttpURLConnection
    // HttpURLConnection follows redirects only within the same protocol.
    connection.instanceFollowRedirects = true
    // Timeouts are in milliseconds. A timeout throws to the caller, which is why every call site
    // here wraps download in try.
    connection.connectTimeout = 15_000
    connection.readTimeout = 30_000
    connection.requestMethod = "GET"
    connection.setRequestProperty("Accept", "application/json,text/*;q=0.9,*/*;q=0.8")
    // Because this header is set explicitly, the body is decompressed by hand below when
    // Content-Encoding mentions gzip.
    connection.setRequestProperty("Accept-Encoding", "gzip")
    connection.setRequestProperty("User-Agent", "BlackoutPrepper/1.0 (Android)")
    try {
        connection.connect()
        val success = connection.responseCode in 200..299
        // On a non-2xx answer the error stream is read and then dropped. A missing stream returns
        // the empty string at once.
        val stream = (if (success) connection.inputStream else connection.errorStream)
            ?: return ""
        val decodedStream = if ((connection.contentEncoding ?: "").lowercase(Locale.ROOT).contains("gzip")) {
            GZIPInputStream(stream)
        } else {
            stream
        }
        // Example: a 404 with an HTML body gives "", and a 200 gives the decoded body text.
        return decodedStream.bufferedReader().use { it.readText() }.takeIf { success }.orEmpty()
    } finally {
        // Disconnects on every path, including the early return. Exceptions from disconnect are
        // swallowed so they cannot replace the result.
        try {
            connection.disconnect()
        } catch (_: Exception) {
        }
    }
}

/**
 * Needs a top-level JSON array and throws otherwise. Non-object entries and missing or blank ids
 * are skipped (optString gives "" for a missing key). Ids already in the set are ignored.
 */
private fun collectIds(target: MutableSet<String>, response: String) {
    val array = JSONArray(response)
    for (index in 0 until array.length()) {
        val item = array.optJSONObject(index) ?: continue
        val identifier = item.optString("id")
        if (!identifier.isNullOrBlank()) {
            target += identifier
        }
    }
}
