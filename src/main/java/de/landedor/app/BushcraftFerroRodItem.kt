/*
 * Renders one lazy-list card with a fire-lighting guide that uses a ferro rod. A tile at the top
 * opens the stored video address in an outside app. Below it come a source note, a list of what is
 * needed and four ordered steps. The class keeps only the Context used to start that app and the
 * address, both fixed at construction. The section is a member extension on LazyItemScope, so it
 * can only be called inside a lazy list item while an instance is in scope.
 */
package de.landedor.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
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
 * Nothing here reassigns either value, so every tap opens the same address through the same
 * Context.
 */
internal class BushcraftFerroRodItem(
    private val context: Context,
    private val ferroVideoUrl: String
) {
    /**
     * The LazyItemScope receiver limits callers to a lazy list's item block. As a member
     * extension, it also needs this object as dispatch receiver, for example with(ferroItem) {
     * BushcraftFerroRodSection() } inside item { }.
     */
    @Composable
    fun LazyItemScope.BushcraftFerroRodSection() {
        BushcraftSectionCard("Methode 2: Feuerstahl (Ferro Rod)") {
            MainMenuGlowingTile(
                onClick = {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ferroVideoUrl))
                    context.startActivity(intent)
                },
                accentColor = clubOrange,
                cornerRadius = 12.dp,
                enableGlow = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp),
                contentPadding = PaddingValues(horizontal = 14.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "▶ Anleitung ansehen (YouTube)", color = clubText, fontWeight = FontWeight.SemiBold)
            }
            Spacer(modifier = Modifier.height(10.dp))
            Text(text = "Quelle: YouTube (extern) – Feuerstahl richtig benutzen", color = clubText, fontSize = 12.sp)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = "Du brauchst:", color = clubText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            BushcraftBullet("Ferro Rod (Feuerstahl)")
            BushcraftBullet("Scharfkantigen Schaber oder Messerrücken")
            BushcraftBullet("Sehr feinen, trockenen Zunder und kleine Anzündhölzer")

            // The steps are separate calls in reading order, so renumbering or reordering them
            // means editing each title string by hand.
            BushcraftStep(
                title = "Schritt 1: Zunder vorbereiten",
                text = "Lege den Zunder als kompaktes Nest an und baue kleine Sticks im Tipi- oder Lean-to-Muster darum, damit die erste Flamme sofort Nahrung hat."
            )
            BushcraftStep(
                title = "Schritt 2: Position fixieren",
                text = "Setze den Ferro Rod mit der Spitze dicht an den Zunder. So treffen die Funken gezielt dort auf, wo sie gebraucht werden."
            )
            BushcraftStep(
                title = "Schritt 3: Funken schlagen",
                text = "Ziehe den Schaber kräftig am Rod entlang, während der Rod möglichst ruhig bleibt. Mehrere schnelle Züge erzeugen einen dichten Funkenregen."
            )
            BushcraftStep(
                title = "Schritt 4: Flamme aufbauen",
                text = "Sobald der Zunder glimmt oder brennt, vorsichtig Luft geben und schrittweise dünnes, dann stärkeres Brennmaterial nachlegen."
            )
        }
    }
}
