package com.lorrero.dascom;

import android.util.Log;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * Application entry point; the real application logic is delegated to the named ApplicationLike
 * class through the Tinker loader.
 */
public class LorreroApplication extends TinkerApplication {
    private static final String TAG = LorreroApplication.class.getSimpleName() + " ";



    public LorreroApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.lorrero.dascom.LorreroApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
        Log.d(TAG, "LorreroApplication()");
    }
}
