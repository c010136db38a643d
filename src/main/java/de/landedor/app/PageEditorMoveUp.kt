/*
 * Click handler that calls PageEditorMove with this block's index and an offset of -1, where
 * PageEditorMoveDown passes 1.
 */
package de.landedor.app

internal class PageEditorMoveUp(private val index: Int, private val page: CmsPage, private val onContent: ((CmsContent) -> Unit), private val content: CmsContent, private val pageKey: String) : () -> Unit {
    override fun invoke() {
        PageEditorMove(page, onContent, content, pageKey, index, -1)
    }
}
