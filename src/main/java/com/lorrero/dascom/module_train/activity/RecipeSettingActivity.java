/*
 * Shows and stores two recipe settings: whether step counting is continuous, and how many minutes
 * to rest (0, 1, 3 or 5). onCreate binds the views, sizes the status-bar spacer, loads the stored
 * values into the radio buttons and only then attaches the listeners. The two listeners keep the
 * fields isContinuous and restTime in step with the checked buttons. Choosing continuous or not
 * also enables or clears the rest-time group. Nothing is written to preferences until the save
 * button is tapped.
 */
package com.lorrero.dascom.module_train.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_train.R;

/**
 * 描述:推荐计运设置界面
 */
public class RecipeSettingActivity extends BaseActivity implements View.OnClickListener{

    private TextView mTvStatusBar;
    private RelativeLayout mRlTop;
    private ImageView mIvBack;
    private TextView mTvSave;
    private RadioGroup mRgContinuous;
    private RadioButton mRcContinuous;
    private RadioButton mRcNoContinuous;
    private RadioGroup mRgRestTime;
    private RadioButton mRbNoTime;
    private RadioButton mRbOneTime;
    private RadioButton mRbThreeTime;
    private RadioButton mRbFiveTime;
    /**
     * Current, unsaved choice; starts as true and is overwritten from preferences in initData.
     */
    private boolean isContinuous=true;
    /**
     * Only 0, 1, 3 and 5 are produced by the rest-time listener; any other stored value leaves
     * every rest button unchecked.
     */
    private int restTime=0;//休息几分钟 默认不休息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_setting);
// Views must be bound before init and initData touch them.
initView();
        init();
        initData();

        // Listeners are attached after initData, so the setChecked calls made while loading do not
        // run them or change the fields.
        initListener();


    }

    private void initData() {
        // Both values share the "health_train" preference group that onClick writes on save.
        isContinuous = PreferenceHelper.get(this, "health_train", "recipe_setting_continuous", true);
        restTime = PreferenceHelper.get(this, "health_train", "recipe_setting_rest_time", 0);
        if (isContinuous) {
            mRcContinuous.setChecked(true);
            mRcNoContinuous.setChecked(false);
            // Maps the stored minutes to a button; for example, a stored 3 checks mRbThreeTime.
            // The default case leaves the group with nothing checked.
            switch (restTime) {
                case 0:
                    mRbNoTime.setChecked(true);
                    break;
                case 1:
                    mRbOneTime.setChecked(true);
                    break;
                case 3:
                    mRbThreeTime.setChecked(true);
                    break;
                case 5:
                    mRbFiveTime.setChecked(true);
                    break;
                default:

                    break;
            }

        } else {
            //不连续 不随着点击而改变
            mRcNoContinuous.setChecked(true);
            mRcContinuous.setChecked(false);

            // In non-continuous mode every rest button is cleared and disabled, but the restTime
            // field keeps its loaded value, so saving writes that value back unchanged.
            for (int i = 0; i < mRgRestTime.getChildCount(); i++) {
                final RadioButton childAt = (RadioButton) mRgRestTime.getChildAt(i);
                childAt.setChecked(false);
                childAt.setEnabled(false);
            }

        }
    }

    private void initListener() {
        mRgContinuous.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId==R.id.rc_continuous){
                    //设置连续状态
                    isContinuous=true;
                    setContinuousStatus(isContinuous);
                }else if (checkedId ==R.id.rc_no_continuous){
                    //设置不连续状态
                    isContinuous=false;
                    setContinuousStatus(isContinuous);
                }
            }
        });

        // Converts the checked button id into minutes; the value is kept only in the field until
        // save.
        mRgRestTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId==R.id.rb_no_time){
                    restTime=0;
                }else if (checkedId==R.id.rb_one_time){
                    restTime=1;
                }else if (checkedId==R.id.rb_three_time){
                    restTime=3;
                }else if (checkedId==R.id.rb_five_time){
                    restTime=5;
                }
            }
        });
    }

    /**
     * @param continuous 是否连续计算
     */
    private void setContinuousStatus(boolean continuous) {

        // Checks and enables every rest button when continuous is true, and unchecks and disables
        // them all when it is false.
        for (int i = 0; i < mRgRestTime.getChildCount(); i++) {
            final RadioButton childAt = (RadioButton) mRgRestTime.getChildAt(i);
            childAt.setChecked(continuous);
            childAt.setEnabled(continuous);
        }
        if (continuous) {

            // Reads the saved rest time rather than the restTime field, so the button restored
            // here is the last saved choice, not one picked earlier on this screen.
            int restTime = PreferenceHelper.get(this, "health_train", "recipe_setting_rest_time", 0);
            if (restTime > mRgRestTime.getChildCount()) {
                return;
            }
            RadioButton rb = null;
            // Child positions 0 to 3 are taken to hold the none, one, three and five minute
            // buttons, in that order, matching initData.
            switch (restTime) {
                case 0:
                    rb = (RadioButton) mRgRestTime.getChildAt(0);

                    break;
                case 1:
                    rb = (RadioButton) mRgRestTime.getChildAt(1);

                    break;
                case 3:
                    rb = (RadioButton) mRgRestTime.getChildAt(2);
                    break;
                case 5:
                    rb = (RadioButton) mRgRestTime.getChildAt(3);

                    break;

            }
            if (rb != null) {
                rb.setChecked(continuous);
                rb.setEnabled(continuous);

            }


        }
    }

    /**
     * The back and save views route their clicks to onClick.
     */
    private void initView() {
        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        mRlTop = (RelativeLayout) findViewById(R.id.rl_top);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mTvSave.setOnClickListener(this);
        mRgContinuous = (RadioGroup) findViewById(R.id.rg_continuous);
        mRcContinuous = (RadioButton) findViewById(R.id.rc_continuous);
        mRcNoContinuous = (RadioButton) findViewById(R.id.rc_no_continuous);
        mRgRestTime = (RadioGroup) findViewById(R.id.rg_rest_time);
        mRbNoTime = (RadioButton) findViewById(R.id.rb_no_time);
        mRbOneTime = (RadioButton) findViewById(R.id.rb_one_time);
        mRbThreeTime = (RadioButton) findViewById(R.id.rb_three_time);
        mRbFiveTime = (RadioButton) findViewById(R.id.rb_five_time);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back closes without writing, so any change made on the screen is dropped.
        if (id == R.id.iv_back) {
            finish();

        } else if (id == R.id.tv_save) {
            //保存信息到sp中
            PreferenceHelper.put(this, "health_train", "recipe_setting_continuous", isContinuous);
            // Both keys are written before finish, so the next screen to read them sees the new
            // choice.
            PreferenceHelper.put(this, "health_train", "recipe_setting_rest_time", restTime);
            finish();
        }
    }

    private void init() {
        // The spacer TextView is sized to the status bar height so content sits below a
        // transparent status bar; the cast requires its parent to be a LinearLayout.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        tvStatusBar.setLayoutParams(layoutParams);
    }

}
