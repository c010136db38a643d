package de.landedor.app

class ItemsIndexedTypeFunction(
    private val items: List<CmsBlock>,
) : Function1<Int, Any?> {
    // No content type is used; every item gets null
    override fun invoke(index: Int): Any? {
        // Index is still checked against the list; out of range throws.
        items[index]
        return null
    }
}
