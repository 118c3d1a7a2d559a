/*
 * Runs a screen that finds the user's bound sleep pillow over Bluetooth, downloads its sleep
 * history and uploads it to the server, storing it locally when the upload call fails. After
 * checkBlueAndPermission, the base-class callbacks onBleStartScan, onBleClosed and
 * onBlePermissionDenied move the screen on: a scan starts, and btUserCallback connects to the
 * broadcasting device whose serial matches the saved binding. SDK and HTTP callbacks never touch
 * views directly; they post message codes to mHandler, and handleMessage chains the steps on the
 * main thread: connect, queryBindDevice, downLoadHistory, uploadData, then the result screen. The
 * shared fields flag, pillowData, isNewData and deviceSerial carry state between these steps, and
 * flag decides what the confirm button and back() do.
 */
package com.lorrero.dascom.module_health.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrerex.sdk.interfs.IResultCallback;
import com.pelrerex.sdk.manager.CallbackData;
import com.pelrerex.sdk.p200a.domain.Analysis;
import com.pelrerex.sdk.p200a.domain.BatteryBean;
import com.pelrerex.sdk.p200a.domain.Detail;
import com.pelrerex.sdk.p200a.domain.HistoryData;
import com.pelrerex.sdk.p200a.domain.LoginBean;
import com.pelrerex.sdk.p200a.domain.Summary;
import com.pelrerex.sdk.util.SdkLog;
import com.lorrero.dascom.lib_base.base.BaseBleActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.LastUploadTimeUtils;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.P200AHelperUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.BreathArrBean;
import com.lorrero.dascom.lib_db.entity.EvaluateBean;
import com.lorrero.dascom.lib_db.entity.HeartArrBean;
import com.lorrero.dascom.lib_db.entity.InfoBean;
import com.lorrero.dascom.lib_db.entity.PtShortInfoBean;
import com.lorrero.dascom.lib_db.entity.SleepArrBean;
import com.lorrero.dascom.lib_db.entity.SleepPillowDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepPillowInfo;
import com.lorrero.dascom.lib_db.entity.StartTimeBean;
import com.lorrero.dascom.lib_db.entity.TurnArrBean;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.device.BindPillow;
import com.lorrero.dascom.lib_http.response.device.PillowData;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.BindDevicesList;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 通过成功的同步，到开始上传数据界面，数据上传完成之后返回首页
 */
public class NewSleepMonitorUploadActivity extends BaseBleActivity implements View.OnClickListener, Handler.Callback {

    /**
     * Message codes posted to mHandler from Bluetooth, SDK and HTTP callbacks, so that every view
     * update happens inside handleMessage on the main thread.
     */
    private static final int HANDLER_CONNECT = 1001;//开始连接P200A
    private static final int HANDLER_SCAN_TIME_OUT = 1002;//扫描超时
    private static final int HANDLER_CONNECTED = 1003;//设备已连接
    private static final int HANDLER_LOGIN_ERROR = 1004;//登陆异常
    private static final int HANDLER_UPLOAD_DATA = 1005;//上传数据
    private static final int HANDLER_UPLOAD_DATA_ERROR = 1006;// 上传数据异常
    private static final int HANDLER_UPLOAD_DATA_SUCCESS = 1007;// 上传数据成功

    //新增保存数据到本地和数据库
    private static final int HANDLER_SAVE_DATA = 1008;
    /**
     * Posted from the finally block of the background save, so the loading HUD is dismissed
     * whether the save succeeds or throws.
     */
    private static final int HANDLER_CLOSED_DIALOG = 1009;


    /**
     * 0 means no pillow is bound, 1 means the device could not be reached or logged into, 2 means
     * the download or upload failed, and 3 means the flow has finished; onClick and back() branch
     * on it.
     */
    private int flag;//点击按钮的标识

    private TextView tv_confirm;
    private ImageView iv_back;
    private ImageView iv_state;
    private TextView tv_device_name;
    private TextView tv_progress;
    private TextView tv_hint;
    private TextView tv_hint_detail;
    private TextView tv_state;

    private WDKBTManager mWDKBTManager;

    private Handler mHandler;

    private String deviceSerial;//设备序列号
    /**
     * Last payload built by downLoadHistory, kept so saveDataToLocalAndDb can write it out after a
     * failed upload.
     */
    private PillowData pillowData;
    /**
     * Set to true in downLoadHistory once any record with a positive duration is collected, and
     * never set back to false here; refreshDialData_1 picks its texts from it.
     */
    private boolean isNewData;


