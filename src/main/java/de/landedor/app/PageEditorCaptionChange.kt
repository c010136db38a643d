package de.landedor.app

/**
 * Replaces only caption on the block at index, keeping its other fields as captured.
 */
internal class PageEditorCaptionChange(private val index: Int, private val block: CmsBlock, private val page: CmsPage, private val onContent: ((CmsContent) -> Unit), private val content: CmsContent, private val pageKey: String) : (String) -> Unit {
    override fun invoke(it: String) {
        PageEditorUpdateBlock(page, onContent, content, pageKey, index, block.copy(caption = it))
    }
}
