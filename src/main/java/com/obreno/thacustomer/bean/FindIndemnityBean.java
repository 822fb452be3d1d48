/*
 * A plain holder for one row of the claim list. Every field is a string that starts null, so
 * readers check for null before showing or comparing a value.
 */
package com.obreno.thacustomer.bean;

/**
 * A claim of indemnity/findIndemnityList; status "1" processed, "2" cancelled (with cancelRemark), others pending.
 */
public class FindIndemnityBean {
    private String billCode;
    private String name;
    private String phone;
    /**
     * submitDate and processDate are kept as text in whatever form arrives; nothing here parses
     * them.
     */
    private String submitDate;
    private String processDate;
    /**
     * The amount as text; formatting or arithmetic needs parsing first.
     */
    private String amount;
    private String status;
    /**
     * Only meaningful for the cancelled status; for other statuses it may stay null.
     */
    private String cancelRemark;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public String getProcessDate() {
        return processDate;
    }

    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }
}