    @Override
    public boolean handleMessage(Message msg) {
        // Async callbacks can post after the activity has finished; dropping those messages keeps
        // views of a destroyed activity from being touched.
        if (isDestroyed()) return false;

        switch (msg.what) {
            case HANDLER_CONNECT:
                break;
            // A scan timeout and a failed device login both lead to the same retry screen with
            // flag 1.
            case HANDLER_SCAN_TIME_OUT:
            case HANDLER_LOGIN_ERROR:
                canNotConnectDevice();
                break;
            // Shows the uploading UI first, then asks the server about the binding; that query's
            // callback is what starts the history download.
            case HANDLER_CONNECTED:
                hasConnect();
                queryBindDevice();
                break;
            case HANDLER_UPLOAD_DATA_ERROR:
                onException();
                break;
            case HANDLER_UPLOAD_DATA:
                // obj is the PillowData built by downLoadHistory; it is also kept in the field so
                // a later HANDLER_SAVE_DATA can persist it.
                pillowData = (PillowData) msg.obj;
                if (pillowData != null) {
                    uploadData(pillowData);
                } else {
                    onException();
                }
                break;
            case HANDLER_UPLOAD_DATA_SUCCESS:
                // obj is a Boolean: true after a successful upload or when there was nothing to
                // upload, false after the upload call errored and the data was routed to local
                // storage.
                refreshDialData_1((boolean) msg.obj);
                break;
            case HANDLER_SAVE_DATA:
                saveDataToLocalAndDb();
                break;
            case HANDLER_CLOSED_DIALOG:
                SimpleHUD.dismiss();
                break;
        }

        // Returning false also lets the Handler's own handleMessage run, which does nothing for a
        // plain Handler like mHandler.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_monitor_upload);

        initView();
        // Created in onCreate, so it is bound to the main looper and delivers messages from
        // background threads to handleMessage on the UI thread.
        mHandler = new Handler(this);
        // The returned helper is discarded; the call is made only for whatever setup
        // getP200AHelper performs before scanning begins.
        P200AHelperUtils.getP200AHelper();
        checkBlueAndPermission();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        // Drops the device link and stops any running scan so neither outlives the screen.
        P200AHelperUtils.getP200AHelper().disconnect();
        if (mWDKBTManager != null) {
            mWDKBTManager.stopScan();
        }
        super.onDestroy();
    }

    private void initView() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title.setText(getString(R.string.base_upload_data));

        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_device_name = (TextView) findViewById(R.id.tv_device_name);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        tv_hint_detail = (TextView) findViewById(R.id.tv_hint_detail);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        iv_state = (ImageView) findViewById(R.id.iv_state);

        tv_confirm.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onBleStartScan() {
        BindDevicesList devicesList = new BindDevicesList();
        String sleepDeviceName = "P200A";
        // An empty serial means the account has no pillow bound, so the flow stops at the
        // no-device screen instead of scanning.
        deviceSerial = devicesList.getDeviceSerial(sleepDeviceName);
        if (TextUtils.isEmpty(deviceSerial)) {
            noDevices();
        } else {
            startConnect();
            mWDKBTManager = WDKBTManager.getInstance();
            mWDKBTManager.init(mActivity, "", WDKEnumManger.InitSDKPurpose.FOR_FIND_DEVICE);

            // The callback is registered before startScan so the scan timeout and broadcasts reach
            // btUserCallback.
            mWDKBTManager.setBTUserCallback(btUserCallback);
            //开始扫描
            mWDKBTManager.startScan(WDKEnumManger.DeviceType.PILLOW);
        }
    }

    @Override
    public void onBleClosed() {
        super.onBleClosed();
        canNotConnectDevice();
    }

    @Override
    public void onBlePermissionDenied() {
        super.onBlePermissionDenied();
        canNotConnectDevice();
    }

    /**
     * Shows the scanning state and hides the confirm button, so no retry can be started while a
     * scan is in progress.
     */
    private void startConnect() {
        //正在连接枕头
        GlideUtils.displayGif(Utils.getContext(), iv_state, R.drawable.base_ble_scan_blue);
        tv_confirm.setVisibility(View.INVISIBLE);
        tv_device_name.setVisibility(View.INVISIBLE);
        tv_progress.setVisibility(View.INVISIBLE);
        tv_state.setText(getString(R.string.base_ble_connecting));
        tv_hint_detail.setText(getString(R.string.base_ble_connecting_hint));
    }

    /**
     * Shown once the device login succeeds and stays up while the binding query, download and
     * upload run.
     */
    private void hasConnect() {
        tv_hint.setVisibility(View.VISIBLE);
        tv_hint_detail.setVisibility(View.VISIBLE);
        tv_confirm.setVisibility(View.INVISIBLE);
        tv_device_name.setVisibility(View.VISIBLE);
        tv_device_name.setText(String.format("设备名称【%s】", "全自动智能枕头"));
        // 上传中...
        tv_hint_detail.setText(getString(R.string.base_ble_connected_upload_hint));
        tv_state.setText(getString(R.string.base_ble_connected_upload));
        GlideUtils.displayGif(Utils.getContext(), iv_state, R.drawable.base_ble_data_upload);
    }

