/*
 * Builds a text-change callback that renames the menu item at index through menuEditorUpdateItem.
 */
package de.landedor.app

fun menuItemLabelHandler(
    index: Int,
    item: CmsMenuItem,
    onContent: (CmsContent) -> Unit,
    content: CmsContent,
): (String) -> Unit = { label ->
    menuEditorUpdateItem(
        onContent,
        content,
        index,
        item.copy(title = label),
    )
}
