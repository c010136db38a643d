/*
 * Renders a German-language guide to treating raw water as a fixed sequence of composables inside
 * a parent column: an intro text, a materials list, five numbered steps, a safety list and a video
 * link block. The only input is the video URL, which is passed through untouched. Every other
 * string is hard-coded here, so wording changes are made in this function.
 */
package de.landedor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * This is an extension on ColumnScope, so it can only be called from a Column's content lambda.
 * Its children stack vertically in call order, which is why each heading must stay directly above
 * the items it introduces.
 */
@Composable
internal fun ColumnScope.WaterPurifyBody(
    waterPurifyUrl: String,
) {
    BushcraftBodyText("Kurzbeschreibung: Rohwasser kann Keime, Parasiten oder chemische Belastungen enthalten. Sicheres Trinkwasser entsteht erst durch sauberes Vorfiltern, ausreichende Hitze und hygienisches Umfüllen.")
    // The three section headings repeat the same colour, size and weight inline, so changing the
    // heading style means editing all three calls.
    Text("Material & Voraussetzungen", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    BushcraftBullet("Topf oder hitzefester Behälter")
    BushcraftBullet("Feuerstelle, Kocher oder notfalls heiße Steine")
    BushcraftBullet("Tuch oder improvisierter Vorfilter")
    BushcraftBullet("Optional Outdoor-Wasserfilter oder Entkeimungstabletten")
    Text("Schritt-für-Schritt", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    BushcraftStep("Schritt 1: Grob vorfiltern", "Gieße das gesammelte Wasser zuerst durch ein sauberes Tuch in ein Sammelgefäß, damit Sedimente und grobe Schmutzpartikel entfernt werden.")
    BushcraftStep("Schritt 2: Sicher aufkochen", "Bringe das Wasser deutlich zum Kochen und halte den Kochzustand je nach Bedingungen mindestens 1 bis 3 Minuten. So reduzierst du die meisten biologischen Risiken zuverlässig.")
    BushcraftStep("Schritt 3: Nachfiltern", "Wenn das Wasser stark belastet wirkt, filtere erneut durch feines Material. Mehrere Durchgänge verbessern die Klarheit, ersetzen aber das Erhitzen nicht.")
    BushcraftStep("Schritt 4: Desinfektion ergänzen", "Falls vorhanden, nutze ergänzend UV-Licht oder geeignete Entkeimungsmittel gemäß Anleitung. Lasse Wasser danach abkühlen und setze saubere Deckel oder Verschlüsse auf.")
    BushcraftStep("Schritt 5: Hygienisch lagern", "Fülle aufbereitetes Wasser nur in saubere Gefäße und berühre Innenflächen nicht mit schmutzigen Händen oder Werkzeugen.")
    Text("Fehler & Sicherheit", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    BushcraftBullet("Nicht vollständig kochendes Wasser kann weiter Keime enthalten")
    BushcraftBullet("Filtermedien regelmäßig reinigen oder ersetzen")
    BushcraftBullet("Sauberes Wasser nicht durch schmutzige Behälter nachkontaminieren")
    BushcraftVideoLinkBlock(
        title = "Video ansehen: Wasser aufbereiten (Deutsch)",
        url = waterPurifyUrl,
        channel = "LabNotesKanal",
    )
}
