/*
 * Holds a fetched list of news articles with fetch time and staleness flag.
 */
package de.landedor.app

data class FunkclubNewsFeed(
    val articles: List<FunkclubNewsArticle>,
    val fetchedAt: String,
    val stale: Boolean,
)
