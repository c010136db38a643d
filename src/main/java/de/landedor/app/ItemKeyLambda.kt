package de.landedor.app

/**
 * Turns a key function on items into a key function on list positions.
 */
private class ItemKeyLambda(private val keyArg0: Function1<Any?, Any?>, private val itemsArg0: List<Any?>) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return keyArg0(itemsArg0[index])
    }
}
