/*
 * Turns push-service broadcasts into local notifications, friend-database changes, in-app dialogs
 * or a forced logout. onReceive branches on the bundle's "action" code. Code 10001 carries a JSON
 * payload, which JSONAnalysis parses into instance fields (type, subject, title, friendId and the
 * "tjd" fields) and into static per-type counters. onReceive then builds one notification from
 * those fields and chooses what to do from the type and from whether the app process is alive and
 * in the background. Code 10002 stores the client id in preferences. The dialog state, mContext,
 * message, operParams and the counters are static, so they carry over from one push to the next.
 */
package com.lorrero.dascom.module_health.getui.receiver;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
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
import com.lorrero.dascom.module_health.activity.details.HealthQuestionnaireListActivity;
import com.lorrero.dascom.module_health.activity.details.RecipeDetailActivtiy;
import com.lorrero.dascom.module_health.temp4message.GetNewMessageThread;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-push values live in instance fields written by JSONAnalysis. Values that must outlive one
 * broadcast, such as counters, dialog references and the dialog text, are static and last as long
 * as the process.
 */
public class PushDemoReceiver extends BroadcastReceiver {

    /**
     * 日志TAG
     */
    private static final String TAG = "getui: "
            + PushDemoReceiver.class.getSimpleName() + " ";

    /**
     * Assigned at the start of every onReceive call; saveFriendMessage, deleteChum and
     * deleteFriend all depend on that assignment having run first.
     */
    private DBManager dbManager;
    private static final Logger mlog = Logger.getLogger(PushDemoReceiver.class);

    /**
     * 保存收到的透传消息
     */
    public static StringBuilder payloadData = new StringBuilder();
    private String resp = "";
    /**
     * Starts as the receiver's context and is replaced by the current activity when ViewManager
     * reports one. Dialogs are built on it, and the inner listener classes reach it statically.
     */
    private static Context mContext;
    /**
     * Written from "cpmMessage" only for "cfyd" and "jkwj" payloads; any other type leaves the
     * previous value in place. For "cfyd", handleRecipeDialog expects the form "text@phone".
     */
    private static String message = "";
    /**
     * Comma-separated list taken from "oper1"; the recipe detail screen receives only its first
     * entry.
     */
    private static String operParams = "";//营养处方跳转地址
    /**
     * Copied from "oper2" on "cfyd" payloads; the background path opens the recipe dialog only
     * when it equals "1".
     */
    public static String dialogIsShow;//营养处方是否需要弹出dialog


    /**
     * 好友邀请
     */
    public static int jzzsNum = 0;
    /**
     * 加入看板
     */
    public static int jskbNum = 0;
    /**
     * 删除好友
     */
    public static int removefriendNum = 0;
    /**
     * 删除闺蜜
     */
    public static int removechumNum = 0;
    /**
     * 重新邀请
     */
    public static int validateNum = 0;
    /**
     * 闺蜜唤醒
     */
    public static int validate_chumNum = 0;
    /**
     * 成为好友
     */
    public static int befriendNum = 0;
    /**
     * Counts "friend_chum" pushes, the same way befriendNum counts "friend".
     */
    public static int befriendChumNum = 0;
    /**
     * 同意上传提醒
     */
    public static int upload_remindNum = 0;
    /**
     * 处方运动 处方提醒
     */
    public static int cfydNum = 0;
    /**
     * 健康问卷
     */
    public static int jkwjNum = 0;
    /**
     * 每天 排名
     */
    public static int everyday_rankingNum = 0;
    /**
     * 周末 排名
     */
    public static int zm_rankingNum = 0;
    /**
     * 最新一条消息的类型 数量
     */
    public static int newestMessTypeNum = 0;
    public static boolean fromGeTuiPush = false;


