/*
 * Hosts a two-tab watch settings screen: a TabLayout bound to a ViewPager. The pager's adapter
 * gets the title array and a list of two fragments, ApplicationSettingFragment followed by
 * OptionalSettingFragment. The back arrow closes the activity.
 */
package com.lorrero.dascom.module_device.watch;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.adapter.WatchSettingPagerAdapter;
import com.lorrero.dascom.module_device.watch.fragment.ApplicationSettingFragment;
import com.lorrero.dascom.module_device.watch.fragment.OptionalSettingFragment;

import java.util.ArrayList;

public class WatchApplicationSettingActivity extends BaseActivity implements View.OnClickListener {

    private WatchApplicationSettingActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_application_setting);
        mContext = this;
        // initData runs before initView, but initView only sets the status bar color, so this
        // order does not affect the pager setup.
        initData();
        initView();
    }

    private void initView() {
        setStatusBarColor(R.id.tv_status_watch_bar, Color.TRANSPARENT);
    }

    private void initData() {
        // Titles are matched to fragments by index, so this array's order must stay in step with
        // the order of arrayList below.
        String[] titles = {"应用设置", "自选应用配置"};
        ImageView iv_watch_back = findViewById(R.id.iv_watch_back);
        iv_watch_back.setOnClickListener(this);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        ArrayList<BaseFragment> arrayList = new ArrayList<>();

        ApplicationSettingFragment defaultSettingFragment = new ApplicationSettingFragment();
        OptionalSettingFragment optionalSettingFragment = new OptionalSettingFragment();
        arrayList.add(defaultSettingFragment);
        arrayList.add(optionalSettingFragment);

        // A limit of 1 keeps the page next to the current one alive. With two pages, both
        // fragments stay created when the user switches tabs.
        viewPager.setOffscreenPageLimit(1);
        WatchSettingPagerAdapter pagerAdapter = new WatchSettingPagerAdapter(getSupportFragmentManager(), titles, arrayList);
        viewPager.setAdapter(pagerAdapter);
        //绑定
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_watch_back) {
            finish();
        }
    }
}
