/*
 * Builds a lazy-list item that shows the article title at 24 sp in the heaviest font weight and
 * the club text colour.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal fun articleTitleItem(
    article: FunkclubNewsArticle
): @Composable LazyItemScope.() -> Unit = {
    Text(text = article.title, color = clubText, fontSize = 24.sp, fontWeight = FontWeight.Black)
}
