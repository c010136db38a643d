package de.landedor.app

import kotlin.jvm.internal.Lambda

/** Default content type of list items: always null. */
object BlackoutItemsNullContentType : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    /**
     * Returning null for every item gives all items the same content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
