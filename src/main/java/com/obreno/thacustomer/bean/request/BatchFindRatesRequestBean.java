/*
 * Builds the body for a batch freight-rate query: one outer bean holding a list of per-shipment
 * entries, each carrying route, weight, size and fee inputs. The list starts empty and non-null,
 * so callers can add entries through getFreightDTO() without first calling setFreightDTO. Neither
 * class carries serialization annotations, so a serializer sees every field.
 */
package com.obreno.thacustomer.bean.request;

import java.util.ArrayList;
import java.util.List;

public class BatchFindRatesRequestBean {


    private List<FreightDTOBean> freightDTO = new ArrayList<>();

    public List<FreightDTOBean> getFreightDTO() {
        return freightDTO;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this request, and
     * a null argument replaces the empty default.
     */
    public void setFreightDTO(List<FreightDTOBean> freightDTO) {
        this.freightDTO = freightDTO;
    }


    public static class FreightDTOBean {

        /**
         * expressType, goodsType and serviceType start with fixed text and quantity with "1", so
         * an entry built without setting them still sends those values; the other String fields
         * start null.
         */
        private String expressType = "OS";
        private String goodsType = "PARCEL";
        private String insuranceFee;
        /**
         * Spelled as it stands; a serializer that keys on field names, as Gson does by default,
         * emits this spelling, so renaming the field changes the request.
         */
        private String ohterFee;
        private String quantity = "1";
        private String receiveArea;
        private String senderCity;
        private String senderProv;
        private String serviceType = "DL";
        private String weight;
        /**
         * A boxed Double starting at 0.0, so an unset entry sends zero while setThreeSideSum may
         * still store null.
         */
        private Double threeSideSum = 0.0;

        public Double getThreeSideSum() {
            return threeSideSum;
        }

        public void setThreeSideSum(Double threeSideSum) {
            this.threeSideSum = threeSideSum;
        }

        public String getExpressType() {
            return expressType;
        }

        public void setExpressType(String expressType) {
            this.expressType = expressType;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public void setInsuranceFee(String insuranceFee) {
            this.insuranceFee = insuranceFee;
        }

        public String getOhterFee() {
            return ohterFee;
        }

        public void setOhterFee(String ohterFee) {
            this.ohterFee = ohterFee;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getReceiveArea() {
            return receiveArea;
        }

        public void setReceiveArea(String receiveArea) {
            this.receiveArea = receiveArea;
        }

        public String getSenderCity() {
            return senderCity;
        }

        public void setSenderCity(String senderCity) {
            this.senderCity = senderCity;
        }

        public String getSenderProv() {
            return senderProv;
        }

        public void setSenderProv(String senderProv) {
            this.senderProv = senderProv;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
