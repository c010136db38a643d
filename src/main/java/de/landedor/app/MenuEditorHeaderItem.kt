/*
 * Adds the editor's header as one lazy-list item: a back action plus save, PIN-change and logout
 * icon buttons, each passing straight to its callback.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.Password
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton

internal fun LazyListScope.menuEditorHeaderItem(
    saving: Boolean,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onChangePin: () -> Unit,
    onLogout: () -> Unit,
) {
    item {
        AdminHeader("App bearbeiten", onBack) {
            // Disabled while saving is true, which stops a second save from starting while one is
            // still running.
            IconButton(onSave, enabled = !saving) { Icon(Icons.Default.Save, null, tint = AdminOrange) }
            IconButton(onChangePin) { Icon(Icons.Default.Password, null, tint = AdminMuted) }
            IconButton(onLogout) { Icon(Icons.Default.Logout, null, tint = AdminMuted) }
        }
    }
}
