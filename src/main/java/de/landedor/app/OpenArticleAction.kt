/*
 * Click callback that passes its one stored article to onArticle each time it is invoked.
 */
package de.landedor.app

internal class OpenArticleAction(
    private val onArticle: (FunkclubNewsArticle) -> Unit,
    private val article: FunkclubNewsArticle
) : Function0<Unit> {
    override fun invoke() {
        onArticle(article)
    }
}
