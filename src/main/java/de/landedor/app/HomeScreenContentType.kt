package de.landedor.app

/**
 * Item-type hint used by Compose to reuse list item compositions.
 */
internal class HomeScreenContentType(
    private val contentType: (CmsMenuItem) -> Any?,
    private val items: List<CmsMenuItem>,
) : (Int) -> Any? {
    /**
     * Index must be within items; an out-of-range index throws rather than returning null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
