package com.dortano.multicriteriasdk.auth;

import com.dortano.multicriteriasdk.utils.JsonInterface;

/** A partner server's reply: a code, a message and the data as JSON text. */
public class BaseThirdHttpResult implements JsonInterface {
    public int code;
    public String message;
    public String data;

    @Override
    public String toString() {
        return "BaseThirdHttpResult{code=" + code + ", message='" + message + "', data='" + data + "'}";
    }
}
