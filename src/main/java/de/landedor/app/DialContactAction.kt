/*
 * Opens the phone dialer prefilled with a contact's number, spaces removed; ACTION_DIAL only
 * prefills, so the user still places the call.
 */
package de.landedor.app

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class DialContactAction(
    private val context: Context,
    private val contact: BlackoutEmergencyContact,
) : Function0<Unit> {
    override fun invoke() {
        context.startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", contact.phone.replace(" ", ""), null),
            ),
        )
    }
}
