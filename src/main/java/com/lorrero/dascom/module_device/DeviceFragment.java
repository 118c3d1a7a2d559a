/*
 * Runs the device screen: a pull-to-refresh scroll view that hosts a bound-devices child fragment,
 * a recommendation child fragment and a row showing the current step-counting mode. getUserDevice
 * fetches the user's devices and ad list and stores the response, and updateDatas later pushes it
 * into both child fragments. getPedometerInfo fetches the step mode, saves it in LoginInfoSp and
 * redraws the mode row through setStepMode. Connection state arrives through broadcasts registered
 * in onCreate and unregistered in onDestroy, and through setConnectedDeviceSerial. The isCreated
 * flag limits forwarding to child fragments to the time between onCreate and onDestroy, and
 * refresh and updateDatas use views built in onCreateView.
 */
package com.lorrero.dascom.module_device;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.StringUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.request.PedometerInfoRequest;
import com.lorrero.dascom.lib_http.response.PedometerInfoResponse;
import com.lorrero.dascom.lib_http.response.UserDeviceResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.BindDevicesList;
import com.lorrero.dascom.lib_http.utils.SharedPreUtils;
import com.lorrero.dascom.module_device.activity.DeviceActivity;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.dascom.module_device.fragment.GuessYouFavoriteFragment;
import com.lorrero.dascom.module_device.fragment.MyDeviceFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Function: 设备Fragment
 */
