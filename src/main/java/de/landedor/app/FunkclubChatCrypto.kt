/*
 * Encrypts and decrypts chat messages and image bytes with AES-GCM under one 256-bit key, which is
 * loaded on first use. Each public method passes "message:<path>" or "image:<path>" as associated
 * data, so a ciphertext only decrypts for the same kind and path. Every encryption uses a fresh
 * random 12-byte nonce and returns Base64 values. A failed message decryption returns null, while
 * a failed image decryption throws.
 */
package de.landedor.app

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

internal object FunkclubChatCrypto {
    private const val NONCE_LENGTH = 12
    private const val TAG_LENGTH_BITS = 128
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private val random = SecureRandom()

    private val key: SecretKeySpec by lazy {
        val bytes = Base64.decode(BuildConfig.FUNKCLUB_CHAT_KEY_B64, Base64.DEFAULT)
        // Requiring 32 bytes enforces AES-256; any other length throws on first key use.
        require(bytes.size == 32) { "Ungültiger Funkclub-Chat-Schlüssel." }
        SecretKeySpec(bytes, "AES")
    }

    fun encryptPayload(text: String, replyText: String?, messagePath: String): EncryptedChatValue {
        val json = JSONObject()
            .put("text", text)
            .put("replyText", replyText ?: JSONObject.NULL)
            .toString()
            .toByteArray(Charsets.UTF_8)
        return encrypt(json, "message:$messagePath")
    }

    fun decryptPayload(ciphertext: String, nonce: String, messagePath: String): DecryptedChatPayload? =
        runCatching {
            val decrypted = decrypt(
                ciphertext = ciphertext,
                nonce = nonce,
                associatedData = "message:$messagePath",
            )
            val payload = JSONObject(decrypted.toString(Charsets.UTF_8))
            DecryptedChatPayload(
                text = payload.optString("text").take(4_000),
                replyText = if (payload.isNull("replyText")) null else payload.optString("replyText").take(160),
            )
        }.getOrNull()

    fun encryptImage(bytes: ByteArray, storagePath: String): EncryptedChatValue =
        encrypt(bytes, "image:$storagePath")

    /**
     * Unlike decryptPayload, this lets decoding, nonce and tag failures propagate.
     */
    fun decryptImage(ciphertext: ByteArray, nonce: String, storagePath: String): ByteArray =
        decrypt(ciphertext, nonce, "image:$storagePath")

    private fun encrypt(plaintext: ByteArray, associatedData: String): EncryptedChatValue {
        // GCM must not reuse a nonce under one key, so each call draws new random bytes.
        val nonceBytes = ByteArray(NONCE_LENGTH).also(random::nextBytes)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_LENGTH_BITS, nonceBytes))
        cipher.updateAAD(associatedData.toByteArray(Charsets.UTF_8))
        return EncryptedChatValue(
            ciphertext = Base64.encodeToString(cipher.doFinal(plaintext), Base64.NO_WRAP),
            nonce = Base64.encodeToString(nonceBytes, Base64.NO_WRAP),
        )
    }

    private fun decrypt(ciphertext: String, nonce: String, associatedData: String): ByteArray {
        val ciphertextBytes = Base64.decode(ciphertext, Base64.DEFAULT)
        return decrypt(ciphertextBytes, nonce, associatedData)
    }

    private fun decrypt(ciphertext: ByteArray, nonce: String, associatedData: String): ByteArray {
        val nonceBytes = Base64.decode(nonce, Base64.DEFAULT)
        // Nonces that do not decode to exactly 12 bytes are rejected before the cipher is set up.
        require(nonceBytes.size == NONCE_LENGTH) { "Ungültiger Verschlüsselungswert." }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_LENGTH_BITS, nonceBytes))
        cipher.updateAAD(associatedData.toByteArray(Charsets.UTF_8))
        // A wrong key, path or altered data fails tag verification here with an
        // AEADBadTagException.
        return cipher.doFinal(ciphertext)
    }
}
