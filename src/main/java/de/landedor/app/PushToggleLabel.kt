/*
 * Draws the icon and text of the push toggle from the current pushEnabled value. The icon, its
 * description and the label switch together between the on and off variants.
 */
package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class PushToggleLabel(private val pushEnabled: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Reading pushEnabled.value here subscribes this composable, so flipping the state
        // recomposes the icon and text together.
        val enabled = pushEnabled.value
        // The content description tells screen readers the current state, since the two variants
        // otherwise differ only by image.
        Icon(
            imageVector = if (enabled) Icons.Filled.Notifications else Icons.Filled.NotificationsOff,
            contentDescription = if (enabled) "Push-Benachrichtigungen an" else "Push-Benachrichtigungen aus",
            modifier = Modifier.size(14.dp)
        )
        // The leading space separates the text from the 14 dp icon. maxLines = 1 keeps the 10 sp
        // label on a single line.
        Text(if (enabled) " Push an" else " Push aus", fontSize = 10.sp, maxLines = 1)
    }
}
