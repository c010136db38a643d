package de.landedor.app

import android.util.Xml
import androidx.compose.runtime.mutableStateOf
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/** Automatic checks run at most this often while the warnings screen is open. */
internal const val PREFETCH_MIN_INTERVAL_MS = 5 * 60 * 1000L

/** MeteoAlarm members (ISO 3166-1 alpha-2); Germany and Austria have their own sources. */
internal val METEOALARM_COUNTRY_CODES: Set<String> = setOf(
    "AT", "BA", "BE", "BG", "CH", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GB", "GR", "HR", "HU", "IE", "IL",
    "IS", "IT", "LT", "LU", "LV", "MD", "ME", "MK", "MT", "NL", "NO", "PL", "PT", "RO", "RS", "SE", "SI", "SK", "UA",
)

/**
 * loadWarnings compares errorText with these exact texts to tell an empty result or a missing
 * service from a failure. A text only counts as one of these when it is identical.
 */
internal const val NO_WARNINGS = "Derzeit liegen keine Warnungen für das gewählte Gebiet vor."
internal const val NO_WILDFIRE_WARNINGS = "Aktuell liegen keine Waldbrandwarnungen für das gewählte Gebiet vor."
internal const val NO_WARNING_SERVICE = "Für dieses Land ist derzeit kein kostenloser offizieller Warnungsdienst verfügbar."

/** Warning levels from yellow up; GeoSphere Austria counts them from 1, MeteoAlarm from 2 (1 is green, no warning). */
private val WARNING_LEVELS = listOf("Gelb", "Orange", "Rot")

/** GeoSphere Austria's warning types, wtype 1 to 7. */
private val GEOSPHERE_TYPES = listOf("Sturm", "Regen", "Schnee", "Glatteis", "Gewitter", "Hitze", "Kälte")

/** MeteoAlarm's awareness types by number. */
private val METEOALARM_TYPES = mapOf(
    1 to "Wind", 2 to "Schnee/Eis", 3 to "Gewitter", 4 to "Nebel", 5 to "Hitze", 6 to "Kälte", 7 to "Küstenereignis",
    8 to "Waldbrand", 9 to "Lawinen", 10 to "Regen", 12 to "Hochwasser", 13 to "Regen und Hochwasser",
)

/** How USGS ends a place in the USA: the state's postal code after a comma, or the state's name. */
private val US_STATES = mapOf(
    "AL" to "Alabama", "AK" to "Alaska", "AZ" to "Arizona", "AR" to "Arkansas", "CA" to "California", "CO" to "Colorado",
    "CT" to "Connecticut", "DE" to "Delaware", "DC" to "District of Columbia", "FL" to "Florida", "GA" to "Georgia",
    "HI" to "Hawaii", "ID" to "Idaho", "IL" to "Illinois", "IN" to "Indiana", "IA" to "Iowa", "KS" to "Kansas",
    "KY" to "Kentucky", "LA" to "Louisiana", "ME" to "Maine", "MD" to "Maryland", "MA" to "Massachusetts",
    "MI" to "Michigan", "MN" to "Minnesota", "MS" to "Mississippi", "MO" to "Missouri", "MT" to "Montana",
    "NE" to "Nebraska", "NV" to "Nevada", "NH" to "New Hampshire", "NJ" to "New Jersey", "NM" to "New Mexico",
    "NY" to "New York", "NC" to "North Carolina", "ND" to "North Dakota", "OH" to "Ohio", "OK" to "Oklahoma",
    "OR" to "Oregon", "PA" to "Pennsylvania", "RI" to "Rhode Island", "SC" to "South Carolina", "SD" to "South Dakota",
    "TN" to "Tennessee", "TX" to "Texas", "UT" to "Utah", "VT" to "Vermont", "VA" to "Virginia", "WA" to "Washington",
    "WV" to "West Virginia", "WI" to "Wisconsin", "WY" to "Wyoming",
)

/**
 * Loads the warnings of one country (and German Land) through refreshWarnings. A note about
 * sources that could not be reached is handed to onNote while warnings still show; without any
 * warning it is the failure. A country without a service gets its note and no warning.
 */
