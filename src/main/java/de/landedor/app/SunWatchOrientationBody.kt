/*
 * Provides the German body of card C, rough orientation from the sun and an analog watch, as a
 * ColumnScope lambda that SunWatchOrientationItem hands to BushcraftSectionCard. It emits, in
 * order, an intro stressing that the method is only a backup, then a materials heading with two
 * bullets and four numbered steps. After these come a "Sicherheit" heading with two cautionary
 * bullets and a video link block. It holds no state, takes no parameters, and all text is literal.
 */
package de.landedor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Unlike the two map-and-compass bodies, this one adds a third heading for safety notes after the
 * steps, styled with the same inline clubText, 14 sp and SemiBold values. Step 2 gives the Central
 * European rule of halving the angle between hour hand and 12 o'clock and mentions time
 * corrections. Step 4 lists daylight saving time among the error sources, so edits to either step
 * should keep the two consistent.
 */
@Suppress("FunctionNaming")
internal val SunWatchOrientationBody: @Composable ColumnScope.() -> Unit =
    {
        BushcraftBodyText(
            "Sonne und analoge Uhr liefern eine grobe Richtungsabschätzung. " +
                "Diese Methode ist nützlich als Backup, ersetzt aber keine präzise Navigation."
        )

        Text(
            "Material & Voraussetzungen",
            color      = clubText,
            fontSize   = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        BushcraftBullet("Analoge Uhr (oder Uhrdarstellung)")
        BushcraftBullet("Sicht auf die Sonne")

        Text(
            "Schritt-für-Schritt",
            color      = clubText,
            fontSize   = 14.sp,
            fontWeight = FontWeight.SemiBold
        )

        BushcraftStep(
            "Schritt 1: Uhr zur Sonne ausrichten",
            "Halte die Uhr waagerecht und richte den Stundenzeiger grob zur Sonne."
        )
        BushcraftStep(
            "Schritt 2: Südachse bestimmen",
            "In Mitteleuropa liegt Süden ungefähr auf der Halbierenden zwischen Stundenzeiger und 12-Uhr-Markierung (Zeitkorrekturen beachten)."
        )
        BushcraftStep(
            "Schritt 3: Grobe Route festlegen",
            "Nutze die Richtung nur für eine grobe Linienführung und bestätige regelmäßig mit Geländezeichen."
        )
        BushcraftStep(
            "Schritt 4: Grenzen aktiv einplanen",
            "Berücksichtige Fehlerquellen wie Sommerzeit, Geländeabschattung und ungenaue Sonnenstellung."
        )

        Text(
            "Sicherheit",
            color      = clubText,
            fontSize   = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        BushcraftBullet("Nur als Näherung verwenden, nicht als alleinige Methode im schwierigen Gelände")
        BushcraftBullet("Bei Unsicherheit auf sichere Referenzpunkte zurückgehen")

        BushcraftVideoLinkBlock(
            title = "Video ansehen: Sonne & Uhr Methode (Deutsch)",
            url   = "https://www.youtube.com/watch?v=0Gn63LUyX9s",
            hint  = "(YouTube)",
            note  = "Hinweis: Externer Link, öffnet YouTube."
        )
    }
