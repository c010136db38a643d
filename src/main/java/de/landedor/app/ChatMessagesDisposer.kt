/*
 * Removes the chat messages listener when its Compose effect is disposed. The Ref is read only at
 * dispose time, and an empty Ref is skipped.
 */
package de.landedor.app

import androidx.compose.runtime.DisposableEffectResult
import com.google.firebase.firestore.ListenerRegistration
import kotlin.jvm.internal.Ref

class ChatMessagesDisposer(
    private val registration: Ref.ObjectRef<ListenerRegistration?>,
) : DisposableEffectResult {
    override fun dispose() {
        registration.element?.remove()
    }
}
