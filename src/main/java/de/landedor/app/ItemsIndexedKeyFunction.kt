/*
 * Builds a lazy-list item key from an index and the block at that index.
 */
package de.landedor.app

class ItemsIndexedKeyFunction(
    private val key: (Int, CmsBlock) -> Any, private val items: List<CmsBlock>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
