/*
 * Shows a full-width, 56 dp tall button in the club colours whose only effect is to set the shared
 * showAddDialog flag to true, so whatever reads that flag can open the add-contact dialog.
 */
package de.landedor.app

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class AddBlackoutEmergencyContactButtonContent(
    private val showAddDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
            // The click only raises the flag; SaveBlackoutEmergencyContactButtonContent lowers it
            // again after a contact is stored.
            Button(
                onClick = { showAddDialog.value = true },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                colors = ButtonDefaults.buttonColors(containerColor = clubOrange, contentColor = clubBackground)
            ) { Text("Kontakt anlegen") }
    }
}
