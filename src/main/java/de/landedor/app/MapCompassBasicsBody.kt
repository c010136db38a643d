package de.landedor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Inhalt der Kachel "A) Karte & Kompass – Grundlagen".
 */
@Suppress("FunctionNaming")
internal val MapCompassBasicsBody: @Composable ColumnScope.() -> Unit =
    {
        BushcraftBodyText(
            "Karte und Kompass sind die belastbare Standardkombination für präzise Navigation ohne Mobilfunk. " +
                "Mit wenigen Grundschritten kannst du Routen sicher planen und laufen."
        )

        Text(
            "Material & Voraussetzungen",
            color      = clubText,
            fontSize   = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        BushcraftBullet("Topografische Karte (passender Maßstab)")
        BushcraftBullet("Kompass mit gut ablesbarer Skala")
        BushcraftBullet("Stift/Notizoption für Marschpunkte")

        Text(
            "Schritt-für-Schritt",
            color      = clubText,
            fontSize   = 14.sp,
            fontWeight = FontWeight.SemiBold
        )

        BushcraftStep(
            "Schritt 1: Karte lesen",
            "Prüfe Legende, Maßstab und Höhenlinien. Markiere markante Geländepunkte, die du unterwegs sicher wiedererkennst."
        )
        BushcraftStep(
            "Schritt 2: Karte einnorden",
            "Richte die Karte mit dem Kompass nach Norden aus, damit Kartenbild und Gelände übereinstimmen."
        )
        BushcraftStep(
            "Schritt 3: Standort bestimmen",
            "Suche mindestens zwei klare Merkmale (z. B. Wegekreuzung, Kuppe, Bach) und gleiche sie mit der Karte ab."
        )
        BushcraftStep(
            "Schritt 4: Marschzahl aufnehmen",
            "Lege die Laufrichtung auf der Karte fest und übertrage die Peilung auf den Kompass."
        )
        BushcraftStep(
            "Schritt 5: Richtung laufen und kontrollieren",
            "Laufe auf Zwischenziele und prüfe regelmäßig die Peilung. Korrigiere früh, bevor der Fehler groß wird."
        )

        BushcraftVideoLinkBlock(
            title = "Video ansehen: Karte & Kompass Basics (Deutsch)",
            url   = "https://www.youtube.com/watch?v=hQ5_KMuxwJM",
            hint  = "(YouTube)",
            note  = "Hinweis: Externer Link, öffnet YouTube."
        )
    }
