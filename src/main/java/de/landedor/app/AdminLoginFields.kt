/*
 * Renders the admin login form: a hint text, a name field and a PIN field bound to shared state,
 * and the status message when one is set. Input from these fields is clamped as it is typed.
 */
package de.landedor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class AdminLoginFields(
    private val adminName: MutableState<String>,
    private val adminPin: MutableState<String>,
    private val statusText: MutableState<String?>
) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("Anmeldung für die Chat-Administration.", color = clubMuted, fontSize = 13.sp)
            // Names are cut to their first 20 characters. For example, a 25-character paste keeps
            // only its first 20.
            ChatField(adminName.value, remember { { value: String -> adminName.value = value.take(20) } }, "Benutzername")
            // Non-digits are dropped before truncation, so "12a34" becomes "1234", and at most 12
            // digits are kept.
            ChatField(adminPin.value, remember { { value: String -> adminPin.value = value.filter { it.isDigit() }.take(12) } }, "PIN", true)
            // Shown in red only while statusText is non-null. A null value adds nothing to the
            // column.
            statusText.value?.let { Text(it, color = Color(0xFFFF8A80), fontSize = 13.sp) }
        }
    }
}
