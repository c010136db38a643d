package de.landedor.app

/** Default content type of list items: always null. */
object BlackoutItemsNullContentType : Function1<Any?, Nothing?> {
    /**
     * Returning null for every item gives all items the same content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
