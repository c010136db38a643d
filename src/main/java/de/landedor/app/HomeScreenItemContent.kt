/*
 * Resolves a list row index to its menu item and renders a ClubMenuButton that passes the item to
 * onEntry on click.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Composes one clickable home-menu entry row for list rows.
 */
internal class HomeScreenItemContent(
    private val items: List<CmsMenuItem>,
    private val onEntry: (CmsMenuItem) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        ClubMenuButton(item) {
            // The click reports the item captured for this row.
            onEntry(item)
        }
    }
}
