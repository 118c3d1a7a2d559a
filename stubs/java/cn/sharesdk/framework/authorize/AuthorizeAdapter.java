// Stand-in for ShareSDK (MobSDK), which the registry does not serve:
// the hook into ShareSDK's own sign-in page, which is not here, so it is never
// shown.
package cn.sharesdk.framework.authorize;

import android.view.View;

public class AuthorizeAdapter {
    private View titleLayout;

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public View getTitleLayout() {
        return titleLayout;
    }
}
