/*
 * Plain data holder for one banner entry: text and its type, image, link, state, type and sort
 * number, each with a getter and setter and no logic between them. It implements Serializable, and
 * every field is a String or an int, so Java serialization handles the whole object.
 */
package com.obreno.thacustomer.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {

    /**
     * fAddTime and faddTime are separate fields whose names differ only in letter case, each with
     * its own accessors (getFAddTime versus getFaddTime). The same holds for fEditTime and
     * feditTime. Filling one of a pair leaves the other untouched.
     */
    private String fAddTime;
    private String fEditTime;
    private String faddTime;
    private String fcontent;
    private String fcontentType;
    private String feditTime;
    private String fid;
    private String fimg;
    /**
     * fstate, ftype and sortNum are ints, so when they are never set they read 0 rather than null.
     */
    private int fstate;
    private int ftype;
    private String furl;
    private int sortNum;

    public String getFAddTime() {
        return fAddTime;
    }

    public void setFAddTime(String fAddTime) {
        this.fAddTime = fAddTime;
    }

    public String getFEditTime() {
        return fEditTime;
    }

    public void setFEditTime(String fEditTime) {
        this.fEditTime = fEditTime;
    }

    public String getFaddTime() {
        return faddTime;
    }

    public void setFaddTime(String faddTime) {
        this.faddTime = faddTime;
    }

    public String getFcontent() {
        return fcontent;
    }

    public void setFcontent(String fcontent) {
        this.fcontent = fcontent;
    }

    public String getFcontentType() {
        return fcontentType;
    }

    public void setFcontentType(String fcontentType) {
        this.fcontentType = fcontentType;
    }

    public String getFeditTime() {
        return feditTime;
    }

    public void setFeditTime(String feditTime) {
        this.feditTime = feditTime;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFimg() {
        return fimg;
    }

    public void setFimg(String fimg) {
        this.fimg = fimg;
    }

    public int getFstate() {
        return fstate;
    }

    public void setFstate(int fstate) {
        this.fstate = fstate;
    }

    public int getFtype() {
        return ftype;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }

    public String getFurl() {
        return furl;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
