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

@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletonsMainActivity {
    @JvmField
    internal val `lambda-1`: @Composable (RowScope.() -> Unit) =
        @Composable
        { Icon(Icons.Filled.Close, contentDescription = "Menü schließen", tint = clubMuted) }

    /**
     * Shares the label "Anmelden" with lambda-9 but adds bold weight, so the two are not
     * interchangeable.
     */
    @JvmField
    internal val `lambda-2`: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "Anmelden", color = clubOrange, fontWeight = FontWeight.Bold) }

    /**
     * The newlines give three stacked lines from one Text, so the order of the three words is the
     * on-screen order.
     */
    @JvmField
    internal val `lambda-3`: @Composable () -> Unit =
        @Composable
        { Text(text = "NEWS\nVERANSTALTUNGEN\nINSTITUTE") }

    @JvmField
    internal val `lambda-4`: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "Notfall-Log") }

    /**
     * Same content as lambda-13 and lambda-21; each is a separate instance, so changing one leaves
     * the others as they are.
     */
    @JvmField
    internal val `lambda-5`: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "Administratorbereich") }

    @JvmField
    internal val `lambda-6`: @Composable () -> Unit =
        @Composable
        {
            // The 8 dp spacing also separates the subtitle from the divider, because
            // clubFormDivider is the last child of this Column.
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
                clubFormDivider()
            }
        }

    @JvmField
    internal val `lambda-7`: @Composable () -> Unit =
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
     * Identical to lambda-14; the two can drift apart if only one is edited.
     */
    @JvmField
    internal val `lambda-8`: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "PIN", color = clubMuted, fontSize = 12.sp) }

    @JvmField
    internal val `lambda-9`: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "Anmelden", color = clubOrange) }

    @JvmField
    internal val `lambda-10`: @Composable () -> Unit =
        @Composable
        {
            Icon(
                Icons.Default.Refresh,
                contentDescription = "Status neu laden",
                tint = clubOrange,
            )
        }

    @JvmField
    internal val `lambda-11`: @Composable () -> Unit =
        @Composable
        {
            // A null contentDescription keeps the icon out of accessibility services, so the
            // screen reader reads only the text beside it. The 8 dp top padding pushes it down
            // next to that text.
            Icon(
                Icons.Default.MailOutline,
                contentDescription = null,
                modifier = Modifier.padding(top = 8.dp),
            )
        }

    @JvmField
    internal val `lambda-12`: @Composable () -> Unit =
        @Composable
        { Text(text = "Verbindung prüfen") }

    @JvmField
    internal val `lambda-13`: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "Administratorbereich") }

    @JvmField
    internal val `lambda-14`: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "PIN", color = clubMuted, fontSize = 12.sp) }

    /**
     * This lambda and lambdas 19, 22 and 23 run in LazyItemScope, so they only work as item
     * content inside a lazy list.
     */
    @JvmField
    internal val `lambda-15`: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            // Lambdas 19 and 23 share these hint-text settings: 8 dp bottom padding, muted color
            // and 14 sp.
            Text(
                text =
                    "Im akuten Notfall Standort, Art des Ereignisses, Anzahl Betroffener und " +
                        "Rückrufnummer nennen.",
                modifier = Modifier.padding(bottom = 8.dp),
                color = clubMuted,
                fontSize = 14.sp,
            )
        }

    @JvmField
    internal val `lambda-16`: @Composable () -> Unit =
        @Composable
        { Icon(Icons.Filled.Call, contentDescription = "Anrufen", tint = clubOrange) }

    @JvmField
    internal val `lambda-17`: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "Abmelden", color = clubOrange, fontSize = 12.sp) }

    @JvmField
    internal val `lambda-18`: @Composable () -> Unit =
        @Composable
        { Text(text = "Geräteverwaltung") }

    @JvmField
    internal val `lambda-19`: @Composable LazyItemScope.() -> Unit =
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
    internal val `lambda-20`: @Composable () -> Unit =
        @Composable
        { Text(text = "Geräteverwaltung") }

    @JvmField
    internal val `lambda-21`: @Composable (RowScope.() -> Unit) =
        @Composable
        { Text(text = "Administratorbereich") }

    @JvmField
    internal val `lambda-22`: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            Text(
                text = "Station und Rufzeichen auswählen, um Meldungen zu erfassen.",
                color = clubMuted,
            )
        }

    @JvmField
    internal val `lambda-23`: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            // The text promises a confirmation dialog before every revocation, so any revoke path
            // added must show that dialog to keep the text true.
            Text(
                text = "Zustimmung und Datenlöschung steuern. Vor dem Widerruf wird immer ein Bestätigungsdialog angezeigt.",
                modifier = Modifier.padding(bottom = 8.dp),
                color = clubMuted,
                fontSize = 14.sp,
            )
        }
}
