package de.landedor.app

/** Default content type that gives no type hint for any scenario entry. */
internal object ScenarioNullContentType : (Any?) -> Any? {
    /**
     * Returning null for every entry makes all scenarios share one default content type.
     */
    override fun invoke(item: Any?): Any? = null
}
