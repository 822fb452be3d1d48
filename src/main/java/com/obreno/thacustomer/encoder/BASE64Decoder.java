/*
 * Decodes with the JDK MIME decoder, which skips every character outside the alphabet. Malformed
 * input, such as bad padding, becomes a checked IOException.
 */
package com.obreno.thacustomer.encoder;

import java.io.IOException;
import java.util.Base64;

/**
 * Bytes of Base64 text; line breaks in the text are skipped.
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String data) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
