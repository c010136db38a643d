/*
 * Sends every call to the club backend through cmsRequest, which runs on the IO dispatcher, adds
 * an optional bearer token and a JSON or raw byte body, and throws ChatApiException for any status
 * outside 200..299. CmsClient and ChatClient each pick the one field they need from the parsed
 * answer. Tokens are only returned, never stored, so callers pass one into each admin call.
 */
package de.landedor.app

import android.content.ContentResolver
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

private const val CmsBaseUrl = "https://cms.example/app-cms"

/** The club's CMS: public content, and the admin's login, publishing, PIN change and photo upload. */
internal object CmsClient {
    /**
     * Returns the answer's token field; a 2xx answer without it makes getString throw
     * JSONException.
     */
    suspend fun login(username: String, password: String): String =
        cmsRequest("POST", "/login", body = JSONObject().put("username", username).put("password", password)).getString("token")

    suspend fun loadContent(): CmsContent = cmsContentFromJson(cmsRequest("GET", "/content"))

    /**
     * The server's answer is parsed and returned, not the content that was sent.
     */
    suspend fun saveContent(token: String, content: CmsContent): CmsContent =
        cmsContentFromJson(cmsRequest("PUT", "/content", token, content.toJson()))

    suspend fun changeAdminPin(token: String, oldPin: String, newPin: String): String =
        cmsRequest("POST", "/admin-pin", token, JSONObject().put("oldPin", oldPin).put("newPin", newPin)).getString("token")

    suspend fun uploadImage(token: String, resolver: ContentResolver, uri: Uri): String {
        // The whole file is read into memory on the IO dispatcher; a null stream ends in an
        // IllegalStateException with a user-facing message.
        val bytes = withContext(Dispatchers.IO) { resolver.openInputStream(uri)?.use { it.readBytes() } }
            ?: error("Das Foto konnte nicht gelesen werden.")
        // The raw bytes are the body, typed with the resolver's MIME type or image/jpeg when it
        // reports none, and the answer's url field is returned.
        return cmsRequest("POST", "/images", token, bytes = bytes, contentType = resolver.getType(uri) ?: "image/jpeg").getString("url")
    }
}

/** The chat unlock of the same club backend. */
internal object ChatClient {
    /**
     * Success shows only by returning normally; any rejection surfaces as the ChatApiException
     * from cmsRequest.
     */
    suspend fun checkPin(pin: String) {
        cmsRequest("POST", "/chat/check-pin", body = JSONObject().put("pin", pin))
    }

    suspend fun unlock(pin: String, displayName: String): ChatAccess {
        val answer = cmsRequest("POST", "/chat/unlock", body = JSONObject().put("pin", pin).put("displayName", displayName))
        // If the answer has no displayName, the name that was sent is kept.
        return ChatAccess(answer.getString("token"), answer.optString("displayName", displayName))
    }
}

/** A non-2xx answer raises ChatApiException with the server's own message. */
private suspend fun cmsRequest(
    method: String,
    path: String,
    token: String? = null,
    body: JSONObject? = null,
    bytes: ByteArray? = body?.toString()?.toByteArray(Charsets.UTF_8),
    contentType: String = "application/json",
): JSONObject = withContext(Dispatchers.IO) {
    val connection = (URL(CmsBaseUrl + path).openConnection() as HttpURLConnection).apply {
        requestMethod = method
        connectTimeout = 15_000
        readTimeout = 30_000
        useCaches = false
        setRequestProperty("Accept", "application/json")
        setRequestProperty("User-Agent", "LandeDor/2.4 Android")
        if (token != null) setRequestProperty("Authorization", "Bearer $token")
    }
    try {
        if (bytes != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", contentType)
            connection.outputStream.use { it.write(bytes) }
        }
        val status = connection.responseCode
        val stream = if (status in 200..299) connection.inputStream else connection.errorStream
        // errorStream can be null, so a failed answer without a body gives an empty payload and
        // the generic Serverfehler message.
        val payload = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
        if (status !in 200..299) {
            val message = runCatching { JSONObject(payload).optString("error") }.getOrNull().orEmpty()
            throw ChatApiException(status, message.ifBlank { "Serverfehler $status" })
        }
        // An empty 2xx body becomes an empty object, so callers that need a field such as token
        // then fail in getString.
        JSONObject(payload.ifBlank { "{}" })
    } finally {
        connection.disconnect()
    }
}
