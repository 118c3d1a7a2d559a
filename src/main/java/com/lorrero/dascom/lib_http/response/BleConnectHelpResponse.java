/*
 * Holds help text in two levels: a list of sections, each with a title and a list of content
 * entries whose only value is a desc string.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getBleConnectHelp.
 */
public class BleConnectHelpResponse {
    /**
     * Null when absent; each section's content list can be null too.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<ContentBean> content;
        private String title;

        public List<ContentBean> getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public static class ContentBean {
            private String desc;

            public String getDesc() {
                return desc;
            }
        }
    }
}
