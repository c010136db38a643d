/*
 * Builds a lazy-list item that loads the article image from its URL with Coil, using the title as
 * content description.
 */
package de.landedor.app

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The image spans the full width at a fixed 220 dp height, and Crop fills that box by trimming
 * whatever overflows.
 */
internal fun articleImageItem(
    article: FunkclubNewsArticle
): @Composable LazyItemScope.() -> Unit = {
    AsyncImage(
        model = article.imageUrl,
        contentDescription = article.title,
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp),
        contentScale = ContentScale.Crop
    )
}