    //未绑定设备
    public void noDevices() {
        // With flag 0, both the confirm button and back() simply finish the activity without
        // setting a result.
        flag = 0;
        GlideUtils.displayNormal(Utils.getContext(), iv_state, R.drawable.base_ble_upload_error);
        tv_progress.setVisibility(View.INVISIBLE);
        tv_device_name.setVisibility(View.INVISIBLE);
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setText(getString(R.string.base_ble_confirm));
        tv_state.setText(getString(R.string.base_ble_no_devices));

        tv_hint_detail.setText(getString(R.string.base_ble_bind_devices_1));
    }

    //设备未打开
    protected void canNotConnectDevice() {
        // With flag 1, the confirm button reruns checkBlueAndPermission, which restarts the whole
        // scan and connect sequence.
        flag = 1;
        GlideUtils.displayNormal(Utils.getContext(), iv_state, R.drawable.base_ble_blue_error);
        tv_confirm.setVisibility(View.VISIBLE);
        tv_device_name.setVisibility(View.INVISIBLE);
        tv_progress.setVisibility(View.INVISIBLE);
        tv_confirm.setText(getString(R.string.base_click_retry));
        tv_state.setText(getString(R.string.base_ble_no_find_devices));

        tv_hint_detail.setText(getString(R.string.base_ble_open));
    }

    //刷新蓝牙数据
    public void refreshDialData_1(boolean isSuccess) {

        GlideUtils.displayNormal(Utils.getContext(), iv_state, R.drawable.base_ble_upload_success);
        tv_device_name.setVisibility(View.VISIBLE);

        int visible = isSuccess ? View.INVISIBLE : View.VISIBLE;
        // isVisible is simply a copy of isSuccess.
        boolean isVisible = isSuccess ? true : false;
        tv_hint.setVisibility(visible);
        tv_hint_detail.setVisibility(visible);
        tv_confirm.setVisibility(View.INVISIBLE);

        tv_hint_detail.setText(isNewData ? getString(R.string.base_ble_upload_error_hint) : getString(R.string.base_ble_upload_no_new_data));

        // With a success and no new records, this overrides the hidden hints so the user still
        // sees why nothing was uploaded.
        if (isVisible && !isNewData) {
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint_detail.setVisibility(View.VISIBLE);
            tv_hint_detail.setText(getString(R.string.base_ble_upload_no_new_data));
        }
        tv_state.setText(isNewData ? getString(R.string.base_upload_end) : getString(R.string.base_ble_has_no_data));
        // Disconnecting here means back() finds no live connection and closes the page without the
        // warning dialog.
        if (P200AHelperUtils.getP200AHelper().isConnected()) {
            P200AHelperUtils.getP200AHelper().disconnect();
        }
        // Setting flag 3 makes the confirm button call back(), which leads to closedPage() and
        // returns a result to the caller.
        flag = 3;
        tv_confirm.setText(getString(R.string.base_ble_confirm));
        tv_confirm.setVisibility(View.VISIBLE);
    }

    public void onException() {
        // Flag 2 makes the confirm button rerun checkBlueAndPermission; disconnecting first lets
        // the retry start from a fresh scan.
        flag = 2;
        GlideUtils.displayNormal(mActivity, iv_state, R.drawable.base_ble_upload_error);
        tv_confirm.setVisibility(View.VISIBLE);
        tv_device_name.setVisibility(View.INVISIBLE);
        tv_progress.setVisibility(View.INVISIBLE);
        tv_state.setText(getString(R.string.base_ble_upload_error));
        tv_hint_detail.setText(getString(R.string.base_ble_connected_upload_hint));
        tv_confirm.setText(getString(R.string.base_click_retry));
        if (P200AHelperUtils.getP200AHelper().isConnected()) {
            P200AHelperUtils.getP200AHelper().disconnect();
        }
    }

    @Override
    public void onClick(View v) {
        // The confirm button's action depends on the last screen shown, while the back icon always
        // goes through back().
        if (v.getId() == R.id.tv_confirm) {
            //根据不同的情况分别处理
            switch (flag) {
                case 0://未绑定枕头，退出
                    back();
                    break;
                case 1://未开启枕头，重新检测
                case 2://上传失败，重试
                    checkBlueAndPermission();
                    break;
                case 3://上传完成，返回
                    back();
                    break;
            }
        } else if (iv_back == v) {
            back();
        }
    }


