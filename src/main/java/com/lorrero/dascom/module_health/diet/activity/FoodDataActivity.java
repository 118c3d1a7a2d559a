/*
 * Shows the user's daily diet calories as a scrollable bar chart, loaded page by page from the
 * server. Each page's response is turned to JSON in onNext, then parsed and appended to
 * recordDataList in onComplete. After that the whole chart is rebuilt. Moving the chart's wheel
 * calls refreshDownView, which fills the day's totals, tip and meal list. Near the end of the
 * loaded list it requests the next page, guarded by isLoadingPage and noMorePage. The settings
 * icon opens ConfirmationActivity in edit mode.
 */
package com.lorrero.dascom.module_health.diet.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.widget.MyListView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GetFoodDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.adapter.FoodCalDataAdapter;
import com.lorrero.dascom.module_health.diet.widget.FoodCalView;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 膳食数据
 */
public class FoodDataActivity extends BaseActivity implements WDKFieldManager, View.OnClickListener {

    private ImageView iv_back;
    private ImageView setting_info;
    private MyListView lv_food_data;
    /**
     * All pages loaded so far, in arrival order; chart indexes and wheel positions are indexes
     * into this list.
     */
    private ArrayList<Map<String, Object>> recordDataList = new ArrayList<>();
    private ArrayList<Map<String, Object>> newRecordDataList;

