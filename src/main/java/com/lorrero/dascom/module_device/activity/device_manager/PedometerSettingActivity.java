/*
 * Shows and edits a pedometer's settings: goal steps, weight, step width, the morning and evening
 * windows and the time zone. loadData starts a server read only when no device is connected. The
 * window-rule reply then triggers the bind query, and that reply fills the basic values and the
 * zone before setUIData draws the whole screen. An edit runs from a row click through
 * createSettingDialog, which presets the wheels by parsing the shown text, to confirm, where
 * updateServerData checks the value, writes it into mPedometerDevice and sends it to the server.
 * The server's reply in handleMessage picks a device-write hook by mDeviceType and model, and
 * message 0x053 finally redraws the edited row. mPedometerDevice, mGlobalType and the mOldValue
 * fields are the state these steps share.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.R_PedDataSync;
import com.lorrero.dascom.lib_http.temp4http.entity.R_SetCompRule;
import com.lorrero.dascom.lib_http.temp4http.entity.R_TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.R_UserInfo;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.dascom.module_device.entity.PedometerDevice;
import com.lorrero.dascom.module_device.utils.PedometerUtil_TW313;
import com.lorrero.dascom.module_device.utils.PedometerUtil_TW776;
import com.lorrero.dascom.module_device.utils.UploadUtil;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 计步器设置主界面
 */
public class PedometerSettingActivity extends BaseSettingActivity implements WDKFieldManager {
    private final static String TAG = "PedometerSettingActivity" + " ";
    private final static Logger mlog = Logger.getLogger(PedometerSettingActivity.class);
    /**
     * Each row has a left label and a right value. showDialogWithData parses the value texts back
     * into wheel positions, so the suffixes written by setUIData and updateUIData (" 步", " Kg", "
     * cm") must keep the lengths that parser strips.
     */
    protected TextView mTvGoalStepNum, mTvGoalStepNumValue, mTvWeight, mTvWeightValue,
            mTvStepWidth, mTvStepWidthValue, mTvBirthday, mTvBirthdayValue;
    /**
     * The morning and evening value texts are map keys for mCurrMorningTimeIndex and
     * mCurrEveningTimeIndex. mTvTimezone is read back by position (characters 4 to 6) when the
     * time-zone dialog opens.
     */
    protected TextView mTvTimezone, mTvMorningExecuteTime, mTvMorningExecuteTimeValue,
            mTvMorningStepNum, mTvMorningStepNumValue, mTvEveningExecuteTime,
            mTvEveningExecuteTimeValue, mTvEveningStepNum, mTvEveningStepNumValue;
    /**
     * Holds the two goal-step wheel positions, ten-thousands then thousands. It is cleared and
     * refilled each time the dialog opens.
     */
    private List<Integer> mCurrGoalStepNumIndex = new ArrayList<>();
    /**
     * Holds the three weight wheel positions: hundreds, tens and ones.
     */
    private List<Integer> mCurrWeightIndex = new ArrayList<>();
    /**
     * Holds the three step-width wheel positions: hundreds, tens and ones.
     */
    private List<Integer> mCurrStepWidthIndex = new ArrayList<>();
    /**
     * Maps each morning range string to its position in R.array.morning_execute_time_range.
     * initData fills it once, and it is used to preselect the wheel. A shown text not found in it
     * falls back to position 4.
     */
    private Map<String, Integer> mCurrMorningTimeIndex = new HashMap<>();
    /**
     * The evening counterpart of the morning map, built from R.array.evening_execute_time_range.
     * Its fallback position is 1.
     */
    private Map<String, Integer> mCurrEveningTimeIndex = new HashMap<>();

    /**
     * This is only assigned for models other than DS100 and DS101, so for those models it and the
     * time-zone text views stay null.
     */
    protected LinearLayout mLayoutTimezone;
    protected TextView mTvTime;
    /**
     * The position in R.array.device_timezone, which is the zone offset plus 12. For example,
     * offset 0 gives position 12 and offset -12 gives position 0.
     */
    protected int mCurrTimezoneIndex = 0;

    /**
     * The one mutable model for the whole screen. Both server reads reset and refill it, each edit
     * writes its new value into it before the request is sent, and the UI methods read back from
     * it.
     */
    protected PedometerDevice mPedometerDevice = new PedometerDevice();
    /**
     * This is only obtained for device type 3.
     */
    private UsbManager mUsbManager;
    protected int mServerTimezone;
    protected String mServerTime, mDeviceTime;

    /**
     * The connectedType extra may be absent, which leaves mConnectedType null. Every later
     * comparison puts the "NEW_TW" constant first, so a null never throws there. initData then
     * builds the time-range lookup maps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mConnectedType = intent.getStringExtra("connectedType");
        }
        initData();
    }

    /**
     * Turns the two time-range resource arrays into lookups from text to position. If the same
     * string appears twice, the later position overwrites the earlier one. A null array is
     * skipped, which leaves that map empty.
     */
    private void initData() {
        String[] morningTimes = getStringArray(R.array.morning_execute_time_range);
        if (morningTimes != null) {
            for (int i = 0; i < morningTimes.length; i++) {
                mCurrMorningTimeIndex.put(morningTimes[i], i);
            }
        }

        String[] eveningTimes = getStringArray(R.array.evening_execute_time_range);
        if (eveningTimes != null) {
            for (int i = 0; i < eveningTimes.length; i++) {
                mCurrEveningTimeIndex.put(eveningTimes[i], i);
            }
        }
    }

