/*
 * Holds a printer's identity and settings, and its getters fill in defaults when a field is unset.
 * Alias falls back to the name, type to a model name derived from the name, density to 75, serial
 * number to a placeholder, firmware version to DEFAULT_FW_VERSION_CODE, and power-down time to 600
 * seconds. Power-down time is stored as bytes and read back through BleUtils as an unsigned short
 * of seconds. toString shows the raw fields, not these defaults.
 */
package com.lanlavo.sdk.device;

import android.text.TextUtils;

import app.printer.protocol.BleUtils;

import com.lanlavo.sdk.api.entity.base.BaseEntity;

import printer.model.PrinterModel;

import java.util.Arrays;

public class DeviceInfo extends BaseEntity {

    /**
     * Returned by getDevVersionBytes whenever no version has been set.
     */
    public final static byte[] DEFAULT_FW_VERSION_CODE = new byte[]{1, 0, 1};

    private String devName;
    private String devAlias;
    private String devMacAddress;
    private String devGuid;
    private byte[] devVersion;
    private String devSN;
    private String devBtVersion;
    private int devDensity;
    private int devBattery;
    /**
     * Raw bytes read with BleUtils.readUnsignedShort at offset 0, giving a time in seconds.
     */
    private byte[] devPowerDownTime;
    private String devType;
    private String devCountryName;

    public DeviceInfo(String devName, String devMacAddress, String devGuid) {
        this.devName = devName;
        this.devMacAddress = devMacAddress;
        this.devGuid = devGuid;
    }

    public DeviceInfo(String devName, String devMacAddress, String devGuid, String devAlias) {
        this.devName = devName;
        this.devMacAddress = devMacAddress;
        this.devGuid = devGuid;
        this.devAlias = devAlias;
    }

    public DeviceInfo(String devName, String devType) {
        this.devName = devName;
        this.devType = devType;
    }

    /**
     * An alias that is null or empty falls back to the device name.
     */
    public String getDevAlias() {
        if (TextUtils.isEmpty(devAlias)) {
            return devName;
        }
        return devAlias;
    }

    /**
     * Readings of 95 and above are reported as full, so 96 gives 100 while 94 stays 94.
     */
    public int getDevBattery() {
        return devBattery >= 95 ? 100 : devBattery;
    }

    public String getDevBtVersion() {
        return devBtVersion;
    }

    public String getDevCountryName() {
        return devCountryName;
    }

    /**
     * Zero counts as unset and is reported as 75.
     */
    public int getDevDensity() {
        if (devDensity == 0) {
            return 75;
        } else {
            return devDensity;
        }
    }

    public String getDevGuid() {
        return devGuid;
    }

    public String getDevMacAddress() {
        return devMacAddress;
    }

    public String getDevName() {
        return devName;
    }

    /**
     * Zero seconds is shown as "Never"; any other value is divided down to whole minutes, so 600
     * gives "10 min(s)" and 90 gives "1 min(s)".
     */
    public String getDevPowerDownTime() {
        int powerDownInt = getDevPowerDownTimeInt();
        if (powerDownInt == 0) {
            return "Never";
        } else {
            return (powerDownInt / 60) + " min(s)";
        }
    }

    /**
     * When nothing has been set, encodes 10 * 60 = 600 seconds, so getDevPowerDownTimeInt returns
     * 600.
     */
    public byte[] getDevPowerDownTimeByte() {
        if (devPowerDownTime == null) {
            return BleUtils.shortToBytes(10 * 60);
        } else {
            return devPowerDownTime;
        }
    }

    public int getDevPowerDownTimeInt() {
        return BleUtils.readUnsignedShort(getDevPowerDownTimeByte(), 0);
    }

    /**
     * A null or empty serial number is replaced by a fixed twelve-character placeholder.
     */
    public String getDevSN() {
        if (TextUtils.isEmpty(devSN)) {
            return "XXXXXXXXXXXX";
        } else {
            return devSN;
        }
    }

    /**
     * An empty type is derived from devName through PrinterModel; a stored type is upper-cased
     * again on each read.
     */
    public String getDevType() {
        if (TextUtils.isEmpty(devType)) {
            return PrinterModel.toModelName(devName);
        } else {
            return devType.toUpperCase();
        }
    }

    public String getDevVersion() {
        return BleUtils.formatVersion(getDevVersionBytes());
    }

    public byte[] getDevVersionBytes() {
        return devVersion == null ? DEFAULT_FW_VERSION_CODE : devVersion;
    }

    /**
     * The argument must not be null, because trim is called on it.
     */
    public void setDevAlias(String devAlias) {
        this.devAlias = devAlias.trim();
    }

    public void setDevBattery(int devBattery) {
        this.devBattery = devBattery;
    }

    public void setDevBtVersion(String devBtVersion) {
        this.devBtVersion = devBtVersion;
    }

    public void setDevCountryName(String devCountryName) {
        this.devCountryName = devCountryName;
    }

    public void setDevDensity(int devDensity) {
        this.devDensity = devDensity;
    }

    public void setDevGuid(String devGuid) {
        this.devGuid = devGuid;
    }

    public void setDevMacAddress(String devMacAddress) {
        this.devMacAddress = devMacAddress;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevPowerDownTime(byte[] devPowerDownTime) {
        this.devPowerDownTime = devPowerDownTime;
    }

    /**
     * Converts the seconds with BleUtils.shortToBytes, which is the same encoding the default in
     * getDevPowerDownTimeByte uses.
     */
    public void setDevPowerDownTime(int seconds) {
        setDevPowerDownTime(BleUtils.shortToBytes(seconds));
    }

    public void setDevSN(String devSN) {
        this.devSN = devSN;
    }

    /**
     * The argument must not be null; it is stored upper-cased, so getDevType returns the same form
     * either way.
     */
    public void setDevType(String devType) {
        this.devType = devType.toUpperCase();
    }

    public void setDevVersion(byte[] devVersion) {
        this.devVersion = devVersion;
    }

    /**
     * Prints the stored fields as they are, so unset values appear as null or 0 rather than the
     * defaults the getters return.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "devName='" + devName + '\'' +
                ", devAlias='" + devAlias + '\'' +
                ", devMacAddress='" + devMacAddress + '\'' +
                ", devGuid='" + devGuid + '\'' +
                ", devVersion=" + Arrays.toString(devVersion) +
                ", devSN='" + devSN + '\'' +
                ", devDensity=" + devDensity +
                ", devBattery=" + devBattery +
                ", devPowerDownTime=" + Arrays.toString(devPowerDownTime) +
                ", devType='" + devType + '\'' +

                ", devCountryName='" + devCountryName + '\'' +
                ", devBtVersion='" + devBtVersion + '\'' +
                '}';
    }
}
