/*
 * Renders the grid cell at an index as a news card for the article at that position. It uses the
 * shared style and the onArticle callback.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Baut Eintrag [index] fuer ein Lazy-Grid (gleicher Zweck wie [NewsLazyItemContent]). */
internal class NewsLazyGridItemContent(
    private val items: List<FunkclubNewsArticle>,
    private val style: CmsNewsStyle,
    private val onArticle: (FunkclubNewsArticle) -> Unit,
) {
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // An index outside items throws, so the item count given to the grid must not exceed
        // items.size.
        val article = items[index]
        // remember is keyed on onArticle and article, so the OpenArticleAction is rebuilt only
        // when either of them changes.
        FunkclubNewsCard(
            article = article,
            style = style,
            onClick = remember(onArticle, article) { OpenArticleAction(onArticle, article) },
        )
    }
}
