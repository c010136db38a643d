package de.landedor.app

// Content type used by itemsIndexed; always null
class MenuEditorItemType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Null for every index, so all rows share one content type.
     */
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}
