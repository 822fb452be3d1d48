/*
 * Holds one chosen address: a postcode, a code, and city, area and town identifiers with names in
 * local and _en forms. It is a plain Serializable bean with paired getters and setters and no
 * checks, so any field may be null or empty and callers choose which name form to show.
 */
package com.obreno.thacustomer.bean;

import java.io.Serializable;

public class SelectAddressBean implements Serializable {
    private String postcode;//邮编

    /**
     * Stored next to postcode but set and read separately; nothing here keeps the two in step.
     */
    private String code;

    private String cid;//城市

    private String cityname;//城市名称

    /**
     * Each _en name sits beside its local name and neither is derived from the other, so both must
     * be set for either to be available.
     */
    private String cityname_en;

    private String aid;//地区

    private String areaname;//地区名称

    private String areaname_en;

    private String tid;

    private String townname;//乡镇名称

    private String townname_en;

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCityname_en() {
        return cityname_en;
    }

    public void setCityname_en(String cityname_en) {
        this.cityname_en = cityname_en;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAreaname_en() {
        return areaname_en;
    }

    public void setAreaname_en(String areaname_en) {
        this.areaname_en = areaname_en;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTownname() {
        return townname;
    }

    public void setTownname(String townname) {
        this.townname = townname;
    }

    public String getTownname_en() {
        return townname_en;
    }

    public void setTownname_en(String townname_en) {
        this.townname_en = townname_en;
    }

    /**
     * getCode and setCode come last but belong with the code field declared near postcode.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
