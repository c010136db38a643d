/*
 * Plain "Schließen" label for a row slot, with no colour set, unlike CancelLabel.
 */
package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CloseLabel {
  @Composable
  operator fun invoke(scope: RowScope) {
    Text("Schließen")
  }
}
