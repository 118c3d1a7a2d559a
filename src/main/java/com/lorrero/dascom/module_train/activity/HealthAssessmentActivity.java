/*
 * Runs a health-assessment hub screen with rows for questionnaire, recipe, health report, sports
 * test, aerobic test and body composition, each opening another screen. On each resume, initUpdate
 * fetches the assessment items and maps list positions 0–4 onto rows, filling in titles, badge
 * counts and "again" links. It also stores URLs and answer state in TrainInfoSp, which onClick,
 * bodyQuality and againBodyQuality read back later. The aerobic row first passes an upload check,
 * then a BLE permission check, and resumes through onRequestPermissionsResult or onActivityResult.
 * A broadcast receiver, registered in initView and unregistered in onDestroy, updates the upload
 * flag from device-connected broadcasts.
 */
package com.lorrero.dascom.module_train.activity;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.HealthAssessmentResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.activity.details.RecipeDetailActivity;
import com.lorrero.dascom.module_health.activity.details.RecipeHistoryActivity;
import com.lorrero.dascom.module_train.R;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener, so every clickable row is wired in initView and dispatched by
 * view id in onClick.
 */
public class HealthAssessmentActivity extends BaseTrainActivity implements View.OnClickListener {
    private TextView mTvStatusBar;
    private RelativeLayout mRlTitle;
    private ImageView mIvBack;
    private ConstraintLayout mLlHealthQuestionnaire;
    private ImageView mIv_health_questionnaire;
    private ImageView mIv_recipe;
    private ConstraintLayout mLlRecipe;
    private TextView mTvRecipe;
    private TextView mTvRecipeHistory;
    private LinearLayout mLlHealthReport;
    private TextView mTvHealthReport;
    private TextView mTvHealthReportAgain;
    private LinearLayout mLlSportsTest;
    private TextView mTvSportsTest;
    private TextView mTvSportsTestAgain;
    private LinearLayout mLlAerobicTest;
    private TextView mTvAerobicTest;
    private LinearLayout mLlBodyComposition;
    private TextView mTvBodyComposition;
    private TextView mTvBodyCompositionAgain;
    /**
     * Overwritten by each fetch from item 1's access URL, so it may become null or empty. When it
     * is non-empty, the recipe row opens RecipeDetailActivity and the history link is shown;
     * otherwise the recipe row falls back to the RecipeActivity route.
     */
    private String mRecipeNewUrl;
    /**
     * Badge counters for the questionnaire and recipe rows, filled from isAnswer by the badge rule
     * in initUpdate.
     */
    private TextView tvHealthQuestionnaireNum;
    private TextView tvRecipeNum;
    /**
     * Background view and image repainted from the current health background config and from later
     * config changes.
     */
    private View healthAssessmentBackgroundView;
    private ImageView healthAssessmentBackgroundImage;


