/*
 * Callback that copies the item with the given subtitle and passes it, with its index, to
 * menuEditorUpdateItem.
 */
package de.landedor.app

class MenuEditorSubtitleChange(
    private val index: Int,
    private val item: CmsMenuItem,
    private val onContent: (CmsContent) -> Unit,
    private val content: CmsContent,
) : (String) -> Unit {
    override fun invoke(it: String) {
        menuEditorUpdateItem(
            onContent,
            content,
            index,
            item.copy(subtitle = it)
        )
    }
}
