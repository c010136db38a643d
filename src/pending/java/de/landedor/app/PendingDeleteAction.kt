package de.landedor.app

import androidx.compose.runtime.MutableState

/**
 * Callback that marks this message for deletion in pendingDelete.
 */
private class PendingDeleteAction(private val messageArg0: FunkclubFirebaseMessage, private val pendingDeleteArg0: MutableState<FunkclubFirebaseMessage?>) : (() -> Unit) {
    override fun invoke() {
setPendingDelete(pendingDeleteArg0,messageArg0)
    }
}
