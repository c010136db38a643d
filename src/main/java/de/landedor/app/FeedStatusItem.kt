/*
 * Wraps NewsFeedStatus for one feed as a lazy-list item, the list counterpart of the grid item.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun feedStatusItem(
    feed: FunkclubNewsFeed
): @Composable LazyItemScope.() -> Unit = {
    NewsFeedStatus(feed)
}
