/*
 * Turns a Base64-wrapped PEM public key into an RSA PublicKey and uses it to encrypt text,
 * returning a String built from EncryptUtils' result.
 */
package com.obreno.baselib.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

object EncryptManager {

    @JvmStatic
    @Throws(Exception::class)
    fun encryptRsa(
        dataString: String,
        PUB_KEY: String
    ): String {

        val bytes = dataString.toByteArray()
        // The text is encoded as UTF-8, and the key's X.509-encoded bytes go to EncryptUtils with
        // the flag true and the transformation "RSA/None/OAEPPadding".
        return String(
            EncryptUtils.encryptRSA2Base64(
                bytes, getPublicKey(PUB_KEY).encoded,
                true, "RSA/None/OAEPPadding"
            )
        )
    }

    @JvmStatic
    @Throws(Exception::class)
    fun getPublicKey(key: String): PublicKey {
        //base64转码key字符串
        val pubKey: ByteArray = Base64.decode(key, Base64.NO_WRAP)
        //去掉多余的换行符
        var pubKeyString = String(pubKey)
        // The key is Base64 twice: the outer layer decodes to PEM text, and after the literal
        // backslash-n pairs and the BEGIN/END lines are removed, that text is decoded again into
        // X.509 bytes.
        pubKeyString = pubKeyString.replace("\\n", "")
        pubKeyString = pubKeyString.replace("-----BEGIN PUBLIC KEY-----", "")
        pubKeyString = pubKeyString.replace("-----END PUBLIC KEY-----", "")
        val decode: ByteArray = Base64.decode(pubKeyString, Base64.NO_WRAP)
        //生成公钥
        val keySpec = X509EncodedKeySpec(decode)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }
}
