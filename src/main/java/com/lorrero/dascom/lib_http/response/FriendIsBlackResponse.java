/*
 * Holds one text flag for the blacklist check, so compare it with "1" or "0" as strings.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * 除去排行榜外的,查看当前用户是否被拉黑
 */
public class FriendIsBlackResponse {

    /**
     * isblack : 0 状态码 (是否在好友黑名单 1-是 0-否)
     */

    private String isblack;

    public String getIsblack() {
        return isblack;
    }

    public void setIsblack(String isblack) {
        this.isblack = isblack;
    }
}
