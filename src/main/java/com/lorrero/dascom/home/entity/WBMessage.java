package com.lorrero.dascom.home.entity;

import java.util.Map;

/**
 * A message of the message list that carries one stored message as a map.
 */
public class WBMessage extends SuperMessage {
    private Map<String, Object> mData;

    public Map<String, Object> getmData() {
        return mData;
    }

    public void setmData(Map<String, Object> mData) {
        this.mData = mData;
    }
}
