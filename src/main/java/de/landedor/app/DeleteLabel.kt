package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Row-scoped label "Löschen"; the scope parameter is ignored and only a Text is emitted.
 */
internal object DeleteLabel {
  @Composable
  operator fun invoke(scope: RowScope) {
    Text("Löschen")
  }
}
