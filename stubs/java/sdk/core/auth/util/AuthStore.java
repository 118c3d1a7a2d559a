// Stand-in for the vendor SDK's store of the authorisation it was given
// (sdk.core.auth.util.AuthStore): kept in the app's private preferences, shared with
// sdk.internal.core.util.Storage, which reads it back.
package sdk.core.auth.util;

import sdk.internal.core.util.Storage;

public class AuthStore {
    private static final AuthStore INSTANCE = new AuthStore();

    public static AuthStore getInstance() {
        return INSTANCE;
    }

    public void saveAuthInfo(String authInfo) {
        Storage.getInstance().saveAuthData(authInfo);
    }

    public void clear() {
        Storage.getInstance().saveAuthData(null);
    }
}
