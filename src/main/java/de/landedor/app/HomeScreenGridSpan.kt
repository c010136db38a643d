package de.landedor.app

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Maps an item index to the span its menu entry takes in the grid.
 */
internal class HomeScreenGridSpan(
    private val span: (LazyGridItemSpanScope, CmsMenuItem) -> GridItemSpan,
    private val items: List<CmsMenuItem>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Passes the scope through so the span callback can read grid values such as the line span.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, items[index])
}
