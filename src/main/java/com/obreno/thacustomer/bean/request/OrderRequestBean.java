/*
 * Holds a pickup order as a tree of plain Serializable beans: sender, drop-off, office-building
 * and note fields on the outer class, plus a list of packaging entries and a list of receiver
 * entries, each a static nested class. Every accessor reads or writes one field directly, so the
 * bean computes nothing and keeps no rule across fields. None of the three classes declares
 * serialVersionUID, so the runtime derives one from the class shape, and adding, removing or
 * retyping a field makes earlier serialized instances fail to load.
 */
package com.obreno.thacustomer.bean.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One pickup order: the order the customer builds (OrderMk.orderData, pickup/createPickUpOrder)
 * and the detail pickup/findPickInfoDetail sends back. It has a no-argument constructor and a
 * getter and setter per field, with no checks.
 */
public class OrderRequestBean implements Serializable {
    /**
     * Every scalar field is a String, including ones that read as numbers or flags (weight,
     * printNum, isDropOff). Callers must parse them and handle null, since no field but
     * officeBuildCityCode ("") has an initial value.
     */
    private String defaultAddr;
    /**
     * dropOffType and isDropOff are two separate Strings; setting one never changes the other, so
     * a caller reading the drop-off choice must check both.
     */
    private String dropOffType;
    private String houseNumber;
    private String isDropOff;
    /**
     * officeBuild and the address, name, city, area and town fields below are set separately;
     * choosing a building fills none of the others here.
     */
    private String officeBuild;
    private String officeBuildAddress;
    private String officeBuildArea;
    private String officeBuildCity;
    private String officeBuildCityCode = "";
    private String officeBuildName;
    private String officeBuildTown;
    /**
     * Null on a new bean; the class never generates an id, so whatever the caller sets is sent
     * unchanged.
     */
    private String oriOrderId;
    /**
     * printNum holds a count as text; Integer.parseInt throws NumberFormatException on null or on
     * text such as "2.0", so callers must guard the parse.
     */
    private String printNum;
    private String remark;
    /**
     * saveSender is a String rather than a boolean, so both its values and what null means are
     * left to the caller to define and test.
     */
    private String saveSender;
    /**
     * The sender's place is stored as separate code and name fields (senderArea and
     * senderAreaName, senderCity and senderCityName, senderTownCode and senderTownName), and
     * nothing keeps each pair in step when only one side is set.
     */
    private String senderAddr;
    private String senderArea;
    private String senderAreaName;
    private String senderCity;
    private String senderCityName;
    /**
     * senderMobile and senderPhone are independent; nothing requires either, and both are null on
     * a new bean.
     */
    private String senderMobile;
    private String senderName;
    private String senderPhone;
    private String senderPostCode;
    private String senderProv;
    private String senderTownCode;
    private String senderTownName;
    private String sitePhone;
    /**
     * remark, sprinterRemark and remarkIds are three separate fields; setting one leaves the
     * others as they were.
     */
    private String sprinterRemark;
    private String url;
    /**
     * The order-level weight is separate from each receiver entry's weight, realWeight and
     * vweight; nothing sums the entries into it, so it reads whatever was last set.
     */
    private String weight;
    /**
     * Unlike the two lists below, remarkIds has no initializer, so getRemarkIds returns null until
     * setRemarkIds is called.
     */
    private List<String> remarkIds;
    /**
     * Both lists start empty. The setters store the given list itself, and the getters
     * return that same reference, so changes through either side are shared.
     */
    private List<PackagingMaterialParamListBean> packagingMaterialParamList = new ArrayList<>();
    private List<ReceiverInfoListBean> receiverInfoList = new ArrayList<>();

    /**
     * Returns "" on a bean whose setter was never called, but setOfficeBuildCityCode stores null
     * as readily as any code, so callers can't count on a non-null result.
     */
    public String getOfficeBuildCityCode() {
        return officeBuildCityCode;
    }

    public void setOfficeBuildCityCode(String officeBuildCityCode) {
        this.officeBuildCityCode = officeBuildCityCode;
    }

    public String getOfficeBuildName() {
        return officeBuildName;
    }

    public void setOfficeBuildName(String officeBuildName) {
        this.officeBuildName = officeBuildName;
    }

    public String getSitePhone() {
        return sitePhone;
    }

    public void setSitePhone(String sitePhone) {
        this.sitePhone = sitePhone;
    }

    /**
     * May return null on a fresh bean, so callers iterating it must check first; otherwise it is
     * the very list that was set, so adding to it changes the order.
     */
    public List<String> getRemarkIds() {
        return remarkIds;
    }