    private TextView tv_food_day;
    private TextView tv_meal_title;
    private TextView tv_meal_tips;
    private FoodCalView fcv_food;
    private String suggkcal;
    /**
     * Starts at -1 so the first wheel position, including 0, always fills the detail views.
     */
    private int oldDate = -1;
    private String json;
    private int page = 0;
    /**
     * Set while a page request is running so refreshDownView does not start a second one.
     */
    private boolean isLoadingPage = false;
    /**
     * Set once a page returns no records, which stops further page requests.
     */
    private boolean noMorePage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_data);
        setStatusBarColor(R.id.tv_status_bar, 0);
        initView();
        getFoodData(page);
    }

    /**
     * 膳食数据
     */
    public void getFoodData(int page) {
        SimpleHUD.showLoadingMessage(FoodDataActivity.this, "加载中...", true);
        // Cleared again in both onComplete and onError, so a failed page does not block later
        // requests.
        isLoadingPage = true;
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(FoodDataActivity.this);
        params.put("page", page);
        new ApiImpl().getFoodData(new CallBack<GetFoodDataResponse>(FoodDataActivity.this) {
            @Override
            public void onComplete() {
                isLoadingPage = false;
                SimpleHUD.dismiss();
                dealFoodData();

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                isLoadingPage = false;
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(GetFoodDataResponse getFoodDataResponse) {
                // The whole response is kept as JSON so dealFoodData can read it back as a generic
                // map.
                json = JsonUtil.GsonString(getFoodDataResponse);

                if(getFoodDataResponse!=null&&getFoodDataResponse.getRecords()!=null&&getFoodDataResponse.getRecords().size()>0){
                    List<GetFoodDataResponse.RecordsBean> records=getFoodDataResponse.getRecords();
                    for(int i=0;i<records.size();i++){
                        // One day with any meal entries is enough to send the refresh broadcast;
                        // returning early skips only the log, since json is already set.
                        if(records.get(i).getRecord().size()>0){
                            //有膳食记录时发送刷新广播
                            Intent broadPlus = new Intent("action_refresh_diet_data");
                            sendBroadcast(broadPlus);
                            return;
                        }
                    }
                }
                Log.e("yushan", "getFoodData:" + json);


            }
        }, params);
    }

    private void dealFoodData() {
        if (!"".equals(json)) {
            // The map returned by JsonUtil.GsonToMap is read for "records" and "suggkcal".
            Map<String, Object> map = JsonUtil.GsonToMap(json);
            newRecordDataList = (ArrayList<Map<String, Object>>) map.get("records");
            suggkcal = (String) map.get("suggkcal");
            if (newRecordDataList == null || newRecordDataList.isEmpty()) {
                noMorePage = true;
            }
        }
        // New pages are appended, so earlier days keep their positions and the chart grows to the
        // right.
        recordDataList.addAll(newRecordDataList);
        if (recordDataList.size() > 0) {
            refreshWheelView();
        }

    }

    private void refreshDownView(int position) {
        // The wheel may report the same position more than once; the detail views are rebuilt only
        // when it changes.
        if (oldDate != position) {
            if (recordDataList.size() == 0) {
                return;
            }
            String dayTitle = "";
            String dietDate = (String) recordDataList.get(position).get("dietDate");
            // The first entry's dietDate is shown as stored. Later entries, in year-month-day
            // form, are split on "-" and shown as month + "月" + day + "日".
            if (position == 0) {
                dayTitle = (String) recordDataList.get(position).get("dietDate");
            } else {
                String[] split = ((String) recordDataList.get(position).get("dietDate")).split("-");
                dayTitle = split[1] + "月" + split[2] + "日";
            }
            String dietCal = (String) recordDataList.get(position).get("dietCal");
            String dietTip = (String) recordDataList.get(position).get("dietTip");
            tv_food_day.setText(dayTitle + "共摄入热量：" + dietCal + "kcal");
            tv_meal_title.setText(dayTitle +"膳食数据");
            tv_meal_tips.setText(dietTip);

            ArrayList f_mealList = (ArrayList) recordDataList.get(position).get("record");
            FoodCalDataAdapter f_adapter = new FoodCalDataAdapter(FoodDataActivity.this, f_mealList);
            lv_food_data.setAdapter(f_adapter);
            oldDate = position;
            // Preloads when the wheel is within the last five entries, e.g. with 20 loaded,
            // position 15 requests page + 1.
            if (!isLoadingPage && !noMorePage && position >= recordDataList.size() - 5) {
                getFoodData(++page);

            }
        }
    }

    private void refreshWheelView() {
        ArrayList<FoodCalView.BarData> barDatas=new ArrayList<>();
        // Rebuilt from the full list on every page, so the chart always shows every loaded day.
        for(int i=0;i<recordDataList.size();i++){
            String[] split;
            String dateShow;
            if(i==0){
                // For the first bar, the year comes from the current system date and the label is
                // dietDate unchanged; other bars use the record's year and a "month/day" label.
                split = DateUtil.getSystemTimeFormat().split("-");
                dateShow = (String) recordDataList.get(i).get("dietDate");
            }else {
                split=((String) recordDataList.get(i).get("dietDate")).split("-");
                dateShow = split[1]+"/"+split[2];
                }

            String dietCal = (String) recordDataList.get(i).get("dietCal");
            FoodCalView.BarData barData=new FoodCalView.BarData(Integer.parseInt(dietCal),dateShow,split[0]);
            barDatas.add(barData);
        }
        // The suggested daily calories from the latest page set the chart's maximum value.
        fcv_food.setMaxValue(Integer.parseInt(suggkcal));
        fcv_food.setBarChartData(barDatas);

    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        setting_info = (ImageView) findViewById(R.id.setting_info);
        iv_back.setOnClickListener(this);
        setting_info.setOnClickListener(this);

        lv_food_data = (MyListView) findViewById(R.id.lv_food_data);
        // A fully transparent selector and no focus keep list rows from showing a press highlight.
        lv_food_data.setSelector(new ColorDrawable(0));
        lv_food_data.setFocusable(false);
        tv_food_day=findViewById(R.id.tv_food_day);
        tv_meal_title=findViewById(R.id.tv_meal_title);
        tv_meal_tips=findViewById(R.id.tv_meal_tips);
        fcv_food=findViewById(R.id.fcv_food);

        fcv_food.setOnFoodDateChangedListener(new FoodCalView.OnFoodDateChangedListener() {
            @Override
            public void dateWheelChanged(int position) {
                Log.e("yushan", "position:" + position);
                refreshDownView(position);
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.setting_info) {
            //跳转到确认个人信息页
            ARouter.getInstance().build("/module_health/activity/ConfirmationActivity").withString("fromWhere", "FoodDataActivity").navigation();
        }
    }

}
