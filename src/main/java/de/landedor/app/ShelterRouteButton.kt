/*
 * An outlined button that calls openShelterRoute for the given shelter when tapped.
 */
package de.landedor.app

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

// Startet fuer einen gewaehlten Unterstand die Routenauswahl.
@Composable
internal fun ShelterRouteButton(context: Context, place: ShelterPlace) {
    // The border is one dp wide and uses the club text color at 65 percent opacity.
    val routeBorder = BorderStroke(1.dp, clubText.copy(alpha = 0.65f))
    // The click lambda is remembered per context and place, so recompositions reuse it unless
    // either changes.
    val routeOnClick: () -> Unit = remember(context, place) { { openShelterRoute(context, place) } }
    OutlinedButton(onClick = routeOnClick, colors = pantryOutlinedButtonColors(), border = routeBorder) { Text("Route starten") }
}
