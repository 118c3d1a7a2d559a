// Stand-in for the vivo push SDK, which the registry does not serve:
// a failed start-up.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
