/*
 * Callback that hands the item's target string to onPage.
 */
package de.landedor.app

class MenuEditorOpenPage(
    private val onPage: (String) -> Unit,
    private val item: CmsMenuItem,
) : () -> Unit {
    override fun invoke() {
        onPage(item.target)
    }
}
