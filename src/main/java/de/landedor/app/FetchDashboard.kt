/*
 * Downloads the dashboard JSON for a district code, returning an empty string on any failure.
 */
package de.landedor.app

import java.net.URL

internal suspend fun fetchDashboard(districtCode: String): String =
    runCatching {
        // The code gets seven zeros appended, so "05" requests 050000000.json.
        downloadText(
            URL("https://warnung.bund.de/api31/dashboard/${districtCode}0000000.json")
        )
    }.getOrDefault("")
