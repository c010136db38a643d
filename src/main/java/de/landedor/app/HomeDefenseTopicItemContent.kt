/*
 * Draws the lazy-list item at index as a titled card holding that section's content.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.HomeDefenseTopicItemContent(
    items: List<Any?>,
    index: Int
) {
    // Throws ClassCastException unless the item at this index is a HomeDefenseDetailSection.
    val section = items[index] as HomeDefenseDetailSection
    BushcraftSectionCard(section.title) {
        HomeDefenseSectionContent(section)
    }
}
