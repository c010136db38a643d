/*
 * Maps a list index to the content type of its menu item.
 */
package de.landedor.app

internal class RecipesContentType(
    private val contentType: (CmsMenuItem) -> Any?,
    private val items: List<CmsMenuItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
