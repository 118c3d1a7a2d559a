/*
 * Drives a heart-rate screen. It connects to a bound Bluetooth band, runs a timed heart-rate
 * measurement, stores each result in HeartDB, uploads it, and lists recent records grouped by day.
 * The measure button's current text acts as the state machine: onClick reads it to choose add
 * device, connect, cancel, measure or stop, and the handler cases and callbacks rewrite it. SDK
 * callbacks mostly post messages to mHandler, which changes the views. The flags isScanning,
 * isConnecting, isMeasuring, isFromHint and isDisconnectFromBleUpload are shared by these paths,
 * and onResume reads them to decide whether to reinitialise the SDK. Locally measured records are
 * saved with state 1 and saved again with state 0 once the server accepts them. Two
 * CountDownTimers animate connecting (30 s, ending in a connect failure) and measuring (80 s,
 * ending in the fail state).
 */
package com.lorrero.dascom.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragment;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.db.HeartDB;
import com.lorrero.dascom.module_device.activity.AddNewDeviceActivity;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.module_health.activity.HeartHintActivity;
import com.lorrero.dascom.home.activity.HeartTrendActivity;
import com.lorrero.dascom.home.adapter.HeartRateAdapter;
import com.lorrero.dascom.home.customview.HeartMeasureView;
import com.lorrero.dascom.home.entity.HeartRateData;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.HomeUtil;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SharedPerferenceUtil;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.module.http.HeartDataRequest;
import com.lorrero.dascom.module.http.HeartDataResponse;
import com.lorrero.dascom.upload.ble.utils.BLEPedoUtil;
import com.lorrero.dascom.upload.ble.utils.SensorShakeUtil;
import com.lorrero.dascom.upload.ble.view.WarningDialog;
import com.lorrero.dascom.upload.sdk.entity.HeartRateDataResp;
import com.lorrero.dascom.upload.sdk.entity.SHeartRateData;
import com.lorrero.dascom.upload.sdk.net.SDKHttpUtil;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as click listener for its own views and for the low-battery WarningDialog, which receives
 * this fragment. It is also the touch listener for the circular measure view.
 */
