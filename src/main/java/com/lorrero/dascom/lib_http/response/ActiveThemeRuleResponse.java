/*
 * Read-only result that pairs a list of rule entries with a list of top-text strings. Each entry
 * keeps every value as a String, including the scale and the active day, so callers must parse any
 * number themselves.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getActiveThemeRule.
 */
public class ActiveThemeRuleResponse {
    /**
     * Either list may be null when its field was never set, as nothing here supplies a default.
     */
    private List<ResBean> res;
    private List<String> toptext;

    public List<ResBean> getRes() {
        return res;
    }

    public List<String> getToptext() {
        return toptext;
    }

    /**
     * All five getters return the raw Strings with no validation or conversion.
     */
    public static class ResBean {
        private String activeday;
        private String id;
        private String imgurl;
        private String persontype;
        private String scale;

        public String getActiveday() {
            return activeday;
        }

        public String getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getPersontype() {
            return persontype;
        }

        public String getScale() {
            return scale;
        }
    }
}
