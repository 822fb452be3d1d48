/*
 * Single-field holder whose setter overwrites the default, so setting null leaves lang null rather
 * than restoring "zh".
 */
package com.obreno.thacustomer.bean.request;

/**
 * Body of evaluation/typeList: the language of the reasons; "zh" unless set, as
 * LanguageSPUtil.getLanguage answers for a setting other than Thai or English.
 */
public class TypeListRequestBean {
    private String lang = "zh";

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
