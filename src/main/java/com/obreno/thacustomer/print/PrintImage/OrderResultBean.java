/*
 * Holds a response envelope made of a success flag, an integer code, a text description and a list
 * of flat DataBean records. The class only stores values: setters keep exactly what they are given
 * and getters hand the same values back, with no checks, conversion or defaults beyond Java's own.
 * Fields typed Object accept a value of any runtime type, so a reader must check the type before
 * casting one. Primitive fields read as 0, 0.0 or false until set, so an unset number cannot be
 * told apart from a real zero.
 */
package com.obreno.thacustomer.print.PrintImage;

import java.util.List;

/**
 * Uses only the implicit no-argument constructor, so a new instance starts with success false,
 * code 0, and desc and data null until the setters run.
 */
public class OrderResultBean {

    /**
     * success and code are separate fields, and nothing here keeps them consistent with each
     * other, so callers must decide which one to trust.
     */
    private boolean success;
    private int code;
    private String desc;
    /**
     * Stays null until setData is called, so a caller iterating getData() must null-check it
     * first.
     */
    private List<DataBean> data;

    /**
     * Boolean getter uses the is-prefix form, so bean tools that derive property names from
     * accessors see this one as "success".
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller adding or removing entries
     * changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataBean can be created and filled without any enclosing
     * OrderResultBean instance.
     */
    public static class DataBean {

        private String orderid;
        private String mailno;
        private String sendername;
        private String senderphone;
        private String sendermobile;
        private String senderpostcode;
        /**
         * Typed Object rather than String, like the other Object fields here, so it may hold any
         * value, and string use needs a type check or String.valueOf.
         */
        private Object senderprov;
        private String sendercity;
        private String senderarea;
        private String senderaddr;
        /**
         * ordertime is an Object while createordertime is a String, so the two cannot be compared
         * or formatted the same way without first checking ordertime's runtime type.
         */
        private Object ordertime;
        private String createordertime;
        private String orderstatus;
        private String custcode;
        private String receivername;
        private String receiverphone;
        private String receivermobile;
        private String receiverpostcode;
        private Object receiverprov;
        private String receivercity;
        private String receiverarea;
        private String receiveraddr;
        private Object goodsname;
        /**
         * A primitive int, so an absent value reads as 0 rather than null.
         */
        private int quantity;
        /**
         * A binary double, so decimal amounts such as 0.1 are not held exactly, and sums built
         * from it can show small rounding differences.
         */
        private double itemvalue;
        /**
         * Held as text, like vweight and realweight; no numeric parsing happens in this class, so
         * any arithmetic must parse the string first.
         */
        private String weight;
        private String producttype;
        /**
         * addinsurance (int) and insurance (double) are independent fields, and nothing here ties
         * a non-zero amount to the int being set.
         */
        private int addinsurance;
        private double insurance;
        private Object note;
        /**
         * The three dimensions are doubles that default to 0.0 when never set.
         */
        private double dimensionl;
        private double dimensionh;
        private double dimensionw;
        private String paytype;
        private Object oriorderid;
        private Object logisticproviderid;
        private Object eccompanyid;
        private Object isdropoff;
        private Object dropofftype;
        private Object sprinterremark;
        private int special;
        private String goodstype;
        /**
         * freight and totalfee are Strings while itemvalue, insurance and codFee are doubles;
         * summing them needs Double.parseDouble, which throws NumberFormatException on non-numeric
         * text and NullPointerException on null.
         */
        private String freight;
        private String totalfee;
        /**
         * cod is an untyped Object, while codFee further down is a double; the two are stored
         * separately and nothing here keeps them in step.
         */
        private Object cod;
        private String sprinterid;
        private String profileimagethumbnail;
        private String profileimage;
        private String name;
        private String phonenumber;
        private String rate;
        private String id;
        private String sitecode;
        private String sitename;
        private String range;
        private String town;
        private String countyarea;
        private String province;
        private String city;
        private String recpayflag;
        private String siteleader;
        private String sitephone;
        private String siteaddr;
        /**
         * Coordinates and distance are kept as text, so computing with them needs parsing first.
         */
        private String latitude;
        private String longitude;
        private String distance;
        private String businesshours;
        /**
         * Primitive boolean that defaults to false, so an unset value looks the same as a record
         * explicitly marked false.
         */
        private boolean isopen;
        private String servicetype;
        private String sendertowncode;
        private String receivetowncode;
        /**
         * Typed Object, so it may hold a number, a string or null, and a count must be read by
         * checking its runtime type.
         */
        private Object printNum;
        private String vweight;
        private String realweight;
        private String sortingCode;
        /**
         * Primitive double, so a missing value reads as 0.0.
         */
        private double codFee;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getMailno() {
            return mailno;
        }

