/*
 * Runs a full-screen camera scanner and a gallery-image decoder, and sends each decoded string to
 * handleDecode, which picks an action from the text: a watch MAC hand-off, an app-download prompt,
 * or one of several asterisk-delimited typed codes. Those typed codes open other screens, log a
 * desktop session in, or query the server. Device-binding, device-type, sign-up and friend lookups
 * go out as Task requests through HttpApi and come back on mHandler, whose cases read the shared
 * resultString and deviceType fields to build the intent returned to the caller. The RemoteView
 * must receive each activity lifecycle callback, and it pauses scanning as soon as a code is read.
 * Paths that keep the screen open resume scanning from their dialog buttons.
 */
package com.lorrero.dascom.module_mine.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.XUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.EditTextWithDel;
import com.lorrero.dascom.lib_base.widget.MyCustomDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ClubActivityIsJoinResponse;
import com.lorrero.dascom.lib_http.response.daycompete.ActiveIsSignUp;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.AsyncHttpClient;
import com.lorrero.dascom.lib_http.temp4http.AsyncHttpResponseHandler;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.RequestParams;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.AddApplyReq;
import com.lorrero.dascom.lib_http.temp4http.entity.BaseBlood_DeviceInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.BaseGlucose_DeviceInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.BindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.BloodQueryVO;
import com.lorrero.dascom.lib_http.temp4http.entity.ClientDeviceTypeInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.IsFriend;
import com.lorrero.dascom.lib_http.temp4http.entity.PW_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.RBindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.R_ClientDeviceType;
import com.lorrero.dascom.lib_http.temp4http.entity.R_GlucoseBindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.R_WeightBindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightBindQuery;
import com.lorrero.dascom.lib_http.temp4http.utils.HttpUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.http.Header;

public class CaptureActivity extends BaseActivity implements View.OnClickListener {

    private static final float BEEP_VOLUME = 0.20F;
    /**
     * Result code returned to a blood census caller when a user card is scanned; the scanned
     * userid travels with it.
     */
    private static final int RESULT_CODE_BLOOD = 101;
    private static final int REQUEST_CODE_SCAN_ONE = 1;
    final int SCAN_FRAME_SIZE = 240;
    String activeid;
    String userid;
    String activityname;
    /**
     * Pieces of the last typed code after splitting on each asterisk; with "**" separators the
     * field values sit at even indices.
     */
    String[] ewmInfo;
    /**
     * These dialogs are static, so every instance of this screen shares them, and the click
     * listeners reach them through these fields.
     */
    private static MyCustomDialog mydialog;
    private static MyCustomDialog mydialog3;
    private static MyCustomDialog mydialog2;
    private FrameLayout fl_paren;
    private TextView title;
    private EditText input_bar_code_edit;
    private DBManager dbManager;
    private EditTextWithDel input_code_edit;
    private TextView tv_bding;
    private ImageView iv_back;
    private ImageView cancelScanButton;
    private RelativeLayout rl_chanle;
    private String username;
    /**
     * Device type last passed to bindQuery; the binding replies in mHandler copy it into the
     * result intent.
     */
    private String deviceType;
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private boolean playBeep;
    private boolean vibrate;
    private MediaPlayer mediaPlayer;
    /**
     * Name of the launching screen, read from the intent extras; club check-in and blood census
     * callers narrow which codes are accepted.
     */
    private String fromActivity;
    /**
     * Desktop-login endpoint, built in onCreate and posted to by scanLogin.
     */
    private String url;
    private static final long VIBRATE_DURATION = 200L;
    private static final int REGISTER_BACK = 11;

    private static final int CAMERA_WITH_DATA = 1118;
    /**
     * Request code for the gallery picker; onActivityResult acts only on this code.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 1119;// 从图库中选取图片
    private static final int CROP_RESULT_CODE = 1121;
    /**
     * Text of the most recent decode, set at the start of handleDecode; binding replies that
     * arrive later read it as the serial to return, so a newer scan replaces it.
     */
    String resultString;
    private String picPath;
    private String result;
    private ImageView iv_select_photo;

    /**
     * Scanner view from the scan kit, created in onCreate and driven by the lifecycle overrides
     * below.
     */
    private RemoteView remoteView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // Local database, used later to look up a scanned friend's stored record.
        dbManager = DBManager.getInstance(this);
        // init looks up the status-bar spacer, so it must run after setContentView.
        init();

        // Base server URL plus a fixed status segment; scanLogin posts the login form to it.
        url = UrlContanier.lorrero_php + "AutoLogin/scanlogin/status/1";

        title = (TextView) findViewById(R.id.tv_center);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        fl_paren = (FrameLayout) findViewById(R.id.fl_paren);
        rl_chanle = (RelativeLayout) findViewById(R.id.rl_chanle);
        input_bar_code_edit = (EditText) findViewById(R.id.input_bar_code_edit);

        /*
         * 判断是从那个界面跳转过来的
         */
        fromActivity = this.getIntent().getExtras().getString("fromActivity");
        // The launching intent must carry an extras bundle, because getExtras() is used without a
        // check; the activeid extra is kept as clubaid for the club check-in comparison.
        username = this.getIntent().getExtras().getString("username");
        clubaid = this.getIntent().getExtras().getString("activeid");
        title.setText("扫一扫");
        hasSurface = false;

        iv_select_photo = (ImageView) findViewById(R.id.iv_select_photo);
        iv_select_photo.setOnClickListener(this);

