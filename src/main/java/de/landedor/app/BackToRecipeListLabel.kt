/*
 * Emits one fixed German Text meaning "back to the recipe list", taking a RowScope argument.
 */
package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BackToRecipeListLabel {
    @Composable
    fun invoke(scope: RowScope) {
        Text(text = "Zurück zur Rezeptliste")
    }

}
