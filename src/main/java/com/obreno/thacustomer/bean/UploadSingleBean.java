/*
 * Ties a picked photo's Uri to its running index and slot type until it is uploaded. The three are
 * set separately, and index and imageType both default to 0.
 */
package com.obreno.thacustomer.bean;

import android.net.Uri;

/**
 * A claim photo waiting for upload: its Uri, its running index and the image type of the slot it was picked in.
 */
public class UploadSingleBean {
    private int imageType;
    private int index;
    private Uri uri;

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
