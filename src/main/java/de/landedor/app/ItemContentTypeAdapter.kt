package de.landedor.app

class ItemContentTypeAdapter(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * Maps a list index to the item's content type; index must be within items.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
