/*
 * Shows the device model and bind time passed in the intent, plus the stored daily step goal and
 * step width, and lets the user change those last two values. Tapping the goal row opens a bottom
 * picker of goals from 3000 to 30000, and tapping the step-width row opens a body-info dialog;
 * both open only when the stored ped flag is 3, otherwise a toast appears. A picked value is kept
 * in the shared fields from and saveValue, and editUserInfo sends it with the rest of the stored
 * profile through HttpApi. The handler reads those same fields when the reply arrives, and on
 * result code "0000" it saves the value to LoginInfoSp and refreshes the row text.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.TimeSlotDialog;
import com.lorrero.dascom.lib_base.widget.dialog.WatchPersonalInfoDialog;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.R_UserInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.UserInfo;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.common.DeviceVar;

import java.util.HashMap;

public class WechatManagementActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds this activity itself, used wherever a Context is needed, including inside the lambdas
     * and the handler.
     */
    private WechatManagementActivity mContext;
    private WatchPersonalInfoDialog bodyDialog;

    private TextView wx_device_right;
    private TextView wx_bind_right;

    private TextView mTvGoalStepNumValue;
    private TextView step_width_right;
    /**
     * Read from LoginInfoSp in initData; only the value 3 lets the two editable rows open their
     * dialogs.
     */
    private int pedFlag;
    protected int mDeviceType = -1;
    /**
     * These are overwritten from intent extras in initData, so a missing extra leaves -1 or null,
     * and a missing serial replaces the "" default with null.
     */
    protected String mBindTime;
    protected String mDeviceModel;
    protected String mDeviceSerial = "";
    /**
     * Screen size in pixels, filled in initData and passed to TimeSlotDialog to size the picker.
     */
    private int SWidth,SHeight;

    /**
     * Holds exactly 28 entries, filled by initData with the strings "3000" to "30000".
     */
    private final String []stepGoals = new String[28];//步数目标


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_management);
        mContext = this;
        // initView must run before initData, because initData writes into the TextViews that
        // initView looks up.
        initView();
        initData();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);

        //返回
        ImageView iv_back = (ImageView) findViewById(R.id.wx_manage_back);

        //设备信息标题
        RelativeLayout wx_device_title = (RelativeLayout) findViewById(R.id.wx_device_title);
        // Every row is the same included layout with shared ids (tv_title, tv_left, tv_right,
        // iv_arrow), so each lookup is scoped to its row container rather than the whole activity.
        ImageView iv_title = (ImageView) wx_device_title.findViewById(R.id.iv_title);
        TextView tv_dtitle = (TextView) wx_device_title.findViewById(R.id.tv_title);
        iv_title.setImageResource(R.mipmap.icon_device_info);
        tv_dtitle.setText(getResources().getString(R.string.device_info));

        //设备名称
        RelativeLayout wx_device_name = (RelativeLayout) findViewById(R.id.wx_device_name);
        TextView tv_left = (TextView) wx_device_name.findViewById(R.id.tv_left);
        wx_device_right = (TextView) wx_device_name.findViewById(R.id.tv_right);
        ImageView iv_arrow = (ImageView) wx_device_name.findViewById(R.id.iv_arrow);
        // The arrow is hidden because the device-name row gets no click listener and cannot be
        // edited.
        iv_arrow.setVisibility(View.INVISIBLE);
        tv_left.setText(getResources().getString(R.string.device_name));

        //绑定时间
        RelativeLayout wx_bind_time = (RelativeLayout) findViewById(R.id.wx_bind_time);
        ImageView iv_line = (ImageView) wx_bind_time.findViewById(R.id.iv_line);
        TextView tv_btime = (TextView) wx_bind_time.findViewById(R.id.tv_left);
        wx_bind_right = (TextView) wx_bind_time.findViewById(R.id.tv_right);
        ImageView iv_barrow = (ImageView) wx_bind_time.findViewById(R.id.iv_arrow);
        tv_btime.setText(getResources().getString(R.string.bind_time));
        iv_barrow.setVisibility(View.INVISIBLE);
        iv_line.setVisibility(View.GONE);

        //基本信息
        RelativeLayout wx_base_title = (RelativeLayout) findViewById(R.id.wx_base_title);
        ImageView iv_stitle = (ImageView)wx_base_title.findViewById(R.id.iv_title);
        TextView tv_stitle = (TextView) wx_base_title.findViewById(R.id.tv_title);
        iv_stitle.setImageResource(R.mipmap.icon_basic_info);
        tv_stitle.setText(getResources().getString(R.string.basic_info));

        //每日目标步数
        RelativeLayout wx_goal_step_num = (RelativeLayout) findViewById(R.id.wx_goal_step_num);
        TextView tv_goal_left = (TextView) wx_goal_step_num.findViewById(R.id.tv_left);
        mTvGoalStepNumValue = (TextView) wx_goal_step_num.findViewById(R.id.tv_right);
        tv_goal_left.setText(getResources().getString(R.string.goal_step_num));
        // Only the goal row, the step-width row and the back button are routed to onClick.
        wx_goal_step_num.setOnClickListener(this);

        //步幅
        RelativeLayout wx_step_width = (RelativeLayout) findViewById(R.id.wx_step_width);
        TextView tv_width_left = (TextView) wx_step_width.findViewById(R.id.tv_left);
        step_width_right = (TextView) wx_step_width.findViewById(R.id.tv_right);
        tv_width_left.setText(getResources().getString(R.string.step_width));
        wx_step_width.setOnClickListener(this);

        iv_back.setOnClickListener(this);
    }

    /**
     * 初始化数据
    */
    private void initData() {
        DisplayMetrics m = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(m);
        SWidth = m.widthPixels;
        SHeight = m.heightPixels;

        int mUserId = LoginInfoSp.getInstance(mContext).getUserId();
        //监测设备标记符
        pedFlag = LoginInfoSp.getInstance(mContext).getPedFlag();

        Intent intent = getIntent();
        if (intent != null) {
            mDeviceType = intent.getIntExtra("deviceType", -1);
            mDeviceModel = intent.getStringExtra("deviceMode");
            mBindTime = intent.getStringExtra("bindTime");
            mDeviceSerial = intent.getStringExtra("deviceSerial");
            // Writes the shared static DeviceVar.isDeviceConnected, so other code reading it sees
            // the state passed to this screen, defaulting to false.
            DeviceVar.isDeviceConnected = intent.getBooleanExtra("connected_state",false);
            Log.d("WechatManagementActivity", "mUserId = " + mUserId
                    + ", mDeviceModel = " + mDeviceModel
                    + ", mBindTime = " + mBindTime
                    + ", mDeviceSerial = " + mDeviceSerial
                    + ", DeviceVar.isDeviceConnected = " + DeviceVar.isDeviceConnected);
        }
        wx_device_right.setText(mDeviceModel);
        wx_bind_right.setText(mBindTime);


        // i runs from 3 to 30, giving 28 values that fill the array exactly: i=3 goes to index 0
        // as "3000", and i=30 goes to index 27 as "30000".
        for (int i = 3; i <= 30; i++) {
            stepGoals[i-3] = i + "000";
        }

        //设置上次保存的步数目标
        String goalStepNum = String.valueOf(LoginInfoSp.getInstance(mContext).getStepGoal());
        String tttmp = getResources().getString(R.string.step_num_text);
        // The step_num_text resource is a format string that receives the goal as text.
        mTvGoalStepNumValue.setText(String.format(tttmp,goalStepNum));
        //设置上次保存的步幅
        String stepWidth = String.valueOf(LoginInfoSp.getInstance(mContext).getStepWidth());
        String t = getResources().getString(R.string.centimetre_text);
        step_width_right.setText(String.format(t,stepWidth));

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        //返回
        if (id == R.id.wx_manage_back) {
            finish();
        //设置目标步数
        } else if (id == R.id.wx_goal_step_num) {
            // A ped flag other than 3 blocks both edits with the same toast.
            if (pedFlag == 3) {
                setGoalsDialog(stepGoals);
            }else {
                ToastUtils.showToastBlackBg("未绑定微信小程序");
            }
        //设置步幅
        } else if (id == R.id.wx_step_width) {
            if (pedFlag == 3){
                int stepWidthInCentimeter =
                        LoginInfoSp.getInstance(mContext).getStepWidth();
                // The stored width in centimetres is widened to float for the dialog's current
                // value.
                watchSelectionBox(stepWidthInCentimeter);
            }else {
                ToastUtils.showToastBlackBg("未绑定微信小程序");
            }
        }
    }

    /**
     * Step Goals
     */

    private void setGoalsDialog(String[] stepGoals) {
        // Type 0 is passed here and returned to the slot listener, which acts only on type 0.
        TimeSlotDialog dialog = new TimeSlotDialog(mContext, SWidth, SHeight, stepGoals, 0);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            dialogWindow.setWindowAnimations(com.lorrero.dascom.module_health.R.style.AnimBottom);
        }

        String text = mTvGoalStepNumValue.getText().toString();
        // Drops the final character of the displayed goal, expecting the formatted text to end in
        // exactly one character after the number; for example "8000X" becomes "8000", which
        // matches index 5.
        String substring = text.substring(0, text.length() - 1);

        // The picker is shown only on a match, so a stored goal outside 3000 to 30000, or one that
        // is not a multiple of 1000, leaves the dialog built but never shown.
        for (int k = 0; k < stepGoals.length; k++) {
            if (stepGoals[k].equals(substring)) {
                dialog.show(k);
            }
        }

        /***
         * @param str：选择时间框返回的
         * @param type 当前编辑的类型回传回来
         * @param index 返回下表用来确认选中值
         */
        dialog.setSlotChangeListener((index, str, type) -> {
            if (type == 0) {
                // from = 5 marks a step-goal edit, and the handler reads it again once the reply
                // arrives.
                from = 5;
                saveValue = DataParseUtil.StringToInt(str);
                editUserInfo(from,saveValue);
            }
        });
    }


    /**
     * Step Width Select
     */
    private int from;
    private void watchSelectionBox(float currentValue) {
        from = 1;
        String weight = LoginInfoSp.getInstance(this).getWeight();
        // A new dialog is built only when none is showing, so repeated taps while it is open do
        // nothing.
        if (bodyDialog == null || !bodyDialog.isShowing()) {
            bodyDialog = new WatchPersonalInfoDialog(mContext, R.style.BottomMenu, 1, DataParseUtil.StringToFloat(
                    weight));
            bodyDialog.setCanceledOnTouchOutside(false);
            bodyDialog.show();
            // The current value is set after show(), once the dialog is on screen.
            bodyDialog.showCurrentData(currentValue);
            bodyDialog.setOnBodyChangedListener(data -> {
                saveValue = data;
                LogUtils.d("WechatManagementActivity   index:1  data:" + data);
                editUserInfo(1,saveValue);
            });
        }
    }

    /***
     * 提交修改后的步幅或目标步数
     */
    private int saveValue;
    /**
     * The parameters shadow the fields: the request uses the parameters, while the handler later
     * reads the fields.
     */
    private void editUserInfo(final int from,final int saveValue) {
        // The loading HUD stays up until the handler dismisses it for a LORRERO_USERINFO reply.
        SimpleHUD.showLoadingMessage(mContext, R.string.loading, true);
        UserInfo info = new UserInfo();
        info.setCommond("UserInfo");
        info.setDeviceType(mDeviceModel);
        info.setDeviceserial(mDeviceSerial);
        info.setReqservicetype(1);
        info.setSequenceID(String.valueOf(System.currentTimeMillis()));
        info.setBirthDate(LoginInfoSp.getInstance(mContext).getBirthday());
        info.setSex(LoginInfoSp.getInstance(mContext).getGender());
        info.setHeight(LoginInfoSp.getInstance(mContext).getHeight());
        info.setWeight(LoginInfoSp.getInstance(mContext).getWeight());
        // Both current stored values are sent, and the branch below replaces the one being edited.
        info.setStepwith(LoginInfoSp.getInstance(mContext).getStepWidth());
        info.setGoalStepNum(LoginInfoSp.getInstance(mContext).getStepGoal());

        int c = LoginInfoSp.getInstance(mContext).getWatchCal();
        // Non-positive stored values fall back to defaults; for example, a stored calorie target
        // of 0 sends 500, and a stored km of 0 sends 5.
        info.setCal(c <= 0 ? 500 : c);
        int k = LoginInfoSp.getInstance(mContext).getWatchKm();
        info.setKm(k <= 0 ? 5 : k);

        if (from == 1){
            info.setStepwith(saveValue);
        }else if (from == 5){
            info.setGoalStepNum(saveValue);
        }

        info.setClientvison(Config.CLIENTVERSION);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("Info", info);
        // Task.LORRERO_USERINFO is also the msg.what the handler waits for; the two must match.
        Task task = new Task(Task.LORRERO_USERINFO, params);
        // mActivity comes from BaseActivity; HttpApi posts its result to the handler below.
        new HttpApi(mActivity, handler, task).start();
    }


    /**
     * Bound to the main looper, so the view and HUD updates in handleMessage run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Task.LORRERO_USERINFO:
                    // The HUD is dismissed first, whatever arg1 holds; arg1 values other than 1,
                    // -100 and -1 end with no message.
                    SimpleHUD.dismiss();
                    switch (msg.arg1) {
                        // In the transport-success case msg.obj is cast to R_UserInfo; a null obj
                        // ends silently after the HUD is dismissed.
                        case 1:
                            if (msg.obj != null) {
                                R_UserInfo userInfo = (R_UserInfo) msg.obj;
                                // Only result code "0000" commits the value; any other code leaves
                                // the prefs and row text unchanged.
                                if("0000".equals(userInfo.getResultCode())){
                                    // Reads the shared fields, so if another edit starts before
                                    // this reply arrives, the latest from and saveValue are
                                    // applied.
                                    if (from == 1){
                                        LoginInfoSp.getInstance(mContext).saveStepWidth(saveValue);
                                        String stepWidth = String.valueOf(saveValue);
                                        String t = getResources().getString(R.string.centimetre_text);
                                        step_width_right.setText(String.format(t,stepWidth));
                                    }else if (from == 5){
                                        LoginInfoSp.getInstance(mContext).saveStepGoal(saveValue);
                                        String goalStepNum = String.valueOf(saveValue);
                                        String tttmp = getResources().getString(R.string.step_num_text);
                                        mTvGoalStepNumValue.setText(String.format(tttmp,goalStepNum));
                                    }
                                    SimpleHUD.showSuccessMessage(mContext, R.string.modify_success);
                                }else {
                                    SimpleHUD.showErrorMessage(mContext, R.string.modify_failure);
                                }
                            }
                            break;
                        // A code of -100 is shown as a network error, and -1 as a server error.
                        case -100:
                            SimpleHUD.showInfoMessage(mContext, com.lorrero.dascom.lib_base.R.string.lorrero_network_error);
                            break;
                        case -1:
                            SimpleHUD.showInfoMessage(mContext, com.lorrero.dascom.lib_base.R.string.lorrero_server_error);
                            break;
                    }
                    break;
            }

        }
    };
}
