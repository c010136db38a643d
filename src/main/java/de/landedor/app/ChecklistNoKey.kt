package de.landedor.app

// Default key selector for lazy list items: no explicit key.
object ChecklistNoKey : (Any?) -> Any? {
    /**
     * Returning null means the list falls back to position-based keys.
     */
    override fun invoke(item: Any?) = null
}
