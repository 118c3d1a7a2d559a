/*
 * Runs one station of a blood census: it connects to a BLE meter chosen by name, identifies the
 * person by scanning a card, shows their readings and uploads them. Names starting with SLX120,
 * SNPB or EA_18 go through MulticriteriaSDKManager and SnDataCallBack, which write results
 * straight into the views. Any other name goes through the WDK glucose operation, whose raw
 * characteristic bytes are buffered as hex, cut into frames and turned into beans that reach
 * handleMessage through mHandler. The screen moves between three panels, ll_connected, ll_user and
 * ll_measure, and several buttons pick their action from the text they currently show. The shown
 * values are also the upload source: BloodDataUpload reads them back from the TextViews, skips any
 * that show the placeholder, and records uploaded categories in uploadList so that a second tap
 * doesn't resend them for the same person.
 */
package com.lorrero.dascom.module_health.fragment.bloodcensus;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortano.multicriteriasdk.MulticriteriaSDKManager;
import com.dortano.multicriteriasdk.SnCallBack;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataCardioCbek;
import com.dortano.multicriteriasdk.bean.SnDataEaka;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.dialog.GlucoseCensusDialog;
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.blood.BloodUserInfo;
import com.lorrero.dascom.lib_http.response.device.UploadResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.device.BloodBuaCensus;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.BloodCensusActivity;
import com.lorrero.dascom.module_health.diet.utils.GsonUtil;
import com.lorrero.dascom.module_health.entity.GulpBloodBean;
import com.lorrero.dascom.module_health.entity.GulpBloodFatBean;
import com.lorrero.dascom.module_health.entity.GulpBloodGlucoseBean;
import com.lorrero.dascom.module_health.utils.ParUtil;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.device.glucose.WDKGlucoseOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Implements Handler.Callback so that mHandler delivers parsed WDK results to handleMessage. It
 * also implements GlucoseCensusDialog.sendinfosucess so that the tag dialog reports the chosen
 * glucose tag through updateInfo.
 */
public class BuaConnectFragment extends BaseFragment implements View.OnClickListener, Handler.Callback, GlucoseCensusDialog.sendinfosucess {
    private TextView tv_scan_code;
    private TextView tv_confirm;
    private TextView tv_text_hint, tv_text_hint_1, tv_nickname, tv_name, tv_hint_1, tv_hint_2, tv_hint_3;
    private ImageView iv_ble_state, iv_user_head, iv_user_head_1;
    private LinearLayout ll_connected, ll_user, ll_start_measure_state, ll_result, ll_click_state, ll_xzbq, ll_ea_xzbq, ll_gulp_xzbq;
    private TextView tv_again_scan, tv_download_data_1, tv_start_measure, tv_again_scan_code, tv_name_1, tv_nickname_1, tv_download_data, tv_click_continue_measure;
    private TextView tv_click_upload, tv_time, tv_state, tv_start_measure_state, tv_xtz, tv_xtbq, tv_ea_xtbq, tv_gulp_xtbq;
    private static final String TAG = "BuaConnectFragment  ";
    /**
     * 连接尿酸仪的蓝牙地址和蓝牙名称
     */
    private String bleName, bleAddress;
    /**
     * The same list is handed to MulticriteriaSDKManager.startConnect and, in onDestroyView, to
     * disConectDevice.
     */
    private final List<SNDevice> snDevices = new ArrayList<>();
    private NestedScrollView ll_measure;
    /**
     * BLE_DIS_CONNECT sets this and BLE_CONNECT_SUCCESS clears it. While it is true,
     * tv_start_measure calls disconnect instead of opening the measure panel.
     */
    private boolean isDisconnect;//判断是否断开连接
    /**
     * Both fields are created only in initLorreroSDK, so they stay null for the
     * MulticriteriaSDKManager families, and onDestroyView checks for that.
     */
    protected WDKBTManager mWDKBTManager;
    protected WDKDeviceOperation mWDKDeviceOper;
    /**
     * What codes posted to mHandler and matched in handleMessage. Only their distinctness matters,
     * so BLE_BLOOD_GLUCOSE_SUCCESS being 16 rather than 10 changes nothing.
     */
    private static final int BLE_START_CONNECT = 1;
    private static final int BLE_CONNECT_SUCCESS = 2;
    private static final int BLE_CONNECT_TIMEOUT = 3;
    private static final int BLE_DIS_CONNECT = 4;
    private static final int BLE_BLOOD_SUCCESS = 5;
    private static final int BLE_MEASURE_FAIL = 6;
    private static final int BLE_MEASURE_END = 7;
    private static final int BLE_BLOOD_FAT_SUCCESS = 8;
    private static final int BLE_UA_SUCCESS = 9;
    private static final int BLE_BLOOD_GLUCOSE_SUCCESS = 16;
    /**
     * The log4j logger that records the JSON body of each upload.
     */
    private static final Logger mlog = Logger.getLogger(BuaConnectFragment.class);
    /**
     * Created in onActivityCreated on the main thread, so Handler(this) binds to the main looper.
     * The WDK parsers and callbacks post here so that their view updates run on that thread.
     */
    private Handler mHandler;
    private TableLayout tl_gulp_bua, tl_result;
    private TableLayout tl_gulp_xy, mTlSlxBloodFatResult, mTlEaBua;
    private TableRow tr_xtbq, tr_unit_hint;
    private TextView tv_gulp_zdgc, tv_gulp_gmdzdbdgc, tv_gulp_dmdzdbdgc, tv_gulp_gysz, tv_zdgc, tv_gmdzdbdgc, tv_dmdzdbdgc, tv_gysz, tv_ea_ns, tv_ea_xt, tv_gulp_ns, tv_gulp_xt, tv_ssy, tv_szy, tv_mb;
    /**
     * Four-hex-character type codes. parseDeviceData compares them with characters 4 to 8 of the
     * hex buffer, and parseAllGulpData compares them with the same characters of each split piece.
     */
    private final String str_blood_glucose = "3331";//血糖
    private final String str_ua = "3332"; //尿酸
    private final String str_blood_fat = "3333"; //血脂
    private final String str_blood_press = "3334";//血压
    /**
     * When true, continueMeasure keeps ll_result showing instead of going back to the start
     * prompt. setContinueMeasureState sets it when a reading arrives while
     * tv_click_continue_measure is visible.
     */
    private boolean isMeasureResult = false;//是否添加继续测量提示
    private TextView tv_measure_error_data, tv_result_propose;
    private GlucoseCensusDialog glucoseDialog;
    /**
     * Hex text of every byte received from the WDK characteristic since the last reset. Parsing
     * works on this string, and each successful parse, marker frame or overflow sets it back to
     * empty.
     */
    private String mDeviceBackDatas = "";
    /**
     * Raw bytes merged alongside mDeviceBackDatas. Every place that empties the hex buffer also
     * empties this one, so the two stay in step.
     */
    private byte[] mTemp = {};
    /**
     * Categories already uploaded for the current person: "xz" for lipids, "xt" for glucose, "ns"
     * for uric acid and "xy" for blood pressure. Only the upload success callback fills it, and it
     * is emptied when a new user loads or on disconnect.
     */
    private ArrayList<String> uploadList = new ArrayList<>();
    /**
     * xtPos is the position the tag dialog opens at, and it is always set back to 0. xtFlag holds
     * the tag chosen in updateInfo, and -1 means none. BloodDataUpload refuses to send while a
     * glucose value is shown and xtFlag is still -1.
     */
    private int xtPos = 0, xtFlag = -1;

    /**
     * Request code for the camera permission. onRequestPermissionsResult opens the scanner when
     * the permission is granted.
     */
    private static final int REQUEST_CAME = 108;
    /**
     * setGulpBuaView sets this for a normal WDK reading. After abnormal readings are discarded, it
     * decides whether the upload button comes back. It is reset only when the next person is
     * scanned.
     */
    private boolean isSuccessData;

