/*
 * Holds the query for one page of an address book: the book type, a search key, a flag and the
 * page size and number, all stored as given with no checks.
 */
package com.obreno.thacustomer.bean.request;

/**
 * Body of addressbook/findAddressBook: the book (type "1" send, "2" receive), an optional search key and the page asked for.
 */
public class FindAddressBookRequestBean {
    private String type;
    private boolean flag;
    private String key;
    /**
     * Both ints are 0 until set, so a request built without these setters asks for page 0 of size
     * 0.
     */
    private int pagesize;
    private int pagenum;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * getFlag and isFlag both return the same field, so either reads it.
     */
    public boolean getFlag() {
        return flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }
}
