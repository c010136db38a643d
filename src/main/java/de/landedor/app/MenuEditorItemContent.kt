/*
 * Renders one lazy-list item of the menu editor with four parts: a button that adds a menu entry
 * together with its own empty page, a PIN-change button, an optional status message and the
 * publish button. It holds no state of its own. Every content edit builds a new CmsContent copy
 * and hands it to onContent. Changing the PIN and saving go to the onChangePin and onSave
 * callbacks from the caller. The saving flag only disables the publish button and switches its
 * label.
 */
package de.landedor.app

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.UUID

class MenuEditorItemContent(
    private val onContent: (CmsContent) -> Unit,
    private val content: CmsContent,
    private val onChangePin: () -> Unit,
    private val message: String?,
    private val saving: Boolean,
    private val onSave: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
        // A single random id serves three roles: the menu item's id, its target and the key of the
        // new page, so the target points at the page added with it. The UUID keeps the id apart
        // from existing entries. `menu + item` appends the entry at the end of the list.
        OutlinedButton(
            onClick = {
                // New menu button together with a new empty page under the same id
                val id = "page-${UUID.randomUUID()}"
                val item = CmsMenuItem(
                    id = id,
                    title = "Neuer Button",
                    subtitle = "",
                    type = "info",
                    target = id
                )
                onContent(
                    content.copy(
                        menu = content.menu + item,
                        pages = content.pages + (
                            id to CmsPage(
                                title = "Neue Seite",
                                intro = "",
                                blocks = emptyList()
                            )
                        )
                    )
                )
            },
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(1.dp, AdminOrange),
            colors = adminOutlinedButtonColors(),
            content = { Text("Button hinzufügen") }
        )

        OutlinedButton(
            onClick = onChangePin,
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(1.dp, AdminOrange),
            colors = adminOutlinedButtonColors(),
            content = { Text("PIN ändern") }
        )

        // The color is chosen by case-sensitive text matching. A message containing
        // "veröffentlicht" or "geändert" gets the first color, and any other message gets the
        // second. A null message shows nothing.
        if (message != null) {
            Text(
                text = message,
                color = if (message.contains("veröffentlicht") || message.contains("geändert")) Color(0xFF8BD49C) else Color(0xFFFFB4AB)
            )
        }

            // The button is disabled while the caller reports saving, so onSave cannot be
            // triggered again during that time.
            Button(
                onClick = onSave,
                enabled = !saving,
                colors = ButtonDefaults.buttonColors(containerColor = AdminOrange, contentColor = AdminBackground),
                modifier = Modifier.fillMaxWidth()
            ) {
                Icon(Icons.Filled.Save, contentDescription = null)
                // The leading space in both labels keeps the text apart from the icon.
                Text(if (saving) " Wird gespeichert …" else " Änderungen veröffentlichen")
            }
        }
    }
}