    /**
     * Applies each posted event to the views on mHandler's looper. It returns early when the
     * fragment is detached or not added, because getString and the views need an attached
     * fragment, and a late BLE callback could still post. Returning false lets Handler fall
     * through to its own empty handleMessage.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (isDetached() || !isAdded()) {
            return false;
        }
        int what = msg.what;
        GulpBloodBean bloodObj;
        GulpBloodFatBean bloodFatObj;
        GulpBloodGlucoseBean bloodGlucoseObj;
        switch (what) {
            case BLE_START_CONNECT:
                //蓝牙开始连接
                mWDKDeviceOper.connectDevice();
                break;
            case BLE_CONNECT_SUCCESS:
                //蓝牙连接成功
                isDisconnect = false;
                // Puts the connected state in place. The scan button's text becomes
                // base_scan_card, and onClick later compares that text to decide to open the card
                // scanner.
                GlideUtils.displayNormal(mActivity, iv_ble_state, R.drawable.base_ble_connect);
                tv_hint_2.setText(getString(R.string.base_ble_connect_success));
                tv_scan_code.setText(getString(R.string.base_scan_card));
                tv_hint_1.setVisibility(View.VISIBLE);
                tv_scan_code.setVisibility(View.VISIBLE);
                tv_download_data_1.setVisibility(View.INVISIBLE);
                tv_again_scan.setVisibility(View.INVISIBLE);
                tv_confirm.setVisibility(View.INVISIBLE);
                break;
            case BLE_CONNECT_TIMEOUT:
                // A saved device name exists only after an earlier successful connection. An empty
                // value therefore means nothing has ever connected, so the retry label is shown,
                // and onClick matches that label to call switchDevice.
                String spData = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_name", "");
                if (TextUtils.isEmpty(spData)) {
                    //连接错误，无设备
                    GlideUtils.displayNormal(mActivity, iv_ble_state, R.drawable.base_ble_no_device);
                    tv_hint_2.setText(getString(R.string.base_ble_no_device));
                    tv_scan_code.setText(getString(R.string.base_click_retry));
                    tv_scan_code.setVisibility(View.VISIBLE);
                } else {
                    // 连接上次设备失败
                    bleConnectError();
                }
                break;
            case BLE_DIS_CONNECT:
                //断开连接
                isDisconnect = true;
                // disconnect also moves the screen back to ll_connected and dismisses any open tag
                // dialog.
                disconnect();
                break;
            case BLE_BLOOD_SUCCESS:
                // Blood pressure gets no range check. setGulpBuaView receives no views, so nothing
                // is colored and the reading counts as normal.
                bloodObj = (GulpBloodBean) msg.obj;
                if (bloodObj != null) {
                    setContinueMeasureState();
                    ll_result.setVisibility(View.VISIBLE);
                    tl_gulp_xy.setVisibility(View.VISIBLE);
                    tv_ssy.setText(String.valueOf(bloodObj.getSbp()));
                    tv_szy.setText(String.valueOf(bloodObj.getDbp()));
                    tv_mb.setText(String.valueOf(bloodObj.getPulse()));
                    setGulpBuaView(0, "血压测量完成");
                }
                break;
            case BLE_BLOOD_FAT_SUCCESS:
                bloodFatObj = (GulpBloodFatBean) msg.obj;
                if (bloodFatObj != null) {
                    setContinueMeasureState();
                    ll_result.setVisibility(View.VISIBLE);
                    tl_gulp_bua.setVisibility(View.VISIBLE);
                    float tc = bloodFatObj.getTc();
                    float hdl = bloodFatObj.getHdl();
                    float ldl = bloodFatObj.getLdl();
                    float tg = bloodFatObj.getTg();
                    tv_gulp_zdgc.setText(String.valueOf(tc));
                    tv_gulp_gmdzdbdgc.setText(String.valueOf(hdl));
                    tv_gulp_dmdzdbdgc.setText(String.valueOf(ldl));
                    tv_gulp_gysz.setText(String.valueOf(tg));
                    // A lipid reading is abnormal if any value leaves its range or if total
                    // cholesterol isn't greater than HDL plus LDL. Example: tc 4.0, hdl 1.5 and
                    // ldl 2.6 sum to 4.1 on the right, which is at least 4.0, so all four values
                    // turn red although each is inside its own range.
                    if (tc < 2.3 || tc > 10 || hdl < 0.6 || hdl > 2.5 || ldl < 0 || ldl > 5 || tg < 0.3 || tg > 5.6 || tc <= ldl + hdl) {
                        setGulpBuaView(1, "血脂测量结果异常", tv_gulp_zdgc, tv_gulp_gmdzdbdgc, tv_gulp_dmdzdbdgc, tv_gulp_gysz);
                    } else {
                        setGulpBuaView(0, "血脂测量完成", tv_gulp_zdgc, tv_gulp_gmdzdbdgc, tv_gulp_dmdzdbdgc, tv_gulp_gysz);
                    }
                }
                break;
            case BLE_UA_SUCCESS:
                // parseUricAcid boxes an int into msg.obj, so the cast unboxes it. That parser
                // always passes a value, so no null check is needed here.
                int ua = (int) msg.obj;
                setContinueMeasureState();
                ll_result.setVisibility(View.VISIBLE);
                tl_gulp_bua.setVisibility(View.VISIBLE);
                tv_gulp_ns.setText(String.valueOf(ua));
                // An integer reading outside 80 to 1000 is flagged. For example, 1050 turns
                // tv_gulp_ns red and shows the discard link.
                if (ua < 80 || ua > 1000) {
                    setGulpBuaView(1, "尿酸测量结果异常", tv_gulp_ns);
                } else {
                    setGulpBuaView(0, "尿酸测量完成", tv_gulp_ns);
                }
                break;
            case BLE_BLOOD_GLUCOSE_SUCCESS:
                bloodGlucoseObj = (GulpBloodGlucoseBean) msg.obj;
                if (bloodGlucoseObj != null) {
                    setContinueMeasureState();
                    ll_result.setVisibility(View.VISIBLE);
                    tl_gulp_bua.setVisibility(View.VISIBLE);
                    float glu = bloodGlucoseObj.getGlu();
                    tv_gulp_xt.setText(String.valueOf(glu));
                    // Glucose outside 2.8 to 20 is flagged. A reading of 2.7 turns red, while 2.8
                    // and 20.0 are accepted.
                    if (glu < 2.8 || glu > 20) {
                        setGulpBuaView(1, "血糖测量结果异常", tv_gulp_xt);
                    } else {
                        setGulpBuaView(0, "血糖测量完成", tv_gulp_xt);
                    }
                }
                break;
            case BLE_MEASURE_FAIL:
                measureError();
                break;
            case BLE_MEASURE_END:
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * onViewCreated reads both values from the arguments without a null check, so the fragment
     * needs arguments set the way this factory sets them.
     */
    public static BuaConnectFragment newInstance(String param1, String param2) {
        BuaConnectFragment fragment = new BuaConnectFragment();
        Bundle args = new Bundle();
        args.putString("bleName", param1);
        args.putString("bleAddress", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bua_connect, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bleName must be non-null, because startConnect, SnDataCallBack and BloodDataUpload all
        // call startsWith on it.
        bleName = getArguments().getString("bleName");
        bleAddress = getArguments().getString("bleAddress");
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_scan_code = view.findViewById(R.id.tv_scan_code);
        tv_text_hint = view.findViewById(R.id.tv_text_hint);
        tv_hint_1 = view.findViewById(R.id.tv_hint_1);
        tv_hint_2 = view.findViewById(R.id.tv_hint_2);
        tv_hint_3 = view.findViewById(R.id.tv_hint_3);
        iv_ble_state = view.findViewById(R.id.iv_ble_state);
        ll_connected = view.findViewById(R.id.ll_connected);
        tv_again_scan = view.findViewById(R.id.tv_again_scan);
        tv_download_data_1 = view.findViewById(R.id.tv_download_data_1);
        tv_confirm.setOnClickListener(this);
        tv_scan_code.setOnClickListener(this);
        tv_again_scan.setOnClickListener(this);
        tv_download_data_1.setOnClickListener(this);

        // setFlags replaces every paint flag with the underline flag instead of adding the
        // underline to the flags already set.
        tv_again_scan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_download_data_1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        ll_user = view.findViewById(R.id.ll_user);
        tv_text_hint_1 = view.findViewById(R.id.tv_text_hint_1);
        tv_start_measure = view.findViewById(R.id.tv_start_measure);
        tv_again_scan_code = view.findViewById(R.id.tv_again_scan_code);
        tv_nickname = view.findViewById(R.id.tv_nickname);
        tv_name = view.findViewById(R.id.tv_name);
        iv_user_head = view.findViewById(R.id.iv_user_head);
        tv_start_measure.setOnClickListener(this);
        tv_again_scan_code.setOnClickListener(this);
        tv_again_scan_code.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        ll_measure = view.findViewById(R.id.ll_measure);
        ll_measure.setVisibility(View.INVISIBLE);
        tv_click_upload = view.findViewById(R.id.tv_click_upload);
        tv_time = view.findViewById(R.id.tv_time);
        tv_state = view.findViewById(R.id.tv_state);
        tr_xtbq = view.findViewById(R.id.tr_xtbq);
        tr_unit_hint = view.findViewById(R.id.tr_unit_hint);
        tv_xtz = view.findViewById(R.id.tv_xtz);
        tv_xtbq = view.findViewById(R.id.tv_xtbq);
        tv_ea_xtbq = view.findViewById(R.id.tv_ea_xtbq);
        tv_gulp_xtbq = view.findViewById(R.id.tv_gulp_xtbq);
        ll_xzbq = view.findViewById(R.id.ll_xzbq);
        ll_ea_xzbq = view.findViewById(R.id.ll_ea_xzbq);
        ll_gulp_xzbq = view.findViewById(R.id.ll_gulp_xzbq);
        ll_xzbq.setOnClickListener(this);
        ll_ea_xzbq.setOnClickListener(this);
        ll_gulp_xzbq.setOnClickListener(this);

        tv_name_1 = view.findViewById(R.id.tv_name_1);
        tv_nickname_1 = view.findViewById(R.id.tv_nickname_1);
        iv_user_head_1 = view.findViewById(R.id.iv_user_head_1);
        tv_download_data = view.findViewById(R.id.tv_download_data);
        tv_click_continue_measure = view.findViewById(R.id.tv_click_continue_measure);
        tv_click_continue_measure.setOnClickListener(this);

        tv_click_upload.setOnClickListener(this);
        tv_download_data.setOnClickListener(this);
        tv_download_data.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        ll_connected.setVisibility(View.VISIBLE);
        ll_user.setVisibility(View.INVISIBLE);
        ll_measure.setVisibility(View.INVISIBLE);

        tv_start_measure_state = view.findViewById(R.id.tv_start_measure_state);
        ll_start_measure_state = view.findViewById(R.id.ll_start_measure_state);
        ll_result = view.findViewById(R.id.ll_result);
        ll_click_state = view.findViewById(R.id.ll_click_state);
        mTlSlxBloodFatResult = view.findViewById(R.id.tl_slx_blood_fat_result);
        tl_gulp_xy = view.findViewById(R.id.tl_gulp_xy);
        tl_gulp_bua = view.findViewById(R.id.tl_gulp_bua);
        tl_result = view.findViewById(R.id.tl_result);
        mTlEaBua = view.findViewById(R.id.tl_ea_bua);
        tv_gulp_zdgc = view.findViewById(R.id.tv_gulp_zdgc);
        tv_gulp_gmdzdbdgc = view.findViewById(R.id.tv_gulp_gmdzdbdgc);
        tv_gulp_dmdzdbdgc = view.findViewById(R.id.tv_gulp_dmdzdbdgc);
        tv_gulp_gysz = view.findViewById(R.id.tv_gulp_gysz);
        tv_zdgc = view.findViewById(R.id.tv_zdgc);
        tv_gmdzdbdgc = view.findViewById(R.id.tv_gmdzdbdgc);
        tv_dmdzdbdgc = view.findViewById(R.id.tv_dmdzdbdgc);
        tv_gysz = view.findViewById(R.id.tv_gysz);
        tv_ea_ns = view.findViewById(R.id.tv_ea_ns);
        tv_ea_xt = view.findViewById(R.id.tv_ea_xt);
        tv_gulp_ns = view.findViewById(R.id.tv_gulp_ns);
        tv_gulp_xt = view.findViewById(R.id.tv_gulp_xt);
        tv_ssy = view.findViewById(R.id.tv_ssy);
        tv_szy = view.findViewById(R.id.tv_szy);
        tv_mb = view.findViewById(R.id.tv_mb);
        tv_measure_error_data = view.findViewById(R.id.tv_measure_error_data);
        tv_result_propose = view.findViewById(R.id.tv_result_propose);
        tv_measure_error_data.setOnClickListener(this);
        tv_measure_error_data.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The discard link stays hidden until setGulpBuaView reports an abnormal reading.
        tv_measure_error_data.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The handler is created before startConnect so that events raised by the connection
        // attempt find mHandler ready to post to.
        super.onActivityCreated(savedInstanceState);
        mHandler = new Handler(this);
        startConnect();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CAME:
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ARouter.getInstance().build("/module_mine/CaptureActivity").withString("fromActivity", "BloodCensusActivity").navigation(mActivity, 102);
                }
                break;
        }
    }

    /**
     * 开始连接
     */
    private void startConnect() {
        // Puts the connection panel into its connecting state. The hint reads
        // base_ble_connect_device, and disconnect later checks that text to tell a first
        // connection that failed from one that dropped.
        GlideUtils.displayGif(mActivity, iv_ble_state, R.drawable.base_ble_scan);
        tv_text_hint.setText(((BloodCensusActivity) mActivity).activityName);
        tv_hint_2.setText(getString(R.string.base_ble_connect_device));
        tv_hint_1.setVisibility(View.INVISIBLE);
        tv_hint_3.setVisibility(View.INVISIBLE);
        tv_scan_code.setVisibility(View.INVISIBLE);
        tv_confirm.setVisibility(View.INVISIBLE);
        tv_again_scan.setVisibility(View.INVISIBLE);
        tv_download_data_1.setVisibility(View.INVISIBLE);
        // The name prefix picks the SDK. SLX120 and SNPB/EA_18 go through the Dortano SDK with
        // type codes 13 and 31, and every other name goes to the Lorrero Gulp SDK. snDevices is
        // never cleared, so calling this again (for example from tv_confirm) adds one more entry.
        if (bleName.startsWith("SLX120")) {
            snDevices.add(new SNDevice(13, bleAddress));
            MulticriteriaSDKManager.startConnect(snDevices, new SnDataCallBack());
        } else if (bleName.startsWith("SNPB") || bleName.startsWith("EA_18")) {
            snDevices.add(new SNDevice(31, bleAddress));
            MulticriteriaSDKManager.startConnect(snDevices, new SnDataCallBack());
        } else {
            initLorreroSDK();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == 101) {
            if (data != null) {
                String userid = data.getStringExtra("userid");
                LogUtils.d("userid: " + userid);
                tv_text_hint_1.setText(((BloodCensusActivity) mActivity).activityName);
                ((BloodCensusActivity) mActivity).checkUserId = userid;
                getBloodUserInfo(userid);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the WDK timer and resets the manager only when initLorreroSDK ran in this
        // fragment.
        super.onDestroyView();
        if (mWDKBTManager != null) {
            mWDKBTManager.stopCdTimer();
            mWDKBTManager.resetAll();
        }
        // This also runs when the Lorrero SDK was used. In that case snDevices is empty.
        MulticriteriaSDKManager.disConectDevice(snDevices);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // Retry runs the whole connection setup again, including the connecting animation and
            // the hint text that disconnect checks.
            startConnect();
        } else if (id == R.id.tv_again_scan) {
            ((BloodCensusActivity) mActivity).isSearch = true;
            ((BloodCensusActivity) mActivity).switchDevice();
        } else if (id == R.id.tv_scan_code) {
            // The same button serves two actions. Its current text, set by handleMessage, decides
            // which one runs, and any other text does nothing.
            String title = tv_scan_code.getText().toString();
            if (TextUtils.equals(getString(R.string.base_click_retry), title)) {
                //点击重试
                ((BloodCensusActivity) mActivity).isSearch = false;
                ((BloodCensusActivity) mActivity).switchDevice();
            } else if (TextUtils.equals(getString(R.string.base_scan_card), title)) {
                //扫描卡片
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // Clears the kept-results flag so that the next person's readings start from
                    // the measure prompt.
                    isMeasureResult = false;
                    // Request code 102 routes the scanner's result back to onActivityResult.
                    ARouter.getInstance().build("/module_mine/CaptureActivity").withString("fromActivity", "BloodCensusActivity").navigation(mActivity, 102);
                } else {
                    // If the user declined before, a rationale dialog is shown instead of a new
                    // request. Otherwise the system prompt is requested, and
                    // onRequestPermissionsResult handles the answer.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                        PermissionUtils.getInstance().showMessageOKCancel(mActivity, getString(R.string.permission_camera_hint));
                    } else {
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAME);
                    }
                }
            }
        } else if (id == R.id.tv_again_scan_code) {
            // Rescanning from the user panel runs the same camera check but leaves isMeasureResult
            // unchanged.
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                ARouter.getInstance().build("/module_mine/CaptureActivity").withString("fromActivity", "BloodCensusActivity").navigation(mActivity, 102);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                    PermissionUtils.getInstance().showMessageOKCancel(mActivity, getString(R.string.permission_camera_hint));
                } else {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAME);
                }
            }
        } else if (id == R.id.tv_start_measure) {
            //开始测量
            if (!isDisconnect) {
                // Starting a measurement clears the tag choice, hides every result table and
                // switches to ll_measure, which shows the person stored in the activity's uinfo.
                tr_xtbq.setVisibility(View.GONE);
                xtFlag = -1;
                xtPos = 0;
                ll_result.setVisibility(View.GONE);
                tl_gulp_bua.setVisibility(View.GONE);
                tl_gulp_xy.setVisibility(View.GONE);
                tl_result.setVisibility(View.GONE);
                mTlSlxBloodFatResult.setVisibility(View.GONE);
                // Puts the placeholder in every value and sets it gray. BloodDataUpload treats the
                // placeholder as no reading.
                setTextValueInit(tv_xtz, tv_ea_xt, tv_gulp_xt, tv_zdgc, tv_gysz, tv_gmdzdbdgc, tv_gulp_gmdzdbdgc, tv_gulp_gysz, tv_gulp_zdgc, tv_gulp_dmdzdbdgc, tv_gulp_ns, tv_dmdzdbdgc, tv_ea_ns, tv_ssy, tv_szy, tv_mb);
                tv_xtbq.setText("请选择");
                tv_ea_xtbq.setText("请选择");
                tv_gulp_xtbq.setText("请选择");
                ll_connected.setVisibility(View.INVISIBLE);
                ll_user.setVisibility(View.INVISIBLE);
                ll_measure.setVisibility(View.VISIBLE);

                tv_state.setVisibility(View.GONE);
                ll_start_measure_state.setVisibility(View.VISIBLE);
                tv_start_measure_state.setText(getString(R.string.base_bua_please_start_measure));
                // The upload text makes a later tap on tv_click_upload upload, not scan the next
                // person.
                tv_click_upload.setText(getString(R.string.base_bua_click_upload));
                tv_time.setVisibility(View.GONE);
                tv_click_upload.setVisibility(View.GONE);

                tv_download_data.setVisibility(View.GONE);

                tv_name_1.setText(((BloodCensusActivity) mActivity).uinfo.getUsername());
                tv_nickname_1.setText(((BloodCensusActivity) mActivity).uinfo.getNickname());
                GlideUtils.displayCircle(mActivity, iv_user_head_1, ((BloodCensusActivity) mActivity).uinfo.getAvatar());
            } else {
                // While disconnected, tapping start shows the disconnected panel instead of
                // measuring.
                disconnect();
            }
        } else if (id == R.id.tv_click_upload) {
            // The upload button's text is its state. base_bua_click_upload uploads, and
            // base_click_scan_next, set after a successful upload, resets the screen and scans the
            // next person. Any other text does nothing.
            if (TextUtils.equals(tv_click_upload.getText().toString(), getString(R.string.base_bua_click_upload))) {
                try {
                    // Exceptions from parsing view text, census_num or checkUserId are caught and
                    // logged, so a failed upload leaves the screen as it was.
                    BloodDataUpload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(tv_click_upload.getText().toString(), getString(R.string.base_click_scan_next))) {
                // Resets for the next person: it empties both receive buffers and all flags, hides
                // every result table and restores the placeholders before launching the scanner.
                // uploadList is not cleared here; parseUserInfo clears it once the new user loads.
                mTemp = new byte[]{};
                mDeviceBackDatas = "";
                isMeasureResult = false;
                isSuccessData = false;
                xtFlag = -1;
                xtPos = 0;

                ll_result.setVisibility(View.GONE);
                tl_gulp_bua.setVisibility(View.GONE);
                tl_gulp_xy.setVisibility(View.GONE);
                tl_result.setVisibility(View.GONE);
                mTlSlxBloodFatResult.setVisibility(View.GONE);
                tv_click_continue_measure.setVisibility(View.GONE);
                tr_xtbq.setVisibility(View.GONE);
                setTextValueInit(tv_xtz, tv_ea_xt, tv_gulp_xt, tv_zdgc, tv_gysz, tv_gmdzdbdgc, tv_gulp_gmdzdbdgc, tv_gulp_gysz, tv_gulp_zdgc, tv_gulp_dmdzdbdgc, tv_gulp_ns, tv_dmdzdbdgc, tv_ea_ns, tv_ssy, tv_szy, tv_mb);

                tv_xtbq.setText("请选择");
                tv_ea_xtbq.setText("请选择");
                tv_gulp_xtbq.setText("请选择");
                // An empty time makes BloodDataUpload skip every category, because each one needs
                // a non-empty record time.
                tv_time.setText("");
                ARouter.getInstance().build("/module_mine/CaptureActivity").withString("fromActivity", "BloodCensusActivity").navigation(mActivity, 102);
            }
        } else if (id == R.id.tv_download_data || id == R.id.tv_download_data_1) {
            ((BloodCensusActivity) mActivity).downloadData();
        } else if (id == R.id.ll_xzbq || id == R.id.ll_ea_xzbq || id == R.id.ll_gulp_xzbq) {
            // Each tap builds a new dialog opened at xtPos, and only the last one is kept for
            // closeDialog. Its choice comes back through updateInfo because this fragment is
            // registered with setmSInfo.
            glucoseDialog = new GlucoseCensusDialog(mActivity);
            glucoseDialog.setmSInfo(this);
            glucoseDialog.show(xtPos);
        } else if (id == R.id.tv_click_continue_measure) {
            // Continuing keeps the shown values, since keepData is true, but clears
            // isMeasureResult. The start prompt therefore returns and the result tables are
            // hidden.
            isMeasureResult = false;
            continueMeasure(true);
        } else if (id == R.id.tv_measure_error_data) {
            // Discards abnormal readings. Any group with a value in pure_red, the color
            // setGulpBuaView gives abnormal data, is reset to the placeholder so the upload skips
            // it. Normal groups keep their values.
            tv_result_propose.setVisibility(View.GONE);
            tv_measure_error_data.setVisibility(View.GONE);
            // Lipids are reset as a group: one red value out of four clears all four, which
            // matches the upload, since it needs all four values to send lipids.
            if (tv_gulp_zdgc.getCurrentTextColor() == getResources().getColor(R.color.pure_red) ||
                    tv_gulp_gmdzdbdgc.getCurrentTextColor() == getResources().getColor(R.color.pure_red) ||
                    tv_gulp_dmdzdbdgc.getCurrentTextColor() == getResources().getColor(R.color.pure_red) ||
                    tv_gulp_gysz.getCurrentTextColor() == getResources().getColor(R.color.pure_red)) {
                setTextValueInit(tv_gulp_zdgc, tv_gulp_gmdzdbdgc, tv_gulp_dmdzdbdgc, tv_gulp_gysz);
            }
            if (tv_gulp_ns.getCurrentTextColor() == getResources().getColor(R.color.pure_red)) {
                setTextValueInit(tv_gulp_ns);
            }
            if (tv_gulp_xt.getCurrentTextColor() == getResources().getColor(R.color.pure_red)) {
                setTextValueInit(tv_gulp_xt);
                // Clearing glucose also resets its tag label, while xtFlag keeps the tag chosen
                // before.
                tv_gulp_xtbq.setText("请选择");
            }
            // Keeps the results panel, since isMeasureResult is set to true. The upload button
            // reappears only if this person had at least one normal reading (isSuccessData).
            setContinueMeasureState();
            isMeasureResult = true;
            continueMeasure(true);
            tv_click_upload.setVisibility(isSuccessData ? View.VISIBLE : View.GONE);
            // ll_click_state is shown again after continueMeasure hid it.
            ll_click_state.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param keepData 为false时清空已有的测量数据
     */
    private void continueMeasure(boolean keepData) {
        // Hides the action row and the continue button, then shows either the results or the start
        // prompt, depending on isMeasureResult. Both callers in onClick pass true, so the wipe
        // branch runs only for a false argument.
        if (!keepData) {
            xtFlag = -1;
            xtPos = 0;
            setTextValueInit(tv_xtz, tv_ea_xt, tv_gulp_xt, tv_zdgc, tv_gysz, tv_gmdzdbdgc, tv_gulp_gmdzdbdgc, tv_gulp_gysz, tv_gulp_zdgc, tv_gulp_dmdzdbdgc, tv_gulp_ns, tv_dmdzdbdgc, tv_ea_ns, tv_ssy, tv_szy, tv_mb);
            tv_xtbq.setText("请选择");
            tv_ea_xtbq.setText("请选择");
            tv_gulp_xtbq.setText("请选择");
            tv_time.setText("");
            isMeasureResult = false;
            mTemp = new byte[]{};
            mDeviceBackDatas = "";
        }
        ll_click_state.setVisibility(View.GONE);
        tv_click_continue_measure.setVisibility(View.GONE);

        if (isMeasureResult) {
            ll_result.setVisibility(View.VISIBLE);
            ll_start_measure_state.setVisibility(View.GONE);
        } else {
            ll_start_measure_state.setVisibility(View.VISIBLE);
            ll_result.setVisibility(View.GONE);
            tl_gulp_bua.setVisibility(View.GONE);
            tl_gulp_xy.setVisibility(View.GONE);
            tl_result.setVisibility(View.GONE);
            mTlSlxBloodFatResult.setVisibility(View.GONE);
        }
    }

    private void closeDialog() {
        // Dismisses the tag dialog only while ll_measure is invisible. disconnect hides ll_measure
        // just before calling this, so a disconnect always closes an open dialog.
        if (glucoseDialog != null && glucoseDialog.isShowing()) {
            if (ll_measure.getVisibility() == View.INVISIBLE) {
                glucoseDialog.dismiss();
            }
        }
    }

    /**
     * 显示Gulp设备的测量结果
     *
     * @param type 0正常、1异常
     * @param msg  提示语
     * @param tvs  变色视图
     */
    private void setGulpBuaView(int type, String msg, TextView... tvs) {
        // Type 0 sets isSuccessData and grays the given views. Type 1 colors them pure_red, which
        // the discard handler in onClick later detects, and shows the advice text and the discard
        // link. Any other type value leaves colors and flags alone. Every path stamps the time and
        // resets the upload button to its upload text.
        if (type == 0) {
            isSuccessData = true;
            if (tvs.length > 0) {
                for (int i = 0; i < tvs.length; i++) {
                    tvs[i].setTextColor(getResources().getColor(R.color.color_666666));
                }
            }
        } else if (type == 1) {
            tv_result_propose.setVisibility(View.VISIBLE);
            tv_measure_error_data.setVisibility(View.VISIBLE);
            if (tvs.length > 0) {
                for (int i = 0; i < tvs.length; i++) {
                    tvs[i].setTextColor(getResources().getColor(R.color.pure_red));
                }
            }
        }
        tv_click_upload.setText(getString(R.string.base_bua_click_upload));
        ll_start_measure_state.setVisibility(View.GONE);
        tv_click_upload.setVisibility(View.VISIBLE);
        tv_time.setVisibility(View.VISIBLE);
        // The record time is the moment the reading was shown, not the date in the device frame.
        // BloodDataUpload converts this text back to Unix time.
        tv_time.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", new Date()));
        tv_state.setVisibility(View.VISIBLE);
        tv_state.setText(msg);
    }


    /**
     * 初始化WanbuSDK
     */
    public void initLorreroSDK() {
        // Resets any earlier manager first, so a retry from tv_confirm doesn't leave an old
        // session running next to the new one.
        if (mWDKBTManager != null) {
            mWDKBTManager.resetAll();
        }
        mWDKDeviceOper = new WDKGlucoseOperation(mActivity);
        mWDKDeviceOper.init(mActivity);
        mWDKDeviceOper.setOpenAlertTimer(true);
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        // Both callbacks are registered before catchMyDevice, which starts looking for the device
        // by name and address. Its first events therefore already have listeners.
        mWDKBTManager.init(mActivity, null, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTOperCallback(btOperCallback);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
        mWDKBTManager.setDeviceSign(WDKEnumManger.DeviceSign.BLE_GULP);
        mWDKBTManager.catchMyDevice(WDKBTConstant.BLE_BUA_SCAN_UUID, bleName, bleAddress);
    }

    /**
     * Receives notifications from every characteristic but forwards only the raw bytes of the one
     * UUID to parseDeviceData. UUID.toString gives lowercase hex, so the lowercase literal
     * matches.
     */
    private final WDKBTCallback.BTOperCallback btOperCallback = new WDKBTCallback.BTOperCallback() {
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            if ("0000ff02-0000-1000-8000-00805f9b34fb".equals(characteristic.getUuid().toString())) {
                LogUtils.pInfo(BuaConnectFragment.class, Arrays.toString(characteristic.getValue()));
                parseDeviceData(characteristic.getValue());
            }
        }
    };

    /**
     * Turns WDK connection events into handler messages so that the view work runs on the main
     * looper.
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        @Override
        public void onStartRead(WDKEnumManger.DeviceSign type) {
            super.onStartRead(type);
            // The actual connect happens through BLE_START_CONNECT, when handleMessage calls
            // connectDevice.
            mHandler.obtainMessage(BLE_START_CONNECT).sendToTarget();
        }

        @Override
        public void onConnectSuccess() {
            super.onConnectSuccess();
            // Saving the name and address on success is what later lets BLE_CONNECT_TIMEOUT tell a
            // failed reconnect from a first attempt that found no device.
            PreferenceHelper.putSpData("lorrero_census", "health_bua_device_name", bleName);
            PreferenceHelper.putSpData("lorrero_census", "health_bua_device_address", bleAddress);
            mHandler.obtainMessage(BLE_CONNECT_SUCCESS).sendToTarget();
        }

        @Override
        public void onConnectTimeout() {
            super.onConnectTimeout();
            mHandler.obtainMessage(BLE_CONNECT_TIMEOUT).sendToTarget();
        }

        @Override
        public void onDisconnect(int status) {
            super.onDisconnect(status);
            // Only status 0 or 1 counts as a disconnect; any other status is ignored.
            if (status == 1 || status == 0) {
                mHandler.obtainMessage(BLE_DIS_CONNECT).sendToTarget();
            }
        }
    };


    /**
     * 解析Gulp数据协议
     *
     * @param value 蓝牙返回数据
     */
    private void parseDeviceData(byte[] value) {
        // Frames can arrive split over several notifications, so each chunk is appended to both
        // buffers, and parsing always works on everything received since the last reset.
        mTemp = ParUtil.byteMerger(mTemp, value);
        mDeviceBackDatas += ParUtil.Bytes2HexString(value);
        // Once the hex buffer passes 300 chars, both buffers are cleared. A stream that never
        // forms a whole frame therefore can't grow without limit. The substring calls below
        // need at least 8 hex chars, so a shorter buffer waits for more bytes.
        if (mDeviceBackDatas.length() > 300) {
            mTemp = new byte[]{};
            mDeviceBackDatas = "";
        }
        if (mDeviceBackDatas.length() < 8) {
            return;
        }
        //多帧数据处理
        String headType = mDeviceBackDatas.substring(4, 8);
        String length = mDeviceBackDatas.substring(0, 4);
        // A buffer that starts with this marker is dropped whole instead of parsed.
        if (length.equals("5A53")) {
            mTemp = new byte[]{};
            mDeviceBackDatas = "";
        } else if (headType.equals(str_blood_press)) {
            // isAutoSplit false means the buffer should hold exactly one frame, and a successful
            // parse clears it.
            parseBlood(length, mDeviceBackDatas, false);
        } else if (headType.equals(str_blood_fat)) {
            parseBloodFat(length, mDeviceBackDatas, false);
        } else if (headType.equals(str_ua)) {
            parseUricAcid(length, mDeviceBackDatas, false);
        } else if (headType.equals(str_blood_glucose)) {
            parseBloodGlucose(length, mDeviceBackDatas, false);
        }
    }

    private void parseBloodGlucose(String length, String mDeviceBackDatas, boolean isAutoSplit) {
        // A frame is whole when the declared length, read as a decimal number from
        // ParUtil.hexStringToString of the length field, doubled, equals the hex buffer length. If
        // the field yields "18", the buffer must be exactly 36 hex characters. Any other length
        // goes to parseAllGulpData, which tries to split out several frames. The parameter shadows
        // the field, so the reset below uses this.
        int datasLen = 2 * Integer.parseInt(ParUtil.hexStringToString(length));
        if (datasLen == mDeviceBackDatas.length()) {
            // In the converted text, 0–4 is the length, 4–6 the status and 6–9 the value, followed
            // by two characters each for year, month, day, hour and minute.
            String datas = ParUtil.hexStringToString(mDeviceBackDatas);
            String stuct = datas.substring(4, 6);
            // Three digits in tenths, so "056" becomes 5.6 before it is rounded to one decimal
            // place.
            float glu = Integer.parseInt(datas.substring(6, 9)) / 10.0F;
            glu = ParUtil.myRound(glu, 1);
            String year = datas.substring(9, 11);
            String month = datas.substring(11, 13);
            String day = datas.substring(13, 15);
            String hour = datas.substring(15, 17);
            String minute = datas.substring(17, 19);
            // Every status value falls through to nothing, so the status only travels in the bean
            // and the log line.
            switch (stuct) {
                case "00":
                case "01":
                case "02":
                default:
                    break;
            }
            if (mHandler != null) {
                GulpBloodGlucoseBean bloodGlucoseBean = new GulpBloodGlucoseBean(glu, stuct);
                mHandler.obtainMessage(BLE_BLOOD_GLUCOSE_SUCCESS, bloodGlucoseBean).sendToTarget();
            }
            LogUtils.pInfo(TAG, "31onCharacteristicChanged: " + "---血糖：" + stuct + "--" + glu + "---" + year + "年" + month + "月" + day + "日 " + hour + ":" + minute);
            // When parseAllGulpData calls this (isAutoSplit true), the buffers are left alone.
            // That loop may still be reading later frames from the same string, and it clears them
            // once at the end.
            if (!isAutoSplit) {
                mTemp = new byte[]{};
                this.mDeviceBackDatas = "";
            }
        } else {
            parseAllGulpData(mDeviceBackDatas);
        }
    }

    /**
     * 解析尿酸数据
     *
     * @param length           数据长度字段
     * @param mDeviceBackDatas 尿酸原始数据
     */
    private void parseUricAcid(String length, String mDeviceBackDatas, boolean isAutoSplit) {
        // Uses the same whole-frame test as parseBloodGlucose. Text positions 4–8 hold a plain
        // integer, so "0350" gives 350, and the five two-character date fields follow at 8–18.
        int datasLen = 2 * Integer.parseInt(ParUtil.hexStringToString(length));
        if (datasLen == mDeviceBackDatas.length()) {
            String datas = ParUtil.hexStringToString(mDeviceBackDatas);
            int ua = Integer.parseInt(datas.substring(4, 8));
            String year = datas.substring(8, 10);
            String month = datas.substring(10, 12);
            String day = datas.substring(12, 14);
            String hour = datas.substring(14, 16);
            String minute = datas.substring(16, 18);
            if (mHandler != null) {
                // Boxed as an Integer in msg.obj; handleMessage casts it back.
                mHandler.obtainMessage(BLE_UA_SUCCESS, ua).sendToTarget();
            }
            LogUtils.pInfo(TAG, "32onCharacteristicChanged: " + "---尿酸：" + ua + "---" + year + "年" + month + "月" + day + "日 " + hour + ":" + minute);
            if (!isAutoSplit) {
                mTemp = new byte[]{};
                this.mDeviceBackDatas = "";
            }
        } else {
            parseAllGulpData(mDeviceBackDatas);
        }
    }

    /**
     * 血脂数据解析
     */
    private void parseBloodFat(String length, String mDeviceBackDatas, boolean isAutoSplit) {
        // Uses the same whole-frame test. tc has four digits and hdl, triglyceride and ldl have
        // three each, all in hundredths: "0520" gives 5.2 and "135" gives 1.35. The date fields
        // follow at 17–27 and appear only in the log.
        int datasLen = 2 * Integer.parseInt(ParUtil.hexStringToString(length));
        if (datasLen == mDeviceBackDatas.length()) {
            String datas = ParUtil.hexStringToString(mDeviceBackDatas);
            //总胆固醇
            float tc = Integer.parseInt(datas.substring(4, 8)) / 100.0F;
            tc = ParUtil.myRound(tc, 2);
            //高密度脂蛋白胆固醇
            float hdl = Integer.parseInt(datas.substring(8, 11)) / 100.0F;
            hdl = ParUtil.myRound(hdl, 2);
            //甘油三酯
            float fg = Integer.parseInt(datas.substring(11, 14)) / 100.0F;
            fg = ParUtil.myRound(fg, 2);
            //低密度脂蛋白胆固醇
            float ldl = Integer.parseInt(datas.substring(14, 17)) / 100.0F;
            ldl = ParUtil.myRound(ldl, 2);
            // The constructor takes ldl before the triglyceride value, the reverse of the order in
            // which they are read from the frame.
            GulpBloodFatBean bloodFatBean = new GulpBloodFatBean(tc, hdl, ldl, fg);
            if (mHandler != null) {
                mHandler.obtainMessage(BLE_BLOOD_FAT_SUCCESS, bloodFatBean).sendToTarget();
            }
            LogUtils.pInfo(TAG, "33onCharacteristicChanged: " + "---血脂：tc:" + tc + "--hdl:" + hdl + "--fg:" + fg + "--ldl:" + ldl + "---" + datas.substring(17, 19) + "年" + datas.substring(19, 21) + "月" + datas.substring(21, 23) + "日 " + datas.substring(23, 25) + ":" + datas.substring(25, 27));
            if (!isAutoSplit) {
                mTemp = new byte[]{};
                this.mDeviceBackDatas = "";
            }
        } else {
            parseAllGulpData(mDeviceBackDatas);
        }
    }

    private void parseBlood(String length, String mDeviceBackDatas, boolean isAutoSplit) {
        // Uses the same whole-frame test. After the two-character status come three-digit
        // systolic, diastolic and pulse values at 6–9, 9–12 and 12–15, so "120080072" gives 120,
        // 80 and 72.
        int datasLen = 2 * Integer.parseInt(ParUtil.hexStringToString(length));
        if (datasLen == mDeviceBackDatas.length()) {
            String datas = ParUtil.hexStringToString(mDeviceBackDatas);
            String stuct = datas.substring(4, 6);
            int sbp = Integer.parseInt(datas.substring(6, 9));
            int dbp = Integer.parseInt(datas.substring(9, 12));
            int pulse = Integer.parseInt(datas.substring(12, 15));
            LogUtils.pInfo(TAG, "34onCharacteristicChanged: " + datas + "---血压：心率不齐:" + stuct + "--sys:" + sbp + "--dis:" + dbp + "--pulse:" + pulse + "---" + datas.substring(15, 17) + "年" + datas.substring(17, 19) + "月" + datas.substring(19, 21) + "日 " + datas.substring(21, 23) + ":" + datas.substring(23, 25));
            // Every status branch is empty; the status appears only in the log line above.
            switch (stuct) {
                case "00":
                    break;
                case "11":
                    break;
                default:
                    break;
            }
            if (mHandler != null) {
                mHandler.obtainMessage(BLE_BLOOD_SUCCESS, new GulpBloodBean(sbp, dbp, pulse)).sendToTarget();
            }
            if (!isAutoSplit) {
                mTemp = new byte[]{};
                this.mDeviceBackDatas = "";
            }
        } else {
            parseAllGulpData(mDeviceBackDatas);
        }
    }

    /**
     * Splits the hex buffer on "7D" and treats each piece as a frame without its separator. A
     * piece counts only if its declared length, doubled, equals its own length plus the two
     * separator characters, so a field yielding "18" needs a 34-character piece. Each valid piece
     * is passed back with the separator added, so the parser's own length test passes, and with
     * isAutoSplit true, so nothing is cleared mid-loop. Reaching the end clears both buffers.
     */
    private void parseAllGulpData(String allDatas) {
        String sack = "7D";
        String[] sacks = allDatas.split(sack);
        // This happens when the buffer consists only of separators, because split drops trailing
        // empty strings; the buffer is then kept.
        if (sacks.length == 0) {
            return;
        }
        for (int i = 0; i < sacks.length; i++) {
            // A piece shorter than 8 chars is an unfinished frame, so the buffer is kept for more
            // bytes.
            if (sacks[i].length() < 8) {
                return;
            }
            // A piece whose type code matches none of the four is skipped, and the loop goes on
            // with the rest.
            String stype = sacks[i].substring(4, 8);
            if (str_blood_glucose.equals(stype)) {
                String length = sacks[i].substring(0, 4);
                if (Integer.parseInt(ParUtil.hexStringToString(length)) * 2 != sacks[i].length() + 2) {
                    return;
                }
                parseBloodGlucose(length, sacks[i] + sack, true);
            } else if (str_ua.equals(stype)) {
                String length = sacks[i].substring(0, 4);
                if (Integer.parseInt(ParUtil.hexStringToString(length)) * 2 != sacks[i].length() + 2) {
                    return;
                }
                parseUricAcid(length, sacks[i] + sack, true);
            } else if (str_blood_fat.equals(stype)) {
                String length = sacks[i].substring(0, 4);
                if (Integer.parseInt(ParUtil.hexStringToString(length)) * 2 != sacks[i].length() + 2) {
                    return;
                }
                parseBloodFat(length, sacks[i] + sack, true);
            } else if (str_blood_press.equals(stype)) {
                String length = sacks[i].substring(0, 4);
                if (Integer.parseInt(ParUtil.hexStringToString(length)) * 2 != sacks[i].length() + 2) {
                    return;
                }
                parseBlood(length, sacks[i] + sack, true);
            }
        }
        mTemp = new byte[]{};
        mDeviceBackDatas = "";
    }

    /**
     * 断开蓝牙
     */
    private void disconnect() {
        // Returns the screen to the connection panel and forgets which categories were uploaded.
        // The whole body sits inside a try, so an exception from the views is only logged.
        try {
            uploadList.clear();
            isMeasureResult = false;
            ll_connected.setVisibility(View.VISIBLE);
            ll_user.setVisibility(View.INVISIBLE);
            ll_measure.setVisibility(View.INVISIBLE);
            ll_result.setVisibility(View.GONE);
            tv_click_continue_measure.setVisibility(View.GONE);

            String spData = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_name", "");
            // If the hint still shows the connecting text, no connection was made in this attempt,
            // so the error state is shown instead of the reconnect offer.
            if (tv_hint_2.getText().toString().equals(getString(R.string.base_ble_connect_device))) {
                //上次连接失败
                bleConnectError();
            } else {
                GlideUtils.displayNormal(mActivity, iv_ble_state, R.drawable.base_ble_disconnec);
                tv_hint_2.setText(getString(R.string.base_ble_dis_connect));
                // The offer shows a name read from a key chosen by the saved name's prefix. A
                // saved name with none of the three prefixes is shown as it is.
                if (!TextUtils.isEmpty(spData)) {
                    if (spData.startsWith("SNPB") || spData.startsWith("EA_18")) {
                        spData = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_name_ea18", "");
                    } else if (spData.startsWith("SLX120")) {
                        spData = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_name_slx120", "");
                    } else if (spData.startsWith("BLE Device")) {
                        spData = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_name_gulp", "");
                    }
                }
                tv_hint_3.setText(String.format("是否尝试连接上次连接的设备\n%s", spData));
                // tv_confirm reconnects through startConnect, and tv_again_scan asks the activity
                // to search again.
                tv_confirm.setVisibility(View.VISIBLE);
                tv_hint_3.setVisibility(View.VISIBLE);
                tv_again_scan.setVisibility(View.VISIBLE);
                tv_download_data_1.setVisibility(View.VISIBLE);
            }

            tv_scan_code.setVisibility(View.INVISIBLE);
            tv_hint_1.setVisibility(View.INVISIBLE);
            closeDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 蓝牙连接错误
     */
    private void bleConnectError() {
        // Shows the error image with only the retry button. onClick doesn't read tv_confirm's
        // text, so after its label changes it still calls startConnect.
        tv_hint_2.setText(getString(R.string.base_ble_connect_error));
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setText("点击重试");
        tv_hint_3.setVisibility(View.GONE);
        tv_again_scan.setVisibility(View.GONE);
        tv_download_data_1.setVisibility(View.GONE);
        GlideUtils.displayNormal(mActivity, iv_ble_state, R.drawable.img_ble_connect_error);
    }

    /**
     * Handles MulticriteriaSDKManager events for the SLX120 and SNPB/EA_18 families. Readings are
     * written into the views here instead of going through mHandler, while a successful connection
     * is still posted to mHandler.
     */
    private class SnDataCallBack implements SnCallBack {
        @Override
        public void onDataComing(final SNDevice snDevice, final DeviceDetectionData data) {
            LogUtils.pInfo(BuaConnectFragment.class, "onDataComing: ------snDevice---" + snDevice.toString());
            LogUtils.pInfo(BuaConnectFragment.class, "onDataComing: -----data----" + data);
            try {
                // Branches on the fragment's device name rather than on snDevice, so the tables
                // used match the family chosen at start.
                if (bleName.startsWith("SLX120")) {
                    SnDataCardioCbek snDataCardioCbek = data.getSnDataCardioCbek();
                    if (snDataCardioCbek == null) {
                        return;
                    }
                    ll_result.setVisibility(View.VISIBLE);
                    // Without a unit nothing can be converted, so only a toast is shown and the
                    // result panel stays empty.
                    if (snDataCardioCbek.getCardioCbekUnit() == null) {
                        ToastUtils.showShortToast("没有获取到单位");
                        return;
                    }
                    String unit = snDataCardioCbek.getCardioCbekUnit().desc;
                    String glucose = snDataCardioCbek.getGlucose();
                    if (!TextUtils.isEmpty(glucose)) {
                        setContinueMeasureState();
                        tl_result.setVisibility(View.VISIBLE);
                        tv_state.setVisibility(View.VISIBLE);
                        tr_xtbq.setVisibility(View.VISIBLE);
                        tv_state.setText("血糖测量完成");
                        BigDecimal bigDecimal;
                        // A unit starting with "mg" is divided by 18 and rounded half-up to two
                        // places, and the unit hint row is shown, so 108 gives 6.0. Any other unit
                        // shows the device text unchanged.
                        if (unit.startsWith("mg")) {
                            tr_unit_hint.setVisibility(View.VISIBLE);
                            bigDecimal = BigDecimal.valueOf(Double.parseDouble(glucose) / 18).setScale(2, BigDecimal.ROUND_HALF_UP);
                            tv_xtz.setText(String.valueOf(bigDecimal.doubleValue()));
                        } else {
                            tr_unit_hint.setVisibility(View.GONE);
                            tv_xtz.setText(glucose);
                        }
                    } else {
                        tv_xtz.setText("--");
                    }
                    String cholToString = snDataCardioCbek.getValueChol();
                    if (!TextUtils.isEmpty(cholToString)) {
                        setContinueMeasureState();
                        mTlSlxBloodFatResult.setVisibility(View.VISIBLE);
                        tv_state.setVisibility(View.VISIBLE);
                        tv_state.setText("血脂测量完成");
                        BigDecimal bigDecimal;
                        //去掉"<"前缀后按单位换算
                        String chol;
                        if (snDataCardioCbek.getValueChol().startsWith("<")) {
                            chol = snDataCardioCbek.getValueChol().substring(1);
                        } else {
                            chol = snDataCardioCbek.getValueChol();
                        }
                        String hdlChol;
                        if (snDataCardioCbek.getValueHdlChol().startsWith("<")) {
                            hdlChol = snDataCardioCbek.getValueHdlChol().substring(1);
                        } else {
                            hdlChol = snDataCardioCbek.getValueHdlChol();
                        }
                        String trig;
                        if (snDataCardioCbek.getValueTrig().startsWith("<")) {
                            trig = snDataCardioCbek.getValueTrig().substring(1);
                        } else {
                            trig = snDataCardioCbek.getValueTrig();
                        }
                        // For an "mg" unit, cholesterol and HDL are divided by 38.66 and
                        // triglyceride by 88.574, each rounded half-up to two places. Cholesterol
                        // 200 gives 5.17 and triglyceride 150 gives 1.69.
                        if (unit.startsWith("mg")) {
                            tr_unit_hint.setVisibility(View.VISIBLE);
                            bigDecimal = BigDecimal.valueOf(Double.parseDouble(chol) / 38.66);
                            tv_zdgc.setText(String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                            tv_gmdzdbdgc.setText(String.valueOf(BigDecimal.valueOf(Double.parseDouble(hdlChol) / 38.66).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                            String valueCalcLdl = snDataCardioCbek.getValueCalcLdl();
                            // A calculated LDL starting with "-" isn't written, so the view keeps
                            // what it held, the placeholder after a fresh start. BloodDataUpload
                            // then leaves out the whole lipid group, because it needs all four
                            // values.
                            if (!valueCalcLdl.startsWith("-")) {
                                bigDecimal = BigDecimal.valueOf(Double.parseDouble(valueCalcLdl) / 38.66);
                                valueCalcLdl = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                                tv_dmdzdbdgc.setText(valueCalcLdl);
                            }
                            tv_gysz.setText(String.valueOf(BigDecimal.valueOf(Double.parseDouble(trig) / 88.574).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                        } else {
                            tr_unit_hint.setVisibility(View.GONE);
                            tv_zdgc.setText(chol);
                            tv_gmdzdbdgc.setText(hdlChol);
                            tv_dmdzdbdgc.setText(snDataCardioCbek.getValueCalcLdl());
                            tv_gysz.setText(trig);
                        }
                    } else {
                        tv_zdgc.setText("--");
                        tv_gmdzdbdgc.setText("--");
                        tv_dmdzdbdgc.setText("--");
                        tv_gysz.setText("--");
                    }

                    // Every SLX120 reading that has a unit ends here: the upload button appears, a
                    // fresh timestamp is set and the start prompt is hidden.
                    tv_click_upload.setVisibility(View.VISIBLE);
                    tv_click_upload.setText(getString(R.string.base_bua_click_upload));
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", new Date()));
                    ll_start_measure_state.setVisibility(View.GONE);

                } else if (bleName.startsWith("SNPB") || bleName.startsWith("EA_18")) {
                    // The result panel is shown before the null check, so an event without EA data
                    // leaves it visible but empty.
                    ll_result.setVisibility(View.VISIBLE);
                    SnDataEaka eaka = data.getSnDataEaka();
                    if (eaka == null) {
                        return;
                    }

                    mTlEaBua.setVisibility(View.VISIBLE);
                    // 0 means the test wasn't done, so it shows the placeholder, which the later
                    // upload check skips.
                    if (eaka.getUaResult() != 0.0f) {
                        setContinueMeasureState();
                        float uaResult = eaka.getUaResult();
                        // %s gives the float's default text, so a uric acid of 350 shows as 350.0.
                        tv_ea_ns.setText(String.format("%s", uaResult));
                        tv_state.setVisibility(View.VISIBLE);
                        tv_state.setText("尿酸测量完成");
                    } else {
                        tv_ea_ns.setText(getString(R.string.base_placeholder));
                    }
                    // Glucose follows the same zero rule. When both values are present, the status
                    // line ends with the glucose message.
                    if (eaka.getGlucose() != 0.0f) {
                        setContinueMeasureState();
                        float glucose = eaka.getGlucose();
                        tv_ea_xt.setText(String.format("%s", glucose));
                        tv_state.setVisibility(View.VISIBLE);
                        tv_state.setText("血糖测量完成");
                    } else {
                        tv_ea_xt.setText(getString(R.string.base_placeholder));
                    }
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", new Date()));
                    tv_click_upload.setVisibility(View.VISIBLE);
                    tv_click_upload.setText(getString(R.string.base_bua_click_upload));
                    ll_start_measure_state.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDeviceStateChange(SNDevice snDevice, BoothDeviceConnectState boothDeviceConnectState) {
            // 2：连接成功，0：断开连接
            if (boothDeviceConnectState.getmState() == 2) {
                // Unlike the WDK path, the saved address is the one the SDK reports for the
                // device.
                PreferenceHelper.putSpData("lorrero_census", "health_bua_device_name", bleName);
                PreferenceHelper.putSpData("lorrero_census", "health_bua_device_address", snDevice.getMac());
                mHandler.obtainMessage(BLE_CONNECT_SUCCESS).sendToTarget();
            } else if (boothDeviceConnectState.mState == 0) {
                // disconnect is called directly here instead of being posted through mHandler.
                disconnect();
            }
        }

        @Override
        public void onDetectionStateChange(SNDevice snDevice, DeviceDetectionState deviceDetectionState) {
            // No detection status is acted on.
            switch (deviceDetectionState.getStatus()) {
                default:
                    break;
            }
        }


    }

    /**
     * 显示测量失败提示
     */
    private void measureError() {
        // The retry dialog can't be closed by touching outside it or by any key, because the key
        // listener consumes every key event. Confirming returns to the user panel, ready to start
        // measuring again.
        InfoDialog dialog = new InfoDialog(mActivity, "测量失败，请重试", InfoDialog.InfoStyle.Info_OneBtn, new InfoDialog.InfoDialogListener() {
            @Override
            public void onConfirmClick(Dialog d) {
                d.dismiss();
                ll_connected.setVisibility(View.INVISIBLE);
                ll_user.setVisibility(View.VISIBLE);
                ll_measure.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCancelClick(Dialog d) {
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return true;
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The retry label is set on the confirm button after the dialog is shown.
        dialog.setConfirmText(getString(R.string.base_click_retry)).setMsgHorizontal();
    }


    /**
     * 获取用户信息
     */
    private void getBloodUserInfo(String usrid) {
        // Starts from the common request parameters, adds the scanned userid and removes
        // accessToken before the lookup. parseUserInfo handles the answer.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mActivity);
        map.put("userid", usrid);
        map.remove("accessToken");
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.getBloodUserInfo(new BaseCallBack<List<BloodUserInfo>>(mActivity, false) {
            @Override
            public void onSuccess(List<BloodUserInfo> bloodUserInfos) {
                parseUserInfo(bloodUserInfos);
            }
        }, map);
    }

    /**
     * 解析用户信息
     *
     * @param bloodUserInfos 普查用户信息
     */
    private void parseUserInfo(List<BloodUserInfo> bloodUserInfos) {
        // The request finishes asynchronously, so the fragment may be detached by the time it
        // returns.
        if (isDetached() || !isAdded()) {
            return;
        }
        ((BloodCensusActivity) mActivity).uinfo = bloodUserInfos != null && !bloodUserInfos.isEmpty() && bloodUserInfos.get(0) != null ? bloodUserInfos.get(0).getUinfo() : new BloodUserInfo.UinfoBean();
        if (TextUtils.isEmpty(((BloodCensusActivity) mActivity).uinfo.getNickname())) { //昵称为空，则该条测量数据，不可用
            InfoDialog dialog = new InfoDialog(mActivity, "获取用户信息失败，请稍后重试", InfoDialog.InfoStyle.Info_OneBtn, new InfoDialog.InfoDialogListener() {
                @Override
                public void onConfirmClick(Dialog d) {
                    d.dismiss();
                }

                @Override
                public void onCancelClick(Dialog d) {

                }
            });
            dialog.show();
            dialog.setMsgHorizontal();
        } else { // 昵称不为空 获取用户信息成功
            ll_result.setVisibility(View.GONE);
            // A new user starts with nothing uploaded, so every category can be sent for them.
            uploadList.clear();
            ll_connected.setVisibility(View.INVISIBLE);
            ll_user.setVisibility(View.VISIBLE);
            ll_measure.setVisibility(View.INVISIBLE);
            tv_name.setText(((BloodCensusActivity) mActivity).uinfo.getUsername());
            tv_nickname.setText(((BloodCensusActivity) mActivity).uinfo.getNickname());
            GlideUtils.displayCircle(mActivity, iv_user_head, ((BloodCensusActivity) mActivity).uinfo.getAvatar());
        }
    }

    /**
     * 上传测量数据
     */
    private void BloodDataUpload() {
        // Builds one request from what the views show for the current device family. A category is
        // included only when all its views hold a value, tv_time holds a time and uploadList
        // doesn't already contain it. A glucose value without a chosen tag shows a toast and ends
        // the method before anything is sent. tempList collects the included categories, and they
        // join uploadList only after the server reports success.
        String recordTime = tv_time.getText().toString();
        // The shown time text is converted back to Unix time and later cast to int for each
        // record.
        long recordTimeS = DateUtil.commonChangeUnixDate("yyyy-MM-dd HH:mm:ss", recordTime);
        ArrayList<String> tempList = new ArrayList<>();
        BloodBuaCensus.DeviceInfoBean deviceInfoBean = new BloodBuaCensus.DeviceInfoBean();
        BloodBuaCensus.PcMultipleData pcMultipleData = new BloodBuaCensus.PcMultipleData();
        // census_num and checkUserId come from the activity as strings, and a non-numeric value
        // throws here, which onClick catches.
        pcMultipleData.setCensusnum(Integer.parseInt(((BloodCensusActivity) mActivity).census_num));
        pcMultipleData.setScuserid(LoginInfoSp.getInstance(mActivity).getUserId());
        pcMultipleData.setUserid(Integer.parseInt(((BloodCensusActivity) mActivity).checkUserId));

        if (bleName.startsWith("SLX120")) {
            deviceInfoBean.setDeviceType("SLX120");
            if (isTextViewValueEmpty(tv_zdgc, tv_gmdzdbdgc, tv_gysz, tv_dmdzdbdgc) && !TextUtils.isEmpty(recordTime) && !uploadList.contains("xz")) {
                BloodBuaCensus.PcMultipleData.LipidsDataBean lipidsDataBean = new BloodBuaCensus.PcMultipleData.LipidsDataBean();
                lipidsDataBean.setTcho(Double.parseDouble(tv_zdgc.getText().toString()));
                lipidsDataBean.setHdl(Double.parseDouble(tv_gmdzdbdgc.getText().toString()));
                lipidsDataBean.setTriglyceride(Double.parseDouble(tv_gysz.getText().toString()));
                // LDL is passed as text, unlike the other three lipid values.
                lipidsDataBean.setLdl(tv_dmdzdbdgc.getText().toString());
                lipidsDataBean.setRecordtime((int) recordTimeS);
                pcMultipleData.setLipidsData(lipidsDataBean);
                tempList.add("xz");
            }
            // The tag check runs only when a glucose value is shown. When it returns, lipids
            // already put into pcMultipleData are discarded along with it.
            if (isTextViewValueEmpty(tv_xtz) && !TextUtils.isEmpty(recordTime)) {
                if (xtFlag == -1) {
                    ToastUtils.showShortToast("请先选择血糖标签");
                    return;
                }
                if (!uploadList.contains("xt")) {
                    BloodBuaCensus.PcMultipleData.GlucoseDataBean glucoseDataBean = new BloodBuaCensus.PcMultipleData.GlucoseDataBean();
                    glucoseDataBean.setGlucose(Double.parseDouble(tv_xtz.getText().toString()));
                    glucoseDataBean.setTag(xtFlag);
                    glucoseDataBean.setRecordtime((int) recordTimeS);
                    pcMultipleData.setGlucoseData(glucoseDataBean);
                    tempList.add("xt");
                }
            }
        } else if (bleName.startsWith("SNPB") || bleName.startsWith("EA_18")) {
            deviceInfoBean.setDeviceType("SNPB");
            if (isTextViewValueEmpty(tv_ea_xt) && !TextUtils.isEmpty(recordTime)) {
                if (xtFlag == -1) {
                    ToastUtils.showShortToast("请先选择血糖标签");
                    return;
                }
                if (!uploadList.contains("xt")) {
                    BloodBuaCensus.PcMultipleData.GlucoseDataBean glucoseDataBean = new BloodBuaCensus.PcMultipleData.GlucoseDataBean();
                    glucoseDataBean.setGlucose(Double.parseDouble(tv_ea_xt.getText().toString()));
                    glucoseDataBean.setTag(xtFlag);
                    glucoseDataBean.setRecordtime((int) recordTimeS);
                    pcMultipleData.setGlucoseData(glucoseDataBean);
                    tempList.add("xt");
                }
            }
            // Uric acid is parsed as a float, which fits the EA display such as 350.0.
            if (isTextViewValueEmpty(tv_ea_ns) && !TextUtils.isEmpty(recordTime) && !uploadList.contains("ns")) {
                BloodBuaCensus.PcMultipleData.UricAcidDataBean uricAcidDataBean = new BloodBuaCensus.PcMultipleData.UricAcidDataBean();
                uricAcidDataBean.setUricAcid(Float.parseFloat(tv_ea_ns.getText().toString()));
                uricAcidDataBean.setRecordtime((int) recordTimeS);
                pcMultipleData.setUricAcidData(uricAcidDataBean);
                tempList.add("ns");
            }
        } else if (bleName.startsWith("BLE Device")) {
            deviceInfoBean.setDeviceType("BLE Device");

            if (isTextViewValueEmpty(tv_gulp_zdgc, tv_gulp_gmdzdbdgc, tv_gulp_dmdzdbdgc, tv_gulp_gysz) && !TextUtils.isEmpty(recordTime) && !uploadList.contains("xz")) {
                BloodBuaCensus.PcMultipleData.LipidsDataBean lipidsDataBean = new BloodBuaCensus.PcMultipleData.LipidsDataBean();
                lipidsDataBean.setTcho(Double.parseDouble(tv_gulp_zdgc.getText().toString()));
                lipidsDataBean.setHdl(Double.parseDouble(tv_gulp_gmdzdbdgc.getText().toString()));
                lipidsDataBean.setLdl(tv_gulp_dmdzdbdgc.getText().toString());
                lipidsDataBean.setTriglyceride(Double.parseDouble(tv_gulp_gysz.getText().toString()));
                lipidsDataBean.setRecordtime((int) recordTimeS);
                pcMultipleData.setLipidsData(lipidsDataBean);
                tempList.add("xz");
            }
            if (isTextViewValueEmpty(tv_gulp_xt) && !TextUtils.isEmpty(recordTime)) {
                if (xtFlag == -1) {
                    ToastUtils.showShortToast("请先选择血糖标签");
                    return;
                }
                if (!uploadList.contains("xt")) {
                    BloodBuaCensus.PcMultipleData.GlucoseDataBean glucoseDataBean = new BloodBuaCensus.PcMultipleData.GlucoseDataBean();
                    glucoseDataBean.setGlucose(Double.parseDouble(tv_gulp_xt.getText().toString()));
                    glucoseDataBean.setTag(xtFlag);
                    glucoseDataBean.setRecordtime((int) recordTimeS);
                    pcMultipleData.setGlucoseData(glucoseDataBean);
                    tempList.add("xt");
                }
            }
            if (isTextViewValueEmpty(tv_gulp_ns) && !TextUtils.isEmpty(recordTime) && !uploadList.contains("ns")) {
                BloodBuaCensus.PcMultipleData.UricAcidDataBean uricAcidDataBean = new BloodBuaCensus.PcMultipleData.UricAcidDataBean();
                // The WDK uric acid value is a whole number in the view, which Float.parseFloat
                // also accepts.
                uricAcidDataBean.setUricAcid(Float.parseFloat(tv_gulp_ns.getText().toString()));
                uricAcidDataBean.setRecordtime((int) recordTimeS);
                pcMultipleData.setUricAcidData(uricAcidDataBean);
                tempList.add("ns");
            }
            // Blood pressure needs systolic, diastolic and pulse all present, and each is parsed
            // as an int, as parseBlood produced them.
            if (isTextViewValueEmpty(tv_ssy, tv_szy, tv_mb) && !TextUtils.isEmpty(recordTime) && !uploadList.contains("xy")) {
                BloodBuaCensus.PcMultipleData.PressureDataBean pressureDataBean = new BloodBuaCensus.PcMultipleData.PressureDataBean();
                pressureDataBean.setHighblood(Integer.parseInt(tv_ssy.getText().toString()));
                pressureDataBean.setLowblood(Integer.parseInt(tv_szy.getText().toString()));
                pressureDataBean.setPulserate(Integer.parseInt(tv_mb.getText().toString()));
                pressureDataBean.setRecordtime((int) recordTimeS);
                pcMultipleData.setPressureData(pressureDataBean);
                tempList.add("xy");
            }
        }
        BloodBuaCensus bloodBuaCensus = new BloodBuaCensus();
        // The full device name is sent as the serial.
        deviceInfoBean.setDeviceserial(bleName);
        bloodBuaCensus.setDeviceInfo(deviceInfoBean);
        bloodBuaCensus.setPcMultipleData(pcMultipleData);
        // Serialized to JSON with GsonUtil and logged before it is sent.
        String s = GsonUtil.GsonString(bloodBuaCensus);
        mlog.info("血脂/尿酸普查上传数据：" + s);
        ApiImpl api = new ApiImpl();
        api.bloodBuaDataUpload(new BaseCallBack<List<UploadResponse>>(mActivity) {
            @Override
            public void onSuccess(List<UploadResponse> uploadResponses) {
                // Guarded because the response may arrive after the fragment is detached.
                if (isDetached() || !isAdded()) {
                    return;
                }
                // Categories are marked as uploaded only now, so a failed request leaves them to
                // be sent on the next tap.
                uploadList.addAll(tempList);
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText(getString(R.string.base_uplaod_success));
                tv_click_continue_measure.setVisibility(View.VISIBLE);
                ll_start_measure_state.setVisibility(View.GONE);
                tv_time.setText("");
                tv_click_upload.setVisibility(View.VISIBLE);
                // The button now reads base_click_scan_next, which onClick uses to reset the
                // screen for the next person. The cleared time means nothing more would be
                // included in a further upload.
                tv_click_upload.setText(getString(R.string.base_click_scan_next));
                tv_download_data.setVisibility(View.VISIBLE);
                tv_result_propose.setVisibility(View.GONE);
                tv_measure_error_data.setVisibility(View.GONE);
            }
        }, s, "UricAcidCensusUploadData");
    }


    /**
     * 参与测量的数据是否都有值
     *
     * @param tvs TextView视图
     * @return 全部视图都有测量值时返回true
     */
    private boolean isTextViewValueEmpty(TextView... tvs) {
        // Stops at the first view that shows the placeholder. With no views given, it returns
        // true.
        boolean isValue = true;
        for (TextView tv : tvs) {
            if (TextUtils.equals(getString(R.string.base_placeholder), tv.getText().toString())) {
                isValue = false;
                break;
            }
        }
        return isValue;
    }

    /**
     * 赋初始值
     *
     * @param tvs TextView视图
     */
    private void setTextValueInit(TextView... tvs) {
        // Also sets the gray color, which removes any red abnormal mark so that the discard check
        // in onClick no longer matches it.
        for (TextView tv : tvs) {
            tv.setText(getString(R.string.base_placeholder));
            tv.setTextColor(getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * 选择标签回调
     *
     * @param text   标签文案
     * @param type   标签类型，作为血糖标签值保存
     * @param xtFlag 未使用
     */
    @Override
    public void updateInfo(String text, int type, int xtFlag) {
        // All three tag labels get the same text, so the choice shows in whichever table is
        // visible. type becomes the tag sent with every glucose record in BloodDataUpload.
        tv_xtbq.setText(text);
        tv_ea_xtbq.setText(text);
        tv_gulp_xtbq.setText(text);
        xtPos = 0;
        this.xtFlag = type;
    }

    /**
     * 设置测量结果数据-------继续测量
     */
    private void setContinueMeasureState() {
        // Called for each new reading. It always shows the action row. If the continue button is
        // visible, which happens only after a successful upload, it marks the results to be kept
        // when continuing.
        ll_click_state.setVisibility(View.VISIBLE);
        if (tv_click_continue_measure.getVisibility() == View.VISIBLE) {
            isMeasureResult = true;
        }
    }
}
