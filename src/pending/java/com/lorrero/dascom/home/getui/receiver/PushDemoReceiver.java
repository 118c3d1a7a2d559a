/*
 * Receives broadcasts from the push SDK and turns each pass-through payload into a local
 * notification, a friend-database change, a popup dialog or a forced logout. onReceive stores the
 * context in a static field and parses the payload with JSONAnalysis into per-instance fields
 * (type, subject, title, loginout) and static fields (message, operParams, dialogIsShow, per-type
 * counters). It then branches on whether the app process is alive and whether it is in the
 * background. The two popup methods share static Dialog fields that dimissDialog clears, so only
 * one popup is up at a time. A client-id broadcast instead stores the id in two preference stores.
 */
package com.lorrero.dascom.home.getui.receiver;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.igexin.sdk.PushConsts;
import com.igexin.sdk.PushManager;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.dao.LoginDBUtil;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.db.InfoShowDB;
import com.lorrero.dascom.db.Messagedb;
import com.lorrero.dascom.db.SaveLogin;
import com.lorrero.dascom.entity.req.MyFriendListReq;
import com.lorrero.dascom.home.getui.activity.GetuiSdkDemoActivity;
import com.lorrero.dascom.home.getui.util.SystemUtils;
import com.lorrero.dascom.home.util.HomeUtil;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.GetNewMessageThread;
import com.lorrero.dascom.logic.Service_Message;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.module.db.LoginUserModel;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.healthQuestionnaire.HealthQuestionnaireListActivity;
import com.lorrero.dascom.module_login.activity.LoginActivity;
import com.lorrero.dascom.view.recipe.RecipeDetailActivtiy;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance fields are refilled on every onReceive call, while the counters, dialog references,
 * popup text and context are static and so are shared by every instance in the process.
 */
public class PushDemoReceiver extends BroadcastReceiver {
    private static final String TAG = "getui: " + PushDemoReceiver.class.getSimpleName();

    /**
     * 保存收到的透传消息
     */
    public static StringBuilder payloadData = new StringBuilder();
    /**
     * Per-type running counts, each incremented in JSONAnalysis when its type arrives. In this
     * class only cfydNum and jkwjNum are reset, to 0, after their popup is handled in the
     * foreground.
     */
    public static int jzzsNum = 0;
    public static int jskbNum = 0;
    public static int removefriendNum = 0;
    public static int validateNum = 0;
    public static int validate_chumNum = 0;
    public static int befriendNum = 0;
    public static int befriendChumNum = 0;
    public static int upload_remindNum = 0;
    public static int cfydNum = 0;
    /**
     * Count for the type of the payload just parsed, shown in the notification text and ticker.
     * For example, the third "jskb" payload sets it to 3, giving the text "[3条]" plus subject. A
     * type with no counter, such as "single", leaves the previous payload's value in place.
     */
    public static int newestMessTypeNum = 0;
    /**
     * Counts payloads of type "ttpm".
     */
    public static int everyday_rankingNum = 0;
    public static int jkwjNum = 0;
    /**
     * Filled by JSONAnalysis for every payload. A payload that fails to parse sets type to "",
     * so it matches no branch in onReceive.
     */
    String type;
    String subject;
    String title;
    private int userId;
    private SharedPreferences sharedPreferencesUser;
    private String clientid;
    private int pushtype;

