/*
 * Composable content for the send button. While sending is true it swaps the send icon for a small
 * orange spinner, so the button reflects a send in progress.
 */
package de.landedor.app

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SendButtonIcon(private val sending: MutableState<Boolean>) : @Composable() (() -> Unit) {
    @Composable
    override operator fun invoke() {
// Reading sending.value here makes the icon recompose whenever the flag flips.
if (sending.value) {
    CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        color = clubOrange,
        strokeWidth = 2.dp
    )
} else {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.Send,
        contentDescription = "Senden",
        tint = clubOrange
    )
}
    }
}
