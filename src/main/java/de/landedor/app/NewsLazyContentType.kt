package de.landedor.app

/** `contentType` fuer newsLazyItems: wendet [contentType] auf den Artikel am Index an. */
internal class NewsLazyContentType(
    private val contentType: (FunkclubNewsArticle) -> Any?,
    private val items: List<FunkclubNewsArticle>,
) : (Int) -> Any? {
    /**
     * Items with equal results share composition reuse; null puts them in one common group.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
