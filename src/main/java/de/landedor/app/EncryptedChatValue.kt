/*
 * Holds Base64 ciphertext (GCM tag appended) together with its Base64 nonce.
 */
package de.landedor.app

internal data class EncryptedChatValue(
    val ciphertext: String,
    val nonce: String,
)
