package de.landedor.app

/**
 * Item-type hint used by Compose to reuse grid item compositions.
 */
internal class HomeScreenGridContentType(
    private val contentType: (CmsMenuItem) -> Any?,
    private val items: List<CmsMenuItem>,
) : (Int) -> Any? {
    /**
     * Items with equal content types may reuse each other's compositions when scrolled.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
