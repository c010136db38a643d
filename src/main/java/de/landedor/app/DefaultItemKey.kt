/*
 * Key function that ignores its item and always returns null.
 */
package de.landedor.app

object DefaultItemKey : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null
}
