/*
 * Holds an edited address book entry: the fid that picks it, contact, mobile, detail address, the
 * default mark, three code and name pairs, a post code and the book type. Each setter stores its
 * value as given, so no field is checked or filled in.
 */
package com.obreno.thacustomer.bean.request;

/**
 * Body of addressbook/modifyAddressBook: the entry (fid) with its new values; fdefault "1" makes it the default.
 */
public class ModifyAddressBookRequestBean {
    private String fid;
    private String fcontact;
    private String fmobile;
    private String fdetailAddr;
    /**
     * A String here, while SaveAddressBookRequestBean keeps the same mark as an int, so code
     * copying one bean into the other must convert it.
     */
    private String fdefault;
    /**
     * Each code travels with its name (cid with cityName, aid with areaName, tid with townName),
     * and nothing keeps a pair in step when one side is set alone.
     */
    private String cid;
    private String cityName;
    private String aid;
    private String areaName;
    private String tid;
    private String townName;
    private String postCode;
    /**
     * An int that is 0 until set, unlike the String type in DeleteAddressBookRequestBean, so an
     * unset book type goes out as 0 rather than null.
     */
    private int type;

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

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
