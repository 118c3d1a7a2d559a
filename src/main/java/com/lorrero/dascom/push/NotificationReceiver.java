/*
 * Handles a broadcast by first resetting shared push state and then opening a screen. It sets
 * fromGeTuiPush on GeTuiIntentService, zeroes that class's static per-type counters and cancels
 * every notification this app has shown. If the app process is alive, the "type" extra picks the
 * destination. Some types open an ARouter path directly. Most pass the "data" extra to
 * PushUtils.jump2page with a numeric code string. If the process is not alive, the app's launcher
 * activity is started instead. A type that matches no branch gets only the resets and the cancel.
 */
package com.lorrero.dascom.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.SystemUtil;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The flag is set and all counters are zeroed whatever the type, before any routing
        // happens, so they are reset even when no branch matches.
        GeTuiIntentService.fromGeTuiPush = true;
        GeTuiIntentService.jzzsNum = 0;
        GeTuiIntentService.cfydNum = 0;
        GeTuiIntentService.jkwjNum = 0;
        GeTuiIntentService.jskbNum = 0;
        GeTuiIntentService.jzpkNum = 0;

        GeTuiIntentService.removefriendNum = 0;
        GeTuiIntentService.validateNum = 0;
        GeTuiIntentService.validate_chumNum = 0;
        GeTuiIntentService.befriendNum = 0;
        GeTuiIntentService.befriendChumNum = 0;

        GeTuiIntentService.upload_remindNum = 0;
        GeTuiIntentService.everyday_rankingNum = 0;
        GeTuiIntentService.approachNum = 0;
        GeTuiIntentService.zm_rankingNum = 0;
        GeTuiIntentService.wbxtNum = 0;

        GeTuiIntentService.hdjsNum = 0;
        GeTuiIntentService.hdjs_sNum = 0;
        GeTuiIntentService.wbscNum = 0;
        GeTuiIntentService.wbsc_goodsNum = 0;
        GeTuiIntentService.voteNum = 0;

        GeTuiIntentService.articleNum = 0;
        GeTuiIntentService.shopCustomerNum = 0;
        GeTuiIntentService.health_consultNum = 0;
        GeTuiIntentService.signUpNum = 0;
        GeTuiIntentService.wbUrl = 0;

        GeTuiIntentService.jkbNum = 0;
        GeTuiIntentService.wbscClassNum = 0;

        // cancelAll removes every notification this app has posted, not only the one that was
        // tapped.
        NotificationManager m = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        m.cancelAll();

        // Routing by type only happens while the process is alive. Otherwise the launcher activity
        // is started and all extras are ignored.
        if (SystemUtil.isAppAlive(context, context.getPackageName())) {

            String type = intent.getStringExtra("type");
            // A missing "version" extra defaults to 4. For "tjd", 4 opens the competition detail
            // screen and any other value opens the billboard. For example, an intent with no
            // version goes to NewCompeteDetailActivity with version "4".
            int code = intent.getIntExtra("version", 4);
            String logo = intent.getStringExtra("background");
            int activeid = intent.getIntExtra("activeId", 0);
            String activename = intent.getStringExtra("activeName");
            int groupId = intent.getIntExtra("groupId", 0);

            // Both arms of the background check build the same routes. For "tjd", the destination
            // depends only on code.
            if (type != null && "tjd".equals(type)) {
                if (SystemUtil.isAPPisBackground(context, context.getPackageName())) {
                    if (code == 4) {
                        ARouter.getInstance()
                                .build("/module_compete/NewCompeteDetailActivity")
                                .withString("version", code + "")
                                .withString("activeid", activeid + "")
                                .navigation();// 直接进入活动界面
                    } else {
                        // 后台操作，直接跳转到统计榜界面
                        ARouter.getInstance()
                                .build("/module_compete/NewCompeteBillboardActivity")
                                .withString("logo", logo)
                                .withString("activeid", activeid + "")
                                .withString("activename", activename)
                                .withInt("groupId", groupId)
                                .withString("version", code + "")
                                .navigation();
                    }
                } else {
                    // 前台操作,跳转到统计榜界面
                    if (code == 4) {
                        // The int extras are sent as strings by appending "", so activeid 0
                        // becomes "0".
                        ARouter.getInstance()
                                .build("/module_compete/NewCompeteDetailActivity")
                                .withString("version", code + "")
                                .withString("activeid", activeid + "")
                                .navigation();// 直接进入活动界面
                    } else {
                        // The billboard is opened with the same extras as the background case.
                        ARouter.getInstance().build("/module_compete/NewCompeteBillboardActivity")
                                .withString("logo", logo)
                                .withString("activeid", activeid + "")
                                .withString("activename", activename)
                                .withInt("groupId", groupId)
                                .withString("version", code + "")
                                .navigation();
                    }
                }
            } else if (type != null && "chatmessage".equals(type))
            {
                // Background and foreground both open the message center.
                if (SystemUtil.isAPPisBackground(context, context.getPackageName())) {
                    // 跳转消息页
                    ARouter.getInstance().build("/module_health/activity/MessageCenterActivity").navigation();
                } else {
                    // 跳转消息页
                    ARouter.getInstance().build("/module_health/activity/MessageCenterActivity").navigation();
                }

            } else if (type != null && "zm".equals(type))

            {

                // Both arms open HealthActivity with turnType 199, so the background state does
                // not change the result.
                if (SystemUtil.isAPPisBackground(context, context.getPackageName())) {
                    ARouter.getInstance().build("/module_health/HealthActivity")
                            .withInt("turnType", 199)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/module_health/HealthActivity")
                            .withInt("turnType", 199)
                            .navigation();

                }

            } else if (type != null && "cfyd".equals(type))// 菜谱营养解析结果
            {
                // This branch needs the operParams extra to be present. Only the text before the
                // first comma is used. For example, "x,y" gives itemurl "x", and a value with no
                // comma is passed whole.
                String message = intent.getStringExtra("operParams");

                String[] messages = message.split(",");
                // Of all the routes here, only this one sets FLAG_ACTIVITY_NEW_TASK explicitly.
                ARouter.getInstance().build("/module_health/activity/RecipeDetailActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withString("itemurl", messages[0]).withString("fromActivity", "HealthActivity").navigation();
            } else if (type != null && "im-wbsc".equals(type)) // 电商客服
            {
                // Any open customer-service chat activities are closed first, so the chat reopens
                // as a single instance.
                ViewManager.getInstance().finishAllShopCustomerActivity();
                CommonUtils.openServiceChat(context);
            } else if (type != null && "im-health".equals(type)) // 健康咨询，跳到我的咨询页
            {
                // Any open consultation activities are closed before the consultation list is
                // opened.
                ViewManager.getInstance().finishAllConsultationActivity();
                ARouter.getInstance().build("/module_health/consulting/activity/MyConsultationActivity").navigation();
            } else if (type != null && "wbxt".equals(type)) {
                // The second argument to jump2page is a code per type: wbxt 1, hdjs 2, hdjs-s 3,
                // wbsc 4, wbsc-goods 5, vote 6, article 7, sign-up 12, im-friend 16, url 17, jkwj
                // 18, jzpk 19, jkb 20 and wbsc-type 21.
                String data = intent.getStringExtra("data");
                PushUtils.jump2page("push", "1", data);
            } else if (type != null && "hdjs".equals(type)) {
                String data = intent.getStringExtra("data");
                // 跳转互动竞赛
                PushUtils.jump2page("push", "2", data);
            } else if (type != null && "hdjs-s".equals(type)) {
                String data = intent.getStringExtra("data");
                // 跳转竞赛
                PushUtils.jump2page("push", "3", data);
            } else if (type != null && "wbsc".equals(type)) {
                String data = intent.getStringExtra("data");
                // 跳转电商首页
                PushUtils.jump2page("push", "4", data);
            } else if (type != null && "wbsc-goods".equals(type)) {
                String data = intent.getStringExtra("data");
                // 跳转商品详情页
                PushUtils.jump2page("push", "5", data);
            } else if (type != null && "vote".equals(type)) {
                String data = intent.getStringExtra("data");
                // 跳转调查问卷详情页
                PushUtils.jump2page("push", "6", data);
            } else if (type != null && "article".equals(type)) {
                String data = intent.getStringExtra("data");
                // 跳转健康文章详情页
                PushUtils.jump2page("push", "7", data);
            } else if (type != null && "sign-up".equals(type)) {
                String data = intent.getStringExtra("data");
                // 报名成功
                PushUtils.jump2page("push", "12", data);
            } else if (type != null && "energy".equals(type)) {
                // 能量站
                ARouter.getInstance().build("/module_health/activity/details/HealthFarmActivity").navigation();
            } else if ("honor".equals(type)) {
                // "honor".equals(type) is false for a null type, so this branch needs no separate
                // null test. It passes an empty code string.
                String data = intent.getStringExtra("data");
                PushUtils.jump2page("push", "", data);
            } else if (type != null && "im-friend".equals(type)) { // 处理通知栏好友申请、通过等
                String data = intent.getStringExtra("data");
                PushUtils.jump2page("push", "16", data);
            } else if (type != null && "url".equals(type)) {
                String data = intent.getStringExtra("data");
                PushUtils.jump2page("push", "17", data);
            } else if (type != null && "jkwj".equals(type)) {
                String data = intent.getStringExtra("data");
                PushUtils.jump2page("push", "18", data);
            } else if (type != null && "jzpk".equals(type)) {
                String data = intent.getStringExtra("data");
                PushUtils.jump2page("push", "19", data);
            } else if (type != null && "jkb".equals(type)) {
                String data = intent.getStringExtra("data");
                PushUtils.jump2page("push", "20", data);
            }else if (type != null && "wbsc-type".equals(type)) {
                String data = intent.getStringExtra("data");
                PushUtils.jump2page("push", "21", data);
            }

        } else {
            // REORDER_TO_FRONT together with NEW_TASK brings an existing launcher activity forward
            // rather than stacking a new one.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent); // 启动主页
        }

    }

}
