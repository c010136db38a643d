/*
 * Callback that asks menuEditorMove to shift the entry at index by -1.
 */
package de.landedor.app

class MenuEditorMoveUp(
    private val index: Int,
    private val content: CmsContent,
    private val onContent: (CmsContent) -> Unit,
) : () -> Unit {
    override fun invoke() = menuEditorMove(content, onContent, index, -1)
}
