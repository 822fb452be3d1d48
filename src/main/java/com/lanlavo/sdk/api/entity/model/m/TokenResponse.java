/*
 * Reply data of the token request: the access token plus two long values, timeStamp and expiresIn,
 * which Gson reads and leaves at 0 when absent.
 */
package com.lanlavo.sdk.api.entity.model.m;

import com.lanlavo.sdk.api.entity.base.BaseEntity;

public class TokenResponse extends BaseEntity {
    private String accessToken;
    private long timeStamp;
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
