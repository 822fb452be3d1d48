/*
 * Plain data holder for a fee breakdown: eleven fee values stored as Strings, each read and
 * written through its own getter and setter. Nothing is computed here. totalFee, standardTotalFee
 * and afterTaxFee are kept exactly as given, so nothing ties them to the separate fees.
 */
package com.obreno.thacustomer.bean;

public class BatchFindRatesBean {

    /**
     * Fees are Strings, not numbers, so any arithmetic on them needs parsing by the caller. An
     * unset fee is null, not zero.
     */
    private String afterTaxFee;
    private String fuelFee;
    private String insuranceFee;
    private String othersFee;
    private String realFee;
    private String remoteFee;
    private String standardFee;
    private String standardTotalFee;
    private String taxFee;
    /**
     * Setting the separate fees never updates this stored total.
     */
    private String totalFee;
    private String vunFee;

    public String getAfterTaxFee() {
        return afterTaxFee;
    }

    public void setAfterTaxFee(String afterTaxFee) {
        this.afterTaxFee = afterTaxFee;
    }

    public String getFuelFee() {
        return fuelFee;
    }

    public void setFuelFee(String fuelFee) {
        this.fuelFee = fuelFee;
    }

    public String getInsuranceFee() {
        return insuranceFee;
    }

    public void setInsuranceFee(String insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public String getOthersFee() {
        return othersFee;
    }

    public void setOthersFee(String othersFee) {
        this.othersFee = othersFee;
    }

    public String getRealFee() {
        return realFee;
    }

    public void setRealFee(String realFee) {
        this.realFee = realFee;
    }

    public String getRemoteFee() {
        return remoteFee;
    }

    public void setRemoteFee(String remoteFee) {
        this.remoteFee = remoteFee;
    }

    public String getStandardFee() {
        return standardFee;
    }

    public void setStandardFee(String standardFee) {
        this.standardFee = standardFee;
    }

    public String getStandardTotalFee() {
        return standardTotalFee;
    }

    public void setStandardTotalFee(String standardTotalFee) {
        this.standardTotalFee = standardTotalFee;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getVunFee() {
        return vunFee;
    }

    public void setVunFee(String vunFee) {
        this.vunFee = vunFee;
    }
}
