/*
 * Grid item content that renders the given CMS content as a HomeHeading and ignores the grid item
 * scope.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal class HomeScreenHeadingItem(
    private val content: CmsContent,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable override fun invoke(itemScope: LazyGridItemScope) {
        HomeHeading(content)
    }
}