        public void setMailno(String mailno) {
            this.mailno = mailno;
        }

        public String getSendername() {
            return sendername;
        }

        public void setSendername(String sendername) {
            this.sendername = sendername;
        }

        public String getSenderphone() {
            return senderphone;
        }

        public void setSenderphone(String senderphone) {
            this.senderphone = senderphone;
        }

        public String getSendermobile() {
            return sendermobile;
        }

        public void setSendermobile(String sendermobile) {
            this.sendermobile = sendermobile;
        }

        public String getSenderpostcode() {
            return senderpostcode;
        }

        public void setSenderpostcode(String senderpostcode) {
            this.senderpostcode = senderpostcode;
        }

        public Object getSenderprov() {
            return senderprov;
        }

        public void setSenderprov(Object senderprov) {
            this.senderprov = senderprov;
        }

        public String getSendercity() {
            return sendercity;
        }

        public void setSendercity(String sendercity) {
            this.sendercity = sendercity;
        }

        public String getSenderarea() {
            return senderarea;
        }

        public void setSenderarea(String senderarea) {
            this.senderarea = senderarea;
        }

        public String getSenderaddr() {
            return senderaddr;
        }

        public void setSenderaddr(String senderaddr) {
            this.senderaddr = senderaddr;
        }

        public Object getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(Object ordertime) {
            this.ordertime = ordertime;
        }

        public String getCreateordertime() {
            return createordertime;
        }

