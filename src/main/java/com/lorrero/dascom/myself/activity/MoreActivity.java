/*
 * Runs a "more" settings screen whose rows open password change, help, feedback and about screens,
 * and whose log-off row clears stored login state and exits the app. It also switches step
 * counting between the phone and a pedometer, driven by TYPE. doAppToPed queries bind status, and
 * the handler then uploads any unsent step rows and binds the fixed pedometer serial. doPedToApp
 * binds the phone's own serial, first running a shake test when the stored supportType is still 0.
 * Network replies arrive on the shared handler by message code, and case 1103 writes the new mode
 * back into TYPE, the saved pedometer flag and ConfigS.useped.
 */
package com.lorrero.dascom.myself.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.dao.LoginDBUtil;
import com.lorrero.dascom.db.SaveLogin;
import com.lorrero.dascom.device.activity.StepSwitchActivity;
import com.lorrero.dascom.device.view.UnBindAppPedoDialog;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.ClientIdTaskReq;
import com.lorrero.dascom.home.customview.BottomMenuDialog;
import com.lorrero.dascom.home.fragment.SportFragment;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.step.database.StepDB;
import com.lorrero.dascom.home.step.http.Request;
import com.lorrero.dascom.home.step.model.BindQuery;
import com.lorrero.dascom.home.step.model.BindQueryResponse;
import com.lorrero.dascom.home.step.model.StepModel;
import com.lorrero.dascom.home.step.utils.NetUtil;
import com.lorrero.dascom.home.step.utils.UserUtils;
import com.lorrero.dascom.home.util.SharedPerferenceUtil;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.util.StringUtils;
import com.lorrero.dascom.home.widget.basedialog.BaseDialog;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.Service_Message;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.module.db.LoginUserModel;
import com.lorrero.dascom.upload.ble.utils.SensorShakeUtil;
import com.lorrero.dascom.upload.otg.entity.BindDing;
import com.lorrero.dascom.upload.otg.entity.R_BindQuer;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.module_login.activity.LoginActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 更多
 */
public class MoreActivity extends FragmentActivity implements View.OnClickListener, SensorEventListener{
    private TextView tv_title;
    private ImageView iv_back;
    private TextView tv_otgModle;
    private RelativeLayout rl_change_password, rl_feedback, rl_about, rl_useHelp;
    private TextView tv_exit;
    /**
     * Device identifier read in onCreate; it is sent with the bind query, used as the serial when
     * binding the phone, and saved by setPrefer after a successful switch to app counting.
     */
    private String mobile_serial = "";
    private StepDB mStepDB;
    /**
     * Set by doAppToPed as a yyMMdd string and used later in handler case 3 as the upper bound of
     * the stored-step query.
     */
    String currentDate;
    private String UPLOAD_URL;
    private R_BindQuer rbq;
    /**
     * Only its initializer sets it, so the positive button of the unbind dialog always rebinds the
     * phone with the "no_upload" flag.
     */
    private int type = 0;
    private UnBindAppPedoDialog unbinddialog;
    private LorreroApplication lorreroApplication = null;
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat formatDay = new SimpleDateFormat("yyMMdd");
    private SharedPreferences pref;
    private SharedPreferences loginSP;
    private SharedPreferences sharedPreferencesUser;
    private BottomMenuDialog bottomMenuDialog;
    private long mLastTime;
    private MoreActivity mContext;
    /**
     * clientid and userId are filled by logOff and sent by getClientId; userid is the string key
     * for the step database query.
     */
    private String clientid;
    private int userId;
    private String userid;
    private String resp;
    private BroadcastReceiver mBatInfoReceiver;
    private SensorManager sensorManager;
    /**
     * Message code that marks the phone as unsupported; each sensor event pushes it one second
     * further out, so it only fires after a one-second gap with no readings.
     */
    private static final int SUPPORT_DEVICE = 9527;
    /**
     * Starts true, is cleared by SUPPORT_DEVICE and is read on screen-on to pick the result
     * dialog.
     */
    private boolean isSupportDevice;
    /**
     * 0 means untested and starts the shake test, 1 means supported and binds at once, 2 means
     * unsupported and shows a warning; the value is persisted in the "supportDevice" preferences.
     */
    private int supportType;
    private BaseDialog baseDialog;
    private TextView text_content;
    private TextView text_tiao;
    private TextView text_title;
    private Button mbtnOk;
    private Button mbtnCancel;
    private ImageView image_icon;
    private int appstatus = 0;
    private static int width;
    private static int height;
    private SharedPerferenceUtil stepSharedPreferences;
    /**
     * The constructor sets -1, and while it holds that value doPedWayClick takes neither branch;
     * onResume, the EventBus handler or case 1103 set 1 or 2.
     */
    private int TYPE;// 计步方式
    /**
     * "1" marks a logged-in user; only then are username and mobile loaded, and bindPedo reads
     * both.
     */
    private String state;
    private String username;
    private String mobile;

