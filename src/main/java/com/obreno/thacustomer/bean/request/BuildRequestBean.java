/*
 * Carries one String, the language code, as a request body, stored and returned unchanged by its
 * setter and getter.
 */
package com.obreno.thacustomer.bean.request;

/**
 * Body of pickup/queryOfficeBuildList: the language the buildings are named in.
 */
public class BuildRequestBean {
    private String lang;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
