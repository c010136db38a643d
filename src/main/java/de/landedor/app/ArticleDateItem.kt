/*
 * Builds a lazy-list item that shows an article's date as bold text in the club's orange colour.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal fun articleDateItem(
    article: FunkclubNewsArticle
): @Composable LazyItemScope.() -> Unit = {
    Text(text = article.date, color = clubOrange, fontWeight = FontWeight.Bold)
}
