/*
 * Reads record_time and record_id from the starting intent as strings. It shows the formatted
 * start time at once, then asks the server through ApiImpl for that record of the user saved at
 * login. The response fills the title, the duration and the grid's adapter. If there are no heart
 * values, the heart section is hidden. Otherwise the average, highest and lowest rates are filled
 * in, and the values go to the chart together with the start and end time.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.lib_base.widget.healthdata.HeartDaySportsView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SportsRecordDetailsResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.SportsRecordDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One workout recorded by the watch ("record_id", started at "record_time" in ms): its name,
 * time and duration, its figures (distance, calories, pace...) and its heart rate during the
 * workout with the highest, lowest and average rate.
 */
public class SportsRecordDetailsActivity extends BaseActivity {
    /**
     * Created in onCreate with an empty list before the request is sent, so onSuccess can fill the
     * same adapter the grid already holds.
     */
    private SportsRecordDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_record_details);
        // The placeholder view is given the status bar's height, so it takes the status bar's
        // place at the top of the layout.
        StatusBarCompat.compat(this, 0);
        TextView tvStatusBar = findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams params = tvStatusBar.getLayoutParams();
        params.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(params);
        findViewById(R.id.iv_sports_details_back).setOnClickListener(v -> finish());

        // The start time arrives as text, so it is parsed to a long before it is formatted as
        // "yyyy/MM/dd HH:mm".
        String recordTime = getIntent().getStringExtra("record_time");
        ((TextView) findViewById(R.id.record_details_time)).setText(
                DateUtil.getDateStr("yyyy/MM/dd HH:mm", DataParseUtil.StringToLong(recordTime)));
        adapter = new SportsRecordDetailsAdapter(this, new ArrayList<>());
        ((NoScrollGridView) findViewById(R.id.record_details_grid)).setAdapter(adapter);
        // record_id also arrives as text and is parsed to the int the request takes.
        loadDetails(DataParseUtil.StringToInt(getIntent().getStringExtra("record_id")));
    }

    private void loadDetails(int id) {
        // The request is sent for the user id saved at login, together with the record id.
        int userId = LoginInfoSp.getInstance(this).getUserId();
        new ApiImpl().sportsRecordDetails(new BaseCallBack<SportsRecordDetailsResponse>(this) {
            @Override
            public void onSuccess(SportsRecordDetailsResponse response) {
                ((TextView) findViewById(R.id.record_details_title)).setText(response.getTitle());
                ((TextView) findViewById(R.id.record_details_duration)).setText(response.getDuration());
                // When data is missing the grid keeps what it had, which is empty on this screen's
                // single load; the adapter gets its own copy of the list.
                if (response.getData() != null) {
                    adapter.setDetailData(new ArrayList<>(response.getData()));
                }
                List<Integer> heart = response.getHeartList();
                View heartNum = findViewById(R.id.ll_record_heart_num);
                // With a null or empty list, both the numbers row and the chart are hidden, and
                // the return skips filling them.
                if (heart == null || heart.isEmpty()) {
                    heartNum.setVisibility(View.GONE);
                    findViewById(R.id.record_heart_chart).setVisibility(View.GONE);
                    return;
                }
                // The three rates are shown as plain integers through String.valueOf.
                heartNum.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.record_heart_num)).setText(String.valueOf(response.getAvgHeart()));
                ((TextView) findViewById(R.id.heart_max_num)).setText(String.valueOf(response.getMaxHeart()));
                ((TextView) findViewById(R.id.heart_min_num)).setText(String.valueOf(response.getMinHeart()));
                ((HeartDaySportsView) findViewById(R.id.record_heart_chart)).setCurrentCount(heart,
                        response.getStartTime(), response.getEndTime());
            }
        }, userId, id);
    }
}
