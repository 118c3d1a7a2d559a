/*
 * Decides where the app goes on launch, then closes itself. A stored login flag plus a non-empty
 * access token copies the token into Config.ACCESSTOKEN and hands off to Utils.guidePager.
 * Otherwise the guide page opens unless "loginFirst" is exactly "no", and the login page opens
 * when it is.
 */
package com.lorrero.dascom.module_login.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_login.R;

/**
 * 标题: SplashActivity<br>
 * 描述: 启动页：登录过的直接进入（Utils.guidePager：引导页或健康主页），没登录过的第一次先看引导页，之后去登录<br>
 */
@Route(path = "/module_login/SplashActivity")
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        start();
    }

    private void start() {
        boolean loginStatue = PreferenceHelper.get(this, "login", "LOGIN_STATUE", false);
        String accessToken = LoginInfoSp.getInstance(this).getAccessToken();
        // Both the flag and a non-empty token are required; either one alone sends the user down
        // the not-logged-in path.
        if (loginStatue && !TextUtils.isEmpty(accessToken)) {
            Config.ACCESSTOKEN = accessToken;
            Utils.guidePager(this);
        } else if (!"no".equals(PreferenceHelper.get(this, "login", "loginFirst", "yes"))) {
            //启动引导页
            ARouter.getInstance().build("/module_login/activity/GuideActivity").navigation();
        } else {
            ARouter.getInstance().build("/module_login/LoginActivity").navigation();
        }
        // finish runs after every branch, so pressing back from the next screen never returns to
        // this one.
        finish();
    }
}
