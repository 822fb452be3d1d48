/*
 * One page of address-book records together with the server's total count.
 */
package com.obreno.thacustomer.bean;

import java.util.List;

/**
 * A page of addressbook/findAddressBook.
 */
public class FindAddressBookBean {
    private List<RecordsBean> records;
    /**
     * Boxed, so it stays null until set, and unboxing it while null throws NullPointerException.
     */
    private Integer total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
