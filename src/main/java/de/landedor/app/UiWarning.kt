/*
 * Carries one warning for display; only source and headline are non-null, and tags default to
 * empty.
 */
package de.landedor.app

data class UiWarning(
    val source: String,
    val region: String?,
    val headline: String,
    val description: String?,
    val instruction: String?,
    val level: String?,
    val validUntil: String?,
    val tags: List<String> = emptyList(),
)
