/*
 * Fetches one weighing for each of two days and shows how weight and body fat changed between
 * them. onCreate sizes the status bar spacer, fills the header from the intent extras and then
 * calls loadCompare, which reads the two days from fields it sets just before. The server callback
 * turns each day's strings into floats, formats the two differences with change, and builds one
 * chart entry per day with info, earlier day first.
 */
package com.lorrero.dascom.module_health.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_db.entity.WeightFatInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GetCompareDateResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.CompareWeightFatView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

/**
 * Compares the weighings of two days picked in the weight page's date dialog ("day1" before
 * "day2", "yyyy-M-d"), of one kind of device ("currentDeviceName", "currentDeviceType"): both
 * weights and body fat rates side by side and how much each changed.
 */
public class DataCompareActivity extends BaseActivity {
    /**
     * Set in onCreate before loadCompare runs; the callback reads them again later to label the
     * chart bars, so the labels match the days that were queried.
     */
    private String day1;
    private String day2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_compare);
        StatusBarCompat.compat(this, 0);
        TextView tvStatusBar = findViewById(R.id.tv_status_bar);
        // Sizes the spacer view to the status bar height reported by StatusBarCompat.
        ViewGroup.LayoutParams params = tvStatusBar.getLayoutParams();
        params.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(params);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("数据对比");

        day1 = getIntent().getStringExtra("day1");
        day2 = getIntent().getStringExtra("day2");
        ((TextView) findViewById(R.id.tv_compare_date)).setText(day1 + " 与 " + day2);
        ((TextView) findViewById(R.id.tv_device_type)).setText(getIntent().getStringExtra("currentDeviceName"));
        // Must run after day1 and day2 are assigned, because the request is built from those
        // fields.
        loadCompare(getIntent().getStringExtra("currentDeviceType"));
    }

    private void loadCompare(String deviceType) {
        // The shared base request parameters, plus the two days and the device type.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        map.put("day1", day1);
        map.put("day2", day2);
        map.put("type", deviceType);
        new ApiImpl().getCompareDateMessage(new CallBack<GetCompareDateResponse>(this) {
            @Override
            public void onNext(GetCompareDateResponse response) {
                // If either day has no record, nothing is updated: both labels keep their layout
                // text and the chart gets no data.
                if (response.getRes() == null || response.getRes1() == null) {
                    return;
                }
                // Each value arrives as a string and is parsed with DataParseUtil.StringToFloat
                // before it is compared or charted.
                float weight1 = DataParseUtil.StringToFloat(response.getRes().getWeight());
                float weight2 = DataParseUtil.StringToFloat(response.getRes1().getWeight());
                float fat1 = DataParseUtil.StringToFloat(response.getRes().getFatpercent());
                float fat2 = DataParseUtil.StringToFloat(response.getRes1().getFatpercent());
                ((TextView) findViewById(R.id.tv_upload_weight)).setText(change(weight1, weight2, "kg"));
                ((TextView) findViewById(R.id.tv_upload_fat)).setText(change(fat1, fat2, "%"));
                // Entries are added in query order, so day1's bar comes before day2's.
                ArrayList<WeightFatInfo> infos = new ArrayList<>();
                infos.add(info(day1, weight1, fat1));
                infos.add(info(day2, weight2, fat2));
                ((CompareWeightFatView) findViewById(R.id.compareWeightFatView)).setBarChartData(infos);
            }
        }, map);
    }

    /**
     * The change from the first value to the second with one decimal, e.g. "+1.5kg" or "-0.3%".
     */
    static String change(float first, float second, String unit) {
        // Going through Float.toString gives the decimal text of each float, so 71.7 minus 70.2 is
        // exactly 1.5 instead of a float remainder. HALF_UP rounding turns 0.25 into 0.3.
        BigDecimal diff = new BigDecimal(Float.toString(second)).subtract(new BigDecimal(Float.toString(first)))
                .setScale(1, BigDecimal.ROUND_HALF_UP);
        // Only a positive change gets a "+", because BigDecimal already prints the minus sign. A
        // zero change prints as "0.0kg", and 70.5 to 70.2 gives "-0.3kg".
        return (diff.signum() > 0 ? "+" : "") + diff.toPlainString() + unit;
    }

    private static WeightFatInfo info(String day, float weight, float fat) {
        WeightFatInfo info = new WeightFatInfo();
        // Splitting "yyyy-M-d" on "-" gives three parts, and the label is month/day, e.g. {y, 3,
        // 5} gives "3/5". A null day or any other shape leaves the label empty.
        String[] parts = day == null ? new String[0] : day.split("-");
        info.setDateMD(parts.length == 3 ? parts[1] + "/" + parts[2] : "");
        info.setWeight(weight);
        info.setFatPercent(fat);
        return info;
    }
}
