/*
 * Same adapter as HomeDefenseTopicItemKeyLookup: it applies key to items[index].
 */
package de.landedor.app

internal class HomeDefenseTopicItemKeyLookupAlt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
