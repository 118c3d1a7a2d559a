// Stand-in for the vendor SDK's auth settings (sdk.core.auth.AuthConfig): whether the app has
// been authorised (only a successful authentication sets it) and the SDK key, which this build
// has none of.
package sdk.core.auth;

public class AuthConfig {
    public static volatile boolean authorized = false;
    public static String key = "";
}
