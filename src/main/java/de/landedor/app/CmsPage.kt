/*
 * Immutable page content: title, intro text, an ordered list of CmsBlock entries and an optional
 * background image URL.
 */
package de.landedor.app

data class CmsPage(
    val title: String,
    val intro: String,
    val blocks: List<CmsBlock>,
    val backgroundImageUrl: String = ""
)
