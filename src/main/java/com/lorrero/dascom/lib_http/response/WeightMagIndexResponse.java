/*
 * Weight advice in two lists. In suggest, each entry has a desc and a sug list of paired diet and
 * sport advice; in tags, each entry is a tag text with its tid.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getWeightMagIndex.
 */
public class WeightMagIndexResponse {
    private List<SuggestBean> suggest;
    private List<TagsBean> tags;

    public List<SuggestBean> getSuggest() {
        return suggest;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * To reach one piece of advice, go through getSuggest().get(i).getSug().get(j), checking each
     * list for null, since any list never set reads null.
     */
    public static class SuggestBean {
        private String desc;
        private List<SugBean> sug;

        public String getDesc() {
            return desc;
        }

        public List<SugBean> getSug() {
            return sug;
        }

        public static class SugBean {
            private String dietsug;
            private String sportsug;

            public String getDietsug() {
                return dietsug;
            }

            public String getSportsug() {
                return sportsug;
            }
        }
    }

    /**
     * tid is a String even when it looks numeric, so compare it with equals, not ==.
     */
    public static class TagsBean {
        private String tag;
        private String tid;

        public String getTid() {
            return tid;
        }

        public String getTag() {
            return tag;
        }
    }
}
