/*
 * Routes push notifications and message-center entries to app screens, and sets up the vendor push
 * channel that matches the device ROM. initPush runs at most one of the Huawei, Xiaomi, Oppo or
 * vivo branches. The Huawei and vivo paths hand the token they obtain to PushUploadToken, and the
 * Oppo path passes registration results to OppoPushCallBackResultService. The static mPushMsgBody
 * holds a clicked notification until push2Page consumes it and calls jump2page, the same entry
 * point the message center uses. jump2page matches the type string against the msg_type constants,
 * navigates through ARouter, and then reports the message as read using the pmType and readFlag
 * the matched branch chose.
 */
package com.lorrero.dascom.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.rxutils.RxAction;
import com.lorrero.dascom.lib_base.rxutils.RxFunc;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utilcode.RomUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.compete.JoinCompeteFive;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.MessageCenterUtil;
import com.lorrero.dascom.push.entity.PushMsgBody;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtils {
    //厂商ID
    private static final String APP_ID_XIAOMI = "YOUR_XIAOMI_APP_ID";//小米
    /**
     * The Huawei app id is the value wrapped by getHuaWeiToken's Observable and passed to
     * getToken; the Xiaomi id and key are the arguments of MiPushClient.registerPush.
     */
    private static final String APP_ID_HUAWEI = "YOUR_HUAWEI_APP_ID";//华为
    private static final String APP_KEY_XIAOMI = "YOUR_XIAOMI_APP_KEY";//小米

    /**
     * The Oppo key and secret are passed to HeytapPushManager.register, which runs on a pool
     * thread only when the device reports push support.
     */
    private static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    private static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";

    /**
     * Shared between the notification-click handling and push2Page. This class only reads it and
     * sets it back to null, so one stored click leads to at most one navigation.
     */
    public static PushMsgBody mPushMsgBody;//保存推送消息（在系统通知栏点击时，保存数据）

    /**
     * Values of the payload's type string. jump2page compares them with TextUtils.equals, so a
     * null or unmatched type, including "15" which has no constant, falls through to the message
     * center.
     */
    public static final String msg_type1 = "1";//app后台，跳转页面
    public static final String msg_type2 = "2";//跳转H5
    public static final String msg_type3 = "3";//跳转H5
    public static final String msg_type4 = "4";//跳转商城
    public static final String msg_type5 = "5";//跳转商品详情页
    public static final String msg_type6 = "6";//跳转一键拼团页面（投票、摇号、抽奖）
    public static final String msg_type7 = "7";//跳转文章页面
    public static final String msg_type8 = "8";//跳转主推的健康页面
    public static final String msg_type9 = "9";//跳转吃法页面
    public static final String msg_type10 = "10";//跳转用户跟客服聊天页面
    public static final String msg_type11 = "11";//跳转用户跟咨询聊天页面
    public static final String msg_type12 = "12";//跳转运动报名界面
    public static final String msg_type13 = "13";//跳转种树界面
    public static final String msg_type14 = "14";//跳转健康币界面
    public static final String msg_type16 = "16";//跳转消息中心
    public static final String msg_type17 = "17";//跳转url页面
    public static final String msg_type18 = "18";//跳转健康问卷界面
    public static final String msg_type19 = "19";//跳转健康走PK邀请界面
    public static final String msg_type20 = "20";//跳转通知去领取pk赛次日赛所获得的健康币详情
    public static final String msg_type21 = "21";//健康币活动图片链接对应的商品列表


    /**
     *  用于厂商的初始化
     */
    public static void initPush() {
        // Huawei order: enable auto-init, start the asynchronous token request, then turn the push
        // channel on. The token reaches getHuaWeiToken's subscriber later on the main thread, so
        // turnOnPush does not wait for it.
        if (RomUtils.isHuawei()) {//华为初始化
            HmsMessaging.getInstance(Utils.getContext()).setAutoInitEnabled(true);
            getHuaWeiToken();
            HmsMessaging.getInstance(Utils.getContext()).turnOnPush();//打开push通道
        } else if (RomUtils.isXiaomi()) {//小米初始化
            // Registration happens only in the main app process, so other processes of the app do
            // not register again; the logger below is installed regardless of the process.
            if (shouldInit()) {
                MiPushClient.registerPush(Utils.getContext(), APP_ID_XIAOMI, APP_KEY_XIAOMI);
            }

            //设置小米初始化时日志记录设置
            LoggerInterface newLogger = new LoggerInterface() {
                @Override
                public void setTag(String tag) {
                    // ignore
                }

                @Override
                public void log(String content, Throwable t) {
                }

                @Override
                public void log(String content) {
                }
            };
            Logger.setLogger(Utils.getContext(), newLogger);//取消日志记录
        } else if (RomUtils.isOppo()) {//oppo初始化
            // Oppo: the SDK is initialised first, and registration is attempted only when
            // isSupportPush returns true.
            HeytapPushManager.init(Utils.getContext(), true);
            boolean support = HeytapPushManager.isSupportPush(Utils.getContext());
            LogUtils.d("oppo:" + support);
            if (support) {
                ThreadPoolUtil.getInstance().submit(() -> {
                            HeytapPushManager.register(Utils.getContext(), OPPO_APP_KEY, OPPO_APP_SECRET, new OppoPushCallBackResultService());
                        }
                );
            }
        } else if (RomUtils.isVivo()) {//vivo初始化
            try {
                // vivo: the privacy statement is marked as agreed in the config. If initialize
                // throws VivoPushException, the stack trace is printed and execution still
                // continues to turnOnPush.
                PushConfig config = new PushConfig.Builder().agreePrivacyStatement(true).build();
                PushClient.getInstance(Utils.getContext()).initialize(config);
            } catch (VivoPushException e) {
                e.printStackTrace();
            }
            PushClient.getInstance(Utils.getContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // State 0 is the only state that leads to a regId query. Each other listed
                    // state only shows a toast, and states not listed here are ignored.
                    if (state == 0) {
                        PushClient.getInstance(Utils.getContext()).getRegId(new IPushQueryActionListener() {
                            @Override
                            public void onSuccess(String r) {
                                // The regId is uploaded on the UI thread through PushUploadToken,
                                // the same uploader the Huawei token uses. onFail is empty, so a
                                // failed query uploads nothing and is not retried.
                                Log.e("PushApplication", " regId= " + r);
                                //上传token到服务器
                                ThreadUtil.runOnUiThread(() -> PushUploadToken.getInstance().UploadUserPushToken(r));
                            }

                            @Override
                            public void onFail(Integer integer) {
                            }
                        });
                    } else if (state == 101) {
                        ToastUtils.showToastBlackBg("系统不支持");
                    } else if (state == 102) {
                        ToastUtils.showToastBlackBg("PUSH初始化异常");
                    } else if (state == 1003) {
                        ToastUtils.showToastBlackBg("操作超时");
                    } else if (state == 1004) {
                        ToastUtils.showToastBlackBg("应用处于黑名单");
                    } else if (state == 1005) {
                        ToastUtils.showToastBlackBg("当前push服务不可用");
                    } else if (state == 10000) {
                        ToastUtils.showToastBlackBg("未知异常");
                    } else if (state == 10083) {
                        ToastUtils.showToastBlackBg("服务器繁忙，请稍后再试");
                    }
                }
            });
        }
    }

    /**
     * 防止在多个进程都进行初始化
     */
    private static boolean shouldInit() {
        // Scans the running processes for an entry whose pid is this process and whose name equals
        // the application's main process name. Returns true only when both match, and false for a
        // secondary process or when this process is not listed.
        ActivityManager am = ((ActivityManager) Utils.getContext().getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = Utils.getContext().getApplicationInfo().processName;
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 推送消息点击，跳转页面
     */
    public static void push2Page() {
        LogUtils.d("跳转的内容  " + (mPushMsgBody != null ? mPushMsgBody.toString() : "pushMsgData"));
        // The stored body is cleared only after jump2page returns, and only when one was present;
        // with no stored click the call just logs.
        if (mPushMsgBody != null) {
            jump2page("push", mPushMsgBody.type, mPushMsgBody.data);

            //已跳转，清空保存的推送消息
            mPushMsgBody = null;
        }
    }


    /**
     * 消息中心和推送消息点击共用该方法（跳转页面＋上报阅读消息）
     */
    public static void jump2page(String msg, String type, String data) {
        // msg tells the target screens where the call came from, and push2Page passes "push". data
        // is a JSON object string whose keys depend on type. pmType and readFlag start as null and
        // 0, are overwritten by the matched branch, and are sent together in the read report at
        // the end.
        LogUtils.d("跳转的内容22  " + type);
        String pmType = null;
        int readFlag = 0;//上报已读消息时传入的标志
        // Type 1: an empty pmType opens the message center and is reported as wbxt with readFlag
        // 1. A non-empty pmType opens the notice screen with a display label while readFlag stays
        // 0. A missing pmType key throws JSONException, so nothing opens and pmType stays null.
        if (TextUtils.equals(msg_type1, type)) {//0 跳转到通知页面或消息中心
            if (data != null) {
                try {/*"pmType": "hdjs(消息大类属于哪一类：大于5个字符的标示符号 有hdjs（活动竞赛），jkgl（健康管理），wbxt（万步系统），wbsc（商城通知）)"*/
                    JSONObject jsonObject = new JSONObject(data);
                    pmType = jsonObject.getString("pmType");
                    if (pmType != null && !TextUtils.isEmpty(pmType)) {
                        String pmTypeShow;
                        switch (pmType) {
                            // Maps the category code to its display label, and unknown codes get
                            // an empty label; both the raw code and the label are passed to the
                            // notice screen.
                            case "hdjs":  //活动竞赛
                                pmTypeShow = "活动竞赛";
                                break;
                            case "jkgl":  //健康管理
                                pmTypeShow = "健康管理";
                                break;
                            case "wbxt": //万步系统
                                pmTypeShow = "万步通知";
                                break;
                            case "wbsc": //商城通知
                                pmTypeShow = "商城通知";
                                break;
                            default:
                                pmTypeShow = "";
                                break;
                        }
                        ARouter.getInstance().build("/module_health/activity/details/LorreroNoticeActivity")
                                .withString("msg", msg)
                                .withString("pmType", pmType)
                                .withString("pmTypeShow", pmTypeShow)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/module_health/activity/MessageCenterActivity").navigation();
                        pmType = "wbxt";
                        readFlag = 1;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(msg_type2, type)) {//1 跳转到活动竞赛
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String DivType = jsonObject.getString("DivType");//DivType类型：1,3为普通访问，2为堂堂赛
                    String version = jsonObject.getString("version");
                    String commonActive;
                    pmType = "hdjs";
                    readFlag = 1;
                    // Version 5: an empty DivType means the old H5 form. It opens the native
                    // screen when commonActiveUrl is empty and the web page otherwise. DivType 1
                    // or 3 opens the normal competition by activeid, and DivType 2 opens the
                    // PassingPoint screen with activity, point and track ids.
                    if ("5".equals(version)) {
                        if (TextUtils.isEmpty(DivType)) {//老H5版本
                            commonActive = jsonObject.getString("commonActive");// 活动编号
                            String commonActiveUrl = jsonObject.getString("commonActiveUrl");
                            if (TextUtils.isEmpty(commonActiveUrl))
                                ARouter.getInstance().build("/module_compete/OldCompeteActivity")
                                        .withString("msg", msg)
                                        .withString("aid", commonActive)
                                        .withString("atype", "1")
                                        .navigation();
                            else {
                                // The user id and access token are appended with a leading
                                // ampersand. For example, a commonActiveUrl of a.php?id=7 and user
                                // 42 give a.php?id=7&userid=42&accessToken= followed by
                                // Config.ACCESSTOKEN.
                                int userid = LoginInfoSp.getInstance(Utils.getContext()).getUserId();
                                ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                                        .withString("AdvUrl", commonActiveUrl + "&userid=" + userid + "&accessToken=" + Config.ACCESSTOKEN)
                                        .withString("fromActivity", "2")
                                        .withString("type", "1")
                                        .withString("aid", commonActive)
                                        .navigation();
                            }
                        } else if (DivType.equals("1") || DivType.equals("3")) {//普通
                            ARouter.getInstance().build("/module_compete/OldCompeteActivity")
                                    .withString("msg", msg)
                                    .withString("aid", jsonObject.getString("activeid"))
                                    .withString("atype", "1")
                                    .navigation();
                        } else if (DivType.equals("2")) {//堂堂赛
                            ARouter.getInstance().build("/module_compete/PassingPointActivity")
                                    .withString("msg", msg)
                                    .withString("activeid", jsonObject.getString("activeid"))//活动id
                                    .withString("pointid", jsonObject.getString("pointId"))//点位id
                                    .withString("trackid", jsonObject.getString("trackid"))//赛道id
                                    .navigation();
                        }
                    } else if ("8".equals(version)) {
                        // Version 8 does not navigate directly. isJoinActive asks the server
                        // whether the user has joined and chooses the screen in its callback, so
                        // any navigation happens later and asynchronously.
                        commonActive = jsonObject.getString("commonActive");
                        String commonActiveUrl = jsonObject.getString("commonActiveUrl");// 活动地址 后缀需要拼接userid ,accessToken
                        // The user id is turned into a string because isJoinActive both appends it
                        // to the page URL and sends it with the request.
                        String userId = String.valueOf(LoginInfoSp.getInstance(BaseApplication.getContext()).getUserId());
                        isJoinActive(userId, commonActive, commonActiveUrl, jsonObject);
                    } else if ("9".equals(version)) {//新活动列表样式
                        commonActive = jsonObject.getString("commonActive");//活动编号
                        // Version 9 opens the new detail screen only when commonActive is
                        // non-empty.
                        if (!TextUtils.isEmpty(commonActive))
                            ARouter.getInstance().build("/module_compete/NewCompeteDetail6Activity")
                                    .withString("activeid", commonActive)
                                    .navigation();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if (TextUtils.equals(msg_type3, type)) {//2 跳转到活动竞赛短链（H5页面）
            // Type 3 follows the old H5 path of version 5 but reads the short-link keys. It passes
            // atype 2, appends only the user id with no access token, and reports the message as
            // hdjs-s.
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String commonActive = jsonObject.getString("shortActive");// 活动编号
                    String commonActiveUrl = jsonObject.getString("shortActiveUrl");// 活动地址 后缀需要拼接userid
                    pmType = "hdjs-s";
                    readFlag = 1;
                    if (TextUtils.isEmpty(commonActiveUrl))
                        ARouter.getInstance().build("/module_compete/OldCompeteActivity")
                                .withString("msg", msg)
                                .withString("aid", commonActive)
                                .withString("atype", "2")
                                .navigation();
                    else {
                        int userid = LoginInfoSp.getInstance(Utils.getContext()).getUserId();
                        ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                                .withString("AdvUrl", commonActiveUrl + "&userid=" + userid)
                                .withString("fromActivity", "2")
                                .withString("type", "2")
                                .withString("aid", commonActive)
                                .navigation();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(msg_type4, type)) {//3 跳转到万步商城
            // Type 4 reads no payload, so it navigates even when data is null; the read report at
            // the end still needs data.
            ARouter.getInstance().build("/module_health/ShopActivity").withString("msg", msg).navigation();
            pmType = "wbsc";
            readFlag = 1;
        } else if (TextUtils.equals(msg_type5, type)) {//4 跳转商品详情页
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String goodsId = jsonObject.getString("goodsId");// 商品id
                    // Type 5: pmType and readFlag are set before goodsId is handed to
                    // Utils.goToGoodsDetail.
                    pmType = "wbsc-goods";
                    readFlag = 1;
                    Utils.goToGoodsDetail(goodsId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(msg_type6, type)) {//5 SNS投票
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int userid = LoginInfoSp.getInstance(Utils.getContext()).getUserId();
                    //投票
                    String voteId = jsonObject.getString("voteId");
                    String voteType = jsonObject.getString("voteType");
                    String voteName = jsonObject.getString("voteName");
                    String imageUrl;
                    String url_end;
                    // The compress value is passed on in the pointid position of jumpVoteLottery.
                    String pointid = jsonObject.getString("compress");//压缩图标志

                    pmType = "vote";
                    readFlag = 1;
                    url_end = "NewLorrero/App/Groups/index.php/Newgroup/Group/GroupVoteNew/vid/" + voteId + "/uid/" + userid + "/version/5.0.0";
                    // A voteType of 2 selects the vote banner image. Any other value, which the
                    // existing comment labels as a lottery draw, uses the other banner.
                    if (voteType.equals("2")) {
                        /*投票*/
                        imageUrl = UrlContanier.php_base + "NewLorrero/App/Groups/Tpl/Newgroup/Group/TemplateAppNew/images/wenzhangtonglan@2x.png";
                    } else {
                        /*摇号*/
                        imageUrl = UrlContanier.php_base + "NewLorrero/App/Groups/Tpl/Newgroup/Group/TemplateAppNew/images/banner@2x.png";
                    }
                    Utils.jumpVoteLottery(voteType, voteName, UrlContanier.php_base + url_end, voteId, pointid, imageUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(msg_type7, type)) {//6 跳转文章页面
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String articleId = jsonObject.getString("articleId");// 文章id
                    // Type 7: the article URL is php_base plus the article path and id, and it
                    // opens in the web screen.
                    String articleUrl = UrlContanier.php_base + "NewLorrero/App/NewHome/index.php/Article/content/aid/" + articleId;

                    pmType = "article";
                    readFlag = 1;
                    ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                            .withString("AdvUrl", articleUrl)
                            .withString("fromActivity", "HealthKnowledgeActivity")
                            .navigation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(msg_type8, type)) {//7 SNS主推的健康，跳转到健康页签
            // Types 8 and 14 both open HealthActivity with turnType 199. Neither sets pmType, so
            // their read report carries a null pmType and readFlag 0.
            ARouter.getInstance().build("/module_health/HealthActivity").withInt("turnType", 199).navigation();

        } else if (TextUtils.equals(msg_type9, type)) {//跳转吃法页面
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Type 9: oper1 is a comma-separated list whose first item is used as the
                    // recipe url, so "r1,x" opens r1. For pushes, the whole oper1 string is also
                    // stored in the sp_push preferences under cfydIsClick.
                    String oper1 = jsonObject.getString("oper1");

                    String[] split = oper1.split(",");
                    if (msg.equals("push"))
                        PreferenceHelper.put(Utils.getContext(), "sp_push", "cfydIsClick", oper1);

                    ARouter.getInstance().build("/module_health/activity/RecipeDetailActivity")
                            .withString("itemurl", split[0])
                            .withString("fromActivity", "HealthActivity").navigation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(msg_type10, type)) {//9.通知跳转到用户跟客服聊天页面
            // Types 10 and 11 first have ViewManager finish the matching group of open screens,
            // then open the chat or consultation list.
            ViewManager.getInstance().finishAllShopCustomerActivity();
            CommonUtils.openServiceChat(BaseApplication.getContext());

        } else if (TextUtils.equals(msg_type11, type)) {//10.通知跳转到用户跟咨询聊天页面
            ViewManager.getInstance().finishAllConsultationActivity();
            ARouter.getInstance().build("/module_health/consulting/activity/MyConsultationActivity").navigation();

        } else if (TextUtils.equals(msg_type12, type)) {//11.通知跳转运动报名界面
            if (data != null) {
                try {
                    // Type 12: the sign-info type preference is set to 14 before the sign-up page
                    // opens, and the page URL gets &userid= with the logged-in id appended.
                    int userid = LoginInfoSp.getInstance(Utils.getContext()).getUserId();
                    JSONObject jsonObject = new JSONObject(data);
                    String SignUpActiveUrl = jsonObject.getString("signUpActiveUrl");// 活动地址
                    String SignUpActive = jsonObject.getString("signUpActive");
                    pmType = "sign-up";
                    readFlag = 1;
                    PreferenceHelper.putSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, "14");
                    ARouter.getInstance().build("/module_compete/SportEntriesActivity")
                            .withString("url", SignUpActiveUrl + "&userid=" + userid)
                            .withString("aid", SignUpActive)
                            .navigation();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(msg_type13, type)) {// 12.通知跳转到种树界面
            ARouter.getInstance().build("/module_health/activity/details/HealthFarmActivity").navigation();

        } else if (TextUtils.equals(msg_type14, type)) {// 13.通知跳转到健康币界面
            ARouter.getInstance().build("/module_health/HealthActivity").withInt("turnType", 199).navigation();
        } else if (TextUtils.equals(msg_type16, type)) {// 15.通知跳转到消息中心
            ARouter.getInstance().build("/module_health/activity/MessageCenterActivity").withString("selectTitle", "1").navigation();
            readFlag = 2;
        } else if (TextUtils.equals(msg_type17, type)) {// 16.通知type 跳转到url
            //url
            if (data != null) {
                String url;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    url = jsonObject.getString("url");// 跳转的url
                    pmType = "url";
                    readFlag = 1;
                    if (!TextUtils.isEmpty(url)) {
                        ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                                .withString("AdvUrl", url)
                                .withString("fromActivity", "4")
                                .withString("type", "1")
                                .navigation();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (TextUtils.equals(msg_type18, type)) {// 17.通知type 跳转到健康问卷界面
            // This is the only route in the method that adds FLAG_ACTIVITY_NEW_TASK.
            ARouter.getInstance().build("/module_health/activity/details/HealthQuestionnaireListActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        } else if (TextUtils.equals(msg_type19, type)) {// 18.通知type 跳转到健康走PK邀请界面
            Activity activity = ViewManager.getInstance().currentActivity();
            // getLocalClassName returns the class name relative to the app package, so this string
            // must change if that activity moves to another package.
            if ("module_compete.health_walking_pk.activity.HealthWalkingPkActivity".equals(activity.getLocalClassName())) {
                ViewManager.getInstance().finishActivity();//如果处在健康走PK主界面，先关闭此界面，进入消息界面
            }
            ARouter.getInstance().build("/module_compete/health_walking_pk/activity/HealthWalkingPkMessageActivity").navigation();
        } else if (TextUtils.equals(msg_type20, type)) {//19.通知跳转到健康币明细
            ARouter.getInstance().build("/module_health/shop/activity/HealthCurrencyActivity").navigation();
        } else if (TextUtils.equals(msg_type21, type)) {//20.商城弹层从哪里来，就跳转到那个列表商品
            //dataId
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Type 21: dataId is converted with DataParseUtil.StringToInt and passed as
                    // classifyid to the goods list.
                    String dataId = jsonObject.getString("dataId");// 分类id
                    ARouter.getInstance().build("/module_health/shop/activity/GoodsListActivity")
                            .withInt("classifyid", DataParseUtil.StringToInt(dataId)).navigation();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Null or unknown types open the message center; pmType stays null and readFlag stays
            // 0.
            ARouter.getInstance().build("/module_health/activity/MessageCenterActivity").navigation();
        }
        //上报已读消息
        if (data != null) {
            // The read report runs for every type whose data is non-null, using the payload's time
            // value as the message id. Nothing is reported when data is null or has no time key.
            // The JSON is parsed again here, so a branch that hit a parse error still reaches this
            // point.
            try {
                JSONObject jsonObject = new JSONObject(data);
                String mid = jsonObject.getString("time");// 消息id
                MessageCenterUtil.getInstance().setMessageRead(BaseApplication.getContext(), readFlag, "0", mid, 0, pmType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 华为
     */
    public static void getHuaWeiToken() {
        // The app id is wrapped in an Observable so that the blocking getToken call with the HCM
        // scope runs on an IO thread. The result is delivered on the main thread, where an empty
        // token is skipped and a non-empty one is uploaded. Errors are only logged.
        Observable.just(APP_ID_HUAWEI)
                .map((RxFunc<String, String>) appId -> HmsInstanceId.getInstance(Utils.getContext()).getToken(appId, "HCM"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RxAction<String>) token -> {
                    if (!TextUtils.isEmpty(token)) {
                        //上传token到服务器
                        PushUploadToken.getInstance().UploadUserPushToken(token);
                    }
                }, (RxAction<Throwable>) throwable -> LogUtils.pInfo(PushUtils.class, throwable.getMessage()));
    }

    /**
     * 判断活动是不是已经加入
     */
    private static void isJoinActive(String userId, String aid, String commonActiveUrl, JSONObject jsonObject) {
        // Sends this user and activity to joinCompeteFive and navigates from the callback. Only a
        // response whose version is 8 is acted on. Flag 0 opens the activity web page when
        // commonActiveUrl is non-empty, flag 1 opens the native detail or checkpoint screen, and
        // every other flag does nothing.
        ApiImpl mApi = new ApiImpl();
        mApi.joinCompeteFive(new BaseCallBack<JoinCompeteFive>(BaseApplication.getContext()) {
            @Override
            public void onSuccess(JoinCompeteFive result) {
                if ("8".equals(result.getVersion())) {
                    String flag = result.getFlag();// flag 的意义     0=未加入 1=已加入   2=未报名  3=未开始  4=已结束
                    if ("0".equals(flag)) {
                        if (!TextUtils.isEmpty(commonActiveUrl))//跳转活动详情
                            ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                                    .withString("AdvUrl", commonActiveUrl + "&userid=" + userId + "&accessToken=" + Config.ACCESSTOKEN)
                                    .withString("fromActivity", "2")
                                    .withString("type", "1")
                                    .withString("aid", aid)
                                    .navigation();

                    } else if ("1".equals(flag)) {//DivType类型：空,1,3为普通访问，2为堂堂赛
                        try {
                            String DivType = jsonObject.getString("DivType");
                            // An empty DivType is treated like 1 and 3 here and opens
                            // CompeteDetailActivity with atype 4. DivType 2 opens the checkpoint
                            // screen with ids taken from the original push payload, not from the
                            // server result.
                            if (DivType.equals("") || DivType.equals("1") || DivType.equals("3"))//普通
                                //跳转活动详情
                                ARouter.getInstance().build("/module_compete/activity/CompeteDetailActivity")
                                        .withString("fromActivity", "")
                                        .withString("aid", aid)
                                        .withString("title", "")
                                        .withString("atype", "4")
                                        .navigation();

                            else if (DivType.equals("2")) {
                                ARouter.getInstance().build("/module_compete/PassingPointActivity")
                                        .withString("activeid", jsonObject.getString("activeid"))
                                        .withString("pointid", jsonObject.getString("pointId"))
                                        .withString("trackid", jsonObject.getString("trackid"))
                                        .navigation();
                            }
                        } catch (Exception e) {
                            // Catches any Exception, so a missing key in the payload leaves the
                            // user on the current screen.
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Request errors are ignored: no screen opens and nothing is shown.
            @Override
            public void onError(Throwable e) {

            }
        }, userId, aid);
    }
}
