/*
 * Holds one unread-chat summary as read-only values: text for the time, the last message, a
 * nickname and two user ids, plus unreads as an int that reads 0 when never set.
 */
package com.lorrero.dascom.lib_http.response;

public class FriendUnreadMessageBean {
    private String dateline;
    private String message;
    private String nickname;
    private String toUserid;
    private int unreads;
    private String userid;

    public String getDateline() {
        return dateline;
    }

    public String getMessage() {
        return message;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToUserid() {
        return toUserid;
    }

    public int getUnreads() {
        return unreads;
    }

    public String getUserid() {
        return userid;
    }
}
