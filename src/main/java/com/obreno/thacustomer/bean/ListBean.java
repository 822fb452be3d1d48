/*
 * One class serves both row kinds of the waybill list. Waybill rows fill the server fields, header
 * rows fill time and size, and getItemType tells the multi-item adapter which layout to use.
 * evaluatedStarClick and evaluatedStarPosition keep a row's rating state inside the bean, so that
 * state survives rebinding and travels with the row when it is serialized for a detail screen.
 * Every field is a String, int or boolean, which Serializable can write without extra work.
 */
package com.obreno.thacustomer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A waybill row of waybill/list, or a date header row (itemType 1, with time and size) that the list builds; passed to the detail screens as a Serializable.
 */
public class ListBean implements Serializable, MultiItemEntity {
    /**
     * The server fields are all text and null until set, even numeric values such as cod and
     * evaluationScore.
     */
    private String billcode;
    private String receiver;
    private String receiverPhone;
    private String receiverCityName;
    private String receiverAreaName;
    private String sender;
    private String senderPhone;
    private String cod;
    private String salesmanName;
    private String salesmanCount;
    private String evaluationScore;
    private String evaluationContent;
    private String reasonType;
    /**
     * A flag held as text rather than a boolean, so readers compare its string value.
     */
    private String isEvaluationButton;
    /**
     * time and size belong to header rows; size defaults to 0.
     */
    private String time;
    private int size;
    /**
     * This is UI state, not server data, and it stays false (with position 0) until set.
     */
    private boolean evaluatedStarClick;
    private int evaluatedStarPosition;
    /**
     * Defaults to 0, so a row that was never given a type reports 0, not the header type 1.
     */
    private int itemType;

    public String getBillcode() {
        return billcode;
    }

    public void setBillcode(String billcode) {
        this.billcode = billcode;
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

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getSalesmanCount() {
        return salesmanCount;
    }

    public void setSalesmanCount(String salesmanCount) {
        this.salesmanCount = salesmanCount;
    }

    public String getEvaluationScore() {
        return evaluationScore;
    }

    public void setEvaluationScore(String evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public String getReasonType() {
        return reasonType;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public String getIsEvaluationButton() {
        return isEvaluationButton;
    }

    public void setIsEvaluationButton(String isEvaluationButton) {
        this.isEvaluationButton = isEvaluationButton;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isEvaluatedStarClick() {
        return evaluatedStarClick;
    }

    public void setEvaluatedStarClick(boolean evaluatedStarClick) {
        this.evaluatedStarClick = evaluatedStarClick;
    }

    public int getEvaluatedStarPosition() {
        return evaluatedStarPosition;
    }

    public void setEvaluatedStarPosition(int evaluatedStarPosition) {
        this.evaluatedStarPosition = evaluatedStarPosition;
    }

    /**
     * The multi-item adapter calls this for each row to pick its view type, so the value returned
     * must be one that has a layout registered for it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
