/*
 * Builds the bold "Weiterlesen" label for a row with a 14 sp base size multiplied by scale, so a
 * scale of 1.5 gives 21 sp.
 */
package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal fun readMoreLabel(
    scale: Float
): @Composable RowScope.() -> Unit = {
    Text(text = "Weiterlesen", fontSize = (14f * scale).sp, fontWeight = FontWeight.Bold)
}
