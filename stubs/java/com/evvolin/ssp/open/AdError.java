// Stand-in for a missing part of the (anonymised) UBiX ad SDK of the first commit, whose sources are not in it and cannot be had:
// the error an ad that did not come reports.
package com.evvolin.ssp.open;

public class AdError {
    /** Code given when no ad is available. */
    public static final int NO_AD = -1;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static AdError noAd() {
        return new AdError(NO_AD, "no ad available");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
