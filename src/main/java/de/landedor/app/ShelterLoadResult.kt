/*
 * Bundles loaded shelter places with a source summary and an optional error, which defaults to
 * null.
 */
package de.landedor.app

internal data class ShelterLoadResult(
    val places: List<ShelterPlace>,
    val sourceSummary: String,
    val error: String? = null,
)
