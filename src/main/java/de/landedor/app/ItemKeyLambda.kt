/*
 * Turns an item key function into an index lookup, and an out-of-range index throws.
 */
package de.landedor.app

private class ItemKeyLambda(private val key: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
