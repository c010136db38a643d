package de.landedor.app

/** Standard-`contentType` fuer Lazy-Listen: liefert fuer jeden Eintrag `null`. */
internal object NewsLazyNullContentType : (Any?) -> Void? {
    /**
     * Every item gets the same null type, so all items share one reuse pool.
     */
    override fun invoke(item: Any?): Void? = null
}
