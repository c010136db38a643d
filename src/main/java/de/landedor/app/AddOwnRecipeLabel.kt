package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Beschriftung des Buttons zum Hinzufügen eines eigenen Rezepts.
 */
@Suppress("FunctionNaming")
internal val AddOwnRecipeLabel: @Composable RowScope.() -> Unit =
    {
        Text("Eigenes Rezept hinzufügen", fontSize = 12.sp)
    }
