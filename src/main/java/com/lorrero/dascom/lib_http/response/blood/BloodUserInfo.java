/*
 * Wraps one user's avatar, nickname and username in a nested UinfoBean that, unlike the other
 * answer classes here, has setters.
 */
package com.lorrero.dascom.lib_http.response.blood;

/**
 * Data of the answer to Api.getBloodUserInfo.
 */
public class BloodUserInfo {
    private UinfoBean uinfo;

    public UinfoBean getUinfo() {
        return uinfo;
    }

    public static class UinfoBean {
        private String avatar;
        private String nickname;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        /**
         * The setters overwrite values after the answer is read, and every holder of this same
         * UinfoBean sees the change.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
