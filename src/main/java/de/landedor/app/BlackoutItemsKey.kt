package de.landedor.app

/** Resolves the key of the list item at the given index. */
class BlackoutItemsKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * The index must be below items.size; key returns the item's identity for the lazy list.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
