/*
 * Maps a list index to the key of the article at that index; the index must be in range.
 */
package de.landedor.app

class NewsItemKey(
    private val key: Function1<FunkclubNewsArticle, Any?>,
    private val items: List<FunkclubNewsArticle>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
