// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), a hosted database that
// can't be had here: one process-wide in-memory store of documents by path. Snapshot listeners fire
// at once and after every write that touches what they watch, on the main thread as the real SDK
// delivers them, until ListenerRegistration.remove().
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.util.UUID

class FirebaseFirestore private constructor() {
    private val documents = LinkedHashMap<String, Map<String, Any?>>()
    private val listeners = mutableListOf<Watch>()
    private val mainThread = Handler(Looper.getMainLooper())

    /** One listener: what it watches (a document path, or a collection path) and how it reads it. */
    private inner class Watch(val path: String, val isCollection: Boolean, val deliver: () -> Unit) : ListenerRegistration {
        @Volatile var active = true

        fun post() = mainThread.post { if (active) deliver() }

        override fun remove() {
            active = false
            synchronized(this@FirebaseFirestore) { listeners.remove(this) }
        }
    }

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath.trim('/'))

    @Synchronized
    internal fun read(path: String): Map<String, Any?>? = documents[path]

    @Synchronized
    internal fun children(collectionPath: String): List<Pair<String, Map<String, Any?>>> =
        documents.entries
            .filter { it.key.substringBeforeLast('/') == collectionPath }
            .map { it.key to it.value }

    internal fun write(path: String, change: (Map<String, Any?>?) -> Map<String, Any?>?): Task<Void> {
        val toNotify = synchronized(this) {
            val next = change(documents[path])?.mapValues { (_, value) -> if (value === FieldValue.SERVER_TIMESTAMP) Timestamp.now() else value }
            if (next == null) documents.remove(path) else documents[path] = next
            listeners.filter { if (it.isCollection) path.substringBeforeLast('/') == it.path else path == it.path }
        }
        toNotify.forEach { it.post() }
        return Tasks.forResult(null)
    }

    internal fun listen(path: String, isCollection: Boolean, deliver: () -> Unit): ListenerRegistration {
        val watch = Watch(path, isCollection, deliver)
        synchronized(this) { listeners.add(watch) }
        watch.post()
        return watch
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    enum class Code { NOT_FOUND }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val orderField: String?,
) {
    /** As in Firestore, ordering by a field leaves out the documents that lack it. */
    fun orderBy(field: String): Query = Query(firestore, collectionPath, field)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.listen(collectionPath, true) { listener.onEvent(snapshot(), null) }

    private fun snapshot(): QuerySnapshot {
        val docs = firestore.children(collectionPath).map { (path, data) -> DocumentSnapshot(DocumentReference(firestore, path), data) }
        val ordered = if (orderField == null) docs.sortedBy { it.id } else {
            @Suppress("UNCHECKED_CAST")
            docs.filter { it.get(orderField) != null }
                .sortedWith(compareBy<DocumentSnapshot> { it.get(orderField) as Comparable<Any> }.thenBy { it.id })
        }
        return QuerySnapshot(ordered)
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path, null) {
    fun document(): DocumentReference = document(UUID.randomUUID().toString().replace("-", "").take(20))

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$collectionPath/${documentPath.trim('/')}")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference = CollectionReference(firestore, "$path/${collectionPath.trim('/')}")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, firestore.read(path)))

    fun set(data: Map<String, Any?>): Task<Void> = firestore.write(path) { data.toMap() }

    /**
     * Merging here is shallow: a nested map in data replaces the stored one whole. Firestore's
     * merge combines nested maps field by field.
     */
    fun set(data: Map<String, Any?>, options: SetOptions): Task<Void> =
        firestore.write(path) { old -> if (options.merge) (old.orEmpty() + data) else data.toMap() }

    /**
     * Field names are used exactly as given, so "a.b" becomes one top-level key. Firestore's
     * update reads a dotted name as a path into nested maps.
     */
    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        if (firestore.read(path) == null) {
            return Tasks.forException(FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND))
        }
        val changes = mapOf(field to value) + moreFieldsAndValues.toList().chunked(2).associate { (k, v) -> k as String to v }
        return firestore.write(path) { old -> old.orEmpty() + changes }
    }

    fun delete(): Task<Void> = firestore.write(path) { null }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.listen(path, false) { listener.onEvent(DocumentSnapshot(this, firestore.read(path)), null) }
}

class DocumentSnapshot internal constructor(val reference: DocumentReference, val data: Map<String, Any?>?) {
    val id: String get() = reference.id

    fun exists(): Boolean = data != null

    /**
     * A dotted field name is looked up here as a single key, whereas Firestore's get follows it
     * into nested maps.
     */
    fun get(field: String): Any? = data?.get(field)

    fun getString(field: String): String? = get(field) as? String

    fun getBoolean(field: String): Boolean? = get(field) as? Boolean

    fun getTimestamp(field: String): Timestamp? = get(field) as? Timestamp
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions(true)
    }
}

abstract class FieldValue private constructor() {
    companion object {
        internal val SERVER_TIMESTAMP = object : FieldValue() {}

        @JvmStatic
        fun serverTimestamp(): FieldValue = SERVER_TIMESTAMP
    }
}
