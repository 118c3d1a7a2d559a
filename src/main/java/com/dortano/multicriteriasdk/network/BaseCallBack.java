package com.dortano.multicriteriasdk.network;

/** Told the outcome of one of the SDK's requests. */
public interface BaseCallBack {
    void onSuccess(Object response);

    void onError(int errorCode, String msg);
}
