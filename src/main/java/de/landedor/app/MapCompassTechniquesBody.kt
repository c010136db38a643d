/*
 * Holds the German body of card B, the core map-and-compass techniques, as a ColumnScope lambda
 * that MapCompassTechniquesItem passes to BushcraftSectionCard. It runs top to bottom with no
 * state or inputs. It shows an intro text, then a bold "Material & Voraussetzungen" heading with
 * two bullets, then a "Schritt-für-Schritt" heading with five numbered steps, and ends with a
 * video link block. Every string is a literal, so wording changes for this card are made only
 * here.
 */
package de.landedor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The suppression keeps the function-naming rule quiet for this PascalCase composable value.
 * Because the receiver is ColumnScope, the lambda can only be invoked with a Column-style scope.
 * The composables it emits appear in call order, so reordering the calls reorders the card. Both
 * section headings repeat the same clubText color, 14 sp size and SemiBold weight inline. Changing
 * the heading look therefore means editing each Text call here and in the sibling bodies.
 */
@Suppress("FunctionNaming")
internal val MapCompassTechniquesBody: @Composable ColumnScope.() -> Unit =
    {
        BushcraftBodyText(
            "Drei Kerntechniken reichen oft aus, um auch in unbekanntem Gelände strukturiert zu navigieren: " +
                "Peilen, Leitlinien nutzen und Sicherheitsrücksprung."
        )

        Text(
            "Material & Voraussetzungen",
            color      = clubText,
            fontSize   = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        BushcraftBullet("Karte, Kompass, einfache Notizpunkte")
        BushcraftBullet("Sichtbare Geländeobjekte als Zwischenziele")

        Text(
            "Schritt-für-Schritt",
            color      = clubText,
            fontSize   = 14.sp,
            fontWeight = FontWeight.SemiBold
        )

        BushcraftStep(
            "Schritt 1: Peilen & Marschzahl laufen",
            "Nimm eine klare Richtung auf und laufe konsequent mit wiederholter Kompasskontrolle, statt nach Gefühl abzudriften."
        )
        BushcraftStep(
            "Schritt 2: Handrails nutzen",
            "Verwende Leitlinien wie Wege, Gräben oder Bachläufe als orientierende Korridore, um Seitenabweichungen zu reduzieren."
        )
        BushcraftStep(
            "Schritt 3: Auffanglinien planen",
            "Setze vorab eine klare Linie hinter deinem Ziel (z. B. Forststraße), damit du erkennst, wenn du zu weit gelaufen bist."
        )
        BushcraftStep(
            "Schritt 4: Regelmäßiger Sicherheitscheck",
            "Stoppe in festen Intervallen, vergleiche Karte, Kompass und Gelände und bestätige Position sowie Richtung neu."
        )
        BushcraftStep(
            "Schritt 5: Rücksprung auf sichere Position",
            "Bei Unsicherheit sofort zur letzten bestätigten Position zurück und neu ansetzen, statt planlos weiterzulaufen."
        )

        BushcraftVideoLinkBlock(
            title = "Video ansehen: 3 Techniken Orientierung (Deutsch)",
            url   = "https://www.youtube.com/watch?v=LmLyWu4LHsE",
            hint  = "(YouTube)",
            note  = "Hinweis: Externer Link, öffnet YouTube."
        )
    }
