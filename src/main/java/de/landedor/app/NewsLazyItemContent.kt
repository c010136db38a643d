/*
 * Renders the LazyRow or LazyColumn entry at an index as a news card for the article at that
 * position. Its click action is remembered per article.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Baut Eintrag [index] fuer LazyRow/LazyColumn.
 */
internal class NewsLazyItemContent(
    private val items: List<FunkclubNewsArticle>,
    private val style: CmsNewsStyle,
    private val onArticle: (FunkclubNewsArticle) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws, so the item count given to the list must not exceed
        // items.size.
        val article = items[index]
        FunkclubNewsCard(
            article = article,
            style = style,
            onClick = remember(onArticle, article) { OpenArticleFromListAction(onArticle, article) },
        )
    }
}
