/*
 * Zero-argument callback that passes its fixed entry to onEntry when invoked.
 */
package de.landedor.app

private class HomeScreenEntryAction(
    private val onEntry: (CmsMenuItem) -> Unit,
    private val entry: CmsMenuItem,
) : () -> Unit {
    override fun invoke() {
        onEntry(entry)
    }
}
