/*
 * Supplies a LazyItemScope lambda for list card C, passing its German title and
 * SunWatchOrientationBody as content to BushcraftSectionCard.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("FunctionNaming")
internal val SunWatchOrientationItem: @Composable LazyItemScope.() -> Unit =
    {
        BushcraftSectionCard(
            title   = "C) Orientierung ohne Kompass: Sonne & Uhr",
            content = SunWatchOrientationBody
        )
    }
