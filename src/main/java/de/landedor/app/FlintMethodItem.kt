/*
 * Shows the flint-and-steel guide as a lazy list item: a BushcraftSectionCard titled as method 3,
 * filled by FlintSectionContent.
 */
package de.landedor.app

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.FlintMethodItem(context: Context, flintVideoUrl: String) {
    BushcraftSectionCard("Methode 3: Feuerstein & Stahl") {
        FlintSectionContent(context, flintVideoUrl)
    }
}
