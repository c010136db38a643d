/*
 * Holds the retry label; its RowScope receiver fits button content slots.
 */
package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object NewsRetryButton {
    internal val label: @Composable RowScope.() -> Unit =
        @Composable {
            Text("Erneut versuchen")
        }
}
