/*
 * Serializable holder for filter settings: shadow and highlight levels that start at 128,
 * thickness, texture type, two background PixelBuffers and a print width that starts at 576. The
 * accessors only read or write their own field. The fields are package-private, so classes in the
 * same package can use them without the accessors.
 */
package com.lanlavo.algorithm.m;

import image.model.PixelBuffer;

import java.io.Serializable;

public class MmFilter_Para implements Serializable {
    int iShadow = 128; //阴影
    int iHighlight = 128;
    int iThickness;
    int iTextureType;
    /**
     * Both PixelBuffer fields are part of the serialized state, so Java serialization of this
     * object throws NotSerializableException unless they are null or PixelBuffer is itself
     * serializable.
     */
    PixelBuffer pBG1;
    PixelBuffer pBG2;

    int iPrintW = 576;
    String msg = "AAAA";

    public MmFilter_Para() {

    }

    public int getiHighlight() {
        return iHighlight;
    }

    public void setiHighlight(int iHighlight) {
        this.iHighlight = iHighlight;
    }

    public int getiPrintW() {
        return iPrintW;
    }

    public void setiPrintW(int iPrintW) {
        this.iPrintW = iPrintW;
    }

    public int getiShadow() {
        return iShadow;
    }

    public int getiTextureType() {
        return iTextureType;
    }

    public int getiThickness() {
        return iThickness;
    }

    public void setiShadow(int iShadow) {
        this.iShadow = iShadow;
    }

    public void setiTextureType(int type) {
        this.iTextureType = type;
    }

    public void setiThickness(int t) {
        this.iThickness = t;
    }

    public PixelBuffer getpBG1() {
        return pBG1;
    }

    public PixelBuffer getpBG2() {
        return pBG2;
    }

    public void setpBG1(PixelBuffer pBG1) {
        this.pBG1 = pBG1;
    }

    public void setpBG2(PixelBuffer pBG2) {
        this.pBG2 = pBG2;
    }

}
