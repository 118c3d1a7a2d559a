/*
 * Collects static helpers shared by the app's modules. Most of them read the application Context
 * stored by init, so init must run first; otherwise getContext, getApp, getString, dp2Px and the
 * other helpers that use it throw. Navigation helpers such as advJump, urlH5LinkJump and
 * goGoodsDetail turn ad or link parameters into ARouter routes with extras, and isActiveSignUp
 * asks the server before it picks a route. Step helpers read login and preference state to choose
 * a step mode, and decodeZmRule fills the public day and night window fields from the rule that
 * getZMRule returns. The rest are standalone conversions (Base64, URL coding, dp and px, time
 * text) and device, package and permission checks.
 */
package com.lorrero.dascom.lib_base.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.base.AdJumpParam;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.uploadData.CountData;
import com.lorrero.dascom.lib_base.utilcode.RomUtils;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.EventBusMsg;
import com.lorrero.dascom.lib_http.response.daycompete.ActiveIsSignUp;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.sdk.btmanager.WDKBTManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 */
public class Utils {

    public static final String HEAD_PIC_REFRESH = "USER_HEAD_PIC_REFRESH";
    /**
     * Application context set once by init and read by almost every helper; while it is null,
     * getContext and getApp throw, and the helpers that use it directly fail with a
     * NullPointerException.
     */
    private static Context context;
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;
    /**
     * Reused buffer behind mFormatter; stringForTime clears it before each format so the
     * Formatter's text holds only the latest result.
     */
    private StringBuilder mFormatBuilder = new StringBuilder();
    private Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    //存储懒人 昼夜判断规则
    public static String mLocalZhaosanRule = "6,9#3000;18,22#4000";
    /**
     * Day window start hour, end hour and step goal, then the same three for the night window. The
     * defaults match mLocalZhaosanRule, and decodeZmRule overwrites them from the stored rule.
     */
    public static int mZzBegin = 6;
    public static int mZzEnd = 9;
    public static int mZzGoalNum = 3000;
    public static int mMmBegin = 18;
    public static int mMmEnd = 22;
    public static int mMmGoalNum = 4000;
    /**
     * Time of the last accepted click for isFastDoubleClick(int); it is reset to 0 when the
     * position changes.
     */
    private static long lastClickTime = 0L;
    /**
     * Time of the last accepted click for the no-argument isFastDoubleClick, kept apart so the two
     * variants do not throttle each other.
     */
    private static long lastClickTime2 = 0L;
    private static int lastPosition = 0;

    public static void init(Context application) {
        // Stores the application context rather than the argument, so the Activity or other
        // short-lived Context that is passed in is not kept alive by this static field.
        context = application.getApplicationContext();
    }

    /**
     * Callback advJump invokes for jump type 1, so the caller decides how to open the web link.
     */
    public interface AdvToLink{
        void method();
    }

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getContext() {
        // Same check as getApp: returns the context stored by init, or throws when init has not
        // been called.
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }

    /**
     * 获取Application
     *
     * @return Application Context
     */
    public static Context getApp() {
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }

    /**
     * Return the activity by context.
     *
     * @param context The context.
     * @return the activity by context.
     */
    public static Activity getActivity(View context) {
        Context ctx = context.getContext();
        // Walks down the ContextWrapper chain, because a view's context may wrap its Activity (for
        // example in a theme wrapper) and not be the Activity itself.
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        // Reached when the chain ends without an Activity, for example when the view was built
        // with the application context.
        throw new IllegalStateException("View " + context + " is not attached to an Activity");

    }

    /**
     * 获取指定id的string
     *
     * @param id
     * @return
     */
    public static String getString(int id) {
        return context.getResources().getString(id);
    }

    /**
     * Return whether app is debuggable.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isAppDebug() {
        // Reads context directly, not through getContext, so calling this before init fails with a
        // NullPointerException here rather than returning false.
        if (StringUtils.isSpace(context.getPackageName())) return false;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
            // Debuggable means the FLAG_DEBUGGABLE bit is set in the installed ApplicationInfo; a
            // package that cannot be found gives false.
            return ai != null && (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int frameId) {
        // Both checks throw a NullPointerException before any transaction begins, so a null
        // argument never leaves a half-built transaction behind.
        Utils.checkNotNull(fragmentManager);
        Utils.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // commit() is asynchronous: the fragment is attached when the manager next runs its
        // pending transactions, not when this call returns.
        transaction.commit();
    }

    public static <T> T checkNotNull(T object) {
        if (object == null) {
            // Throws an empty NullPointerException for null and otherwise returns the same
            // reference, so the call can be used inline.
            throw new NullPointerException();
        } else {
            return object;
        }
    }

    public static boolean isInstalled(String string) {
        boolean bln = false;
        PackageInfo pi = null;
        try {
            // getContext sits inside the try, so a missing init ends up in the generic catch and
            // the method answers false instead of throwing.
            pi = getContext().getPackageManager().getPackageInfo(string, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A PackageInfo is only obtained for an installed package, so its presence is the whole
        // result.
        if (pi != null) {
            bln = true;
        } else {
            bln = false;
        }
        return bln;
    }

    /**
     * 微信安装与否
     *
     * @return
     */
    public static boolean isInstalledWx() {
        // Delegates to isInstalled with a fixed package id; isWeixinAvilible checks the same id
        // through isAppInstalled.
        if (isInstalled("com.tencent.mm")) {
            return true;
        } else {
            return false;
        }
    }

    public static void goGoodsDetail(String goodsCode, String AdvUrlStr, String adressStr, String ShareUrlStr, String ShareImgStr, String ShareInfoStr, String isShareStr, String fromActivity, String activityPath) {
        // A goods code that is not empty and holds no "http" is taken as a product id. Anything
        // else, including an empty code, falls through to the ad URL branch.
        if (!TextUtils.isEmpty(goodsCode) && !goodsCode.contains("http")) {
            goToGoodsDetail(goodsCode);
        } else {
            //这个地方如果AdvUrlStr为空
            if (!TextUtils.isEmpty(AdvUrlStr)) {

                // The share URL is sent under both "shareUrl" and "ShareUrl", so the receiving
                // screen gets it whichever key spelling it reads.
                ARouter.getInstance().build(activityPath)
                        .withString("AdvUrl", AdvUrlStr)
                        .withString("adress", adressStr)
                        .withString("shareUrl", ShareUrlStr)
                        .withString("ShareUrl", ShareUrlStr)
                        .withString("fromActivity", fromActivity)
                        .withString("ShareImg", ShareImgStr)
                        .withString("ShareInfo", ShareInfoStr)
                        .withString("isShare", isShareStr)
                        .navigation();
            }
        }
    }

