/*
 * Collects sex, age and height for a body-composition measurement and lets the start button
 * proceed only when they fall in the ranges it accepts. Values come from LoginInfoSp when the view
 * is created and after any MineInfoActivity result for request codes 26 to 28. The start button
 * validates the shown texts, checks BLE support and the Bluetooth switch, and calls startMeasure,
 * which requests missing runtime permissions on Android M and above. Turning Bluetooth on or
 * granting the permissions re-enters startMeasure from onActivityResult or
 * onRequestPermissionsResult. The empty toMeasure hook is the final step, left for subclasses to
 * fill.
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
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimplePromptDialog;
import com.lorrero.dascom.module_health.R;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;

import java.util.ArrayList;
import java.util.List;

import drarebex.blelib.utils.BleUtil;

/**
 * 身体成分测量
 */
@Deprecated
public class ComInfoConfirmFragment extends BaseFragment implements View.OnClickListener {
    /**获取性别*/
    private static final int REQUEST_CODE_SEX = 26;
    /**获取年龄*/
    private static final int REQUEST_CODE_AGE = 27;
    /**获取身高*/
    private static final int REQUEST_CODE_HEIGHT = 28;
    /**打开蓝牙*/
    private static final int REQUEST_CODE_OPEN_BLE = 29;

    /**
     * Host activity from getLifecycleActivity in onCreate; the context for LoginInfoSp, prompts,
     * routing and the BLE helpers.
     */
    protected Activity mActivity;

    protected LinearLayout mLayoutInfoConfirm;
    protected TextView mTvSexValue;
    protected TextView mTvAgeValue;
    protected TextView mTvHeightValue;
    /**
     * Built by the first failed start check and reused for every later prompt.
     */
    protected SimplePromptDialog mPromptDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getLifecycleActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_composition_measure, container, false);
        // Views are bound before the updaters run, because updateSex, updateAge and updateHeight
        // write into the bound TextViews without null checks.
        initViews(view);
        updateSex();
        updateAge();
        updateHeight();
        return view;
    }

    private void initViews(View view) {
        mLayoutInfoConfirm = (LinearLayout) view.findViewById(R.id.layout_composition_info_confirm);
        view.findViewById(R.id.rl_sex).setOnClickListener(this);
        mTvSexValue = (TextView) view.findViewById(R.id.tv_sex_value);
        view.findViewById(R.id.rl_age).setOnClickListener(this);
        mTvAgeValue = (TextView) view.findViewById(R.id.tv_age_value);
        view.findViewById(R.id.rl_height).setOnClickListener(this);
        mTvHeightValue = (TextView) view.findViewById(R.id.tv_height_value);
        view.findViewById(R.id.tv_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_sex) {
            // All three profile rows open the same screen; only the request code differs, and the
            // result refreshes every label.
            ARouter.getInstance().build("/module_mine/activity/MineInfoActivity").navigation(mActivity, REQUEST_CODE_SEX);
        } else if (id == R.id.rl_age) {
            ARouter.getInstance().build("/module_mine/activity/MineInfoActivity").navigation(mActivity, REQUEST_CODE_AGE);
        } else if (id == R.id.rl_height) {
            ARouter.getInstance().build("/module_mine/activity/MineInfoActivity").navigation(mActivity, REQUEST_CODE_HEIGHT);
        } else if (id == R.id.tv_start) {
            // The checks work on the displayed texts, not on LoginInfoSp directly.
            String sexStr = mTvSexValue.getText().toString();
            String ageStr = mTvAgeValue.getText().toString();
            String heightStr = mTvHeightValue.getText().toString();
            // An empty or non-numeric age stays 0 and is rejected by the 18 to 99 check.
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
                    // The number is cut at the first 'c': "165cm" gives indexOf 3, substring
                    // "165", height 165.
                    height = Integer.parseInt(heightStr.substring(0, heightStr.indexOf('c')));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // This literal must match the placeholder that updateSex writes for an unknown gender.
            if ("请选择".equals(sexStr)) {
                if (mPromptDialog == null)
                    mPromptDialog = new SimplePromptDialog(mActivity, R.style.commonDialog_style);
                mPromptDialog.withPrompt("请先完善个人信息").show();
            } else if (age < 18 || age > 99) {
                if (mPromptDialog == null)
                    mPromptDialog = new SimplePromptDialog(mActivity, R.style.commonDialog_style);
                mPromptDialog.withPrompt("年龄不在可分析范围内").show();
            } else if (height < 90 || height > 220) {
                if (mPromptDialog == null)
                    mPromptDialog = new SimplePromptDialog(mActivity, R.style.commonDialog_style);
                mPromptDialog.withPrompt("身高不在可分析范围内").show();
            } else {
                // 检查手机是否支持 ble 蓝牙
                if (!BleUtil.isSupportBle(mActivity)) {
                    ToastUtils.showToastCentre(mActivity, "该手机不支持低功耗蓝牙！");
                    return;
                }

                // 检查蓝牙是否打开
                if (!BleUtil.isBleEnable(mActivity)) {
                    // Requests that Bluetooth be turned on and stops; onActivityResult continues
                    // with startMeasure only on RESULT_OK.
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
        // Any of the three profile codes refreshes sex, age and height together.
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
        // An empty grant array, as delivered for an interrupted request, is ignored.
        if (grantResults.length == 0) return;
        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            // Any single denial shows the location-permission hint and stops; when all are
            // granted, startMeasure runs again.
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
     * Last step after every check passes; empty here, so subclasses supply the measurement.
     */
    protected void toMeasure() {

    }

    private void updateSex() {
        LoginInfoSp loginInfoSp = LoginInfoSp.getInstance(mActivity);
        int sex = loginInfoSp.getGender();
        // Gender 1 shows 男, 2 shows 女, and anything else shows the placeholder that blocks the
        // start button.
        if (sex == 1) {
            mTvSexValue.setText("男");
        } else if (sex == 2) {
            mTvSexValue.setText("女");
        } else {
            mTvSexValue.setText("请选择");
        }
    }

    private void updateAge() {
        LoginInfoSp loginInfoSp = LoginInfoSp.getInstance(mActivity);
        long birthday = loginInfoSp.getBirthday();

        // The stored birthday is multiplied by 1000 before formatting as milliseconds, so it is
        // kept in seconds.
        birthday = birthday * 1000L;
        try {
            String ft="yyyyMMdd";
            String birthStr =DateUtil.getDateStr(ft, birthday);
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
            // A negative age, from a birthday later in the current year, leaves the label
            // unchanged.
            if (age >= 0) mTvAgeValue.setText(String.valueOf(age));
        } catch (Exception e) {
            // The fallback compares years only, so month and day are ignored.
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
        // The "cm" suffix is what onClick cuts the height number back out of.
        mTvHeightValue.setText(height + "cm");
    }

    private void startMeasure() {
        // On Android M and above, any permissions still missing are requested and the flow waits
        // for onRequestPermissionsResult.
        if (WDKTool.isAndroidMOrHigh()) {
            String[] permissions = WDKBTUtil.getBleNeedPermissions(mActivity);
            if (permissions.length > 0) {
                WDKBTUtil.requestBlePermissions(mActivity, permissions);
                return;
            }
        }
        toMeasure();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
