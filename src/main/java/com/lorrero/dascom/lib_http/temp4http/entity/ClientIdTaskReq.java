/*
 * Request bean that pairs an int user ID with a client ID string and two int settings, with a
 * toString for logging. The three ints default to 0 and the client ID to null until set.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class ClientIdTaskReq{
    private int userid;
    private String clientid;
    private int pushtype ;  //推送标识
    private int iconbadge ;  //角标数目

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

    @Override
    public String toString() {
        // Quotes only clientid and prints the three ints bare, so an unset client ID shows as null
        // in quotes.
        return "ClientIdTaskReq{" +
                "userid=" + userid +
                ", clientid='" + clientid + '\'' +
                ", pushtype=" + pushtype +
                ", iconbadge=" + iconbadge +
                '}';
    }
}
