package de.landedor.app

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Loads the club news feed, caching each successful raw response so a later failed request can
 * fall back to it.
 */
object NewsClient {
    private const val NewsUrl = "https://cms.example/news"
    private const val CachePreferences = "funkclub_news"
    private const val CacheKey = "feed"

    suspend fun load(context: Context): FunkclubNewsFeed = withContext(Dispatchers.IO) {
        // Falls back to the last cached feed when the request fails or its reply can't be read;
        // a reply is cached only once it parsed.
        runCatching {
            val payload = request()
            parse(payload).also {
                context.getSharedPreferences(CachePreferences, Context.MODE_PRIVATE)
                    .edit()
                    .putString(CacheKey, payload)
                    .apply()
            }
        }.recoverCatching { throwable ->
            val cached = context.getSharedPreferences(CachePreferences, Context.MODE_PRIVATE)
                .getString(CacheKey, null)
                ?: throw throwable
            // A cached feed with no usable articles still throws; shown from the cache, the feed
            // is a stored state.
            parse(cached).copy(stale = true)
        }.getOrThrow()
    }

    private fun request(): String {
        val connection = (URL(NewsUrl).openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            connectTimeout = 15_000
            readTimeout = 30_000
            setRequestProperty("Accept", "application/json")
            setRequestProperty("User-Agent", "LandeDor/2.4 Android")
        }

        try {
            val statusCode = connection.responseCode
            // Non-2xx responses read the error stream, which may be null; the body is drained
            // before the status check throws.
            val stream = if (statusCode in 200..299) {
                connection.inputStream
            } else {
                connection.errorStream
            }
            val payload = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
            if (statusCode !in 200..299) {
                error("News-Serverfehler $statusCode")
            }
            return payload
        } finally {
            // Runs on both the success and error paths, including when reading the response
            // throws.
            connection.disconnect()
        }
    }

    private fun parse(raw: String): FunkclubNewsFeed {
        val root = JSONObject(raw)
        val articles = root.getJSONArray("articles")
        val parsed = buildList {
            for (index in 0 until articles.length()) {
                // Non-object entries are skipped rather than failing the whole feed.
                val item = articles.optJSONObject(index) ?: continue
                val id = item.optString("id")
                val title = item.optString("title")
                // Articles without an id or title are dropped; the other fields default to empty
                // strings when absent.
                if (id.isBlank() || title.isBlank()) continue
                add(
                    FunkclubNewsArticle(
                        id = id,
                        title = title,
                        date = item.optString("date"),
                        summary = item.optString("summary"),
                        imageUrl = item.optString("imageUrl"),
                        url = item.optString("url"),
                    )
                )
            }
        }
        // An empty or fully filtered article list counts as a failure, not an empty feed.
        require(parsed.isNotEmpty()) { "Keine Funkclub-News empfangen." }
        return FunkclubNewsFeed(
            articles = parsed,
            fetchedAt = root.optString("fetchedAt"),
            stale = root.optBoolean("stale"),
        )
    }
}
