/*
 * Lets the user choose a clothing weight and save it to shared preferences. On open, it shows any
 * stored value from Constants.clothingWeightNum. Tapping the weight row opens
 * SettingClothingDialog with the value on screen. A String "updateWeightNumber" posted on the
 * default EventBus makes onEventMsg show Constants.clothingWeightSelect. Saving stores the
 * displayed text, posts "startDeviceSearch" and closes. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.lorrero.dascom.module_health.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.utils.SharedPreUtils;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.weight.SettingClothingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：穿衣体重设置
 */
public class SettingClothingWeightActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The displayed text is the only copy of the chosen value on this screen; both the dialog and
     * the save action read it from here.
     */
    private TextView clothing_weight_number;
    /**
     * Made visible once there is a value to show, either stored or newly selected.
     */
    private LinearLayout ll_weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_clothing_weight);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        int statusHeight = StatusBarCompat.getStatusBarHeight(this);// 获取 statusBar 高度
        StatusBarCompat.compat(this, 0);
        TextView statusAlpha = findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams statusLayoutParams = (RelativeLayout.LayoutParams) statusAlpha.getLayoutParams();
        statusLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        statusLayoutParams.height = statusHeight;
        statusAlpha.setLayoutParams(statusLayoutParams);

        ImageView clothing_back = findViewById(R.id.clothing_back);
        RelativeLayout weight_setting = findViewById(R.id.weight_setting);
        ll_weight = findViewById(R.id.ll_weight);
        clothing_weight_number = findViewById(R.id.clothing_weight_number);
        TextView save_weight_num = findViewById(R.id.save_weight_num);
        clothing_back.setOnClickListener(this);
        weight_setting.setOnClickListener(this);
        save_weight_num.setOnClickListener(this);
        // An empty default means nothing was saved yet, so the weight row keeps its layout
        // visibility.
        String clothingWeightNum = (String) SharedPreUtils.getParam(mActivity, Constants.clothingWeightNum, "");
        if (!TextUtils.isEmpty(clothingWeightNum)) {
            ll_weight.setVisibility(View.VISIBLE);
            clothing_weight_number.setText(clothingWeightNum);
        }
    }

    /**
     * Receives every String posted on the default bus. It acts only on "updateWeightNumber", and
     * only when a selection has been set, so other messages and empty selections are ignored.
     */
    @Subscribe
    public void onEventMsg(String message) {
        if (message.equals("updateWeightNumber") && !TextUtils.isEmpty(Constants.clothingWeightSelect)) {
            ll_weight.setVisibility(View.VISIBLE);
            clothing_weight_number.setText(Constants.clothingWeightSelect);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.clothing_back) {
            finish();
        } else if (id == R.id.weight_setting) {
            // The current value, possibly empty, is passed to the dialog as its starting value.
            String num = clothing_weight_number.getText().toString().trim();
            SettingClothingDialog dialog = new SettingClothingDialog(this, R.style.BottomMenu, num);
            dialog.show();
        } else if (id == R.id.save_weight_num) {
            String saveNum = clothing_weight_number.getText().toString().trim();
            // An empty value is refused with a toast, and nothing is stored or posted.
            if (TextUtils.isEmpty(saveNum)) {
                ToastUtils.showToastBgShort(getResources().getString(R.string.clothing_weight_choose));
                return;
            }
            SharedPreUtils.setParam(this, Constants.clothingWeightNum, saveNum);
            // The preference is written before "startDeviceSearch" is posted.
            EventBus.getDefault().post("startDeviceSearch");
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