        public void setCreateordertime(String createordertime) {
            this.createordertime = createordertime;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getCustcode() {
            return custcode;
        }

        public void setCustcode(String custcode) {
            this.custcode = custcode;
        }

        public String getReceivername() {
            return receivername;
        }

        public void setReceivername(String receivername) {
            this.receivername = receivername;
        }

        public String getReceiverphone() {
            return receiverphone;
        }

        public void setReceiverphone(String receiverphone) {
            this.receiverphone = receiverphone;
        }

        public String getReceivermobile() {
            return receivermobile;
        }

        public void setReceivermobile(String receivermobile) {
            this.receivermobile = receivermobile;
        }

        public String getReceiverpostcode() {
            return receiverpostcode;
        }

        public void setReceiverpostcode(String receiverpostcode) {
            this.receiverpostcode = receiverpostcode;
        }

        public Object getReceiverprov() {
            return receiverprov;
        }

        public void setReceiverprov(Object receiverprov) {
            this.receiverprov = receiverprov;
        }

        public String getReceivercity() {
            return receivercity;
        }

        public void setReceivercity(String receivercity) {
            this.receivercity = receivercity;
        }

        public String getReceiverarea() {
            return receiverarea;
        }

        public void setReceiverarea(String receiverarea) {
            this.receiverarea = receiverarea;
        }

        public String getReceiveraddr() {
            return receiveraddr;
        }

        public void setReceiveraddr(String receiveraddr) {
            this.receiveraddr = receiveraddr;
        }

        public Object getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(Object goodsname) {
            this.goodsname = goodsname;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getItemvalue() {
            return itemvalue;
        }

        public void setItemvalue(double itemvalue) {
            this.itemvalue = itemvalue;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getProducttype() {
            return producttype;
        }

        public void setProducttype(String producttype) {
            this.producttype = producttype;
        }

        public int getAddinsurance() {
            return addinsurance;
        }

        public void setAddinsurance(int addinsurance) {
            this.addinsurance = addinsurance;
        }

        public double getInsurance() {
            return insurance;
        }

        public void setInsurance(double insurance) {
            this.insurance = insurance;
        }

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public double getDimensionl() {
            return dimensionl;
        }

        public void setDimensionl(double dimensionl) {
            this.dimensionl = dimensionl;
        }

        public double getDimensionh() {
            return dimensionh;
        }

        public void setDimensionh(double dimensionh) {
            this.dimensionh = dimensionh;
        }

        public double getDimensionw() {
            return dimensionw;
        }

        public void setDimensionw(double dimensionw) {
            this.dimensionw = dimensionw;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public Object getOriorderid() {
            return oriorderid;
        }

        public void setOriorderid(Object oriorderid) {
            this.oriorderid = oriorderid;
        }

        public Object getLogisticproviderid() {
            return logisticproviderid;
        }

        public void setLogisticproviderid(Object logisticproviderid) {
            this.logisticproviderid = logisticproviderid;
        }

        public Object getEccompanyid() {
            return eccompanyid;
        }

        public void setEccompanyid(Object eccompanyid) {
            this.eccompanyid = eccompanyid;
        }

        public Object getIsdropoff() {
            return isdropoff;
        }

        public void setIsdropoff(Object isdropoff) {
            this.isdropoff = isdropoff;
        }

        public Object getDropofftype() {
            return dropofftype;
        }

        public void setDropofftype(Object dropofftype) {
            this.dropofftype = dropofftype;
        }

        public Object getSprinterremark() {
            return sprinterremark;
        }

        public void setSprinterremark(Object sprinterremark) {
            this.sprinterremark = sprinterremark;
        }

        public int getSpecial() {
            return special;
        }

        public void setSpecial(int special) {
            this.special = special;
        }

        public String getGoodstype() {
            return goodstype;
        }

        public void setGoodstype(String goodstype) {
            this.goodstype = goodstype;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getTotalfee() {
            return totalfee;
        }

        public void setTotalfee(String totalfee) {
            this.totalfee = totalfee;
        }

        public Object getCod() {
            return cod;
        }

        public void setCod(Object cod) {
            this.cod = cod;
        }

        public String getSprinterid() {
            return sprinterid;
        }

        public void setSprinterid(String sprinterid) {
            this.sprinterid = sprinterid;
        }

        public String getProfileimagethumbnail() {
            return profileimagethumbnail;
        }

        public void setProfileimagethumbnail(String profileimagethumbnail) {
            this.profileimagethumbnail = profileimagethumbnail;
        }

        public String getProfileimage() {
            return profileimage;
        }

        public void setProfileimage(String profileimage) {
            this.profileimage = profileimage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSitecode() {
            return sitecode;
        }

        public void setSitecode(String sitecode) {
            this.sitecode = sitecode;
        }

        public String getSitename() {
            return sitename;
        }

        public void setSitename(String sitename) {
            this.sitename = sitename;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getCountyarea() {
            return countyarea;
        }

        public void setCountyarea(String countyarea) {
            this.countyarea = countyarea;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRecpayflag() {
            return recpayflag;
        }

        public void setRecpayflag(String recpayflag) {
            this.recpayflag = recpayflag;
        }

        public String getSiteleader() {
            return siteleader;
        }

        public void setSiteleader(String siteleader) {
            this.siteleader = siteleader;
        }

        public String getSitephone() {
            return sitephone;
        }

        public void setSitephone(String sitephone) {
            this.sitephone = sitephone;
        }

        public String getSiteaddr() {
            return siteaddr;
        }

        public void setSiteaddr(String siteaddr) {
            this.siteaddr = siteaddr;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getBusinesshours() {
            return businesshours;
        }

        public void setBusinesshours(String businesshours) {
            this.businesshours = businesshours;
        }

        /**
         * Named isIsopen because the is-prefix is added to the capitalised field name isopen, so
         * bean tools see the property as "isopen".
         */
        public boolean isIsopen() {
            return isopen;
        }

        public void setIsopen(boolean isopen) {
            this.isopen = isopen;
        }

        public String getServicetype() {
            return servicetype;
        }

        public void setServicetype(String servicetype) {
            this.servicetype = servicetype;
        }

        public String getSendertowncode() {
            return sendertowncode;
        }

        public void setSendertowncode(String sendertowncode) {
            this.sendertowncode = sendertowncode;
        }

        public String getReceivetowncode() {
            return receivetowncode;
        }

        public void setReceivetowncode(String receivetowncode) {
            this.receivetowncode = receivetowncode;
        }

        public Object getPrintNum() {
            return printNum;
        }

        public void setPrintNum(Object printNum) {
            this.printNum = printNum;
        }

        public String getVweight() {
            return vweight;
        }

        public void setVweight(String vweight) {
            this.vweight = vweight;
        }

        public String getRealweight() {
            return realweight;
        }

        public void setRealweight(String realweight) {
            this.realweight = realweight;
        }

        public String getSortingCode() {
            return sortingCode;
        }

        public void setSortingCode(String sortingCode) {
            this.sortingCode = sortingCode;
        }

        public double getCodFee() {
            return codFee;
        }

        public void setCodFee(double codFee) {
            this.codFee = codFee;
        }
    }
}
