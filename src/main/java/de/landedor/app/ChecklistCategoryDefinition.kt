/*
 * Holds one checklist category: a title, a description and an ordered list of string pairs.
 */
package de.landedor.app

internal data class ChecklistCategoryDefinition(
    val title: String,
    val description: String,
    val items: List<Pair<String, String>>
)
