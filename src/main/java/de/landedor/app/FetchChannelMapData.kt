/*
 * Downloads a channel's map data JSON, paired with the channel name; any failure yields an empty
 * string.
 */
package de.landedor.app

import java.net.URL

internal suspend fun fetchChannelMapData(channel: String): Pair<String, String> =
    channel to runCatching {
        downloadText(URL("https://warnung.bund.de/api31/$channel/mapData.json"))
    }.getOrDefault("")
