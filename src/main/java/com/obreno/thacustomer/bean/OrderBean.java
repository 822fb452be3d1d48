/*
 * Models one shipment order as a mutable bean: sender and receiver contact details, tracking and
 * order identifiers, a cash-on-delivery amount, a creation time and a nested breakdown of freight
 * charges. Every value, amounts and time included, is held as a String, so nothing here parses or
 * checks them. The checked flag and visibility int are stored on each instance, so two orders in
 * the same list can differ in them. Both classes implement Serializable, and the nested one must,
 * because the outer bean holds it.
 */
package com.obreno.thacustomer.bean;

import android.view.View;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OrderBean  implements Serializable {

    @Expose(serialize = false)
    private String sender;

    @Expose(serialize = false)
    private String sendPhone;

    @Expose(serialize = false)
    private String receive;

    @Expose(serialize = false)
    private String receivePhone;

    @Expose(serialize = false)
    private String sendAddress;

    @Expose(serialize = false)
    private String receiverAddress;

    @Expose(serialize = false)
    private String outletsPhone;

    /**
     * Defaults to false for each new order; like the contact fields, an Expose-honouring Gson
     * never writes it out.
     */
    @Expose(serialize = false)
    private boolean checked;
    /**
     * Holds an android.view.View visibility constant and starts as View.GONE, so a new order reads
     * as hidden until setVisibility changes it; setVisibility stores any int without checking it
     * against the View constants.
     */
    @Expose(serialize = false)
    private int visibility = View.GONE;
    private String mailNo;
    private String orderId;
    private String codFee;
    private String pickUpId;
    private String createOrderTime;
    /**
     * Null until set or filled from JSON, so callers reading charges through getFreightVO must
     * check for null first.
     */
    private FreightVOBean freightVO;
    private String sortingCode;

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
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

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getOutletsPhone() {
        return outletsPhone;
    }

    public void setOutletsPhone(String outletsPhone) {
        this.outletsPhone = outletsPhone;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    /**
     * Returns the raw text as stored; any arithmetic on the amount must parse it and deal with
     * null or non-numeric values.
     */
    public String getCodFee() {
        return codFee;
    }

    public void setCodFee(String codFee) {
        this.codFee = codFee;
    }

    /**
     * The time is kept as the text it was given, with no format enforced here.
     */
    public String getCreateOrderTime() {
        return createOrderTime;
    }

    public void setCreateOrderTime(String createOrderTime) {
        this.createOrderTime = createOrderTime;
    }

    public FreightVOBean getFreightVO() {
        return freightVO;
    }

    public void setFreightVO(FreightVOBean freightVO) {
        this.freightVO = freightVO;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPickUpId() {
        return pickUpId;
    }

    public void setPickUpId(String pickUpId) {
        this.pickUpId = pickUpId;
    }

    public String getSortingCode() {
        return sortingCode;
    }

    public void setSortingCode(String sortingCode) {
        this.sortingCode = sortingCode;
    }

    /**
     * Must stay Serializable: Java serialization of an OrderBean also writes freightVO, and a
     * non-serializable type there would fail with NotSerializableException whenever the field is
     * non-null.
     */
    public static class FreightVOBean implements Serializable {

        /**
         * Each charge is plain text and none is computed from the others here, so totalFee,
         * afterTaxFee and realFee hold whatever was supplied rather than sums checked against the
         * parts.
         */
        private String remoteFee;
        private String insuranceFee;
        private String taxFee;
        private String fuelFee;
        private String standardFee;
        private String othersFee;
        private String afterTaxFee;
        private String totalFee;
        private String standardTotalFee;
        private String vunFee;
        private String realFee;

        public String getRemoteFee() {
            return remoteFee;
        }

        public void setRemoteFee(String remoteFee) {
            this.remoteFee = remoteFee;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public void setInsuranceFee(String insuranceFee) {
            this.insuranceFee = insuranceFee;
        }

        public String getTaxFee() {
            return taxFee;
        }

        public void setTaxFee(String taxFee) {
            this.taxFee = taxFee;
        }

        public String getFuelFee() {
            return fuelFee;
        }

        public void setFuelFee(String fuelFee) {
            this.fuelFee = fuelFee;
        }

        public String getStandardFee() {
            return standardFee;
        }

        public void setStandardFee(String standardFee) {
            this.standardFee = standardFee;
        }

        public String getOthersFee() {
            return othersFee;
        }

        public void setOthersFee(String othersFee) {
            this.othersFee = othersFee;
        }

        public String getAfterTaxFee() {
            return afterTaxFee;
        }

        public void setAfterTaxFee(String afterTaxFee) {
            this.afterTaxFee = afterTaxFee;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getStandardTotalFee() {
            return standardTotalFee;
        }

        public void setStandardTotalFee(String standardTotalFee) {
            this.standardTotalFee = standardTotalFee;
        }

        /**
         * Name kept as it stands; with Gson's default field naming it maps to a JSON key of the
         * same spelling.
         */
        public String getVunFee() {
            return vunFee;
        }

        public void setVunFee(String vunFee) {
            this.vunFee = vunFee;
        }

        public String getRealFee() {
            return realFee;
        }

        public void setRealFee(String realFee) {
            this.realFee = realFee;
        }
    }
}
