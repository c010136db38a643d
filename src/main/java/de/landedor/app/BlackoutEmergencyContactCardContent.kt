/*
 * Draws one emergency contact as a card body: the name in orange, the phone number below it, then
 * a row with a call button and a delete button. Each button's click handler is a remembered action
 * object that gets the context, preferences and the shared contacts list state it needs. Deleting
 * updates that shared list, which makes the surrounding list recompose without this card.
 */
package de.landedor.app

import android.content.Context
import android.content.SharedPreferences

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The contacts state is shared with the rest of the screen, so a delete here changes what every
 * reader of that list sees.
 */
internal class BlackoutEmergencyContactCardContent(
    private val contact: BlackoutEmergencyContact,
    private val context: Context,
    private val preferences: SharedPreferences,
    private val contacts: MutableState<List<BlackoutEmergencyContact>>
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(contact.name, color = clubOrange, fontWeight = FontWeight.SemiBold)
                Text(contact.phone, color = clubText)
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Remembered with context and contact as keys, so recomposition reuses the
                    // same DialContactAction until either key changes.
                    Button(onClick = remember(context, contact) { DialContactAction(context, contact) }, colors = ButtonDefaults.buttonColors(containerColor = clubOrange, contentColor = clubBackground), modifier = Modifier.weight(1f)) { Text("Anrufen") }
                    // The action holds the contacts state object and reads its value only when
                    // clicked, so it always filters the list as it is at that moment. Both buttons
                    // have weight 1f, so they split the row width equally.
                    OutlinedButton(onClick = remember(contact, preferences) { DeleteBlackoutEmergencyContactAction(contacts, contact, preferences) }, border = BorderStroke(1.dp, clubOrange), modifier = Modifier.weight(1f)) { Text("Loeschen") }
                }
            }
    }
}
