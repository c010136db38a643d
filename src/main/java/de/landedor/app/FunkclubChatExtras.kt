/*
 * Chat styling whose defaults are the title "Club-Chat", transparent colors and an empty header
 * image URL.
 */
package de.landedor.app

import androidx.compose.ui.graphics.Color

internal data class FunkclubChatExtras(
    val title: String = "Club-Chat",
    val header: Color = Color.Transparent,
    val ownBubble: Color = Color.Transparent,
    val input: Color = Color.Transparent,
    val headerImageUrl: String = "",
)
