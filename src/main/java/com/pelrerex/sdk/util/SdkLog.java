package com.pelrerex.sdk.util;

import android.util.Log;

/** The SDK's debug log. */
public class SdkLog {
	private static final String TAG = "PelrerexSdk";

	public static void log(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	/** Class, method and line of the code that called the method asking. */
	public static String getCaller() {
		StackTraceElement[] stack = new Throwable().getStackTrace();
		// [0] is this method, [1] the method asking, [2] its caller
		return stack.length > 2 ? stack[2].toString() : "";
	}
}
