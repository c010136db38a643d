/*
 * Renders a recipe row: the item's target indexes a built-in recipe, a copy takes the item's title
 * and subtitle, and clicking stores that copy in selected.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class RecipesItemContent(
    private val items: List<CmsMenuItem>,
    private val selected: MutableState<Recipe?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The menu target holds the index of a built-in recipe
        val recipe = recipes.getOrNull(item.target.toIntOrNull() ?: -1)
        // A non-numeric target becomes -1, which getOrNull treats like any out-of-range index, so
        // that row draws nothing.
        if (recipe != null) {
            val customRecipe = recipe.copy(item.title, item.subtitle)
            ClubMenuButton(item, title = customRecipe.title, subtitle = customRecipe.shelfLife) {
                selected.value = customRecipe
            }
        }
    }
}