    private FriendDB friendDB;
    private Messagedb mdb;
    /**
     * A Handler created without a Looper binds to the Looper of the thread that constructs the
     * receiver. It receives the result of the friend-list request from getFriendList, which uses
     * task id 12, and on success it only logs; it stores nothing.
     */
    private Handler mHander = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 12: // 好友列表
                    // Replies with arg1 of -100 are skipped entirely; otherwise arg1 selects the
                    // success path (1) or the failure path (-1).
                    if (msg.arg1 != -100) {
                        if (msg.arg1 == 1) { // 请求成功
                            @SuppressWarnings("unchecked")
                            List<Map<String, Object>> result = (List<Map<String, Object>>) (msg.obj);
                            if (result != null && !result.equals("")) {
                                Log.d("yao", "好友列表有数据");
                            }
                        } else if (msg.arg1 == -1) {
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private String resp = "";

    public static boolean fromGeTuiPush = false; //是否从个推推送的消息过来的
    private static String questionnaireID;
    /**
     * Overwritten on every onReceive call. The popups, their listeners, getFriendList, logout and
     * updateCfydStatus all read it, so they act on the context of the most recent broadcast.
     */
    private static Context mContext;
    /**
     * Set only by "cfyd" and "jkwj" payloads, so other types leave the earlier text. For "cfyd" it
     * is expected in the form content@phone.
     */
    private static String message = ""; // 推送消息
    /**
     * Comma-separated detail URLs taken from "oper1" of a "cfyd" payload.
     */
    private static String operParams = ""; //入参信息
    /**
     * Read from "iconbadge" for every payload that parses, because one of the two if/else blocks
     * in JSONAnalysis always reaches that branch.
     */
    int iconbadge;
    /**
     * A value of 1 asks for a single-sign-on logout; optInt yields 0 when the key is absent.
     */
    int loginout;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive() action=" + bundle.getInt("action"));
        mContext = context;
        friendDB = new FriendDB(context);
        mdb = new Messagedb(context);
        // The id of the last logged-in user, used to tag the friend-list request and the
        // sync-status update.
        userId = LoginDBUtil.getLastLoginUser().getUserid();
        // CMD_ACTION tells a payload delivery apart from a client-id report; any other action does
        // nothing.
        switch (bundle.getInt(PushConsts.CMD_ACTION)) {
            case PushConsts.GET_MSG_DATA:
                // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");

                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                Log.e("yanwei", "第三方回执接口调用" + (result ? "成功" : "失败"));

                if (payload != null) {
                    // Decoded with the platform default charset, which is UTF-8 on Android.
                    String data = new String(payload);
                    // Must run before the builder below, because title, subject and
                    // newestMessTypeNum all come from this parse.
                    JSONAnalysis(data);
                    Log.d("yanwei", "receiver payload : " + data);

                    payloadData.append(data);
                    payloadData.append("\n");
                    //创建一个Intent
                    Intent intent1 = new Intent(context, NotificationReceiver.class);
                    //创建一个延迟执行的Intent
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                    // A builder is made for every payload, but only some branches below post it.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    //设置Notification信息
                    builder.setContentTitle(title).
                            setContentText("[" + newestMessTypeNum + "条]" + subject).
                            setTicker("您收到[" + newestMessTypeNum + "条]" + title + "消息").
                            setAutoCancel(true).
                            setContentIntent(pendingIntent).
                            setSmallIcon(R.drawable.icon).
                            setDefaults(Notification.DEFAULT_SOUND);
                    //创建Notification管理者
                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    // Runs for every payload, whatever its type or the app state, on a separate
                    // thread.
                    syncLorreroMessage();

                    // Three cases follow. Alive and in the background, and not alive, both post
                    // notifications. Alive and in the foreground shows popups instead and posts
                    // none.
                    if (SystemUtils.isAppAlive(context, context.getPackageName())) {
                        if (SystemUtils.isAPPisBackground(context, context.getPackageName())) {
                            // 应用处于后台
                            if (type.equals("jzzs")) {
                                // Each type has a fixed notification id from 0 to 10, so a new
                                // payload of the same type replaces the earlier one. Its text
                                // carries the running count, for example "[2条]" on the second
                                // "jzzs".
                                notificationManager.notify(0, builder.build());
                            } else if (type.equals("jskb")) {
                                notificationManager.notify(1, builder.build());
                            } else if (type.equals("removefriend")) {
                                // For "removefriend", subject must be a decimal friend id, because
                                // Integer.valueOf throws on anything else. No notification is
                                // posted for this type.
                                Map map = friendDB.queryFriendInfoByfriendid(Integer.valueOf(subject));
                                String friend_hx_id = (String) map.get("friend_hx_id");

                                // Messages are updated before the friend row is deleted, and both
                                // are keyed by the same id taken from subject.
                                mdb.updateSyncStatus(Integer.valueOf(subject), "zhaohu_agree", userId);
                                friendDB.deleteFriend(Integer.valueOf(subject));
                            } else if (type.equals("validate")) {
                                notificationManager.notify(3, builder.build());
                            } else if (type.equals("validate_chum")) {
                                notificationManager.notify(4, builder.build());
                            } else if (type.equals("friend")) {
                                // The notification is posted first, and the friend list is then
                                // refreshed asynchronously through mHander.
                                notificationManager.notify(5, builder.build());
                                //请求好友列表
                                getFriendList();
                            } else if (type.equals("friend_chum")) {
                                notificationManager.notify(6, builder.build());
                            } else if (type.equals("upload_remind")) {
                                notificationManager.notify(7, builder.build());
                            } else if ("cfyd".equals(type)) {
                                notificationManager.notify(8, builder.build());
                            } else if ("jkwj".equals(type)) {
                                notificationManager.notify(9, builder.build());
                            } else if ("ttpm".equals(type)) {
                                notificationManager.notify(10, builder.build());
                            } else if ("single".equals(type)) {
                                // In the background this only reopens LoginActivity on top of a
                                // cleared task. Unlike the foreground branch, it neither checks
                                // first_login nor calls logout().
                                if (loginout == 1) {
                                    Intent backgroundIntent = new Intent();
                                    backgroundIntent.setClass(mContext, LoginActivity.class);
                                    backgroundIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(backgroundIntent);
                                } else {
                                    Log.e("yanwei", "不用登出");
                                }
                            }
                        } else {
                            // 应用处于前台
                            if (type.equals("removefriend")) {
                                Map map = friendDB.queryFriendInfoByfriendid(Integer.valueOf(subject));
                                String friend_hx_id = (String) map.get("friend_hx_id");
                                mdb.updateSyncStatus(Integer.valueOf(subject), "zhaohu_agree", userId);
                                friendDB.deleteFriend(Integer.valueOf(subject));
                            } else if (type.equals("friend")) {
                                //请求好友列表
                                getFriendList();
                            } else if ("cfyd".equals(type)) {
                                try {
                                    // The recipe popup appears only when the last "cfyd" payload
                                    // had oper2 equal to "1". cfydNum is reset either way, unless
                                    // an exception is thrown first, so the next background "cfyd"
                                    // notification counts from 1.
                                    if ("1".equals(dialogIsShow))
                                        handleRecipeDialog();
                                    cfydNum = 0;
                                } catch (Exception e) {
                                    LogHelper.e(TAG, "handleRecipeDialog() ", e);
                                }
                            } else if ("jkwj".equals(type)) {
                                try {
                                    // If building or showing the popup throws, the exception is
                                    // logged and jkwjNum is not reset.
                                    healthQuestionnaireDialog();
                                    jkwjNum = 0;
                                } catch (Exception e) {
                                    LogHelper.e(TAG, "handleRecipeDialog() ", e);
                                }

                            } else if ("single".equals(type)) {
                                SharedPreferences loginSP = context.getSharedPreferences("login", Context.MODE_PRIVATE);
                                // The flag defaults to true when it was never stored, and in that
                                // case no forced logout happens.
                                Boolean first_login = loginSP.getBoolean("first_login", true);
                                if (loginout == 1 && !first_login) {
                                    Log.e("yanwei", "前台单点登录触发");

                                    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setTitle("下线通知").setMessage("同一账号已在其他设备登录");
                                    AlertDialog alertDialog = dialog.create();
                                    try {
                                        // A receiver context has no activity window, so the dialog
                                        // is given the TYPE_TOAST window type. If showing it
                                        // fails, the exception is only logged and logout() still
                                        // runs.
                                        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
                                        alertDialog.show();
                                    } catch (Exception e) {
                                        LogHelper.e(TAG, "single dialog show() ", e);
                                    }
                                    // Called right after the notice is shown, not when its button
                                    // is pressed.
                                    logout();
                                } else {
                                    Log.e("yanwei", "不用登出");
                                }
                            }
                        }
                    } else {
                        // When the process is not alive, the branches match the background case,
                        // minus the "single" handling.
                        if (type.equals("jzzs")) {
                            notificationManager.notify(0, builder.build());
                        } else if (type.equals("jskb")) {
                            notificationManager.notify(1, builder.build());
                        } else if (type.equals("removefriend")) {
                            Map map = friendDB.queryFriendInfoByfriendid(Integer.valueOf(subject));
                            String friend_hx_id = (String) map.get("friend_hx_id");

                            mdb.updateSyncStatus(Integer.valueOf(subject), "zhaohu_agree", userId);
                            friendDB.deleteFriend(Integer.valueOf(subject));
                        } else if (type.equals("validate")) {
                            notificationManager.notify(3, builder.build());
                        } else if (type.equals("validate_chum")) {
                            notificationManager.notify(4, builder.build());
                        } else if (type.equals("friend")) {
                            notificationManager.notify(5, builder.build());
                            //请求好友列表
                            getFriendList();
                        } else if (type.equals("friend_chum")) {
                            notificationManager.notify(6, builder.build());
                        } else if (type.equals("upload_remind")) {
                            notificationManager.notify(7, builder.build());
                        } else if ("cfyd".equals(type)) {
                            notificationManager.notify(8, builder.build());
                        } else if ("jkwj".equals(type)) {
                            notificationManager.notify(9, builder.build());
                        } else if (TextUtils.equals("ttpm", type)) {
                            notificationManager.notify(10, builder.build());
                        }
                    }

                    // Static debug text view; the payload is appended only while that view exists.
                    if (GetuiSdkDemoActivity.tLogView != null) {
                        GetuiSdkDemoActivity.tLogView.append(data + "\n");
                    }
                }
                break;

            case PushConsts.GET_CLIENTID:
                Log.e("yanwei", "启动APP获取clientID");
                // 获取ClientID(CID)
                clientid = bundle.getString("clientid");
                Log.e("yanwei", "个推返回的clientID == " + clientid);
                sharedPreferencesUser = context.getSharedPreferences("userstate.pre", context.MODE_PRIVATE);
                sharedPreferencesUser.edit().putString("clientid", clientid).commit();
                PreferenceHelper.put(context, "login", "clientid", clientid);
                // "userState" must hold a decimal string, because Integer.valueOf throws
                // otherwise. A missing key reads as "0".
                pushtype = Integer.valueOf(sharedPreferencesUser.getString("userState", "0"));

                if (clientid != null && !clientid.equals("")) {
                }
                // 直接给 GetuiSdkDemoActivity.tView 做clientid赋值
                if (GetuiSdkDemoActivity.tView != null) {
                    GetuiSdkDemoActivity.tView.setText(clientid);
                }
                break;

            default:
                break;
        }
    }

    // 拉取好友列表接口
    private void getFriendList() {
        // Requests entries 0 to 100 of the user's friend list. Task id 12 is the case that mHander
        // handles when HttpApi replies.
        MyFriendListReq friendReq = new MyFriendListReq();
        friendReq.setFgid(-1);
        friendReq.setUserid(userId);
        friendReq.setStartnum(0);
        friendReq.setEndnum(100);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("friendListReq", friendReq);
        Task task = new Task(12, param);
        new HttpApi(mContext, mHander, task).start();
    }

    //JSON解析
    protected void JSONAnalysis(String payload) {
        // optString returns "" for missing keys, so type can be "" even when parsing succeeds.
        // optInt returns 0 for missing keys.
        Log.e(TAG, "JSONAnalysis:" + payload);
        try {
            JSONObject json = new JSONObject(payload);
            type = json.optString("type");
            subject = json.optString("subject");
            title = json.optString("title");
            loginout = json.optInt("loginout");
            if ("cfyd".equals(type)) {
                message = json.optString("cpmMessage");
                operParams = json.optString("oper1");
                // Static and updated only by "cfyd" payloads, so a later payload of another type
                // keeps the old value.
                dialogIsShow = json.optString("oper2"); // 1 状态时弹出
                LogHelper.d("lixz", "pushDemoReceiver:" + dialogIsShow);
            } else {
                iconbadge = json.optInt("iconbadge");
            }
            if ("jkwj".equals(type)) {
                message = json.optString("cpmMessage");
            } else {
                iconbadge = json.optInt("iconbadge");
            }

            // Exactly one counter advances per payload of a known type. For example, payloads
            // jzzs, jzzs, jskb leave jzzsNum at 2 and jskbNum at 1, with newestMessTypeNum ending
            // at 1.
            if (type.equals("jzzs")) {
                jzzsNum++;
                newestMessTypeNum = jzzsNum;
            } else if (type.equals("jskb")) {
                jskbNum++;
                newestMessTypeNum = jskbNum;
            } else if (type.equals("removefriend")) {
                removefriendNum++;
                newestMessTypeNum = removefriendNum;
            } else if (type.equals("validate")) {
                validateNum++;
                newestMessTypeNum = validateNum;
            } else if (type.equals("validate_chum")) {
                validate_chumNum++;
                newestMessTypeNum = validate_chumNum;
            } else if (type.equals("friend")) {
                befriendNum++;
                newestMessTypeNum = befriendNum;
            } else if (type.equals("friend_chum")) {
                befriendChumNum++;
                newestMessTypeNum = befriendChumNum;
            } else if (type.equals("upload_remind")) {
                upload_remindNum++;
                newestMessTypeNum = upload_remindNum;
                Log.d("yao", "PushDemoReceiver==upload_remindNum:" + upload_remindNum + "" +
                        "  " + "PushDemoReceiver==newestMessTypeNum:" + newestMessTypeNum);
            } else if ("cfyd".equals(type)) {
                cfydNum++;
                newestMessTypeNum = cfydNum;
            } else if ("jkwj".equals(type)) {
                jkwjNum++;
                newestMessTypeNum = jkwjNum;
            } else if (TextUtils.equals("ttpm", type)) {
                everyday_rankingNum++;
                newestMessTypeNum = everyday_rankingNum;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            type = "";
        }
    }

    private static String qid = "";

    /**
     * Returns early when message is empty or null. It builds the questionnaire view, closes any
     * popup already showing and shows a new one. Exceptions propagate to the caller's catch in
     * onReceive.
     */
    public void healthQuestionnaireDialog() throws Exception {
        if ("".equals(message)) {
            return;
        }
        if (null == message) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.health_question_dialog, null);
        TextView questionnaireContent = (TextView) layout.findViewById(R.id.tv_questionnaire_content); // 推送内容
        ImageView questionnaireCancel = (ImageView) layout.findViewById(R.id.iv_questionnaire_cancel); // 取消按钮
        TextView questionnaireDetail = (TextView) layout.findViewById(R.id.tv_questionnaire_detail); // 详情页

        //推送内容滚动
        questionnaireContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        questionnaireContent.setText(message);

        HealthQuestionDialogListener dialogListener = new HealthQuestionDialogListener();
        questionnaireCancel.setOnClickListener(dialogListener);
        questionnaireDetail.setOnClickListener(dialogListener);

        //防止弹窗重叠
        if (recipeDialog != null && recipeDialog.isShowing() || healthQuestionnaireDialog != null
                && healthQuestionnaireDialog.isShowing()) {
            dimissDialog();
        }
        healthQuestionnaireDialog = new Dialog(mContext, R.style.commonDialog_style);
        healthQuestionnaireDialog.setContentView(layout);
        healthQuestionnaireDialog.setCanceledOnTouchOutside(false);

        // The system-alert window type lets the popup show from the receiver's non-activity
        // context.
        healthQuestionnaireDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        healthQuestionnaireDialog.show();
    }


    private static TextView recipePhone;  //推送中的电话
    /**
     * Set by handleRecipeDialog and read by RecipeDialogListener, which belongs to the same
     * receiver instance.
     */
    private String[] mUrls; //详情webview的请求地址，多个只取第一个
    public static String dialogIsShow; //为"1"时触发弹窗

    /**
     * Same flow as healthQuestionnaireDialog, but message is split into content and phone, and the
     * detail URLs come from operParams.
     */
    public void handleRecipeDialog() throws Exception {
        if ("".equals(message)) {
            return;
        }
        if (null == message) {
            return;
        }
        // For example, message "Walk\\ndaily@123" yields content "Walk" and "daily" on two lines,
        // with phone "123". A message without '@' makes mpushMess[1] throw
        // ArrayIndexOutOfBoundsException, which the caller logs.
        String[] mpushMess = message.split("@");
        // Turns the two-character sequence backslash-n into a real line break.
        String mpushContent = mpushMess[0].replace("\\n", "\n");//content中的\n转换
        String mphone = mpushMess[1];//电话
        // For example, "u1,u2" gives ["u1","u2"] and only u1 is used. An empty operParams gives
        // [""], so the detail page receives "".
        mUrls = operParams.split(",");//详情webview的请求地址，多个只取第一个

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.recipe_dialog, null);
        recipePhone = (TextView) layout.findViewById(R.id.tv_recipe_phone); // 处方电话
        TextView recipeContent = (TextView) layout.findViewById(R.id.tv_recipe_content); // 推送内容
        ImageView recipeCancel = (ImageView) layout.findViewById(R.id.iv_recipe_cancel); // 取消按钮
        TextView recipeDetail = (TextView) layout.findViewById(R.id.tv_recipe_detail); // 详情页

        //推送内容滚动
        recipeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        recipeContent.setText(mpushContent);
        recipePhone.setText(mphone);

        RecipeDialogListener dialogListener = new RecipeDialogListener();
        recipeCancel.setOnClickListener(dialogListener);
        recipePhone.setOnClickListener(dialogListener);
        recipeDetail.setOnClickListener(dialogListener);

        //防止弹窗重叠
        if (recipeDialog != null && recipeDialog.isShowing() || healthQuestionnaireDialog != null
                && healthQuestionnaireDialog.isShowing()) {
            dimissDialog();
        }
        recipeDialog = new Dialog(mContext, R.style.commonDialog_style);
        recipeDialog.setContentView(layout);
        recipeDialog.setCanceledOnTouchOutside(false);

        recipeDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        recipeDialog.show();
    }

