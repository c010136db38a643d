/*
 * Downloads one warning's detail JSON, paired with its id; failures give an empty string.
 */
package de.landedor.app

import java.net.URL

internal suspend fun fetchWarningDetail(id: String): Pair<String, String> =
    id to runCatching {
        downloadText(URL("https://warnung.bund.de/api31/warnings/$id.json"))
    }.getOrDefault("")
