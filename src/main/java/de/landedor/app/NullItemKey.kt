/*
 * Key function that returns null for every item, whatever it is.
 */
package de.landedor.app

private object NullItemKey : Function1<Any?, Nothing?> {
    override operator fun invoke(item: Any?): Nothing? {
        return null
    }
}
