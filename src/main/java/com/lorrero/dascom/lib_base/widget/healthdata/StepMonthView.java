/*
 * Draws a 30-day step chart: one rounded bar per entry, scaled against a fixed 15000-step ceiling,
 * plus a dashed target line, a solid monthly-average line with its label, and dates under the
 * first, fifteenth and last bars. setCurrentCount stores the entries and requests a redraw. onDraw
 * also caches the date labels and text height that the touch handlers later reuse for hit-testing.
 * Touches pass through dispatchTouchEvent, which decides whether the parent may intercept, then
 * onTouchEvent feeds a GestureDetector. Its tap and scroll callbacks pick the bar under the
 * finger, report its index to a listener and redraw.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.NewSportMonthlyResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 近30天中的步数
 * @FileName StepMonthView.java
 */
public class StepMonthView extends View {
    /**
     * Entries in display order; index j maps to bar j, date label j and the position reported to
     * listeners.
     */
    private List<NewSportMonthlyResponse.WalkMontBean.ListBean> data = new ArrayList<>();
    /**
     * Axis strings rebuilt on every draw; only the first string's bounds (for text height) and the
     * list size (to find the baseline) are used.
     */
    private List<String> numList = new ArrayList<>();
    /**
     * "MM-dd" labels derived from data in onDraw; their count also sets bar spacing in the touch
     * handlers, so hit-testing follows the data as of the last draw.
     */
    private List<String> dateMonthList = new ArrayList<>();
    private Paint mPaint;
    private Paint mLinePaint;
    private Paint mBottomPaint;
    private Paint mRectPaint;
    private Paint mTargetPaint;
    private Paint mTargetLinePaint;

    /**
     * Where the current gesture began, used by dispatchTouchEvent to measure drag distance.
     */
    private float downX;
    private float downY;

    private GestureDetector gestureDetector;

    private int lowStatus = 0;
    private int highStatus = 0;

    private MonthClickListener clickListener;
    private MonthSlidingListener slidingListener;

    private int currentPosition = -1;
    private int cachePosition = -1;

    /**
     * Both fields are clamped to 15000 in place by onDraw, and they must be non-null because
     * onDraw unboxes them.
     */
    private Integer avgStep = 0;
    private Integer target = 0;
    /**
     * Pixel height of "15000" at 12sp, measured in onDraw; half of it is the chart's top margin,
     * and the touch handlers read it for their vertical bounds.
     */
    private int textHeight;

    /**
     * Highest index a touch may select; setCurrentCount sets it to the last entry.
     */
    private Integer lastIndex = 0;

    /**
     * Half-widths of the hit windows for scroll (dp5) and tap (dp10), filled in during measuring.
     */
    private float dp5, dp10;
    public StepMonthView(Context context) {
        super(context);
        init(context);
    }

