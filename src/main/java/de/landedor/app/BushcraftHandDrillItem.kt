/*
 * Renders the hand-drill friction-fire card in the same way as the ferro rod card. A tile opens
 * the stored video address through the kept Context, followed by a source line and a list of
 * needed materials. Five numbered steps come next, then two bullet groups on typical mistakes and
 * safe extinguishing. All content is fixed text except the address given at construction. Because
 * the section is a member extension on LazyItemScope, a caller needs both a lazy list item block
 * and this instance as receiver.
 */
package de.landedor.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The address is held unchanged and read only in the click handler. A different video needs a new
 * instance, not a mutation.
 */
internal class BushcraftHandDrillItem(
    private val context: Context,
    private val handDrillVideoUrl: String
) {
    /**
     * Callers reach this with with(instance) { BushcraftHandDrillSection() } from inside an item
     * block, since it is both an extension on LazyItemScope and a member of this class.
     */
    @Composable
    fun LazyItemScope.BushcraftHandDrillSection() {
        BushcraftSectionCard("Methode 1: Reibungsfeuer (Handdrill)") {
            MainMenuGlowingTile(
                onClick = {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(handDrillVideoUrl))
                    context.startActivity(intent)
                },
                accentColor = clubOrange,
                cornerRadius = 12.dp,
                enableGlow = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp),
                contentPadding = PaddingValues(horizontal = 14.dp, vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("▶ Anleitung ansehen (YouTube)", color = clubText, fontWeight = FontWeight.SemiBold)
            }

            // No Spacer separates the tile from this source line, so the note sits directly
            // beneath the tile.
            Text(text = "Quelle: YouTube (extern)", color = clubText, fontSize = 12.sp)
            Text(text = "Du brauchst:", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            BushcraftBullet("Trockene Spindel aus weichem, nicht harzigem Holz")
            BushcraftBullet("Feuerbrett aus ähnlichem, trockenem Holz")
            BushcraftBullet("Feines, trockenes Zundernest (z. B. Grasfasern oder Bast)")

            // A 2 dp gap sets the materials list apart from the first step. Together with the gap
            // before the mistakes heading, these are the only two spacers in the card.
            Spacer(modifier = Modifier.height(2.dp))

            BushcraftStep(
                title = "Schritt 1: Materialwahl",
                text = "Suche trockenes Material. Spindel und Brett müssen sauber, trocken und frei von Lack oder Schmutz sein. Je trockener der Zunder, desto schneller nimmt er die Glut auf."
            )
            BushcraftStep(
                title = "Schritt 2: Kerbe schneiden",
                text = "Bohre zuerst eine kleine Mulde ins Feuerbrett. Schneide dann eine V-förmige Kerbe bis zur Mitte der Mulde, damit der feine Abrieb gesammelt wird und sich ein Glutpunkt bilden kann."
            )
            BushcraftStep(
                title = "Schritt 3: Druck & Rotation",
                text = "Rolle die Spindel mit gleichmäßigem Druck zwischen den Handflächen. Starte kontrolliert und steigere dann Tempo und Druck, ohne die Spindel aus der Mulde springen zu lassen."
            )
            BushcraftStep(
                title = "Schritt 4: Glut bilden",
                text = "Wenn dunkler, heißer Holzstaub in der Kerbe liegt und zu rauchen beginnt, noch einige Sekunden konstant weiterdrehen. So verdichtet sich der Staub zu einer tragfähigen Glut."
            )
            BushcraftStep(
                title = "Schritt 5: Glut übertragen",
                text = "Schiebe die Glut vorsichtig in das vorbereitete Zundernest. Forme das Nest locker um die Glut und blase mit ruhigen, zunehmenden Atemstößen, bis eine Flamme entsteht."
            )

            Spacer(modifier = Modifier.height(2.dp))
            // The mistakes and extinguishing groups reuse the 14 sp semibold style of the
            // materials heading. This keeps all three sub-headings in the card looking alike.
            Text(text = "Typische Fehler", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            BushcraftBullet("Zu feuchtes Holz oder zu grober Zunder")
            BushcraftBullet("Zu früh aufhören, bevor die Glut stabil ist")
            BushcraftBullet("Unruhiger Druck, dadurch springt die Spindel aus der Mulde")
            Text(text = "Sicher löschen", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            BushcraftBullet("Glut vollständig mit Wasser oder Erde ersticken, umrühren und erneut kontrollieren.")
        }
    }
}
