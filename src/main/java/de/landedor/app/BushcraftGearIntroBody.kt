/*
 * Emits the gear section's introductory paragraph as a single BushcraftBodyText built from three
 * joined sentence literals.
 */
package de.landedor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object BushcraftGearIntroBody {
    @Composable
    fun invoke(scope: ColumnScope) {
        // Each literal ends with a space before the +, otherwise adjacent sentences would run
        // together.
        BushcraftBodyText(
            text = "Ausrüstung soll Probleme lösen, nicht nur Gewicht erzeugen. " +
                    "Eine gute Packliste orientiert sich an Wetter, Strecke, Dauer und deinem Könnensstand. " +
                    "Checklisten helfen, wichtige Basisbereiche zuverlässig abzudecken: Wärme, Wasser, Schutz, Orientierung und Erste Hilfe."
        )
    }

}
