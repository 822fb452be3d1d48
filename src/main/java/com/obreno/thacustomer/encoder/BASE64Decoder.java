package com.obreno.thacustomer.encoder;

import java.io.IOException;
import java.util.Base64;

/**
 * Bytes of a Base64 text; line breaks and other MIME whitespace are skipped.
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
