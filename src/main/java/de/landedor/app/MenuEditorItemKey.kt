package de.landedor.app

// Key lookup used by itemsIndexed
class MenuEditorItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Throws when index lies outside items.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