    /**
     * Sets defaults before onCreate: the phone is assumed supported, support is untested and the
     * step mode is unknown.
     */
    public MoreActivity() {
        isSupportDevice = true;
        supportType = 0;
        TYPE=-1;
    }

    /**
     * Either of the two events leaves the same state as a successful switch to the pedometer in
     * case 1103, but shows no message and posts no event.
     */
    public void onEventMainThread(String event) {
        if (event != null && (event.equals("moreTodisplayApp")||"appunbind".equals(event))) {
            TYPE = 1;// 退出时时APP模式
            UserUtils.saveUserPedflag(1);
            ConfigS.useped = false;
        }
    }

    /**
     * Base64-decodes the text and reads the bytes as GB2312; any failure, such as bad Base64, is
     * printed and the empty string is returned. Used for the server text of results 3018 and 3019.
     */
    private String dealMsg(String msg) {
        String result = "";
        try {
            result = new String(Base64.decode(msg,Base64.DEFAULT),"gb2312");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_more);

        lorreroApplication = (LorreroApplication) getApplication();
        // Adds this activity to the application's list, which lorreroApplication.exit in logOff
        // then closes.
        lorreroApplication.addActivitys(this);
        mContext = this;
        // Paired with the unregister in onDestroy, so string events reach onEventMainThread only
        // while this activity exists.
        EventBus.getDefault().register(this);
        mobile_serial = StringUtils.getImeiFromPhone(this);
        Log.v("xf", "mobile_serial:"+mobile_serial);
        sharedPreferencesUser = getSharedPreferences("userstate.pre",  MODE_PRIVATE);
        state = sharedPreferencesUser.getString("userState", "0");
        if(state != null){
            if("1".equals(state)){
                username = LoginUser.getInstance(MoreActivity.this).getUsername();
                Log.v("xf", "username:"+username);
                mobile = LoginUser.getInstance(MoreActivity.this).getMobile();
                Log.v("xf", "mobile:"+mobile);
            }
        }

        // Runs after username and mobile are loaded, and it reads the login user's id for the step
        // query.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause.
        StatService.onPageStart(this, "更多");
        stepSharedPreferences = new SharedPerferenceUtil(this, "pedVariable");
        // The step mode is read only when user status is 1 and the whitelist flag is 1; otherwise
        // TYPE keeps its earlier value.
        int status = UserUtils.getUserStatus();
        if (status == 1 && PreferenceHelper.get(this, "userPre.pre",
                "whitelist", Integer.valueOf(0)) == 1) {
            int choseType = (Integer)stepSharedPreferences.getParam("mUserPedflag", 0);
            // Stored flag 2 means the app is counting steps now, so TYPE 2 offers a switch back.
            // Flag 1 means the pedometer is counting, so TYPE 1 offers the app. This is the
            // mapping that handler case 1103 writes back.
            if (choseType==2) {
                TYPE = 2;// 退出时时APP模式
                int connect = (Integer)stepSharedPreferences.getParam("mApserialauth", 0);
            } else if (choseType==1) {
                TYPE = 1;// 退出时时计步器模式
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "更多");
    }

    /**
     * 初始化布局
     * */
    private void initView() {
        // Finds the views and sends every row click to onClick.
        tv_title = (TextView) findViewById(R.id.title);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("更多");
        iv_back = (ImageView) findViewById(R.id.back);
        rl_change_password = (RelativeLayout) findViewById(R.id.rl_change_password);
        rl_useHelp = (RelativeLayout) findViewById(R.id.rl_useHelp);
        rl_feedback = (RelativeLayout) findViewById(R.id.rl_feedback);
        rl_about = (RelativeLayout) findViewById(R.id.rl_about);
        tv_exit = (TextView) findViewById(R.id.tv_logoff);
        userid = LoginUser.getInstance(this).getUserid() + "";
        rl_change_password.setOnClickListener(this);
        rl_useHelp.setOnClickListener(this);
        rl_feedback.setOnClickListener(this);
        rl_about.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // The same URL serves both the bind query and the step upload.
        UPLOAD_URL = getResources().getString(R.string.uploadjbq);
        // Step database used by handler case 3 to find rows not yet uploaded.
        mStepDB = StepDB.getStepDBInstence(this);
    }

    /**
     * 计步方式切换
     */
    private void doPedWayClick() {
        // TYPE 2 leads to the pedometer path; TYPE 1 leads to the app path, gated by the stored
        // support result.
        if ((TYPE==2)) {
            Log.i("MM", "换回计步器计步");
            doAppToPed();
        } else if (TYPE==1){
            Log.i("MM", "换回APP计步");
            //查看手机支持后台，才能用计步器进行计步
            Integer supportTypeObj = PreferenceHelper.get(mContext, "supportDevice", "supportType", 0);
            supportType = new Integer(supportTypeObj);
            if (supportType == 1) {
                doPedToApp();
            } else if (supportType == 2) {
                // Set before createDialog because it is passed to BaseDialog.getInstance, and ok()
                // treats 2 as consent to continue.
                BASEDIALOGTYPE = 2;
                createDialog(true, R.drawable.more_step_error, "很遗憾，手机不支持后台计步", "继续使用可能会丢失数据", "继续使用", -1, -1, 17, false);
            } else if (supportType == 0) {


                // An untested phone runs the shake test, and its dialog callbacks decide whether
                // to bind.
                isSupportStep();
            }

        }
    }

    /**
     * app段
     */
    private void doAppToPed() {

        // A state above 0 means some network is up; otherwise only a notice is shown and nothing
        // is sent.
        if(NetUtil.getNetworkState(this) > 0){
            SimpleHUD.showLoadingMessage(this, "正在设置...", true);
            // Captured now because handler case 3 runs later and needs today's bound.
            currentDate = formatDay.format(new Date());
            BindQuery bind =new BindQuery(mobile_serial,""+ Config.getVerName(this));
            //查询当前名单状态
            Request.doBindQuery(bind, UPLOAD_URL, handler);
        }else{
            SimpleHUD.showInfoMessage(this, "网络不可用");
        }
    }

    /**
     * 计步器端，上传参数是固定字符串
     */
    private final String PED_SERIER = "000000000000000000000000";
    private final String PED_DEVICE_TYPE = "TW000";

    private void doPedToApp() {

        if(NetUtil.getNetworkState(this) > 0){
            SimpleHUD.showLoadingMessage(this, "正在设置...", true);
            // Empty bind flag with the phone serial; the unbind dialog's confirm path sends
            // "no_upload" instead. The reply arrives as message 1103.
            bindPedo("", mobile_serial, "DS101");
        }else{
            SimpleHUD.showInfoMessage(this, "网络不可用");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:// 返回
                finish();
                break;
            case R.id.rl_bind_pedo:// 绑定计步器
                Intent intent = new Intent(this, StepSwitchActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_logoff:// 退出按钮
                StatService.onEvent(this, "logoff", "退出登录", 1);
                // Created once and reused; DialogDismis nulls it, so the next tap builds a new
                // one.
                if (null == bottomMenuDialog) {
                    bottomMenuDialog = new BottomMenuDialog(this, R.style.BottomMenu, 1);
                }
                bottomMenuDialog.show();
                // The listener is attached after show, and its quit callback is what starts
                // logOff.
                bottomMenuDialog.setListener(listener);

                break;
            case R.id.rl_change_password:// 修改密码
                Intent intent_dispal = new Intent(this, ChangePasswordActivity.class);
                startActivity(intent_dispal);

                break;
            case R.id.rl_useHelp:// 帮助
                Intent intent_help = new Intent(this, UseHelpActivity.class);
                startActivity(intent_help);

                break;
            case R.id.rl_feedback:// 意见反馈
                Intent intent_feedback = new Intent(this, FeedbackActivity.class);
                startActivity(intent_feedback);

                break;
            case R.id.rl_about:// 关于
                Intent intent_about = new Intent(this, AboutActivity.class);
                startActivity(intent_about);

                break;
            // Button ids of the unbind dialog that case 1103 creates for results 3010 and 3011.
            case R.id.unbind_dialog_negative:
                unbinddialog.dismiss();
                break;
            case R.id.unbind_dialog_positive:
                if (type == 0) {
                    bindPedo("no_upload", mobile_serial, "DS101");
                }
                unbinddialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Registers the screen receiver before the dialog and the sensor, so the screen-off and
     * screen-on of the test are caught. The user turns the screen off and shakes. While readings
     * keep coming, SUPPORT_DEVICE keeps being pushed back; a one-second gap clears
     * isSupportDevice. On screen-on the receiver shows the success or failure dialog.
     */
    private void isSupportStep() {
        ConfigS.SUPPORTDEVICE = true;
        isSupportDevice = true;
        initBroadcastReceiver();
        BASEDIALOGTYPE = 1;
        createDialog(false, R.drawable.more_step_shake, "【关闭屏幕】-【摇一摇手机】", "测测手机与万步的默契度", "手机计步检测", R.drawable.selector_btn_white, Color.GRAY, 17, true);
        startSensor();
    }

    /**
     * The dialog type comes from BASEDIALOGTYPE, not from a parameter, so callers set it first.
     * The fragment is added only when it is not already added, visible or being removed, so a
     * repeat call does not add it twice. commitAllowingStateLoss lets it run after state is saved,
     * as from a screen broadcast.
     */
    private void createDialog(boolean isClick, int icon, String title, String content, String buttonText, int buttonBackgroud, int buttonTextColor, int contentSize, Boolean text_bool) {

        baseDialog = BaseDialog.getInstance(BASEDIALOGTYPE, baseLisenter, this);
        baseDialog.bulidBackground(Color.WHITE).bulidTitle(title, Color.BLACK).bulidContent(content, Color.parseColor("#444444"), contentSize).bulidIcon(icon)
                .bulidButtonOk(isClick, buttonBackgroud, buttonText, buttonTextColor).bulldhasTexview(text_bool).bulidButtonCancel(isClick, R.color.text_green, "以后再说", -1);
        if (!(baseDialog.isAdded() || baseDialog.isVisible() || baseDialog.isRemoving())) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(baseDialog, this.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * All three callbacks close the menu and HUD; only quit goes on to log off.
     */
    private BottomMenuDialog.quitListener listener = new BottomMenuDialog.quitListener() {
        @Override
        public void quit() {
            DialogDismis();
            logOff();
        }

        @Override
        public void keyBack() {
            DialogDismis();
        }
        @Override
        public void cancle(){
            DialogDismis();
        }
    };

    /**
     * Drops any earlier registration so repeated tests do not stack listeners on this activity.
     */
    private void startSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // SENSOR_DELAY_GAME delivers readings often, so one second without an event marks a real
        // gap.
        sensorManager.registerListener(this, sensor,
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Removing before sending keeps at most one pending SUPPORT_DEVICE message.
        handler.removeMessages(SUPPORT_DEVICE);
        handler.sendEmptyMessageDelayed(SUPPORT_DEVICE, 1000);
    }

    /**
     * Does nothing when the field is already null, so its three callers may run in any order.
     */
    private void unregisterBatReceiver() {
        if (mBatInfoReceiver != null) {
            unregisterReceiver(mBatInfoReceiver);
            mBatInfoReceiver = null;
        }
    }

    private void initBroadcastReceiver() {
        // Removes any receiver from an earlier test before registering the new one.
        unregisterBatReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mBatInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    Log.d("xf", "screen on" + isSupportDevice);
                    // The test dialog is removed before the result dialog is added.
                    if (baseDialog.isVisible()) {
                        baseDialog.dismissAllowingStateLoss();
                    }
                    // The result dialogs differ only in type, text and icon; type 2 makes ok()
                    // bind even though the test failed.
                    if (isSupportDevice) {
                        BASEDIALOGTYPE = 1;
                        createDialog(true, R.drawable.more_step_sucess, "赞，手机支持关屏计步！", "华为、魅族手机请开启后台应用保护或待机运行\n，详情参见：【我】->【更多】->【使用帮助】", "开始使用", R.color.text_green, -1, 14, false);
                    } else {
                        BASEDIALOGTYPE = 2;
                        createDialog(true, R.drawable.more_step_error, "很遗憾，手机不支持关屏计步", "继续使用可能会丢失数据", "继续使用", -1, -1, 17, false);
                    }
                    // The receiver unregisters itself here. text_tiao and onDestroy also
                    // unregister it, and the call is skipped once it is already gone.
                    unregisterBatReceiver();
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    Log.d("xf", "screen off");
                    // Hides the test dialog while the screen is off.
                    baseDialog.dismissAllowingStateLoss();
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    // The remaining actions are only logged.
                    Log.d("xf", "screen unlock");
                } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS
                        .equals(intent.getAction())) {
                    /* 长按Home键或者activity切换键 */
                    Log.i("xf", " receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS");
                } else if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
                    /* 关闭手机 */
                    Log.i("xf", " receive ACTION_SHUTDOWN");
                }
            }
        };
        registerReceiver(mBatInfoReceiver, filter);
    }

    private BaseDialog.BaseDialogListener baseLisenter = new BaseDialog.BaseDialogListener() {
        @Override
        public void ok(int type, int resultCode) {

            // Every callback clears the global support flag that isSupportStep set.
            ConfigS.SUPPORTDEVICE = false;
            // Proceeds when the test passed or when the "not supported" dialog is confirmed;
            // either way it stores 1, so later taps bind without testing.
            if (isSupportDevice || BASEDIALOGTYPE == 2) {
                supportType = 1;
                PreferenceHelper.put(mContext, "supportDevice", "supportType", supportType);
                doPedToApp();
            }
        }

        @Override
        public void cancel(int type, int resultCode) {
            ConfigS.SUPPORTDEVICE = false;
            // Stores 2, so later taps in doPedWayClick show the warning instead of testing again.
            supportType = 2;
            PreferenceHelper.put(mContext, "supportDevice", "supportType", supportType);
        }

        @Override
        public void text_tiao(int type, int reultCode) {
            // Skips the test and binds without storing a result, so the stored value is unchanged
            // and the next tap decides again from it.
            baseDialog.dismissAllowingStateLoss();
            unregisterBatReceiver();
            ConfigS.SUPPORTDEVICE = false;
            doPedToApp();
        }


    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Builds one BindDing request and sends it as task 1103, with the reply handled in case 1103.
     * The username is Base64 of its GB2312 bytes; if the charset is missing the username is left
     * unset. Bind type is "3" for a logged-in user of user type 23 and "1" otherwise, and the
     * password field carries the mobile number.
     */
    private void bindPedo(String bindFlag, String serier, String deviceType) {
        Log.i("MM", "bindPedo serier deviceType"+serier+","+deviceType);
        final BindDing bd = new BindDing();
        bd.setClientvison(""+ Config.getVerName(this));
        bd.setCommond("BindDing");
        bd.setDeviceserial(serier);
        bd.setDeviceType(deviceType);
        // Current time in milliseconds serves as the request's sequence id.
        bd.setSequenceID(""+System.currentTimeMillis());
        try {
            bd.setUsername(new String(Base64.encode(username.trim().getBytes("gb2312"), Base64.DEFAULT)));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        bd.setTimezone("8");
        bd.setBindFlag(bindFlag);
        bd.setInitdate("2013/03/09");
        bd.setReqservicetype(1);
        if (state.equals("1")) {
            if(LoginUser.getInstance(MoreActivity.this).getUsertype()==23){
                bd.setBindtype("3");
            }else{
                bd.setBindtype("1");
            }
        } else {
            bd.setBindtype("1");
        }

        bd.setPassword(mobile.trim());
        HashMap<String, Object> ul = new HashMap<String, Object>();
        ul.put("BindDing", bd);
        Task task = new Task(1103, ul);
        new HttpApi(this, handler, task).start();

    }

    // 我的计步处理
    @SuppressLint("HandlerLeak")
    private int BASEDIALOGTYPE = 1;
    /**
     * Created on the main thread during construction, so every reply below runs on the UI thread
     * and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUPPORT_DEVICE:
                    // No reading for one second during the test; the screen-on broadcast reads
                    // this flag.
                    isSupportDevice = false;

                    break;
                // Reply of the step upload; any non-empty result goes on to bind the pedometer
                // serial.
                case 16:
                    Log.i("MM", "MESSAGE_UPLOAD_TWO");
                    //计步器端数据上传结果处理
                    if (!"".equals(msg.obj.toString())) {
                        //上传成功，设置计步器端绑定关系
                        bindPedo("", PED_SERIER, PED_DEVICE_TYPE);
                    }
                    break;
                // Reply of the bind query. Text that is "error", or that holds neither "0000" nor
                // "2001", ends here with nothing sent. Otherwise it is parsed; an exact "0000"
                // with an eight-character upload time leads to the step query, and every other
                // parsed case binds the pedometer straight away.
                case 3:
                    /* 查询用户最后一条数据上传时间 */

                    if (!"error".equals(msg.obj.toString())) {
                        if ((msg.obj.toString().indexOf("0000")) != -1
                                || msg.obj.toString().indexOf("2001") != -1) {
                            // 网络请求返回数据没有问题
                            Gson gson2 = new Gson();
                            BindQueryResponse response = gson2.fromJson(msg.obj.toString(), BindQueryResponse.class);
                            if (response != null
                                    && "0000".equals(response.getResultCode())) {
                                String laststr = response.getLastuploadTime();
                                if (!"".equals(laststr) && laststr.length() == 8) {

                                    // Dropping the first two characters gives the same yyMMdd
                                    // shape as currentDate, so both bounds compare alike.
                                    String lastUploadDate = laststr.substring(2).trim();//如：20160214--->160214
                                    // Rows for this user between the last upload day and today.
                                    List<StepModel> list = mStepDB.queryStepDatas("lorrero_user_stepdata", userid + "",
                                            lastUploadDate, currentDate);
                                    if (list != null && list.size() > 0) {
                                        // 未上传数据上传
                                        Log.i("WW", " list2 size：" + list.size());
                                        Log.i("MM", "uploadDataList");
                                        // The upload reply comes back as message 16, which then
                                        // binds the pedometer.
                                        Request.uploadDataList(list, mobile_serial, handler, UPLOAD_URL,MoreActivity.this);
                                    } else {
                                        // 无未上传数据，设置计步器端绑定关系
                                        bindPedo("", PED_SERIER, PED_DEVICE_TYPE);

                                    }
                                } else {
                                    //解析网络数据异常，设置计步器端绑定关系
                                    bindPedo("", PED_SERIER, PED_DEVICE_TYPE);
                                }
                            } else {

                                //网络请求异常，设置计步器端绑定关系
                                bindPedo("", PED_SERIER, PED_DEVICE_TYPE);

                            }
                        }

                    }
                    break;
                // Reply of getClientId; it only keeps the text in resp and logs it.
                case 71:
                    if (msg.arg1 == -100) {
                    }
                    if (msg.arg1 == 110) {
                        resp = (String) msg.obj;
                        if (resp.equals(clientid)) {
                            Log.e("yao", "注销账号时返回给server clientid成功");
                        } else {
                            Log.e("yao", "注销账号时返回给server clientid成功");
                        }
                    } else if (msg.arg1 == -110) {
                    }
                    break;
                // The HUD is dismissed before any result is shown, including for a null reply.
                case 1103:// 综合解析(绑定手机)
                    rbq = (R_BindQuer) msg.obj;
                    if (rbq != null) {
                        String resultCode = rbq.getResultCode();
                        SimpleHUD.dismiss();
                        if ("0000".equals(resultCode)) {
                            // TYPE 2 means the pedometer bind just succeeded: mode flag 1,
                            // ConfigS.useped false, and an event so other screens can react.
                            if(TYPE == 2){
                                //成功，计步器端切换到APP端
                                SimpleHUD.showSuccessMessage(MoreActivity.this, "换回计步器计步");
                                TYPE = 1;
                                UserUtils.saveUserPedflag(1);
                                ConfigS.useped = false;
                                EventBus.getDefault().post("change_to_pedsucess");
                            }else if(TYPE == 1){
                                SimpleHUD.showSuccessMessage(MoreActivity.this, "开始万步APP计步");
                                TYPE = 2;
                                setPrefer(mobile_serial);
                                LorreroApplication.bleSerial = "";
                                UserUtils.saveUserPedflag(2);
                                ConfigS.useped = true;
                                Log.i("MM", "EventBus upload");
                            }
                        } else if ("3010".equals(resultCode) || "3011".equals(resultCode)) {//设备已被其他账号绑定
                            // The dialog gets type 0, so its confirm button resends the bind with
                            // "no_upload".
                            unbinddialog = new UnBindAppPedoDialog(mContext, "可能有未上传数据，是否继续绑定？", 0, MoreActivity.this); unbinddialog.show();
                        } else if ("3015".equals(resultCode)) {
                            SimpleHUD.showInfoMessage(mContext, "请登录万步网绑定手机号");
                        } else if ("3012".equals(resultCode)) {
                            SimpleHUD.showInfoMessage(mContext, "该设备已绑定到当前账号");
                        } else if ("3018".equals(resultCode)) {
                            // For 3018 and 3019 the server text is Base64 and is decoded by
                            // dealMsg before display.
                            SimpleHUD.showInfoMessage(mContext, dealMsg(rbq.getRespMsg()));
                        } else if ("3019".equals(resultCode)) {
                            SimpleHUD.showInfoMessage(mContext, dealMsg(rbq.getRespMsg()));
                        } else {
                            SimpleHUD.showErrorMessage(mContext, "设备绑定失败");
                        }
                    } else {
                        SimpleHUD.dismiss();
                        ToastUtil.showToastCentre(MoreActivity.this,"网络错误，请重试");
                    }
                    break;
            }
        }

        ;
    };

