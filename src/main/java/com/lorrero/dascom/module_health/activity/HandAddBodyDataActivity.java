/*
 * Lets the user enter one body measurement by hand (weight, blood pressure or blood sugar) and
 * upload it. The intent extra "fromWhere" picks the kind, and initData shows only the matching
 * section and fills the date and time with the current moment. Pickers and value dialogs write
 * formatted text into the TextViews, and those texts are the shared state that save reads back. On
 * save, the code checks the required fields and rejects an entry whose measurement time is within
 * 60 seconds after the last saved one of the same kind. It then calls the matching ApiImpl upload
 * and finishes with result 1001 on success.
 */
package com.lorrero.dascom.module_health.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.HourMinuteDialog;
import com.lorrero.dascom.lib_base.widget.TimeSlotDialog;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.BloodManualUpload;
import com.lorrero.dascom.lib_http.response.CommonResponse;
import com.lorrero.dascom.lib_http.response.SugarManualUpload;
import com.lorrero.dascom.lib_http.response.WeightManualUpload;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.SharedPreUtils;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.dialog.BodyDataDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * 类描述:手动添加体质数据界面
 */
public class HandAddBodyDataActivity extends BaseActivity implements View.OnClickListener, HourMinuteDialog.SelectInfo, HourMinuteDialog.SelectPosition{
    /**
     * Used as the Context for dialogs, preferences and callbacks, and also registered as the
     * HourMinuteDialog listener.
     */
    private HandAddBodyDataActivity mContext;
    /**
     * Screen width and height in pixels, read once in initData and passed to HourMinuteDialog and
     * TimeSlotDialog.
     */
    private int Swidth, Sheight;
    /**
     * Hour and minute captured once in initData and never refreshed, so later resets of the time
     * field use the moment the screen opened; both are also passed to HourMinuteDialog.
     */
    private int currentHour, currentMinute;
    private TextView tv_body_title;
    private ImageView iv_body_back;
    private TextView tv_measure_date;
    private TextView tv_measure_time;
    private LinearLayout ll_weight;
    private TextView tv_weight;
    private TextView tv_body_fat;
    private LinearLayout ll_blood;
    private TextView tv_high_blood;
    private TextView tv_low_blood;
    private TextView tv_heart;
    private LinearLayout ll_sugar;
    private TextView tv_measure_interval;
    private TextView tv_sugar;
    private RelativeLayout rl_equipment_recommend;
    private TextView no_device_tip;
    private TextView no_device_second;
    private TextView save_body_data;
    /**
     * "0" is weight, "1" blood pressure, "2" blood sugar; any other value leaves the layout
     * untouched and makes save do nothing after parsing the time.
     */
    private String fromWhere;
    /**
     * Kept so bodySelectionBox can tell whether a value dialog is already on screen.
     */
    private BodyDataDialog bodyDialog;
    /**
     * Numeric slot tag reported by TimeSlotDialog; stays -1 until a slot is picked and is sent
     * as-is with the sugar upload.
     */
    private int internalTag = -1;
    /**
     * Labels handed to TimeSlotDialog; the tag it reports, not the label, is what gets uploaded.
     */
    private String[] slotTextList = {"夜间", "空腹", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后"};
    /**
     * Logged-in user id from LoginInfoSp, attached to every upload request.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_add_body_data);
        mContext = this;
        // initView must run first because initData writes to the views it looks up and attaches
        // listeners to them.
        initView();
        initData();
    }

    private void initView() {
        setStatusBarColor(R.id.tv_status_bar, 0);
        iv_body_back = findViewById(R.id.iv_body_back);
        tv_body_title = findViewById(R.id.tv_body_title);
        tv_measure_date = findViewById(R.id.tv_measure_date);
        tv_measure_time = findViewById(R.id.tv_measure_time);
        ll_weight = findViewById(R.id.ll_weight);
        tv_weight = findViewById(R.id.tv_weight);
        tv_body_fat = findViewById(R.id.tv_body_fat);
        ll_blood = findViewById(R.id.ll_blood);
        tv_high_blood = findViewById(R.id.tv_high_blood);
        tv_low_blood = findViewById(R.id.tv_low_blood);
        tv_heart = findViewById(R.id.tv_heart);
        ll_sugar = findViewById(R.id.ll_sugar);
        tv_measure_interval = findViewById(R.id.tv_measure_interval);
        tv_sugar = findViewById(R.id.tv_sugar);
        rl_equipment_recommend = findViewById(R.id.rl_equipment_recommend);
        no_device_tip = findViewById(R.id.no_device_tip);
        no_device_second = findViewById(R.id.no_device_second);
        save_body_data = findViewById(R.id.save_body_data);
    }

    private void initData() {
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        fromWhere = getIntent().getStringExtra("fromWhere");
        // Save starts disabled and is turned on only by setSaveButtonEnable; nothing here disables
        // it again.
        save_body_data.setEnabled(false);
        // 0体重 1血压 2血糖
        if ("0".equals(fromWhere)) {
            tv_body_title.setText(getResources().getString(R.string.recorded_weight));
            ll_weight.setVisibility(View.VISIBLE);
            ll_blood.setVisibility(View.GONE);
            ll_sugar.setVisibility(View.GONE);
            rl_equipment_recommend.setBackgroundResource(R.drawable.icon_weight_device_bg);
            no_device_tip.setText(getResources().getString(R.string.no_weight_device_tip));
            no_device_second.setText(getResources().getString(R.string.select_weight_device_tip));
        } else if ("1".equals(fromWhere)) {
            tv_body_title.setText(getResources().getString(R.string.recorded_blood));
            ll_weight.setVisibility(View.GONE);
            ll_blood.setVisibility(View.VISIBLE);
            ll_sugar.setVisibility(View.GONE);
            rl_equipment_recommend.setBackgroundResource(R.drawable.icon_blood_device_bg);
            no_device_tip.setText(getResources().getString(R.string.no_blood_device_tip));
            no_device_second.setText(getResources().getString(R.string.select_blood_device_tip));
        } else if ("2".equals(fromWhere)) {
            tv_body_title.setText(getResources().getString(R.string.recorded_sugar));
            ll_weight.setVisibility(View.GONE);
            ll_blood.setVisibility(View.GONE);
            ll_sugar.setVisibility(View.VISIBLE);
            rl_equipment_recommend.setBackgroundResource(R.drawable.icon_sugar_device_bg);
            no_device_tip.setText(getResources().getString(R.string.no_sugar_device_tip));
            no_device_second.setText(getResources().getString(R.string.select_sugar_device_tip));
        }
        // Save and datePicker parse this exact text back, so the "yyyy年MM月dd日" pattern must stay
        // the same in all three places.
        tv_measure_date.setText(DateUtil.getDateStr("yyyy年MM月dd日", System.currentTimeMillis()));
        // Hour and minute come from splitting a formatted string, e.g. 09:05 gives
        // splitDate[3]="09" -> 9 and splitDate[4]="05" -> 5.
        String[] splitDate = DateUtil.getDateStr("yyyy:MM:dd:HH:mm", System.currentTimeMillis()).split(":");
        currentHour = Integer.parseInt(splitDate[3]);
        currentMinute = Integer.parseInt(splitDate[4]);
        // Only the minute is zero-padded: 9:05 shows "9:05" and 14:30 shows "14:30", so the hour
        // may be one digit.
        if (currentMinute <10) {
            tv_measure_time.setText(currentHour + ":0" + currentMinute);
        } else {
            tv_measure_time.setText(currentHour + ":" + currentMinute);
        }
        // Full display size is cached here for sizing the bottom dialogs.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Swidth = dm.widthPixels;
        Sheight = dm.heightPixels;
        iv_body_back.setOnClickListener(this);
        tv_measure_date.setOnClickListener(this);
        tv_measure_time.setOnClickListener(this);
        tv_weight.setOnClickListener(this);
        tv_body_fat.setOnClickListener(this);
        tv_high_blood.setOnClickListener(this);
        tv_low_blood.setOnClickListener(this);
        tv_heart.setOnClickListener(this);
        tv_measure_interval.setOnClickListener(this);
        tv_sugar.setOnClickListener(this);
        rl_equipment_recommend.setOnClickListener(this);
        save_body_data.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 返回
        if (id == R.id.iv_body_back) {
            finish();
        // 选择日期
        } else if (id == R.id.tv_measure_date) {
            // Date, time and slot pickers are debounced with isFastDoubleShortClick so a quick
            // second tap opens no second picker; the value dialogs rely on the isShowing check in
            // bodySelectionBox instead.
            if (!DoubleClickUtils.isFastDoubleShortClick()) {
                datePicker();
            }
        // 选择时间（时：分）
        } else if (id == R.id.tv_measure_time) {
            if (!DoubleClickUtils.isFastDoubleShortClick()) {
                timePicker();
            }
        // 选择体重
        } else if (id == R.id.tv_weight) {
            // The int selects both the BodyDataDialog type and the field the chosen value lands
            // in: 0 weight, 1 body fat, 2 systolic, 3 diastolic, 4 heart rate, 5 sugar.
            bodySelectionBox(0);
        // 选择体脂
        } else if (id == R.id.tv_body_fat) {
            bodySelectionBox(1);
        // 选择收缩压（高压）
        } else if (id == R.id.tv_high_blood) {
            bodySelectionBox(2);
        // 选择舒张压（低压）
        } else if (id == R.id.tv_low_blood) {
            bodySelectionBox(3);
        // 选择心率
        } else if (id == R.id.tv_heart) {
            bodySelectionBox(4);
        // 选择血糖
        } else if (id == R.id.tv_sugar) {
            bodySelectionBox(5);
        // 选择测量时段
        } else if (id == R.id.tv_measure_interval) {
            if (!DoubleClickUtils.isFastDoubleShortClick()) {
                intervalSelectionBox();
            }
        // 设备推荐
        } else if (id == R.id.rl_equipment_recommend) {
            ARouter.getInstance().build("/module_health/shop/activity/GoodsListActivity").withInt("classifyid", 2).navigation();
        // 保存
        } else if (id == R.id.save_body_data) {
            // 解析当前手动录入的测量时间
            int measureTime = (int) (DateUtil.parseDateStr2Millis("yyyy年MM月dd日 HH:mm", tv_measure_date.getText().toString() + " " + tv_measure_time.getText().toString()) / 1000);
            // measureTime is the picked date and time in epoch seconds, cast to int, not the
            // moment of saving. Each branch checks its required fields first and then compares
            // measureTime with the last saved time for the same kind.
            if ("0".equals(fromWhere)) {
                String manaualWeight = tv_weight.getText().toString();
                String manaualBodyFat = tv_body_fat.getText().toString();
                if (TextUtils.isEmpty(manaualWeight)) {
                    ToastUtils.showToastBlackBg("体重不能为空");
                    return;
                }
                // An entry is blocked only if it is not earlier than the stored time and less than
                // 60 s after it; 0 is the default when nothing is stored. E.g. stored 1,000,000
                // and new 1,000,030 gives 30 < 60, so it is blocked, while 999,970 passes because
                // it is earlier.
                int lastUploadTime = (int) SharedPreUtils.getParam(mContext, "body_upload_weight_time", 0);
                if (measureTime >= lastUploadTime && measureTime - lastUploadTime < 60) {
                    ToastUtils.showToastBlackBg("测量时间间隔不超过1分钟，请稍后再试");
                    return;
                }
                // The time is written before the upload call, so the next weight entry is checked
                // against it.
                SharedPreUtils.setParam(mContext, "body_upload_weight_time", measureTime);
                manualAddWeight(measureTime, manaualWeight, manaualBodyFat);
            } else if ("1".equals(fromWhere)) {
                // Heart rate is optional; only systolic and diastolic must have text.
                String manaualHighPress = tv_high_blood.getText().toString();
                String manaualLowPress = tv_low_blood.getText().toString();
                String manaualHeartRate = tv_heart.getText().toString();
                if (TextUtils.isEmpty(manaualHighPress)) {
                    ToastUtils.showToastBlackBg("收缩压/高压不能为空");
                    return;
                }
                if (TextUtils.isEmpty(manaualLowPress)) {
                    ToastUtils.showToastBlackBg("舒张压/低压不能为空");
                    return;
                }
                // Same guard as weight but under its own key, so the three kinds never block each
                // other.
                int lastUploadTime = (int) SharedPreUtils.getParam(mContext, "body_upload_blood_time", 0);
                if (measureTime >= lastUploadTime && measureTime - lastUploadTime < 60) {
                    ToastUtils.showToastBlackBg("测量时间间隔不超过1分钟，请稍后再试");
                    return;
                }
                SharedPreUtils.setParam(mContext, "body_upload_blood_time", measureTime);
                manualAddBlood(measureTime, manaualHighPress, manaualLowPress, manaualHeartRate);
            } else if ("2".equals(fromWhere)) {
                // Both slot and sugar are required; the check looks at the slot text, while the
                // numeric internalTag is what gets uploaded.
                String manaualMeasureInterval = tv_measure_interval.getText().toString();
                String manaualSugar = tv_sugar.getText().toString();
                if (TextUtils.isEmpty(manaualMeasureInterval)) {
                    ToastUtils.showToastBlackBg("测试时段不能为空");
                    return;
                }
                if (TextUtils.isEmpty(manaualSugar)) {
                    ToastUtils.showToastBlackBg("血糖不能为空");
                    return;
                }
                int lastUploadTime = (int) SharedPreUtils.getParam(mContext, "body_upload_sugar_time", 0);
                if (measureTime >= lastUploadTime && measureTime - lastUploadTime < 60) {
                    ToastUtils.showToastBlackBg("测量时间间隔不超过1分钟，请稍后再试");
                    return;
                }
                SharedPreUtils.setParam(mContext, "body_upload_sugar_time", measureTime);
                // 手动添加血糖
                manualAddSugar(measureTime, internalTag, manaualSugar);
            }
        }
    }

    // 日期选择
    private void datePicker() {
        // selectDate preselects the date already shown; startDate and endDate bound the picker's
        // range.
        final Calendar selectDate = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        String currentDate = tv_measure_date.getText().toString();
        // The display text is turned into millis and back into "yyyy-MM-dd" so it can be split on
        // "-" into numeric parts.
        String[] splitCurDate = DateUtil.getDateStr("yyyy-MM-dd", DateUtil.parseDateStr2Millis("yyyy年MM月dd日", currentDate)).split("-");
        String[] splitEndDate = DateUtil.getDateStr("yyyy-MM-dd", System.currentTimeMillis()).split("-");
        // 手动录入最远时间为一周（6天前至今天）
        String[] splitStartDate = DateUtil.getDateStr("yyyy-MM-dd", System.currentTimeMillis() - 518400000L).split("-");
        // Calendar months are zero-based, hence the -1, e.g. "03" -> 2. The 518400000 ms offset
        // above is 6 × 86,400,000 ms, giving six days back plus today as the selectable range.
        startDate.set(Integer.parseInt(splitStartDate[0]), Integer.parseInt(splitStartDate[1]) - 1, Integer.parseInt(splitStartDate[2]));
        endDate.set(Integer.parseInt(splitEndDate[0]), Integer.parseInt(splitEndDate[1]) - 1, Integer.parseInt(splitEndDate[2]));
        selectDate.set(Integer.parseInt(splitCurDate[0]), Integer.parseInt(splitCurDate[1]) - 1, Integer.parseInt(splitCurDate[2]));
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A null date leaves both fields unchanged.
                if (date == null) {
                    return;
                }
                String dateStr = DateUtil.getDateStr("yyyy年MM月dd日", date);
                tv_measure_date.setText(dateStr);
                // 如果选择的日期是今天，测量时间选择当前时间，否则从00:00开始选
                if (dateStr.equals(DateUtil.getDateStr("yyyy年MM月dd日",System.currentTimeMillis()))) {
                    if (currentMinute < 10) {
                        tv_measure_time.setText(currentHour + ":0" + currentMinute);
                    } else {
                        tv_measure_time.setText(currentHour + ":" + currentMinute);
                    }
                } else {
                    tv_measure_time.setText("00:00");
                }
            }
        });
        // The setType flags enable only the year, month and day wheels; wheels do not wrap and an
        // outside tap does not dismiss.
        TimePickerView timePickerView = timePickerBuilder.setTitleText("测量日期").setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(18).setContentTextSize(16).setSubmitColor(getResources().getColor(R.color.yellow_1, null))
                .setCancelColor(getResources().getColor(R.color.color_999999, null)).setDividerColor(getResources().getColor(R.color.yellow_1, null))
                .setTitleBgColor(Color.WHITE).setOutSideCancelable(false).isCyclic(false)
                .setRangDate(startDate, endDate) // 起始/终止时间
                .setDate(selectDate).build();
        timePickerView.show();
    }

    // 时间选择
    private void timePicker() {
        boolean isSameDay;
        String getTextDate = tv_measure_date.getText().toString();
        String getTextTime = tv_measure_time.getText().toString();
        // The time text is split on ":" to seed the wheels, which works for "9:05" and "00:00"
        // alike.
        String[] createText = getTextTime.split(":");
        String currentDate = DateUtil.getDateStr("yyyy年MM月dd日", System.currentTimeMillis());
        // isSameDay tells the dialog whether the shown date is today; it is passed along with the
        // startup hour and minute.
        if(getTextDate.equals(currentDate)){
            isSameDay=true;
        }else{
            isSameDay=false;
        }
        int initHour= DataParseUtil.StringToInt(createText[0]);
        int initMinute= DataParseUtil.StringToInt(createText[1]);
        HourMinuteDialog hourMinuteDialog=new HourMinuteDialog(mContext,Swidth,Sheight,currentHour,currentMinute,isSameDay);
        // This activity is registered as both callbacks, so it receives selectTime and
        // selectCancel.
        hourMinuteDialog.selectInfo(mContext);
        hourMinuteDialog.selectPosition(mContext);
        Window dialogWindow = hourMinuteDialog.getWindow();
        // Anchored at the bottom with the AnimBottom animation, the same as the slot dialog.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        hourMinuteDialog.show(initHour, initMinute);
    }

    // 时间选择时分回调
    @Override
    public void selectTime(String hour, String minute) {
        // A null part from the dialog keeps the previous time; otherwise the strings are joined as
        // given, so padding is whatever the dialog supplies.
        if(hour==null||minute==null){
            return;
        }
        tv_measure_time.setText(hour + ":" + minute);
    }

    // 身体数据选择框
    private void bodySelectionBox(int type) {
        // A new dialog is built only when none exists or the last one is closed, so taps while one
        // is showing are ignored; the new dialog then replaces the reference.
        if (bodyDialog == null || !bodyDialog.isShowing()) {
            bodyDialog = new BodyDataDialog(mContext, R.style.BottomMenu, type);
            bodyDialog.show();
            // The lambda captures type, so the value is routed to the field whose tap opened this
            // dialog.
            bodyDialog.setOnBodyChangedListener(value -> {
                // 赋值
                switch (type){
                    case 0:
                        // 体重
                        tv_weight.setText(value / 10 + "." + value % 10);
                        tv_weight.setTextColor(getResources().getColor(R.color.color_f58c28, null));
                        // Weight is the only required field in its section, so it checks its own
                        // just-set text.
                        setSaveButtonEnable(tv_weight);
                        break;
                    case 1:
                        // 体脂
                        tv_body_fat.setText(value / 10 + "." + value % 10);
                        tv_body_fat.setTextColor(getResources().getColor(R.color.color_f58c28, null));
                        break;
                    case 2:
                        // 收缩压/高压
                        tv_high_blood.setText(String.valueOf(value));
                        tv_high_blood.setTextColor(getResources().getColor(R.color.color_f58c28, null));
                        setSaveButtonEnable(tv_low_blood);
                        break;
                    case 3:
                        // 舒张压/低压
                        tv_low_blood.setText(String.valueOf(value));
                        tv_low_blood.setTextColor(getResources().getColor(R.color.color_f58c28, null));
                        setSaveButtonEnable(tv_high_blood);
                        break;
                    case 4:
                        // 心率
                        tv_heart.setText(String.valueOf(value));
                        tv_heart.setTextColor(getResources().getColor(R.color.color_f58c28, null));
                        break;
                    case 5:
                        // 血糖
                        tv_sugar.setText(value / 10 + "." + value % 10);
                        tv_sugar.setTextColor(getResources().getColor(R.color.color_f58c28, null));
                        setSaveButtonEnable(tv_measure_interval);
                        break;
                }
            });
        }
    }

    // 保存按钮的状态
    private void setSaveButtonEnable(TextView textView) {
        // This can only enable; empty text leaves the button as it was.
        String ss = textView.getText().toString();
        if (!TextUtils.isEmpty(ss)) {
            save_body_data.setEnabled(true);
        }
    }

    // 血糖测量时段
    private void intervalSelectionBox() {
        // 选择时段
        TimeSlotDialog timeSlotDialog = new TimeSlotDialog(mContext, Swidth, Sheight, slotTextList, 0);
        // Anchored at the bottom with the same animation as the time dialog.
        Window dialogWindow = timeSlotDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        timeSlotDialog.show(0);
        timeSlotDialog.setSlotChangeListener((tag, text, slot) -> {
            // The tag is kept for the upload while the label is shown; save turns on only if sugar
            // already has text.
            internalTag = tag;
            tv_measure_interval.setText(text);
            tv_measure_interval.setTextColor(getResources().getColor(R.color.color_f58c28, null));
            setSaveButtonEnable(tv_sugar);
        });
    }
    // 不选择任何一个
    @Override
    public void selectCancel() {

    }

    // 手动录入体重
    private void manualAddWeight(int measureTime, String manaualWeight, String manaualBodyFat) {
        // The displayed text is parsed back, e.g. "65.3" -> 65.3; body fat is optional and sent as
        // 0 when empty.
        double weight = DataParseUtil.StringToDouble(manaualWeight);
        double bodyFat = 0;
        if (!TextUtils.isEmpty(manaualBodyFat)) {
            bodyFat = DataParseUtil.StringToDouble(manaualBodyFat);
        }
        WeightManualUpload weightManualUpload = new WeightManualUpload(userId, measureTime, weight, bodyFat);
        // Only onSuccess is overridden here: it shows a toast, returns result code 1001 to the
        // caller and closes the screen.
        new ApiImpl().manualAddWeight(new BaseCallBack<CommonResponse>(mContext) {
            @Override
            public void onSuccess(CommonResponse requestBean) {
                ToastUtils.showToastBlackBg("保存成功");
                setResult(1001);
                finish();
            }
        }, weightManualUpload);
    }

    // 手动录入血压
    private void manualAddBlood(int measureTime, String manaualHighPress, String manaualLowPress, String manaualHeartRate) {
        // Pressures are parsed from the displayed whole numbers; heart rate stays 0 when left
        // empty.
        Integer sbp = DataParseUtil.StringToInt(manaualHighPress);
        Integer dbp = DataParseUtil.StringToInt(manaualLowPress);
        Integer pulse = 0;
        if (!TextUtils.isEmpty(manaualHeartRate)) {
            pulse = DataParseUtil.StringToInt(manaualHeartRate);
        }
        // Negative parsed values are clamped, e.g. -5 -> 0.
        pulse = Math.max(0, pulse); // 心率不小于0
        BloodManualUpload bloodManualUpload = new BloodManualUpload(userId, measureTime, sbp, dbp, pulse);
        new ApiImpl().manualAddBlood(new BaseCallBack<CommonResponse>(mContext) {
            @Override
            public void onSuccess(CommonResponse requestBean) {
                ToastUtils.showToastBlackBg("保存成功");
                setResult(1001);
                finish();
            }
        }, bloodManualUpload);
    }

    // 手动录入血糖
    private void manualAddSugar(int measureTime, int manaualMeasureIntervalTag, String manaualSugar) {
        // The sugar text is parsed, e.g. "5.6" -> 5.6, and sent with the slot tag, which is -1 if
        // no slot was picked through the dialog.
        double sugar = DataParseUtil.StringToDouble(manaualSugar);
        SugarManualUpload sugarManualUpload = new SugarManualUpload(userId, measureTime, sugar, manaualMeasureIntervalTag);
        // Same success flow as the other uploads: toast, result 1001, finish.
        new ApiImpl().manualAddSugar(new BaseCallBack<CommonResponse>(mContext) {
            @Override
            public void onSuccess(CommonResponse requestBean) {
                ToastUtils.showToastBlackBg("保存成功");
                setResult(1001);
                finish();
            }
        }, sugarManualUpload);
    }
}
