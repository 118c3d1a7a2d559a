/*
 * Shows saved items in two tabs, TrendCollectFragment under "动态" and EssayCollectFragment under
 * "文章", in a ViewPager linked to a TabLayout. The page background follows the health theme.
 * initView finds the background views first, ThemeUtils loads the current config into them, and an
 * observer on HealthBackgroundEventManager updates them whenever the config changes.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.adapter.CollectPagerAdapter;
import com.lorrero.dascom.module_mine.fragment.EssayCollectFragment;
import com.lorrero.dascom.module_mine.fragment.TrendCollectFragment;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    /**
     * Both background views are handed to ThemeUtils at startup and again on each theme change.
     */
    private View collectionBackgroundView;
    private ImageView collectionBackgroundImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        mContext = this;
        init();
        initView();

        //新增的需要增加背景，这部分维护的时候注意这一点
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(mContext, collectionBackgroundView, collectionBackgroundImage);
        //监听主题背景的变化，一旦有变化就刷新背景
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, healthBackgroundConfig -> {
            if (healthBackgroundConfig != null) {
                ThemeUtils.getInstance().updateHealthBackground(healthBackgroundConfig, collectionBackgroundView, collectionBackgroundImage);
            }
        });
    }

    /**
     * @Return void
     * @Description: 设置状态栏透明
     */
    private void init() {
        StatusBarCompat.compat(this, 0);
        TextView tvstatus = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvstatus
                .getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = StatusBarCompat.getStatusBarHeight(this);
        tvstatus.setLayoutParams(params);
    }

    private void initView() {

        collectionBackgroundView = (View) findViewById(R.id.collection_background_view);//背景
        collectionBackgroundImage = (ImageView) findViewById(R.id.collection_background_image);//背景套图片

        // Titles match fragmentList by index: 0 is the trend tab, 1 the essay tab.
        String[] mTitles = new String[]{"动态", "文章"};

        TextView center = (TextView) findViewById(R.id.tv_center);//标题
        center.setText("我的收藏");
        ImageView back = (ImageView) findViewById(R.id.iv_back);//返回按钮
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);


        ArrayList<com.lorrero.dascom.lib_base.base.BaseFragment> fragmentList = new ArrayList<>();
        TrendCollectFragment trendFragment = new TrendCollectFragment();
        EssayCollectFragment essayFragment = new EssayCollectFragment();
        fragmentList.add(trendFragment);
        fragmentList.add(essayFragment);

        // With two pages the limit is 1, so the page not shown stays alive and switching tabs does
        // not rebuild either fragment.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        CollectPagerAdapter adapter = new CollectPagerAdapter(getSupportFragmentManager(), mTitles, fragmentList);

        viewPager.setAdapter(adapter);
        // The tabs take their labels from the adapter's page titles and switch pages when tapped.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }


}
