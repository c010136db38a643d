/*
 * Shows the page editor header with onBack for navigation and, inside its content lambda, the save
 * button driven by onSave and saving.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PageEditorHeaderContent(private val onBack: (() -> Unit), private val onSave: (() -> Unit), private val saving: Boolean) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        AdminHeader("Seiteninhalt bearbeiten", onBack) {
            PageEditorSaveIconContent(onSave, saving).invoke()
        }
    }
}
