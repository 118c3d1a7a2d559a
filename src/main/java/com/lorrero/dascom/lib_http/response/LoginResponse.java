package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.login.
 */
public class LoginResponse {
    private String accessToken;
    private int redirectflag;

    public String getAccessToken() {
        return accessToken;
    }

    public int getRedirectflag() {
        return redirectflag;
    }

    public static class UserListBean {
        private Integer lastLoginTime;
        private String nickName;
        private int state;

        public Integer getLastLoginTime() {
            return lastLoginTime;
        }

        public String getNickName() {
            return nickName;
        }

        public int getState() {
            return state;
        }
    }
}
