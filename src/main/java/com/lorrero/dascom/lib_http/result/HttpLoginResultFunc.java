/*
 * Unwraps an HttpResult whose data is iterable. A code of "0000" emits each element as a separate
 * Flowable item. Any other code throws ApiLoginException carrying the code, the message and the
 * data.
 */
package com.lorrero.dascom.lib_http.result;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

/**
 * 返回数组形式
 */
@Deprecated
public class HttpLoginResultFunc<T> implements Function<HttpResult<T>, Flowable<T>> {
    public static final String SUCCESS = "0000";
    public static final String CODE_2003 = "2003";
    @Override
    public Flowable<T> apply(HttpResult<T> httpResult) throws Throwable {
        if (!httpResult.getResultCode().equals(SUCCESS)) {
            //throw新的异常
            throw new ApiLoginException(httpResult.getResultCode(), httpResult.getRespMsg(),httpResult.getData());
        } else {
            // An empty data list completes without items, so onNext never runs.
            return Flowable.fromIterable(httpResult.getData());
        }
    }

}
