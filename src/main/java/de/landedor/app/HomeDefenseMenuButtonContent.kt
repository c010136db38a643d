/*
 * Draws the label-and-icon content of a main-menu tile for one home-defense topic, taking both the
 * title and the icon from the topic given at construction.
 */
package de.landedor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class HomeDefenseMenuButtonContent(
    private val topic: HomeDefenseTopic
) {
    @Composable
    operator fun invoke(
        mainMenuGlowingTile: BoxScope
    ) {
        // The row fills the tile's box and centres its children vertically, placing the text on
        // the left and the icon on the right.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title whatever width is left after the 12 dp spacer and the 26
            // dp icon. Long titles wrap to two lines, and anything beyond that is cut off with no
            // ellipsis.
            Text(
                text = this@HomeDefenseMenuButtonContent.topic.title,
                color = clubText,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Clip,
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // A null content description keeps the icon out of accessibility announcements, so the
            // title alone identifies the tile.
            Icon(
                imageVector = this@HomeDefenseMenuButtonContent.topic.icon,
                contentDescription = null,
                tint = clubOrange,
                modifier = Modifier.size(26.dp)
            )
        }
    }
}
