package de.landedor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Intro text on safe tool handling and maintenance; the ColumnScope is unused, and
 * BushcraftToolsIntroItem shows it inside a card.
 */
internal object BushcraftToolsIntroBody {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    BushcraftBodyText("Werkzeuge sind im Bushcraft kein Selbstzweck, sondern Helfer für sichere, kontrollierte Arbeitsschritte. Im Vordergrund stehen Präzision, Materialschonung und ein klarer Sicherheitsrahmen. Arbeite nur mit passender Konzentration, stabilem Stand und ausreichendem Abstand zu anderen. Pflege und Wartung sind Teil der Sicherheit, weil stumpfe oder beschädigte Werkzeuge häufiger zu Unfällen führen.")
  }
}
