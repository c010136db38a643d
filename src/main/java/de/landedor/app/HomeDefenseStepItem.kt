/*
 * Holds one step's title and explanatory text.
 */
package de.landedor.app

internal data class HomeDefenseStepItem(
    val title: String,
    val text: String,
)
