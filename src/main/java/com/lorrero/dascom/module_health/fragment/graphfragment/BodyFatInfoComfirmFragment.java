/*
 * Collects the sex, age, height and activity label a body-fat measurement needs, and lets the
 * start button proceed only when they pass its checks. Sex, age and height are read from
 * LoginInfoSp when the view is built, and again after a MineInfoActivity result with request code
 * 26, 27 or 28. The activity label comes from the "health.sp" preferences and is changed through a
 * one-column wheel dialog that writes it back. The start button checks the labels, then BLE
 * support, then the Bluetooth switch, then runtime permissions in startMeasure. A disabled switch
 * or missing permissions end the click, and the matching callback calls startMeasure again;
 * toMeasure is the last step.
 */
package com.lorrero.dascom.module_health.fragment.graphfragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.BaseWheelDialog;
import com.lorrero.dascom.lib_base.widget.SimplePromptDialog;
import com.lorrero.dascom.module_health.R;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;

import java.util.ArrayList;
import java.util.List;

import drarebex.blelib.utils.BleUtil;

/**
 * 体脂测量
 */
@Deprecated
public class BodyFatInfoComfirmFragment extends BaseFragment implements View.OnClickListener {
    /**获取性别*/
    private static final int REQUEST_CODE_SEX = 26;
    /**获取年龄*/
    private static final int REQUEST_CODE_AGE = 27;
    /**获取身高*/
    private static final int REQUEST_CODE_HEIGHT = 28;
    /**打开蓝牙*/
    private static final int REQUEST_CODE_OPEN_BLE = 29;
    /**
     * Host activity taken from getLifecycleActivity in onCreate; it is the context for
     * preferences, dialogs, routing and the BLE helpers.
     */
    protected Activity mActivity;

    protected LinearLayout mLayoutInfoConfirm;
    protected TextView mTvSexValue;
    protected TextView mTvAgeValue;
    protected TextView mTvHeightValue;
    /**
     * Created by the first failed start check and reused for later prompts; onDestroy dismisses
     * and clears it.
     */
    protected SimplePromptDialog mPromptDialog;

