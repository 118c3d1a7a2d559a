/*
 * Error codes this adapter reports to the mediation layer, each one the shared base plus an offset
 * from 1 to 5, so all stay distinct.
 */
package com.seldenix.ssp.adapter.gromore.common;

public class YTErrorType {

    public static final int ERROR_CODE_BASE = 393216;
    public static final int ERROR_CODE_LOAD_TIME_OUT = ERROR_CODE_BASE + 1;
    public static final int ERROR_CODE_LOAD_FAIL = ERROR_CODE_BASE + 2;
    public static final int ERROR_CODE_NO_CONTEXT = ERROR_CODE_BASE + 3;
    public static final int ERROR_CODE_AD_NULL = ERROR_CODE_BASE + 4;
    public static final int ERROR_CODE_NO_PARAMS = ERROR_CODE_BASE + 5;


}
