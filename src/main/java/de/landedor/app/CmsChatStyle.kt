/*
 * Holds the editable look of a chat screen and its entry button: titles, image URLs, colour
 * strings, size and shape keywords, and a bubble corner radius.
 */
package de.landedor.app

/**
 * Only values read through cmsContentFromJson get the 4..30 radius clamp and the keyword checks;
 * values set in code are kept as given.
 */
data class CmsChatStyle(
    val title: String = "Club-Chat",
    val buttonTitle: String = "Club-Chat",
    val buttonSubtitle: String = "Geschützter Chat für freigeschaltete Mitglieder",
    val buttonImageUrl: String = "",
    val buttonSize: String = "standard",
    val buttonShape: String = "theme",
    val background: String = "",
    val header: String = "",
    val ownBubble: String = "",
    val otherBubble: String = "",
    val input: String = "",
    val accent: String = "",
    val text: String = "",
    val muted: String = "",
    val backgroundImageUrl: String = "",
    val headerImageUrl: String = "",
    val bubbleCornerRadius: Int = 12
)
