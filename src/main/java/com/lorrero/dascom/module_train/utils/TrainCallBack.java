/*
 * Receives the result of a TrainRequest call: success must be implemented, while fail does nothing
 * unless overridden.
 */
package com.lorrero.dascom.module_train.utils;

/**
 * TrainRequest 的结果回调
 */
public abstract class TrainCallBack<T> {

    public abstract void success(T data);

    public void fail(String message) {
    }
}
