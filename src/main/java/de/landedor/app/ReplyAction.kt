/*
 * Click callback that sets its message as the reply target, replacing any earlier one.
 */
package de.landedor.app

import androidx.compose.runtime.MutableState

internal class ReplyAction(private val message: FunkclubFirebaseMessage, private val replyingTo: MutableState<FunkclubFirebaseMessage?>) : (() -> Unit) {
    override fun invoke() {
replyingTo.value = message
    }
}
