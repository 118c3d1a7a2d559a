/*
 * Handles a notification tap by storing its type and data in PushUtils.mPushMsgBody and handing
 * off to the app. onCreate and onNewIntent both go through getIntentData, so a reused instance
 * also handles new pushes. goHealthPage lets PushUtils.push2Page deliver the message when the
 * health page is open and otherwise opens SplashActivity; either way this activity finishes.
 */
package com.lorrero.dascom.module_login.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.SystemUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_login.R;
import com.lorrero.dascom.push.PushUtils;
import com.lorrero.dascom.push.entity.PushMsgBody;

/**
 * 标题: PushMessageReceiveActivity<br>
 * 描述: 推送消息接收页面<br>
 */
public class PushMessageReceiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getIntentData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentData(intent);
    }


    /**
     * A null intent leaves the previous PushMsgBody in place but still routes to goHealthPage.
     */
    private void getIntentData(Intent intent) {
        if (intent!=null){
            String type = intent.getStringExtra("type");
            String data = intent.getStringExtra("data");
            PushUtils.mPushMsgBody = new PushMsgBody(type,data);
            LogUtils.e("type = "+type+", data = "+data);
        }
        //通知消息处理
        goHealthPage();
    }

    /**
     * 跳到指定页面
     */
    public void goHealthPage() {
        Class<?> clazz = null;
        try {
            // Loaded by name through reflection. If the class is not found, the trace is printed
            // and clazz stays null.
            clazz = Class.forName("com.lorrero.dascom.module_health.activity.HealthActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // If the app is alive and the health page exists, push2Page handles the message and this
        // activity closes. Otherwise the app starts from the splash page, and this activity also
        // closes.
        if (SystemUtil.isAppAlive(Utils.getContext(), getPackageName()) && ViewManager.getInstance().findActivity(clazz)) {
            PushUtils.push2Page();
            finish();
        } else {
            LogUtils.d("从启动页面进入");
            startActivity(new Intent(mActivity, SplashActivity.class));
            finish();
        }
    }

}
