package com.lanlavo.sdk.api.entity.model.m;

import com.lanlavo.sdk.api.entity.base.BaseEntity;

/**
 * Body of /api/device/names, which answers the printer names the client may connect.
 */
public class NamesRequest extends BaseEntity {
}
