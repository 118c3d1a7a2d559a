package com.lorrero.dascom.entity;

/**
 * An EventBus event of the older screens: its kind (e.g. "update.unreadmsg") and its content.
 */
public class EventBusType {
    private String msgType;
    private String content;

    public EventBusType(String msgType, String content) {
        this.msgType = msgType;
        this.content = content;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }
}