    /**
     * The setting rows come from shared row layouts that reuse ids such as tv_left, tv_right,
     * iv_line and iv_arrow. Each lookup is therefore scoped to its own row or group view, not to
     * the whole activity.
     */
    @Override
    protected void initView() {
        super.initView();
        LinearLayout layoutBasicInfo = (LinearLayout) findViewById(R.id.item_basic_info);
        RelativeLayout titleBaseInfo = (RelativeLayout) layoutBasicInfo.findViewById(R.id.item_title);
        ImageView ivIcon = (ImageView) titleBaseInfo.findViewById(R.id.iv_title);
        TextView tvBasicInfo = (TextView) titleBaseInfo.findViewById(R.id.tv_title);
        ivIcon.setImageResource(R.mipmap.icon_basic_info);
        tvBasicInfo.setText(getResources().getString(R.string.basic_info));

        RelativeLayout rlGoalStepNum = (RelativeLayout) layoutBasicInfo.findViewById(R.id.item_goal_step_num);
        mTvGoalStepNum = (TextView) rlGoalStepNum.findViewById(R.id.tv_left);
        mTvGoalStepNumValue = (TextView) rlGoalStepNum.findViewById(R.id.tv_right);
        mTvGoalStepNum.setText(getResources().getString(R.string.goal_step_num));
        rlGoalStepNum.setOnClickListener(this);

        RelativeLayout rlWeight = (RelativeLayout) layoutBasicInfo.findViewById(R.id.item_weight);
        mTvWeight = (TextView) rlWeight.findViewById(R.id.tv_left);
        mTvWeightValue = (TextView) rlWeight.findViewById(R.id.tv_right);
        mTvWeight.setText(getResources().getString(R.string.weight));
        rlWeight.setOnClickListener(this);

        RelativeLayout rlStepWidth = (RelativeLayout) layoutBasicInfo.findViewById(R.id.item_step_width);
        ImageView ivLineStepWidth = (ImageView) rlStepWidth.findViewById(R.id.iv_line);
        mTvStepWidth = (TextView) rlStepWidth.findViewById(R.id.tv_left);
        mTvStepWidthValue = (TextView) rlStepWidth.findViewById(R.id.tv_right);
        mTvStepWidth.setText(getResources().getString(R.string.step_width));
        rlStepWidth.setOnClickListener(this);

        RelativeLayout rlBirthday = (RelativeLayout) layoutBasicInfo.findViewById(R.id.item_birthday);
        ImageView ivLineBirthday = (ImageView) rlBirthday.findViewById(R.id.iv_line);
        mTvBirthday = (TextView) rlBirthday.findViewById(R.id.tv_left);
        mTvBirthdayValue = (TextView) rlBirthday.findViewById(R.id.tv_right);
        mTvBirthday.setText(getResources().getString(R.string.birthday));
        rlBirthday.setOnClickListener(this);

        // For TW338 the birthday row is made visible and its divider is hidden. Other models only
        // hide the step-width divider and leave the birthday row at whatever visibility the layout
        // gives it.
        if ("TW338".equals(mDeviceModel)) {
            rlBirthday.setVisibility(View.VISIBLE);
            ivLineBirthday.setVisibility(View.GONE);
        } else {
            ivLineStepWidth.setVisibility(View.GONE);
        }

        LinearLayout layoutMorning = (LinearLayout) findViewById(R.id.item_morning);
        RelativeLayout titleMorning = (RelativeLayout) layoutMorning.findViewById(R.id.item_title);
        ImageView ivIconMorning = (ImageView) layoutMorning.findViewById(R.id.iv_title);
        TextView tvMorning = (TextView) layoutMorning.findViewById(R.id.tv_title);
        ivIconMorning.setImageResource(R.mipmap.icon_zhaozhao);
        tvMorning.setText(getResources().getString(R.string.morning));

        RelativeLayout rlMorningExecuteTime = (RelativeLayout) layoutMorning.findViewById(R.id.item_execute_time);
        // This class's onClick has no branch for item_execute_time or item_step_num, so a click on
        // these rows reaches only super.onClick. The tag set below tells the morning row from the
        // evening row, since both share the same id.
        View ivArrowMorningExecuteTime = rlMorningExecuteTime.findViewById(R.id.iv_arrow);
        ivArrowMorningExecuteTime.setVisibility(View.INVISIBLE);
        mTvMorningExecuteTime = (TextView) rlMorningExecuteTime.findViewById(R.id.tv_left);
        mTvMorningExecuteTimeValue = (TextView) rlMorningExecuteTime.findViewById(R.id.tv_right);
        mTvMorningExecuteTime.setText(getResources().getString(R.string.execute_time));
        rlMorningExecuteTime.setOnClickListener(this);
        rlMorningExecuteTime.setTag(getResources().getString(R.string.morning));

        RelativeLayout rlMorningStepNum = (RelativeLayout) layoutMorning.findViewById(R.id.item_step_num);
        View ivArrowMorningStepNum = rlMorningStepNum.findViewById(R.id.iv_arrow);
        ivArrowMorningStepNum.setVisibility(View.INVISIBLE);
        ImageView ivLineMorningStepNum = (ImageView) rlMorningStepNum.findViewById(R.id.iv_line);
        mTvMorningStepNum = (TextView) rlMorningStepNum.findViewById(R.id.tv_left);
        mTvMorningStepNumValue = (TextView) rlMorningStepNum.findViewById(R.id.tv_right);
        mTvMorningStepNum.setText(getResources().getString(R.string.step_num));
        ivLineMorningStepNum.setVisibility(View.GONE);
        rlMorningStepNum.setOnClickListener(this);

        LinearLayout layoutEvening = (LinearLayout) findViewById(R.id.item_evening);
        RelativeLayout titleEvening = (RelativeLayout) layoutEvening.findViewById(R.id.item_title);
        ImageView ivIconEvening = (ImageView) layoutEvening.findViewById(R.id.iv_title);
        TextView tvEvening = (TextView) layoutEvening.findViewById(R.id.tv_title);
        ivIconEvening.setImageResource(R.mipmap.icon_mumu);
        tvEvening.setText(getResources().getString(R.string.evening));

        RelativeLayout rlEveningExecuteTime = (RelativeLayout) layoutEvening.findViewById(R.id.item_execute_time);
        View ivArrowEveningExecuteTime = rlEveningExecuteTime.findViewById(R.id.iv_arrow);
        ivArrowEveningExecuteTime.setVisibility(View.INVISIBLE);
        mTvEveningExecuteTime = (TextView) rlEveningExecuteTime.findViewById(R.id.tv_left);
        mTvEveningExecuteTimeValue = (TextView) rlEveningExecuteTime.findViewById(R.id.tv_right);
        mTvEveningExecuteTime.setText(getResources().getString(R.string.execute_time));
        rlEveningExecuteTime.setOnClickListener(this);
        // The evening row carries the evening string as its tag, while the morning row carries the
        // morning string.
        rlEveningExecuteTime.setTag(getResources().getString(R.string.evening));

        RelativeLayout rlEveningStepNum = (RelativeLayout) layoutEvening.findViewById(R.id.item_step_num);
        View ivArrowEveningStepNum = rlEveningStepNum.findViewById(R.id.iv_arrow);
        ivArrowEveningStepNum.setVisibility(View.INVISIBLE);
        ImageView ivLineEveningStepNum = (ImageView) rlEveningStepNum.findViewById(R.id.iv_line);
        mTvEveningStepNum = (TextView) rlEveningStepNum.findViewById(R.id.tv_left);
        mTvEveningStepNumValue = (TextView) rlEveningStepNum.findViewById(R.id.tv_right);
        mTvEveningStepNum.setText(getResources().getString(R.string.step_num));
        ivLineEveningStepNum.setVisibility(View.GONE);
        rlEveningStepNum.setOnClickListener(this);

        // DS100 and DS101 skip the whole time-zone block. rl_timezone then never gets a click
        // listener, so dialog type 8 and updateUIData case 8, which both read mTvTimezone, cannot
        // be reached for these models.
        if ("DS101".equals(mDeviceModel) || "DS100".equals(mDeviceModel)) {
            // 手环不显示时区
        } else {
            // 时区（计步设备用）
            mLayoutTimezone = (LinearLayout) findViewById(R.id.item_timezone);
            // The group starts hidden, and no line in this class makes it visible again.
            mLayoutTimezone.setVisibility(View.GONE);
            RelativeLayout titleTimezone = (RelativeLayout) mLayoutTimezone.findViewById(R.id.item_title);
            ImageView ivIconTimezone = (ImageView) mLayoutTimezone.findViewById(R.id.iv_title);
            TextView tvTimezone = (TextView) mLayoutTimezone.findViewById(R.id.tv_title);
            ivIconTimezone.setImageResource(R.mipmap.icon_timezone);
            tvTimezone.setText(getResources().getString(R.string.timezone));

            RelativeLayout rlTimezone = (RelativeLayout) mLayoutTimezone.findViewById(R.id.rl_timezone);
            mTvTimezone = (TextView) rlTimezone.findViewById(R.id.tv_timezone);
            mTvTime = (TextView) rlTimezone.findViewById(R.id.tv_time);
            rlTimezone.setOnClickListener(this);

            // Ripple backgrounds need API 21 or later, so older versions keep the background from
            // the layout.
            if (Build.VERSION.SDK_INT >= 21) {
                rlTimezone.setBackgroundResource(R.drawable.selector_ripple_white);
            }
        }

        // Only device type 3 fetches the UsbManager. TW700 and TW720 hide the morning and evening
        // groups, and setUIData likewise skips filling those rows for the same two models.
        if(mDeviceType == 3) {
            mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
            if ("TW700".equals(mDeviceModel) || "TW720".equals(mDeviceModel)) {
                layoutMorning.setVisibility(View.GONE);
                layoutEvening.setVisibility(View.GONE);
            }
        }

        if (Build.VERSION.SDK_INT >= 21) {
            rlGoalStepNum.setBackgroundResource(R.drawable.selector_ripple_white);
            rlWeight.setBackgroundResource(R.drawable.selector_ripple_white);
            rlStepWidth.setBackgroundResource(R.drawable.selector_ripple_white);
            rlBirthday.setBackgroundResource(R.drawable.selector_ripple_white);
            rlMorningExecuteTime.setBackgroundResource(R.drawable.selector_ripple_white);
            rlMorningStepNum.setBackgroundResource(R.drawable.selector_ripple_white);
            rlEveningExecuteTime.setBackgroundResource(R.drawable.selector_ripple_white);
            rlEveningStepNum.setBackgroundResource(R.drawable.selector_ripple_white);
        }
    }

