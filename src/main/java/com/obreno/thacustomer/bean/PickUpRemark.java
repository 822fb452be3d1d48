/*
 * A selectable remark as an id and its display text, both strings that are null until set.
 */
package com.obreno.thacustomer.bean;

/**
 * A pickup remark or cancel reason offered by pickup/queryPickupRemarkList.
 */
public class PickUpRemark {
    private String id;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
