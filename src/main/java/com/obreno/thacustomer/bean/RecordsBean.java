/*
 * A plain holder for one address-book entry, Serializable so it can be passed between screens as
 * one extra. Each region level is an id paired with a name (cid with cityName, aid with areaName,
 * tid with townName). Each half of a pair is set separately, so nothing here keeps the two in
 * step. fdefault is text, so readers compare it as a string rather than testing a boolean.
 */
package com.obreno.thacustomer.bean;

/**
 * An address-book entry (addressbook/*): contact, phone, street (fdetailAddr), region ids and names, and fdefault "1" for the default address.
 */
public class RecordsBean implements java.io.Serializable {
    /**
     * id and fid are two separate identifiers held side by side; neither is derived from the other
     * here.
     */
    private String id;
    private String fid;
    private String fcontact;
    private String fmobile;
    /**
     * The street line alone; the region names are held apart in cityName, areaName and townName.
     */
    private String fdetailAddr;
    private String fdefault;
    private String cid;
    private String cityName;
    private String aid;
    private String areaName;
    private String tid;
    private String townName;
    /**
     * Held as text, so leading zeros are kept.
     */
    private String postCode;
    private String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFcontact() {
        return fcontact;
    }

    public void setFcontact(String fcontact) {
        this.fcontact = fcontact;
    }

    public String getFmobile() {
        return fmobile;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
    }

    public String getFdetailAddr() {
        return fdetailAddr;
    }

    public void setFdetailAddr(String fdetailAddr) {
        this.fdetailAddr = fdetailAddr;
    }

    public String getFdefault() {
        return fdefault;
    }

    public void setFdefault(String fdefault) {
        this.fdefault = fdefault;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getCode() {
        return code;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
}
