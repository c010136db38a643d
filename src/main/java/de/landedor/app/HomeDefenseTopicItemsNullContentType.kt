/*
 * Content-type function that returns null for every item, whatever its value.
 */
package de.landedor.app

internal object HomeDefenseTopicItemsNullContentType : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
