/*
 * Holds seven response values, six as Strings and one nested BodyFatBean that carries its own tag,
 * value, state and state text. The accessors only read and write fields; nothing is computed or
 * checked.
 */
package com.lorrero.dascom.lib_http.response;

public class AcidDataResponse {

    private String ckwx;
    private String zbhy;
    private String bodytime;
    /**
     * Null until setBodyFat is called, so callers must check it before reaching into the nested
     * bean.
     */
    private BodyFatBean bodyFat;
    private String bodyids;
    private String jgpj;
    private String jkjy;

    public String getCkwx() {
        return ckwx;
    }

    public void setCkwx(String ckwx) {
        this.ckwx = ckwx;
    }

    public String getZbhy() {
        return zbhy;
    }

    public void setZbhy(String zbhy) {
        this.zbhy = zbhy;
    }

    public String getBodytime() {
        return bodytime;
    }

    public void setBodytime(String bodytime) {
        this.bodytime = bodytime;
    }

    public BodyFatBean getBodyFat() {
        return bodyFat;
    }

    /**
     * Stores the given reference, so later changes to that bean show through getBodyFat.
     */
    public void setBodyFat(BodyFatBean bodyFat) {
        this.bodyFat = bodyFat;
    }

    public String getBodyids() {
        return bodyids;
    }

    public void setBodyids(String bodyids) {
        this.bodyids = bodyids;
    }

    public String getJgpj() {
        return jgpj;
    }

    public void setJgpj(String jgpj) {
        this.jgpj = jgpj;
    }

    public String getJkjy() {
        return jkjy;
    }

    public void setJkjy(String jkjy) {
        this.jkjy = jkjy;
    }

    /**
     * Static nested, so it can be created without an outer AcidDataResponse instance.
     */
    public static class BodyFatBean {

        private String tag;
        /**
         * Boxed Integer, so an absent value can be null; unboxing a null val or state to int
         * throws NullPointerException.
         */
        private Integer val;
        private Integer state;
        private String statestr;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public Integer getVal() {
            return val;
        }

        public void setVal(Integer val) {
            this.val = val;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public String getStatestr() {
            return statestr;
        }

        public void setStatestr(String statestr) {
            this.statestr = statestr;
        }
    }
}
