package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Card B of the list: wraps the three-techniques content of MapCompassTechniquesBody.
 */
@Suppress("FunctionNaming")
internal val MapCompassTechniquesItem: @Composable LazyItemScope.() -> Unit =
    {
        BushcraftSectionCard(
            title   = "B) 3 wichtigste Techniken mit Karte & Kompass",
            content = MapCompassTechniquesBody
        )
    }
