/*
 * Shows the given subtitle as one muted 14 sp text line with 8 dp of space below it, placed as an
 * item in a lazy list.
 */
package de.landedor.app

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ChecklistSubtitle(private val subtitle: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = subtitle,
            color = clubMuted,
            fontSize = 14.sp,
            modifier = Modifier.padding(bottom = 8.dp)
        )
    }
}
