/*
 * Hosts the message center: a two-tab pager holding the notice and interaction message fragments,
 * each tab carrying an unread-count badge. onCreate sizes the status bar spacer, registers on the
 * default EventBus and builds the tabs in initView. It then applies the current health background
 * and redraws it whenever the shared background config changes. Unread counts arrive as EventBus
 * Bundles in onEventMsg and update the matching badge. The all-read button opens a confirmation
 * dialog that marks messages read and resets the stored count, and onDestroy removes the EventBus
 * registration.
 */
package com.lorrero.dascom.module_health.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lorrero.dascom.lib_http.utils.MessageCenterUtil;
import com.lorrero.dascom.lib_http.utils.ReadMessageUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.message.InteractionMessageFragment;
import com.lorrero.dascom.module_health.fragment.message.NoticeMessageFragment;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;
import com.lorrero.dascom.module_mine.adapter.CollectPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import q.rorbin.badgeview.QBadgeView;

public class MessageCenterActivity extends BaseActivity implements View.OnClickListener {

    private InteractionMessageFragment interactionFragment;
    /**
     * Holds this activity for the badge views and the dialog callback; it is set in onCreate
     * before initView uses it.
     */
    private MessageCenterActivity mContext;
    private NoticeMessageFragment noticeFragment;
    private QBadgeView mNoticeView;
    private QBadgeView mBadgeView; //未读消息

    private View messageCenterBackgroundView;
    private ImageView messageCenterBackgroundImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        mContext = this;
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams pm = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        pm.width = LinearLayout.LayoutParams.MATCH_PARENT;
        pm.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(pm);
        // Paired with the unregister in onDestroy, so this activity stops receiving Bundles once
        // it is destroyed.
        EventBus.getDefault().register(this);
        initView();
        // initView must bind the background views first, because both this initial load and every
        // later change write into them.
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, messageCenterBackgroundView, messageCenterBackgroundImage);
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, config -> {
            // A null config is ignored and the current background stays.
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(config, messageCenterBackgroundView, messageCenterBackgroundImage);
            }
        });
    }

    private void initView() {
        messageCenterBackgroundView = findViewById(R.id.message_center_background_view);
        messageCenterBackgroundImage = findViewById(R.id.message_center_background_image);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        TextView tv_all_read = findViewById(R.id.tv_all_read);
        // A selectTitle of "1" opens the interaction tab; any other value or a missing extra keeps
        // the notice tab.
        String selectTitle = getIntent().getStringExtra("selectTitle");

        //通知提醒数
        mNoticeView = new QBadgeView(mContext);
        mNoticeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        // The two badges differ only in horizontal offset, 35 against 37, and share the red
        // background and white size-8 text.
        mNoticeView.setGravityOffset(35, 11, true);
        mNoticeView.setBadgePadding(3, true);
        mNoticeView.setBadgeTextSize(8, true);
        mNoticeView.setBadgeTextColor(Color.WHITE);
        int color = getResources().getColor(R.color.health_hint_red);
        mNoticeView.setBadgeBackgroundColor(color);
        //互动消息数
        mBadgeView = new QBadgeView(mContext);
        mBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        mBadgeView.setGravityOffset(37, 11, true);
        mBadgeView.setBadgePadding(3, true);
        mBadgeView.setBadgeTextSize(8, true);
        mBadgeView.setBadgeTextColor(Color.WHITE);
        mBadgeView.setBadgeBackgroundColor(color);

        //标题
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewPager);
        String[] mTitles = new String[]{"通知提醒", "互动消息"};
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        noticeFragment = new NoticeMessageFragment();
        interactionFragment = new InteractionMessageFragment();
        fragmentList.add(noticeFragment);
        fragmentList.add(interactionFragment);

        // With two pages the limit is 1, so the page next to the current one stays loaded and both
        // fragments are kept while switching tabs.
        viewpager.setOffscreenPageLimit(fragmentList.size() - 1);
        viewpager.setAdapter(new CollectPagerAdapter(getSupportFragmentManager(), mTitles, fragmentList));
        tabLayout.setupWithViewPager(viewpager);
        if ("1".equals(selectTitle)) {
            tabLayout.getTabAt(1).select();
            viewpager.setCurrentItem(1);
        }
        // Tabs exist only after setupWithViewPager, so the badges are bound to the tab views here:
        // the notice count on tab 0 and the interaction count on tab 1.
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        TabLayout.Tab tabAt1 = tabLayout.getTabAt(1);
        if (tabAt != null) {
            TabLayout.TabView tabView = tabAt.view;
            mNoticeView.bindTarget(tabView);
        }
        if (tabAt1 != null) {
            TabLayout.TabView tabView = tabAt1.view;
            mBadgeView.bindTarget(tabView);
        }

        iv_back.setOnClickListener(this);
        tv_all_read.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_all_read) {
            readMessageDialog();
        }
    }

    @Subscribe
    public void onEventMsg(Bundle bundle) {
        if (bundle != null) {
            String type = bundle.getString("type");
            if ("messageNum".equals(type)) {
                int messageNum = bundle.getInt("messageNum");
                mBadgeView.setBadgeNumber(Math.min(messageNum, 99));
            } else if ("noticeNum".equals(type)) {
                int noticeNum = bundle.getInt("noticeNum");
                mNoticeView.setBadgeNumber(Math.min(noticeNum, 99));
            }
        }
    }

    /**
     * 全部已读确认对话框
     */
    private void readMessageDialog() {
        Dialog dialog = new Dialog(mActivity, R.style.commonDialog_style);
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.active_train_dialog, null);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView tv_operate1 = (TextView) dialogView.findViewById(R.id.tv_operate1);
        TextView tv_operate2 = (TextView) dialogView.findViewById(R.id.tv_operate2);
        tv_content.setText("确定要全部\n设置为已读状态吗？");
        tv_operate1.setText("取消");
        tv_operate2.setText("确定");
        tv_operate1.setTextColor(getResources().getColor(R.color.color_666666));
        tv_operate2.setTextColor(getResources().getColor(R.color.yellow_1));
        tv_operate1.setOnClickListener(v -> dialog.dismiss());
        // Confirming marks messages read through MessageCenterUtil, sends the unread broadcast and
        // stores 0 under MESSAGESIZE before closing; cancelling only dismisses, and touching
        // outside does not close the dialog.
        tv_operate2.setOnClickListener(v -> {
            MessageCenterUtil.getInstance().setMessageRead(mContext, 4, "0", "0", 0, "");
            //自定义未读消息广播
            ReadMessageUtil.getInstance().unreadMessage();
            SharedPreferencesUtils.setParam(mContext, "MESSAGESIZE", 0);
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