internal suspend fun loadWarnings(
    selectedCountry: String,
    selectedRegion: String,
    selectedCountryCode: String,
    showsWildfireWarningsOnly: Boolean,
    onNote: (String) -> Unit,
): Result<List<UiWarning>> {
    // refreshWarnings writes into state holders. These live only for this call and are read once
    // it returns.
    val warnings = mutableStateOf<List<UiWarning>>(emptyList())
    val errorText = mutableStateOf<String?>(null)
    // coroutineScope returns only after every coroutine started in it has finished, so the values
    // read below are final.
    coroutineScope {
        refreshWarnings(
            selectedCountry, mutableStateOf(selectedRegion), mutableStateOf(selectedCountryCode), showsWildfireWarningsOnly,
            warnings, mutableStateOf(true), errorText,
        )
    }
    val note = errorText.value
    // The order matters. An empty-result text counts as success with whatever list there is. Any
    // other note with no warnings is a failure, except the no-service note, which reaches onNote
    // with an empty list.
    return when {
        note == null || note == NO_WARNINGS || note == NO_WILDFIRE_WARNINGS -> Result.success(warnings.value)
        warnings.value.isEmpty() && note != NO_WARNING_SERVICE -> Result.failure(IllegalStateException(note))
        else -> Result.success(warnings.value).also { onNote(note) }
    }
}

