/*
 * A plain get/set holder for the claim-details answer. Every field starts null and changes only
 * through its setter. setClaimImage keeps the given list itself rather than a copy, so later
 * changes to that list show in the bean. ClaimImageBean is a static nested class, so its objects
 * can exist without an AddAttachmentsBean. Its imageType is text, while UploadSingleBean carries
 * an int image type for pictures still waiting to upload.
 */
package com.obreno.thacustomer.bean;

import java.util.List;

/**
 * Details of a claim (indemnity/queryIndemnityDetails) with its pictures; imageType tells which attachment list a picture belongs to.
 */
public class AddAttachmentsBean {
    private String billCode;
    private String contactPerson;
    private String contactPersonPhone;
    private String type;
    private String payName;
    private String payPhone;
    private String payBankName;
    /**
     * payName, payPhone, payBankName and payBankAccount are set independently, so any one of them
     * may be null while the others are filled.
     */
    private String payBankAccount;
    private String remark;
    /**
     * Null until it is set, so readers must check it before iterating.
     */
    private List<ClaimImageBean> claimImage;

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

    public List<ClaimImageBean> getClaimImage() {
        return claimImage;
    }

    public void setClaimImage(List<ClaimImageBean> claimImage) {
        this.claimImage = claimImage;
    }

    public static class ClaimImageBean {
        /**
         * UploadSingleBean.imageType is an int, so matching the two types needs a conversion one
         * way or the other.
         */
        private String imageType;
        private String imageUrl;

        public String getImageType() {
            return imageType;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
