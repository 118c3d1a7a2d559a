/*
 * Confirms a saved diet record by showing the date as the title and the meal name with the food,
 * all taken from the launching intent's foodDate, foodMeal and foodName extras. The screen closes
 * on either button or when a Food:CheckInActivity broadcast arrives; the receiver registered in
 * onCreate is removed again in onDestroy.
 */
package com.lorrero.dascom.module_health.diet.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.module_health.R;

/**
 * 饮食打卡：一条饮食记录生成后，显示记下了哪天哪一餐的什么食物；
 * 饮食流程结束（"Food:CheckInActivity"广播）时随之关闭。
 */
public class CheckInActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Any broadcast that passes the filter simply finishes this screen.
     */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        setStatusBarColor(R.id.tv_status_bar, 0);
        ViewManager.getInstance().addDietActivity(this);

        String foodDate = getIntent().getStringExtra("foodDate");
        String foodMeal = getIntent().getStringExtra("foodMeal");
        String foodName = getIntent().getStringExtra("foodName");
        ((TextView) findViewById(R.id.tv_title)).setText(foodDate);
        ((TextView) findViewById(R.id.tv_easy)).setText(mealName(foodMeal) + "：" + foodName);
        findViewById(R.id.rl_success).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_cancel_check).setOnClickListener(this);
        IntentFilter filter = new IntentFilter("Food:CheckInActivity");
        // From Android 13 the registration states it is not exported, so only broadcasts sent
        // within the app can close the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(closeReceiver, filter);
        }
    }

    /** 餐次"0"~"3"（FoodRecordActivity.currentMeal）的名称 */
    private String mealName(String foodMeal) {
        // Null, or any code other than 0 to 3, gives an empty name, and the line then starts with
        // the colon; for example 1 gives the lunch string.
        if (foodMeal == null) {
            return "";
        }
        switch (foodMeal) {
            case "0":
                return getString(R.string.food_table_morning);
            case "1":
                return getString(R.string.food_table_lunch);
            case "2":
                return getString(R.string.food_table_dinner);
            case "3":
                return getString(R.string.food_table_snack);
            default:
                return "";
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Must pair with the registration in onCreate; leaving it out leaks the receiver.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
