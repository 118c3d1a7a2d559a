/*
 * Wraps a result code and a DataBean whose chum (boolean) and isFriend (int) are primitives, so an
 * absent value reads as false or 0 and cannot be told apart from one actually sent.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getFriendStatue.
 */
public class FriendStatueResponse {
    private DataBean data;
    private String resultCode;

    /**
     * Null until set, so callers must check it before calling isChum or getIsFriend.
     */
    public DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class DataBean {
        private boolean chum;
        private int isFriend;

        public boolean isChum() {
            return chum;
        }

        public int getIsFriend() {
            return isFriend;
        }
    }
}
