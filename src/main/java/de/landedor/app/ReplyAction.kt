package de.landedor.app

import androidx.compose.runtime.MutableState

/**
 * Callback that marks this message as the one being replied to.
 */
internal class ReplyAction(private val messageArg0: FunkclubFirebaseMessage, private val replyingToArg0: MutableState<FunkclubFirebaseMessage?>) : (() -> Unit) {
    override fun invoke() {
replyingToArg0.value = messageArg0
    }
}
