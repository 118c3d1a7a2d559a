/*
 * Entry page for the health farm: it adds itself to ViewManager's farm activity list, opens
 * HealthFarmActivity from its open button and finishes itself, so going back from the farm skips
 * this page; the back icon just finishes.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.module_health.R;

public class OpenHealthFarmActivity extends BaseActivity {

    private ImageView ivBack;
    private WebView mWebView;
    private TextView tv_open_farm;
    private TextView noMessage;

    private int userid;
    private int code;
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_health_farm);
        //设置沉浸式状态栏以及状态栏颜色
        setStatusBarColor(R.id.tv_status_bar, 0);
        // Uses the same list that OtherHealthFarmActivity adds itself to.
        ViewManager.getInstance().addFarmActivity(this);
        initView();
    }

    private void initView(){
        tv_open_farm = (TextView) findViewById(R.id.tv_open_farm);

        tv_open_farm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OpenHealthFarmActivity.this,HealthFarmActivity.class));
                // Finishing right after the launch takes this page off the back stack.
                finish();
            }
        });

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenHealthFarmActivity.this.finish();
            }
        });
    }

}
