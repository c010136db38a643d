package de.landedor.app

/**
 * Default content type that gives no type hint for any grid item.
 */
internal object HomeScreenGridNullContentType : (Any?) -> Any? {
    /**
     * Returning null for every item makes all grid items share one default content type.
     */
    override fun invoke(item: Any?): Any? = null
}
