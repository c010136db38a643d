/*
 * Renders the admin editor card for a single menu entry: text fields for title and subtitle, a
 * visibility checkbox, move up and down arrows, a position toggle or area label, and buttons to
 * open the entry's page and to remove it. The class keeps no state of its own. It is built from
 * the entry's index, the entry, the whole content and two callbacks. Every control gets a handler
 * object built from those values and wrapped in remember, and edits leave the card only through
 * onContent or onPage.
 */
package de.landedor.app

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class MenuItemEditorContent(
    private val index: Int,
    private val item: CmsMenuItem,
    private val content: CmsContent,
    private val onContent: (CmsContent) -> Unit,
    private val onPage: (String) -> Unit
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called inside a caller's Column. It
     * lays its controls out in its own padded inner Column with 8 dp gaps.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The remember keys list every value the handler captures. Dropping one would let the
            // handler keep an old content snapshot after content changes, so an edit could be
            // applied to stale data.
            AdminOutlinedTextField(item.title, remember(onContent, content, index, item) { menuItemLabelHandler(index, item, onContent, content) }, "Button-Beschriftung", Modifier.fillMaxWidth())
            AdminOutlinedTextField(item.subtitle, remember(onContent, content, index, item) { MenuEditorSubtitleChange(index, item, onContent, content) }, "Kleine Beschreibung", Modifier.fillMaxWidth())
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(item.visible, remember(onContent, content, index, item) { MenuEditorEnabledChange(index, item, onContent, content) }, colors = CheckboxDefaults.colors(checkedColor = AdminOrange, uncheckedColor = Color.White, checkmarkColor = AdminBackground))
                Text("Button sichtbar", Modifier.weight(1f), color = AdminText)
                // Move handlers capture only index, content and onContent, not item, so only those
                // three are their remember keys.
                IconButton(remember(content, onContent, index) { MenuEditorMoveUp(index, content, onContent) }) { Icon(Icons.Default.KeyboardArrowUp, "Button nach oben", tint = AdminText) }
                IconButton(remember(content, onContent, index) { MenuEditorMoveDown(index, content, onContent) }) { Icon(Icons.Default.KeyboardArrowDown, "Button nach unten", tint = AdminText) }
            }
            // Only the parents "home" and "preparation" can be switched between each other here.
            // Any other parent value gets a fixed, non-editable label instead.
            if (item.parent == "home" || item.parent == "preparation") {
                Text("Position", color = AdminMuted, fontSize = 13.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    // The button matching item.parent gets AdminOrange with AdminBackground text,
                    // while the other gets Color(0xFF34383E) with AdminText. This way exactly one
                    // of the two buttons is highlighted.
                    Button(remember(onContent, content, index, item) { MenuEditorKindHome(index, item, onContent, content) }, Modifier.weight(1f), colors = ButtonDefaults.buttonColors(containerColor = if (item.parent == "home") AdminOrange else Color(0xFF34383E), contentColor = if (item.parent == "home") AdminBackground else AdminText)) { Text("Hauptmenü") }
                    Button(remember(onContent, content, index, item) { MenuEditorKindPreparation(index, item, onContent, content) }, Modifier.weight(1f), colors = ButtonDefaults.buttonColors(containerColor = if (item.parent == "preparation") AdminOrange else Color(0xFF34383E), contentColor = if (item.parent == "preparation") AdminBackground else AdminText)) { Text("Vorbereitung") }
                }
            } else {
                // Only "scenarios" maps to the checklist label. Every other parent, such as
                // "recipes" or an unknown value, falls through to the recipes label.
                Text(if (item.parent == "scenarios") "Bereich: Szenario-Checklisten" else "Bereich: Prepper-Rezepte", color = AdminMuted, fontSize = 13.sp)
            }
            // Only entries of type "info" get the page-content button. Other types show only the
            // remove button below.
            if (item.type == "info") {
                // This handler captures just onPage and item, so it is rebuilt when the item
                // changes but not when other parts of content change.
                OutlinedButton(remember(onPage, item) { MenuEditorOpenPage(onPage, item) }, Modifier.fillMaxWidth(), colors = adminOutlinedButtonColors(), border = BorderStroke(1.dp, AdminOrange)) {
                    Icon(Icons.Default.Edit, null, Modifier.size(16.dp))
                    Spacer(Modifier.width(6.dp))
                    Text("Button-Inhalt bearbeiten")
                }
            }
            // Shown for every item type, unlike the page-content button above; removes the button
            // from the menu, its page stays.
            OutlinedButton(remember(onContent, content, index) { MenuEditorRemoveItem(onContent, content, index) }, Modifier.fillMaxWidth(), colors = adminOutlinedButtonColors(), border = BorderStroke(1.dp, AdminOrange)) {
                Icon(Icons.Default.Delete, null, Modifier.size(16.dp))
                Spacer(Modifier.width(6.dp))
                Text("Button entfernen")
            }
        }
    }
}
