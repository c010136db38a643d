/*
 * Adapts an item-based content-type function to an index-based one by looking up items[index].
 */
package de.landedor.app

private class ItemContentTypeLambda(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
