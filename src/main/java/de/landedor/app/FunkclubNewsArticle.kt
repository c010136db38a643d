/*
 * Holds one news article's text, date, image and link.
 */
package de.landedor.app

data class FunkclubNewsArticle(
    val id: String,
    val title: String,
    val date: String,
    val summary: String,
    val imageUrl: String,
    val url: String,
)
