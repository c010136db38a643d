package de.landedor.app

/** `key` fuer newsLazyItems: wendet [key] auf den Artikel am Index an. */
internal class NewsLazyKey(
    private val key: (FunkclubNewsArticle) -> Any,
    private val items: List<FunkclubNewsArticle>,
) : (Int) -> Any {
    /**
     * Whatever key returns must be unique across the list.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
