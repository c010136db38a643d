/*
 * Checks a remote JSON endpoint for a newer app build and returns its details only when the
 * version code is higher and the APK link matches one fixed HTTPS location. findUpdate does the
 * network request on the IO dispatcher and hands the body text to parseUpdate, which does the
 * version check, the link check and the mapping into AppUpdate.
 */
package de.landedor.app

import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

private const val UpdateMetadataUrl = "https://updates.example/deutscher-funkclub-app/update.json"

object UpdateClient {
    /**
     * A non-2xx status gives null, but connection, read and JSON parse errors are thrown to the
     * caller.
     */
    suspend fun findUpdate(currentVersionCode: Int): AppUpdate? = withContext(Dispatchers.IO) {
        val connection = URL(UpdateMetadataUrl).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connectTimeout = 8_000
        connection.readTimeout = 8_000
        connection.useCaches = false
        connection.setRequestProperty("Accept", "application/json")
        connection.setRequestProperty("Cache-Control", "no-cache")
        connection.setRequestProperty("User-Agent", "LandeDor/2.4 Android")

        try {
            val status = connection.responseCode
            if (status !in 200..299) return@withContext null

            val payload = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            parseUpdate(payload, currentVersionCode)
        } finally {
            // This also runs on the early null return and when an exception is thrown.
            connection.disconnect()
        }
    }

    /**
     * Works on the string alone, so it needs no network.
     */
    internal fun parseUpdate(json: String, currentVersionCode: Int): AppUpdate? {
        val root = JSONObject(json)
        val versionCode = root.optInt("versionCode", 0)
        // A missing or non-numeric versionCode becomes 0, so it never counts as newer than a
        // positive current code, and an equal code is not an update.
        if (versionCode <= currentVersionCode) return null

        val apkUrl = root.optString("apkUrl").trim()
        // An empty or relative URL has a null scheme and host, so the checks below reject it.
        val uri = runCatching { URI(apkUrl) }.getOrNull() ?: return null
        // Only accept APKs from the expected download location.
        if (!uri.scheme.equals("https", ignoreCase = true) ||
            !uri.host.equals("updates.example", ignoreCase = true) ||
            uri.path != "/deutscher-funkclub-app/deutscher-funkclub.apk"
        ) {
            return null
        }

        // For example, versionCode 42 with a blank versionName gives the name "42".
        val versionName = root.optString("versionName").trim().ifBlank { versionCode.toString() }
        return AppUpdate(
            versionCode,
            versionName,
            apkUrl,
            root.optString("releaseNotes").trim()
        )
    }
}
