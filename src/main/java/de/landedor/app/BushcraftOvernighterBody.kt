/*
 * Lays out the body of the 24-hour overnighter card: one intro sentence, a headed list of four
 * gear groups, five numbered packing steps, then a video link block. Items appear in call order,
 * and nothing is stored between compositions.
 */
package de.landedor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object BushcraftOvernighterBody {
    @Composable
    fun invoke(scope: ColumnScope) {
        BushcraftBodyText(text = "Für eine Nacht draußen zählt ein kompaktes, robustes Setup mit klarem Fokus auf trocken, warm und sicher.")
        // Uses the same inline heading style as the loadout body, so keep both files in step when
        // restyling.
        Text(
            text = "Material & Voraussetzungen",
            color = clubText,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Each bullet bundles several related items into one string, separated by commas or
        // slashes, rather than giving each item its own bullet.
        BushcraftBullet(text = "Shelter: Tarp/Bivy, Leinen, Heringe")
        BushcraftBullet(text = "Schlafen: Matte, Schlafsack, trockene Reservekleidung")
        BushcraftBullet(text = "Wasser/Feuer: Flasche, Aufbereitung, Feuerstahl/Zunder")
        BushcraftBullet(text = "Navigation/Licht/Reparatur/Hygiene/Müllbeutel")
        Text(
            text = "Schritt-für-Schritt",
            color = clubText,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Titles carry their own step number, so adding a step means renumbering the following
        // titles by hand, up to the current five.
        BushcraftStep(
            title = "Schritt 1: Bedingungen bewerten",
            text = "Plane Ausrüstung anhand Temperatur, Niederschlag, Wind und Distanz statt nach allgemeiner Standardliste."
        )
        BushcraftStep(
            title = "Schritt 2: Kernmodule packen",
            text = "Sichere zuerst Shelter, Schlaf- und Wasserlösung, dann Feuer, Licht, Navigation und Reserve."
        )
        BushcraftStep(
            title = "Schritt 3: Last sinnvoll verteilen",
            text = "Schwere Gegenstände nah am Rücken, häufig benötigte Ausrüstung oben oder in Außentaschen."
        )
        BushcraftStep(
            title = "Schritt 4: Zugriff testen",
            text = "Prüfe vor Abmarsch, ob Regen- und Erste-Hilfe-Ausrüstung sofort erreichbar sind."
        )
        BushcraftStep(
            title = "Schritt 5: Abschlusscheck",
            text = "Kontrolliere Wasserplan, Wetterschutz und Notfalloptionen noch einmal bewusst."
        )
        // Only the title and URL differ from the loadout body's video block; the hint and note
        // text are identical.
        BushcraftVideoLinkBlock(
            title = "Video ansehen: 24h Packliste (Deutsch)",
            url = "https://www.youtube.com/watch?v=J6-9TndO2G8",
            hint = "(YouTube)",
            note = "Hinweis: Externer Link, öffnet YouTube."
        )
    }

}
