/*
 * One gallery cell for a multi-item adapter: getItemType picks the cell layout, and photoUrl
 * matters only for photo cells.
 */
package com.obreno.thacustomer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the pickup photo gallery: the camera button (itemType 1) or a photo (itemType 2, photoUrl).
 */
public class PickupGalleryBean implements MultiItemEntity {
    private String photoUrl;
    /**
     * Starts at 0, which is neither cell type, so it must be set before the bean is shown.
     */
    private int itemType;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
