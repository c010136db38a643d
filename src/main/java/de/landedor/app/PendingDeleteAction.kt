package de.landedor.app

import androidx.compose.runtime.MutableState

/**
 * Callback that marks this message for deletion in pendingDelete.
 */
internal class PendingDeleteAction(private val messageArg0: FunkclubFirebaseMessage, private val pendingDeleteArg0: MutableState<FunkclubFirebaseMessage?>) : (() -> Unit) {
    override fun invoke() {
pendingDeleteArg0.value = messageArg0
    }
}
