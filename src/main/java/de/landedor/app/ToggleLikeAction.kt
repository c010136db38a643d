package de.landedor.app

import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.CoroutineScope

/**
 * Callback that toggles the own like on this message inside the active collection. Results and
 * errors are reported through likes and statusText.
 */
internal class ToggleLikeAction(private val messageArg0: FunkclubFirebaseMessage, private val activeCollectionArg0: CollectionReference, private val scopeArg0: CoroutineScope, private val likesArg0: MutableState<Map<String, FunkclubLikeState>>, private val ownUidArg0: String, private val statusTextArg0: MutableState<String?>) : (() -> Unit) {
    override fun invoke() {
toggleLike(activeCollectionArg0,scopeArg0,likesArg0,ownUidArg0,statusTextArg0,messageArg0)
    }
}
