/*
 * Renders an editing card for one block of a CMS page and turns each edit into a new page value
 * instead of changing the existing one. Image blocks show the picture with caption and link
 * fields, and blocks of any other type show heading and body fields. Every change copies
 * page.blocks, alters that copy around the given index, and passes page.copy with the new list to
 * updatePage along with onContent, content and pageKey. The index is expected to be the block's
 * position in page.blocks, so that replace, move and delete all act on the same entry.
 */
package de.landedor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

@Composable
internal fun ColumnScope.BlockEditorContent(
    block: CmsBlock,
    index: Int,
    page: CmsPage,
    content: CmsContent,
    pageKey: String,
    onContent: (CmsContent) -> Unit,
) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Only the exact type string "image" selects the image layout, and every other value,
        // including an empty one, falls through to the text fields.
        if (block.type == "image") {
            AsyncImage(
                model = block.imageUrl,
                contentDescription = block.caption,
                modifier = Modifier.fillMaxWidth().height(190.dp),
            )
            AdminOutlinedTextField(
                block.caption,
                { value ->
                    val blocks = page.blocks.toMutableList()
                    // The replacement is built from the block parameter captured at composition,
                    // so each field edit keeps the other fields as they were when this card was
                    // drawn.
                    blocks[index] = block.copy(caption = value)
                    // The page is rebuilt with copy rather than mutated, so the content passed in
                    // keeps its old block list.
                    updatePage(onContent, content, pageKey, page.copy(blocks = blocks))
                },
                "Bildunterschrift",
                Modifier.fillMaxWidth(),
            )
            AdminOutlinedTextField(
                block.linkUrl,
                { value ->
                    val blocks = page.blocks.toMutableList()
                    blocks[index] = block.copy(linkUrl = value)
                    updatePage(onContent, content, pageKey, page.copy(blocks = blocks))
                },
                "Bild-Link (optional)",
                Modifier.fillMaxWidth(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
            )
        } else {
            AdminOutlinedTextField(
                block.heading,
                { value ->
                    val blocks = page.blocks.toMutableList()
                    blocks[index] = block.copy(heading = value)
                    updatePage(onContent, content, pageKey, page.copy(blocks = blocks))
                },
                "Zwischenüberschrift",
                Modifier.fillMaxWidth(),
            )
            AdminOutlinedTextField(
                block.body,
                { value ->
                    val blocks = page.blocks.toMutableList()
                    blocks[index] = block.copy(body = value)
                    updatePage(onContent, content, pageKey, page.copy(blocks = blocks))
                },
                "Text",
                Modifier.fillMaxWidth(),
                maxLines = 4,
            )
        }
        Row {
            IconButton(
                onClick = {
                    if (index > 0) {
                        // Moving up swaps with the previous entry, so [A, B, C] at index 2 becomes
                        // [A, C, B], while index 0 is left untouched by the guard above.
                        val blocks = page.blocks.toMutableList()
                        val moved = blocks.removeAt(index)
                        blocks.add(index - 1, moved)
                        updatePage(onContent, content, pageKey, page.copy(blocks = blocks))
                    }
                },
            ) { Icon(Icons.Filled.ArrowUpward, null) }
            IconButton(
                onClick = {
                    if (index < page.blocks.size - 1) {
                        val blocks = page.blocks.toMutableList()
                        val moved = blocks.removeAt(index)
                        blocks.add(index + 1, moved)
                        updatePage(onContent, content, pageKey, page.copy(blocks = blocks))
                    }
                },
            ) { Icon(Icons.Filled.ArrowDownward, null) }
            // The weighted spacer pushes the delete button to the far end of the row, away from
            // the move arrows.
            Spacer(Modifier.weight(1f))
            IconButton(
                onClick = {
                    val blocks = page.blocks.toMutableList()
                    blocks.removeAt(index)
                    updatePage(onContent, content, pageKey, page.copy(blocks = blocks))
                },
            ) { Icon(Icons.Filled.Delete, null) }
        }
    }
}
