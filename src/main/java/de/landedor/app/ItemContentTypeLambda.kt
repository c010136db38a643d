package de.landedor.app

/**
 * Turns a content-type function on items into one on list positions.
 */
private class ItemContentTypeLambda(private val contentTypeArg0: Function1<Any?, Any?>, private val itemsArg0: List<Any?>) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return contentTypeArg0(itemsArg0[index])
    }
}
