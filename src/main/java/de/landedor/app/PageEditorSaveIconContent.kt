/*
 * Check-icon button that calls onSave when tapped. The saving flag is the only input that decides
 * whether it is enabled, and the icon has no content description.
 */
package de.landedor.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class PageEditorSaveIconContent(private val onSave: (() -> Unit), private val saving: Boolean) {
    @Composable
    fun invoke() {
        // Saving is disabled while a save is already running
        IconButton(onClick = onSave, enabled = !saving) {
            Icon(Icons.Filled.Check, contentDescription = null)
        }
    }
}
