/*
 * Holds the two Strings of a delete request, stored and returned unchanged; type is a String here,
 * while SaveAddressBookRequestBean and ModifyAddressBookRequestBean use an int.
 */
package com.obreno.thacustomer.bean.request;

/**
 * Body of addressbook/deleteAddressBook: the entry's id (its fid) and the book (type "1" send, "2" receive).
 */
public class DeleteAddressBookRequestBean {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
