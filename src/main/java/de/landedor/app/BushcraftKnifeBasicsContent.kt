/*
 * Builds the body of the knife-basics section as a fixed, stateless sequence: an intro paragraph,
 * a prerequisites list, five numbered steps, a safety and legal list, and finally an external
 * video link. Every element is emitted into the caller's Column through the ColumnScope receiver,
 * so the on-screen order is exactly the call order. BushcraftKnifeBasicsItem reaches Content by
 * entering this object with with(BushcraftKnifeBasicsContent) inside a section card.
 */
package de.landedor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Holding Content in an object rather than at top level lets callers bring it into scope
 * explicitly with with(...), which keeps it apart from the equally named Content of
 * BushcraftTechniquesContent.
 */
internal object BushcraftKnifeBasicsContent {
    @Composable
    fun ColumnScope.Content() {
        // All texts are German literals written inline, so any change of wording or translation is
        // made directly in these calls.
        BushcraftBodyText("Ein Outdoor-Messer eignet sich für kontrollierte Aufgaben wie Schnitzen, Zunderherstellung, Seilarbeit und Essensvorbereitung. Sichere Anwendung hat immer Vorrang vor Tempo.")

        // Sub-headings use clubText at 14 sp SemiBold; keep the three headings matching so
        // the sections look the same.
        Text("Material & Voraussetzungen", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Feststehendes oder stabiles Klappmesser in gutem Zustand")
        BushcraftBullet("Trockene, rutschfeste Arbeitsfläche")
        BushcraftBullet("Scheide und Tuch für sichere Aufbewahrung/Pflege")

        Text("Schritt-für-Schritt", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        // Each title carries its step number as plain text, so adding, removing or reordering a
        // step means renumbering the following titles by hand.
        BushcraftStep(
            title = "Schritt 1: Einsatz klären",
            text = "Lege vor dem Schnitt fest, was du genau bearbeiten willst. Verwende das Messer nur für geeignete Aufgaben und nicht als Hebel oder Schraubwerkzeug."
        )
        BushcraftStep(
            title = "Schritt 2: Sicheren Stand einnehmen",
            text = "Arbeite mit festem Stand und schneide grundsätzlich vom Körper weg. Halte Hände und Beine aus der möglichen Schnittbahn."
        )
        BushcraftStep(
            title = "Schritt 3: Sicherheitsabstand prüfen",
            text = "Achte auf den sogenannten Blutkreis: In Armlänge plus Klingenlänge darf sich niemand befinden, damit keine unkontrollierten Bewegungen andere treffen."
        )
        BushcraftStep(
            title = "Schritt 4: Messer korrekt weitergeben",
            text = "Reiche ein Messer immer mit dem Griff voraus und in ruhiger Haltung. Der Empfänger bestätigt den sicheren Griff, erst dann löst du los."
        )
        BushcraftStep(
            title = "Schritt 5: Transport & Pflege",
            text = "Nach Nutzung reinigen, trocknen und leicht ölen. Bewahre die Klinge trocken in der Scheide auf und beachte lokal geltende Regeln zum Tragen."
        )

        Text("Sicherheit / Legal / Leave No Trace", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Nur kontrollierte Holz- und Materialarbeiten, keine riskanten Show-Techniken")
        BushcraftBullet("Gesetzeslage zum Führen von Messern lokal prüfen (keine Rechtsberatung)")
        BushcraftBullet("Arbeitsplatz sauber verlassen, Späne und Restmaterial entsorgen")

        // The note tells the user that tapping leaves the app for YouTube, so keep it in step
        // with the url if the link target changes.
        BushcraftVideoLinkBlock(
            title = "Video ansehen: Messer-Grundlagen (Deutsch)",
            url = "https://www.youtube.com/watch?v=4HV_AeAOHQg",
            hint = "(YouTube)",
            note = "Hinweis: Externer Link, öffnet YouTube."
        )
    }
}
