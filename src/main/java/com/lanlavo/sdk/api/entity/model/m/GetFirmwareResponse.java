/*
 * Read-only reply data that Gson fills from the printer and bluetooth keys. Each Firmware gives
 * version as an int, plus message, url and md5 as text. A key missing from the reply leaves its
 * field null, or version at 0.
 */
package com.lanlavo.sdk.api.entity.model.m;

import com.lanlavo.sdk.api.entity.base.BaseEntity;

/**
 * The newest firmware of the printer and of its Bluetooth module, each with its download url and
 * md5.
 */
public class GetFirmwareResponse extends BaseEntity {
    private Firmware printer;
    private Firmware bluetooth;

    public Firmware getPrinter() {
        return printer;
    }

    public Firmware getBluetooth() {
        return bluetooth;
    }

    public static class Firmware extends BaseEntity {
        private int version;
        private String message;
        private String url;
        private String md5;

        public int getVersion() {
            return version;
        }

        public String getMessage() {
            return message;
        }

        public String getUrl() {
            return url;
        }

        public String getMd5() {
            return md5;
        }
    }
}
