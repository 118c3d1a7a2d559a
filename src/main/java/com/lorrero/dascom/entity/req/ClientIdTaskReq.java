/*
 * Request pairing a user id with a client id, a push type and an icon badge count; the int fields
 * default to 0 and clientid to null.
 */
package com.lorrero.dascom.entity.req;

public class ClientIdTaskReq {
    private int userid;
    private String clientid;
    private int pushtype;
    private int iconbadge;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public int getPushtype() {
        return pushtype;
    }

    public void setPushtype(int pushtype) {
        this.pushtype = pushtype;
    }

    public int getIconbadge() {
        return iconbadge;
    }

    public void setIconbadge(int iconbadge) {
        this.iconbadge = iconbadge;
    }

    /**
     * Lists all four fields for logging, with clientid in single quotes; e.g. userid 7, clientid
     * "abc", pushtype 1, iconbadge 3 gives ClientIdTaskReq{userid=7, clientid='abc', pushtype=1,
     * iconbadge=3}.
     */
    @Override
    public String toString() {
        return "ClientIdTaskReq{" +
                "userid=" + userid +
                ", clientid='" + clientid + '\'' +
                ", pushtype=" + pushtype +
                ", iconbadge=" + iconbadge +
                '}';
    }
}
