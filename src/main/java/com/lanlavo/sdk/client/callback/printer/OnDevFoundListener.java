/*
 * Both callbacks default to empty, so a subclass overrides only the ones it needs. devices holds
 * the printers that were found.
 */
package com.lanlavo.sdk.client.callback.printer;

import com.lanlavo.sdk.client.callback.device.OnDevListener;
import com.lanlavo.sdk.device.LanlavoDevice;

import java.util.List;

public abstract class OnDevFoundListener extends OnDevListener {
    public void onDevFound(List<LanlavoDevice> devices) {
    }

    public void onDevFoundTimeout() {
    }
}
