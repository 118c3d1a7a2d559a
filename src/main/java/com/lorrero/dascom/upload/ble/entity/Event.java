/*
 * Carries one worker-to-screen event: a type string set at construction, matched by the upload
 * page ("BatteryLow", "theFinalStep"), plus an optional payload object.
 */
package com.lorrero.dascom.upload.ble.entity;

import java.io.Serializable;

public class Event implements Serializable {

    public Event(String eventType) {
        this.eventType = eventType;
    }


    private Object event;
    private String eventType;

    public Object getEvent() {
        return event;
    }

    public void setEvent(Object event) {
        this.event = event;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

}
