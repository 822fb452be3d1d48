/*
 * Request body for cancelling a pickup. It is a plain bean of getters and setters with no logic,
 * so values go out exactly as set and unset fields stay null.
 */
package com.obreno.thacustomer.ui.myorder.model;

import java.util.List;

/**
 * Body of pickup/cancelPickUpOrder and pickup/cancelOrder: the pickup (id, orderId), the reasons picked and the text typed.
 */
public class CancelReason {
    private String id;
    private String orderId;
    private String cancelRemark;
    /**
     * Holds one RemarksBean per reason picked, each carrying both its id and its display name.
     */
    private List<RemarksBean> remarks;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }

    public List<RemarksBean> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<RemarksBean> remarks) {
        this.remarks = remarks;
    }

    /**
     * Static nested, so it can be built without a CancelReason instance.
     */
    public static class RemarksBean {
        private String remarkId;
        private String remarkName;

        public String getRemarkId() {
            return remarkId;
        }

        public void setRemarkId(String remarkId) {
            this.remarkId = remarkId;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }
    }
}
