/*
 * Pairs a source title with its link address.
 */
package de.landedor.app

internal data class HomeDefenseSourceLink(
    val title: String,
    val url: String,
)
