/*
 * Bundles Compose colors for background, surfaces, accent, text and muted tones, plus an integer
 * corner radius.
 */
package de.landedor.app

import androidx.compose.ui.graphics.Color

data class ClubColors(
    val background: Color,
    val surface: Color,
    val surfaceLight: Color,
    val accent: Color,
    val text: Color,
    val muted: Color,
    val cornerRadius: Int
)