    /**
     * The loading HUD is dismissed in handleMessage, either by the bind-query reply or by a failed
     * window sync.
     */
    @Override
    protected void loadData() {
        super.loadData();
        SimpleHUD.showLoadingMessage(this, "正在加载", true);
        // The window-sync reply goes on to start pedometerBindQuery, so neither server read is
        // started from here while a device is connected.
        if (!DeviceVar.isDeviceConnected) { // 处于连接状态时不再请求服务器早晚规则
            syncMorningAndEvening();
        }
    }

    /**
     * Editing needs a connected device. The four editable rows pass their wheel arrays and a type
     * code: 1 goal steps, 2 weight, 3 step width, 8 time zone. The confirm branch reads that type
     * back from mGlobalType.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.item_goal_step_num) { // 目标步数
            if (DeviceVar.isDeviceConnected) {
                // Two wheels are used, the first running 0 to 3 and the second 0 to 9. They are
                // labelled 万 and 千 by setUnitAccordType.
                createSettingDialog(getStringArray(R.array.zero_to_three),
                        getStringArray(R.array.zero_to_nine), null, "每日目标步数", 1);
            } else {
                SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            }
        } else if (id == R.id.item_weight) { // 体重
            if (DeviceVar.isDeviceConnected) {
                // Three digit wheels are used, with the hundreds wheel limited to 0 to 2.
                createSettingDialog(getStringArray(R.array.zero_to_two),
                        getStringArray(R.array.zero_to_nine),
                        getStringArray(R.array.zero_to_nine), "最佳体重", 2);
            } else {
                SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            }
        } else if (id == R.id.item_step_width) { // 步宽
            if (DeviceVar.isDeviceConnected) {
                // Three digit wheels are used, with the hundreds wheel limited to 0 to 1.
                createSettingDialog(getStringArray(R.array.zero_to_one),
                        getStringArray(R.array.zero_to_nine),
                        getStringArray(R.array.zero_to_nine), "最佳步幅", 3);
            } else {
                SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            }
        } else if (id == R.id.rl_timezone) { // 时区
            if (DeviceVar.isDeviceConnected) {
                // A single wheel is used, listing every entry of R.array.device_timezone.
                createSettingDialog(getStringArray(R.array.device_timezone), null, null, "最佳时区", 8);
            } else {
                SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            }
        } else if (id == R.id.tv_cancel) { // 对话框取消按钮
            if (mGlobalType == 9) { // 类型9不隐藏对话框
                return;
            }
            if (mDeviceSettingDialog != null) {
                mDeviceSettingDialog.dismiss();
                mDeviceSettingDialog = null;
            }
        } else if (id == R.id.tv_confirm) { // 对话框确认按钮
            if(mGlobalType == 9) { // 类型9不隐藏对话框
                return;
            }
            // updateServerData runs before the dismiss. When it returns early on an out-of-range
            // value, its message is still shown, but the dialog is closed here anyway. When it
            // dismisses on an unchanged value, the field is still non-null, so it is dismissed
            // again and then cleared.
            updateServerData(mGlobalType);
            if (mDeviceSettingDialog != null) {
                mDeviceSettingDialog.dismiss();
                mDeviceSettingDialog = null;
            }
        }
    }

    @Override
    protected void createSettingDialog(String[] valueLeft, String[] valueMid, String[] valueRight,
                                       String title, int type) {
        super.createSettingDialog(valueLeft, valueMid, valueRight, title, type);
        // The type is stored first because setUnitAccordType, showDialogWithData and the later
        // confirm all work from mGlobalType.
        mGlobalType = type;
        setUnitAccordType(mGlobalType);
        showDialogWithData(mGlobalType);

    }

    /**
     * 根据不同设置类型设置不同单位
     */
    @Override
    protected void setUnitAccordType(int type) {
        // Only the goal-step dialog gets real units, 万 and 千. Types 2, 3, 4, 6 and 8 set three
        // empty units. Types 5 and 7 leave the units as they were.
        super.setUnitAccordType(type);
        switch (type) {
            case 1: // 目标步数
                mDeviceSettingDialog.setUnitForData("万", "千", "");
                break;
            case 2: // 体重
                mDeviceSettingDialog.setUnitForData("", "", "");
                break;
            case 3: // 步宽
                mDeviceSettingDialog.setUnitForData("", "", "");
                break;
            case 4: // 早信息中的执行时间
                mDeviceSettingDialog.setUnitForData("", "", "");
                break;
            case 5: // 早信息中的步数
                break;
            case 6: // 晚信息中的执行时间
                mDeviceSettingDialog.setUnitForData("", "", "");
                break;
            case 7: // 晚信息中的步数
                break;
            case 8: // 时区
                mDeviceSettingDialog.setUnitForData("", "", "");
                break;
        }
    }

