/*
 * Immutable style values for news cards, each with a default so any subset can be supplied.
 */
package de.landedor.app

/**
 * Most string fields default to empty; corner radius defaults to 12, scale to 100, and button size
 * and shape to "standard" and "theme".
 */
data class CmsNewsStyle(
    val cardBackground: String = "",
    val cardBorder: String = "",
    val title: String = "",
    val summary: String = "",
    val date: String = "",
    val buttonBackground: String = "",
    val buttonText: String = "",
    val cardCornerRadius: Int = 12,
    val cardScalePercent: Int = 100,
    val buttonSize: String = "standard",
    val buttonShape: String = "theme"
)
