/*
 * Shows a topic's intro as a full-width lazy-list item, set 4 dp below the item above it. The text
 * is dimmed to 82 % alpha and uses 13 sp type with an 18 sp line height.
 */
package de.landedor.app

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun LazyItemScope.HomeDefenseTopicIntroContent(
    topic: HomeDefenseTopic
) {
    Text(
        text = topic.intro,
        color = clubText.copy(alpha = 0.82f),
        fontSize = 13.sp,
        lineHeight = 18.sp,
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
    )
}
