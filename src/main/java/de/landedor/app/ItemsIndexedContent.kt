/*
 * Renders one indexed block of a page as a bordered card holding its editor. The block list, page,
 * content and page key are fixed at construction, and each call picks its block by index.
 */
package de.landedor.app

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ItemsIndexedContent(
    private val items: List<CmsBlock>, private val onContent: (CmsContent) -> Unit, private val content: CmsContent, private val pageKey: String,
    private val page: CmsPage,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
      // The index must lie within items, or this lookup throws.
      val block = items[index]
      Card(
        modifier = Modifier.padding(horizontal = 16.dp),
        colors = CardDefaults.cardColors(containerColor = AdminSurface),
        border = BorderStroke(1.dp, AdminOrange.copy(alpha = 0.55f)),
      ) {
        // The editor also gets the index, the full content and the page key, so its edits can be
        // sent back through onContent.
        BlockEditorContent(block, index, page, content, pageKey, onContent)
      }
    }
}
