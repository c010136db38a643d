package de.landedor.app

import androidx.compose.runtime.MutableState

/**
 * Callback that marks this message as the one being replied to.
 */
private class ReplyAction(private val messageArg0: FunkclubFirebaseMessage, private val replyingToArg0: MutableState<FunkclubFirebaseMessage?>) : (() -> Unit) {
    override fun invoke() {
setReplyingTo(replyingToArg0,messageArg0)
    }
}
