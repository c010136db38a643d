/*
 * Renders the fish-and-traps section of the bushcraft guide as one card. The class holds a video
 * URL given at construction. Its composable invoke fills a BushcraftSectionCard, in order, with a
 * short intro, a materials list, numbered steps for fishing and then for traps, safety bullets and
 * a closing video link. All text is fixed German wording, so only the URL differs between
 * instances. Callers build the class once and then call the instance like a function from a lazy
 * list item.
 */
package de.landedor.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The URL is kept only to be handed to the video link block at the end of the card; nothing else
 * in the class reads it.
 */
internal class BushcraftFishItem(
    private val fishTrapsUrl: String
) {
    /**
     * As an operator invoke, an instance is called like a function, for example
     * fishItem(itemScope), and emits the whole card in one composition call.
     */
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // Content order here is the on-screen order. The four sub-headings repeat the same
        // clubText, 14 sp, SemiBold style, so a style change has to be made in each of them. Step
        // titles carry hard-coded numbers that run on across both sub-sections (fish 1–4, traps
        // 5–7), and the section title hard-codes its own position as 4. Adding or reordering steps
        // or sections therefore means renumbering these literals by hand. The video link reads the
        // URL through the class's qualified this, so the constructor value is the one used.
        BushcraftSectionCard(
            title = "4) Nahrung beschaffen: Fische & Fallen (Basistechniken)",
            content = {
                BushcraftBodyText(
                    text = "Kurzbeschreibung: Tierische Nahrung kann energiereich sein, erfordert aber besondere Verantwortung, rechtliche Prüfung und sauberes Arbeiten. Dieser Abschnitt behandelt nur legale Grundprinzipien ohne komplexe Fangkonstruktionen."
                )
                Text(
                    text = "Material & Voraussetzungen",
                    color = clubText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                BushcraftBullet(
                    text = "Schnur oder Leine, ggf. Draht"
                )
                BushcraftBullet(
                    text = "Einfacher Haken oder improvisierte Hakenlösung"
                )
                BushcraftBullet(
                    text = "Messer und solides Holzmaterial"
                )
                BushcraftBullet(
                    text = "Kenntnis der lokalen Rechtslage und Schonzeiten"
                )
                Text(
                    text = "Schritt-für-Schritt: Fische",
                    color = clubText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                BushcraftStep(
                    title = "Schritt 1: Gewässer lesen",
                    text = "Suche strömungsberuhigte Bereiche, tiefe Pools, Einläufe oder Kanten mit Deckung. Dort halten sich Fische häufiger auf."
                )
                BushcraftStep(
                    title = "Schritt 2: Einfache Angel vorbereiten",
                    text = "Nutze Leine, Haken und passenden Köder. Halte die Montage robust und so simpel, dass sie schnell kontrolliert werden kann."
                )
                BushcraftStep(
                    title = "Schritt 3: Positionierung und Geduld",
                    text = "Platziere den Köder ruhig und unauffällig. Wechsle bei ausbleibender Aktivität kontrolliert den Punkt statt hektisch zu bewegen."
                )
                BushcraftStep(
                    title = "Schritt 4: Fang sicher handhaben",
                    text = "Löse den Fisch zügig und möglichst stressarm. Verarbeite ihn zeitnah hygienisch und kühle oder erhitze ihn ausreichend."
                )
                Text(
                    text = "Schritt-für-Schritt: Fallen (Grundprinzip)",
                    color = clubText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                BushcraftStep(
                    title = "Schritt 5: Leichte Schlingen nur legal",
                    text = "Wenn gesetzlich erlaubt, nutze nur einfache, kontrollierbare Basiskonzepte und vermeide alle verbotenen oder tierquälerischen Konstruktionen."
                )
                BushcraftStep(
                    title = "Schritt 6: Köder und Platzierung",
                    text = "Setze Köder nur an nachvollziehbaren Wechseln und markiere Stellen eindeutig, damit Kontrollen regelmäßig und lückenlos erfolgen."
                )
                BushcraftStep(
                    title = "Schritt 7: Beobachten und Verantwortung",
                    text = "Kontrolliere häufig, reduziere Leid und entferne jede Konstruktion vollständig nach der Nutzung."
                )
                Text(
                    text = "Sicherheit",
                    color = clubText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                BushcraftBullet(
                    text = "Nur dort anwenden, wo es gesetzlich erlaubt ist"
                )
                BushcraftBullet(
                    text = "Kein Tiermissbrauch, Wildtiere respektieren"
                )
                BushcraftBullet(
                    text = "Verletzungsrisiken durch Werkzeuge und Haken minimieren"
                )
                BushcraftVideoLinkBlock(
                    title = "Video ansehen: Angeln-Grundlagen (Deutsch)",
                    url = this@BushcraftFishItem.fishTrapsUrl,
                    channel = "Beispiel-Kanal"
                )
            }
        )
    }
}
