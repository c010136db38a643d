/*
 * Fills the sun/magnifier card inside a Column with three parts in order: a tile that opens the
 * video URL externally, a source line, and four titled steps. One base Modifier drives the sizing.
 * The tile uses a full-width variant with a 56dp minimum height, and the spacers use the bare base
 * for vertical gaps only. The click lambda is remembered per context, so recompositions with the
 * same context reuse it.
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
internal fun ColumnScope.SunSectionContent(context: Context, sunVideoUrl: String) {
    val modifier: Modifier = Modifier
    val fillMaxWidth: Modifier = modifier.fillMaxWidth()
    // The tile spans the column and is never shorter than 56dp, though taller content can stretch
    // it.
    val heightIn: Modifier = fillMaxWidth.heightIn(min = 56.dp)
    // Opens the external video in a viewer app
    val onClick: () -> Unit = remember(context) {
        {
            // Uri.parse runs inside the lambda, so the URL is only parsed when the tile is tapped;
            // Android resolves the VIEW intent to a matching app.
            val intent = Intent("android.intent.action.VIEW", Uri.parse(sunVideoUrl))
            context.startActivity(intent)
        }
    }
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
    // This spacer uses the unsized base Modifier, so it adds 10dp of vertical gap only.
    Spacer(modifier.height(10.dp))
    Text(text = SOURCE_TEXT, color = clubText, fontSize = 12.sp)
    Spacer(modifier.height(8.dp))
    // The steps appear in call order, from checking conditions through to ignition.
    BushcraftStep("Schritt 1: Bedingungen prüfen", STEP_1_TEXT)
    BushcraftStep("Schritt 2: Brennpunkt finden", STEP_2_TEXT)
    BushcraftStep("Schritt 3: Glut aufbauen", STEP_3_TEXT)
    BushcraftStep("Schritt 4: Entzünden", STEP_4_TEXT)
}

/**
 * These constants are file-private, so the matching names in FlintSectionContent.kt refer to
 * separate values.
 */
private const val SOURCE_TEXT: String = "Quelle: YouTube (extern) – Feuer mit Sonnenlicht (Lupe)"
private const val STEP_1_TEXT: String = "Nutze diese Methode nur bei direkter Sonne und trockenem Material. Schaffe einen windgeschützten Platz."
private const val STEP_2_TEXT: String = "Halte die Lupe so, dass auf dem Zunder ein möglichst kleiner, heller Lichtpunkt entsteht."
private const val STEP_3_TEXT: String = "Halte den Fokus ruhig auf derselben Stelle, bis Rauch entsteht und sich ein stabiler Glutkern bildet."
private const val STEP_4_TEXT: String = "Setze die Glut ins Zundernest, gib vorsichtig Luft und lege danach dünnes Brennmaterial nach."
