package de.landedor.app

/**
 * Stable grid item key for Compose list virtualization.
 */
internal class HomeScreenGridKey(
    private val key: (CmsMenuItem) -> Any,
    private val items: List<CmsMenuItem>,
) : (Int) -> Any {
    /**
     * Keys must be unique across items; Compose rejects duplicate keys in one lazy grid.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
