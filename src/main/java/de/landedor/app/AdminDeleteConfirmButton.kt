/*
 * Renders the confirm button of a message deletion. A tap passes the admin flag, collection,
 * scope, storage, status holder and message to deleteMessage, then clears pendingDelete.
 */
package de.landedor.app

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.CoroutineScope

internal class AdminDeleteConfirmButton(
    private val isAdmin: Boolean,
    private val activeCollection: CollectionReference?,
    private val scope: CoroutineScope,
    private val storage: FirebaseStorage,
    private val message: FunkclubFirebaseMessage,
    private val statusText: MutableState<String?>,
    private val pendingDelete: MutableState<FunkclubFirebaseMessage?>
) {
    @Composable
    operator fun invoke() {
        // The lambda is rebuilt only when one of the five keys changes. statusText and
        // pendingDelete are not keys, so the instances captured when it was built stay in use.
        // pendingDelete is cleared right after deleteMessage returns.
        Button(onClick = remember(isAdmin, activeCollection, scope, storage, message) { { deleteMessage(isAdmin, activeCollection, scope, storage, statusText, message); pendingDelete.value = null } }) { Text("Löschen") }
    }
}
