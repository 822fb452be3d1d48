/*
 * Read-only: Gson fills ssid, which stays null when the entry lacks it.
 */
package com.lanlavo.sdk.device;

import com.lanlavo.sdk.api.entity.base.BaseEntity;

/**
 * One entry of the printer's "wifilist" reply.
 */
public class WiFiInfo extends BaseEntity {
    private String ssid;

    public String getSsid() {
        return ssid;
    }
}
