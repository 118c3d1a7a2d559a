/*
 * Answer carrying a flag, a startTime string and a recon list of arg/img pairs.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.watchFunctionsNoData.
 */
public class WatchFunctionsNoResponse {
    /**
     * Primitive boolean read through getFlag rather than isFlag. It reads false when the value
     * never arrives, just as it does for an explicit false.
     */
    private boolean flag;
    private List<ReconBean> recon;
    private String startTime;

    public boolean getFlag() {
        return flag;
    }

    public List<ReconBean> getRecon() {
        return recon;
    }

    public String getStartTime() {
        return startTime;
    }

    public static class ReconBean {
        private String arg;
        private String img;

        public String getArg() {
            return arg;
        }

        public String getImg() {
            return img;
        }
    }
}
