/*
 * Holds one message with its author's nickname, ucavatar and timestamp. The constructor sets them
 * all once, and they are read back through getters with no setters.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * One message of a passing point's message board.
 */
public class LeaveMessageBean {
    private String msg;
    private String nickname;
    private String timestamp;
    private String ucavatar;

    /**
     * Argument order is nickname, ucavatar, msg, timestamp, unlike the field order, so the message
     * goes in as the third argument.
     */
    public LeaveMessageBean(String nickname, String ucavatar, String msg, String timestamp) {
        this.nickname = nickname;
        this.ucavatar = ucavatar;
        this.msg = msg;
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUcavatar() {
        return ucavatar;
    }
}
