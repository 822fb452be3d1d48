/*
 * Callback that receives one result value of type T through onNext.
 */
package com.obreno.thacustomer.uitls;

public interface SubscriberOnNextListener<T> {
    /**
     * 请求成功回调
     */
    void onNext(T t);
}
