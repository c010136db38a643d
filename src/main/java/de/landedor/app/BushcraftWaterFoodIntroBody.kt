package de.landedor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Intro text on water and food priorities and hygiene, rendered as body text; it is wrapped in a
 * card by BushcraftWaterFoodIntroItem and the scope is ignored.
 */
internal object BushcraftWaterFoodIntroBody {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    BushcraftBodyText("Wasser und Nahrung entscheiden im Gelände schnell über Leistungsfähigkeit, Wärmehaushalt und klares Denken. Priorisiere immer zuerst Wasser, dann Schutz und erst danach aufwändige Nahrungsbeschaffung. Achte bei jeder Quelle auf Hygiene, mögliche Verschmutzung und sichere Wege zum Lager. Bei Nahrung gilt: nur bekannte Arten sammeln, keine Experimente mit unklaren Pflanzen oder Pilzen. Arbeite sauber, trenne rohes von aufbereitetem Material und halte Behälter möglichst keimarm. Nutze nur legale Methoden, respektiere Tiere und vermeide unnötige Eingriffe in den Lebensraum.")
  }
}
