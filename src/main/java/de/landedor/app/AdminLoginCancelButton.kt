/*
 * Renders the cancel button of the admin login. A tap sets showAdminLogin to false and then calls
 * onBack.
 */
package de.landedor.app

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

internal class AdminLoginCancelButton(
    private val onBack: () -> Unit,
    private val showAdminLogin: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Keyed on onBack so a new callback gets a fresh lambda. The flag is reset before onBack
        // runs.
        TextButton(onClick = remember(onBack) { { showAdminLogin.value = false; onBack() } }) { Text("Abbrechen", color = Color.White) }
    }
}
