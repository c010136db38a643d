/*
 * Stored click callback that hands its captured article to onArticle whenever invoked, in the same
 * way as OpenArticleAction.
 */
package de.landedor.app

internal class OpenArticleFromListAction(
    private val onArticle: (FunkclubNewsArticle) -> Unit,
    private val article: FunkclubNewsArticle
) : Function0<Unit> {
    override fun invoke() {
        onArticle(article)
    }
}
