/*
 * A plain holder for one waybill's details: every field is a string that starts null and changes
 * only through its setter. The sender and the receiver each carry a name, a phone, a street
 * address and town, area and city names in separate fields, so showing a full address means
 * combining them. Money and weight stay as text.
 */
package com.obreno.thacustomer.bean;

/**
 * A waybill as waybill/detail/{billcode} returns it: sender and receiver with their addresses, COD, freight, weight and waybillType ("1" and "2" may not be claimed).
 */
public class WaybillDetailBean {
    /**
     * Spelled with a capital C here, unlike ListBean.billcode, and each class's accessors follow
     * its own spelling.
     */
    private String billCode;
    /**
     * Held as text, so the claim rule on "1" and "2" compares strings.
     */
    private String waybillType;
    private String sender;
    private String senderPhone;
    /**
     * The street part of the sender's address; the town, area and city follow as separate names.
     */
    private String senderAddress;
    private String senderTownName;
    private String senderAreaName;
    private String senderCityName;
    private String receiver;
    private String receiverPhone;
    /**
     * The receiver fields mirror the sender fields one for one.
     */
    private String receiverAddress;
    private String receiverTownName;
    private String receiverAreaName;
    private String receiverCityName;
    /**
     * cod, freight and weight are text exactly as received and need parsing before any arithmetic.
     */
    private String cod;
    private String freight;
    private String weight;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getWaybillType() {
        return waybillType;
    }

    public void setWaybillType(String waybillType) {
        this.waybillType = waybillType;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getSenderTownName() {
        return senderTownName;
    }

    public void setSenderTownName(String senderTownName) {
        this.senderTownName = senderTownName;
    }

    public String getSenderAreaName() {
        return senderAreaName;
    }

    public void setSenderAreaName(String senderAreaName) {
        this.senderAreaName = senderAreaName;
    }

    public String getSenderCityName() {
        return senderCityName;
    }

    public void setSenderCityName(String senderCityName) {
        this.senderCityName = senderCityName;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverTownName() {
        return receiverTownName;
    }

    public void setReceiverTownName(String receiverTownName) {
        this.receiverTownName = receiverTownName;
    }

    public String getReceiverAreaName() {
        return receiverAreaName;
    }

    public void setReceiverAreaName(String receiverAreaName) {
        this.receiverAreaName = receiverAreaName;
    }

    public String getReceiverCityName() {
        return receiverCityName;
    }

    public void setReceiverCityName(String receiverCityName) {
        this.receiverCityName = receiverCityName;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
