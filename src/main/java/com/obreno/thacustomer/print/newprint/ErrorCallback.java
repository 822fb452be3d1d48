package com.obreno.thacustomer.print.newprint;

/**
 * Told when a connection to the printer fails or breaks.
 */
public interface ErrorCallback {
    void onError(String address, Exception e);
}
