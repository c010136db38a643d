/*
 * No-argument callback that runs toggleLike for one message in the given collection. The like map,
 * own uid and status state are captured at construction.
 */
package de.landedor.app

import androidx.compose.runtime.MutableState
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.CoroutineScope

internal class ToggleLikeAction(private val message: FunkclubFirebaseMessage, private val activeCollection: CollectionReference, private val scope: CoroutineScope, private val likes: MutableState<Map<String, FunkclubLikeState>>, private val ownUid: String, private val statusText: MutableState<String?>) : (() -> Unit) {
    override fun invoke() {
toggleLike(activeCollection,scope,likes,ownUid,statusText,message)
    }
}
