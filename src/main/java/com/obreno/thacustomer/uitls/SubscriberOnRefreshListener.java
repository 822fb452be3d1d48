/*
 * Callback with a single no-argument refresh method that implementers run on request.
 */
package com.obreno.thacustomer.uitls;

public interface SubscriberOnRefreshListener {
    void refresh();
}
