/*
 * Shows the signed-in user's bound devices in a pull-to-refresh list, and opens the step-mode,
 * add-device and data-upload screens. Each refresh goes through loadData, which sends the task
 * 4421 check and then requests task 3333 on a worker thread. Both answers come back to mHandler on
 * the main thread, keyed by msg.what. A refresh starts from the opening pull in onCreateView, a
 * manual pull, a USB-detach or GATT-disconnect broadcast, or one of four EventBus strings.
 * getListDevice filters the device response into display entries, which go into the static
 * mDeviceList and the adapter.
 */
package com.lorrero.dascom.home.tabfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragment;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.module_device.activity.AddNewDeviceActivity;
import com.lorrero.dascom.device.activity.StepSwitchActivity;
import com.lorrero.dascom.device.adapter.DeviceListAdapter;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.BaseDevice;
import com.lorrero.dascom.entity.resp.CusmDisplayDevice;
import com.lorrero.dascom.entity.resp.Devicer;
import com.lorrero.dascom.home.http.HttpRunnable;
import com.lorrero.dascom.home.http.ThreadFactorys;
import com.lorrero.dascom.home.step.utils.UserUtils;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SharedPerferenceUtil;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.upload.ble.utils.BLEPedoUtil;
import com.lorrero.dascom.upload.otg.entity.OneClientInfo;
import com.lorrero.dascom.upload.sdk.SDKBLEUploadActivity;
import com.lorrero.dascom.util.HttpUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.customview.ImitationDialog;
import com.lorrero.dascom.view.customview.NoScrollListview;
import com.lorrero.dascom.module_login.activity.LoginActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Views are looked up in onCreateView, while mContext is set in onCreate. Handler, receiver and
 * event code that touches views therefore expects the view to exist.
 */