    public StepMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StepMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mBottomPaint = new Paint();
        mBottomPaint.setAntiAlias(true);
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mTargetPaint = new Paint();
        mTargetPaint.setAntiAlias(true);
        mTargetLinePaint = new Paint();
        mTargetLinePaint.setAntiAlias(true);
        // Tap and scroll gestures are routed to MyOnGestureListener.
        gestureDetector = new GestureDetector(context, new MyOnGestureListener());
    }

    private void initData() {
        dp5 = dipToPx(5);
        dp10 = dipToPx(10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on each measure pass so dp5 and dp10 hold pixel values before touch handling
        // reads them.
        initData();
    }

    /**
     * data must be non-null since size() is called; an empty list gives lastIndex -1, so no bar is
     * drawn or selectable.
     */
    public void setCurrentCount(List<NewSportMonthlyResponse.WalkMontBean.ListBean> data, Integer avgStep, Integer target) {
        this.data = data;
        this.avgStep = avgStep;
        this.target = target;
        lastIndex = data.size() - 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        numList.clear();
        numList.add("15000");
        numList.add("10000");
        numList.add("5000");
        numList.add("0");
        dateMonthList.clear();
        if (!data.isEmpty()) {
            for (int j = 0; j < data.size(); j++) {
                dateMonthList.add(DateUtil.getDateStr("MM-dd", data.get(j).getWalkDate() * 1000L));
            }
        }
        //画文字
        mPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
        mPaint.setTextSize(Utils.spTopx(12));
        // The plot area is the height minus 35dp, split into three bands of 5000 steps; e.g. with
        // 300px left, columnHeight is 100 and 15000 steps spans 300px.
        int columnHeight = (getHeight() - dipToPx(35)) / 3;
        Rect rect = new Rect();
        mPaint.getTextBounds(numList.get(0), 0, numList.get(0).length(), rect);
        textHeight = rect.height();
        if (avgStep > 15000) {
            avgStep = 15000;
        }
        float tpy;
        float tpl;
        // With columnHeight 100 and avgStep 7500 the offset is (7500/15000)*300 = 150, so the line
        // sits at textHeight/2 + 150 and the label baseline half a text height lower.
        if (avgStep == 15000) {
            tpy = 0 + textHeight;
            tpl = 0 + textHeight / 2f;
        } else {
            tpy = 0 + textHeight + ((15000 - avgStep) / (float) 15000) * 3 * columnHeight;
            tpl = 0 + textHeight / 2f + ((15000 - avgStep) / (float) 15000) * 3 * columnHeight;
        }

        //在月查看折线图中添加月平均线在月15000相对位置的横线
        mTargetPaint.setTextSize(Utils.spTopx(12));
        mTargetPaint.setColor(getResources().getColor(R.color.color_f58c28));
        mTargetLinePaint.setColor(getResources().getColor(R.color.color_f58c28));
        mTargetLinePaint.setStrokeWidth(dipToPx(1.5f));
        //画月折线图文字
        if (!data.isEmpty()) {
            float widthTemp = dipToPx(113);
            // Bar centres start at 113dp and the last one lands 41dp from the right edge; with 30
            // entries the gap is that span divided by 29, and max(…,1) avoids dividing by zero for
            // a single entry.
            float wwidthTemp = (getWidth() - dipToPx(41) - widthTemp) / Math.max(dateMonthList.size() - 1, 1);
            mPaint.setTextSize(spToPx(12));
            for (int j = 0; j < data.size(); j++) {
                // Only the first, fifteenth and last dates get labels, each centred under its bar;
                // the last one is nudged 2dp left.
                if (j == 0 || j == 14 || j == data.size() - 1) {
                    float sp = widthTemp - mPaint.measureText(dateMonthList.get(j)) / 2 + wwidthTemp * j;
                    float sps = getHeight() - dipToPx(10);
                    if (j == data.size() - 1) {
                        canvas.drawText(dateMonthList.get(j), sp - dipToPx(2), sps, mPaint);
                    } else {
                        canvas.drawText(dateMonthList.get(j), sp, sps, mPaint);
                    }
                }

            }
        }

        float targetTextX = dipToPx(62);
        if (target > 15000) {
            target = 15000;
        }
        float targetTextY;
        float targetLineY;

        if (target == 15000) {
            targetTextY = 0 + textHeight;
            targetLineY = 0 + textHeight / 2f;
        } else {
            targetTextY = 0 + textHeight + ((15000 - target) / (float) 15000) * 3 * columnHeight;
            targetLineY = 0 + textHeight / 2f + ((15000 - target) / (float) 15000) * 3 * columnHeight;
        }
        // The target label and its dashed line are drawn only when avgStep is not exactly 10000.
        if(avgStep!=10000){
            //画targe 左边文字
            canvas.drawText(target.toString(), targetTextX, targetTextY, mPaint);
        }
        //画目标虚线
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(getResources().getColor(R.color.color_e6e6e6));
        mLinePaint.setStrokeWidth(dipToPx(2));
        // Dashes of 15px on and 8px off, in raw pixels rather than dp.
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{15, 8}, 0));
        if(avgStep!=10000){
            canvas.drawLine(dipToPx(100), targetLineY, getWidth() - dipToPx(27), targetLineY, mLinePaint);
        }
        //画折线图下 灰色
        for (int i = 0; i < numList.size(); i++) {
            mBottomPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mBottomPaint.setStrokeWidth(dipToPx(1.5f));
            if (i == numList.size() - 1) {
                canvas.drawLine(dipToPx(100), 0 + textHeight / 2 + i * columnHeight, getWidth() - dipToPx(27), 0 + textHeight / 2 + i * columnHeight, mBottomPaint);
            }
        }

        //画月折线图 柱形图
        if (!data.isEmpty()) {
            mRectPaint.setColor(getResources().getColor(R.color.color_ffebd8));
            float widthTemp = dipToPx(113);
            float wwidthTemp = (getWidth() - dipToPx(41) - widthTemp) / Math.max(dateMonthList.size() - 1, 1);

            for (int j = 0; j < data.size(); j++) {
                // Each bar is 4dp wide, centred on the same x as its date label.
                float l = widthTemp - dipToPx(2) + wwidthTemp * j;
                float r = widthTemp + dipToPx(2) + wwidthTemp * j;

                // Values above 15000 are capped, values from 1 to 199 raised to 200, and 0 left
                // alone, so a zero day draws a bar with no height.
                Integer stepNumber = data.get(j).getStepNumber();
                if (stepNumber > 15000) {
                    stepNumber = 15000;
                } else {
                    if (stepNumber < 200 && stepNumber > 0) {
                        stepNumber = 200;
                    }
                }
                // Integer arithmetic: with columnHeight 100 and 7500 steps, t = textHeight/2 +
                // 7500*300/15000 = textHeight/2 + 150.
                float t = textHeight / 2 + (15000 - stepNumber) * 3 * columnHeight / 15000;
                float bl = textHeight / 2 + 3 * columnHeight;

                RectF rectS = new RectF(l, t, r, bl);
                canvas.drawRoundRect(rectS, dipToPx(2), dipToPx(2), mRectPaint);
            }
        }

        //月平均步数的位置
        if (String.valueOf(avgStep).length() == 5) {
            canvas.drawText("月平均" + avgStep + "步", dipToPx(15), tpy, mTargetPaint);
        }
        if (String.valueOf(avgStep).length() == 4) {
            canvas.drawText("月平均" + avgStep + "步", dipToPx(19), tpy, mTargetPaint);
        }
        if (String.valueOf(avgStep).length() == 3) {
            canvas.drawText("月平均" + avgStep + "步", dipToPx(26), tpy, mTargetPaint);
        }
        if (String.valueOf(avgStep).length() == 2) {
            canvas.drawText("月平均" + avgStep + "步", dipToPx(33), tpy, mTargetPaint);
        } else if (String.valueOf(avgStep).length() == 1) {
            canvas.drawText("月平均" + avgStep + "步", dipToPx(40), tpy, mTargetPaint);
        }
        // The average line runs from 100dp to 26dp short of the right edge at height tpl.
        canvas.drawLine(dipToPx(100), tpl, getWidth() - dipToPx(26), tpl, mTargetLinePaint);
    }

    /**
     * 处理点击事件
     */
    private void clickAction(MotionEvent event) {
        // A tap hits bar i when it is within 10dp of the bar's centre, between the chart top and
        // baseline, i is at most lastIndex and the entry's step count isn't zero. Each hit sets
        // currentPosition, notifies the click listener and redraws; the loop doesn't stop, so if
        // bars are under 20dp apart one tap can report two indexes and the later one wins.
        float touchX = event.getX();
        float touchY = event.getY();

        float widthTemp = dipToPx(113);
        float wwidthTemp = (getWidth() - dipToPx(41) - widthTemp) / Math.max(dateMonthList.size() - 1, 1);
        int columnHeight = (getHeight() - dipToPx(35)) / 3;
        for (int i = 0; i < data.size(); i++) {
            if (touchX < dp10 + widthTemp + wwidthTemp * i &&
                    touchX > -dp10 + widthTemp + wwidthTemp * i &&
                    touchY > textHeight / 2 &&
                    touchY < textHeight / 2 + 3 * columnHeight &&
                    i <= lastIndex &&
                    data.get(i).getStepNumber() != 0) {
                currentPosition = i;
                if (clickListener != null) {
                    clickListener.monthClick(i);
                }
                invalidate();
            }
        }
    }

    /**
     * 处理滑动事件
     */
    class MyOnGestureListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here lets the detector keep receiving the gesture, so the scroll and
            // tap callbacks can fire.
            return true;//事件落下点
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Tests only the current finger position e2, against a narrower ±5dp window than a
            // tap, with the same vertical, lastIndex and non-zero checks.
            float touchX = e2.getX();
            float touchY = e2.getY();

            float widthTemp = dipToPx(113);
            float wwidthTemp = (getWidth() - dipToPx(41) - widthTemp) / Math.max(dateMonthList.size() - 1, 1);
            int columnHeight = (getHeight() - dipToPx(35)) / 3;
            for (int i = 0; i < data.size(); i++) {
                if (touchX < widthTemp + dp5 + wwidthTemp * i &&
                        touchX > widthTemp - dp5 + wwidthTemp * i &&
                        touchY > textHeight / 2 &&
                        touchY < textHeight / 2 + 3 * columnHeight &&
                        i <= lastIndex &&
                        data.get(i).getStepNumber() != 0) {
                    currentPosition = i;
                    if (slidingListener != null) {
                        slidingListener.monthSliding(currentPosition);
                    }
                    invalidate();
                }
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A single tap is delegated to clickAction.
            clickAction(e);
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            downY = event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            // A drag over 100px vertically lets the parent intercept, over 100px horizontally
            // forbids it; when both exceed, the horizontal check runs last and wins.
            float moveY = event.getY() - downY;
            float moveX = event.getX() - downX;
            if (Math.abs(moveY) > 100) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            if (Math.abs(moveX) > 100) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector, and its result decides whether this view keeps
        // receiving the rest of the stream.
        return gestureDetector.onTouchEvent(event);
    }

    public interface MonthClickListener {
        void monthClick(int position);
    }

    public void setMonthClickAction(MonthClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface MonthSlidingListener {
        void monthSliding(int position);
    }

    public void setMonthSlidingAction(MonthSlidingListener slidingListener) {
        this.slidingListener = slidingListener;
    }

    /**
     * Scans from the end for the last element that is neither null nor zero and returns -1 for a
     * null, empty or all-zero list; e.g. [3, 0, 5, 0] gives 2.
     */
    public static int findLastNonZeroIndex(List<Integer> list) {
        if (list == null || list.isEmpty()) {
            return -1;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            Integer value = list.get(i);
            if (value != null && value != 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Uses the application context's display metrics and truncates toward zero, so 1.5dp at
     * density 1.0 becomes 1px.
     */
    public static int dipToPx(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Utils.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Same as dipToPx but scaled for sp, which includes the user's font scale; it accepts whole sp
     * only.
     */
    public static int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Utils.getContext().getResources().getDisplayMetrics());
    }
}
