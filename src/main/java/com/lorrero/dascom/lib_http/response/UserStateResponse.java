/*
 * Carries one user-state string, such as the sample's "7"; it is stored as text and is null until
 * set.
 */
package com.lorrero.dascom.lib_http.response;

/**
 *
 * @description:用户状态返回数据
 *
 */
public class UserStateResponse {

    /**
     * userstate : 7
     */

    private String userstate;

    public String getUserstate() {
        return userstate;
    }

    public void setUserstate(String userstate) {
        this.userstate = userstate;
    }

}
