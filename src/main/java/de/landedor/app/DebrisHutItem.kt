/*
 * Builds one lazy-list entry for the debris hut shelter. A titled section card's content lambda
 * emits, in source order, a summary, a material list, seven numbered steps, common mistakes,
 * safety notes and a video link. The only input is the video address, which goes unchanged to the
 * closing link block; all other text is fixed German copy. As an extension on LazyItemScope, it
 * can be called only from inside a lazy list's item content.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.DebrisHutItem(debrisHutUrl: String) {
    // The "C)" prefix is part of the title string, not derived from the entry's position, so it
    // must be kept in line with the order in which the caller places items by hand.
    BushcraftSectionCard("C) Debris Hut / Laubhütte") {
        BushcraftBodyText("Kurzbeschreibung: Eine isolierende Notunterkunft aus Naturmaterial. Sehr warm bei korrekter Schichtung, aber arbeitsintensiv und materialhungrig.")
        // Each subheading repeats the clubText colour, 14 sp size and semibold weight inline. A
        // style change must therefore be made on all four headings here and in the tarp item to
        // keep them consistent.
        Text("Material", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Stabiler Firstast (Ridgepole)")
        BushcraftBullet("Viele Rippenäste")
        BushcraftBullet("Sehr viel trockenes Laub, Gras oder Farn als Isolierung")
        BushcraftBullet("Optional Schnur für Fixpunkte")

        Text("Bauanleitung", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        // Step numbers live inside the title strings, so inserting or reordering a step means
        // renumbering every following title manually.
        BushcraftStep(
            title = "Schritt 1: Platz und Ausrichtung",
            text = "Wähle einen trockenen, windgeschützten Standort ohne Gefahrenäste. Plane den Eingang auf der geschützten Seite."
        )
        BushcraftStep(
            title = "Schritt 2: Firstast setzen",
            text = "Lehne den Ridgepole stabil an einen Baum oder eine Stütze. Die Länge sollte ungefähr Körperlänge plus Reserve betragen."
        )
        BushcraftStep(
            title = "Schritt 3: Rippenstruktur bauen",
            text = "Lege beidseitig Rippenäste schräg an, dicht genug, damit späteres Deckmaterial nicht durchfällt."
        )
        BushcraftStep(
            title = "Schritt 4: Trägerschicht ergänzen",
            text = "Verteile kleinere Queräste auf den Rippen, damit die Isolationsschicht gleichmäßig liegen bleibt."
        )
        BushcraftStep(
            title = "Schritt 5: Isolierung dick auftragen",
            text = "Trage trockenes Material in dicker Schicht von unten nach oben auf. Ziel ist eine kompakte Hülle gegen Wind und Niederschlag."
        )
        BushcraftStep(
            title = "Schritt 6: Eingang klein halten",
            text = "Halte die Öffnung bewusst klein, um Wärmeverlust zu minimieren. Optional eine einfache Tür aus Zweigen und Laub anlegen."
        )
        BushcraftStep(
            title = "Schritt 7: Innenbett isolieren",
            text = "Lege innen eine dicke, trockene Unterlage an. Ohne Bodenisolation verlierst du nachts schnell Körperwärme."
        )

        Text("Typische Fehler", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Zu wenig Isolierung, Shelter wird kalt und nass")
        BushcraftBullet("Gerüst zu instabil aufgebaut")
        BushcraftBullet("Eingang zu groß, dadurch dauerhafter Zug")

        Text("Sicherheit / Legal / Leave No Trace", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Keine lebenden Bäume beschädigen")
        BushcraftBullet("In Schutzgebieten gelten oft strikte Verbote")
        BushcraftBullet("Nur lose Materialien nutzen und Fläche beim Abbau aufräumen")

        // debrisHutUrl is forwarded without any check, so whatever string the caller supplies,
        // including an empty one, reaches the link block as given.
        BushcraftVideoLinkBlock(
            title = "Video ansehen: Debris Hut / Laubhütte (Deutsch)",
            url = debrisHutUrl,
            channel = "moosweg - Jonas Beispiel"
        )
    }
}