    /**
     * Steps run in order: stop step work, clear the login and user preferences, mark the user
     * logged out in both stores, gather clientid and userId, report the clientid, open the login
     * screen, send the device-token task, and close all activities.
     */
    protected void logOff() {
        StepClearWork();
        clearPreference();
        PreferenceHelper.put(mContext, "login", "userState", "0");
        loginSP = getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = loginSP.edit();
        // first_login is set back to true in the "login" preferences.
        editor.putBoolean("first_login", true);
        editor.commit();

        sharedPreferencesUser.edit().putString("userState", "0").commit();
        clientid = PreferenceHelper.get(getApplicationContext(), "login", "clientid", "");

        // Falls back to the copy in userstate.pre when the "login" store gives no clientid.
        if ("".equals(clientid)) {
            clientid = sharedPreferencesUser.getString("clientid", "");
        }
        // The id comes from the last login record in the database, not from LoginUser.
        userId = LoginDBUtil.getLastLoginUser().getUserid();

        getClientId();

        logout();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("devicetoken", sp.getString("channel_id", ""));
        param.put("userid", LoginUser.getInstance(MoreActivity.this).getUserid());
        // Task 45 carries the push channel id and user id; it is started with the application
        // context because this activity is closed right after.
        Task task = new Task(45,param);
        new HttpApi(getApplicationContext(), handler,task).start();
        lorreroApplication.exit();
    }

