// Stand-in for ShareSDK (MobSDK), which the registry does not serve:
// what a platform knows of the signed-in user.
package cn.sharesdk.framework;

public class PlatformDb {
    private String data;

    void importData(String data) {
        this.data = data;
    }

    /** The signed-in user as JSON, or null when nobody signed in. */
    public String exportData() {
        return data;
    }
}
