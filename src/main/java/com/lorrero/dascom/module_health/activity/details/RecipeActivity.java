/*
 * Shows the recipe screen, titled with the current year and month and no day. Its right icon opens
 * RecipeHistoryActivity.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.module_health.R;

import java.util.Calendar;

public class RecipeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack, ivRight;

    private TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe);
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        initView();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        // The iv_share view gets the recipe-detail icon, and onClick matches clicks on it by the
        // iv_share id.
        ivRight = (ImageView) findViewById(R.id.iv_share);
        ivRight.setImageResource(R.drawable.icon_recipe_detail);

        ivBack.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January's 0 becomes 1.
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DATE);
        String showText = year + "年" + month + "月" + day + "日";
        // The title is the year, "年", the month, then "月"; showText, which adds the day, is not
        // displayed.
        tvTitle.setText(year + "年" + month + "月");

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_share) {
            //历史菜谱
            Intent intent = new Intent(this,RecipeHistoryActivity.class);
            startActivity(intent);
        }
    }
}