    /**
     * 注销时上传clientid
     */
    private void getClientId(){
        // Sends the clientid with push type 0 and badge 0; the reply is handled in case 71.
        ClientIdTaskReq clientIdTaskReq = new ClientIdTaskReq();
        clientIdTaskReq.setClientid(clientid);
        clientIdTaskReq.setUserid(userId);
        clientIdTaskReq.setPushtype(0);
        clientIdTaskReq.setIconbadge(0);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("clientIdTaskReq", clientIdTaskReq);
        Task task = new Task(71, param);
        new HttpApi(getApplicationContext(), handler, task).start();
    }

    /**
     * 注销清除账号保存
     */
    private void clearPreference() {
        // Clears the whole "login" and "userPre.pre" stores, not single keys.
        PreferenceHelper.clear(mContext, "login");
        PreferenceHelper.clear(mContext, "userPre.pre");
    }

    /**
     * Sets user status 0 and, only when pedometer mode is active, clears ConfigS.useped and calls
     * doOnDestory on a new SportFragment.
     */
    private void StepClearWork() {
        Log.i("WW", "StepClearWork");
        UserUtils.saveUserStatus(0);
        if(ConfigS.useped){
            ConfigS.useped = false;
            SportFragment sport = new SportFragment();
            sport.doOnDestory();
        }
    }

