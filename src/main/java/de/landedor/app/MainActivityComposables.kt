/*
 * Holds fixed German UI fragments (icons, labels, a header and hint texts) as composable lambdas
 * in fields of one object, created once and passed straight into slot parameters. A field's
 * function type decides where it fits: RowScope receivers match row-based slots such as Material 3
 * button content, LazyItemScope receivers only run as lazy list items, and plain lambdas fit
 * anywhere. Nothing here keeps state; colours come from clubOrange and clubMuted.
 */
package de.landedor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object MainActivityComposables {
    @JvmField
    internal val closeMenuIcon: @Composable (RowScope.() -> Unit) =
        @Composable
        { Icon(Icons.Filled.Close, contentDescription = "Menü schließen", tint = clubMuted) }

    /**
     * Shares the label "Anmelden" with signInLabel but adds bold weight, so the two are not
     * interchangeable.
     */
    @JvmField
    internal val boldSignInLabel: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "Anmelden", color = clubOrange, fontWeight = FontWeight.Bold) }

    /**
     * The \n breaks put NEWS, VERANSTALTUNGEN and INSTITUTE on three lines of one Text; colour and
     * size come from the surrounding style.
     */
    @JvmField
    internal val newsEventsInstitutesLabel: @Composable () -> Unit =
        @Composable
        { Text(text = "NEWS\nVERANSTALTUNGEN\nINSTITUTE") }

    /**
     * Like adminAreaLabel below, this label sets no colour, so it takes the content colour of the
     * row slot it is placed in.
     */
    @JvmField
    internal val emergencyLogLabel: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "Notfall-Log") }

    @JvmField
    internal val adminAreaLabel: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "Administratorbereich") }

    @JvmField
    internal val adminLoginHeader: @Composable () -> Unit =
        @Composable
        {
            // Arrangement.spacedBy(8.dp) puts 8 dp between the title, the explanation and the
            // divider, with none before the first child or after the last.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = "Admin-Anmeldung",
                    color = clubOrange,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text =
                        "Bestehende Zugangsdaten verwenden oder E-Mail und Passwort neu " +
                            "eingeben.",
                    color = clubMuted,
                )
                // Called last so the divider closes off the header beneath the explanatory text.
                clubFormDivider()
            }
        }

    @JvmField
    internal val legalHeading: @Composable () -> Unit =
        @Composable
        {
            Text(
                text = "RECHTLICHES",
                color = clubMuted,
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp,
            )
        }

    /**
     * Uses the same 12 sp muted look as legalHeading, without the bold weight.
     */
    @JvmField
    internal val pinLabel: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "PIN", color = clubMuted, fontSize = 12.sp) }

    @JvmField
    internal val signInLabel: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "Anmelden", color = clubOrange) }

    /**
     * Shares the Refresh icon and orange tint with NewsRefreshButton.icon; only the spoken
     * description differs, so screen readers can tell a status reload from a news refresh.
     */
    @JvmField
    internal val refreshStatusIcon: @Composable () -> Unit =
        @Composable
        {
            Icon(
                Icons.Default.Refresh,
                contentDescription = "Status neu laden",
                tint = clubOrange,
            )
        }

    @JvmField
    internal val mailIcon: @Composable () -> Unit =
        @Composable
        {
            // contentDescription = null marks the icon as decorative, so accessibility services
            // skip it; with no tint it takes the surrounding content colour, and the 8 dp top
            // padding shifts it down.
            Icon(
                Icons.Default.MailOutline,
                contentDescription = null,
                modifier = Modifier.padding(top = 8.dp),
            )
        }

    @JvmField
    internal val checkConnectionLabel: @Composable () -> Unit =
        @Composable
        { Text(text = "Verbindung prüfen") }

    /**
     * This hint and deviceManagementHint, stationSelectHint and consentHint run in LazyItemScope,
     * so they only work as item content inside a lazy list.
     */
    @JvmField
    internal val emergencyCallHint: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            // deviceManagementHint and consentHint share these hint-text settings: 8 dp bottom
            // padding, muted color and 14 sp.
            Text(
                text =
                    "Im akuten Notfall Standort, Art des Ereignisses, Anzahl Betroffener und " +
                        "Rückrufnummer nennen.",
                modifier = Modifier.padding(bottom = 8.dp),
                color = clubMuted,
                fontSize = 14.sp,
            )
        }

    /**
     * Unlike mailIcon, this icon carries a description, so screen readers announce the call
     * action.
     */
    @JvmField
    internal val callIcon: @Composable () -> Unit =
        @Composable
        { Icon(Icons.Filled.Call, contentDescription = "Anrufen", tint = clubOrange) }

    /**
     * At 12 sp it is smaller than signInLabel, which keeps the default text size.
     */
    @JvmField
    internal val signOutLabel: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "Abmelden", color = clubOrange, fontSize = 12.sp) }

    @JvmField
    internal val deviceManagementLabel: @Composable () -> Unit =
        @Composable
        { Text(text = "Geräteverwaltung") }

    @JvmField
    internal val deviceManagementHint: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            Text(
                text =
                    "Protokolle einzelner Geräte anzeigen, öffentliche Geräteinformationen " +
                        "bearbeiten und Zustimmungen widerrufen.",
                modifier = Modifier.padding(bottom = 8.dp),
                color = clubMuted,
                fontSize = 14.sp,
            )
        }

    @JvmField
    internal val stationSelectHint: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            // Unlike the other LazyItemScope hints, it has no bottom padding and keeps the default
            // font size, so it sits tighter against the next item.
            Text(
                text = "Station und Rufzeichen auswählen, um Meldungen zu erfassen.",
                color = clubMuted,
            )
        }

    @JvmField
    internal val consentHint: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            Text(
                text = "Zustimmung und Datenlöschung steuern. Vor dem Widerruf wird immer ein Bestätigungsdialog angezeigt.",
                modifier = Modifier.padding(bottom = 8.dp),
                color = clubMuted,
                fontSize = 14.sp,
            )
        }
}
