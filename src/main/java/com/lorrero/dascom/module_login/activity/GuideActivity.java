/*
 * Shows the animated first-launch guide. Tapping the guide image stores that it was seen and moves
 * on to the health home page or to the login page.
 */
package com.lorrero.dascom.module_login.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_login.R;
import com.lorrero.dascom.module_login.databinding.ActivityGuideBinding;

/**
 * 标题: GuideActivity<br>
 * 描述: 首次启动的引导页<br>
 */
@Route(path = "/module_login/activity/GuideActivity")
public class GuideActivity extends BaseActivity {

    private ActivityGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        binding.gvGuide.setGifResource(R.drawable.login_guide);
        binding.ivGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startApp();
            }
        });
    }

    /**
     * 看完引导：两个引导标记记为no（Utils.guidePager读它们），登录过的进健康主页，否则去登录
     */
    private void startApp() {
        PreferenceHelper.put(this, "login", "loginFirst", "no");
        PreferenceHelper.put(this, "login", "loginFirst694", "no");
        boolean loginStatue = PreferenceHelper.get(this, "login", "LOGIN_STATUE", false);
        // Goes to the health page only when the stored login flag is true and a token is already
        // held in memory; if either is missing the user is sent to log in.
        if (loginStatue && !TextUtils.isEmpty(Config.ACCESSTOKEN)) {
            ARouter.getInstance().build("/module_health/HealthActivity")
                    .withString("token", Config.ACCESSTOKEN).navigation();
        } else {
            ARouter.getInstance().build("/module_login/LoginActivity").navigation();
        }
        // Closing the guide keeps the back button from returning to it.
        finish();
    }
}
