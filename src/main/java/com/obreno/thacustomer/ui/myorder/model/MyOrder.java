/*
 * Response of the pickup list: page.records holds this page's RecordsBean tasks, while four boxed
 * counters give the totals per status. Only RecordsBean is Serializable, so a single task can be
 * passed as a Serializable extra but the wrapper cannot. Every field is reached only through its
 * getter and setter.
 */
package com.obreno.thacustomer.ui.myorder.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of pickup/findPickUpList: the pickup tasks (page.records) and the count of tasks in each status.
 */
public class MyOrder {
    /**
     * Null if the response has no page object; check it before reading records.
     */
    private PageBean page;
    /**
     * The four counters are Integer, not int. A missing count is null rather than 0, and unboxing
     * it into an int throws.
     */
    private Integer pendOrderStatusSize;
    private Integer pendPikeUpStatusSize;
    private Integer finishPikeUpStatusSize;
    private Integer cancelPikeUpStatusSize;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public Integer getPendOrderStatusSize() {
        return pendOrderStatusSize;
    }

    public void setPendOrderStatusSize(Integer pendOrderStatusSize) {
        this.pendOrderStatusSize = pendOrderStatusSize;
    }

    public Integer getPendPikeUpStatusSize() {
        return pendPikeUpStatusSize;
    }

    public void setPendPikeUpStatusSize(Integer pendPikeUpStatusSize) {
        this.pendPikeUpStatusSize = pendPikeUpStatusSize;
    }

    public Integer getFinishPikeUpStatusSize() {
        return finishPikeUpStatusSize;
    }

    public void setFinishPikeUpStatusSize(Integer finishPikeUpStatusSize) {
        this.finishPikeUpStatusSize = finishPikeUpStatusSize;
    }

    public Integer getCancelPikeUpStatusSize() {
        return cancelPikeUpStatusSize;
    }

    public void setCancelPikeUpStatusSize(Integer cancelPikeUpStatusSize) {
        this.cancelPikeUpStatusSize = cancelPikeUpStatusSize;
    }

    public static class PageBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Stores the given list reference itself; no copy is made here.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * A pickup task; officeBuildName and officeBuildAddress are replaced by their En forms when the app shows English.
         */
        public static class RecordsBean implements Serializable {
            /**
             * Every field is a String, so the whole task serializes with no other types involved.
             */
            private String id;
            /**
             * A count kept as text; parse it, for example "3" to 3, before using it as a number.
             */
            private String orderCount;
            /**
             * Text here, while MyOrderRequest takes pikeUpStatus as Integer, so compare as
             * strings: "2" against "2", not against 2.
             */
            private String pikeUpStatus;
            /**
             * pikeUpTime and receiveOrderTime are strings in whatever format the server sends;
             * nothing here parses them.
             */
            private String pikeUpTime;
            private String receiveOrderTime;
            private String sender;
            private String businessName;
            private String businessPhone;
            private String officeBuildName;
            /**
             * Only the building name and address have En pairs; other text fields, such as sender
             * and businessName, exist once.
             */
            private String officeBuildNameEn;
            private String officeBuildAddress;
            private String officeBuildAddressEn;
            /**
             * Has no En pair, unlike the building name and address.
             */
            private String houseNumber;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(String orderCount) {
                this.orderCount = orderCount;
            }

            public String getPikeUpStatus() {
                return pikeUpStatus;
            }

            public void setPikeUpStatus(String pikeUpStatus) {
                this.pikeUpStatus = pikeUpStatus;
            }

            public String getPikeUpTime() {
                return pikeUpTime;
            }

            public void setPikeUpTime(String pikeUpTime) {
                this.pikeUpTime = pikeUpTime;
            }

            public String getReceiveOrderTime() {
                return receiveOrderTime;
            }

            public void setReceiveOrderTime(String receiveOrderTime) {
                this.receiveOrderTime = receiveOrderTime;
            }

            public String getSender() {
                return sender;
            }

            public void setSender(String sender) {
                this.sender = sender;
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

            public String getOfficeBuildName() {
                return officeBuildName;
            }

            public void setOfficeBuildName(String officeBuildName) {
                this.officeBuildName = officeBuildName;
            }

            public String getOfficeBuildNameEn() {
                return officeBuildNameEn;
            }

            public void setOfficeBuildNameEn(String officeBuildNameEn) {
                this.officeBuildNameEn = officeBuildNameEn;
            }

            public String getOfficeBuildAddress() {
                return officeBuildAddress;
            }

            public void setOfficeBuildAddress(String officeBuildAddress) {
                this.officeBuildAddress = officeBuildAddress;
            }

            public String getOfficeBuildAddressEn() {
                return officeBuildAddressEn;
            }

            public void setOfficeBuildAddressEn(String officeBuildAddressEn) {
                this.officeBuildAddressEn = officeBuildAddressEn;
            }

            public String getHouseNumber() {
                return houseNumber;
            }

            public void setHouseNumber(String houseNumber) {
                this.houseNumber = houseNumber;
            }
        }
    }
}