    /**
     * Keeps the caller's list itself, so the caller's later changes show up here; if that list's
     * runtime type isn't Serializable, serializing the order throws NotSerializableException.
     */
    public void setRemarkIds(List<String> remarkIds) {
        this.remarkIds = remarkIds;
    }

    public String getDefaultAddr() {
        return defaultAddr;
    }

    public void setDefaultAddr(String defaultAddr) {
        this.defaultAddr = defaultAddr;
    }

    public String getDropOffType() {
        return dropOffType;
    }

    public void setDropOffType(String dropOffType) {
        this.dropOffType = dropOffType;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    /**
     * Returns the raw text; a caller treating it as a flag must compare strings and decide what
     * null means.
     */
    public String getIsDropOff() {
        return isDropOff;
    }

    public void setIsDropOff(String isDropOff) {
        this.isDropOff = isDropOff;
    }

    public String getOfficeBuild() {
        return officeBuild;
    }

    public void setOfficeBuild(String officeBuild) {
        this.officeBuild = officeBuild;
    }

    public String getOfficeBuildAddress() {
        return officeBuildAddress;
    }

    public void setOfficeBuildAddress(String officeBuildAddress) {
        this.officeBuildAddress = officeBuildAddress;
    }

    public String getOfficeBuildArea() {
        return officeBuildArea;
    }

    public void setOfficeBuildArea(String officeBuildArea) {
        this.officeBuildArea = officeBuildArea;
    }

    public String getOfficeBuildCity() {
        return officeBuildCity;
    }

    public void setOfficeBuildCity(String officeBuildCity) {
        this.officeBuildCity = officeBuildCity;
    }

    public String getOfficeBuildTown() {
        return officeBuildTown;
    }

    public void setOfficeBuildTown(String officeBuildTown) {
        this.officeBuildTown = officeBuildTown;
    }

    public String getOriOrderId() {
        return oriOrderId;
    }

    public void setOriOrderId(String oriOrderId) {
        this.oriOrderId = oriOrderId;
    }

    public String getPrintNum() {
        return printNum;
    }

    public void setPrintNum(String printNum) {
        this.printNum = printNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSaveSender() {
        return saveSender;
    }

    public void setSaveSender(String saveSender) {
        this.saveSender = saveSender;
    }

    public String getSenderAddr() {
        return senderAddr;
    }

    public void setSenderAddr(String senderAddr) {
        this.senderAddr = senderAddr;
    }

    public String getSenderArea() {
        return senderArea;
    }

    public void setSenderArea(String senderArea) {
        this.senderArea = senderArea;
    }

    public String getSenderAreaName() {
        return senderAreaName;
    }

    public void setSenderAreaName(String senderAreaName) {
        this.senderAreaName = senderAreaName;
    }

    public String getSenderCity() {
        return senderCity;
    }

    /**
     * Sets only senderCity; senderCityName is left as it was, so a caller changing the city must
     * call setSenderCityName too.
     */
    public void setSenderCity(String senderCity) {
        this.senderCity = senderCity;
    }

    public String getSenderCityName() {
        return senderCityName;
    }

    public void setSenderCityName(String senderCityName) {
        this.senderCityName = senderCityName;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getSenderPostCode() {
        return senderPostCode;
    }

    public void setSenderPostCode(String senderPostCode) {
        this.senderPostCode = senderPostCode;
    }

    public String getSenderProv() {
        return senderProv;
    }

    public void setSenderProv(String senderProv) {
        this.senderProv = senderProv;
    }

    public String getSenderTownCode() {
        return senderTownCode;
    }

    public void setSenderTownCode(String senderTownCode) {
        this.senderTownCode = senderTownCode;
    }

    public String getSenderTownName() {
        return senderTownName;
    }

    public void setSenderTownName(String senderTownName) {
        this.senderTownName = senderTownName;
    }

    public String getSprinterRemark() {
        return sprinterRemark;
    }

    public void setSprinterRemark(String sprinterRemark) {
        this.sprinterRemark = sprinterRemark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the order-level weight as stored text; a value such as "1.5" must go through a
     * parser like Double.parseDouble before any arithmetic.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Returns the live list, empty on a new bean; after setPackagingMaterialParamList(null) it
     * returns null instead.
     */
    public List<PackagingMaterialParamListBean> getPackagingMaterialParamList() {
        return packagingMaterialParamList;
    }

    /**
     * Replaces the initial empty list with the given reference without copying it; null is
     * accepted and stored.
     */
    public void setPackagingMaterialParamList(List<PackagingMaterialParamListBean> packagingMaterialParamList) {
        this.packagingMaterialParamList = packagingMaterialParamList;
    }

    /**
     * Returns the live list, so adding to it adds receivers to this order; it is empty on a new
     * bean and null only after setReceiverInfoList(null).
     */
    public List<ReceiverInfoListBean> getReceiverInfoList() {
        return receiverInfoList;
    }

    /**
     * Stores the given reference without copying, so two orders given the same list share their
     * receiver entries.
     */
    public void setReceiverInfoList(List<ReceiverInfoListBean> receiverInfoList) {
        this.receiverInfoList = receiverInfoList;
    }

    /**
     * One packaging entry, with the catalogue's size, unit price and picture. num is a String and
     * may be null, so callers must parse it before using it as a count.
     */
    public static class PackagingMaterialParamListBean implements Serializable {
        /**
         * Being a static nested class, an entry holds no reference to an enclosing
         * OrderRequestBean, so it serializes on its own and can sit in several orders' lists.
         */
        private String num;
        /**
         * packagingMaterialId and packagingMaterialName are set separately; nothing checks that
         * the name belongs to the id.
         */
        private String packagingMaterialId;
        private String packagingMaterialName;
        /**
         * length, width and height are Strings with no unit stated here; a caller computing a
         * volume must parse each, so "10", "20" and "30" give 10 × 20 × 30 = 6000.
         */
        private String length;
        private String width;
        private String height;
        /**
         * amount is held as text; a line cost needs both it and num parsed, so amount "2.5" with
         * num "3" gives 2.5 × 3 = 7.5, and nothing here does that sum.
         */
        private String amount;
        /**
         * picUrl is plain text; nothing here loads or checks it.
         */
        private String picUrl;

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        /**
         * Returns num as text; Integer.parseInt throws NumberFormatException on null or on text
         * such as "1.5".
         */
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPackagingMaterialId() {
            return packagingMaterialId;
        }

        public void setPackagingMaterialId(String packagingMaterialId) {
            this.packagingMaterialId = packagingMaterialId;
        }

        public String getPackagingMaterialName() {
            return packagingMaterialName;
        }

        public void setPackagingMaterialName(String packagingMaterialName) {
            this.packagingMaterialName = packagingMaterialName;
        }
    }

    /**
     * One receiver entry of the order. Amounts, sizes and weights (freight, totalFee, itemValue,
     * dimensionL/W/H, weight, realWeight, quantity) are all Strings. Callers must parse them and
     * handle null.
     */
    public static class ReceiverInfoListBean implements Serializable {
        /**
         * Where the entry is being edited from: -1 for a new entry that is appended, otherwise the
         * entry replaces the one at position (the row index as a String).
         */
        private int fromActivity = -1;
        /**
         * position is text, not an int, so when fromActivity is not -1 a caller must parse it ("2"
         * gives index 2), and a null or non-numeric value makes Integer.parseInt throw.
         */
        private String position;
        /**
         * addInsurance, insurance and itemValue are three separate Strings; nothing here derives
         * one from another or checks that they agree.
         */
        private String addInsurance;

        /**
         * Returns -1 on an entry built with the no-argument constructor, so it counts as new until
         * setFromActivity is given another value.
         */
        public int getFromActivity() {
            return fromActivity;
        }

        /**
         * Sets the mode only; position is left unchanged, so an entry moved off -1 needs
         * setPosition called too.
         */
        public void setFromActivity(int fromActivity) {
            this.fromActivity = fromActivity;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
        /**
         * cod is a String like every amount here; its form and what null means are left to the
         * caller.
         */
        private String cod;
        /**
         * code, id and mailNo are three separate identifiers; nothing here links them or fills one
         * from another.
         */
        private String code;
        /**
         * The three dimensions are text, and vweight is a separate field that nothing here derives
         * from them, so changing a size leaves vweight as it was.
         */
        private String dimensionH;
        private String dimensionL;
        private String dimensionW;
        /**
         * freight, remoteFee and totalFee are held apart and never summed here; with freight "50"
         * and remoteFee "10", totalFee still reads whatever was last set, not "60".
         */
        private String freight;
        private String goodsName;
        private String goodsType;
        private String id;
        private String insurance;
        private String itemValue;
        private String mailNo;
        private String note;
        /**
         * Kept per receiver entry as well as on the parent. Nothing here links it to oriOrderId or
         * keeps the two in step.
         */
        private String orderId;
        /**
         * payType, productType and serviceType are kept as Strings, so this class enforces no set
         * of allowed values.
         */
        private String payType;
        private String pieceSite;
        private String productType;
        /**
         * quantity holds a count as text; a caller must parse it and treat null as unset.
         */
        private String quantity;
        /**
         * realWeight, weight and vweight are independent, and nothing here picks the larger or
         * sums them into the order-level weight.
         */
        private String realWeight;
        /**
         * receiveTownCode and receiveTownName are each set alone, so a code and name can disagree.
         */
        private String receiveTownCode;
        private String receiveTownName;
        private String receiverAddr;
        private String receiverArea;
        /**
         * receiverArea, receiverAreaCode and receiverAreaName are three fields for one area;
         * setting one leaves the other two unchanged.
         */
        private String receiverAreaCode;
        private String receiverAreaName;
        private String receiverCity;
        private String receiverCityName;
        /**
         * receiverMobile and receiverPhone are independent, and nothing requires either to be set.
         */
        private String receiverMobile;
        private String receiverName;
        private String receiverPhone;
        private String receiverPostCode;
        private String receiverProv;
        private String remoteFee;
        /**
         * saveReceiver is a String flag like saveSender on the outer class; the two are not
         * linked.
         */
        private String saveReceiver;
        private String serviceType;
        private String totalFee;
        private String vweight;
        private String weight;

        public String getAddInsurance() {
            return addInsurance;
        }

        public void setAddInsurance(String addInsurance) {
            this.addInsurance = addInsurance;
        }

        public String getCod() {
            return cod;
        }

        public void setCod(String cod) {
            this.cod = cod;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDimensionH() {
            return dimensionH;
        }

        public void setDimensionH(String dimensionH) {
            this.dimensionH = dimensionH;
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

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInsurance() {
            return insurance;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }

        public String getItemValue() {
            return itemValue;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPieceSite() {
            return pieceSite;
        }

        public void setPieceSite(String pieceSite) {
            this.pieceSite = pieceSite;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getRealWeight() {
            return realWeight;
        }

        public void setRealWeight(String realWeight) {
            this.realWeight = realWeight;
        }

        public String getReceiveTownCode() {
            return receiveTownCode;
        }

        public void setReceiveTownCode(String receiveTownCode) {
            this.receiveTownCode = receiveTownCode;
        }

        public String getReceiveTownName() {
            return receiveTownName;
        }

        public void setReceiveTownName(String receiveTownName) {
            this.receiveTownName = receiveTownName;
        }

        public String getReceiverAddr() {
            return receiverAddr;
        }

        public void setReceiverAddr(String receiverAddr) {
            this.receiverAddr = receiverAddr;
        }

        public String getReceiverArea() {
            return receiverArea;
        }

        public void setReceiverArea(String receiverArea) {
            this.receiverArea = receiverArea;
        }

        public String getReceiverAreaCode() {
            return receiverAreaCode;
        }

        public void setReceiverAreaCode(String receiverAreaCode) {
            this.receiverAreaCode = receiverAreaCode;
        }

        public String getReceiverAreaName() {
            return receiverAreaName;
        }

        public void setReceiverAreaName(String receiverAreaName) {
            this.receiverAreaName = receiverAreaName;
        }

        public String getReceiverCity() {
            return receiverCity;
        }

        public void setReceiverCity(String receiverCity) {
            this.receiverCity = receiverCity;
        }

        public String getReceiverCityName() {
            return receiverCityName;
        }

        public void setReceiverCityName(String receiverCityName) {
            this.receiverCityName = receiverCityName;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getReceiverPostCode() {
            return receiverPostCode;
        }

        public void setReceiverPostCode(String receiverPostCode) {
            this.receiverPostCode = receiverPostCode;
        }

        public String getReceiverProv() {
            return receiverProv;
        }

        public void setReceiverProv(String receiverProv) {
            this.receiverProv = receiverProv;
        }

        public String getRemoteFee() {
            return remoteFee;
        }

        public void setRemoteFee(String remoteFee) {
            this.remoteFee = remoteFee;
        }

        public String getSaveReceiver() {
            return saveReceiver;
        }

        public void setSaveReceiver(String saveReceiver) {
            this.saveReceiver = saveReceiver;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        /**
         * Returns the stored total as text, unaffected by later calls to setFreight or
         * setRemoteFee.
         */
        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getVweight() {
            return vweight;
        }

        public void setVweight(String vweight) {
            this.vweight = vweight;
        }

        /**
         * Returns this entry's weight only; the outer class's getWeight reads a different field.
         */
        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
