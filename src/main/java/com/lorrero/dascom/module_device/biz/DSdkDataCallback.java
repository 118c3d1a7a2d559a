/*
 * Drives the device-binding step of adding a new device. SDK callbacks run as a chain: a
 * connection triggers a read of the model, the model callback triggers a serial read, and the
 * serial callback triggers a version read. Once the version arrives, the model chooses one of
 * three bind queries: blood pressure, glucose or pedometer. A special TW338 path instead skips the
 * query and switches to verification-code entry. Each query reports back through handleMessage,
 * which turns the server result code into one of three outcomes on the shared
 * AddNewDeviceActivity: can bind, cannot bind, or scan failure. Model, serial and the pedometer
 * record are static, so every instance sees and overwrites the same values.
 */
package com.lorrero.dascom.module_device.biz;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.LastUploadTimeUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.DeviceUpgradeInfoResponse;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BaseBlood_DeviceInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.BaseGlucose_DeviceInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.BloodQueryVO;
import com.lorrero.dascom.lib_http.temp4http.entity.PW_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.R_GlucoseBindQuery;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.activity.AddNewDeviceActivity;
import com.lorrero.dascom.module_device.common.DeviceConst;
import com.lorrero.dascom.module_device.entity.PedometerDevice;
import com.lorrero.dascom.module_device.utils.UploadUtil;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Serves as the SDK data callback, the Handler.Callback for HTTP results, and a source of the
 * field and device constants it implements.
 */
public class DSdkDataCallback extends WDKDataCallback implements WDKFieldManager, DeviceConst, Handler.Callback {
    protected Context mContext;
    /**
     * Static, so each new instance replaces the record seen by all instances; the model and serial
     * callbacks fill it in before the pedometer query sends it.
     */
    protected static PedometerDevice mPedometerDevice;
    protected AddNewDeviceActivity mActivity;

    private static final String TAG = "DSdkDataCallback  ";

