// Stand-in for the Meishu ad SDK, which the registry does not serve:
// the error an ad that did not come reports.
package com.meishu.sdk.core.utils;

public class AdErrorInfo {
    /** Code given when no ad is available. */
    public static final int NO_AD = -1;

    private final int code;
    private final String message;
    private final String errorType;

    public AdErrorInfo(int code, String message, String errorType) {
        this.code = code;
        this.message = message;
        this.errorType = errorType;
    }

    public static AdErrorInfo noAd() {
        return new AdErrorInfo(NO_AD, "no ad available", "no_ad");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorType() {
        return errorType;
    }
}
