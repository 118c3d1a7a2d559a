/*
 * Guides the user through the system settings that keep workouts running: ignoring battery
 * optimization, running in the background, an extra unrestricted setting, the app's permission
 * page, and a routed step-permission screen. The phone brand is read first and decides both which
 * rows are visible and which BatteryUtil helper each tap calls. The battery row is marked as done
 * in either of two cases: at creation on API 23+ when the app is already exempt, or when a result
 * under request code 1222 comes back with RESULT_OK.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.BatteryUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_mine.R;

/**
 * 运动权限
 */
public class LocationPermissionActivity extends BaseActivity implements View.OnClickListener {


    private ImageView iv_back;
    private TextView tv_center;
    private TextView tv_battery_optimization;
    private TextView tv_run_in_background;
    private String phoneBrand;
    private TextView tv_unlimited;
    private TextView tv_location_setting;
    private LinearLayout ll_unlimited;
    private LinearLayout ll_background;
    private TextView tv_mine_app_step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_permission);
        //获取手机品牌
        phoneBrand = BatteryUtil.getInstance(this).getPhoneBrand();
        init();
        initView();
    }

    private void init() {
        int statusHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView view = findViewById(R.id.tv_status_bar);//这个view是有添加到布局中的
        // As in other screens, this cast requires the placeholder's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusHeight;

        view.setLayoutParams(layoutParams);
    }

    private void initView() {
        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("运动权限设置");
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_battery_optimization = findViewById(R.id.tv_battery_optimization);
        tv_battery_optimization.setOnClickListener(this);
        tv_run_in_background = findViewById(R.id.tv_run_in_background);
        tv_run_in_background.setOnClickListener(this);
        tv_unlimited = findViewById(R.id.tv_unlimited);
        tv_unlimited.setOnClickListener(this);
        tv_location_setting = findViewById(R.id.tv_location_setting);
        tv_location_setting.setOnClickListener(this);
        ll_unlimited = findViewById(R.id.ll_unlimited);
        ll_background = findViewById(R.id.ll_background);

        tv_mine_app_step = (TextView)findViewById(R.id.tv_mine_app_step);
        tv_mine_app_step.setOnClickListener(this);
        // Exemption is checked only on API 23+; below that the row keeps its initial clickable
        // look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (BatteryUtil.getInstance(this).isIgnoringBatteryOptimizations(this)) {
                tv_battery_optimization.setText("已设置");
                tv_battery_optimization.setBackgroundColor(getResources().getColor(R.color.white));
                tv_battery_optimization.setTextColor(getResources().getColor(R.color.text_set_pwd_hint));
                // Making the row unclickable stops an exempt app from opening the request again.
                tv_battery_optimization.setClickable(false);
            }
        }

        // The unlimited row appears for only one brand, the same single brand the tv_unlimited
        // handler supports.
        if ("xiaomi".equals(phoneBrand)) {
            ll_unlimited.setVisibility(View.VISIBLE);
        } else {
            ll_unlimited.setVisibility(View.GONE);
        }

        // The background row is shown for exactly the five brands that the run-in-background
        // switch handles.
        if ("huawei".equals(phoneBrand) || "xiaomi".equals(phoneBrand) || "vivo".equals(phoneBrand)
                || "oppo".equals(phoneBrand) || "samsung".equals(phoneBrand)) {
            ll_background.setVisibility(View.VISIBLE);
        } else {
            ll_background.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_battery_optimization) {
            // Below API 23 only a toast is shown; on 23+ the request is made only when the app is
            // not already exempt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!BatteryUtil.getInstance(this).isIgnoringBatteryOptimizations(this)) {
                    BatteryUtil.getInstance(this).requestIgnoreBatteryOptimizations(this);
                }
            } else {
                ToastUtils.showShortToast("系统版本过低不支持跳转");
            }
        } else if (id == R.id.tv_run_in_background) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // Each listed brand opens its own settings helper, and any other brand gets a
                    // toast. An exception thrown here, including the NullPointerException a null
                    // brand causes in a String switch, falls back to SystemManager.
                    switch (phoneBrand) {
                        case "huawei":
                            BatteryUtil.getInstance(this).HuaWeiManager(this);
                            break;
                        case "xiaomi":
                            BatteryUtil.getInstance(this).XiaoMiManager(this);
                            break;
                        case "vivo":
                            BatteryUtil.getInstance(this).VivoManager(this);
                            break;
                        case "oppo":
                            BatteryUtil.getInstance(this).OppoManager(this);
                            break;
                        case "samsung":
                            BatteryUtil.getInstance(this).SamsungManager();
                            break;
                        default:
                            ToastUtils.showShortToast("暂时不支持跳转");
                            break;
                    }
                } catch (Exception e) {
                    BatteryUtil.getInstance(this).SystemManager();
                }
            } else {
                ToastUtils.showShortToast("系统版本过低不支持跳转");
            }
        } else if (id == R.id.tv_unlimited) {
            // Only one brand has a handler; every other brand gets the toast.
            switch (phoneBrand) {
                case "xiaomi":
                    BatteryUtil.getInstance(this).XiaoMiLimited(this);
                    break;
                default:
                    ToastUtils.showShortToast("暂时不支持跳转");
                    break;
            }
        } else if (id == R.id.tv_location_setting) {
            // Opens the system app-details page for this package, using a URI of the form
            // package:<package name>.
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(localIntent);
        } else if (id == R.id.tv_mine_app_step) {
            // Navigates by route path and passes the device model under the "phonetype" key.
            ARouter.getInstance().build("/module_device/activity/RunPermissionSettingActivity").withString("phonetype",Utils.getPhoneModel()).navigation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1222 is handled: RESULT_OK marks the row done the same way initView
        // does, a cancel shows a toast, and any other result is ignored.
        if (requestCode == 1222) {
            //判断是否已经加入电池优化白名单，如果是则直接执行后续操作
            if (resultCode == RESULT_OK) {
                tv_battery_optimization.setText("已设置");
                tv_battery_optimization.setBackgroundColor(getResources().getColor(R.color.white));
                tv_battery_optimization.setTextColor(getResources().getColor(R.color.text_set_pwd_hint));
                tv_battery_optimization.setClickable(false);
            } else if (resultCode == RESULT_CANCELED) {
                ToastUtils.showShortToast("请开启忽略电池优化~");
            }
        }
    }
}
