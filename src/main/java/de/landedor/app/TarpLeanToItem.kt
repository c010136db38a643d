/*
 * Builds the lazy-list entry for the tarp lean-to shelter, using the same layout as the debris hut
 * entry. A section card holds a summary, material bullets, six numbered steps, common mistakes,
 * safety bullets and a closing video link. Only the video address comes from the caller, and every
 * other string is fixed German copy emitted in the order written.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.TarpLeanToItem(tarpLeanToUrl: String) {
    // The "B)" label is hard-coded, so this card shows "B" wherever the caller puts it in the
    // list.
    BushcraftSectionCard("B) Tarp Lean-To / Adirondack") {
        BushcraftBodyText("Kurzbeschreibung: Ein Schrägdach-Shelter mit offener Seite. Sehr gut bei Wind von hinten und sinnvoll, wenn du den Bereich vor dem Shelter frei halten willst.")
        // Headings use the same inline style as in the debris hut item, so keeping the two entries
        // consistent requires editing both files.
        Text("Material", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Tarp")
        BushcraftBullet("4-8 Heringe")
        BushcraftBullet("Abspannleinen")
        BushcraftBullet("2 Bäume oder 2 Stöcke")
        BushcraftBullet("Optional zusätzliche Leine für Vordach")

        Text("Bauanleitung", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftStep(
            title = "Schritt 1: Windseite festlegen",
            text = "Bestimme die Hauptwindrichtung und plane die Rückseite exakt dagegen. Die offene Seite gehört in den Lee-Bereich."
        )
        BushcraftStep(
            title = "Schritt 2: Obere Kante hoch setzen",
            text = "Befestige die obere Tarpkante auf Brust- bis Kopfhöhe an einer Leine oder Querstütze. Achte auf stabile, gleichmäßige Lastverteilung."
        )
        BushcraftStep(
            title = "Schritt 3: Untere Kante ausziehen",
            text = "Ziehe die untere Kante nach vorne/unten und sichere sie mit Heringen. So entsteht das geneigte Dach mit klarer Wasserlaufrichtung."
        )
        BushcraftStep(
            title = "Schritt 4: Seiten sauber spannen",
            text = "Spanne die Seiten so, dass Regen zu den Flanken abläuft und keine Taschen entstehen. Korrigiere jede Falte, die Wasser sammeln könnte."
        )
        // Step 5 is optional only in its wording. It is rendered unconditionally like every other
        // step, and its number is fixed in the title text.
        BushcraftStep(
            title = "Schritt 5: Optional Adirondack-Überhang",
            text = "Forme vorne mit zusätzlicher Leine einen Überhang. Das schützt den Eingangsbereich besser vor Sprühregen."
        )
        BushcraftStep(
            title = "Schritt 6: Schlafplatz setzen",
            text = "Positioniere den Liegeplatz im trockensten Bereich. Isoliere gegen Bodenkälte mit Matte oder trockener Naturauflage."
        )

        Text("Typische Fehler", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Dachneigung zu flach, Wasser läuft schlecht ab")
        BushcraftBullet("Offene Seite zeigt in den Wind")
        BushcraftBullet("Schlafplatz zu nah am Rand, dadurch Spritzwasser")

        Text("Sicherheit / Legal / Leave No Trace", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Kein offenes Feuer bei Trockenheit oder Waldbrandgefahr")
        BushcraftBullet("Abstand zu Vegetation und Ausrüstung einhalten")
        BushcraftBullet("Nur erlaubte Plätze nutzen und rückstandsfrei verlassen")

        // tarpLeanToUrl is forwarded unchanged, while the channel label is a constant string.
        // Pointing the entry at a different video may therefore also require editing the channel
        // here.
        BushcraftVideoLinkBlock(
            title = "Video ansehen: Tarp Lean-To / Adirondack (Deutsch)",
            url = tarpLeanToUrl,
            channel = "Waldpfad Kanal"
        )
    }
}
