/*
 * Builds the body of the flint-and-steel card inside a Column: a tile that opens the video URL in
 * another app, a source line, then four titled steps. Spacing comes from one base Modifier. The
 * tile gets a full-width variant with a 56dp minimum height, while the spacers use the bare base.
 * Children render top to bottom in call order.
 */
package de.landedor.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ColumnScope.FlintSectionContent(context: Context, flintVideoUrl: String) {
    val modifier: Modifier = Modifier
    val fillMaxWidth: Modifier = modifier.fillMaxWidth()
    // Full column width and at least 56dp tall, so the tile can still grow when its content needs
    // more height.
    val heightIn: Modifier = fillMaxWidth.heightIn(min = 56.dp)
    // Opens the external video in a viewer app
    val onClick: () -> Unit = remember(context) {
        {
            // The URL is parsed on each tap, not during composition; the implicit VIEW action lets
            // Android choose any app registered for that URI.
            val intent = Intent("android.intent.action.VIEW", Uri.parse(flintVideoUrl))
            context.startActivity(intent)
        }
    }
    // Receives the sized modifier and the remembered click lambda; the label is centred inside
    // 14dp/12dp padding.
    MainMenuGlowingTile(
        heightIn,
        clubOrange,
        12.dp,
        onClick,
        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "Video ansehen", color = clubText)
    }
    // Built from the bare Modifier, so this spacer only adds 10dp of height and claims no width.
    Spacer(modifier.height(10.dp))
    Text(text = SOURCE_TEXT, color = clubText, fontSize = 12.sp)
    Spacer(modifier.height(8.dp))
    // Step order here is display order, because ColumnScope stacks children in the order they are
    // emitted.
    BushcraftStep("Schritt 1: Zunderbasis anlegen", STEP_1_TEXT)
    BushcraftStep("Schritt 2: Winkel wählen", STEP_2_TEXT)
    BushcraftStep("Schritt 3: Funken auf den Zunder", STEP_3_TEXT)
    BushcraftStep("Schritt 4: Glut zur Flamme", STEP_4_TEXT)
}

/**
 * Private top-level constants are visible only in this file, so SunSectionContent.kt can reuse the
 * same names without clashing.
 */
private const val SOURCE_TEXT: String = "Quelle: YouTube (extern) – Feuerschlagen für Anfänger"
private const val STEP_1_TEXT: String = "Verwende glutfähigen Zunder (z. B. angekohltes Material) und lege ihn griffbereit neben dein vorbereitetes Zundernest."
private const val STEP_2_TEXT: String = "Halte den Feuerstein stabil und setze den Stahl so an, dass die Kante kontrolliert über den Stein geführt wird."
private const val STEP_3_TEXT: String = "Schlage kurz und präzise, bis ein Funke im Zunder hängen bleibt und zu glimmen beginnt."
private const val STEP_4_TEXT: String = "Überführe den glimmenden Zunder in das Nest und blase langsam an, bis eine tragfähige Flamme entsteht."
