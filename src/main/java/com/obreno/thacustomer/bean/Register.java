/*
 * The registration request body as five strings, each null until set. The bean stores the values
 * as given and does no encryption or checking, so setPassword must receive the already-encrypted
 * value.
 */
package com.obreno.thacustomer.bean;

/**
 * Body of customer/register: the account type (flag), phone, name, the DES-encrypted password and the SMS code.
 */
public class Register {
    private String flag;
    private String phoneNumber;
    private String name;
    private String password;
    /**
     * The SMS code as typed, kept as text so leading zeros survive.
     */
    private String securityCode;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
