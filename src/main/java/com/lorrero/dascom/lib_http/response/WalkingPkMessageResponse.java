/*
 * One message entry in the walking PK messages, with nickname, ucavatar, msg, time, type and
 * ischeck all held as Strings.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.healthWalkingPkMessage.
 */
public class WalkingPkMessageResponse {
    /**
     * ischeck is text, not a boolean, so callers compare its string value and must allow for null.
     */
    private String ischeck;
    private String msg;
    private String nickname;
    private String time;
    private String type;
    private String ucavatar;

    public String getIscheck() {
        return ischeck;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUcavatar() {
        return ucavatar;
    }
}
