/*
 * Wraps a single ResultDicBean that holds a resultState string, "1" in the sample. Accessors pass
 * values through, so resultDic is null when the response lacks it.
 */
package com.lorrero.dascom.lib_http.response.train;

public class ClockIn {


    /**
     * resultDic : {"resultState":"1"}
     */

    private ResultDicBean resultDic;

    public ResultDicBean getResultDic() {
        return resultDic;
    }

    public void setResultDic(ResultDicBean resultDic) {
        this.resultDic = resultDic;
    }

    /**
     * Static nested holder. Callers must null-check resultDic before reading resultState.
     */
    public static class ResultDicBean {
        /**
         * resultState : 1
         */

        private String resultState;

        public String getResultState() {
            return resultState;
        }

        public void setResultState(String resultState) {
            this.resultState = resultState;
        }
    }
}
