/*
 * Renders one chat row for a given list index. It picks the message, works out whether the current
 * user sent it and which like state applies, and then passes ChatMessageCard action objects that
 * are remembered per message. Each action writes into the shared MutableState holders given to the
 * constructor. Only admins get a delete action.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.CoroutineScope

// Renders one message row of the chat list.
internal class ChatItemContent(
    private val items: List<FunkclubFirebaseMessage>,
    private val ownUid: String,
    private val activeCollection: CollectionReference,
    private val coroutineScope: CoroutineScope,
    private val isAdmin: Boolean,
    private val likes: MutableState<Map<String, FunkclubLikeState>>,
    private val replyingTo: MutableState<FunkclubFirebaseMessage?>,
    private val statusText: MutableState<String?>,
    private val pendingDelete: MutableState<FunkclubFirebaseMessage?>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val message = items[index]
        val own = message.senderUid == ownUid
        // A message with no entry in the likes map falls back to a fresh FunkclubLikeState, so the
        // row still renders before any like data exists for it.
        val likeState = likes.value[message.id] ?: FunkclubLikeState()
        val onStartReply =
            remember(message) {
                ReplyAction(message, replyingTo)
            }
        val onLike =
            remember(activeCollection, coroutineScope, ownUid, message) {
                ToggleLikeAction(message, activeCollection, coroutineScope, likes, ownUid, statusText)
            }
        val onDelete =
            if (isAdmin) {
                remember(message) { PendingDeleteAction(message, pendingDelete) }
            } else {
                null
            }
        ChatMessageCard(
            message = message,
            own = own,
            likeState = likeState,
            onStartReply = onStartReply,
            onLike = onLike,
            onDelete = onDelete,
        )
    }
}
