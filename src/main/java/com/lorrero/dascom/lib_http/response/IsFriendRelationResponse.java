/*
 * Holds one text flag, so callers compare it with "1" as a string; it is null until set.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * 当前返回实体仅仅用于获取当前用户与目标用户的好友关系
 */
public class IsFriendRelationResponse {

    /**
     * isFriend : 1  1-好友 0-非好友
     */

    private String isFriend;

    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }
}
