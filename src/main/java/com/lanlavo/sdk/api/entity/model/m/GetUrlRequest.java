/*
 * A request body carrying one urlName, set through its setter and written by Gson.
 */
package com.lanlavo.sdk.api.entity.model.m;

import com.lanlavo.sdk.api.entity.base.BaseEntity;

public class GetUrlRequest extends BaseEntity {
    private String urlName;

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }
}
