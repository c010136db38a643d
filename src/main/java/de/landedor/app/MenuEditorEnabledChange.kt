/*
 * Callback for a visibility switch: copies the item with visible set to the new value and passes
 * it, with its index, to menuEditorUpdateItem.
 */
package de.landedor.app

class MenuEditorEnabledChange(
    private val index: Int,
    private val item: CmsMenuItem,
    private val onContent: (CmsContent) -> Unit,
    private val content: CmsContent,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        menuEditorUpdateItem(
            onContent,
            content,
            index,
            item.copy(visible = enabled)
        )
    }
}
