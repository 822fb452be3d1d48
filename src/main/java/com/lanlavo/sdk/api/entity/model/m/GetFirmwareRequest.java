/*
 * A set-only body whose four fields Gson writes under their own names. btVersion sits beside
 * deviceVersion, matching the printer and bluetooth entries of GetFirmwareResponse.
 */
package com.lanlavo.sdk.api.entity.model.m;

import com.lanlavo.sdk.api.entity.base.BaseEntity;

/**
 * Body of /device/printer/firmware: the printer whose newer firmware is asked for.
 */
public class GetFirmwareRequest extends BaseEntity {
    private String deviceGuid;
    private String deviceType;
    private String deviceVersion;
    private String btVersion;

    public void setDeviceGuid(String deviceGuid) {
        this.deviceGuid = deviceGuid;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setBtVersion(String btVersion) {
        this.btVersion = btVersion;
    }
}
