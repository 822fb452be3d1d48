/*
 * Encrypts and decrypts strings with DES and carries the ciphertext as Base64 text. The
 * one-argument methods pick a key by comparing the current base URL from BaseUrl with PRO_URL,
 * then hand off to the private byte-array methods. Those methods build a fresh SecretKey and
 * Cipher on every call. The two-argument methods take the key from the caller. A value must be
 * decrypted with the same key that encrypted it, and so under the same base URL choice.
 */
package com.obreno.thacustomer.uitls;

import com.obreno.thacustomer.encoder.BASE64Decoder;
import com.obreno.thacustomer.encoder.BASE64Encoder;
import com.obreno.thacustomer.envconfig.BaseUrl;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtils {
    /**
     * 定义加密算法DES
     */
    private static final String DES = "DES";

    /**
     * Only an exact string match against BaseUrl's current base URL selects PRO_KEY; any other
     * URL, even one differing by a trailing slash, selects DEBUG_KEY.
     */
    private static final String PRO_URL = "https://api.example/customer-app-api/";

    private static final String PRO_KEY = "PRO_KEY_PLACEHOLDER";

    private static final String DEBUG_KEY = "DEBUG_KEY_PLACEHOLDER";

    /**
     * Round-trips a sample value through the two-argument methods and prints both results to
     * standard error.
     */
    public static void main(String[] args) throws Exception {
        System.err.println("加密:" + DESUtils.encrypt("123456", "examplekey"));
        System.err.println("解密:" + DESUtils.decrypt(DESUtils.encrypt("123456", "examplekey"), "examplekey"));
    }

    /**
     * @param data
     * @return String
     * @Method encrypt
     * @Description 加密数据
     */
    public static String encrypt(String data) throws Exception {
        String defaultKey;
        // The same key choice is repeated in decrypt(String); both must stay identical, or
        // ciphertext made here will not decrypt there.
        if (PRO_URL.equals(BaseUrl.INSTANCE.urlSet().getBaseUrl())) {
            defaultKey = PRO_KEY;
        } else {
            defaultKey = DEBUG_KEY;
        }
        // getBytes uses the platform default charset and decrypt rebuilds the String with that
        // same default, so non-ASCII text survives only when both sides share it.
        byte[] bt = encrypt(data.getBytes(), defaultKey.getBytes());
        return new BASE64Encoder().encode(bt);
    }

    /**
     * @param data
     * @return String
     * @Method decrypt
     * @Description 解密数据
     */
    public static String decrypt(String data) throws IOException,
            Exception {
        // Null input yields null here, whereas the encrypt overloads throw NullPointerException on
        // null data.
        if (data == null) {
            return null;
        }
        String defaultKey;
        if (PRO_URL.equals(BaseUrl.INSTANCE.urlSet().getBaseUrl())) {
            defaultKey = PRO_KEY;
        } else {
            defaultKey = DEBUG_KEY;
        }
        // Malformed Base64 or a wrong key makes the decoding or the cipher step throw, and nothing
        // in this class catches it.
        byte[] buf = new BASE64Decoder().decodeBuffer(data);
        byte[] bt = decrypt(buf, defaultKey.getBytes());
        return new String(bt);
    }

    /**
     * @param data
     * @param key
     * @return String
     * @Method encrypt
     * @Description 加密数据
     */
    public static String encrypt(String data, String key) throws Exception {
        byte[] bt = encrypt(data.getBytes(), key.getBytes());
        String strs = new BASE64Encoder().encode(bt);
        return strs;
    }

    /**
     * @param data
     * @param key
     * @return String
     * @Method decrypt
     * @Description 解密数据
     */
    public static String decrypt(String data, String key) throws IOException,
            Exception {
        if (data == null) {
            return null;
        }
        BASE64Decoder decoder = new BASE64Decoder();
        byte[] buf = decoder.decodeBuffer(data);
        byte[] bt = decrypt(buf, key.getBytes());
        return new String(bt);
    }

    /**
     * 根据键值进行加密
     */
    private static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        // 生成一个可信任的随机数源
        SecureRandom sr = new SecureRandom();
        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);
        // 创建一个密钥工厂,然后用它把DESKeySpec转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        // DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException when fewer
        // than 8 are given. A 10-byte key such as the one in main therefore behaves exactly like
        // its first 8 bytes.
        SecretKey securekey = keyFactory.generateSecret(dks);
        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(DES);
        // 用密钥初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
        // With the provider's default DES transformation the output is padded to whole 8-byte
        // blocks, so the 6-byte input "123456" becomes 8 bytes before Base64.
        return cipher.doFinal(data);
    }

    /**
     * 根据键值进行解密
     */
    private static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        // 生成一个可信任的随机数源
        SecureRandom sr = new SecureRandom();
        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);
        // 创建一个密钥工厂,然后用它把DESKeySpec转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(DES);
        // 用密钥初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        // With a wrong key, padding removal can fail here and throw BadPaddingException instead of
        // returning garbled text.
        return cipher.doFinal(data);
    }
}