    @Override
    public int getContentViewById() {
        return R.layout.activity_health_assessment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before any view lookup; the matching unregister happens in onDestroy.
        registerBroadcastReceiver();
        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        mRlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mLlHealthQuestionnaire = (ConstraintLayout) findViewById(R.id.ll_health_questionnaire);
        mLlHealthQuestionnaire.setOnClickListener(this);
        mIv_health_questionnaire = (ImageView) findViewById(R.id.iv_health_questionnaire);
        mIv_recipe = (ImageView) findViewById(R.id.iv_recipe);
        mLlRecipe = (ConstraintLayout) findViewById(R.id.ll_recipe);
        mLlRecipe.setOnClickListener(this);
        mTvRecipe = (TextView) findViewById(R.id.tv_recipe);
        mTvRecipeHistory = (TextView) findViewById(R.id.tv_recipe_history);
        mTvRecipeHistory.setOnClickListener(this);
        mLlHealthReport = (LinearLayout) findViewById(R.id.ll_health_report);
        mLlHealthReport.setOnClickListener(this);
        mTvHealthReport = (TextView) findViewById(R.id.tv_health_report);
        mTvHealthReportAgain = (TextView) findViewById(R.id.tv_health_report_again);
        mTvHealthReportAgain.setOnClickListener(this);
        mLlSportsTest = (LinearLayout) findViewById(R.id.ll_sports_test);
        mLlSportsTest.setOnClickListener(this);
        mTvSportsTest = (TextView) findViewById(R.id.tv_sports_test);
        mTvSportsTestAgain = (TextView) findViewById(R.id.tv_sports_test_again);
        mTvSportsTestAgain.setOnClickListener(this);
        mLlAerobicTest = (LinearLayout) findViewById(R.id.ll_aerobic_test);
        mLlAerobicTest.setOnClickListener(this);
        mTvAerobicTest = (TextView) findViewById(R.id.tv_aerobic_test);
        mLlBodyComposition = (LinearLayout) findViewById(R.id.ll_body_composition);
        mLlBodyComposition.setOnClickListener(this);
        mTvBodyComposition = (TextView) findViewById(R.id.tv_body_composition);
        mTvBodyCompositionAgain = (TextView) findViewById(R.id.tv_body_composition_again);
        // The badge views are looked up here and only filled once the server response arrives.
        tvHealthQuestionnaireNum=(TextView)findViewById(R.id.tv_health_questionnaire_num);
        tvRecipeNum=(TextView)findViewById(R.id.tv_recipe_num);
        mTvBodyCompositionAgain.setOnClickListener(this);
        // Sizes the status-bar placeholder before the background setup below.
        init();
        healthAssessmentBackgroundView = findViewById(R.id.health_assessment_background_view);
        healthAssessmentBackgroundImage = (ImageView) findViewById(R.id.health_assessment_background_image);
        // Applies the saved background once, then observes later config changes with this activity
        // as owner; null configs are ignored, leaving the current background in place.
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(mContext, healthAssessmentBackgroundView, healthAssessmentBackgroundImage);
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, config -> {
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(config, healthAssessmentBackgroundView, healthAssessmentBackgroundImage);
            }
        });
    }


    private void init() {
        // The status-bar height is read first, and then the bar is made transparent with dark
        // text. The placeholder TextView is stretched to that height so the title row does not sit
        // under the bar. The cast requires the placeholder's parent to be a LinearLayout.
        int statusHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);// 沉浸式状态栏
        StatusBarCompat.setStatusTextColor(true, this);//沉浸式状态栏字体颜色
        TextView infoTextView = (TextView) findViewById(R.id.tv_status_bar);     // 占位顶部状态栏的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) infoTextView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusHeight;
        infoTextView.setLayoutParams(layoutParams);
    }

    private void registerBroadcastReceiver() {
        // Of these actions, the step-mode switch is ignored by the receiver and the ACL disconnect
        // is only logged; only device-connected changes state.
        final IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("action_step_mode_switch");
        mFilter.addAction("action_device_connected");
        mFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        mContext.registerReceiver(mBroadcastReceiver, mFilter);
    }


    private void initUpdate() {
        // userid is captured once here so that case 4 can store its values under per-user keys.
        Map<String, Object> baseMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        int userid = LoginInfoSp.getInstance(mContext).getUserId();
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.getHealthAssessment(new BaseCallBack<List<HealthAssessmentResponse>>(HealthAssessmentActivity.this) {
            @Override
            public void onSuccess(List<HealthAssessmentResponse> response) {
                SimpleHUD.dismiss();
                // With fewer than 4 items nothing is updated, and all rows keep their previous
                // text and visibility. Case 4 runs only when at least 5 items arrive.
                if (response == null || response.size() < 4) return;
                // The body-composition row is made visible if any item has accessId 7. The row is
                // never hidden here, so once shown it stays visible for the life of the activity.
                for (int i = 0; i < response.size(); i++) {
                    if (response.get(i).getAccessId() == 7) {
                        mLlBodyComposition.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                // The list position, not accessId, decides which row an item fills. Null items are
                // skipped, and positions past 4 are ignored.
                for (int i = 0; i < response.size(); i++) {
                    HealthAssessmentResponse mResponse = response.get(i);
                    if (mResponse == null) continue;
                    int isAnswer = mResponse.getIsAnswer();
                    switch (i) {
                        case 0:
                            // Badge rule: isAnswer ≤ 0 hides the badge, 1–99 shows the number, and
                            // ≥ 100 is capped at "99". For example, 42 shows "42" and 150 shows
                            // "99".
                            if (isAnswer <= 0){
                                tvHealthQuestionnaireNum.setVisibility(View.GONE);
                            }else if(isAnswer>=100){
                                tvHealthQuestionnaireNum.setVisibility(View.VISIBLE);
                                tvHealthQuestionnaireNum.setText("99");
                            }else {
                                tvHealthQuestionnaireNum.setVisibility(View.VISIBLE);
                                tvHealthQuestionnaireNum.setText(isAnswer+"");
                            }
                            break;
                        case 1:
                            mTvRecipe.setText(mResponse.getAccessName());
                            mRecipeNewUrl = mResponse.getAccessUrl();
                            if (isAnswer <= 0){
                                tvRecipeNum.setVisibility(View.GONE);
                            }else if(isAnswer>=100){
                                tvRecipeNum.setVisibility(View.VISIBLE);
                                tvRecipeNum.setText("99");
                            }else {
                                tvRecipeNum.setVisibility(View.VISIBLE);
                                tvRecipeNum.setText(isAnswer+"");
                            }
                            // The history link becomes INVISIBLE rather than GONE, so its layout
                            // space is kept when there is no recipe URL.
                            if (!TextUtils.isEmpty(mRecipeNewUrl)) {
                                mTvRecipeHistory.setVisibility(View.VISIBLE);
                            } else {
                                mTvRecipeHistory.setVisibility(View.INVISIBLE);
                            }
                            break;
                        case 2:
                            mTvHealthReport.setText(mResponse.getAccessName());
                            // Stored for later; the health-report row and its "again" link read
                            // this key in onClick, with "" if no fetch has stored it yet.
                            TrainInfoSp.getInstance().setTrainSpData("url_health_assessment", mResponse.getAccessUrl());
                            // The "again" link appears only once isAnswer is positive. The same
                            // rule applies to the sports-test and body-composition rows.
                            if (isAnswer <= 0) {
                                mTvHealthReportAgain.setVisibility(View.INVISIBLE);
                            } else {
                                mTvHealthReportAgain.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 3:
                            mTvSportsTest.setText(mResponse.getAccessName());
                            TrainInfoSp.getInstance().setTrainSpData("url_sport_test", mResponse.getAccessUrl());
                            if (isAnswer <= 0) {
                                mTvSportsTestAgain.setVisibility(View.INVISIBLE);
                            } else {
                                mTvSportsTestAgain.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 4:
                            mTvBodyComposition.setText(mResponse.getAccessName());
                            // isAnswer is stored as a string under a per-user key. For example, 1
                            // becomes "1", which bodyQuality compares against to choose
                            // fromActivity. The question URL and report URL are stored separately
                            // for the two body-composition actions.
                            TrainInfoSp.getInstance().setTrainSpData("train_is_body_quality" + userid, "" + isAnswer);
                            TrainInfoSp.getInstance().setTrainSpData("train_body_ques_url" + userid, mResponse.getAccessUrl());
                            TrainInfoSp.getInstance().setTrainSpData("train_body_report_url" + userid, mResponse.getReportUrl());
                            if (isAnswer <= 0) {
                                mTvBodyCompositionAgain.setVisibility(View.INVISIBLE);
                            } else {
                                mTvBodyCompositionAgain.setVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }, baseMap);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes badges, titles and stored URLs after the user
        // returns from any opened screen.
        initUpdate();
    }

    /**
     * On Android M and higher, this requests only the BLE permissions that are still missing and
     * navigates when none are missing. The permission result re-enters this method through
     * onRequestPermissionsResult. Below M it navigates directly.
     */
    public void gotoAerobicCapacity() {
        if (WDKTool.isAndroidMOrHigh()) {
            String[] permissions = WDKBTUtil.getBleNeedPermissions(mActivity);
            if (permissions.length > 0) {
                WDKBTUtil.requestBlePermissions(mActivity, permissions);
            } else {
                ARouter.getInstance().build("/module_health/activity/AerobicCapacityActivity").navigation();
            }
        } else {
            ARouter.getInstance().build("/module_health/activity/AerobicCapacityActivity").navigation();
        }
    }


    public void requestPermissions() {
        // Reread from preferences, which overwrites whatever the receiver last set. If an upload
        // is in progress, a toast is shown and neither the permission check nor navigation
        // happens.
        isUploadingData = PreferenceHelper.get(mContext, "device_upload", "mIsUploadingData", false);
        if (isUploadingData) {
            ToastUtils.showLongToastSafe("手环数据上传中，请稍后重试");
            return;
        }
        // Navigation goes through gotoAerobicCapacity, which checks the BLE permissions first.
        gotoAerobicCapacity();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is ignored without showing the hint or navigating.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            // Collects every non-granted result. Any denial shows the BLE/location hint dialog. If
            // all are granted, gotoAerobicCapacity is retried; it re-checks permissions and then
            // navigates. Other request codes are ignored here.
            List<Integer> result = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int ret = grantResults[i];
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    result.add(ret);
                }
            }
            if (result.size() > 0) {
                PermissionUtils.getInstance().showMessageOKCancel(mActivity, getResources().getString(R.string.ble_location_permission_hint));
            } else {
                gotoAerobicCapacity();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the WDKBTConstant.OPEN_BT request returns RESULT_OK, the aerobic-capacity flow is
        // retried; any other result code does nothing.
        if (requestCode == WDKBTConstant.OPEN_BT) {
            if (resultCode == RESULT_OK) {
                gotoAerobicCapacity();
            }
        }
    }

    /**
     * Written by the receiver from the device-connected extra and by requestPermissions from
     * preferences; read only in requestPermissions.
     */
    private boolean isUploadingData;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null context or intent is ignored, and the step-mode switch action returns without
            // any effect.
            if (context == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("action_step_mode_switch".equals(action)) {
                return;
            }
            if ("action_device_connected".equals(action)) {
                String connectedSerial = intent.getStringExtra("connected_device_serial");
                String connectedType = intent.getStringExtra("connected_device_type");
                // The log prints the flag's value from before the extra below replaces it.
                LogUtils.i("connectedSerial = " + connectedSerial + ", isUploadingData = " + isUploadingData + ", connectedType = " + connectedType);
                // If the broadcast lacks the extra, the flag resets to false.
                isUploadingData = intent.getBooleanExtra("health_page_is_uploading_data", false);
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                LogUtils.i("蓝牙连接断开...");
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The receiver field is assigned at declaration, so this check passes unless the field is
        // cleared elsewhere. Unregistering happens before super.onDestroy().
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_health_questionnaire) {
            ARouter.getInstance().build("/module_health/activity/details/HealthQuestionnaireListActivity").navigation();
        } else if (id == R.id.ll_recipe) {
            // The recipe row prefers the URL from the last fetch; without one it opens the recipe
            // list route.
            if(!TextUtils.isEmpty(mRecipeNewUrl)){
                Intent intent=new Intent(this, RecipeDetailActivity.class);
                intent.putExtra("itemurl",mRecipeNewUrl);
                startActivity(intent);
            }else{
                ARouter.getInstance().build("/module_health/activity/details/RecipeActivity").navigation();
            }
        } else if (id == R.id.ll_health_report) {
            // The is_assessment_test flag is stored before navigating: 0 for the health report, 1
            // for the sports test, and 4 in bodyQuality for body composition. The "again" links
            // leave it unchanged.
            TrainInfoSp.getInstance().setTrainSpData("is_assessment_test", 0);
            ARouter.getInstance().build("/module_train/activity/QuestionnaireActivity")
                    .withString("AdvUrl", TrainInfoSp.getInstance().getTrainSpData("url_health_assessment", ""))
                    .withString("fromActivity", "1").navigation();
        } else if (id == R.id.ll_sports_test) {
            TrainInfoSp.getInstance().setTrainSpData("is_assessment_test", 1);
            ARouter.getInstance().build("/module_train/activity/QuestionnaireActivity")
                    .withString("AdvUrl", TrainInfoSp.getInstance().getTrainSpData("url_sport_test", ""))
                    .withString("fromActivity", "1").navigation();
        } else if (id == R.id.ll_aerobic_test) {
            requestPermissions();
        } else if (id == R.id.tv_sports_test_again) {
            // "&customAgain=1" is appended to the stored URL as a plain string. If nothing has
            // been stored yet, AdvUrl is just "&customAgain=1".
            ARouter.getInstance().build("/module_train/activity/QuestionnaireActivity")
                    .withString("AdvUrl", TrainInfoSp.getInstance().getTrainSpData("url_sport_test", "") + "&customAgain=1")
                    .withString("fromActivity", "1").navigation();
        } else if (id == R.id.tv_health_report_again) {
            ARouter.getInstance().build("/module_train/activity/QuestionnaireActivity")
                    .withString("AdvUrl", TrainInfoSp.getInstance().getTrainSpData("url_health_assessment", "") + "&customAgain=1")
                    .withString("fromActivity", "1").navigation();
        } else if (id == R.id.tv_recipe_history) {
            startActivity(new Intent(this, RecipeHistoryActivity.class));
        } else if (id == R.id.ll_body_composition) {
            // The body-composition row opens the stored report URL for the current user, not the
            // question URL that the "again" link uses.
            String bodyUrl = TrainInfoSp.getInstance().getTrainSpData("train_body_report_url" + LoginInfoSp.getInstance(this).getUserId(), "");
            bodyQuality(bodyUrl);
        } else if (id == R.id.tv_body_composition_again) {
            againBodyQuality();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * fromActivity is "1" only when the stored answer string is exactly "1"; any other value,
     * including an unset "" or "2", gives "2".
     */
    public void bodyQuality(String url) {
        int userid = LoginInfoSp.getInstance(mContext).getUserId();
        TrainInfoSp.getInstance().setTrainSpData("is_assessment_test", 4);
        String isBodyQuality = TrainInfoSp.getInstance().getTrainSpData("train_is_body_quality" + userid, "");
        ARouter.getInstance().build("/module_train/activity/QuestionnaireActivity")
                .withString("AdvUrl", url)
                .withString("fromActivity", "1".equals(isBodyQuality) ? "1" : "2").navigation();
    }

    /**
     * Opens the stored question URL with fromActivity fixed to "2" and does not touch
     * is_assessment_test, so that key keeps whatever an earlier click stored.
     */
    public void againBodyQuality() {
        int userid = LoginInfoSp.getInstance(mContext).getUserId();
        String mAdvUrl = TrainInfoSp.getInstance().getTrainSpData("train_body_ques_url" + userid, "");
        ARouter.getInstance().build("/module_train/activity/QuestionnaireActivity")
                .withString("AdvUrl", mAdvUrl).withString("fromActivity", "2").navigation();
    }
}
