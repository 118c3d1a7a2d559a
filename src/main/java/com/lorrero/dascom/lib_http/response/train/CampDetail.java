/*
 * Holds five String fields and a list of CPBean entries, each entry holding two Strings. The
 * sample in the class comment gives empty values for every key. Accessors only assign and return,
 * so unset fields stay null and getC_p returns the stored list itself.
 */
package com.lorrero.dascom.lib_http.response.train;

import java.util.List;

public class CampDetail {


    /**
     * c_v :
     * c_id :
     * s_t :
     * c_t :
     * e_t :
     * c_p : [{"c_d":"","c_s":""},{"c_d":"","c_s":""}]
     */

    private String c_v;
    private String c_id;
    private String s_t;
    private String c_t;
    private String e_t;
    /**
     * The sample shows two entries. The list is null until set and is never copied.
     */
    private List<CPBean> c_p;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getC_t() {
        return c_t;
    }

    public void setC_t(String c_t) {
        this.c_t = c_t;
    }

    public String getC_v() {
        return c_v;
    }

    public void setC_v(String c_v) {
        this.c_v = c_v;
    }

    public String getE_t() {
        return e_t;
    }

    public void setE_t(String e_t) {
        this.e_t = e_t;
    }

    public String getS_t() {
        return s_t;
    }

    public void setS_t(String s_t) {
        this.s_t = s_t;
    }

    public List<CPBean> getC_p() {
        return c_p;
    }

    public void setC_p(List<CPBean> c_p) {
        this.c_p = c_p;
    }

    /**
     * Static nested entry. Its two fields mirror the keys of each object in the sample array.
     */
    public static class CPBean {
        /**
         * c_d :
         * c_s :
         */

        private String c_d;
        private String c_s;

        public String getC_d() {
            return c_d;
        }

        public void setC_d(String c_d) {
            this.c_d = c_d;
        }

        public String getC_s() {
            return c_s;
        }

        public void setC_s(String c_s) {
            this.c_s = c_s;
        }
    }
}
