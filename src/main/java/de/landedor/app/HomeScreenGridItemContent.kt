/*
 * Looks up the menu item at the grid cell's index and renders it as a ClubMenuButton whose click
 * hands that item to onEntry.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * Composes one clickable home-menu entry for grid cells.
 */
internal class HomeScreenGridItemContent(
    private val items: List<CmsMenuItem>,
    private val onEntry: (CmsMenuItem) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index comes from the grid and must lie within items, or the lookup throws.
        val item = items[index]
        ClubMenuButton(item) {
            onEntry(item)
        }
    }
}
