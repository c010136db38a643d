package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Same "Abbrechen" label in clubText as RecipeDeleteCancelLabel, a
 * separate object for another row slot.
 */
internal object CancelLabel {
  @Composable
  operator fun invoke(scope: RowScope) {
    Text(text = "Abbrechen", color = clubText)
  }
}
