/*
 * Renders a German-language guide to foraging edible wild plants inside a parent column: intro
 * text, a materials list, five numbered steps, a safety list and a video link block, in that
 * order. Its layout mirrors the water-purification body, but its last heading is titled only as a
 * safety heading. The single parameter is the video URL, which is forwarded unchanged, and all
 * other text is fixed.
 */
package de.landedor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The ColumnScope receiver requires the caller's content lambda to run in a column scope.
 * WildPlantsSection passes this call as the section card's content.
 */
@Composable
internal fun ColumnScope.WildPlantsBody(
    wildPlantsUrl: String,
) {
    BushcraftBodyText("Kurzbeschreibung: Essbare Wildpflanzen können eine wertvolle Ergänzung sein, bergen aber bei Verwechslung ein hohes Risiko. Sammle nur Arten, die du eindeutig bestimmen kannst.")
    Text("Material & Voraussetzungen", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    BushcraftBullet("Kleines Messer oder Schere")
    BushcraftBullet("Sauberer Sammelbeutel oder Behälter")
    BushcraftBullet("Grundkenntnisse zu sicher bestimmbaren Arten")
    Text("Schritt-für-Schritt", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    BushcraftStep("Schritt 1: Sichere Arten vorab festlegen", "Arbeite mit einer kleinen Liste eindeutig erkennbarer Pflanzen. Konzentriere dich auf Merkmale wie Blattform, Wuchs, Geruch und Standort.")
    BushcraftStep("Schritt 2: Verwechslungsgefahr prüfen", "Kontrolliere jede Pflanze mehrfach und vergleiche alle Merkmale. Wenn ein Merkmal unklar ist, nicht ernten.")
    BushcraftStep("Schritt 3: Sauber sammeln", "Ernte mit sauberen Händen und Werkzeug. Vermeide Pflanzen direkt an Straßenrändern, stark belasteten Flächen oder Hundelaufwegen.")
    BushcraftStep("Schritt 4: Sinnvoll zubereiten", "Bereite geeignete Pflanzenteile bei Bedarf durch Waschen, Zerkleinern und Erhitzen auf, um Verträglichkeit und Hygiene zu verbessern.")
    BushcraftStep("Schritt 5: Kleine Testportion", "Teste neue, sicher bestimmte Nahrung zunächst in kleinen Mengen und beobachte die Verträglichkeit, bevor größere Portionen genutzt werden.")
    Text("Sicherheit", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    BushcraftBullet("Unbekannte Pflanzen nie roh oder in größeren Mengen essen")
    BushcraftBullet("Pilze nur mit fundierter Artenkenntnis sammeln")
    BushcraftBullet("Bei Unsicherheit grundsätzlich weglassen")
    // The title and channel are fixed strings and only the URL comes from the caller, so an empty
    // or malformed URL reaches the link block as it is.
    BushcraftVideoLinkBlock(
        title = "Video ansehen: Essbare Wildpflanzen (Deutsch)",
        url = wildPlantsUrl,
        channel = "Waldkost Duo",
    )
}
