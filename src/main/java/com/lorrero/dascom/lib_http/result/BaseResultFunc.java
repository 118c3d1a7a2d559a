/*
 * Unwraps a BaseResult in an RxJava chain. A result code of "0000" emits the data as a single-item
 * Flowable; any other code throws ApiException carrying the code and response message.
 */
package com.lorrero.dascom.lib_http.result;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

public class BaseResultFunc<T> implements Function<BaseResult<T>, Flowable<T>> {
    public static final String SUCCESS = "0000";

    @Override
    public Flowable<T> apply(BaseResult<T> httpResult) throws Throwable {
        if (!httpResult.getResultCode().equals(SUCCESS)) {
            //throw新的异常
            throw new ApiException(httpResult.getResultCode(), httpResult.getRespMsg());
        } else {
            return Flowable.just(httpResult.getData());
        }
    }
}
