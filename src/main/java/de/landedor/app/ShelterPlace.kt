/*
 * Describes one shelter: its identity, coordinates, status, type label, source and notice text.
 */
package de.landedor.app

internal data class ShelterPlace(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val status: ShelterStatus,
    val typeLabel: String,
    val sourceName: String,
    val sourceUrl: String?,
    val notice: String,
    val distanceMeters: Double? = null,
)
