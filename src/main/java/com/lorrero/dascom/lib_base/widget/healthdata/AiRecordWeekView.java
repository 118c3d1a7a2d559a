/*
 * Draws a weekly bar chart of squat history: a fixed 0–500 y axis with dashed grid lines, a date
 * under each column, and one rounded orange-gradient bar per record sized by its max score.
 * setCurrentCount swaps in the records and invalidates. onDraw rebuilds both label lists on every
 * pass and takes all geometry from the current width and height. The only values kept between
 * draws are the dp sizes that onMeasure computes through initData, and Android measures the view
 * before it first draws it.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.AiSquatHistoryResponse;
import com.lorrero.dascom.lib_http.response.NewSportDailyResponse;

import java.util.ArrayList;
import java.util.List;

public class AiRecordWeekView extends View {
    private Paint mPaint;
    private Paint mLinePaint;
    private Paint mBottomPaint;
    private Paint mRectPaint;
    //柱状图轨道
    private Paint mBgPaint;
    //目标线
    private Paint mTargetPaint, mTargetLinePaint;
    private List<AiSquatHistoryResponse.HistoryBean> data = new ArrayList<>();
    private List<String> numList = new ArrayList<>();
    private List<String> dateList = new ArrayList<>();
    private int textHeight;
    private GestureDetector gestureDetector;
    private float dp30;
    private float dp10;
    private float dp5;


    public AiRecordWeekView(Context context) {
        super(context);
        init(context);
    }

    public AiRecordWeekView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AiRecordWeekView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mBottomPaint = new Paint();
        mBottomPaint.setAntiAlias(true);
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mTargetPaint = new Paint();
        mTargetPaint.setAntiAlias(true);
        mTargetLinePaint = new Paint();
        mTargetLinePaint.setAntiAlias(true);
    }

    /**
     * Runs on each measure pass; dp5 serves as both the bar half-width and the bar corner radius.
     */
    private void initData() {
        dp5 = dipToPx(5);
        dp10 = dipToPx(10);
        dp30 = dipToPx(30);
    }


    @SuppressLint({"DrawAllocation", "NewApi"})
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initData();

    }

    /**
     * A null list is ignored and the previous records stay shown; otherwise the list is kept by
     * reference and the chart is redrawn.
     */
    public void setCurrentCount(List<AiSquatHistoryResponse.HistoryBean> data) {
        if (null == data) {
            return;
        }

        this.data = data;
        invalidate();


    }

    @SuppressLint("Range")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        numList.clear();
        numList.add("500");
        numList.add("400");
        numList.add("300");
        numList.add("200");
        numList.add("100");
        numList.add("0");

        dateList.clear();
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                // Each date must parse as yyyy-MM-dd and is shown as MM-dd, one label per record
                // in list order.
                long dateMillis = DateUtil.parseDateStr2Millis("yyyy-MM-dd", data.get(i).getDate());
                dateList.add(DateUtil.getDateStr("MM-dd",dateMillis));
            }
        }




        //y坐标
        mPaint.setColor(getResources().getColor(R.color.color_b5b5b5,null));
        mPaint.setTextSize(Utils.spTopx(10));
        // Integer division into six steps, five for the grid bands and one for the date row; for
        // example a 610px height at density 3 gives (610 - 30) / 6 = 96px.
        int defaultUnit = (getHeight() - dipToPx(10)) / 6;
        Rect rect = new Rect();
        mPaint.getTextBounds(numList.get(0), 0, numList.get(0).length(), rect);
        textHeight = rect.height();
        float textXPos = dipToPx(17 + 18);
        // The area between the 35dp label column and an 18dp right margin is split into six gaps,
        // which gives seven column centres at textXPos + i * xUnit.
        float xUnit = (getWidth() - dipToPx(18) - textXPos) / 6.f;

        mPaint.setTextSize(Utils.spTopx(10));
        if (!dateList.isEmpty()) {
            for (int i = 0; i < dateList.size(); i++) {
                float dateTextX = textXPos - mPaint.measureText(dateList.get(i)) / 2 + i * xUnit;
                // Dates sit 20dp below the bottom grid line and are centred on their column by
                // subtracting half their text width.
                float dateTextY = (0 + textHeight / 2.f + defaultUnit * 5) + dipToPx(20);
                canvas.drawText(dateList.get(i), dateTextX, dateTextY, mPaint);
            }
        }

        for (int i = 0; i < numList.size(); i++) {
            // Label baselines are at textHeight + i * defaultUnit and grid lines at textHeight / 2
            // + i * defaultUnit, so each line runs through the middle of its label.
            float textY = 0 + textHeight + defaultUnit * i;
            float textX = 0;
            if (numList.get(i).length() == 1) {
                textX = dipToPx(6);
            }
            canvas.drawText(numList.get(i), textX, textY, mPaint);
            mLinePaint.setColor(getResources().getColor(R.color.color_b5b5b5,null));
            mLinePaint.setStrokeWidth(dipToPx(2));
            mBottomPaint.setColor(getResources().getColor(R.color.color_b5b5b5,null));
            mBottomPaint.setStrokeWidth(dipToPx(1.5f));

            if (i != numList.size() - 1) {//画虚线
                mLinePaint.setStyle(Paint.Style.STROKE);//虚线一定要设置风格
                // This 5px width replaces the 2dp set above, so the dashes are 5px thick, 15px on
                // and 8px off; the bottom line instead uses mBottomPaint, which has no dash
                // effect.
                mLinePaint.setStrokeWidth(5);
                mLinePaint.setPathEffect(new DashPathEffect(new float[]{15, 8}, 0));
                canvas.drawLine(dipToPx(17 + 6), 0 + textHeight / 2.f + defaultUnit * i, getWidth(), 0 + textHeight / 2.f + defaultUnit * i, mLinePaint);

            } else {
                canvas.drawLine(dipToPx(17 + 6), 0 + textHeight / 2.f + defaultUnit * i, getWidth(), 0 + textHeight / 2.f + defaultUnit * i, mBottomPaint);

            }


        }


        if (!data.isEmpty()) {//画柱状图
            for (int i = 0; i < data.size(); i++) {


                //绘制柱状图
                float left = textXPos - dp5 + i * xUnit;//距离左侧宽度
                float right = textXPos + dp5 + i * xUnit;//距离左侧的宽度
                // Scores above 500 are capped at the top line, and scores from 1 to 3 are raised
                // to 4 so a small nonzero score still shows; 0 is left as is and draws a
                // zero-height bar.
                Integer currentCount = data.get(i).getMaxscore();
                //500为5格，数值越大，top的值越小
                if (currentCount > 500) currentCount = 500;
                else if (currentCount < 4 && currentCount > 0) currentCount = 4;
                // Maps 0..500 onto five bands above the bottom line; for example with defaultUnit
                // 96, a score of 250 gives top = textHeight / 2 + 250 * 480 / 500, which is
                // textHeight / 2 + 240.
                float top = textHeight / 2.f + (500 - currentCount) * (5 * defaultUnit) / 500.f;
                float bottom = textHeight / 2.f + 5 * defaultUnit;
                // The shader is set before each bar is drawn because its span depends on that
                // bar's own top and bottom.
                canvasGradient(left, top, bottom);
                RectF rectF = new RectF(left, top, right, bottom);
                canvas.drawRoundRect(rectF, dp5, dp5, mRectPaint);

            }
        }
    }

    /**
     * The cast drops any fraction of a pixel.
     */
    public static int dipToPx(float dip) {
        DisplayMetrics displayMetrics = Utils.getContext().getResources().getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, displayMetrics);
        return (int) px;
    }

    /**
     * Scans from the end, skipping null and zero step counts; for example counts [3, 0, 5, 0] give
     * 2, and a null or empty list, or one with no nonzero count, gives -1.
     */
    public static int findLastNonZeroIndex(List<NewSportDailyResponse.ListBean> list) {
        if (list == null || list.isEmpty()) {
            return -1; // 列表为空，返回-1表示没有非0元素
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            Integer currentCount = list.get(i).getStepNumber();
            if (currentCount != null && currentCount != 0) {
                return i; // 找到了最后一个非0元素的索引
            }
        }

        return -1; // 列表中没有非0元素
    }


    private void canvasGradient(float left, float top, float bottom) {
        // Fades from the darker orange at the bar top to the lighter orange at its base, clamped
        // outside that span.
        LinearGradient linearGradient = new LinearGradient(left, top, left, bottom, Color.parseColor("#f58c28"), Color.parseColor("#fab46e"), Shader.TileMode.CLAMP);
        mRectPaint.setShader(linearGradient);
    }


}
