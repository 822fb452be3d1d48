/*
 * One order inside a pickup task, as returned by the order list call. Every field is a String with
 * a plain getter and setter, so the object serializes whole. Weight, size and time all arrive as
 * text that the screens must parse themselves. The fields fall into groups: the order itself, the
 * sender, the receiver, the goods, and then the office building and business it belongs to.
 */
package com.obreno.thacustomer.ui.myorder.model;

/**
 * One order of a pickup task (pickup/findPickOrderList); passed to the detail screens as a Serializable.
 */
public class MyOrderList implements java.io.Serializable {
    private String orderId;
    /**
     * Status as text, for example "1" rather than 1, so compare it with equals.
     */
    private String orderStatus;
    /**
     * A timestamp string in the server's format; nothing here parses it.
     */
    private String createTime;
    private String mailNo;
    private String sender;
    private String sendPhone;
    private String sendCity;
    private String sendAddress;
    /**
     * The receiver fields split the address into city, town, area and postcode besides the full
     * receiverAddress, while the sender has only a city and an address.
     */
    private String receiver;
    private String receiverPhone;
    private String receiverCity;
    private String receiverTownName;
    private String receiverArea;
    /**
     * The lower-case p appears in both the field and getReceiverpostcode, so its property name is
     * receiverpostcode.
     */
    private String receiverpostcode;
    private String receiverAddress;
    private String goodsName;
    /**
     * Weight as text; convert it, for example "1.5" to 1.5, before arithmetic such as
     * CalcUtils.add.
     */
    private String weight;
    /**
     * Length, width and height are separate strings that stay null when not set, and each must be
     * parsed on its own.
     */
    private String dimensionL;
    private String dimensionW;
    private String dimensionH;
    /**
     * officeBuild sits beside officeBuildName and officeBuildAddress; unlike RecordsBean, there
     * are no En forms here.
     */
    private String officeBuild;
    private String officeBuildName;
    private String officeBuildAddress;
    private String businessName;
    private String businessPhone;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getSendCity() {
        return sendCity;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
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

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDimensionL() {
        return dimensionL;
    }

    public void setDimensionL(String dimensionL) {
        this.dimensionL = dimensionL;
    }

    public String getDimensionW() {
        return dimensionW;
    }

    public void setDimensionW(String dimensionW) {
        this.dimensionW = dimensionW;
    }

    public String getDimensionH() {
        return dimensionH;
    }

    public void setDimensionH(String dimensionH) {
        this.dimensionH = dimensionH;
    }

    public String getOfficeBuild() {
        return officeBuild;
    }

    public void setOfficeBuild(String officeBuild) {
        this.officeBuild = officeBuild;
    }

    public String getOfficeBuildName() {
        return officeBuildName;
    }

    public void setOfficeBuildName(String officeBuildName) {
        this.officeBuildName = officeBuildName;
    }

    public String getOfficeBuildAddress() {
        return officeBuildAddress;
    }

    public void setOfficeBuildAddress(String officeBuildAddress) {
        this.officeBuildAddress = officeBuildAddress;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getReceiverTownName() {
        return receiverTownName;
    }

    public void setReceiverTownName(String receiverTownName) {
        this.receiverTownName = receiverTownName;
    }

    public String getReceiverArea() {
        return receiverArea;
    }

    public void setReceiverArea(String receiverArea) {
        this.receiverArea = receiverArea;
    }

    public String getReceiverpostcode() {
        return receiverpostcode;
    }

    public void setReceiverpostcode(String receiverpostcode) {
        this.receiverpostcode = receiverpostcode;
    }
}
