/*
 * Turns a list index into an item key by applying key to that element.
 */
package de.landedor.app

internal class HomeScreenItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
