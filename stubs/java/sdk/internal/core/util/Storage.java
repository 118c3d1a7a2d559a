// Stand-in for the vendor SDK's store (sdk.internal.core.util.Storage): the authorisation it was
// given, in the app's private preferences.
package sdk.internal.core.util;

import android.content.Context;
import android.content.SharedPreferences;


public class Storage {
    private static final String PREFS = "multicriteria_sdk";
    private static final String KEY_AUTH = "auth_data";
    private static final Storage INSTANCE = new Storage();

    public static Storage getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getAuthData() {
        return AppContext.get() == null ? null : prefs().getString(KEY_AUTH, null);
    }

    public void saveAuthData(String data) {
        if (AppContext.get() != null) {
            prefs().edit().putString(KEY_AUTH, data).apply();
        }
    }
}