    /**
     * 显示已有数据到对话框中
     */
    @Override
    protected void showDialogWithData(int type) {
        // Parses the value currently shown in the row back into wheel positions and calls show
        // with them. It also records the old value so that confirm can skip an unchanged edit. If
        // the row text is empty, the method returns before show and leaves mOldValueStr as it was.
        super.showDialogWithData(type);
        switch (type) {
            case 1: // 目标步数
                mCurrGoalStepNumIndex.clear();
                // The text has the form "N 步", as written by setUIData and updateUIData.
                String goalStepNum = mTvGoalStepNumValue.getText().toString().trim();
                if(TextUtils.isEmpty(goalStepNum)) {
                    return;
                }
                // Drops the last character, the 步 unit, and trims. For example, "12000 步" becomes
                // "12000".
                goalStepNum = goalStepNum.substring(0, goalStepNum.length() - 1).trim();
                char[] clGoalStep = goalStepNum.toCharArray();
                // Fewer than five digits means below 10000. In that case the first wheel is 0 and
                // the first digit goes on the thousands wheel, so "8000" gives 0, 8 and "12000"
                // gives 1, 2. Digits below the thousands are not carried into the dialog.
                if (clGoalStep.length < 5) {
                    mCurrGoalStepNumIndex.add(0);
                    mCurrGoalStepNumIndex.add(Integer.parseInt("" + clGoalStep[0]));
                } else {
                    mCurrGoalStepNumIndex.add(Integer.parseInt("" + clGoalStep[0]));
                    mCurrGoalStepNumIndex.add(Integer.parseInt("" + clGoalStep[1]));
                }
                mDeviceSettingDialog.show(mCurrGoalStepNumIndex.get(0), mCurrGoalStepNumIndex.get(1), -1);
                // Kept as plain digits so that updateServerData can compare it with
                // Integer.toString of the new value, for example "12000".
                mOldValueStr = goalStepNum;
                break;
            case 2: // 体重
                mCurrWeightIndex.clear();
                String weight = mTvWeightValue.getText().toString().trim();
                if(TextUtils.isEmpty(weight)) {
                    return;
                }
                // Cuts the three characters " Kg" from a text such as "65 Kg", leaving "65".
                weight = weight.substring(0, weight.length() - 3).trim();
                char[] clWeight = weight.toCharArray();
                // Weights under 100 get a leading 0 so that three wheels are always filled: "65"
                // gives 0, 6, 5, and a single digit such as "7" gives 0, 0, 7.
                if (clWeight.length < 3) {
                    mCurrWeightIndex.add(0);
                    mCurrWeightIndex.add(clWeight.length < 2 ? 0 : Integer.parseInt("" + clWeight[0]));
                    mCurrWeightIndex.add(Integer.parseInt("" + clWeight[clWeight.length - 1]));
                } else {
                    mCurrWeightIndex.add(Integer.parseInt("" + clWeight[0]));
                    mCurrWeightIndex.add(Integer.parseInt("" + clWeight[1]));
                    mCurrWeightIndex.add(Integer.parseInt("" + clWeight[2]));
                }
                mDeviceSettingDialog.show(mCurrWeightIndex.get(0), mCurrWeightIndex.get(1), mCurrWeightIndex.get(2));
                mOldValueStr = weight;
                break;
            case 3: // 步宽
                // The old wheel positions are cleared before parsing, so a list never keeps
                // entries from a previous opening.
                mCurrStepWidthIndex.clear();
                String stepWidth = mTvStepWidthValue.getText().toString().trim();
                if(TextUtils.isEmpty(stepWidth)) {
                    return;
                }
                // Cuts the three characters " cm". For example, "75 cm" becomes "75", which the
                // branch below turns into the wheels 0, 7, 5.
                stepWidth = stepWidth.substring(0, stepWidth.length() - 3).trim();
                char[] clStepWidth = stepWidth.toCharArray();
                if (clStepWidth.length < 3) {
                    mCurrStepWidthIndex.add(0);
                    mCurrStepWidthIndex.add(clStepWidth.length < 2 ? 0 : Integer.parseInt("" + clStepWidth[0]));
                    mCurrStepWidthIndex.add(Integer.parseInt("" + clStepWidth[clStepWidth.length - 1]));
                } else {
                    mCurrStepWidthIndex.add(Integer.parseInt("" + clStepWidth[0]));
                    mCurrStepWidthIndex.add(Integer.parseInt("" + clStepWidth[1]));
                    mCurrStepWidthIndex.add(Integer.parseInt("" + clStepWidth[2]));
                }
                mDeviceSettingDialog.show(mCurrStepWidthIndex.get(0), mCurrStepWidthIndex.get(1),
                        mCurrStepWidthIndex.get(2));
                mOldValueStr = stepWidth;
                break;
            case 4: // 早信息中的执行时间
                String morningTime = mTvMorningExecuteTimeValue.getText().toString().trim();
                if(TextUtils.isEmpty(morningTime)) {
                    return;
                }
                // The exact row text is the key. Any text missing from the morning array
                // preselects position 4 rather than failing.
                Integer index = mCurrMorningTimeIndex.get(morningTime);
                if (index == null) {
                    index = 4;
                }
                mDeviceSettingDialog.show(index, -1, -1);
                mOldValueStr = morningTime;
                break;
            case 5: // 早信息中的步数
                break;
            case 6: // 晚信息中的执行时间
                String eveningTime = mTvEveningExecuteTimeValue.getText().toString().trim();
                if(TextUtils.isEmpty(eveningTime)) {
                    return;
                }
                // The same lookup for the evening row, here falling back to position 1.
                Integer index1 = mCurrEveningTimeIndex.get(eveningTime);
                if (index1 == null) {
                    index1 = 1;
                }
                mDeviceSettingDialog.show(index1, -1, -1);
                mOldValueStr = eveningTime;
                break;
            case 7: // 晚信息中的步数
                break;
            case 8: // 时区
                // Reset first, so that an empty zone text leaves the index at 0.
                mCurrTimezoneIndex = 0;
                String timezone = mTvTimezone.getText().toString().trim();
                if(TextUtils.isEmpty(timezone)) {
                    return;
                }
                // Characters 4 to 6 of the shown zone text hold the signed offset. A "+" value
                // keeps the two characters after the sign, so "+08" becomes "08" and then 8. A
                // negative value such as "-05" parses directly to -5.
                timezone = timezone.substring(4, 7).trim(); // 得到时区值
                if (timezone.contains("+")) {
                    timezone = timezone.substring(1, 3);
                }
                // If parsing fails, currIndex stays 0, so the dialog opens on position 12.
                int currIndex = 0;
                try {
                    currIndex = Integer.parseInt(timezone);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The offset is shifted by 12 to get the array position. For example, 8 gives
                // position 20 and -5 gives position 7.
                mCurrTimezoneIndex = currIndex + 12;
                mDeviceSettingDialog.show(mCurrTimezoneIndex, -1, -1);
                // This stores the offset, not the wheel position. updateServerData compares the
                // type-8 dialog value against it.
                mOldValueInt_1 = currIndex;
                break;
        }
    }

    /**
     * 请求服务器，并将改变提交给设备
     */
    @Override
    protected void updateServerData(int type) {
        // Each case checks the dialog value, returns early when the value is unchanged, writes it
        // into mPedometerDevice and sends a request through UploadUtil with mHandler. The reply
        // then comes back to handleMessage as a Task message.
        super.updateServerData(type);
        switch (type) {
            case 1: // 目标步数
                Integer goalStepNum = (Integer) mDeviceSettingDialog.getValue(type);
                // Both bounds are inclusive, so 3000 and 30000 are accepted and 2999 is rejected.
                if (goalStepNum < 3000 || goalStepNum > 30000) {
                    SimpleHUD.showInfoMessage(this, "设置范围3000~30000");
                    return;
                }
                // An unchanged value, such as an old "12000" against a new 12000, only closes the
                // dialog and sends nothing.
                if (mOldValueStr.equals(goalStepNum.toString())) {
                    mDeviceSettingDialog.dismiss();
                    return;
                }
                // The model is changed before the request is sent, so UploadUtil sends the new
                // value and updateUIData can later show it from the model.
                mPedometerDevice.setGoalStepNum(goalStepNum);
                UploadUtil.notifyServerUserInfoReset(this, mHandler, mPedometerDevice);

                break;
            case 2: // 体重
                Integer weight = (Integer) mDeviceSettingDialog.getValue(type);
                // The range 20 to 120 is inclusive. Because the hundreds wheel allows 2, values up
                // to 299 can be picked but are rejected here.
                if (weight < 20 || weight > 120) {
                    SimpleHUD.showInfoMessage(this, "设置范围20~120Kg");
                    return;
                }
                if (mOldValueStr.equals(weight.toString())) {
                    mDeviceSettingDialog.dismiss();
                    return;
                }
                mPedometerDevice.setWeight((int) weight);
                UploadUtil.notifyServerUserInfoReset(this, mHandler, mPedometerDevice);

                break;
            case 3: // 步宽
                Integer width = (Integer) mDeviceSettingDialog.getValue(type);
                // The step width uses the same inclusive range of 20 to 120.
                if (width < 20 || width > 120) {
                    SimpleHUD.showInfoMessage(this, "设置范围20~120cm");
                    return;
                }
                if (mOldValueStr.equals(width.toString())) {
                    mDeviceSettingDialog.dismiss();
                    return;
                }
                mPedometerDevice.setStepWidth(width);
                UploadUtil.notifyServerUserInfoReset(this, mHandler, mPedometerDevice);

                break;
            case 4: // 早信息中的执行时间
                // The text is compared as is. Both texts must be non-empty for an edit to count as
                // unchanged.
                String morningTime = mDeviceSettingDialog.getValue(type).toString();
                if (!TextUtils.isEmpty(mOldValueStr) && !TextUtils.isEmpty(morningTime)
                        && mOldValueStr.equals(morningTime)) {
                    mDeviceSettingDialog.dismiss();
                    return;
                }
                // The range text is split as "HH:mm-HH:mm" and only the hour parts are used. For
                // example, "06:00-09:00" sets begin 6 and end 9, and the minutes are dropped.
                String startEnd[] = morningTime.split("-");
                String start[] = startEnd[0].split(":");
                String end[] = startEnd[1].split(":");
                // 设置早开始、结束时间及目标步数
                mPedometerDevice.setMorningBegin(Integer.parseInt(start[0]));
                mPedometerDevice.setMorningEnd(Integer.parseInt(end[0]));
                mPedometerDevice.setMorningGoalStepNum(3000); // 目前暂写死
                // The compensation-rule request sends the whole model, so the goal step number set
                // just above goes out with the new window.
                UploadUtil.notifyServerCompRuleReset(this, mHandler, mPedometerDevice);
                break;
            case 6: // 晚信息中的执行时间
                String eveningTime = mDeviceSettingDialog.getValue(type).toString();
                if (!TextUtils.isEmpty(mOldValueStr) && !TextUtils.isEmpty(eveningTime)
                        && mOldValueStr.equals(eveningTime)) {
                    mDeviceSettingDialog.dismiss();
                    return;
                }
                // The evening range is parsed the same way, for example "18:00-21:00" gives begin
                // 18 and end 21.
                String startEnd1[] = eveningTime.split("-");
                String start1[] = startEnd1[0].split(":");
                String end1[] = startEnd1[1].split(":");
                mPedometerDevice.setEveningBegin(Integer.parseInt(start1[0]));
                mPedometerDevice.setEveningEnd(Integer.parseInt(end1[0]));
                mPedometerDevice.setEveningGoalStepNum(4000); // 目前暂写死

                UploadUtil.notifyServerCompRuleReset(this, mHandler, mPedometerDevice);
                break;
            case 8: // 最佳时区
                // This is compared with the offset stored by showDialogWithData rather than with a
                // wheel position.
                Integer timezone = (Integer) mDeviceSettingDialog.getValue(type);
                if (mOldValueInt_1 == timezone) {
                    mDeviceSettingDialog.dismiss();
                    return;
                }
                mPedometerDevice.setTimezone(timezone);
                // The server returns the current time for the new zone in message
                // Task.LORRERO_TIMESET. The device clock is only rewritten after that reply
                // arrives.
                UploadUtil.getServerTimeWithZone(this, mHandler, mPedometerDevice, "YES");
                break;
            default:
                break;
        }
    }

    /**
     * 更新界面数据时区单独处理
     */
    protected void updateUIData(int type) {
        // Redraws only the row for the given type, after the device confirmed the change through
        // message 0x053. Types 5, 7 and any unknown type draw nothing.
        switch (type) {
            case 1:
                mTvGoalStepNumValue.setText(mPedometerDevice.getGoalStepNum() + " 步");
                break;
            case 2:
                mTvWeightValue.setText((int) mPedometerDevice.getWeight() + " Kg");
                break;
            case 3:
                mTvStepWidthValue.setText(mPedometerDevice.getStepWidth() + " cm");
                break;
            case 4:
                int morningBegin = mPedometerDevice.getMorningBegin(); // 早开始时间
                int morningEnd = mPedometerDevice.getMorningEnd(); // 早结束时间
                // Single-digit morning hours get a leading zero, so 6 shows as "06:00".
                String strMorningBegin = (morningBegin < 10 ? ("0" + morningBegin) : (morningBegin + "")) + ":00";
                String strMorningEnd = (morningEnd < 10 ? ("0" + morningEnd) : (morningEnd + "")) + ":00";
                mTvMorningExecuteTimeValue.setText(strMorningBegin + "-" + strMorningEnd);
                mTvMorningStepNumValue.setText(mPedometerDevice.getMorningGoalStepNum() + "");
                break;
            case 6:
                int eveningBegin = mPedometerDevice.getEveningBegin(); // 晚开始时间
                int eveningEnd = mPedometerDevice.getEveningEnd(); // 晚结束时间
                // Evening hours are written without padding, so 18 shows as "18:00".
                String strEveningBegin = eveningBegin + ":00";
                String strEveningEnd = eveningEnd + ":00";
                mTvEveningExecuteTimeValue.setText(strEveningBegin + "-" + strEveningEnd);
                mTvEveningStepNumValue.setText(mPedometerDevice.getEveningGoalStepNum() + "");
                break;
            case 8: // 最佳时区
                String timezoneValues[] = getResources().getStringArray(R.array.device_timezone);
                // The position is the offset plus 12, so offset 8 reads element 20 of
                // R.array.device_timezone.
                String timezone = timezoneValues[mPedometerDevice.getTimezone() + 12];
                mTvTimezone.setText(timezone);
                // Case 8 always shows the server time, which the LORRERO_TIMESET reply stored in
                // the yyyyMMddHHmmss pattern.
                String serverTime = mPedometerDevice.getServerTime(); // 服务器时间
                // The slices take the year from characters 0 to 3, then month, day, hour and
                // minute two characters each. Seconds (characters 12 and 13) are not shown.
                String timeYear = serverTime.substring(0, 4);
                String timeMonth = serverTime.substring(4, 6);
                String timeDay = serverTime.substring(6, 8);
                String timeHour = serverTime.substring(8, 10);
                String timeMinute = serverTime.substring(10, 12);
                mTvTime.setText(timeYear + "年" + timeMonth + "月" + timeDay + "日" + timeHour + "时" +
                        timeMinute + "分");
                break;
            default:
                break;
        }
    }

    /**
     * 根据设备数据刷新整个界面
     */
    protected void setUIData() {
        // Redraws every row from mPedometerDevice. It is called after the bind-query reply has
        // merged the server values.
        mTvGoalStepNumValue.setText(mPedometerDevice.getGoalStepNum() + " 步");
        mTvWeightValue.setText((int) mPedometerDevice.getWeight() + " Kg");
        mTvStepWidthValue.setText(mPedometerDevice.getStepWidth() + " cm");

        // These rows are skipped for TW720 and TW700, whose groups initView hides when the device
        // type is 3.
        if(!"TW720".equals(mDeviceModel) && !"TW700".equals(mDeviceModel)) {
            String strMorningBegin = (mPedometerDevice.getMorningBegin() < 10 ? "0" : "") +
                    mPedometerDevice.getMorningBegin() + ":00";
            // The end hour is kept one past the window's last hour, as it is shown.
            int morningEnd = mPedometerDevice.getMorningEnd();
            String strMorningEnd = (morningEnd < 10 ? "0" : "") + morningEnd + ":00";
            mTvMorningExecuteTimeValue.setText(strMorningBegin + "-" + strMorningEnd);
            mTvMorningStepNumValue.setText(mPedometerDevice.getMorningGoalStepNum() + "");

            String strEveningBegin = mPedometerDevice.getEveningBegin() + ":00";
            int eveningEnd = mPedometerDevice.getEveningEnd();
            String strEveningEnd = eveningEnd + ":00";
            mTvEveningExecuteTimeValue.setText(strEveningBegin + "-" + strEveningEnd);
            mTvEveningStepNumValue.setText(mPedometerDevice.getEveningGoalStepNum() + "");
        }

        if ("DS101".equals(mDeviceModel) || "DS100".equals(mDeviceModel)) {
            // 手环不显示时区
        } else {
            // 得到时区显示文字
            String timezoneValues[] = getResources().getStringArray(R.array.device_timezone);
            // The same mapping of offset plus 12 to a position in R.array.device_timezone is used
            // here.
            String timezone = timezoneValues[mPedometerDevice.getTimezone() + 12];
            mTvTimezone.setText(timezone);
            // 已连接时取设备时间，否则取服务器时间
            String deviceTime;
            // Chooses the time source: the device's own time while connected, the server time
            // otherwise.
            if (DeviceVar.isDeviceConnected) {
                deviceTime = mPedometerDevice.getDeviceTime();
            } else {
                deviceTime = mPedometerDevice.getServerTime();
            }
            // Both sources use the yyyyMMddHHmmss pattern. An empty string leaves the shown time
            // unchanged.
            if(!TextUtils.isEmpty(deviceTime)) {
                String timeYear = deviceTime.substring(0, 4);
                String timeMonth = deviceTime.substring(4, 6);
                String timeDay = deviceTime.substring(6, 8);
                String timeHour = deviceTime.substring(8, 10);
                String timeMinute = deviceTime.substring(10, 12);
                mTvTime.setText(timeYear + "年" + timeMonth + "月" + timeDay + "日" + timeHour +
                        "时" + timeMinute + "分");
            }
        }
    }

    /**
     * Receives the server replies posted to mHandler and the two local messages, 8 for a scan
     * result and 0x053 for a device success. It returns false in every case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case Task.LORRERO_GET_JBQ: // 计步器设备查询绑定状态
                SimpleHUD.dismiss();
                R_BindQuer rBindQuer = (R_BindQuer) msg.obj;
                // A trimmed result code of "0000" means success. On failure the network message is
                // shown only when there is no network, and otherwise nothing is shown.
                if (rBindQuer != null && "0000".equals(rBindQuer.getResultCode().trim())) {
                    // 如果设备处于连接状态，那么舍弃服务器返回运动参数，并用设备数据更新界面
                    if (!(DeviceVar.isDeviceConnected && !(!TextUtils.isEmpty(mDeviceModel)
                            && mDeviceModel.contains("DS")))) {
                        // The condition is true when no device is connected or when the model
                        // contains "DS". Only a connected non-DS device keeps its own goal, weight
                        // and width values.
                        mPedometerDevice.setGoalStepNum(rBindQuer.getGoalStepNum());
                        mPedometerDevice.setWeight(rBindQuer.getWeight());
                        mPedometerDevice.setStepWidth(rBindQuer.getStepwith());
                    }
                    // The server time and zone are always taken, even when a device is connected.
                    // The zone string is parsed as an integer offset.
                    mPedometerDevice.setServerTime(rBindQuer.getServertime());
                    mPedometerDevice.setTimezone(Integer.parseInt(rBindQuer.getTimezone()));
                    // For type 2 with NEW_TW, and for type 7, the stored device time and the zone
                    // just received are passed to WDKTool.formatDateByZone. The result is stored
                    // back as the device time in the yyyyMMddHHmmss pattern that setUIData slices.
                    if(mDeviceType == 2) {
                        if("NEW_TW".equals(mConnectedType)) {
                            String deviceTime = WDKTool.formatDateByZone("yyyyMMddHHmmss",
                                    mPedometerDevice.getDeviceTime(),
                                    mPedometerDevice.getTimezone());
                            mPedometerDevice.setDeviceTime(deviceTime);
                        }
                    } else if(mDeviceType == 7) {
                        String deviceTime = WDKTool.formatDateByZone("yyyyMMddHHmmss",
                                mPedometerDevice.getDeviceTime(),
                                mPedometerDevice.getTimezone());
                        mPedometerDevice.setDeviceTime(deviceTime);
                    }
                    setUIData();
                } else {
                    if (!NetworkUtils.isConnected()) {
                        SimpleHUD.showInfoMessage(this, getResources().getString(R.string
                                .network_not_good));
                    }
                }
                break;
            case Task.LORRERO_PEDO_CONFIG_PARAM_SYNC: // 同步计步器计步规则
                R_PedDataSync rPedDataSync = (R_PedDataSync) msg.obj;
                if (rPedDataSync != null && "0000".equals(rPedDataSync.getResultCode().trim())) {
                    // The window values arrive as strings and are parsed into the model one by
                    // one.
                    mPedometerDevice.setMorningGoalStepNum(Integer.parseInt(rPedDataSync
                            .getMorningStepNum()));

                    mPedometerDevice.setMorningBegin(Integer.parseInt(rPedDataSync
                            .getMorningBegin()));
                    // The server keeps each window's last hour; the end is kept one past it, as the
                    // device reads give it, the rule (UploadUtil) lists it and the screen shows it.
                    mPedometerDevice.setMorningEnd(Integer.parseInt(rPedDataSync.getMorningEnd()) + 1);

                    mPedometerDevice.setEveningGoalStepNum(Integer.parseInt(rPedDataSync
                            .getEveningStepNum()));
                    mPedometerDevice.setEveningBegin(Integer.parseInt(rPedDataSync
                            .getEveningBegin()));
                    // The evening end gets the same plus-one shift as the morning end. For
                    // example, a server last hour of 20 is stored as 21.
                    mPedometerDevice.setEveningEnd(Integer.parseInt(rPedDataSync
                            .getEveningEnd()) + 1);

                    // 早晚执行时间同步成功后，再查询用户设备配置信息(如：目标步数、体重、步幅、时区等)
                    pedometerBindQuery();
                } else {
                    // Dismissed here because a failed sync starts no bind query, so no later reply
                    // would close the HUD.
                    SimpleHUD.dismiss();
                    if (!NetworkUtils.isConnected()) {
                        SimpleHUD.showInfoMessage(this, getResources().getString(R.string
                                .network_not_good));
                    }
                }
                break;
            // Runs after the server accepts a new window rule and pushes that rule to the device
            // through the hook chosen by type. Type 1 gets a null command. Type 2 TW776 with
            // NEW_TW gets a new empty map. Other type 2 devices get a command built from the model
            // by the TW776 or TW313 utility. Type 3 calls writeMorningAndEvening and type 7 gets a
            // new empty map.
            case Task.LORRERO_SETCOMPRULE: // 设置计步器计步规则
                R_SetCompRule rSetCompRule = (R_SetCompRule) msg.obj;
                if (rSetCompRule != null && "0000".equals(rSetCompRule.getResultCode().trim())) {
                    // 先更新服务器，再更新设备配置
                    if(mDeviceType == 1) {
                        modifyConfigParams(null);
                    } else if (mDeviceType == 2) {
                        if("TW776".equals(mDeviceModel)) {
                            if("NEW_TW".equals(mConnectedType)) {
                                HashMap<String, Object> property = new HashMap<>();
                                modifyZhaosanMusi(property);
                            } else {
                                String configParamsCmd = PedometerUtil_TW776.
                                        getConfigParamsChangeCmd(mPedometerDevice);
                                modifyConfigParams(configParamsCmd);
                            }
                        } else {
                            String configParamsCmd = PedometerUtil_TW313.
                                    getSNYCPedoConfigCmd(mPedometerDevice);// 根据条件得到同步用户信息的命令字符串[SNYC]
                            modifyConfigParams(configParamsCmd);
                        }
                    } else if (mDeviceType == 3) {
                        writeMorningAndEvening();
                    } else if (mDeviceType == 7) {
                        HashMap<String, Object> property = new HashMap<>();
                        modifyZhaosanMusi(property);
                    }
                } else {
                    if (!NetworkUtils.isConnected()) {
                        SimpleHUD.showInfoMessage(this, getResources().getString(R.string
                                .network_not_good));
                    }
                }
                break;
            // Has the same shape as the rule reply, but for goal, weight and width changes. The
            // hooks differ: modifyUserProperty replaces modifyZhaosanMusi, and writeBaseInfo
            // replaces writeMorningAndEvening.
            case Task.LORRERO_USERINFO: // 设置用户信息
                R_UserInfo rUserInfo = (R_UserInfo) msg.obj;
                // This check does not trim the result code, unlike the LORRERO_GET_JBQ,
                // LORRERO_PEDO_CONFIG_PARAM_SYNC and LORRERO_SETCOMPRULE branches.
                if (rUserInfo != null && "0000".equals(rUserInfo.getResultCode())) {
                    if(mDeviceType == 1) {
                        modifyConfigParams(null);
                    } else if (mDeviceType == 2) {
                        if("TW776".equals(mDeviceModel)) {
                            if("NEW_TW".equals(mConnectedType)) {
                                HashMap<String, Object> property = new HashMap<>();
                                modifyUserProperty(property);
                            } else {
                                String configParamsCmd = PedometerUtil_TW776.getConfigParamsChangeCmd(mPedometerDevice);
                                modifyConfigParams(configParamsCmd);
                            }
                        } else {
                            String configParamsCmd = PedometerUtil_TW313.getSNYCPedoConfigCmd(mPedometerDevice);// 根据条件得到同步用户信息的命令字符串[SNYC]
                            modifyConfigParams(configParamsCmd);
                        }
                    } else if (mDeviceType == 3) {
                        writeBaseInfo();
                    } else if (mDeviceType == 7) {
                        HashMap<String, Object> property = new HashMap<>();
                        modifyUserProperty(property);
                    }
                } else {
                    if (!NetworkUtils.isConnected()) {
                        SimpleHUD.showInfoMessage(this, getResources().getString(R.string
                                .network_not_good));
                    }
                }
                break;
            // The server reply to a time-zone change, requested by updateServerData case 8.
            case Task.LORRERO_TIMESET: // 重置设备时区
                R_TimeSet rTimeSet = (R_TimeSet) msg.obj;
                if (rTimeSet != null && "0000".equals(rTimeSet.getResultCode())) {
                    int timeZone = rTimeSet.getTimezone();
                    String strNowDate = rTimeSet.getNowdate(); // 服务器当前时间戳
                    // The nowdate is a count of seconds, multiplied by 1000 into milliseconds for
                    // Date. It is then formatted as yyyyMMddHHmmss to match the pattern that
                    // updateUIData slices.
                    String serverTime = DateUtil.getDateStr("yyyyMMddHHmmss",
                            new Date(Long.valueOf(strNowDate) * 1000));

                    mPedometerDevice.setTimezone(timeZone);
                    mPedometerDevice.setServerTime(serverTime);

                    // Type 2 with NEW_TW and type 7 write the zone and time directly. Other type 2
                    // devices get startSYNCTime with the old device time and the new server time.
                    // Type 3 gets writeTimeZone.
                    if(mDeviceType == 2) {
                        if("NEW_TW".equals(mConnectedType)) {
                            modifyDeviceTime(timeZone, serverTime);
                        } else {
                            startSYNCTime(mPedometerDevice.getDeviceTime(), serverTime);
                        }
                    } else if (mDeviceType == 3) {
                        writeTimeZone(timeZone, serverTime);
                    } else if (mDeviceType == 7) {
                        modifyDeviceTime(timeZone, serverTime);
                    }

                } else {
                    if (!NetworkUtils.isConnected()) {
                        SimpleHUD.showInfoMessage(this, getResources().getString(R.string
                                .network_not_good));
                    }
                }
                break;
            // The scanned serial must equal the serial saved under bind_ble_pedometer_serial in
            // device_bind_ble.sp. The saved default is "", so with nothing saved the scan always
            // fails.
            case 8: // 摇一摇扫描绑定结果
                String boundSerial = PreferenceHelper.get(mContext, "device_bind_ble" +
                        ".sp", "bind_ble_pedometer_serial", "");// 从sharepreference中取出摇一摇绑定的计步设备序列号
                String scanSerial = msg.obj.toString();
                if(!TextUtils.isEmpty(scanSerial) && !TextUtils.isEmpty(boundSerial) && scanSerial
                        .equals(boundSerial)){
                    scanConnectSuccess();
                } else {
                    scanConnectFail();
                }
                break;
            // The device write succeeded. The row of the last dialog type, still held in
            // mGlobalType, is redrawn from the model.
            case 0x053:
                SimpleHUD.showSuccessMessage(this, "设置成功");
                updateUIData(mGlobalType); // 更新界面数据
                break;
        }
        return false;
    }

    /**
     * 同步计步器早晚时间
     */
    protected void syncMorningAndEvening() {
        // Unless a non-DS device is connected, the model gets the model name and serial and its
        // window fields are zeroed before the request. With a connected non-DS device, the values
        // already in the model are kept. The request is sent in both cases, and its reply arrives
        // as LORRERO_PEDO_CONFIG_PARAM_SYNC.
        if (!(DeviceVar.isDeviceConnected && !(!TextUtils.isEmpty(mDeviceModel) && mDeviceModel.contains("DS")))) {
            mPedometerDevice.setDeviceMode(mDeviceModel);
            mPedometerDevice.setDeviceSerial(mDeviceSerial);

            mPedometerDevice.setMorningBegin(0);
            mPedometerDevice.setMorningEnd(0);
            mPedometerDevice.setMorningGoalStepNum(0);

            mPedometerDevice.setEveningBegin(0);
            mPedometerDevice.setEveningEnd(0);
            mPedometerDevice.setEveningGoalStepNum(0);
        }

        // 同步设备早晚执行时间设置
        UploadUtil.syncMorningAndEvening(this, mHandler, mPedometerDevice);
    }

    /**
     * 查询计步设备基本信息包括时区接口请求
     */
    protected void pedometerBindQuery() {
        // Uses the same condition as syncMorningAndEvening, here zeroing the zone, weight, width
        // and goal before the query. The reply arrives as LORRERO_GET_JBQ.
        if (!(DeviceVar.isDeviceConnected && !(!TextUtils.isEmpty(mDeviceModel) && mDeviceModel.contains("DS")))) {
            mPedometerDevice.setDeviceMode(mDeviceModel);
            mPedometerDevice.setDeviceSerial(mDeviceSerial);

            mPedometerDevice.setTimezone(0);
            mPedometerDevice.setWeight(0);
            mPedometerDevice.setStepWidth(0);
            mPedometerDevice.setGoalStepNum(0);
        }
        // 查询设备绑定服务器数据信息
        UploadUtil.pedometerBindQuery(this, mHandler, mPedometerDevice);
    }

    /**
     * This device-write hook has an empty body here, so calling it on this class does nothing.
     * handleMessage calls it for device type 3 after the rule reply, and it is protected so it can
     * be overridden.
     */
    protected void writeMorningAndEvening() {

    }

    /**
     * Empty here. handleMessage calls it for device type 3 after the user-info reply.
     */
    protected void writeBaseInfo() {

    }

    /**
     * Empty here. It receives the zone offset and the server time in yyyyMMddHHmmss from the
     * time-set reply for device type 3.
     */
    protected void writeTimeZone(int timezone, String serverTime) {

    }

    /**
     * Empty here. Device type 2 without NEW_TW calls it with the stored device time and the new
     * server time.
     */
    protected void startSYNCTime(String deviceTime, String serverTime) {

    }

    /**
     * Empty here. Device type 7, and type 2 with NEW_TW, call it with the new zone and the server
     * time.
     */
    protected void modifyDeviceTime(int timeZone, String serverTime) {

    }

    /**
     * Empty here. It receives null for device type 1, or a command string built by
     * PedometerUtil_TW776 or PedometerUtil_TW313 for type 2.
     */
    protected void modifyConfigParams(String configParamsCmd) {

    }

    /**
     * Empty here. It receives a newly created empty map after a rule reply for type 7, or for type
     * 2 TW776 with NEW_TW.
     */
    protected void modifyZhaosanMusi(HashMap<String, Object> property) {

    }

    /**
     * Empty here. It receives a newly created empty map after a user-info reply for type 7, or for
     * type 2 TW776 with NEW_TW.
     */
    protected void modifyUserProperty(HashMap<String, Object> property) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
