/*
 * Delegates to BleUtils.md5Sign with null as its second argument; the caller builds the text to be
 * signed.
 */
package com.lanlavo.sdk.util;

import app.printer.protocol.BleUtils;

/**
 * Signs a request's key, secret, time stamp and body as their MD5 hex digest.
 */
public class RequestSigner {

    public String sign(String text) {
        return BleUtils.md5Sign(text, null);
    }
}
