package de.landedor.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * cornerRadius is a plain Int, so its unit is not carried here.
 */
data class ClubColors(
    val background: Color,
    val surface: Color,
    val surfaceLight: Color,
    val accent: Color,
    val text: Color,
    val muted: Color,
    val cornerRadius: Int
)

internal val ClubBackground: Color @Composable get() = clubBackground
internal val ClubSurface: Color @Composable get() = clubSurface
internal val ClubSurfaceLight: Color @Composable get() = clubSurfaceLight
internal val ClubOrange: Color @Composable get() = clubOrange
internal val ClubText: Color @Composable get() = clubText
internal val ClubMuted: Color @Composable get() = clubMuted
