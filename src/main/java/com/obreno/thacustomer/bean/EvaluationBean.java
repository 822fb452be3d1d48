/*
 * Holds one option's label in zh, th and en plus a selection status, and picks the label that
 * matches the app language read when the bean is created.
 */
package com.obreno.thacustomer.bean;

import com.obreno.thacustomer.App;
import com.obreno.thacustomer.uitls.LanguageSPUtil;

public class EvaluationBean {
    /**
     * Read once per instance at construction, so a later language change does not affect beans
     * already built.
     */
    private final String lang = LanguageSPUtil.getInstance(App.instance).getLanguage();

    private String key_zh;
    private String key_th;
    private String key_en;
    private String title;
    private int selectStatus;

    public String getKeyTitle() {
        title = key_zh;
        return title;
    }

    /**
     * For any language other than en, th or zh, title stays as it was: the last value from
     * setKeyTitle or getKeyTitle, or null.
     */
    public String getLanguageTitle() {
        if ("en".equals(lang)) {
            title = key_en;
        } else if ("th".equals(lang)) {
            title = key_th;
        } else if ("zh".equals(lang)) {
            title = key_zh;
        }
        return title;

    }

    /**
     * key_zh must be non-null, and key_th and key_en must be too when the earlier checks fail. A
     * null value simply yields false.
     */
    public boolean equalsValue(String value) {
        if (key_zh.equals(value) || key_th.equals(value) || key_en.equals(value)) {
            return true;
        }
        return false;
    }

    public void setKeyTitle(String keyTitle) {
        title = keyTitle;
    }


    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }


    public String getKey_zh() {
        return key_zh;
    }

    public void setKey_zh(String key_zh) {
        this.key_zh = key_zh;
    }

    public String getKey_en() {
        return key_en;
    }

    public void setKey_en(String key_en) {
        this.key_en = key_en;
    }

    public String getKey_th() {
        return key_th;
    }

    public void setKey_th(String key_th) {
        this.key_th = key_th;
    }
}
