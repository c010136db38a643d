package de.landedor.app

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Adapts a Kotlin function to the Play Services OnSuccessListener interface.
 */
internal class ChatOnSuccessListener(
    private val function: (Any?) -> Unit,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function(result)
    }
}
