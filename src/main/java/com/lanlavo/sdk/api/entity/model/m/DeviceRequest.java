/*
 * A write-only body: the setters fill the five fields, and Gson serializes them by field name, so
 * renaming a field changes its JSON key. It has no getters and is only built and sent.
 */
package com.lanlavo.sdk.api.entity.model.m;

import com.lanlavo.sdk.api.entity.base.BaseEntity;

/**
 * Body of /api/device/login: the connected printer as DeviceInfo holds it.
 */
public class DeviceRequest extends BaseEntity {
    private String deviceName;
    private String deviceMacAddress;
    private String deviceGuid;
    private String deviceType;
    private String deviceVersion;

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceMacAddress(String deviceMacAddress) {
        this.deviceMacAddress = deviceMacAddress;
    }

    public void setDeviceGuid(String deviceGuid) {
        this.deviceGuid = deviceGuid;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }
}
