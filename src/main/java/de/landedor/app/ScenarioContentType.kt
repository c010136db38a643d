/*
 * Maps a list index to the content type of its scenario.
 */
package de.landedor.app

internal class ScenarioContentType(
    private val contentType: (Scenario) -> Any?,
    private val items: List<Scenario>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
