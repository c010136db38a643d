package de.landedor.app

/**
 * A titled page of intro text followed by headed sections.
 */
data class InfoPage(
    val title: String,
    val intro: String,
    val sections: List<InfoSection>,
)