    private static Dialog healthQuestionnaireDialog;
    private static Dialog recipeDialog;

    //dismiss全部弹窗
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

    /**
     * 收到推送消息之后，同步个人消息
     */
    private void syncLorreroMessage() {
        // Each call starts a new thread, and onReceive calls this once for every payload.
        GetNewMessageThread getNewMessThread = new GetNewMessageThread(mContext, true);
        getNewMessThread.start();
    }

    /**
     * Handles the questionnaire popup's detail and cancel views; either one closes every popup.
     */
    private class HealthQuestionDialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_questionnaire_detail:  // 问卷详情
                    Intent Intent = new Intent(mContext, HealthQuestionnaireListActivity.class);
                    Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // questionnaireID is never assigned in this class.
                    Intent.putExtra(questionnaireID, questionnaireID);
                    mContext.startActivity(Intent);
                    dimissDialog();
                    break;
                case R.id.iv_questionnaire_cancel:
                    dimissDialog();  // 取消问卷
                    break;
            }
        }
    }

    private class RecipeDialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String itemurl = "";
            switch (v.getId()) {
                case R.id.tv_recipe_phone:  // 处方电话
                    // Dials the number currently shown in the static recipePhone view, which
                    // belongs to the last recipe popup built.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + recipePhone.getText().toString()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    dimissDialog();
                    break;
                case R.id.tv_recipe_detail:  // 处方详情
                    String url = mContext.getResources().getString(R.string.recipe_detail); // 处方详情地址
                    if (mUrls.length > 0) {
                        itemurl = mUrls[0];   // 处方项目地址
                    }
                    // The "cfyd" status is updated in the database before the detail activity
                    // starts.
                    updateCfydStatus();//更新数据库中处方运动的状态
                    Intent recipeIntent = new Intent(mContext, RecipeDetailActivtiy.class);
                    recipeIntent.putExtra("itemurl", itemurl);
                    recipeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(recipeIntent);
                    dimissDialog();
                    break;
                case R.id.iv_recipe_cancel:
                    dimissDialog(); // 取消处方
                    break;
            }
        }
    }

    /**
     * 更新数据库中处方运动的状态
     */
    private static void updateCfydStatus() {
        // Uses the user id from HomeUtil rather than the userId field set in onReceive.
        InfoShowDB infoShowDB = new InfoShowDB(mContext);
        infoShowDB.updatestatus(HomeUtil.getUserid(mContext), "cfyd");
    }

    /**
     * 单点登录-退出登录
     */
    private void logout() {
        // Clears the login flags and opens LoginActivity with the last user's saved name and
        // password, plus markers identifying a relogin from this receiver. Only after that does it
        // close the app's activities and save setting status 1.
        Config.isDataSucc = false;
        Config.alreadyLogined = false;
        LoginUserModel muser = LoginDBUtil.getLastLoginUser();
        Intent i = new Intent(mContext, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("username", muser.getUsername());
        i.putExtra("password", muser.getPassword());
        i.putExtra("relogin", "relogin");
        i.putExtra("comfrom", "PushDemoReceiver");
        mContext.startActivity(i);

        // 退出应用 关闭所有Activity
        LorreroApplication.LorreroApplicationgetInstance().exit();
        DayDataService.popAllActivitys();
        Service_Message.exitApp(mContext);
        SaveLogin mSaveLogin = new SaveLogin();
        mSaveLogin.saveSettingStaus(mContext, 1);
    }
}
