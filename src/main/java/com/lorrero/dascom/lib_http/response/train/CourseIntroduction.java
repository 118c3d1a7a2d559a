/*
 * Holds a course's description, title and URL, plus a list of entries that each carry their own
 * description, time and URL; every member is read through getters.
 */
package com.lorrero.dascom.lib_http.response.train;

import java.util.List;

/**
 * Data of the answer to Api.getCourseIntroduction.
 */
public class CourseIntroduction {
    private String desc;
    private List<ListDataBean> listData;
    private String title;
    private String url;

    public String getDesc() {
        return desc;
    }

    public List<ListDataBean> getListData() {
        return listData;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The entry type reuses the names desc and url from the outer class, but each entry holds its
     * own values.
     */
    public static class ListDataBean {
        private String desc;
        private String time;
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }
}
