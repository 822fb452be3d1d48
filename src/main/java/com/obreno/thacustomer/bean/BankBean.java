/*
 * A bank as an id and a name, both strings that stay null until they are set.
 */
package com.obreno.thacustomer.bean;

public class BankBean {
    private String bankId;
    private String bankName;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
