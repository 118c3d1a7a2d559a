/*
 * Callback that reports either a typed result or an error code plus message.
 */
package com.lorrero.dascom.lib_base.base;

/**
 * @description：fragment与activity交互接口
 */
public interface InfoCallback<T> {

    void onSuccess(T data);

    void onError(int errorCode, String errorInfo);
}