    /**
     * The two action codes handled are 10001 (payload) and 10002 (client id); any other code does
     * nothing beyond the setup at the top.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // 创建数据库工具类
        dbManager = DBManager.getInstance(context);
        // Reread on every broadcast, so stored messages and deletes are keyed to whoever is logged
        // in at that moment.
        userId = LoginInfoSp.getInstance(context).getUserId();
        userName = LoginInfoSp.getInstance(context).getUserName();

        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive() action=" + bundle.getInt("action"));

        mContext = context;
        Activity activity = null;
        try {
            // If looking up the current activity throws, the exception is printed and mContext
            // keeps the receiver's context.
            activity = ViewManager.getInstance().currentActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity != null) {
            mContext = activity;
        }

        switch (bundle.getInt("action")) {

            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                Log.e(TAG, "第三方回执接口调用" + (result ? "成功" : "失败"));

                String data = "";
                if (payload != null) {
                    // Decodes the payload bytes with the platform default charset before the JSON
                    // parse.
                    data = new String(payload);
                    // This must run before anything below, because it fills type, subject, title,
                    // the counters and the "tjd" fields that the intent and builder read. If the
                    // JSON is malformed, type becomes empty and the other fields keep their
                    // previous values.
                    JSONAnalysis(data);

                    Log.d(TAG, "receiver payload : " + data);
                    // Grows by one line per payload; nothing in this class clears it.
                    payloadData.append(data);
                    payloadData.append("\n");
                    // Target of the notification tap. Extras are added only for "tjd",
                    // "chatmessage" and "zm"; every other type gets an intent with no extras.
                    Intent intent1 = new Intent(context, NotificationReceiver.class);

                    if (TextUtils.equals("tjd", type)) {
                        intent1.putExtra("type", "tjd");
                        intent1.putExtra("version", version);
                        intent1.putExtra("background", background);
                        intent1.putExtra("activeId", activeId);
                        intent1.putExtra("activeName", activeName);
                        intent1.putExtra("groupId", groupId);
                    } else if (TextUtils.equals("chatmessage", type)) {
                        intent1.putExtra("type", "chatmessage");
                    } else if (TextUtils.equals("zm", type)) {
                        intent1.putExtra("type", "zm");
                    }
                    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The request code is derived from the type, so each type has its own
                    // PendingIntent. A newer push of the same type updates that type's extras.
                    PendingIntent pi = PendingIntent.getBroadcast(context, type.hashCode(), intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    //Android8.0通知渠道
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // Importance is low, so the notification shows without a heads-up popup.
                        // Registering a channel whose id already exists does not change its
                        // importance, so this call is harmless on repeat.
                        NotificationChannel channel = new NotificationChannel("lorrero_app_push", "运动助手消息", NotificationManager.IMPORTANCE_LOW);
                        //通道注册
                        nm.createNotificationChannel(channel);
                    }
                    Notification.Builder builder = new Notification.Builder(context);
                    // The counter prefix shows how many pushes of this type the process has seen.
                    // For example, newestMessTypeNum 3 with subject "hi" gives the text "[3条]hi".
                    builder.setContentTitle(title)
                            .setContentText("[" + newestMessTypeNum + "条]" + subject)
                            .setTicker("您收到[" + newestMessTypeNum + "条]" + title + "消息")
                            .setAutoCancel(true)
                            .setContentIntent(pi)
                            .setSmallIcon(R.drawable.icon_launcher)
                            .setDefaults(Notification.DEFAULT_SOUND);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        builder.setChannelId("lorrero_app_push");
                    }
                    // Starts a message-sync thread for every payload, whatever its type, before
                    // any branching.
                    syncLorreroMessage();
                    // Three paths: process not alive (outer else), alive with isAPPisBackground
                    // false (first inner block), and alive with isAPPisBackground true (inner
                    // else, which uses dialogs and database updates).
                    if (SystemUtil.isAppAlive(context, context.getPackageName())) {
                        if (!SystemUtil.isAPPisBackground(context, context.getPackageName())) {
                            // Each type posts under a fixed id between 0 and 13, so a newer push
                            // of the same type replaces the older notification rather than
                            // stacking.
                            if (type.equals("jzzs")) {//邀请加入
                                nm.notify(0, builder.build());
                            } else if (type.equals("jskb")) {//同意加入
                                nm.notify(1, builder.build());
                            } else if (type.equals("removefriend")) {//删除好友
                                // The subject is parsed as the friend's user id. A non-numeric
                                // subject makes Integer.valueOf throw NumberFormatException, which
                                // nothing here catches.
                                deleteFriend(Integer.valueOf(subject));
                            } else if (type.equals("removechum")) {//删除闺蜜
                                deleteChum(Integer.valueOf(subject));
                            } else if (type.equals("validate")) {//重新邀请
                                nm.notify(3, builder.build());
                            } else if (type.equals("validate_chum")) {//闺蜜唤醒
                                nm.notify(4, builder.build());
                            } else if (type.equals("friend")) {//成为好友
                                nm.notify(5, builder.build());
                                // Stores a message row with the friendId that JSONAnalysis read
                                // from "frienduid".
                                saveFriendMessage(0, "zhaohu_agree");
                            } else if (type.equals("friend_chum")) {//成为闺蜜
                                nm.notify(6, builder.build());
                                saveFriendMessage(0, "zhaofu");
                            } else if (type.equals("upload_remind")) {//同意上传提醒
                                nm.notify(7, builder.build());
                            } else if ("cfyd".equals(type)) {//处方运动
                                nm.notify(8, builder.build());
                            } else if ("jkwj".equals(type)) {//健康问卷
                                nm.notify(9, builder.build());
                            } else if ("ttpm".equals(type)) {//每天以及周末，总榜 的三种排名
                                nm.notify(10, builder.build());
                            } else if ("single".equals(type)) {//帐号异地登入
                                // Here the logout request only records a "singleLogin" flag in the
                                // "login" preferences; no dialog or navigation takes place.
                                if (loginout == 1) {
                                    PreferenceHelper.put(mContext, "login", "singleLogin", true);
                                } else {
                                    Log.e("pushdev", "不用登出");
                                }
                            } else if ("tjd".equals(type)) {
                                nm.notify(11, builder.build());

                            } else if ("energy".equals(type)) {
                                // For "energy" no notification is posted; gainHealthFarm only
                                // sends a broadcast.
                                gainHealthFarm(nm, builder);
                            } else if ("chatmessage".equals(type)) {
                                nm.notify(12, builder.build());
                            } else if ("zm".equals(type)) {
                                nm.notify(13, builder.build());
                            }
                        } else {
                            // On this path, friend and chum changes update the database without
                            // any notification, and "cfyd" and "jkwj" open dialogs instead of
                            // notifying.
                            if (type.equals("removefriend")) {//删除好友
                                deleteFriend(Integer.valueOf(subject));
                            } else if (type.equals("removechum")) {//删除闺蜜
                                deleteChum(Integer.valueOf(subject));
                            } else if (type.equals("friend")) {//成为好友
                                saveFriendMessage(0, "zhaohu_agree");
                            } else if ("friend_chum".equals(type)) {//成为闺蜜
                                saveFriendMessage(0, "zhaofu");
                            } else if ("cfyd".equals(type)) {//处方运动
                                // cfydNum is reset even when no dialog is wanted (dialogIsShow not
                                // "1"). If handleRecipeDialog throws, the reset is skipped and the
                                // counter keeps growing.
                                try {
                                    if ("1".equals(dialogIsShow)) {
                                        handleRecipeDialog();
                                    }
                                    cfydNum = 0;
                                } catch (Exception e) {
                                    mlog.error(TAG + "handleRecipeDialog() ", e);
                                }
                            } else if ("jkwj".equals(type)) {//健康问卷
                                try {
                                    // jkwjNum is reset only when the dialog method returns
                                    // normally.
                                    healthQuestionnaireDialog();
                                    jkwjNum = 0;
                                } catch (Exception e) {
                                    mlog.error(TAG + "handleRecipeDialog() ", e);
                                }
                            } else if ("single".equals(type)) {//帐号异地登入
                                // The status flag defaults to false, so the logout dialog appears
                                // only while a logged-in state is stored.
                                boolean loginStatus = PreferenceHelper.get(mContext, "login", "LOGIN_STATUE", false);
                                if (loginout == 1 && loginStatus) {
                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                                    dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setTitle("下线通知")
                                            .setMessage("同一账号已在其他设备登录");
                                    dialogBuilder.create().show();
                                    // Resets the shared tracking and map values, closes every
                                    // activity known to ViewManager, and then routes to the login
                                    // screen.
                                    Constants.TRACK_STATE = "end";
                                    Constants.END_LINE = false;
                                    Constants.MAP_SCALE_RANK = 18;
                                    ViewManager.getInstance().finishAllActivity();
                                    ARouter.getInstance().build("/module_login/LoginActivity").navigation();
                                } else {
                                    Log.e("pushdev", "不用登出");
                                }
                            } else if ("energy".equals(type)) {
                                gainHealthFarm(nm, builder);
                            } else if (TextUtils.equals("tjd", type)) {
                                nm.notify(11, builder.build());
                            } else if ("chatmessage".equals(type)) {
                                nm.notify(12, builder.build());
                            } else if ("zm".equals(type)) {
                                nm.notify(13, builder.build());
                            }
                        }
                    } else {
                        // With the process not alive, remove pushes are ignored, and friend pushes
                        // notify without saving a message row.
                        if (type.equals("jzzs")) {//邀请加入
                            nm.notify(0, builder.build());
                        } else if (type.equals("jskb")) {//同意加入
                            nm.notify(1, builder.build());
                        } else if (type.equals("removefriend")) {//删除好友
                            // 应用未运行时不处理
                        } else if (type.equals("removechum")) {//删除闺蜜
                            // 应用未运行时不处理
                        } else if (type.equals("validate")) {//重新邀请
                            nm.notify(3, builder.build());
                        } else if (type.equals("validate_chum")) {//闺蜜唤醒
                            nm.notify(4, builder.build());
                        } else if (type.equals("friend")) {//成为好友
                            nm.notify(5, builder.build());
                        } else if (type.equals("friend_chum")) {//成为闺蜜
                            nm.notify(6, builder.build());
                        } else if (type.equals("upload_remind")) {//同意上传提醒
                            nm.notify(7, builder.build());
                        } else if ("cfyd".equals(type)) {//处方运动
                            nm.notify(8, builder.build());
                        } else if ("jkwj".equals(type)) {//健康问卷
                            nm.notify(9, builder.build());
                        } else if (TextUtils.equals("ttpm", type)) {//每天以及周末，总榜 的三种排名
                            nm.notify(10, builder.build());
                        } else if (TextUtils.equals("tjd", type)) {
                            nm.notify(11, builder.build());
                        } else if ("energy".equals(type)) {
                            gainHealthFarm(nm, builder);
                        } else if ("chatmessage".equals(type)) {
                            nm.notify(12, builder.build());
                        } else if ("zm".equals(type)) {
                            nm.notify(13, builder.build());
                        }
                    }
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                Log.e(TAG, "启动APP获取clientID");
                // Saved to preferences even when null or empty; the following check has no effect.
                clientId = bundle.getString("clientid");
                Log.e(TAG, "个推返回的clientID == " + clientId);
                PreferenceHelper.put(context, "login", "clientId", clientId);
                if (clientId != null && !clientId.equals("")) {
                    // clientID 只在本地保存
                }
                break;

            default:
                break;

        }
    }

    /**
     * 保存好友相关信息
     *
     * @param validate
     * @param pmType
     */
    private void saveFriendMessage(int validate, String pmType) {
        // The avatar URL is built from friendId plus the current time in milliseconds, so every
        // generated URL is distinct.
        String fromUserHeadpicUrl = "http://avatar.host.example/uc_server/avatar.php?type=virtual&size=middle&uid=" + friendId + "&version=" + System.currentTimeMillis();
        MessageInfo messageInfo = new MessageInfo();
        // The same timestamp string fills both the dateLine and localDate fields.
        String datetime = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        messageInfo.setDateLine(datetime);
        messageInfo.setFromUserHeadpicUrl(fromUserHeadpicUrl);
        messageInfo.setFromUserId(friendId);
        // The sender name is the push title, and the message and subject are both the push
        // subject.
        messageInfo.setFromUserName(title);
        messageInfo.setLocalDate(datetime);
        messageInfo.setMessage(subject);
        messageInfo.setOper1("");
        messageInfo.setParentId(0);
        messageInfo.setPmType(pmType);
        messageInfo.setSendType("");
        messageInfo.setStatus(1);
        messageInfo.setSubject(subject);
        messageInfo.setToUserHeadpicUrl("");
        // The receiving side is the logged-in user read at the start of onReceive.
        messageInfo.setToUserId(userId);
        messageInfo.setToUserName(userName);
        messageInfo.setValidate(validate);
        dbManager.insertFriendMessage(messageInfo);
    }

