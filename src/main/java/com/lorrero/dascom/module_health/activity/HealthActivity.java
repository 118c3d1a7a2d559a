/*
 * The main screen after login. It hosts four fragments from ViewManager in R.id.content and swaps
 * them when a bottom tab is tapped, when a deep-link intent arrives with a turnType extra, or when
 * an EventBus message comes in. It also passes activity results and permission results on to the
 * fragment that asked for them. On creation it loads the user's bound devices, checks the server
 * version on a worker thread, and shows a promotional shop icon that is cached once per day. Each
 * tab asks for ad info; the ad is delayed through mHandler until no sport-page dialog is open,
 * then tried provider by provider from a comma-separated priority list, falling back to an in-app
 * ad dialog. mFragments must be filled by initViewPager before any tab, result or ad handler reads
 * it.
 */
package com.lorrero.dascom.module_health.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beizi.fusion.InterstitialAd;
import com.beizi.fusion.InterstitialAdListener;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.caltario.http.HttpUtil;
import com.caltario.json.JsonUtil;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.basecallback.OptionCallBack;
import com.lorrero.dascom.lib_base.notifyAccess.WatchNotificationService;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.AdvertisingInfoUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.RecipeQuestionUtil;
import com.lorrero.dascom.lib_base.utils.SoftKeyBoardListener;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.TabRadioButton;
import com.lorrero.dascom.lib_base.widget.dialog.AdDialogUtils;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AdvertisingInfo;
import com.lorrero.dascom.lib_http.response.EventBusMsg;
import com.lorrero.dascom.lib_http.response.UserDeviceResponse;
import com.lorrero.dascom.lib_http.response.shop.DrainageIcon;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.RespMessageHead;
import com.lorrero.dascom.lib_http.temp4http.entity.ReqNewestVersion;
import com.lorrero.dascom.lib_http.temp4http.entity.RespNewestVersion;
import com.lorrero.dascom.lib_http.temp4http.utils.ReqMessageHead;
import com.lorrero.dascom.lib_http.utils.AppUpdateUtil;
import com.lorrero.dascom.lib_http.utils.BindDevicesList;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.HealthBaseFragment;
import com.lorrero.dascom.module_health.HealthFragment;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.temp4step.view.AppletDialog;
import com.lorrero.dascom.module_health.temp4step.view.DistributionDialog;
import com.lorrero.dascom.module_health.utils.UploadCacheDataUtil;
import com.lorrero.dascom.module_health.view.BindAppStepTypeDialog;
import com.lorrero.dascom.module_health.view.CustomDialog;
import com.lorrero.dascom.push.PushUtils;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import q.rorbin.badgeview.QBadgeView;

/**
 * 日常锻炼界面
 */