    private void back() {
        // Flag 0 means nothing was started, so the page finishes without a result; every other
        // flag goes through closedPage() unless the device is still connected.
        if (flag == 0) {
            finish();
        } else {
            //枕头仍连接时确认是否退出
            if (P200AHelperUtils.getP200AHelper().isConnected()) {
                // The confirm button, labelled continue upload below, only dismisses the dialog so
                // the flow keeps running; the cancel button, labelled exit, dismisses it and
                // closes the page.
                InfoDialog infoDialog = new InfoDialog(mActivity, "退出将导致数据上传中断，\n是否确认退出？", InfoDialog.InfoStyle.Info_TwoBtn, new
                        InfoDialog.InfoDialogListener() {
                            @Override
                            public void onConfirmClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancelClick(Dialog dialog) {
                                dialog.dismiss();
                                closedPage();
                            }
                        });
                infoDialog.show();
                infoDialog.setCanceledOnTouchOutside(false);
                // The back key is consumed, and outside touches are disabled above, so the dialog
                // can only be closed with one of its two buttons.
                infoDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                infoDialog.setCancelText("退出");
                infoDialog.setConfirmText("继续上传");
                infoDialog.setMsgHorizontal();
                return;
            }
            closedPage();
        }
    }

    /**
     * Returns result code 1236 with isChange set to true to the caller, then finishes.
     */
    public void closedPage() {
        Intent i = new Intent();
        i.putExtra("isChange", true);
        setResult(1236, i);
        finish();
    }

