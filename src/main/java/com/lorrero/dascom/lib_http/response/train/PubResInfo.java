/*
 * Wraps a ResultDicBean that holds two String fields. Accessors assign and return with no checks,
 * so resultDic, and each field inside it, is null until set.
 */
package com.lorrero.dascom.lib_http.response.train;

public class PubResInfo {

    private ResultDicBean resultDic;

    public ResultDicBean getResultDic() {
        return resultDic;
    }

    public void setResultDic(ResultDicBean resultDic) {
        this.resultDic = resultDic;
    }

    /**
     * Static nested holder, so it can be created without a PubResInfo instance.
     */
    public static class ResultDicBean {
        private String r_u;
        private String r_d;
        public String getR_d() {
            return r_d;
        }
        public void setR_d(String r_d) {
            this.r_d = r_d;
        }

        public String getR_u() {
            return r_u;
        }

        public void setR_u(String r_u) {
            this.r_u = r_u;
        }
    }
}
