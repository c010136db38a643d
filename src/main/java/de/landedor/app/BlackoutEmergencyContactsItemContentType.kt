package de.landedor.app

import kotlin.jvm.functions.Function1

// Maps an item index to the content type of the item at that index.
internal class BlackoutEmergencyContactsItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    /**
     * Same index rule as the key lookup: index must be within the items list.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
