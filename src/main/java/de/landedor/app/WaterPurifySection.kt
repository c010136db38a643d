/*
 * Wraps the water-purification body in a card titled as section 2 and forwards the video URL
 * unchanged.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.WaterPurifySection(
    waterPurifyUrl: String,
) {
    BushcraftSectionCard(title = "2) Wasser aufbereiten (Kochen, Filtern, Desinfektion)", content = { WaterPurifyBody(waterPurifyUrl) })
}
