/*
 * Holds a list of courses, each with an id, a picture URL and c_N, all kept as text.
 */
package com.lorrero.dascom.lib_http.response.train;

import java.util.List;

/**
 * Data of the answer to Api.getMyClasses.
 */
public class MyCourseInfo {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    /**
     * The fields keep their mixed-case names, and the getters follow them, as in getC_N.
     */
    public static class ListDataBean {
        private String c_Id;
        private String c_imgurl;
        private String c_N;

        public String getC_Id() {
            return c_Id;
        }

        public String getC_imgurl() {
            return c_imgurl;
        }

        public String getC_N() {
            return c_N;
        }
    }
}
