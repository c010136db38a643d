package de.landedor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * A RowScope extension, so it fits only inside a Row-based slot such as a button's content.
 */
@Composable
internal fun RowScope.OutlinedButtonTipsContent() {
    // Fixed at 12 sp with the default colour, unlike the section headings, which use
    // clubText.
    Text("Tipps zum Einkochen & Konservieren", fontSize = 12.sp)
}
