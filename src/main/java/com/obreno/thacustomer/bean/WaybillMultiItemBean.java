/*
 * Holds one page of waybill/list as a total plus date groups, each group a time label, a size and
 * its own list of ListBean entries; nothing here computes or checks any value.
 */
package com.obreno.thacustomer.bean;

import java.util.ArrayList;

/**
 * A page of waybill/list: the waybills grouped by date (records), with the server's total count.
 */
public class WaybillMultiItemBean {
    /**
     * Boxed Integer, so it stays null when unset, and unboxing it to int would then throw
     * NullPointerException.
     */
    private Integer total;
    private ArrayList<RecordsBean> records;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String time;
        /**
         * Stored as given and 0 by default; nothing keeps it equal to list.size().
         */
        private int size;
        private ArrayList<ListBean> list;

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

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }
    }
}
