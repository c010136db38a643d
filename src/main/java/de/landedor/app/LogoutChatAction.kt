/*
 * Packages everything logoutChat needs into a no-argument callback, so a click handler can start
 * logout with the values captured when this object was built.
 */
package de.landedor.app

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope

internal class LogoutChatAction(private val scope: CoroutineScope, private val context: Context, private val isAdmin: Boolean, private val auth: FirebaseAuth, private val prefs: SharedPreferences, private val onBack: (() -> Unit), private val onAccessRemoved: (() -> Unit), private val db: FirebaseFirestore, private val memberToken: String) : (() -> Unit) {
    override fun invoke() {
// Arguments are passed positionally in logoutChat's parameter order.
logoutChat(scope,context,isAdmin,auth,prefs,onBack,onAccessRemoved,db,memberToken)
    }
}
