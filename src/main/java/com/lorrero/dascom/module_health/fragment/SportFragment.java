/*
 * Shows today's step dial and keeps the per-user step totals in preferences up to date from one of
 * three sources: the bound StepService, Huawei Health Kit reads plus live recording, or the Steps
 * content provider on devices where RomUtils.isXiaomi is true. Every source writes day totals
 * under "step_count_num" (day + userId) and hourly totals under "step_hour_num" (day + two-digit
 * hour + userId), and getTodayData turns those values into the BaseInfo.UserInfo that SportView
 * draws. Server sync runs as a chain through mHandler: saveDataToSp saves hourly values to the
 * database, SP_TO_DBMANAGER starts doBindQuery, the bind reply either uploads unsent days or asks
 * the user to rebind, and syncZhaoSan then fetches the morning and evening rule before the parent
 * HealthFragment reloads with getHealthInfo. Broadcasts, dialog clicks and the HealthActivity
 * login callback all lead back into these same methods and preference keys.
 */
package com.lorrero.dascom.module_health.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.AutoRecorderController;
import com.huawei.hms.hihealth.DataController;
import com.huawei.hms.hihealth.HiHealthOptions;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.options.OnSamplePointListener;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.huawei.hms.hihealth.result.ReadReply;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utilcode.RomUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.SharedUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.StepUtils;
import com.lorrero.dascom.lib_base.utils.StringUtils;
import com.lorrero.dascom.lib_base.utils.ThreadManager;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.DayDataInfo;
import com.lorrero.dascom.lib_db.entity.StepInfo;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.UserDeviceResponse;
import com.lorrero.dascom.lib_http.response.health.BaseInfo;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BindDing;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.utils.HoursDataUtil;
import com.lorrero.dascom.lib_http.utils.SharedPreUtils;
import com.lorrero.dascom.module_health.HealthFragment;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_health.temp4step.common.ConfigS;
import com.lorrero.dascom.module_health.temp4step.core.StepLogical;
import com.lorrero.dascom.module_health.temp4step.http.Request;
import com.lorrero.dascom.module_health.temp4step.model.BindQuery;
import com.lorrero.dascom.module_health.temp4step.model.BindQueryResponse;
import com.lorrero.dascom.module_health.temp4step.model.StepModel;
import com.lorrero.dascom.module_health.temp4step.model.ZhaoSan;
import com.lorrero.dascom.module_health.temp4step.model.ZhaoSanResponse;
import com.lorrero.dascom.module_health.temp4step.service.StepService;
import com.lorrero.dascom.module_health.temp4step.utils.NetUtil;
import com.lorrero.dascom.module_health.temp4step.utils.StepDistributionUtil;
import com.lorrero.dascom.module_health.temp4step.view.AppletDialog;
import com.lorrero.dascom.module_health.temp4step.view.DistributionDialog;
import com.lorrero.dascom.module_health.utils.HealthUtils;
import com.lorrero.dascom.module_health.utils.Step;
import com.lorrero.dascom.module_health.utils.Steps;
import com.lorrero.dascom.module_health.utils.UploadDataUtils;
import com.lorrero.dascom.module_health.view.BindAppStepTypeDialog;
import com.lorrero.dascom.module_health.view.CustomDialog;
import com.lorrero.dascom.module_health.view.SportView;
import com.lorrero.dascom.push.utils.StepModeBindDialog;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;

/**
 * 运动
 */
public class SportFragment extends BaseFragment implements View.OnTouchListener, View.OnClickListener {

    private static final String TAG = SportFragment.class.getSimpleName() + " step  ";
    private static final Logger mlog = Logger.getLogger(SportFragment.class);

    /**
     * Client version sent with every BindQuery built in doBindQuery.
     */
    private static final String version = Config.CLIENTVERSION;
    /**
     * Device type sent by syncZhaoSan; it is not final, so it can be reassigned at runtime.
     */
    private static String DEVICE_MODEL = "DS101";

    public static String wxAppletStep = "微信小程序计步";
    public static String appletStep = "App计步";
    public static String appletStepHW = "App计步.H";
    public static String appletStepXM = "App计步.M";
    public static String watchStep = "智能手表";
    public static String deviceStep = "计步器计步";
    /**
     * Appended to the code string from getEMUICode in isHwStepType's error log when that string
     * has no "_" part.
     */
    public static final String GET_OS_ERROR = "获取华为版本号错误";
    /**
     * Appended to the code string in isHwStepType's log when the version is below 8.1 or has fewer
     * than two numeric parts.
     */
    public static final String OS_LOW_NOT_USE = "华为系统版本低,不可用华为运动";

    /**
     * The dial view: updateView pushes each snapshot into it, and its getStepNum value is passed
     * to StepService, both as the start extra and in notification updates.
     */
    private SportView mSportView;
    /**
     * Rereads today's total from "step_count_num" and redraws the dial; the Huawei live listener,
     * the provider counters and getXiaoMiData send it after they write preferences.
     */
    private static final int UPDATE_STEP = 74578;
    /**
     * Binds StepService and stops Huawei live recording; sent whenever Huawei or the provider is
     * refused or fails and app counting takes over.
     */
    private static final int BIND_APP_STEP = 74585;
    /**
     * Only sends the action_step_distribute_keep broadcast; the first Huawei or provider read
     * schedules it 3 seconds later.
     */
    private static final int GO_REFRESH = 74592;
    /**
     * The message what codes are only compared inside mHandler. QUERY_NO_UPLOAD (74594) is
     * declared below the handler.
     */
    private static final int SP_TO_DBMANAGER = 74593;
    /**
     * Hides the parent's upload banner; hideLoadingView's timer sends it 5 seconds after an upload
     * or bind flow ends.
     */
    private static final int UPLOAD_STATE_WHAT = 10010;
    /**
     * Request code for the Huawei ID sign-in activity started by signIn; handleSignInResult
     * ignores results with any other code.
     */
    private static final int REQUEST_SIGN_IN_LOGIN = 1002;
    /**
     * Request code for the Huawei Health authorization page opened by checkOrAuthorizeHealth;
     * handleHealthAuthResult only acts on this code.
     */
    private static final int REQUEST_HEALTH_AUTH = 1003;
    private static final long LAST_30_DAY = -1702967296L;
    /**
     * Deep link opened by checkOrAuthorizeHealth when Health Kit reports no authorization and the
     * call came from an explicit user request (type 1).
     */
    private static final String HEALTH_APP_SETTING_DATA_SHARE_HEALTHKIT_ACTIVITY_SCHEME = "huaweischeme://healthapp/achievement?module=kit";
    private final int BEFORE_27_DAYS = -27;
    private final int BEFORE_29_DAYS = -29;
    /**
     * Live-recording controller created by initHms or readNowStep; while it is non-null,
     * BIND_APP_STEP and bindOrUnbindService stop recording before or instead of other sources.
     */
    private AutoRecorderController controller;
    /**
     * Filled asynchronously by getUserDeviceInfo when the device query returns non-null data.
     */
    private UserDeviceResponse mUserDeviceInfo;
    public AppletDialog appletDialog;
    private Timer mAlertTimer;
    private RelativeLayout sport_rl;
    private String userId;
    /**
     * The snapshot shown on the dial. getTodayData and refreshDialData create it lazily, and
     * updateDatas or checkDate replace it with a server snapshot, but only when that snapshot is
     * dated today.
     */
    private BaseInfo.UserInfo mUsinfoBean;
    /**
     * Last cumulative total from the Huawei live callback; each new callback adds the difference
     * to today's values. It is reset to 0 when Health Kit authorization is found missing.
     */
    private int lastStepNum = 0;
    /**
     * Created lazily by initHms, searchSomeData, searchTodayData or searchHwData, so any of these
     * can run first.
     */
    private DataController dataController;
    /**
     * Set only by initService. signIn's success path, handleSignInResult and
     * queryHealthAuthorization dereference it, which is why every call site runs initService
     * before signIn.
     */
    private SettingController mSettingController;
    private Context mContext;
    /**
     * Static, so every fragment instance sees the same bound service; it is set in
     * onServiceConnected and cleared on disconnect, unBindService and onDestroy.
     */
    private static StepService mStepService;
    /**
     * Endpoint used for the bind query, for uploads of unsent days and for the morning/evening
     * rule request.
     */
    private String UPLOAD_URL;
    private String GETDATA_URL;
    /**
     * Phone identifier sent as the device serial in bind queries, uploads and rule requests.
     */
    private String mDeviceSerial;
    /**
     * Parent HealthFragment; it owns the loading banner views, the refresh flags and
     * getHealthInfo, which ends every server sync chain here.
     */
    private HealthFragment mFatherFragment;
    public ImageView iv_sync_upload;
    public ImageView iv_device_show;
    /**
     * Shared bind/switch prompt; it is built in initView with this fragment as its click listener,
     * so its buttons arrive in onClick as btn_left and btn_right.
     */
    public BindAppStepTypeDialog stepTypeDialog;
    public RelativeLayout rl_sync_data;
    public RelativeLayout rl_device_show;
    /**
     * Install-protection prompt shown once by setSeltStarting.
     */
    public CustomDialog mDialog;
    /**
     * Prompt shown by setLockApp when counting has not run for more than three minutes.
     */
    public CustomDialog cDialog;
    /**
     * Huawei data permission prompt built by showBindHwDialog.
     */
    public CustomDialog customDialog;
    private String mDSDeviceMode;
    private String mDSDeviceSerial;
    private String mDSUserNum;
    private String mDSBindTime;
    private String mTWDeviceMode;
    private String mTWDeviceSerial;
    private String mTWUserNum;
    private String mTWBindTime;
    /**
     * Built anew by each showDialog call when StepDistributionUtil asks the user to keep or drop
     * distributed steps.
     */
    public DistributionDialog distributionDialog;
    /**
     * Created by changeStepMode; onClick's btn_confirm and btn_cancel branches act on the most
     * recent instance.
     */
    private StepModeBindDialog unbinddialog;
    /**
     * Hour key (yyyyMMddHH) of the stored provider sign time; getXiaoMiData sets it before
     * countXiaoMiData compares record hours against it.
     */
    private String bindDayHour;
    /**
     * Database holding hourly and daily step rows; getSpData reads hours from it and saveSp2Db
     * inserts day rows.
     */
    private DBManager dbManager;
    /**
     * Same identifier as mDeviceSerial, passed as the device serial whenever this phone is rebound
     * with bindAppStep.
     */
    private String mobileSerial;
    private String userName;
    /**
     * Passed as the password argument of bindAppStep on every rebind.
     */
    private String mobile;
    /**
     * 是否用服务器数据更新本地步数
     */
    private boolean mNoSaveData = true;
    private String mWatchDeviceMode;
    private String mWatchDeviceSerial;
    private String mWatchUserNum;
    private String mWatchBindTime;
    private ArrayList<UserDeviceResponse.DeviceBean.OtherbindBean> mWatchOtherBindBean;
    /**
     * Result of the last bind query: true only when the server's userid equals the logged-in user.
     * showHwAskDialog starts Huawei or provider counting only while it is true.
     */
    private boolean isBindThisPhone = true;
    /**
     * Set by a successful rebind reply (1103) and by the first updateDatas call, so updateDatas
     * runs showHwAskDialog once per fragment unless a rebind already happened.
     */
    private boolean isBindAppSuccess = false;
    /**
     * Day key (yyyyMMdd) of the stored provider sign time; set by getXiaoMiData and used by
     * countXiaoMiData.
     */
    private String bindDay;
    /**
     * Makes only the first Huawei read without a refresh callback schedule GO_REFRESH.
     */
    private boolean isFirstGetData = true;

