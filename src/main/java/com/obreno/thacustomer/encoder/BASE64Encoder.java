/*
 * Uses the JDK basic encoder: standard alphabet with '=' padding, so three bytes become four
 * characters.
 */
package com.obreno.thacustomer.encoder;

import java.util.Base64;

/**
 * Base64 text of bytes, on one line (the DES helper's output goes into request headers and
 * bodies).
 */
public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
