package com.lorrero.dascom.entity;

/**
 * EventBus event carrying the number of unread messages.
 */
public class EventMessage {
    private int unReadMsg;

    public EventMessage(int unReadMsg) {
        this.unReadMsg = unReadMsg;
    }

    public int getUnReadMsg() {
        return unReadMsg;
    }
}
