/*
 * Gives the list key for an index from its recipe menu item.
 */
package de.landedor.app

internal class RecipesKey(
    private val key: (CmsMenuItem) -> Any,
    private val items: List<CmsMenuItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
