package de.landedor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Intro text about choosing and building a shelter, rendered through BushcraftBodyText; the scope
 * parameter is unused, and the block is placed inside a section card by
 * BushcraftShelterIntroItem.
 */
internal object BushcraftShelterIntroBody {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    BushcraftBodyText("Ein guter Unterschlupf schützt im Gelände vor Auskühlung, Nässe und Wind und ist oft wichtiger als ein aufwändiges Feuer. Wähle den Platz mit Blick auf Windrichtung, Regenablauf und Bodenbeschaffenheit. Vermeide Senken, Bachbetten und Bereiche unter toten Ästen oder lockeren Kronenteilen. Plane immer zuerst den trockenen Liegeplatz und die Isolation zum Boden, bevor du Details ausbaust. Bei Sturm oder Gewitter sind niedrige, stabile Aufbauten oft sicherer als hohe Konstruktionen. Biwakiere nur dort, wo es erlaubt ist, und baue so, dass möglichst wenig Spuren in der Natur bleiben.")
  }
}
