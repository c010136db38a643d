/*
 * Wraps the wild-plants body in a card titled as section 3 and forwards the video URL unchanged.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.WildPlantsSection(
    wildPlantsUrl: String,
) {
    BushcraftSectionCard(title = "3) Nahrung aufspüren & essbare Wildpflanzen erkennen", content = { WildPlantsBody(wildPlantsUrl) })
}
