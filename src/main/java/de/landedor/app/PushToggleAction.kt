/*
 * Bundles the context, permission launcher, state holders and admin flag for the push-notification
 * toggle. When invoked, it forwards them unchanged to togglePushNotifications.
 */
package de.landedor.app

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

internal class PushToggleAction(
    private val context: Context,
    private val notificationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val pushEnabled: MutableState<Boolean>,
    private val statusText: MutableState<String?>,
    private val signedInAdmin: Boolean
) {
    /**
     * Not composable, so it can be called directly from a click handler.
     */
    operator fun invoke() {
        togglePushNotifications(context, notificationPermissionLauncher, pushEnabled, statusText, signedInAdmin)
    }
}
