/*
 * Removes one contact from the shared list state and writes the shortened list back to
 * preferences.
 */
package de.landedor.app

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState

internal class DeleteBlackoutEmergencyContactAction(
    private val contacts: MutableState<List<BlackoutEmergencyContact>>,
    private val contact: BlackoutEmergencyContact,
    private val preferences: SharedPreferences
) : () -> Unit {
    override fun invoke() {
            // Entries match by id alone, so every entry with that id is dropped; an unknown id
            // leaves the list as it was but still saves it.
            contacts.value = contacts.value.filterNot { entry -> entry.id == contact.id }
            saveContacts(preferences, contacts.value)
    }
}
