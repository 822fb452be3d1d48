/*
 * Builds an RSA key from encoded bytes, encrypts the data in one doFinal call, and Base64-encodes
 * the result without line breaks.
 */
package com.obreno.baselib.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA encryption for EncryptManager.
 */
object EncryptUtils {

    /**
     * Encrypts data with an RSA key (X.509 public or PKCS#8 private, as isPublicKey says) and returns the
     * Base64 text of the result as bytes.
     */
    @JvmStatic
    fun encryptRSA2Base64(data: ByteArray, key: ByteArray, isPublicKey: Boolean, transformation: String): ByteArray {
        val factory = KeyFactory.getInstance("RSA")
        val rsaKey = if (isPublicKey) factory.generatePublic(X509EncodedKeySpec(key))
        else factory.generatePrivate(PKCS8EncodedKeySpec(key))
        // transformation chooses the mode and padding. A single doFinal limits data to what one
        // RSA block of that key size and padding can hold; longer data throws.
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, rsaKey)
        // NO_WRAP keeps the output on one line, with no newline inserted every 76 characters.
        return Base64.encode(cipher.doFinal(data), Base64.NO_WRAP)
    }
}
