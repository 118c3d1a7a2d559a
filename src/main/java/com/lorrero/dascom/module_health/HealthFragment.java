/*
 * Drives the health home page: it hosts child fragments for sport data, device upload, news, entry
 * tiles, a banner carousel and health cards, and keeps them current from broadcasts,
 * pull-to-refresh and server calls. Lifecycle order matters here. onCreate captures the host
 * activity as mContext and registers the receiver, onViewCreated binds views and child fragments
 * and may start a first refresh, and onDestroy unregisters the receiver and destroys ad objects.
 * The base-info answer feeds updateDatas, which fills the carousel, stores the third-party ad
 * order and walks that comma-separated order through the ad loaders. Each loader's failure
 * callback drops the head entry and tries the next one.
 */
package com.lorrero.dascom.module_health;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.kc.openset.ad._native.OSETNative;
import com.kc.openset.ad._native.OSETNativeAd;
import com.kc.openset.ad.listener.OSETNativeAdLoadListener;
import com.kc.openset.ad.listener.OSETNativeListener;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.recycler.ExpressMediaListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdEventListener;
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lorrero.dascom.lib_base.base.AdJumpParam;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utilcode.RomUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.GPSLocationUtils;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ProCityListener;
import com.lorrero.dascom.lib_base.utils.RecipeQuestionUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.view.DislikeDialog;
import com.lorrero.dascom.lib_base.widget.MarqueeTextViewNew;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.carousel.CarouselFragment;
import com.lorrero.dascom.lib_base.widget.dialog.AdDialogUtils;
import com.lorrero.dascom.lib_base.widget.dialog.AgreementDialog;
import com.lorrero.dascom.lib_base.widget.dialog.WatchRecipeDialog;
import com.lorrero.dascom.lib_base.widget.dialog.adapter.WatchRecipeTaskBaseAdapter;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MessageDialogBean;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.EventBusMsg;
import com.lorrero.dascom.lib_http.response.HealthEstimateNumBean;
import com.lorrero.dascom.lib_http.response.HomeMedalInfo;
import com.lorrero.dascom.lib_http.response.WatchRecipeDownload;
import com.lorrero.dascom.lib_http.response.health.BaseInfo;
import com.lorrero.dascom.lib_http.response.shopHealthOtherResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.lib_http.utils.SharedPreUtils;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_health.activity.NoticeDetailsActivity;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.dascom.module_health.fragment.BlePedoUploadFragment;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;
import com.lorrero.dascom.module_health.fragment.NewAddThreeEnterFragment;
import com.lorrero.dascom.module_health.fragment.RecentNewsFragment;
import com.lorrero.dascom.module_health.fragment.SportFragment;
import com.lorrero.dascom.module_health.shop.customer.utils.EmoJiUtils;
import com.lorrero.dascom.module_health.utils.MedalDialogUtils;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;
import com.lorrero.dascom.module_health.utils.UploadCacheDataUtil;
import com.lorrero.dascom.module_health.version1.ui.HealthDataFragment;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

/**
 * @describe:健康页
 */

public class HealthFragment extends BaseFragment implements View.OnClickListener, CarouselFragment.OnCarouselClickListener {

    private static final String TAG = "HealthFragment ";
    public static final String HEALTH_TASK = "fitst_health_task";
    private static final String NOTICE_TIME = "notice_time";
    private static final String NOTICE_ID = "notice_id";
    /**
     * Message code handled by mHandler, which answers it with refresh(false).
     */
    private static final int FIRST_REFRESH = 0x2712;

    //公告上次读取时间和内容
    private String mNoticeTime = "";
    private String mNoticeId = "";

    public RecentNewsFragment recentFragment;
    public SportFragment mSportFragment;
    private BleUploadFragment mBleUploadFragment;
    private FragmentManager fragmentManager;
    private NewAddThreeEnterFragment mNewFragment;
    private CarouselFragment mAdFragment;
    private boolean isAnimRunning = false;
    /**
     * Guard read and set by refresh(). Once it is true, later refresh calls skip their network and
     * dialog work. The pull-to-refresh listener clears it before calling refresh so a user pull
     * gets through, and onDestroy clears it too.
     */
    public boolean isRefreshing = false;
    /**
     * Becomes true when the base-info request answers, on success or on error. refresh asks for
     * location only after this, so the location prompt waits for the first base-info answer.
     */
    private boolean isHealthInfoRequestBack = false;
    private boolean isWhetherInfoRequestBack = false;
    public boolean isCanScan = false;
    /**
     * Set true by pull-to-refresh and cleared only in onDestroy. syncPhoneStep asks for the step
     * permission only when it is true, so automatic refreshes before the first pull never raise
     * that prompt.
     */
    public boolean isUserAction;
    /**
     * Chooses where activity results and Bluetooth permission results are forwarded; only PEDO
     * forwards anything, and it goes to the upload strip.
     */
    public WDKEnumManger.DeviceType mEnumDeviceType;
    private int unreadNumber = 0;
    /**
     * Set by firstRefresh from the stored login_by_manual value, where 1 gives true; here it is
     * only written to the log in getHealthInfo.
     */
    private boolean isFirstLogin = true;
    private QBadgeView mQBadgeView;
    private BaseInfo baseInfo;
    /**
     * Records whether the permission at index 1 of the PermissionUtils list is granted or was not
     * missing; written by both openPermission callbacks and by the request-code 100 result.
     */
    private boolean hasPermission;

    private HealthDataFragment fragment_health_data;
    private AllMessageListener mAllListener;
    private SmartRefreshLayout health_refresh;
    private MessageListener mListener;
    private RelativeLayout mLayoutSport;
    private int mLayoutSportHeight;
    private RelativeLayout mLayoutNotice;
    private ImageView mImgWhetherBg;
    private TextView tv_edit_card;
    private MarqueeTextViewNew mTvNotice;
    public LinearLayout mLlRefreshData;
    public LinearLayout mLoadingState;
    public TextView mLoadingText;//用与展示加载状态
    public ImageView mLoadingSuccess;

    private LinearLayout.LayoutParams mLpSport;
    private Context mContext;

    private DBManager dbManager;

    /**
     * 弹窗管理
     */
    public AlertDialog healthHomePageMedal;

    /**
     * Read once in initView. unreadMessageTotal and the per-user step flag key use this cached
     * value, so it stays 0 until the view has been built.
     */
    private int userId;

    /*****************************************广告部分********************************************/
    public TextView advert_close;
    public TextView advert_close_bottom;
    private RelativeLayout advert_rl;
    private ViewGroup mAdContainer;
    /**
     * Last computed ad size in dp, together with the next field; each loader that sizes the
     * container overwrites both.
     */
    private int mAdWidth;
    private int mAdHeight;
    private NativeAd mNativeAd;//北子广告
    private UnifiedBannerView mBannerView;
    private MsAdSlot msAdSlot;
    private RecyclerMixAdLoader recyclerMixAdLoader;
    private RecyclerAdData msAdData;
    private OSETNativeAd qdNativeAd;

    private ViewGroup mRladBottom;
    private RelativeLayout advert_rl_bottom;
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;
    /**
     * Parsed from the base-info advace3 field. For a given status, 1 or 2 picks between the two
     * loaders of that network. With any other value, every status except "0" and unknown ones
     * loads nothing.
     */
    private int advertType;

    /**
     * 穿山甲
     */
    private TTNativeExpressAd mBannerAd;
    private AdSlot adSlot;
    private AdSlot adGroMoreSlot;
    private TTFeedAd mTTFeedAd;
    private TTAdNative.NativeExpressAdListener mBannerListener;
    private TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener;
    private TTAdDislike.DislikeInteractionCallback interactionBannerCallback;
    private TTAdNative.FeedAdListener mFeedListener;
    private MediationExpressRenderListener mFeedInteractionListener;
    private TTAdDislike.DislikeInteractionCallback interactionCallback;
    /**
     * Filled by logEcpmInfo when a mediated feed ad is shown, together with slotId, and read back
     * only by the click log.
     */
    private String sdkName;
    private String slotId;

    /*****************************************日志********************************************/

    private static final Logger mlog = Logger.getLogger(HealthFragment.class);

