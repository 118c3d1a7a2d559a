/*
 * Holds a list of courses, each reduced to an id and a URL, both text; the getters return the
 * stored values directly.
 */
package com.lorrero.dascom.lib_http.response.train;

import java.util.List;

/**
 * Data of the answer to Api.getCourseList.
 */
public class CourseList {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {
        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
