/*
 * Removes every listener in the given list when the Compose effect is disposed. An empty list does
 * nothing.
 */
package de.landedor.app

import androidx.compose.runtime.DisposableEffectResult
import com.google.firebase.firestore.ListenerRegistration

class ChatRegistrationsDisposer(
    private val registrations: List<ListenerRegistration>,
) : DisposableEffectResult {
    override fun dispose() {
        registrations.forEach { it.remove() }
    }
}
