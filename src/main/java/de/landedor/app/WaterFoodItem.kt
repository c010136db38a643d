/*
 * Builds a fixed German guide to finding water outdoors as one section card. The card holds a
 * description, the needed material, five ordered steps from locating water to pre-filtering it,
 * safety rules and a closing video link. Every string is hard-coded except the video URL, which
 * goes straight to the video block. The calls sit in the card's content lambda and appear in the
 * order they are written.
 */
package de.landedor.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun WaterFoodItem(waterFindUrl: String) {
    // The title carries its own "1)" numbering as text, so this card's place in any sequence is
    // set by the string, not by code.
    BushcraftSectionCard(title = "1) Wasser finden in der Natur (Grundlagen)") {
        BushcraftBodyText("Kurzbeschreibung: Wasser ist in einer Survival-Lage die wichtigste Ressource, weil Dehydrierung sehr schnell Leistung und Urteilsvermögen senkt. Ziel ist, belastbare Wasserstellen zu erkennen, sauber zu sammeln und erst danach aufzubereiten.")

        // Section headings use the same hand-written style as the headings in the lean-to card, so
        // keep the two in step when changing it.
        Text(text = "Material & Voraussetzungen", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Kunststoff- oder Metallbehälter zum Sammeln")
        BushcraftBullet("Sauberes Tuch als grobe Filterhilfe")
        BushcraftBullet("Optional Trinkbecher für portioniertes Abfüllen")

        Text(text = "Schritt-für-Schritt", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        // Each step title holds its number as text; inserting or removing a step means renumbering
        // the following titles by hand.
        BushcraftStep("Schritt 1: Natürliche Wasserpunkte suchen", "Prüfe zuerst Bäche, Quellbereiche, dauerfeuchte Senken und Tierspuren, die wiederholt zu Wasser führen. Fließendes Wasser ist in der Regel besser als stehendes.")
        BushcraftStep("Schritt 2: Niedrigpunkte im Gelände prüfen", "Suche Mulden, Geländekanten und schattige Vertiefungen, in denen sich Feuchtigkeit länger hält. Bei Regenperioden können dort temporäre Sammelstellen entstehen.")
        BushcraftStep("Schritt 3: Morgentau gewinnen", "Ziehe früh morgens ein sauberes Tuch über taufeuchte Gräser und wringe es in deinen Behälter aus. Wiederhole den Vorgang auf mehreren Flächen, bis genug Volumen erreicht ist.")
        BushcraftStep("Schritt 4: Vegetation als Hinweis nutzen", "Dichte, saftig grüne Pflanzenzonen, Binsen oder feuchte Bodensäume deuten häufig auf Wasser in der Nähe hin. Suche dort systematisch hangabwärts weiter.")
        BushcraftStep("Schritt 5: Sammeln und grob vorfiltern", "Fülle Wasser in den Behälter und filtere es direkt durch ein Tuch, um grobe Partikel, Insekten und Schwebstoffe zu reduzieren, bevor die eigentliche Aufbereitung startet.")

        Text(text = "Sicherheit", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Wasser niemals ungefiltert oder ungekocht trinken")
        BushcraftBullet("Stagnierende Tümpel nur mit konsequenter Aufbereitung nutzen")
        BushcraftBullet("Saubere und verschmutzte Behälter strikt trennen")

        // Only the url argument comes from the caller; title and channel stay the same on every
        // call.
        BushcraftVideoLinkBlock(
            title = "Video ansehen: Wasser finden (Deutsch)",
            url = waterFindUrl,
            channel = "Awenasa",
        )
    }
}
