package de.landedor.app

/**
 * Default content type: every item reports the same (null) type.
 */
private object HomeScreenContentType : (Any?) -> Any? {
    /**
     * Always null, so every item shares one content type for reuse.
     */
    override fun invoke(item: Any?): Any? = null
}
