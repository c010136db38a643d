/*
 * Content block with a required id and type; the other strings default to empty, and both pixel
 * widths default to null.
 */
package de.landedor.app

data class CmsBlock(
    val id: String,
    val type: String,
    val heading: String = "",
    val body: String = "",
    val imageUrl: String = "",
    val caption: String = "",
    val linkUrl: String = "",
    val imageGeneratedWidthPx: Int? = null,
    val imageOriginalWidthPx: Int? = null
)
