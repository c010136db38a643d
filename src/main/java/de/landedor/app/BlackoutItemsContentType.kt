package de.landedor.app

/** Resolves the content type of the list item at the given index. */
class BlackoutItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * The index comes from the lazy list and must be below items.size, or List.get throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
