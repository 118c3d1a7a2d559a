/*
 * Hosts two tabs, nearby clubs and nearby paths, each a fragment placed in R.id.content and
 * switched by a RadioGroup. The first tab is committed with replace during setup. Each later check
 * change begins a new transaction in the shared trans field, and switchContent then hides the
 * current fragment and adds or shows the target, so each fragment is added once and afterwards
 * only shown or hidden. The left and right action icons are toggled with the tab.
 */
package com.lorrero.dascom.club.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragmentActivity;
import com.lorrero.dascom.club.fragment.ClubNearbyFragment;
import com.lorrero.dascom.club.fragment.ClubNearbyPathFragment;
import com.lorrero.dascom.home.customview.TabRadioButton;
import com.lorrero.dascom.logic.MainService;

import java.util.ArrayList;

public class NearByPathActivity extends RootFragmentActivity implements View.OnClickListener {

    private View back,iv_action_right,iv_action_left;
    private TextView title;

    private ClubNearbyFragment clubNearbyFragment;
    private ClubNearbyPathFragment clubNearbyPathFragment;
    private ArrayList<Fragment> fragmentList;
    private RadioGroup radioGroup;

    //fragment相关
    private FragmentManager manager;
    /**
     * Shared between the listener, which begins it, and switchContent, which commits it;
     * switchContent must run only after a transaction has been begun.
     */
    private FragmentTransaction trans;

    /**
     * Fragment now shown; switchContent compares the target against it.
     */
    private Fragment mCurrFragment;
    private TabRadioButton radioBtn_nearby, radioBtn_nearby_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_nearby_path);
        MainService.addActivity(this);

        initView();
        initFragmentTab();
    }

    private void initFragmentTab() {
        clubNearbyFragment = new ClubNearbyFragment();
        clubNearbyPathFragment = new ClubNearbyPathFragment();

        fragmentList = new ArrayList<>();
        fragmentList.add(clubNearbyFragment);
        fragmentList.add(clubNearbyPathFragment);

        radioGroup = (RadioGroup) this.findViewById(R.id.radioGroup);
        radioBtn_nearby = (TabRadioButton) this.findViewById(R.id.radioBtn_nearby);
        radioBtn_nearby_path = (TabRadioButton) this.findViewById(R.id.radioBtn_nearby_path);
        mCurrFragment = clubNearbyFragment;

        //默认tab
        radioBtn_nearby_path.setChecked(false);
        // The nearby tab is checked before the listener is attached, so no switch runs for this
        // default.
        radioBtn_nearby.setChecked(true);

        iv_action_left=findViewById(R.id.iv_action_left);
        iv_action_right=findViewById(R.id.iv_action_right);

        manager = getSupportFragmentManager();
        trans = manager.beginTransaction();
        trans.replace(R.id.content, mCurrFragment); // 先使用默认的fragment
        trans.commitAllowingStateLoss();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                trans = manager.beginTransaction();
                switch (checkedId) {
                    case R.id.radioBtn_nearby:
                        switchContent(clubNearbyFragment);
                        iv_action_right.setVisibility(View.INVISIBLE);
                        iv_action_left.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioBtn_nearby_path:
                        switchContent(clubNearbyPathFragment);
                        iv_action_left.setVisibility(View.INVISIBLE);
                        iv_action_right.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * If the target is already current, or nothing is current, the begun transaction is committed
     * empty; otherwise the current fragment is hidden and the target is added on first use or
     * shown afterwards. mCurrFragment is updated in every case.
     */
    private void switchContent(Fragment to) {

        if (mCurrFragment != null && mCurrFragment != to) {
            if (!to.isAdded()) { // 检查切换过来的 Fragment 是否被add，判断需要添加还是显示即可
                trans.hide(mCurrFragment).add(R.id.content, to)
                        .commitAllowingStateLoss();
            } else {
                trans.hide(mCurrFragment).show(to).commitAllowingStateLoss();
            }
        }else {
            trans.commitAllowingStateLoss();
        }

        mCurrFragment = to;
    }


    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("附近");

        back = findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;

        }
    }
}
