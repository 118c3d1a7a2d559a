/*
 * Handles a broadcast by bringing the app to the front. If the app process is alive and the user
 * is logged in, it opens HealthActivity; otherwise it starts the package's launcher activity. Any
 * Exception is printed and swallowed, so it does not escape onReceive.
 */
package com.lorrero.dascom.module_health.temp4step.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.utils.SystemUtil;
import com.lorrero.dascom.module_health.activity.HealthActivity;

//广播：接收通知栏点击
public class StepNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context or intent makes the broadcast a no-op.
        if (context != null && intent != null) {
            try {
                if (SystemUtil.isAppAlive(context, context.getPackageName()) && BaseApplication.getIns().getAppLoginState()) {//程序在后台运行
                    Intent newIntent = new Intent(context, HealthActivity.class);
                    // NEW_TASK is required because a receiver's context is not an activity.
                    // SINGLE_TOP with CLEAR_TOP reuses an existing HealthActivity and drops
                    // activities above it instead of stacking a new copy.
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);  //注意，必须添加这个标记，否则启动失败
                    context.startActivity(newIntent);
                } else { //程序不在后台(未运行)
                    Intent newIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity; nothing is started then.
                    if (newIntent != null) {
                        // RESET_TASK_IF_NEEDED brings an existing task forward in its launch state
                        // rather than adding on top of it.
                        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(newIntent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
