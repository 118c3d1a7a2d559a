package com.lorrero.dascom.push.entity;

/**
 * A push message kept until the health page opens it: its type and its data, as the
 * notification's extras carry them.
 */
public class PushMsgBody {
    public String type;
    public String data;

    public PushMsgBody(String type, String data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "PushMsgBody{type='" + type + "', data='" + data + "'}";
    }
}
