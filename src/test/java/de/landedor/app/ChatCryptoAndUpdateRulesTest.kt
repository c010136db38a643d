/*
 * Unit checks of the chat encryption and the update check, run under Robolectric so that android
 * classes such as Base64 work. Sealed messages and photos must open only at the path they were
 * sealed with, and message texts are cut to their limits. An update is offered only for a higher
 * versionCode from the expected https address.
 */
package de.landedor.app

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatCryptoAndUpdateRulesTest {
    @Test
    fun aMessageOpensOnlyAtItsOwnPathAndIsCutToItsLimits() {
        // The text has 5000 characters and the reply has 300, both above the limits, and after
        // opening they measure 4000 and 160.
        val sealed = FunkclubChatCrypto.encryptPayload("x".repeat(5000), "r".repeat(300), "funkclubChatMessages/a")
        val opened = FunkclubChatCrypto.decryptPayload(sealed.ciphertext, sealed.nonce, "funkclubChatMessages/a")!!
        assertEquals(4000, opened.text.length)
        assertEquals(160, opened.replyText!!.length)
        // A different path or a different nonce makes decryptPayload return null rather than
        // throw.
        assertNull(FunkclubChatCrypto.decryptPayload(sealed.ciphertext, sealed.nonce, "funkclubChatMessages/b"))
        assertNull(FunkclubChatCrypto.decryptPayload(sealed.ciphertext, "AAAA", "funkclubChatMessages/a"))
        val noReply = FunkclubChatCrypto.encryptPayload("Hallo", null, "p")
        assertNull(FunkclubChatCrypto.decryptPayload(noReply.ciphertext, noReply.nonce, "p")!!.replyText)
    }

    @Test
    fun aPhotoOpensOnlyAtItsOwnPath() {
        val photo = byteArrayOf(1, 2, 3)
        val sealed = FunkclubChatCrypto.encryptImage(photo, "funkclubChat/a")
        val bytes = android.util.Base64.decode(sealed.ciphertext, android.util.Base64.DEFAULT)
        assertArrayEquals(photo, FunkclubChatCrypto.decryptImage(bytes, sealed.nonce, "funkclubChat/a"))
        // decryptImage throws at a wrong path instead of returning null, which is why the call
        // sits in runCatching.
        assertTrue(runCatching { FunkclubChatCrypto.decryptImage(bytes, sealed.nonce, "funkclubChat/b") }.isFailure)
    }

    @Test
    fun anUpdateIsOfferedOnlyFromTheAllowedApkAddress() {
        // The installed code is always 15, and only the URL and the offered code vary.
        fun offer(url: String, code: Int = 16) = UpdateClient.parseUpdate("""{"versionCode": $code, "apkUrl": "$url"}""", 15)
        val apk = "https://updates.example/deutscher-funkclub-app/deutscher-funkclub.apk"
        assertEquals("16", offer(apk)?.versionName)
        // An equal versionCode is not an update.
        assertNull(offer(apk, code = 15))
        assertNull(offer("http://updates.example/deutscher-funkclub-app/deutscher-funkclub.apk"))
        // A host that merely begins with the allowed host is refused, and so are http, another
        // file name and text that is not a URL.
        assertNull(offer("https://updates.example.evil/deutscher-funkclub-app/deutscher-funkclub.apk"))
        assertNull(offer("https://updates.example/deutscher-funkclub-app/other.apk"))
        assertNull(offer("not a url"))
    }
}
