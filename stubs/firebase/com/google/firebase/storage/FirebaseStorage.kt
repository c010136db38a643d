// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), a hosted service
// that can't be had here: stored bytes by path, kept for the life of the process.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseStorage private constructor() {
    internal val objects = HashMap<String, ByteArray>()

    val reference: StorageReference get() = StorageReference(this, "")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {
    fun child(pathString: String): StorageReference =
        StorageReference(storage, (path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /**
     * Returns an already finished Task<Void>. Firebase's putBytes returns an UploadTask that runs
     * in the background and reports progress.
     */
    fun putBytes(bytes: ByteArray): Task<Void> {
        synchronized(storage) { storage.objects[path] = bytes.copyOf() }
        return Tasks.forResult(null)
    }

    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> {
        val bytes = synchronized(storage) { storage.objects[path] }
            ?: return Tasks.forException(StorageException("Object does not exist at location."))
        if (bytes.size > maxDownloadSizeBytes) {
            return Tasks.forException(StorageException("The maximum allowed size was exceeded."))
        }
        return Tasks.forResult(bytes.copyOf())
    }

    fun delete(): Task<Void> {
        val removed = synchronized(storage) { storage.objects.remove(path) }
        return if (removed == null) Tasks.forException(StorageException("Object does not exist at location."))
        else Tasks.forResult(null)
    }
}

class StorageException(message: String) : Exception(message)