    /**
     * Resets global login and connection flags, then opens the login screen with the last login
     * user's name and password filled in and marked as a relogin from this screen, before all
     * activities are popped.
     */
    private void logout() {
        Config.isDataSucc = false;
        Config.alreadyLogined = false;
        // 初始化系统状态
        SensorShakeUtil.mConnected = false;
        LoginUserModel model = LoginDBUtil.getLastLoginUser();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("username", model.getUsername());
        intent.putExtra("password", model.getPassword());
        intent.putExtra("relogin", "relogin");
        intent.putExtra("comfrom", "MoreActivity");
        startActivity(intent);
        DayDataService.popAllActivitys();
        Service_Message.exitApp(this);
        new SaveLogin().saveSettingStaus(this, 1);
    }

    /**
     * Called by every menu callback and by onDestroy; nulling the menu lets onClick build a fresh
     * one, and the HUD is hidden only when shown.
     */
    private void DialogDismis() {
        if (bottomMenuDialog != null) {
            bottomMenuDialog.dismiss();
            bottomMenuDialog = null;
        }
        if (SimpleHUD.isShowing()) {
            SimpleHUD.dismiss();
        }
    }

    /**
     * commit writes the serial at once, before the handler returns.
     */
    private void setPrefer(String serial) {
        pref = MoreActivity.this.getSharedPreferences("bindserial",
                MoreActivity.MODE_PRIVATE);
        pref.edit().putString("bindserial", serial).commit();
    }

    /**
     * Returns the last saved serial, or "" when none was saved.
     */
    private String getPrefer() {
        pref = this.getSharedPreferences("bindserial",
                MoreActivity.MODE_PRIVATE);
        return pref.getString("bindserial", "");
    }

    /**
     * The sensor listener, the screen receiver and the EventBus registration are removed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterBatReceiver();
        // sensorManager stays null unless a shake test ran.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        finish();
        // Closes any open log-off menu or HUD.
        DialogDismis();
    }
}
