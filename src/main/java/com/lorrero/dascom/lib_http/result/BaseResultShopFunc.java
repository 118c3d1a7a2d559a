/*
 * Unwraps a BaseResultShop in an RxJava chain. A status of "0000" emits the data as a single-item
 * Flowable; any other status throws ApiException carrying the status and info text.
 */
package com.lorrero.dascom.lib_http.result;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

public class BaseResultShopFunc<T> implements Function<BaseResultShop<T>, Flowable<T>> {
    public static final String SUCCESS = "0000";
    @Override
    public Flowable<T> apply(BaseResultShop<T> httpResult) throws Throwable {
        if (!httpResult.getStatus().equals(SUCCESS)) {
            //throw新的异常
            throw new ApiException(httpResult.getStatus(), httpResult.getInfo());
        } else {
            return Flowable.just(httpResult.getData());
        }
    }
}
