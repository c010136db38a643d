/*
 * A cancel text button that hides the add dialog by setting its shared visibility flag to false.
 */
package de.landedor.app

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun CancelBlackoutEmergencyContactButton(
    showAddDialog: MutableState<Boolean>
) {
    TextButton(
        onClick = { showAddDialog.value = false },
        content = { CancelLabel(this) }
    )
}
