/*
 * Renders the dialog's save button, which turns the typed name and phone into a new contact. It
 * appends the contact to the shared list, persists it, clears both input fields and closes the
 * dialog.
 */
package de.landedor.app

import android.content.SharedPreferences

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class SaveBlackoutEmergencyContactButtonContent(
    private val preferences: SharedPreferences,
    private val newName: MutableState<String>,
    private val newPhone: MutableState<String>,
    private val contacts: MutableState<List<BlackoutEmergencyContact>>,
    private val showAddDialog: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // Whitespace-only input counts as empty: "  " trims to "", which keeps the button
            // disabled.
            val canSave = newName.value.trim().isNotEmpty() && newPhone.value.trim().isNotEmpty()
            // The list is replaced before saveContacts runs, so the stored list includes the new
            // entry. The fields are then cleared so the next dialog opens empty.
            Button(onClick = {
                contacts.value = contacts.value + BlackoutEmergencyContact(
                    id = System.currentTimeMillis(),
                    name = newName.value.trim(),
                    phone = newPhone.value.trim()
                )
                saveContacts(preferences, contacts.value)
                newName.value = ""
                newPhone.value = ""
                showAddDialog.value = false
            }, enabled = canSave) { Text("Speichern") }
    }
}
