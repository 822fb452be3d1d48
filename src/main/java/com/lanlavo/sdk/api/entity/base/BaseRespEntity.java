/*
 * A generic envelope: T is the reply type of the request, and Gson parses the reply into data.
 */
package com.lanlavo.sdk.api.entity.base;

/**
 * Reply of the vendor server: {"errNo":0,"errstr":"","data":{...}}; errNo 0 means success.
 */
public class BaseRespEntity<T> extends BaseEntity {
    public int errNo;
    public String errstr;
    public T data;
}