public class HeartFragment extends RootFragment implements View.OnClickListener, WDKFieldManager,
        View.OnTouchListener {
    private static final String TAG = "heart: HeartFragment";

    /**
     * Passed unchanged as the last argument to every SDKHttpUtil.uploadHeartRateData call here.
     */
    private static final int HEART_PACKAGE_ID = -2;
    /**
     * Keys read from the DeviceManager.p preferences. DEVICE_SERIAL holds the bound band's serial,
     * which filters every DB query and is compared with the serial the band reports.
     */
    public static final String DEVICE_TYPE = "tw_deviceType";
    public static final String DEVICE_SERIAL = "tw_deviceSerial";
    /**
     * Message codes handled by mHandler; the SDK callbacks and the connect timer post them instead
     * of touching views directly.
     */
    private static final int MSG_DISCONNECT = 0x1001; //断开
    private static final int MSG_CONNECTED = 0x1002; //连接
    private static final int MSG_CONNECT_FIAL = 0x1003; //连接失败
    private static final int MSG_MEASURE_END = 0x1004; //测量结束
    /**
     * DATA_COUNT_1 fetches only the newest record for the dial; DATA_COUNT_2 fetches up to ten for
     * the list, the trend check and the server pull.
     */
    private static final int DATA_COUNT_1 = 1; //查询数据条数
    public static final int DATA_COUNT_2 = 10; //查询数据条数

    /**
     * 30000 / 300 gives about 100 ticks, each advancing the connecting text one step, before
     * onFinish reports a connect failure.
     */
    private static final long CONNECT_COUNT_DOWN_INTERVAL = 300; //连接动画的刷新频率
    private static final long CONNECT_MILLIS_IN_FUTURE = 30000; //连接的超时时间
    private CountDownTimer mConnectTimer;

    /**
     * Last successful measurement sent to the server; the upload-success case saves it again with
     * state 0.
     */
    private Map<String, Object> mMeasureResult;
    /**
     * Set by uploadHeartData and set back to null after the upload-success case saves each entry
     * again with state 0.
     */
    private List<SHeartRateData> mResendDatas; //重新上传中的待上传记录

    private Context mContext;
    private PullToRefreshScrollView mPullScrollView;
    private SharedPerferenceUtil mSpUtil;
    private WDKDeviceOperation mWDKDeviceOper;
    private WDKBTManager mWDKBTManager;
    private WarningDialog mWarningDialog;
    private RecyclerView mRecyclerView;
    private HeartRateAdapter mAdapter;
    private HeartDB mHeartDB;

    private HeartMeasureView mHeartMeasureView;       //心率测量控件
    private TextView mTvHint;                                               //心率测量上部显示状态的文字
    private Button mBtnMeasure;                                           //测量或连接或取消按钮
    private ImageView mImgDisConnect;                                //取消连接按钮
    private LinearLayout mHeartTrend;                             //心率趋势，没有数据前显示隐藏，有数据后显示
    private TextView mTvNoMeasureHint;                                     //下部的暂无测量记录等文字的显示

    public LorreroApplication mApplication;
    public AppAction mAppAction;

    private boolean isScanning = false; //正在搜索蓝牙设备
    private boolean isConnecting = false;  //正在连接蓝牙设备
    private boolean isMeasuring;  //标记是否在测量
    private boolean isFromHint;//标记是否从心率说明界面点击测量过来的
    private boolean isDisconnectFromBleUpload; //标识是否从ble升级断开的

    /**
     * Reset to -2 before each scan. The -1 set in onDeviceSerial makes onDisconnect post nothing,
     * since the mismatch has already posted a connect failure.
     */
    private int mDisconnectReason = -2;  //断开原因：-1表示连接到的不是绑定的设备

    private int mUserid;
    /**
     * Replaced in init, onResume and by the update events with the stored serial, whose default
     * there is an empty string.
     */
    private String mDeviceSerial = "-1"; //绑定的心率设备的sn号
    /**
     * Holds the adapter's rows: day header items interleaved with records, rebuilt by
     * handleHeartData and replaced wholesale on each refresh.
     */
    private List<HeartRateData> mDatas = new ArrayList<>(); //列表数据源

    /**
     * mSweepAngle and mProgress are shared by startMeasureAnim's timer, stopMeasureAnim and
     * updateHeartMeasureView, and each of these resets them.
     */
    private float mSweepAngle;  //扫过的角度
    private CountDownTimer mMeasureTimer;              //测量动画定时器
    private int mProgress; //动画进度
    private static final long MEASURE_COUNT_DOWN_INTERVAL = 50; //测量的刷新频率
    /**
     * 80000 / 50 gives about 1600 ticks; if no result arrives first, onFinish stops the
     * measurement and shows the fail state.
     */
    private static final long MEASURE_MILLIS_IN_FUTURE = 80000; //测量总时长
    /**
     * Added to the current time in seconds to form the start time of every list query, e.g.
     * 1,000,000 + 86400 = 1,086,400.
     */
    public static final long ONE_DAY_SECONDS = 86400; //一天的秒数
    /**
     * Request code for the hint screen; onActivityResult starts a measurement only for this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 0x1006; //请求码

    /**
     * Handles every message on the Handler's looper. Returning false at the end lets the Handler's
     * own handleMessage run too, which does nothing for a plain Handler.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // On an unexpected disconnect both animations stop, the link is torn down, the
                // disconnected texts return and the dial shows the newest stored value.
                case MSG_DISCONNECT:
                    stopMeasureAnim(); //测量意外断开，停止心率动画
                    stopConnectAnim(); //连接意外断开，停止连接动画
                    disconnectBLE();
                    updateUI();
                    updateHeartMeasureView();
                    EventBus.getDefault().post("refresh_device_list"); //刷新绑定设备的列表
                    break;
                case MSG_CONNECTED:
                    // The band reported a normal battery level; the button text becomes measure,
                    // which onClick treats as the next step.
                    stopConnectAnim();
                    mWDKBTManager.stopCdTimer(); //删除计时
                    mTvHint.setText(getString(R.string.device_connected));
                    mImgDisConnect.setVisibility(View.VISIBLE); //显示断开连接按钮
                    mBtnMeasure.setText(getString(R.string.measure));

                    SensorShakeUtil.mConnected = true;  //给计步的传递参数
                    BLEPedoUtil.takeRecordOfConnectedDevice(mContext, mDeviceSerial);
                    EventBus.getDefault().post("refresh_device_list"); //刷新绑定设备的列表
                    break;
                // Reached from scan or connect timeouts, a connect failure, a serial mismatch, a
                // disconnect with reason 0 and the connect timer ending. The button becomes
                // re_connect, so the next click scans again.
                case MSG_CONNECT_FIAL:
                    mWDKBTManager.stopCdTimer(); //删除计时
                    stopConnectAnim(); //停止连接动画
                    mWDKBTManager.stopScan(); //停止搜索
                    disconnectBLE();
                    mTvHint.setText(getString(R.string.connect_other_device));
                    mBtnMeasure.setText(getString(R.string.re_connect));
                    break;
                case MSG_MEASURE_END:
                    //设置为成功状态
                    mHeartMeasureView.setState(HeartMeasureView.State.SUCCESS);
                    mHeartMeasureView.invalidate();

                    // Waits one second so the SUCCESS state stays visible, then reloads from the
                    // DB. handleMeasureResult saved the record before posting this message, so the
                    // new value is included.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //刷新界面
                            long currMillis = (System.currentTimeMillis() / 1000) + ONE_DAY_SECONDS;
                            List<HeartRateData> datas = mHeartDB
                                    .queryHeartRateData(mUserid, mDeviceSerial, currMillis, DATA_COUNT_2);
                            // With no records nothing changes and the dial keeps the SUCCESS
                            // state.
                            if (datas.size() > 0) {
                                updateHeartMeasureView();

                                mBtnMeasure.setText(getString(R.string.measure));

                                mTvNoMeasureHint.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);

                                mDatas = handleHeartData(datas); //按日期插入分组标题项
                                mAdapter.updateDatas(mDatas);

                                if (datas.size() >= 4) {  //数据至少达到4条才显示心率趋势
                                    mHeartTrend.setVisibility(View.VISIBLE);
                                } else {
                                    mHeartTrend.setVisibility(View.GONE);
                                }
                            }
                        }
                    }, 1000);
                    break;
                // Low battery reported by onDeviceState: instead of MSG_CONNECTED, a WarningDialog
                // asks whether to keep this band, and its two buttons arrive in onClick.
                case 1:
                    mWDKDeviceOper.stopAlertTimer();
                    mWarningDialog = new WarningDialog(mContext, HeartFragment.this);
                    mWarningDialog.show();
                    break;
                // Success is applied to both pending sources: mMeasureResult and every entry of
                // mResendDatas are saved again with state 0.
                case 1201: //心率数据上传结果
                    HeartRateDataResp response = (HeartRateDataResp) msg.obj;

                    if (response != null) {
                        String resultCode = response.getResultCode();
                        if ("0000".equals(resultCode)) { //0000：成功
                            //更新本地记录的上传状态
                            mHeartDB.saveHeartRateData(mUserid, mDeviceSerial, mMeasureResult, 0);
                            if (mResendDatas != null) {
                                for (SHeartRateData data : mResendDatas) {
                                    // Rebuilds the same two map keys that saveServerDataToDB and
                                    // the measurement result use, so saveHeartRateData always gets
                                    // one map shape.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("heartMeasureTime", data.getRecordtime());
                                    map.put("heartMeasureValue", data.getHeartrate());
                                    mHeartDB.saveHeartRateData(mUserid, mDeviceSerial, map, 0);
                                }
                                mResendDatas = null;
                            }
                        } else {
                            LogHelper.d(TAG, "resultCode = " + resultCode);
                        }

                    } else {
                        LogHelper.e(TAG, "response is null!");
                    }
                    break;

                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Bluetooth manager callbacks. Each timeout or failure posts MSG_CONNECT_FIAL so the views
     * change on mHandler's thread, while onStartRead clears and starts the device connection.
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        @Override
        public void onScanTimeout() {
            mHandler.obtainMessage(MSG_CONNECT_FIAL).sendToTarget();
        }

        @Override
        public void onStartRead(WDKEnumManger.DeviceSign deviceSign) {
            mWDKDeviceOper.clear();
            mWDKDeviceOper.connectDevice();
        }

        @Override
        public void onConnectTimeout() {
            mHandler.obtainMessage(MSG_CONNECT_FIAL).sendToTarget();
        }

        @Override
        public void onConnectFail() {
            mHandler.obtainMessage(MSG_CONNECT_FIAL).sendToTarget();
        }

        @Override
        public void onDisconnect(int reason) { //断开
            if (mDisconnectReason != -1) { //连接到的不是绑定的设备时不处理
                // Reason 0 is treated as a connect failure and offers a reconnect; any other
                // reason counts as an unexpected disconnect.
                if (reason == 0) {
                    mHandler.obtainMessage(MSG_CONNECT_FIAL).sendToTarget();
                } else {
                    mHandler.obtainMessage(MSG_DISCONNECT).sendToTarget();
                }
            }
            // The flags and step-count globals are reset on every disconnect, including the
            // ignored mismatch case.
            isScanning = false;
            isConnecting = false;
            //连接结束
            LorreroApplication.bleSerial = "";        //用于计步
            SensorShakeUtil.mConnected = false;     //用于计步
        }
    };

    /**
     * Device data callbacks form a chain: connect, then type and model, then serial, then state,
     * each read started by the previous callback. The two measurement callbacks close a measuring
     * cycle.
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {
        @Override
        public void onConnectDevice(int connectResult) {
            //连接结束
            stopConnectAnim();
            // Set on any connect result, not only on success; disconnectBLE reads it to decide
            // whether to call disconnect.
            isConnecting = true;
            mWDKDeviceOper.readDeviceTypeAndModel(); //读取设备类型和型号
        }

        @Override
        public void onDeviceTypeAndModel(int deviceType, String deviceModel) {
            mWDKDeviceOper.readDeviceSerial();
        }

        @Override
        public void onDeviceSerial(String deviceSerial) {
            // Only the bound serial goes on to the state read. For a match, the connect time is
            // stored as yyyy-MM-dd HH:mm:ss under the serial plus _connectTime.
            if (mDeviceSerial.equals(deviceSerial)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currTime = sdf.format(System.currentTimeMillis());
                // 记录连接时间
                mSpUtil.setParam(deviceSerial + "_connectTime", currTime);

                mDeviceSerial = deviceSerial;
                mWDKDeviceOper.readDeviceState();
            } else {
                mDisconnectReason = -1;
                //如果不是同一个设备，则中断连接
                mHandler.obtainMessage(MSG_CONNECT_FIAL).sendToTarget();
            }
        }

        @Override
        public void onDeviceState(Map<String, Object> map) {
            mWDKDeviceOper.stopAlertTimer();
            // Requires both the batteryPercent and batteryLevel keys in the map; the percentage is
            // stored as text under the serial plus _batteryPercent.
            mSpUtil.setParam(mDeviceSerial + "_batteryPercent", map.get("batteryPercent").toString());
            int batteryState = (Integer) map.get("batteryLevel");
            if (batteryState == 4) { //手环电量很低，弹出提示
                mHandler.obtainMessage(1).sendToTarget();
            } else {
                mHandler.obtainMessage(MSG_CONNECTED).sendToTarget();
            }
        }

        @Override
        public void onHeartMeasureBegin(int result) {
            mWDKDeviceOper.stopAlertTimer();
        }

        @Override
        public void onHeartMeasureEnd(Map<String, Object> map) {
            // The measuring flag and timer are stopped before the result is judged, so the timer's
            // onFinish cannot later overwrite the success or fail state.
            mWDKDeviceOper.stopAlertTimer();
            isMeasuring = false;
            stopMeasureAnim();
            handleMeasureResult(map);
        }
    };


    /**
     * Runs init before any view exists and registers for EventBus, paired with the unregister in
     * onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        init();
        EventBus.getDefault().register(this);
    }

    /**
     * Loads the user id, preferences, DB and bound serial. onCreateView's list refresh and upload
     * query the DB with these, so they must be set first.
     */
    private void init() {
        isFromHint = false;
        isMeasuring = false;

        mDatas.clear();
        mUserid = HomeUtil.getUserid(mContext);
        mSpUtil = new SharedPerferenceUtil(mContext, "DeviceManager.p");
        mHeartDB = HeartDB.getInstance(mContext);
        mDeviceSerial = mSpUtil.getParam(DEVICE_SERIAL, "")
                .toString();

        mApplication = (LorreroApplication) mContext.getApplicationContext();
        mAppAction = mApplication.getAppAction();
    }

    /**
     * initPulltoRefreshView must run first, because initViews looks up views inside the body it
     * adds. After that the texts are set, a refresh starts, and records still in state 1 are
     * resent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_heart, container, false);

        initPulltoRefreshView(view);
        initViews();
        updateUI();

        refresh();
        uploadHeartData();

        return view;
    }

    /**
     * Pull-down is ignored while measuring. Otherwise, with a network, it fetches up to ten server
     * records, and getHeartData's callbacks close the refresh header.
     */
    private void initPulltoRefreshView(View view) {
        mPullScrollView = (PullToRefreshScrollView) view.findViewById(R.id.pull_scroll_view);
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (isMeasuring) {
                    mPullScrollView.onPullDownRefreshComplete();
                } else {//如果有网，刷新显示控件中的数据
                    if (NetUtils.checkNetWorkStatu(mContext)) {
                        // The start time is in seconds, one day ahead of now, cast to int for the
                        // request.
                        long currMillis = (System.currentTimeMillis() / 1000) + ONE_DAY_SECONDS;
                        getHeartData((int) currMillis, DATA_COUNT_2);
                    } else {
                        // Without a network the header is closed at once and a message is shown;
                        // the list stays as loaded from the DB.
                        mPullScrollView.onPullDownRefreshComplete(); //加载完毕
                        SimpleHUD.showInfoMessage(getActivity(), R.string.network_isnot_available);
                    }
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        ScrollView scrollView = mPullScrollView.getRefreshableView();
        scrollView.setVerticalScrollBarEnabled(true);
        scrollView.setHorizontalFadingEdgeEnabled(false);
        scrollView.setVerticalFadingEdgeEnabled(false);

        // The body is inflated without a parent and added as the ScrollView's single child, so the
        // view lookups in initViews go through it.
        View bodyLayout = LayoutInflater.from(mContext).inflate(R.layout.fragment_heart_body, null);
        scrollView.addView(bodyLayout);
    }

    private void initViews() {
        mPullScrollView.setHeaderTextColor("#ffffff");
        mPullScrollView.setLoadingDrawable(getActivity().getResources().getDrawable(R.drawable.sport_pull_down));

        // Lookups start at the topmost view above the scroll view, which covers both the fragment
        // layout and the added body.
        View view = mPullScrollView.getRefreshableView()
                .getRootView();
        mHeartMeasureView = (HeartMeasureView) view.findViewById(R.id.heart_measure_view);
        mTvHint = (TextView) view.findViewById(R.id.tv_hint);
        mBtnMeasure = (Button) view.findViewById(R.id.btn_measure);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mTvNoMeasureHint = (TextView) view.findViewById(R.id.tv_no_measure_hint);
        mImgDisConnect = (ImageView) view.findViewById(R.id.iv_disconnect);
        mHeartTrend = (LinearLayout) view.findViewById(R.id.ll_heart_trend);

        mHeartMeasureView.setOnTouchListener(this);

        mBtnMeasure.setOnClickListener(this);
        mImgDisConnect.setOnClickListener(this);
        mHeartTrend.setOnClickListener(this);

        // Scrolling is left to the outer pull-to-refresh ScrollView, which holds the whole page
        // including this list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL,
                false) {  //禁止列表自身纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        // The adapter first receives the empty mDatas; later refreshes pass a new list through
        // updateDatas.
        mAdapter = new HeartRateAdapter(mContext, mDatas);
        mRecyclerView.setAdapter(mAdapter);

        // Fills the dial and list from the DB before any server data arrives.
        updateListView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v(TAG, "onStart()...");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(TAG, "onResume()...");
        mDeviceSerial = mSpUtil.getParam(DEVICE_SERIAL, "")
                .toString(); // 应对绑定或解绑后onResume

        // initLorreroSDK reconnects; it is skipped when coming back from the hint screen, during a
        // measurement, or after a disconnect from a BLE upgrade, so a running session is not
        // reset. Each flag skips only one resume.
        if (!isFromHint && !isMeasuring && !isDisconnectFromBleUpload) {
            initLorreroSDK();
        } else { //在心率提示和测量界面时，不去初始化sdk。
            isFromHint = false;
            isDisconnectFromBleUpload = false;
        }
    }

    /**
     * 初始化蓝牙相关
     */
    private void initLorreroSDK() {
        // Called from onResume. It fetches the device operation instance, sets this fragment's
        // callbacks, readies the Bluetooth manager for upload use and, after clearing earlier
        // state, connects at once.
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(mContext);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);

        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(mContext, null, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);

        mWDKDeviceOper.clear();
        mWDKDeviceOper.connectDevice();
    }


    /**
     * 更新UI
     */
    private void updateUI() {
        // Only a heart-capable type gets the connect prompt. Any other or empty type turns the
        // button into add_device, which onClick routes to AddNewDeviceActivity.
        String deviceType = (String) mSpUtil.getParam(DEVICE_TYPE, ""); //例如tw308,tw328,tw326,tw323b,tw323,tw321
        if (isHeartDevice(deviceType)) { //当前设备有心率
            mTvHint.setText(getString(R.string.device_disconnect));
            mBtnMeasure.setText(getString(R.string.connect_immediate));
            mImgDisConnect.setVisibility(View.GONE); //连接前，隐藏断开连接按钮
        } else {                                                        //当前设备没有心率，显示连接心率设备
            mTvHint.setText(getString(R.string.no_heart_device));
            mBtnMeasure.setText(getString(R.string.add_device));
        }
    }


    /**
     * The null check covers a call made before initPulltoRefreshView has run.
     */
    private void refresh() {
        if (mPullScrollView != null) {
            mPullScrollView.doPullRefreshing(true, 0);
        }
    }


    /**
     * Resends every record for this user and serial that is still stored with state 1. The list is
     * kept in mResendDatas so the upload-success case can save each one with state 0. Nothing is
     * sent when there are none.
     */
    private void uploadHeartData() {
        List<SHeartRateData> datas = mHeartDB.queryHeartDataByState(mUserid, mDeviceSerial, 1);
        if (datas.size() > 0) {
            mResendDatas = datas;
            SDKHttpUtil.uploadHeartRateData(mContext, mHandler, datas, HEART_PACKAGE_ID);
        }
    }

    /**
     * 获取心率数据
     */
    public void getHeartData(int startTime, int num) {
        // onNext stores the server records; onCompleted closes the header and reloads the list
        // from the DB; onError only closes the header and leaves the list as it was.
        HeartDataRequest heartDataRequest = new HeartDataRequest();
        heartDataRequest.setUserid(mUserid);
        heartDataRequest.setStarttime(startTime);
        heartDataRequest.setNum(num);

        mAppAction.getHeartData(new CallBack<HeartDataResponse>(mContext) {
            @Override
            public void onNext(HeartDataResponse heartDataResponse) {
                super.onNext(heartDataResponse);
                String json = JsonUtil.GsonString(heartDataResponse);
                LogHelper.d(HeartFragment.TAG, "json = " + json);

                saveServerDataToDB(heartDataResponse);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mPullScrollView.onPullDownRefreshComplete(); //加载完毕
                updateListView();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullScrollView.onPullDownRefreshComplete(); //加载失败（网络超时）
            }
        }, heartDataRequest);
    }

    /**
     * 存到数据库
     */
    private void saveServerDataToDB(HeartDataResponse heartDataResponse) {
        // Each server record is saved with state 0, so uploadHeartData never resends it; a null or
        // empty list saves nothing.
        List<HeartDataResponse.HeartRateDataBean> datas = heartDataResponse.getHeartRateData();
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                HeartDataResponse.HeartRateDataBean data = datas.get(i);

                Map<String, Object> map = new HashMap<>();
                map.put("heartMeasureTime", data.getRecordtime());
                map.put("heartMeasureValue", data.getHeartrate());
                mHeartDB.saveHeartRateData(mUserid, mDeviceSerial, map, 0);
            }
        }
    }

    /**
     * 更新列表
     */
    private void updateListView() {
        // Queries up to ten records with a start one day past now; the first record drives the
        // dial.
        long currMillis = (System.currentTimeMillis() / 1000) + ONE_DAY_SECONDS;
        List<HeartRateData> datas = mHeartDB
                .queryHeartRateData(mUserid, mDeviceSerial, currMillis, DATA_COUNT_2);

        if (datas.size() > 0) {
            // Values outside 1–250 show as 0: a value of 0 or 300 gives 0, while 72 shows as 72.
            int measureValue = datas.get(0).getHeartRate();
            if (measureValue > 0 && measureValue <= 250) {
                mHeartMeasureView.loadData(HeartMeasureView.State.LOAD_DATA, measureValue);
            } else {
                mHeartMeasureView.loadData(HeartMeasureView.State.LOAD_DATA, 0);
            }
            mHeartMeasureView.invalidate();

            // Both branches show the list; only the trend entry depends on having at least 4
            // records. It is hidden otherwise.
            if (datas.size() >= 4) {  //数据至少达到4条才显示心率趋势
                mRecyclerView.setVisibility(View.VISIBLE);
                mTvNoMeasureHint.setVisibility(View.GONE);
                mHeartTrend.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mTvNoMeasureHint.setVisibility(View.GONE);
                mHeartTrend.setVisibility(View.GONE);
            }

            // mDatas is replaced by a new list with day headers, and updateDatas hands it to the
            // adapter.
            mDatas = handleHeartData(datas); //按日期插入分组标题项
            mAdapter.updateDatas(mDatas);
        } else {
            mHeartMeasureView.loadData(HeartMeasureView.State.LOAD_DATA, 0);
            mHeartMeasureView.invalidate();
            // With no records the dial shows 0, the list and trend entry are hidden, and the
            // no-record hint shows.
            mRecyclerView.setVisibility(View.GONE);
            mTvNoMeasureHint.setVisibility(View.VISIBLE);
            mHeartTrend.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Clicks from the fragment's own views and from the WarningDialog's two buttons all arrive
        // here.
        switch (v.getId()) {
            // Manual disconnect: tears down the link, restores the disconnected texts and asks for
            // a device-list refresh.
            case R.id.iv_disconnect:
                disconnectBLE();
                updateUI();
                EventBus.getDefault().post("refresh_device_list"); //刷新绑定设备的列表
                break;
            case R.id.btn_measure:
                // The branch is chosen by comparing the button's current text with string
                // resources, so each setText elsewhere sets the next action; a text not listed
                // here does nothing.
                if (getString(R.string.add_device).equals(mBtnMeasure.getText()
                        .toString())) {
                    Intent intent = new Intent(mContext, AddNewDeviceActivity.class);
                    startActivity(intent);
                } else if (getString(R.string.connect_immediate).equals(mBtnMeasure.getText()
                        .toString()) || getString(R.string.re_connect).equals(mBtnMeasure.getText()
                        .toString())) { //立即连接，或重新连接
                    // Starts a scan for the band type and the 30 s connect animation. The button
                    // turns into cancel, so a second click stops the scan.
                    isScanning = true;
                    mDisconnectReason = -2; //重置断开原因

                    mWDKBTManager.startScan(WDKEnumManger.DeviceType.PEDO);
                    mTvHint.setText(getString(R.string.connecting_0));
                    mBtnMeasure.setText(getString(R.string.cancel));
                    startConnectAnim();
                } else if (getString(R.string.cancel).equals(mBtnMeasure.getText()
                        .toString())) { //取消连接
                    // Cancel stops the scan right away. If isScanning is still set, disconnectBLE
                    // stops it again after 300 ms and resets the manager.
                    mWDKBTManager.stopScan();
                    stopConnectAnim();

                    disconnectBLE();
                    updateUI();
                    updateHeartMeasureView();
                } else if (getString(R.string.measure).equals(mBtnMeasure.getText()
                        .toString())) { //开始测量
                    isFromHint = false;
                    // The flag default is false, so the hint screen is shown until its 不再提示
                    // stores true; startMeasure then runs from onActivityResult.
                    boolean isFirstMeasure = PreferenceHelper
                            .get(mContext, "device_info.sp", "isFirstMeasure", false);
                    if (!isFirstMeasure) { //首次进入心率测量,到心率说明界面
                        Intent intent = new Intent(mContext, HeartHintActivity.class);
                        intent.putExtra("is_keep_quiet", true);
                        getActivity().startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        startMeasure();
                    }
                } else if (getString(R.string.stop).equals(mBtnMeasure.getText()
                        .toString())) { //停止测量
                    // stopMeasure sets the dial back to the newest stored value, and the text is
                    // reset here to measure.
                    stopMeasure();
                    mBtnMeasure.setText(getString(R.string.measure));
                }
                break;
            case R.id.ll_heart_trend:
                // The trend screen cannot be opened during a measurement.
                if (!isMeasuring) {
                    Intent intent = new Intent(mContext, HeartTrendActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            // Keeps this band despite low battery by setting the same texts as the MSG_CONNECTED
            // case directly.
            case R.id.waring_dialog_negative: //连接该设备
                mWarningDialog.dismiss();
                mTvHint.setText(getString(R.string.device_connected));
                mImgDisConnect.setVisibility(View.VISIBLE);
                mBtnMeasure.setText(getString(R.string.measure));
                break;
            // Disconnects so another band can be connected, and reloads the dial with the newest
            // stored value.
            case R.id.waring_dialog_positive:  //连接其他
                mWarningDialog.dismiss();
                disconnectBLE();
                updateHeartMeasureView();
                break;

            default:
                break;
        }
    }

    /**
     * 测量控件触摸监听
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The view is treated as a circle whose radius is half its width, centred at (center,
        // center), which requires a square view. Example: width 200 gives center 100; a release at
        // (180, 150) has offsets 80 and 50, r ≈ 94.3 < 100, so it counts as inside.
        int center = v.getWidth() / 2;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                float offsetX = Math.abs(x - center);
                float offsetY = Math.abs(y - center);
                double r = Math.sqrt(offsetX * offsetX + offsetY * offsetY);
                if (r < center) { //控件内点击触发
                    // LOAD_DATA opens the trend screen unless scanning or measuring; FAIL opens
                    // the hint screen with is_keep_quiet false; other states ignore the tap.
                    if (mHeartMeasureView.getState() == HeartMeasureView.State.LOAD_DATA) {
                        if (!isScanning && !isMeasuring) { //连接，测量期间不允许跳转
                            Intent intent = new Intent(mContext, HeartTrendActivity.class);
                            mContext.startActivity(intent);
                        }
                    } else if (mHeartMeasureView.getState() == HeartMeasureView.State.FAIL) {
                        Intent intent = new Intent(mContext, HeartHintActivity.class);
                        intent.putExtra("is_keep_quiet", false);
                        mContext.startActivity(intent);
                    }
                }
                break;
        }
        // Returning true consumes every event, including ACTION_DOWN, so the view keeps receiving
        // the gesture through to ACTION_UP.
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // HeartHintActivity answers RESULT_OK to both of its buttons when asked with is_keep_quiet.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) { //心率说明界面返回
            // Makes the next onResume skip initLorreroSDK so the fresh measurement is not
            // interrupted.
            isFromHint = true; //标记为是从心率说明界面返回过来的
            startMeasure();
        }
    }

    /**
     * EventBus消息中心
     */
    public void onEventMainThread(String msg) {
        // EventBus delivers this on the main thread because of the method name. Three string
        // events are handled, and any other string is ignored.
        if (msg != null) {
            if ("refresh_device_list".equals(msg)) {
                //当前未在连接时才刷新
                if (!isConnecting) {
                    Activity activity = getActivity();
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).downloadUserDevices();
                    }
                }
            } else if ("update_heart_ui"
                    .equals(msg)) { //更新UI状态
                // Re-reads the serial because binding or unbinding elsewhere changes the stored
                // value.
                mDeviceSerial = mSpUtil.getParam(DEVICE_SERIAL, "")
                        .toString();
                updateUI();
            } else if ("update_heart_ui_and_stop_measure".equals(msg)) {
                // Makes the next onResume skip initLorreroSDK. stopMeasure then needs
                // mWDKDeviceOper already set by an earlier initLorreroSDK.
                isDisconnectFromBleUpload = true;
                mDeviceSerial = mSpUtil.getParam(DEVICE_SERIAL, "")
                        .toString();
                updateUI();
                stopMeasure();
            }
        }
    }


    /**
     * 开始连接动画
     */
    private void startConnectAnim() {
        // stopConnectAnim nulls the timer, so each connect attempt builds a fresh 30 s timer here.
        if (mConnectTimer == null) {
            mConnectTimer = new CountDownTimer(CONNECT_MILLIS_IN_FUTURE, CONNECT_COUNT_DOWN_INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Steps through connecting_0 to connecting_6, then loops back to connecting_1.
                    // If the text is anything else, e.g. after a connect result changed it, the
                    // tick changes nothing.
                    if (getString(R.string.connecting_0).equals(mTvHint.getText()
                            .toString())) {
                        mTvHint.setText(getString(R.string.connecting_1));
                    } else if (getString(R.string.connecting_1).equals(mTvHint.getText()
                            .toString())) {
                        mTvHint.setText(getString(R.string.connecting_2));
                    } else if (getString(R.string.connecting_2).equals(mTvHint.getText()
                            .toString())) {
                        mTvHint.setText(getString(R.string.connecting_3));
                    } else if (getString(R.string.connecting_3).equals(mTvHint.getText()
                            .toString())) {
                        mTvHint.setText(getString(R.string.connecting_4));
                    } else if (getString(R.string.connecting_4).equals(mTvHint.getText()
                            .toString())) {
                        mTvHint.setText(getString(R.string.connecting_5));
                    } else if (getString(R.string.connecting_5).equals(mTvHint.getText()
                            .toString())) {
                        mTvHint.setText(getString(R.string.connecting_6));
                    } else if (getString(R.string.connecting_6).equals(mTvHint.getText()
                            .toString())) {
                        mTvHint.setText(getString(R.string.connecting_1));
                    }
                }

                @Override
                public void onFinish() {
                    // After 30 s without stopConnectAnim, the attempt is reported as a connect
                    // failure.
                    mHandler.obtainMessage(MSG_CONNECT_FIAL).sendToTarget();
                }
            };
        }
        mConnectTimer.start();
    }

    /**
     * 停止连接动画
     */
    private void stopConnectAnim() {
        // Cancelling and nulling lets startConnectAnim build a new timer next time; with no timer
        // this does nothing.
        if (mConnectTimer != null) {
            mConnectTimer.cancel();
            mConnectTimer = null;
        }
    }

    /**
     * 开始测量
     */
    private void startMeasure() {
        isMeasuring = true;
        // Assumes initLorreroSDK has run; mWDKDeviceOper is only set there.
        mWDKDeviceOper.startHeartMeasure();
        mHeartMeasureView.setState(HeartMeasureView.State.MEASURING);
        startMeasureAnim();

        // The button now reads stop, which onClick maps to stopMeasure.
        mBtnMeasure.setText(getString(R.string.stop));
    }

    /**
     * 停止测量
     */
    private void stopMeasure() {
        // Clearing the flags makes the next onResume reinitialise the SDK. The timer fields are
        // reset and the dial shows the newest stored value.
        isFromHint = false;
        isMeasuring = false;
        mWDKDeviceOper.stopHeartMeasure();

        stopMeasureAnim();
        updateHeartMeasureView();
    }

    /**
     * 开始测量动画
     */
    private void startMeasureAnim() {
        // Resets angle, offset and progress before drawing, so a new measurement starts from an
        // empty arc.
        mSweepAngle = 0;
        mHeartMeasureView.mOffset = 0;
        mProgress = 0;
        mHeartMeasureView.setSweepAngle(mSweepAngle);
        mHeartMeasureView.invalidate();

        // stopMeasureAnim nulls the timer, so the next run builds a new one with tempProgress at
        // 0.
        if (mMeasureTimer == null) {
            mMeasureTimer = new CountDownTimer(MEASURE_MILLIS_IN_FUTURE, MEASURE_COUNT_DOWN_INTERVAL) {

                // tempProgress belongs to the timer instance and counts ticks; the moving offset
                // grows by 5 per tick.
                int tempProgress;

                public void onTick(long millisUntilFinished) {
                    // Every 7th tick advances mProgress, and each tick adds 0.14 to the sweep.
                    // Progress reaches 90 after 630 ticks (about 31.5 s at 50 ms), when the sweep
                    // is 630 × 0.14 = 88.2.
                    if (mProgress >= 0 && mProgress < 90) {
                        mHeartMeasureView.mOffset = ++tempProgress * 5;
                        if (tempProgress % 7 == 0) {
                            ++mProgress;
                        }
                        mSweepAngle = mSweepAngle + 0.14F;
                        mHeartMeasureView.setSweepAngle(mSweepAngle);

                        mHeartMeasureView.invalidate();
                    } else if (mProgress >= 90) {
                        mHeartMeasureView.mOffset = ++tempProgress * 5; //进度满后只移动偏移，不再增加扇区
                        mHeartMeasureView.invalidate();
                    }
                }

                // Reached only if no result stopped the timer within 80 s. The measurement is
                // stopped on the device and the dial shows FAIL, which a tap turns into the hint
                // screen.
                public void onFinish() {
                    isMeasuring = false;
                    mWDKDeviceOper.stopHeartMeasure();
                    mHeartMeasureView.setState(HeartMeasureView.State.FAIL);
                    mHeartMeasureView.invalidate();

                    mBtnMeasure.setText(getString(R.string.measure));
                }
            };
        }
        mMeasureTimer.start();
    }

    /**
     * 停止测量动画
     */
    private void stopMeasureAnim() {
        // Progress and angle are reset even when no timer is running.
        if (mMeasureTimer != null) {
            mMeasureTimer.cancel();
            mMeasureTimer = null;
        }
        mProgress = 0;
        mSweepAngle = 0;
    }


    /**
     * 更新心率控件状态
     */
    private void updateHeartMeasureView() {
        // Shows only the newest record, or 0 when there is none. The value is passed as stored,
        // without the 1–250 check of updateListView, and the sweep is cleared.
        long currMillis = (System.currentTimeMillis() / 1000) + ONE_DAY_SECONDS;
        List<HeartRateData> datas = mHeartDB
                .queryHeartRateData(mUserid, mDeviceSerial, currMillis, DATA_COUNT_1);

        int measValue = 0;
        if (datas.size() > 0) {
            //取第一条显示的数据
            measValue = datas.get(0).getHeartRate();
        }
        mHeartMeasureView.loadData(HeartMeasureView.State.LOAD_DATA, measValue);
        mSweepAngle = 0;
        mHeartMeasureView.setSweepAngle(mSweepAngle);
        mHeartMeasureView.invalidate();
    }

    /**
     * 按日期插入分组标题项
     */
    private List<HeartRateData> handleHeartData(List<HeartRateData> heartRateDatas) {
        // Walks the records in their given order and inserts a header item before each record
        // whose yyyyMMdd date differs from the previous one. Example: records dated A, A, B give
        // [header A, a1, a2, header B, b1], and a later A after B gets a new header. Header times
        // are set in milliseconds while the records keep seconds. Null or empty input yields an
        // empty list.
        List<HeartRateData> datas = new ArrayList<>();
        if (heartRateDatas != null && heartRateDatas.size() != 0) {
            String measureTime = "";
            for (int i = 0; i < heartRateDatas.size(); i++) {
                HeartRateData heartRateData1 = heartRateDatas.get(i);
                long milliSecond = heartRateData1.getRecordTime() * 1000L;
                String tempMeasureTime = DateUtils
                        .formatDate("yyyyMMdd", milliSecond);

                if (!measureTime.equals(tempMeasureTime)) {
                    HeartRateData heartRateData2 = new HeartRateData();
                    heartRateData2.setRecordTime(milliSecond);
                    datas.add(heartRateData2);
                }
                datas.add(heartRateData1);
                measureTime = tempMeasureTime;
            }
        }

        return datas;
    }

    /**
     * 设备类型是否有心率
     */
    public static boolean isHeartDevice(String deviceType) {
        // Null and empty give false; otherwise only one exact, case-sensitive type string counts
        // as a heart device.
        if (deviceType == null || "".equals(deviceType)) {
            return false;
        }
        return "TW338".equals(deviceType);
    }

    /**
     * 断开蓝牙连接
     */
    private void disconnectBLE() {
        // Each step runs only for the stage reached: disconnect if a connection began, a delayed
        // scan stop if a scan is running. The flags are read here before they are cleared below.
        if (isConnecting && mWDKDeviceOper != null) {
            mWDKDeviceOper.disconnect();
            mWDKDeviceOper.clear();
        }
        if (isScanning && mWDKBTManager != null) {
            // 延迟300毫秒后停止搜索并关闭连接
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKBTManager.stopScan();
                    mWDKBTManager.resetAll(); //取消正在连接设备
                }
            }, 300);
        }

        stopConnectAnim();
        stopMeasureAnim();

        // Resetting isFromHint and isDisconnectFromBleUpload means the next onResume reinitialises
        // the SDK.
        isConnecting = false;
        isScanning = false;
        isMeasuring = false;
        isFromHint = false;
        isDisconnectFromBleUpload = false;

        //连接结束
        LorreroApplication.bleSerial = "";//用于计步
        SensorShakeUtil.mConnected = false;//用于计步
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // disconnectBLE runs before the flags are cleared, so it can still disconnect and stop
        // the scan. EventBus is unregistered here.
        disconnectBLE();
        EventBus.getDefault().unregister(this);

        isScanning = false;
        isConnecting = false;
        isMeasuring = false;
        isFromHint = false;
        isDisconnectFromBleUpload = false;

        mDisconnectReason = -2; //断开原因
        mDatas.clear();
    }

    /**
     * 处理测量结果
     */
    private void handleMeasureResult(Map<String, Object> map) {
        // Parses the value and class; on a parse error the values stay 0, so the result counts as
        // failed. Only class 0 with a value in 1–250 is accepted: class 0 with 72 succeeds, while
        // class 0 with 0, or class 1 with 72, fails.
        if (map != null && map.size() > 0) {
            int hr = 0;
            int heartClass = 0;
            int resultType = 0; //心率结果类型
            try {
                hr = Integer.parseInt(map.get("heartMeasureValue").toString());
                heartClass = Integer.parseInt(map.get("heartClass").toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (heartClass == 0 && (hr > 0 && hr <= 250)) {
                resultType = 0;
            } else {
                resultType = -1;
            }

            if (resultType == 0) { //保存到本地数据库
                // Saved with state 1 first, so if the upload never succeeds, uploadHeartData
                // resends it from onCreateView. MSG_MEASURE_END then reloads the list, which
                // includes this record.
                mHeartDB.saveHeartRateData(mUserid, mDeviceSerial, map, 1);
                mHandler.obtainMessage(MSG_MEASURE_END).sendToTarget();
                uploadToServer(map);
            } else { //测量失败，显示测量失败
                showMeasureFail();
            }
        } else {
            showMeasureFail();
        }
    }

    /**
     * Uses postInvalidate and runOnUiThread, so it can be called from the device callback's thread
     * as well as from the main thread.
     */
    private void showMeasureFail() {
        mHeartMeasureView.setState(HeartMeasureView.State.FAIL);
        mHeartMeasureView.postInvalidate();

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBtnMeasure.setText(getString(R.string.measure));
            }
        });
    }

    /**
     * 上传测量结果到服务器
     */
    private void uploadToServer(Map<String, Object> map) {
        // Keeps the map in mMeasureResult for the upload-success case, then sends one record built
        // from its time and value, both parsed from their string form.
        if (map != null && map.size() > 0) {
            mMeasureResult = map;

            List<SHeartRateData> datas = new ArrayList<>();
            SHeartRateData data = new SHeartRateData();
            data.setRecordtime(Integer
                    .parseInt(map.get("heartMeasureTime")
                            .toString())); //心率测量时间，单位：秒
            data.setHeartrate(Integer
                    .parseInt(map.get("heartMeasureValue")
                            .toString())); //心率
            datas.add(data);

            SDKHttpUtil.uploadHeartRateData(mContext, mHandler, datas, HEART_PACKAGE_ID);
        }
    }

}
