/*
 * Renders one detail section inside a column: paragraphs first, then bullets, then steps, always
 * in that order. A 2 dp spacer separates two groups only when both sides have content, so empty
 * groups add no stray gaps.
 */
package de.landedor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.HomeDefenseSectionContent(
    section: HomeDefenseDetailSection
) {
    for (paragraph in section.paragraphs) {
        BushcraftBodyText(paragraph)
    }
    // The gap after the paragraphs appears only if a bullet or step list follows them.
    if (section.paragraphs.isNotEmpty() &&
        (
            section.bullets.isNotEmpty() ||
                section.steps.isNotEmpty()
            )
    ) {
        Spacer(Modifier.height(2.dp))
    }
    for (bullet in section.bullets) {
        BushcraftBullet(bullet)
    }
    // This gap is skipped when only one of the two lists has content.
    if (section.bullets.isNotEmpty() && section.steps.isNotEmpty()) {
        Spacer(Modifier.height(2.dp))
    }
    for (step in section.steps) {
        BushcraftStep(step.title, step.text)
    }
}
