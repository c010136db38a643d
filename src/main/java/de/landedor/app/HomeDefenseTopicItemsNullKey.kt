/*
 * Key function that returns null for any item it is given.
 */
package de.landedor.app

internal object HomeDefenseTopicItemsNullKey : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
