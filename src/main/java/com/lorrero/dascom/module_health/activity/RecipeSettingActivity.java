/*
 * Lets the user switch a continuous plan on or off and pick a rest time of 0, 1, 3 or 5, stored in
 * the health_train preferences under two keys. isContinuous and restTime hold the unsaved choice;
 * only the save button writes them, while the back button discards them. onCreate loads the stored
 * values into the radio buttons before attaching listeners, so those initial setChecked calls do
 * not pass through the listeners.
 */
package com.lorrero.dascom.module_health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_health.R;

public class RecipeSettingActivity extends BaseActivity implements View.OnClickListener{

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
    private TextView mTvStatusBar;
    /**
     * These defaults match the fallback values passed to PreferenceHelper.get in initData.
     */
    private boolean isContinuous = true;
    private int restTime = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_setting);
        //初始化view
        initView();
        //新增标题栏
        init();
        //填充数据
        initData();
        //初始化事件
        initListener();
    }

    private void initData() {
        // PreferenceHelper.get returns an Object, so each cast relies on the stored value having
        // the same type as its default.
        isContinuous = (boolean) PreferenceHelper.get(this,
                "health_train",
                "recipe_setting_continuous",
                true);
        restTime = (int) PreferenceHelper.get(this,
                "health_train",
                "recipe_setting_rest_time",
                0);
        if(isContinuous){
            //连续方案 ： 开启，休息时间有效
            mRcContinuous.setChecked(true);
            mRcNoContinuous.setChecked(false);
            //表示默认休息时间无限制，第一次进来的时候
            switch (restTime){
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
            }
        }else{
            //连续方案 ： 关闭，休息时间无效
            mRcNoContinuous.setChecked(true);
            mRcContinuous.setChecked(false);
            // With the plan off, every rest-time button is cleared and disabled, but restTime
            // keeps its stored value and is saved back unchanged.
            for(int i=0;i<mRgRestTime.getChildCount();i++){
                RadioButton rb = (RadioButton)mRgRestTime.getChildAt(i);
                rb.setChecked(false);
                rb.setEnabled(false);
            }
        }
    }

    private void initListener() {
        //服药时间相关设置
        mRgContinuous.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.rc_continuous){
                    //连续服药开启
                    isContinuous = true;
                    setContinuousStatus(isContinuous);
                }else if(checkedId == R.id.rc_no_continuous){
                    //连续服药关闭
                    isContinuous = false;
                    setContinuousStatus(isContinuous);
                }
            }
        });
        //休息时间相关设置
        mRgRestTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each rest-time button to the value saved on tap: 0, 1, 3 or 5.
                if(checkedId == R.id.rb_no_time){
                    restTime  = 0;
                }else if(checkedId == R.id.rb_one_time){
                    restTime  = 1;
                }else if(checkedId == R.id.rb_three_time){
                    restTime  = 3;
                }else if(checkedId == R.id.rb_five_time){
                    restTime  = 5;
                }
            }
        });
    }
    /**
     * Checking each child in turn inside a RadioGroup leaves only the last one checked, and the
     * rest-time listener fires for each. After the loop, restTime therefore holds the last
     * button's value until the stored choice is re-checked below.
     */
    private void setContinuousStatus(boolean isContinuous){
        for(int i=0;i<mRgRestTime.getChildCount();i++){
            RadioButton rb = (RadioButton)mRgRestTime.getChildAt(i);
            rb.setChecked(isContinuous);
            rb.setEnabled(isContinuous);
        }
        if(isContinuous){
            //表示默认休息时间无限制，第一次进来的时候
            int restTime = (int) PreferenceHelper.get(this,
                    "health_train",
                    "recipe_setting_rest_time",
                    0);
            if(restTime > mRgRestTime.getChildCount()){
                return;
            }
            RadioButton rb = null;
            // Maps stored values to child positions: 0 to 0, 1 to 1, 3 to 2 and 5 to 3.
            switch (restTime){
                case 0:
                    rb = (RadioButton)mRgRestTime.getChildAt(0);
                    break;
                case 1:
                    rb = (RadioButton)mRgRestTime.getChildAt(1);
                    break;
                case 3:
                    rb = (RadioButton)mRgRestTime.getChildAt(2);
                    break;
                case 5:
                    rb = (RadioButton)mRgRestTime.getChildAt(3);
                    break;
            }
            // rb stays null for any other value, so nothing is re-checked.
            if(rb != null){
                rb.setChecked(isContinuous);
                rb.setEnabled(isContinuous);
            }
        }
    }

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
    public void onClick(View v) {
        int id = v.getId();
        // Back closes the screen without writing anything.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save) {
            //点击保存,记录用户存储相关的数据项
            PreferenceHelper.put(this,
                    "health_train",
                    "recipe_setting_continuous",
                    isContinuous);
            PreferenceHelper.put(this,
                    "health_train",
                    "recipe_setting_rest_time",
                    restTime);
            finish();
        }
    }

    private void init() {
        // Sizes the spacer to the status-bar height; here the cast requires the spacer's parent to
        // be a LinearLayout.
        int stateBarHeight = StatusBarCompat.getStatusBarHeight(this);
        //设置状态栏
        StatusBarCompat.compat(this , 0);
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_status_bar
                .getLayoutParams();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = stateBarHeight;
        tv_status_bar.setLayoutParams(lp);
    }

}
