package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * "Abbrechen" label drawn in clubText, unlike the plain labels CloseLabel and DeleteLabel, so it
 * follows the club text colour.
 */
internal object RecipeDeleteCancelLabel {
  /**
   * Takes the RowScope so button content can call it as RecipeDeleteCancelLabel(this).
   */
  @Composable
  operator fun invoke(scope: RowScope) {
    Text(text = "Abbrechen", color = clubText)
  }
}
