/*
 * Sets up an MPAndroidChart LineChart as a fixed, non-interactive single-line chart with a hidden
 * X axis, a left Y axis pinned to the caller's min and max, a text-only legend and a custom
 * renderer. A caller builds it with the chart and may call setType before showChart, since type is
 * read only inside showChart. When isLimit is set, showChart also adds one limit line whose value
 * and pixel width depend on type and on the chart's measured height. showChart ends by calling
 * setData, which replaces the chart's data with one dataset built from the int array.
 */
package com.lorrero.dascom.module_health.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.text.TextUtils;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.TempLineChartRenderer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LineChartUtils {
    /**
     * Passed with force false, so the library may pick a nearby count that gives round label
     * values.
     */
    private int labelCount = 3;
    private Context context;
    private boolean isLimit;
    /**
     * Toggles both the value labels and the point circles in setData.
     */
    boolean isDrawValue;
    private LineChart chart;
    /**
     * Null until setType; when it is empty or matches neither the heart-rate nor the breath-rate
     * key, the limit line sits at 0 with an unscaled width.
     */
    private String type;

    public LineChartUtils(Context context, boolean isLimit, boolean isDrawValue, LineChart lineChart) {
        super();
        this.context = context;
        this.isLimit = isLimit;
        this.isDrawValue = isDrawValue;
        this.chart = lineChart;
    }

    /**
     * 设置图表
     */
    public void showChart(float min,float max, String name,int[] value) {
        //隐藏X轴上的文字
        chart.getXAxis().setDrawLabels(false);
        //隐藏X轴网格
        chart.getXAxis().setDrawGridLines(false);
        //隐藏X轴线
        chart.getXAxis().setDrawAxisLine(false);
        chart.setBackgroundColor(Color.WHITE);//设置背景色
        //自定义折线渲染器
        TempLineChartRenderer renderer = new TempLineChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
        // The renderer gets one third of max, e.g. max 120 gives 40.
        renderer.setMedian_num(max / 3f);
        chart.setRenderer(renderer);

        //隐藏描述信息
        chart.getDescription().setEnabled(false);
        //禁用触控
        chart.setTouchEnabled(false);
        //不绘制网格背景
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setXOffset(12);//数据到Y坐标距离
        leftAxis.setTextSize(11);
        List<LimitLine> limitLines = leftAxis.getLimitLines();
        // Limit lines from an earlier showChart on the same chart are cleared first, otherwise
        // each call would add another one.
        if (limitLines != null && limitLines.size()>0){
            leftAxis.removeAllLimitLines();
        }
        chart.getAxisRight().setEnabled(false);//不显示右边坐标
        leftAxis.enableGridDashedLine(10f,10f,0f);
        leftAxis.setAxisMinimum(min);
        leftAxis.setAxisMaximum(max);
        leftAxis.setLabelCount(labelCount, false);
        Legend mLegend = chart.getLegend();
        mLegend.setForm(Legend.LegendForm.LINE);

        // A single custom entry with form NONE shows only the name text, without a colour swatch.
        List<LegendEntry> list = new ArrayList<LegendEntry>();
        LegendEntry legendEntry = new LegendEntry();
        legendEntry.label = name;
        legendEntry.form = Legend.LegendForm.NONE;
        list.add(legendEntry);
        mLegend.setCustom(list);
        //文字大小
        mLegend.setTextSize(11f);
        mLegend.setTextColor(context.getResources().getColor(R.color.color_888888));
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);  //设置Legend的位置
        // The offset is 8 + 12 × (length − 1), with a one-character name counted as 1: a
        // 4-character name gives −44, a 1-character name −20, and an empty name +4.
        mLegend.setXOffset(-(8f+12f*((name.length()-1)==0?1:name.length()-1)));  //水平偏移
        mLegend.setYOffset(10f);

        // Measuring with unspecified specs gives getMeasuredHeight a value before layout; this is
        // the chart's wanted height, which need not match its final size on screen.
        int widthSpc = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpc = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        chart.measure(widthSpc, heightSpc);
        //通过反射修改LimitLine线宽
        if (isLimit){
            try {
                // Divides the measured height in pixels by max, so a max of zero
                // yields infinity or NaN.
                float kedu_weight=chart.getMeasuredHeight()/max;
                float weight = 0 ;
                // Example: measured height 300 and max 150 give 2 px per unit; the heart-rate type
                // puts the line at 60 with width 2 × 10 + 15 = 35 px.
                if(!TextUtils.isEmpty(type)){
                    if(type.equals(IntentValue.SLEEP_HEART_RATE)){
                        weight = 60 ;
                        kedu_weight=kedu_weight*10;
                    }else if(type.equals(IntentValue.SLEEP_BREATH_RATE)){
                        weight = 16 ;
                        kedu_weight=kedu_weight*4.5f;
                    }
                }
                // Any failure here or in the field access below is caught and printed, and the
                // chart is then drawn without the line.
                Constructor ctor = LimitLine.class.getConstructor(float.class);
                LimitLine mmLimitLine = (LimitLine) ctor.newInstance(weight);
                mmLimitLine.setLineColor(context.getResources().getColor(R.color.color_tran_bule));
                mmLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);

                // Writing the private field bypasses setLineWidth, which clamps widths to at most
                // 12.
                Field f =LimitLine.class.getDeclaredField("mLineWidth");
                f.setAccessible(true);
                f.setFloat(mmLimitLine, kedu_weight+15);
                leftAxis.addLimitLine(mmLimitLine);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Runs after the axis setup, so the new data is drawn against the range set above.
        setData(value);
    }

    /**
     * 设置折线图数据
     */
    private void setData(int[] value) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        // x is the array index, so points are evenly spaced from 0 to n − 1; an empty array gives
        // a dataset with no entries.
        for (int i = 0; i < value.length; i++) {
            values.add(new Entry(i, value[i]));
        }

        LineDataSet set1;
        // A null label is fine because the legend uses the custom entry set in showChart.
        set1 = new LineDataSet(values, null);

        set1.setDrawValues(isDrawValue);
        set1.setDrawIcons(false);
        set1.setDrawCircles(isDrawValue);
        //线颜色
        set1.setColor(context.getResources().getColor(R.color.color_line_blue));
        //点
        set1.setCircleColor(context.getResources().getColor(R.color.color_line_blue));
        //线条粗细
        set1.setLineWidth(1f);
        set1.setCircleRadius(1.8f);
        set1.setDrawCircleHole(false);
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);
        set1.setValueTextSize(8f);
        set1.setValueTextColor(context.getResources().getColor(R.color.color_line_blue));
        // Highlighting is off to match the chart's disabled touch.
        set1.setHighlightEnabled(false);
        set1.setDrawVerticalHighlightIndicator(false);
        set1.setDrawHorizontalHighlightIndicator(false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        // Each call builds new LineData, replacing whatever data the chart held.
        LineData data = new LineData(dataSets);
        chart.setData(data);
    }
    public  void setType(String type){
        this.type=type;
    }

    /**
     * Adds 0.5 so a later int cast rounds to nearest; e.g. 10 dp at density 3 gives 30.5.
     */
    public  float dp2px(Context mContext, float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (dp * scale + 0.5f);
    }

}
