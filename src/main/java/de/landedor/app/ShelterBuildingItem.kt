/*
 * Builds a fixed German guide for a lean-to roof made of natural material as one section card. The
 * card holds a short description, a material list, six numbered build steps, common mistakes,
 * safety and leave-no-trace rules, and a video link at the end. Every string is hard-coded; the
 * only input is the video URL, which is passed through unchanged. The calls run in source order
 * inside the card's content lambda, so the order written here is the order the reader sees.
 */
package de.landedor.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * leanToNatureUrl is not checked here; whatever string the caller passes reaches the video block
 * as its url.
 */
@Composable
fun ShelterBuildingItem(leanToNatureUrl: String) {
    BushcraftSectionCard(
        title = "D) Lean-To aus Naturmaterial",
    ) {
        BushcraftBodyText("Kurzbeschreibung: Ein einfaches Schrägdach ohne Tarp. Schnell umsetzbar, benötigt aber viel Deckmaterial für brauchbaren Regen- und Windschutz.")
        // Every section heading in this card repeats the same colour, 14 sp size and semibold
        // weight, so a style change has to be made on each heading.
        Text(text = "Material", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Ridgepole")
        BushcraftBullet("Stützpfosten oder fester Anlehnpunkt")
        BushcraftBullet("Viele Dachäste")
        BushcraftBullet("Deckmaterial wie Zweige, Laub, Nadeln")
        BushcraftBullet("Optional Schnur zur Stabilisierung")

        Text(text = "Bauanleitung", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        // The step number is part of each title string, so moving a step call also means editing
        // its number, or the steps will read out of order.
        BushcraftStep("Schritt 1: Windseite planen", "Richte die geschlossene Rückseite zum Wind aus und nutze natürliche Geländekanten als zusätzlichen Schutz.")
        BushcraftStep("Schritt 2: Ridgepole stabil setzen", "Fixiere die Firststange in Hüft- bis Brusthöhe an Baum oder Stützen. Die Konstruktion muss dein Dachgewicht sicher tragen.")
        BushcraftStep("Schritt 3: Dachlatten anlegen", "Lehne viele Äste dicht schräg an die Firststange, damit eine gleichmäßige Tragstruktur ohne große Lücken entsteht.")
        BushcraftStep("Schritt 4: Deckmaterial schichten", "Arbeite von unten nach oben wie bei Dachziegeln. So läuft Wasser über die Schichten ab statt unter sie zu gelangen.")
        BushcraftStep("Schritt 5: Seiten schließen", "Verdichte Seitenbereiche gegen Querwind und Spritzwasser, besonders auf der Wetterseite.")
        BushcraftStep("Schritt 6: Boden isolieren", "Baue im Inneren eine trockene Unterlage. Ohne Bodenisolation wird selbst ein dichtes Dach nachts schnell unkomfortabel.")

        Text(text = "Typische Fehler", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Deckmaterial falsch geschichtet, Wasser läuft in den Shelter")
        BushcraftBullet("Zu wenig Schichtdicke, Wind drückt durch")
        BushcraftBullet("Bodenisolation ausgelassen")

        Text(text = "Sicherheit / Legal / Leave No Trace", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        BushcraftBullet("Nur dort bauen, wo es erlaubt ist")
        BushcraftBullet("Abstand zu Gefahrenbäumen und instabilem Untergrund halten")
        BushcraftBullet("Beim Verlassen alle Materialien verteilen und Spuren minimieren")

        // The video link comes last, after the safety notes; its title and channel are fixed and
        // only url varies.
        BushcraftVideoLinkBlock(
            title = "Video ansehen: Lean-To aus Naturmaterial (Deutsch)",
            url = leanToNatureUrl,
            channel = "BDVENTURE",
        )
    }
}
