/*
 * Turns a per-article content-type function into an index-based one by looking up items[index];
 * the index must be in range.
 */
package de.landedor.app

class NewsItemContentType(
    private val contentType: Function1<FunkclubNewsArticle, Any?>,
    private val items: List<FunkclubNewsArticle>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
