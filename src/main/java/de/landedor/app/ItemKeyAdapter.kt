package de.landedor.app

class ItemKeyAdapter(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * Maps a list index to its item's key; index must be within items.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
