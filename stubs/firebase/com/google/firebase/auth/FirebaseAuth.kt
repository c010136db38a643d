// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), a hosted service that
// can't be had here: one in-process account list. Accounts exist only when a run or test creates
// them with createUserWithEmailAndPassword; a wrong password fails as the real service does.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    private class Account(val uid: String, var password: String)

    private val accounts = HashMap<String, Account>()

    @get:Synchronized
    var currentUser: FirebaseUser? = null
        private set

    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val key = email.trim().lowercase()
        if (key in accounts) {
            return Tasks.forException(FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."))
        }
        val account = Account(newUid(), password)
        accounts[key] = account
        return signedIn(FirebaseUser(this, account.uid, key))
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val key = email.trim().lowercase()
        val account = accounts[key]
            ?: return Tasks.forException(FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))
        if (account.password != password) {
            return Tasks.forException(FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid."))
        }
        return signedIn(FirebaseUser(this, account.uid, key))
    }

    @Synchronized
    fun signInAnonymously(): Task<AuthResult> = signedIn(FirebaseUser(this, newUid(), null))

    @Synchronized
    fun signOut() {
        currentUser = null
    }

    @Synchronized
    internal fun updatePassword(user: FirebaseUser, password: String): Task<Void> {
        val account = user.email?.let { accounts[it] }
        if (account == null || account.uid != user.uid || currentUser?.uid != user.uid) {
            return Tasks.forException(FirebaseAuthException("ERROR_REQUIRES_RECENT_LOGIN", "This operation requires a signed-in user."))
        }
        account.password = password
        return Tasks.forResult(null)
    }

    private fun signedIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        return Tasks.forResult(object : AuthResult {
            override val user: FirebaseUser = user
        })
    }

    private fun newUid() = UUID.randomUUID().toString().replace("-", "").take(28)

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser internal constructor(private val auth: FirebaseAuth, val uid: String, val email: String?) {
    val isAnonymous: Boolean get() = email == null

    fun updatePassword(password: String): Task<Void> = auth.updatePassword(this, password)
}

interface AuthResult {
    val user: FirebaseUser?
}

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
