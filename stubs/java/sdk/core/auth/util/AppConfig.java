// Stand-in for the vendor SDK's app settings reader (sdk.core.auth.util.AppConfig): reads the
// app's manifest meta-data; the app key is the "DORTANO_APPKEY" entry.
package sdk.core.auth.util;

public class AppConfig {
    public static String getMetaData(String name) {
        return sdk.internal.core.util.AppInfo.getMetaData(name);
    }

    public static String getAppKey() {
        return getMetaData("DORTANO_APPKEY");
    }
}
