/*
 * Holds one row of the plain waybill list as five String fields. Each setter stores its value as
 * given and each getter returns it, with no checks or defaults, so every field is null until set.
 */
package com.obreno.thacustomer.bean;

/**
 * A waybill as the plain waybill list shows it.
 */
public class WaybillItemBean {
    private String billcode;
    private String receiverPhone;
    private String receiverCityName;
    private String receiverAreaName;
    /**
     * Kept as a String like the other fields, so a caller that needs a number must parse it and
     * handle null or non-numeric text itself.
     */
    private String salesmanCount;

    public String getBillcode() {
        return billcode;
    }

    public void setBillcode(String billcode) {
        this.billcode = billcode;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverCityName() {
        return receiverCityName;
    }

    public void setReceiverCityName(String receiverCityName) {
        this.receiverCityName = receiverCityName;
    }

    public String getReceiverAreaName() {
        return receiverAreaName;
    }

    public void setReceiverAreaName(String receiverAreaName) {
        this.receiverAreaName = receiverAreaName;
    }

    public String getSalesmanCount() {
        return salesmanCount;
    }

    public void setSalesmanCount(String salesmanCount) {
        this.salesmanCount = salesmanCount;
    }
}
