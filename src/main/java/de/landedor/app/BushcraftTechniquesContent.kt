/*
 * Builds the body of the knife-techniques section in the same layout as
 * BushcraftKnifeBasicsContent: an intro paragraph, prerequisites, five numbered steps, then a
 * common-mistakes list instead of the safety list, and a video link at the end. It is stateless
 * and emits everything into the caller's Column in call order. BushcraftTechniquesItem reaches
 * Content through with(BushcraftTechniquesContent).
 */
package de.landedor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object BushcraftTechniquesContent {
    @Composable
    fun ColumnScope.Content() {
        BushcraftBodyText("Sichere Grundtechniken bringen mehr Kontrolle als rohe Kraft. Der Fokus liegt auf wiederholbaren Bewegungen für Holzarbeiten und Zunder.")

        // Headings repeat the 14 sp SemiBold clubText style of the knife-basics section so both
        // cards look alike, so change the two files together.
        Text("Material & Voraussetzungen", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Messer mit scharfer, sauberer Schneide")
        BushcraftBullet("Trockenes Holzstück als Werkstück")
        BushcraftBullet("Sichere Unterlage und ausreichend Platz")

        Text("Schritt-für-Schritt", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        // Step numbers are part of the title strings, so inserting a step means renumbering the
        // later titles by hand.
        BushcraftStep(
            title = "Schritt 1: Grundgriff aufbauen",
            text = "Nutze einen kontrollierten Griff mit Daumendruck (Push-Cut), damit die Klinge geführt statt gestoßen wird."
        )
        BushcraftStep(
            title = "Schritt 2: Kontrolliert schnitzen",
            text = "Arbeite in kleinen Zügen entlang der Faser. Nimm lieber mehrere feine Späne als einen tiefen, unkontrollierten Schnitt."
        )
        BushcraftStep(
            title = "Schritt 3: V-Kerbe setzen",
            text = "Schneide zuerst zwei schräge Schnitte zueinander, bis eine saubere V-Kerbe entsteht. Diese Technik eignet sich für Hering- und Hakenvorbereitung."
        )
        BushcraftStep(
            title = "Schritt 4: Feathersticks herstellen",
            text = "Ziehe lange, dünne Locken am trockenen Holz, ohne sie komplett abzutrennen. So entsteht sehr gut zündbarer Feinbrennstoff."
        )
        BushcraftStep(
            title = "Schritt 5: Ergebnis kontrollieren",
            text = "Prüfe Schnitttiefe, Kanten und Stabilität des Werkstücks. Korrigiere mit ruhigen Nachschnitten statt mit Gewalt."
        )

        // This third group lists mistakes, where the knife-basics section puts its safety and
        // legal list in the same position.
        Text("Typische Fehler", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Zu viel Kraft statt sauberem Winkel")
        BushcraftBullet("Arbeiten mit stumpfer Klinge")
        BushcraftBullet("Keine feste Unterlage und instabiler Stand")

        // Uses the same title, hint and note pattern as the knife-basics video block; only the
        // title and url differ.
        BushcraftVideoLinkBlock(
            title = "Video ansehen: Messer-Techniken (Deutsch)",
            url = "https://www.youtube.com/watch?v=0YMZ3cHR58k",
            hint = "(YouTube)",
            note = "Hinweis: Externer Link, öffnet YouTube."
        )
    }
}
