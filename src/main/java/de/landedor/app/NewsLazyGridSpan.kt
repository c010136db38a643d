package de.landedor.app

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** `span` fuer newsLazyGridItems: wendet [span] auf den Artikel am Index an. */
internal class NewsLazyGridSpan(
    private val span: (LazyGridItemSpanScope, FunkclubNewsArticle) -> GridItemSpan,
    private val items: List<FunkclubNewsArticle>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Resolves the article by index, so items must be the same list the grid was given; otherwise
     * spans belong to the wrong entries.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
