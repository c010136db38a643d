/*
 * Builds a lazy-list item for the article summary; a blank or whitespace-only summary is replaced
 * by a fixed German notice, so the text is never empty.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal fun articleSummaryItem(
    article: FunkclubNewsArticle
): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = article.summary.ifBlank { "Für diese Meldung ist auf der Webseite kein weiterer Text hinterlegt." },
        color = clubText,
        lineHeight = 23.sp
    )
}
