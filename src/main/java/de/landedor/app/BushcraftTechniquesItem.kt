/*
 * Places the techniques content into a titled BushcraftSectionCard, as one item of a lazy list,
 * under heading B.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object BushcraftTechniquesItem {
    @Composable
    fun LazyItemScope.Item() {
        BushcraftSectionCard(
            title = "B) Messer-Techniken (sicher & praxisnah)",
            content = { with(BushcraftTechniquesContent) { Content() } }
        )
    }
}
