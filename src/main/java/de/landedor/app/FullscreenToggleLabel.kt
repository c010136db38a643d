/*
 * Picks one of two fixed captions from the fullscreen flag and draws it as small bold text in the
 * club text color.
 */
package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Anzeige fuer den Vollbild-Umschalter.
@Composable
fun RowScope.FullscreenToggleLabel(isFullscreen: Boolean) {
    // True shows "Bedienfeld", false shows "Vollbild"; nothing else changes the caption.
    val label = if (isFullscreen) "Bedienfeld" else "Vollbild"
    Text(text = label, color = clubText, fontSize = 11.sp, fontWeight = FontWeight.Bold)
}
