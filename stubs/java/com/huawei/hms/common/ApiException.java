// Stand-in for Huawei HMS, which the registry does not serve:
// the error of an HMS call. Here push (token, settings) fails with notAvailable().
package com.huawei.hms.common;

public class ApiException extends Exception {
    /** Status code: HMS Core is not on this device. */
    public static final int HMS_NOT_AVAILABLE = -1;

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public static ApiException notAvailable() {
        return new ApiException(HMS_NOT_AVAILABLE, "HMS Core not available");
    }

    public int getStatusCode() {
        return statusCode;
    }
}
