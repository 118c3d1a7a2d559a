/*
 * Shows three coupon lists (not used, used record, expired) as ViewPager pages that can be
 * switched by swiping or by tapping one of the three tab labels. An indicator image is sized to
 * half a tab width, and its x position is recomputed on each scroll callback so it slides under
 * the active tab. The adapter serves fragments created up front from a list, and an empty
 * destroyItem together with an offscreen limit of 2 keeps all three pages alive once they are
 * built.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.fragment.NotUsedFragment;
import com.lorrero.dascom.module_health.shop.fragment.OverTimeFragment;
import com.lorrero.dascom.module_health.shop.fragment.UsedRecordFragment;

import java.util.ArrayList;

public class ShopCouponActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private LinearLayout llShopCoupon;
    private ImageView ivBack;
    private ImageView ivIndicator;
    private TextView tvCouponTitle;
    private TextView tvNotUse;
    private TextView tvUseRecord;
    private TextView tvOverTime;
    private ViewPager mViewPager;
    //移动图面的边距
    private static final int MARGIN_WEIGHT = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_coupon);
        mContext = this;
        StatusBarCompat.compat(this, 0);
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(mContext);
        tvStatusBar.setLayoutParams(layoutParams);
        StatusBarCompat.setStatusTextColor(true, this);
        initView();
    }

    private void initView() {
        llShopCoupon = findViewById(R.id.th_shop_coupon);
        ivIndicator = findViewById(R.id.nav_indicator);
        // A tab is a third of the screen and the indicator is half of that; on a 1080 px screen
        // that is 360 px tabs with a 180 px indicator.
        ivIndicator.setMaxWidth(getResources().getDisplayMetrics().widthPixels / 3 / 2);
        ivIndicator.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 3 / 2);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvCouponTitle = findViewById(R.id.tv_manage_title);
        tvCouponTitle.setText("优惠券");
        tvNotUse = findViewById(R.id.tv_not_used);
        tvUseRecord = findViewById(R.id.tv_use_record);
        tvOverTime = findViewById(R.id.tv_over_time);
        mViewPager = findViewById(R.id.vp_coupon);
        //tab页滑动事件及配置
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        NotUsedFragment notUsedFragment = new NotUsedFragment();
        UsedRecordFragment usedRecordFragment = new UsedRecordFragment();
        OverTimeFragment overTimeFragment = new OverTimeFragment();
        fragmentList.add(notUsedFragment);
        fragmentList.add(usedRecordFragment);
        fragmentList.add(overTimeFragment);
        //滑动配置
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 指示器跟随滑动移动
                ivIndicator.setX(position * getResources().getDisplayMetrics().widthPixels / 3 + positionOffsetPixels / 3 + getResources().getDisplayMetrics().widthPixels / 3 / 4);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //配置适配器
        mViewPager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager(), fragmentList));
        //默认适配器的整体数量，防止滑动后fragment重新初始化
        mViewPager.setOffscreenPageLimit(2);
        tvNotUse.setOnClickListener(this);
        tvUseRecord.setOnClickListener(this);
        tvOverTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tab indices follow the order in which the fragments were added to fragmentList.
        if (id == R.id.tv_not_used) {
            mViewPager.setCurrentItem(0);
        } else if (id == R.id.tv_use_record) {
            mViewPager.setCurrentItem(1);
        } else if (id == R.id.tv_over_time) {
            mViewPager.setCurrentItem(2);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }


    public class CouponPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragmentsList;

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public CouponPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList) {
            super(fm);
            this.fragmentsList = fragmentsList;
        }

        @Override
        public int getCount() {
            // The page count is the list size, which is 3 here.
            return fragmentsList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in initView instead of building a new one per request.
            return fragmentsList.get(position);
        }

        /**
         * 不销毁页面，保留已创建的视图
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getItemPosition(Object object) {
            // PagerAdapter's default is POSITION_UNCHANGED, so existing pages are never recreated
            // on notifyDataSetChanged.
            return super.getItemPosition(object);
        }

    }


}