    private int userId;
    private String userName;

    /**
     * 删除闺蜜信息
     *
     * @param friendUserId
     */
    private void deleteChum(int friendUserId) {
        // A chum removal keeps the friend row and only clears its chum flag to 0; a missing row is
        // skipped. Chum messages are deleted in either case.
        MyFriendsInfo myFriendInfo = dbManager.queryMyFriendInfo(friendUserId);
        if (myFriendInfo != null) {
            myFriendInfo.setChum(0);
            dbManager.updateMyFriendInfo(myFriendInfo);
        }
        // Reparses the subject rather than using friendUserId; from onReceive the two hold the
        // same number.
        dbManager.deleteChumMsgInfo(userId, Integer.valueOf(subject));
    }

    /**
     * 删除好友相关信息
     *
     * @param friendUserId
     */
    private void deleteFriend(int friendUserId) {
        // A friend removal deletes the whole friend row, then deletes that friend's messages for
        // the current user.
        MyFriendsInfo myFriendInfo = dbManager.queryMyFriendInfo(friendUserId);
        if (myFriendInfo != null) {
            myFriendInfo.getFriend_hx_id();
            dbManager.deleteMyFriendInfo(myFriendInfo);
        }
        dbManager.deleteMsgInfo(userId, Integer.valueOf(subject));
    }


