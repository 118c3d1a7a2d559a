// Part of the stand-in for the vendor SDK's core (sdk.internal.core): the running Application,
// which the SDK's store and app information read from.
package sdk.internal.core.util;

import android.annotation.SuppressLint;
import android.app.Application;

final class AppContext {
    private AppContext() {
    }

    @SuppressLint("PrivateApi")
    static Application get() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
