package de.landedor.app

/** Default content type that gives no type hint for any recipe entry. */
internal object RecipesNullContentType : (Any?) -> Any? {
    /**
     * Returning null for every entry makes all recipes share one default content type.
     */
    override fun invoke(item: Any?): Any? = null
}
