/*
 * Mutable holder for the waybill/list query. The strings and the two Integer fields start null,
 * while the primitive fields start at false or 0, so an unset pageNum or pageSize reads as 0
 * rather than as absent.
 */
package com.obreno.thacustomer.bean.request;

/**
 * Body of waybill/list: the date window, the tab (orderType) and its sort, the status, an optional keyword and the page asked for.
 */
public class WaybillRequestBean {
    private String startDate;
    private String endDate;
    private boolean flag;
    /**
     * orderType and orderByType are Integer, so unlike status they can be null, and their getters
     * return that null as is.
     */
    private Integer orderType;
    private Integer orderByType;
    private int status;
    private String keyword;
    private int pageNum;
    private int pageSize;
    /**
     * totalCount has a setter like the others, and nothing here ties it to pageNum or pageSize.
     */
    private int totalCount;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * getFlag and isFlag read the same field, so either getter style returns the one flag.
     */
    public boolean getFlag() {
        return flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getOrderByType() {
        return orderByType;
    }

    public void setOrderByType(Integer orderByType) {
        this.orderByType = orderByType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
