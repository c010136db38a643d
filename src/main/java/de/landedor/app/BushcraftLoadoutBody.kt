/*
 * Lays out the body of the rucksack loadout card: an intro paragraph, then headed lists of
 * prerequisites and typical mistakes around four numbered steps, then a video link block. The
 * calls emit top to bottom, so their order is the on-screen order.
 */
package de.landedor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object BushcraftLoadoutBody {
    @Composable
    fun invoke(scope: ColumnScope) {
        // Two sentence literals joined by +, where the trailing space in the first keeps the
        // sentences apart.
        BushcraftBodyText(
            text = "Ein gutes Loadout ist ein ausgewogenes System aus Nutzen, Gewicht und Verlässlichkeit. " +
                    "Region, Jahreszeit und persönliches Können bestimmen die finale Auswahl."
        )
        // The heading style (clubText, 14.sp, SemiBold) is repeated inline for each of the three
        // headings, so a style change must touch every copy.
        Text(
            text = "Material & Voraussetzungen",
            color = clubText,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        BushcraftBullet(text = "Rucksack mit passendem Volumen")
        BushcraftBullet(text = "Bewährte Kernteile statt viele Einzelgadgets")
        Text(
            text = "Schritt-für-Schritt",
            color = clubText,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Step numbers live inside the title strings, so inserting or removing a step means
        // renumbering the later titles by hand.
        BushcraftStep(
            title = "Schritt 1: Bedarf definieren",
            text = "Lege Dauer, Höhenprofil und Wetterfenster fest, damit das Setup nicht zu groß oder zu knapp wird."
        )
        BushcraftStep(
            title = "Schritt 2: Module priorisieren",
            text = "Setze klare Prioritäten: Wärmeerhalt, Wasser, Orientierung, medizinische Basis."
        )
        BushcraftStep(
            title = "Schritt 3: Gewicht prüfen",
            text = "Entferne Doppelungen und Teile ohne klaren Einsatz. Jedes Teil braucht eine Funktion."
        )
        BushcraftStep(
            title = "Schritt 4: Praxislauf machen",
            text = "Teste das Loadout auf kurzer Strecke und passe Trageposition, Zugriff und Inhalt nach realer Nutzung an."
        )
        Text(
            text = "Typische Fehler",
            color = clubText,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        BushcraftBullet(text = "Zu viele Gadgets, zu wenig Basiskomfort")
        BushcraftBullet(text = "Kein klarer Wasser- und Kälteplan")
        BushcraftBullet(text = "Ausrüstung nicht vorher praktisch getestet")
        // The YouTube address, hint and note are passed as plain strings to the same link block
        // that the overnighter card uses.
        BushcraftVideoLinkBlock(
            title = "Video ansehen: Rucksack Loadout (Deutsch)",
            url = "https://www.youtube.com/watch?v=7moczPgFo90",
            hint = "(YouTube)",
            note = "Hinweis: Externer Link, öffnet YouTube."
        )
    }

}