    /**
     * Static and also writable through setmDeviceModel and setModelAndSerial; onDeviceVersion and
     * every bind query read whatever value was written last.
     */
    protected static String mDeviceModel;//设备类型
    protected static String mDeviceSerial;//设备序列号
    private static final Logger mlog = Logger.getLogger(DSdkDataCallback.class);
    protected WDKDeviceOperation mWDKDeviceOper;
    protected WDKBTManager mWDKBTManager;
    protected DeviceUpgradeInfoResponse mDeviceUpgradeInfoResp;
    /**
     * Built with this class as its callback, so the HTTP tasks started below deliver their results
     * to handleMessage.
     */
    protected Handler mSHandler;
    protected TextView mTextView;
    protected ImageView mImageView;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * posted runnables run there.
     */
    private Handler mHandler = new Handler();
    /**
     * Switches the activity from the connecting state to manual verification-code entry, with a
     * retry link shown underlined on a grey background.
     */
    Runnable runnableUI = new Runnable() {
        @Override
        public void run() {
            {
                mActivity.mImgAddNewDeviceBg.setVisibility(View.GONE);
                mActivity.mProgressBar.setVisibility(View.GONE);
                mActivity.mImgFlag.setVisibility(View.GONE);
                mActivity.mLayoutVerificationCode.setVisibility(View.VISIBLE);
                mActivity.mTvErrorCode.setVisibility(View.GONE);
                mActivity.mTvInputCodeHint.setText(mContext.getResources().getString(R.string.input_verification_code));
                String content = mContext.getResources().getString(R.string.no_display_verification_code);
                mActivity.mTvContent.setText(content);
                mActivity.mImgScanHelp.setVisibility(View.GONE);
                mActivity.mTvScanBle.setVisibility(View.VISIBLE);
                mActivity.mTvScanBle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mActivity.mTvScanBle.setText(mContext.getResources().getString(R.string.click_san_try_again));
                mActivity.mTvScanBle.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f6));

                // The activity stores the six-character code before it is sent to the device, so
                // the code the user types can be checked against the same value the device
                // received.
                String code = mActivity.getRandomCode(6);
                mActivity.setRandomCode(code);
                mWDKDeviceOper.setConfirmCode(code);

            }
        }
    };

    /**
     * 构造
     *
     * @param c
     * @param activity
     */
    public DSdkDataCallback(Context c, AddNewDeviceActivity activity) {
        mContext = c;
        mActivity = activity;
        mWDKBTManager = WDKBTManager.getInstance();//sdk提供的api
        mWDKDeviceOper = WDKDeviceOperation.getInstance();//sdk提供的api
        // Registers handleMessage as the receiver for the results of every bind query started by
        // this instance.
        mSHandler = new Handler(this);
        // Replaces the static pedometer record, dropping any model or serial stored by an earlier
        // instance.
        mPedometerDevice = new PedometerDevice();
    }

    /**
     * 保存设备型号和ID
     *
     * @param model  型号
     * @param serial id号
     */
    public void setModelAndSerial(String model, String serial) {
        // Stores into the shared static fields, then always starts the glucose query, whatever the
        // model is.
        mDeviceModel = model;
        mDeviceSerial = serial;
        glucoseBindQuery();//血糖查询
    }

    //------------------sdk的回调------------------

    /**
     * @cldesc 蓝牙设备连接回调
     */
    @Override
    public void onConnectDevice(int status) {
        // The status argument is not checked; any connect callback starts the read chain.
        mWDKDeviceOper.readDeviceTypeAndModel();//命令读取设备类型和型号
    }



    /**
     * @param status      状态
     * @param deviceModel 设备型号
     * @cldesc 读取设备类型和型号
     */
    @Override
    public void onDeviceTypeAndModel(int status, String deviceModel) {
        // Each step stores its value and then requests the next read, so model and serial are both
        // set before onDeviceVersion chooses a query.
        mDeviceModel = deviceModel;
        mActivity.setDeviceModel(deviceModel);
        mPedometerDevice.setDeviceMode(deviceModel);
        mWDKDeviceOper.readDeviceSerial();
    }

    /**
     * @param serial 设备序列号
     * @cldesc 读取设备序列号
     */
    @Override
    public void onDeviceSerial(String serial) {
        mDeviceSerial = serial;
        mActivity.setDeviceSerial(serial);
        mPedometerDevice.setDeviceSerial(serial);
        mWDKDeviceOper.readDeviceVersion();
    }

    /**
     * @param version 设备版本号
     * @cldesc 读取设备版本号
     */
    @Override
    public void onDeviceVersion(String version) {
        // Checks run in order using substring matches: a model containing the PW sign goes to the
        // blood-pressure query, else one containing the SW sign goes to glucose. TW338 needs an
        // exact match plus a true result from compareVersion on the version. Anything else,
        // including a null model, falls through to the pedometer query.
        if (mDeviceModel != null && mDeviceModel.contains(WDKEnumManger.DeviceSign.PW.getSign())) {
            bloodBindQuery();
        } else if (mDeviceModel != null && mDeviceModel.contains(WDKEnumManger.DeviceSign.SW.getSign())) {
            //血糖绑定查询
            glucoseBindQuery();
        } else if ("TW338".equals(mDeviceModel) && WDKTool.compareVersion("0.1.3.0", version)) {
            // The flag is set on a new thread, but the view changes are posted to mHandler so that
            // they run on its Looper thread.
            new Thread() {
                @Override
                public void run() {
                    mActivity.isAlreadyBind = true;
                    mHandler.post(runnableUI);
                }
            }.start();
        } else {
            pedometerBindQuery();
        }
    }

    /**
     * 血压的绑定查询
     */
    private void bloodBindQuery() {
        // Blood-pressure request with service type 1; the sequence ID is the current time in
        // milliseconds, so two requests in the same millisecond share an ID.
        BaseBlood_DeviceInfo device = new BaseBlood_DeviceInfo();
        device.setDeviceType(mDeviceModel);
        device.setDeviceserial(mDeviceSerial);
        device.setClientlanguage("China");
        device.setClientvison(Config.CLIENTVERSION);
        device.setCommond("BloodQuery");
        device.setReqservicetype(1);
        device.setSequenceID("" + System.currentTimeMillis());

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("bindquery", device);
        // The task id LORRERO_GET_PW is the msg.what value under which handleMessage reads the
        // reply as PW_BindQuer.
        Task task = new Task(Task.LORRERO_GET_PW, params);
        new HttpApi(mContext, mSHandler, task).start();
    }

    public static void setmDeviceModel(String mDeviceModel) {
        DSdkDataCallback.mDeviceModel = mDeviceModel;
    }

    public static void setmDeviceSerial(String mDeviceSerial) {
        DSdkDataCallback.mDeviceSerial = mDeviceSerial;
    }

    /**
     * 血糖的绑定查询网络
     */
    public void glucoseBindQuery() {
        // Glucose request with service type 2, using whatever static model and serial are stored
        // when it is called.
        BaseGlucose_DeviceInfo device = new BaseGlucose_DeviceInfo();
        device.setClientvison(Config.CLIENTVERSION);
        device.setDeviceserial(mDeviceSerial);
        device.setDeviceType(mDeviceModel);
        device.setSequenceID("" + System.currentTimeMillis());
        device.setReqservicetype(2);
        device.setCommond("GlucoseBindQuery");
        device.setClientlanguage("chinese");
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("GlucoseBindQuery", device);
        // Replies arrive in handleMessage as R_GlucoseBindQuery under LORRERO_GET_SW.
        Task task = new Task(Task.LORRERO_GET_SW, params);
        new HttpApi(mContext, mSHandler, task).start();
    }


    /**
     * 计步器的绑定查询
     */
    private void pedometerBindQuery() {
        // Timezone, weight, step width and goal are reset to zero before the record is sent, so
        // only model and serial carry device data.
        mPedometerDevice.setTimezone(0);
        mPedometerDevice.setWeight(0.0);
        mPedometerDevice.setStepWidth(0);
        mPedometerDevice.setGoalStepNum(0);
        UploadUtil.pedometerBindQuery(mContext, mSHandler, mPedometerDevice);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Case values match the Task ids used for the requests: LORRERO_GET_PW for blood pressure
        // and LORRERO_GET_SW for glucose. LORRERO_GET_JBQ is handled as the pedometer bind result.
        // Every path returns false.
        switch (msg.what) {
            // Pedometer codes: "2001" allows binding and "0000" means another user holds the
            // device; any other code, or a null reply, is a scan failure.
            case Task.LORRERO_GET_JBQ: {
                R_BindQuer bindQuer = (R_BindQuer) msg.obj;
                mlog.info(TAG + "绑定查询结果返回 = " + bindQuer);
                if (bindQuer != null) {
                    String resultCode = bindQuer.getResultCode().trim();
                    if ("2001".equals(resultCode)) {//2001可以绑定
                        canBind();
                    } else if ("0000".equals(resultCode)) {//0000,非本人绑定
                        String loginNickName = LoginInfoSp.getInstance(mContext).getNickName();
                        String unLoginNickName = null;
                        try {
                            // The nickname is Base64-decoded as GB2312 and cut before its last
                            // "@". If this throws, the exception is caught, the name stays null
                            // and the hint is still formatted.
                            unLoginNickName = new String(Base64.decode(bindQuer.getNickname(), Base64.DEFAULT), "gb2312");
                            unLoginNickName = unLoginNickName.substring(0, unLoginNickName.lastIndexOf("@"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mlog.info(TAG + "loginNickName = " + loginNickName + ", unLoginNickName = " + unLoginNickName);
                        String hint = mContext.getResources().getString(R.string.already_bind);
                        hint = String.format(hint, unLoginNickName);
                        canNotBind(hint);
                    } else {
                        scanFail();
                    }
                } else {
                    scanFail();
                }
                break;
            }
            case Task.LORRERO_GET_PW: {
                PW_BindQuer result = (PW_BindQuer) msg.obj;
                mlog.info(TAG + "血压绑定查询返回：" + result);
                if (result != null) {
                    String resultCode = result.getResultCode().trim();
                    // Both "2001" and "0000" go on to the per-user list check, because the two
                    // user slots decide the result here rather than the code.
                    if ("2001".equals(resultCode) || resultCode.equals("0000")) {
                        List<BloodQueryVO> bloodQueryList = result.getBloodQueryList();//usernum 用户编号
                        if (bloodQueryList != null) {
                            // Two entries means both slots are taken, and the message names each
                            // one; for example slots 1 and 2 held by a and b give
                            // "用户1(用户名:a)和用户2(用户名:b)".
                            if (bloodQueryList.size() == 2) {//2个用户都绑定了...
                                StringBuilder strBuilder = new StringBuilder("该设备已被【");
                                for (int i = 0; i < bloodQueryList.size(); i++) {
                                    BloodQueryVO bloodQueryVO = bloodQueryList.get(i);
                                    String unLoginNickName = Utils.getUserName(bloodQueryVO.getNickname());
                                    strBuilder.append("用户" + bloodQueryVO.getUsernum() + "(用户名:" + unLoginNickName + ")");
                                    strBuilder.append((i == 0) ? "和" : "");
                                }
                                strBuilder.append("】绑定，请换个设备试试");
                                canNotBind(strBuilder.toString());

                                // Returns early so the slot filtering below is skipped once
                                // cannot-bind is shown.
                                return false;
                            }
                            //可选的用户编号为1和2，去掉本人已绑定的编号
                            int userId = LoginInfoSp.getInstance(mContext).getUserId();
                            // Candidate slots start as "1" and "2"; only slots held by the
                            // logged-in user are removed below.
                            List<String> usernums = new ArrayList<>();
                            for (int i = 1; i <= 2; i++) {
                                usernums.add("" + i);
                            }
                            for (int i = 0; i < bloodQueryList.size(); i++) {
                                BloodQueryVO bloodQueryVO = bloodQueryList.get(i);
                                if (bloodQueryVO != null) {
                                    //用户userid
                                    String userid = bloodQueryVO.getUserid();
                                    // The entry's userid string is compared with the logged-in
                                    // numeric id converted to text. For example, one entry with
                                    // our id on usernum "1" leaves ["2"], which leads to canBind.
                                    // An entry held by another user removes nothing.
                                    if (!TextUtils.isEmpty(userid) && userid.equals(String.valueOf(userId))) {//已经绑定了 自己的usernum
                                        String usernum = bloodQueryVO.getUsernum();
                                        //移除本人已占用的usernum
                                        Iterator<String> it = usernums.iterator();
                                        while (it.hasNext()) {
                                            String x = it.next();
                                            if (x.equals(usernum)) {
                                                it.remove();
                                            }

                                        }
                                    }
                                }
                            }
                            // The remaining slot numbers are handed to the activity before the
                            // success view is shown, so the user can pick one of them.
                            if (usernums.size() > 0) {//还有可用的用户编号
                                mActivity.setMultiUserList(usernums);//告知activity
                                canBind();
                            } else {//可用的用户编号都已被本人绑定
                                canNotBind(mContext.getResources().getString(R.string.other_user_already_bind));
                            }
                        } else {
                            scanFail();//绑定查询失败
                        }
                    } else {
                        scanFail();
                    }
                } else {
                    scanFail();
                }
                break;
            }
            case Task.LORRERO_GET_SW: {//血糖绑定查询的查询结果返回

                R_GlucoseBindQuery bindQue = (R_GlucoseBindQuery) msg.obj;
                mlog.info(TAG + "血糖绑定查询返回：" + bindQue);
                if (bindQue != null) {
                    String resultCode = bindQue.getResultCode().trim();

                    // The last upload time is saved before the result code is checked, so it is
                    // stored even when the query then fails.
                    LastUploadTimeUtils.saveSWTime(bindQue.getLastuploadtime());//血糖保存上次上传时间
                    // The glucose query uses "4001" as its can-bind code, not the "2001" used by
                    // the pedometer and blood-pressure queries.
                    if ("4001".equals(resultCode)) {
                        canBind();//可以绑定
                    } else if ("0000".equals(resultCode)) {//0000,非本人绑定
                        String loginNickName = LoginInfoSp.getInstance(mContext).getNickName();
                        String unLoginNickName = null;
                        try {
                            unLoginNickName = new String(Base64.decode(bindQue.getNickname(), Base64.DEFAULT), "gb2312");
                            // Unlike the pedometer branch, the name is cut only when it contains
                            // "@"; otherwise it is kept whole.
                            if (unLoginNickName.contains("@")) {
                                unLoginNickName = unLoginNickName.substring(0, unLoginNickName.lastIndexOf("@"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mlog.info("loginNickName = " + loginNickName + ", unLoginNickName = " + unLoginNickName);
                        String hint = mContext.getResources().getString(R.string.already_bind);
                        hint = String.format(hint, unLoginNickName);
                        canNotBind(hint);
                    } else {
                        scanFail();
                    }
                } else {
                    scanFail();
                }
                break;
            }
        }
        return false;
    }

    /**
     * 可以绑定
     */
    private void canBind() {
        // Success view: hides the progress bar, shows the success icon with the model formatted
        // into the text, and reveals the button layout while hiding the scan help and retry link.
        mActivity.mProgressBar.setVisibility(View.GONE);
        mActivity.mImgFlag.setVisibility(View.VISIBLE);
        mActivity.mImgFlag.setImageResource(R.mipmap.icon_connect_success);
        String hint = mContext.getResources().getString(R.string.connect_success);
        hint = String.format(hint, mDeviceModel);
        mActivity.mTvContent.setText(hint);
        mActivity.mImgScanHelp.setVisibility(View.GONE);
        mActivity.mTvScanBle.setVisibility(View.GONE);
        mActivity.mLayoutButton.setVisibility(View.VISIBLE);

    }

    /**
     * Marks the activity as already bound and drops the Bluetooth link before showing the failure
     * icon, the given hint and a try-again link.
     */
    private void canNotBind(String hint) {
        mActivity.isAlreadyBind = true;
        mActivity.disconnectBLE();
        mActivity.mProgressBar.setVisibility(View.GONE);
        mActivity.mImgFlag.setVisibility(View.VISIBLE);
        mActivity.mImgFlag.setImageResource(R.mipmap.icon_lose);
        mActivity.mTvContent.setText(hint);
        mActivity.mImgScanHelp.setVisibility(View.GONE);
        mActivity.mTvScanBle.setVisibility(View.VISIBLE);
        mActivity.mTvScanBle.setText(mContext.getResources().getString(R.string.try_again));
    }

    /**
     * Sets the same flag and disconnects as canNotBind, then leaves the failure display to the
     * activity's own scanFail.
     */
    private void scanFail() {
        mActivity.isAlreadyBind = true;
        mActivity.disconnectBLE();
        mActivity.scanFail();
    }
}
