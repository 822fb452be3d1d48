/*
 * Reply data holding the single url that Gson reads from the reply.
 */
package com.lanlavo.sdk.api.entity.model.m;

import com.lanlavo.sdk.api.entity.base.BaseEntity;

public class GetUrlResponse extends BaseEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
