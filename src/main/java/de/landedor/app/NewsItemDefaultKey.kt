/*
 * Key function that returns null for every item, whatever its type.
 */
package de.landedor.app

object NewsItemDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?) = null
}