    /**
     * Registered in onCreate and unregistered in onDestroy; it lets services and other screens ask
     * this fragment to redraw, start counting or open the details page.
     */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null) return;
            String action = intent.getAction();
            if ("action_updata_hour_step_num".equals(action)) {
                String currDay = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
                // Redraws from the stored day total without adding steps; the same read as the
                // UPDATE_STEP message.
                int spStepNum = PreferenceHelper.get(mContext, "step_count_num", currDay + userId, 0);
                Log.e("小米数据 111122", spStepNum + "  ");
                SportFragment.this.getTodayData(spStepNum, currDay);

            } else if (TextUtils.equals("action_update_step_num", action)) {
                // refreshPage with 0 rewrites the current hour and day values unchanged and lets
                // Utils.getDayStepNum adjust the total before the redraw.
                SportFragment.this.refreshPage(0);
            } else if ("alarm_start_service".equals(action)) {
                Log.e("闹钟时间Alarm00   ", "启动  ");
                // Re-binds StepService when an alarm broadcast arrives; the service is started
                // once the connection is made.
                startStepCount();
            } else if ("action_to_sport_details_activity".equals(action)) {
                toSportDetailsActivity();
            }
        }
    };
    private Postcard postcard = null;
    private int iKcal;
    private String sKm;
    /**
     * Latch so getTodayData calls saveDataToSp only once per change in morning/evening status; it
     * is reset when a later pass finds the status unchanged.
     */
    public boolean isRefreshZzMm = true;

    /**
     * Runs on the main looper, so server callbacks from Request and HttpApi and the worker thread
     * in getSpData all touch views here. Every case runs inside one try block, so an exception
     * only prints and the message is dropped.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case UPDATE_STEP: {
                        // Same reread as the hour broadcast: the day key is today's date plus
                        // userId, and a missing key counts as 0 steps.
                        String currDay = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
                        int spStepNum = PreferenceHelper.get(mContext, "step_count_num", currDay + userId, 0);
                        SportFragment.this.getTodayData(spStepNum, currDay);
                        break;
                    }
                    case BIND_APP_STEP://开启App计步
                        // BIND_AUTO_CREATE creates the service if needed; onServiceConnected then
                        // starts it with today's count.
                        BaseApplication.getIns().getApplicationContext().bindService(new Intent(BaseApplication.getIns().getApplicationContext(), StepService.class), mConnection, Context.BIND_AUTO_CREATE);
                        // 停止华为实时步数监听
                        if (controller != null) {
                            // Stops the Huawei live listener so it no longer adds deltas to
                            // step_count_num once app counting takes over.
                            stopNowCallBack();
                        }
                        break;
                    case GO_REFRESH:
                        // The same broadcast the distribution dialog's "do not keep" button sends.
                        getLifecycleActivity().sendBroadcast(new Intent("action_step_distribute_keep"));
                        break;
                    case SP_TO_DBMANAGER:
                        // getSpData sends this only after saveSp2Db has inserted every day row, so
                        // the bind query and any upload that follows read fresh database rows.
                        doBindQuery();
                        break;
                    // Reply to Request.doBindQuery: obj is either "error" or the JSON text. A
                    // reply that is neither, and contains neither code, goes straight to
                    // syncZhaoSan.
                    case 3: { //绑定查询返回
                        String bindQueryResult = msg.obj.toString();
                        LogUtils.pInfo(SportFragment.class, "绑定查询返回 bindQueryResult = " + bindQueryResult);
                        if ("error".equals(bindQueryResult)) {
                            syncZhaoSan();
                        } else if (bindQueryResult.indexOf("0000") != -1 || bindQueryResult.indexOf("2001") != -1) {
                            Gson gson = new Gson();
                            BindQueryResponse response = gson.fromJson(bindQueryResult, BindQueryResponse.class);
                            //保存计步目标和步幅
                            saveBindQueryInfo(response);
                            Log.e("错误码参数   ", response.getResultCode());
                            if ("0000".equals(response.getResultCode())) {
                                // A numeric userid that matches the logged-in user means this
                                // phone is already bound to the current account, so its unsent
                                // days can be uploaded.
                                if (response.getUserid() == LoginInfoSp.getInstance(mContext).getUserId()) {
                                    isBindThisPhone = true;
                                    //保存同步时间到sp中
                                    String serverlasttime = response.getLastuploadTime_sec();
                                    long nowTime = System.currentTimeMillis();
                                    long serverlasttimelong = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", serverlasttime);
                                    String serverlastdate = DateUtil.getDateStr("yyyyMMdd", serverlasttimelong);
                                    // Clamps the server time to at most seven days back, measured
                                    // in either direction because of Math.abs. If the server
                                    // reports ten days ago, both the time and the date become now
                                    // minus seven days; 7 days in milliseconds is 604,800,000,
                                    // which still fits in an int.
                                    if (Math.abs(nowTime - serverlasttimelong) > 1000 * 60 * 60 * 24 * 7) {
                                        long offMill = nowTime - 1000L * 60 * 60 * 24 * 7;
                                        serverlasttime = DateUtil.getDateStr("yyyyMMdd HH:mm:ss", offMill);
                                        serverlastdate = DateUtil.getDateStr("yyyyMMdd", offMill);
                                    }
                                    // The clamped time goes into LAST_UPLOAD_TIME, which
                                    // getSpData, getXiaoMiData and getHuaWeiSomeDayData read,
                                    // while UploadDataUtils receives the raw server value.
                                    PreferenceHelper.put(mContext, "step_info", "LAST_UPLOAD_TIME", serverlasttime);
                                    UploadDataUtils.saveLastUploadTime(response.getLastuploadTime_sec());
                                    LogUtils.pInfo(SportFragment.class, "上次上传时间为 lastUploadTime = " + serverlasttime);
                                    // 17 is the length of the "yyyyMMdd HH:mm:ss" pattern, so an
                                    // empty or badly shaped time skips the upload and only fetches
                                    // the morning/evening rule.
                                    if ("".equals(serverlasttime) || serverlasttime.length() != 17) {
                                        syncZhaoSan();
                                        break;
                                    }
                                    // Effectively final copy for the worker lambda, because
                                    // serverlastdate may have been reassigned by the clamp.
                                    final String lastDate = serverlastdate;
                                    // The database query runs off the main thread; the upload
                                    // reply returns as message 1102.
                                    ThreadManager.getInstance().getThread().execute(() -> {
                                        List<StepInfo> list = dbManager.queryStepModle(userId, lastDate, DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis()));
                                        LogUtils.pInfo(SportFragment.class, "查询未上传天数据 " + list.size());
                                        if (list != null && list.size() > 0) {
                                            List<StepModel> listData = new ArrayList<>();
                                            for (StepInfo step : list) {
                                                LogUtils.pInfo(SportFragment.class, "绑定查询，上传本地数据 list = " + step.toString());
                                                StepModel model = new StepModel();
                                                model.setDayKcal(step.getKcal());
                                                model.setDayStepNum(step.getStepNum());
                                                model.setGoalnum(step.getGoalnum());
                                                model.setGoalStepNum(Integer.valueOf(step.getGoalnum()));
                                                model.setDayDistance(step.getDistance());
                                                // Copies all 26 slots, which needs getHour26 to have
                                                // at least 26 entries. Slots 24 and 25 hold steps
                                                // from 00 and 01 of the next morning, which this
                                                // class credits to the previous day.
                                                String[] hourStepNum = new String[26];
                                                for (int i = 0; i < 26; i++) {
                                                    hourStepNum[i] = step.getHour26().get(i);
                                                }
                                                model.setHour26(hourStepNum);
                                                model.setStepDate(step.getStepDate());
                                                model.setZzfinish(step.getZzfinish());
                                                model.setMmfinish(step.getMmfinish());
                                                model.setZmrule(step.getZmrule());
                                                listData.add(model);
                                            }
                                            // Shows the "uploading" banner, which is case QUERY_NO_UPLOAD of
                                            // this handler.
                                            mHandler.sendEmptyMessage(QUERY_NO_UPLOAD);
                                            // Picks the device type of the upload from the active
                                            // source: HW101 when both Huawei flags are set, XM101
                                            // when both provider flags are set, otherwise DS101.
                                            // The Huawei and provider uploads are delayed by 2000
                                            // ms and 500 ms.
                                            boolean canHwData = PreferenceHelper.get(mContext, "step_info", "can_hw_data" + userId, false);
                                            boolean hwHealthSignIn = PreferenceHelper.get(mContext, "step_info", "hw_health_sign_in" + userId, false);
                                            boolean canXiaomiData = PreferenceHelper.get(mContext, "step_info", "can_xiaomi_data" + userId, false);
                                            boolean xiaomiHealthSignIn = PreferenceHelper.get(mContext, "step_info", "xiaomi_health_sign_in" + userId, false);
                                            if (canHwData && hwHealthSignIn) {
                                                // Config.isGetDataSuccess is set by searchTodayData;
                                                // if the last Health Kit read failed, no upload is
                                                // made, the banner hides after 5 seconds and only
                                                // the rule is fetched.
                                                if (Config.isGetDataSuccess) {
                                                    new Handler(Looper.getMainLooper()).postDelayed(() -> Request.uploadDataList(listData, mDeviceSerial, mHandler, UPLOAD_URL, mContext, "HW101"), 2000);
                                                } else {
                                                    hideLoadingView();
                                                    syncZhaoSan();
                                                }
                                            } else if (canXiaomiData && xiaomiHealthSignIn) {
                                                new Handler(Looper.getMainLooper()).postDelayed(() -> Request.uploadDataList(listData, mDeviceSerial, mHandler, UPLOAD_URL, mContext, "XM101"), 500);
                                            } else {
                                                Request.uploadDataList(listData, mDeviceSerial, mHandler, UPLOAD_URL, mContext, "DS101");
                                            }
                                        } else {
                                            syncZhaoSan();
                                        }
                                    });
                                } else {
                                    // The phone is bound to another account: server day totals are
                                    // no longer written to preferences, and the undismissable
                                    // dialog forces a choice that onClick handles.
                                    isBindThisPhone = false;
                                    mNoSaveData = false;
                                    stepTypeDialog.setData("当前手机已被其他用户绑定", "绑定前请先上传原用户数据", "绑定", "不绑定");
                                    stepTypeDialog.setCanceledOnTouchOutside(false);
                                    stepTypeDialog.setCancelable(false);
                                    stepTypeDialog.show();
                                }
                            } else if ("2001".equals(response.getResultCode())) {
                                isBindThisPhone = false;
                                int appSerialAuth = LoginInfoSp.getInstance(mContext).getAppSerialAuth();
                                int pedFlag = LoginInfoSp.getInstance(mContext).getPedFlag();
                                if (pedFlag == 2 && appSerialAuth == 0) {
                                    stepTypeDialog.setData("要切换到此手机计步吗？", "切换前请先上传原设备数据", "切换", "不切换");
                                    stepTypeDialog.setCanceledOnTouchOutside(false);
                                    stepTypeDialog.setCancelable(false);
                                    stepTypeDialog.show();
                                }
                                //pedFlag 为 0 时判断是否直接切换到手机计步
                                if (pedFlag == 0) {
                                    Log.e("要切换到此手机  ", pedFlag + "   ");
                                    if (appSerialAuth == 2) {
                                        bindAppStep("no_upload", mobileSerial, "DS101", userName, mobile);
                                        mNoSaveData = true;
                                        mFatherFragment.getHealthInfo();
                                    } else {
                                        stepTypeDialog.setData("当前手机已被其他用户绑定", "绑定前请先上传原用户数据", "绑定", "不绑定");
                                        stepTypeDialog.setCanceledOnTouchOutside(false);
                                        stepTypeDialog.setCancelable(false);
                                        stepTypeDialog.show();
                                    }
                                }
                                // After a 2001 reply the app counter flag is cleared whichever
                                // branch ran.
                                ConfigS.useped = false;
                            }
                        } else {
                            syncZhaoSan();
                        }
                        break;
                    }
                    case 22:
                        // Reply to syncZhaoSan. The rule is saved only on 0000, but getHealthInfo
                        // always runs, so this case ends the sync chain even on failure.
                        String saveResult = msg.obj.toString();
                        LogUtils.pInfo(SportFragment.class, saveResult);
                        Log.e("朝暮规则：", saveResult);
                        ZhaoSanResponse response = Request.dealSynZhaoSanResult(saveResult);
                        if (response != null && "0000".equals(response.getResultCode())) {
                            saveZhaoSan(response);
                        }
                        mFatherFragment.getHealthInfo();
                        break;
                    case 33:
                        String stepModelResult = msg.obj.toString();
                        // Server day data. A reply of "error" returns before getHealthInfo, so the
                        // parent is not reloaded in that case.
                        mlog.info(TAG + "同步server数据  " + stepModelResult);
                        //隐藏加载弹窗
                        SimpleHUD.dismiss();

                        if ("error".equals(stepModelResult)) {
                            SimpleHUD.showInfoMessage(mContext, "获取数据失败");
                            return;
                        }
                        List<StepModel> listStep = StepLogical.dealDayResult(stepModelResult);
                        if (listStep != null && listStep.size() > 0) {
                            // Server values only raise stored day totals, never lower them: stored
                            // 3000 and server 3500 gives 3500, while stored 4000 and server 3500
                            // keeps 4000. updateZm runs for each day in list order, so the last
                            // day's status stays on the view.
                            if (mNoSaveData) {
                                for (StepModel stepModel : listStep) {
                                    String zmrule = stepModel.getZmstatus();
                                    //更新朝暮状态
                                    mSportView.updateZm(zmrule);
                                    int spStepNum = PreferenceHelper.get(mContext, "step_count_num", stepModel.getStepDate() + userId, 0);
                                    mlog.info(TAG + "spStepNum = " + spStepNum + ", stepModel.getDayStepNum() = " + stepModel.getDayStepNum());
                                    if (spStepNum < stepModel.getDayStepNum()) {
                                        mlog.info(TAG + "stepModel.getStepDate() =   " + stepModel.getStepDate() + "   stepModel.getDayStepNum() =   " + stepModel.getDayStepNum());
                                        PreferenceHelper.put(mContext, "step_count_num", stepModel.getStepDate() + userId, stepModel.getDayStepNum());
                                    }
                                }
                            }
                        } else {
                            SimpleHUD.showInfoMessage(mContext, "获取数据失败");
                        }
                        mFatherFragment.getHealthInfo();
                        break;

                    case QUERY_NO_UPLOAD: //显示上传中状态
                        // Shows the banner with the success icon hidden and the uploading text;
                        // the worker thread in case 3 posts this before it starts the upload.
                        mFatherFragment.mLoadingState.setVisibility(View.VISIBLE);
                        setLoadingState(View.GONE, "APP计步数据上传中...");
                        break;

                    case UPLOAD_STATE_WHAT:
                        // Hides the banner shown by QUERY_NO_UPLOAD after hideLoadingView's
                        // 5-second delay.
                        mFatherFragment.mLoadingState.setVisibility(View.GONE);//隐藏上传状态
                        break;

                    case 1102:
                        // Upload reply from Request.uploadDataList. Success shows the success icon
                        // and notifies the details screen; in every case the banner hides after 5
                        // seconds and the rule is fetched.
                        R_BindQuer rBindQuer = (R_BindQuer) msg.obj;
                        LogUtils.pInfo(SportFragment.class, "数据上传返回：rBindQuer = " + rBindQuer);
                        if (rBindQuer != null && "0000".equals(rBindQuer.getResultCode())) {
                            setLoadingState(View.VISIBLE, "APP计步数据上传成功");//加载框数据上传成功
                            LogUtils.pInfo(SportFragment.class, "-------------------上传成功----------------");
                            mContext.sendBroadcast(new Intent("sport_details_sync_walking_success"));
                        }
                        hideLoadingView();
                        syncZhaoSan();
                        break;

                    case 1103: { // 换绑返回
                        // Reply to the BindDing task built by bindAppStep (task id 1103); a null
                        // reply is treated as a network failure.
                        R_BindQuer bindQueryReply = (R_BindQuer) msg.obj;
                        if (bindQueryReply != null) {
                            String resultCode = bindQueryReply.getResultCode();
                            SimpleHUD.dismiss();
                            // Success moves this user to app counting: pedFlag 2 and appSerialAuth
                            // 1, today becomes the switch day, and the last step count, the bind
                            // flag and init_step are cleared so that the first reads after the
                            // switch start from fresh baselines.
                            if ("0000".equals(resultCode)) {
                                isBindThisPhone = true;
                                isBindAppSuccess = true;
                                SimpleHUD.showSuccessMessage(mContext, "开始App计步");
                                LoginInfoSp.getInstance(mContext).savePedFlag(2);
                                LoginInfoSp.getInstance(mContext).saveAppSerialAuth(1);
                                String hwAskDay = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
                                // hw_ask_day records the switch day; searchTodayData and
                                // showSampleSet use it to decide when Huawei totals replace local
                                // ones.
                                PreferenceHelper.put(mContext, "step_info", "hw_ask_day" + LoginInfoSp.getInstance(mContext).getUserId(), hwAskDay);
                                PreferenceHelper.put(mContext, "step_lastnum", "stepLastNum", 0);
                                PreferenceHelper.put(mContext, "device_bind_ble.sp", "bindBlePedometerFlag", "0");
                                PreferenceHelper.put(mContext, "step_info", "init_step" + userId, false);
                                //换绑时清除本地计步缓存数据
                                PreferenceHelper.put(mContext, "local_step_cache_data", userId + "&", -1);
                                PreferenceHelper.put(mContext, "step_info", "compute_xm_data" + hwAskDay + userId, false);
                                // Marks this user as the owner of the provider sign time, so
                                // getXiaoMiData takes its same-user branches.
                                SharedPreUtils.setParam(mContext, Constants.CANCEL_USERID, userId);
                                mContext.sendBroadcast(new Intent("action_step_mode_change_phone"));
                            } else if ("3010".equals(resultCode) || "3011".equals(resultCode)) {
                            } else if ("3015".equals(resultCode)) {
                                SimpleHUD.showInfoMessage(mContext, "请登录万步网绑定手机号");
                            } else if ("3012".equals(resultCode)) {
                                SimpleHUD.showInfoMessage(mContext, "该设备已绑定到当前账号");
                            } else if ("3018".equals(resultCode) || "3019".equals(resultCode)) {
                            } else if ("3021".equals(resultCode)) {
                                SimpleHUD.showInfoMessage(mContext, "微信小程序已绑定到当前账号");
                            } else if ("3022".equals(resultCode)) {
                            } else if ("3023".equals(resultCode)) { //用户没有权限
                                SimpleHUD.showErrorMessage(mContext, "您还未获得此权限，请联系客服");
                            } else if ("3024".equals(resultCode)) {
                            } else {
                                SimpleHUD.showErrorMessage(mContext, "设备绑定失败");
                            }
                        } else {
                            SimpleHUD.dismiss();
                            ToastUtils.showToastCentre(mContext, "网络错误，请重试");
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A static final int with a constant initializer is a compile-time constant, so the handler's
     * case label can use it even though it is declared later.
     */
    private static final int QUERY_NO_UPLOAD = 74594;
    /**
     * Index of the day point that showSampleSet handled last; showHourSampleSet fires the
     * multi-day refresh only when it equals hwSampleSetSize - 1.
     */
    private int hwIndex = 0;
    /**
     * Number of day points in the last multi-day read; it starts at 1 so that index 0 counts as
     * the last point before any read.
     */
    private int hwSampleSetSize = 1;

    /**
     * Connecting caches the binder's service and starts it explicitly, passing the dial's current
     * count so the service can continue from it.
     */
    public ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mStepService = ((StepService.StepBinder) iBinder).getService();
            Intent intent = new Intent(BaseApplication.getIns().getApplicationContext(), StepService.class);
            if (mSportView != null)
                intent.putExtra("todayStepNum", mSportView.getStepNum());
            // Newer Android versions restrict starting services from the background, so from API S
            // on the start is tried only while the app is in the foreground; a start that throws
            // is only printed.
            if (BaseApplication.isForeground || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                try {
                    BaseApplication.getIns().getApplicationContext().startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Location permission is requested after every connection, with the host activity as
            // context.
            Utils.requestLocationPermissions(mActivity);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Resets the service's isFirstFlag before dropping the reference, then stops the
            // service so a later bind starts it again from scratch.
            if (mStepService != null) {
                mStepService.isFirstFlag = true;
                mStepService = null;
            }
            BaseApplication.getIns().getApplicationContext().stopService(new Intent(BaseApplication.getIns().getApplicationContext(), StepService.class));
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getLifecycleActivity();
        UPLOAD_URL = UrlContanier.uploadjbq;
        GETDATA_URL = UrlContanier.settingurl;
        mDeviceSerial = StringUtils.getImeiFromPhone(mContext);
        userId = String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
        mFatherFragment = (HealthFragment) getParentFragment();
        dbManager = DBManager.getInstance(mContext);

        mobileSerial = StringUtils.getImeiFromPhone(mContext);
        userName = LoginInfoSp.getInstance(mContext).getUserName();
        mobile = LoginInfoSp.getInstance(mContext).getMobile();
        // 注册广播接收器
        registerBroadcastReceiver();
        // On other devices the provider sign-in flag is forced off, so initIsHw, the upload choice
        // and bindOrUnbindService never take the provider path there.
        if (!RomUtils.isXiaomi()) {
            PreferenceHelper.put(mContext, "step_info", "xiaomi_health_sign_in" + userId, false);
        }
        getUserDeviceInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sport, null, false);
        initView(view);
        updateStepModeIcon(0);

        int pedStatus = LoginInfoSp.getInstance(mContext).getPedStatus();
        int pedFlag = LoginInfoSp.getInstance(mContext).getPedFlag();
        int systemPermit = LoginInfoSp.getInstance(mContext).getSystemPermit();
        int appSerialAuth = LoginInfoSp.getInstance(mContext).getAppSerialAuth();
        boolean isAppStep = false;
        // App counting needs all four flags: systemPermit 1, pedStatus 1, pedFlag 2 and
        // appSerialAuth 1. The same test is repeated in showHwAskDialog, bindOrUnbindService and
        // updateStepModeIcon.
        if (systemPermit == 1 && pedStatus == 1 && pedFlag == 2 && appSerialAuth == 1) {
            isAppStep = true;
        }
        boolean useHwStep = PreferenceHelper.get(mContext, "step_info", "hw_health_sign_in" + userId, false);
        if (RomUtils.isHuawei()) {
            LogUtils.pInfo(SportFragment.class, "   华为运动授权状态    " + useHwStep);
        }
        boolean useXiaomiStep = PreferenceHelper.get(mContext, "step_info", "xiaomi_health_sign_in" + userId, false);
        if (loginType == 1 && !(systemPermit == 1) && (pedFlag == 2 || pedFlag == 0)) {
            stepTypeDialog.setData("当前设备不支持APP计步", "", "", "我知道了");
            // Copied into a final local so the dismiss lambda can capture it.
            final boolean finalIsAppStep = isAppStep;
            stepTypeDialog.setOnDismissListener((d) -> {
                initIsHw(finalIsAppStep, useHwStep, useXiaomiStep);
            });
            stepTypeDialog.show();
        } else {
            initIsHw(isAppStep, useHwStep, useXiaomiStep);
        }
        return view;
    }

    /**
     * Value of the "login_by_manual" preference (default 2) as read by initIsHw; getSpData reads
     * the same key, where 1 means hour slots are overwritten instead of kept at their maximum.
     */
    private int loginType;

    /**
     * Starts at most one source: app counting when neither Huawei nor the provider is signed in,
     * Health Kit when the device is Huawei and signed in, or the provider listener when the
     * isXiaomi check passes and it is signed in. Any other combination starts nothing.
     */
    private void initIsHw(boolean isAppStep, boolean useHwStep, boolean useXiaomiStep) {
        LogUtils.d("isAppStep:" + isAppStep + " ,useHw:" + useHwStep + " ,useXm:" + useXiaomiStep);
        loginType = PreferenceHelper.get(mContext, "login", "login_by_manual", 2);
        if (isAppStep && !useHwStep && !useXiaomiStep) {
            // Default epoch strings keep setLockApp's parse working when counting has never run.
            String locationTime = PreferenceHelper.get(mContext, "step_runtime", "stepRuntime", "1970-01-01 00:00:00");
            String huaweiTime = PreferenceHelper.get(mContext, "step_runtime", "huaweiStepRuntime", "1970-01-01 00:00:00");
            setLockApp(locationTime, huaweiTime);
            // StepDistributionUtil calls back here when it wants the keep/drop dialog for
            // distributed steps.
            StepDistributionUtil.getInstance().setShowDialogListener((context, startDate, endDate, step) -> {
                LogUtils.pInfo(SportFragment.class, "步数分配弹窗 回调成功");
                showDialog(context, startDate, endDate, step);
            });
            startStepCount();
        } else if (RomUtils.isHuawei() && isAppStep && useHwStep) {
            initService(0);
            signIn(1, 0);
        } else if (RomUtils.isXiaomi() && isAppStep && useXiaomiStep) {
            String lastUploadTimeStr = PreferenceHelper.get(mContext, "step_info", "LAST_UPLOAD_TIME", "");
            mlog.error(TAG + "    上次上传时间  lastUploadTimeStr " + lastUploadTimeStr);
            // A stored upload time longer than 17 characters counts as a bad server time and the
            // listener is not started; an empty time still starts it.
            if (!TextUtils.isEmpty(lastUploadTimeStr)) {
                if (lastUploadTimeStr.length() > 17) {
                    mlog.error(TAG + "    服务器时间错误");
                } else {
                    xiaoMiSportListener();
                }
            } else {
                xiaoMiSportListener();
            }
        }
    }

    /**
     * Only binds; onServiceConnected does the explicit start, so binding again through the
     * broadcast, the handler or permission results ends in the same start path.
     */
    private void startStepCount() {
        Log.e("闹钟时间Alarm11   ", "启动  ");
        BaseApplication.getIns().getApplicationContext().bindService(new Intent(BaseApplication.getIns().getApplicationContext(), StepService.class),
                mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and each granted entry triggers its own startStepCount
        // call.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    startStepCount();
                }
            }
        }
    }

    /**
     * 显示步数分配的弹窗
     */
    private void showDialog(Context context, String startDateStr, String endDateStr, int step) {
        distributionDialog = new DistributionDialog(mContext);
        distributionDialog.setDialogClickListener(new DistributionDialog.DialogListener() {
            @Override
            public void setOnclickLeft() {// 保留
                LogUtils.pInfo(SportFragment.class, "步数分配----保留用户获得分配的步数  = ");
                StepDistributionUtil.doStep2(context, startDateStr, endDateStr, step, false, 1);
                distributionDialog.dismiss();
            }

            @Override
            public void setOnclickRight() {// 不保留
                mlog.info(TAG + "步数分配----不保留");
                getLifecycleActivity().sendBroadcast(new Intent("action_step_distribute_keep"));
                distributionDialog.dismiss();
            }

            @Override
            public void setOnclickCenter() {
            }
        });
        // The prompt shows the day count held in StepDistributionUtil.days.
        distributionDialog.setPromptingText(String.valueOf(StepDistributionUtil.days));
        distributionDialog.setCanceledOnTouchOutside(false);
        distributionDialog.setCancelable(false);
        distributionDialog.show();
    }

    private void initView(View view) {
        mSportView = view.findViewById(R.id.sport_view);
        sport_rl = (RelativeLayout) view.findViewById(R.id.sport_rl);
        rl_sync_data = (RelativeLayout) view.findViewById(R.id.rl_sync_data);
        iv_sync_upload = (ImageView) view.findViewById(R.id.iv_sync_upload);
        rl_device_show = (RelativeLayout) view.findViewById(R.id.rl_device_show);
        iv_device_show = (ImageView) view.findViewById(R.id.iv_device_show);
        rl_sync_data.setOnClickListener(this);
        rl_device_show.setOnClickListener(this);
        // Touches on the whole area go to onTouch, which opens details only for taps inside the
        // round dial.
        sport_rl.setOnTouchListener(this);
        // The dialog gets this fragment as its click listener, so its buttons are handled by
        // onClick below.
        stepTypeDialog = new BindAppStepTypeDialog(mContext, this);
    }

    /**
     * Adds to the existing top margin rather than setting it, so calls accumulate: +20 then -20
     * returns the dial to where it started.
     */
    public void updateDialTopMargin(int value) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSportView.getLayoutParams();
        layoutParams.topMargin += value;
        mSportView.setLayoutParams(layoutParams);
    }

    /**
     * 计步长时间未运行时提示设置应用保护
     */
    private void setLockApp(String stepRunTime, String huaweiStepRunTime) {
        Date stepRuntime2 = DateUtil.parseDateStr2Date("yyyy-MM-dd HH:mm:ss", stepRunTime);
        Date huaweiStepRuntime2 = DateUtil.parseDateStr2Date("yyyy-MM-dd HH:mm:ss", huaweiStepRunTime);
        if (stepRuntime2 != null && huaweiStepRuntime2 != null) {
            if (stepRuntime2.getTime() < huaweiStepRuntime2.getTime()) {
                stepRuntime2 = huaweiStepRuntime2;
            }
        } else {
            stepRuntime2 = null;
        }
        // The IGNORE flag defaults to true; only the "already set" button clears it, and that
        // stops this warning for good.
        boolean ignore = PreferenceHelper.get(mContext, "step_runtime", "IGNORE", true);
        long currentTime = new Date(System.currentTimeMillis()).getTime();
        if (stepRuntime2 != null && currentTime - stepRuntime2.getTime() > 180000 && !stepRunTime.equals("") && ignore) {
            cDialog = new CustomDialog(mContext);
            cDialog.setText("万步健康App在您手机上还没有被设置保护，可能会造成步数丢失。去看看怎么在您手机上对万步健康进行设置吧~");
            cDialog.setLeftText("立即查看");
            cDialog.setRightText("我已设置");
            cDialog.setOnOtemListener(new CustomDialog.CustomdialogListener() {
                @Override
                public void setOnclickLeft() {
                    cDialog.dismiss();
                    ARouter.getInstance().build("/module_mine/LocationPermissionActivity").navigation();
                }

                @Override
                public void setOnclickRight() {
                    cDialog.dismiss();
                    PreferenceHelper.put(mContext, "step_runtime", "IGNORE", false);
                }

                @Override
                public void setOnclickCenter() {
                }
            });
            // However the warning is closed, the one-time install prompt follows.
            cDialog.setOnDismissListener(dialog -> setSeltStarting());
            cDialog.show();
        } else {
            setSeltStarting();
        }
    }

    private void setSeltStarting() {
        // INSTALL_TAG is written true whatever the user does, so this prompt appears at most once
        // for the preference store.
        if (!PreferenceHelper.get(mContext, "step_runtime", "INSTALL_TAG", false)) {
            mDialog = new CustomDialog(mContext);
            mDialog.setLeftText("立即查看");
            mDialog.setRightText("稍后再说");
            mDialog.setText("万步健康App在您手机上还没有被设置保护，可能会造成步数丢失。去看看怎么在您手机上对万步健康进行设置吧~");
            mDialog.setOnOtemListener(new CustomDialog.CustomdialogListener() {
                @Override
                public void setOnclickLeft() {
                    mDialog.dismiss();
                    ARouter.getInstance().build("/module_mine/LocationPermissionActivity").navigation();
                }

                @Override
                public void setOnclickRight() {
                    mDialog.dismiss();
                }

                @Override
                public void setOnclickCenter() {
                }
            });
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
        PreferenceHelper.put(mContext, "step_runtime", "INSTALL_TAG", true);
    }

    /**
     * 本地小时数据存库后进行绑定查询
     */
    public void saveDataToSp() {
        int pedStatus = LoginInfoSp.getInstance(mContext).getPedStatus();
        int pedFlag = LoginInfoSp.getInstance(mContext).getPedFlag();
        int systemPermit = LoginInfoSp.getInstance(mContext).getSystemPermit();
        if ((pedFlag == 2 || pedFlag == 0) && (systemPermit == 1) && !HealthUtils.isRepeatSave()) {
            HoursDataUtil.getInstance().setPullDownInterface(new HoursDataUtil.PullDownHourDataInterface() {
                @Override
                public void pullDownData() {
                    String zmRuleStrCurrDay = Utils.getZMRule();
                    // Both the success and error callbacks save local hours and then start the
                    // bind query, so the bind query runs even when the hourly upload failed.
                    getSpData(zmRuleStrCurrDay, () -> mHandler.sendEmptyMessage(SP_TO_DBMANAGER));
                }

                @Override
                public void pullDownError() {
                    String zmRuleStrCurrDay = Utils.getZMRule();
                    getSpData(zmRuleStrCurrDay, () -> mHandler.sendEmptyMessage(SP_TO_DBMANAGER));
                }
            });
            HoursDataUtil.getInstance().UpDataHoursData(mContext);
        } else {
            mFatherFragment.getHealthInfo();
        }
    }

    /**
     * Sends a BindDing request whose reply arrives as message 1103. The username is Base64 of its
     * GB2312 bytes; if that charset is unsupported the username stays unset. Bindtype is "3" for
     * user type 23 and "1" for all others.
     */
    private void bindAppStep(String bindFlag, String deviceSerial, String deviceType, String userName, String password) {
        // 上传绑定数据
        BindDing bindDing = new BindDing();
        bindDing.setClientvison(Config.CLIENTVERSION + "");
        bindDing.setCommond("BindDing");
        bindDing.setDeviceserial(deviceSerial);
        bindDing.setDeviceType(deviceType);
        bindDing.setSequenceID(System.currentTimeMillis() + "");
        try {
            byte[] base64Encoded = Base64.encode(userName.trim().getBytes("gb2312"), Base64.DEFAULT);
            bindDing.setUsername(new String(base64Encoded));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        bindDing.setTimezone("8");
        bindDing.setBindFlag(bindFlag);
        bindDing.setInitdate("2013/03/09");
        bindDing.setReqservicetype(1);
        if (LoginInfoSp.getInstance(mContext).getUserType() == 23) {
            bindDing.setBindtype("3");
        } else {
            bindDing.setBindtype("1");
        }
        bindDing.setPassword(password.trim());
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("BindDing", bindDing);
        Task task = new Task(1103, paramsMap);
        HttpApi httpApi = new HttpApi(mContext, mHandler, task);
        httpApi.start();
    }

    /**
     * Runs on a worker thread and merges hourly preference values with database hours into 26-slot
     * arrays, one per day on or after the last upload date. Keys are 8 digits of day, 2 digits of
     * hour and then the userId, so a key ending in "07" + userId fills slot 7, and keys of other
     * users are skipped.
     */
    public void getSpData(String zmRuleStrCurrDay, SaveSpToDb saveSpToDb) {
        ThreadManager.getInstance().getThread().execute(() -> {
            tagDay.clear();
            Map<String, ?> allHourSteps = PreferenceHelper.getAll(mContext, "step_hour_num");
            // TreeMap orders keys by day and hour, so each day's array is created once, at its
            // first key, and reused for the rest of that day.
            Map<String, Object> sortedHourSteps = new TreeMap<>((k1, k2) -> k1.compareTo(k2));
            sortedHourSteps.putAll(allHourSteps);
            Map<String, String[]> mapSpStepModel = new HashMap<>();
            String currDay = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
            String currHour = DateUtil.getStepCurrHour();
            // When getStepCurrHour reports 24 or 25, the step day is still yesterday, matching the
            // 24/25 slots used elsewhere.
            if ("24".equals(currHour) || "25".equals(currHour)) currDay = DateUtil.getStarDate(currDay, -1);
            List<String> localHours = dbManager.queryHourStep(userId, currDay);
            String[] spStepHour = new String[localHours.size()];
            for (int i = 0; i < localHours.size(); i++) {
                spStepHour[i] = localHours.get(i);
            }
            String time = PreferenceHelper.get(mContext, "step_info", "LAST_UPLOAD_TIME", "");
            long serverLastTimeLong = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", time);
            String upLoadTime = DateUtil.getDateStr("yyyyMMdd", serverLastTimeLong);
            // Uses the day of the last upload, or seven days before today when no upload time is
            // stored; earlier days are built but not kept.
            Date serverDate = DateUtil.parseDateStr2Date("yyyyMMdd", "".equals(time) ? DateUtil.getStarDate(DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis()), -1 * 7) : upLoadTime);
            // 存入数据对象
            for (Map.Entry<String, Object> entry : sortedHourSteps.entrySet()) {
                String key = entry.getKey();
                String day = key.substring(0, 8);
                //删除7天以前的步数
                if (Utils.isMore7Day(day)) {
                    PreferenceHelper.remove(mContext, "step_hour_num", key);
                    LogUtils.d("PreferenceHelper:" + key);
                }
                int hourIndex = Integer.parseInt(key.substring(8, 10));
                String ss = key.substring(10);
                if (ss.equals(userId)) {
                    String[] stepDate;
                    // For the current step day, slots start at the larger of the preference and
                    // database value for each hour; only as many slots as the database returned
                    // are seeded, and the rest stay null until a key fills them.
                    if (currDay.equals(day)) {
                        if (tagDay.contains(day)) {
                            stepDate = mapSpStepModel.get(day);
                        } else {
                            stepDate = new String[26];
                            for (int i = 0; i < localHours.size(); i++) {
                                int spStepNum = PreferenceHelper.get(mContext, "step_hour_num", day + String.format("%02d", i) + userId, 0);
                                stepDate[i] = spStepNum > Integer.parseInt(localHours.get(i)) ? String.valueOf(spStepNum) : localHours.get(i);
                            }
                            tagDay.add(day);
                        }
                    } else {
                        // For other days, slots are seeded from preference values with 0 as the
                        // default.
                        if (!tagDay.contains(day)) {
                            stepDate = new String[26];
                            for (int i = 0; i < localHours.size(); i++) {
                                stepDate[i] = "" + PreferenceHelper.get(mContext, "step_hour_num", day + String.format("%02d", i) + userId, 0);
                            }
                            tagDay.add(day);
                        } else {
                            stepDate = mapSpStepModel.get(day);
                        }
                    }
                    Date date = DateUtil.parseDateStr2Date("yyyyMMdd", day);
                    int type = PreferenceHelper.get(mContext, "login", "login_by_manual", 2);
                    if (DateUtil.compare("yyyyMMdd", date, serverDate) >= 0) {//只保留上次上传日期及之后的数据
                        String step = String.valueOf(entry.getValue());
                        // Manual login (type 1) overwrites the slot with the preference value;
                        // otherwise the larger value wins, so slot "500" with a stored 420 stays
                        // 500.
                        if (type == 1) {
                            stepDate[hourIndex] = String.valueOf(Integer.parseInt(step));
                        } else {
                            if (stepDate[hourIndex] == null || Integer.parseInt(step) >= Integer.parseInt(stepDate[hourIndex])) {
                                stepDate[hourIndex] = String.valueOf(Integer.parseInt(step));
                            }
                        }
                        mapSpStepModel.put(day, stepDate);
                    }
                }
            }
            // Runs on the same worker thread; the callback then posts SP_TO_DBMANAGER to the main
            // thread.
            saveSp2Db(mapSpStepModel, zmRuleStrCurrDay, saveSpToDb);
        });
    }

    /**
     * Days already seeded in the current getSpData pass; cleared at the start of each pass.
     */
    private final List<String> tagDay = new ArrayList<>();

    /**
     * sp里面的数据存到数据库
     */
    private void saveSp2Db(Map<String, String[]> mapSpStepModel, String zmRuleStrCurrDay, SaveSpToDb saveSpToDb) {
        int width = LoginInfoSp.getInstance(mContext).getStepWidth();
        int goal = LoginInfoSp.getInstance(mContext).getStepGoal();

        for (Map.Entry<String, String[]> entry : mapSpStepModel.entrySet()) {
            StepInfo stepInfo = new StepInfo();

            String day = entry.getKey();
            List<String> list = new ArrayList<>();
            int spStepNum = PreferenceHelper.get(mContext, "step_count_num", day + userId, 0);

            String[] kcalStr = entry.getValue();
            // Every merged array has exactly 26 slots; slots no key filled are inserted as null.
            for (int i = 0; i < 26; i++) {
                list.add(kcalStr[i]);
            }
            mlog.info(TAG + "day + userId = " + day + userId + " , stepCount = " + spStepNum);
            stepInfo.setDistance(spStepNum * width);
            if (goal != 0) {
                stepInfo.setGoalnum(String.valueOf(goal));
            } else {
                stepInfo.setGoalnum("10000");
            }
            stepInfo.setHour26(list);
            int k = 4;
            if (width < 70) {
                k = 3;
            }
            String sWeight = LoginInfoSp.getInstance(mContext).getWeight();
            //消耗公式
            float tempkcal = spStepNum * 0.5f * k / 3600;
            tempkcal = Float.parseFloat(sWeight) * 1.05f * tempkcal;
            stepInfo.setKcal(tempkcal);
            stepInfo.setStepDate(day);
            stepInfo.setStepNum(spStepNum);
            stepInfo.setUserId(userId);
            //按当天小时步数计算朝暮状态
            int[] arrayZm = computeZmStatue(day);
            stepInfo.setZzfinish(String.valueOf(arrayZm[0]));
            stepInfo.setMmfinish(String.valueOf(arrayZm[1]));
            mlog.error("朝暮存本地DB状态  zz = " + arrayZm[0] + "  mm = " + arrayZm[1]);
            //朝暮规则更新
            stepInfo.setZmrule(Utils.getZMRule());
            mlog.info(TAG + "SP 存 DB 的新值 = " + stepInfo.toString());
            dbManager.insertStepModle(stepInfo);
        }
        if (saveSpToDb != null) {
            saveSpToDb.success();
        }
    }

    /**
     * Called on the worker thread after the last day row is inserted.
     */
    public interface SaveSpToDb {
        void success();
    }

    /**
     * Default morning window 6–9 with goal 3000 and evening window 18–22 with goal 4000;
     * computeZmStatue and getHwHealthData reload these from Utils, and saveZhaoSan overwrites
     * them.
     */
    private int mZzBegin = 6;
    private int mZzEnd = 9;
    private int mZzGoalNum = 3000;
    private int mMmBegin = 18;
    private int mMmEnd = 22;
    private int mMmGoalNum = 4000;

    /**
     * Sums hourly values over the inclusive morning and evening windows and flags each window that
     * reaches its goal. With hours 06=800, 07=1200, 08=900 and 09=200 the morning sum is 3100, so
     * ret[0] becomes 1.
     */
    private int[] computeZmStatue(String day) {
        int[] ret = new int[]{0, 0};
        int AM_Num = 0, PM_Num = 0;
        Utils.decodeZmRule();
        mZzBegin = Utils.mZzBegin;
        mZzEnd = Utils.mZzEnd;
        mZzGoalNum = Utils.mZzGoalNum;
        mMmBegin = Utils.mMmBegin;
        mMmEnd = Utils.mMmEnd;
        mMmGoalNum = Utils.mMmGoalNum;
        for (int i = mZzBegin; i <= mZzEnd; i++) {
            String hourKey = String.format(day + "%02d" + userId, i);
            AM_Num += PreferenceHelper.get(mActivity, "step_hour_num", hourKey, 0);
        }
        for (int i = mMmBegin; i <= mMmEnd; i++) {
            String hourKey = String.format(day + "%02d" + userId, i);
            PM_Num += PreferenceHelper.get(mActivity, "step_hour_num", hourKey, 0);
        }
        if (AM_Num >= mZzGoalNum) ret[0] = 1;
        if (PM_Num >= mMmGoalNum) ret[1] = 1;
        return ret;
    }


    /**
     * The reply arrives as message 3 and starts the upload-or-rebind decision.
     */
    public void doBindQuery() {
        BindQuery bindQuery = new BindQuery(mDeviceSerial, version, "DS101");
        Request.doBindQuery(bindQuery, UPLOAD_URL, mHandler);
    }

    /**
     * Sends empty morning and evening fields with this phone's serial; the reply arrives as
     * message 22.
     */
    private void syncZhaoSan() {
        ZhaoSan zhaoSan = new ZhaoSan();
        zhaoSan.setClientvison(Config.getPackageVersionName());
        zhaoSan.setCommond("pebDataSync");
        zhaoSan.setDeviceType(DEVICE_MODEL);
        zhaoSan.setDeviceserial(mDeviceSerial);
        zhaoSan.setReqservicetype("1");
        zhaoSan.setSequenceID(System.currentTimeMillis() + "");
        zhaoSan.setClientlanguage("chinese");
        // 设置朝暮时间
        zhaoSan.setMorningBegin("");
        zhaoSan.setMorningEnd("");
        zhaoSan.setMorningStepNum("");
        zhaoSan.setEveningBegin("");
        zhaoSan.setEveningEnd("");
        zhaoSan.setEveningStepNum("");
        Request.doRfSynZhaoSan(zhaoSan, UPLOAD_URL, mHandler);
    }


    /**
     * 保存服务器下发的计步目标和步幅
     */
    private void saveBindQueryInfo(BindQueryResponse response) {
        int goalStepNum = response.getGoalStepNum();
        int stepwith = response.getStepwith();
        //设置计步目标数
        if (!(LoginInfoSp.getInstance(mContext).getStepGoal() == goalStepNum && LoginInfoSp.getInstance(mContext).getStepWidth() == stepwith)) {
            if (goalStepNum > 0) {
                LoginInfoSp.getInstance(mContext).saveStepGoal(goalStepNum);
            }
            if (stepwith > 0) {
                LoginInfoSp.getInstance(mContext).saveStepWidth(stepwith);
            }
        }
    }

    /**
     * @Description: 保存服务器下发的朝暮配置
     */
    private void saveZhaoSan(ZhaoSanResponse sanEntity) {
        try {
            mZzBegin = Integer.parseInt(sanEntity.getMorningBegin().trim().toString());
            mZzEnd = Integer.parseInt(sanEntity.getMorningEnd().trim().toString());
            mZzGoalNum = Integer.parseInt(sanEntity.getMorningStepNum().trim().toString());
            mMmBegin = Integer.parseInt(sanEntity.getEveningBegin().trim().toString());
            mMmEnd = Integer.parseInt(sanEntity.getEveningEnd().trim().toString());
            mMmGoalNum = Integer.parseInt(sanEntity.getEveningStepNum().trim().toString());
            String zmRuleStr = sanEntity.getMorningBegin().trim() + "," + sanEntity.getMorningEnd().trim() + "#"
                    + sanEntity.getMorningStepNum().trim() + ";" + sanEntity.getEveningBegin().trim() + ","
                    + sanEntity.getEveningEnd().trim() + "#" + sanEntity.getEveningStepNum().trim();
            String zmRuleStrOld = PreferenceHelper.get(mContext, "step_info", "zmRule_" + userId, "");
            PreferenceHelper.put(mContext, "step_info", "zmRuleNew_" + userId, zmRuleStr);
            String zmRuleStrNew = PreferenceHelper.get(mContext, "step_info", "zmRuleNew_" + userId, "");
            // && binds tighter than ||, so the stored rule is replaced right away when it is empty
            // or contains "$".
            if (TextUtils.isEmpty(zmRuleStrOld) || !TextUtils.isEmpty(zmRuleStrOld) && zmRuleStrOld.contains("$"))
                PreferenceHelper.put(mContext, "step_info", "zmRule_" + userId, zmRuleStr);

            // A different rule is applied only on a later day: the first sighting records today in
            // zmRuleDateNew_, and a call on a later day replaces zmRule_ and clears that date.
            if (!TextUtils.equals(zmRuleStrOld, zmRuleStrNew)) {
                LogUtils.pInfo(SportFragment.class, "朝暮规则：" + zmRuleStrOld + "\n" + zmRuleStrNew);
                //新规则从记录日期之后生效
                if (!TextUtils.isEmpty(zmRuleStrOld)) {
                    String currDay = DateUtil.getSpecialDay();
                    if (TextUtils.isEmpty((String) PreferenceHelper.get(mContext, "step_info", "zmRuleDateNew_" + userId, ""))) {
                        PreferenceHelper.put(mContext, "step_info", "zmRuleDateNew_" + userId, DateUtil.getSpecialDay());
                    }
                    String oldZmRuleDate = PreferenceHelper.get(mContext, "step_info", "zmRuleDateNew_" + userId, "");
                    // A plain string compare works as a date compare here because both values come
                    // from getSpecialDay in the same fixed-width format.
                    if (currDay.compareTo(oldZmRuleDate) > 0) {
                        LogUtils.pInfo(SportFragment.class, "更新朝暮规则 currentDate: " + currDay + "  oldRuleDate:" + oldZmRuleDate);
                        PreferenceHelper.put(mContext, "step_info", "zmRule_" + userId, zmRuleStr);
                        PreferenceHelper.put(mContext, "step_info", "zmRuleDateNew_" + userId, "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds moreStep to the current hour and day values, then stores the day total after
     * Utils.getDayStepNum and a floor of 0. The only caller passes 0, so it rewrites the values
     * and redraws.
     */
    private void refreshPage(int moreStep) {
        String currDay = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
        String currHour = DateUtil.getStepCurrHour();//当前小时
        if ("24".equals(currHour) || "25".equals(currHour)) currDay = DateUtil.getStarDate(currDay, -1);
        //更新当前小时的数据
        int hourNum = PreferenceHelper.get(mContext, "step_hour_num", currDay + currHour + userId, 0);
        // The hour value is written only when both it and moreStep are non-negative.
        if (hourNum >= 0 && moreStep >= 0) {
            hourNum = hourNum + moreStep;
            PreferenceHelper.put(mContext, "step_hour_num", currDay + currHour + userId, hourNum);
        }
        String tag = "stepNum = " + currDay + currHour + userId + "   -----" + hourNum;
        Log.e(TAG, tag);
        int spStepNum = PreferenceHelper.get(mContext, "step_count_num", currDay + userId, 0);
        Log.e("计步器步数", "stepCount = " + spStepNum + "  moreStep -----" + moreStep);
        spStepNum += moreStep;
        spStepNum = Utils.getDayStepNum(spStepNum);
        spStepNum = Math.max(0, spStepNum);
        PreferenceHelper.put(mContext, "step_count_num", currDay + userId, spStepNum);
        getTodayData(spStepNum, currDay);
    }

    /**
     * Builds the dial snapshot from a day total: it resets flags when the snapshot is from another
     * day, computes calories, morning/evening flags and distance, then draws. Walk dates are Unix
     * seconds, hence the × 1000.
     */
    private void getTodayData(int spStepNum, String currDay) {
        if (mUsinfoBean == null) {
            mUsinfoBean = new BaseInfo.UserInfo();
            mUsinfoBean.setZmFlag("0,0");
        }
        mUsinfoBean.setStepNumber(String.valueOf(spStepNum));

        String nowDaySpss = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
        String walkDate = mUsinfoBean.getWalkDate();
        //如果走路日期不是今天，那么重置朝暮状态和步数
        if (walkDate != null && !TextUtils.isEmpty(mUsinfoBean.getWalkDate())) {
            try {
                String walkDate1 = DateUtil.getDateStr("yyyyMMdd", Long.parseLong(mUsinfoBean.getWalkDate()) * 1000L);
                // If the snapshot is from an earlier day, this pass draws 0 steps and "0,0" flags,
                // and the date is then moved to today.
                if (!TextUtils.equals(walkDate1, nowDaySpss)) {
                    mUsinfoBean.setZmFlag("0,0");
                    mUsinfoBean.setStepNumber("0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // From now on the snapshot is dated today, so the next pass keeps its values.
        mUsinfoBean.setWalkDate(String.valueOf(DateUtil.commonChangeUnixDate("yyyyMMdd", nowDaySpss)));


        // Same calorie formula as saveSp2Db: k is 3 for widths under 70 and 4 otherwise.
        int width = LoginInfoSp.getInstance(mContext).getStepWidth();
        int k = 4;
        if (width < 70) {
            k = 3;
        }
        String sWeight = LoginInfoSp.getInstance(mContext).getWeight();
        //消耗公式
        float tempkcal = spStepNum * 0.5f * k / 3600;
        tempkcal = Float.parseFloat(sWeight) * 1.05f * tempkcal;
        mUsinfoBean.setCalorie(String.valueOf(tempkcal));

        String zmFlag = mUsinfoBean.getZmFlag();
        if (!TextUtils.isEmpty(zmFlag)) {
            String[] arrZm = zmFlag.split(",");
            if (arrZm.length > 0) {
                String zzStatus = arrZm[0];
                String mmStatus = "0";
                if (arrZm.length > 1) {
                    mmStatus = arrZm[1];
                }
                int[] arrayZm = computeZmStatue(currDay);
                // A window already flagged "1" stays "1" for the day; otherwise the flag follows
                // the hourly sums.
                String newZZStatus = "1".equals(zzStatus) ? "1" : String.valueOf(arrayZm[0]);
                String newMMStatus = "1".equals(mmStatus) ? "1" : String.valueOf(arrayZm[1]);
                mUsinfoBean.setZmFlag(newZZStatus + "," + newMMStatus);
                // When a flag changes, for example "0,0" becoming "1,0" after the morning reaches
                // its goal, saveDataToSp runs once to sync; the latch re-arms on the next pass
                // that sees no change.
                if (zzStatus.equals(newZZStatus) && mmStatus.equals(newMMStatus)) {
                    isRefreshZzMm = true;
                } else {
                    if (isRefreshZzMm) {
                        isRefreshZzMm = false;
                        saveDataToSp();
                    }
                }
            }
        } else {
            mUsinfoBean.setZmFlag("0,0");
        }
        int walkWidth = width;
        // Distance is converted steps × width / 1000 / 100: 10000 steps at width 70 gives 7.0.
        int convertWalkDistance = StepUtils.getConvertStep(String.valueOf(spStepNum), mUsinfoBean);
        float walkDistance = convertWalkDistance * walkWidth * 1.f / 1000 / 100;
        mUsinfoBean.setWalkDistance(String.valueOf(walkDistance));
        LogUtils.d("mUsinfoBean.getWalkDistance():" + mUsinfoBean.getWalkDistance());

        updateView(mUsinfoBean, mUsinfoBean.getCfTaskTotal(), mUsinfoBean.getCfFinishTotal());

    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int r = view.getWidth() / 2;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            float mX = motionEvent.getX();
            float mY = motionEvent.getY();
            float positionX = Math.abs(mX - r);
            float positionY = Math.abs(mY - r);
            int circleR = (int) Math.sqrt(positionX * positionX + positionY * positionY);
            if (circleR < r) {
                toSportDetailsActivity();
            }
        }
        return true;
    }

    /**
     * @Description: 跳转到运动详情页
     */
    private void toSportDetailsActivity() {
        int stepWidth = LoginInfoSp.getInstance(mContext).getStepWidth();
        int stepGoal;
        if (mUsinfoBean != null && !TextUtils.isEmpty(mUsinfoBean.getWalkDate()) && !TextUtils.isEmpty(mUsinfoBean.getStepNumber())) {
            formatDate(Long.parseLong(mUsinfoBean.getWalkDate()) * 1000L);
            stepGoal = Integer.parseInt(mUsinfoBean.getStepNumber());
            Float.parseFloat(LoginInfoSp.getInstance(mContext).getWeight());

            ARouter.getInstance().build("/module_health/activity/NewSportDetailsActivity").navigation();
        } else {
            ARouter.getInstance().build("/module_health/activity/NewSportDetailsActivity").navigation();
        }
    }

    // 日期格式化
    private String formatDate(long mills) {
        // Omits the year when the date falls in the current year.
        String currentDate = DateUtil.getDateStr("yyyyMMdd", mills);
        String thisYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
        String date;
        if (currentDate.startsWith(thisYear)) {
            date = DateUtil.getDateStr("M月d日", mills);
        } else {
            date = DateUtil.getDateStr("yyyy年M月d日", mills);
        }
        return date;
    }

    /**
     * 本地数据库当天步数更大时刷新表盘
     */
    public void refreshDialData(String time) {
        String phoneCurrDate = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
        //取本地数据库
        List<DayDataInfo> dayDataList = DBManager.getInstance(mContext).queryDayData(LoginInfoSp.getInstance(mContext).getUserId(),
                time, 1, phoneCurrDate, 1);
        mlog.info(TAG + "phoneCurrDate = " + phoneCurrDate + ", dayDataList = " + JsonUtil.GsonString(dayDataList));
        if (dayDataList != null && dayDataList.size() > 0) {
            DayDataInfo info = dayDataList.get(0);
            if (mUsinfoBean == null) {
                mUsinfoBean = new BaseInfo.UserInfo();
                mUsinfoBean.getZmFlag();
            }
            String locWalkdate = info.getWalkdate();
            int locStepnumber = info.getStepNumber();
            Integer locWalkDistance = info.getWalkDistance();
            String remoteWalkDate = mUsinfoBean.getWalkDate();
            String remoteStepNumber = mUsinfoBean.getStepNumber();
            // Without a dated snapshot there is nothing to compare against, so the dial keeps its
            // values.
            if (TextUtils.isEmpty(remoteWalkDate)) return;
            String remoteWalkDate1 = DateUtil.getDateStr("yyyyMMdd", Long.parseLong(remoteWalkDate) * 1000L);
            if (TextUtils.isEmpty(remoteWalkDate1)) return;
            if (!(remoteWalkDate1.equals(locWalkdate)) || TextUtils.isEmpty(remoteStepNumber) || !(locStepnumber > Integer.parseInt(remoteStepNumber))) {
                return;
            }
            mUsinfoBean.setWalkDate(remoteWalkDate);
            mUsinfoBean.setStepNumber("" + locStepnumber);
            Integer walkDistance = locWalkDistance / 100 / 1000;
            mUsinfoBean.setWalkDistance("" + walkDistance);
            mUsinfoBean.setCalorie(info.getCalorieConsumed().toString());
            String locZmStatus = info.getZmstatus();
            if (!TextUtils.isEmpty(locZmStatus)) {
                mUsinfoBean.setZmFlag(locZmStatus);
            }
            updateView(mUsinfoBean, mUsinfoBean.getCfTaskTotal(), mUsinfoBean.getCfFinishTotal());
        }
    }

    /**
     * 用服务器返回的数据更新当天数据
     */
    public void updateDatas(BaseInfo.UserInfo userInfo) {
        if (userInfo == null) return;
        if (mUsinfoBean == null) {
            checkDate(userInfo);
        } else {
            String newWalkDate = userInfo.getWalkDate();
            String newStepNumber = userInfo.getStepNumber();

            String currWalkDate = mUsinfoBean.getWalkDate();
            String currStepNumber = mUsinfoBean.getStepNumber();
            LogUtils.pInfo(SportFragment.class, "updateDatas() newWalkDate = " + newWalkDate + ", newStepNumber = " + newStepNumber
                    + ", currWalkDate = " + currWalkDate + ", currStepNumber = " + currStepNumber);
            if (TextUtils.isEmpty(newWalkDate) || TextUtils.isEmpty(currWalkDate) || !(newWalkDate.equals(currWalkDate))) {
                checkDate(userInfo);
            } else {
                if (!TextUtils.isEmpty(newStepNumber) && !TextUtils.isEmpty(currStepNumber) && Integer.parseInt(newStepNumber) > Integer.parseInt(currStepNumber)) {
                    mUsinfoBean = userInfo;
                    String currDay2 = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
                    String currHour = DateUtil.getStepCurrHour();//当前小时
                    if ("24".equals(currHour) || "25".equals(currHour))
                        currDay2 = DateUtil.getStarDate(currDay2, -1);
                    int stepNumber = Integer.parseInt(userInfo.getStepNumber());
                    mlog.info(TAG + "PHP server数据大于本地数据处理   步数 == " + stepNumber);
                    PreferenceHelper.put(mContext, "step_count_num", currDay2 + userId, stepNumber);
                }
            }
        }
        // updateView ignores a null snapshot, which happens when checkDate rejected a first
        // snapshot from another day.
        updateView(mUsinfoBean, userInfo.getCfTaskTotal(), userInfo.getCfFinishTotal());
        // The first server update also decides which counting source to start.
        if (!isBindAppSuccess) {
            LogUtils.d("首次提示开启绑定");
            isBindAppSuccess = true;
            showHwAskDialog();
        }
    }

    /**
     * Adopts the snapshot only when its Unix-seconds walk date falls on today; otherwise it shows
     * a toast asking the user to check the date. A missing or unparsable date is only printed.
     */
    private void checkDate(BaseInfo.UserInfo userInfo) {
        try {
            String walkDate = DateUtil.getDateStr("yyyyMMdd", Long.parseLong(userInfo.getWalkDate()) * 1000);
            String newDate = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
            if (TextUtils.equals(walkDate, newDate))
                mUsinfoBean = userInfo;
            else
                ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.confirm_current_date));
        } catch (NumberFormatException | NullPointerException | Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Description: 华为运动健康授权弹窗
     */
    public void showHwAskDialog() {
        boolean hwFirstAsk = PreferenceHelper.get(mContext, "step_info", "hw_first_ask" + userId, false);
        int pedStatus = LoginInfoSp.getInstance(mContext).getPedStatus();
        int pedFlag = LoginInfoSp.getInstance(mContext).getPedFlag();
        int systemPermit = LoginInfoSp.getInstance(mContext).getSystemPermit();
        int appSerialAuth = LoginInfoSp.getInstance(mContext).getAppSerialAuth();
        boolean isAppStep = false;
        if (systemPermit == 1 && pedStatus == 1 && pedFlag == 2 && appSerialAuth == 1) {
            isAppStep = true;
        }
        if (isAppStep) {
            if (isHwStepType()) {
                if (isBindThisPhone) {
                    if (!hwFirstAsk) {
                        showBindHwDialog();
                        // Marked right after the dialog is shown, so the question is asked once
                        // per user whatever the answer.
                        PreferenceHelper.put(mContext, "step_info", "hw_first_ask" + userId, true);
                    } else {
                        boolean hwSignIn = PreferenceHelper.get(mContext, "step_info", "can_hw_data" + userId, false);
                        LogUtils.pInfo(SportFragment.class, "hwSignIn: " + hwSignIn);
                        if (hwSignIn) {
                            initService(0);
                            signIn(0, 0);
                        } else {
                            mHandler.sendEmptyMessage(BIND_APP_STEP);
                            updateStepModeIcon(1);
                        }
                    }
                } else {
                    updateStepModeIcon(0);
                }
            } else if (RomUtils.isXiaomi()) {
                // Without the provider feature, nothing is started on these devices.
                boolean xiaomiCanSport = StatusBarCompat.getBoolean("support_steps_provider", false);
                Log.e("小米运动isBindThisPhone  ", xiaomiCanSport + "   01");

                if (xiaomiCanSport) {
                    Log.e("小米运动isBindThisPhone  ", isBindThisPhone + "   02");
                    if (isBindThisPhone) {
                        // A mutable holder the permission callback can set from inside the
                        // anonymous class.
                        AtomicBoolean isPermissions = new AtomicBoolean(false);
                        try {
                            // API 29 is where activity recognition became a runtime permission, so
                            // older versions go straight to the provider.
                            if (Build.VERSION.SDK_INT >= 29) {
                                XxPermissionsUtil.getInstance().XxPermissionsActivityRecognition(mContext, new XxPermissionsUtil.PermissionCallback() {
                                    @Override
                                    public void onSuccess(boolean bl) {
                                        if (bl) {
                                            //所有权限申请成功
                                            isPermissions.set(true);
                                            xiaomiStepState();
                                        } else {
                                            //未授权时提示去系统设置中打开
                                            TipDialog.show("请在系统设置的应用权限中\n打开本应用的‘健身运动’权限方可正常计步");
                                        }
                                    }
                                });
                            } else {
                                isPermissions.set(true);
                                xiaomiStepState();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        updateStepModeIcon(0);
                    }
                }
            } else {
                mHandler.sendEmptyMessage(BIND_APP_STEP);
                updateStepModeIcon(0);
            }
        } else {
            updateStepModeIcon(0);
        }
    }

    /**
     * Turns on provider counting for this user. The first time (init_step unset) it records now as
     * the sign time and clears the cache time; it then stops the app service and starts the
     * provider listener with the same upload-time check as initIsHw.
     */
    private void xiaomiStepState() {
        PreferenceHelper.put(mContext, "step_info", "can_xiaomi_data" + userId, true);
        PreferenceHelper.put(mContext, "step_info", "xiaomi_health_sign_in" + userId, true);
        if (!PreferenceHelper.get(mContext, "step_info", "init_step" + userId, false)) {
            PreferenceHelper.put(mContext, "step_info", "init_step" + userId, true);
            PreferenceHelper.put(mContext, "step_info", "xiaomi_health_sign_time" + userId, System.currentTimeMillis());
            LogUtils.pInfo(SportFragment.class, "换绑到小米计步 showHwAskDialog " + System.currentTimeMillis());
            PreferenceHelper.put(mContext, "step_info", "xiaomi_health_cache_time" + userId, 0L);
        }
        //停止App计步服务，改用小米计步数据
        unBindService();
        String lastUploadTimeStr = PreferenceHelper.get(mContext, "step_info", "LAST_UPLOAD_TIME", "");
        mlog.error(TAG + "    上次上传时间  lastUploadTimeStr " + lastUploadTimeStr);
        if (!TextUtils.isEmpty(lastUploadTimeStr)) {
            if (lastUploadTimeStr.length() > 17) {
                mlog.error(TAG + "    服务器时间错误");
            } else {
                xiaoMiSportListener();
            }
        } else {
            xiaoMiSportListener();
        }
        updateStepModeIcon(0);
        PreferenceHelper.put(mContext, "step_info", "xiaomi_first_ask" + userId, true);
    }

    /**
     * "Not allowed" falls back to the app counter and clears can_hw_data; "allowed" starts Health
     * Kit sign-in with type 1 and history 1, so failures open the login and authorization pages
     * and the first read records baselines.
     */
    private void showBindHwDialog() {
        customDialog = new CustomDialog(mContext);
        customDialog.setText("允许我们获取华为运动的步数信息可以使我们更方便的获得查询朝暮时间段的步数");
        customDialog.setLeftText("不允许");
        customDialog.setRightText("允许");
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setOnOtemListener(new CustomDialog.CustomdialogListener() {
            @Override
            public void setOnclickLeft() {
                customDialog.dismiss();
                mHandler.sendEmptyMessage(BIND_APP_STEP);
                PreferenceHelper.put(mContext, "step_info", "can_hw_data" + userId, false);
                updateStepModeIcon(1);
                LogUtils.pInfo(SportFragment.class, "华为授权弹窗选择了不允许，开始使用app计步");
            }

            @Override
            public void setOnclickRight() {
                customDialog.dismiss();
                SimpleHUD.showLoadingMessage(getLifecycleActivity(), "正在加载华为运动授权...", true);
                initService(1);
                signIn(1, 1);
                // can_hw_data is written true right after sign-in starts, before its result is
                // known.
                PreferenceHelper.put(mContext, "step_info", "can_hw_data" + userId, true);
                LogUtils.pInfo(SportFragment.class, "华为授权弹窗选择了允许，开始使用华为运动健康计步");
            }

            @Override
            public void setOnclickCenter() {
            }
        });
        customDialog.show();
    }

    /**
     * Redraws the dial and mirrors its step count into the running service's notification.
     */
    private void updateView(BaseInfo.UserInfo userInfo, int cfTaskTotal, int cfFinishTotal) {
        if (userInfo != null) {
            mSportView.updateView(userInfo, cfTaskTotal, cfFinishTotal);
            if (mStepService != null) {
                mStepService.updateNotification(mSportView.getStepNum());
            }
        }
    }

    /**
     * Returns "0" when walkCal does not parse; otherwise walkCal, plus extraCal when that is
     * non-empty: "120.5" and "30" give "150.5".
     */
    private String getTotalCalorie(String walkCal, String extraCal) {
        String sumCal = "0";
        try {
            sumCal = String.valueOf(Float.parseFloat(walkCal));
            if (!TextUtils.isEmpty(extraCal)) {
                sumCal = String.valueOf(Float.parseFloat(walkCal) + Float.parseFloat(extraCal));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sumCal;
    }

    /**
     * The flag argument does not change the result; the icon comes only from stored state. pedFlag
     * 1 picks the TW or WSW-7 device icon and leaves the icon unchanged for other models; pedFlag
     * 2 picks the Huawei icon only when the device supports Health Kit but is not signed in.
     */
    public void updateStepModeIcon(int flag) {
        rl_sync_data.setVisibility(View.VISIBLE);
        int pedFlag = LoginInfoSp.getInstance(mContext).getPedFlag();
        if (pedFlag == 1) {
            if (SharedUtils.getDeviceModel(mContext).equals("TW")) {
                this.iv_device_show.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_new_device_step, null));
                iv_device_show.setPadding(0, Utils.dp2Px(4), 0, 0);
            } else if (SharedUtils.getDeviceModel(mContext).equals("WSW-7")) {
                this.iv_device_show.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_new_watch_step, null));
                iv_device_show.setPadding(0, 0, 0, 0);
            }
        } else if (pedFlag == 2) {
            int pedStatus = LoginInfoSp.getInstance(mContext).getPedStatus();
            int systemPermit = LoginInfoSp.getInstance(mContext).getSystemPermit();
            int appSerialAuth = LoginInfoSp.getInstance(mContext).getAppSerialAuth();
            if (pedStatus == 1 && systemPermit == 1 && appSerialAuth == 1) {
                boolean hwSignIn = PreferenceHelper.get(mContext, "step_info", "hw_health_sign_in" + userId, false);
                if (hwSignIn || !isHwStepType()) {
                    this.iv_device_show.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_new_app_general_step, null));
                    iv_device_show.setPadding(0, 0, 0, 0);
                } else {
                    this.iv_device_show.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_new_app_hw_step, null));
                    iv_device_show.setPadding(0, 0, 0, 0);
                }
            } else {
                this.iv_device_show.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_new_unknown_step, null));
                iv_device_show.setPadding(0, 0, 0, 0);
            }
        } else if (pedFlag == 3) {
            this.iv_device_show.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_new_wechat_mini_step, null));
            iv_device_show.setPadding(0, 0, 0, 0);
        } else {
            this.iv_device_show.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_new_unknown_step, null));
            iv_device_show.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 判断是否显示小程序计步的弹窗
     */
    private void isShowApplet() {
        int userUploadState = LoginInfoSp.getInstance(mContext).getUserUploadState();
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        String lastUploadTime = PreferenceHelper.get(mContext, "lorrero_applet", "last_upload", "");
        if (userUploadState == 0) {
            if (TextUtils.isEmpty(lastUploadTime) || !(HealthUtils.getCurrentTime() + "_" + userId).equals(lastUploadTime)) {
                appletDialog = new AppletDialog(mActivity);
                appletDialog.setDialogClickListener(new AppletDialog.DialogListener() {
                    @Override
                    public void setOnclickConfirm(AppletDialog dialog) {
                        goAppletDialog(dialog);
                    }
                });
                if (!appletDialog.isShowing()) {
                    appletDialog.show();
                }
                PreferenceHelper.put(mContext, "lorrero_applet", "last_upload", HealthUtils.getCurrentTime() + "_" + userId);
            }
        }
    }


    /**
     * Makes the running sources match the stored flags: the app service when counting without
     * Huawei or the provider, a silent Health Kit sign-in, the provider listener, or, for every
     * other combination, stopping recording, the service and the observer.
     */
    public void bindOrUnbindService() {
        int pedStatus = LoginInfoSp.getInstance(mContext).getPedStatus();
        int pedFlag = LoginInfoSp.getInstance(mContext).getPedFlag();
        int systemPermit = LoginInfoSp.getInstance(mContext).getSystemPermit();
        int appSerialAuth = LoginInfoSp.getInstance(mContext).getAppSerialAuth();
        boolean hwHealthSignIn = PreferenceHelper.get(mContext, "step_info", "hw_health_sign_in" + userId, false);
        boolean xiaomiHealthSignIn = PreferenceHelper.get(mContext, "step_info", "xiaomi_health_sign_in" + userId, false);
        if (systemPermit == 1 && pedStatus == 1 && pedFlag == 2 && appSerialAuth == 1 && !hwHealthSignIn && !xiaomiHealthSignIn) {
            ConfigS.useped = true;
        } else {
            ConfigS.useped = false;
        }
        try {
            if (ConfigS.useped) {
                BaseApplication.getIns().getApplicationContext().bindService(new Intent(BaseApplication.getIns().getApplicationContext(), StepService.class),
                        mConnection, Context.BIND_AUTO_CREATE);
            } else {
                if (systemPermit == 1 && pedStatus == 1 && pedFlag == 2 && appSerialAuth == 1 && hwHealthSignIn) {
                    initService(0);
                    signIn(0, 0);
                } else if (systemPermit == 1 && pedStatus == 1 && pedFlag == 2 && appSerialAuth == 1 && xiaomiHealthSignIn) {
                    PreferenceHelper.put(mContext, "step_info", "can_xiaomi_data" + userId, true);
                    // Unlike xiaomiStepState, this branch resets the sign time to now on every
                    // call.
                    PreferenceHelper.put(mContext, "step_info", "xiaomi_health_sign_time" + userId, System.currentTimeMillis());
                    LogUtils.pInfo(SportFragment.class, "换绑到小米计步 bindOrUnbindService " + System.currentTimeMillis());
                    PreferenceHelper.put(mContext, "step_info", "xiaomi_health_cache_time" + userId, 0L);
                    //停止App计步服务，改用小米计步数据
                    unBindService();
                    String lastUploadTimeStr = PreferenceHelper.get(mContext, "step_info", "LAST_UPLOAD_TIME", "");
                    mlog.error(TAG + "    上次上传时间  lastUploadTimeStr " + lastUploadTimeStr);
                    if (!TextUtils.isEmpty(lastUploadTimeStr)) {
                        if (lastUploadTimeStr.length() > 17) {
                            mlog.error(TAG + "    服务器时间错误");
                        } else {
                            xiaoMiSportListener();
                        }
                    } else {
                        xiaoMiSportListener();
                    }
                    updateStepModeIcon(0);
                    PreferenceHelper.put(mContext, "step_info", "xiaomi_first_ask" + userId, true);
                } else {
                    if (controller != null) { // 停止华为实时步数监听
                        stopNowCallBack();
                    }

                    if (NetUtil.isServiceRunning(BaseApplication.getIns().getApplicationContext(), StepService.class.getName())) {
                        unBindService();
                    }
                    if (contentResolver != null)
                        contentResolver.unregisterContentObserver(Observer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the service if it is running, and unbinds only while a service reference is held,
     * because unbinding a connection that is not bound throws IllegalArgumentException.
     */
    public void unBindService() {
        if (NetUtil.isServiceRunning(BaseApplication.getIns().getApplicationContext(), StepService.class.getName())) {
            BaseApplication.getIns().getApplicationContext().stopService(new Intent(BaseApplication.getIns().getApplicationContext(), StepService.class));
        }
        if (mStepService != null) {
            mStepService.cancelNotification();
            if (mConnection != null) {
                BaseApplication.getIns().getApplicationContext().unbindService(mConnection);
                mStepService = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mContext != null) {
            mContext.unregisterReceiver(mBroadcastReceiver);
        }
        if (mStepService != null) {
            BaseApplication.getIns().getApplicationContext().unbindService(mConnection);
            mStepService = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) { //app计步
            stepTypeDialog.dismiss();
            //上传缓存数据
            HoursDataUtil.getInstance().UpDataHoursData(mContext);
            HoursDataUtil.getInstance().setPullDownInterface(new HoursDataUtil.PullDownHourDataInterface() {
                @Override
                public void pullDownData() {
                    bindAppStep("no_upload", mobileSerial, "DS101", userName, mobile);
                    mNoSaveData = true;
                    mFatherFragment.getHealthInfo();
                }

                @Override
                public void pullDownError() {
                    changeStepMode("网络不稳，绑定失败", 5, 5);
                }
            });
        } else if (v.getId() == R.id.btn_right) {//设备计步
            // Choosing device counting keeps the phone unbound and just reloads the parent.
            isBindThisPhone = false;
            stepTypeDialog.dismiss();
            mFatherFragment.getHealthInfo();
        } else if (v.getId() == R.id.btn_confirm) {
            unbinddialog.dismiss();
            if (NetworkUtils.isConnected()) {
                if (unbinddialog.getCategory() == 5) {//app计步
                    SimpleHUD.showLoadingMessage(mContext, "正在设置...", true);
                    HoursDataUtil.getInstance().UpDataHoursData(mContext);
                    HoursDataUtil.getInstance().setPullDownInterface(new HoursDataUtil.PullDownHourDataInterface() {
                        @Override
                        public void pullDownData() {
                            mNoSaveData = true;
                            bindAppStep("no_upload", mobileSerial, "DS101", userName, mobile);
                            mFatherFragment.getHealthInfo();
                        }

                        @Override
                        public void pullDownError() {
                            changeStepMode("网络不稳，切换失败", 5, 5);
                        }
                    });
                }
            } else {
                SimpleHUD.showInfoMessage(mContext, "网络不可用");
            }
        } else if (v.getId() == R.id.btn_cancel) {
            unbinddialog.dismiss();
        } else if (v.getId() == R.id.rl_sync_data) {
            // Throttled by DoubleClickUtils; the toast tells the user to wait 30 seconds.
            if (DoubleClickUtils.isFastDoubleLongClick()) {
                ToastUtils.showToastBlackBg("操作频繁，请30秒后再试");
                return;
            } else {
                mFatherFragment.isUserAction = true;
                mFatherFragment.isRefreshing = false;
                mFatherFragment.refresh(true);
            }
        } else if (v.getId() == R.id.rl_device_show) {
            // The icon tap opens the Huawei permission dialog when an app-counting user on a
            // supported Huawei device (Utils.stepType 200) is not signed in or last failed to sign
            // in, opens the mini program for pedFlag 3, and otherwise opens the device page.
            int appSerialAuth = LoginInfoSp.getInstance(mContext).getAppSerialAuth();
            int pedFlag = LoginInfoSp.getInstance(mContext).getPedFlag();
            boolean useHwStep = PreferenceHelper.get(mContext, "step_info", "hw_health_sign_in" + userId, false);
            boolean hwLoginFail = PreferenceHelper.get(mContext, "step_info", "hw_login_fail" + userId, false);
            if (pedFlag == 1) {
                ARouter.getInstance().build("/module_device/activity/DeviceActivity").navigation();
            } else if (pedFlag == 2) {
                if (appSerialAuth == 1) {
                    int stepType = Utils.stepType();
                    boolean isHw = isHwStepType();
                    if (stepType == 200 && (!useHwStep || hwLoginFail) && isHw) {
                        showBindHwDialog();
                    } else {
                        ARouter.getInstance().build("/module_device/activity/DeviceActivity").navigation();
                    }
                } else {
                    ARouter.getInstance().build("/module_device/activity/DeviceActivity").navigation();
                }
            } else if (pedFlag == 3) {
                goAppletDialog(null);
            } else {
                ARouter.getInstance().build("/module_device/activity/DeviceActivity").navigation();
            }
        }
    }

    /**
     * Launches the release build of the mini program through the WeChat SDK when WeChat is
     * installed; the dialog argument may be null.
     */
    private void goAppletDialog(AppletDialog dialog) {
        String appId = Constants.WECHAT_APP_ID;
        String userName = Constants.WECHAT_APP_MINI_ID;
        if (dialog != null)
            dialog.dismiss();
        if (Utils.isWeixinAvilible(mActivity)) {
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
            api.sendReq(req);
        } else {
            SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端");
        }
    }

    /**
     * 5秒后隐藏上传状态
     */
    private void hideLoadingView() {
        stopAlertTimer();
        mAlertTimer = new Timer();
        TimerTask hideTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(UPLOAD_STATE_WHAT);
            }
        };
        mAlertTimer.schedule(hideTask, 5000);
    }

    public void stopAlertTimer() {
        if (mAlertTimer != null) {
            mAlertTimer.cancel();
            mAlertTimer.purge();
            mAlertTimer = null;
        }
    }

    /**
     * Sets the parent's success icon visibility and banner text.
     */
    private void setLoadingState(int visibility, String text) {
        mFatherFragment.mLoadingSuccess.setVisibility(visibility);
        mFatherFragment.mLoadingText.setText(text);
    }

    /**
     * Only caches the settings controller; the type argument is not read.
     */
    private void initService(int type) {
        mSettingController = HuaweiHiHealth.getSettingController(mContext);
    }

    /**
     * 华为账号登录，type 为 1 时静默登录失败后拉起登录页
     */
    private void signIn(int type, int historyType) {
        List<Scope> scopeList = new ArrayList<>();
        scopeList.add(new Scope("https://www.huawei.com/healthkit/step.read"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/step.write"));
        scopeList.add(new Scope("https://www.huawei.com/healthkit/step.both"));
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken().setAccessToken().setScopeList(scopeList).createParams();
        HuaweiIdAuthService authService = HuaweiIdAuthManager.getService(mContext, authParams);
        authService.silentSignIn().addOnSuccessListener(authHuaweiId -> {
            LogUtils.pInfo(SportFragment.class, " 华为账号 SignIn success");
            if (type == 1) {
                PreferenceHelper.put(mContext, "step_info", "can_hw_data" + userId, true);
            }
            checkOrAuthorizeHealth(type, historyType);
        }).addOnFailureListener(e -> {
            if (e instanceof ApiException) {
                LogUtils.pInfo(SportFragment.class, "华为账号登录失败");
                int loginUserId = LoginInfoSp.getInstance(mContext).getUserId();
                PreferenceHelper.put(mContext, "step_info", "can_hw_data" + loginUserId, false);
                PreferenceHelper.put(mContext, "step_info", "hw_health_sign_in" + loginUserId, false);
                PreferenceHelper.put(mContext, "local_step_cache_data", loginUserId + "&", -1);
                // The failure toast is shown once per user until hw_login_fail is cleared.
                if (!PreferenceHelper.get(mContext, "step_info", "hw_login_fail" + loginUserId, false)) {
                    ToastUtils.showShortToast("华为账号登录失败");
                    PreferenceHelper.put(mContext, "step_info", "hw_login_fail" + loginUserId, true);
                }
                // Resetting the Huawei run time to the epoch means setLockApp goes by the app
                // counter's run time alone.
                PreferenceHelper.put(mContext, "step_runtime", "huaweiStepRuntime", "1970-01-01 00:00:00");
                PreferenceHelper.put(mContext, "step_info", "hw_health_sign_in" + loginUserId, false);
                updateStepModeIcon(1);
                mHandler.sendEmptyMessage(BIND_APP_STEP);
                if (type == 1) {
                    Intent signInIntent = authService.getSignInIntent();
                    if (getLifecycleActivity() != null) {
                        getLifecycleActivity().startActivityForResult(signInIntent, REQUEST_SIGN_IN_LOGIN);
                        ((HealthActivity) getLifecycleActivity()).setHwLoginCallBackListener(hwCallBack);
                    }
                }
            }
        });
    }

    /**
     * HealthActivity forwards activity results here, because signIn and checkOrAuthorizeHealth
     * start their pages through the activity.
     */
    private HealthActivity.HwLoginCallBack hwCallBack = new HealthActivity.HwLoginCallBack() {
        @Override
        public void hwLoginCallBack(int requestCode, Intent data) {
            handleSignInResult(requestCode, data);
        }

        @Override
        public void hwHealthCallBack(int requestCode) {
            handleHealthAuthResult(requestCode);
        }
    };

    private void handleSignInResult(int requestCode, Intent data) {
        if (requestCode != REQUEST_SIGN_IN_LOGIN) {
            return;
        }
        // After an interactive login, authorization is checked with type 1 and history 0, so no
        // bind-time baseline is stored.
        if (mSettingController.parseHealthKitAuthResultFromIntent(data).isSuccess()) {
            mlog.error(TAG + " handleSignInResult 华为账号 SignIn success");
            checkOrAuthorizeHealth(1, 0);
        } else {
            mlog.error(TAG + " handleSignInResult 华为账号 not SignIn success");
            SimpleHUD.dismiss();
        }
    }

    private void handleHealthAuthResult(int requestCode) {
        if (requestCode != REQUEST_HEALTH_AUTH) {
            return;
        }
        queryHealthAuthorization();
    }

    /**
     * 查询华为运动健康授权结果
     */
    private void queryHealthAuthorization() {
        mSettingController.getHealthAppAuthorization().addOnSuccessListener(result -> {
            LogUtils.pInfo(SportFragment.class, "查询动健康授权是否成功:" + result);
            if (Boolean.TRUE.equals(result)) {
                PreferenceHelper.put(mContext, "step_info", "hw_health_sign_in" + userId, true);
                updateStepModeIcon(0);
            } else {
                PreferenceHelper.put(mContext, "step_info", "hw_health_sign_in" + userId, false);
                updateStepModeIcon(1);
            }
        }).addOnFailureListener(e -> {
            updateStepModeIcon(1);
            PreferenceHelper.put(mContext, "step_info", "hw_health_sign_in" + userId, false);
            if (e != null) {
                mlog.error(TAG + "----华为运动授权失败----" + e.getMessage());
            }
        });
    }

    /**
     * 检查华为运动健康授权，未授权且 type 为 1 时拉起授权页面
     */
    private void checkOrAuthorizeHealth(int type, int historyType) {
        mSettingController.getHealthAppAuthorization().addOnSuccessListener(result -> {
            SimpleHUD.dismiss();
            LogUtils.pInfo(SportFragment.class, "拉起运动健康隐私授权页面:" + result);
            if (Boolean.TRUE.equals(result)) {
                PreferenceHelper.put(mContext, "step_info", "hw_first_ask" + userId, true);
                setCurrentLastTime();
                PreferenceHelper.put(mContext, "step_lastnum", "stepLastNum", 0);
                PreferenceHelper.put(mContext, "step_info", "hw_health_sign_in" + userId, true);
                if (PreferenceHelper.get(mContext, "step_info", "can_hw_data" + userId, false)) {
                    updateStepModeIcon(0);
                    getHwHealthData(historyType, null);
                } else {
                    mHandler.sendEmptyMessage(BIND_APP_STEP);
                    updateStepModeIcon(1);
                }
            } else {
                PreferenceHelper.put(mContext, "step_info", "hw_health_sign_in" + userId, false);
                lastStepNum = 0;
                updateStepModeIcon(1);
                if (type == 1) {
                    Uri healthKitSchemaUri = Uri.parse(HEALTH_APP_SETTING_DATA_SHARE_HEALTHKIT_ACTIVITY_SCHEME);
                    Intent intent = new Intent(Intent.ACTION_VIEW, healthKitSchemaUri);
                    if (getLifecycleActivity() != null) {
                        if (intent.resolveActivity(getLifecycleActivity().getPackageManager()) != null) {
                            getLifecycleActivity().startActivityForResult(intent, REQUEST_HEALTH_AUTH);
                            ((HealthActivity) getLifecycleActivity()).setHwLoginCallBackListener(hwCallBack);
                        } else {
                            mlog.error(TAG + "      can not resolve HUAWEI Health Auth Activity");
                        }
                    }
                }
            }
        }).addOnFailureListener(e -> {
            SimpleHUD.dismiss();
            mlog.error(TAG + "  ----华为运动授权失败----  onFailure" + e.getMessage());
            // The flag defaults to true here, so a user with no stored state always sees the
            // failure toast; otherwise only the first failure is shown.
            boolean hwSignIn = PreferenceHelper.get(mContext, "step_info", "hw_health_sign_in" + userId, true);
            if (hwSignIn) {
                ToastUtils.showShortToast("华为运动授权失败");
            } else if (!PreferenceHelper.get(mContext, "step_info", "hw_first_fail" + userId, false)) {
                ToastUtils.showShortToast("华为运动授权失败");
                PreferenceHelper.put(mContext, "step_info", "hw_first_fail" + userId, true);
            }
            PreferenceHelper.put(mContext, "step_info", "hw_health_sign_in" + userId, false);
            updateStepModeIcon(1);
            if (e != null) {
                Log.e(TAG, "checkOrAuthorizeHealth has exception");
            }
        });
    }

    /**
     * 是否为支持华为运动健康计步的系统（EMUI 8.1 及以上）
     */
    private boolean isHwStepType() {
        if (RomUtils.isHuawei()) {
            String emuiCode = StatusBarCompat.getEMUICode();
            String[] codeParts = emuiCode.split("_");
            if (codeParts.length >= 2) {
                String[] versions = codeParts[1].split("\\.");
                if (versions.length >= 2) {
                    if (Integer.parseInt(versions[0]) > 8) {
                        return true;
                    }
                    if (Integer.parseInt(versions[0]) == 8 && Integer.parseInt(versions[1]) >= 1) {
                        return true;
                    }
                    LogUtils.pError(SportFragment.class, emuiCode + OS_LOW_NOT_USE);
                    return false;
                }
                LogUtils.pError(SportFragment.class, emuiCode + OS_LOW_NOT_USE);
                return false;
            }
            LogUtils.pError(SportFragment.class, emuiCode + GET_OS_ERROR);
        }
        return false;
    }

    /**
     * Initialises Health Kit (errors only print), loads the rule windows, reads today's summary
     * and starts live recording; the two reads run independently.
     */
    public void getHwHealthData(int historyType, RefreshHuaWeiData hwRefresh) {
        try {
            initHms(getLifecycleActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.decodeZmRule();
        mZzBegin = Utils.mZzBegin;
        mZzEnd = Utils.mZzEnd;
        mMmBegin = Utils.mMmBegin;
        mMmEnd = Utils.mMmEnd;
        searchTodayData(historyType, hwRefresh);
        readNowStep();
    }


    /**
     * Reads daily totals from the stored upload time, clamped to at most seven days ago or set to
     * seven days ago when empty, up to today. Days are passed as yyyyMMdd integers, which fit in
     * an int.
     */
    public void getHuaWeiSomeDayData(RefreshHuaWeiData hwSomeRefresh) {
        String startDay;
        String endDay;
        String time = PreferenceHelper.get(mContext, "step_info", "LAST_UPLOAD_TIME", "");
        long currMill = System.currentTimeMillis();
        if (!TextUtils.isEmpty(time)) {
            if (time.length() > 17) {
                mlog.error(TAG + "    服务器时间错误");
            } else {
                long serverLastTimeLong = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", time);
                if (Math.abs(currMill - serverLastTimeLong) > 1000 * 60 * 60 * 24 * 7) {
                    long offMill = currMill - 1000L * 60 * 60 * 24 * 7;
                    time = DateUtil.getDateStr("yyyyMMdd HH:mm:ss", offMill);
                }
            }
        } else {
            time = DateUtil.getDateStr("yyyyMMdd HH:mm:ss", currMill - 1000L * 60 * 60 * 24 * 7);
        }
        String askTime = PreferenceHelper.get(mContext, "step_info", "hw_ask_day" + userId, "");
        mlog.error(TAG + "app计步换绑时间 = " + askTime);
        String currTime = DateUtil.getDateStr("yyyyMMdd", currMill);

        startDay = DateUtil.getDateStr("yyyyMMdd", DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", time));
        endDay = currTime;

        int startDayNum = Integer.parseInt(startDay);
        int endDayNum = Integer.parseInt(endDay);
        searchSomeData(startDayNum, endDayNum, hwSomeRefresh);
    }

    private void searchSomeData(int startDay, int endDay, RefreshHuaWeiData hwSomeRefresh) {
        // Clamps an inverted range so the read always covers at least the end day.
        if (startDay > endDay) {
            startDay = endDay;
        }
        try {
            if (dataController == null) {
                dataController = HuaweiHiHealth.getDataController(mContext);
            }
            com.huawei.hmf.tasks.Task<SampleSet> future = dataController.readDailySummation(DataType.DT_CONTINUOUS_STEPS_DELTA, startDay, endDay);
            future.addOnSuccessListener(samplesets -> {
                if (samplesets != null) {
                    showSampleSet(samplesets, hwSomeRefresh);
                }
            });
            future.addOnFailureListener(e -> mlog.error(TAG + "华为运动多天数据获取失败 " + e.toString()));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.pInfo(SportFragment.class, e.getMessage());
        }
    }

    /**
     * Handles today's summary in three cases by the switch day: no switch day yet stores baselines
     * for history 1 and sets the switch day to the last upload date; a later day lets the Huawei
     * total raise the local one and reads past days; otherwise computeHwData adds only growth
     * since the switch.
     */
    private void searchTodayData(int historyType, RefreshHuaWeiData hwRefresh) {
        if (dataController == null) {
            dataController = HuaweiHiHealth.getDataController(mContext);
        }
        com.huawei.hmf.tasks.Task<SampleSet> future = dataController.readTodaySummation(DataType.DT_CONTINUOUS_STEPS_DELTA);
        future.addOnSuccessListener(sampleSet -> {
            Config.isGetDataSuccess = true;
            if (sampleSet != null) {
                for (SamplePoint samplePoint : sampleSet.getSamplePoints()) {
                    for (Field field : samplePoint.getDataType().getFields()) {
                        if ("steps".equals(field.getName())) {
                            String currDay = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis()); // 当天
                            String currDay2 = DateUtil.getDateStr("yyyy-MM-dd", System.currentTimeMillis()); // 当天
                            int hwStepCount = samplePoint.getFieldValue(field).asIntValue();
                            String askDay = PreferenceHelper.get(mContext, "step_info", "hw_ask_day" + userId, "");
                            String time = PreferenceHelper.get(mContext, "step_info", "LAST_UPLOAD_TIME", "");
                            long serverLastTimeLong = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", time);
                            String upLoadTime = DateUtil.getDateStr("yyyyMMdd", serverLastTimeLong);
                            if (!"".equals(askDay)) {
                                //换绑日之后以华为数据为准，并获取多天数据
                                if (currDay.compareTo(askDay) > 0) {
                                    int spStepNum = PreferenceHelper.get(mContext, "step_count_num", currDay + userId, 0);
                                    LogUtils.pInfo(SportFragment.class, "本地当天数据  stepCount: " + spStepNum + " hwStepCount: " + hwStepCount);
                                    if (spStepNum < hwStepCount) {
                                        //以华为为准覆盖步数
                                        PreferenceHelper.put(mContext, "step_count_num", currDay + userId, hwStepCount);
                                        LogUtils.pInfo(SportFragment.class, "本地当天数据同步为  hwStepCount: " + hwStepCount);
                                    }
                                    // Baselines are zeroed so computeHwData adds nothing extra if
                                    // this day is later treated as the switch day.
                                    PreferenceHelper.put(mContext, "step_hw_count_num", currDay + userId, 0);
                                    PreferenceHelper.put(mContext, "step_hw_before_banding_num", currDay + userId, 0);
                                    //获取华为多天数据
                                    getHuaWeiSomeDayData(hwRefresh);
                                } else {
                                    // The first read (historyType 1) stores the Huawei and local totals
                                    // at bind time. Later reads add only the Huawei growth since
                                    // then.
                                    if (historyType == 1) {
                                        PreferenceHelper.put(mContext, "step_hw_count_num", currDay + userId, hwStepCount);
                                        int spStepNum = PreferenceHelper.get(mContext, "step_count_num", currDay + userId, 0);
                                        PreferenceHelper.put(mContext, "step_hw_before_banding_num", currDay + userId, spStepNum);
                                    }
                                    LogUtils.pInfo(SportFragment.class, "第一次取华为数据 不同步   currDay = " + currDay + "   hwStepCount = " + hwStepCount);
                                    computeHwData(currDay, hwStepCount, hwRefresh);
                                    searchHwZm(0, currDay2, hwRefresh);
                                }
                            } else {
                                LogUtils.pInfo(SportFragment.class, "第一次取华为数据 不同步   currDay = " + currDay + "   hwStepCount = " + hwStepCount);
                                if (historyType == 1) {
                                    PreferenceHelper.put(mContext, "step_hw_count_num", currDay + userId, hwStepCount);
                                    int spStepNum = PreferenceHelper.get(mContext, "step_count_num", currDay + userId, 0);
                                    PreferenceHelper.put(mContext, "step_hw_before_banding_num", currDay + userId, spStepNum);
                                }
                                PreferenceHelper.put(mContext, "step_info", "hw_ask_day" + userId, upLoadTime);
                                searchHwZm(0, currDay2, hwRefresh);
                            }
                            LogUtils.pInfo(SportFragment.class, "华为运动健康当天数据  field = " + field.getName() + " Value: " + hwStepCount);
                        }
                    }
                }
            } else {
                LogUtils.pInfo(SportFragment.class, "华为运动健康当天数据为null");
            }
        });
        future.addOnFailureListener(e -> {
            // A failure blocks the HW101 upload path in the bind-query reply until a later read
            // succeeds.
            Config.isGetDataSuccess = false;
            LogUtils.pInfo(SportFragment.class, "华为运动健康当天数据获取失败,errorCode:" + e.getMessage());
            //失败时也刷新数据界面
            if (hwRefresh != null) hwRefresh.hwRefresh();
        });
    }

    /**
     * Set for the fragment's lifetime: the first live callback only seeds lastStepNum and adds
     * nothing.
     */
    private boolean isFristCallBack = true;

    /**
     * 华为实时步数回调，按两次回调的差值累加当天和当前小时步数
     */
    private final OnSamplePointListener onSamplePointListener = new OnSamplePointListener() {
        @Override
        public void onSamplePoint(SamplePoint samplePoint) {
            for (Field field : samplePoint.getDataType().getFields()) {
                int totalStep = samplePoint.getFieldValue(field).asIntValue();
                String currDay = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
                if (isFristCallBack) {
                    isFristCallBack = false;
                    LogUtils.pInfo(SportFragment.class, "实时华为回调步数   a : " + totalStep);
                    lastStepNum = totalStep;
                    continue;
                }
                try {
                    int moreStep = totalStep - lastStepNum;
                    int stepCount = PreferenceHelper.get(mContext, "step_count_num", currDay + userId, 0);
                    if (moreStep > 0 && moreStep < 2000) {
                        stepCount += moreStep;
                        PreferenceHelper.put(mContext, "step_count_num", currDay + userId, stepCount);
                    }
                    LogUtils.pInfo(SportFragment.class, "dayTime: " + currDay + ",  a: " + totalStep + ",  stepCount: " + stepCount + ",  moreStep: " + moreStep);
                    // Makes sure today's hour-03 key exists before the hour value is written.
                    emptyHourData(currDay);
                    String currHour = DateUtil.getHwStepCurrHour();
                    int hourNum = PreferenceHelper.get(mContext, "step_hour_num", currDay + currHour + userId, 0);
                    if (hourNum >= 0 && moreStep >= 0) {
                        PreferenceHelper.put(mContext, "step_hour_num", currDay + currHour + userId, hourNum + moreStep);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // A zero reading does not replace the baseline, so the next positive total is
                    // measured from the last positive one.
                    if (totalStep > 0) {
                        lastStepNum = totalStep;
                    }
                }
                mHandler.sendEmptyMessage(UPDATE_STEP);
            }
        }

        @Override
        public void onException(int code, String message) {
        }
    };

    /**
     * @Description: 华为：防止切换计步后一份数据重复计算
     */
    private void computeHwData(String currDay, int hwStepCount, RefreshHuaWeiData hwRefresh) {
        int hwLastHwDay = PreferenceHelper.get(mContext, "step_hw_count_num", currDay + userId, 0);//本地保存的华为当天数据
        int moreStep = hwStepCount - hwLastHwDay;//需要增加的步数
        LogUtils.pInfo(SportFragment.class, "换绑前本地华为数据  lastHwSte: " + hwLastHwDay + "    远程华为数据  hwStepCount ：" + hwStepCount + "    moreStep = " + moreStep);
        //换绑前本地当天数据
        int stepCount = PreferenceHelper.get(mContext, "step_hw_before_banding_num", currDay + userId, 0);
        LogUtils.pInfo(SportFragment.class, "换绑前本地当天数据  stepCount: " + stepCount);
        if (moreStep > 0) {
            PreferenceHelper.put(mContext, "step_count_num", currDay + userId, stepCount + moreStep);
        }
        if (hwRefresh != null) hwRefresh.hwRefresh();
        else {
            if (isFirstGetData) {
                isFirstGetData = false;
                mHandler.sendEmptyMessageDelayed(GO_REFRESH, 3000);
            }
        }
    }

    /**
     * Called when a Health Kit read finishes, or fails for today's summary, so the caller can
     * redraw.
     */
    public interface RefreshHuaWeiData {
        void hwRefresh();
    }

    /**
     * multiDayFlag 1 marks a multi-day read and 0 today only. The flag decides when showHourSampleSet
     * triggers the refresh.
     */
    private void searchHwData(int multiDayFlag, String sTime, String eTime, RefreshHuaWeiData hwRefresh) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date asStartTime = null;
        Date asEndTime = null;
        try {
            asStartTime = format.parse(sTime);
            asEndTime = format.parse(eTime);
        } catch (ParseException e) {
            Log.e(TAG, "Time parsing error" + e.toString());
        }
        // A time that does not parse ends the read silently.
        if (asStartTime == null || asEndTime == null) return;
        // 按时间段读取计步明细
        ReadOptions readOptions = new ReadOptions.Builder()
                .read(DataType.DT_CONTINUOUS_STEPS_DELTA)
                .setTimeRange(asStartTime.getTime(), asEndTime.getTime(), TimeUnit.MILLISECONDS)
                .build();
        if (dataController == null) {
            dataController = HuaweiHiHealth.getDataController(mContext);
        }
        com.huawei.hmf.tasks.Task<ReadReply> readReplyTask = dataController.read(readOptions);
        readReplyTask.addOnSuccessListener(readReply -> {
            for (SampleSet sampleSet : readReply.getSampleSets()) {
                showHourSampleSet(multiDayFlag, sampleSet, hwRefresh);
            }
        }).addOnFailureListener(e -> {
            String errorCode = e.getMessage();
            Log.e(TAG, "errorCode: " + errorCode);
        });
    }

    /**
     * Sums provider records with mode 2 by the hour of their end time and raises stored hour
     * values only when larger. On the sign day the window starts at the sign time, and a window
     * that ends before it is skipped.
     */
    private void searchXmData(String day, String startTime, String endTime) {
        //换绑当天只统计换绑时间之后的步数
        long bindTime = PreferenceHelper.get(mContext, "step_info", "xiaomi_health_sign_time" + userId, 0L);
        String bindDayT = DateUtil.getDateStr("yyyyMMdd", bindTime);
        long steptime = DateUtil.parseDateStr2Millis("yyyy-MM-dd HH:mm:ss", startTime);
        long steptime2 = DateUtil.parseDateStr2Millis("yyyy-MM-dd HH:mm:ss", endTime);
        String currDay2 = DateUtil.getDateStr("yyyyMMdd", DateUtil.parseDateStr2Millis("yyyy-MM-dd", day));
        if (bindDayT.equals(currDay2)) {
            if (bindTime > steptime && bindTime < steptime2) {
                steptime = bindTime;
            } else if (bindTime > steptime2) {
                return;
            }
        }

        HashMap<String, Integer> map = new HashMap<String, Integer>();
        LinkedList<Step> list = getSectionSteps(steptime, steptime2);
        for (int i = 0; i < list.size(); i++) {
            Step mStep = list.get(i);
            if (mStep.getmMode() == 2) {
                long time = mStep.getmEndTime();
                Integer mSteps = mStep.getmSteps();
                String hour = DateUtil.getDateStr("HH:mm", time).split(":")[0];
                if (map.get(hour) == null) {
                    map.put(hour, 0 + mSteps);
                } else {
                    map.put(hour, map.get(hour) + mSteps);
                }
            }
        }
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            Integer hourSteps = entry.getValue();
            int storedHourSteps = 0;
            storedHourSteps = PreferenceHelper.get(mContext, "step_hour_num", currDay2 + entry.getKey() + userId, 0);
            if (hourSteps > storedHourSteps)
                PreferenceHelper.put(mContext, "step_hour_num", currDay2 + entry.getKey() + userId, hourSteps);
        }
    }

    /**
     * Groups points by the hour of their start time, sums them, and raises stored hour values only
     * when larger; all keys are written under the day of the last point in the set. Only a one-day
     * read (flag 0) or the last point of a multi-day read triggers the refresh.
     */
    private void showHourSampleSet(int multiDayFlag, SampleSet sampleSet, RefreshHuaWeiData hwRefresh) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (sampleSet.getSamplePoints().size() <= 0) return;
        Set<String> hourSet = new HashSet<>();
        Map<String, Integer> map = new HashMap<>();
        String currDay2 = "0";
        for (SamplePoint dp : sampleSet.getSamplePoints()) {
            Field field = dp.getDataType().getFields().get(0);
            String type = dp.getDataType().getName();
            Log.e(TAG, "Sample point type: " + type);
            String startTime = dateFormat.format(new Date(dp.getStartTime(TimeUnit.MILLISECONDS)));
            String endTime = dateFormat.format(new Date(dp.getEndTime(TimeUnit.MILLISECONDS)));
            Log.e(TAG, "Start: " + startTime);
            Log.e(TAG, "End: " + endTime);

            currDay2 = new SimpleDateFormat("yyyyMMdd").format(new Date(dp.getStartTime(TimeUnit.MILLISECONDS)));
            String currHour = new SimpleDateFormat("yyyyMMddHH").format(new Date(dp.getStartTime(TimeUnit.MILLISECONDS)));
            hourSet.add(currHour);
            int hwStepCount = dp.getFieldValue(field).asIntValue();
            if (map.get(currHour) == null) {
                map.put(currHour, 0 + hwStepCount);
            } else {
                map.put(currHour, map.get(currHour) + hwStepCount);
            }
        }
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            Class clazz = SportFragment.class;
            int hourStep = entry.getValue();
            String key = entry.getKey();
            LogUtils.pInfo(clazz, "小时数据  hourStep = " + hourStep + "  currDay = " + key + "   hour = " + key);
            Log.e(TAG, "小时数据  hourStep = " + hourStep + "  currDay = " + key + "   hour = " + key);
            String hour = key.substring(8);
            int storedHourStep = PreferenceHelper.get(mContext, "step_hour_num", currDay2 + hour + userId, 0);
            if (hourStep > storedHourStep) {
                PreferenceHelper.put(mContext, "step_hour_num", currDay2 + hour + userId, hourStep);
            }
        }
        if (multiDayFlag == 1 && hwIndex == hwSampleSetSize - 1) {
            //多天数据在最后一天处理完后刷新
            if (hwRefresh != null) hwRefresh.hwRefresh();
            else {
                if (isFirstGetData) {
                    isFirstGetData = false;
                    mHandler.sendEmptyMessageDelayed(GO_REFRESH, 3000);
                }
            }
        } else if (multiDayFlag == 0) {//当天数据
            if (hwRefresh != null) hwRefresh.hwRefresh();
            else {
                if (isFirstGetData) {
                    isFirstGetData = false;
                    mHandler.sendEmptyMessageDelayed(GO_REFRESH, 3000);
                }
            }
        }
    }

    /**
     * Kept so xiaoMiSportListener and bindOrUnbindService can unregister the observer later.
     */
    private ContentResolver contentResolver;
    /**
     * Every change under the Steps provider URI recounts provider data without a refresh callback.
     */
    private final ContentObserver Observer = new ContentObserver(new Handler()) {
        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Log.e("整天步数111  ", "开始计步");
            getXiaoMiData(null);
        }
    };

    /**
     * For each daily point: on the switch day the total becomes the local total at the switch plus
     * Huawei growth; on other days the Huawei total replaces the local one only when larger. Each
     * day's hours are then read with the multi-day flag.
     */
    private void showSampleSet(SampleSet sampleSet, RefreshHuaWeiData hwSomeRefresh) {
        SimpleDateFormat dateFormataa = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        String askDay = PreferenceHelper.get(mContext, "step_info", "hw_ask_day" + userId, "");
        hwIndex = 0;
        hwSampleSetSize = 1;
        for (int i = 0; i < sampleSet.getSamplePoints().size(); i++) {
            hwSampleSetSize = sampleSet.getSamplePoints().size();
            hwIndex = i;
            SamplePoint dp = sampleSet.getSamplePoints().get(i);
            int hwStepCount = 0;
            String currDay = dateFormataa.format(new Date(dp.getStartTime(TimeUnit.MILLISECONDS)));
            LogUtils.pInfo(SportFragment.class, "Start:  " + currDay + "     End:  " + dateFormataa.format(new Date(dp.getEndTime(TimeUnit.MILLISECONDS))));
            String currDay2 = dateFormat1.format(new Date(dp.getStartTime(TimeUnit.MILLISECONDS)));
            int spStepNum;
            for (Field field : dp.getDataType().getFields()) {
                if ("steps".equals(field.getName())) {
                    hwStepCount = dp.getFieldValue(field).asIntValue();
                    spStepNum = PreferenceHelper.get(mContext, "step_count_num", currDay + userId, 0);
                    int spStepHwSpStepNum = PreferenceHelper.get(mContext, "step_hw_before_banding_num", currDay + userId, 0);
                    LogUtils.pInfo(SportFragment.class, "本地天数据  stepCount: " + spStepNum + "   startTime = " + currDay);

                    String currHour = DateUtil.getStepCurrHour();
                    int lastHwDay = PreferenceHelper.get(mContext, "step_hw_count_num", currDay + userId, 0);//本地保存的华为当天数据
                    if (currDay.equals(askDay)) {
                        LogUtils.pInfo(SportFragment.class, "换绑天华为本地数据  lastHwSte: " + lastHwDay + "   startTime = " + currDay + "    hwStepCount = " + hwStepCount);
                        if (hwStepCount > lastHwDay) {
                            PreferenceHelper.put(mContext, "step_count_num", currDay + userId, spStepHwSpStepNum + (hwStepCount - lastHwDay));
                        }
                    } else {
                        if (spStepNum < hwStepCount) {
                            mlog.error(TAG + "华为数据大覆盖小 stepCount: " + spStepNum + " hwStepCount:" + hwStepCount);
                            PreferenceHelper.put(mContext, "step_count_num", currDay + userId, hwStepCount);
                        }
                    }
                    emptyHourData(currDay);
                    mlog.error(TAG + "华为运动健康多天数据  startTime = " + currDay + " Value: " + hwStepCount);
                }
            }
            searchHwZm(1, currDay2, hwSomeRefresh);
        }
    }

    //当天03点没有小时数据时写入0
    private void emptyHourData(String currDay) {
        if (PreferenceHelper.getSpData("step_hour_num", currDay + "03" + userId, 0) == 0)
            PreferenceHelper.putSpData("step_hour_num", currDay + "03" + userId, 0);
    }


    public interface RefreshXiaoMiData {
        void refresh();
    }

    /**
     * Each window ends at the start of the hour after its last hour, so a morning window of 6 to 9
     * reads 06:00:00 to 10:00:00.
     */
    private void searchXmZm(String day) {
        String asTimeS = String.format("%s %s:00:00", day, String.format("%02d", mZzBegin));
        String asTimeE = String.format("%s %s:00:00", day, String.format("%02d", mZzEnd + 1));
        LogUtils.pInfo(SportFragment.class, "朝朝时间 =  sTime = " + asTimeS + "  ,  eTime = " + asTimeE);
        searchXmData(day, asTimeS, asTimeE);
        String asMTimeS = String.format("%s %s:00:00", day, String.format("%02d", mMmBegin));
        String asMTimeE = String.format("%s %s:00:00", day, String.format("%02d", mMmEnd + 1));
        LogUtils.pInfo(SportFragment.class, "暮暮时间 =  mSTime=" + asMTimeS + "  ,  mETime=" + asMTimeE);
        searchXmData(day, asMTimeS, asMTimeE);
    }

    /**
     * Reads the whole day instead of the rule windows; "24:00:00" is accepted by
     * SimpleDateFormat's default lenient parsing and rolls over to the next midnight.
     */
    private void searchHwZm(int multiDayFlag, String currDay2, RefreshHuaWeiData hwRefresh) {
        //读取整天 0 点到 24 点的数据
        String sTime = String.format("%s %s:00:00", currDay2, String.format("%02d", 0));
        String eTimePr = String.format("%s %s:00:00", currDay2, String.format("%02d", 24));
        LogUtils.pInfo(SportFragment.class, "朝朝时间 =  sTime = " + sTime + "  ,  eTime = " + eTimePr);
        LogUtils.pInfo(SportFragment.class, "暮暮时间 =  mSTime=" + sTime + "  ,  mETime=" + eTimePr);
        searchHwData(multiDayFlag, sTime, eTimePr, hwRefresh);
    }

    /**
     * Creates both controllers from the given context, replacing any earlier ones.
     */
    public void initHms(Context context) {
        HiHealthOptions options = HiHealthOptions.builder().addDataType(DataType.DT_CONTINUOUS_STEPS_DELTA, HiHealthOptions.ACCESS_READ).build();
        AuthHuaweiId result = HuaweiIdAuthManager.getExtendedAuthResult(options);
        dataController = HuaweiHiHealth.getDataController(context);
        controller = HuaweiHiHealth.getAutoRecorderController(context);
    }

    /*华为读取实时步数*/
    private void readNowStep() {
        // Stopping first keeps the listener from being registered twice before recording of the
        // cumulative total starts.
        DataType dataType = DataType.DT_CONTINUOUS_STEPS_TOTAL;
        stopNowCallBack();
        if (controller == null) {
            controller = HuaweiHiHealth.getAutoRecorderController(mContext);
        }
        controller.startRecord(dataType, onSamplePointListener)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.i(TAG, "onComplete startRecordByType Successful");
                    } else {
                        Log.i(TAG, "onComplete startRecordByType Failed");
                    }
                }).addOnSuccessListener(unused -> Log.i(TAG, "onSuccess startRecordByType Successful")).addOnFailureListener((Exception e) -> {
                    Log.i(TAG, "onFailure startRecordByType Failed: " + e.getMessage());
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        mSportView.syncStepModel();
    }

    @Override
    public void onDestroyView() {
        // The listener writes preferences and posts redraws, so recording stops with the view.
        super.onDestroyView();
        stopNowCallBack();
    }

    public void stopNowCallBack() {
        if (controller != null) {
            controller.stopRecord(DataType.DT_CONTINUOUS_STEPS_TOTAL, onSamplePointListener)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Log.e(TAG, "onComplete stopRecordByType Successful");
                        } else {
                            Log.e(TAG, "onComplete stopRecordByType Failed");
                        }
                    }).addOnSuccessListener(unused -> Log.e(TAG, "onSuccess stopRecordByType Successful")).addOnFailureListener((Exception e) -> {
                        Log.e(TAG, "onFailure stopRecordByType Failed: " + e.getMessage());
                    });
        }
    }

    /**
     * Uses the same pattern setLockApp parses when it compares run times.
     */
    private void setCurrentLastTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String sPTime = df.format(new Date(System.currentTimeMillis()));//获取当前时间
        PreferenceHelper.put(mContext, "step_runtime", "huaweiStepRuntime", sPTime);
    }

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_updata_hour_step_num");
        intentFilter.addAction("action_update_step_num");
        intentFilter.addAction("alarm_start_service");
        intentFilter.addAction("action_to_sport_details_activity");
        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Reads once, schedules GO_REFRESH after the first read, then swaps in a single observer
     * registration on the Steps URI, notifying for descendant URIs too.
     */
    private void xiaoMiSportListener() {
        getXiaoMiData(() -> {
            if (isXiaoMiFirstGetData) {
                isXiaoMiFirstGetData = false;
                mHandler.sendEmptyMessageDelayed(GO_REFRESH, 3000);
            }
        });
        if (contentResolver != null) {
            contentResolver.unregisterContentObserver(Observer);
            contentResolver = null;
        }
        contentResolver = mActivity.getContentResolver();
        contentResolver.registerContentObserver(Steps.CONTENT_URI, true, Observer);

    }

    private boolean isXiaoMiFirstGetData = true;

    /**
     * Counts provider steps according to the sign time and owner. For the current owner with a
     * sign time: more than seven days since the last upload counts the last seven days; a sign day
     * before today counts from today's midnight or the last upload day; a sign day of today saves
     * the pre-switch values once and counts from the sign time.
     */
    public void getXiaoMiData(RefreshXiaoMiData refreshXiaoMiData) {
        String time = PreferenceHelper.get(mContext, "step_info", "LAST_UPLOAD_TIME", "");
        LogUtils.pInfo(SportFragment.class, "小米最近上传时间  time = " + time);
        Log.e("整天步数222  ", "开始计步" + time);
        long bindTime = PreferenceHelper.get(mContext, "step_info", "xiaomi_health_sign_time" + userId, 0L);
        // With no stored owner the current user counts as the owner.
        String cancelUserId = (String) SharedPreUtils.getParam(mContext, Constants.CANCEL_USERID, userId);
        if (bindTime != 0L && userId.equals(cancelUserId)) {
            long oldStepStartTime = PreferenceHelper.get(mContext, "step_info", "xiaomi_health_cache_time" + userId, 0L);
            String bindDate = DateUtil.getDateStr("yyyy-MM-dd", bindTime);
            this.bindDayHour = DateUtil.getDateStr("yyyyMMddHH", bindTime);
            this.bindDay = DateUtil.getDateStr("yyyyMMdd", bindTime);
            long phoneMills = System.currentTimeMillis();
            String currDay = DateUtil.getDateStr("yyyy-MM-dd", phoneMills); // 当天
            long currTime = DateUtil.parseDateStr2Millis("yyyy-MM-dd", currDay);
            long oldTimeMill = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", time);
            String oldTimeStr = DateUtil.getDateStr("yyyy-MM-dd", oldTimeMill);
            long oldTime = DateUtil.parseDateStr2Millis("yyyy-MM-dd", oldTimeStr);
            if (Math.abs(phoneMills - oldTimeMill) > 1000 * 60 * 60 * 24 * 7) {
                countXiaoMiData(phoneMills - 1000L * 60 * 60 * 24 * 7);
            } else {
                Log.e("整天步数333  ", "开始计步  " + bindTime);
                if (!bindDate.equals(currDay) && oldTimeStr.equals(currDay)) {
                    countXiaoMiData(currTime);
                } else if (!bindDate.equals(currDay) && !oldTimeStr.equals(currDay)) {
                    //清除换绑当天的缓存
                    if (oldStepStartTime != 0L && !bindDate.equals(currDay)) {
                        PreferenceHelper.put(mContext, "step_xm_hour_num", bindDayHour + userId, 0);
                        PreferenceHelper.put(mContext, "step_xm_day_num", bindDay + userId, 0);
                    }
                    countXiaoMiData(oldTime);
                } else if (bindDate.equals(currDay)) {
                    int currDayHour = PreferenceHelper.get(mContext, "step_count_num", bindDay + userId, 0);

                    if (oldStepStartTime == 0L && currDayHour != 0) {
                        int hourNum = PreferenceHelper.get(mContext, "step_hour_num", bindDayHour + userId, 0);
                        PreferenceHelper.put(mContext, "step_xm_hour_num", bindDayHour + userId, hourNum);
                        PreferenceHelper.put(mContext, "step_xm_day_num", bindDay + userId, currDayHour);
                        LogUtils.pInfo(SportFragment.class, "小米换绑天数据缓存  currDayHour = " + currDayHour);
                    }
                    countXiaoMiData(bindTime);
                    PreferenceHelper.put(mContext, "step_info", "xiaomi_health_cache_time" + userId, System.currentTimeMillis());
                }
            }
            mHandler.sendEmptyMessage(UPDATE_STEP);
        } else if (bindTime == 0L && userId.equals(cancelUserId)) {
            long oldTimeMill = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", time);
            PreferenceHelper.put(mContext, "step_info", "xiaomi_health_sign_time" + userId, oldTimeMill);
        } else if (!userId.equals(cancelUserId)) {
            SharedPreUtils.setParam(mContext, Constants.CANCEL_USERID, userId);
            PreferenceHelper.put(mContext, "step_info", "xiaomi_health_sign_time" + userId, System.currentTimeMillis());
        }

        if (refreshXiaoMiData != null) refreshXiaoMiData.refresh();
    }

    /**
     * @Description: 获取小米全部步数
     */
    public LinkedList<Step> getAllSteps(long startTime) {
        LinkedList<Step> steps = new LinkedList<>();
        if (mActivity == null) {
            return steps;
        }
        if (mActivity.getContentResolver() == null) {
            return steps;
        }
        Cursor cursor = mActivity.getContentResolver().query(
                Steps.CONTENT_URI, Steps.projection,
                "_end_time>=?",
                new String[]{String.valueOf(startTime)},
                "_id asc");
        if (cursor != null) {
            for (int i = 0; i < cursor.getColumnNames().length; i++) {
                Log.e("小米运动", cursor.getColumnNames()[i]);
            }
            if (cursor.moveToFirst()) {
                do {
                    steps.add(new Step(cursor.getInt(0), cursor.getLong(1),
                            cursor.getLong(2), cursor.getInt(3), cursor
                            .getInt(4)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return steps;
    }

    /**
     * 读取某个时间段步数
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public LinkedList<Step> getSectionSteps(long startTime, long endTime) {
        LinkedList<Step> steps = new LinkedList<>();
        Cursor cursor = mActivity.getContentResolver().query(
                Steps.CONTENT_URI, null,
                "_end_time>=" + startTime + " AND _end_time<=" + endTime, null, "_id asc");
        if (cursor.moveToFirst()) {
            do {
                steps.add(new Step(cursor.getInt(0), cursor.getLong(1),
                        cursor.getLong(2), cursor.getInt(3), cursor.getInt(4)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return steps;
    }


    public interface RefreshHuaWeiSomeDayData {
        void hwSomeRefresh();
    }

    /**
     * @Description: 获取小米某个时间之后的步数并计算出小时步数
     */
    private void countXiaoMiHourStep(long time) {
        LogUtils.pInfo(SportFragment.class, "小米获取时间  time = " + time);
        LinkedList<Step> stepList = getAllSteps(time);
        int currDay = 0;
        int currAllDay = 0;
        for (int i = 0; i < stepList.size(); i++) {
            if (stepList.get(i).getmMode() == 2) {
                long time1 = stepList.get(i).getmEndTime();
                String currAllDay2 = DateUtil.getDateStr("yyyyMMdd", time1);
                String currDay2 = DateUtil.getDateStr("HH", time1);
                if ("00".equals(currDay2)) {
                    currAllDay2 = DateUtil.getStarDate(currAllDay2, -1);
                    currDay2 = "24";
                } else if ("01".equals(currDay2)) {
                    currAllDay2 = DateUtil.getStarDate(currAllDay2, -1);
                    currDay2 = "25";
                }
                if (currDay == 0) {
                    currDay = 1;
                    int hourStep = PreferenceHelper.get(mContext, "step_hour_num", currAllDay2 + currDay2 + userId, 0);
                    hourStep = hourStep + stepList.get(i).getmSteps();
                    PreferenceHelper.put(mContext, "step_hour_num", currAllDay2 + currDay2 + userId, hourStep);
                } else {
                    long time0 = stepList.get(i - 1).getmEndTime();
                    String currAllDay3 = DateUtil.getDateStr("yyyyMMdd", time0);
                    String currDay3 = DateUtil.getDateStr("HH", time0);
                    if ("00".equals(currDay3)) {
                        currAllDay3 = DateUtil.getStarDate(currAllDay3, -1);
                        currDay3 = "24";
                    } else if ("01".equals(currDay3)) {
                        currAllDay3 = DateUtil.getStarDate(currAllDay3, -1);
                        currDay3 = "25";
                    }
                    if (currAllDay2.equals(currAllDay3)) {
                        if (currDay2.equals(currDay3)) {
                            int hourStep = PreferenceHelper.get(mContext, "step_hour_num", currAllDay2 + currDay2 + userId, 0);
                            hourStep = hourStep + stepList.get(i).getmSteps();
                            LogUtils.pInfo(SportFragment.class, "小米小时数据  hourStep = " + hourStep + "  currDayHour = " + currDay2);
                            PreferenceHelper.put(mContext, "step_hour_num", currAllDay2 + currDay2 + userId, hourStep);
                        } else {
                            PreferenceHelper.put(mContext, "step_hour_num", currAllDay2 + currDay2 + userId, stepList.get(i).getmSteps());
                        }
                    } else {
                        PreferenceHelper.put(mContext, "step_hour_num", currAllDay2 + currDay2 + userId, stepList.get(i).getmSteps());
                    }
                }
                if (currAllDay == 0) {
                    currAllDay = 1;
                    int dayStep = PreferenceHelper.get(mContext, "step_count_num", currAllDay2 + userId, 0);
                    dayStep = dayStep + stepList.get(i).getmSteps();
                    PreferenceHelper.put(mContext, "step_count_num", currAllDay2 + userId, dayStep);
                } else {
                    long time0 = stepList.get(i - 1).getmEndTime();
                    String currAllDay3 = DateUtil.getDateStr("yyyyMMdd", time0);
                    String currDay3 = DateUtil.getDateStr("HH", time0);
                    if ("00".equals(currDay3)) {
                        currAllDay3 = DateUtil.getStarDate(currAllDay3, -1);
                    } else if ("01".equals(currDay3)) {
                        currAllDay3 = DateUtil.getStarDate(currAllDay3, -1);
                    }
                    if (currAllDay2.equals(currAllDay3)) {
                        int dayStep = PreferenceHelper.get(mContext, "step_count_num", currAllDay2 + userId, 0);
                        dayStep = dayStep + stepList.get(i).getmSteps();
                        LogUtils.pInfo(SportFragment.class, "小米天总数据  dayStep = " + dayStep + "  currDay = " + currAllDay2);
                        Log.e("整天步数   ", " 步数      " + dayStep);
                        PreferenceHelper.put(mContext, "step_count_num", currAllDay2 + userId, dayStep);
                    } else {
                        PreferenceHelper.put(mContext, "step_count_num", currAllDay2 + userId, stepList.get(i).getmSteps());
                    }
                }
            }
        }
        PreferenceHelper.put(mContext, "step_info", "xiaomi_health_cache_time" + userId, System.currentTimeMillis());
        mHandler.sendEmptyMessage(UPDATE_STEP);
    }

    /**
     * Sums all records since time into hour keys and day keys, with 00 and 01 moved to slots 24
     * and 25 of the previous day: a record ending at 00:40 lands on the previous day plus "24".
     * Positive sums overwrite the stored values, and on the sign hour and day the saved pre-switch
     * values are added on top.
     */
    private void countXiaoMiData(long time) {
        LogUtils.pInfo(SportFragment.class, "小米获取数据时间  time = " + time);
        LinkedList<Step> stepList = getAllSteps(time);
        Set<String> hourSet = new HashSet<>();
        Set<String> hourSet2 = new HashSet<>();
        Map<String, Integer> map = new HashMap<String, Integer>();
        Map<String, Integer> map2 = new HashMap<String, Integer>();
        for (int i = 0; i < stepList.size(); i++) {
            long time1 = stepList.get(i).getmEndTime();
            String currHour = DateUtil.getDateStr("yyyyMMddHH", time1);
            String currDay2 = currHour.substring(0, 8);
            String currDay3 = currHour.substring(8);
            if ("00".equals(currDay3)) {
                currDay2 = DateUtil.getStarDate(currDay2, -1);
                currDay3 = "24";
            } else if ("01".equals(currDay3)) {
                currDay2 = DateUtil.getStarDate(currDay2, -1);
                currDay3 = "25";
            }
            hourSet.add(currDay2 + currDay3);//小时
            hourSet2.add(currDay2);//天
            if (currDay2 == null || currDay3 == null) continue;
            String key = currDay2 + currDay3;
            if (map.get(key) == null) {
                map.put(key, 0 + stepList.get(i).getmSteps());//小时数据
            } else {
                map.put(key, map.get(key) + stepList.get(i).getmSteps());
            }
            if (map2.get(currDay2) == null) {
                map2.put(currDay2, 0 + stepList.get(i).getmSteps());//天数据
            } else {
                map2.put(currDay2, map2.get(currDay2) + stepList.get(i).getmSteps());
            }
        }

        for (String ll : hourSet) {
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                String currDay3 = entry.getKey();
                if (ll.equals(currDay3)) {
                    int hourStep = entry.getValue();
                    LogUtils.pInfo(SportFragment.class, "小米小时数据2  hourStep = " + hourStep + "  currDayHour = " + ll);
                    if (hourStep > 0) {
                        PreferenceHelper.put(mContext, "step_hour_num", ll + userId, hourStep);
                    }
                    // bindDayHour and bindDay are set by getXiaoMiData, the only caller, before
                    // each call.
                    if (bindDayHour.equals(currDay3)) {
                        int currDayHour = PreferenceHelper.get(mContext, "step_hour_num", bindDayHour + userId, 0);
                        int spStepHwHour = PreferenceHelper.get(mContext, "step_xm_hour_num", bindDayHour + userId, 0);
                        PreferenceHelper.put(mContext, "step_hour_num", bindDayHour + userId, currDayHour + spStepHwHour);
                    }
                }
            }
        }
        for (String ll : hourSet2) {
            for (Map.Entry<String, Integer> entry : map2.entrySet()) {
                String currDay3 = entry.getKey();
                String currDay5 = DateUtil.getDateStr("yyyy-MM-dd", DateUtil.parseDateStr2Millis("yyyyMMdd", currDay3));
                // The rule windows of every summed day are also read from the provider here.
                searchXmZm(currDay5);
                if (ll.equals(currDay3)) {
                    int hourStep = entry.getValue();
                    LogUtils.pInfo(SportFragment.class, "小米天总数据2  dayStep = " + hourStep + "  currDay = " + ll);
                    if (hourStep > 0) {
                        PreferenceHelper.put(mContext, "step_count_num", ll + userId, hourStep);
                    }
                    if (bindDay.equals(currDay3)) {
                        int currDayHourBeforeBand = PreferenceHelper.get(mContext, "step_count_num", bindDay + userId, 0);
                        int currDayHour = PreferenceHelper.get(mContext, "step_xm_day_num", bindDay + userId, 0);
                        currDayHourBeforeBand = currDayHourBeforeBand + currDayHour;
                        LogUtils.pInfo(SportFragment.class, "小米换绑当天 currDayHour = " + currDayHourBeforeBand + " 换绑缓存step " + currDayHour);
                        PreferenceHelper.put(mContext, "step_count_num", bindDay + userId, currDayHourBeforeBand);
                    }
                }
            }
        }
    }

    /*显示计步方式切换弹窗*/
    private void changeStepMode(String content, int what, int category) {
        if (unbinddialog != null && unbinddialog.isShowing()) unbinddialog.dismiss();
        unbinddialog = new StepModeBindDialog(mContext, content, what, this);
        unbinddialog.setCategory(category);
        unbinddialog.show();
    }

    /**
     * Asks the server for this user's devices; only a non-null reply is kept.
     */
    private void getUserDeviceInfo() {
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userid", userId);
        ApiImpl api = new ApiImpl();
        api.getUserDevice(new CallBack<UserDeviceResponse>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(UserDeviceResponse data) {
                if (data == null) return;
                mUserDeviceInfo = data;
            }
        }, paramMap);
    }
}
