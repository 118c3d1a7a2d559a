// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// the SDK log.
package com.raldador.templatesdk.re.core;

import android.util.Log;

public final class i {
    private static a_2 level = a_2.OFF;

    private i() {
    }

    public static void a(a_2 newLevel) {
        level = newLevel;
    }

    public static void c(String message) {
        if (level == a_2.ALL) {
            Log.d("TemplateSDK", message);
        }
    }

    public enum a_2 {
        ALL,
        OFF
    }
}
