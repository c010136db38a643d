/*
 * Draws the short "+ Eigenes Rezept" label for a row slot; the RowScope parameter is unused.
 */
package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

internal object AddOwnRecipeShortLabel {
  @Composable
  operator fun invoke(scope: RowScope) {
    // One line with an ellipsis keeps the label from wrapping in narrow rows.
    Text(text = "+ Eigenes Rezept", fontSize = 12.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
  }
}
