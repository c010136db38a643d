/*
 * Groups a list of recipes under an id, a title and a subtitle.
 */
package de.landedor.app

internal data class PrepperRecipeCategory(
    val id: String,
    val title: String,
    val subtitle: String,
    val recipes: List<PrepperRecipe>,
)
