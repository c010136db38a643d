package de.landedor.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletonsNewsScreens3 {
    /**
     * The AutoMirrored arrow flips in right-to-left layouts, so it always points toward the
     * leading edge. The description gives screen readers the back action.
     */
    internal val `lambda-3`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Zurück",
                tint = clubOrange,
            )
        }
}
