/*
 * Immutable value type describing one CMS menu entry and its display options.
 */
package de.landedor.app

/**
 * Only id, title, subtitle, type and target are required; by default an item is visible, has
 * parent "home", button size "standard" and button shape "theme".
 */
data class CmsMenuItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val type: String,
    val target: String,
    val visible: Boolean = true,
    val parent: String = "home",
    val imageUrl: String = "",
    val buttonSize: String = "standard",
    val buttonShape: String = "theme",
    val backgroundImageUrl: String = ""
)
