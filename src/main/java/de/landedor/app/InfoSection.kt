package de.landedor.app

/**
 * One heading with its body text on an info page.
 */
data class InfoSection(
    val heading: String,
    val body: String,
)
