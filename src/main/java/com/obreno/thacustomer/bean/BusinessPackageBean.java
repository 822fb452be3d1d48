/*
 * A plain holder for one packaging material: the catalogue fields from the server plus num and
 * checkStatus. PackageAddClickListener passes this bean to PackageAdapter.onAddClick together with
 * the row's number field and check box.
 */
package com.obreno.thacustomer.bean;

/**
 * A packaging material of the business catalogue (pickup/queryBusinessPackageList); num and checkStatus hold the customer's choice.
 */
public class BusinessPackageBean {
    private String id;
    private String packageName;
    /**
     * Length, width, height and amount are strings, so any arithmetic on them needs parsing and a
     * null check first.
     */
    private String length;
    private String width;
    private String height;
    private String amount;
    private String picUrl;
    /**
     * The chosen count, stored as text and null until set.
     */
    private String num;
    /**
     * False until set, so a new package starts out unselected.
     */
    private boolean checkStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
}
