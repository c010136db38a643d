/*
 * Shows one menu item of a lazy list as a padded, orange-bordered card. It picks the item by the
 * list index and leaves the editing fields to MenuItemEditorContent, which receives that same
 * index, the item, the content and both callbacks.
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

class MenuEditorItemsIndexedContent(private val items: List<CmsMenuItem>, private val onContent: ((CmsContent) -> Unit), private val content: CmsContent, private val onPage: ((String) -> Unit)) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must be below items.size, or this lookup throws.
        val item = items[index]
        Card(
            modifier = Modifier.padding(horizontal = 16.dp),
            colors = CardDefaults.cardColors(containerColor = AdminSurface),
            border = BorderStroke(1.dp, AdminOrange.copy(alpha = 0.6f))
        ) {
            with(MenuItemEditorContent(index, item, content, onContent, onPage)) { Content() }
        }
    }
}
