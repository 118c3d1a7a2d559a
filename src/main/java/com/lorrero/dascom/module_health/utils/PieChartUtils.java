/*
 * Draws four whole-number durations as a flat pie with no hole, legend, entry labels, drawn
 * values, rotation or tap highlighting. showChart applies the styling and a 1400 ms vertical
 * easing animation, then setData builds one slice per argument in the order deep, center, shallow,
 * sober and colours them from a parallel list.
 */
package com.lorrero.dascom.module_health.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;

public class PieChartUtils {


    private PieChart chart;
    private Context context;

    public PieChartUtils(Context context, PieChart chart) {
        this.context = context;
        this.chart = chart;
    }

    public void showChart(int deep, int center, int shallow, int sober) {
        // Slices are sized by share of the total; for example 60, 30, 20 and 10 give 50%, 25%,
        // about 16.7% and about 8.3%.
        chart.setUsePercentValues(true);
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setDrawHoleEnabled(false);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(false);
        chart.setRotationAngle(0);
        // 设置是否可以通过手指触摸旋转
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setDrawEntryLabels(false);
        // 设置动画
        chart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        // 设置饼数据里面文字的大小
        final float TEXT_SIZE_POPUP_MAIN_SUMMARY = 12;
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(TEXT_SIZE_POPUP_MAIN_SUMMARY);
        setData(deep, center, shallow, sober);
    }

    private void setData(int deep, int center, int shallow, int sober) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Entry order must match the colour order below, because slice i takes colour i; deep,
        // center, shallow and sober get the same colours as the DEEP, CENTER, SHALLOW and SOBER
        // levels in PeriodLineChartUtils.
        entries.add(new PieEntry(deep));
        entries.add(new PieEntry(center));
        entries.add(new PieEntry(shallow));
        entries.add(new PieEntry(sober));

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setDrawIcons(false);
        // 不显示数字
        dataSet.setDrawValues(false);
        final float SLICE_SPACE = 0;
        dataSet.setSliceSpace(SLICE_SPACE);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(context.getResources().getColor(R.color.color_5475f6));
        colors.add(context.getResources().getColor(R.color.color_77b5fe));
        colors.add(context.getResources().getColor(R.color.color_eacd76));
        colors.add(context.getResources().getColor(R.color.color_f99881));

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        final float TEXT_SIZE_POPUP_MAIN_SUMMARY_VALUE = 11;

        data.setValueTextSize(TEXT_SIZE_POPUP_MAIN_SUMMARY_VALUE);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
        // 取消高亮
        chart.highlightValues(null);
        chart.invalidate();
    }

}
