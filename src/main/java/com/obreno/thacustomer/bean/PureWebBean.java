/*
 * Serializable, so the whole bean can go into an Intent or Bundle as one extra. url and title
 * start null, and textSize starts at 0.
 */
package com.obreno.thacustomer.bean;

/**
 * What the web page screen shows: the page url, the title, and a text zoom (0 keeps the default).
 */
public class PureWebBean implements java.io.Serializable {
    private String url;
    private String title;
    /**
     * A textSize that was never set also reads as 0.
     */
    private int textSize;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
