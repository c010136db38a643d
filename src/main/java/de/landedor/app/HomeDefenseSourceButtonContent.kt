/*
 * Lays out a source-link tile as one row inside a box supplied by the caller: a leading orange
 * document icon, the title, and a smaller trailing open-externally icon. Neither icon has a
 * content description, so accessibility services announce only the title text.
 */
package de.landedor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Tile content of a source link: document icon, title and an "open externally" icon.
@Composable
internal fun BoxScope.HomeDefenseSourceButtonContent(
    source: HomeDefenseSourceLink
) {
    // fillMaxWidth makes the row as wide as the box, so the weighted title has the leftover width
    // to claim.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {
        Icon(
            imageVector = Icons.Filled.Description,
            contentDescription = null,
            tint = clubOrange,
            modifier = Modifier.size(22.dp)
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the title whatever width the fixed parts leave over, 22 + 12 + 8 + 18 =
        // 60 dp. A long title wraps instead of pushing the trailing icon off the row.
        Text(
            text = source.title,
            color = clubText,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            modifier = Modifier.weight(1f)
        )
        Spacer(Modifier.width(8.dp))
        // The trailing icon uses the text colour at 80 % alpha, so it reads softer than the title.
        Icon(
            imageVector = Icons.Filled.OpenInNew,
            contentDescription = null,
            tint = clubText.copy(alpha = 0.8f),
            modifier = Modifier.size(18.dp)
        )
    }
}
