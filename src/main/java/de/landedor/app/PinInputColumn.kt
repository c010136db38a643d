/*
 * Lays out the PIN field, an optional error line and a loading spinner in one column, driven by
 * state shared with the confirm and cancel buttons. Typing writes a cleaned PIN into pinInput and
 * clears pinError, while pinLoading, set during a check, toggles the spinner.
 */
package de.landedor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class PinInputColumn(
    private val pinInput: MutableState<String>,
    private val pinError: MutableState<String?>,
    private val pinLoading: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The field is masked and asks for a numeric password keyboard. Pasted text is still
            // filtered: "12a3 45" becomes "12345", and a 15-digit paste keeps only its first 12
            // digits.
            OutlinedTextField(
                value = pinInput.value,
                onValueChange = { value ->
                    // Keep digits only, at most 12
                    pinInput.value = value.filter { character -> character.isDigit() }.take(12)
                    pinError.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("PIN") },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true
            )
            // The error line shows only while pinError is non-null, so the next keystroke hides it
            // again.
            pinError.value?.let { errorText ->
                Text(errorText, color = Color(0xFFFF8A8A), fontSize = 13.sp)
            }
            if (pinLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = clubOrange
                )
            }
        }
    }
}