    /**
     * Subscribes the receiver to every action handled below. It uses the activity context stored
     * in onCreate, and onDestroy unregisters on that same context, so the two calls must use one
     * context.
     */
    private void registerBroadcastReceiver() {
        IntentFilter iF = new IntentFilter();
        iF.addAction("actionDeviceToHealth");
        iF.addAction("action_step_mode_switch");
        iF.addAction("action_step_mode_change_phone");
        iF.addAction("action_step_distribute_keep");
        iF.addAction("dascom.lorrero.message.new");
        iF.addAction("action_otg_upload_success");//OTG监听
        iF.addAction("action_otg_upload_fail");
        iF.addAction("action_device_connected");//计步器连接监听
        iF.addAction("action_hide_ble_device_upload");
        iF.addAction("action.lorrero.application.logout");
        iF.addAction("action_notice_shop_customer_message");
        iF.addAction("action_health_consulting_message");
        iF.addAction("action_health_num");
        iF.addAction("action_refresh_health_data");
        iF.addAction("refresh_all_message");
        iF.addAction("watch_ble_bluetooth_connected");
        iF.addAction("watch_ble_bluetooth_disconnect");//手表蓝牙断开
        iF.addAction("com.lorrero.dascom.module_device.activity.AddNewDeviceActivity");
        iF.addAction("action_bind_device_refresh");
        iF.addAction("health_refresh_card_data");
        iF.addAction("sport_details_sync_walking_data");
        iF.addAction("sp_to_sqlite_upload");
        iF.addAction("vip_pay_success");
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts sent by
        // other apps do not reach it; older releases have no such flag and use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mBroadcastReceiver, iF, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mBroadcastReceiver, iF);
        }
    }

    /**
     * Handles one action per branch of an if-else chain and ignores a null context or intent. The
     * sport-mode branches call into mSportFragment only when it is bound.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            LogUtils.d("action:" + action);
            // Refresh without a device scan; like every refresh(false) call, its body runs only
            // while isRefreshing is false.
            if ("action_step_distribute_keep".equals(action)) {
                refresh(false);
            } else if ("action_step_mode_switch".equals(action)) {//计步模式切换
                if (mSportFragment != null) {
                    // Resets the step-mode icon and then lets the sport fragment bind or unbind
                    // its service for the new mode.
                    mSportFragment.updateStepModeIcon(0);
                    mSportFragment.bindOrUnbindService();
                }
            } else if ("action_bind_device_refresh".equals(action)) {
                if (mSportFragment != null) {
                    mSportFragment.updateStepModeIcon(0);
                }
            } else if ("action_step_mode_change_phone".equals(action)) {//计步模式切换成手机
                if (mSportFragment != null) {
                    mSportFragment.updateStepModeIcon(0);
                    mSportFragment.showHwAskDialog();
                }
            } else if ("dascom.lorrero.message.new".equals(action)) {
                // New messages, shop customer messages and consulting messages all reload the
                // unread count in the same way.
                refreshMsg();
            } else if ("action_notice_shop_customer_message".equals(action)) {
                refreshMsg();
            } else if ("action_health_consulting_message".equals(action)) {
                refreshMsg();
            } else if ("action_otg_upload_success".equals(action)) {//OTG上传成功，刷新数据
                getHealthInfo();
            } else if ("action_otg_upload_fail".equals(action)) {//OTG上传失败,刷新数据
                // Missing extras arrive as null and false; only the serial changes what is shown,
                // through the sport dial refresh.
                String cache_device_serial = intent.getStringExtra("cache_device_serial");
                boolean cache_data_has_upload = intent.getBooleanExtra("cache_data_has_upload", false);
                refreshHealthPageData(cache_device_serial, cache_data_has_upload);
            } else if ("action_device_connected".equals(action)) {//计步器连接
                String connectedSerial = intent.getStringExtra("connected_device_serial");
                mlog.info("HealthFragment connectedSerial = " + connectedSerial);
                // A missing or empty serial clears all three connection flags, including the watch
                // flag.
                if (TextUtils.isEmpty(connectedSerial)) {//蓝牙未连接
                    BleVar.isDeviceConnected = false;
                    BleConstant.isWatchConnected = false;
                    BleConstant.isDeviceConnected = false;
                } else {
                    String deviceType = intent.getStringExtra("connected_device_type");
                    String deviceModel = intent.getStringExtra("connected_device_model");
                    // Type and model must both be non-empty. A device of type "SW" still gets the
                    // connected flag below, but the upload strip is not reconfigured or
                    // re-initialised.
                    if (!TextUtils.isEmpty(deviceType) && !TextUtils.isEmpty(deviceModel)) {
                        if (!"SW".equals(deviceType) && mBleUploadFragment != null) {
                            mBleUploadFragment.setDeviceType(deviceType);
                            mBleUploadFragment.setDeviceModel(deviceModel);
                            mBleUploadFragment.initLorreroSDK();
                        }
                    }
                    // Set for any non-empty serial, even when type or model is missing.
                    BleVar.isDeviceConnected = true;
                }
            } else if ("action_hide_ble_device_upload".equals(action)) {
                if (mBleUploadFragment != null) {
                    mBleUploadFragment.hideSelf();
                }
            } else if ("action_refresh_heart_rate_data".equals(action)) {

                String deviceSerial = intent.getStringExtra("deviceSerial");
            } else if ("action.lorrero.application.logout".equals(action)) { //监听注销
                if (mSportFragment != null) {
                    mSportFragment.stopNowCallBack();
                }
            } else if ("action_health_num".equals(action)) { //刷新健康评估，关联我数量
                getHealthEstimateNum();

            } else if ("refresh_all_message".equals(action)) {
                refreshMsg();
            } else if ("watch_ble_bluetooth_connected".equals(action)) {
                //手表蓝牙连接
                BleConstant.isWatchConnected = true;
            } else if ("watch_ble_bluetooth_disconnect".equals(action)) {
                //手表蓝牙断开
                BleConstant.isWatchConnected = false;
            } else if (TextUtils.equals("com.lorrero.dascom.module_device.activity.AddNewDeviceActivity", intent.getAction())) {
                // Only step 4 is handled; a missing extra reads as -1 and does nothing.
                switch (intent.getIntExtra("device_sync_device_step", -1)) {
                    case 4://所有数据同步完成
                        if (isVisible()) {
                            // initView assigns a BlePedoUploadFragment to this field, and this
                            // cast relies on that. The dialog opens only while the page is visible
                            // and the sync result carries popup flag 1.
                            WatchRecipeDownload watchRecipeSync = ((BlePedoUploadFragment) mBleUploadFragment).watchRecipeSync;
                            if (watchRecipeSync != null && watchRecipeSync.getPopUpFlag() == 1) {
                                //显示弹窗内容
                                WatchRecipeDialog.getInstance().watchRecipe(mContext, 0);
                                WatchRecipeDialog.getInstance().tv_update_tip.setText(watchRecipeSync.getPopUpMsg());
                                // Only the tasks of the first list entry are shown; an empty task
                                // list leaves the dialog without an adapter.
                                List<WatchRecipeDownload.ListBean.TaskListBean> taskList = watchRecipeSync.getList().get(0).getTaskList();
                                if (taskList.size() > 0) {//有任务
                                    WatchRecipeTaskBaseAdapter recipeTaskAdapter = new WatchRecipeTaskBaseAdapter(mContext, taskList);
                                    WatchRecipeDialog.getInstance().recipe_task_listview.setAdapter(recipeTaskAdapter);
                                    Utils.setListViewHeight(WatchRecipeDialog.getInstance().recipe_task_listview);
                                }
                            }
                        }
                        break;
                }
            } else if (TextUtils.equals("health_refresh_card_data", intent.getAction())) {//刷新健康卡片
                // Health cards reload only when their fragment is attached, so a broadcast that
                // arrives before the layout exists is dropped.
                if (fragment_health_data != null && fragment_health_data.isAdded()) {
                    fragment_health_data.initData();
                }
            } else if ("sport_details_sync_walking_data".equals(action)) {//同步步数
                // Passing false skips the bind-query shortcut in syncWalkingData and goes straight
                // to the step-source branches.
                syncWalkingData(false);
            } else if ("sp_to_sqlite_upload".equals(action)) {//sp缓存数据入库
                mSportFragment.saveDataToSp();
            }else if ("vip_pay_success".equals(action)) {//VIP支付成功,刷新数据
                // A VIP payment runs the same unscanned refresh as the keep-step action, under the
                // same isRefreshing guard.
                refresh(false);
            }
        }
    };

    /**
     * Called after an OTG upload failure to redraw the sport dial for that serial; nothing happens
     * before mSportFragment is bound.
     */
    public void refreshHealthPageData(String serial, boolean cache_data_has_upload) {
        if (mSportFragment != null)
            mSportFragment.refreshDialData(serial);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("HealthFragment:onCreate");
        // mContext is the host activity, not the application context. The receiver registration,
        // the badge and the dialogs all use it, so it must be set before init and
        // registerBroadcastReceiver run.
        mContext = getLifecycleActivity();
        dbManager = DBManager.getInstance(mContext);
        init();
        registerBroadcastReceiver();
    }

    /**
     * Prepares the unread badge at the top-end corner, with white text on the health hint red. The
     * trailing true arguments tell QBadgeView that offsets, padding and text size are in dp.
     */
    private void init() {
        mQBadgeView = new QBadgeView(mContext);//消息
        mQBadgeView.setBadgeGravity(Gravity.TOP | Gravity.END);
        mQBadgeView.setGravityOffset(-1, -1, true);
        mQBadgeView.setBadgePadding(3, true);
        mQBadgeView.setBadgeTextSize(6, true);
        int healthHintRed = getResources().getColor(R.color.health_hint_red, null);
        mQBadgeView.setBadgeTextColor(Color.WHITE);
        mQBadgeView.setBadgeBackgroundColor(healthHintRed);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView must run first, because initData and firstRefresh use health_refresh and the
        // child fragments it binds.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        firstRefresh();
    }

    private void initData() {
        health_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                if (!DoubleClickUtils.isFastDoubleLongClick()) {
                    // Clearing isRefreshing lets this pull pass the guard in refresh. isUserTouch
                    // makes it run the location step once, isUserAction lets phone-step sync ask
                    // for permission, and the true argument starts a device scan.
                    isRefreshing = false;
                    isUserAction = true;
                    isUserTouch = true;
                    refresh(true);
                } else {
                    // A pull inside the DoubleClickUtils throttle window is ended at once with a
                    // toast, so the spinner does not hang.
                    health_refresh.finishRefresh();
                    ToastUtils.showToastBlackBg("操作频繁，请30秒后再试");
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After 600 ms, opens the agreement dialog if it was never accepted. Otherwise it starts
        // the consent-gated SDKs when the INIT_SDK preference reads false.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Boolean agreement = PreferenceHelper.getSpData("lorrero_sp", "lorrero_agreement", false);
                if (!agreement) {
                    initAgreement();
                } else {
                    //初始化
                    if (!(boolean) SharedPreUtils.getParam(mContext, "INIT_SDK", false)) {
                        BaseApplication.getIns().initSDKWithPrivacy();
                        SharedPreUtils.getParam(mContext, "INIT_SDK", true);
                    }
                }
            }
        }, 600);
    }

    /**
     * 隐私政策协议
     */
    private void initAgreement() {
        // Accepting stores lorrero_agreement, so the check above passes on later launches.
        // Declining finishes every activity through ViewManager.
        AgreementDialog agreementDialog = new AgreementDialog(mContext, new AgreementDialog.DialogListener() {
            @Override
            public void onConfirmClick(Dialog dialog) {
                PreferenceHelper.putSpData("lorrero_sp", "lorrero_agreement", true);
            }

            @Override
            public void onCancelClick(Dialog dialog) {
                ViewManager.getInstance().finishAllActivity();
            }
        });
        agreementDialog.show();
        agreementDialog.setUrlAndTitle(UrlContanier.service_agreement, UrlContanier.privacy_policy, getResources().getString(R.string.base_service_title), getResources().getString(R.string.base_policy_title));
    }

    /**
     * Reads four login flags and loads data directly only when they are not all at the values
     * listed in isReady. Example: system_permit 1, ped_status 1 and ped_flag 2 with appSerialAuth
     * 0 give isReady false, so refresh(false) and getHealthInfo both run. When all four match,
     * nothing is loaded here.
     */
    private void firstRefresh() {
        int ped_status = LoginInfoSp.getInstance(mContext).getPedStatus();
        int ped_flag = LoginInfoSp.getInstance(mContext).getPedFlag();
        int system_permit = LoginInfoSp.getInstance(mContext).getSystemPermit();
        int appSerialAuth = LoginInfoSp.getInstance(mContext).getAppSerialAuth();
        // When login_by_manual is unset it defaults to 2, which leaves isFirstLogin false.
        int manual = PreferenceHelper.get(mContext, "login", "login_by_manual", 2);
        if (manual == 1) {
            isFirstLogin = true;
        } else {
            isFirstLogin = false;
        }
        boolean isReady = (system_permit == 1 && ped_status == 1 && ped_flag == 2 && appSerialAuth == 1);
        Log.e("小时数据  ", isReady+" ");
        if (!isReady) {
            // Clearing isUserTouch keeps this automatic refresh from running the location step.
            isUserTouch = false;
            refresh(false);
            getHealthInfo();
        }
    }

    private void initView(View view) {
        // Carousel image height in dp, from the screen width less 20 dp at a 71:30 ratio. A 360 dp
        // screen gives (340 * 30) / 71 = 143 after integer division. The local shadows the
        // mAdHeight field, which this line leaves unchanged.
        int ScreenWidth = (int) Utils.getScreenWidthDp(mActivity);
        int mAdHeight = ((ScreenWidth - 20) * 30) / 71;
        userId = LoginInfoSp.getInstance(Utils.getContext()).getUserId();

        health_refresh = view.findViewById(R.id.health_refresh);
        mLayoutSport = view.findViewById(R.id.rl_sport);
        // The cast requires rl_sport to sit inside a LinearLayout; its layout height is kept in
        // mLayoutSportHeight.
        mLpSport = (LinearLayout.LayoutParams) mLayoutSport.getLayoutParams();
        mLayoutSportHeight = mLpSport.height;
        mLayoutNotice = view.findViewById(R.id.rl_layout_notice);
        mTvNotice = view.findViewById(R.id.tv_notice);
        view.findViewById(R.id.rl_loudspeaker).setOnClickListener(this);
        mTvNotice.setOnClickListener(this);
        mTvNotice.setHorizontalFadingEdgeEnabled(true); //开启水平渐变
        int transform_dp = 60;
        // Gives the marquee a 60 dp fade on its horizontal edges, converted to pixels for the
        // current density.
        mTvNotice.setFadingEdgeLength((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, transform_dp, getResources().getDisplayMetrics()));
        view.findViewById(R.id.rl_close).setOnClickListener(this);
        mLoadingState = view.findViewById(R.id.ll_load_state);
        mLoadingText = view.findViewById(R.id.tv_load_state);
        mLoadingSuccess = view.findViewById(R.id.iv_load_success);

        tv_edit_card = view.findViewById(R.id.tv_edit_card);
        tv_edit_card.setOnClickListener(this);

        /*****************************************广告部分********************************************/
        advert_rl = view.findViewById(R.id.advert_rl);
        mAdContainer = view.findViewById(R.id.ad_container_rl);
        advert_close = view.findViewById(R.id.advert_close);

        mRladBottom = view.findViewById(R.id.rl_ad_bottom);
        advert_rl_bottom = view.findViewById(R.id.advert_rl_bottom);
        advert_close_bottom = view.findViewById(R.id.advert_close_bottom);

        advert_close.setOnClickListener(this);
        advert_close_bottom.setOnClickListener(this);
        fragmentManager = getChildFragmentManager();
        // Child fragments are looked up in the layout through the child manager. The upload strip
        // is declared as BleUploadFragment but cast to BlePedoUploadFragment, and the receiver's
        // sync-complete branch depends on that.
        mSportFragment = (SportFragment) fragmentManager.findFragmentById(R.id.fragment_sport);
        mBleUploadFragment = (BlePedoUploadFragment) fragmentManager.findFragmentById(R.id.fragment_ble_pedo_device_upload);
        recentFragment = (RecentNewsFragment) fragmentManager.findFragmentById(R.id.recent_news_fragment);

        mNewFragment = (NewAddThreeEnterFragment) fragmentManager.findFragmentById(R.id.fragment_new);
        mAdFragment = (CarouselFragment) fragmentManager.findFragmentById(R.id.fragment_ad);

        fragment_health_data = (HealthDataFragment) fragmentManager.findFragmentById(R.id.fragment_health_data);

        // The carousel gets a corner radius of 20, the height computed above and a 5000 ms
        // auto-advance, and it reports clicks to onCarouselClick.
        mAdFragment.setFragmentManager(getChildFragmentManager());
        mAdFragment.setCornerRadius(20f);
        mAdFragment.setImgHeight(mAdHeight);
        mAdFragment.setIntervalTime(5000);
        mAdFragment.setOnClickListener(this);
        // The upload strip and the carousel start hidden. commitAllowingStateLoss does not throw
        // when the host's state has already been saved.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(mBleUploadFragment);
        fragmentTransaction.hide(mAdFragment);
        fragmentTransaction.commitAllowingStateLoss();
        mBleUploadFragment.setFragmentManager(fragmentManager);
        //初始化表情文件
        EmoJiUtils.getInstance().getExpressionData(mContext);
    }

    /**
     * 获取健康页基础数据
     */
    public void getHealthInfo() {
        if (!isAdded()) {
            return;
        }
        // Builds the common request body and posts it. Success and error both mark the request as
        // answered, but only success replaces baseInfo and runs updateDatas, so a failed call
        // keeps any earlier data.
        Map<String, Object> body = HttpReqParaCommon.getJavaRequest(mContext);
        Api api = new ApiImpl();
        Log.d(TAG, "isFirstLogin：" + isFirstLogin);
        api.baseInfo(new BaseCallBack<BaseInfo>(mContext, false) {
            @Override
            public void onSuccess(BaseInfo obj) {
                baseInfo = obj;
                mlog.info("HealthFragment baseInfo接口返回数据  " + GsonUtil.GsonString(obj));
                Log.e("刷新时间11  ", "currentTime=   " + System.currentTimeMillis());
                isHealthInfoRequestBack = true;
                updateDatas();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isHealthInfoRequestBack = true;
            }
        }, body);
    }

    /**
     * 获取健康评估数据
     */
    public void getHealthEstimateNum() {
        if (!isAdded()) {
            return;
        }
        // Sends the user id and client version. On success the entry tile gets the estimate count
        // and an EventBus message shows or hides the related-me entry. Example: related 3 posts
        // showRelatedMe with "3", and related 0 posts hideRelatedMe. Nothing happens while
        // mNewFragment is null.
        int userid = LoginInfoSp.getInstance(mContext).getUserId();
        Map<String, Object> body = HttpReqParaCommon.getBasePhpRequest(mContext);
        body.put("userid", userid);
        body.put("clientVersion", Config.CLIENTVERSION);
        Api api = new ApiImpl();
        api.getHealthEstimateNum(new BaseCallBack<HealthEstimateNumBean>(mContext) {
            @Override
            public void onSuccess(HealthEstimateNumBean estimateBean) {
                Log.d(TAG, "HealthEstimateNumBean = " + estimateBean);
                if (mNewFragment != null) {
                    mNewFragment.setHealthEstimateNum(estimateBean.getNum());
                    //关联我
                    int related = estimateBean.getRelated();
                    if (related == 0) {
                        EventBus.getDefault().post(new EventBusMsg("hideRelatedMe", "", ""));
                    } else {
                        EventBus.getDefault().post(new EventBusMsg("showRelatedMe", "", String.valueOf(related)));
                    }
                }
            }
        }, body);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start under the class's simple name here and end under the same name in
        // onPause.
        String FragmentName = this.getClass().getSimpleName();
        StatService.onPageStart(getLifecycleActivity(), FragmentName);
        if (isAdded()) {
            // Cached local data is uploaded through UploadCacheDataUtil on each resume, but only
            // while the fragment is attached.
            UploadCacheDataUtil.getInstance(BaseApplication.getContext(), this).uploadLocalCacheData();
        }
        if (mNativeAd != null) {
            mNativeAd.resume();
        }
        mSportFragment.updateStepModeIcon(0);
        //判断是否展示第三方广告
        //接受配置的时间间隔
        String time = PreferenceHelper.get(mContext, Constants.THIRD_ADVERT, Constants.HEALTH_ADVERT_SWITCH_INTERVAL_TIME, String.valueOf(Constants.HOME_ADVERT_REFRESH_INTERVAL));
        // The interval arrives in seconds, saved by updateDatas, with the constant as the default.
        // Example: "30" becomes 30000 ms, so a page that was paused more than 30 s ago reloads its
        // ad.
        long adRefreshTime;
        if (time != null && !TextUtils.isEmpty(time)) {
            adRefreshTime = Long.parseLong(time);
        } else {
            adRefreshTime = Constants.HOME_ADVERT_REFRESH_INTERVAL;
        }
        adRefreshTime = adRefreshTime * 1000;
        // switchAdvertTime starts at 0, so the gap on the first resume is huge and the ad is
        // loaded then.
        if (System.currentTimeMillis() - switchAdvertTime > adRefreshTime) {
            refreshAdvert();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        String FragmentName = this.getClass().getSimpleName();
        StatService.onPageEnd(getLifecycleActivity(), FragmentName);
        // Marks when the page left the screen, for the interval check in onResume.
        switchAdvertTime = System.currentTimeMillis();
    }

    /**
     * Showing the page again reloads the third-party ad at once, without the interval check used
     * in onResume. Hiding it records the time, as onPause does.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        long adRefreshTime;
        if (!hidden) {
            String time = PreferenceHelper.get(mContext, Constants.THIRD_ADVERT, Constants.HEALTH_ADVERT_SWITCH_INTERVAL_TIME, String.valueOf(Constants.HOME_ADVERT_REFRESH_INTERVAL));
            if (time != null && !TextUtils.isEmpty(time)) {
                adRefreshTime = Long.parseLong(time);
            } else {
                adRefreshTime = Constants.HOME_ADVERT_REFRESH_INTERVAL;
            }
            refreshAdvert();
        } else {
            switchAdvertTime = System.currentTimeMillis();
        }
    }

    /**
     * 刷新第三方广告
     */
    private void refreshAdvert() {
        // Reuses the order string saved by updateDatas instead of asking the server again. A close
        // recorded within HOME_ADVERT_RESTART_INTERVAL forces order "0", which hides the slot;
        // once that interval has passed the record is reset to 0.
        String orderAd = PreferenceHelper.get(mContext, Constants.THIRD_ADVERT, Constants.HEALTH_ADVERT_SHOW_STATUS, "");
        //获取上次关闭广告的时间
        long recordTime = PreferenceHelper.get(mContext, Constants.THIRD_ADVERT, Constants.RECORD_ADVERT_TIME, 0L);
        Long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - recordTime;
        // Example: a close at time T followed by a call at T plus half the interval gives "0". A
        // later call loads the saved order and clears the record.
        if (recordTime != 0L && timeInterval < Constants.HOME_ADVERT_RESTART_INTERVAL) {
            //间隔小于设置的间隔，则不展示广告
            orderAd = "0";
        } else {
            //重置记录的时间
            PreferenceHelper.put(mContext, Constants.THIRD_ADVERT, Constants.RECORD_ADVERT_TIME, 0L);
        }
        LogUtils.d("orderAd:" + orderAd);
        loadingThirdAdvert(orderAd);
    }

    /**
     * Runs after each successful base-info answer and pushes user info to the sport fragment. It
     * saves the ad order and interval for later refreshAdvert calls and parses advertType. It then
     * applies the same close-time suppression as refreshAdvert, fills the carousel when the server
     * sent images and loads the third-party ad.
     */
    private void updateDatas() {
        if (baseInfo == null) {
            return;
        }
        if (baseInfo.getUserInfo() != null) {
            mSportFragment.updateDatas(baseInfo.getUserInfo());
            String stepNumber = baseInfo.getUserInfo().getStepNumber();
            int userId = LoginInfoSp.getInstance(mContext).getUserId();
            // The step cache is keyed by user id, so accounts on one device keep separate values.
            SharedPreferencesUtils.setParam(mContext, "UPDATA_STEPNUM" + userId, stepNumber);
        }
        List<BaseInfo.AdList> adLists = baseInfo.getAdList();
        String advertUse = baseInfo.getAdvace3();
        String orderAd = baseInfo.getOrderAd();
        String time = baseInfo.getInterval();
        // The raw order is saved before suppression, so a later refreshAdvert can show ads again
        // once the close interval ends.
        PreferenceHelper.put(mContext, Constants.THIRD_ADVERT, Constants.HEALTH_ADVERT_SHOW_STATUS, orderAd);
        PreferenceHelper.put(mContext, Constants.THIRD_ADVERT, Constants.HEALTH_ADVERT_SWITCH_INTERVAL_TIME, time);

        // An empty or missing advace3 leaves advertType at its previous value.
        if (advertUse != null && !TextUtils.isEmpty(advertUse)) {
            advertType = DataParseUtil.StringToInt(advertUse);
        }
        //获取上次关闭广告的时间
        long recordTime = PreferenceHelper.get(mContext, Constants.THIRD_ADVERT, Constants.RECORD_ADVERT_TIME, 0L);
        Long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - recordTime;
        if (recordTime != 0L && timeInterval < Constants.HOME_ADVERT_RESTART_INTERVAL) {
            //间隔小于设置的间隔，则不展示广告
            orderAd = "0";
        } else {
            //重置记录的时间
            PreferenceHelper.put(mContext, Constants.THIRD_ADVERT, Constants.RECORD_ADVERT_TIME, 0L);
        }

        //有baseinfo广告时先更新轮播图，再加载第三方广告
        if (adLists != null && !adLists.isEmpty()) {
            // Each slide is the ad's address string, in server order; onCarouselClick maps slide
            // positions back to this same list.
            Object[] advertMaterial = new Object[adLists.size()];
            for (int i = 0; i < adLists.size(); i++) {
                advertMaterial[i] = adLists.get(i).getAddress();
            }
            mAdFragment.updateDatas(advertMaterial, R.drawable.selector_indicator);
            loadingThirdAdvert(orderAd);

        } else {
            loadingThirdAdvert(orderAd);
        }

    }

    /**
     * 加载第三方广告
     *
     * @param orderAd
     */
    private void loadingThirdAdvert(String orderAd) {
        // Splits the order into a mutable ArrayList, because the fallback callbacks remove entries
        // and a list from Arrays.asList has a fixed size. Example: "3,5,0" starts with status "3";
        // if that loader fails "5" is tried, and then "0" hides the slot. A null or empty order
        // hides the slot.
        if (!TextUtils.isEmpty(orderAd)) {
            String[] split = orderAd.split(",");
            List<String> list = new ArrayList<>(Arrays.asList(split));
            String status = list.get(0);
            showThirdAdvert(status, list);
        } else {
            advert_rl.setVisibility(View.GONE);
        }
    }

    /**
     * 展示第三方广告
     *
     * @param status
     * @param listAd
     */
    private void showThirdAdvert(String status, List<String> listAd) {
        // Dispatches on the head of the list. Every loader's callbacks keep this same list object,
        // so a failure removes the head and calls back in here. For a status whose advertType
        // matches no loader, nothing loads and the slot keeps its current visibility.
        switch (status) {
            case "0":
                advert_rl.setVisibility(View.GONE);
                break;
            case "1":
                if (advertType == 1) {
                    beiZiAdvert(4, listAd);
                } else if (advertType == 2) {
                    beiZiAdvert(1, listAd);
                }
                break;
            case "2":
                if (advertType == 1) {
                    tencentBannerAdvert(listAd);
                } else if (advertType == 2) {
                    tencentAdvert(listAd);
                }
                break;
            case "3":
                if (advertType == 1) {
                    showCSJiaBannerAdvert(1, listAd, mAdContainer);
                } else if (advertType == 2) {
                    showCSJiaBannerAdvert(2, listAd, mAdContainer);
                }
                break;
            case "4":
                if (advertType == 2) {
                    showKSAdvert(listAd);
                }
                break;
            case "5":
                if (advertType == 2) {
                    showCSJiaGroMoreAdvert(listAd, Constants.TT_HEALTH_BIG_GRO_MORE_APP_ID, mAdContainer, 1);
                }
                break;
            case "6":
                if (advertType == 2) {
                    showMSAdvert(listAd);
                }
                break;
            case "7":
                if (advertType == 2) {
                    showQDAdvert(listAd);
                }
                break;

            default:
                // An unknown status is dropped and the next one tried. Example: ["9","2"] removes
                // "9" and recurses with "2"; ["9"] ends hidden.
                if (listAd == null || listAd.isEmpty()) {
                    advert_rl.setVisibility(View.GONE);
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        status = listAd.get(0);
                        showThirdAdvert(status, listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    //第三方广告轮换界面的时间
    private long switchAdvertTime = 0L;
    /**
     * When this is true and base info has answered, the next refresh asks for location and looks
     * up the city once, then clears it.
     */
    private boolean isUserTouch = false;

    /**
     * 北子广告
     *
     * @param listAd
     */
    public void beiZiAdvert(int type, List<String> listAd) {
        // type 1 and type 4 choose their own space id, and any other type keeps the type 1 id. The
        // NativeAd is built with 5000 and the type as its last arguments, and it is loaded at the
        // size computed below.
        String spaceId = Constants.SPACE_ID_NATIVE_TYPE_1;
        if (type == 1) {
            spaceId = Constants.SPACE_ID_NATIVE_TYPE_1;
        } else if (type == 4) {
            spaceId = Constants.SPACE_ID_NATIVE_TYPE_4;
        }

        mNativeAd = new NativeAd(mActivity, spaceId, new NativeAdListener() {
            @Override
            public void onAdFailed(int code) {
                Log.i("BeiZisDemo", " Native ad onAdFailed " + code);
                // Clears and hides the slot, then moves to the next status in the shared order
                // list; an exhausted list leaves the slot hidden.
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                advert_rl.setVisibility(View.GONE);
                if (listAd == null || listAd.isEmpty()) {
                    advert_rl.setVisibility(View.GONE);
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        String status = listAd.get(0);
                        showThirdAdvert(status, listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAdLoaded(View view) {
                // Replaces any earlier ad view, so the container holds one ad at a time.
                advert_rl.setVisibility(View.VISIBLE);
                if (mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                }
                mAdContainer.addView(view);
            }

            @Override
            public void onAdShown() {
                Log.i("BeiZisDemo", " Native ad onAdShown");
            }

            @Override
            public void onAdClosed() {
                Log.i("BeiZisDemo", " Native ad onAdClosed");
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdClosed(View view) {
                Log.i("BeiZisDemo", " Native ad onAdClosed with view");
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                }
                if (mAdContainer != null) {
                    advert_rl.setVisibility(View.GONE);
                }
                // The recorded close time makes refreshAdvert and updateDatas suppress ads for
                // HOME_ADVERT_RESTART_INTERVAL.
                PreferenceHelper.put(mContext, Constants.THIRD_ADVERT, Constants.RECORD_ADVERT_TIME, System.currentTimeMillis());
            }

            @Override
            public void onAdClick() {
                Log.i("BeiZisDemo", " Native ad onAdClick");
            }
        }, 5000, type);

        // Width is the screen width in dp less 20, and height is width / 1.78, so a 360 dp screen
        // gives 340 by 191. The container height is set in pixels before the load starts.
        mAdWidth = (int) Utils.getScreenWidthDp(mContext) - 20;
        mAdHeight = (int) (mAdWidth / 1.78);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
        marginLayoutParams.height = Utils.dp2Px(mAdHeight);
        mAdContainer.setLayoutParams(marginLayoutParams);

        mNativeAd.loadAd(mAdWidth, mAdHeight);
    }

    /**
     * 腾讯 信息流广告
     *
     * @param listAd
     */
    private void tencentAdvert(List<String> listAd) {
        // Full width with wrap-content height lets the auto-height express ad set its own height;
        // loadAD(1) below requests a single ad.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
        marginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAdContainer.setLayoutParams(marginLayoutParams);

        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        nativeExpressAD = new NativeExpressAD(mActivity, adSize, Constants.TENCENT_HEALTH_NATIVE_APP_ID, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                advert_rl.setVisibility(View.VISIBLE);
                // An earlier express view is destroyed before the first one in the new list
                // replaces it, and render is called before it is added to the container.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                nativeExpressADView = list.get(0);
                nativeExpressADView.render();
                if (mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                }
                mAdContainer.addView(nativeExpressADView);
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                advert_rl.setVisibility(View.GONE);
                if (listAd == null || listAd.isEmpty()) {
                    advert_rl.setVisibility(View.GONE);
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        String status = listAd.get(0);
                        showThirdAdvert(status, listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                // Closing through the ad's own control records the time, just like the close
                // button in onClick.
                PreferenceHelper.put(mContext, Constants.THIRD_ADVERT, Constants.RECORD_ADVERT_TIME, System.currentTimeMillis());
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if (listAd == null || listAd.isEmpty()) {
                    advert_rl.setVisibility(View.GONE);
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        String status = listAd.get(0);
                        showThirdAdvert(status, listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                }
            }
        });
        nativeExpressAD.loadAD(1);
    }

    private void tencentBannerAdvert(List<String> listAd) {
        // Shows the slot before the banner loads and destroys any earlier banner. The new banner
        // then goes into an emptied container at the size set below.
        advert_rl.setVisibility(View.VISIBLE);
        if (mBannerView != null) {
            mBannerView.destroy();
        }
        mBannerView = new UnifiedBannerView(mActivity, Constants.TENCENT_HEALTH_BANNER_APP_ID, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {

            }

            @Override
            public void onNoAD(AdError adError) {
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if (listAd == null || listAd.isEmpty()) {
                    advert_rl.setVisibility(View.GONE);
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        String status = listAd.get(0);
                        showThirdAdvert(status, listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if (mAdContainer != null) {
                    advert_rl.setVisibility(View.GONE);
                }
                PreferenceHelper.put(mContext, Constants.THIRD_ADVERT, Constants.RECORD_ADVERT_TIME, System.currentTimeMillis());
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }
        });
        mAdContainer.removeAllViews();//防止加多次
        // Height is a fifth of the width in dp: 360 dp gives 72 dp, converted to pixels for the
        // container.
        mAdWidth = (int) Utils.getScreenWidthDp(mContext);
        mAdHeight = mAdWidth / 5;

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
        marginLayoutParams.height = Utils.dp2Px(mAdHeight);
        mAdContainer.setLayoutParams(marginLayoutParams);

        mAdContainer.addView(mBannerView, getUnifiedBannerLayoutParams());

        //设置刷新频率
        mBannerView.setRefresh(30);
        mBannerView.loadAD();
    }

    /**
     * 设置宽高和屏幕等宽,高为等宽的1/5
     *
     * @return
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        // Uses the display size in pixels; a 1080 px wide screen gives 1080 by Math.round(216.0) =
        // 216 px.
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 5f));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_refresh_data) {//刷新数据
            getHealthInfo();
        } else if (id == R.id.rl_loudspeaker || id == R.id.tv_notice) { //喇叭公告
            // The detail screen receives the marquee's current text, not a notice id.
            Intent intent = new Intent(mContext, NoticeDetailsActivity.class);
            intent.putExtra("noticeContent", mTvNotice.getText().toString());
            startActivity(intent);
        } else if (id == R.id.advert_close) {
            if (mAdContainer != null) {
                mAdContainer.removeAllViews();
                advert_rl.setVisibility(View.GONE);
            }
            // Closing the top ad records the time, which suppresses reloads for the restart
            // interval.
            PreferenceHelper.put(mContext, Constants.THIRD_ADVERT, Constants.RECORD_ADVERT_TIME, System.currentTimeMillis());
        } else if (id == R.id.advert_close_bottom) {
            // The bottom slot is emptied and hidden without recording a close time.
            if (mRladBottom != null) {
                mRladBottom.removeAllViews();
                advert_rl_bottom.setVisibility(View.GONE);
            }
        } else if (id == R.id.tv_edit_card) {//编辑健康卡片
            // Opens the health card editor through ARouter by its path string, so the path must
            // match the target's route.
            ARouter.getInstance().
                    build("/module_health/version1/ui/HealthCardActivity").navigation();
        }
    }

    /**
     * From the missing permissions, requests only the one at index 1 of
     * PermissionUtils.requestPermissions, when it is among them. Example: missing [A, that
     * permission] asks for that one alone, while missing [A] sets hasPermission without asking. An
     * empty list also sets hasPermission.
     */
    @Override
    public void openPermission(List<String> openPermission) {
        List<String> permissions = new ArrayList<>();
        if (!openPermission.isEmpty()) {
            boolean arrNo = true;
            for (String string : openPermission) {
                if (PermissionUtils.requestPermissions[1].equals(string)) {
                    arrNo = false;
                    permissions.add(string);
                }
            }
            if (!arrNo) {
                PermissionUtils.requestFragmentSomePermissions(this, permissions);
            } else {
                hasPermission = true;
            }
        } else {
            hasPermission = true;
        }
    }

    /**
     * Same filter as openPermission, checked against index 1 of
     * PermissionUtils.request13Permissions.
     */
    @Override
    public void openPermissionAndroid13(List<String> openPermission) {
        List<String> permissions = new ArrayList<>();
        if (!openPermission.isEmpty()) {
            boolean arrNo = true;
            for (String string : openPermission) {
                if (PermissionUtils.request13Permissions[1].equals(string)) {
                    arrNo = false;
                    permissions.add(string);
                }
            }
            if (!arrNo) {
                PermissionUtils.requestFragmentSomePermissions(this, permissions);
            } else {
                hasPermission = true;
            }
        } else {
            hasPermission = true;
        }
    }

    /**
     * 活动结果返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for the Bluetooth-enable code and for code 2 go to the upload strip when the
        // device type is PEDO; the other device types take no action.
        if (requestCode == WDKBTConstant.OPEN_BT || requestCode == 2) {
            if (mEnumDeviceType == WDKEnumManger.DeviceType.PEDO) {
                mBleUploadFragment.onActivityResult(requestCode, resultCode, data);
            } else if (mEnumDeviceType == WDKEnumManger.DeviceType.BLOOD) {
            } else if (mEnumDeviceType == WDKEnumManger.DeviceType.GLUCOSE) {
            } else if (mEnumDeviceType == WDKEnumManger.DeviceType.WEIGHT) {
            }

            // Code 2 also runs an unscanned refresh after the forwarding above.
            if (requestCode == 2) {
                refresh(false);
            }
        }
    }

    /**
     * 权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is ignored; Android delivers one when a permission request is
        // interrupted.
        if (grantResults.length == 0) return;
        // Bluetooth permission results are forwarded to the upload strip only for PEDO devices.
        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {// 蓝牙权限
            if (mEnumDeviceType == WDKEnumManger.DeviceType.PEDO) {
                mBleUploadFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            } else if (mEnumDeviceType == WDKEnumManger.DeviceType.BLOOD) {
            } else if (mEnumDeviceType == WDKEnumManger.DeviceType.GLUCOSE) {
            } else if (mEnumDeviceType == WDKEnumManger.DeviceType.WEIGHT) {
            }
        } else if (requestCode == 100) {
            // Code 100 rechecks the permission at index 1. Granted sets hasPermission. If it is
            // denied and no rationale should be shown, PermissionUtils' OK/Cancel message opens
            // with a string from the mine module.
            boolean isSelect = true;
            if (ActivityCompat.checkSelfPermission(mContext, PermissionUtils.requestPermissions[1]) ==
                    PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                hasPermission = false;
                isSelect = ActivityCompat.shouldShowRequestPermissionRationale(getLifecycleActivity(), PermissionUtils.requestPermissions[1]);
                if (!isSelect) {
                    PermissionUtils.getInstance().showMessageOKCancel(getLifecycleActivity(), getResources().getString(com.lorrero.dascom.module_mine.R.string.permission_save_camera));
                }
            }
        }
    }

    /**
     * With needScan, clears the binding-sync flag and starts the upload strip's scan at once, even
     * when offline. Offline it shows a notice and skips the rest. Online, the body runs only while
     * isRefreshing is false and sets it to true. finishRefresh runs on every path, so the
     * pull-to-refresh spinner always stops.
     */
    public void refresh(boolean needScan) {
        Log.e("刷新时间  ", "currentTime=   " + System.currentTimeMillis());
        if (needScan) {
            BleConstant.isBindingSynchrony = false;
            mBleUploadFragment.startScan();
        }

        if (!NetworkUtils.isConnected()) {
            SimpleHUD.showInfoMessage(mContext, R.string.net_not_available);
        } else {
            Log.e("小时数据Health  ", isRefreshing+" ");
            if (!isRefreshing) {
                isRefreshing = true;
                // The location permission and city lookup run once per user pull, and only after
                // base info has answered; the city result is only logged.
                if (isUserTouch && isHealthInfoRequestBack) {
                    isUserTouch = false;
                    XxPermissionsUtil.getInstance().XxPermissionLocation(mContext, PermissionUtils.request13Permissions,
                            aBoolean -> {
                                //更新位置信息
                                GPSLocationUtils.getInstance().getLocationCity(mContext, new ProCityListener() {
                                    @Override
                                    public void cityLocationChanged(String locationProvince) {
                                        Log.e("TAG  ","locationAddress22=   " + locationProvince);
                                    }

                                    @Override
                                    public void cityNameError() {

                                    }
                                });
                            });
                }
                // Reloads unread counts, health cards, walking data, the estimate count and the
                // custom tip, in that order. The network calls answer independently, so their
                // results may arrive in any order.
                refreshMsg();

                if (fragment_health_data != null && fragment_health_data.isAdded()) {
                    fragment_health_data.initData();
                }
                syncWalkingData(needScan);
                getHealthEstimateNum();
                RecipeQuestionUtil.getInstance(mContext).getCustomizeTip();
                //延时检查弹窗队列
                new Handler().postDelayed(() -> {
                    // Runs 500 ms later. The medal dialog is requested only if the dialog queue in
                    // the database is empty, no ad dialog and no active-train dialog is showing,
                    // and the fragment is still attached, so it does not open over those dialogs
                    // at that moment.
                    List<MessageDialogBean> messageDialogBeans = dbManager.queryMessageDialog();//查询弹窗
                    //其他弹窗没有出现时才开始新的弹窗消息
                    if (messageDialogBeans == null || messageDialogBeans.isEmpty()) {
                        if (AdDialogUtils.getAdDialog() == null || AdDialogUtils.getAdDialog() != null && !AdDialogUtils.getAdDialog().isShowing()) {
                            if (RecipeQuestionUtil.getInstance(mContext).activeTrainDialog == null || !RecipeQuestionUtil.getInstance(mContext).activeTrainDialog.isShowing()) {
                                if (isAdded()) {
                                    appMedalShow();
                                }
                            }
                        }
                    }
                }, 500);
            }
        }

        // Ends the spinner on every path, including offline and guarded calls.
        health_refresh.finishRefresh();
    }

    /**
     * With needScan and the flag pairs ped_flag 2 with appSerialAuth 0, or ped_flag 0 with
     * appSerialAuth 2, only the bind query runs. Otherwise Utils.stepType() decides: 3 and 102
     * refetch base info, and 200 goes to phone step sync. The ROM-specific types read the system
     * step data and then call saveDataToSp. Example: type 102 on any ROM calls getHealthInfo.
     */
    public void syncWalkingData(boolean needScan) {
        int ped_flag = LoginInfoSp.getInstance(Utils.getContext()).getPedFlag();
        int appSerialAuth = LoginInfoSp.getInstance(Utils.getContext()).getAppSerialAuth();

        if (needScan && ((ped_flag == 2 && appSerialAuth == 0) || (ped_flag == 0 && appSerialAuth == 2))) {

            mSportFragment.doBindQuery();
            return;
        }
        if (RomUtils.isXiaomi()) {
            // In the first ROM branch, type 202 is handled only when the support_steps_provider
            // system flag reads true; otherwise 202 does nothing there.
            boolean support_steps_provider = StatusBarCompat.getBoolean("support_steps_provider", false);
            LogUtils.pInfo(HealthFragment.class, "xiaomi: " + support_steps_provider);
            if (support_steps_provider) {
                if (Utils.stepType() == 202) {
                    mSportFragment.getXiaoMiData(() -> {
                        //入库
                        mSportFragment.saveDataToSp();
                    });
                } else if (Utils.stepType() == 3 || Utils.stepType() == 102) {
                    getHealthInfo();
                } else if (Utils.stepType() == 200) {//phone
                    syncPhoneStep();
                }
            } else {
                if (Utils.stepType() == 3 || Utils.stepType() == 102) {
                    getHealthInfo();
                } else if (Utils.stepType() == 200) {//phone
                    syncPhoneStep();
                }
            }
        } else if (RomUtils.isHuawei()) {
            //201
            if (Utils.stepType() == 201) {
                // In the second ROM branch, type 201 reads system data with argument 2 and then
                // writes the cache into the database.
                mSportFragment.getHwHealthData(2, ()->{
                    //sp 缓存到db
                    mSportFragment.saveDataToSp();
                });
            } else if (Utils.stepType() == 3 || Utils.stepType() == 102) {
                getHealthInfo();
            } else if (Utils.stepType() == 200) {//phone
                syncPhoneStep();
            }
        } else {
            if (Utils.stepType() == 200) {
                syncPhoneStep();
            } else if (Utils.stepType() == 3 || Utils.stepType() == 102) {
                getHealthInfo();
            }
        }
    }

    //手机计步
    private void syncPhoneStep() {
        // Acts only for step type 200, and only after a user pull has set isUserAction; exceptions
        // are printed and otherwise swallowed.
        try {
            if (Utils.stepType() == 200 && isUserAction) {
                requestStepCountPermissions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result is held in an AtomicBoolean so the callback can set it. On API 29 and above the
     * activity-recognition permission is asked for first, and the callback may run later, so the
     * returned value can still be false. On success it broadcasts register_step_sensor, and on the
     * first ROM type it stores a per-user sign-in flag.
     */
    private AtomicBoolean requestStepCountPermissions() {
        AtomicBoolean isPermissions = new AtomicBoolean(false);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                XxPermissionsUtil.getInstance().XxPermissionsActivityRecognition(getContext(), new XxPermissionsUtil.PermissionCallback() {
                    @Override
                    public void onSuccess(boolean allGranted) {
                        if (allGranted) {
                            mContext.sendBroadcast(new Intent("register_step_sensor"));
                            isPermissions.set(true);
                            if (RomUtils.isXiaomi()) {
                                PreferenceHelper.put(mContext, "step_info", "xiaomi_health_sign_in" + userId, true);
                            }
                        } else {
                            // A denied permission shows a tip telling the user to enable the
                            // fitness permission in system settings; no sensor broadcast is sent.
                            TipDialog.show("请在系统设置的应用权限中\n打开本应用的‘健身运动’权限方可正常计步");
                        }
                    }
                });
            } else {
                mContext.sendBroadcast(new Intent("register_step_sensor"));
                isPermissions.set(true);
                if (RomUtils.isXiaomi()) {
                    PreferenceHelper.put(mContext, "step_info", "xiaomi_health_sign_in" + userId, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isPermissions;
    }

    /**
     * Clears the binding-sync flag and then starts a scan after the 2-second delay in startScan.
     */
    public void syncData() {
        BleConstant.isBindingSynchrony = false;
        startScan();
    }

    /**
     * 刷新未读消息
     */
    private void refreshMsg() {
        unreadMessageTotal();
    }

    /**
     * 获取最近消息未读总数
     */
    public void unreadMessageTotal() {
        // Asks the server for message counts using the cached userId, and passes the health
        // message count to the entry tile when that tile is attached.
        Api api = new ApiImpl();
        api.shopHealthOther(new BaseCallBack<shopHealthOtherResponse>(mContext, false) {
            @Override
            public void onSuccess(shopHealthOtherResponse response) {
                if (null != mNewFragment && mNewFragment.isAdded()) {
                    mNewFragment.unreadMessage(response.getHealthyMsgNum());
                }
            }
        }, String.valueOf(userId));
    }

    public void setMessageListener(MessageListener listener) {
        mListener = listener;
    }

    public void setAllMessageListener(AllMessageListener listener) {
        mAllListener = listener;
    }

    public interface MessageListener {
        void sendMsg(int what);
    }

    public interface AllMessageListener {
        void getShopMsg(int healthyMsgNum, int orderMsgNum);
    }

    /**
     * Bound to the looper of the thread that creates the fragment. onActivityCreated uses it for
     * the delayed agreement check. Returning false lets Handler.handleMessage run afterwards,
     * which does nothing by default.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == FIRST_REFRESH) {
                refresh(false);
            }
            return false;
        }
    });

    @Override
    public void onDestroyView() {
        // Removes the sport, carousel and entry-tile fragments with commitAllowingStateLoss, which
        // does not throw once state has been saved.
        super.onDestroyView();
        if (mSportFragment != null) {
            (getChildFragmentManager().beginTransaction()).remove(mSportFragment).commitAllowingStateLoss();
        }
        if (mAdFragment != null) {
            (getChildFragmentManager().beginTransaction()).remove(mAdFragment).commitAllowingStateLoss();
        }
        if (mNewFragment != null) {
            (getChildFragmentManager().beginTransaction()).remove(mNewFragment).commitAllowingStateLoss();
        }

        //关闭正在显示的勋章弹窗
        if (MedalDialogUtils.getInstance().dialog != null && MedalDialogUtils.getInstance().dialog.isShowing()) {
            // The medal dialog is dismissed, and the singleton's reference to it is cleared so it
            // no longer points at this page's window.
            MedalDialogUtils.getInstance().dialog.dismiss();
            MedalDialogUtils.getInstance().dialog = null;
        }
    }

    @Override
    public void onDestroy() {
        // Resets the refresh, animation and user flags so a recreated page starts clean.
        if (isRefreshing) {
            isRefreshing = false;
        }
        isAnimRunning = false;
        isUserTouch = false;
        isUserAction = false;
        if (null != mContext) {
            // Unregisters from the same activity context used in onCreate; registering and
            // unregistering on different contexts would throw.
            mContext.unregisterReceiver(mBroadcastReceiver);

        }
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        /*************************穿山甲************************/
        if (mTTFeedAd != null) {
            mTTFeedAd.destroy();
        }
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        if (recyclerMixAdLoader != null) {
            // The feed data is destroyed only when a loader was created for it.
            if (msAdData != null) {
                msAdData.destroy();
            }
        }
        if (qdNativeAd != null) {
            qdNativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Forwards SDK initialisation to the upload strip when it is bound.
     */
    public void initLorreroSDK() {
        if (mBleUploadFragment != null) {
            mBleUploadFragment.initLorreroSDK();
        }
    }

    /**
     * 延时2秒开始扫描设备
     */
    public void startScan() {
        // The bound-device answer may come before this page's views (and its upload strip) exist,
        // so the strip is looked at when the delay is over.
        new Handler().postDelayed(() -> {
            if (mBleUploadFragment != null) {
                mBleUploadFragment.startScan();
            }
        }, 2000);
    }

    private boolean mIsToday;

    /**
     * Returns true when the stored whether_day differs from today and the fragment is attached.
     * With nothing stored the default is yesterday's date, so the answer is true. mIsToday is
     * updated even when the fragment is detached.
     */
    private boolean isRequestWhether() {
        String requestDay = PreferenceHelper.get(mContext, "health_home", "whether_day", getTime(-1));
        mIsToday = requestDay.equals(getTime(0));
        if (!isAdded()) {
            return false;
        }
        return !mIsToday;
    }

    //返回相对今天偏移若干天的日期
    private String getTime(int day) {
        // Formats today shifted by the given number of days as yyyy-MM-dd in the default locale: 0
        // gives today and -1 gives yesterday. Calendar.add rolls months and years over.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Dates in the current year drop the year (pattern M月d日), and other years keep it (yyyy年M月d日).
     * The test is whether the yyyyMMdd string starts with the current year.
     */
    private String formatDate(long millis) {
        String currentYear = DateUtil.getDateStr("yyyyMMdd", millis);
        String currentYear1 = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
        if (currentYear.startsWith(currentYear1)) {
            return DateUtil.getDateStr("M月d日", millis);
        } else {
            return DateUtil.getDateStr("yyyy年M月d日", millis);
        }
    }

    /**
     * Reads the clicked ad from the list kept in baseInfo; an empty or missing list ignores the
     * click.
     */
    @Override
    public void onCarouselClick(int position) {
        List<BaseInfo.AdList> adLists = baseInfo.getAdList();
        if (adLists == null || adLists.isEmpty()) {
            return;
        }
        // Slide positions are treated as one-based: position 1 opens adLists.get(0).
        BaseInfo.AdList adList = adLists.get(position - 1);
        String jumpType = adList.getJumpType();
        String goodsId = adList.getGoodsId();
        String url = adList.getAccessUrl();
        String operateId = adList.getOperateId();
        AdJumpParam jump = new AdJumpParam();
        jump.setGoodsId(goodsId);
        jump.setUrl(url);
        // Page id "3" and sign type "2" go with every carousel jump from this page, along with the
        // goods id, URL and operate id.
        jump.pageId = "3";
        jump.signType = "2";
        jump.operateid = operateId;
        Utils.advJump("", jumpType, jump, new Utils.AdvToLink() {
            @Override
            public void method() {
                // When Utils.advJump calls back through AdvToLink, the click is counted under
                // health_ad. The goods detail page then opens with the ad's link, image address
                // and share data.
                String adLink = adList.getUrl();
                String adGoodsUrl = adList.getAddress();
                String adShareIcon = adList.getShareImg();
                String adShareInfo = adList.getShareInfo();
                String adShareLink = adList.getShareUrl();
                String adNeedShare = adList.isShare();
                StatService.onEvent(getLifecycleActivity(), "health_ad", "健康页广告位", 1);
                Utils.goGoodsDetail(goodsId, adLink,
                        adGoodsUrl, adShareLink, adShareIcon, adShareInfo, adNeedShare,
                        "HealthFragment",
                        "/module_health/AdvertisePagerActivity");
            }
        });
    }

    public void hideOthers(WDKEnumManger.DeviceType type) {
    }

    /**
     * 勋章弹窗
     */
    public void appMedalShow() {
        // Requests the user's latest medal. Constants.showDialogSequence is cleared when the
        // answer arrives, set true only when a medal name exists, and cleared again when the user
        // taps the button.
        Api api = new ApiImpl();
        HashMap<String, Object> body = new HashMap<>();
        body.put("userid", LoginInfoSp.getInstance(Utils.getContext()).getUserId());
        api.userMedalLastInfo(new BaseCallBack<HomeMedalInfo>(Utils.getContext()) {
            @Override
            public void onSuccess(HomeMedalInfo medalInfo) {
                Log.e("本手机dpi   ", String.valueOf(medalInfo));
                Constants.showDialogSequence = false;
                if (medalInfo == null) {
                    return;
                }
                if (medalInfo.getMname() == null) {
                    return;
                }
                Constants.showDialogSequence = true;
                //宿主界面被销毁  不能弹出窗口
                if (!isAdded() || ((HealthActivity) getLifecycleActivity()).isFinishing() || ((HealthActivity) getLifecycleActivity()).isDestroyed()) {
                    // Skips the dialog if the fragment is detached or the host is finishing or
                    // destroyed; the cast assumes the host is HealthActivity.
                    return;
                }
                // MedalDialogUtils builds the dialog and exposes its views, which are filled
                // below; the returned dialog is kept in healthHomePageMedal.
                healthHomePageMedal = MedalDialogUtils.getInstance().medalDialog(mContext, "HealthHomePageMedal");
                MedalDialogUtils.getInstance().medal_name.setText(medalInfo.getMname());
                MedalDialogUtils.getInstance().medal_describe.setText(medalInfo.getDesc());

                // activename 为空 不显示
                if (!TextUtils.isEmpty(medalInfo.getActivename())) {
                    MedalDialogUtils.getInstance().contest_name.setVisibility(View.VISIBLE);
                    MedalDialogUtils.getInstance().contest_name.setText(medalInfo.getActivename());
                } else {
                    MedalDialogUtils.getInstance().contest_name.setVisibility(View.GONE);
                }
                // Glide is given the application context, so the image load follows the app's
                // lifecycle rather than this fragment's.
                Glide.with(BaseApplication.getContext()).load(medalInfo.getMpicurl()).apply(GlideUtils.option_device_recommen_image).into(MedalDialogUtils.getInstance().medal_image);
                MedalDialogUtils.getInstance().btn_medal_know.setOnClickListener((view) -> {
                    MedalDialogUtils.getInstance().dialog.dismiss();
                    healthHomePageMedal = null;
                    Constants.showDialogSequence = false;
                });
            }
        }, body);
    }

    /**
     * 穿山甲广告位
     *
     * @param type
     * @param listAd
     * @param frameLayout
     */
    private void showCSJiaBannerAdvert(int type, List<String> listAd, ViewGroup frameLayout) {
        // type 1 and type 2 pick the small or the big code id. The container height is a quarter
        // or half of the content width plus 6 dp, in pixels. Example at 3x density on a 1080 px
        // screen: 1080 - 60 = 1020, so type 1 gives 255 + 18 = 273 px and type 2 gives 510 + 18 =
        // 528 px.
        String codeId = null;
        int expressHeight = 0;
        int screenWidth = Utils.getScreenWidthInPx(mActivity) - Utils.dp2Px(20.0F);
        int screenWidthDp = (int) (Utils.getScreenWidthDp(mActivity) - 20.0F);
        if (type == 1) {
            codeId = Constants.TT_HEALTH_SMALL_APP_ID;
            expressHeight = screenWidth / 4 + Utils.dp2Px(6.0F);
            int expressWidthDp = screenWidthDp / 4;
        } else if (type == 2) {
            codeId = Constants.TT_HEALTH_BIG_APP_ID;
            expressHeight = screenWidth / 2 + Utils.dp2Px(6.0F);
            int expressWidthDp = screenWidthDp / 2;
        }
        if (adSlot != null) {
            adSlot = null;
        }
        // One ad is requested at the content width in dp, 340 on a 360 dp screen, with height 0.
        adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(screenWidthDp, 0) //期望模板广告view的size,单位dp
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        // Listeners are rebuilt for this call with isBanner 0, so they act on the top slot and
        // fall back through this call's order list.
        initListeners(listAd, frameLayout, 0);
        mTTAdNative.loadBannerExpressAd(adSlot, mBannerListener);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
        marginLayoutParams.height = expressHeight;
        frameLayout.setLayoutParams(marginLayoutParams);
    }

    /**
     * Builds the load, render and dislike listeners for express banners. isBanner 0 targets the
     * top slot's views and 1 the bottom slot's; the container parameter shadows the field of the
     * same name. Load attaches the other two listeners to the first ad and renders it, and render
     * success puts its view into the container.
     */
    private void initListeners(List<String> listAd, ViewGroup mAdContainer, int isBanner) {
        mBannerListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error empties the container and then tries the next status, the same way
                // as the other loaders.
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    if (isBanner == 0) {
                        advert_rl.setVisibility(View.GONE);
                    } else if (isBanner == 1) {
                        advert_close_bottom.setVisibility(View.GONE);
                    }
                }
                if (listAd == null || listAd.isEmpty()) {
                    if (isBanner == 0) {
                        advert_rl.setVisibility(View.GONE);
                    } else if (isBanner == 1) {
                        advert_close_bottom.setVisibility(View.GONE);
                    }
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        String status = listAd.get(0);
                        showThirdAdvert(status, listAd);
                    } else {
                        if (isBanner == 0) {
                            advert_rl.setVisibility(View.GONE);
                        } else if (isBanner == 1) {
                            advert_close_bottom.setVisibility(View.GONE);
                        }
                    }
                }
                Log.d("Const.TAG", "banner load fail: errCode: " + code + ", errMsg: " + message);
            }


            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list returns without touching the slot's visibility.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // The previous banner ad is destroyed before the new one takes its place.
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                }
                if (ads.isEmpty()) {
                    Log.d("Const.TAG", "banner load success, but list is null");
                    return;
                }
                if (isBanner == 0) {
                    advert_rl.setVisibility(View.VISIBLE);
                } else if (isBanner == 1) {
                    advert_close_bottom.setVisibility(View.VISIBLE);
                }
                Log.d("Const.TAG", "banner load success");
                mBannerAd = ads.get(0);
                // The express banner rotates every 20000 ms.
                mBannerAd.setSlideIntervalTime(20000);//设置轮播时间间隔
                if (mBannerAd != null) {
                    mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
                    mBannerAd.setDislikeCallback(mActivity, interactionBannerCallback);
                    //调用render方法开始渲染广告
                    mBannerAd.render();
                }
            }

        };
        mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                Log.d("Const.TAG", "banner clicked");
            }

            @Override
            public void onAdShow(View view, int i) {
                Log.d("Const.TAG", "banner showed  " + i);
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                // A render failure empties the container and falls back to the next status, like a
                // load error.
                Log.d("Const.TAG", "banner onRenderFail");
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    if (isBanner == 0) {
                        advert_rl.setVisibility(View.GONE);
                    } else if (isBanner == 1) {
                        advert_close_bottom.setVisibility(View.GONE);
                    }
                }
                if (listAd == null || listAd.isEmpty()) {
                    if (isBanner == 0) {
                        advert_rl.setVisibility(View.GONE);
                    } else if (isBanner == 1) {
                        advert_close_bottom.setVisibility(View.GONE);
                    }
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        String status = listAd.get(0);
                        showThirdAdvert(status, listAd);
                    } else {
                        if (isBanner == 0) {
                            advert_rl.setVisibility(View.GONE);
                        } else if (isBanner == 1) {
                            advert_close_bottom.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Log.d("Const.TAG", "banner onRenderSuccess");
                if (isBanner == 0) {
                    advert_rl.setVisibility(View.VISIBLE);
                } else if (isBanner == 1) {
                    advert_rl_bottom.setVisibility(View.VISIBLE);
                }
                // mBannerAd is the ad set in the load callback; its view replaces anything in the
                // container.
                View expressView = mBannerAd.getExpressAdView();
                if (expressView != null) {
                    if (mAdContainer != null) {
                        mAdContainer.removeAllViews();
                        mAdContainer.addView(expressView);
                    }
                }
            }
        };

        interactionBannerCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                // Choosing a dislike reason empties the slot and records the close time, so
                // reloads wait for the restart interval.
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    if (isBanner == 0) {
                        advert_rl.setVisibility(View.GONE);
                    } else if (isBanner == 1) {
                        advert_rl_bottom.setVisibility(View.GONE);
                    }
                }
                PreferenceHelper.put(mContext, Constants.THIRD_ADVERT, Constants.RECORD_ADVERT_TIME, System.currentTimeMillis());

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        };

    }

    /**
     * Attaches a custom DislikeDialog only when the ad offers filter words. Picking a reason
     * empties and hides the top slot and records the close time.
     */
    private void bindDislike(TTNativeExpressAd ad) {
        DislikeInfo dislikeInfo = ad.getDislikeInfo();
        if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
            return;
        }

        DislikeDialog dislikeDialog = new DislikeDialog(mActivity, dislikeInfo);
        dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
            @Override
            public void onItemClick(FilterWord filterword) {
                //用户选择不喜欢原因后，移除广告展示
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                PreferenceHelper.put(mContext, Constants.THIRD_ADVERT, Constants.RECORD_ADVERT_TIME, System.currentTimeMillis());
            }
        });
        ad.setDislikeDialog(dislikeDialog);
    }

    /**
     * 穿山甲聚合广告位
     *
     * @param listAd
     * @param code_id
     * @param frameLayout
     * @param type
     */

    private void showCSJiaGroMoreAdvert(List<String> listAd, String code_id, ViewGroup frameLayout, int type) {
        // type 1 loads a mediated feed ad through initGroMoreListeners. type 2 loads an express
        // banner through initListeners with isBanner 1, so it toggles the bottom slot's views.
        // Either way the container height becomes wrap-content. Status "5" calls this with type 1.
        if (adGroMoreSlot != null) {
            adGroMoreSlot = null;
        }
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        if (type == 1) {
            int screenWidth = Utils.getScreenWidthInPx(mActivity) - Utils.dp2Px(20.0F);
            int screenWidthDp = (int) (Utils.getScreenWidthDp(mActivity) - 20.0F);
            int expressWidth = screenWidth / 2;
            int expressHeight = Utils.dp2Px(70.0F);
            int expressWidthDp = screenWidthDp / 2;
            adGroMoreSlot = new AdSlot.Builder()
                    .setCodeId(code_id) //广告位id
                    .setAdCount(1) //请求广告数量
                    .setExpressViewAcceptedSize(screenWidthDp, 0) //期望模板广告view的size,单位dp
                    .build();
            initGroMoreListeners(listAd, frameLayout);
            mTTAdNative.loadFeedAd(adGroMoreSlot, mFeedListener);
        } else if (type == 2) {
            // The width in dp is what remains after removing 20 dp, and the height is a sixth of
            // it, so 340 dp wide gives 56 dp high.
            int screenWidth = CommonUtils.getScreenWidth() - CommonUtils.dip2px(20.0F);
            int screenWidthDp = CommonUtils.px2dip(mActivity, screenWidth);
            int expressHeight = screenWidthDp / 6;
            LogUtils.d("模板广告尺寸ExpressWidth:" + screenWidthDp + ", ExpressHeight:" + expressHeight);
            adGroMoreSlot = new AdSlot.Builder()
                    .setCodeId(code_id) //广告位id
                    .setAdCount(1) //请求广告数量
                    .setExpressViewAcceptedSize(screenWidthDp, expressHeight) //期望模板广告view的size,单位dp
                    .build();
            initListeners(listAd, frameLayout, 1);
            mTTAdNative.loadBannerExpressAd(adGroMoreSlot, mBannerListener);

        }

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
        marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        frameLayout.setLayoutParams(marginLayoutParams);
    }

    /**
     * 首页穿山甲聚合广告监听
     *
     * @param listAd
     * @param mAdContainer
     */
    private void initGroMoreListeners(List<String> listAd, ViewGroup mAdContainer) {
        // Builds the feed-ad listeners. Load or render failure drops the head of the order list
        // and retries, and the dislike callback records the close time.
        mFeedListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if (listAd == null || listAd.isEmpty()) {
                    advert_rl.setVisibility(View.GONE);
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        String status = listAd.get(0);
                        showThirdAdvert(status, listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                }
                Log.d("Const.TAG", "首页 banner load fail: errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }
                // The previous feed ad is destroyed before the first one in the new list replaces
                // it.
                if (mTTFeedAd != null) {
                    mTTFeedAd.destroy();
                }
                if (list.isEmpty()) {
                    Log.d("Const.TAG", "GroMore banner load success, but list is null");
                    return;
                }
                Log.d("Const.TAG", "GroMore banner load success");
                mTTFeedAd = list.get(0);
                if (mTTFeedAd != null) {
                    mTTFeedAd.getMediationManager();
                    mTTFeedAd.setExpressRenderListener(mFeedInteractionListener);

                    mTTFeedAd.setDislikeCallback(mActivity, interactionCallback);
                    //调用render方法开始渲染广告
                    mTTFeedAd.render();
                }
            }
        };

        mFeedInteractionListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                Log.d("Const.TAG", "GroMore banner onRenderSuccess");
                advert_rl.setVisibility(View.VISIBLE);
                View expressView = mTTFeedAd.getAdView();
                if (expressView != null) {
                    if (mAdContainer != null) {
                        // The view is detached first, because Android refuses to add a view that
                        // already has a parent.
                        Utils.removeFromParent(expressView);
                        mAdContainer.removeAllViews();
                        mAdContainer.addView(expressView);

                        //限制广告最大高度
                        mAdContainer.post(() -> {
                            // Runs after layout, so the measured height is real. A taller ad is
                            // capped at 500 dp, and a shorter one keeps wrap-content. Example: 620
                            // dp measured becomes 500 dp.
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
                            if (mAdContainer.getMeasuredHeight() >= Utils.dp2Px(500.0F)) {
                                marginLayoutParams.height = Utils.dp2Px(500.0F);
                            } else {
                                marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            }
                            mAdContainer.setLayoutParams(marginLayoutParams);
                        });
                    }
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Log.d("Const.TAG", "首页 banner onRenderFail");
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if (listAd == null || listAd.isEmpty()) {
                    advert_rl.setVisibility(View.GONE);
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        String status = listAd.get(0);
                        showThirdAdvert(status, listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAdClick() {
                Log.d("Const.TAG", "首页 banner onAdClick ");
                LogUtils.pInfo(HealthFragment.class, "第三方广告: 首页 GroMore onAdClick  SdkName: " + sdkName + "  SlotId: " + slotId);
            }

            @Override
            public void onAdShow() {
                // Logs the shown ad's eCPM data, which also stores sdkName and slotId for the
                // click log.
                printShowInfo(mTTFeedAd);

            }
        };

        interactionCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                PreferenceHelper.put(mContext, Constants.THIRD_ADVERT, Constants.RECORD_ADVERT_TIME, System.currentTimeMillis());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        };
    }

    /**
     * 信息流广告位
     *
     * @param listAd
     */
    private void showMSAdvert(List<String> listAd) {
        int width = Utils.getScreenWidthInPx(mActivity) - Utils.dp2Px(20.0F);//减20是左右各10间距
        // Height is half the width plus 32 dp; at 3x density on 1080 px the width is 1020 and the
        // height 510 + 96 = 606 px.
        int height = (width / 2) + Utils.dp2Px(32.0F);
        msAdSlot = new MsAdSlot.Builder()
                .setPid(Constants.MS_HEALTH_BIG_APP_ID)
                .setWidth(width)
                .setHeight(height)
                .setFetchCount(1)
                .build();
        // One ad is fetched at the size above. Only native-express data is bound, with the
        // container itself as the click view; other data types leave the slot unchanged.
        recyclerMixAdLoader = new RecyclerMixAdLoader(mActivity, msAdSlot, new RecyclerAdEventListener() {
            @Override
            public void onAdError(AdErrorInfo adErrorInfo) {
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                advert_rl.setVisibility(View.GONE);
                if (listAd == null || listAd.isEmpty()) {
                    advert_rl.setVisibility(View.GONE);
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        String status = listAd.get(0);
                        showThirdAdvert(status, listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAdReady(List<RecyclerAdData> adDataList) {
                // Takes the first item of the batch; the slot requested one.
                msAdData = adDataList.get(0);
                if (msAdData.isNativeExpress()) {
                    advert_rl.setVisibility(View.VISIBLE);
                    List<View> clickViews = new ArrayList<>();
                    clickViews.add(mAdContainer);
                    msAdData.bindAdToView(mContext, mAdContainer, clickViews, new RecylcerAdInteractionListener() {
                        @Override
                        public void onAdClosed() {
                            if (mAdContainer != null) {
                                mAdContainer.removeAllViews();
                                advert_rl.setVisibility(View.GONE);
                            }
                            PreferenceHelper.put(mContext, Constants.THIRD_ADVERT, Constants.RECORD_ADVERT_TIME, System.currentTimeMillis());

                        }

                        @Override
                        public void onAdExposure() {

                        }

                        @Override
                        public void onAdRenderFailed() {
                            if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                                mAdContainer.removeAllViews();
                                advert_rl.setVisibility(View.GONE);
                            }
                            advert_rl.setVisibility(View.GONE);
                            if (listAd == null || listAd.isEmpty()) {
                                advert_rl.setVisibility(View.GONE);
                            } else {
                                listAd.remove(0);
                                if (!listAd.isEmpty()) {
                                    String status = listAd.get(0);
                                    showThirdAdvert(status, listAd);
                                } else {
                                    advert_rl.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onAdClicked() {

                        }
                    });
                    //视频播放监听
                    msAdData.setExpressMediaListener(new ExpressMediaListener() {
                        @Override
                        public void onVideoLoaded() {

                        }

                        @Override
                        public void onVideoStart() {

                        }

                        @Override
                        public void onVideoPause() {

                        }

                        @Override
                        public void onVideoResume() {

                        }

                        @Override
                        public void onVideoCompleted() {

                        }

                        @Override
                        public void onVideoError(int i, String s) {
                            // A video error falls back to the next status, like a load error.
                            if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                                mAdContainer.removeAllViews();
                                advert_rl.setVisibility(View.GONE);
                            }
                            advert_rl.setVisibility(View.GONE);
                            if (listAd == null || listAd.isEmpty()) {
                                advert_rl.setVisibility(View.GONE);
                            } else {
                                listAd.remove(0);
                                if (!listAd.isEmpty()) {
                                    String status = listAd.get(0);
                                    showThirdAdvert(status, listAd);
                                } else {
                                    advert_rl.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
            }
        });
        recyclerMixAdLoader.loadAd();

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
        marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAdContainer.setLayoutParams(marginLayoutParams);
    }

    private void showQDAdvert(List<String> listAd) {
        // Loads one native ad by position id. An unusable ad, a load failure and a render error
        // each empty the slot and try the next status. A successful render replaces the
        // container's content with the rendered view.
        OSETNative.getInstance()
                .setContext(mActivity)
                .setPosId(Constants.QD_HEALTH_BIG_APP_ID)//广告位ID
                .loadAd(new OSETNativeAdLoadListener() {
                    @Override
                    public void onLoadSuccess(final OSETNativeAd adModel) {
                        // Kept so onDestroy can destroy it, whether or not it renders.
                        qdNativeAd = adModel;
                        if (adModel.isUsable()) {
                            adModel.render(mActivity, new OSETNativeListener() {
                                @Override
                                public void onRenderSuccess(View view) {
                                    advert_rl.setVisibility(View.VISIBLE);
                                    Log.d(TAG, "onRenderSuccess");
                                    if (mAdContainer.getChildCount() > 0) {
                                        mAdContainer.removeAllViews();
                                    }
                                    mAdContainer.addView(view);

                                }

                                @Override
                                public void onClose(View view) {
                                    Log.d(TAG, "onClose");
                                    if (mAdContainer != null) {
                                        mAdContainer.removeAllViews();
                                        advert_rl.setVisibility(View.GONE);
                                    }
                                    PreferenceHelper.put(mContext, Constants.THIRD_ADVERT, Constants.RECORD_ADVERT_TIME, System.currentTimeMillis());

                                }

                                @Override
                                public void onShow(View view) {
                                    Log.d(TAG, "onShow");
                                }

                                @Override
                                public void onClick(View view) {
                                    Log.d(TAG, "onClick");
                                }

                                @Override
                                public void onError(String code, String message) {
                                    Log.d(TAG, "onError + code=" + code + " message=" + message);
                                    if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                                        mAdContainer.removeAllViews();
                                        advert_rl.setVisibility(View.GONE);
                                    }
                                    advert_rl.setVisibility(View.GONE);
                                    if (listAd == null || listAd.isEmpty()) {
                                        advert_rl.setVisibility(View.GONE);
                                    } else {
                                        listAd.remove(0);
                                        if (!listAd.isEmpty()) {
                                            String status = listAd.get(0);
                                            showThirdAdvert(status, listAd);
                                        } else {
                                            advert_rl.setVisibility(View.GONE);
                                        }
                                    }
                                }

                            });
                        } else {
                            if(mAdContainer != null && mAdContainer.getChildCount() > 0){
                                mAdContainer.removeAllViews();
                                advert_rl.setVisibility(View.GONE);
                            }
                            advert_rl.setVisibility(View.GONE);
                            if (listAd == null || listAd.isEmpty()) {
                                advert_rl.setVisibility(View.GONE);
                            } else {
                                listAd.remove(0);
                                if (!listAd.isEmpty()) {
                                    String status = listAd.get(0);
                                    showThirdAdvert(status, listAd);
                                } else {
                                    advert_rl.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoadFail(String errorCode, String message) {
                        if(mAdContainer != null && mAdContainer.getChildCount() > 0){
                            mAdContainer.removeAllViews();
                            advert_rl.setVisibility(View.GONE);
                        }
                        advert_rl.setVisibility(View.GONE);
                        if (listAd == null || listAd.isEmpty()) {
                            advert_rl.setVisibility(View.GONE);
                        } else {
                            listAd.remove(0);
                            if (!listAd.isEmpty()) {
                                String status = listAd.get(0);
                                showThirdAdvert(status, listAd);
                            } else {
                                advert_rl.setVisibility(View.GONE);
                            }
                        }
                    }

                });
    }

    /***
     * 打印展示广告的ecpm信息
     */
    public void printShowInfo(TTFeedAd ad) {
        // Reads the eCPM of the ad actually shown through its mediation manager and logs it;
        // nothing happens when the manager or the eCPM is null.
        MediationBaseManager mediationManager = ad.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
            }
        }
    }

    /**
     * Stores sdkName and slotId for the click log, then logs them with the request, segment and
     * type ids.
     */
    public void logEcpmInfo(MediationAdEcpmInfo ecpm) {
        sdkName = ecpm.getSdkName();
        slotId = ecpm.getSlotId();
        LogUtils.pInfo(HealthFragment.class, "第三方广告: "
                + "  SdkName: " + ecpm.getSdkName()
                + "  SlotId: " + ecpm.getSlotId()
                + "   RequestId: " + ecpm.getRequestId()
                + "  SegmentId: " + ecpm.getSegmentId()
                + "   RitType: " + ecpm.getRitType()
        );
    }

    private void showKSAdvert(List<String> listAd) {
    }

}
