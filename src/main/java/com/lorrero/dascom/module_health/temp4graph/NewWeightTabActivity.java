/*
 * Hosts a two-page pager of weight fragments (page 0 history, page 1 measuring) with swiping
 * turned off, so the tab strip and this class's calls drive every page change. Choosing tab 1 goes
 * through a chain of checks: BLE support, then whether Bluetooth is on, then runtime permissions
 * on M and above. Only when all of them pass does the pager move to page 1. Opening Bluetooth
 * resumes in onActivityResult and permission requests resume in onRequestPermissionsResult. The
 * page-selected callback then restyles the tabs, starts measuring and shows the voice toggle,
 * which is backed by a SoundPlayer released on destroy.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.SoundPlayer;
import com.lorrero.dascom.lib_base.utils.SystemUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.NoScrollViewPager;
import com.lorrero.dascom.lib_base.widget.TabLayoutView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.BodyCompositionAdapter;
import com.lorrero.dascom.module_health.fragment.graphfragment.WeightHistoryFragment;
import com.lorrero.dascom.module_health.fragment.graphfragment.WeightMeasureFragment;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;

import java.util.ArrayList;
import java.util.List;

import drarebex.blelib.utils.BleUtil;

public class NewWeightTabActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes whose RESULT_OK results are passed on to the history fragment's
     * onActivityResult.
     */
    public static final int REQUEST_CODE_WEIGHT = 0xa1;
    public static final int REFRESH_DATA = 0xab1;

    private Context mContext;
    private NoScrollViewPager mViewPager;
    private List<Fragment> mFragmentList;
    private BodyCompositionAdapter mPagerAdapter;
    /**
     * Indices match mFragmentList, with 0 for history and 1 for measure; the tab and page
     * callbacks rely on that same numbering.
     */
    private final String[] mTitles = {"历史记录", "点击测量"};

    private TabLayoutView mTabLayoutView;
    private ImageView iv_voice;

    private WeightHistoryFragment mHisFragment;
    private WeightMeasureFragment mMeasureFragment;

    /**
     * Null until onCreate has run initViews, so the listeners check it before use; it is stopped
     * when returning to tab 0 and released in onDestroy.
     */
    public SoundPlayer soundPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_composition);

        mContext = this;

        initViews();

        // Created after initViews, so iv_voice already exists; the toggle's selected state starts
        // from the saved play state.
        soundPlayer = new SoundPlayer(SoundPlayer.Type.WEIGHT);
        iv_voice.setSelected(soundPlayer.getPlayState());

    }

    private void initViews() {
        setStatusBarColor(R.id.tv_status_bar, 0);

        $(R.id.iv_back).setOnClickListener(this);

        iv_voice = findViewById(R.id.iv_voice);
        iv_voice.setOnClickListener(this);

        mHisFragment = new WeightHistoryFragment();
        mMeasureFragment = new WeightMeasureFragment();

        mFragmentList = new ArrayList<>();
        mFragmentList.add(mHisFragment);
        mFragmentList.add(mMeasureFragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        //构建适配器
        mPagerAdapter = new BodyCompositionAdapter(fragmentManager, mFragmentList, mTitles);

        //配置ViewPager
        mViewPager = findViewById(R.id.viewPager);
        // With swiping disabled, pages change only through the setCurrentItem calls in this class.
        mViewPager.setPagerEnabled(false);

        mViewPager.setAdapter(mPagerAdapter);
        //绑定tabLayout
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int index) {
                // Back on history: restyle the tabs for index 0 and hide the voice toggle.
                if (index == 0) {
                    mTabLayoutView.setTabSelect(0, R.color.white, R.color.yellow_1, R.color.white, R.color.yellow_1);
                    mTabLayoutView.updateTitleInfo(0, "历史记录", "点击测量");
                    iv_voice.setVisibility(View.GONE);
                } else {
                    // Reaching page 1 is what starts measuring, so any path that moves the pager
                    // to 1 triggers startMeasure, but only when the page actually changes.
                    mTabLayoutView.setTabSelect(1, R.color.white, R.color.yellow_1, R.color.white, R.color.yellow_1);
                    mTabLayoutView.updateTitleInfo(1, "体重测量", "历史记录");
                    mMeasureFragment.startMeasure();
                    iv_voice.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        mTabLayoutView = findViewById(R.id.tl_layout_view);
        mTabLayoutView.setTabSelectListener(new TabLayoutView.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 switches back at once, silences any playing sound and resets the measure
                // fragment. Tab 1 goes through the BLE checks before any page change.
                if (position == 0) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(position);
                    }
                    if (soundPlayer != null)
                        soundPlayer.stop();

                    if (mMeasureFragment != null) {
                        mMeasureFragment.backToWeightGraph(false);
                    }
                } else {
                    if (!WDKBTUtil.isSupportBTLE(mContext)) {
                        ToastUtils.showToastCentre(mContext, "该手机不支持低功耗蓝牙！");
                    } else {
                        if (!BleUtil.isBleEnable(mContext)) {
                            // Continues in onActivityResult with OPEN_BT, which calls clickMeasure
                            // only on RESULT_OK. If the user declines, the pager stays where it
                            // is.
                            WDKBTUtil.openBT(mActivity);
                        } else {
                            clickMeasure();
                        }
                    }
                }
            }

        });
        mTabLayoutView.setOpenAnimator(true);
        mTabLayoutView.setData(mTitles, R.color.white, R.color.yellow_1, R.color.white, R.color.yellow_1, 0);//设置数据

    }

    /**
     * On M and above, only the BLE permissions still missing are requested. If any are missing,
     * the move to page 1 waits for onRequestPermissionsResult. Below M there is no runtime
     * request, so it switches directly.
     */
    private void clickMeasure() {
        if (WDKTool.isAndroidMOrHigh()) {
            String[] needPermissions = WDKBTUtil.getBleNeedPermissions(mActivity);
            if (needPermissions.length > 0) {
                WDKBTUtil.requestBlePermissions(mActivity, needPermissions);
            } else {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(1);
                }
            }
        } else {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * Lets other code switch pages; going to page 0 also asks the history fragment to refresh.
     */
    public void setTabSelect(int current) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(current);
        }
        if (current == 0 && mHisFragment != null) {
            mHisFragment.onRefreshed();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            this.finish();
        } else if (id == R.id.iv_voice && soundPlayer != null) {
            // Selected means playback is on. Example: if selected, it saves false, deselects and
            // stops the current sound. If not selected, it saves true and selects, and nothing is
            // stopped.
            boolean oldPlayState = iv_voice.isSelected();

            soundPlayer.savePlayState(!iv_voice.isSelected());
            iv_voice.setSelected(!iv_voice.isSelected());

            if (oldPlayState)
                soundPlayer.stop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Bluetooth was turned on at the user's prompt, so the tab-1 flow resumes with the
        // permission step.
        if (requestCode == WDKBTConstant.OPEN_BT && resultCode == RESULT_OK) {
            clickMeasure();
        } else if (requestCode == REQUEST_CODE_WEIGHT && resultCode == RESULT_OK) {
            if (mHisFragment != null) {
                mHisFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == REFRESH_DATA && resultCode == RESULT_OK) {
            if (mHisFragment != null) {
                mHisFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array carries no decisions, so nothing is done.
        if (grantResults.length == 0) {
            return;
        }

        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            // A single denied entry shows the permission hint dialog instead of moving to page 1;
            // measuring is reached only when every permission is granted.
            List<Integer> listDeny = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    listDeny.add(grantResults[i]);
                }
            }
            if (listDeny.size() > 0) {
                PermissionUtils.getInstance().showMessageOKCancel(mActivity,
                        getResources().getString(R.string.ble_location_permission_hint));

            } else {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(1);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, hides the keyboard if it is showing and the focused view is an
        // EditText. The event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (SystemUtil.isInputMethodShowing(view, ev)) {
                if (view instanceof EditText) {
                    SystemUtil.hideInputMethod(view, this);
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Frees the sound player and cancels the tab strip's animation, which was enabled with
        // setOpenAnimator(true).
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        if (mTabLayoutView != null) {
            mTabLayoutView.cancel();
        }
        super.onDestroy();
    }
}