public class HealthActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Centre health button that sits outside the RadioGroup, so its icon and text colour are set
     * by hand on every tab change.
     */
    private FrameLayout flHealth;
    private ImageView ivHealth;
    private TextView tvHealth;
    private LinearLayout ll_radioGroup;
    /**
     * Every tab switch calls clearCheck on this group and then sets each TabRadioButton's checked
     * state one by one.
     */
    private RadioGroup radioGroup;

    // Tab标签页
    private TabRadioButton radioBtnHealth;
    private TabRadioButton radioBtnCompete;
    private TabRadioButton radioBtnCommunity;
    private TabRadioButton radioBtnMine;
    private TabRadioButton radioBtnDevice;
    private View healthActivityBackgroundView;
    private ImageView healthActivityBackgroundImage;

    /**
     * Request code that onActivityResult routes to the fragment at index 2 along with the
     * Bluetooth-enable result.
     */
    public final static int REQUEST_CODE_TO_HEART_RATE_MEASURE_ACTIVITY = 2; //跳转到连续测量心率界面码

    /**
     * The trailing space keeps the tag apart from the text it is joined to in log lines.
     */
    private final static String TAG = HealthActivity.class.getSimpleName() + " ";
    /**
     * Badge bound to the centre health icon.
     */
    private QBadgeView mQBadgeView; //消息红点
    /**
     * Badge bound to the community tab; its number is driven by the showRelatedMe and
     * hideRelatedMe EventBus codes.
     */
    private QBadgeView mStepCircleBadgeView; //运动圈和圈内红点

    private String token;
    private Context mContext;
    /**
     * Filled from the launching intent in initData; the value "1" makes onCreate open the compete
     * tab instead of health.
     */
    private String ad_competition_back = "";
    private static final Logger mlog = Logger.getLogger(HealthActivity.class);
    private final static int REQUEST_SIGN_IN_LOGIN = 1002;
    private final static int REQUEST_HEALTH_AUTH = 1003;
    private InterstitialAd mInterstitialAd;
    /**
     * The full-screen video ad last passed to handleAd; it is compared there to avoid a second
     * show and cleared in onDestroy.
     */
    private TTFullScreenVideoAd mAd;
    private TTAdNative.FullScreenVideoAdListener mAdLoadListener;
    private UnifiedInterstitialAD insertAd;
    private int advertType = 1;
    /**
     * Written by the version-check worker thread, not by the main thread.
     */
    private int newVerCode;

    /**
     * Index 0 is community, 1 is compete, 2 is the health fragment (cast to HealthBaseFragment),
     * and 3 is the mine fragment.
     */
    private List<BaseFragment> mFragments;
    /**
     * Receives the index of the newly selected tab: 0 community, 1 compete, 2 health, 3 shop, 4
     * mine.
     */
    protected OptionCallBack optionCallBack;
    private ImageView iv_shop_bg;
    private RelativeLayout rl_shop_btn;
    private ImageView iv_flag;
    private QBadgeView mShopBadgeView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initData reads ad_competition_back and the token, initView binds the
        // tabs, and initViewPager fills mFragments before the compete-tab check below uses it.
        super.onCreate(savedInstanceState);
        LogUtils.d("HealthActivity:onCreate");
        mContext = this;
        setContentView(R.layout.activity_health);
        BaseApplication.getIns().setAppLoginState(true);
        // Config.ACCESSTOKEN is checked before initData reloads it from LoginInfoSp, so this
        // records the "activate" flag only when no token was set before this screen opened.
        if ("".equals(Config.ACCESSTOKEN)) {
            PreferenceHelper.put(mContext, "login", "loginFromDeath", "activate");
        }
        initPermission(HealthActivity.this);

        this.getUserDevice();

        initData();

        initView();

        initViewPager();

        // Runs after initViewPager has put the health fragment in place, so this replaces that
        // default with the compete fragment when the activity was opened from an ad.
        if (!TextUtils.isEmpty(ad_competition_back) && ad_competition_back.equals("1")) {//从广告进入比拼
            radioBtnCompete.setChecked(true);
            ivHealth.setImageResource(R.drawable.icon_health_unpressed);
            tvHealth.setTextColor(getResources().getColor(R.color.gray_tab_text));
            switchContent(mFragments.get(1), R.id.content);
            if (optionCallBack != null) {
                optionCallBack.CallBack(1);
            }
        }
        PushUtils.push2Page();
        /**
         * 底部导流图标
         */
        initBottomShopIcon();
    }


    /**
     * Shows the shop promo icon at most once per day per user. The cached JSON is reused only when
     * it contains today's yyyyMMdd string; otherwise a request is made and its result is stored
     * with today's stamp.
     */
    private void initBottomShopIcon() {

        // The key includes the user id, so each account on the device has its own cached icon and
        // its own click flag.
        String homeData = PreferenceHelper.get(mContext, "lorrero_sp", "homeBottom_shopIcon_data" + LoginInfoSp.getInstance(mContext).getUserId(), "");
        long cur = Calendar.getInstance().getTimeInMillis();
        String formatCur = DateUtil.formatTime1(cur, "yyyyMMdd");

        // A record saved on an earlier day lacks today's yyyyMMdd text, so contains fails and a
        // fresh request is made; a record saved earlier today passes and is reused.
        if (TextUtils.isEmpty(homeData) || !homeData.contains(formatCur)) {
            ApiImpl api = new ApiImpl();
            Map<String, Object> parameter = HttpReqParaCommon.getBasePhpRequest(mContext);
            api.drainageIcon(new BaseCallBack<DrainageIcon>(mActivity, false) {
                @Override
                public void onSuccess(DrainageIcon data) {
                    String format = DateUtil.formatTime1(Calendar.getInstance().getTimeInMillis(), "yyyyMMdd");
                    // Stamps the record with today's date so the contains test in
                    // initBottomShopIcon matches for the rest of the day.
                    data.setLocalityTime(format);
                    PreferenceHelper.put(HealthActivity.this.mContext, "lorrero_sp", "homeBottom_shopIcon_data" + LoginInfoSp.getInstance(HealthActivity.this.mContext).getUserId(), GsonUtil.GsonString(data));

                    // A freshly fetched icon is always shown here; the userClick flag is checked
                    // only on the cached path.
                    updateBottomShopIcon(data);
                }
            }, parameter);

        } else {
            DrainageIcon drainageIcon = GsonUtil.GsonToBean(homeData, DrainageIcon.class);
            // Once the user has tapped the shop button, onClick stores userClick "1", so the icon
            // stays hidden until a new day triggers a fresh fetch.
            if (!"1".equals(drainageIcon.getUserClick())) {
                updateBottomShopIcon(drainageIcon);
            }
        }

    }

    /**
     * Swaps the device tab for the animated shop button. It may be reached from a network
     * callback, so it returns quietly if any view or the data is missing.
     */
    private void updateBottomShopIcon(DrainageIcon data) {
        if (null == radioBtnDevice || null == rl_shop_btn || null == iv_shop_bg || null == iv_flag || null == data) {
            return;
        }
        // 加载网络图片
        Glide.with(BaseApplication.getContext())
                .asGif()
                .load(data.getIcon())
                .error(R.drawable.icon_selector_manage)
                .into(iv_shop_bg);
        // The tag image has no error fallback, unlike the icon above, so a failed load leaves that
        // view empty.
        Glide.with(BaseApplication.getContext())
                .asGif()
                .load(data.getTag())
                .into(iv_flag);
        // INVISIBLE rather than GONE keeps the device tab's space in the row.
        radioBtnDevice.setVisibility(View.INVISIBLE);
        rl_shop_btn.setVisibility(View.VISIBLE);
    }

    /**
     * 获取数据
     */
    private void initData() {
        // The intent's token is saved to preferences, but Config.ACCESSTOKEN is then loaded from
        // LoginInfoSp, not from the intent.
        token = getIntent().getStringExtra("token");
        ad_competition_back = getIntent().getStringExtra("ad_competition_back");
        PreferenceHelper.put(this, "access_token", "token", token);
        Config.ACCESSTOKEN = LoginInfoSp.getInstance(mContext).getAccessToken();
        AppUpdateUtil.activity = this;
        if (NetworkUtils.isConnected()) {
            // The version query is a blocking HTTP post, so it runs on a new thread; Android does
            // not allow network calls on the main thread.
            new Thread(() -> {
                try {
                    int verCode = Config.getVerCode(mContext, mContext.getPackageName());
                    newVerCode = getServerVerCode(verCode);
                    // getServerVerCode returns 0 on failure. Example: local 120 and server 125
                    // prompts an update; a server value of 0 never exceeds a positive local code,
                    // so nothing happens.
                    if (newVerCode != 100) {
                        if (newVerCode > verCode) {//提示更新
                            // Gives this worker thread its own Looper before the update prompt
                            // runs on it; loop then blocks the thread until that Looper quits.
                            Looper.prepare();
                            AppUpdateUtil.doNewVersionUpdate(1);
                            Looper.loop();
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        } else {
            ToastUtils.showShortToast("网络不可用");
        }
        // Ad positions used on this screen: "1" health, "2" community, "3" compete, "5" mine; the
        // shop tab requests none.
        initAdvertisingInfo("1");
    }


    /**
     * 获取三方广告
     *
     * @param advPosition 广告位置
     */
    public void initAdvertisingInfo(String advPosition) {
        // On success the ad is not shown at once; isShowDialog1 first waits 500 ms and then waits
        // for other dialogs to close.
        AdvertisingInfoUtils.instance.getAdvertisingInfoData(mActivity, advPosition, new BaseCallBack<AdvertisingInfo>(mActivity, false) {
            @Override
            public void onSuccess(AdvertisingInfo data) {
                isShowDialog1(500, data);
            }
        });
    }

    /**
     * 按优先级列表依次展示第三方广告，当前项无法处理时尝试下一项
     */
    private void showThirdAdvert(String id, List<String> listAd, AdvertisingInfo info) {
        // The id passed in is always listAd.get(0). Ids "1", "2" and "3" start an SDK load whose
        // failure callbacks drop the head and recurse here; "0" goes straight to the in-app
        // dialog; any other id is dropped. Example: priority "9,2" starts with "9", which hits
        // default, is removed, and "2" is tried next.
        switch (id) {
            case "1":
                showBeiZiAdvert(listAd, info);
                break;
            case "2":
                showTencentAdvert(listAd, info);
                break;
            case "3":
                showCSJiaAdvert(listAd, info);
                break;
            case "0":
                // The in-app dialog is shown only when the info carries jump types; otherwise id
                // "0" shows nothing.
                if (null != info && !TextUtils.isEmpty(info.getJumpTypes())) {
                    showAdDialog(mActivity, info);
                }
                break;
            default:
                // When the last unknown id is removed, the in-app dialog is the final fallback,
                // again only if jump types are present.
                if (null != listAd && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (null != listAd && !listAd.isEmpty()) {
                        id = listAd.get(0);
                        showThirdAdvert(id, listAd, info);
                    } else {
                        if (null != info && !TextUtils.isEmpty(info.getJumpTypes())) {
                            showAdDialog(mActivity, info);
                        }
                    }
                }

        }
    }

    /**
     * 显示广告
     */
    private void showAdDialog(Activity mActivity, AdvertisingInfo info) {
        // Called from asynchronous SDK callbacks, so it checks that the activity has not been
        // destroyed. The parameter shadows the inherited mActivity field.
        if (null != mActivity && !mActivity.isDestroyed()) {
            AdDialogUtils.getInstance(mActivity, info).show();
        }
    }


    /**
     * Loads an interstitial and shows it from onAdLoaded. On failure it removes this provider from
     * the shared list and tries the next one, or the in-app dialog once the list is empty.
     */
    private void showBeiZiAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        // 创建插屏广告实例并加载
        mInterstitialAd = new InterstitialAd(HealthActivity.this, Constants.SPACE_ID_INTERSTITIAL_VERTICAL, new InterstitialAdListener() {
            //广告加载成功回调
            @Override
            public void onAdLoaded() {
                Log.i("BeiZisDemo", TAG + " onAdLoaded");
                //展示一条广告
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    // Shown only if the instance still exists and reports itself loaded; a newer
                    // call may have replaced the field before this callback fires.
                    mInterstitialAd.showAd(HealthActivity.this);
                }
            }

            //广告展示时回调
            @Override
            public void onAdShown() {
                Log.i("BeiZisDemo", TAG + " onAdShown");
            }

            //广告加载失败回调
            @Override
            public void onAdFailed(int code) {
                Log.i("BeiZisDemo", TAG + " onAdFailed " + code);
                // listAd is the same mutable list built in isShowDialog1, so this removal also
                // advances the chain for later fallbacks.
                if (null != listAd && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (null != listAd && !listAd.isEmpty()) {
                        String id = listAd.get(0);
                        showThirdAdvert(id, listAd, advertisingInfo);
                    } else {
                        if (null != advertisingInfo && !TextUtils.isEmpty(advertisingInfo.getJumpTypes())) {
                            showAdDialog(mActivity, advertisingInfo);
                        }
                    }
                }
            }

            //广告被点击回调
            @Override
            public void onAdClick() {
                Log.i("BeiZisDemo", TAG + " onAdClick");
            }

            //广告关闭回调
            @Override
            public void onAdClosed() {
                Log.i("BeiZisDemo", TAG + " onAdClosed");
            }
        }, 5000L, 0);
        mInterstitialAd.setAdVersion(1);
        mInterstitialAd.loadAd();
    }

    private void showTencentAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        // Every tab tap can request an ad, so any earlier instance is closed and destroyed before
        // the field is replaced.
        if (insertAd != null) {
            insertAd.close();
            insertAd.destroy();
        }
        insertAd = new UnifiedInterstitialAD(HealthActivity.this, Constants.TENCENT_HEALTH_INSERT_SCREEN_APP_ID, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError error) {
                // No ad was returned: advance to the next provider in the list, or use the in-app
                // dialog when the list is exhausted.
                if (null != listAd && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (null != listAd && !listAd.isEmpty()) {
                        String id = listAd.get(0);
                        showThirdAdvert(id, listAd, advertisingInfo);
                    } else {
                        if (null != advertisingInfo && !TextUtils.isEmpty(advertisingInfo.getJumpTypes())) {
                            showAdDialog(mActivity, advertisingInfo);
                        }
                    }
                }
            }

            @Override
            public void onRenderSuccess() {
                // The ad is shown only after it renders and still reports itself valid.
                if (insertAd != null && insertAd.isValid()) {
                    insertAd.show();
                }
            }

            @Override
            public void onRenderFail() {
                // A render failure falls back the same way as onNoAD.
                if (null != listAd && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (null != listAd && !listAd.isEmpty()) {
                        String id = listAd.get(0);
                        showThirdAdvert(id, listAd, advertisingInfo);
                    } else {
                        if (null != advertisingInfo && !TextUtils.isEmpty(advertisingInfo.getJumpTypes())) {
                            showAdDialog(mActivity, advertisingInfo);
                        }
                    }
                }

            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADClosed() {
                // Only closed here; the instance is destroyed on the next request or in onDestroy.
                if (insertAd != null) {
                    insertAd.close();
                }
            }
        });
        insertAd.loadAD();
    }

    /**
     * Binds the tab views, theme background, badges and click listeners, and sets the initial
     * selection to health to match the fragment that initViewPager shows.
     */
    private void initView() {
        ll_radioGroup = (LinearLayout) findViewById(R.id.ll_radioGroup);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioBtnHealth = (TabRadioButton) findViewById(R.id.radioBtn_health);
        radioBtnCommunity = (TabRadioButton) findViewById(R.id.radioBtn_community);
        radioBtnCompete = (TabRadioButton) findViewById(R.id.radioBtn_compete);
        radioBtnDevice = (TabRadioButton) findViewById(R.id.radioBtn_device);
        radioBtnMine = (TabRadioButton) findViewById(R.id.radioBtn_myself);

        rl_shop_btn = findViewById(R.id.rl_shop_btn);
        rl_shop_btn.setOnClickListener(this);
        iv_shop_bg = findViewById(R.id.iv_shop_bg);
        iv_flag = findViewById(R.id.iv_flag);
        // 运动界面背景
        healthActivityBackgroundView = findViewById(R.id.health_activity_background_view);
        healthActivityBackgroundImage = findViewById(R.id.health_activity_background_image);
        ThemeUtils instance = ThemeUtils.getInstance();

        // Applies the saved background once; the observer below applies later changes.
        instance.loadCurrentHealthBgConfig(mContext, healthActivityBackgroundView, healthActivityBackgroundImage);

        // The observer is tied to this activity as its owner, and null configurations are ignored.
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, healthBackgroundConfig -> {
            if (null != healthBackgroundConfig) {
                ThemeUtils.getInstance().updateHealthBackground(
                        healthBackgroundConfig,
                        healthActivityBackgroundView,
                        healthActivityBackgroundImage
                );
            }
        });


        flHealth = (FrameLayout) findViewById(R.id.fl_health);
        ivHealth = (ImageView) findViewById(R.id.iv_health);
        tvHealth = (TextView) findViewById(R.id.tv_health);

        // Matches the default content set in initViewPager (index 2, health).
        radioBtnHealth.setChecked(true);
        ivHealth.setImageResource(R.drawable.icon_health_pressed);
        tvHealth.setTextColor(getResources().getColor(R.color.new_club_item));
        //需注意构造传入的是 Activity
        mQBadgeView = new QBadgeView(mContext);
        mQBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        mQBadgeView.setGravityOffset(5, 5, true); //消息栏红点数设置
        mQBadgeView.setBadgeTextSize(8, true);
        int color = getResources().getColor(R.color.health_hint_red);
        mQBadgeView.setBadgeTextColor(Color.WHITE);
        mQBadgeView.setBadgeBackgroundColor(color);
        mQBadgeView.bindTarget(ivHealth);
        mStepCircleBadgeView = new QBadgeView(mContext);
        mStepCircleBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        mStepCircleBadgeView.setGravityOffset(12, -3, true);
        mStepCircleBadgeView.setBadgeTextColor(Color.WHITE);
        mStepCircleBadgeView.setBadgeTextSize(10, true);
        mStepCircleBadgeView.setBadgeBackgroundColor(color);
        mStepCircleBadgeView.bindTarget(radioBtnCommunity);

        mShopBadgeView = new QBadgeView(mContext);
        mShopBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        mShopBadgeView.setGravityOffset(13, -3, true);
        mShopBadgeView.setBadgeTextSize(8, true);
        mShopBadgeView.setBadgeTextColor(Color.WHITE);
        mShopBadgeView.setBadgeBackgroundColor(color);
        // The shop badge is bound to the device tab, which updateBottomShopIcon may hide behind
        // the shop button.
        mShopBadgeView.bindTarget(radioBtnDevice);


        radioBtnHealth.setOnClickListener(this);
        radioBtnCommunity.setOnClickListener(this);
        radioBtnCompete.setOnClickListener(this);
        radioBtnDevice.setOnClickListener(this);
        radioBtnMine.setOnClickListener(this);
        flHealth.setOnClickListener(this);
        // While the soft keyboard is open, the bottom tab row and the centre button are hidden so
        // they do not sit above the keyboard, and they come back when it closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //键盘弹出
                Log.e(TAG, "keyBoardShow: 键盘弹出");
                ll_radioGroup.setVisibility(View.GONE);
                flHealth.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                //键盘隐藏
                Log.e(TAG, "keyBoardHide: 键盘隐藏");
                ll_radioGroup.setVisibility(View.VISIBLE);
                flHealth.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Caps the shop badge at 99: a count of 150 shows 99, and 42 shows 42.
     */
    private void updateShopMessageCount(int messageCount) {
        if (mShopBadgeView != null) {
            if (messageCount >= 99) {
                mShopBadgeView.setBadgeNumber(99);
            } else {
                mShopBadgeView.setBadgeNumber(messageCount);
            }
        }
    }

    /**
     * Takes the shared fragment list from ViewManager and shows the health fragment (index 2)
     * first. commitAllowingStateLoss lets the commit go through even after state has been saved,
     * without throwing.
     */
    private void initViewPager() {
        mFragments = ViewManager.getInstance().getAllFragment();
        mCurrFragment = mFragments.get(2);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, mCurrFragment);
        transaction.commitAllowingStateLoss();
        // The mine fragment (index 3) is registered as the OptionCallBack that hears every tab
        // change.
        setOptionCallBack(mFragments.get(3));
    }


    /**
     * 更新手机连接设备的状态以及备份数据的状态
     *
     * @param deviceSerial     设备序列号
     * @param mIsUploadingData 备份数据的状态
     */
    public void updateDeviceConnectState(String deviceSerial, boolean mIsUploadingData) {
        // Stores the connection and backup state in the "device_upload" preferences file so it can
        // be read back later.
        PreferenceHelper.put(mContext, "device_upload", "mConnectedDeviceSerial", deviceSerial);
        PreferenceHelper.put(mContext, "device_upload", "mIsUploadingData", mIsUploadingData);
    }

    @Override
    public void onClick(View view) {
        // In each branch the button states are reset by hand, ivHealth and tvHealth are
        // recoloured, the content is switched where there is a fragment, optionCallBack gets the
        // tab index, and an ad for that tab is requested.
        int id = view.getId();
        if (id == R.id.radioBtn_health) {
            BaseFragment tempFragment = mFragments.get(2);
            switchContent(tempFragment, R.id.content);
            ivHealth.setImageResource(R.drawable.icon_health_pressed);
            tvHealth.setTextColor(getResources().getColor(R.color.new_club_item));

            //清除radioGroup 控制
            radioGroup.clearCheck();//连续点击需先清空
            // The group is cleared first, then the wanted button is checked and all others are set
            // false explicitly.
            radioBtnHealth.setChecked(true);
            //点击tab 5个全传false 要不然切换tab不改变状态
            radioBtnCommunity.setChecked(false);
            radioBtnCompete.setChecked(false);
            radioBtnDevice.setChecked(false);
            radioBtnMine.setChecked(false);

            // The health branch also triggers a band sync and an upload of locally cached data
            // through the static HealthBaseFragment.healthFragment.
            HealthBaseFragment healthBFragment = (HealthBaseFragment) tempFragment;
            //自-》其他tab  自动同步手环的数据
            HealthBaseFragment.healthFragment.initLorreroSDK();
            //自-》其他tab  自动上传后台该手机本地保存的数据
            UploadCacheDataUtil.getInstance(mContext, HealthBaseFragment.healthFragment).uploadLocalCacheData();
            if (optionCallBack != null) {
                optionCallBack.CallBack(2);
            }
            RecipeQuestionUtil.getInstance(this).showDialog(mCurrFragment.getClass().getSimpleName());
            StatusBarCompat.setStatusTextColor(true, this);
            initAdvertisingInfo("1");
            // The health-tab and centre-button branches send the "refresh_all_message" broadcast
            // so listeners reload their messages.
            sendBroadcast(new Intent("refresh_all_message"));
        } else if (id == R.id.fl_health) {
            // Same as the health tab, except that radioBtnHealth is not set checked here.
            BaseFragment tempFragment2 = mFragments.get(2);
            switchContent(tempFragment2, R.id.content);
            ivHealth.setImageResource(R.drawable.icon_health_pressed);
            tvHealth.setTextColor(getResources().getColor(R.color.new_club_item));

            radioBtnCommunity.setChecked(false);
            radioBtnCompete.setChecked(false);
            radioBtnDevice.setChecked(false);
            radioBtnMine.setChecked(false);
            //清除radioGroup 控制
            radioGroup.clearCheck();//连续点击需先清空

            HealthBaseFragment healthBFragment2 = (HealthBaseFragment) tempFragment2;
            //自-》其他tab  自动同步手环的数据
            HealthBaseFragment.healthFragment.initLorreroSDK();
            //自-》其他tab  自动上传后台该手机本地保存的数据
            UploadCacheDataUtil.getInstance(mContext, HealthBaseFragment.healthFragment).uploadLocalCacheData();

            if (optionCallBack != null) {
                optionCallBack.CallBack(2);
            }
            RecipeQuestionUtil.getInstance(this).showDialog(mCurrFragment.getClass().getSimpleName());
            StatusBarCompat.setStatusTextColor(true, this);
            initAdvertisingInfo("1");
            sendBroadcast(new Intent("refresh_all_message"));
        } else if (id == R.id.radioBtn_community) {
            selectCommunity();
        } else if (id == R.id.radioBtn_compete) {
            //清除radioGroup 控制
            radioGroup.clearCheck();//连续点击需先清空

            radioBtnCommunity.setChecked(false);
            radioBtnCompete.setChecked(true);
            radioBtnHealth.setChecked(false);
            radioBtnDevice.setChecked(false);
            radioBtnMine.setChecked(false);

            ivHealth.setImageResource(R.drawable.icon_health_unpressed);
            tvHealth.setTextColor(getResources().getColor(R.color.gray_tab_text));
            switchContent(mFragments.get(1), R.id.content);
            if (optionCallBack != null) {
                optionCallBack.CallBack(1);
            }
            RecipeQuestionUtil.getInstance(this).showDialog(mCurrFragment.getClass().getSimpleName());
            // The compete tab is the only one that passes false for the status bar text colour.
            StatusBarCompat.setStatusTextColor(false, this);
            initAdvertisingInfo("3");

        } else if (id == R.id.radioBtn_device || id == R.id.rl_shop_btn) {
            //商城
            ARouter.getInstance().build("/module_health/ShopActivity").navigation();

            //清除radioGroup 控制
            radioGroup.clearCheck();//连续点击需先清空

            radioBtnCommunity.setChecked(false);
            radioBtnCompete.setChecked(false);
            radioBtnHealth.setChecked(false);
            radioBtnDevice.setChecked(true);
            radioBtnMine.setChecked(false);
            ivHealth.setImageResource(R.drawable.icon_health_unpressed);
            tvHealth.setTextColor(getResources().getColor(R.color.gray_tab_text));
            if (optionCallBack != null) {
                optionCallBack.CallBack(3);
            }


            // A tap on the promo button sets userClick "1" in the cached record so
            // initBottomShopIcon keeps it hidden today. It also saves the tap time under
            // "wasc_home_icon" plus the user id and brings the device tab back.
            if (id == R.id.rl_shop_btn) {

                String homeData = PreferenceHelper.get(mContext, "lorrero_sp", "homeBottom_shopIcon_data" + LoginInfoSp.getInstance(mContext).getUserId(), "");
                if (!TextUtils.isEmpty(homeData)) {
                    DrainageIcon drainageIcon = GsonUtil.GsonToBean(homeData, DrainageIcon.class);
                    drainageIcon.setUserClick("1");
                    PreferenceHelper.put(mContext, "lorrero_sp", "homeBottom_shopIcon_data" + LoginInfoSp.getInstance(mContext).getUserId(), GsonUtil.GsonString(drainageIcon));
                }

                long cur = Calendar.getInstance().getTimeInMillis();
                PreferenceHelper.put(mContext, "lorrero_sp", "wasc_home_icon" + LoginInfoSp.getInstance(mContext).getUserId(), cur);

                radioBtnDevice.setVisibility(View.VISIBLE);
                rl_shop_btn.setVisibility(View.GONE);
            }


        } else if (id == R.id.radioBtn_myself) {

            //用于更新我的模块的数据
            Intent intent = new Intent();
            intent.setAction("healthActivity_mineFragment");
            sendBroadcast(intent);

            //清除radioGroup 控制
            radioGroup.clearCheck();//连续点击需先清空

            radioBtnCompete.setChecked(false);
            radioBtnCommunity.setChecked(false);
            radioBtnHealth.setChecked(false);
            radioBtnDevice.setChecked(false);
            radioBtnMine.setChecked(true);

            ivHealth.setImageResource(R.drawable.icon_health_unpressed);
            tvHealth.setTextColor(getResources().getColor(R.color.gray_tab_text));
            switchContent(mFragments.get(3), R.id.content);
            if (optionCallBack != null) {
                optionCallBack.CallBack(4);
            }
            RecipeQuestionUtil.getInstance(this).showDialog(mCurrFragment.getClass().getSimpleName());
            StatusBarCompat.setStatusTextColor(true, this);
            initAdvertisingInfo("5");
        }
    }

    //圈子跳转
    public void selectCommunity() {
        radioGroup.clearCheck();
        radioBtnCommunity.setChecked(true);
        radioBtnCompete.setChecked(false);
        radioBtnHealth.setChecked(false);
        radioBtnDevice.setChecked(false);
        radioBtnMine.setChecked(false);
        ivHealth.setImageResource(R.drawable.icon_health_unpressed);
        tvHealth.setTextColor(getResources().getColor(R.color.gray_tab_text));
        switchContent(mFragments.get(0), R.id.content);
        if (optionCallBack != null) {
            optionCallBack.CallBack(0);
        }
        RecipeQuestionUtil.getInstance(this).showDialog(mCurrFragment.getClass().getSimpleName());
        StatusBarCompat.setStatusTextColor(true, this);
        initAdvertisingInfo("2");
    }

    /**
     * Only one listener is held; a later call replaces the one set by initViewPager.
     */
    public void setOptionCallBack(OptionCallBack optionCallBack) {
        this.optionCallBack = optionCallBack;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Any exception thrown while restoring saved state is printed and ignored, so the activity
        // still starts.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the home screen instead of finishing, so this activity and its
        // fragments stay alive; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bluetooth-enable and heart-rate results go to the health fragment. Login and auth
        // results go to mHwCallBack, if one is set. Code 10110 opens the community tab. Codes 2001
        // and 7 are forwarded only with result codes 2002 and 1 respectively; other results stop
        // after super.
        if (requestCode == WDKBTConstant.OPEN_BT || requestCode == REQUEST_CODE_TO_HEART_RATE_MEASURE_ACTIVITY) {
            mFragments.get(2).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == REQUEST_SIGN_IN_LOGIN) {
            if (null != mHwCallBack) {
                mHwCallBack.hwLoginCallBack(requestCode, data);
            }
        } else if (requestCode == REQUEST_HEALTH_AUTH) {
            if (null != mHwCallBack) {
                mHwCallBack.hwHealthCallBack(requestCode);
            }
        } else if (requestCode == 10110) {
            radioBtnCommunity.performClick();
        } else if (requestCode == 2001 && resultCode == 2002) {
            mFragments.get(1).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 7 && resultCode == 1) {
            mFragments.get(3).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Set through setHwLoginCallBackListener; while it is null, the sign-in and auth results are
     * dropped.
     */
    public HwLoginCallBack mHwCallBack;

    public void setHwLoginCallBackListener(HwLoginCallBack hwLoginCallBack) {
        mHwCallBack = hwLoginCallBack;
    }

    /**
     * Receivers for the REQUEST_SIGN_IN_LOGIN and REQUEST_HEALTH_AUTH results that
     * onActivityResult forwards.
     */
    public interface HwLoginCallBack {
        /**
         * 华为登录验证
         */
        void hwLoginCallBack(int requestCode, Intent data);

        /**
         * 华为授权认证
         */
        void hwHealthCallBack(int requestCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so nothing is forwarded.
        if (grantResults.length == 0) {
            return;
        }
        // Only the Bluetooth permission request is passed on, to the health fragment.
        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            mFragments.get(2).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 获取用户绑定的设备列表
     */
    private void getUserDevice() {
        // Fetches the devices bound to the current user id and saves them through BindDevicesList,
        // so that later reads of the bound list see them.
        int userid = LoginInfoSp.getInstance(mContext).getUserId();
        Map<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("userid", userid);
        ApiImpl impl = new ApiImpl();
        impl.getUserDevice(new CallBack<UserDeviceResponse>(mContext) {
            @Override
            public void onError(Throwable throwable) {
                // A null throwable is ignored; otherwise only its message is logged.
                if (null == throwable) {
                    return;
                }
                mlog.info(TAG + "throwable = " + throwable.getMessage());
            }

            @Override
            public void onNext(UserDeviceResponse userDeviceResponse) {
                LogUtils.pInfo(HealthActivity.class, "userDeviceResponse = " + userDeviceResponse);
                if (null == userDeviceResponse) {
                    return;
                }
                new BindDevicesList().saveBindDevicesList(HealthActivity.this.mContext, userDeviceResponse);
                // A device scan starts only when the stored pedFlag equals 1.
                if (LoginInfoSp.getInstance(HealthActivity.this.mContext).getPedFlag() == 1) {
                    //获取绑定设备成功后再进行扫描
                    HealthBaseFragment healthBaseFragment = (HealthBaseFragment) mFragments.get(2);
                    HealthBaseFragment.healthFragment.startScan();
                }
            }

            @Override
            public void onComplete() {
            }
        }, parameter);
    }

    /**
     * Runs on the main looper and handles no messages; it only runs the delayed ad and
     * questionnaire checks. onDestroy removes every pending runnable from it.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 弹出体验项目问卷
     *
     * @param showDelay 延迟时间（毫秒）
     */
    public void isShowDialog(int showDelay) {
        // The check runs only if the health fragment is still current when the delay ends; if the
        // user has switched tabs, it stops without rescheduling.
        mHandler.postDelayed(() -> {
            if (mCurrFragment == mFragments.get(2)) {
                HealthBaseFragment fragment = (HealthBaseFragment) mCurrFragment;
                HealthFragment healthFragment = HealthBaseFragment.healthFragment;
                if (null != healthFragment && null != healthFragment.mSportFragment) {
                    BindAppStepTypeDialog stepTypeDialog = healthFragment.mSportFragment.stepTypeDialog;
                    CustomDialog cDialog = healthFragment.mSportFragment.cDialog;
                    CustomDialog mDialog = healthFragment.mSportFragment.mDialog;
                    DistributionDialog distributionDialog = healthFragment.mSportFragment.distributionDialog;
                    CustomDialog customDialog = healthFragment.mSportFragment.customDialog;
                    AppletDialog appletDialog = healthFragment.mSportFragment.appletDialog;
                    if ((null != stepTypeDialog && stepTypeDialog.isShowing()) ||
                            (null != cDialog && cDialog.isShowing()) ||
                            (null != mDialog && mDialog.isShowing()) ||
                            (null != distributionDialog && distributionDialog.isShowing()) ||
                            (null != customDialog && customDialog.isShowing()) ||
                            (null != appletDialog && appletDialog.isShowing()) ||
                            (null == AdDialogUtils.getAdDialog() || AdDialogUtils.getAdDialog().isShowing())
                    ) {
                        // Tries again every 1000 ms until the condition clears, or until onDestroy
                        // removes the callback.
                        isShowDialog(1000);
                    } else {
                        //弹出体验项目问卷
                        RecipeQuestionUtil.getInstance(this).showDialog(mCurrFragment.getClass().getSimpleName());
                    }
                }
            }
        }, showDelay);
    }

    /**
     * 弹出广告
     *
     * @param showDelay 延迟时间（毫秒）
     * @param info      广告信息
     */
    public void isShowDialog1(int showDelay, AdvertisingInfo info) {

        // This re-checks every 1000 ms while any sport-page dialog or the ad dialog is showing.
        // Nothing is done once the activity is gone. The ad is shown only once none of these applies.
        mHandler.postDelayed(() -> {
            // The runnable is removed in onDestroy, and this check also covers a runnable that is
            // already running.
            if (isDestroyed()) {
                return;
            }
            // Only the health fragment has the sport-page dialogs to wait for; on other tabs only
            // the ad dialog is checked.
            if (mCurrFragment == mFragments.get(2)) {
                HealthBaseFragment fragment = (HealthBaseFragment) mCurrFragment;
                HealthFragment healthFragment = HealthBaseFragment.healthFragment;
                if (null != healthFragment && null != healthFragment.mSportFragment) {
                    BindAppStepTypeDialog stepTypeDialog = healthFragment.mSportFragment.stepTypeDialog;
                    CustomDialog cDialog = healthFragment.mSportFragment.cDialog;
                    CustomDialog mDialog = healthFragment.mSportFragment.mDialog;
                    DistributionDialog distributionDialog = healthFragment.mSportFragment.distributionDialog;
                    CustomDialog customDialog = healthFragment.mSportFragment.customDialog;
                    AppletDialog appletDialog = healthFragment.mSportFragment.appletDialog;
                    if ((null != stepTypeDialog && stepTypeDialog.isShowing()) ||
                            (null != cDialog && cDialog.isShowing()) ||
                            (null != mDialog && mDialog.isShowing()) ||
                            (null != distributionDialog && distributionDialog.isShowing()) ||
                            (null != customDialog && customDialog.isShowing()) ||
                            (null != appletDialog && appletDialog.isShowing()) ||
                            null == mActivity ||
                            AdDialogUtils.getInstance(mActivity, info).isShowing() ||
                            isDestroyed()) {
                        isShowDialog1(1000, info);
                    } else {
                        String priority = info.getPriorityAd();
                        if (!TextUtils.isEmpty(priority)) {
                            String[] split = priority.split(",");
                            // Copied into an ArrayList because the list from Arrays.asList has a
                            // fixed size, and the fallback callbacks call remove(0) on it.
                            // Example: "3,1,0" gives [3,1,0], tries "3" first, and on failure
                            // tries "1", then the in-app dialog.
                            List<String> listAd = new ArrayList<>(Arrays.asList(split));
                            String id = listAd.get(0);
                            showThirdAdvert(id, listAd, info);
                        }
                    }
                }

            } else {
                // On other tabs, an ad dialog that is already showing makes this attempt give up
                // instead of retrying.
                if (null != mActivity && !AdDialogUtils.getInstance(mActivity, info).isShowing() && !isDestroyed()) {
                    String priority = info.getPriorityAd();
                    if (!TextUtils.isEmpty(priority)) {
                        String[] split = priority.split(",");
                        List<String> listAd = new ArrayList<>(Arrays.asList(split));
                        String id = listAd.get(0);
                        showThirdAdvert(id, listAd, info);
                    }
                }
            }
        }, showDelay);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The questionnaire check runs on resume only when Constants.firstOnResume is false and
        // the health fragment is current; onDestroy sets that flag back to false.
        if (!Constants.firstOnResume) {
            if (mCurrFragment == mFragments.get(2)) {
                //4秒后判断是否弹出处方问卷弹框
                Log.e("处方问卷弹框##  ", "00");
                isShowDialog(4000);
            }

        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one instead of the launch
        // intent.
        setIntent(intent);
        mlog.error("Received Intent from: " + intent.getAction() + ", data: " + intent.getDataString());
        // A missing extra reads as 0, which matches no branch, so only the log at the end runs.
        int turnType = intent.getIntExtra("turnType", 0);
        String aid = intent.getStringExtra("aid");

        // Only this branch clears the other buttons and notifies optionCallBack. The others just
        // check the target button and switch the content.
        if (turnType == 199) {
            BaseFragment tempFragment = mFragments.get(2);
            switchContent(tempFragment, R.id.content);
            ivHealth.setImageResource(R.drawable.icon_health_pressed);
            tvHealth.setTextColor(getResources().getColor(R.color.new_club_item));

            //点击tab 5个全传false 要不然切换tab不改变状态
            radioBtnCommunity.setChecked(false);
            radioBtnCompete.setChecked(false);
            radioBtnDevice.setChecked(false);
            radioBtnMine.setChecked(false);
            //清除radioGroup 控制
            radioGroup.clearCheck();//连续点击需先清空

            HealthBaseFragment healthBFragment = (HealthBaseFragment) tempFragment;
            //自-》其他tab  自动同步手环的数据
            HealthBaseFragment.healthFragment.initLorreroSDK();
            //自-》其他tab  自动上传后台该手机本地保存的数据
            UploadCacheDataUtil.getInstance(mContext, HealthBaseFragment.healthFragment).uploadLocalCacheData();
            if (optionCallBack != null) {
                optionCallBack.CallBack(2);
            }
        } else if (turnType == 198) {//去比赛
            radioBtnCompete.setChecked(true);
            //将传到的数据保存到config中
            Config.setCompeteAid(aid);
            //发送广播通知比赛页面
            intent = new Intent();
            intent.setAction("com.lorrero.dascom.module_health.HealthActivity");
            intent.putExtra("aid", aid);
            mContext.sendBroadcast(intent);

            ivHealth.setImageResource(R.drawable.icon_health_unpressed);
            tvHealth.setTextColor(getResources().getColor(R.color.gray_tab_text));
            switchContent(mFragments.get(1), R.id.content);
        } else if (turnType == 197) {//去我的
            radioBtnMine.setChecked(true);
            switchContent(mFragments.get(3), R.id.content);
        } else if (turnType == 196) {//去运动-》同步
            radioBtnHealth.setChecked(true);
            switchContent(mFragments.get(2), R.id.content);
            HealthBaseFragment healthBFragment = (HealthBaseFragment) mFragments.get(2);
            HealthFragment healthFragment = HealthBaseFragment.healthFragment;
            // Skipped while the static health fragment reference is null.
            if (null != healthFragment) {
                healthFragment.syncData();
            }
        } else if (turnType == 195) {//去运动-》上传血压
            radioBtnHealth.setChecked(true);
            switchContent(mFragments.get(2), R.id.content);
            HealthBaseFragment healthBFragment = (HealthBaseFragment) mFragments.get(2);
            HealthFragment healthFragment = HealthBaseFragment.healthFragment;
            // This branch only shows the blood-pressure upload tip; it does not call the health
            // fragment.
            SimpleHUD.showInfoMessageNoImage(mContext, getResources().getString(R.string.upload_blood_tip));
        } else if (turnType == 194) {//去运动-》刷新
            radioBtnHealth.setChecked(true);
            switchContent(mFragments.get(2), R.id.content);
            HealthBaseFragment healthBFragment = (HealthBaseFragment) mFragments.get(2);
            HealthFragment healthFragment = HealthBaseFragment.healthFragment;
            if (null != healthFragment) {
                healthFragment.refresh(true);
            }
        }
        Log.e("yanwei", "onNewIntent-turnType" + turnType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns, and EventBus throws if the same subscriber
        // registers twice. Unregistering happens only in onDestroy, so events still arrive while
        // the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEventMsg(EventBusMsg eventBusMsg) {
        // "ad_competition_back" repeats the compete-tab switch from onClick, without the ad
        // request and the questionnaire.
        if (eventBusMsg.getCode().equals("ad_competition_back")) {//从广告进入比拼
            radioGroup.clearCheck();
            radioBtnCommunity.setChecked(false);
            radioBtnCompete.setChecked(true);
            radioBtnHealth.setChecked(false);
            radioBtnDevice.setChecked(false);
            radioBtnMine.setChecked(false);
            ivHealth.setImageResource(R.drawable.icon_health_unpressed);
            tvHealth.setTextColor(getResources().getColor(R.color.gray_tab_text));
            switchContent(mFragments.get(1), R.id.content);
            if (optionCallBack != null) {
                optionCallBack.CallBack(1);
            }
        } else if (eventBusMsg.getCode().equals("MessageThread")) {
            Log.e("处方问卷弹框####  ", "##");
        } else if (eventBusMsg.getCode().equals("showRelatedMe")) {
            // The message text is parsed as the count for the community badge; "hideRelatedMe"
            // sets it back to 0.
            mStepCircleBadgeView.setBadgeNumber(DataParseUtil.StringToInt(eventBusMsg.getMsg()));
        } else if (eventBusMsg.getCode().equals("hideRelatedMe")) {
            mStepCircleBadgeView.setBadgeNumber(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases both ad SDK instances and drops the held video ad.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        if (insertAd != null) {
            insertAd.destroy();
        }
        if (mAd != null) {
            mAd = null;
        }
        EventBus.getDefault().unregister(this);
        // Removes pending ad and questionnaire polls so none of them runs against a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        BaseApplication.getIns().setAppLoginState(false);
        RecipeQuestionUtil.getInstance(this).activeTrainFlag = 1;
        // Resetting this flag lets the questionnaire check in onResume run again when a new
        // instance of this screen resumes.
        Constants.firstOnResume = false;
        WDKBTManager.getInstance().unregister();
        WatchCommandUtil.getInstance().compositeDisposable.clear();
        stopService(new Intent(mContext, WatchNotificationService.class));


        // Clearing the shop images is wrapped because Glide can throw IllegalArgumentException
        // during teardown; that exception is ignored.
        if (!isDestroyed() && !isFinishing()) {
            try {
                if (null != iv_shop_bg) {
                    Glide.with(BaseApplication.getContext()).clear(iv_shop_bg);
                }
                if (null != iv_flag) {
                    Glide.with(BaseApplication.getContext()).clear(iv_flag);
                }
            } catch (IllegalArgumentException e) {
            }
        }
        // 回收后台释放内存
        ThreadUtil.runOnUiThread(() -> {
            // Glide's memory cache may only be cleared on the main thread, so the call is posted
            // there.
            Glide.get(BaseApplication.getContext()).clearMemory();//清理内存缓存
        });

        super.onDestroy();
    }

    /**
     * 获取升级版本号
     *
     * @return 服务器versionCode，获取失败时返回0
     * @throws InterruptedException
     */
    public int getServerVerCode(int versionCode) throws InterruptedException {
        // Posts a request head and a JSON body and returns the server's version code, or 0 on any
        // failure. On success it also fills AppUpdateUtil's version name, download link and update
        // log.
        String urlPath = UrlContanier.settingurl;
        //获取Head
        String head = ReqMessageHead.useReqMessageHead("CheckVersionInfo");
        //获取实体对象
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        ReqNewestVersion reqNewestVersion = new ReqNewestVersion("newwanbuand", 1, userId, versionCode);
        String json = null;
        try {
            // If serialization fails, json stays null and the body is sent as null.
            json = JsonUtil.serialize(reqNewestVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String validate = null;
        // Post
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("ReqMessageHead", head));
        params.add(new BasicNameValuePair("ReqMessageBody", json));
        try {
            validate = HttpUtil.httpPost(urlPath, params, "UTF-8");
        } catch (Exception e) {
            Log.e("获取版本号异常", e.getMessage());
        }
        int newVerCode = 0;
        // The reply is two JSON objects joined by "},{". Example: {"a":1},{"b":2} becomes
        // {"a":1}},{{"b":2}, which splits into {"a":1} and {"b":2}; only these first two pieces
        // are read.
        if (validate != null && validate.indexOf("},{") >= 0) {
            validate = validate.replace("},{", "}},{{");
            String array[] = validate.split("\\},\\{");
            RespMessageHead respMessageHead = JsonUtil.deserialize(array[0], RespMessageHead.class, null);
            // The version body is parsed only when the head's rcode equals "0000"; any other rcode
            // leaves the result at 0.
            if ("0000".equals(respMessageHead.getRcode())) {
                RespNewestVersion version = JsonUtil.deserialize(array[1], RespNewestVersion.class, null);
                newVerCode = version.getVersioncode();
                AppUpdateUtil.newVerName = version.getVersionname(); //版本名称
                AppUpdateUtil.upgradeurl = version.getAppurl();//升级地址
                AppUpdateUtil.updatelog = version.getUpdatelog();
            }
        }
        return newVerCode;
    }

    /**
     * Android 13权限申请
     *
     * @param permissionListNo 需要开通的权限
     */
    @Override
    public void openPermissionAndroid13(List<String> permissionListNo) {
        // Of the missing permissions, only the entry equal to request13Permissions[7] is
        // requested; the others are only logged.
        List<String> listRequest = new ArrayList<>();

        if (permissionListNo.size() > 0) {
            boolean isTrue = true;
            for (String permission : permissionListNo) {
                if (PermissionUtils.request13Permissions[7].equals(permission)) {
                    isTrue = false;
                    listRequest.add(permission);
                }

                Log.e("权限申请0000001", permission);
            }
            Log.e("权限申请0000002", "" + isTrue);
            // isTrue becomes false only when that permission is among the missing ones, and only
            // then is the request made.
            if (!isTrue) {
                PermissionUtils.requestSomePermissions(this, listRequest);
            }


        }


    }

    /**
     * 穿山甲  全屏视频广告
     */
    private void showCSJiaAdvert(List<String> listAd, AdvertisingInfo info) {
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.TT_HEALTH_INSERT_SCREEN_APP_ID) //广告位id
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)//标注此次的广告请求为实时加载
                .build();
        //加载广告
        initListeners(listAd, info);
        // initListeners has just rebuilt this field with the current list and info, so the
        // loader's fallbacks move along this call's priority list.
        mTTAdNative.loadFullScreenVideoAd(adSlot, mAdLoadListener);
    }

    /**
     * 加载广告结果回调
     */
    private void initListeners(List<String> listAd, AdvertisingInfo info) {
        // Both the load callback and the cached callback call handleAd, so one ad can be passed in
        // twice. onError moves on to the next provider or to the in-app dialog.
        mAdLoadListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("Const.TAG", "Callback --> onError: " + code + ", " + message);
                if (null != listAd && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (null != listAd && !listAd.isEmpty()) {
                        String id = listAd.get(0);
                        showThirdAdvert(id, listAd, info);
                    } else {
                        if (null != info && !TextUtils.isEmpty(info.getJumpTypes())) {
                            showAdDialog(mActivity, info);
                        }
                    }
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e("Const.TAG", "Callback --> onFullScreenVideoAdLoad");
                handleAd(ad);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            /**
             * 缓存完毕回调，见 {@link #handleAd(TTFullScreenVideoAd)}
             */
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.e("Const.TAG", "Callback --> onFullScreenVideoCached");
                handleAd(ad);
            }
        };
    }

    /**
     * 广告加载完成后展示广告
     */
    public void handleAd(TTFullScreenVideoAd ad) {
        // The guard skips an ad that has already been shown, so a later cached callback for the
        // same ad does not call show again.
        if (mAd == ad) return;

        mAd = ad;
        // Shown at once with GAME_GIFT_BONUS as the scene.
        mAd.setFullScreenVideoAdInteractionListener(new AdLifeListener(mActivity));
        mAd.showFullScreenVideoAd(mActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }

    /**
     * 广告生命周期监听
     */
    private static class AdLifeListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        private final WeakReference<Context> mContextRef;

        public AdLifeListener(Context context) {
            this.mContextRef = new WeakReference<>(context);
        }

        @Override
        public void onAdShow() {
            Log.d("Const.TAG", "Callback --> FullVideoAd show");
        }

        @Override
        public void onAdVideoBarClick() {
            Log.d("Const.TAG", "Callback --> FullVideoAd bar click");
        }

        @Override
        public void onAdClose() {
            Log.d("Const.TAG", "Callback --> FullVideoAd close");
        }

        @Override
        public void onVideoComplete() {
            Log.d("Const.TAG", "Callback --> FullVideoAd complete");
        }

        @Override
        public void onSkippedVideo() {
            Log.d("Const.TAG", "Callback --> FullVideoAd skipped");
        }
    }

    /**
     * Does nothing on this screen; missing permissions are handled only by
     * openPermissionAndroid13.
     */
    @Override
    public void openPermission(List<String> permissionListNo) {

    }
}
