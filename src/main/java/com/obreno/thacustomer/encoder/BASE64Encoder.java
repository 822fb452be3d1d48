package com.obreno.thacustomer.encoder;

import java.util.Base64;

/**
 * Base64 text of a byte array (the form DESUtils sends).
 */
public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
