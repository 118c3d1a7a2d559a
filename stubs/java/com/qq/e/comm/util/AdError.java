// Stand-in for the Tencent GDT (YLH) ad SDK, which the registry does not serve:
// the error an ad that did not come reports.
package com.qq.e.comm.util;

public class AdError {
    /** Code given when no ad is available. */
    public static final int NO_AD = -1;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public static AdError noAd() {
        return new AdError(NO_AD, "no ad available");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
