/*
 * Receives callbacks from the GeTui push SDK and turns each pass-through JSON payload into a
 * system notification, a local database change, a broadcast or a forced logout, chosen by the
 * payload's "type". onReceiveMessageData first calls JSONAnalysis, which fills the instance fields
 * (type, subject, title, friendId, the "tjd" fields) and bumps a static per-type counter that is
 * copied into newestMessTypeNum. The rest of onReceiveMessageData then reads those fields, so
 * parsing must finish before the click intent and notification are built. The action taken also
 * depends on whether the app process is alive and, if so, whether it is in the foreground or the
 * background. The static counters, payloadData and mContext persist for the life of the process,
 * and the other SDK callbacks only log or store the client id.
 */
package com.lorrero.dascom.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.SystemUtil;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MessageInfo;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instantiated and driven by the GeTui SDK. Instance fields are overwritten by each payload, so
 * one message's values can carry into the next whenever a key is absent or parsing stops early.
 */
public class GeTuiIntentService extends GTIntentService {
    private static final String TAG = "getui: " + GeTuiIntentService.class.getSimpleName() + " ";
    private static final Logger mlog = Logger.getLogger(GeTuiIntentService.class);
    /**
     * Message kind parsed from the payload's "type" key. Every branch in onReceiveMessageData and
     * JSONAnalysis compares against it.
     */
    private String type;
    /**
     * Usually shown in the notification text. For "removefriend" and "removechum" it is parsed as
     * the integer id of the friend to remove, and for "chatmessage" JSONAnalysis replaces it with
     * the chat text.
     */
    private String subject;//第一个参数
    String title;//标题
    /**
     * Set only for "friend", "friend_chum" and "im-friend" payloads. For other types it keeps the
     * value from an earlier message.
     */
    private int friendId;//好友 uid，取自 frienduid
    /**
     * Normalised by JSONAnalysis to 3 when the payload says 3, and to 4 for any other value,
     * including a missing key (0).
     */
    private int version;
    private String background;
    private int activeId;
    private String activeName;
    /**
     * Read with optInt, so it is 0 when absent. Only the value 1 triggers the "single" handling.
     */
    int loginout;
    private int groupId;
    /**
     * Collects every non-null raw payload, one per line, across all messages in the process.
     * Nothing here trims or clears it.
     */
    public static StringBuilder payloadData = new StringBuilder();
    /**
     * Static context used by PreferenceHelper calls, including the one inside JSONAnalysis.
     * onReceiveMessageData sets it to the current activity when one exists, otherwise to the
     * service's context, before parsing starts.
     */
    private static Context mContext;
    /**
     * Copy of the counter just incremented for the latest message's type, used in the "[n条]" text.
     * For example, the third "jzzs" payload makes jzzsNum 3, and the text becomes "[3条]...". Types
     * with no counter branch, such as "single", leave the previous value in place.
     */
    public static int newestMessTypeNum;
    public static int jzzsNum;//健走战书
    public static int jskbNum;//爱健走看板
    public static int removefriendNum;
    public static int removechumNum;
    public static int validateNum;
    public static int validate_chumNum;
    /**
     * Shared by "friend" and "im-friend" payloads, so both kinds add to the same running count.
     */
    public static int befriendNum;
    public static int befriendChumNum;
    public static int upload_remindNum;
    /**
     * Incremented for "ttpm" payloads.
     */
    public static int everyday_rankingNum;
    /**
     * Shared by "tjd" and "chatmessage" payloads.
     */
    public static int approachNum;
    /**
     * Taken from "oper2" of a "cfyd" payload.
     */
    public static String dialogIsShow;
    public static int zm_rankingNum;
    public static int shopCustomerNum;
    public static int health_consultNum;
    public static int cfydNum;
    public static int jkwjNum;
    public static int wbxtNum;
    public static int hdjsNum;
    public static int hdjs_sNum;
    public static int wbscNum;
    public static int wbsc_goodsNum;
    public static int voteNum;
    public static int articleNum;
    public static int signUpNum;
    public static int energyNum;
    /**
     * A counter like the others, incremented for "honor" payloads.
     */
    public static int honor;
    /**
     * Counter incremented for "url" payloads.
     */
    public static int wbUrl;
    public static int jkbNum;
    public static int wbscClassNum;
    public static int jzpkNum;
    /**
     * Read on every successfully parsed payload. A "cfyd" payload skips the first read but still
     * hits the else of the "jkwj" check, and a "jkwj" payload is read by the first else.
     */
    int iconbadge;
    private String clientId;
    private static String questionnaireID;
    /**
     * Fetched again at the start of each message. saveFriendMessage, deleteFriend and deleteChum
     * depend on it being set first.
     */
    private DBManager dbManager;
    /**
     * This and operParams, dialogIsShow and createTime are filled only from "cfyd" payloads.
     * operParams is forwarded to the click intent.
     */
    private static String message = "";
    private static String operParams = "";
    /**
     * Filled only from "jkwj" payloads, from the same keys that "cfyd" uses.
     */
    private static String messageWj = "";
    private static String operParamsWj = "";
    private String createTime = "";
    private String createTimeWj = "";
    /**
     * Logged-in user read from LoginInfoSp for each message. It is the receiver in saved friend
     * messages and scopes the message deletions.
     */
    private int userId;
    private String userName;

