package de.landedor.app

import kotlin.jvm.functions.Function1

// Maps an item index to the key of the item at that index.
internal class BlackoutEmergencyContactsItemKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException if index is outside items; the list must match the count
     * given.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
