/*
 * Pairs an image's storage path with the nonce needed to decrypt it.
 */
package de.landedor.app

internal data class EncryptedChatImage(
    val path: String,
    val nonce: String,
)
