/*
 * Same as HomeScreenChatItem but for LazyItemScope: it draws the chat entry as a ClubMenuButton
 * calling onChat.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class HomeScreenChatItemLazy(
    private val chatItem: CmsMenuItem,
    private val onChat: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable override fun invoke(itemScope: LazyItemScope) {
        ClubMenuButton(chatItem, onClick = onChat)
    }
}
