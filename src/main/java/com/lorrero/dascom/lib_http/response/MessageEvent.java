package com.lorrero.dascom.lib_http.response;

/**
 * An EventBus message of the device screens; type 0 asks the add-device screen to close.
 */
public class MessageEvent {
    private int type;
    private String message;

    public MessageEvent(String message, int type) {
        this.message = message;
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
