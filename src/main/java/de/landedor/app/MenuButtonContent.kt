/*
 * Renders a menu title inside a Box as semibold 15sp text in clubText; the BoxScope receiver
 * limits callers to Box content.
 */
package de.landedor.app

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
internal fun BoxScope.MenuButtonContent(title: String) {
    // Text longer than two lines is cut hard at the edge, with no ellipsis.
    Text(
        text = title,
        color = clubText,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        overflow = TextOverflow.Clip,
        maxLines = 2
    )
}
