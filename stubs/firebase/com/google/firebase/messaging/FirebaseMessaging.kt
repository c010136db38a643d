// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the push service
// is hosted by Google and can't be had here. This device's token is a random value made once per
// process; messages reach the app only when a run or test hands them to the service.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val deviceToken = "stand-in-" + UUID.randomUUID()

    val token: Task<String> get() = Tasks.forResult(deviceToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}

class RemoteMessage private constructor(val data: Map<String, String>) {
    /**
     * The to argument is dropped here; the real Builder keeps it as the destination.
     */
    class Builder(to: String) {
        private val data = LinkedHashMap<String, String>()

        fun addData(key: String, value: String): Builder = apply { data[key] = value }

        fun build(): RemoteMessage = RemoteMessage(data.toMap())
    }
}
