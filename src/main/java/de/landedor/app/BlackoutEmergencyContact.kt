/*
 * Immutable emergency contact with an id, name and phone number, visible only inside this module.
 */
package de.landedor.app

internal data class BlackoutEmergencyContact(
    val id: Long,
    val name: String,
    val phone: String
)
