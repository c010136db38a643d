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

internal const val NO_WARNINGS = "Derzeit liegen keine Warnungen für das gewählte Gebiet vor."
internal const val NO_WILDFIRE_WARNINGS = "Aktuell liegen keine Waldbrandwarnungen für das gewählte Gebiet vor."

/**
 * Loads the warnings of one country (and German Land) through refreshWarnings. A note about
 * sources that could not be reached is handed to onNote while warnings still show; without any
 * warning it is the failure.
 */
internal suspend fun loadWarnings(
    selectedCountry: String,
    selectedRegion: String,
    selectedCountryCode: String,
    showsWildfireWarningsOnly: Boolean,
    onNote: (String) -> Unit,
): Result<List<UiWarning>> {
    val warnings = mutableStateOf<List<UiWarning>>(emptyList())
    val errorText = mutableStateOf<String?>(null)
    coroutineScope {
        refreshWarnings(
            selectedCountry, mutableStateOf(selectedRegion), mutableStateOf(selectedCountryCode), showsWildfireWarningsOnly,
            warnings, mutableStateOf(true), errorText,
        )
    }
    val note = errorText.value
    return when {
        note == null || note == NO_WARNINGS || note == NO_WILDFIRE_WARNINGS -> Result.success(warnings.value)
        warnings.value.isEmpty() -> Result.failure(IllegalStateException(note))
        else -> Result.success(warnings.value).also { onNote(note) }
    }
}

/** ISO-8601 with offset (CAP, NWS), RFC 1123 (RSS), or epoch seconds/milliseconds; null otherwise. */
internal fun parseWarningDateMillis(value: String?): Long? {
    val text = value?.trim().orEmpty()
    if (text.isEmpty()) return null
    text.toLongOrNull()?.let { return if (it < 100_000_000_000L) it * 1000 else it }
    return runCatching { OffsetDateTime.parse(text).toInstant().toEpochMilli() }.getOrNull()
        ?: runCatching { Instant.parse(text).toEpochMilli() }.getOrNull()
        ?: runCatching { ZonedDateTime.parse(text, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli() }.getOrNull()
}

/** A warning without a readable end stays until its feed drops it. */
internal fun isCurrentWarning(warning: UiWarning): Boolean =
    (parseWarningDateMillis(warning.validUntil) ?: Long.MAX_VALUE) > System.currentTimeMillis()

internal fun isWildfireWarning(warning: UiWarning): Boolean {
    if ("WF" in warning.tags) return true
    val text = listOfNotNull(warning.headline, warning.description, *warning.tags.toTypedArray()).joinToString(" ").lowercase(Locale.ROOT)
    return listOf("waldbrand", "vegetationsbrand", "wildfire", "forest fire", "bushfire", "red flag", "fire weather").any { it in text }
}

/**
 * A CAP message as JSON (NINA's warning details): one warning from its German info block, or the
 * first one. Anything else, such as another service's status, gives no warning.
 */
internal fun parseWarningsFromJson(source: String, json: String, region: String, preferGerman: Boolean): List<UiWarning> = runCatching {
    val infos = JSONObject(json).optJSONArray("info") ?: return emptyList()
    val all = (0 until infos.length()).mapNotNull { infos.optJSONObject(it) }
    val info = all.firstOrNull { preferGerman && it.optString("language").lowercase(Locale.ROOT).startsWith("de") } ?: all.firstOrNull()
        ?: return emptyList()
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

/** GDACS disaster alerts of one country (matched by its ISO-3 code); the event type is a tag (WF = wildfire). */
internal fun parseGdacsWarnings(rss: String, isoCode: String): List<UiWarning> = runCatching {
    val iso3 = Locale("", isoCode).isO3Country.uppercase(Locale.ROOT)
    rssItems(rss).filter { item -> item["gdacs:iso3"].orEmpty().uppercase(Locale.ROOT).split(';', ',', ' ').contains(iso3) }.map { item ->
        UiWarning(
            source = "GDACS",
            region = item["gdacs:country"],
            headline = item["title"].orEmpty(),
            description = item["description"]?.let(::plainText),
            instruction = null,
            level = item["gdacs:alertlevel"],
            validUntil = item["gdacs:todate"] ?: item["pubDate"],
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
    val features = JSONObject(json).getJSONArray("features")
    (0 until features.length()).mapNotNull { features.optJSONObject(it)?.optJSONObject("properties") }.mapNotNull { properties ->
        val headline = properties.textOf("headline").ifBlank { properties.textOf("event") }.ifBlank { return@mapNotNull null }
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

/** The MeteoAlarm Europe feed's entries for one country, found by its code or its English or given name. */
internal fun parseMeteoalarmEuropeWarnings(rss: String, isoCode: String, countryName: String): List<UiWarning> = runCatching {
    val names = listOf(countryName, Locale("", isoCode).getDisplayCountry(Locale.ENGLISH)).map { it.lowercase(Locale.ROOT) }.filter { it.isNotBlank() }
    rssItems(rss).filter { item ->
        val text = "${item["title"]} ${item["link"]} ${item["guid"]}".lowercase(Locale.ROOT)
        names.any { it in text } || text.contains("-${isoCode.lowercase(Locale.ROOT)}")
    }.map { item ->
        UiWarning(
            source = "MeteoAlarm",
            region = countryName,
            headline = item["title"].orEmpty(),
            description = item["description"]?.let(::plainText),
            instruction = null,
            level = null,
            validUntil = null,
        )
    }.filter { it.headline.isNotBlank() }
}.getOrDefault(emptyList())

/** Significant earthquakes of the past week (USGS GeoJSON) whose place lies in the country. */
internal fun parseUsgsWarnings(geojson: String, isoCode: String): List<UiWarning> = runCatching {
    val country = Locale("", isoCode).getDisplayCountry(Locale.ENGLISH).lowercase(Locale.ROOT)
    val features = JSONObject(geojson).getJSONArray("features")
    (0 until features.length()).mapNotNull { features.optJSONObject(it)?.optJSONObject("properties") }
        .filter { country.isNotBlank() && it.optString("place").lowercase(Locale.ROOT).trim().endsWith(country) }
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
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
    parser.setInput(rss.reader())
    val items = mutableListOf<Map<String, String>>()
    var item: MutableMap<String, String>? = null
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType != XmlPullParser.START_TAG) {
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

private fun plainText(html: String): String =
    html.replace(Regex("<[^>]+>"), " ").replace("&nbsp;", " ").replace(Regex("\\s+"), " ").trim()
