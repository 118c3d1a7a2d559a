/*
 * Holds the answer to Api.login: an access token, an int user id, a username, redirectflag, and
 * the list of accounts described on userList. Each UserListBean entry can have its state changed
 * through setState after it is filled; this is the only setter in the file.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.login.
 */
public class LoginResponse {
    private String accessToken;
    private int redirectflag;
    private int userid;
    private String username;
    /** The accounts of the phone, when the login names several (code 2003). */
    private List<UserListBean> userList;

    public String getAccessToken() {
        return accessToken;
    }

    public int getRedirectflag() {
        return redirectflag;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public static class UserListBean {
        /**
         * Integer, so an absent time is null; unboxing it to int or long throws a
         * NullPointerException.
         */
        private Integer lastLoginTime;
        private String nickName;
        private int state;
        private int userid;

        public Integer getLastLoginTime() {
            return lastLoginTime;
        }

        public String getNickName() {
            return nickName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getUserid() {
            return userid;
        }
    }
}
