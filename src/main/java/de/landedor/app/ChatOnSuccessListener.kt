/*
 * Turns Play services Task callbacks into a coroutine suspension. firebaseAwait resumes with the
 * success result, cast to T without a check, or throws the task's exception. ChatOnSuccessListener
 * wraps the resume lambda as a success listener.
 */
package de.landedor.app

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ChatOnSuccessListener(
    private val function: (Any?) -> Unit,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function(result)
    }
}

/** Suspends until the task finishes; its failure is thrown here. */
internal suspend fun <T> Task<T>.firebaseAwait(): T = suspendCancellableCoroutine { continuation ->
    @Suppress("UNCHECKED_CAST")
    addOnSuccessListener(ChatOnSuccessListener { continuation.resume(it as T) })
    addOnFailureListener { continuation.resumeWithException(it) }
}
