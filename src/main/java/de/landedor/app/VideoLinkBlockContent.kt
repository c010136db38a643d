/*
 * Draws a button label as centred, semibold text across the full available width.
 */
package de.landedor.app

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun VideoLinkBlockContent(buttonText: String) {
    // The label is capped at two lines and clipped, so longer text is cut off at the edge with no
    // ellipsis.
    Text(
        text = buttonText,
        modifier = Modifier.fillMaxWidth(),
        color = clubText,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Clip,
        maxLines = 2
    )
}
