package de.landedor.app

/**
 * Only appTitle, appSubtitle, menu and pages must be supplied; internalChatStyle differs from
 * chatStyle's default only by its title.
 */
data class CmsContent(
    val appTitle: String,
    val appSubtitle: String,
    val menu: List<CmsMenuItem>,
    val pages: Map<String, CmsPage>,
    val updatedAt: String = "",
    val theme: CmsTheme = CmsTheme(),
    val homeBackgroundImageUrl: String = "",
    val chatStyle: CmsChatStyle = CmsChatStyle(),
    val internalChatStyle: CmsChatStyle = CmsChatStyle(title = "Interner Chat"),
    val newsStyle: CmsNewsStyle = CmsNewsStyle()
)
