/*
 * Supplies a lazy-list item lambda that hands card A's title and MapCompassBasicsBody to
 * BushcraftSectionCard as its content.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("FunctionNaming")
internal val MapCompassBasicsItem: @Composable LazyItemScope.() -> Unit =
    {
        BushcraftSectionCard(
            title   = "A) Karte & Kompass – Grundlagen",
            content = MapCompassBasicsBody
        )
    }
