package com.lanlavo.sdk.api.entity.model.m;

import com.lanlavo.sdk.api.entity.base.BaseEntity;

/**
 * Body of /api/oauth/token; the client is named by the request's headers and signature.
 */
public class TokenRequest extends BaseEntity {
}
