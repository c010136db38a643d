/*
 * Carries decrypted message text and its optional reply text, null when absent.
 */
package de.landedor.app

internal data class DecryptedChatPayload(
    val text: String,
    val replyText: String?,
)
