// Stand-in for the Gprinter command jar (vendor jar, not served):
// send results.
package com.gprinter.command;

public class GpCom {
    public enum ERROR_CODE {
        SUCCESS,
        FAILED
    }

    public static String getErrorText(ERROR_CODE code) {
        return code == ERROR_CODE.SUCCESS ? "Success" : "Failed";
    }
}
