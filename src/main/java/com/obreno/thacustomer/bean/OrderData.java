/*
 * Collects the inputs for placing orders in one Serializable holder: a pickup record, a list of
 * package entries and a list of new orders. All fields are public and mutable, and the lists and
 * pickup start non-null, so callers can add to them or set pickup fields straight after
 * construction.
 */
package com.obreno.thacustomer.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderData implements Serializable {

    public List<NewOrder> newOrderList = new ArrayList<>();
    public List<Pack> packList = new ArrayList<>();
    public Pickup pickup = new Pickup();

    public static class Pickup implements Serializable {
        public String sender, senderPhone, outletsPhone;
        public String sender_cid, sender_aid;
        public String cityName, areaName, townName;
        public String senderAddress, inputRemarks;
        public String officeBuilding, officeBuildAlias, officeBuildName, officeBuild, officeBuildAddress;
        public String officeBuildCity, officeBuildArea, officeBuildTown;
        public String houseNumber, remarks, senderPostCode;
        public String  photo;
        /**
         * Amounts default to the text "0", so parsing them before any value is set gives 0 instead
         * of failing on null.
         */
        public String packFee = "0", estimateFee= "0", totalFee = "0";
    }

    public static class Pack implements Serializable {
        public String id, packageName, picUrl, length ="0",width= "0",height= "0",amount= "0",size= "0";
    }

    public static class NewOrder implements Serializable {
        public String postCode, code, fee;
        public String receive, receivePhone;
        public String receive_cid, receive_aid, receive_tid;
        public String receiveAddress;
        public String cityName, areaName, townName;
        public String goodsName, goodsIcon;
        /**
         * Size and weight values default to "0" for the same reason; every other field here stays
         * null until assigned.
         */
        public String weight = "0", length = "0", width = "0", height = "0", saveWeight = "0";
    }

}
