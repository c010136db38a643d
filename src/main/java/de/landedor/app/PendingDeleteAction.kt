/*
 * Click callback that marks its message for deletion by storing it in pendingDelete, replacing any
 * earlier pending message.
 */
package de.landedor.app

import androidx.compose.runtime.MutableState

internal class PendingDeleteAction(private val message: FunkclubFirebaseMessage, private val pendingDelete: MutableState<FunkclubFirebaseMessage?>) : (() -> Unit) {
    override fun invoke() {
pendingDelete.value = message
    }
}
