/*
 * Recipe record whose ingredients and steps are single strings rather than lists.
 */
package de.landedor.app

data class Recipe(
    val title: String,
    val shelfLife: String,
    val ingredients: String,
    val steps: String
)
