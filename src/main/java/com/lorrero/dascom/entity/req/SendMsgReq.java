/*
 * Holds the ints touserid, parentid and fromuserid plus the Strings pmtype and message.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class SendMsgReq implements Serializable {

    private int touserid;
    /**
     * parentid reads 0 until set; nothing here tells that apart from an id of 0.
     */
    private int parentid;
    /**
     * pmtype is free text: no constants or checks here limit its values, and message may stay
     * null.
     */
    private String pmtype;
    private String message;
    /**
     * Nothing here stops fromuserid and touserid from being equal.
     */
    private int fromuserid;

    public int getTouserid() {
        return touserid;
    }

    public void setTouserid(int touserid) {
        this.touserid = touserid;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public String getPmtype() {
        return pmtype;
    }

    public void setPmtype(String pmtype) {
        this.pmtype = pmtype;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(int fromuserid) {
        this.fromuserid = fromuserid;
    }

}
