/*
 * Carries one String, the claim's waybill code, as a request body, with a plain getter and setter
 * that store it as given.
 */
package com.obreno.thacustomer.bean.request;

/**
 * Body of indemnity/queryIndemnityDetails: the claim's waybill.
 */
public class AddAttachmentsRequestBean {
    private String billCode;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
}
