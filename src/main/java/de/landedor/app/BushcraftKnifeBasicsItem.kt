/*
 * Places the knife-basics content into a titled BushcraftSectionCard, as one item of a lazy list,
 * under heading A.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object BushcraftKnifeBasicsItem {
    @Composable
    fun LazyItemScope.Item() {
        BushcraftSectionCard(
            title = "A) Messer-Grundlagen & Sicherheit",
            content = { with(BushcraftKnifeBasicsContent) { Content() } }
        )
    }
}
