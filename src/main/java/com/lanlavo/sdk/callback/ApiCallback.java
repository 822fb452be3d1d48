/*
 * Callback that receives a parsed response, an error code with a message, or a skip notice.
 */
package com.lanlavo.sdk.callback;

import com.lanlavo.sdk.api.entity.base.BaseRespEntity;

public abstract class ApiCallback<T> {
    public abstract void onSuccess(BaseRespEntity<T> entity);
    public abstract void onError(int errNo, String errstr);
    public void onSkipped() {}
}
