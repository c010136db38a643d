/*
 * Immutable product link with title and URL, where the image URL is optional and defaults to null.
 */
package de.landedor.app

data class BlackoutProduct(
    val title: String,
    val url: String,
    val imageUrl: String? = null
)
