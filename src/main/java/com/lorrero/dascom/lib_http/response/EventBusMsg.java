package com.lorrero.dascom.lib_http.response;

/**
 * An EventBus message between screens: code names the event, msg and id carry its values.
 */
public class EventBusMsg {
    private String code;
    private String id;
    public String msg;

    public EventBusMsg(String code, String id, String msg) {
        this.code = code;
        this.msg = msg;
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }
}
