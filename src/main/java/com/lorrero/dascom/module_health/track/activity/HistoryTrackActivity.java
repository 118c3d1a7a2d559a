/*
 * Track-history screen with two tabs, one for uploaded tracks and one for tracks not yet uploaded.
 * At creation it reads the user's saved failed-upload list; if that list has entries, the
 * not-uploaded tab opens first. Tab changes and the "action_upload_over_jump" broadcast go through
 * switchContent, which hides the current fragment and adds or shows the target, so each fragment
 * keeps its state. Every switch must first open a new transaction in the shared trans field,
 * because a committed transaction cannot be reused.
 */
package com.lorrero.dascom.module_health.track.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.TabRadioButton;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.track.fragment.TrackUnUploadFragment;
import com.lorrero.dascom.module_health.track.fragment.TrackUploadFragment;

import java.util.ArrayList;

/**
 * Des:体育历史轨迹页
 */
@Route(path = "/module_health/activity/HistoryTrackActivity")
public class HistoryTrackActivity extends BaseActivity implements View.OnClickListener {

    private View back;
    private RadioGroup radioGroup;
    private TabRadioButton radioBtn_upload, radioBtn_un_upload;
    private View iv_action_left, iv_action_right;
    /**
     * Static flag set to true when the upload-finished broadcast forces the uploaded tab. Nothing
     * in this class resets it.
     */
    public static boolean backFromUnUpload = false;
    /**
     * Stays false when no list is stored (empty string); it is set only from the parsed list size.
     */
    private boolean hasUnUpload;

    private FragmentManager manager;
    /**
     * Shared transaction that switchContent commits. Callers must assign a fresh
     * beginTransaction() to it before each switchContent call.
     */
    private FragmentTransaction trans;

    private Fragment mCurrFragment;
    private TrackUploadFragment uploadFragment;
    private TrackUnUploadFragment unUploadFragment;
    private ArrayList<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_track);
        ViewManager.getInstance().addTrackActivity(this);
        setStatusBarColor(R.id.tv_status_bar, 0);
        initView();
        initData();
        initFragmentTab();

        IntentFilter intentFilter = new IntentFilter("action_upload_over_jump");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(uploadBroadcast, intentFilter);
    }

    private void initData() {

        // Failed uploads are stored as a JSON list under the key "fail:" plus the user id in the
        // "track_data" preferences.
        String toUploadTrackJsonString = PreferenceHelper.get(this, "track_data",
                "fail" + ":" + LoginInfoSp.getInstance(this).getUserId(), "");

        if ("".equals(toUploadTrackJsonString)) {
            return;
        } else {
            // An empty parsed list, such as "[]", counts as having nothing to upload.
            if (JsonUtil.GsonToListMaps(toUploadTrackJsonString).size() == 0) {
                hasUnUpload = false;
            } else {
                hasUnUpload = true;
            }
        }
    }

    private void initView() {
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initFragmentTab() {
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioBtn_upload = (TabRadioButton) findViewById(R.id.radioBtn_upload);
        radioBtn_un_upload = (TabRadioButton) findViewById(R.id.radioBtn_un_upload);

        iv_action_left = findViewById(R.id.iv_action_left);
        iv_action_right = findViewById(R.id.iv_action_right);

        manager = getSupportFragmentManager();
        trans = manager.beginTransaction();

        uploadFragment = new TrackUploadFragment();
        unUploadFragment = new TrackUnUploadFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(uploadFragment);
        fragmentList.add(unUploadFragment);

        //根据是否有未上传成功的记录决定哪个fragment需要进行展示
        if (hasUnUpload) {

            mCurrFragment = fragmentList.get(1);
            radioBtn_upload.setChecked(false);
            radioBtn_un_upload.setChecked(true);
            iv_action_left.setVisibility(View.INVISIBLE);
            iv_action_right.setVisibility(View.VISIBLE);
        } else {

            mCurrFragment = fragmentList.get(0);
            radioBtn_upload.setChecked(true);
            radioBtn_un_upload.setChecked(false);
            iv_action_right.setVisibility(View.INVISIBLE);
            iv_action_left.setVisibility(View.VISIBLE);
        }

        // The first fragment goes in with replace. Later switches use hide/add/show, so they keep
        // fragments alive instead of recreating them.
        trans.replace(R.id.content, mCurrFragment);
        trans.commitAllowingStateLoss();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Opens a new transaction before switchContent, because the one committed earlier
                // cannot be reused.
                trans = manager.beginTransaction();
                if (checkedId == R.id.radioBtn_upload) {
                    switchContent(uploadFragment);
                    iv_action_right.setVisibility(View.INVISIBLE);
                    iv_action_left.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radioBtn_un_upload) {
                    switchContent(unUploadFragment);
                    iv_action_left.setVisibility(View.INVISIBLE);
                    iv_action_right.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * When the target differs from the current fragment, it hides the current one and either adds
     * the target (first time) or shows it. When the target is already current, it commits the
     * empty transaction so the opened one is still closed.
     */
    private void switchContent(Fragment to) {
        if (mCurrFragment != null && mCurrFragment != to) {
            if (!to.isAdded()) {    // 先判断是否被add过
                trans.hide(mCurrFragment).add(R.id.content, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                trans.hide(mCurrFragment).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        } else {
            trans.commitAllowingStateLoss();
        }
        mCurrFragment = to;
    }

    BroadcastReceiver uploadBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            // After an upload finishes, it jumps to the uploaded tab and sets backFromUnUpload.
            // The radio buttons and indicators are updated by hand to match.
            if ("action_upload_over_jump".equals(action)) {

                trans = manager.beginTransaction();
                backFromUnUpload = true;
                switchContent(uploadFragment);
                radioBtn_upload.setChecked(true);
                radioBtn_un_upload.setChecked(false);
                iv_action_right.setVisibility(View.INVISIBLE);
                iv_action_left.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(uploadBroadcast);
    }
}
