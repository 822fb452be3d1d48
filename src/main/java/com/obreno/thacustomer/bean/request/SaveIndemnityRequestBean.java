/*
 * Mutable holder of eleven String fields for a claim, each with a plain getter and setter. Nothing
 * is defaulted, trimmed or checked, so every field is null until set, and a blank phone or bank
 * account is kept exactly as given. Callers fill it field by field before handing it on as the
 * request body.
 */
package com.obreno.thacustomer.bean.request;

/**
 * Body of indemnity/saveIndemnity: the waybill, its sender as contact, the SMS code (customerCode), the claim type, the payee and the remark.
 */
public class SaveIndemnityRequestBean {
    private String billCode;
    private String contactPerson;
    private String contactPersonPhone;
    private String customerCode;
    /**
     * type is a free String, and the bean does not limit it to any set of claim types.
     */
    private String type;
    private String payName;
    private String payPhone;
    /**
     * The payee's bank name and account are kept as two separate strings, and neither is checked
     * for format.
     */
    private String payBankName;
    private String payBankAccount;
    private String remark;
    /**
     * source stays null unless the caller sets it, because the bean gives it no default.
     */
    private String source;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPersonPhone() {
        return contactPersonPhone;
    }

    public void setContactPersonPhone(String contactPersonPhone) {
        this.contactPersonPhone = contactPersonPhone;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayPhone() {
        return payPhone;
    }

    public void setPayPhone(String payPhone) {
        this.payPhone = payPhone;
    }

    public String getPayBankName() {
        return payBankName;
    }

    public void setPayBankName(String payBankName) {
        this.payBankName = payBankName;
    }

    public String getPayBankAccount() {
        return payBankAccount;
    }

    public void setPayBankAccount(String payBankAccount) {
        this.payBankAccount = payBankAccount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
