/*
 * Handles a tap on a push notification. It first clears PushDemoReceiver's static counts and
 * cancels every notification this app has posted. If the app process is alive, it reads the intent
 * extras and routes by "type": "tjd" opens a competition detail or billboard page depending on
 * version, "chatmessage" opens messages, and "zm" opens the health screen with turnType 199. The
 * background and foreground branches lead to the same destinations. If the process is not alive,
 * it starts the app's launcher activity instead, and none of the extras are used.
 */
package com.lorrero.dascom.module_health.getui.receiver;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.utils.SystemUtil;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Sets PushDemoReceiver's static flag and zeroes the counts listed below before any
        // routing.
        PushDemoReceiver.fromGeTuiPush = true;
        PushDemoReceiver.jzzsNum = 0;
        PushDemoReceiver.cfydNum = 0;
        PushDemoReceiver.jskbNum = 0;
        PushDemoReceiver.removefriendNum = 0;//好友删除自己的数目
        PushDemoReceiver.validateNum = 0;//请求添加好友通知数目
        PushDemoReceiver.validate_chumNum = 0;//请求添加群
        PushDemoReceiver.befriendNum = 0;//被邀请的数目
        PushDemoReceiver.befriendChumNum = 0;
        PushDemoReceiver.upload_remindNum = 0;
        PushDemoReceiver.everyday_rankingNum = 0;
        PushDemoReceiver.approachNum = 0;
        PushDemoReceiver.zm_rankingNum = 0;
        // cancelAll removes every notification this app has posted, not only the one that was
        // tapped.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        // The extras are read only when the process is alive. Otherwise the app is simply
        // launched.
        if ((SystemUtil.isAppAlive(context, context.getPackageName()))) {

            String type = intent.getStringExtra("type");
            // An absent "version" defaults to 4, which selects the competition detail page.
            int version = intent.getIntExtra("version", 4);//活动1.0 1.1还是2.0版本
            String urlImg = intent.getStringExtra("background");//活动背景图
            // An absent activity id becomes 0 and is still passed along, as the string "0".
            int activeid = intent.getIntExtra("activeId", 0);//推送传递活动的id
            String activeName = intent.getStringExtra("activeName");
            int groupId = intent.getIntExtra("groupId", 0);

            // "tjd" routes by version. Version 4 opens the detail page with only version and id;
            // any other version opens the billboard page with logo, name and group id as well.
            if (type != null && "tjd".equals(type)) {
                //大赛推荐

                //APP后台检查APP是否处于后台
                if (SystemUtil.isAPPisBackground(context, context.getPackageName())) {

                    // Ids are passed as strings by concatenation; for example, activeid 12 becomes
                    // "12" and version 4 becomes "4".
                    if (version == 4) {//跳转到活动
                        ARouter.getInstance().build("/module_compete/NewCompeteDetailActivity").withString("version", "" + version).withString("activeid", "" + activeid).navigation();
                    } else {
                        ARouter.getInstance().build("/module_compete/NewCompeteBillboardActivity")
                                .withString("logo", urlImg)
                                .withString("activeid", "" + activeid)
                                .withString("activename", activeName)
                                .withInt("groupId", groupId)
                                .withString("version", "" + version)
                                .navigation();
                    }

                } else {
                    //APP运行中

                    if (version == 4) {//跳转到活动
                        ARouter.getInstance().build("/module_compete/NewCompeteDetailActivity").withString("version", "" + version).withString("activeid", "" + activeid).navigation();
                    } else {
                        // When the app is in the foreground, the billboard is opened through a
                        // plain path, as in the background branch and the version 4 branch.
                        ARouter.getInstance()
                                .build("/module_compete/NewCompeteBillboardActivity")
                                .withString("logo", urlImg)
                                .withString("activeid", "" + activeid)
                                .withString("activename", activeName)
                                .withInt("groupId", groupId)
                                .withString("version", "" + version)
                                .navigation();
                    }
                }
            } else if (type != null && "chatmessage".equals(type)) {
                //会话消息
                if (SystemUtil.isAPPisBackground(context, context.getPackageName())) {
                    //APP后台检查APP是否处于后台
                    ARouter.getInstance().build("/module_health/activity/MessageActivity").navigation();
                } else {
                    //APP运行中
                    ARouter.getInstance().build("/module_health/activity/MessageActivity").navigation();
                }
            } else if (type != null && "zm".equals(type)) {
                //排行榜消息
                if (SystemUtil.isAPPisBackground(context, context.getPackageName())) {
                    //APP后台检查APP是否处于后台
                    ARouter.getInstance().build("/module_health/HealthActivity").withInt("turnType", 199).navigation();
                } else {
                    //APP运行中
                    ARouter.getInstance().build("/module_health/HealthActivity").withInt("turnType", 199).navigation();
                }
            }


        } else {
            // Builds the launcher intent for this package, so the app opens at its normal entry
            // screen.
            Intent intent1 = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // NEW_TASK is needed to start an activity from a receiver's context.
            // RESET_TASK_IF_NEEDED brings an existing task back to its root when launched this
            // way.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent1);
        }


    }

}
