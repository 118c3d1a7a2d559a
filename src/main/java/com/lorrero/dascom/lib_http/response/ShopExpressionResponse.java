/*
 * Holds a list of entries, each a name and a picurl string, behind read-only getters; with no
 * setters, only reflection such as a JSON parser can fill the private fields.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.downExpressionList.
 */
public class ShopExpressionResponse {
    private List<EmotionsBean> emotions;

    /**
     * Returns the stored list itself, not a copy, or null when nothing filled it.
     */
    public List<EmotionsBean> getEmotions() {
        return emotions;
    }

    public static class EmotionsBean {
        private String name;
        private String picurl;

        public String getName() {
            return name;
        }

        public String getPicurl() {
            return picurl;
        }
    }
}
