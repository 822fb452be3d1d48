/*
 * Serializable data holder for version information: a remark, a version code, download and fail
 * URLs and a package name, each with a plain getter and setter.
 */
package com.obreno.thacustomer.bean;

import java.io.Serializable;

public class FindMaxVersionBean implements Serializable {

    private String remark;
    /**
     * versionCode is a String, so comparing it with a numeric version needs parsing by the caller.
     * All fields start as null.
     */
    private String versionCode;
    private String downloadUrl;
    private String failUrl;
    private String pkg;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFailUrl() {
        return failUrl;
    }

    public void setFailUrl(String failUrl) {
        this.failUrl = failUrl;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
