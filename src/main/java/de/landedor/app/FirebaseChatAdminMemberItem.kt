/*
 * Draws one member card in a lazy list: the name, the join time if one is known, the last chat
 * activity and a button that toggles internal chat access. The card never changes the profile
 * itself. The button only passes the requested flag to onSetInternalChat, and the colours follow
 * member.internalChat as read from items.
 */
package de.landedor.app

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class FirebaseChatAdminMemberItem(
    private val items: List<FunkclubMemberProfile>,
    private val onSetInternalChat: (FunkclubMemberProfile, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException when index is outside items, so the list's item count
        // must match items.size.
        val member = items.get(index)
        val setInternalChat = onSetInternalChat
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(clubCornerRadius))
                .background(clubSurface)
                .border(1.dp, clubMuted.copy(alpha = 0.35f), RoundedCornerShape(clubCornerRadius))
                .padding(12.dp)
        ) {
            Text(
                text = member.name,
                color = clubText,
                fontWeight = FontWeight.Bold
            )
            // A zero or negative join time counts as unknown, and the whole line is left out.
            if (member.joinedAtMillis > 0L) {
                Text(
                    text = "Beigetreten: ${displayTime(member.joinedAtMillis)}",
                    color = clubMuted,
                    fontSize = 11.sp
                )
            }
            // Unlike the join line, this one is always shown, and a blank result from displayTime
            // becomes the placeholder.
            Text(
                text = "Zuletzt im Chat: ${displayTime(member.lastActiveAtMillis).ifBlank { "unbekannt" }}",
                color = clubMuted,
                fontSize = 11.sp
            )
            OutlinedButton(
                onClick = { setInternalChat(member, !member.internalChat) },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = if (member.internalChat) {
                        Color(0x22FF8A80)
                    } else {
                        clubOrange.copy(alpha = 0.14f)
                    },
                    contentColor = clubText
                ),
                border = BorderStroke(1.dp, if (member.internalChat) Color(0xFFFF8A80) else clubOrange),
                content = { AdminMemberButtonLabel(member = member) }
            )
        }
    }
}
