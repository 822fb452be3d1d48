/*
 * Query sent for a page of pickup tasks. It is a plain bean with no defaults beyond Java's own.
 */
package com.obreno.thacustomer.ui.myorder.model;

/**
 * Body of pickup/findPickUpList: the date window, the status (pikeUpStatus), a key (id) and the page asked for.
 */
public class MyOrderRequest {
    /**
     * The dates are text in whatever format the server expects; nothing here checks that startdate
     * comes before enddate.
     */
    private String startdate;
    private String enddate;
    /**
     * flag, pageSize and pageNum are int, so they read 0 until set.
     */
    private int flag;
    private String id;
    private int pageSize;
    private int pageNum;
    /**
     * Boxed, unlike the ints, so an unset status stays null and can be told apart from 0.
     */
    private Integer pikeUpStatus;

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPikeUpStatus() {
        return pikeUpStatus;
    }

    public void setPikeUpStatus(Integer pikeUpStatus) {
        this.pikeUpStatus = pikeUpStatus;
    }
}
