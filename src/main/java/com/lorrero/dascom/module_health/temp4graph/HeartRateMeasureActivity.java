/*
 * Runs one screen for connecting a bound Bluetooth heart-rate band, taking a single reading, and
 * showing recent readings from the local database. The text on mTvMeasure acts as the screen's
 * state: onClick compares it with string resources to choose between adding a device, scanning,
 * cancelling, measuring and stopping. Most SDK callbacks hand their UI work to mHandler messages,
 * while two CountDownTimers drive the connect and measure animations and turn a timeout into a
 * failure. Each accepted reading is written to the database and uploaded, and pull-to-refresh
 * writes server readings into the same table. The gauge, list and trend entry are always rebuilt
 * by querying that table with an upper time bound of now plus one day.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.HeartRateInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartDataRequest;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartDataResponse;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartRateDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.SHeartRateData;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.HeartHintActivity;
import com.lorrero.dascom.module_health.adapter.HeartRateAdapter;
import com.lorrero.dascom.module_health.ble_upload.BaseDataCallback;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.dascom.module_health.entity.HeartRateData;
import com.lorrero.dascom.module_health.view.HeartMeasureView;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 心率测量
 */
public class HeartRateMeasureActivity extends BaseActivity implements View.OnClickListener
        , View.OnTouchListener, WDKFieldManager {

    /**
     * Prefix for every log line; mlog is registered under the BaseDataCallback class, so this
     * screen's entries appear under that logger's name.
     */
    private static final String TAG = "BaseDataCallback  ";
    private static final Logger mlog = Logger.getLogger(BaseDataCallback.class);
    private Context mContext;
    /**
     * -2 is the normal value. onDeviceSerial sets -1 when the connected band's serial differs from
     * the bound one and restores -2 on a match; onDisconnect reads it.
     */
    private int mDisconnectReason = -2;
    /**
     * Passed unchanged to SHttpUtil.uploadHeartRateData by uploadToServer.
     */
    private static final int HEART_PACKAGE_ID = -2;

    /**
     * Connect animation: 30,000 ms with a tick every 300 ms, so about 100 hint-text steps before
     * onFinish reports MSG_CONNECT_FAIL.
     */
    private static final long CONNECT_MILLIS_IN_FUTURE = 30 * 1000;
    private static final long CONNECT_COUNT_DOWN_INTERVAL = 300;
    /**
     * Measure animation: 80,000 ms with a tick every 50 ms, so up to 1,600 ticks before onFinish
     * marks the measurement as failed.
     */
    private static final long MEASURE_MILLIS_IN_FUTURE = 80 * 1000;
    private static final long MEASURE_COUNT_DOWN_INTERVAL = 50;

    /**
     * What values for mHandler. Case 1201 is handled separately, as the upload reply expected in
     * msg.obj.
     */
    private static final int MSG_DISCONNECT = 1;
    private static final int MSG_CONNECTED = 2;
    private static final int MSG_CONNECT_FAIL = 3;
    private static final int MSG_MEASURE_END = 4;

    private static final int REQUEST_CODE_TO_HEART_HINT = 33;//去往心率测试提示界面
    private static final int REQUEST_CODE_TO_ADD_NEW_DEVICE = 34;//去往添加设备界面
    /**
     * One day in seconds. All uses add it to currentTimeMillis()/1000.
     */
    public static final long ONE_DAY_SECONDS = 60 * 60 * 24;
    private static final int DATA_COUNT_1 = 1;
    /**
     * Number of records requested from the server on pull-to-refresh.
     */
    public static final int DATA_COUNT_2 = 10;

    private PullToRefreshScrollView mPullScrollView;
    private HeartMeasureView mHeartMeasureView;
    private TextView mTvHint;
    private TextView mTvMeasure;
    private TextView mTvNoMeasureHint;
    private RecyclerView mRecyclerView;
    private LinearLayout mHeartTrend;
    private ImageView mImgDisConnect;
    private HeartRateAdapter mAdapter;

    private WDKBTManager mWDKBTManager;
    private WDKDeviceOperation mWDKDeviceOper;
    /**
     * Set when the user starts a scan. Cleared by onStartRead for a heart band, by onDisconnect
     * and by disconnectBLE; while true, the trend screen cannot be opened.
     */
    private boolean isScanning = false;//是否正在扫描
    /**
     * Set by onConnectDevice. disconnectBLE calls the SDK's clear() only while this is true.
     */
    private boolean isConnecting = false;  //是否已经连接设备
    /**
     * While true, pull-to-refresh closes at once and the trend screen cannot be opened.
     */
    private boolean isMeasuring;//是否正在测量心率
    /**
     * Animation state shared by the measure timer, stopMeasureAnim and updateHeartMeasureView,
     * which all reset it.
     */
    private int mProgress;
    private float mSweepAngle;
    /**
     * init() overwrites this with the bound serial from preferences. It is compared with the
     * serial read from the band, and it keys every database query and insert on this screen.
     */
    private String mDeviceSerial = "-1";//当前绑定的心率设备序列号
    /**
     * Filled by onStartRead and onDeviceTypeAndModel. backPressed returns both in the result
     * intent.
     */
    private String mDeviceType;
    private String mDeviceModel;

    /**
     * Backing list shared with mAdapter. It is replaced by handleHeartData output, which mixes
     * date header entries with readings.
     */
    private List<HeartRateData> mDatas = new ArrayList<>();
    /**
     * Last result map handed to uploadToServer. Case 1201 reads it back to store a row once the
     * server accepts the upload.
     */
    private Map<String, Object> mMeasureResult;

    private CountDownTimer mConnectTimer;
    private CountDownTimer mMeasureTimer;

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * activity, and every case below runs there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISCONNECT:
                    // The band dropped the link on its own. This case stops both animations, tears
                    // the connection down, restores the disconnected texts and redraws the gauge
                    // from the newest stored reading.
                    stopMeasureAnim();
                    stopConnectAnim();
                    disconnectBLE();
                    updateUI();
                    updateHeartMeasureView();
                    break;
                case MSG_CONNECTED:
                    stopConnectAnim();
                    // The connection is confirmed, so the manager's countdown is stopped. The same
                    // call appears in the cancel and failure paths.
                    mWDKBTManager.stopCdTimer();
                    mTvHint.setText(getString(R.string.device_connected));
                    mImgDisConnect.setVisibility(View.VISIBLE);
                    // Showing the measure text arms the measure branch of onClick.
                    mTvMeasure.setText(getString(R.string.measure));
                    break;
                case MSG_CONNECT_FAIL:
                    mWDKBTManager.stopCdTimer();
                    stopConnectAnim();
                    disconnectBLE();
                    mTvHint.setText(getString(R.string.connect_other_device));
                    // The re_connect text sends the next click to the scan branch again.
                    mTvMeasure.setText(getString(R.string.re_connect));
                    break;
                case MSG_MEASURE_END:
                    //心率测量成功
                    mHeartMeasureView.setState(HeartMeasureView.State.SUCCESS);
                    mHeartMeasureView.invalidate();
                    // The SUCCESS state stays on screen for one second. After that,
                    // updateHeartMeasureView switches the gauge back to LOAD_DATA with the newest
                    // value.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // ONE_DAY_SECONDS is 86400. The query
                            // bound is therefore now-in-seconds plus one day, so records stamped
                            // up to a day ahead still fall below it. For example, 1,700,000,000
                            // becomes 1,700,086,400.
                            long startTime = System.currentTimeMillis() / 1000 + ONE_DAY_SECONDS;
                            // Returns at most 10 rows for this user and the bound serial. The row
                            // inserted by handleMeasureResult is already stored at this point.
                            List<HeartRateInfo> list = DBManager.getInstance(mContext)
                                    .queryHeartRateData(LoginInfoSp.getInstance(mContext).getUserId() + ""
                                            , mDeviceSerial, startTime, 10);

                            List<HeartRateData> datas = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                HeartRateInfo info = list.get(i);
                                HeartRateData heartRateData = new HeartRateData();
                                heartRateData.setHeartRate(info.getHeartRate());
                                // Record times are stored as strings, so Long.parseLong throws if
                                // one is not a decimal number.
                                heartRateData.setRecordTime(Long.parseLong(info.getRecordTime()));
                                heartRateData.setHeartClass(info.getHeartClass());
                                datas.add(heartRateData);
                            }
                            // With no rows returned, nothing below changes.
                            if (datas.size() > 0) {
                                updateHeartMeasureView();
                                mTvMeasure.setText(getString(R.string.measure));
                                mTvNoMeasureHint.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mDatas = handleHeartData(datas);
                                mAdapter.updateDatas(mDatas);

                                // Four records is the threshold for showing the trend entry, the
                                // same one updateListView uses.
                                if (datas.size() >= 4) {
                                    mHeartTrend.setVisibility(View.VISIBLE);
                                } else {
                                    mHeartTrend.setVisibility(View.GONE);
                                }
                            }
                        }
                    }, 1000);
                    break;
                case 1201:
                    //心率数据上传结果
                    HeartRateDataResp response = (HeartRateDataResp) msg.obj;
                    // With no reply object, the result is logged and the health page is told to
                    // reload. Returning false here matches the normal end of the method.
                    if (response == null) {
                        mlog.info(TAG + "response is null!");
                        updateHealthPageHeartData();
                        return false;
                    }
                    // Any result code other than the literal "0000" counts as not accepted. Only
                    // the accepted path stores a second row, with state 0, next to the state-1 row
                    // that handleMeasureResult inserted.
                    if (!"0000".equals(response.getResultCode())) {
                        mlog.info(TAG + "resultCode = " + response.getResultCode());
                        updateHealthPageHeartData();
                    } else {
                        if (mMeasureResult != null) {
                            // handleMeasureResult already parsed this key to a value from 1 to 250
                            // before uploading, so this parse sees the same number.
                            int heartRateValue = Integer.parseInt(mMeasureResult.get("heartMeasureValue").toString());
                            String heartMeasureTime = mMeasureResult.get("heartMeasureTime").toString();

                            //本地数据库增加一条数据，证明已经上传完成
                            HeartRateInfo heartRateInfo = new HeartRateInfo();
                            heartRateInfo.setUserId(LoginInfoSp.getInstance(mContext).getUserId() + "");
                            heartRateInfo.setDeviceSerial(mDeviceSerial);
                            heartRateInfo.setRecordTime(heartMeasureTime);
                            heartRateInfo.setHeartRate(heartRateValue);
                            heartRateInfo.setState(0);
                            DBManager.getInstance(mContext).insertHeartRate(heartRateInfo);
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Tells other screens to reload heart data for this serial. It is sent after a failed upload
     * and after server records have been saved.
     */
    private void updateHealthPageHeartData() {
        Intent intent = new Intent("action_refresh_heart_rate_data");
        intent.putExtra("deviceSerial", mDeviceSerial);
        sendBroadcast(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_measure);
        mContext = this;

        // Must run after mContext is assigned, because init reads preferences through it.
        init();
        // Only a bound band whose name matches isHeartDevice sets up the SDK. Otherwise
        // mWDKBTManager and mWDKDeviceOper stay null, and updateUI shows add_device, which routes
        // clicks to the add-device branch.
        if (isHeartDevice(PreferenceHelper.get(mContext,
                "device_bind_ble.sp",
                "bind_ble_pedometer", ""))) {
            sendBroadcastHideBlePlate();
            initLorreroSDK();
            if (BleVar.isDeviceConnected) {
                // Runs through mHandler, so onDestroy's removeCallbacksAndMessages drops this
                // reconnect if the screen closes within the one-second delay.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connectDevice();
                    }
                }, 1000);
            }
        }

        // This order is required. initViews finds its views inside the body that
        // initPullToRefreshView inflates, and updateUI writes to mTvHint, which initViews assigns.
        initPullToRefreshView();
        initViews();
        updateUI();
        if (mPullScrollView != null) {
            // Starts a pull refresh as soon as the screen opens, with no delay.
            mPullScrollView.doPullRefreshing(true, 0L);
        }
    }

    /**
     * Clears all flags and the list. The serial defaults to an empty string when no band is bound.
     */
    private void init() {
        isScanning = false;
        isConnecting = false;
        isMeasuring = false;
        mDatas.clear();
        mDeviceSerial = PreferenceHelper.get(mContext,
                "device_bind_ble.sp",
                "bind_ble_pedometer_serial", "");
    }

    /**
     * 隐藏底部蓝牙上传小条
     */
    protected void sendBroadcastHideBlePlate() {
        Intent intent = new Intent();
        intent.setAction("action_hide_ble_device_upload");
        mContext.sendBroadcast(intent);
    }

    /**
     * Binds the SDK to the bound band. The value stored under the serial key is passed to the
     * manager as its MAC, and both callback objects are registered. This runs from onCreate and
     * again after the add-device screen returns.
     */
    private void initLorreroSDK() {
        String deviceMac = PreferenceHelper.get(this,
                "device_bind_ble.sp",
                "bind_ble_pedometer_serial", "");
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(mContext);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(mContext, deviceMac, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }


    private void initPullToRefreshView() {
        mPullScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_scroll_view);
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Refreshing is refused during a measurement, so no server write races the reading
                // in progress.
                if (isMeasuring) {
                    mPullScrollView.onPullDownRefreshComplete();
                } else {
                    if (NetworkUtils.isConnected()) {//有网络
                        // Seconds since the epoch plus one day still fit an int. For example,
                        // 1,700,086,400 is below 2,147,483,647.
                        long startTime = System.currentTimeMillis() / 1000 + ONE_DAY_SECONDS;
                        getHeartData((int) startTime, DATA_COUNT_2);
                    } else {//无网络
                        mPullScrollView.onPullDownRefreshComplete();
                        SimpleHUD.showInfoMessage(mContext, R.string.net_not_available);
                    }
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        ScrollView mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(true);
        mScrollView.setHorizontalFadingEdgeEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false);

        //添加第一个子View
        View body = LayoutInflater.from(mContext).inflate(R.layout.layout_heart_rate_measure_body, null);
        // A ScrollView accepts only one direct child, so this body must be the only view added.
        mScrollView.addView(body);
    }

    private void initViews() {
        StatusBarCompat.compat(this, 0);
        // A spacer view sized to the status bar height, placed at the top of the screen.
        TextView mStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mStatusBar.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = StatusBarCompat.getStatusBarHeight(this);
        mStatusBar.setLayoutParams(params);

        RelativeLayout mTitle = (RelativeLayout) findViewById(R.id.title_bar);
        mTitle.setBackgroundColor(getResources().getColor(R.color.yellow_1));
        mTitle.findViewById(R.id.left_layout).setOnClickListener(this);
        TextView title = (TextView) mTitle.findViewById(R.id.title);
        title.setText("心率测量");
        title.setTextSize(17);
        mTitle.findViewById(R.id.right_layout).setVisibility(View.GONE);

        mPullScrollView.setHeaderTextColor("#ffffff");
        mPullScrollView.setLoadingDrawable(getResources().getDrawable(R.drawable.anim_little_feet_white));

        // The measure views live in the inflated body. Searching from the window root finds them
        // wherever they sit in the hierarchy.
        View root = mPullScrollView.getRefreshableView().getRootView();
        mHeartMeasureView = (HeartMeasureView) root.findViewById(R.id.heart_measure_view);
        mTvHint = (TextView) root.findViewById(R.id.tv_hint);
        mTvMeasure = (TextView) root.findViewById(R.id.tv_measure);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        mTvNoMeasureHint = (TextView) root.findViewById(R.id.tv_no_measure_hint);
        mImgDisConnect = (ImageView) root.findViewById(R.id.iv_disconnect);
        mHeartTrend = (LinearLayout) root.findViewById(R.id.ll_heart_trend);

        mHeartMeasureView.setOnTouchListener(this);
        mTvMeasure.setOnClickListener(this);
        mImgDisConnect.setOnClickListener(this);
        mHeartTrend.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mHeartTrend.setBackgroundResource(R.drawable.selector_ripple_white);
        }


        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止RecyclerView自己滑动
            }
        };
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new HeartRateAdapter(mContext, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        // Fills the gauge and list from the database before any server data arrives.
        updateListView();
    }

    /**
     * Returns true only for one exact, case-sensitive model name. Null and empty names return
     * false.
     */
    private boolean isHeartDevice(String deviceName) {
        if (deviceName == null || "".equals(deviceName)) {
            return false;
        }
        return "TW338".equals(deviceName);
    }

    /**
     * The button text set here picks the next onClick branch: connect_immediate starts a scan and
     * add_device opens the device screen. The no-device branch leaves mImgDisConnect as it is.
     */
    private void updateUI() {
        String deviceName = PreferenceHelper.get(mContext,
                "device_bind_ble.sp",
                "bind_ble_pedometer", "");
        if (isHeartDevice(deviceName)) {
            mTvHint.setText(getString(R.string.device_disconnect));
            mTvMeasure.setText(getString(R.string.connect_immediate));
            mImgDisConnect.setVisibility(View.GONE);
        } else {
            mTvHint.setText(getString(R.string.no_heart_device));
            mTvMeasure.setText(getString(R.string.add_device));
        }
    }

    /**
     * Draws the gauge from the single newest stored reading, or 0 when there is none, and resets
     * the sweep to 0. Unlike updateListView, this does not range-check the value.
     */
    private void updateHeartMeasureView() {

        long startTime = System.currentTimeMillis() / 1000 + ONE_DAY_SECONDS;
        List<HeartRateInfo> list = DBManager.getInstance(mContext).queryHeartRateData(
                "" + LoginInfoSp.getInstance(mContext).getUserId()
                , mDeviceSerial, startTime, 1);

        List<HeartRateData> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HeartRateInfo info = list.get(i);
            HeartRateData heartRateData = new HeartRateData();
            heartRateData.setHeartRate(info.getHeartRate());
            heartRateData.setRecordTime(Long.parseLong(info.getRecordTime()));
            heartRateData.setHeartClass(info.getHeartClass());
            datas.add(heartRateData);
        }
        int value = 0;
        if (datas.size() > 0) {
            value = datas.get(0).getHeartRate();
        }
        mHeartMeasureView.loadData(HeartMeasureView.State.LOAD_DATA, value);
        mSweepAngle = 0;
        mHeartMeasureView.setSweepAngle(mSweepAngle);
        mHeartMeasureView.invalidate();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_layout) {
            backPressed();
        } else if (id == R.id.tv_measure) {
            // Each branch is chosen by comparing the visible button text with a string resource.
            // Changing any of these strings, or setting the label elsewhere, changes which action
            // a click performs.
            if (getResources().getString(R.string.add_device).equals(this.mTvMeasure.getText().toString())) {
                //去添加设备
                ARouter.getInstance().destroy();
                ARouter.init(getApplication());
                // The result comes back through onActivityResult under
                // REQUEST_CODE_TO_ADD_NEW_DEVICE.
                ARouter.getInstance().build("/module_device/activity/AddNewDeviceActivity")
                        .navigation(HeartRateMeasureActivity.this, REQUEST_CODE_TO_ADD_NEW_DEVICE);

            } else if (getResources().getString(R.string.connect_immediate).equals(this.mTvMeasure.getText().toString())
                    || getResources().getString(R.string.re_connect).equals(this.mTvMeasure.getText().toString())) {
                //连接设备
                isScanning = true;
                // The scan asks for PEDO devices, and onStartRead then acts only on the HEART
                // device sign.
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.PEDO);
                mTvHint.setText(getString(R.string.connecting_0));
                mTvMeasure.setText(getString(R.string.cancel));
                // If nothing connects within 30 s, the timer's onFinish posts MSG_CONNECT_FAIL.
                startConnectAnim();
            } else if (getResources().getString(R.string.cancel).equals(this.mTvMeasure.getText().toString())) {
                //取消连接
                mWDKBTManager.stopCdTimer();
                stopConnectAnim();
                disconnectBLE();
                updateUI();
                updateHeartMeasureView();
            } else if (getResources().getString(R.string.measure).equals(this.mTvMeasure.getText().toString())) {
                //开始测量
                Boolean isFirst = PreferenceHelper.get(mContext, "device_info.sp", "isFirstMeasure", false);
                if (isFirst == false) {
                    Intent i = new Intent(mContext, HeartHintActivity.class);
                    i.putExtra("is_keep_quiet", true);
                    startActivityForResult(i, REQUEST_CODE_TO_HEART_HINT);
                } else {
                    startMeasure();
                }
            } else if (getResources().getString(R.string.stop).equals(this.mTvMeasure.getText().toString())) {
                //停止测量心率
                stopMeasure();
                mTvMeasure.setText(getString(R.string.measure));
            }
        } else if (id == R.id.iv_disconnect) {
            //断开设备连接
            disconnectBLE();
            updateUI();
        } else if (id == R.id.ll_heart_trend) {
            // The trend screen opens only while no scan or measurement is running.
            if (!isScanning && !isMeasuring) {
                Intent intent = new Intent(mContext, NewHeartGraphActivity.class);
                mContext.startActivity(intent);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes from the hint screen start nothing.
        if (requestCode == REQUEST_CODE_TO_HEART_HINT && resultCode == Activity.RESULT_OK) {
            //开始测量
            startMeasure();
        } else if (requestCode == REQUEST_CODE_TO_ADD_NEW_DEVICE) {
            // The serial is re-read for any result code, and the SDK is set up again even if no
            // heart band was bound.
            mDeviceSerial = PreferenceHelper.get(mContext,
                    "device_bind_ble.sp",
                    "bind_ble_pedometer_serial", "");
            updateUI();
            initLorreroSDK();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Treats the view as a circle with radius width/2, centred at (radius, radius). For width
        // 400 the radius is 200: a tap at (350, 200) is 150 away and counts, while one at (390,
        // 390) is about 268.7 away and is ignored.
        int radius = v.getWidth() / 2;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                double distance = Math.sqrt(
                        Math.abs((x - radius)) * Math.abs((x - radius)) +
                                Math.abs((y - radius)) * Math.abs((y - radius)));
                if (distance < radius) {
                    if (mHeartMeasureView.getState() == HeartMeasureView.State.LOAD_DATA) {
                        //进入心率曲线界面
                        if (isScanning || isMeasuring) {
                            return true;
                        } else {
                            Intent intent = new Intent(mContext, NewHeartGraphActivity.class);
                            mContext.startActivity(intent);
                        }
                    } else if (mHeartMeasureView.getState() == HeartMeasureView.State.FAIL) {
                        //去往提示界面
                        Intent i = new Intent(mContext, HeartHintActivity.class);
                        i.putExtra("is_keep_quiet", false);
                        mContext.startActivity(i);
                    }
                }
                break;
        }
        // Every event is consumed. Consuming ACTION_DOWN is what lets this listener receive
        // ACTION_UP.
        return true;
    }


    /**
     * 开始连接动画
     */
    private void startConnectAnim() {
        // The timer is built once and reused until stopConnectAnim clears it. Calling start()
        // again restarts the 30 s countdown.
        if (mConnectTimer == null) {
            mConnectTimer = new CountDownTimer(CONNECT_MILLIS_IN_FUTURE,
                    CONNECT_COUNT_DOWN_INTERVAL) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // The hint moves from connecting_0 to _1 and then cycles _1 to _6. If the hint
                    // shows any other text, a tick leaves it unchanged.
                    if (getString(R.string.connecting_0).equals(mTvHint.getText().toString())) {
                        mTvHint.setText(getString(R.string.connecting_1));
                    } else if (getString(R.string.connecting_1).equals(mTvHint.getText().toString())) {
                        mTvHint.setText(getString(R.string.connecting_2));
                    } else if (getString(R.string.connecting_2).equals(mTvHint.getText().toString())) {
                        mTvHint.setText(getString(R.string.connecting_3));
                    } else if (getString(R.string.connecting_3).equals(mTvHint.getText().toString())) {
                        mTvHint.setText(getString(R.string.connecting_4));
                    } else if (getString(R.string.connecting_4).equals(mTvHint.getText().toString())) {
                        mTvHint.setText(getString(R.string.connecting_5));
                    } else if (getString(R.string.connecting_5).equals(mTvHint.getText().toString())) {
                        mTvHint.setText(getString(R.string.connecting_6));
                    } else if (getString(R.string.connecting_6).equals(mTvHint.getText().toString())) {
                        mTvHint.setText(getString(R.string.connecting_1));
                    }
                }

                @Override
                public void onFinish() {
                    mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
                }
            };
        }
        mConnectTimer.start();
    }

    /**
     * 停止连接动画
     */
    private void stopConnectAnim() {
        if (mConnectTimer != null) {
            mConnectTimer.cancel();
            mConnectTimer = null;
        }
    }


    /**
     * 开始测量心率，并设置动画
     */
    private void startMeasure() {
        // This assumes mWDKDeviceOper exists. The measure text that leads here is set only by
        // MSG_CONNECTED, after the SDK has been set up.
        isMeasuring = true;
        mWDKDeviceOper.startHeartMeasure();
        mHeartMeasureView.setState(HeartMeasureView.State.MEASURING);
        startMeasureAnim();
        mTvMeasure.setText(getString(R.string.stop));
    }

    /**
     * 停止测量心率并停止测量动画
     */
    private void stopMeasure() {
        isMeasuring = false;
        // Guards against the SDK never having been set up on this screen.
        if (mWDKDeviceOper != null) {
            mWDKDeviceOper.stopHeartMeasure();
        }
        stopMeasureAnim();
        updateHeartMeasureView();
    }

    /**
     * 开始测量动画
     */
    private void startMeasureAnim() {
        mSweepAngle = 0;
        // The view's offset field is written directly and reset along with the sweep.
        mHeartMeasureView.mOffset = 0;
        mProgress = 0;
        mHeartMeasureView.setSweepAngle(mSweepAngle);
        mHeartMeasureView.invalidate();
        if (mMeasureTimer == null) {
            mMeasureTimer = new CountDownTimer(MEASURE_MILLIS_IN_FUTURE,
                    MEASURE_COUNT_DOWN_INTERVAL) {
                // tempProgress belongs to the timer object. It starts again at 0 only when a new
                // timer is built, which happens after stopMeasureAnim has cleared mMeasureTimer.
                int tempProgress;

                @Override
                public void onTick(long millisUntilFinished) {
                    // mProgress rises once every 7 ticks and stops at 90 after 630 ticks (31.5 s).
                    // By then the sweep has grown 630 × 0.14 = 88.2.
                    if (mProgress >= 0 && mProgress < 90) {
                        mHeartMeasureView.mOffset = ++tempProgress * 5;
                        if (tempProgress % 7 == 0) {
                            mProgress++;
                        }
                        mSweepAngle += 0.14f;
                        mHeartMeasureView.setSweepAngle(mSweepAngle);
                        mHeartMeasureView.invalidate();
                    } else if (mProgress >= 90) {
                        mHeartMeasureView.mOffset = ++tempProgress * 5;
                        mHeartMeasureView.invalidate();
                    }
                }

                // Reached only if no result arrived within 80 s, because onHeartMeasureEnd cancels
                // this timer through stopMeasureAnim.
                @Override
                public void onFinish() {
                    //心率测量失败
                    isMeasuring = false;
                    if (mWDKDeviceOper != null) {
                        mWDKDeviceOper.stopHeartMeasure();
                    }
                    mHeartMeasureView.setState(HeartMeasureView.State.FAIL);
                    mHeartMeasureView.invalidate();

                    mTvMeasure.setText(getString(R.string.measure));
                }
            };
        }
        mMeasureTimer.start();
    }

    /**
     * 停止测量动画
     */
    private void stopMeasureAnim() {
        if (mMeasureTimer != null) {
            mMeasureTimer.cancel();
            mMeasureTimer = null;
        }
        // The view's own sweep is reset later, by updateHeartMeasureView.
        mProgress = 0;
        mSweepAngle = 0;
    }

    /**
     * 从服务器获取心率数据
     *
     * @param starttime
     */
    public void getHeartData(final int starttime, final int num) {

        // onNext stores the records, onComplete closes the refresh and reloads the list from the
        // database, and onError only closes the refresh.
        HeartDataRequest request = new HeartDataRequest();
        request.setUserid(LoginInfoSp.getInstance(mContext).getUserId());
        request.setStarttime(starttime);
        request.setNum(num);
        new ApiImpl().getHeartData(new CallBack<HeartDataResponse>(mContext) {
            @Override
            public void onNext(HeartDataResponse response) {
                super.onNext(response);
                // The whole reply is turned into JSON only so it can be logged.
                String json = JsonUtil.GsonString(response);
                mlog.info(TAG + "json = " + json);
                saveServerDataToDB(response);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mPullScrollView.onPullDownRefreshComplete();
                updateListView();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullScrollView.onPullDownRefreshComplete();
            }
        }, request);
    }

    /**
     * Each server record is stored with the currently bound serial and state 0. Nothing is stored
     * or broadcast when the list is null or empty.
     */
    private void saveServerDataToDB(HeartDataResponse response) {
        List<HeartDataResponse.HeartRateDataBean> list = response.getHeartRateData();

        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                HeartDataResponse.HeartRateDataBean bean = list.get(i);

                //本地数据库增加
                HeartRateInfo heartRateInfo = new HeartRateInfo();
                heartRateInfo.setUserId(LoginInfoSp.getInstance(mContext).getUserId() + "");
                heartRateInfo.setDeviceSerial(mDeviceSerial);
                heartRateInfo.setRecordTime(bean.getRecordtime() + "");
                heartRateInfo.setHeartRate(bean.getHeartrate());
                heartRateInfo.setState(0);
                DBManager.getInstance(mContext).insertHeartRate(heartRateInfo);
            }

            updateHealthPageHeartData();
        }
    }

    /**
     * 处理数据，在每个日期的第一条数据前加一空数据，用于显示该日期
     *
     * @param datas
     */
    private List<HeartRateData> handleHeartData(List<HeartRateData> datas) {
        // Example: three readings, two from one day and one from the next, give five entries:
        // header, reading, reading, header, reading. Grouping compares each reading only with the
        // one before it, so a day that appears again after another day gets a second header.
        List<HeartRateData> result = new ArrayList<>();
        //处理页面上显示数据，隔天显示日期。
        if (datas != null && datas.size() != 0) {
            String oldDate = "";
            for (int i = 0; i < datas.size(); i++) {
                HeartRateData data = datas.get(i);
                // Seconds become milliseconds for DateUtil, so 1,700,000,000 becomes
                // 1,700,000,000,000. Header entries keep this millisecond value, while reading
                // entries keep seconds.
                long time = data.getRecordTime() * 1000;
                String date = DateUtil.getDateStr("yyyyMMdd", time);
                if (!oldDate.equals(date)) {
                    HeartRateData data_date = new HeartRateData();
                    data_date.setRecordTime(time);
                    result.add(data_date);
                }
                result.add(data);
                oldDate = date;
            }
        }
        return result;
    }


    /**
     * 查询数据库，更新RecycleView
     */
    private void updateListView() {
        long startTime = System.currentTimeMillis() / 1000 + ONE_DAY_SECONDS;

        List<HeartRateInfo> list = DBManager.getInstance(mContext).queryHeartRateData("" + LoginInfoSp.getInstance(mContext).getUserId()
                , mDeviceSerial
                , startTime, 10);

        List<HeartRateData> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HeartRateInfo info = list.get(i);
            HeartRateData heartRateData = new HeartRateData();
            heartRateData.setHeartRate(info.getHeartRate());
            heartRateData.setRecordTime(Long.parseLong(info.getRecordTime()));
            heartRateData.setHeartClass(info.getHeartClass());
            datas.add(heartRateData);
        }
        if (datas.size() > 0) {
            int heartRate = datas.get(0).getHeartRate();
            // The gauge shows only values from 1 to 250; anything else, such as 0 or 300, is drawn
            // as 0.
            if (heartRate > 0 && heartRate <= 250) {
                mHeartMeasureView.loadData(HeartMeasureView.State.LOAD_DATA, heartRate);
            } else {
                mHeartMeasureView.loadData(HeartMeasureView.State.LOAD_DATA, 0);
            }
            mHeartMeasureView.invalidate();
            // Both branches show the list. Only the four-record threshold decides whether the
            // trend entry appears; it is hidden otherwise.
            if (datas.size() >= 4) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mTvNoMeasureHint.setVisibility(View.GONE);
                mHeartTrend.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mTvNoMeasureHint.setVisibility(View.GONE);
                mHeartTrend.setVisibility(View.GONE);
            }
            mDatas = handleHeartData(datas);
            mAdapter.updateDatas(mDatas);
        } else {
            mHeartMeasureView.loadData(HeartMeasureView.State.LOAD_DATA, 0);
            mHeartMeasureView.invalidate();
            mRecyclerView.setVisibility(View.GONE);
            mTvNoMeasureHint.setVisibility(View.VISIBLE);
            mHeartTrend.setVisibility(View.GONE);
        }
    }

    private void backPressed() {
        String deviceName = PreferenceHelper.get(mContext,
                "device_bind_ble.sp",
                "bind_ble_pedometer", "");
        // Only with a heart band bound does this stop any measurement and return the device type
        // and model as RESULT_OK.
        if (isHeartDevice(deviceName)) {
            stopMeasure();
            Intent intent = new Intent();
            intent.putExtra("deviceType", mDeviceType);
            intent.putExtra("deviceModel", mDeviceModel);
            setResult(Activity.RESULT_OK, intent);
        }

        CommonUtils.updateCardData(mContext);
        finish();
    }

    @Override
    public void onBackPressed() {
        // backPressed already calls finish(); super.onBackPressed runs after it.
        backPressed();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling both timers stops onTick and onFinish from touching views after destruction.
        // Removing all messages also drops the delayed reconnect, reload and countdown stop. The
        // SDK callbacks are then detached.
        stopConnectAnim();
        stopMeasureAnim();
        mHandler.removeCallbacksAndMessages(null);
        if (mWDKDeviceOper != null) {
            mWDKDeviceOper.setWDKDeviceOperCallback(null);
        }
        if (mWDKBTManager != null) {
            mWDKBTManager.setBTUserCallback(null);
        }
        super.onDestroy();
    }

    /**
     * 连接心率设备
     */
    private void connectDevice() {
        // The same clear-then-connect sequence that onStartRead uses.
        mWDKDeviceOper.clear();
        mWDKDeviceOper.connectDevice();
    }


    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {

        @Override
        public void onScanTimeout() {
            // Scan timeout, connect timeout and connect failure all lead to MSG_CONNECT_FAIL.
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        @Override
        public void onStartRead(WDKEnumManger.DeviceSign deviceSign) {
            // Device signs other than HEART are ignored.
            if (deviceSign == WDKEnumManger.DeviceSign.HEART) {
                isScanning = false;
                mDeviceType = deviceSign.getSign();
                mWDKDeviceOper.clear();
                mWDKDeviceOper.connectDevice();
            }
        }

        @Override
        public void onConnectTimeout() {
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        @Override
        public void onConnectFail() {
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }

        @Override
        public void onDisconnect(int status) {
            // After a serial mismatch (-1), disconnects stay silent until the bound device
            // connects, because the mismatch has already posted MSG_CONNECT_FAIL.
            if (mDisconnectReason != -1) {
                if (status == BluetoothGatt.GATT_SUCCESS) {//手机端断开
                    mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
                } else {//设备自己断开
                    mHandler.obtainMessage(MSG_DISCONNECT).sendToTarget();
                }
            }
            // The flags are cleared for every disconnect, whatever the reason.
            isScanning = false;
            isConnecting = false;
        }
    };

    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

        // The SDK steps must happen in this order: connected, then type and model read, then
        // serial read and checked in onDeviceSerial.
        @Override
        public void onConnectDevice(int result) {
            stopConnectAnim();
            isConnecting = true;
            // The global flag lets the next opening of this screen reconnect automatically in
            // onCreate, and disconnectBLE clears it.
            BleVar.isDeviceConnected = true;
            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        @Override
        public void onDeviceTypeAndModel(int deviceTypeId, String deviceModel) {
            mDeviceModel = deviceModel;
            mWDKDeviceOper.readDeviceSerial();
        }

        @Override
        public void onDeviceSerial(String deviceSerial) {
            mWDKDeviceOper.stopAlertTimer();
            // On a match, the reason is reset so onDisconnect reports again, and a broadcast
            // announces the serial. On a mismatch, the connection is reported as failed.
            if (mDeviceSerial.equals(deviceSerial)) {
                mDisconnectReason = -2;
                mDeviceSerial = deviceSerial;
                mHandler.obtainMessage(MSG_CONNECTED).sendToTarget();
                updateDeviceConnectState(deviceSerial);
            } else {
                mDisconnectReason = -1;
                mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
            }
        }

        @Override
        public void onHeartMeasureBegin(int heartNum) {
            mWDKDeviceOper.stopAlertTimer();
        }

        @Override
        public void onHeartMeasureEnd(Map<String, Object> dataHashMap) {
            mWDKDeviceOper.stopAlertTimer();
            // The 80 s timer is stopped before the result is judged, so its failure path cannot
            // also fire.
            isMeasuring = false;
            stopMeasureAnim();
            handleMeasureResult(dataHashMap);
        }
    };


    private void handleMeasureResult(Map<String, Object> dataHashMap) {
        // A null or empty map changes nothing on screen. If the value fails to parse, it stays 0,
        // which sends the reading to the failure branch.
        if (dataHashMap != null && dataHashMap.size() > 0) {
            int heartMeasureValue = 0;
            int heartClass = 0;
            try {
                heartMeasureValue = Integer.parseInt(dataHashMap.get("heartMeasureValue").toString()); //心率数值
                heartClass = Integer.parseInt(dataHashMap.get("heartClass").toString());//测量心率错误代码
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // A reading is accepted only with class 0 and a value from 1 to 250. For example, 72
            // is stored, while 0 or 251 shows FAIL.
            if (heartClass == 0 && heartMeasureValue > 0 && heartMeasureValue <= 250) {
                //测量数值被添加在“heartMeasureValue”中，测量时间被添加在“heartMeasureTime”中
                String heartMeasureTime = dataHashMap.get("heartMeasureTime").toString(); //心率时间
                //本地数据库插入一条数据
                HeartRateInfo heartRateInfo = new HeartRateInfo();
                heartRateInfo.setUserId(LoginInfoSp.getInstance(mContext).getUserId() + "");
                heartRateInfo.setDeviceSerial(mDeviceSerial);
                heartRateInfo.setRecordTime(heartMeasureTime);
                heartRateInfo.setHeartRate(heartMeasureValue);
                // Stored at once with state 1; case 1201 adds a state-0 row after the server
                // accepts the upload.
                heartRateInfo.setState(1);
                DBManager.getInstance(mContext).insertHeartRate(heartRateInfo);
                // Posted after the insert, so the delayed reload in MSG_MEASURE_END finds the new
                // row.
                mHandler.obtainMessage(MSG_MEASURE_END).sendToTarget();

                //上传到服务器
                uploadToServer(dataHashMap);
            } else {
                mHeartMeasureView.setState(HeartMeasureView.State.FAIL);
                // postInvalidate and runOnUiThread are both safe to call from any thread.
                mHeartMeasureView.postInvalidate();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvMeasure.setText(getString(R.string.measure));
                    }
                });
            }
        }
    }

    /**
     * Keeps the map for case 1201 and sends a one-item list with the time and value parsed as
     * ints. Model and serial come from WDKDataManager's static fields, and mHandler is handed
     * over, since case 1201 expects a HeartRateDataResp in msg.obj.
     */
    private void uploadToServer(Map<String, Object> dataHashMap) {
        if (dataHashMap != null && dataHashMap.size() > 0) {
            mMeasureResult = dataHashMap;
            List<SHeartRateData> datas = new ArrayList<>();
            SHeartRateData heartRateData = new SHeartRateData();
            heartRateData.setRecordtime(Integer.parseInt(dataHashMap.get("heartMeasureTime").toString()));
            heartRateData.setHeartrate(Integer.parseInt(dataHashMap.get("heartMeasureValue").toString()));
            datas.add(heartRateData);
            //上传服务器
            SHttpUtil.uploadHeartRateData(mContext, mHandler, datas, HEART_PACKAGE_ID, null,
                    -1, WDKDataManager.mDeviceModel,
                    WDKDataManager.mDeviceSerial);
        }
    }


    /**
     * 断开蓝牙连接
     */
    private void disconnectBLE() {
        // The SDK is cleared only when a connection was made. A running scan has its countdown
        // stopped 800 ms later through mHandler, which onDestroy can cancel.
        if (isConnecting && mWDKDeviceOper != null) {
            mWDKDeviceOper.clear();
        }

        if (isScanning && mWDKBTManager != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKBTManager.stopCdTimer();//0.8秒后停止计时
                }
            }, 800);
        }
        stopConnectAnim();
        stopMeasureAnim();
        isScanning = false;
        isConnecting = false;
        isMeasuring = false;
        // The global flag is cleared, and an empty serial is broadcast to announce that no device
        // is connected.
        BleVar.isDeviceConnected = false;
        updateDeviceConnectState("");
    }

    /**
     * Sent with the matched serial after a successful connection, and with an empty string from
     * disconnectBLE.
     */
    public void updateDeviceConnectState(String connectedDeviceSerial) {
        Intent intent = new Intent();
        intent.setAction("action_device_connected");
        intent.putExtra("connected_device_serial", connectedDeviceSerial);
        mContext.sendBroadcast(intent);
    }
}
