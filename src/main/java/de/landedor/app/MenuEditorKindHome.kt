/*
 * Callback that copies the item with parent set to "home" and passes it, with its index, to
 * menuEditorUpdateItem.
 */
package de.landedor.app

class MenuEditorKindHome(
    private val index: Int,
    private val item: CmsMenuItem,
    private val onContent: (CmsContent) -> Unit,
    private val content: CmsContent,
) : () -> Unit {
    override fun invoke() {
        menuEditorUpdateItem(
            onContent,
            content,
            index,
            item.copy(parent = "home")
        )
    }
}
