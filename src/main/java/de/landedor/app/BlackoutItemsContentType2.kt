package de.landedor.app

/** Resolves the content type of the list item at the given index. */
class BlackoutItemsContentType2(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * As with BlackoutItemsContentType, the index must be below items.size.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
