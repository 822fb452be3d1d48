/*
 * Hashes the UTF-8 bytes of a string with MD5 and writes the digest as lower-case hex. Both entry
 * points give the same result.
 */
package com.obreno.thacustomer.uitls

import java.security.MessageDigest

/** MD5 digests as lower-case hex. */
object MD5Utils {

    @JvmStatic
    fun MD5Encode(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        // Each of the 16 bytes becomes two hex digits, so the result always has 32 characters.
        // Negative bytes also format to two digits, such as ff.
        return digest.joinToString("") { "%02x".format(it) }
    }

    /** The 32-character form. */
    @JvmStatic
    fun MD5EncodeTo32(text: String): String = MD5Encode(text)
}
