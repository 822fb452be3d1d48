package com.lanlavo.sdk.api.entity.model.m;

import com.lanlavo.sdk.api.entity.base.BaseEntity;

/**
 * Reply data of requests that answer with no fields (device login).
 */
public class EmptyBodyResponse extends BaseEntity {
}
