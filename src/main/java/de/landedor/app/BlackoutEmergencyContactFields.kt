/*
 * Shows two single-line inputs, name and then phone number, stacked with 8 dp gaps; they read from
 * and write back to state that the caller owns.
 */
package de.landedor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@Composable
internal fun BlackoutEmergencyContactFields(
    newName: MutableState<String>,
    newPhone: MutableState<String>
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each keystroke stores the text as typed, untrimmed and unchecked, so the caller reads
        // exactly what was entered.
        OutlinedTextField(
            value = newName.value,
            onValueChange = { newName.value = it },
            label = { Text("Name") },
            singleLine = true
        )
        // The phone keyboard is only an input hint, so any characters can still arrive here.
        OutlinedTextField(
            value = newPhone.value,
            onValueChange = { newPhone.value = it },
            label = { Text("Telefonnummer") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true
        )
    }
}
