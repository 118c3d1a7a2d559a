/*
 * Shows the user's sex, birth date, height and activity label, lets each be edited, and starts a
 * scale scan once they are valid. Sex, birthday and height come from LoginInfoSp, while the label
 * is kept in PreferenceHelper under "health.sp" with the key "<userId>_weightFatActivity". The
 * start button and the auto-start in onActivityCreated both go through the same chain: check the
 * profile, check BLE support and that BLE is on, check runtime permissions, then call the host's
 * scanModel. The host is cast to NewWeightMeasureActivity throughout, so this fragment only works
 * inside that activity. The age field is filled by updateAge and read by the start check.
 */
package com.lorrero.dascom.module_health.fragment.weight;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.lorrero.dascom.module_health.activity.NewWeightMeasureActivity;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;

import java.util.ArrayList;
import java.util.List;

import drarebex.blelib.utils.BleUtil;

/**
 * 设备信息设置界面
 */

public class WeightInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request codes tell apart the results that come back in onActivityResult;
     * REQUEST_CODE_OPEN_BLE is passed to BleUtil.enableBluetooth.
     */
    private static final int REQUEST_CODE_SEX = 26;
    private static final int REQUEST_CODE_AGE = 27;
    private static final int REQUEST_CODE_HEIGHT = 28;
    private static final int REQUEST_CODE_OPEN_BLE = 29;

    private TextView tv_sex_value;// 性别
    private TextView tv_age_value;// 出生日期
    private TextView tv_height_value;// 身高
    private TextView tv_activity_value;// 活跃标签
    private TextView tv_start;// 开始
    /**
     * Whole years computed by updateAge; the start check needs it within 10..100 inclusive. It
     * stays 0 if updateAge never assigns it.
     */
    private int age;// 年龄
    /**
     * Created on first use and reused for both the incomplete-profile prompt and the age prompt;
     * onDestroy dismisses it.
     */
    protected SimplePromptDialog mPromptDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weight_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout rl_sex = view.findViewById(R.id.rl_sex);
        RelativeLayout rl_age = view.findViewById(R.id.rl_age);
        RelativeLayout rl_height = view.findViewById(R.id.rl_height);
        RelativeLayout rl_activity = view.findViewById(R.id.rl_activity);

        rl_sex.setOnClickListener(this);
        rl_age.setOnClickListener(this);
        rl_height.setOnClickListener(this);
        rl_activity.setOnClickListener(this);


        tv_sex_value = view.findViewById(R.id.tv_sex_value);
        tv_age_value = view.findViewById(R.id.tv_age_value);
        tv_height_value = view.findViewById(R.id.tv_height_value);
        tv_activity_value = view.findViewById(R.id.tv_activity_value);

        tv_start = view.findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateSex();
        updateAge();
        updateHeight();
        // This local shadows the age field and reads the stored value, which the updateAge call
        // above refreshes whenever the computed age is not negative.
        int age = LoginInfoSp.getInstance(mActivity).getAge();
        String label = PreferenceHelper.get(mActivity, "health.sp", LoginInfoSp.getInstance(mActivity).getUserId() + "_weightFatActivity", "请选择");
        if (!TextUtils.isEmpty(label)) {
            if (label.contains("请选择")) {
            } else if (!(age > 10 && age < 100 && !((NewWeightMeasureActivity) mActivity).isEditInfo)) {
                tv_activity_value.setText(label);
            } else {
                startMeasure();
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of the three profile edits refreshes all three rows, whichever code came back.
        if (requestCode == REQUEST_CODE_SEX || requestCode == REQUEST_CODE_AGE || requestCode == REQUEST_CODE_HEIGHT) {
            if (resultCode == Activity.RESULT_OK) {
                updateSex();
                updateAge();
                updateHeight();
            }
        } else if (requestCode == REQUEST_CODE_OPEN_BLE) {
            // Bluetooth was switched on from the prompt, so the flow continues with the permission
            // step.
            if (resultCode == Activity.RESULT_OK) {
                startMeasure();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array carries no decision, so nothing is done.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            List<Integer> grantResultList = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    grantResultList.add(grantResult);
                }
            }
            // A single denial shows the location permission hint and stops. When all are granted,
            // startMeasure runs again, which should now find nothing missing and go on to
            // toMeasure.
            if (grantResultList.size() > 0) {
                PermissionUtils.getInstance().showMessageOKCancel(mActivity, getResources().getString(R.string.ble_location_permission_hint));
            } else {
                startMeasure();
            }

        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before the fragment goes away, and nulled so a later click would build a new
        // one.
        if (mPromptDialog != null) {
            mPromptDialog.dismiss();
            mPromptDialog = null;
        }
        super.onDestroy();
    }

    //开始测量
    private void startMeasure() {
        // 请求运行时权限
        if (WDKTool.isAndroidMOrHigh()) {
            // Below Android M no runtime request is needed. Otherwise an empty list of missing
            // permissions goes straight to the scan. A non-empty list is requested, and
            // onRequestPermissionsResult resumes with startMeasure once every entry is granted.
            String[] permissions = WDKBTUtil.getBleNeedPermissions(mActivity);
            if (permissions.length > 0) {
                WDKBTUtil.requestBlePermissions(mActivity, permissions);
            } else {
                toMeasure();
            }
        } else {
            toMeasure();
        }
    }


    /**
     * Hands over to the host activity's model scan; this is reached only after the profile, BLE
     * and permission checks.
     */
    public void toMeasure() {

        ((NewWeightMeasureActivity) mActivity).scanModel();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Sex, birth date and height all open the same routed screen, and only the request code
        // differs. The activity row opens the wheel dialog built from the
        // weight_fat_activity_label array.
        if (id == R.id.rl_sex) {
            //性别
            ARouter.getInstance().build("/module_mine/activity/MineInfoActivity").navigation(mActivity, REQUEST_CODE_SEX);

        } else if (id == R.id.rl_age) {
            //年龄
            ARouter.getInstance().build("/module_mine/activity/MineInfoActivity").navigation(mActivity, REQUEST_CODE_AGE);

        } else if (id == R.id.rl_height) {
            //身高
            ARouter.getInstance().build("/module_mine/activity/MineInfoActivity").navigation(mActivity, REQUEST_CODE_HEIGHT);

        } else if (id == R.id.rl_activity) {
            //运动标签
            String[] mLabelList = getResources().getStringArray(R.array.weight_fat_activity_label);
            //第一个参数为标签名称数组
            //第二，三个参数可以设置为null
            createWheelDialog(mLabelList, null, null, "运动标签");

        } else if (id == R.id.tv_start) {
            //开始
            String sex = tv_sex_value.getText().toString();
            // The row texts are read back as shown, so the placeholder "请选择" marks an unset value.
            String birthday = tv_age_value.getText().toString();
            String height = tv_height_value.getText().toString();
            String activity = tv_activity_value.getText().toString();
            int x = 0;
            if (!TextUtils.isEmpty(height)) {
                try {
                    // The height text is built as "<n>cm" by updateHeight, so digits before the
                    // first 'c' are parsed, e.g. "170cm" gives 170. A parse failure leaves x at 0.
                    x = Integer.parseInt(height.substring(0, height.indexOf('c')));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // 性别或运动标签未设置
            if ("请选择".equals(sex) || (!TextUtils.isEmpty(activity) && activity.contains("请选择"))) {
                // Sex shows the placeholder when the stored gender is neither 1 nor 2, and the
                // label shows it until one is chosen; either case blocks measuring.
                if (null == mPromptDialog) {
                    mPromptDialog = new SimplePromptDialog(mActivity, R.style.commonDialog_style);
                }
                mPromptDialog.withPrompt("请先完善个人信息").show();

            } else if (age >= 10 && age <= 100) {
                //判断手机是否支持BLE
                if (!BleUtil.isSupportBle(mActivity)) {
                    // Without BLE support the flow ends with a toast.
                    ToastUtils.showToastCentre(mActivity, "该手机不支持低功耗蓝牙！");
                } else {
                    //判断手机BLE是否打开
                    if (!BleUtil.isBleEnable(mActivity)) {
                        // The system prompt's outcome returns to onActivityResult with
                        // REQUEST_CODE_OPEN_BLE.
                        BleUtil.enableBluetooth(mActivity, REQUEST_CODE_OPEN_BLE);
                    } else {
                        startMeasure();
                    }
                }
            } else {
                // Reached when age is below 10 or above 100, including the default 0 and -1 from a
                // birthday later in the current year.
                if (null == mPromptDialog) {
                    mPromptDialog = new SimplePromptDialog(mActivity, R.style.commonDialog_style);
                }
                mPromptDialog.withPrompt("年龄不在可分析范围内").show();
            }
        }
    }

    private void updateSex() {
        // Only this row is null-checked before use.
        if (tv_sex_value == null) {
            return;
        }
        int sex = LoginInfoSp.getInstance(mActivity).getGender();
        // Gender code 1 shows male and 2 shows female. Any other code shows the placeholder, which
        // the start check treats as unset.
        if (sex == 1) {
            tv_sex_value.setText("男");
        } else if (sex == 2) {
            tv_sex_value.setText("女");
        } else {
            tv_sex_value.setText("请选择");
        }
    }

    private void updateAge() {
        // The stored birthday is in seconds, and the multiplication below turns it into the
        // milliseconds that DateUtil formats.
        long birthday = LoginInfoSp.getInstance(mActivity).getBirthday();
        try {
            long result = birthday * 1000;
            String birthDate = DateUtil.getDateStr("yyyy-MM-dd", result);
            tv_age_value.setText(birthDate);

            // Splitting "yyyyMMdd" into year, month and day lets the age drop by one until this
            // year's birthday is reached.
            String substringBirthday = DateUtil.getDateStr("yyyyMMdd", result);
            int birthyear = Integer.parseInt(substringBirthday.substring(0, 4));
            int birthmonth = Integer.parseInt(substringBirthday.substring(4, 6));
            int birthday_int = Integer.parseInt(substringBirthday.substring(6, 8));

            String substringNow = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
            int nowYear = Integer.parseInt(substringNow.substring(0, 4));
            int nowMonth = Integer.parseInt(substringNow.substring(4, 6));
            int nowDay = Integer.parseInt(substringNow.substring(6, 8));

            // The year difference is kept when the current month is later, or the same month with
            // a day on or after the birthday, and reduced by one otherwise. For example, a
            // difference of 34 with the birthday still later this month gives 33. A birth year
            // after the current one leaves age untouched.
            if (birthyear <= nowYear) {
                if (nowMonth >= birthmonth) {
                    if (nowMonth == birthmonth) {
                        if (nowDay >= birthday_int) {
                            age = nowYear - birthyear;
                        } else {
                            age = nowYear - birthyear - 1;
                        }
                    } else {
                        age = nowYear - birthyear;
                    }
                } else {
                    age = nowYear - birthyear - 1;
                }
                // A birthday later in the current year yields -1, which is kept in the field but
                // not saved.
                if (age >= 0) {
                    LoginInfoSp.getInstance(mActivity).saveAge(age);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback when parsing fails: only the difference of the two years is used, without
            // the month and day correction.
            String substringBirthday = DateUtil.getDateStr("yyyy", birthday * 1000);
            String nowYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
            age = Integer.parseInt(nowYear) - Integer.parseInt(substringBirthday);
            if (age >= 0) {
                LoginInfoSp.getInstance(mActivity).saveAge(age);
            }

        }

    }

    private void updateHeight() {
        int height = LoginInfoSp.getInstance(mActivity).getHeight();
        // The "cm" suffix added here is what onClick strips before parsing.
        tv_height_value.setText(height + "cm");
    }


    /**
     * 创建滚轮选择Dialog
     *
     * @param one       第一个滚轮数据实体数组
     * @param two       第二个滚轮数据实体数组
     * @param three     第三个滚轮数据实体数组
     * @param dialogTag Dialog标题
     */
    private void createWheelDialog(String[] one, String[] two, String[] three, String dialogTag) {
        // Only the first wheel carries data here. The current label is preselected by its index in
        // the same array; with no match the index stays at labels.length.
        MyWheelDialog wheelDialog = new MyWheelDialog(mActivity, one, two, three);
        wheelDialog.setDialogTitle(dialogTag);
        String chooseString = tv_activity_value.getText().toString();
        // Empty units, so wheel items show as plain labels.
        wheelDialog.setUnitForData("", "", "");
        if (!TextUtils.isEmpty(chooseString) && !"请选择".equals(chooseString)) {
            String[] labels = getResources().getStringArray(R.array.weight_fat_activity_label);
            int index = labels.length;
            for (int i = 0; i < labels.length; i++) {
                if (labels[i].equals(chooseString)) {
                    index = i;
                    break;
                }
            }
            wheelDialog.show(index, 0, 0);
        } else {
            wheelDialog.show(0, 0, 0);
        }
    }


    /**
     * Reads the button's role from its view tag. "confirm" takes the first wheel's value, "cancel"
     * does nothing, and every non-null click dismisses the dialog.
     */
    private class MyWheelDialog extends BaseWheelDialog {

        public MyWheelDialog(Activity context, String[] one, String[] two, String[] three) {
            super(context, one, two, three);
        }

        @Override
        public void onClick(View v) {
            if (null == v) {
                return;
            }
            Object object = v.getTag();
            if (null != object) {
                String tag = object.toString();
                if (tag.equals("confirm")) {
                    String val = getValue(0);
                    String value = tv_activity_value.getText().toString();
                    // An empty choice, an empty row, or an unchanged value writes nothing.
                    // Otherwise the row is updated and saved under the same per-user key that
                    // onActivityCreated reads.
                    if (TextUtils.isEmpty(val) || TextUtils.isEmpty(value) || value.equals(val)) {

                    } else {
                        tv_activity_value.setText(val);
                        PreferenceHelper.put(mActivity, "health.sp", LoginInfoSp.getInstance(mActivity).getUserId()
                                + "_weightFatActivity", val);
                    }
                } else if (tag.equals("cancel")) {
                }
            }
            dismiss();
        }

        /**
         * Returns the first entry of the final value for the given wheel.
         */
        private String getValue(int index) {
            String[] val = getFinalValue(index);
            return val[0];
        }

    }

}
