/*
 * Holds a list of MDBean entries, each with one String field, "1" in the sample. The list is
 * returned exactly as set and is null until then.
 */
package com.lorrero.dascom.lib_http.response.train;

import java.util.List;

public class HealthMsgStatueInfo {
    private List<MDBean> m_d;

    public List<MDBean> getM_d() {
        return m_d;
    }

    public void setM_d(List<MDBean> m_d) {
        this.m_d = m_d;
    }

    /**
     * Static nested entry with one pass-through String field.
     */
    public static class MDBean {
        /**
         * w_d : 1
         */
        private String w_d;

        public String getW_d() {
            return w_d;
        }

        public void setW_d(String w_d) {
            this.w_d = w_d;
        }
    }
}
