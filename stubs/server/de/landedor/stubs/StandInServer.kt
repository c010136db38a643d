// Stand-in for the app's remote HTTP servers, which can't be had here (the club CMS and chat-unlock
// backend at cms.example/app-cms, the news feed, the update metadata, the warning feeds and the
// shelter data source): ONE loopback server that serves /<host>/<path> from a data folder that the
// run or test hands it, and plays the CMS/chat backend for real: content it stores, returns and
// replaces; the admin user and PIN (cms.example/app-cms/admin.json) and the club's chat PIN
// (cms.example/app-cms/chat.json) read from the data folder; random tokens; uploaded images it keeps
// and serves. installHttpsRedirect() sends the app's fixed https://host/path URLs here.
package de.landedor.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.security.SecureRandom
import java.time.Instant
import org.json.JSONObject

class StandInServer(val dataDir: File) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val random = SecureRandom()
    private val adminTokens = mutableSetOf<String>()
    private val images = mutableMapOf<String, ByteArray>()
    private var content: String? = null
    private var adminPin: String? = null

    /** Requests whose path starts with one of these answer 503, as a failing server does. */
    val failing: MutableSet<String> = mutableSetOf()

    /** Requests whose path starts with one of these are closed without an answer, as an unreachable server's are. */
    val unreachable: MutableSet<String> = mutableSetOf()

    val port: Int get() = server.address.port

    /** The loopback address of a /<host>/<path> resource, for clients that don't use the redirect. */
    fun url(path: String): String = "http://127.0.0.1:$port/${path.trimStart('/')}"

    fun start(): StandInServer {
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { handle(exchange) }
            } finally {
                exchange.close()
            }
        }
        server.start()
        System.setProperty(PORT_PROPERTY, port.toString())
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes()
        if (unreachable.any { path.startsWith(it) }) return
        if (failing.any { path.startsWith(it) }) return exchange.send(503, "Service Unavailable".toByteArray(), "text/plain")
        if (path.startsWith(CMS)) return cms(exchange, path.removePrefix(CMS), body)
        if (path == OVERPASS) return overpass(exchange, String(body, Charsets.UTF_8))
        val file = File(dataDir, path).canonicalFile
        if (!file.path.startsWith(dataDir.canonicalPath) || !file.isFile) return exchange.send(404, "Not Found".toByteArray(), "text/plain")
        exchange.send(200, file.readBytes(), contentType(file.name))
    }

    private fun cms(exchange: HttpExchange, route: String, body: ByteArray) {
        val method = exchange.requestMethod
        val request = runCatching { JSONObject(String(body, Charsets.UTF_8)) }.getOrDefault(JSONObject())
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val admin = readJson("admin.json")
        when {
            method == "GET" && route == "/content" -> {
                val stored = content ?: File(dataDir, "$CMS/content.json").takeIf { it.isFile }?.readText()
                    ?: return exchange.error(404, "Es sind noch keine Inhalte veröffentlicht.")
                exchange.json(200, JSONObject(stored))
            }
            method == "GET" && route.startsWith("/images/") -> {
                val image = images[route.removePrefix("/images/")] ?: return exchange.error(404, "Bild nicht gefunden.")
                exchange.send(200, image, contentType(route))
            }
            method == "POST" && route == "/login" -> {
                if (request.optString("username").trim() != admin.optString("username") || request.optString("password") != currentAdminPin(admin)) {
                    return exchange.error(401, "Benutzername oder PIN ist falsch.")
                }
                exchange.json(200, JSONObject().put("token", newToken().also { adminTokens += it }))
            }
            method == "POST" && route == "/chat/check-pin" -> {
                if (request.optString("pin") != readJson("chat.json").optString("pin")) return exchange.error(403, "Die PIN ist falsch.")
                exchange.json(200, JSONObject().put("ok", true))
            }
            method == "POST" && route == "/chat/unlock" -> {
                if (request.optString("pin") != readJson("chat.json").optString("pin")) return exchange.error(403, "Die PIN ist falsch.")
                val name = request.optString("displayName").trim()
                if (name.length < 2) return exchange.error(400, "Bitte einen Namen mit mindestens zwei Zeichen angeben.")
                exchange.json(200, JSONObject().put("token", newToken()).put("displayName", name))
            }
            token == null || token !in adminTokens -> exchange.error(401, "Die Anmeldung ist abgelaufen. Bitte erneut anmelden.")
            method == "PUT" && route == "/content" -> {
                val saved = JSONObject(String(body, Charsets.UTF_8)).put("updatedAt", Instant.now().toString())
                content = saved.toString()
                exchange.json(200, saved)
            }
            method == "POST" && route == "/admin-pin" -> {
                val newPin = request.optString("newPin")
                if (request.optString("oldPin") != currentAdminPin(admin)) return exchange.error(403, "Die bisherige PIN ist falsch.")
                if (!newPin.matches(Regex("\\d{5,12}"))) return exchange.error(400, "Die neue PIN muss 5 bis 12 Ziffern haben.")
                adminPin = newPin
                adminTokens.clear()
                exchange.json(200, JSONObject().put("token", newToken().also { adminTokens += it }))
            }
            method == "POST" && route == "/images" -> {
                val extension = when (exchange.requestHeaders.getFirst("Content-Type")) {
                    "image/png" -> "png"
                    "image/webp" -> "webp"
                    else -> "jpg"
                }
                val name = "${newToken().take(16)}.$extension"
                images[name] = body
                exchange.json(200, JSONObject().put("url", url("$CMS/images/$name")))
            }
            else -> exchange.error(404, "Unbekannte Anfrage.")
        }
    }

    /** The Overpass API: the data folder's elements within the query's around:radius,lat,lon. */
    private fun overpass(exchange: HttpExchange, form: String) {
        // Only the form field data in the request body is read, and of that query only the first
        // around:radius,lat,lon clause is used. The public Overpass API runs the whole Overpass QL
        // query, including tag filters and output statements, and also accepts the query as a GET
        // parameter.
        val query = java.net.URLDecoder.decode(form.substringAfter("data="), "UTF-8")
        val around = Regex("around:([0-9.]+),(-?[0-9.]+),(-?[0-9.]+)").find(query)
            ?: return exchange.send(400, "Bad query".toByteArray(), "text/plain")
        val (radius, lat, lon) = around.destructured.toList().map { it.toDouble() }
        val file = File(dataDir, OVERPASS)
        if (!file.isFile) return exchange.send(404, "Not Found".toByteArray(), "text/plain")
        val elements = JSONObject(file.readText()).getJSONArray("elements")
        val inside = org.json.JSONArray()
        for (i in 0 until elements.length()) {
            val element = elements.getJSONObject(i)
            // Here an element is kept only by the distance of one point from the query centre: its
            // center if it has one, otherwise its own lat and lon. The public Overpass API matches
            // ways and relations by their geometry instead.
            val position = element.optJSONObject("center") ?: element
            if (metres(lat, lon, position.getDouble("lat"), position.getDouble("lon")) <= radius) inside.put(element)
        }
        exchange.json(200, JSONObject().put("elements", inside))
    }

    private fun metres(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
        return 6_371_000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }

    private fun currentAdminPin(admin: JSONObject) = adminPin ?: admin.optString("pin")

    private fun readJson(name: String): JSONObject =
        File(dataDir, "$CMS/$name").takeIf { it.isFile }?.let { JSONObject(it.readText()) } ?: JSONObject()

    private fun newToken(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun HttpExchange.json(status: Int, json: JSONObject) = send(status, json.toString().toByteArray(), "application/json")

    private fun HttpExchange.error(status: Int, message: String) = json(status, JSONObject().put("error", message))

    private fun HttpExchange.send(status: Int, bytes: ByteArray, type: String) {
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    private fun contentType(name: String) = when (name.substringAfterLast('.').lowercase()) {
        "json", "geojson" -> "application/json; charset=utf-8"
        "xml", "rss" -> "application/xml; charset=utf-8"
        "html" -> "text/html; charset=utf-8"
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "apk" -> "application/vnd.android.package-archive"
        else -> "application/octet-stream"
    }

    companion object {
        private const val CMS = "/cms.example/app-cms"
        private const val OVERPASS = "/overpass-api.de/api/interpreter"
        private const val PORT_PROPERTY = "landedor.standin.port"

        /**
         * Sends every https://host/path that the app opens with java.net.URL to
         * http://127.0.0.1:<port of the running stand-in>/host/path. Installed once per JVM; the
         * port is read at each connection, so every test's own server is reached.
         */
        fun installHttpsRedirect() {
            if (System.getProperty("$PORT_PROPERTY.redirect") != null) return
            System.setProperty("$PORT_PROPERTY.redirect", "installed")
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "https") null else object : URLStreamHandler() {
                    // The connection returned here is plain HTTP to the loopback server, so it is
                    // not the HttpsURLConnection that the JDK's own https handler returns, and no
                    // TLS handshake takes place.
                    override fun openConnection(u: URL): URLConnection = redirect(u).openConnection()

                    // The proxy passed in is ignored and NO_PROXY is used instead, whereas the
                    // JDK's https handler connects through the proxy it is given.
                    override fun openConnection(u: URL, proxy: Proxy): URLConnection = redirect(u).openConnection(Proxy.NO_PROXY)
                }
            }
        }

        private fun redirect(u: URL) = URL("http", "127.0.0.1", System.getProperty(PORT_PROPERTY).toInt(), "/" + u.host + u.file)
    }
}
