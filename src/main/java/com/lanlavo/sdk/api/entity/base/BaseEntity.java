package com.lanlavo.sdk.api.entity.base;

import java.io.Serializable;

/**
 * Base of the SDK's request, reply and device entities; Gson writes and reads their fields.
 */
public class BaseEntity implements Serializable {
}
