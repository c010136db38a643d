package de.landedor.app

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Groups one topic's title, icon, intro text, source links and detail sections.
 */
internal data class HomeDefenseTopic(
    val title: String,
    val icon: ImageVector,
    val intro: String,
    val sources: List<HomeDefenseSourceLink>,
    val details: List<HomeDefenseDetailSection>,
)
