/*
 * Lazy list item content that renders the given CMS content via HomeHeading. The LazyItemScope is
 * not used.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class HomeScreenHeadingItemLazy(
    private val content: CmsContent,
) : @Composable (LazyItemScope) -> Unit {
    @Composable override fun invoke(itemScope: LazyItemScope) {
        HomeHeading(content)
    }
}
