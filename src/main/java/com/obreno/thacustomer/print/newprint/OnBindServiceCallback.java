/*
 * Reports whether binding to the Bluetooth service produced a service.
 */
package com.obreno.thacustomer.print.newprint;

public interface OnBindServiceCallback {
    void success();//bind成功
    void fail();//拿不到服务
}
