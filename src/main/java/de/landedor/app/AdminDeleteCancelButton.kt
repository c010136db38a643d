/*
 * Renders the cancel button of a message-delete confirmation. A tap sets the shared pendingDelete
 * state to null, dropping the message that was marked for deletion.
 */
package de.landedor.app

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class AdminDeleteCancelButton(private val pendingDelete: MutableState<FunkclubFirebaseMessage?>) {
    @Composable
    operator fun invoke() {
        // The click lambda is remembered without keys, so the same instance is reused on every
        // recomposition.
        TextButton(onClick = remember { { pendingDelete.value = null } }) { Text("Abbrechen", color = clubMuted) }
    }
}
