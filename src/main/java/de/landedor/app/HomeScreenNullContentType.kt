package de.landedor.app

/**
 * Default content type: every item reports the same (null) type.
 */
internal object HomeScreenNullContentType : (Any?) -> Any? {
    /**
     * Always null, so every item shares one content type for reuse.
     */
    override fun invoke(item: Any?): Any? = null
}
