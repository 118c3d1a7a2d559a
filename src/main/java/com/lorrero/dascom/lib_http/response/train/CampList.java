/*
 * Holds a list of camps, each with an id, a picture URL and a join marker, all kept as text.
 */
package com.lorrero.dascom.lib_http.response.train;

import java.util.List;

/**
 * Data of the answer to Api.getCampList.
 */
public class CampList {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {
        private String id;
        private String imgUrl;
        private String isJoin;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIsJoin() {
            return isJoin;
        }

        /**
         * This is the only setter in the file, so isJoin is the one camp field a caller can change
         * in place; the new value is stored as given.
         */
        public void setIsJoin(String isJoin) {
            this.isJoin = isJoin;
        }
    }
}
