/*
 * Loads the weekly index list and draws it as a line, with a panel below for one week. onCreate
 * binds the views, hands showWeek to the chart as its spot-click listener and starts loadTrend. On
 * success the chart gets the whole list and the panel shows the last entry. showWeek is the only
 * place the panel's fields are filled, whether it is called from the initial load or from a tap on
 * the chart.
 */
package com.lorrero.dascom.module_health.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.BehaviorIndexTrendResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.CusTextView;
import com.lorrero.dascom.module_health.view.MyLineChartView;
import com.lorrero.dascom.module_health.view.RadarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The health behaviour index week by week: a line of the weekly scores (newest on the right); the
 * picked week's score, evaluation, six-part radar and advice show below it.
 */
public class HealthIndexTrendActivity extends BaseActivity {
    /**
     * Bound once in onCreate and written only by showWeek.
     */
    private TextView score;
    private TextView evaluate;
    private TextView currentTime;
    private RadarView trendRadarView;
    private CusTextView trendSuggestionsText;
    private MyLineChartView lineChartView;
    private TextView noTrendData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_index_trend);
        StatusBarCompat.compat(this, 0);
        TextView tvStatusBar = findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams params = tvStatusBar.getLayoutParams();
        params.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(params);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        score = findViewById(R.id.score);
        evaluate = findViewById(R.id.evaluate);
        currentTime = findViewById(R.id.current_time);
        trendRadarView = findViewById(R.id.trend_radar_view);
        trendSuggestionsText = findViewById(R.id.trend_suggestions_text);
        lineChartView = findViewById(R.id.line_chart_view);
        noTrendData = findViewById(R.id.no_trend_data);
        // A tap on a chart point can refresh the lower panel through showWeek.
        lineChartView.setonClickSpotListener(this::showWeek);
        loadTrend();
    }

    private void loadTrend() {
        // The request carries only the shared base parameters.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        new ApiImpl().getBehaviorIndexTrend(new BaseCallBack<List<BehaviorIndexTrendResponse>>(this) {
            @Override
            public void onSuccess(List<BehaviorIndexTrendResponse> list) {
                // A null or empty list hides the chart and shows the no-data text, and the panel
                // keeps its layout defaults.
                if (list == null || list.isEmpty()) {
                    noTrendData.setVisibility(View.VISIBLE);
                    lineChartView.setVisibility(View.GONE);
                    return;
                }
                noTrendData.setVisibility(View.GONE);
                lineChartView.setVisibility(View.VISIBLE);
                // The chart gets its own copy of the list.
                lineChartView.setValues(new ArrayList<>(list), true);
                // The panel starts on the last entry, e.g. index 4 of five weeks.
                showWeek(list.get(list.size() - 1));
            }
        }, map);
    }

    private void showWeek(BehaviorIndexTrendResponse week) {
        score.setText(week.getHealthnum());
        evaluate.setText(week.getEvaluate());
        currentTime.setText(week.getWeekdate());
        trendSuggestionsText.setText(week.getProposal());
        // The array's order decides which radar axis each score lands on, so reordering moves
        // scores to other axes. Each string is parsed with DataParseUtil.StringToInt.
        trendRadarView.setRadarData(new int[]{
                DataParseUtil.StringToInt(week.getJianzou()),
                DataParseUtil.StringToInt(week.getDiet()),
                DataParseUtil.StringToInt(week.getPressure()),
                DataParseUtil.StringToInt(week.getSugar()),
                DataParseUtil.StringToInt(week.getWeight()),
                DataParseUtil.StringToInt(week.getTrain())});
    }
}