    public static void goToGoodsDetail(String goodsCode) {
        // Opens the product detail route with fixed extras: isFromWhere 1 and isShowShopCart "1".
        ARouter.getInstance().build("/module_health/shop/activity/NewGoodsDetailActivity")
                .withString("goodsCode", goodsCode)
                .withInt("isFromWhere", 1)
                .withString("isShowShopCart", "1")
                .navigation();
    }


    /**
     * 解码，并转码
     *
     * @param b64
     * @return
     */
    public static String decodeAndConvert(String b64) {
        String target;

        try {
            // Base64.DEFAULT accepts line breaks in the input. A malformed string throws
            // IllegalArgumentException, which the generic catch turns into an empty result.
            byte[] b = Base64.decode(b64, Base64.DEFAULT);
            // The decoded bytes are read as GB2312 text, so the sender must have encoded GB2312
            // bytes; other bytes give wrong characters, not an error.
            target = new String(b, "gb2312");
            return target;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * 发送同步第几步
     * 异类方式
     */
    public static void sendSyncStep(int step) {
        // Implicit broadcast carrying the sync step number under "device_sync_device_step"; only
        // receivers registered for this action string get it.
        Intent intent = new Intent();
        intent.setAction("com.lorrero.dascom.module_device.activity.AddNewDeviceActivity");
        intent.putExtra("device_sync_device_step", step);
        getContext().sendBroadcast(intent);
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /*
     * 启动页广告链接跳转统一使用这个
     * */
    public static void advJump(String jumptxt, String jumptype, AdJumpParam adJumpParam, AdvToLink link) {
        // Before any jump, the sign type is saved to preferences and the ad parameters are
        // uploaded. When adJumpParam is null, both steps are skipped.
        if (adJumpParam != null) {
            PreferenceHelper.putSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, adJumpParam.signType);
            CountData.Companion.getCountData().uploadUserData(adJumpParam);
        }
        try {
            LogUtils.d("jumptype:" + jumptype);
//            0无、1wap、2商品、3商品分类、4商城、5报名页面、6竞赛页面、7参与页面 8排名页面
            if (TextUtils.isEmpty(jumptype)) return;
            // Jump types 1 to 9 each pick a route. Types 5 to 9 build the activity id from getAid,
            // falling back to getGoodsId (type 7 reverses that order), and prefix relative URLs
            // with UrlContanier.php_base. Any other value does nothing.
            switch (DataParseUtil.StringToInt(jumptype)) {
                case 1://wap
                    if (link != null) {
                        link.method();
                    }
                    break;
                case 2: //商品
                    if (!TextUtils.isEmpty(adJumpParam.getGoodsId())) {
                        goToGoodsDetail(adJumpParam.getGoodsId());
                    }
                    break;
                case 3: //商品分类
                    if (!TextUtils.isEmpty(adJumpParam.getGoodsId())) {
                        // Integer.parseInt throws NumberFormatException for a non-numeric id; the
                        // catch at the end of the method swallows it, so the jump is skipped.
                        ARouter.getInstance().build("/module_health/shop/activity/GoodsListActivity").withInt("classifyid", Integer.parseInt(adJumpParam.getGoodsId())).navigation();
                    }
                    break;
                case 4: //商城
                    ARouter.getInstance().build("/module_health/ShopActivity").withString("msg", jumptxt).navigation();
                    break;
                case 5:
                    // A signup link with a URL opens in the web page screen; without one, the
                    // older compete screen opens with atype "1".
                    String aid = TextUtils.isEmpty(adJumpParam.getAid()) ? adJumpParam.getGoodsId() : adJumpParam.getAid();
                    if (!TextUtils.isEmpty(adJumpParam.getUrl())) {
                        // Only a URL starting with "http" is kept as is; for example
                        // "act.php?aid=5" becomes php_base followed by "act.php?aid=5".
                        String url = adJumpParam.getUrl().startsWith("http") ? adJumpParam.getUrl() : UrlContanier.php_base + adJumpParam.getUrl();
                        ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                                .withString("AdvUrl", url)
                                .withString("fromActivity", "2")
                                .withString("title", "报名链接")
                                .withString("type", "1")
                                .withString("aid", aid)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/module_compete/OldCompeteActivity")
                                .withString("aid", aid)
                                .withString("atype", "1")
                                .navigation();
                    }
                    break;
                case 6:
                    String aid1 = TextUtils.isEmpty(adJumpParam.getAid()) ? adJumpParam.getGoodsId() : adJumpParam.getAid();
                    if (!TextUtils.isEmpty(adJumpParam.getUrl())) {
                        String url = adJumpParam.getUrl().startsWith("http") ? adJumpParam.getUrl() : UrlContanier.php_base + adJumpParam.getUrl();
                        // With a URL, the route depends on whether the user has already signed up,
                        // which isActiveSignUp asks the server before navigating.
                        isActiveSignUp(url, adJumpParam);
                    } else {
                        // Without a URL, the home screen opens first when the jump came from one
                        // of the two named launch ad slots (the competition slot also passes
                        // ad_competition_back). With no slot name, an ad_competition_back EventBus
                        // message is posted instead. In every case the compete screen opens
                        // afterwards.
                        if(!TextUtils.isEmpty(adJumpParam.getStartJumpName())){
                            if(adJumpParam.getStartJumpName().equals("启动页竞赛广告位")){
                                ARouter.getInstance().build("/module_health/HealthActivity")
                                        .withString("token", Config.ACCESSTOKEN)
                                        .withString("ad_competition_back","1")
                                        .navigation();
                            }else if(adJumpParam.getStartJumpName().equals("启动页广告位")){
                                ARouter.getInstance().build("/module_health/HealthActivity")
                                        .withString("token", Config.ACCESSTOKEN)
                                        .navigation();
                            }
                        }else {
                            EventBus.getDefault().post(new EventBusMsg("ad_competition_back", "", ""));
                        }
                        ARouter.getInstance().build("/module_compete/OldCompeteActivity")
                                .withString("fromActivity", "NewCompeteFragment")
                                .withString("aid", aid1)
                                .withString("title", "")
                                .withString("atype", "2")
                                .navigation();
                    }
                    break;
                case 7:
                    // Unlike the other branches, the goods id is preferred and the aid is the
                    // fallback.
                    String aid2 = TextUtils.isEmpty(adJumpParam.getGoodsId()) ? adJumpParam.getAid() : adJumpParam.getGoodsId();
                    String url2 = adJumpParam.getUrl() != null && adJumpParam.getUrl().startsWith("http") ? adJumpParam.getUrl() : UrlContanier.php_base + adJumpParam.getUrl();
                    // The user id is appended with "&", so this route expects url2 to hold a query
                    // string already.
                    ARouter.getInstance().build("/module_compete/SportEntriesActivity")
                            .withString("url", url2 + "&userid=" + LoginInfoSp.getInstance(BaseApplication.getContext()).getUserId())
                            .withString("aid", aid2)
                            .navigation();
                    break;
                case 8:
                    String aid3 = TextUtils.isEmpty(adJumpParam.getAid()) ? adJumpParam.getGoodsId() : adJumpParam.getAid();
                    if (!TextUtils.isEmpty(adJumpParam.getUrl())) {
                        String url = adJumpParam.getUrl().startsWith("http") ? adJumpParam.getUrl() : UrlContanier.php_base + adJumpParam.getUrl();
                        ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                                .withString("AdvUrl", url)
                                .withString("fromActivity", "2")
                                .withString("title", "报名链接")
                                .withString("type", "1")
                                .withString("aid", aid3)
                                .navigation();
                    } else {
                        // Both slot names open the home screen with the same extras here, and no
                        // EventBus message is posted when the name is empty, unlike type 6.
                        if(!TextUtils.isEmpty(adJumpParam.getStartJumpName())){
                            if(adJumpParam.getStartJumpName().equals("启动页竞赛广告位")){
                                ARouter.getInstance().build("/module_health/HealthActivity")
                                        .withString("token", Config.ACCESSTOKEN)
                                        .navigation();
                            }else if(adJumpParam.getStartJumpName().equals("启动页广告位")){
                                ARouter.getInstance().build("/module_health/HealthActivity")
                                        .withString("token", Config.ACCESSTOKEN)
                                        .navigation();
                            }
                        }

                        ARouter.getInstance().build("/module_compete/activity/CompeteDetailActivity")
                                .withString("fromActivity", "")
                                .withString("aid", aid3)
                                .withString("title", "")
                                .withString("atype", "4")
                                .navigation();
                    }
                    break;
                case 9:
                    String aid4 = TextUtils.isEmpty(adJumpParam.getAid()) ? adJumpParam.getGoodsId() : adJumpParam.getAid();
                    // Nothing happens when both aid and goods id are empty.
                    if (!TextUtils.isEmpty(aid4)) {
                        ARouter.getInstance().build("/module_compete/NewCompeteDetail6Activity")
                                .withString("activeid", aid4)
                                .navigation();
                    }
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断是否报名过改竞赛
     *
     * @param url
     * @param adJumpParam
     */
    private static void isActiveSignUp(final String url, AdJumpParam adJumpParam) {
        // The aid is the text after the first "aid=". For "…act.php?aid=12" it is "12"; a URL
        // without "aid=" sends an empty aid.
        String[] split = url.split("aid=");
        String aid = "";
        if (split.length > 1) {
            aid = split[1];
        }
        final String finalAid = aid;
        Api api = new ApiImpl();
        Map<String, Object> para = HttpReqParaCommon.getBasePhpRequest(getContext());
        para.put("aid", finalAid);
        // The request runs asynchronously, and navigation happens only in onSuccess. A failed
        // request, or an empty result list, navigates nowhere.
        api.getActiveIsSignUp(new BaseCallBack<List<ActiveIsSignUp>>(getContext()) {
            @Override
            public void onSuccess(List<ActiveIsSignUp> activeIsSignUps) {
                if (activeIsSignUps.size() > 0) {
                    String flag = activeIsSignUps.get(0).flag;
                    // Flag "0" opens the signup web page with the user id appended. Flag "1" skips
                    // signup and goes to the compete screen, first handling the launch slot in the
                    // same way as advJump type 6. Other flags do nothing.
                    if ("0".equals(flag)) {
                        ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                                .withString("AdvUrl", url + "&userid=" + LoginInfoSp.getInstance(Utils.getContext()).getUserId())
                                .withString("fromActivity", "2")
                                .withString("aid", finalAid)
                                .navigation();
                    } else if ("1".equals(flag)) {
                        if(!TextUtils.isEmpty(adJumpParam.getStartJumpName())){
                            if(adJumpParam.getStartJumpName().equals("启动页竞赛广告位")){
                                ARouter.getInstance().build("/module_health/HealthActivity")
                                        .withString("token", Config.ACCESSTOKEN)
                                        .withString("ad_competition_back","1")
                                        .navigation();
                            }else if(adJumpParam.getStartJumpName().equals("启动页广告位")){
                                ARouter.getInstance().build("/module_health/HealthActivity")
                                        .withString("token", Config.ACCESSTOKEN)
                                        .navigation();
                            }
                        }else {
                            EventBus.getDefault().post(new EventBusMsg("ad_competition_back", "", ""));
                        }
                        //直接跳非报名界面
                        ARouter.getInstance().build("/module_compete/OldCompeteActivity")
                                .withString("fromActivity", "CaptureActivity")
                                .withString("aid", finalAid)
                                .navigation();
                    }
                }
            }
        }, para);
    }

    /**
     * Whether a link lies on the site of the page that shows it. The app's own pages lie on several
     * hosts of one domain (wap., wapjava., shop., ...), so a page host of three or more labels loses
     * its first one (example.com stays example.com). A page without a host keeps every link.
     */
    public static boolean isSameSite(String url, String pageUrl) {
        String own = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        if (own == null) {
            return true;
        }
        // A two-label host such as "example.com" is used unchanged; only hosts with three or more
        // labels lose their first label.
        if (own.split("\\.").length > 2) {
            own = own.substring(own.indexOf('.') + 1);
        }
        String host = url == null ? null : Uri.parse(url).getHost();
        // A link without a host (null URL, relative or opaque link) counts as another site.
        return host != null && ("." + host.toLowerCase()).endsWith("." + own.toLowerCase());
    }

    /**
     * Opens a link to another site than the page's outside the app, in the browser, away from the
     * page's bridge, and answers true; a link on the page's own site is left to the page (false).
     */
    public static boolean openOtherSite(Activity activity, String url, String pageUrl) {
        if (isSameSite(url, pageUrl)) {
            return false;
        }
        try {
            // An ACTION_VIEW intent for the parsed URL. When no app can handle it, the exception
            // is only logged, and the method still answers true, so the page does not load the
            // link itself.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    /*
     *
     * h5链接 做简单解析
     * @return true   有info= 解析 并跳转
     * @return false  没有info= 当做普通链接处理
     * */
    public static boolean urlH5LinkJump(String url) {
        // Any URL holding "info=" answers true, even when the parameters or JSON cannot be parsed,
        // so the caller never treats it as a plain link.
        if (!TextUtils.isEmpty(url) && url.contains("info=")) {
            // The "info" value is read as a JSON object with a numeric "type": 1 opens a goods
            // category, 2 a product detail, and 3 an order with the "info" array as chosen ids.
            Map<String, String> parameters = new UrlLinkUtil().parse(url);
            if (parameters != null) {
                String info = parameters.get("info");
                if (!TextUtils.isEmpty(info)) {
                    try {
                        JSONObject jobj = new JSONObject(info);
                        // getInt also accepts a quoted or decimal number. A value that is not
                        // numeric throws JSONException, which is caught here.
                        int type = jobj.getInt("type");
                        switch (type) {
                            case 1:
                                // getJSONObject and getString throw JSONException when the key is
                                // missing or of the wrong kind; the catch below logs it, and no
                                // navigation happens.
                                JSONObject selfInfo = jobj.getJSONObject("info");
                                String categoryId = selfInfo.getString("categoryId");
                                if (!TextUtils.isEmpty(categoryId)) {
                                    ARouter.getInstance().build("/module_health/shop/activity/GoodsListActivity")
                                            .withInt("classifyid", Integer.parseInt(categoryId))
                                            .navigation();
                                }
                                break;
                            case 2:
                                selfInfo = jobj.getJSONObject("info");
                                String storeId = selfInfo.getString("storeId");
                                if (!TextUtils.isEmpty(storeId)) {
                                    goToGoodsDetail(storeId);
                                }
                                break;
                            case 3:
                                JSONArray selfInfo1 = jobj.getJSONArray("info");
                                if (selfInfo1 != null) {
                                    ARouter.getInstance().build("/module_health/shop/activity/OrderActivity")
                                            .withInt("type", 0)
                                            .withString("choseIds", selfInfo1.toString())
                                            .withString("storageId", "无")
                                            .navigation();
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }

        return false;
    }

    public static void jumpVoteLottery(String type, String title,
                                       String url, String activeId, String compress, String share) {
        // Types "3" and "2" open the same route with the same extras, so the receiving screen
        // tells them apart by the "type" extra. Any other type does nothing.
        if ("3".equals(type)) {
            //投票详情
            ARouter.getInstance().build("/module_compete/activity/NewContributeActivity")
                    .withString("type", type)
                    .withString("title", title)
                    .withString("url", url)
                    .withString("activeId", activeId)
                    .withString("compress", compress)
                    .withString("shareLogo", share)
                    .navigation();
        } else if ("2".equals(type)) {
            //抽奖详情
            ARouter.getInstance().build("/module_compete/activity/NewContributeActivity")
                    .withString("type", type)
                    .withString("title", title)
                    .withString("url", url)
                    .withString("activeId", activeId)
                    .withString("compress", compress)
                    .withString("shareLogo", share)
                    .navigation();
        }
    }

    /**
     * 蓝牙数据同步中，或者还未扫描
     */
    public static boolean isBleUploadData() {
        // Returns false, with a toast, while the "mIsUploadingData" flag in the "device_upload"
        // preferences is set. Otherwise it stops any Bluetooth scan in progress and returns true,
        // so true means the caller may proceed.
        boolean uploadingData = PreferenceHelper.get(getContext(), "device_upload", "mIsUploadingData", false);
        if (uploadingData) {
            ToastUtils.showLongToastSafe("数据上传中，请稍后重试");
            return false;
        } else {
            WDKBTManager mBtManager = WDKBTManager.getInstance();
            if (mBtManager != null) {
                mBtManager.stopScan();
            }
            return true;
        }
    }


    /*
     * 上传每日步数,步数最大是200000
     * */
    public static int getDayStepNum(int stepnum) {
        // Clamps only the upper end: 250000 becomes 200000, and values at or below the cap,
        // negatives included, pass through unchanged.
        if (stepnum > 200000) {
            return 200000;
        } else {
            return stepnum;
        }
    }


    /**
     * 在onclick中调用
     *
     * @param views
     */
    public static void setRipple(View... views) {
        if (views.length > 0) {
            // Ripple drawables exist from API 21, so older devices keep their background; null
            // entries in the array are skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (int i = 0; i < views.length; i++) {
                    View view = views[i];
                    if (view != null) {
                        view.setBackgroundResource(R.drawable.selector_ripple_white);
                    }
                }
            }
        }
    }

    //更新步数设置瓶
    public static void updateDeviceList() {
        try {
            //deviceList 发生刷新，更新
            Intent intent = new Intent();
            // Broadcast that tells registered receivers the device list or step mode changed. A
            // missing init, or any other exception, is logged and swallowed.
            intent.setAction("action_step_mode_switch");
            getContext().sendBroadcast(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static boolean isSameUsername(Context mContext, String twocode_username) {
        LoginInfoSp instance = LoginInfoSp.getInstance(mContext);
        String loginNickName = instance.getNickName();
        String unLoginNickName = "";
        // An empty scanned name can never match, even when the logged-in nickname is empty too.
        if (TextUtils.isEmpty(twocode_username)) {
            return false;
        } else {
            unLoginNickName = getUserName(twocode_username);
        }
        LogUtils.pInfo(Utils.class, "loginNickName:" + loginNickName + "  unLoginNickName:" + unLoginNickName);
        // TextUtils.equals treats two nulls as equal, but the empty case above already returned,
        // and getUserName yields null only when decoding fails.
        return TextUtils.equals(loginNickName, unLoginNickName);
    }

    public static String getUserName(String username) {
        if (TextUtils.isEmpty(username)) {
            return null;
        }
        try {
            //Base64 decode
            byte b[] = Base64.decode(username, Base64.DEFAULT);
            // The name is Base64 of GBK bytes; bad Base64 or any other failure yields null, not an
            // exception.
            String name = new String(b, "GBK");
            return name;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*获取当日的昼夜 规则*/
    public static String getZMRule() {
        String zmRule = "";
        try {
            int mUserId = LoginInfoSp.getInstance(getContext()).getUserId();
            // The rule is stored per user under "zmRule_" plus the user id, so switching accounts
            // switches rules.
            zmRule = PreferenceHelper.get(getContext(), "step_info", "zmRule_" + mUserId, "");
            if (!TextUtils.isEmpty(zmRule)) {
                //去除"$"及其后面的内容
                if (zmRule.contains("$")) {
                    // Only the part before the first "$" is the rule. For example
                    // "7,9#2000;19,21#3000$x" becomes "7,9#2000;19,21#3000".
                    zmRule = zmRule.substring(0, zmRule.indexOf("$"));
                }
                return zmRule;
            } else {
                // An empty stored rule, or any failure reading it, falls back to the built-in
                // default.
                zmRule = mLocalZhaosanRule;
            }
        } catch (Exception e) {
            e.printStackTrace();
            zmRule = mLocalZhaosanRule;
        }
        return zmRule;
    }

    /*
     * 昼夜规则解析:默认的是昼 6,9;夜 18,22#+ 目标步数
     * 要读取后台传过来的,传递过来之后直接存储,在用
     * */
    public static void decodeZmRule() {
        //6,9#3000;18,22#4000
        try {
            // Trace of the default "6,9#3000;18,22#4000": split on ";" gives "6,9#3000" and
            // "18,22#4000". Each part splits on "#" into hours and goal, and the hours split on
            // ",". That sets 6, 9 and 3000 for the day window and 18, 22 and 4000 for the night
            // window.
            String zmRule = getZMRule();
            String[] split = zmRule.split(";");
            mZzBegin = Integer.parseInt(split[0].split("#")[0].split(",")[0]);
            mZzEnd = Integer.parseInt(split[0].split("#")[0].split(",")[1]);
            mZzGoalNum = Integer.parseInt(split[0].split("#")[1]);

            mMmBegin = Integer.parseInt(split[1].split("#")[0].split(",")[0]);
            mMmEnd = Integer.parseInt(split[1].split("#")[0].split(",")[1]);
            mMmGoalNum = Integer.parseInt(split[1].split("#")[1]);
        } catch (Exception e) {
            // A malformed rule stops at the first bad field. Fields assigned before it keep their
            // new values, and later ones keep their old ones.
            e.printStackTrace();
        }
    }

    /*
     * 复制到剪贴板
     * return true 表示已成功复制
     * */
    public static boolean copyToClipboard(Context context, String string) {
        // An empty string is not copied and answers false; otherwise the text replaces the current
        // clipboard content.
        if (TextUtils.isEmpty(string)) return false;
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        //复制
        cm.setText(string);
        return true;
    }

    /*
     * 定义一个获取通知栏高度的方法
     * */
    public static int getStatusBarHeight() {
        // Fallback height in pixels, used when the reflective lookup below fails.
        int result = 75;
        Class<?> c = null;

        try {
            // Reads the framework's internal status_bar_height resource id by reflection, then
            // resolves it to pixels with the app's resources.
            c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getContext().getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * define:Application 计步状态
     */
    public static boolean isAppStep() {

        int mPedStatus = LoginInfoSp.getInstance(getContext()).getPedStatus();
        int mPedFlag = LoginInfoSp.getInstance(getContext()).getPedFlag();
        int authWhiteList = LoginInfoSp.getInstance(getContext()).getSystemPermit();
        boolean isAppStep = false;
        // App step counting needs the permit flag 1, ped status 1 and ped flag 2; any other
        // combination gives false. Unlike stepType, this does not check the app serial auth value.
        if (authWhiteList == 1) {
            isAppStep = (mPedStatus == 1 && mPedFlag == 2);
        } else {
            isAppStep = false;
        }
        return isAppStep;
    }

    public static void guidePager(Activity activity) {
        //没登陆过时两个sp都是yes，登陆过依次是no
        String loginFirst = PreferenceHelper.get(activity, "login", "loginFirst", "yes");
        String loginFirst694 = PreferenceHelper.get(activity, "login", "loginFirst694", "yes");
        Log.i("guidePager", "guidePager: loginFirst = " + loginFirst + " ,Config.CLIENTVERSION：" + Config.CLIENTVERSION);
        if (!loginFirst.equals("no")) {
            //启动引导页
            ARouter.getInstance().build("/module_login/activity/GuideActivity").navigation();
        } else {
            // The second guide check only applies when Config.CLIENTVERSION equals "6.9.4". It then
            // shows the guide once more unless "loginFirst694" is "no".
            if ("6.9.4".equals(Config.CLIENTVERSION)) {
                // loginFirst is already "no" in this branch, so only loginFirst694 decides between
                // the guide and the home screen.
                if (loginFirst.equals("no") && !loginFirst694.equals("no")) {
                    //启动引导页
                    ARouter.getInstance().build("/module_login/activity/GuideActivity").navigation();
                } else {
                    //启动主页
                    ARouter.getInstance().build("/module_health/HealthActivity").withString("token", Config.ACCESSTOKEN).navigation();
                }
            } else {
                //启动主页
                ARouter.getInstance().build("/module_health/HealthActivity").withString("token", Config.ACCESSTOKEN).navigation();
            }
        }
    }

    /**
     * Scans the running processes visible to this app for the pid. It returns null when the
     * service or the list is missing, or when no process has that pid.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : processInfoList) {
            if (appProcessInfo.pid == pid) {
                return appProcessInfo.processName;
            }
        }
        return null;
    }


    //base64 转为bitmap
    public static Bitmap base64ToPicture(String imgBase64) {
        if (!TextUtils.isEmpty(imgBase64)) {
            // Flag 0 is Base64.DEFAULT. BitmapFactory returns null when the bytes are not a
            // supported image, so callers must check the result even for non-empty input.
            byte[] decode = Base64.decode(imgBase64, 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * 保存二维码到相册
     */
    public static void savePictureToAlbum(Context context, Bitmap bitmap) {
        // A null bitmap is ignored. Otherwise the image is inserted through the content resolver
        // with no title or description.
        if (bitmap == null) {
            return;
        }
        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bitmap, null, null);
        // 最后通知图库更新
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + "/sdcard/namecard/")));

    }

    public static boolean isWeixinAvilible(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    /**
     * 是否安装了某个应用
     *
     * @param context
     * @param pkgName
     * @return
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        // A null context or empty package name answers false without touching the PackageManager;
        // a lookup that throws also answers false.
        if (context != null && !TextUtils.isEmpty(pkgName)) {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo;
            try {
                appInfo = pm.getApplicationInfo(pkgName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return appInfo != null;
        } else {
            return false;
        }
    }

    public static boolean isDestroy(Activity activity) {
        // A null or finishing activity counts as destroyed, so callers can skip UI work before
        // isDestroyed turns true.
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        return activity.isDestroyed();
    }

    /**
     * Returns a step mode code from the ped flag. Flag 0 gives 0. Flag 1 gives 101 with a bound
     * Bluetooth pedometer and 102 without one. Flag 2 gives 200, 201 or 202 when app stepping is
     * allowed, else 0. Flag 3 gives 3, and any other flag gives 0.
     */
    public static int stepType() {
        int mPedStatus = LoginInfoSp.getInstance(getContext()).getPedStatus();
        int mPedFlag = LoginInfoSp.getInstance(getContext()).getPedFlag();
        int mWhiteList = LoginInfoSp.getInstance(getContext()).getSystemPermit();
        int appSerialAuth = LoginInfoSp.getInstance(getContext()).getAppSerialAuth();
        int mUserId = LoginInfoSp.getInstance(getContext()).getUserId();
        boolean isBindPedoDevice = hasBindBlePedoDevice();
        LogUtils.pInfo(Utils.class, "app计步状态  mPedStatus= " + mPedStatus + "   mPedFlag = " + mPedFlag + "   mWhiteList= " + mWhiteList + "   appSerialAuth= " + appSerialAuth);
        boolean isAppStep = false;
        if (mWhiteList == 1) {//白名单
            // App stepping is allowed only when all four values match: permit 1, ped status 1, ped
            // flag 2 and serial auth 1.
            isAppStep = (mPedStatus == 1 && (mPedFlag == 2 ) && (appSerialAuth==1));
        } else {
            isAppStep = false;
        }
        if (mPedFlag == 0) {
            return 0;
        } else if (mPedFlag == 1) {
            if (isBindPedoDevice) {
                return 101;
            } else {
                return 102;
            }
        } else if (mPedFlag == 2) {

            if (isAppStep) {
                // The sign-in flags are stored per user. A sign-in counts only on a device from
                // the matching vendor, and the first vendor check wins when both flags are set.
                boolean isHealthSignIn = PreferenceHelper.get(getContext(), "step_info", "hw_health_sign_in" + mUserId, false);
                boolean xmSignIn = PreferenceHelper.get(getContext(), "step_info", "xiaomi_health_sign_in" + mUserId, false);

                if (isHealthSignIn && RomUtils.isHuawei()) {
                    return 201;
                }
                if (xmSignIn && RomUtils.isXiaomi()) {
                    return 202;
                }
                return 200;
            } else {
                return 0;
            }
        } else if (mPedFlag == 3) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * dp转px
     *
     * @param dpVal
     */
    public static int dp2Px(float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp转px
     *
     * @param spVal
     */
    public static int spTopx(int spVal) {
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Instance method: it shares mFormatBuilder and mFormatter with other calls on the same
     * object, so one instance should not format from two threads at once.
     */
    public String stringForTime(int timeMs) {
        // Trace: 3725000 ms is 3725 s, which gives hours 1, minutes 2 and seconds 5, so the result
        // is "1:02:05". 65000 ms gives "01:05", because the hour part is dropped when it is 0.
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    public static boolean isBlePedometer(String type) {
        boolean isBlePedometer = false;
        if (TextUtils.isEmpty(type)) {
            return isBlePedometer;
        }
        // True only for an exact match with one of the five model strings; empty or null input
        // answers false.
        if ("TW313".equals(type) || "TW316".equals(type) ||
                "TW326".equals(type) || "TW533".equals(type) || "TW776".equals(type)) {
            isBlePedometer = true;
        }
        return isBlePedometer;
    }

    public static boolean isBraceletPedometer(String type) {
        boolean isBlePedometer = false;
        if (TextUtils.isEmpty(type)) {
            return isBlePedometer;
        }
        // A single model string counts as a bracelet. hasBindBlePedoDevice also accepts it as a
        // bound pedometer.
        if ("TW338".equals(type)) {
            isBlePedometer = true;
        }
        return isBlePedometer;
    }

    //判断是否联网
    public static boolean isNetworkAvailable(Context context) {
        // A null context, or no active network, answers false. Otherwise the result is the active
        // network's isAvailable, which does not prove internet access.
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    private static int getLocationCode(Context activity) {
        // Background location is a separate permission from API 29. Below that, this reports it as
        // granted, so requestLocationPermissions does nothing there.
        if (Build.VERSION.SDK_INT >= 29) {
            int backgroundLocationPermissionApproved =
                    ActivityCompat.checkSelfPermission(activity,
                            Manifest.permission
                                    .ACCESS_BACKGROUND_LOCATION);
            LogUtils.pInfo(Utils.class, "backgroundLocationPermissionApproved: " + backgroundLocationPermissionApproved);
            return backgroundLocationPermissionApproved;
        } else {
            return PackageManager.PERMISSION_GRANTED;
        }
    }

    public static void requestLocationPermissions(Activity activity) {
        if (getLocationCode(activity) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The request is made only when the system would not show a rationale, so after a
                // denial that calls for a rationale, no prompt appears. The result returns to the
                // activity with request code 101.
                if (!ActivityCompat.shouldShowRequestPermissionRationale
                        (activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                ) {
                    //申请权限
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}
                            , 101);
                }
            }
        }
    }

    public static boolean isMore62Day(String stepDay) {
        long str2Millis = DateUtil.parseDateStr2Millis("yyyyMMdd", stepDay);
        // 62 days is 5,356,800,000 ms, more than an int can hold. The 1000L makes the last
        // multiplication long, and the int product before it (5,356,800) still fits.
        long day62 = 62 * 24 * 60 * 60 * 1000L;
        long time = Calendar.getInstance().getTime().getTime();
        // True when the yyyyMMdd day lies 62 days or more before now. The day is taken from
        // DateUtil's parse of the string, so its start of day and time zone decide the exact
        // boundary.
        if (time - str2Millis >= day62) {
            return true;
        } else {
            return false;
        }
    }
    public static boolean isMore7Day(String stepDay) {
        long str2Millis = DateUtil.parseDateStr2Millis("yyyyMMdd", stepDay);
        // Seven days is 604,800,000 ms; this test works like isMore62Day with that shorter span.
        long day6 = 7 * 24 * 60 * 60 * 1000L;
        long time = Calendar.getInstance().getTime().getTime();
        if (time - str2Millis >= day6) {
            return true;
        } else {
            return false;
        }
    }

    public static void relaunchApp() {
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setPackage(getContext().getPackageName());
        // Looks up this package's launcher activity; when none is found, the method returns and
        // the process stays alive.
        List<ResolveInfo> ri = getContext().getPackageManager().queryIntentActivities(intent, 0);
        if (ri == null || ri.size() <= 0) return;
        String className = ri.get(0).activityInfo.name;
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName(getContext().getPackageName(), className);
        launchIntent.setComponent(cn);
        // The new task clears the old activity stack. Killing the process right after start means
        // the launcher activity comes back in a fresh process.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext().startActivity(launchIntent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 是否已经被debug签名
     *
     * @return
     */
    public static boolean isApkInDebug() {
        // Same debuggable test as isAppDebug, but every exception, including a missing init, is
        // swallowed and gives false.
        boolean isApkDebugable = false;
        try {
            ApplicationInfo info = getContext().getApplicationInfo();
            isApkDebugable = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return isApkDebugable;
    }

    /**
     * 延迟点击
     *
     * @return
     */
    public static boolean isFastDoubleClick(int position) {
        // A click on a different position clears the stored time, so the first click on a new
        // position always passes.
        if (position != lastPosition) {
            lastClickTime = 0L;
            lastPosition = position;
        }
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Returns true, and records the time, only when more than 3000 ms have passed since the
        // last accepted click. A true result therefore means the click should be handled.
        if (timeD > 3000) {
            lastClickTime = time;
            return true;
        }
        return false;
    }

    /**
     * Global variant with its own timestamp: any second call within 3000 ms of the last accepted
     * one answers false.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime2;
        if (timeD > 3000) {
            lastClickTime2 = time;
            return true;
        }
        return false;
    }

    public static String toDBC(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space U+3000, which becomes an ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Full-width forms U+FF01 to U+FF5E sit 65248 above ASCII 33 to 126. For example,
            // full-width '１' (65297) becomes '1' (49); other characters are left unchanged.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }


    /**
     * 获取手机型号
     * 厂商分为：oppo huawei honor xiaomi vivo other
     *
     * @return
     */
    public static String getPhoneModel() {
        // Locale.ROOT keeps lowercasing independent of the device language. Manufacturer and brand
        // are both checked, and the first vendor in this order that matches wins; no match gives
        // "other".
        String brand = Build.BRAND.toLowerCase(Locale.ROOT);
        String manuFacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String vendor = "other";
        if (manuFacturer.contains("oppo") || brand.contains("oppo")) {
            vendor = "oppo";
        } else if (manuFacturer.contains("huawei") || brand.contains("huawei")) {
            vendor = "huawei";
        } else if (manuFacturer.contains("honor") || brand.contains("honor")) {
            vendor = "honor";
        } else if (manuFacturer.contains("xiaomi") || brand.contains("xiaomi")) {
            vendor = "xiaomi";
        } else if (manuFacturer.contains("vivo") || brand.contains("vivo")) {
            vendor = "vivo";
        }
        return vendor;
    }


    /**
     * 链接，添加版本号字段
     *
     * @param url
     * @return
     */
    public static String addVersion(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String str = "";
        // Example: "a.html?x=1" becomes "a.html?x=1&clientVersion=" plus the version, and "a.html"
        // becomes "a.html?clientVersion=" plus the version. A URL that already carries the
        // parameter is returned unchanged.
        if (url.contains("?")) {
            // Both the "&clientVersion=" and the first-parameter "?clientVersion=" forms are
            // detected.
            if (url.contains("&clientVersion=") || url.contains("?clientVersion=")) {
                str = url;
            } else {
                str = url + "&clientVersion=" + Config.CLIENTVERSION;
            }
        } else {
            str = url + "?clientVersion=" + Config.CLIENTVERSION;
        }
        return str;
    }

    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // A non-positive density is replaced by 1, so the division below cannot go by zero or flip
        // sign.
        if (density <= 0) {
            density = 1;
        }
        // The 0.5 is added to a float and kept, not truncated. For example, 1080 px at density
        // 2.75 gives 392.7 + 0.5 = 393.2.
        float widthdp = context.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
        return widthdp;
    }

    public static float getScreenHeightDp(Context context) {
        // Unlike getScreenWidthDp, the height goes through px2dip, so it is rounded to a whole dp
        // and has no density guard.
        float heightDp = px2dip(context, context.getResources().getDisplayMetrics().heightPixels);
        return heightDp;
    }

    public static int px2dip(Context context, float pxValue) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest dp. For example,
        // 1080 px at density 3.0 gives 360.5, which becomes 360.
        return (int) (pxValue / density + 0.5f);
    }

    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            // getLocationOnScreen fills the view's top-left corner in screen coordinates, the same
            // space as getRawX and getRawY.
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1];
            // Returns true when the touch, in screen coordinates, lies outside the EditText's
            // on-screen bounds. Any view that is not an EditText gives false.
            if (event.getRawX() < left || event.getRawY() < top
                    || event.getRawX() > left + v.getWidth() || event.getRawY() > top + v.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidthInPx(Context context) {
        // Reads the metrics through the application context, so the size is that of the display
        // metrics, not of any activity window.
        int screenWidth = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        return screenWidth;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeightInPx(Context context) {
        int screenHeight = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        return screenHeight;
    }

    /*
     * 从父容器里面移除
     * */
    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            // Only a ViewGroup parent can remove a child; a null or other parent leaves the view
            // untouched.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * 对字符串进行URL编码
     *
     * @param target
     * @return
     */
    public static String toURLEncoded(String target) {
        // Null and empty input both give "", and so does any encoding failure. URLEncoder uses
        // form encoding, so "a b" becomes "a+b".
        if (target == null || target.equals("")) {
            return "";
        }
        try {
            String result = URLEncoder.encode(
                    new String(target.getBytes(), "UTF-8"), "UTF-8");
            return result;
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * 解码字符串
     *
     * @param target
     * @return
     */
    public static String toURLDecoder(String target) {
        if (target == null || target.equals("")) {
            return "";
        }
        try {

            // A malformed escape such as "%zz" throws IllegalArgumentException, which turns into
            // "" in the same way as empty input.
            String result = URLDecoder.decode(
                    new String(target.getBytes(), "UTF-8"), "UTF-8");
            return result;
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 重点解决listview和scrollview冲突问题
     *
     * @param listView-----要处理的控件
     */
    public static void setListViewHeight(ListView listView) {

        // 獲取ListView對應的Adapter

        ListAdapter listAdapter = listView.getAdapter();

        // Without an adapter, the current height is kept.
        if (listAdapter == null) {

            return;

        }

        int totalHeight = 0;

        // Each item view is built fresh and measured with unspecified constraints (measure(0, 0)),
        // so heights that depend on the ListView's width are not reflected.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回數據項的數目

            View listItem = listAdapter.getView(i, null, listView);

            // 計算子項View 的寬高

            listItem.measure(0, 0);

            // 統計所有子項的總高度

            totalHeight += listItem.getMeasuredHeight();

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Adds one divider between each pair of items. For example, 3 items of 100 px with 2 px
        // dividers give 300 + 2 × 2 = 304.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        // listView.getDividerHeight()獲取子項間分隔符占用的高度

        // params.height最后得到整个ListView完整显示需要的高度

        listView.setLayoutParams(params);

    }

    public static String coverZero(int i) {
        String result = "";
        // Pads by text length: 7 becomes "07" and 12 stays "12". A negative single digit such as
        // -5 already has length 2 and stays "-5".
        if (String.valueOf(i).length() == 1) {
            result = "0" + i;
        } else {
            result = String.valueOf(i);
        }
        return result;
    }

    public static List<String> separate(String str) {
        List<String> listResult = new ArrayList<>();
        List<String> listNums = new ArrayList<>();
        List<String> listLetters = new ArrayList<>();
        // Matches runs of digits, Latin letters or CJK ideographs, but only group 1, the digit
        // runs, is kept. For example, "ab12中34" gives ["12", "34"].
        String regEx = "(\\d+)|([a-zA-Z]+)|([\\u4e00-\\u9fa5]+)";
        Pattern datepat = Pattern.compile(regEx);
        Matcher mat = datepat.matcher(str);
        while (mat.find()) {
            String s = mat.group(1);
            if (s != null) {
                listResult.add(s);
            }
        }
        return listResult;
    }

    private static boolean hasBindBlePedoDevice() {
        BaseApplication baseApplication = BaseApplication.getIns();
        Context applicationContext = baseApplication.getApplicationContext();
        String fileName = "device_bind_ble.sp";
        // Reads every entry of the "device_bind_ble.sp" preferences; a null map means no bound
        // device.
        Map<String, ?> map = PreferenceHelper.getAll(applicationContext, fileName);
        if (map == null) {
            return false;
        }
        Set<? extends Map.Entry<String, ?>> entries = map.entrySet();
        String key;
        String value;
        for (Map.Entry<String, ?> entry : entries) {
            key = entry.getKey();
            // Every value is cast to String, so a non-string entry in this file throws
            // ClassCastException.
            value = (String) entry.getValue();
            if (!TextUtils.isEmpty(value)) {
                // True as soon as one stored value equals one of the listed model strings or
                // contains "WSW-7"; the order of entries does not change the answer.
                if ((value.contains("TW") &&
                        ("TW313".equals(value) || "TW316".equals(value) ||
                                "TW326".equals(value) ||
                                "TW533".equals(value) ||
                                "TW776".equals(value) ||
                                "TW338".equals(value))) ||
                        value.contains("WSW-7")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检测是否为荣耀设备（通过系统属性）
     */
    public static boolean isHonorDevice() {
        // 1. 获取设备品牌信息
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // 2. 优先判断品牌名称
        if ("HONOR".equalsIgnoreCase(brand)) {
            return true;
        }

        // 3. 部分华为设备可能使用荣耀品牌标识
        if ("HUAWEI".equalsIgnoreCase(brand) && model != null) {
            // 荣耀机型通常包含特定标识
            return model.contains("Honor") ||
                    model.contains("HONOR") ||
                    model.contains("荣耀");
        }

        return false;
    }



}
