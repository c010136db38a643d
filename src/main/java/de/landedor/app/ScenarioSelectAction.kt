/*
 * Click action that passes its stored scenario to onSelect when invoked.
 */
package de.landedor.app

internal class ScenarioSelectAction(
    private val onSelect: (Scenario) -> Unit,
    private val displayed: Scenario,
) : () -> Unit {
    override fun invoke() = onSelect(displayed)
}