    /**
     * 查询绑定设备
     */
    private void queryBindDevice() {
        ApiImpl api = new ApiImpl();
        // The request body is built from deviceSerial, which btUserCallback has just overwritten
        // with the serial of the connected device.
        String jsonObject = new HttpReqParaCommon().queryBindPillow(deviceSerial);
        api.pillowBindQuery(new BaseCallBack<BindPillow>(mActivity) {
            @Override
            public void onSuccess(BindPillow bindPillow) {
                LogUtils.pInfo(NewSleepMonitorUploadActivity.class, "queryPillow:" + bindPillow);
                String code = bindPillow.code;

                //如果是绑定状态
                if (TextUtils.equals(code, "0000") && Utils.isSameUsername(NewSleepMonitorUploadActivity.this.mActivity, bindPillow.nickname)) {
                    String lastuploadtime = bindPillow.lastuploadtime;
                    // The window ends at the server's time, parsed from the "yyyyMMdd HH:mm:ss"
                    // format into seconds, so it does not depend on the phone's clock.
                    int endTime = DateUtil.StrToSecond(bindPillow.servertime, "yyyyMMdd HH:mm:ss");
                    int startTime = 0;
                    try {
                        // The server's last upload time is taken as the start in seconds and also
                        // stored locally for the onError path below.
                        startTime = Integer.parseInt(lastuploadtime);
                        LastUploadTimeUtils.saveLastUploadTime(lastuploadtime, LastUploadTimeUtils.DeviceTypeFlag.PILLOW);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // If lastuploadtime is not a number, the start falls back to 90 days
                        // before endTime: 60*60*24*90 = 7,776,000 s, so an endTime of
                        // 1,700,000,000 gives 1,692,224,000; an endTime below 7,776,000 is clamped
                        // to 0.
                        startTime = endTime - 60 * 60 * 24 * 90;
                        if (startTime <= 0) {
                            startTime = 0;
                        }
                    }

                    // The device may have dropped during the HTTP round trip, so the connection is
                    // checked again before starting the download.
                    if (P200AHelperUtils.getP200AHelper().isConnected()) {
                        // A stored gender of 2 is sent to the device as 0, and any other value is
                        // sent as 1.
                        int gender = LoginInfoSp.getInstance(NewSleepMonitorUploadActivity.this.mActivity).getGender() == 2 ? 0 : 1;
                        downLoadHistory(startTime, endTime, gender);
                    } else {
                        canNotConnectDevice();
                    }
                } else {
                    canNotConnectDevice();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.pInfo(NewSleepMonitorUploadActivity.class, "查询绑定异常：" + e.getMessage());
                //如果查询异常，从上次上传时间下载到当前时间
                int gender = LoginInfoSp.getInstance(NewSleepMonitorUploadActivity.this.mActivity).getGender() == 2 ? 0 : 1;
                // With no server answer, the window runs from the locally saved last upload time,
                // divided by 1000 and cast to int, up to the phone's current time in seconds.
                int startTime = (int) (LastUploadTimeUtils.getLastUploadTime(LastUploadTimeUtils.DeviceTypeFlag.PILLOW) / 1000);
                int endTime = (int) (new Date().getTime() / 1000);
                downLoadHistory(startTime, endTime, gender);
            }
        }, jsonObject, "PillowBindQuery");
    }

    //下载历史数据
    private void downLoadHistory(int startTime, int endTime, int gender) {

        LogUtils.pInfo(NewSleepMonitorUploadActivity.class, "startTime:" + DateUtil.formatTime1(startTime) + "  currentTime:" + DateUtil.formatTime1(endTime) + "  gender:" + gender);

        // stopCollection, getBattery and historyDownload are issued one after another without
        // waiting on each other; the first two results are only logged.
        P200AHelperUtils.getP200AHelper().stopCollection(P200AHelperUtils.TIME_OUT, new IResultCallback<Void>() {
            @Override
            public void onResultCallback(CallbackData<Void> cd) {
                // Only callback type 2005 is logged; every other outcome of stopCollection is
                // ignored.
                if (cd.getCallbackType() == 2005) {
                    SdkLog.log(" stopCollection cd:" + cd);
                }
            }
        });
        P200AHelperUtils.getP200AHelper().getBattery(P200AHelperUtils.TIME_OUT, new IResultCallback<BatteryBean>() {
            @Override
            public void onResultCallback(CallbackData<BatteryBean> callbackData) {
                if (callbackData.isSuccess()) {
                    LogUtils.pInfo(NewSleepMonitorUploadActivity.class, "电池电量：" + callbackData.getResult().getQuantity());
                }
            }
        });

        P200AHelperUtils.getP200AHelper().historyDownload(startTime, endTime, gender, new IResultCallback<List<HistoryData>>() {
            @Override
            public void onResultCallback(CallbackData<List<HistoryData>> cd) {
                LogUtils.pInfo(NewSleepMonitorUploadActivity.class, "pillow devices data:" + cd);
                // Each record becomes one upload entry only if it has an Analysis with a positive
                // duration. For example, durations 420, 0 and 35 give two entries, and a record
                // with a null Analysis is skipped without a log line.
                if (cd.isSuccess()) {
                    List<HistoryData> data = cd.getResult();
                    PillowData requestPillow = new PillowData();

                    PillowData.ReqMessageBodyBean reqMessageBodyBean = new PillowData.ReqMessageBodyBean();
                    reqMessageBodyBean.setDeviceserial(deviceSerial);
                    reqMessageBodyBean.setUserid(LoginInfoSp.getInstance(mActivity).getUserId());

                    List<PillowData.ReqMessageBodyBean.DataListBean> dataList = new ArrayList<>();

                    for (int i = 0; i < data.size(); i++) {
                        HistoryData historyData = data.get(i);
                        Analysis analysis = historyData.getAnalysis();

                        if (analysis != null) {
                            int duration = analysis.getDuration();
                            if (duration <= 0) {
                                LogUtils.pInfo(NewSleepMonitorUploadActivity.class, "睡眠时长 duration:" + duration);
                            } else {
                                PillowData.ReqMessageBodyBean.DataListBean dataListBean
                                        = new PillowData.ReqMessageBodyBean.DataListBean();
                                dataListBean.setAnaly(analysis);
                                Detail detail = historyData.getDetail();
                                Summary summary = historyData.getSummary();
                                PillowData.ReqMessageBodyBean.DataListBean.SummaryBean summaryBean =
                                        new PillowData.ReqMessageBodyBean.DataListBean.SummaryBean();
                                // The summary combines the record's Summary header fields with the
                                // Detail's breath rate, heart rate and status arrays, so both
                                // Summary and Detail must be non-null for any record that gets
                                // this far.
                                summaryBean.setTimezone(summary.getTimezone());
                                // The numeric device type is cast to int and turned into a string
                                // for the request bean.
                                summaryBean.setDeviceType((int) summary.getDeviceType() + "");
                                summaryBean.setRecordCount(summary.getRecordCount());
                                summaryBean.setStartTime(summary.getStartTime());
                                summaryBean.setStopMode(summary.getStopMode());
                                summaryBean.setTimeStep(summary.getTimeStep());
                                summaryBean.setBreathRate(detail.getBreathRate());
                                summaryBean.setHeartRate(detail.getHeartRate());
                                summaryBean.setStatus(detail.getStatus());
                                summaryBean.setStatusValue(detail.getStatusValue());
                                dataListBean.setSummary(summaryBean);
                                dataList.add(dataListBean);

                                isNewData = true;
                            }
                        }
                    }
                    reqMessageBodyBean.setDataList(dataList);
                    requestPillow.setReqMessageBody(reqMessageBodyBean);

                    // The payload is posted even when dataList is empty; uploadData treats that
                    // case as a success without a network call.
                    mHandler.obtainMessage(HANDLER_UPLOAD_DATA, requestPillow).sendToTarget();
                } else {
                    mHandler.obtainMessage(HANDLER_UPLOAD_DATA_ERROR).sendToTarget();
                }
            }
        });

    }

    //数据上传
    private void uploadData(PillowData pillowData) {
        if (pillowData.getReqMessageBody() != null) {
            // An empty list ends the flow as a success (true) without a request, while a null list
            // still goes to the server.
            if (pillowData.getReqMessageBody().getDataList() != null && pillowData.getReqMessageBody().getDataList().size() <= 0) {
                mHandler.obtainMessage(HANDLER_UPLOAD_DATA_SUCCESS, true).sendToTarget();
                LogUtils.pInfo(NewSleepMonitorUploadActivity.class, "上传枕头数据暂无");
                return;
            }
        }

        LogUtils.pInfo(NewSleepMonitorUploadActivity.class, "上传枕头数据：" + pillowData);
        ApiImpl api = new ApiImpl();
        api.pillowUploadData(new BaseCallBack<BindPillow>(mActivity) {
            @Override
            public void onSuccess(BindPillow bindPillow) {
                LogUtils.pInfo(NewSleepMonitorUploadActivity.class, "上传枕头数据成功：" + bindPillow);
                String code = bindPillow.code;
                // Only code "0000" counts as uploaded; any other code shows the error screen, and
                // the data is not saved locally.
                if (TextUtils.equals("0000", code)) {
                    mHandler.obtainMessage(HANDLER_UPLOAD_DATA_SUCCESS, true).sendToTarget();
                } else {
                    mHandler.obtainMessage(HANDLER_UPLOAD_DATA_ERROR).sendToTarget();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.pInfo(NewSleepMonitorUploadActivity.class, "上传枕头数据失败：" + e.getMessage());
                // SAVE_DATA is posted before the result message, so the main thread shows the
                // loading HUD and starts the background save before the result screen is drawn
                // with isSuccess false.
                mHandler.obtainMessage(HANDLER_SAVE_DATA).sendToTarget();
                mHandler.obtainMessage(HANDLER_UPLOAD_DATA_SUCCESS, false).sendToTarget();
            }
        }, pillowData);
    }

    //连接设备回调
    WDKBTCallback.BTUserCallback btUserCallback = new WDKBTCallback.BTUserCallback() {

        @Override
        public void onScanTimeout() {
            super.onScanTimeout();
            mHandler.obtainMessage(HANDLER_SCAN_TIME_OUT).sendToTarget();
        }

        @Override
        public void onBroadcastData(final String deviceId, String deviceKey, final String deviceSerial) {
            super.onBroadcastData(deviceId, deviceKey, deviceSerial);
            // Broadcasts missing an id, key or serial are ignored, and scanning continues.
            if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(deviceKey) && !TextUtils.isEmpty(deviceSerial)) {
                int userId = LoginInfoSp.getInstance(mActivity).getUserId();

                String sleepDeviceName = "P200A";
                // The key joins user id, device name and serial, for example
                // "12_<sleepDeviceName>_S1" for user 12 and serial S1; the device is used only if
                // the value stored under that key in device_bind_ble.sp equals the broadcast
                // serial.
                String connectIdKey = String.format("%s_%s_%s", userId, sleepDeviceName, deviceSerial);
                String connectId = PreferenceHelper.get(mActivity, "device_bind_ble.sp", connectIdKey, "");
                if (TextUtils.equals(connectId, deviceSerial)) {
                    if (mWDKBTManager != null) {
                        // Scanning stops before connecting, so no further broadcasts start a
                        // second connection.
                        mWDKBTManager.stopScan();
                    }
                    // The broadcast serial replaces the one from the bound-device list;
                    // queryBindDevice and the upload payload both use this value.
                    NewSleepMonitorUploadActivity.this.deviceSerial = deviceSerial;
                    P200AHelperUtils.connectP200AHelperDevices(deviceId, deviceKey, new IResultCallback<LoginBean>() {

                        @Override
                        public void onResultCallback(CallbackData<LoginBean> cd) {
                            LogUtils.d("LoginBean:" + cd);
                            // Login counts as successful only when the callback succeeds and
                            // reports status 0; anything else shows the retry screen through
                            // HANDLER_LOGIN_ERROR.
                            if (cd.isSuccess() && cd.getStatus() == 0) {
                                mHandler.obtainMessage(HANDLER_CONNECTED).sendToTarget();
                            } else {
                                mHandler.obtainMessage(HANDLER_LOGIN_ERROR).sendToTarget();
                            }
                        }
                    });
                }
            }
        }
    };

    private void saveDataToLocalAndDb() {
        if (pillowData != null) {
            // The HUD is shown on the main thread before the work moves to the thread pool, and
            // HANDLER_CLOSED_DIALOG from the finally block closes it.
            SimpleHUD.showLoadingMessage(mActivity, getString(R.string.loading), false);
            ThreadPoolUtil.getInstance().execute(() -> {
                try {
                    String pillowDataJsonStr = GsonUtil.GsonString(pillowData);
                    LogUtils.pInfo(NewSleepMonitorUploadActivity.class, pillowDataJsonStr);
                    // The whole payload is also kept as JSON under "<userId>Pillow_data" in
                    // lorrero_sp.
                    PreferenceHelper.put(mActivity, "lorrero_sp", LoginInfoSp.getInstance(mActivity).getUserId() + "Pillow_data", pillowDataJsonStr);

                    DBManager dbManager = DBManager.getInstance(mActivity);
                    List<PillowData.ReqMessageBodyBean.DataListBean> dataList = pillowData.getReqMessageBody().getDataList();

                    // The loop runs inside the try block, so an exception on one entry abandons
                    // all entries after it; the HUD is still dismissed.
                    for (int i = 0; i < dataList.size(); i++) {
                        PillowData.ReqMessageBodyBean.DataListBean dataListBean = dataList.get(i);
                        PillowData.ReqMessageBodyBean.DataListBean.SummaryBean summary = dataListBean.getSummary();
                        Analysis analy = dataListBean.getAnaly();
                        int reportFlag = analy.getReportFlag();
                        int startTime = summary.getStartTime();
                        summary.getRecordCount();

                        SleepPillowInfo sleepPillowInfo = new SleepPillowInfo();

                        //统计数据
                        int duration = analy.getDuration();
                        // A reportFlag of 1 produces a full night record of type "2", a reportFlag
                        // of 2 produces a short-sleep record of type "3", and any other value
                        // produces only the summary row further down.
                        if (reportFlag == 1) {//枕头外同步
                            sleepPillowInfo.setType("2");

                            SleepPillowDataDetailBean sleepPtData = new SleepPillowDataDetailBean();
                            EvaluateBean evaluateBean = new EvaluateBean();
                            evaluateBean.setScore(String.valueOf(analy.getSleepScore()));
                            sleepPtData.setEvaluate(evaluateBean);

                            SleepArrBean sleepArrBean = new SleepArrBean();
                            sleepArrBean.setDeeplen(String.valueOf(analy.getDeepSleepAllTime()));
                            sleepArrBean.setDeepper(String.valueOf(analy.getDeepSleepPerc()));
                            sleepArrBean.setInlen(String.valueOf(analy.getInSleepAllTime()));
                            sleepArrBean.setInper(String.valueOf(analy.getInSleepPerc()));
                            sleepArrBean.setLightlen(String.valueOf(analy.getLightSleepAllTime()));
                            sleepArrBean.setLigtper(String.valueOf(analy.getLightSleepPerc()));
                            sleepArrBean.setWakelen(String.valueOf(analy.getWake()));
                            sleepArrBean.setWakeper(String.valueOf(analy.getWakeSleepPerc()));
                            // Each curve array is stored in the string form from Arrays.toString,
                            // for example "[1, 2, 3]".
                            sleepArrBean.setRate(Arrays.toString(analy.getSleepCurveArray()));
                            sleepPtData.setSleepArr(sleepArrBean);

                            //呼吸速度
                            BreathArrBean breathArrBean = new BreathArrBean();
                            breathArrBean.setAvgbreath(String.valueOf(analy.getAvgBreathRate()));
                            breathArrBean.setRate(Arrays.toString(summary.getBreathRate()));
                            sleepPtData.setBreathArr(breathArrBean);


                            //心跳速率
                            HeartArrBean heartArrBean = new HeartArrBean();
                            heartArrBean.setAvgheart(String.valueOf(analy.getAvgHeartRate()));
                            heartArrBean.setRate(Arrays.toString(summary.getHeartRate()));
                            sleepPtData.setHeartArr(heartArrBean);


                            //翻身次数
                            TurnArrBean turnArrBean = new TurnArrBean();
                            turnArrBean.setAvgturn(String.valueOf(analy.getTrunOverTimes()));
                            turnArrBean.setRate(Arrays.toString(analy.getTurnOverStatusAry()));//翻身曲线
                            sleepPtData.setTurnArr(turnArrBean);


                            //睡眠信息
                            InfoBean infoBean = new InfoBean();

                            //开始时间
                            StartTimeBean startTimeBean = new StartTimeBean();
                            int fallsleepTimeStamp = analy.getFallsleepTimeStamp();
                            // Device timestamps are in seconds; multiplying by 1000L in long
                            // arithmetic avoids int overflow before formatting as HH:mm.
                            startTimeBean.setVal(DateUtil.getDateStr("HH:mm", fallsleepTimeStamp * 1000L));
                            startTimeBean.setTimestamp(String.valueOf(fallsleepTimeStamp));
                            infoBean.setStartTime(startTimeBean);

                            //结束时间
                            StartTimeBean endTimeBean = new StartTimeBean();
                            int wakeupTimeStamp = analy.getWakeupTimeStamp();
                            endTimeBean.setVal(DateUtil.getDateStr("HH:mm", wakeupTimeStamp * 1000L));
                            endTimeBean.setTimestamp(String.valueOf(wakeupTimeStamp));
                            infoBean.setEndTime(endTimeBean);

                            //睡眠分布时长
                            StartTimeBean sleepTimeBean = new StartTimeBean();
                            sleepTimeBean.setVal(String.valueOf(analy.getFallAlseepAllTime()));
                            infoBean.setSleepTime(sleepTimeBean);

                            //实际睡眠时长
                            StartTimeBean relsleepTimeBean = new StartTimeBean();
                            // Here duration is replaced by deep + in + light sleep, clamped at
                            // zero, and the summary row below uses this value. For example, 120 +
                            // 200 + 100 = 420 gives "7小时0分". For reportFlag 2 entries, duration
                            // stays as the analysis duration.
                            duration = Math.max(0, analy.getDeepSleepAllTime() + analy.getInSleepAllTime() + analy.getLightSleepAllTime());//非负的逻辑
                            int actMinutes = duration % 60;
                            int actHours = duration / 60;
                            relsleepTimeBean.setVal(actHours + "小时" + actMinutes + "分");
                            infoBean.setRelsleepTime(relsleepTimeBean);


                            //醒过多少次
                            StartTimeBean wakeTimesBean = new StartTimeBean();
                            wakeTimesBean.setVal(String.valueOf(analy.getWakeTimes()));
                            infoBean.setWakeTimes(wakeTimesBean);

                            sleepPtData.setInfo(infoBean);

                            //离床次数
                            StartTimeBean leaveBedTimesBean = new StartTimeBean();
                            leaveBedTimesBean.setVal(String.valueOf(analy.getLeaveBedTimes()));
                            infoBean.setLeaveBedTimes(leaveBedTimesBean);

                            // Records with no measured sleep are not written to the detail table.
                            if (duration > 0) {
                                dbManager.insertSleepPtData(startTime, sleepPtData);
                            }
                        } else if (reportFlag == 2) {
                            sleepPillowInfo.setType("3");
                            //小睡数据
                            PtShortInfoBean ptShortInfoBean = new PtShortInfoBean();
                            // The short-sleep record is keyed by its start time in seconds.
                            ptShortInfoBean.setId((long) startTime);

                            ptShortInfoBean.setAvgbreath(String.valueOf(analy.getAvgBreathRate()));
                            ptShortInfoBean.setAvgheart(String.valueOf(analy.getAvgHeartRate()));

                            int fallsleepTimeStamp = analy.getFallsleepTimeStamp();
                            int fallwakeupTimeStamp = analy.getWakeupTimeStamp();

                            String startTimeStr = DateUtil.getDateStr("HH:mm", fallsleepTimeStamp * 1000L);
                            String endTimeStr = DateUtil.getDateStr("HH:mm", fallwakeupTimeStamp * 1000L);

                            ptShortInfoBean.setEndTime(endTimeStr);
                            ptShortInfoBean.setStartTime(startTimeStr);

                            if (duration > 0) {
                                dbManager.insertSleepPtShortData(ptShortInfoBean);
                            }
                        }

                        //状态
                        long recordTime = startTime;
                        // The start time is converted to milliseconds only for date formatting;
                        // setRecordtime below stores it back in seconds.
                        recordTime = recordTime * 1000L;
                        String timeHHmm = DateUtil.getDateStr("HH:mm", recordTime);


                        int sumHour = duration / 60;
                        int min = duration % 60;

                        //线条
                        float data = Float.parseFloat(sumHour + "." + (min < 10 ? "0" : "") + min);

                        sleepPillowInfo.setRecordtime(recordTime / 1000);
                        sleepPillowInfo.setSleepTime(sumHour + "小时" + min + "分钟");
                        sleepPillowInfo.setDateTime(timeHHmm);
                        sleepPillowInfo.setDateYM(DateUtil.getDateStr("yyyy", recordTime));
                        sleepPillowInfo.setDateMD(DateUtil.getDateStr("MM/dd", recordTime));
                        sleepPillowInfo.setData(data);

                        // The summary row is written only for a positive duration, using the same
                        // check as the detail inserts above.
                        if (duration > 0) {
                            dbManager.insertSleepData(sleepPillowInfo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mHandler.obtainMessage(HANDLER_CLOSED_DIALOG).sendToTarget();
                }
            });
        }
    }
}
