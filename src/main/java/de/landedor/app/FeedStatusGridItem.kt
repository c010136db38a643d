/*
 * Wraps NewsFeedStatus for one feed as a lazy-grid item, so the status can sit in a grid.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal fun feedStatusGridItem(
    feed: FunkclubNewsFeed
): @Composable LazyGridItemScope.() -> Unit = {
    NewsFeedStatus(feed)
}
