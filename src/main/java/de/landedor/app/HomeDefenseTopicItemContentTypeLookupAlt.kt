/*
 * Same adapter as HomeDefenseTopicItemContentTypeLookup: it applies contentType to items[index].
 */
package de.landedor.app

internal class HomeDefenseTopicItemContentTypeLookupAlt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
