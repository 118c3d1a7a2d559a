/*
 * Shows the "附近" screen with two tabs, each backed by a fragment: ClubNearbyFragment on the first
 * tab and ClubNearbyPathFragment on the second. The RadioGroup listener opens a new transaction in
 * the shared trans field, and switchContent commits it. switchContent hides the current fragment
 * and adds or shows the chosen one, so each fragment keeps its state across switches.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.TabRadioButton;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.fragment.ClubNearbyFragment;
import com.lorrero.dascom.module_community.club.fragment.ClubNearbyPathFragment;

import java.util.ArrayList;

public class ClubNearByPathActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup radioGroup;
    private TabRadioButton radioBtn_nearby_path, radioBtn_nearby;

    private ArrayList<Fragment> fragmentList; // fragment集合
    private Fragment mCurrFragment;      //当前碎片

    private ClubNearbyFragment 	clubNearbyFragment;
    private ClubNearbyPathFragment    clubNearbyPathFragment;
    private FragmentTransaction trans;  // 管理碎片的事务配置
    private FragmentManager     manager;
    private View iv_action_right, iv_action_left, back;
    private TextView title;

    private int mStatusBarHeight;
    private TextView mTvStatusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_activity_club_nearby_path);
        init();
        initView();
        initFragmentTab();
    }

    //设置状态栏高度
    private void init() {
        // Makes the status bar transparent and sizes the tv_status_bar placeholder to its height,
        // so the layout starts below the bar; the cast requires the placeholder's parent to be a
        // LinearLayout.
        int mStatusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvStatusBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = mStatusBarHeight;
        mTvStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * 初始化 fragment导航tab
     */
    private void initFragmentTab() {
        clubNearbyFragment = new ClubNearbyFragment();
        clubNearbyPathFragment = new ClubNearbyPathFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(clubNearbyFragment);
        fragmentList.add(clubNearbyPathFragment);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioBtn_nearby = (TabRadioButton) findViewById(R.id.radioBtn_nearby);
        radioBtn_nearby_path = (TabRadioButton) findViewById(R.id.radioBtn_nearby_path);
        // The nearby tab starts checked and shown; the path fragment is added only when its tab is
        // first chosen. The buttons are checked before the listener is attached, so this does not
        // call switchContent.
        mCurrFragment = clubNearbyFragment;
        radioBtn_nearby_path.setChecked(false);
        radioBtn_nearby.setChecked(true);
        iv_action_left = findViewById(R.id.iv_action_left);
        iv_action_right = findViewById(R.id.iv_action_right);
        manager = getSupportFragmentManager(); // 获得fragment管理器
        trans = manager.beginTransaction();        // 开启事务
        // replace puts the first fragment into the empty container; later switches use hide, add
        // and show, so the fragments are not recreated.
        trans.replace(R.id.content, mCurrFragment);    // 设置默认显示的碎片
        trans.commitAllowingStateLoss();            // 必须提交
        // 设置RadioGroup 键控监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change needs its own transaction because a committed one cannot be reused;
                // switchContent commits this one.
                trans = manager.beginTransaction();
                if (checkedId == R.id.radioBtn_nearby) {
                    switchContent(clubNearbyFragment);
                    // iv_action_left is visible with the nearby tab, and iv_action_right with the
                    // path tab.
                    iv_action_right.setVisibility(View.INVISIBLE);
                    iv_action_left.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radioBtn_nearby_path) {
                    switchContent(clubNearbyPathFragment);
                    iv_action_left.setVisibility(View.INVISIBLE);
                    iv_action_right.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * When the target differs from the current fragment, hides the current one, then adds the
     * target on first use or shows it afterwards. Picking the current fragment commits an empty
     * transaction. mCurrFragment is updated in both cases.
     */
    private void switchContent(Fragment fragment) {
        if (mCurrFragment != null && mCurrFragment != fragment) {
            if (!fragment.isAdded()) {
                trans.hide(mCurrFragment).add(R.id.content, fragment).commitAllowingStateLoss();
            } else {
                trans.hide(mCurrFragment).show(fragment).commitAllowingStateLoss();
            }
        } else {
            trans.commitAllowingStateLoss();
        }
        mCurrFragment = fragment;
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("附近");
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back view closes the screen.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
