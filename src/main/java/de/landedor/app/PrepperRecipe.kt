/*
 * Holds one recipe's text fields and its ingredient and step lists; safetyNote is empty when
 * omitted.
 */
package de.landedor.app

internal data class PrepperRecipe(
    val id: String,
    val title: String,
    val shortDescription: String,
    val jars: String,
    val shelfLife: String,
    val ingredients: List<String>,
    val steps: List<String>,
    val safetyNote: String = "",
)
