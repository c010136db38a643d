package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Card B of the list: wraps the three-techniques content, which is defined in the file before this
 * one.
 */
@Suppress("FunctionNaming")
internal val ComposableSingletonsBlackoutPrepperFeatures35: @Composable LazyItemScope.() -> Unit =
    {
        BushcraftSectionCard(
            title   = "B) 3 wichtigste Techniken mit Karte & Kompass",
            content = ComposableSingletonsBlackoutPrepperFeatures33
        )
    }
