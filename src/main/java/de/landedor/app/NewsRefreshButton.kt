/*
 * Supplies the orange refresh icon for reloading news; its description sets it apart from the
 * identical status-reload icon.
 */
package de.landedor.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object NewsRefreshButton {
    internal val icon: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = "News aktualisieren",
                tint = clubOrange,
            )
        }
}
