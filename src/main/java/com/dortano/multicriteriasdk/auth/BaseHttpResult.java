package com.dortano.multicriteriasdk.auth;

import com.dortano.multicriteriasdk.utils.JsonInterface;

/** The vendor server's reply: a code, a message and the data as JSON text. */
public class BaseHttpResult implements JsonInterface {
    public int code;
    public String msg;
    public String data;

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseHttpResult{code=" + code + ", msg='" + msg + "', data='" + data + "'}";
    }
}