public class DeviceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The two trailing spaces separate the tag from the message when TAG is prefixed to log text.
     */
    private static final String TAG = DeviceFragment.class.getSimpleName() + "  ";
    private static final Logger mlog = Logger.getLogger(DeviceFragment.class);

    /**
     * Set in onCreate and cleared in onDestroy; connection updates arriving outside that window
     * are stored in fields but not forwarded to MyDeviceFragment.
     */
    private boolean isCreated = false;
    /**
     * Seeded from preferences in getArgs, replaced by connection broadcasts or
     * setConnectedDeviceSerial, cleared in onDestroy, and handed to MyDeviceFragment on every
     * updateDatas.
     */
    private String mConnectedDeviceSerial;
    private boolean mIsUploadingData;
    private String mConnectedType;//连接的设备型号

    /**
     * Holds the application context until onCreate replaces it with the hosting activity; the
     * back-button handler casts this field to DeviceActivity.
     */
    private Context mContext = BaseApplication.getIns().getApplicationContext();
    private View deviceBackgroundView;
    private ImageView deviceBackgroundImage;
    private PullToRefreshScrollView mPullScrollView;
    private ScrollView mScrollView;

    private MyDeviceFragment mMyDeviceFrag;//MyDeviceFragment的实例
    private GuessYouFavoriteFragment mGuessYouFavoriteFrag;//GuessYouFavoriteFragment的实例

    private RelativeLayout mLayoutStepMode;//计步方式切换
    private TextView mStepModeValue;
    private TextView tv_device_app_step;//App计步说明
    /**
     * Holds the mode last read by setStepMode, so a click on the explanation text routes by the
     * mode currently shown on screen.
     */
    private int pedFlag;
    /**
     * Null until a non-null getUserDevice response arrives; updateDatas and the step-mode row
     * click do nothing with device data while it is null.
     */
    private UserDeviceResponse mUserDeviceResp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered and later unregistered on this same context, so it must be
        // assigned before registerBroadcastReceiver runs.
        mContext = this.getLifecycleActivity();
        isCreated = true;
        //注册广播
        registerBroadcastReceiver();
        //处理缓存的数据
        getArgs();
    }

    /**
     * Reads a one-shot handoff from the "device_upload" preferences and resets only the keys that
     * held a value, so the next creation starts clean. Example: stored serial "A1" and true give
     * fields "A1"/true and both keys are reset; an empty stored serial leaves that key untouched.
     */
    private void getArgs() {
        String cacheDeviceSerial = PreferenceHelper.get(mContext, "device_upload", "mConnectedDeviceSerial", "");
        boolean cacheIsUploading = PreferenceHelper.get(mContext, "device_upload", "mIsUploadingData", false);
        mConnectedDeviceSerial = cacheDeviceSerial;
        mIsUploadingData = cacheIsUploading;
        if (!TextUtils.isEmpty(cacheDeviceSerial)) {
            PreferenceHelper.put(mContext, "device_upload", "mConnectedDeviceSerial", null);
        }
        if (cacheIsUploading) {
            PreferenceHelper.put(mContext, "device_upload", "mIsUploadingData", false);
        }
    }

    /**
     * Listens for five actions: step-mode change, device connected, ACL disconnect, and watch
     * connect and disconnect.
     */
    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_step_mode_switch");
        filter.addAction("action_device_connected");//连接成功
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);//设备断开连接
        //手表  连接成功
        filter.addAction("watch_ble_bluetooth_connected");
        //手表  断开连接
        filter.addAction("watch_ble_bluetooth_disconnect");
        mContext.registerReceiver(mBroadcastReceiver, filter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Guards the handler so the action lookup and extras reads below never run on a null
            // intent.
            if (context == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            mlog.info(TAG + "action = " + action);
            if ("action_step_mode_switch".equals(action)) {//计步方式切换
                refresh();

            } else if ("action_device_connected".equals(action)) {//设备连接
                String connectedSerial = intent.getStringExtra("connected_device_serial");
                boolean isUploadingData = intent.getBooleanExtra("health_page_is_uploading_data", false);
                String connectedType = intent.getStringExtra("connected_device_type");
                mlog.info(TAG + "connectedSerial = " + connectedSerial + ", isUploadingData = " + isUploadingData + ", connectedType = " + connectedType);
                // A connect message without a type is dropped entirely: neither the serial nor the
                // uploading flag is applied or cached.
                if (connectedType == null) {
                    return;
                }
                // The type is cached before forwarding, so it persists even when
                // setConnectedDeviceSerial only stores values because the fragment is not created.
                SharedPreUtils.setParam(mContext, "cache_device_connectedType", connectedType);//缓存设备型号
                setConnectedDeviceSerial(connectedSerial, isUploadingData, connectedType);

            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {//断开上传
                mlog.info(TAG + "蓝牙连接断开...");
                // An ACL disconnect only clears the shared flag; no refresh runs and the last
                // serial stays in the fields.
                DeviceVar.isDeviceConnected = false;
            } else if ("watch_ble_bluetooth_connected".equals(action)) {//手表连接成功
                // Each watch event updates the shared BleConstant flag first, then re-fetches the
                // device list.
                BleConstant.isWatchConnected = true;
                refresh();
            } else if ("watch_ble_bluetooth_disconnect".equals(action)) {//手表断开连接
                BleConstant.isWatchConnected = false;
                refresh();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device, container, false);

        initPull2RefreshView(view, inflater);
        initView(view);
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(getLifecycleActivity(), deviceBackgroundView, deviceBackgroundImage);

        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view does not stack observers.
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(getViewLifecycleOwner(), healthBackgroundConfig -> {
            if (healthBackgroundConfig != null) {
                ThemeUtils.getInstance().updateHealthBackground(healthBackgroundConfig, deviceBackgroundView, deviceBackgroundImage);
            }
        });

        if (mPullScrollView != null) {
            // Starts a pull-down refresh with zero delay so loading begins without a gesture; the
            // step-mode request is made from the refresh listener.
            mPullScrollView.doPullRefreshing(true, 0L);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-fetches the device list, while setStepMode redraws the mode row at once
        // from the values stored by the last pedometer response.
        refresh();
        setStepMode();
    }

    private void initPull2RefreshView(View view, LayoutInflater inflater) {
        mPullScrollView = view.findViewById(R.id.pull_to_scroll);
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);

        // The body is inflated without a parent and added as the scroll view's only child, since a
        // ScrollView holds a single direct child.
        View scrollView = inflater.inflate(R.layout.fragment_device_body, null);
        // This text view lives in the body layout, so it is found in the inflated body rather than
        // in the fragment root.
        tv_device_app_step = scrollView.findViewById(R.id.tv_device_app_step);//App计步说明
        tv_device_app_step.setOnClickListener(this);

        mScrollView.addView(scrollView);

        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Without a network no request is sent, so the refresh spinner is closed here.
                boolean isConnected = NetworkUtils.isConnected();
                if (isConnected) {
                    getPedometerInfo();
                } else {
                    mPullScrollView.onPullDownRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

    }

    private void initView(View view) {
        deviceBackgroundView = view.findViewById(R.id.device_background_view);
        deviceBackgroundImage = (ImageView) view.findViewById(R.id.device_background_image);

        StatusBarCompat.compat(getLifecycleActivity(), 0);

        // A spacer sized to the real status bar height keeps the title below the system bar; the
        // cast assumes its parent is a LinearLayout.
        TextView mStatusBar = (TextView) view.findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams statusBarParmars = (LinearLayout.LayoutParams) mStatusBar.getLayoutParams();
        statusBarParmars.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(getLifecycleActivity());
        statusBarParmars.height = statusBarHeight;
        mStatusBar.setLayoutParams(statusBarParmars);
        view.findViewById(R.id.title).setBackgroundResource(R.drawable.glass_nav_bar_bg);
        ImageView iv_back = (ImageView) view.findViewById(R.id.iv_back);
        iv_back.setImageResource(R.drawable.icon_back_black);
        iv_back.setOnClickListener(this);
        TextView titleTV = (TextView) view.findViewById(R.id.tv_title);
        titleTV.setText("设备");
        titleTV.setTextColor(getResources().getColor(R.color.color_333333));


        mLayoutStepMode = (RelativeLayout) view.findViewById(R.id.layout_step_mode);//切换计步方式
        mStepModeValue = mLayoutStepMode.findViewById(R.id.tv_step_mode_value);

        FragmentManager fragmentManager = getChildFragmentManager();
        // Both child fragments are declared in the layout and fetched by id; the casts assume
        // those ids host these fragment types.
        mMyDeviceFrag = (MyDeviceFragment) fragmentManager.findFragmentById(R.id.fragment_my_device);//拿到MyDeviceFragment的实例
        mGuessYouFavoriteFrag = (GuessYouFavoriteFragment) fragmentManager.findFragmentById(R.id.fragment_guess_you_favorite);//拿到GuessYouFavoriteFragment

        mLayoutStepMode.setOnClickListener(this);

        // The recommendation panel starts hidden; updateDatas shows it only when the ad list is
        // non-empty. Allowing state loss keeps the commit from throwing if state was already
        // saved.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.hide(mGuessYouFavoriteFrag);//默认隐藏
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Online it fetches the device list; offline it ends any running spinner and shows a
     * network-unavailable message instead.
     */
    public void refresh() {
        boolean isConnected = NetworkUtils.isConnected();//获取网络是否可用
        if (isConnected) {
            getUserDevice();
        } else {
            mPullScrollView.onPullDownRefreshComplete();
            SimpleHUD.showInfoMessage(mContext, R.string.net_not_available);
        }
    }


    //显示计步方式切换条目
    private void showOrHideStepModel() {
        // Despite its name this only shows both views; it runs after each non-null device
        // response.
        mLayoutStepMode.setVisibility(View.VISIBLE);
        tv_device_app_step.setVisibility(View.VISIBLE);
    }

    //设置计步方式
    private void setStepMode() {
        // Also called from network callbacks, which can return after the fragment is detached; the
        // guard skips view and resource work then.
        if (!isAdded()) {
            return;
        }
        pedFlag = LoginInfoSp.getInstance(mContext).getPedFlag();//获取计步方式
        if (pedFlag == 1) {//1：实体设备 2：app计步 3：小程序计步
            mStepModeValue.setText("实体设备计步");
        } else if (pedFlag == 2) {
            // An auth value of 0 shows the not-activated label and leaves the explanation text as
            // it was.
            if (LoginInfoSp.getInstance(mContext).getAppSerialAuth() == 0) {
                mStepModeValue.setText("未激活");
            } else {
                int mUserId = LoginInfoSp.getInstance(mContext).getUserId();//用户id
                // Keys carry the user id as suffix, so each user has separate flags; for user 42
                // this reads "hw_health_sign_in42". When both vendor pairs are true, the first
                // pair checked wins.
                boolean hw_health_sign_in = PreferenceHelper.get(mContext, "step_info", "hw_health_sign_in" + mUserId, false);//华为登陆
                boolean can_hw_data = PreferenceHelper.get(mContext, "step_info", "can_hw_data" + mUserId, false);//可以华为数据
                boolean can_xiaomi_data = PreferenceHelper.get(mContext, "step_info", "can_xiaomi_data" + mUserId, false);//可以小米数据
                boolean xiaomi_health_sign_in = PreferenceHelper.get(mContext, "step_info", "xiaomi_health_sign_in" + mUserId, false);//小米登陆
                if (hw_health_sign_in && can_hw_data) {
                    mStepModeValue.setText("App计步(华为)");
                } else if (can_xiaomi_data && xiaomi_health_sign_in) {
                    mStepModeValue.setText("App计步(小米)");
                } else {
                    mStepModeValue.setText("App计步");
                }

                tv_device_app_step.setText(mContext.getResources().getString(R.string.base_app_step_rule));//App计步说明
                tv_device_app_step.setVisibility(View.VISIBLE);
            }

        } else if (pedFlag == 3) {
            mStepModeValue.setText("小程序计步");
            tv_device_app_step.setVisibility(View.VISIBLE);
            tv_device_app_step.setText(mContext.getResources().getString(R.string.wechat_explain));//微信说明
        } else {
            // Any value other than 1, 2 or 3 shows the not-selected label and leaves the
            // explanation text unchanged.
            mStepModeValue.setText("未选择");
        }
    }


    //获取计步方式
    private void getPedometerInfo() {
        // String concatenation turns the numeric id into the path parameter, for example 42
        // becomes "42".
        String patientid = "" + LoginInfoSp.getInstance(mContext).getUserId();
        PedometerInfoRequest pedometerInfoRequest = new PedometerInfoRequest();
        // The request describes the phone itself: its identifier, model, brand, system type and OS
        // release.
        pedometerInfoRequest.setDeviceserial(StringUtils.getImeiFromPhone(mContext));
        pedometerInfoRequest.setPhonemodel(Build.MODEL);
        pedometerInfoRequest.setSystemtype(Config.SYSTEMTYPE);
        pedometerInfoRequest.setPhonebrand(Build.BRAND);
        pedometerInfoRequest.setSystemverstion(Build.VERSION.RELEASE);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.getPedometerInfo(new CallBack<PedometerInfoResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(PedometerInfoResponse pedometerResponse) {
                super.onNext(pedometerResponse);
                if (pedometerResponse != null) {
                    // The new values are saved before setStepMode, which reads them back; a null
                    // response still triggers a redraw from the previously stored values.
                    LoginInfoSp.getInstance(mContext).savePedFlag(pedometerResponse.getPedflag());//当前计步方式
                    LoginInfoSp.getInstance(mContext).saveSensitivity(pedometerResponse.getSensitivity());//计步灵敏度
                    LoginInfoSp.getInstance(mContext).saveAppSerialAuth(pedometerResponse.getAppserialauth());
                    LoginInfoSp.getInstance(mContext).saveSystemPermit(pedometerResponse.getSysytempermit());
                }
                setStepMode();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The spinner is closed in both onComplete and onError, since a request ends
                // through one of the two.
                mPullScrollView.onPullDownRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullScrollView.onPullDownRefreshComplete();
            }
        }, pedometerInfoRequest, patientid);
    }

    /**
     * onNext stores the response and sends broadcasts, while the stored response reaches the child
     * fragments only from onComplete through updateDatas.
     */
    public void getUserDevice() {//获取用户设备
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", userId);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.getUserDevice(new CallBack<UserDeviceResponse>(mContext) {
            @Override
            public void onComplete() {
                if (mPullScrollView != null) {
                    mPullScrollView.onPullDownRefreshComplete();
                }
                // Children are updated only while created, so a reply arriving after onDestroy
                // does not touch them.
                if (isCreated) {
                    updateDatas();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error path skips updateDatas, so the child fragments keep whatever they
                // showed before.
                if (mPullScrollView != null) {
                    mPullScrollView.onPullDownRefreshComplete();
                }
                super.onError(e);
            }

            @Override
            public void onNext(UserDeviceResponse userDeviceResponse) {
                LogUtils.pInfo(DeviceFragment.class, "userDeviceResponse = " + userDeviceResponse);
                if (userDeviceResponse == null) {
                    return;
                }

                mUserDeviceResp = userDeviceResponse;
                // The bound list is saved before the two broadcasts go out, so receivers that read
                // the saved list find the new one.
                new BindDevicesList().saveBindDevicesList(mContext, userDeviceResponse);
                //修改绑定列表
                showOrHideStepModel();
                //数据改变通知首页切换设备
                Intent intent = new Intent();
                intent.setAction("actionDeviceToHealth");
                mContext.sendBroadcast(intent);
                //通知刷新绑定列表
                mContext.sendBroadcast(new Intent("action_bind_device_refresh"));
            }
        }, params);
    }

    private void updateDatas() {
        // Connection info is forwarded even before any device response exists; device and ad data
        // follow only once mUserDeviceResp is set.
        if (mMyDeviceFrag == null) {//如果mMyDeviceFrag是null则返回;
            return;
        }

        mMyDeviceFrag.setConnectedDeviceSerial(mConnectedDeviceSerial, mIsUploadingData, mConnectedType);

        if (mUserDeviceResp == null) {
            return;
        }

        mMyDeviceFrag.updateDatas(mUserDeviceResp.getDevice());//更新设备

        List<UserDeviceResponse.DeviceAdBean> deviceAd = mUserDeviceResp.getDeviceAd();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Example: three ads show the panel and pass the list on; an empty list hides it.
        if (deviceAd.size() > 0) {
            fragmentTransaction.show(mGuessYouFavoriteFrag);
            mGuessYouFavoriteFrag.updateDatas(mUserDeviceResp.getDeviceAd());//数据改变通知猜你喜欢更新
        } else {
            fragmentTransaction.hide(mGuessYouFavoriteFrag);
        }
        fragmentTransaction.commitAllowingStateLoss();//提交事务
    }

    /**
     * Stores the values in fields and in the shared DeviceVar; when the fragment is not created,
     * the next updateDatas forwards them.
     */
    public void setConnectedDeviceSerial(String connectedDeviceSerial, boolean isUploadingData, String connectedType) {
        mConnectedDeviceSerial = connectedDeviceSerial;
        mIsUploadingData = isUploadingData;
        mConnectedType = connectedType;
        DeviceVar.connectedDeviceSerial = connectedDeviceSerial;
        if (isCreated) {
            updateDatas();
        }
    }
    //此处是打开界面设备条目点击事件

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            ((DeviceActivity) mContext).finish();
        } else if (id == R.id.layout_step_mode) {//设备界面切换计步方式

            // The click does nothing until a device response has been received.
            if (mUserDeviceResp != null) {
                // The parcelable extra requires an ArrayList, which getDevice returns.
                ArrayList<UserDeviceResponse.DeviceBean> device = mUserDeviceResp.getDevice();//获取用户设备

                ARouter.getInstance()
                        .build("/module_device/activity/StepModeSwitchActivity")
                        .withParcelableArrayList("DEVICE_INFO", device)
                        .navigation();

            }
        } else if (id == R.id.tv_device_app_step) {//设备APP计步说明
            // Mode 2 passes the phone model with the route, mode 3 passes only the flag, and any
            // other mode makes the click do nothing.
            if (pedFlag == 2) {
                ARouter.getInstance()
                        .build("/module_device/activity/RunPermissionSettingActivity")
                        .withString("phonetype", Utils.getPhoneModel())
                        .withString("pedFlag", "2")
                        .navigation();
            } else if (pedFlag == 3) {
                ARouter.getInstance()
                        .build("/module_device/activity/RunPermissionSettingActivity")
                        .withString("pedFlag", "3")
                        .navigation();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The layout-declared child fragments are removed explicitly when the view is torn down.
        if (mMyDeviceFrag != null) {
            getChildFragmentManager().beginTransaction().remove(mMyDeviceFrag).commitAllowingStateLoss();
        }
        if (mGuessYouFavoriteFrag != null) {
            getChildFragmentManager().beginTransaction().remove(mGuessYouFavoriteFrag).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        // Fields are reset before unregistering; the receiver was registered in onCreate on this
        // same context, so the unregister call pairs with it.
        isCreated = false;

        mConnectedDeviceSerial = null;
        mIsUploadingData = false;

        if (mContext != null) {
            mContext.unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

}
