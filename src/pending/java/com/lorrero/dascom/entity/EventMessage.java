package com.lorrero.dascom.entity;

import java.io.Serializable;

public class EventMessage implements Serializable {

    private int unReadMsg;

    public int getUnReadMsg() {
        return unReadMsg;
    }

    public void setUnReadMsg(int unReadMsg) {
        this.unReadMsg = unReadMsg;
    }

}
