/*
 * Turns an array of raw sleep-stage values into a stepped line chart with a tap marker. showChart
 * styles the chart, installs PeriodLineChartRenderer and a MyMarkerView, and fixes the left axis
 * range. It then calls setData, which maps each value to one of five Y levels and a matching dot
 * colour on a background thread and hands the finished data set to the chart on the main thread.
 * When an entry is tapped, the marker reads the stored mValues and startTime to find the run of
 * equal levels around it and shows that run's clock range and duration, so setStartTime has to be
 * set before the marker is used.
 */
package com.lorrero.dascom.module_health.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.ThreadManager;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.PeriodLineChartRenderer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PeriodLineChartUtils {

    private LineChart chart;
    private Context context;
    /**
     * Y levels for the stages, one apart from -2 to 2; the marker compares Y values with these
     * exact constants, so entries must carry these values rather than computed ones.
     */
    private float NO_SLEEP = -2.0f;
    private float DEEP_SLEEP = -1.0f;
    private float CENTER_SLEEP = 0.0f;
    private float SHALLOW_SLEEP = 1.0f;
    private float SOBER_SLEEP = 2.0f;

    private MyMarkerView markerView;
    /**
     * Formats marker times as hour:minute in the device's default time zone.
     */
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Chart start in seconds; the marker adds 60 seconds per X step and multiplies by 1000 because
     * Date takes milliseconds.
     */
    private int startTime;
    private ArrayList<Entry> mValues;

    public PeriodLineChartUtils(Context context, LineChart chart) {
        this.context = context;
        this.chart = chart;
    }

    /**
     * minType and maxType become the left axis bounds and need to span the Y levels produced (-2
     * to 2 for card type "4", -1 to 2 for "2"); cardType picks both the value mapping and the
     * marker labels.
     */
    public void showChart(float minType, float maxType, float[] types, String cardType) {
        Legend l = chart.getLegend();
        l.setEnabled(false);
        chart.getXAxis().setDrawLabels(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setDrawAxisLine(false);

        chart.setBackgroundColor(Color.TRANSPARENT);
        // Replaces the chart's default renderer with PeriodLineChartRenderer, built from the same
        // animator and viewport handler the chart already uses.
        chart.setRenderer(new PeriodLineChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));
        Description description = chart.getDescription();
        description.setEnabled(false);
        // Set whether the chart can handle touches
        chart.setTouchEnabled(true);
        // Whether to draw the grid background
        chart.setDrawGridBackground(false);

        // A new marker is built on each showChart call; as an inner class it reads this object's
        // mValues and startTime when refreshed.
        markerView = new MyMarkerView(context, R.layout.custom_marker_view, cardType);
        markerView.setChartView(chart);
        // Set the marker view of the chart
        chart.setMarker(markerView);
        // Whether the chart can be dragged
        chart.setDragEnabled(true);
        // Disable scaling
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        YAxis leftAxis = chart.getAxisLeft();
        // Draw grid lines in the chart
        leftAxis.setDrawGridLines(false);
        // Draw the border of the vertical scale axis
        leftAxis.setDrawAxisLine(false);
        // Draw the labels of the left axis
        leftAxis.setDrawLabels(false);
        leftAxis.setXOffset(12);
        leftAxis.setTextSize(11);
        // Disable the right axis
        chart.getAxisRight().setEnabled(false);
        leftAxis.setAxisMinimum(minType);
        leftAxis.setAxisMaximum(maxType);
        // setData returns before any entries exist, so the chart stays empty until its main-thread
        // post runs.
        setData(types, cardType);
    }

    private void setData(float[] typas, String cardType) {
        // The new list is filled on a background thread and only stored in the mValues field by
        // the main-thread post, so the marker keeps reading the previous complete list until then.
        final ArrayList<Entry> mValues = new ArrayList<>();
        // colors gets exactly one colour for each entry added, so index i of colors belongs to
        // entry i even when some inputs are skipped.
        ArrayList<Integer> colors = new ArrayList<>();
        ThreadManager.runOnBackgroundThread(() -> {
            // Card type "2" uses ranges: for example 0.5 lies in (0, 1) and becomes SHALLOW_SLEEP.
            // Values of exactly 1.0, exactly 2.5, or 3.0 and above match no branch and add no
            // entry, so that X index is absent; any cardType other than "2" or "4" leaves both
            // lists empty.
            if ("2".equals(cardType)) {
                for (int i = 0; i < typas.length; i++) {
                    float type = typas[i];
                    // Zero and negative inputs map to the top level, SOBER_SLEEP.
                    if (type <= 0.0) {
                        mValues.add(new Entry(i, SOBER_SLEEP));
                        colors.add(context.getResources().getColor(R.color.color_f99881));
                    } else if (type > 0.0 && type < 1.0) {
                        mValues.add(new Entry(i, SHALLOW_SLEEP));
                        colors.add(context.getResources().getColor(R.color.color_eacd76));
                    } else if (type > 1.0 && type < 2.5) {
                        mValues.add(new Entry(i, CENTER_SLEEP));
                        colors.add(context.getResources().getColor(R.color.color_77b5fe));
                    } else if (type > 2.5 && type < 3.0) {
                        mValues.add(new Entry(i, DEEP_SLEEP));
                        colors.add(context.getResources().getColor(R.color.color_5475f6));
                    }
                }
            } else if ("4".equals(cardType)) {
                // Card type "4" matches exact codes: 4, 5, 1 or 2, 3 and -1 map to levels 2, 1, 0,
                // -1 and -2; any other code adds no entry.
                for (int i = 0; i < typas.length; i++) {
                    float type = typas[i];

                    if (type == 4.0f) {//醒
                        mValues.add(new Entry(i, SOBER_SLEEP));
                        colors.add(context.getResources().getColor(R.color.color_f99881));
                    } else if (type == 5.0f) {//快速眼动
                        mValues.add(new Entry(i, SHALLOW_SLEEP));
                        colors.add(context.getResources().getColor(R.color.color_eacd76));
                    } else if (type == 2.0f || type == 1.0f) {//浅睡
                        mValues.add(new Entry(i, CENTER_SLEEP));
                        colors.add(context.getResources().getColor(R.color.color_77b5fe));
                    } else if (type == 3.0f) {//深睡
                        mValues.add(new Entry(i, DEEP_SLEEP));
                        colors.add(context.getResources().getColor(R.color.color_5475f6));
                    } else if (type == -1.0f) {
                        mValues.add(new Entry(i, NO_SLEEP));
                        colors.add(context.getResources().getColor(R.color.white));
                    }
                }
            }
            // Chart and view calls run on the main thread; mValues is published in the same step
            // that replaces the chart data, so the marker indexes the list the chart is drawing.
            ThreadManager.runOnMainThread(() -> {
                LineDataSet set1;
                this.mValues = mValues;
                set1 = new LineDataSet(mValues, null);
                set1.setDrawValues(false);
                set1.setDrawIcons(false);
                // STEPPED holds each level flat until the next entry, so a stage reads as a
                // horizontal band.
                set1.setMode(LineDataSet.Mode.STEPPED);
                set1.setColor(context.getResources().getColor(R.color.color_line_blue));
                // Dot colours are taken per entry from the colors list built above, in the same
                // order as the entries.
                set1.setCircleColors(colors);
                set1.setLineWidth(0.3f);
                set1.setCircleRadius(2f);
                set1.setDrawCircleHole(false);
                set1.setDrawHorizontalHighlightIndicator(false);
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                chart.clear();

                LineData data = new LineData(dataSets);
                chart.setData(data);
            });
        });
    }

    /**
     * Cuts entries into consecutive data sets, closing a set after each entry whose Y is -2 and
     * after the last entry; the -2 entry stays in the set it closes. Example: Y values 0, -2, 1, 1
     * give sets [0, -2] and [1, 1]; an empty list gives no sets, and each set gets the same line
     * style as setData.
     */
    private List<LineDataSet> splitDataSet(List<Entry> values) {
        List<LineDataSet> dataSets = new ArrayList<>();
        List<Entry> cur = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {
            Entry value = values.get(i);
            cur.add(value);
            boolean b = (value.getY() == -2);
            if (b || i == values.size() - 1) {
                LineDataSet set1 = new LineDataSet(cur, "");
                set1.setDrawValues(false);
                set1.setDrawIcons(false);
                set1.setMode(LineDataSet.Mode.STEPPED);
                set1.setColor(context.getResources().getColor(R.color.color_line_blue));
                set1.setLineWidth(0.3f);
                set1.setCircleRadius(2f);
                set1.setDrawCircleHole(false);
                set1.setDrawHorizontalHighlightIndicator(false);
                dataSets.add(set1);
                cur = new ArrayList<>();
            }
        }
        return dataSets;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * Builds the marker text from a stage label, chosen by comparing type with the level constants
     * (the same level can get a different label per card type), followed by the duration in whole
     * minutes split into hours and minutes.
     */
    private String getSleepAllTimeString(int deviationTime, float type, String cardType) {
        //数据处理-----------------
        String sleep;
        if ("2".equals(cardType)) {
            if (type == DEEP_SLEEP) {
                sleep = "深睡";
            } else if (type == CENTER_SLEEP) {
                sleep = "中睡";
            } else if (type == SHALLOW_SLEEP) {
                sleep = "浅睡";
            } else if (type == SOBER_SLEEP) {
                sleep = "清醒";
            } else {
                sleep = "睡眠";
            }
        } else if ("4".equals(cardType)) {
            if (type == DEEP_SLEEP) {
                sleep = "深睡";
            } else if (type == CENTER_SLEEP) {
                sleep = "浅睡";
            } else if (type == SHALLOW_SLEEP) {
                sleep = "快速眼动";
            } else if (type == SOBER_SLEEP) {
                sleep = "清醒";
            } else if (type == NO_SLEEP) {
                sleep = "未睡眠";
            } else {
                sleep = "睡眠";
            }
        } else {
            sleep = "睡眠";
        }
        String sleepTimeString;
        // Examples: 45 gives the label, 45 and the minute suffix; 120 gives 2 with the hour
        // suffix; 135 gives 2 hours and 15 minutes. Zero drops the label and shows zero hours and
        // zero minutes.
        if (deviationTime != 0) {
            if (deviationTime / 60 == 0) {
                sleepTimeString = sleep + (deviationTime) % 60 + "分钟";
            } else if ((deviationTime) % 60 == 0) {
                sleepTimeString = sleep + (deviationTime) / 60 + "小时";
            } else {
                sleepTimeString = sleep + (deviationTime) / 60 + "小时" + (deviationTime) % 60 + "分钟";
            }
        } else {
            sleepTimeString = "0小时0分钟";
        }
        return sleepTimeString;
    }

    /**
     * Popup drawn at a tapped point, showing the time range and duration of the run of equal
     * levels containing that point.
     */
    public class MyMarkerView extends MarkerView {

        private final TextView tvContent;
        private final TextView tvTime;
        private LinearLayout ll_content;

        private String type;

        /**
         * type is the card type given to showChart; it decides whether level -2 hides the content
         * row and which labels are used.
         */
        public MyMarkerView(Context context, int layoutResource, String type) {
            super(context, layoutResource);
            this.type = type;
            ll_content = findViewById(R.id.ll_content);
            tvContent = findViewById(R.id.tv_content);
            tvTime = findViewById(R.id.tv_time);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            LogUtils.d("e.getX():" + e.getX() + " ,e.getY():  " + e.getY());

            // Candle entries show only their high value with no decimals; line entries take the
            // run-length path below.
            if (e instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) e;
                tvContent.setText(Utils.formatNumber(ce.getHigh(), 0, true));
            } else {
                if ("4".equals(type)) {
                    // For card type "4" the NO_SLEEP level hides the content row; INVISIBLE keeps
                    // the row's space, so the marker's size does not change.
                    if (e.getY() == -2.0f) {
                        ll_content.setVisibility(INVISIBLE);
                    } else {
                        ll_content.setVisibility(VISIBLE);
                    }
                }
                //此处判断渲染startX, stopX
                int pos = mValues != null ? mValues.indexOf(e) : -1;
                // If the entry is not in mValues, or no list has been published yet, both texts
                // keep what they showed last.
                if (pos >= 0) {
                    int startX = (int) mValues.get(0).getX() - 1, stopX = 0;
                    // startX becomes the X of the nearest entry to the left with a different Y, or
                    // one before the first entry's X if the run reaches the start.
                    for (int i = pos; i >= 0; i--) {
                        if (mValues.get(i).getY() != e.getY()) {
                            startX = (int) mValues.get(i).getX();
                            break;
                        }
                    }
                    // stopX becomes the X of the first entry to the right with a different Y;
                    // reaching the last entry with the same Y counts as running to the end.
                    for (int j = pos; j < mValues.size(); j++) {
                        if (mValues.get(j).getY() == e.getY() && j != mValues.size() - 1) {

                        } else {
                            stopX = (int) mValues.get(j).getX();
                            if (j == mValues.size() - 1 && mValues.get(j).getY() == e.getY()) {
                                // Adding one here, before the shared decrement below, counts the
                                // last entry as part of the run.
                                stopX = stopX + 1;
                            }
                            break;
                        }
                    }
                    // After this, stopX is the last X of the run. Example with Y values 2, 2, 0,
                    // 0, 0, -1 at X 0 to 5 and a tap at X 3: startX becomes 1, stopX 5 then 4, so
                    // deep is 3, the entries at X 2 to 4. Three equal values covering the whole
                    // list from X 0 give startX -1 and stopX 2, also 3.
                    stopX = stopX - 1;

                    // The span is clamped at zero so the duration text never gets a negative
                    // number of minutes.
                    int deep = Math.max((stopX - startX), 0);
                    int startTimestamp = startTime + startX * 60;
                    // The shown range runs from startX to stopX minutes after startTime; with
                    // startX -1 it starts one minute before startTime, while stopX is floored at
                    // 0.
                    int stopTimestamp = startTime + Math.max(0, stopX) * 60;

                    tvTime.setText(timeFormat.format(new Date(startTimestamp * 1000L)) + "~" + timeFormat.format(new Date(stopTimestamp * 1000L)));
                    tvContent.setText(getSleepAllTimeString(deep, e.getY(), type));
                }
            }
        }

        @Override
        public MPPointF getOffset() {
            // Centres the marker horizontally on the point and lifts it eleven of its own heights
            // above it; with a height of 20 px the Y offset is -220.
            return new MPPointF(-(getWidth() / 2f), -getHeight() - (getHeight() * 10));
        }
    }
}
