/*
 * Draws one emergency contact from the list as a card with an orange border on the club surface
 * colour. BlackoutEmergencyContactCardContent builds the card body from the contact, the context,
 * the preferences and the shared contacts state.
 */
package de.landedor.app

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.BlackoutEmergencyContactItem(
    items: List<BlackoutEmergencyContact>,
    context: Context,
    prefs: SharedPreferences,
    contacts: MutableState<List<BlackoutEmergencyContact>>,
    index: Int
) {
    // An index outside the list throws here, so no card is drawn for it.
    val contact = items[index]
    Card(
        colors = CardDefaults.cardColors(containerColor = clubSurface),
        border = BorderStroke(1.dp, clubOrange.copy(alpha = 0.85f))
    ) {
        BlackoutEmergencyContactCardContent(contact, context, prefs, contacts).invoke(this)
    }
}