        // The bounding box spans the whole display, so codes are recognized anywhere in the
        // preview rather than in a centered frame.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        Rect mScanBoundingBox = new Rect();
        mScanBoundingBox.left = 0;
        mScanBoundingBox.right = screenWidth;
        mScanBoundingBox.top = 0;
        mScanBoundingBox.bottom = screenHeight;
        // The builder receives the context and the bounding box before build(); the format
        // argument is handed to the kit as given.
        RemoteView.Builder builder = new RemoteView.Builder().setContext(this).setBoundingBox(mScanBoundingBox).setFormat(8191);
        remoteView = builder.build();
        // 设置回调，获取扫码结果
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only the first result is used, and only when its original text is non-empty; a
                // null or empty array is ignored and scanning carries on.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String resultData = result[0].getOriginalValue();
                    LogUtils.d("扫描结果：" + resultData);
                    // Scanning pauses before handling so the same code is not delivered again
                    // while a dialog or request is pending; branches that keep this screen open
                    // call resumeContinuouslyScan to restart it.
                    remoteView.pauseContinuouslyScan();
                    handleDecode(resultData);
                }
            }
        });
        // 加载扫码布局视图，创建相机对阻止，开启相机预览
        remoteView.onCreate(savedInstanceState);

        // The view fills its container, so the preview covers the same area as the bounding box.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // 将扫码预览视图添加到视图层次结构中
        fl_paren.addView(remoteView, layoutParams);
    }

    /**
     * 初始化
     */
    private void init() {
        //获取状态栏高度
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        //取消状态栏透明，非设计界面可不添加该代码
        StatusBarCompat.compat(this, 0);

        //初始化状态栏布局，非设计界面可不添加该代码
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        // The spacer's height is set to the measured status bar height so the title bar starts
        // below it; the cast expects the spacer to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        tvStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback is forwarded to the scanner view so its camera starts, previews
        // and stops together with the activity.
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops the preview while the screen is in the background; onResume restarts
        // it.
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The scanner is destroyed before super.onDestroy(), so its camera is released while the
        // activity is still intact.
        remoteView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    /**
     * 绑定请求
     */
    private void bindQuery(String result, String deviceType) {
        // A null or empty type stops here with a centered toast, and no request is sent.
        if (deviceType == null || "".equals(deviceType)) {
            Toast toast = Toast.makeText(CaptureActivity.this,
                    "亲，该健康设备型号暂不支持，请联系客服", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // Stored so that mHandler can put it into the result intent when the server answers.
        this.deviceType = deviceType;
        // Matching is by substring and in this order, so a type containing "TW" goes to
        // checkBindTW even if it also contains another code; a type matching none of the four
        // sends nothing.
        if (deviceType.contains("TW")) {
            checkBindTW(result, deviceType);
        } else if (deviceType.contains("PW")) { // 血压计
            checkBindPW(result, deviceType);
        } else if (deviceType.contains("SW")) { // 血糖仪
            checkBindSW(result, deviceType);
        } else if (deviceType.contains("BW")) { // 健康称
            checkBindBW(result, deviceType);
        }
    }

    /**
     * 检测是否绑定
     */
    private void checkBindTW(String result, String deviceType) {
        // Builds a binding-query bean whose serial is the scanned text behind a fixed prefix, with
        // zero placeholders for weight and step settings, and sends it as a LORRERO_GET_JBQ task;
        // the reply arrives in mHandler.
        BindQuery bindquery = new BindQuery();
        bindquery.setDeviceserial("068000" + result);
        result.substring(3, 6);
        bindquery.setDeviceType(deviceType);
        bindquery.setWeight(0.0);
        bindquery.setStepwith(0);
        bindquery.setGoalStepNum(0);
        bindquery.setTimezone(8);
        String verison = "" + Config.getVerName(this);
        bindquery.setClientvison(verison);
        // The current time in milliseconds serves as the sequence ID for this request.
        bindquery.setSequenceID("" + System.currentTimeMillis());
        bindquery.setReqservicetype(1);
        bindquery.setCommond("BindQuery");
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("bindquery", bindquery);
        Task task = new Task(Task.LORRERO_GET_JBQ, map);
        HttpApi httpApi = new HttpApi(CaptureActivity.this, mHandler, task);
        httpApi.start();
    }

    /**
     * 血压计绑定检测
     *
     * @param result
     */
    private void checkBindPW(String result, String deviceType) {
        // Same flow as the other checks, but this bean carries the numeric version code rather
        // than the version name and is sent as a LORRERO_GET_PW task.
        BaseBlood_DeviceInfo baseBlood_DeviceInfo = new BaseBlood_DeviceInfo();
        baseBlood_DeviceInfo.setDeviceserial("068000" + result);
        baseBlood_DeviceInfo.setDeviceType(deviceType);
        baseBlood_DeviceInfo.setClientlanguage("China");
        String version = "" + Config.getVerCode(CaptureActivity.this, getPackageName());
        baseBlood_DeviceInfo.setClientvison(version);
        baseBlood_DeviceInfo.setCommond("BloodQuery");
        baseBlood_DeviceInfo.setReqservicetype(1);
        baseBlood_DeviceInfo.setSequenceID("" + System.currentTimeMillis());
        // 与server交互
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("bindquery", baseBlood_DeviceInfo);
        Task task = new Task(Task.LORRERO_GET_PW, map);
        HttpApi httpApi = new HttpApi(CaptureActivity.this, mHandler, task);
        httpApi.start();

    }

    /**
     * 体脂称绑定检测
     *
     * @param result
     */
    private void checkBindBW(String result, String deviceType) {
        // Besides the request, the prefixed serial and type are written into the static Config
        // fields, so other screens can read them even before the reply arrives.
        WeightBindQuery bindquery = new WeightBindQuery();
        String verison = "" + Config.getVerName(this);
        bindquery.setClientvison(verison);
        bindquery.setDeviceserial("068000" + result);
        bindquery.setDeviceType(deviceType);
        bindquery.setSequenceID("" + System.currentTimeMillis());
        bindquery.setReqservicetype(1);
        bindquery.setCommond("WeightQuery");
        bindquery.setClientlanguage("chinese");
        Config.deviceserial = "068000" + result;
        Config.deviceType = deviceType;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("bindquery", bindquery);
        Task task = new Task(Task.LORRERO_GET_WEIGHT, map);
        HttpApi httpApi = new HttpApi(CaptureActivity.this, mHandler, task);
        httpApi.start();
    }

    /**
     * 血糖仪检测
     *
     * @param result
     */
    private void checkBindSW(String result, String deviceType) {
        // Unlike the other checks, this bean goes into the map under "GlucoseBindQuery" rather
        // than "bindquery", and the task is LORRERO_GET_SW.
        BaseGlucose_DeviceInfo baseBlood_DeviceInfo = new BaseGlucose_DeviceInfo();
        String verison = "" + Config.getVerName(this);
        baseBlood_DeviceInfo.setClientvison(verison);
        baseBlood_DeviceInfo.setDeviceserial("068000" + result);
        baseBlood_DeviceInfo.setDeviceType(deviceType);
        baseBlood_DeviceInfo.setSequenceID("" + System.currentTimeMillis());
        baseBlood_DeviceInfo.setReqservicetype(1);
        baseBlood_DeviceInfo.setCommond("GlucoseBindQuery");
        baseBlood_DeviceInfo.setClientlanguage("chinese");
        // 与server交互
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("GlucoseBindQuery", baseBlood_DeviceInfo);
        Task task = new Task(Task.LORRERO_GET_SW, map);
        HttpApi httpApi = new HttpApi(CaptureActivity.this, mHandler, task);
        httpApi.start();
    }

    /**
     * 血压计单用户时显示
     *
     * @param bloodQueryVOs
     */
    private void setSingleType(List<BloodQueryVO> bloodQueryVOs) {
        // Only the first bound user is checked: its Base64 nickname is decoded as GB2312 text and
        // compared with the logged-in nickname. A mismatch reports another account's binding, and
        // a match reports the user's own.
        String loginNickname = LoginInfoSp.getInstance(CaptureActivity.this).getNickName();
        String encodedNickname = bloodQueryVOs.get(0).getNickname();
        try {
            String decodedNickname = "";
            if (loginNickname != null && encodedNickname != null) {
                decodedNickname = new String(Base64.decode(encodedNickname, Base64.DEFAULT), "gb2312");
                if (!decodedNickname.equals(loginNickname)) {
                    displayScanResult("该设备已有账号绑定", false);
                } else {
                    displayScanResult("您已绑定此健康设备，请重新扫描", false);
                }
            } else {
                // When either nickname is missing, the user's-own-binding message is shown as a
                // toast instead of the HUD.
                ToastUtils.showToastCentre(CaptureActivity.this,
                        "您已绑定此健康设备，请重新扫描");
            }
        } catch (UnsupportedEncodingException e) {
            // If the GB2312 charset is unavailable, the exception is only printed and no message
            // appears.
            e.printStackTrace();
        }
    }

    /**
     * 血压计多用户时显示
     */
    private void setMoreType(List<BloodQueryVO> bloodQueryVO) {
        // Handles devices with up to two user slots. One entry is compared with the first
        // nickname; with two entries a match on either counts as the user's own binding; a list of
        // any other size shows nothing.
        String loginNickname = LoginInfoSp.getInstance(CaptureActivity.this).getNickName();
        String firstEncodedNickname = bloodQueryVO.get(0).getNickname();
        try {
            // The first nickname is decoded before the size check, so both branches reuse it.
            String firstNickname = new String(Base64.decode(firstEncodedNickname, Base64.DEFAULT),"gb2312");
            String secondNickname;
            if (bloodQueryVO.size() == 1) {
                if (loginNickname != null && firstEncodedNickname != null) {
                    if (!loginNickname.equals(firstNickname)) {
                        displayScanResult("该设备已有用户绑定", false);
                    } else {
                        displayScanResult("您已绑定此健康设备，请重新扫描",
                                false);
                    }
                }
            } else if (bloodQueryVO.size() == 2) {
                String secondEncodedNickname = bloodQueryVO.get(1).getNickname();
                secondNickname = new String(Base64.decode(secondEncodedNickname, Base64.DEFAULT),"gb2312");
                if (loginNickname != null && firstEncodedNickname != null && secondEncodedNickname != null) {
                    // For example, login "Ann" with decoded slots "Bob" and "Ann" gives the
                    // already-bound-by-you message.
                    if (loginNickname.equals(firstNickname) || loginNickname.equals(secondNickname)) {
                        displayScanResult("您已绑定此健康设备，请重新扫描",
                                false);

                    } else {
                        displayScanResult("该设备已有用户绑定", false);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * A scale can list several users; a matching decoded nickname anywhere in the list means the
     * current user already bound it, otherwise another user holds it.
     */
    private void setMoreTypeBW(List<RBindQuery> rBindQuery) {
        try {
            if (!containsLoginUser(rBindQuery)) {
                displayScanResult("该设备已有用户绑定", false);
            } else {
                displayScanResult("您已绑定此健康设备，请重新扫描", false);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes each entry's Base64 nickname as GB2312 and returns true at the first exact match
     * with the logged-in nickname; it returns false after checking every entry, and for an empty
     * list.
     */
    private boolean containsLoginUser(List<RBindQuery> userList) throws UnsupportedEncodingException {
        // 登陆账户
        String loginNickName = LoginInfoSp.getInstance(CaptureActivity.this).getNickName();// 昵称
        for (int i = 0; i < userList.size(); i++) {
            String nickname = userList.get(i).getNickname();// 昵称
            // 昵称解码
            String user = new String(Base64.decode(nickname,
                    android.util.Base64.DEFAULT), "gb2312");
            if (loginNickName.equals(user)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the replies of every HttpApi task started here, keyed by the Task id in msg.what.
     * It is built with the no-argument constructor during activity construction, so it handles
     * messages on the main looper where the UI calls below must run.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                /*
                 * 绑定检测的响应信息处理
                 */
                case Task.LORRERO_GET_JBQ: {
                    // A null reply object is treated as a network error; otherwise the trimmed
                    // result code picks the branch.
                    R_BindQuer rBindQuer = (R_BindQuer) msg.obj;
                    if (rBindQuer != null) {
                        // 返回的结果码
                        String ResultCode = rBindQuer.getResultCode().trim();
                        // 根据结果码，进行操作
                        if ("2001".equals(ResultCode)) {
                            // Code 2001 returns the scanned text and device type to the caller
                            // with result code 10 and sets a Config flag so the caller goes on to
                            // bind; without a stored scan the device is reported as wrong.
                            if (resultString != null) {
                                Intent intent = new Intent();
                                intent.putExtra("serinum", resultString);
                                intent.putExtra("deviceType", deviceType);
                                Config.isNeedBindJBQ_FROM_SCAN = true;
                                setResult(10, intent);
                                finish();
                            } else {
                                displayScanResult("此设备有误，请重新扫描", false);
                            }
                        } else if ("0000".equals(ResultCode)) {
                            // Code 0000 compares the logged-in nickname with the bound nickname
                            // from the reply.
                            String loginNickname = LoginInfoSp.getInstance(CaptureActivity.this).getNickName();
                            String encodedNickname = rBindQuer.getNickname();
                            if (loginNickname != null && encodedNickname != null) {
                                try {
                                    String decodedNickname = new String(Base64.decode(encodedNickname, Base64.DEFAULT), "gb2312");
                                    // 昵称取@之前的部分
                                    String bindName = decodedNickname.contains("@") ? decodedNickname.split("@")[0] : "";
                                    // Only the part before the first '@' of the decoded name
                                    // counts: "Tom@x" gives "Tom", while a name with no '@' gives
                                    // "" and matches only an empty login nickname. This is the one
                                    // place that shows the success-styled HUD.
                                    if (bindName.equals(loginNickname)) {
                                        displayScanResult("您已绑定此健康设备，请重新扫描", true);
                                    } else {
                                        displayScanResult("该设备已有用户绑定", false);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.showToastCentre(CaptureActivity.this, "您已绑定此健康设备，请重新扫描");
                            }
                        } else {
                            // Any other result code is shown as a wrong device.
                            displayScanResult("此设备有误，请重新扫描", false);
                        }
                    } else {
                        ToastUtils.showToastCentre(CaptureActivity.this,
                                R.string.lorrero_network_error);
                    }
                    break;
                }

                /*
                 * 体脂称的绑定的响应信息处理
                 */
                case Task.LORRERO_GET_WEIGHT: {
                    // Weight-scale reply, read with the same result-code scheme as the tracker
                    // case.
                    R_WeightBindQuery rWeightBindQuery = (R_WeightBindQuery) msg.obj;
                    if (rWeightBindQuery != null) {
                        // 返回的结果码
                        String ResultCode = rWeightBindQuery.getResultCode().trim();
                        // 根据结果码，进行操作
                        if ("2001".equals(ResultCode)) {
                            if (resultString != null) {
                                // Code 2001 also fixes the user slot at "1", both in Config and as
                                // the usernum extra.
                                Config.isNeedBindBW = true;
                                Config.BindingUsernum = 1 + "";
                                Intent intent = new Intent();
                                intent.putExtra("serinum", resultString);
                                intent.putExtra("deviceType", deviceType);
                                intent.putExtra("usernum", "1");
                                setResult(10, intent);
                                finish();
                            } else {
                                displayScanResult("此设备有误，请重新扫描", false);
                            }
                        } else if ("0000".equals(ResultCode)) {
                            // 绑定成功
                            List<RBindQuery> userList = rWeightBindQuery.getWeightQueryList();
                            // Code 0000 with a missing or empty user list shows nothing.
                            if (userList != null && userList.size() > 0) {
                                setMoreTypeBW(userList);
                            }
                        } else {
                            displayScanResult("此设备有误，请重新扫描", false);
                        }

                    } else {
                        ToastUtils.showToastCentre(CaptureActivity.this,
                                R.string.lorrero_network_error);
                    }
                    break;
                }

                /*
                 * 血压计的绑定的响应信息处理
                 */
                case Task.LORRERO_GET_PW:
                    // The static HttpApi.CASE set by the request layer is checked before the reply
                    // object; -1 and -100 both show the network error toast and skip the reply.
                    if (HttpApi.CASE == -1) {
                        ToastUtils.showToastCentre(CaptureActivity.this, R.string.lorrero_network_error);
                    } else if (HttpApi.CASE == -100) {
                        ToastUtils.showToastCentre(CaptureActivity.this,
                                R.string.lorrero_network_error);
                    } else {
                        PW_BindQuer PW_bindQuer = (PW_BindQuer) msg.obj;
                        if (PW_bindQuer != null) {
                            // 返回的结果码
                            String ResultCode = PW_bindQuer.getResultCode().trim();
                            // 根据结果码，进行操作
                            if ("2001".equals(ResultCode)) {
                                // Code 2001 returns the serial with usernum "1" and sets the PW
                                // bind flag in Config.
                                if (resultString != null) {
                                    Intent intent = new Intent();
                                    intent.putExtra("serinum", resultString);
                                    intent.putExtra("deviceType", deviceType);
                                    intent.putExtra("usernum", "1");
                                    Config.isNeedBindPW_FROM_SCAN = true;
                                    setResult(10, intent);
                                    finish();
                                } else {
                                    displayScanResult("此设备有误，请重新扫描", false);
                                }
                            } else if ("0000".equals(ResultCode)) {
                                // 绑定成功
                                List<BloodQueryVO> bloodQueryVO = PW_bindQuer.getBloodQueryList();// 用户一昵称，用户二昵称
                                // The model string must equal one of two exact values: one routes
                                // to the single-user check, the other to the two-user check. Any
                                // other PW type shows nothing.
                                if (bloodQueryVO != null && bloodQueryVO.size() > 0) {
                                    // 血压计61X
                                    if ("PW61X".equals(deviceType)) {
                                        setSingleType(bloodQueryVO);
                                    } else if ("PW6XX".equals(deviceType)) {
                                        setMoreType(bloodQueryVO);
                                    }
                                }
                            } else {
                                displayScanResult("此设备有误，请重新扫描", false);
                            }
                        } else {
                            ToastUtils.showToastCentre(CaptureActivity.this, R.string.lorrero_network_error);
                        }
                    }
                    break;

                /**
                 * 血糖的绑定的响应信息处理
                 */
                case Task.LORRERO_GET_SW:
                    // Glucose replies use code 4001, not 2001, as the code that returns the serial
                    // to the caller.
                    if (HttpApi.CASE == -1) {
                        ToastUtils.showToastCentre(CaptureActivity.this, R.string.lorrero_network_error);
                    } else if (HttpApi.CASE == -100) {
                        ToastUtils.showToastCentre(CaptureActivity.this,
                                R.string.lorrero_network_error);
                    } else {
                        R_GlucoseBindQuery GlucoseBindQuery = (R_GlucoseBindQuery) msg.obj;
                        if (GlucoseBindQuery != null) {
                            // 返回的结果码
                            String ResultCode = GlucoseBindQuery.getResultCode().trim();
                            // 根据结果码，进行操作
                            if ("4001".equals(ResultCode)) {
                                if (resultString != null) {

                                    Intent intent = new Intent();
                                    intent.putExtra("serinum", resultString);
                                    intent.putExtra("deviceType", deviceType);
                                    Config.isNeedBindSW_FROM_SCAN = true;
                                    setResult(10,intent);
                                    finish();
                                } else {
                                    // In this case a missing scan is reported by toast instead of
                                    // the HUD.
                                    ToastUtils.showToastCentre(CaptureActivity.this, "此设备有误，请重新扫描");
                                }
                            } else if ("0000".equals(ResultCode)) {
                                // 绑定成功
                                try {
                                    R_GlucoseBindQuery rGlucoseBindQuer = GlucoseBindQuery;
                                    String loginNickname = LoginInfoSp.getInstance(CaptureActivity.this).getNickName();
                                    // 用户一昵称解码
                                    String encodedNickname = rGlucoseBindQuer.getNickname();
                                    // The bound nickname is decoded before the login name is
                                    // checked, and any exception while decoding is caught by the
                                    // generic catch below and printed, showing no message.
                                    String decodedNickname = new String(Base64.decode(encodedNickname, Base64.DEFAULT),"gb2312");
                                    if (loginNickname != null) { // 单用户时，判断是否已经绑定过，绑定过，不需重复绑定
                                        if (decodedNickname.equals(loginNickname)) {
                                            displayScanResult("您已绑定此健康设备，请重新扫描", false);

                                        } else {
                                            displayScanResult("该设备已有用户绑定", false);
                                        }
                                    } else {
                                        ToastUtils.showToastCentre(CaptureActivity.this,"您已绑定此健康设备，请重新扫描");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                displayScanResult("此设备有误，请重新扫描", false);
                            }
                        } else {
                            ToastUtils.showToastCentre(CaptureActivity.this, R.string.lorrero_network_error);
                        }
                    }
                    break;

                /**
                 * 在线报名
                 */
                case Task.LORRERO_APPLY_COMPET_ADD: {
                    // Sign-up reply: the loading HUD from requestSignUp is dismissed first, and
                    // msg.obj is a Boolean success flag.
                    SimpleHUD.dismiss();
                    boolean Des = (Boolean) msg.obj;
                    // On success a one-button dialog congratulates the user; its button only
                    // closes the dialog and leaves this screen open.
                    if (Des) {
                        mydialog2 = new MyCustomDialog(CaptureActivity.this,
                                R.style.loginDialog,
                                1);
                        mydialog2.setTitle(R.string.success);
                        mydialog2.setMessage("恭喜您成功报名123456竞赛！" + "\n "
                                + "------------------------------------------"
                                + "\n" + "独乐不如众乐，去邀请些朋友一起参加吧！");
                        mydialog2
                                .setOnPositiveListener(new android.view.View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        mydialog2.cancel();
                                    }
                                });
                        mydialog2.show();
                    } else {
                        // On failure HttpApi.CASE picks the message: 8808 and 8806 give specific
                        // toasts, -1 gives a server error, and any other value gives no toast.
                        // CASE is then reset to 0 and the screen closes.
                        if (HttpApi.CASE == 8808) {
                            ToastUtils.showToastCentre(CaptureActivity.this,
                                    "报名已截止，无法报名");
                        } else if (HttpApi.CASE == 8806) {
                            ToastUtils.showToastCentre(CaptureActivity.this,
                                    "您已经报名了该竞赛");
                        } else if (HttpApi.CASE == -1) {
                            ToastUtils.showToastCentre(CaptureActivity.this,
                                    R.string.lorrero_server_error);
                        }
                        HttpApi.CASE = 0;
                        finish();
                    }

                    break;

                }
                /*
                 * 是否是好友
                 */
                case Task.LORRERO_IS_FRIEND:
                    // Friend-check reply: msg.obj is an Integer. 0 marks not a friend, 1 a friend,
                    // and any other value adds no isFriend extra.
                    int disPlay = (Integer) msg.obj;
                    Intent intent = new Intent(CaptureActivity.this,
                            PersonalMaterialActivity.class);
                    intent.putExtra("userid", Integer.parseInt(userid));// 扫描到得userid
                    intent.putExtra("nickname", "");// 暂时传个空串
                    intent.putExtra("fromActivity", "CaptureActivity");// 从扫描界面过去
                    // The locally stored friend record supplies the chum value; a friend with no
                    // local record gets 0.
                    MyFriendsInfo mf = dbManager.queryMyFriendInfo(Integer
                            .parseInt(userid));
                    if (mf == null) {
                        intent.putExtra("chum", 0);
                    } else {
                        intent.putExtra("chum", mf.getChum());
                    }

                    if (disPlay == 0) {
                        intent.putExtra("isFriend", "no");// 否是好友
                    } else if (disPlay == 1) {
                        intent.putExtra("isFriend", "yes");
                    }
                    startActivity(intent);
                    finish();
                    break;
                /*
                 * 获取设备类型的响应信息处理
                 */
                case Task.LORRERO_DRIVICE_TYPE: {
                    // Device-type reply: -100 in HttpApi.CASE shows a network error and 1 means a
                    // reply is present; any other CASE value does nothing.
                    if (HttpApi.CASE == -100) {
                        ToastUtils.showToastCentre(CaptureActivity.this,
                                R.string.lorrero_network_error);
                    } else if (HttpApi.CASE == 1) {
                        R_ClientDeviceType response = (R_ClientDeviceType) msg.obj;
                        if (response != null) {
                            String resultCode = response.getResultCode();
                            if ("0000".equals(resultCode)) {
                                // Code 0000 passes the stored scan and the returned type to
                                // bindQuery, which chooses the device-specific check.
                                bindQuery(resultString,response.getDevicetype());
                            } else {
                                ToastUtils.showToastCentre(CaptureActivity.this, "亲，该健康设备型号暂不支持，请联系客服");
                            }
                        } else {
                            ToastUtils.showToastCentre(CaptureActivity.this, R.string.lorrero_server_error);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Activity id passed in by the launching screen; a club code scanned from the check-in screen
     * must carry the same id.
     */
    private String clubaid;

    /**
     * 处理扫描得到的结果
     *
     * @param resultString
     */
    public void handleDecode(String resultString) {
        // Vibration gives feedback for every decode passed in, whether from the camera or a
        // gallery image; the text is then stored for the asynchronous replies.
        playBeepSoundAndVibrate();// 震动
        this.resultString = resultString;
        // From the club check-in screen only text containing "activityCode" goes further; anything
        // else shows the retry dialog, whose buttons resume scanning.
        if ("ClubCheckActivity".equals(fromActivity) && !resultString.contains("activityCode")) {
            scanResultDialog("请扫描正确的二维码");
            return;
        }
        // A watch code starts with 12 hex digits followed by a space; each pair is parsed and
        // reformatted as an upper-case colon MAC, so "a1b2c3d4e5f6 WSW-7" becomes
        // "A1:B2:C3:D4:E5:F6". That MAC goes to the add-watch screen.
        if (resultString.contains("WSW-7")) {
            String[] str = resultString.split(" "); //按空格分
            String scanMac = str[0];
            int macByte1 = Integer.parseInt(scanMac.substring(0, 2), 16);
            int macByte2 = Integer.parseInt(scanMac.substring(2, 4), 16);
            int macByte3 = Integer.parseInt(scanMac.substring(4, 6), 16);
            int macByte4 = Integer.parseInt(scanMac.substring(6, 8), 16);
            int macByte5 = Integer.parseInt(scanMac.substring(8, 10), 16);
            int macByte6 = Integer.parseInt(scanMac.substring(10, 12), 16);
            String scanResMac = String.format("%02X:%02X:%02X:%02X:%02X:%02X", macByte1, macByte2, macByte3, macByte4, macByte5, macByte6);
            ARouter.getInstance().build("/module_device/watch/AddWatchActivity")
                    .withString("watch_mac",scanResMac)
                    .withString("watch_model","WSW-7")
                    .withString("watch_scan_from","0")
                    .navigation();
            finish();
        } else if (!resultString.contains("lorrero")) {// 这个地方直接限制使用的二维码 ，如果不符合的话则显示
            mydialog = new MyCustomDialog(CaptureActivity.this,
                    R.style.loginDialog, 1);
            mydialog.setTitle(R.string.warning);
            mydialog.setMessage("只支持万步健康相关产品扫描，请谅解…");
            mydialog.setPositiveText("知道了");
            mydialog.setOnPositiveListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mydialog.dismiss();
                    remoteView.resumeContinuouslyScan();
                }
            });

            if (!mydialog.isShowing()) {
                mydialog.show();
            }
            return;
        }
        // Codes carrying the flag marker are acted on only when they also contain type=12; other
        // types get a retry toast.
        if (resultString.contains("flag=fromwanbu")) {//是否是万步健康二维码
            if (resultString.contains("type=12")) {

                // The text after the embedded-URL key is the activity page link; its aid and
                // invituser parameters and its optional header parameter are read from it.
                String[] split = resultString.split("wanbuurl=");

                String wanbuurl = split[1];

                HashMap<String, Object> urlMap = XUtils.INSTANCE.getUrlParams(wanbuurl);
                String aid = "" + urlMap.get("aid");
                String invituser = "" + urlMap.get("invituser");
                String header = "";
                if (urlMap.get("header") != null) {
                    header = "" + urlMap.get("header");
                }
                // The header value sets the stored sign-info type: no header gives "13", "8" and
                // "25" are stored as they are, and any other header leaves the preference
                // unchanged.
                if (TextUtils.isEmpty(header)) {
                    PreferenceHelper.putSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, "13");
                } else if ("8".equals(header)) {
                    PreferenceHelper.putSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, "8");
                } else if ("25".equals(header)) {
                    PreferenceHelper.putSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, "25");
                }

                // The current user id is appended to the link before the entries screen opens, and
                // this screen then closes.
                ARouter.getInstance().build("/module_compete/SportEntriesActivity")
                        .withString("url", wanbuurl + "&userid=" + LoginInfoSp.getInstance(mActivity).getUserId())
                        .withString("aid", aid).withString("invituser", invituser)
                        .navigation();

                finish();

            } else {
                ToastUtils.showToastBlackBg("二维码错误，请重新扫描");
            }
        } else if (resultString.equals("http://www.healthapp.example/helpcenter.php?ac=client") ||
                resultString.equals("https://www.healthapp.example/helpcenter.php?ac=client") ||
                resultString.equals("http://www.healthapp.example/helpcenter.php?ac=clientbeta") ||
                resultString.equals("https://www.healthapp.example/helpcenter.php?ac=clientbeta") ||
                resultString.equals("http://www.healthapp.example/NewApp/App/Help/index.php/Index/Download/from/app") ||
                resultString.equals("https://www.healthapp.example/NewApp/App/Help/index.php/Index/Download/from/app") ||
                resultString.equals("http://www.healthapp.example/NewApp/App/Help/index.php/Index/Download") ||
                resultString.equals("https://www.healthapp.example/NewApp/App/Help/index.php/Index/Download") ||
                resultString.contains("http://www.healthapp.example/helpcenter.php?ac=client") ||
                resultString.contains("https://www.healthapp.example/helpcenter.php?ac=client") ||
                resultString.contains("http://www.healthapp.example/NewApp/App/Help/index.php/Index/Download") ||
                resultString.contains("https://www.healthapp.example/NewApp/App/Help/index.php/Index/Download")) { // 万步APP下载二维码

            // Help-center and download links, matched exactly or as substrings under either
            // scheme, bring up a two-button prompt; either button closes this screen.
            mydialog3 = new MyCustomDialog(CaptureActivity.this,
                    R.style.loginDialog, 2);
            mydialog3.setTitle("万步健康APP");
            mydialog3
                    .setMessage("现在下载万步健康APP ?");
            mydialog3
                    .setOnPositiveListener(new android.view.View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mydialog3.dismiss();
                            // The full scanned text, not a fixed address, is opened with
                            // ACTION_VIEW.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(resultString));
                            startActivity(intent);
                            finish();
                        }
                    });
            mydialog3
                    .setOnNegativeListener(new android.view.View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mydialog3.dismiss();
                            finish();
                        }
                    });
            mydialog3.show();
        } else {
            // The regex "[**]" is a character class that matches a single asterisk, so
            // "a**type=1**userid=5" splits into ["a", "", "type=1", "", "userid=5"]: index 2 holds
            // the type and index 4 the first value.
            ewmInfo = resultString.split("[**]");
            // The first field must contain the origin marker; otherwise the generic retry dialog
            // is shown.
            if (ewmInfo[0].contains("fromwanbu")) {

                // From the blood census screen only type 1 is accepted, and other types there show
                // the user-card retry dialog. From any other screen every type is tried below, and
                // a type matching no branch does nothing.
                if (!TextUtils.equals("BloodCensusActivity", fromActivity) ||
                        ewmInfo[2].split("\\=")[1].equals("1")) {
                    // Type 1 is a user card; the userid is the value after "=" in field 4.
                    if (ewmInfo[2].split("\\=")[1].equals("1")) {// 如果是好友的二维码
                        userid = ewmInfo[4].split("\\=")[1];
                        if (userid != null) {
                            // A blood census caller simply gets the id back with
                            // RESULT_CODE_BLOOD.
                            if (TextUtils.equals("BloodCensusActivity", fromActivity)) {
                                Intent intent = new Intent();
                                intent.putExtra("userid", "" + userid);
                                setResult(RESULT_CODE_BLOOD, intent);
                                finish();
                            } else {
                                // Scanning one's own card opens the personal page marked "myself"
                                // without a server call.
                                if (userid.equals("" + LoginInfoSp.getInstance(CaptureActivity.this).getUserId())) {// 判断如果这个好友id是自己就跳转到个人详细资料中
                                    Intent intent = new Intent(
                                            CaptureActivity.this,
                                            PersonalMaterialActivity.class);
                                    intent.putExtra("userid", Integer
                                            .parseInt(userid));// 扫描到得userid
                                    intent.putExtra("nickname", LoginInfoSp.getInstance(CaptureActivity.this)
                                            .getUserName());
                                    intent.putExtra("isFriend", "myself");// 否是好友
                                    intent.putExtra("fromActivity",
                                            "CaptureActivity");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // 请求是否是好友
                                    HashMap<String, Object> map2 = new HashMap<>();
                                    // Another user's card starts a friend check; the
                                    // LORRERO_IS_FRIEND case in mHandler opens the personal page
                                    // once the reply arrives.
                                    IsFriend isFriend = new IsFriend();
                                    isFriend.setFriendid(Integer.parseInt(userid));
                                    isFriend.setUserid(LoginInfoSp.getInstance(CaptureActivity.this).getUserId());
                                    map2.put("isFriend", isFriend);
                                    Task task2 = new Task(Task.LORRERO_IS_FRIEND,
                                            map2);
                                    HttpApi httpApi2 = new HttpApi(
                                            CaptureActivity.this, mHandler,
                                            task2);
                                    httpApi2.start();
                                }
                            }
                        }
                    } else if (ewmInfo[2].split("\\=")[1].equals("2")) {// 如果是竞赛点进去跳到竞赛资料的二维码
                        // Type 2 reads the user id, activity id and activity name from fields 4, 6
                        // and 8; the activity id must parse as an int.
                        userid = ewmInfo[4].split("\\=")[1];
                        activeid = ewmInfo[6].split("\\=")[1];
                        activityname = ewmInfo[8].split("\\=")[1];

                        ARouter.getInstance().build("/module_compete/CompeteMessageActivity")
                                .withString("fromActivity", "CaptureActivity")
                                .withString("activename", activityname)
                                .withInt("count", 0)
                                .withInt("activeid", Integer.parseInt(activeid))
                                .navigation();

                        finish();
                    } else if (ewmInfo[2].split("\\=")[1].equals("5")) {// 如果是PC登陆的二维码
                        // Type 5 is a desktop login code: the value in field 4 is the session id
                        // that scanLogin posts along with the current user id.
                        String value = ewmInfo[4].split("\\=")[1];
                        scanLogin(LoginInfoSp.getInstance(CaptureActivity.this).getUserId() + "",
                                value);
                    } else if (ewmInfo[2].split("\\=")[1].equals("6")) {// 如果是测试二维码
                        // Type 6 opens the link from field 4 in the detail page. The access token
                        // is added only when the link's host matches the configured server, so a
                        // link on another host gets just the userid parameter.
                        String url = ewmInfo[4].split("\\=")[1];
                        int userId = LoginInfoSp.getInstance(CaptureActivity.this).getUserId();
                        if (isServerUrl(url)) {
                            url = url + "&accessToken=" + Config.ACCESSTOKEN + "&userid="+userId;
                        } else {
                            url = url + "&userid="+userId;
                        }
                        Intent inten = new Intent(CaptureActivity.this,
                                ScanDetailActivity.class);
                        inten.putExtra("nextPageUrl", url);
                        inten.putExtra("fromActivity", "CaptureActivity");
                        startActivity(inten);
                        finish();
                    } else if (ewmInfo[2].split("\\=")[1].equals("7")) {//如果是社团活动的二维码
                        // Type 7 is a club activity code: field 4 is the activity id, and field 8,
                        // when present and numeric, is a timestamp. A missing or malformed
                        // timestamp leaves qrtime at 0.
                        activeid = ewmInfo[4].split("\\=")[1];
                        long qrtime = 0;
                        try {
                            if (ewmInfo.length > 8) {
                                qrtime = Long.parseLong(ewmInfo[8].split("\\=")[1]);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if ("ClubCheckActivity".equals(fromActivity)) {
                            // When this screen was opened for check-in, a matching id is broadcast
                            // back under the action "Check:ClubCheckActivity" and the screen
                            // closes; a different id shows the retry dialog.
                            if (clubaid.equals(activeid)) { //扫描正确的二维码
                                Intent intent = new Intent("Check:ClubCheckActivity");
                                intent.putExtra("belong", "thisActive");
                                intent.putExtra("qrtime", qrtime);
                                sendBroadcast(intent);
                                finish();
                            } else {
                                scanResultDialog("请扫描正确的二维码");
                            }
                        } else {
                            // Opened from any other screen, club membership is checked on the
                            // server before the check-in screen opens.
                            ClubActivityIsJoin(qrtime);//判断该用户是否是报名后，再跳转签到activity
                        }
                    } else if (ewmInfo[2].split("\\=")[1].equals("8")) {// 如果是签到的二维码
                        if (ewmInfo.length > 4) {
                            String[] str = ewmInfo[4].split("=");
                            if (str != null && str.length > 2) {
                                String url = str[1] + "=" + str[2];
                                if (!TextUtils.isEmpty(url) && url.contains("NewLorrero/App/Api/index.php/OnedayActive/SignupIndex?aid")) {
                                    isActiveSignUp(url);
                                }
                            }
                        }
                    } else if (ewmInfo[2].split("\\=")[1].equals("9")) {// 家庭的二维码

                        if (ewmInfo.length > 4) {
                            String userid = LoginInfoSp.getInstance(mActivity).getUserId() + "";
                            String url = ewmInfo[4];

                            if (!TextUtils.isEmpty(url) && url.contains("NewLorrero/App/Api/index.php/ActiveManage/activeInfo")) {
                                try {
                                    int startIndex = url.indexOf("=", 0);
                                    int endIndex = url.indexOf("?", 0);
                                    int dOperaterIndex = url.indexOf("aid=", 0);
                                    String aid = url.substring(dOperaterIndex + 5 - 1);
                                    String pageUrl = url.substring(startIndex + 1, endIndex) + "?aid=" + aid + "&userid=" + userid;
                                    url = isServerUrl(pageUrl) ? pageUrl + "&accessToken=" + Config.ACCESSTOKEN : pageUrl;
                                    goFamilyActivity(url);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (ewmInfo[2].split("\\=")[1].equals("10")) {
                        //血压计数据二维码,
                        if (ewmInfo.length >= 5) {
                            // Type 10 forwards field 4 unchanged as blood data to the upload
                            // screen; fewer than five fields gives a retry toast.
                            String bloodData = ewmInfo[4];
                            ARouter.getInstance().build("/module_health/activity/BloodDataUploadActivity")
                                    .withString("bloodData",bloodData)
                                    .navigation();
                            finish();
                        }else {
                            ToastUtils.showShortToastSafe("二维码错误，请重新扫描");
                        }
                    } else if (ewmInfo[2].split("\\=")[1].equals("12")) {
                        // Type 12 sets the sign-info type to "8", removes the "active_url=" prefix
                        // from field 4 and reads aid from the remaining link.
                        if (ewmInfo.length > 4) {

                            PreferenceHelper.putSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, "8");
                            String str = ewmInfo[4].replace("active_url=", "");

                            String aid = "" + XUtils.INSTANCE.getUrlParams(str).get("aid");

                            LogUtils.d("url:" + str + " , aid:" + aid);
                            if (!TextUtils.isEmpty(str)) {
                                ARouter.getInstance().build("/module_compete/SportEntriesActivity")
                                        .withString("url", str + "&userid=" + LoginInfoSp.getInstance(mActivity).getUserId())
                                        .withString("aid", aid)
                                        .navigation();
                                finish();
                            }
                        }
                    }
                } else {
                    // Reached only from the blood census screen with a type other than a user
                    // card.
                    scanResultDialog("请扫描万步健康APP用户二维码名片");
                }
            } else {
                // Reached when the first field lacks the origin marker.
                scanResultDialog("请扫描正确的二维码");
            }
        }
    }

    /**
     * Compares hosts case-insensitively with the host of the configured server base URL; a link
     * with no parsable host returns false, so the access token is only appended to links on that
     * host.
     */
    private boolean isServerUrl(String link) {
        String host = Uri.parse(link).getHost();
        String serverHost = Uri.parse(UrlContanier.lorrero_php).getHost();
        return host != null && host.equalsIgnoreCase(serverHost);
    }

    /**
     * Asks the server for the model type of a serial; the LORRERO_DRIVICE_TYPE case in mHandler
     * passes the answer to bindQuery.
     */
    private void getDeviceType(String deviceSerial) {
        ClientDeviceTypeInfo req = new ClientDeviceTypeInfo();
        req.setDeviceserial(deviceSerial);
        req.setClientvison(Config.getVerName(this) + "");
        req.setSequenceID(System.currentTimeMillis() + "");
        req.setCommond("checkpedcertificate");
        req.setReqservicetype("1");
        HashMap<String, Object> map = new HashMap<>();
        map.put("gettype", req);
        Task task = new Task(Task.LORRERO_DRIVICE_TYPE, map);
        HttpApi httpApi = new HttpApi(this, mHandler, task);
        httpApi.start();
    }

    /**
     * pc上的二维码
     *
     * @param userid
     * @param value
     */
    private void scanLogin(String userid, final String value) {

        // Logs the values about to be sent; the status field is fixed at 1.
        Log.e("扫描到的   userid====", userid);
        Log.e("扫描到的   sid====", value);
        Log.e("扫描到的   status====", "1");

        // A new client is made for each call, and it posts the user id, access token, scanned
        // session id and status 1 to the endpoint built in onCreate.
        AsyncHttpClient client3 = HttpUtil.getNewAsyncHttpClient();
        client3.setMaxConnections(10000);
        RequestParams params = new RequestParams();
        params.put("userid", userid);// 传递用户id
        params.put("accessToken", Config.ACCESSTOKEN);
        params.put("sid", value);
        params.put("status", 1);
        client3.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // The loading HUD shows from the start of the request and is dismissed in both
                // outcome callbacks.
                super.onStart();
                SimpleHUD.showLoadingMessage(CaptureActivity.this, "正在扫描",
                        false);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                SimpleHUD.dismiss();
                String str = new String(responseBody);
                Log.e("扫描服务器返回的结果-----", "" + str);
                // Success needs status 200 and the text "scansuccessfully" in the body, and then
                // the confirm screen opens with the user and session ids. Any other 200 body shows
                // an error HUD and closes the screen after 2000 ms.
                if (statusCode == 200) {
                    if (str.contains("scansuccessfully")) {
                        Intent intentW = new Intent(CaptureActivity.this,
                                ScanLandActivity.class);
                        intentW.putExtra("userid", userid);
                        intentW.putExtra("sid", value);
                        startActivity(intentW);
                        finish();
                    } else {
                        SimpleHUD.showErrorMessage(CaptureActivity.this,
                                "扫描失败!");
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                SimpleHUD.dismiss();
                // A failure message containing "refused" is shown as network unavailable, and any
                // other message, including a null one, as a connection error; both use the retry
                // dialog that resumes scanning.
                String info = error.getMessage();
                if (info != null && info.contains("refused")) {
                    scanResultDialog("网络不可用");
                } else {
                    scanResultDialog("网络连接异常");
                }

            }
        });
    }

    /**
     * 请求报名
     *
     * @param userid
     * @param activityid
     *            活动id
     */
    private void requestSignUp(int userid, String activityid) {
        // Shows a loading HUD, then sends the user and the numeric activity id as a sign-up task.
        // The LORRERO_APPLY_COMPET_ADD case dismisses the HUD and shows the outcome; activityid
        // must parse as an int.
        SimpleHUD.showLoadingMessage(this, "正在发送报名请求...", true);
        AddApplyReq bean = new AddApplyReq();
        bean.setActiveid(Integer.parseInt(activityid));
        bean.setUserid(userid);
        HashMap<String, Object> map = new HashMap<>();
        map.put("add", bean);
        Task task = new Task(Task.LORRERO_APPLY_COMPET_ADD, map);
        HttpApi httpApi = new HttpApi(CaptureActivity.this, mHandler, task);
        httpApi.start();
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * Only vibrates, for VIBRATE_DURATION (200 ms); any exception from the service is caught and
     * printed so decoding carries on.
     */
    private void playBeepSoundAndVibrate() {
        try {
            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isSuc picks the success-styled HUD, otherwise the info HUD; the message text is the same
     * either way.
     */
    private void displayScanResult(String result, boolean isSuc) {
        if (isSuc) {
            SimpleHUD.showSuccessMessage(this, result);
        } else {
            SimpleHUD.showInfoMessage(this, result);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Typed input must be exactly 18 characters before it is decoded like a scan; empty input
        // and other lengths get toasts. input_code_edit is bound in barCode.
        if (id == R.id.tv_right) {
            String code = input_code_edit.getText().toString();
            if (code == null || "".equals(code)) {
                ToastUtils.showToastCentre(CaptureActivity.this,
                        "输入内容不能为空...");
            } else {
                if (code.length() == 18) {
                    handleDecode(code);
                } else {
                    ToastUtils.showToastCentre(CaptureActivity.this,
                            "条形码长度需要满足18位...");
                }
            }
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_select_photo) {
            // Gallery picking first asks for permission to read images, and the picker opens only
            // if it is granted.
            XxPermissionsUtil.getInstance().XxPermissionReadMediaImages(this, new XxPermissionsUtil.PermissionCallback() {
                @Override
                public void onSuccess(boolean permissions) {
                    if (permissions) {
                        onJumpPictures();
                    }
                }
            });
        }

    }

    /**
     * 调整到相册去选择图片
     */
    private void onJumpPictures() {
        // Uses ACTION_PICK on the external images collection; the choice comes back to
        // onActivityResult under PHOTO_PICKED_WITH_DATA.
        Intent loIntentImage = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        loIntentImage.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(loIntentImage, PHOTO_PICKED_WITH_DATA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and results without data return at once.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == PHOTO_PICKED_WITH_DATA) {// 调用Gallery返回的
                try {
                    // The picked image is loaded as a bitmap and decoded in photo mode. Only the
                    // first non-empty result is used, and any load or decode exception is printed
                    // with no message shown.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    HmsScan[] res = ScanUtil.decodeWithBitmap(
                            mActivity, bitmap, new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                    if (res != null && res.length > 0 && res[0] != null && !TextUtils.isEmpty(res[0].getOriginalValue())) {
                        String scanResult = res[0].getOriginalValue();
                        LogUtils.d("handleResult:" + scanResult);
                        handleDecode(scanResult);
                    } else {
                        ToastUtils.showCommonToastBg("未发现二维码");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Binds the manual-entry controls and routes their clicks to onClick; the tv_right click path
     * reads input_code_edit, which is assigned here.
     */
    private void barCode() {
        tv_bding = (TextView) findViewById(R.id.tv_right);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        input_code_edit = (EditTextWithDel) findViewById(R.id.input_bar_code_edit);
        tv_bding.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first hides the rl_chanle panel when it is visible and keeps the screen open;
            // once the panel is gone, back closes the screen.
            if (rl_chanle.getVisibility() == View.VISIBLE) {
                rl_chanle.setVisibility(View.GONE);

            } else if (rl_chanle.getVisibility() == View.GONE) {
                finish();
            }
        }
        return false;
    }

    /**
     * Created on first use and reused for every retry message.
     */
    private CommonDialog scanResultDialog;

    //签到二维码扫描返回样式
    private void scanResultDialog(String msg) {
        // The dialog is built once; each call replaces its text and its listener.
        if(scanResultDialog == null){
            scanResultDialog = new CommonDialog(this, "check_in");
        }

        scanResultDialog.tv_result_hint.setText(msg);
        scanResultDialog.tv_end.setText("确定");
        // The second button and its divider are hidden, so only the confirm button remains.
        scanResultDialog.tv_start.setVisibility(View.GONE);
        scanResultDialog.insider_line.setVisibility(View.GONE);
        scanResultDialog.setOnClickOutside(false);
        // Both buttons dismiss the dialog and resume continuous scanning, undoing the pause made
        // when the code was read.
        scanResultDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                scanResultDialog.dismiss();
                remoteView.resumeContinuouslyScan();
            }

            @Override
            public void confirmListener(String startTime_endTime) {
                scanResultDialog.dismiss();
                remoteView.resumeContinuouslyScan();
            }
        });
        scanResultDialog.show();
    }

    /**
     * Asks the server whether the user joined activity activeid. onNext stores the response's res
     * value, and onComplete opens the check-in screen with qrtime when it equals "1"; any other
     * value, or an error, shows the not-in-activity dialog.
     */
    public void ClubActivityIsJoin(final long qrtime) {
        Map<String, Object> baseRequest = HttpReqParaCommon.getBasePhpRequest(this);
        baseRequest.put("clubaid", activeid);
        new ApiImpl().ClubActivityIsJoin(new CallBack<ClubActivityIsJoinResponse>(this.getApplicationContext()) {
            @Override
            public void onComplete() {
                if (result != null && "1".equals(result)) {
                    ARouter.getInstance().build("/activity/ClubCheckActivity")
                            .withString("clubaid", activeid)
                            .withString("fromActivity", "CaptureActivity")
                            .withBoolean("sendResult", true)
                            .withLong("qrtime", qrtime)
                            .navigation();
                } else {
                    scanResultDialog("您不在此活动中");
                }
            }

            @Override
            public void onNext(ClubActivityIsJoinResponse response) {
                result = response.getRes();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                scanResultDialog("您不在此活动中");
            }
        }, baseRequest);
    }

    /**
     * 是否签到过
     *
     * @param url
     */
    private void isActiveSignUp(String url) {
        // aid is the text after the first "aid=", or empty when there is none. In the reply, a
        // first-entry flag of "0" opens the sign-up page with the user id appended, and "1" opens
        // the past-activity screen; an empty list or any other flag leaves this screen open.
        final String aid;
        String[] strings = url.split("aid=");
        if (strings.length > 1) {
            aid = strings[1];
        } else {
            aid = "";

        }
        Api apiImpl = new ApiImpl();
        Map<String, Object> baseRequest = HttpReqParaCommon.getBasePhpRequest(mActivity);
        baseRequest.put("aid", aid);
        apiImpl.getActiveIsSignUp(new BaseCallBack<List<ActiveIsSignUp>>(mActivity) {
            @Override
            public void onSuccess(List<ActiveIsSignUp> data) {
                if (data.size() > 0) {
                    String flag = data.get(0).flag;
                    if ("0".equals(flag)) {//未签到调签到

                        ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                                .withString("AdvUrl", url + "&userid=" + LoginInfoSp.getInstance(mActivity).getUserId())
                                .withString("fromActivity", "2")
                                .withString("aid", aid)
                                .navigation();
                        finish();
                    } else if ("1".equals(flag)) {
                        ARouter.getInstance().build("/module_compete/OldCompeteActivity")
                                .withString("fromActivity", "CaptureActivity")
                                .withString("aid", aid)
                                .navigation();
                        finish();
                    }
                }
            }
        }, baseRequest);
    }

    private void goFamilyActivity(String url) {
        // Saves the final link in preferences under compete_family_url, then opens it in the page
        // screen with type "1" and closes this screen.
        PreferenceHelper.putSpData("lorrero_sp", "compete_family_url", url);
        ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                .withString("AdvUrl", url)
                .withString("fromActivity", "2")
                .withString("type", "1")
                .navigation();
        finish();
    }
}
