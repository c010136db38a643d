/*
 * Immutable theme values: six string fields and a corner radius of 12, each with a default and
 * overridable through named arguments.
 */
package de.landedor.app

data class CmsTheme(
    val background: String = "#0D0E10",
    val surface: String = "#191B1F",
    val surfaceAlt: String = "#25282D",
    val accent: String = "#F59E42",
    val text: String = "#F1F2F4",
    val muted: String = "#A7ABB2",
    val cornerRadius: Int = 12
)