    /**
     * Null until the first successful parse on this instance, and otherwise always the last value
     * written by JSONAnalysis.
     */
    private String type;
    private String subject;
    String title;
    private String clientId;//个推的clientID

    private int friendId;

    private int pushtype;
    private String background;
    private int activeId;
    private String activeName;
    private int groupId;
    int iconbadge = 0;
    /**
     * optInt returns 0 when "loginout" is absent, so only an explicit 1 triggers the logout
     * handling.
     */
    int loginout = 0;
    /**
     * Only two values are stored: 3 when the payload says 3, and 4 for anything else, including a
     * missing key.
     */
    private int version;

    //------------------------------健康问卷-----------------------------------
    private static String questionnaireID;


    /**
     * 解析推送过来的Json数据，并得到必要的各字段
     *
     * @param data
     */
    protected void JSONAnalysis(String data) {
        // Writes fields for onReceive to read and returns nothing. If the parse fails partway, the
        // fields assigned before the failure keep their new values and all later ones keep their
        // old values.
        try {
            JSONObject obj = new JSONObject(data);
            // optString returns "" for a missing key, so after a successful parse type is never
            // null.
            type = obj.optString("type");//消息类型
            subject = obj.optString("subject");
            title = obj.optString("title");

            loginout = obj.optInt("loginout");
            // Only "cfyd" overwrites message, operParams and dialogIsShow; the recipe dialog needs
            // all three.
            if ("cfyd".equals(type)) {
                //添加处方运动
                message = obj.optString("cpmMessage");
                operParams = obj.optString("oper1");
                dialogIsShow = obj.optString("oper2");
            } else {
                iconbadge = obj.optInt("iconbadge");
            }
            if ("jkwj".equals(type)) {
                message = obj.optString("cpmMessage");
            } else {
                iconbadge = obj.optInt("iconbadge");
            }
            // Each recognised type bumps its own static counter, and newestMessTypeNum copies it
            // for the notification text. For example, the third "jzzs" push in a process sets both
            // to 3. Unknown types leave newestMessTypeNum at its last value.
            if (type.equals("jzzs")) {
                jzzsNum++;
                newestMessTypeNum = jzzsNum;
            } else if (type.equals("jskb")) {
                jskbNum++;
                newestMessTypeNum = jskbNum;
            } else if (type.equals("removefriend")) {
                removefriendNum++;
                newestMessTypeNum = removefriendNum;
            } else if (type.equals("removechum")) {
                removechumNum++;
                newestMessTypeNum = removechumNum;
            } else if (type.equals("validate")) {
                validateNum++;
                newestMessTypeNum = validateNum;
            } else if (type.equals("validate_chum")) {
                validate_chumNum++;
                newestMessTypeNum = validate_chumNum;
            } else if (type.equals("friend")) {
                // getInt throws when "frienduid" is missing or not a number. The catch then leaves
                // type as "friend" with the previous friendId, and the counter is not incremented.
                friendId = obj.getInt("frienduid");
                befriendNum++;
                newestMessTypeNum = befriendNum;
            } else if (type.equals("friend_chum")) {
                friendId = obj.getInt("frienduid");
                befriendChumNum++;
                newestMessTypeNum = befriendChumNum;
            } else if (type.equals("upload_remind")) {//同意上传提醒
                upload_remindNum++;
                newestMessTypeNum = upload_remindNum;
            } else if ("cfyd".equals(type)) {//处方运动
                cfydNum++;
                newestMessTypeNum = cfydNum;
            } else if ("jkwj".equals(type)) {//健康问卷
                jkwjNum++;
                newestMessTypeNum = jkwjNum;
            } else if (TextUtils.equals("ttpm", type)) {
                everyday_rankingNum++;
                newestMessTypeNum = everyday_rankingNum;
            } else if (TextUtils.equals("tjd", type)) {
                // "tjd" and "chatmessage" share approachNum, so their counts add together.
                approachNum++;
                newestMessTypeNum = approachNum;
                if (obj.optInt("version") == 3) {
                    version = 3;
                } else {
                    version = 4;
                }
                background = obj.optString("background");
                activeId = obj.optInt("activeid");
                activeName = obj.optString("activename");
                groupId = obj.optInt("groupid");
            } else if (TextUtils.equals("chatmessage", type)) {
                approachNum++;
                newestMessTypeNum = approachNum;
                int touserid = obj.optInt("touserid");
                String msg = obj.optString("message");
                // Marks the conversation with touserid as unread in the "friend_talk_unread"
                // preferences.
                PreferenceHelper.put(mContext, "friend_talk_unread", "" + touserid, true);
                // If the Base64 decode fails, the exception is swallowed and subject keeps the raw
                // "subject" field.
                try {
                    // 聊天内容为Base64编码
                    subject = new String(Base64.decode(msg, Base64.NO_WRAP));
                } catch (Exception e) {

                }
            } else if (TextUtils.equals("zm", type)) {
                zm_rankingNum++;
                newestMessTypeNum = zm_rankingNum;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure replaces type with "" only when it is still null; otherwise the
            // previous push's type stays.
            if (type == null) {
                type = "";
            }
        }
    }


    private static Dialog healthQuestionnaireDialog;

    /**
     * Returns without showing anything when message is empty. The message shown is whatever
     * "cpmMessage" the latest "cfyd" or "jkwj" push set.
     */
    public void healthQuestionnaireDialog() throws Exception {
        if ("".equals(message) || message == null) {
            return;
        }
        View inflate = View.inflate(mContext, R.layout.dialog_health_question, null);
        TextView tvQuestionContent = (TextView) inflate.findViewById(R.id.tv_question_content);
        ImageView ivClose = (ImageView) inflate.findViewById(R.id.iv_close);
        TextView tvLookDetails = (TextView) inflate.findViewById(R.id.tv_look_details);
        //使textview可以滚动。
        tvQuestionContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvQuestionContent.setText(message);

        HealthQuestionDialogListener listener = new HealthQuestionDialogListener();
        ivClose.setOnClickListener(listener);
        tvLookDetails.setOnClickListener(listener);

        // Any open dialog of either kind is dismissed first, so at most one of the two is on
        // screen.
        if ((recipeDialog != null && recipeDialog.isShowing())
                || (healthQuestionnaireDialog != null && healthQuestionnaireDialog.isShowing())) {
            dimissDialog();
        }

        // Showing a Dialog needs a window token from an activity. With a non-activity context,
        // show() throws, and the try in onReceive catches it.
        healthQuestionnaireDialog = new Dialog(mContext, R.style.commonDialog_style);
        healthQuestionnaireDialog.setContentView(inflate);
        healthQuestionnaireDialog.setCanceledOnTouchOutside(false);
        healthQuestionnaireDialog.show();
    }


    //-------------------------------营养处方 部分---------------------------
    private static Dialog recipeDialog;
    private static TextView recipePhone;
    private String[] mUrls;

    /**
     * message must contain '@'. Without it, msgs[1] throws ArrayIndexOutOfBoundsException, which
     * the caller catches. For example, "A\\nB@555" shows two content lines, A and B, with phone
     * "555".
     */
    public void handleRecipeDialog() throws Exception {
        if ("".equals(message) || message == null) {
            return;
        }
        String[] msgs = message.split("@");

        String recipeMesasage = msgs[0];
        String phone = msgs[1];
        // Turns the two-character sequence backslash-n from the payload into a real line break.
        recipeMesasage = recipeMesasage.replace("\\n", "\n");
        // String.split always returns at least one element, so an empty operParams gives [""] and
        // the detail screen gets an empty url.
        mUrls = operParams.split(",");

        View inflate = View.inflate(mContext, R.layout.dialog_recipe, null);
        // Kept static so the listener dials the number that is currently displayed.
        recipePhone = (TextView) inflate.findViewById(R.id.tv_recipe_phone);
        TextView tvRecipeContent = (TextView) inflate.findViewById(R.id.tv_recipe_content);
        ImageView ivClose = (ImageView) inflate.findViewById(R.id.iv_close);
        TextView tvLookDetails = (TextView) inflate.findViewById(R.id.tv_look_details);
        //使textview可以滚动。
        tvRecipeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvRecipeContent.setText(recipeMesasage);
        recipePhone.setText(phone);
        RecipeDialogListener listener = new RecipeDialogListener();
        ivClose.setOnClickListener(listener);
        recipePhone.setOnClickListener(listener);
        tvLookDetails.setOnClickListener(listener);

        if ((recipeDialog != null && recipeDialog.isShowing())
                || (healthQuestionnaireDialog != null && healthQuestionnaireDialog.isShowing())) {
            dimissDialog();
        }

        recipeDialog = new Dialog(mContext, R.style.commonDialog_style);
        recipeDialog.setContentView(inflate);
        recipeDialog.setCanceledOnTouchOutside(false);
        recipeDialog.show();

    }

    /**
     * 处理营养处方 点击事件的监听
     */
    private class RecipeDialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_close) {
                dimissDialog();
            } else if (id == R.id.tv_recipe_phone) {//跳转到拨号界面
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + recipePhone.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                dimissDialog();

            } else if (id == R.id.tv_look_details) {
                String url = "";
                if (mUrls.length > 0) {
                    url = mUrls[0];
                }
                Intent intent = new Intent(mContext, RecipeDetailActivtiy.class);
                intent.putExtra("itemurl", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                dimissDialog();
            }
        }
    }

    /**
     * 处理健康问卷 点击事件的监听
     */
    private class HealthQuestionDialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_close) {
                dimissDialog();
            } else if (id == R.id.tv_look_details) {
                Intent intent = new Intent(mContext, HealthQuestionnaireListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(questionnaireID, questionnaireID);
                mContext.startActivity(intent);
                dimissDialog();
            }
        }
    }

    /**
     * Dismisses both dialogs and nulls both references, so the isShowing checks before the next
     * dialog see no stale dialog.
     */
    private void dimissDialog() {
        if (recipeDialog != null) {
            recipeDialog.dismiss();
            recipeDialog = null;
        }
        if (healthQuestionnaireDialog != null) {
            healthQuestionnaireDialog.dismiss();
            healthQuestionnaireDialog = null;
        }
    }

    private void syncLorreroMessage() {
        new GetNewMessageThread(mContext, 0, true).start();
    }

    /**
     * Shared count of "tjd" and "chatmessage" pushes, incremented in JSONAnalysis and never reset
     * in this class.
     */
    public static int approachNum;

    /**
     * 发送健康农场可领取的广播
     *
     * @param nm
     * @param builder
     */
    public void gainHealthFarm(NotificationManager nm, Notification.Builder builder) {
        Intent intent = new Intent();
        // Any receiver registered for this exact action string gets the broadcast, so the string
        // must match on both sides.
        intent.setAction("action_health_farm_can_gain");
        mContext.sendBroadcast(intent);
    }


}
