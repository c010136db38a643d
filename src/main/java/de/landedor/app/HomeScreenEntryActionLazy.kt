/*
 * Behaves like HomeScreenEntryAction: invoking it forwards the bound entry to onEntry.
 */
package de.landedor.app

private class HomeScreenEntryActionLazy(
    private val onEntry: (CmsMenuItem) -> Unit,
    private val entry: CmsMenuItem,
) : () -> Unit {
    override fun invoke() {
        onEntry(entry)
    }
}