public class DeviceFragment extends RootFragment implements View.OnClickListener {
    private ImageView mTitleRight;
    private TextView mTitle;
    private View mView;
    private Context mContext;
    private PullToRefreshScrollView mPullScrollView;
    private ScrollView mScrollView;
    private ImageView mItemLeft, mItemRight;
    private RelativeLayout mPedometerMode;
    private TextView mAddNewDevice;
    private TextView mItemName, mItemValue;
    private NoScrollListview mDeviceListView;
    private DeviceListAdapter mDeviceAdapter;
    private View mBodyView;
    private View mLine1;
    // 绑定的设备列表
    public static ArrayList<CusmDisplayDevice> mDeviceList = new ArrayList<CusmDisplayDevice>();
    private ImitationDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is the hosting activity. It must be set before the next call, because the
        // receiver is registered through it.
        mContext = getActivity();
        // The receiver is registered here and unregistered in onDestroy, not in the view
        // callbacks, so it stays active while the view is torn down and rebuilt.
        registUsbAndBleReceiver();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the returned view is left for the fragment
        // machinery to attach.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.lorrero_home_device, container, false);
        // This must run before initView, because it adds the body layout to the scroll view inside
        // mView, and initView then searches mView for its ids.
        initPulltoRefreshView();
        initView();
        if (mPullScrollView != null) {
            // Triggers the pull-down refresh in code with zero delay, so the list loads as soon as
            // the view opens.
            mPullScrollView.doPullRefreshing(true, 0);
        }
        return mView;
    }

    /**
     * Reads clientid from the userstate.pre file (empty if absent) and userid from the login
     * preferences (0 if absent), then sends them as task 4421. The answer is handled in the 4421
     * branch of mHandler.
     */
    private void checkOneClientLogin() {
        String clientid = mContext.getSharedPreferences("userstate.pre",
                Context.MODE_PRIVATE).getString("clientid",
                "");
        int userid = PreferenceHelper.get(mContext,
                "login", "userid", 0);
        OneClientInfo info = new OneClientInfo();
        info.setUserid(userid);
        info.setClientid(clientid);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("oneclient", info);
        Task task = new Task(4421, map);
        new HttpApi(mContext, mHandler, task).start();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the page visit with the analytics service on every resume.
        StatService.onPageStart(mContext, "更多");
        // Registration already happens in onCreate, so this guard stops a second registration of
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Rerun on every resume so the step-mode row shows preference values that were written
        // while another screen was in front.
        switchStepMode();
    }

    /**
     * 注册Usb和蓝牙改变状态广播监听
     */
    private void registUsbAndBleReceiver() {
        // The filter holds only two actions, and mUsbAndBleReceiver answers both with the same
        // refresh.
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction("com.lorrero.dascom.view.setting.ble.ACTION_GATT_DISCONNECTED");
        mContext.registerReceiver(mUsbAndBleReceiver, filter);
    }
    /**
     * 连接服务器 让 其他设备退出登录
     */
    private void loadData() {
        // When offline, only a message is shown and neither request is sent.
        if (!HttpUtil.isNetworkAvailable(mContext)) {
            SimpleHUD.showInfoMessage(mContext, "网络不可用");
        } else {
            // 让 其他设备退出登录
            checkOneClientLogin();
            // 请求数据
            HashMap<String, Object> hashmap = new HashMap<String, Object>();
            // The device-list request runs on the ThreadFactorys pool, and its result arrives as
            // message 3333 with a status in arg1.
            hashmap.put("userid", LoginUser.getInstance(mContext).getUserid());
            Task task = new Task(3333, hashmap);
            ThreadFactorys.start(new HttpRunnable(mContext, mHandler, task));
        }
    }

    @SuppressWarnings("unchecked")
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("static-access")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4421:
                    // msg.obj must be an Integer. If it were null, unboxing it would throw a
                    // NullPointerException.
                    int response = (Integer) msg.obj;
                    Intent intent = new Intent();
                    switch (response) {
                        // A response of 1 opens LoginActivity with CLEAR_TOP and the comfrom
                        // extra, then closes the application and every tracked activity.
                        case 1:
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setClass(mContext, LoginActivity.class);
                            intent.putExtra("comfrom", "onelinelogin");
                            startActivity(intent);
                            LorreroApplication.LorreroApplicationgetInstance().exit();
                            DayDataService.popAllActivitys();
                            break;
                        // Only 1 changes anything: 0 is ignored, and -1 or any other value is just
                        // logged.
                        case 0:
                            break;
                        case -1:
                            Log.e("xiaoming", "网络不给力");
                            break;
                        default:
                            Log.e("xiaoming", "请求服务器失败");

                    }
                    break;
                case 3333:
                    // The indicator is stopped before the status is checked, so the refresh ends
                    // on success and on failure alike.
                    if (mPullScrollView != null) {
                        mPullScrollView.onPullDownRefreshComplete();
                    }
                    // Only arg1 equal to 1 means msg.obj holds the device list. Any other value
                    // hides the divider and leaves the adapter's current rows as they were.
                    int CASE = msg.arg1;
                    if (CASE == 1) {
                        @SuppressWarnings("rawtypes")
                        ArrayList<BaseDevice> deviceList = (ArrayList) msg.obj;
                        // The raw server list is saved before filtering, so the stored copy also
                        // includes device types that getListDevice drops.
                        BLEPedoUtil.savePedoDevice(mContext, deviceList);
                        mDeviceList = getListDevice(deviceList);
                        // Clearing first means each refresh replaces the rows instead of adding to
                        // them. The divider is shown and then hidden again when the filtered list
                        // is null or empty. Example: a response with only unsupported types makes
                        // getListDevice return null, which hides the line.
                        mDeviceAdapter.clear();
                        mLine1.setVisibility(View.VISIBLE);
                        if (mDeviceList != null && mDeviceList.size() > 0) {
                            mDeviceAdapter.addDataList(mDeviceList);
                        } else {
                            mLine1.setVisibility(View.GONE);
                        }
                        mDeviceAdapter.notifyDataSetChanged();
                    } else {
                        mLine1.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    private void initPulltoRefreshView() {
        mPullScrollView = (PullToRefreshScrollView) mView.findViewById(R.id.pullscroll);
        // The pull-down listener checks the network first. When offline it completes the refresh
        // at once, so the indicator does not keep spinning.
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
                    refresh();
                } else {
                    mPullScrollView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(getActivity(), R.string.network_isnot_available);
                }
            }
            // Pull-up is left empty; only pull-down loads data.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        // A ScrollView takes a single child, so adding mBodyView a second time would throw an
        // IllegalStateException. This method must therefore run only once per view.
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(true);
        mScrollView.setHorizontalFadingEdgeEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mBodyView = LayoutInflater.from(mContext).inflate(R.layout.lorrero_home_device_body, null);
        mScrollView.addView(mBodyView);
    }

    /**
     * This is the single entry point shared by the pull listener, the broadcast receiver and the
     * EventBus handler.
     */
    public void refresh() {
        loadData();
    }

    private void initView() {
        mTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTitleRight = (ImageView) mView.findViewById(R.id.iv_icon_right);
        mItemValue = (TextView) mView.findViewById(R.id.tv_value);
        mPedometerMode = (RelativeLayout) mView.findViewById(R.id.pedometer_mode);
        mDeviceListView = (NoScrollListview) mView.findViewById(R.id.lv_binding_device);
        mAddNewDevice = (TextView) mView.findViewById(R.id.tv_add_new_device);
        mLine1 = mView.findViewById(R.id.line1);
        mTitle.setText(R.string.lorrero_home_device);
        mTitleRight.setOnClickListener(this);
        mPedometerMode.setOnClickListener(this);
        mAddNewDevice.setOnClickListener(this);
        // The adapter starts empty; rows are added in the 3333 branch of mHandler.
        mDeviceAdapter = new DeviceListAdapter(mContext);
        mDeviceListView.setAdapter(mDeviceAdapter);
    }

    // 切换当前选择的计步方式
    @SuppressWarnings("static-access")
    private void switchStepMode() {
        SharedPerferenceUtil stepSharedPreferences = new SharedPerferenceUtil(mContext, "pedVariable");
        // The row is shown only when the status is 1 and the whitelist flag is 1. Every other
        // combination hides it.
        int status = UserUtils.getUserStatus();
        if (status == 1) {
            int whiteList = PreferenceHelper.get(mContext, "userPre.pre", "whitelist",0);
            //判断是否为白名单用户
            if(whiteList == 1){
                mPedometerMode.setVisibility(View.VISIBLE);
                // getParam returns an Object that is cast to Integer, so the stored value must be
                // an int. With flag 2 the text depends on mApserialauth: 0 gives "未激活" and
                // anything else gives "App计步". Flag 1 shows entity_device, and any other value
                // gives "未选择".
                int choseType = (Integer) stepSharedPreferences.getParam("mUserPedflag", 0);
                if (choseType == 2) {
                    int appserialauth = (Integer) stepSharedPreferences.getParam("mApserialauth", 0);
                    if (appserialauth == 0) {
                        mItemValue.setText("未激活");
                    } else {
                        mItemValue.setText("App计步");
                    }
                } else if (choseType == 1) {
                    mItemValue.setText(this.getString(R.string.entity_device));
                } else {
                    mItemValue.setText("未选择");
                }
            }else{
                mPedometerMode.setVisibility(View.GONE);
            }
        } else {
            mPedometerMode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Every branch first logs an analytics event with the count 1, then opens its screen.
        switch (v.getId()) {
            case R.id.pedometer_mode:// 计步方式
                StatService.onEvent(getActivity(), "stepway", "计步方式", 1);
                intent = new Intent(mContext, StepSwitchActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_add_new_device:// 新增设备
                StatService.onEvent(getActivity(), "addnewdevice", "添加新设备", 1);
                intent = new Intent(mContext, AddNewDeviceActivity.class);
                startActivity(intent);
                break;

            case R.id.iv_icon_right: // 上传数据
                StatService.onEvent(getActivity(), "uploaddevicedata", "上传数据按钮", 1);
                // The upload screen opens only if isBLEWork returns true when both flags are
                // false; otherwise a centred toast is shown.
                if (BLEPedoUtil.isBLEWork(mContext, false, false)) {
                    intent = new Intent(mContext, SDKBLEUploadActivity.class);
                    intent.putExtra("FromActivity", "HomeFragment");
                    startActivity(intent);
                } else {
                    ToastUtil.showToastCentre(mContext, R.string.device_not_support_ble);
                }
                break;
            default:
                break;
        }
    }

    private final BroadcastReceiver mUsbAndBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both registered actions lead to the same device-list reload.
            final String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                refresh();
            } else if ("com.lorrero.dascom.view.setting.ble.ACTION_GATT_DISCONNECTED".equals(action)) {
                refresh();
            }
        }
    };

    @SuppressWarnings("deprecation")
    public void onEventMainThread(String event) {
        if (event != null) {
            if ("change_to_pedsucess".equals(event) ||
                    "upload".equals(event) ||
                    "refresh_device_list".equals(event) ||
                    "appunbind".equals(event)) {
                refresh();
            }
        }
    }
    /**
     * Returns null for a null or empty input, and otherwise a list that may be empty. Inside each
     * supported type group, every device whose username matches the signed-in user becomes one
     * entry. Its other-devices list holds group members with the same serial but a different
     * usernum, or null if there are none. Example: A (me, S1, 1), B (other, S1, 2) and C (other,
     * S2, 3) give one entry, with A as its self device and [B] as its other devices.
     */
    private ArrayList<CusmDisplayDevice> getListDevice(ArrayList<BaseDevice> baseDevices) {
        ArrayList<CusmDisplayDevice> cusmDevices = null;
        if (baseDevices != null && baseDevices.size() >= 1) {
            String username = LoginUser.getInstance(mContext).getUsername();
            cusmDevices = new ArrayList<CusmDisplayDevice>();
            for (int i = 0; i < baseDevices.size(); i++) {
                BaseDevice baseDevice = baseDevices.get(i);
                String devicetype = baseDevice.getDevicetype();
                // 只保留万步设备
                if (isLorreroSupportDevice(devicetype)){
                    ArrayList<Devicer> devices = baseDevice.getList();
                    for (int j = 0; j < devices.size(); j++) {
                        Devicer devicer = devices.get(j);
                        // 将当前用户的一级设备筛选出来
                        if (username.equals(devicer.getUsername())) {
                            CusmDisplayDevice cusmDevice = new CusmDisplayDevice();
                            cusmDevice.setSelfDevice(devicer);
                            // 将与当前用户的一级设备相同的序列号但被别人绑定的设备筛选出来
                            ArrayList<Devicer> differUserNumDevices = null;
                            for (int k = 0; k < devices.size(); k++) {
                                if (j != k) {
                                    Devicer tempDevice = devices.get(k);
                                    if (isSameSerialAndDifferUserNum(devicer, tempDevice)) {
                                        if (differUserNumDevices == null) {
                                            differUserNumDevices = new ArrayList<Devicer>();
                                        }
                                        differUserNumDevices.add(tempDevice);
                                    }
                                }
                            }
                            cusmDevice.setOtherDevices(differUserNumDevices);
                            cusmDevices.add(cusmDevice);
                        }
                        // 查找连接记录,设置连接状态
                        if (BLEPedoUtil.lookUpInConnectedRecord(mContext, devicer.getDeviceserial())) {
                            devicer.setConnectstatus(true);
                       }
                    }
                }
            }
        }
        return cusmDevices;
    }

    // 判断设备是否是万步推出的设备
    private boolean isLorreroSupportDevice(String devicetype) {
        // The match is exact and case-sensitive against five codes. A null devicetype gives false.
        return "TW".equals(devicetype)
                || "SW".equals(devicetype)
                || "PW".equals(devicetype)
                || "BW".equals(devicetype)
                || "DS".equals(devicetype);
    }

    // 判断序列号相同但用户号不同
    private boolean isSameSerialAndDifferUserNum(Devicer devicer, Devicer tempDevice) {
        // Example: S1/1 against S1/2 gives true, while S1/1 against S1/1 or against S2/2 gives
        // false.
        return devicer.getDeviceserial().equals(tempDevice.getDeviceserial()) && !devicer.getUsernum().equals(tempDevice.getUsernum());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registrations made in onCreate and onResume, so no broadcast or event
        // reaches the fragment after it is destroyed.
        mContext.unregisterReceiver(mUsbAndBleReceiver);
        EventBus.getDefault().unregister(this);
    }
}
