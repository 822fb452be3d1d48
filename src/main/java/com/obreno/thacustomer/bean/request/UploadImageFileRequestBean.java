/*
 * Mutable holder for the upload query fields. All four start null, and the setters store values as
 * given, with no check that imageType and imageTypes agree.
 */
package com.obreno.thacustomer.bean.request;

import java.util.ArrayList;

/**
 * The query fields sent beside uploaded images (uploadFile/uploadImageFile, uploadClaimsImages): the waybill, the image type of one image or of each image, and the source.
 */
public class UploadImageFileRequestBean {
    private String billCode;
    private String imageType;
    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through getImageTypes.
     */
    private ArrayList<String> imageTypes;
    private String source;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public ArrayList<String> getImageTypes() {
        return imageTypes;
    }

    public void setImageTypes(ArrayList<String> imageTypes) {
        this.imageTypes = imageTypes;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
