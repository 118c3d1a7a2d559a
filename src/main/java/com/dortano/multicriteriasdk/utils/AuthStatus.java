package com.dortano.multicriteriasdk.utils;

/** Outcome of the SDK's authentication: 10000 means authorised, anything else is an error code. */
public class AuthStatus {
    public final int code;
    public final String msg;

    public AuthStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AuthStatus{code=" + code + ", msg='" + msg + "'}";
    }
}
