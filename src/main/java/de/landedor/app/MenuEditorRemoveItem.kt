/*
 * Removes the entry at index from a copied menu list and emits the result. The pages are left
 * untouched, and an out-of-range index makes removeAt throw.
 */
package de.landedor.app

class MenuEditorRemoveItem(
    private val onContent: (CmsContent) -> Unit,
    private val content: CmsContent,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        val updatedMenu = content.menu.toMutableList().apply {
            removeAt(index)
        }
        onContent(content.copy(menu = updatedMenu))
    }
}
