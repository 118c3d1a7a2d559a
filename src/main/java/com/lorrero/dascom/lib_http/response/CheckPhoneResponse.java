package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.checkPhone.
 */
public class CheckPhoneResponse {

    public static class DataBean {
        private String nickName;
        private String salt;
        private String userid;

        public String getNickName() {
            return nickName;
        }

        public String getSalt() {
            return salt;
        }

        public String getUserid() {
            return userid;
        }
    }
}
