/*
 * Holds a single nickname string, with a getter and a setter; it is null until set.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class UserInfoResp {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
