/*
 * Supplies the orange back-arrow icon for news navigation; the AutoMirrored variant flips
 * direction in right-to-left layouts.
 */
package de.landedor.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object NewsBackButton {
    internal val icon: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Zurück",
                tint = clubOrange,
            )
        }
}