/** ISO-8601 with offset (CAP, NWS), RFC 1123 (RSS), or epoch seconds/milliseconds; null otherwise. */
internal fun parseWarningDateMillis(value: String?): Long? {
    val text = value?.trim().orEmpty()
    if (text.isEmpty()) return null
    // A bare number below 100_000_000_000 is taken as seconds, so 1_700_000_000 becomes
    // 1_700_000_000_000 ms. A value already in milliseconds lies above the bound and stays as it
    // is.
    text.toLongOrNull()?.let { return if (it < 100_000_000_000L) it * 1000 else it }
    // Tried in this order, each failure falling through: with offset, then as an instant, then RFC
    // 1123. A date-time with neither zone nor offset matches none and gives null.
    return runCatching { OffsetDateTime.parse(text).toInstant().toEpochMilli() }.getOrNull()
        ?: runCatching { Instant.parse(text).toEpochMilli() }.getOrNull()
        ?: runCatching { ZonedDateTime.parse(text, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli() }.getOrNull()
}

/** A warning without a readable end stays until its feed drops it. */
internal fun isCurrentWarning(warning: UiWarning): Boolean =
    (parseWarningDateMillis(warning.validUntil) ?: Long.MAX_VALUE) > System.currentTimeMillis()

internal fun isWildfireWarning(warning: UiWarning): Boolean {
    // WF is GDACS's event type for wildfires.
    if ("WF" in warning.tags) return true
    // Keyword search over headline, description and tags. Locale.ROOT keeps lowercasing the same
    // whatever the device language.
    val text = listOfNotNull(warning.headline, warning.description, *warning.tags.toTypedArray()).joinToString(" ").lowercase(Locale.ROOT)
    return listOf("waldbrand", "vegetationsbrand", "wildfire", "forest fire", "bushfire", "red flag", "fire weather").any { it in text }
}

/**
 * A CAP message as JSON (NINA's warning details): one warning from its German info block, or the
 * first one. GeoSphere Austria's warning status (a GeoJSON FeatureCollection): one warning per
 * feature. Anything else gives no warning.
 */
internal fun parseWarningsFromJson(source: String, json: String, region: String, preferGerman: Boolean): List<UiWarning> = runCatching {
    val root = JSONObject(json)
    // A "features" array marks GeoSphere's GeoJSON; everything else is read as a CAP message.
    root.optJSONArray("features")?.let { return geoSphereWarnings(source, it, region) }
    val infos = root.optJSONArray("info") ?: return emptyList()
    val all = (0 until infos.length()).mapNotNull { infos.optJSONObject(it) }
    // "de" as a prefix also matches tags such as "de-DE". Without a German block, or with
    // preferGerman false, the first block is used.
    val info = all.firstOrNull { preferGerman && it.optString("language").lowercase(Locale.ROOT).startsWith("de") } ?: all.firstOrNull()
        ?: return emptyList()
    // Falls back to the event name; with neither there is no warning.
    val headline = info.optString("headline").ifBlank { info.optString("event") }
    if (headline.isBlank()) return emptyList()
    val categories = info.optJSONArray("category")?.let { array -> (0 until array.length()).map { array.optString(it) } }.orEmpty()
    listOf(
        UiWarning(
            source = source,
            region = region,
            headline = headline,
            description = info.optString("description").ifBlank { null },
            instruction = info.optString("instruction").ifBlank { null },
            level = info.optString("severity").ifBlank { null },
            validUntil = info.optString("expires").ifBlank { null },
            tags = (categories + info.optString("event")).filter { it.isNotBlank() },
        )
    )
}.getOrDefault(emptyList())

/** A feature's wtype as headline and tag, its wlevel, and its end (epoch seconds). */
private fun geoSphereWarnings(source: String, features: JSONArray, region: String): List<UiWarning> =
    (0 until features.length()).mapNotNull { features.optJSONObject(it)?.optJSONObject("properties") }.map { properties ->
        val type = GEOSPHERE_TYPES.getOrElse(properties.optInt("wtype") - 1) { "Wetterwarnung" }
        // wtype 1 to 7 index the types from 0, and a missing wtype reads as 0 and falls back to
        // "Wetterwarnung". wlevel 1 to 3 give Gelb to Rot, anything else no level. An end of 0 or
        // none means no end. Otherwise it becomes ISO-8601 text that parseWarningDateMillis reads
        // back.
        UiWarning(
            source = source,
            region = region.ifBlank { null },
            headline = type,
            description = null,
            instruction = null,
            level = WARNING_LEVELS.getOrNull(properties.optInt("wlevel") - 1),
            validUntil = properties.optLong("end").takeIf { it > 0 }?.let { Instant.ofEpochSecond(it).toString() },
            tags = listOf(type),
        )
    }

/**
 * GDACS disaster alerts of one country (matched by its ISO-3 code); the event type is a tag (WF = wildfire).
 * An event that GDACS marks as current has no end yet: an earthquake's todate is its own time.
 */
internal fun parseGdacsWarnings(rss: String, isoCode: String): List<UiWarning> = runCatching {
    // An unknown code makes isO3Country throw, and runCatching turns that into no warning; "DE"
    // becomes "DEU".
    val iso3 = Locale("", isoCode).isO3Country.uppercase(Locale.ROOT)
    // gdacs:iso3 can list several countries. It is split on ';', ',' and spaces and must contain
    // the code as a whole element.
    rssItems(rss).filter { item -> item["gdacs:iso3"].orEmpty().uppercase(Locale.ROOT).split(';', ',', ' ').contains(iso3) }.map { item ->
        UiWarning(
            source = "GDACS",
            region = item["gdacs:country"],
            headline = item["title"].orEmpty(),
            description = item["description"]?.let(::plainText),
            instruction = null,
            level = item["gdacs:alertlevel"],
            validUntil = if (item["gdacs:iscurrent"].equals("true", ignoreCase = true)) null else item["gdacs:todate"] ?: item["pubDate"],
            tags = listOfNotNull(item["gdacs:eventtype"]),
        )
    }.filter { it.headline.isNotBlank() }
}.getOrDefault(emptyList())

/** Recent alerts of Israel's Home Front Command (Tzeva Adom); drills are left out, an alert counts for an hour. */
internal fun parseIsraelRedAlertWarnings(json: String): List<UiWarning> = runCatching {
    val groups = JSONArray(json)
    (0 until groups.length()).mapNotNull { groups.optJSONObject(it) }.flatMap { group ->
        val alerts = group.optJSONArray("alerts") ?: JSONArray()
        (0 until alerts.length()).mapNotNull { alerts.optJSONObject(it) }.filter { !it.optBoolean("isDrill") }.map { alert ->
            val cities = alert.optJSONArray("cities")?.let { array -> (0 until array.length()).map { array.optString(it) } }.orEmpty()
            // time is in epoch seconds and the alert ends 3600 s later: 1_700_000_000 gives
            // 1_700_003_600. A missing time reads as 0, so its end lies long past.
            UiWarning(
                source = "Tzeva Adom",
                region = cities.joinToString(", ").ifBlank { null },
                headline = if (alert.optInt("threat") == 5) "Eindringen feindlicher Luftfahrzeuge" else "Raketenalarm",
                description = null,
                instruction = "Schutzraum aufsuchen und den Anweisungen des Heimatfrontkommandos folgen.",
                level = "Extreme",
                validUntil = Instant.ofEpochSecond(alert.optLong("time") + 3600).toString(),
            )
        }
    }
}.getOrDefault(emptyList())

/** Active alerts of the US National Weather Service (GeoJSON). */
internal fun parseNwsWarnings(json: String): List<UiWarning> = runCatching {
    // getJSONArray throws when "features" is missing, and runCatching turns that into no warning.
    val features = JSONObject(json).getJSONArray("features")
    (0 until features.length()).mapNotNull { features.optJSONObject(it)?.optJSONObject("properties") }.mapNotNull { properties ->
        val headline = properties.textOf("headline").ifBlank { properties.textOf("event") }.ifBlank { return@mapNotNull null }
        // ends is preferred over expires when both are given.
        UiWarning(
            source = "NWS",
            region = properties.textOf("areaDesc").ifBlank { null },
            headline = headline,
            description = properties.textOf("description").ifBlank { null },
            instruction = properties.textOf("instruction").ifBlank { null },
            level = properties.textOf("severity").ifBlank { null },
            validUntil = properties.textOf("ends").ifBlank { properties.textOf("expires") }.ifBlank { null },
            tags = listOf(properties.textOf("event")).filter { it.isNotBlank() },
        )
    }
}.getOrDefault(emptyList())

/**
 * The MeteoAlarm Europe feed's entry for one country, found by its code or its English or given name:
 * a warning per row of its description ("awt:<type> level:<level>") above level 1 (green).
 */
internal fun parseMeteoalarmEuropeWarnings(rss: String, isoCode: String, countryName: String): List<UiWarning> = runCatching {
    // Matches on the given name or the English one, so "Deutschland" and "Germany" both work.
    // Blank names are dropped before matching.
    val names = listOf(countryName, Locale("", isoCode).getDisplayCountry(Locale.ENGLISH)).map { it.lowercase(Locale.ROOT) }.filter { it.isNotBlank() }
    rssItems(rss).filter { item ->
        val text = "${item["title"]} ${item["link"]} ${item["guid"]}".lowercase(Locale.ROOT)
        names.any { it in text } || text.contains("-${isoCode.lowercase(Locale.ROOT)}")
    }.flatMap { item -> Regex("awt:(\\d+)\\s+level:(\\d+)").findAll(item["description"].orEmpty()) }.mapNotNull { row ->
        val level = WARNING_LEVELS.getOrNull(row.groupValues[2].toInt() - 2) ?: return@mapNotNull null
        // A type number without a name, such as 11, still gives a warning as "Wetterwarnung".
        val type = METEOALARM_TYPES[row.groupValues[1].toInt()] ?: "Wetterwarnung"
        UiWarning(
            source = "MeteoAlarm",
            region = countryName,
            headline = type,
            description = null,
            instruction = null,
            level = level,
            validUntil = null,
            tags = listOf(type),
        )
    }
}.getOrDefault(emptyList())

/** Significant earthquakes of the past week (USGS GeoJSON) whose place lies in the country (in the USA: in a state). */
internal fun parseUsgsWarnings(geojson: String, isoCode: String): List<UiWarning> = runCatching {
    val country = Locale("", isoCode).getDisplayCountry(Locale.ENGLISH)
    // In the USA a place must end in a postal code such as ", CA" or in a state's name, e.g. "10
    // km SSW of Ridgecrest, CA". Elsewhere it must end in the English country name, e.g. "Japan".
    // Only the ending is compared.
    val endings = (if (isoCode == "US") US_STATES.flatMap { (code, name) -> listOf(", $code", name) } else listOf(country))
        .map { it.lowercase(Locale.ROOT) }.filter { it.isNotBlank() }
    val features = JSONObject(geojson).getJSONArray("features")
    (0 until features.length()).mapNotNull { features.optJSONObject(it)?.optJSONObject("properties") }
        .filter { properties -> properties.optString("place").lowercase(Locale.ROOT).trim().let { place -> endings.any(place::endsWith) } }
        .map { properties ->
            UiWarning(
                source = "USGS",
                region = properties.optString("place"),
                headline = properties.optString("title").ifBlank { "Erdbeben der Stärke ${properties.optDouble("mag")}" },
                description = "Stärke ${properties.optDouble("mag")} · ${properties.optString("url")}",
                instruction = null,
                level = properties.optString("alert").ifBlank { null },
                validUntil = null,
                tags = listOf("EQ"),
            )
        }
}.getOrDefault(emptyList())

/** The child elements of each RSS item, by their qualified names. */
private fun rssItems(rss: String): List<Map<String, String>> {
    val parser = Xml.newPullParser()
    // With namespaces off, names keep their prefix, which lookups such as "gdacs:iso3" rely on.
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
    parser.setInput(rss.reader())
    val items = mutableListOf<Map<String, String>>()
    var item: MutableMap<String, String>? = null
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            // An item is kept only on its closing tag, and elements outside any item, such as the
            // channel's own title, never land in a map. A child name seen twice keeps its last
            // text.
            if (parser.eventType == XmlPullParser.END_TAG && parser.name == "item") item?.let(items::add).also { item = null }
            continue
        }
        when {
            parser.name == "item" -> item = mutableMapOf()
            // Elements with nested elements (such as GDACS resources) have no text of their own
            item != null -> runCatching { parser.nextText() }.onSuccess { item!![parser.name] = it.trim() }
        }
    }
    return items
}

/** JSON null reads as no text. */
private fun JSONObject.textOf(name: String): String = if (isNull(name)) "" else optString(name)

/**
 * Tags become spaces and runs of whitespace collapse, so "<p>Flood&nbsp;in  X</p>" turns into
 * "Flood in X". Other entities stay as written.
 */
private fun plainText(html: String): String =
    html.replace(Regex("<[^>]+>"), " ").replace("&nbsp;", " ").replace(Regex("\\s+"), " ").trim()