    public static boolean fromGeTuiPush = false;

    /**
     * The SDK and the Android framework create the service through this public no-argument
     * constructor.
     */
    public GeTuiIntentService() {

    }

    /**
     * Process-id callback, which this class ignores.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    /**
     * 获取透传（payload）数据
     */

    @Override
    public void onReceiveMessageData(final Context context, GTTransmitMessage msg) {
        // Logs every field of the SDK message before any processing; the payload is decoded here
        // with the platform default charset.
        Log.e(TAG, "个推 透传消息 1 TaskId-> " + msg.getTaskId());
        Log.e(TAG, "个推 透传消息 2 MessageId-> " + msg.getMessageId());
        Log.e(TAG, "个推 透传消息 3 PayloadId-> " + msg.getPayloadId());
        Log.e(TAG, "个推 透传消息 4 Payload()-> " + new String(msg.getPayload()));
        Log.e(TAG, "个推 透传消息 5 Appid-> " + msg.getAppid());
        Log.e(TAG, "个推 透传消息 6 ClientId-> " + msg.getClientId());
        // Refreshes the database handle and logged-in user on each message, so a user change
        // between pushes is picked up.
        dbManager = DBManager.getInstance(context);
        LoginInfoSp loginInfoSp = LoginInfoSp.getInstance(context);
        userId = loginInfoSp.getUserId();
        userName = loginInfoSp.getUserName();
        mContext = context;

        // Prefers the foreground activity as mContext. If ViewManager throws or has none, the
        // service context set just above stays in use.
        Activity currentActivity = null;
        try {
            currentActivity = ViewManager.getInstance().currentActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentActivity != null) {
            mContext = currentActivity;
        }

        // 第三方回执调用接口
        byte[] payload = msg.getPayload();

        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        // The receipt goes to the SDK before the payload is checked, so it is sent even when the
        // payload is null. The result is only logged.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.e(TAG, "第三方回执接口调用" + (result ? "成功" : "失败"));

        // A null payload stops processing here, after the receipt has been sent.
        if (payload != null) {
            String data = new String(payload);
            Log.e(TAG, "第三方回执接口调用   " + data);

            // Must run first: it sets type, subject, title, newestMessTypeNum and the "tjd" fields
            // that every line below reads.
            JSONAnalysis(data);

            payloadData.append(data);
            payloadData.append("\n");

            //创建点击后的跳转

            Intent notificationReceiver = new Intent(context, NotificationReceiver.class);

            // Action-only broadcasts, sent only for "im-wbsc" and "im-health" alongside their
            // notifications.
            Intent broadcastIntent = new Intent("action_notice_shop_customer_message");//客服
            Intent consultingIntent = new Intent("action_health_consulting_message");//健康咨询


            // "tjd" forwards the individually parsed fields. Most other types forward the raw
            // payload string as "data" for the receiver to parse again.
            if (TextUtils.equals("tjd", type)) {
                notificationReceiver.putExtra("type", "tjd");
                notificationReceiver.putExtra("version", version);
                notificationReceiver.putExtra("background", background);
                notificationReceiver.putExtra("activeId", activeId);
                notificationReceiver.putExtra("activeName", activeName);
                notificationReceiver.putExtra("groupId", groupId);
            } else if (TextUtils.equals("chatmessage", type)) {

                notificationReceiver.putExtra("type", "chatmessage");
            } else if (TextUtils.equals("zm", type)) {
                notificationReceiver.putExtra("type", "zm");
            } else if (TextUtils.equals("cfyd", type)) {

                notificationReceiver.putExtra("type", "cfyd");
                notificationReceiver.putExtra("operParams", operParams);

            } else if (TextUtils.equals("im-wbsc", type)) {
                notificationReceiver.putExtra("type", "im-wbsc");
            } else if (TextUtils.equals("im-health", type)) {
                notificationReceiver.putExtra("type", "im-health");
            } else if (TextUtils.equals("wbxt", type)) {
                notificationReceiver.putExtra("type", "wbxt");
                notificationReceiver.putExtra("data", data);

            } else if (TextUtils.equals("hdjs", type)) {

                notificationReceiver.putExtra("type", "hdjs");
                notificationReceiver.putExtra("data", data);
            } else if (TextUtils.equals("hdjs-s", type)) {
                notificationReceiver.putExtra("type", "hdjs-s");
                notificationReceiver.putExtra("data", data);
            } else if (TextUtils.equals("wbsc", type)) {
                notificationReceiver.putExtra("type", "wbsc");
                notificationReceiver.putExtra("data", data);
            } else if (TextUtils.equals("wbsc-goods", type)) {
                notificationReceiver.putExtra("type", "wbsc-goods");
                notificationReceiver.putExtra("data", data);
            } else if (TextUtils.equals("vote", type)) {
                notificationReceiver.putExtra("type", "vote");
                notificationReceiver.putExtra("data", data);
            } else if (TextUtils.equals("article", type)) {
                notificationReceiver.putExtra("type", "article");
                notificationReceiver.putExtra("data", data);
            } else if (TextUtils.equals("sign-up", type)) {
                notificationReceiver.putExtra("type", "sign-up");
                notificationReceiver.putExtra("data", data);
            } else if (TextUtils.equals("energy", type)) {
                notificationReceiver.putExtra("type", "energy");
            } else if (TextUtils.equals("honor", type)) {
                notificationReceiver.putExtra("type", "honor");
                notificationReceiver.putExtra("data", data);
            } else if (TextUtils.equals("im-friend", type)) {
                notificationReceiver.putExtra("type", "im-friend");
                notificationReceiver.putExtra("data", data);
            } else if (TextUtils.equals("url", type)) {
                notificationReceiver.putExtra("type", "url");
                notificationReceiver.putExtra("data", data);
            } else if (TextUtils.equals("jkwj", type)) {
                notificationReceiver.putExtra("type", "jkwj");
                notificationReceiver.putExtra("data", data);
            } else if (TextUtils.equals("jzpk", type)) {
                notificationReceiver.putExtra("type", "jzpk");
                notificationReceiver.putExtra("data", data);
            } else if (TextUtils.equals("jkb", type)) {
                notificationReceiver.putExtra("type", "jkb");
                notificationReceiver.putExtra("data", data);
            } else if (TextUtils.equals("wbsc-type", type)) {
                notificationReceiver.putExtra("type", "wbsc-type");
                notificationReceiver.putExtra("data", data);
            }


            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The request code is derived from the type, so each type has its own PendingIntent. A
            // newer message of the same type updates that type's extras. FLAG_IMMUTABLE is
            // required when targeting Android 12 and later.
            PendingIntent intent = PendingIntent.getBroadcast(context, type.hashCode(), notificationReceiver, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // Notification channels exist from API 26. Creating a channel whose id already exists
            // is allowed and keeps the existing importance, so calling this on every message is
            // harmless.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel("lorrero_app_push", "万步健康消息", NotificationManager.IMPORTANCE_LOW);

                notificationManager.createNotificationChannel(channel);


            }

            // Shared builder for every type. Example: title "A", subject "B" and newestMessTypeNum
            // 2 give the text "[2条]B消息" and the ticker "您收到[2条]A消息". On API 26+ the channel's
            // IMPORTANCE_LOW governs sound, so DEFAULT_SOUND takes effect only below 26.
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle(title)
                    .setContentText("[" + newestMessTypeNum + "条]" + subject + "消息")
                    .setTicker("您收到[" + newestMessTypeNum + "条]" + title + "消息")
                    .setAutoCancel(true)
                    .setContentIntent(intent)
                    .setSmallIcon(R.drawable.icon_launcher)
                    .setDefaults(Notification.DEFAULT_SOUND);

            // Without a channel id, API 26+ would not display the notification.
            if (Build.VERSION.SDK_INT >= 26) {
                builder.setChannelId("lorrero_app_push");

            }

            // Three-way routing follows: app alive and in the foreground, alive but in the
            // background, and not alive. Each path handles a different subset of types.
            boolean isAppAlive = SystemUtil.isAppAlive(context, context.getPackageName());
            if (isAppAlive) {
                // Foreground path. Each type posts under its own fixed notification id, so a newer
                // message of the same type replaces the earlier notification. "removefriend" and
                // "removechum" only change the database, while "friend" and "friend_chum" both
                // notify and save a message.
                if (!SystemUtil.isAPPisBackground(context, context.getPackageName())) {
                    if (type.equals("jzzs"))
                        notificationManager.notify(0, builder.build());
                    else if (type.equals("jskb"))
                        notificationManager.notify(1, builder.build());
                    else if (type.equals("removefriend"))//接收方
                        deleteFriend(Integer.valueOf(subject));//subject 是friendFriendId(友人id/删除好友)
                    else if (type.equals("removechum"))//接收方
                        deleteChum(Integer.valueOf(subject));//subject 是friendFriendId(友人id/删除好友)
                    else if (type.equals("validate"))//接收方
                        notificationManager.notify(3, builder.build());
                    else if (type.equals("validate_chum"))//接收方
                        notificationManager.notify(4, builder.build());
                    else if (type.equals("friend")) {//接收方
                        notificationManager.notify(5, builder.build());
                        saveFriendMessage(0, "zhaohu_agree");
                    } else if (type.equals("friend_chum")) {//接收方
                        notificationManager.notify(6, builder.build());
                        saveFriendMessage(0, "zhaofu");
                    } else if (type.equals("upload_remind")) {//接收方
                        notificationManager.notify(7, builder.build());
                    } else if ("cfyd".equals(type))
                    {
                        notificationManager.notify(8, builder.build());
                    } else if ("jkwj".equals(type))
                    {
                        notificationManager.notify(9, builder.build());
                    } else if ("ttpm".equals(type))//天天排名,发推送通知
                    {
                        notificationManager.notify(10, builder.build());
                    } else if ("single".equals(type))//单点登录
                    {
                        // In the foreground, "single" only records the "singleLogin" flag; no
                        // navigation happens here.
                        if (loginout == 1) {
                            PreferenceHelper.put(mContext, "login", "singleLogin", true);
                        } else {
                            Log.e("pushdev", "不用登出");
                        }
                    } else if ("tjd".equals(type))//走我家
                    {
                        notificationManager.notify(11, builder.build());
                    } else if ("chatmessage".equals(type))//聊一聊
                    {
                        notificationManager.notify(12, builder.build());
                    } else if ("zm".equals(type))//排位赛
                    {
                        // "zm" and "energy" replace the content text with the bare subject,
                        // dropping the "[n条]" count.
                        builder.setContentText(subject);
                        notificationManager.notify(13, builder.build());
                    } else if ("im-wbsc".equals(type))//客服
                    {
                        notificationManager.notify(14, builder.build());
                        // The broadcast is sent only after the notification has been posted.
                        sendBroadcast(broadcastIntent);
                    } else if ("im-health".equals(type))//健康咨询
                    {
                        notificationManager.notify(15, builder.build());
                        sendBroadcast(consultingIntent);
                    } else if ("wbxt".equals(type))//万步信通
                    {
                        notificationManager.notify(16, builder.build());
                    } else if ("hdjs".equals(type))//活动极速报名
                    {
                        notificationManager.notify(17, builder.build());
                    } else if ("hdjs-s".equals(type))//活动极速（参与活动-取消报名）
                    {
                        notificationManager.notify(18, builder.build());
                    } else if ("wbsc".equals(type))//万步商城自己的
                    {
                        notificationManager.notify(19, builder.build());
                    } else if ("wbsc-goods".equals(type))//万步商城自己的
                    {
                        notificationManager.notify(20, builder.build());
                    } else if ("vote".equals(type))//广场-问卷
                    {
                        notificationManager.notify(21, builder.build());
                    } else if ("article".equals(type))//广场-精华、普通文章
                    {
                        notificationManager.notify(22, builder.build());
                    } else if ("sign-up".equals(type))//广场-报名
                    {
                        notificationManager.notify(23, builder.build());
                    } else if ("energy".equals(type))//广场-排名能量用
                    {
                        builder.setContentText(subject);
                        notificationManager.notify(24, builder.build());
                    } else if ("honor".equals(type))//广场-荣耀榜
                    {
                        notificationManager.notify(25, builder.build());
                    } else if ("im-friend".equals(type))
                    {
                        notificationManager.notify(26, builder.build());
                    } else if ("url".equals(type))
                    {
                        notificationManager.notify(27, builder.build());
                    } else if ("jzpk".equals(type))//聊一聊-健走排行
                    {
                        notificationManager.notify(28, builder.build());
                    } else if ("jkb".equals(type))//爱友圈-健加宝
                    {
                        notificationManager.notify(29, builder.build());
                    } else if ("wbsc-type".equals(type))//万步商城类型修改
                    {
                        notificationManager.notify(30, builder.build());
                    }


                } else {
                    // Background path. Friend types change the database without notifying. "jzzs",
                    // "jskb", "validate", "validate_chum", "upload_remind" and "ttpm" are not
                    // handled here, so they produce nothing in the background.
                    if (type.equals("removefriend"))//接收方
                    {
                        deleteFriend(Integer.valueOf(subject));//subject 是friendFriendId(友人id/删除好友)

                    } else if (type.equals("removechum"))//接收方
                    {
                        deleteChum(Integer.valueOf(subject));//subject 是friendFriendId(友人id/删除好友)

                    } else if (type.equals("friend"))//接收方
                    {
                        saveFriendMessage(0, "zhaohu_agree");

                    } else if ("friend_chum".equals(type))//接收方
                    {
                        saveFriendMessage(0, "zhaofu");
                    } else if ("cfyd".equals(type))
                    {
                        notificationManager.notify(8, builder.build());
                    } else if ("jkwj".equals(type))
                    {
                        notificationManager.notify(9, builder.build());
                    } else if ("single".equals(type))//单点登录
                    {
                        // Forced logout runs only when the stored login status is true and the
                        // payload's loginout is 1. It resets the tracking constants, opens the
                        // login route with a logout marker, then finishes all activities in
                        // ViewManager.
                        if (PreferenceHelper.get(mContext, "login", "LOGIN_STATUE", false) && loginout == 1) {

                            Constants.TRACK_STATE = "end";
                            Constants.END_LINE = false;
                            Constants.MAP_SCALE_RANK = 18;
                            ARouter.getInstance().build("/module_login/LoginActivity")
                                    .withString("loginactivity_receiver_logout", "1")
                                    .navigation();
                            ViewManager.getInstance().finishAllActivity();
                        } else {
                            Log.e("pushdev", "不用登出");
                        }
                    } else if (TextUtils.equals("tjd", type))//走我家
                    {
                        notificationManager.notify(11, builder.build());
                    } else if ("chatmessage".equals(type))//聊一聊
                    {
                        notificationManager.notify(12, builder.build());
                    } else if ("zm".equals(type))//排位赛
                    {
                        builder.setContentText(subject);
                        notificationManager.notify(13, builder.build());
                    } else if ("im-wbsc".equals(type))//客服
                    {
                        notificationManager.notify(14, builder.build());
                        sendBroadcast(broadcastIntent);
                    } else if ("im-health".equals(type))//健康咨询
                    {
                        notificationManager.notify(15, builder.build());
                        sendBroadcast(consultingIntent);
                    } else if ("wbxt".equals(type))//万步信通
                    {
                        notificationManager.notify(16, builder.build());
                    } else if ("hdjs".equals(type))//活动极速报名
                    {
                        notificationManager.notify(17, builder.build());
                    } else if ("hdjs-s".equals(type))//活动极速（参与活动-取消报名）
                    {
                        notificationManager.notify(18, builder.build());
                    } else if ("wbsc".equals(type))//万步商城自己的
                    {
                        notificationManager.notify(19, builder.build());
                    } else if ("wbsc-goods".equals(type))//万步商城自己的
                    {
                        notificationManager.notify(20, builder.build());
                    } else if ("vote".equals(type))//广场-问卷
                    {
                        notificationManager.notify(21, builder.build());
                    } else if ("article".equals(type))//广场-精华、普通文章
                    {
                        notificationManager.notify(22, builder.build());
                    } else if ("sign-up".equals(type))//广场-报名
                    {
                        notificationManager.notify(23, builder.build());
                    } else if ("energy".equals(type))//广场-排名能量用
                    {
                        builder.setContentText(subject);
                        notificationManager.notify(24, builder.build());
                    } else if ("honor".equals(type))//广场-荣耀榜
                    {
                        notificationManager.notify(25, builder.build());
                    } else if ("im-friend".equals(type))
                    {
                        notificationManager.notify(26, builder.build());
                    } else if ("url".equals(type))
                    {
                        notificationManager.notify(27, builder.build());
                    } else if ("jzpk".equals(type))//聊一聊-健走排行
                    {
                        notificationManager.notify(28, builder.build());
                    } else if ("jkb".equals(type))//爱友圈-健加宝
                    {
                        notificationManager.notify(29, builder.build());
                    } else if ("wbsc-type".equals(type))//万步商城类型修改
                    {
                        notificationManager.notify(30, builder.build());
                    }

                }
            } else {
                // Path for when the app process is not alive. There are no database writes here:
                // "removefriend" and "removechum" do nothing, friend types only notify, and
                // "single" is not handled.
                if (type.equals("jzzs"))
                    notificationManager.notify(0, builder.build());
                else if (type.equals("jskb"))
                    notificationManager.notify(1, builder.build());
                else if (type.equals("removefriend"))//接收方
                {

                } else if (type.equals("removechum"))//接收方
                {

                } else if (type.equals("validate"))//接收方
                    notificationManager.notify(3, builder.build());
                else if (type.equals("validate_chum"))//接收方
                    notificationManager.notify(4, builder.build());
                else if (type.equals("friend")) {//接收方
                    notificationManager.notify(5, builder.build());
                } else if (type.equals("friend_chum")) {//接收方
                    notificationManager.notify(6, builder.build());
                } else if (type.equals("upload_remind")) {//接收方
                    notificationManager.notify(7, builder.build());
                } else if ("cfyd".equals(type))
                {
                    notificationManager.notify(8, builder.build());
                } else if ("jkwj".equals(type))
                {
                    notificationManager.notify(9, builder.build());
                } else if (TextUtils.equals("ttpm", type))//天天排名,发推送通知
                {
                    notificationManager.notify(10, builder.build());
                } else if (TextUtils.equals("tjd", type))//走我家
                {
                    notificationManager.notify(11, builder.build());
                } else if ("chatmessage".equals(type))//聊一聊
                {
                    notificationManager.notify(12, builder.build());
                } else if ("zm".equals(type))//排位赛
                {
                    builder.setContentText(subject);
                    notificationManager.notify(13, builder.build());
                } else if ("im-wbsc".equals(type))//客服
                {
                    notificationManager.notify(14, builder.build());
                    sendBroadcast(broadcastIntent);
                } else if ("im-health".equals(type))//健康咨询
                {
                    notificationManager.notify(15, builder.build());
                    sendBroadcast(consultingIntent);
                } else if ("wbxt".equals(type))//万步信通
                {
                    notificationManager.notify(16, builder.build());
                } else if ("hdjs".equals(type))//活动极速报名
                {
                    notificationManager.notify(17, builder.build());
                } else if ("hdjs-s".equals(type))//活动极速（参与活动-取消报名）
                {
                    notificationManager.notify(18, builder.build());
                } else if ("wbsc".equals(type))//万步商城自己的
                {
                    notificationManager.notify(19, builder.build());
                } else if ("wbsc-goods".equals(type))//万步商城自己的
                {
                    notificationManager.notify(20, builder.build());
                } else if ("vote".equals(type))//广场-问卷
                {
                    notificationManager.notify(21, builder.build());
                } else if ("article".equals(type))//广场-精华、普通文章
                {
                    notificationManager.notify(22, builder.build());
                } else if ("sign-up".equals(type))//广场-报名
                {
                    notificationManager.notify(23, builder.build());
                } else if ("energy".equals(type))//广场-排名能量用
                {
                    builder.setContentText(subject);
                    notificationManager.notify(24, builder.build());
                } else if ("honor".equals(type))//广场-荣耀榜
                {
                    notificationManager.notify(25, builder.build());
                } else if ("im-friend".equals(type))
                {
                    notificationManager.notify(26, builder.build());
                } else if ("url".equals(type))
                {
                    notificationManager.notify(27, builder.build());
                } else if ("jzpk".equals(type))//聊一聊-健走排行
                {
                    notificationManager.notify(28, builder.build());
                } else if ("jkb".equals(type))//爱友圈-健加宝
                {
                    notificationManager.notify(29, builder.build());
                } else if ("wbsc-type".equals(type))//万步商城类型修改
                {
                    notificationManager.notify(30, builder.build());
                }
            }


        }
    }


    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "个推 onReceiveClientId -> " + "clientId = " + clientid);
        // Stores the latest client id under the "login" preference file, overwriting any earlier
        // value.
        PreferenceHelper.put(context, "login", "clientId", clientid);
        if (clientid != null) {
            clientid.equals("");
        }
    }


    /**
     * 接收 cid 在线状态
     *
     * @param context    上下文
     * @param online     cid 在线状态 true：在线；false：离线
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        // Online-state changes are only logged.
        Log.e(TAG, "个推 onReceiveOnlineState -> " + "online = " + online);
    }

    /**
     * 接收命令消息
     *
     * @param context    上下文
     * @param cmdMessage 命令消息
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        // Command results are only logged.
        Log.e(TAG, "个推 onReceiveCommandResult -> " + "cmdMessage = " + cmdMessage);
    }


    /**
     * 接收通知消息
     *
     * @param context 上下文
     * @param msg     {@link GTNotificationMessage}
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // Only logs. Notifications posted by this class do not pass through this callback.
        Log.e(TAG, "个推 onNotificationMessageArrived -> " + "msg = " + msg);
    }

    /**
     * 点击了通知消息
     *
     * @param context 上下文
     * @param msg     {@link GTNotificationMessage}
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // Only logs. Taps on notifications posted in onReceiveMessageData go through their
        // PendingIntent to NotificationReceiver instead.
        Log.e(TAG, "个推 onNotificationMessageClicked -> " + "msg = " + msg);
    }


    /**
     * Saves a friend message built from the fields JSONAnalysis set for the current payload. The
     * sender is friendId and title, the receiver is userId and userName, and subject fills both
     * the message and subject columns. Both callers pass validate 0.
     */
    private void saveFriendMessage(int validate, String pmType) {
        MessageInfo info = new MessageInfo();
        // One timestamp string fills both dateLine and localDate, so the two always match for
        // these records.
        String localDate = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        info.setDateLine(localDate);
        info.setFromUserHeadpicUrl("headerUrl");
        info.setFromUserId(friendId);
        info.setFromUserName(title);
        info.setLocalDate(localDate);
        info.setMessage(subject);
        info.setOper1("");
        info.setParentId(0);
        info.setPmType(pmType);
        info.setSendType("");
        info.setStatus(1);
        info.setSubject(subject);
        info.setToUserHeadpicUrl("");
        info.setToUserId(userId);
        info.setToUserName(userName);
        info.setValidate(validate);

        dbManager.insertFriendMessage(info);
    }

    /**
     * Clears only the chum flag and keeps the friend row. The chum message deletion runs even when
     * no friend row matches. Callers pass Integer.valueOf(subject), so the parameter and the id
     * used for deletion are the same value.
     */
    private void deleteChum(int friendId) {
        //根据friendId查询friend信息
        MyFriendsInfo myFriendsInfo = dbManager.queryMyFriendInfo(friendId);
        if (myFriendsInfo != null) {
            myFriendsInfo.setChum(0);
            dbManager.updateMyFriendInfo(myFriendsInfo);
        }
        dbManager.deleteChumMsgInfo(userId, Integer.valueOf(subject));
    }

    /**
     * Removes the whole friend row when one exists. Message deletion for userId and the subject id
     * runs even when no row is found.
     */
    private void deleteFriend(int friendId) {
        //根据friendId查询friend信息
        MyFriendsInfo myFriendsInfo = dbManager.queryMyFriendInfo(friendId);
        if (myFriendsInfo != null) {
            myFriendsInfo.getFriend_hx_id();
            dbManager.deleteMyFriendInfo(myFriendsInfo);
        }

        dbManager.deleteMsgInfo(userId, Integer.valueOf(subject));

    }

    /**
     * This parses one payload into instance and static fields. It broadcasts "refresh_all_message"
     * first, so listeners refresh even when the JSON is invalid. On JSONException the fields keep
     * their values from the previous message; a type never set becomes empty.
     */
    protected void JSONAnalysis(String content) {
        sendBroadcast(new Intent("refresh_all_message"));
        try {
            JSONObject jsonObject = new JSONObject(content);
            // optString returns an empty string for a missing key, so after a successful parse
            // type is never null. optInt likewise gives 0 for a missing key.
            type = jsonObject.optString("type");
            subject = jsonObject.optString("subject");
            title = jsonObject.optString("title");
            loginout = jsonObject.optInt("loginout");
            // The "cfyd" fields go into static fields, so they outlive this service instance until
            // the next "cfyd" payload.
            if ("cfyd".equals(type)) {

                message = jsonObject.optString("cpmMessage");
                operParams = jsonObject.optString("oper1");
                dialogIsShow = jsonObject.optString("oper2");
                createTime = jsonObject.optString("time");
            } else {
                iconbadge = jsonObject.optInt("iconbadge");
            }

            if ("jkwj".equals(type)) {

                messageWj = jsonObject.optString("cpmMessage");
                operParamsWj = jsonObject.optString("oper1");

                createTimeWj = jsonObject.optString("time");
            } else {
                iconbadge = jsonObject.optInt("iconbadge");
            }


            // Only the first matching branch runs. Example: two "vote" payloads in one process set
            // voteNum, and newestMessTypeNum, to 1 and then 2.
            if (type.equals("jzzs"))//健走战书
            {
                newestMessTypeNum = ++jzzsNum;
            } else if (type.equals("jskb"))//爱健走
            {
                newestMessTypeNum = ++jskbNum;
            } else if (type.equals("removefriend"))//接收方
            {
                newestMessTypeNum = ++removefriendNum;
            } else if (type.equals("removechum"))//接收方
            {
                newestMessTypeNum = ++removechumNum;
            } else if (type.equals("validate"))//接收方
            {
                newestMessTypeNum = ++validateNum;
            } else if (type.equals("validate_chum"))//接收方
            {
                newestMessTypeNum = ++validate_chumNum;
            } else if (type.equals("friend")) {//接收方
                // getInt throws when "frienduid" is absent or not numeric. The catch below then
                // leaves this message's type set but skips the counter increment, so the
                // notification shows the previous newestMessTypeNum.
                friendId = jsonObject.getInt("frienduid");
                newestMessTypeNum = ++befriendNum;
            } else if (type.equals("friend_chum")) {//接收方
                friendId = jsonObject.getInt("frienduid");
                newestMessTypeNum = ++befriendChumNum;
            } else if (type.equals("upload_remind")) {//接收方
                newestMessTypeNum = ++upload_remindNum;
            } else if ("cfyd".equals(type))
            {
                newestMessTypeNum = ++cfydNum;
            } else if ("jkwj".equals(type)) {
                newestMessTypeNum = ++jkwjNum;
            } else if ("jzpk".equals(type)) {
                newestMessTypeNum = ++jzpkNum;
            } else if (TextUtils.equals("ttpm", type)) {
                newestMessTypeNum = ++everyday_rankingNum;
            } else if (TextUtils.equals("tjd", type)) {
                newestMessTypeNum = ++approachNum;
                // This local shadows the field. The field ends up 3 only for an explicit 3; any
                // other value, including a missing key, becomes 4.
                int version = jsonObject.optInt("version");
                if (version == 3) {
                    this.version = 3;
                } else {
                    this.version = 4;
                }

                this.background = jsonObject.optString("background");
                this.activeId = jsonObject.optInt("activeid");
                this.activeName = jsonObject.optString("activename");
                this.groupId = jsonObject.optInt("groupid");
            } else if (TextUtils.equals("chatmessage", type)) {

                // Shares approachNum with "tjd", so chat and "tjd" messages add to one running
                // count.
                newestMessTypeNum = ++approachNum;
                int touser = jsonObject.optInt("touserid");
                String message = jsonObject.optString("message");
                // Marks an unread chat for the "touserid" key in "friend_talk_unread". It relies
                // on mContext, which onReceiveMessageData assigns before calling this method.
                PreferenceHelper.put(mContext, "friend_talk_unread", touser + "", true);
                try {
                    // Replacing subject puts the chat text into the notification content.
                    subject = message;
                } catch (Exception e) {

                }
            } else if (TextUtils.equals("zm", type)) {
                subject = jsonObject.optString("subject");
                newestMessTypeNum = ++zm_rankingNum;
            } else if (TextUtils.equals("im-wbsc", type)) {
                newestMessTypeNum = ++shopCustomerNum;
            } else if (TextUtils.equals("im-health", type)) {
                newestMessTypeNum = ++health_consultNum;
            } else if (TextUtils.equals("wbxt", type)) {
                newestMessTypeNum = ++wbxtNum;
            } else if (TextUtils.equals("hdjs", type)) {
                newestMessTypeNum = ++hdjsNum;
            } else if (TextUtils.equals("hdjs-s", type)) {
                newestMessTypeNum = ++hdjs_sNum;
            } else if (TextUtils.equals("wbsc", type)) {
                newestMessTypeNum = ++wbscNum;

            } else if (TextUtils.equals("wbsc-goods", type)) {
                newestMessTypeNum = ++wbsc_goodsNum;

            } else if (TextUtils.equals("vote", type)) {
                newestMessTypeNum = ++voteNum;
            } else if (TextUtils.equals("article", type)) {
                newestMessTypeNum = ++articleNum;
            } else if (TextUtils.equals("sign-up", type)) {
                newestMessTypeNum = ++signUpNum;
            } else if (TextUtils.equals("energy", type)) {
                newestMessTypeNum = ++energyNum;
            } else if (TextUtils.equals("honor", type)) {
                newestMessTypeNum = ++honor;
            } else if (type.equals("im-friend")) {
                // Uses the same frienduid and counter as "friend", so a missing "frienduid" ends
                // parsing the same way.
                friendId = jsonObject.getInt("frienduid");
                newestMessTypeNum = ++befriendNum;
            } else if (TextUtils.equals("url", type)) {
                newestMessTypeNum = ++wbUrl;
            } else if ("jkb".equals(type)) {
                newestMessTypeNum = ++jkbNum;
            } else if ("wbsc-type".equals(type)) {
                newestMessTypeNum = ++wbscClassNum;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            if (type == null) {
                type = "";
            }
        }
    }


}
