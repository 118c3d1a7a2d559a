/*
 * Holds a String and a list of PDBean entries, and each entry pairs a String with content text.
 * Accessors store and return values unchanged, so the list returned is the one that was set, and
 * unset fields are null.
 */
package com.lorrero.dascom.lib_http.response.train;

import java.util.List;

public class ActionIntrodutionInfo {

    private String v_n;
    private List<PDBean> p_d;

    public String getV_n() {
        return v_n;
    }

    public void setV_n(String v_n) {
        this.v_n = v_n;
    }

    public List<PDBean> getP_d() {
        return p_d;
    }

    public void setP_d(List<PDBean> p_d) {
        this.p_d = p_d;
    }

    /**
     * Static nested entry with two plain String fields and pass-through accessors.
     */
    public static class PDBean {
        private String p_n;
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getP_n() {
            return p_n;
        }

        public void setP_n(String p_n) {
            this.p_n = p_n;
        }
    }
}
