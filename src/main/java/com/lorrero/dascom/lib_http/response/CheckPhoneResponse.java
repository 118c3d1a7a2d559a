/*
 * Holds its own resultCode and respMsg strings next to the data list, since this answer has no
 * outer envelope to carry them.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * The answer to Api.checkPhone (not wrapped in an envelope): the accounts of the phone.
 */
public class CheckPhoneResponse {
    private String resultCode;
    private String respMsg;
    /**
     * One entry per account; null when the answer leaves data out.
     */
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public List<DataBean> getData() {
        return data;
    }


    /**
     * Each account carries nickName, salt and userid as strings.
     */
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