    private TextView mTvActivityValue;
    /**
     * Placeholder shown when a value is unknown; the start check compares the sex and activity
     * labels against it, so changing this text changes both the display and the validation.
     */
    protected final String PLEASE_SELECT = "请选择";
    /**
     * Preference key, in the "health.sp" file, under which the chosen activity label is stored;
     * read in onCreateView and written by the wheel dialog.
     */
    protected final String WEIGHT_FAT_ACTIVITY = "weightFatActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getLifecycleActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_body_fat_measure, container, false);
        initViews(view);
        // The three updaters fill the labels from the stored profile; height is shown as "<n>cm",
        // which onClick later parses back.
        updateSex();
        updateAge();
        updateHeight();
        // Falls back to the placeholder when no label has been saved yet, which keeps the start
        // button blocked until one is chosen.
        String activity_name = PreferenceHelper.get(mActivity, "health.sp", WEIGHT_FAT_ACTIVITY,
                PLEASE_SELECT);
        mTvActivityValue.setText(activity_name);
        return view;
    }

    private void initViews(View view) {
        mLayoutInfoConfirm = (LinearLayout) view.findViewById(R.id.layout_info_confirm);
        view.findViewById(R.id.rl_sex).setOnClickListener(this);
        mTvSexValue = (TextView) view.findViewById(R.id.tv_sex_value);
        view.findViewById(R.id.rl_age).setOnClickListener(this);
        mTvAgeValue = (TextView) view.findViewById(R.id.tv_age_value);
        view.findViewById(R.id.rl_height).setOnClickListener(this);
        mTvHeightValue = (TextView) view.findViewById(R.id.tv_height_value);
        view.findViewById(R.id.rl_activity).setOnClickListener(this);
        mTvActivityValue = (TextView) view.findViewById(R.id.tv_activity_value);
        view.findViewById(R.id.tv_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The sex, age and height rows all open the same profile screen and differ only in request
        // code; onActivityResult treats the three codes alike.
        int id = view.getId();
        if (id == R.id.rl_sex) {
            ARouter.getInstance().build("/module_mine/activity/MineInfoActivity").navigation(mActivity, REQUEST_CODE_SEX);
        } else if (id == R.id.rl_age) {
            ARouter.getInstance().build("/module_mine/activity/MineInfoActivity").navigation(mActivity, REQUEST_CODE_AGE);
        } else if (id == R.id.rl_height) {
            ARouter.getInstance().build("/module_mine/activity/MineInfoActivity").navigation(mActivity, REQUEST_CODE_HEIGHT);
        } else if (id == R.id.rl_activity) {
            String[] activity_label = getResources().getStringArray(R.array.weight_fat_activity_label);
            createWheelDialog(activity_label, null, null, "运动标签");
        } else if (id == R.id.tv_start) {
            // Validation reads back the displayed texts, not LoginInfoSp, so what is checked is
            // what the labels show.
            String sex = mTvSexValue.getText().toString();
            String ageStr = mTvAgeValue.getText().toString();
            String heightStr = mTvHeightValue.getText().toString();
            String activity_str = mTvActivityValue.getText().toString();
            // An empty or non-numeric age text leaves age at 0, which then fails the 10 to 100
            // range check below.
            int age = 0;
            if (!TextUtils.isEmpty(ageStr)) {
                try {
                    age = Integer.parseInt(ageStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            int height = 0;
            if (!TextUtils.isEmpty(heightStr)) {
                try {
                    // The height text is cut at the first 'c': "170cm" gives indexOf 3, substring
                    // "170", height 170.
                    height = Integer.parseInt(heightStr.substring(0, heightStr.indexOf('c')));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Checks run in order: a placeholder sex or activity label first, then the age range,
            // whose bounds are inclusive (10 and 100 pass, 9 and 101 do not).
            if (PLEASE_SELECT.equals(sex) || PLEASE_SELECT.equals(activity_str)) {
                if (mPromptDialog == null)
                    mPromptDialog = new SimplePromptDialog(mActivity, R.style.commonDialog_style);
                mPromptDialog.withPrompt("请先完善个人信息").show();
            } else if (age < 10 || age > 100) {
                if (mPromptDialog == null)
                    mPromptDialog = new SimplePromptDialog(mActivity, R.style.commonDialog_style);
                mPromptDialog.withPrompt("年龄不在可分析范围内").show();
            } else {
                // 检查手机是否支持 ble 蓝牙
                if (!BleUtil.isSupportBle(mActivity)) {
                    ToastUtils.showToastCentre(mActivity, "该手机不支持低功耗蓝牙！");
                    return;
                }

                // 检查蓝牙是否打开
                if (!BleUtil.isBleEnable(mActivity)) {
                    // Asks for Bluetooth to be turned on and stops; the result arrives under
                    // REQUEST_CODE_OPEN_BLE and continues with startMeasure only on RESULT_OK.
                    BleUtil.enableBluetooth(mActivity, REQUEST_CODE_OPEN_BLE);
                    return;
                }

                startMeasure();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of the three profile codes refreshes all three labels, so a change to any field is
        // shown whichever row was tapped.
        switch (requestCode) {
            case REQUEST_CODE_SEX:
            case REQUEST_CODE_AGE:
            case REQUEST_CODE_HEIGHT:
                if (resultCode == Activity.RESULT_OK) {
                    updateSex();
                    updateAge();
                    updateHeight();
                }
                break;

            case REQUEST_CODE_OPEN_BLE:
                if (resultCode == Activity.RESULT_OK) {
                    startMeasure();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array, as delivered when a request is interrupted, is ignored without a
        // prompt.
        if (grantResults.length == 0) return;
        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            // Any single denial shows the location-permission hint and stops; when all are
            // granted, startMeasure runs again and re-queries what is still missing.
            List<Integer> refuseList = new ArrayList<Integer>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refuseList.add(grantResults[i]);
                }
            }
            if (refuseList.size() > 0) {
                PermissionUtils.getInstance().showMessageOKCancel(mActivity, getResources().getString(R.string.ble_location_permission_hint));
                return;
            }
            startMeasure();
        }
    }

    /**
     * Final step, reached only after every check passes; it is empty here, so the measurement
     * itself comes from an overriding subclass.
     */
    protected void toMeasure() {

    }

    private void updateSex() {
        // Skips the update when the view has not been built yet.
        if (mTvSexValue == null) return;
        LoginInfoSp loginInfoSp = LoginInfoSp.getInstance(mActivity);
        // Gender 1 shows 男, 2 shows 女, and any other value shows the placeholder, which blocks the
        // start button.
        int sex = loginInfoSp.getGender();
        if (sex == 1) {
            mTvSexValue.setText("男");
        } else if (sex == 2) {
            mTvSexValue.setText("女");
        } else {
            mTvSexValue.setText(PLEASE_SELECT);
        }
    }

    private void updateAge() {
        LoginInfoSp loginInfoSp = LoginInfoSp.getInstance(mActivity);
        long birthday = loginInfoSp.getBirthday();

        // The stored birthday is scaled by 1000 before being formatted as a millisecond time, so
        // it is kept in seconds.
        birthday = birthday * 1000L;
        try {
            String ft="yyyyMMdd";
            // The birth date and the current date are both formatted as yyyyMMdd and split into
            // year, month and day.
            String birthStr = DateUtil.getDateStr(ft, birthday);
            int by = Integer.parseInt(birthStr.substring(0, 4));
            int bm = Integer.parseInt(birthStr.substring(4, 6));
            int bd = Integer.parseInt(birthStr.substring(6, 8));

            ft = "yyyyMMdd";
            String nowStr = DateUtil.getDateStr(ft, System.currentTimeMillis());
            int ny = Integer.parseInt(nowStr.substring(0, 4));
            int nm = Integer.parseInt(nowStr.substring(4, 6));
            int nd = Integer.parseInt(nowStr.substring(6, 8));
            int age = 0;
            if (by <= ny)
                age = nm >= bm && (nm != bm || nd >= bd) ? ny - by : ny - by - 1;
            // A birthday later in the current year gives -1, and a birth year after the current
            // one leaves 0; a negative result leaves the label unchanged.
            if (age >= 0) mTvAgeValue.setText(String.valueOf(age));
        } catch (Exception e) {
            // If the full-date parse fails, only the years are compared, ignoring month and day:
            // born 2000, now 2024 gives 24 on any date.
            e.printStackTrace();
            String ft = "yyyy";
            String birthStr = DateUtil.getDateStr(ft, birthday);
            ft = "yyyy";
            String nowStr = DateUtil.getDateStr(ft, System.currentTimeMillis());
            int by = Integer.parseInt(birthStr);
            int ny = Integer.parseInt(nowStr);
            int age = ny - by;
            if (age >= 0) mTvAgeValue.setText(String.valueOf(age));
        }
    }

    private void updateHeight() {
        LoginInfoSp loginInfoSp = LoginInfoSp.getInstance(mActivity);
        int height = loginInfoSp.getHeight();
        // The "cm" suffix is appended here, and onClick relies on its 'c' to cut the number back
        // out.
        mTvHeightValue.setText(height + "cm");
    }

    private void startMeasure() {
        // On Android M and above, permissions still missing are requested and the flow stops;
        // onRequestPermissionsResult calls back into this method once all are granted.
        if (WDKTool.isAndroidMOrHigh()) {
            String[] permissions = WDKBTUtil.getBleNeedPermissions(mActivity);
            if (permissions.length > 0) {
                WDKBTUtil.requestBlePermissions(mActivity, permissions);
                return;
            }
        }
        toMeasure();
    }

    // 运动标签选择对话框
    private class MyWheelDialog extends BaseWheelDialog {

        public MyWheelDialog(Activity activity, String[] data1, String[] data2, String[] data3) {
            super(activity, data1, data2, data3);
        }

        /**
         * Buttons are told apart by view tag: "confirm" stores the first-column value and "cancel"
         * does nothing; every non-null click then dismisses the dialog.
         */
        @Override
        public void onClick(View v) {
            if (v == null) return;
            Object tagObject = v.getTag();
            if (tagObject != null) {
                String tag = tagObject.toString();
                if ("confirm".equals(tag)) {
                    String value = getValue(0);
                    String activity_str = mTvActivityValue.getText().toString();
                    // The label and the preference change only when both texts are non-empty and
                    // the value differs, so confirming the same label again writes nothing.
                    if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(activity_str)) {
                        if (!activity_str.equals(value)) {
                            mTvActivityValue.setText(value);
                            PreferenceHelper.put(BodyFatInfoComfirmFragment.this.mActivity, "health.sp", WEIGHT_FAT_ACTIVITY,
                                    value);
                        }
                    }
                } else if ("cancel".equals(tag)) {

                }
            }
            dismiss();
        }

        /**
         * Returns the first element of the array getFinalValue gives for the requested column.
         */
        private String getValue(int index) {
            String[] values = getFinalValue(index);
            return values[0];
        }

    }

    /**
     * Only the first column gets data; the other two are null and their units are blank.
     */
    private void createWheelDialog(String[] data1, String[] data2, String[] data3, String dialogTitle) {
        final MyWheelDialog dialog = new MyWheelDialog(mActivity, data1, data2, data3);
        dialog.setDialogTitle(dialogTitle);
        String currValue = mTvActivityValue.getText().toString();
        dialog.setUnitForData("", "", "");
        // Preselects the wheel at the current label's position, for example the third entry of
        // weight_fat_activity_label opens at index 2; an empty or placeholder text starts at 0.
        if (!TextUtils.isEmpty(currValue) && !PLEASE_SELECT.equals(currValue)) {
            String[] activity_label = getResources().getStringArray(R.array.weight_fat_activity_label);
            int i = 0;
            for (; i < activity_label.length; i++) {
                if (activity_label[i].equals(currValue)) {
                    break;
                }
            }
            dialog.show(i, 0, 0);
        } else {
            dialog.show(0, 0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Dismisses and drops the shared prompt dialog so it is not left showing after the
        // fragment ends.
        if (mPromptDialog != null) {
            mPromptDialog.dismiss();
            mPromptDialog = null;
        }
        super.onDestroy();
    }
}
