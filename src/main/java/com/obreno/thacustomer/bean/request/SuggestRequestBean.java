/*
 * Request body holding one free-text field, spelled sugguestion as it stands.
 */
package com.obreno.thacustomer.bean.request;

public class SuggestRequestBean {

    private String sugguestion;

    public String getSugguestion() {
        return sugguestion;
    }

    public void setSugguestion(String sugguestion) {
        this.sugguestion = sugguestion;
    }
}
