/*
 * Shows the empty-chat placeholder as a lazy-list item, reading the chat mode during composition
 * so the text follows mode changes.
 */
package de.landedor.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ChatEmptyHint(private val mode: MutableState<FunkclubChatMode>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(itemScope: LazyItemScope) {
        Text(
            text = when (
                mode.value
            ) {
                // Public and members modes share one wording and only internal mode differs. This
                // when is exhaustive, so any new mode needs a branch here.
                FunkclubChatMode.PUBLIC -> "Noch keine Nachrichten vorhanden."
                FunkclubChatMode.MEMBERS -> "Noch keine Nachrichten vorhanden."
                FunkclubChatMode.INTERNAL -> "Noch keine internen Nachrichten vorhanden."
            },
            modifier = Modifier.padding(12.dp),
            color = clubMuted
        )
    }
}
