/*
 * Hosts a three-tab diet screen. A radio group swaps between the photo-wall, record and analysis
 * fragments, with the record fragment shown first. Each switch hides the current fragment and adds
 * or shows the next, and makes one bottom action view visible per tab. A date wheel lists every
 * day from 2019 to today, newest first; turning it rebuilds the static currentDate and pushes it
 * to any fragment listener that is set. On start the screen also fetches the user's weight
 * settings and shows a weight dialog when the server's status flag is 1.
 */
package com.lorrero.dascom.module_health.diet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.widget.TabRadioButton;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DietWeightResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.fragment.AnalyseAndSuggestFragment;
import com.lorrero.dascom.module_health.diet.fragment.FoodPhotoWallFragment;
import com.lorrero.dascom.module_health.diet.fragment.FoodRecordFragment;
import com.lorrero.dascom.module_health.diet.widget.DataWheelView;
import com.lorrero.dascom.module_health.diet.widget.SetWeightDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 饮食记录
 */
public class FoodRecordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private ImageView iv_right;
    private RadioGroup radioGroup;
    private TabRadioButton radioBtn_record;
    private TabRadioButton radioBtn_photo;
    private TabRadioButton radioBtn_analyse;
    private View iv_action_left;
    private View iv_action_right;
    private View iv_action_middle;
    private FragmentTransaction trans;
    private FragmentManager manager;

    /**
     * Static so other classes can read the chosen day; in this class it is written only by the
     * date wheel callback, as year-MM-dd.
     */
    public static String currentDate; //日期
    public static String currentMeal; //餐次

    private ArrayList<Object> fragmentList;
    private FoodPhotoWallFragment foodPhotoWallFragment;
    private FoodRecordFragment foodRecordFragment;
    private AnalyseAndSuggestFragment analyseAndSuggestFragment;
    private DataWheelView dwv_data;

    /**
     * One entry per day, built in initData and then reversed, so index 0 is today and the wheel
     * index in dateWheelChanged indexes straight into this list.
     */
    private ArrayList<DataWheelView.BarData> innerData = new ArrayList<>();

    public SetWeightDialog weightDialog;
    /**
     * The height, weight and status fields hold 0 until a non-empty weight response arrives.
     */
    private int defaultWeight;
    private int defaultHeight;
    /**
     * Only the value 1 makes onComplete show the weight dialog; the default 0 or any other value
     * keeps it hidden.
     */
    private int dietWeightStatus; //体重弹框状态：1弹

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_record);
        setStatusBarColor(R.id.tv_status_bar, 0);
        ViewManager.getInstance().addDietActivity(this);
        // The fragments are created first because the wheel callback set up in initView
        // dereferences all three of them when it fires.
        initFragmentTab();
        initView();
        initData();
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_right = findViewById(R.id.iv_right);
        iv_right.setOnClickListener(this);
        dwv_data = findViewById(R.id.dwv_data);
        dwv_data.setOnDateChangedListener(new DataWheelView.OnDateChangedListener() {
            @Override
            public void dateWheelChanged(int newWheelV) {
                // The year string and the "MM/dd" string are joined, and the slash becomes a dash,
                // so "MM/dd" in year Y becomes "Y-MM-dd".
                currentDate = innerData.get(newWheelV).getYear() + "-" + innerData.get(newWheelV).getDate().replace("/", "-");
                // A fragment's listener can still be null (for example before that tab was first
                // shown), so each one is null-checked before it is notified.
                if (foodRecordFragment.onChangedListener != null) {
                    foodRecordFragment.onChangedListener.dateChanged(currentDate);
                }

                if (analyseAndSuggestFragment.onChangedListener != null) {
                    analyseAndSuggestFragment.onChangedListener.dateChanged(currentDate);
                }
                if (foodPhotoWallFragment.onChangedListener != null) {
                    foodPhotoWallFragment.onChangedListener.dateChanged(currentDate);
                }
            }
        });

        // The dialog is built once and reused. Because touches outside it do not dismiss it, the
        // user has to close it through its own controls.
        weightDialog = new SetWeightDialog(this, 0);
        weightDialog.setCanceledOnTouchOutside(false);

    }

    /**
     * 初始化3个主Fragment
     */
    private void initFragmentTab() {
        // The three fragments are created once and kept in fields, so tab switches reuse the same
        // instances and keep their state.
        foodPhotoWallFragment = new FoodPhotoWallFragment();
        foodRecordFragment = new FoodRecordFragment();
        analyseAndSuggestFragment = new AnalyseAndSuggestFragment();

        fragmentList = new ArrayList<>();
        fragmentList.add(foodPhotoWallFragment);
        fragmentList.add(foodRecordFragment);
        fragmentList.add(analyseAndSuggestFragment);

        radioGroup = findViewById(R.id.radioGroup);
        radioBtn_record = findViewById(R.id.radioBtn_record);
        radioBtn_photo = findViewById(R.id.radioBtn_photo);
        radioBtn_analyse = findViewById(R.id.radioBtn_analyse);

        //默认当前显示的Fragment
        mCurrFragment = foodRecordFragment;
        // The record button is checked to match the fragment shown first. The listener is attached
        // afterwards, so these calls do not trigger a switch.
        radioBtn_photo.setChecked(false);
        radioBtn_record.setChecked(true);
        radioBtn_analyse.setChecked(false);

        //底部按钮
        iv_action_left = findViewById(R.id.iv_action_left);
        iv_action_right = findViewById(R.id.iv_action_right);
        iv_action_middle = findViewById(R.id.iv_action_middle);

        manager = getSupportFragmentManager();
        trans = manager.beginTransaction();
        // replace is used only for this first fragment; every later tab change hides, adds or
        // shows fragments instead. Committing while allowing state loss avoids an exception if the
        // state has already been saved.
        trans.replace(R.id.content, mCurrFragment);
        trans.commitAllowingStateLoss();

        //监听radioGroup
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // A fresh transaction is started for each check change, and switchContent commits
                // it.
                trans = manager.beginTransaction();
                if (checkId == R.id.radioBtn_record) {
                    // 饮食记录
                    switchContent(foodRecordFragment);
                    // Each tab shows exactly one bottom action: left for record, right for photo,
                    // middle for analysis. INVISIBLE keeps each view's layout space.
                    iv_action_right.setVisibility(View.INVISIBLE);
                    iv_action_left.setVisibility(View.VISIBLE);
                    iv_action_middle.setVisibility(View.INVISIBLE);
                } else if (checkId == R.id.radioBtn_photo) {
                    //饮食照片墙
                    Constants.PHOTO_PAGE = 0;
                    // The photo-wall page counter was reset to 0 just before this switch.
                    switchContent(foodPhotoWallFragment);
                    iv_action_right.setVisibility(View.VISIBLE);
                    iv_action_left.setVisibility(View.INVISIBLE);
                    iv_action_middle.setVisibility(View.INVISIBLE);
                } else if (checkId == R.id.radioBtn_analyse) {
                    //饮食分析与建议
                    switchContent(analyseAndSuggestFragment);
                    iv_action_middle.setVisibility(View.VISIBLE);
                    iv_action_left.setVisibility(View.INVISIBLE);
                    iv_action_right.setVisibility(View.INVISIBLE);
                }
            }
        });

    }


    /**
     * Fragment切换
     */
    private void switchContent(Fragment fragment) {
        // Hiding rather than removing keeps every fragment alive. If the current fragment is null
        // or is the target itself, nothing is hidden or shown.
        if (mCurrFragment != null && mCurrFragment != fragment) {
            // A fragment is added only the first time it is shown; after that it is just shown,
            // because adding an already-added fragment throws IllegalStateException.
            if (!fragment.isAdded()) {
                // 隐藏当前的Fragment，add下一个到Activity中
                trans
                        .hide(mCurrFragment)
                        .add(R.id.content, fragment)
                        .commitAllowingStateLoss();

            } else {
                // 隐藏当前的Fragment,显示下一个
                trans
                        .hide(mCurrFragment)
                        .show(fragment)
                        .commitAllowingStateLoss();
            }
        } else {
            // The empty transaction is still committed, so the one begun in the listener is
            // closed.
            trans.commitAllowingStateLoss();
        }
        // Tracks the visible fragment so the next switch knows which one to hide.
        mCurrFragment = fragment;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The right icon opens the food data screen. The back icon resets the shared photo-wall
        // state (page 0, position 0, GET_PHOTO_STATE true), refreshes the card data and finishes.
        if (id == R.id.iv_right) {
            startActivity(new Intent(this, FoodDataActivity.class));
        } else if (id == R.id.iv_back) {
            Constants.PHOTO_PAGE = 0;
            Constants.GET_PHOTO_STATE = true;
            Constants.PHOTO_POSITION = 0;
            CommonUtils.updateCardData(mActivity);
            finish();
        }
    }

    /**
     * 物理返回键刷新首页
     */
    @Override
    public void onBackPressed() {
        // The hardware back key calls the same updateCardData refresh as the back icon, but it
        // does not reset the photo-wall constants.
        super.onBackPressed();
        CommonUtils.updateCardData(mActivity);
    }

    /**
     * 获取日期
     */
    public void initData() {
        // Days run from 2019 through today. Earlier years get all 12 months, the current year
        // stops at the current month, and calDays caps that last month at today. For example, if
        // the current month is 3 and today is the 10th, the current year adds January, February
        // and March 1 to 10.
        int year = 2019;
        while (year <= DateUtil.getYear()) {
            int monthEndSize = 12;
            if (year == DateUtil.getYear()) {
                monthEndSize = DateUtil.getMonth();
            }

            for (int month = 1; month <= monthEndSize; month++) {
                int maxDay = calDays(year, month);
                for (int j = 1; j <= maxDay; j++) {
                    // Month and day are zero-padded to two digits, so month 7, day 4 becomes
                    // "07/04".
                    String monthString = month < 10 ? "0" + month : month + "";
                    String dayString = j < 10 ? "0" + j : j + "";
                    innerData.add(new DataWheelView.BarData(year + "", monthString + "/" + dayString));
                }
            }
            year++;
        }

        // 由近及远展示日期
        Collections.reverse(innerData);
        // After the reverse, the wheel gets the newest day first.
        dwv_data.setBarChartData(innerData);

        Map<String, Object> netObject = HttpReqParaCommon.getBasePhpRequest(this);
        String userId = LoginInfoSp.getInstance(mActivity).getUserId() + "";
        // The weight request is sent with the base request parameters and the logged-in user id as
        // a string.
        new ApiImpl().getWeight(new CallBack<List<DietWeightResponse>>(this) {
            @Override
            public void onNext(List<DietWeightResponse> response) {
                super.onNext(response);
                // Only the first entry is read; an empty list keeps the defaults.
                if (!response.isEmpty()) {
                    defaultHeight = response.get(0).getDietHeight();
                    defaultWeight = response.get(0).getDietWeight();
                    dietWeightStatus = response.get(0).getDietWeightStatus();
                }
                Log.e(" 信息参数   ", defaultHeight + "  " + defaultWeight + "  " + dietWeightStatus);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // This runs after onNext, so the dialog gets the server's weight and height, or 0
                // for both when the list was empty.
                weightDialog.setDefaultData(defaultWeight, defaultHeight);
                if (dietWeightStatus == 1) {
                    weightDialog.show();
                }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        }, netObject, userId);


    }

    /**
     * Returns the number of days in a month (month is 1 to 12). It moves to day 1, adds one month,
     * then steps back one day to land on the month's last day. For example, year 2019, month 2
     * gives 28. For the current month it returns today's day instead.
     */
    public int calDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // Setting the day to 1 before the month arithmetic stops a current day such as 31 from
        // rolling into the following month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        calendar.get(Calendar.MONTH);
        int days = calendar.get(Calendar.DAY_OF_MONTH);
        //过滤未来的日期
        if (year == DateUtil.getYear() && month == DateUtil.getMonth()) {
            days = DateUtil.getDay();
        }
        return days;
    }


}
