/*
 * Gives the list key for an index from its scenario.
 */
package de.landedor.app

internal class ScenarioKey(
    private val key: (Scenario) -> Any,
    private val items: List<Scenario>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
