/*
 * Grid item content that draws the chat menu entry as a ClubMenuButton calling onChat. The item
 * scope is not used.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal class HomeScreenChatItem(
    private val chatItem: CmsMenuItem,
    private val onChat: () -> Unit,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable override fun invoke(itemScope: LazyGridItemScope) {
        ClubMenuButton(chatItem, onClick = onChat)
    }
}
