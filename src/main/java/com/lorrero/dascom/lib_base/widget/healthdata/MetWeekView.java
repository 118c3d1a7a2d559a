/*
 * Draws a seven-column weekly bar chart of MET values on a 0 to 15 scale and lets the user pick a
 * day by tapping or dragging. setCurrentCount stores the list and preselects the last nonzero day.
 * onDraw then rebuilds the axis, date and weekday labels, draws one rounded bar per entry and
 * marks currentPosition with a dashed vertical line. Touches pass through dispatchTouchEvent,
 * which decides whether the parent may intercept, then onTouchEvent feeds a GestureDetector whose
 * callbacks hit-test the columns and report the chosen index to the listeners. Pixel sizes are
 * fixed in onMeasure, so drawing and hit-testing depend on a measure pass having run.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.MetWatchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * MET周view
 */
public class MetWeekView extends View {
    /**
     * mPaint draws the axis and date labels, mLinePaint the dashed gridlines and the selection
     * line, mBottomPaint the solid baseline and mRectPaint the bars.
     */
    private Paint mPaint, mLinePaint, mBottomPaint, mRectPaint;
    /**
     * Pixel sizes derived from dp in initData during onMeasure; they stay 0 until the first
     * measure.
     */
    private float dp5, dp10, dp16, dp40;
    /**
     * Touch-down point that dispatchTouchEvent uses to measure how far a move has travelled.
     */
    private float downX;
    private float downY;
    /**
     * One entry per day column, in column order; setCurrentCount replaces it as a whole.
     */
    private List<MetWatchResponse.ListBean> data = new ArrayList<>();
    private HeartWeekView.WeekClickListener clickListener;
    private HeartWeekView.WeekSlidingListener slidingListener;
    private final List<String> numList = new ArrayList<>();
    private final List<String> dateList = new ArrayList<>();
    private final List<String> weekList = new ArrayList<>();
    /**
     * Height of the last axis label measured in onDraw. The touch hit tests also read it, so
     * before the first draw it is 0.
     */
    private int textHeight;
    /**
     * Selected column index, or -1 for none; set by setCurrentCount, taps and drags.
     */
    private int currentPosition = -1;
    /**
     * Last selected column that held a nonzero value, used to move the selection back when the
     * selected column is zero.
     */
    private int cachePosition = -1;
    private GestureDetector gestureDetector; // 手势监听器

    public MetWeekView(Context context) {
        super(context);
        init(context);
    }

    public MetWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MetWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Creates the paints once; colours, widths and dash patterns are applied in onDraw on every
     * pass.
     */
    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new MyOnGestureListener());

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);

        mBottomPaint = new Paint();
        mBottomPaint.setAntiAlias(true);

        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
    }

    private void initData() {
        dp5 = dipToPx(5);
        dp10 = dipToPx(10);
        dp16 = dipToPx(16);
        dp40 = dipToPx(40);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on each measure so the dp sizes follow the current display metrics before
        // onDraw and the touch handlers use them.
        initData();
    }

    public void setCurrentCount(List<MetWatchResponse.ListBean> sleepDayBeans) {
        // findLastNonZeroIndex tolerates null, but onDraw calls isEmpty on this list, so pass a
        // non-null list.
        this.data = sleepDayBeans;
        // 根据数据设置当前高亮位置：默认指向最后一条有数值的记录
        this.currentPosition = findLastNonZeroIndex(sleepDayBeans);
        //重绘
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Label lists are rebuilt on every draw. The four axis values run top to bottom, so label
        // i sits i row heights below the top.
        numList.clear();
        numList.add("15");
        numList.add("10");
        numList.add("5");
        numList.add("0");

        weekList.clear();
        weekList.add("周一");
        weekList.add("周二");
        weekList.add("周三");
        weekList.add("周四");
        weekList.add("周五");
        weekList.add("周六");
        weekList.add("周日");
        dateList.clear();
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {

                // Scaled by 1000L to milliseconds in long arithmetic before formatting as
                // month-day, one label per data entry.
                dateList.add(DateUtil.getDateStr("MM-dd", data.get(i).getRecordTime() * 1000L));

            }
        }

        mPaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
        mPaint.setTextSize(Utils.spTopx(12));
        float textX = 0;
        // Splits the height less dp10 into four rows and truncates; for example a height of 210
        // with dp10 of 20 gives 47. The plot spans three rows from the 15 line down to the 0 line,
        // and the space below holds the weekday and date labels.
        int lineHeight = (int) ((getHeight() - dp10) / 4.0f);
        for (int i = 0; i < numList.size(); i++) {
            Rect mBounds = new Rect();
            mPaint.getTextBounds(numList.get(i), 0, numList.get(i).length(), mBounds);
            textHeight = mBounds.height();
            // A baseline at textHeight + i*lineHeight puts the label's top on its row line, and
            // the gridline at textHeight/2 then runs through the label's middle.
            float textY = textHeight + 0 + (i * lineHeight);
            // Only two-character labels set textX; the one-character labels reuse the dp10 left by
            // the earlier ones.
            if (numList.get(i).length() == 2) {
                textX = dp10;
            }
            canvas.drawText(numList.get(i), textX, textY, mPaint);

            mLinePaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
            mLinePaint.setStrokeWidth(dipToPx(1));

            mBottomPaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
            mBottomPaint.setStrokeWidth(dipToPx(1));
            if (i != numList.size() - 1) {
                // Long-dash settings are applied again on each draw because the bar loop below
                // leaves mLinePaint thin with short dashes.
                mLinePaint.setStyle(Paint.Style.STROKE);
                mLinePaint.setStrokeWidth(5);
                //通过PathEffect来实现虚线效果(define a dashed/dotted effect)
                mLinePaint.setPathEffect(new DashPathEffect(new float[]{15, 8}, 0));


                float startX = textX + mPaint.measureText(numList.get(i));
                canvas.drawLine(startX + dp5, (textHeight / 2.0f) + 0 + (i * lineHeight), getWidth(), (textHeight / 2.0f) + 0 + (i * lineHeight), mLinePaint);
            } else {
                // The 0 line uses the separate solid mBottomPaint as the chart baseline.
                canvas.drawLine(textX + mPaint.measureText(numList.get(i)) + dp5, (textHeight / 2.0f) + 0 + (i * lineHeight), getWidth(), (textHeight / 2.0f) + 0 + (i * lineHeight), mBottomPaint);
            }
        }
        float startX = dp40;
        // Seven column centres run from dp40 to the width less dp16, giving six gaps; for example
        // a width of 700 with dp40 of 80 and dp16 of 32 gives 98 px per gap.
        float averaged = (getWidth() - dp16 - startX) / 6.0f;
        mPaint.setTextSize(Utils.spTopx(12));
        if (!dateList.isEmpty()) {
            // Iterates the seven weekdays and indexes dateList with the same i, so a non-empty
            // list needs at least seven entries.
            for (int i = 0; i < weekList.size(); i++) {
                // Subtracting half the text width centres each label on its column x.
                float dateWidth = startX - mPaint.measureText(dateList.get(i)) / 2;
                canvas.drawText(dateList.get(i), dateWidth + (i * averaged),
                        getHeight() - dipToPx(8), mPaint);
                float weekX = startX - mPaint.measureText(weekList.get(i)) / 2;

                canvas.drawText(weekList.get(i), weekX + (i * averaged),
                        getHeight() - dipToPx(28), mPaint);
            }

        }
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                Integer heartRate = data.get(i).getMet() == null ? 0 : data.get(i).getMet();
                // Values above 15 are clamped so the bar never rises past the top gridline
                // labelled "15". A null MET in the list is drawn as zero.
                if (heartRate > 15) {
                    heartRate = 15;
                }
                mRectPaint.setColor(getResources().getColor(R.color.color_ff427a, null));

                mLinePaint.setColor(getResources().getColor(R.color.color_d73c69, null));
                mLinePaint.setStrokeWidth(3);

                //通过PathEffect来实现虚线效果(define a dashed/dotted effect)
                mLinePaint.setPathEffect(new DashPathEffect(new float[]{5, 3}, 0));

                // If the selected column is zero, the selection falls back to cachePosition, the
                // last nonzero column seen while selected, and the dashed line is drawn there. The
                // darker colour set below applies only to bar i.
                if (currentPosition == i) {
                    if (heartRate != 0) {
                        cachePosition = i;
                    } else {
                        currentPosition = cachePosition;
                    }
                    canvas.drawLine(startX + (currentPosition * averaged), textHeight / 2.0f, startX + (currentPosition * averaged),
                            (textHeight / 2.0f) + lineHeight * 3, mLinePaint);
                    mRectPaint.setColor(getResources().getColor(R.color.color_d73c69, null));
                }

                float leftX, rightX, topY, bottomY;

                leftX = startX - dp5 + (i * averaged);
                rightX = startX + dp5 + (i * averaged);
                // Maps the value to a height inside the three-row plot, inset by dp5 at both ends
                // for the round caps. With lineHeight 47, textHeight/2 of 8 and dp5 of 10, a value
                // of 10 gives topY 8 + 5*141/15 + 10 = 65 and bottomY 139.
                topY = ((textHeight / 2.0f)) + ((15 - heartRate) * lineHeight * 3) / 15.0f + dp5;
                bottomY = (textHeight / 2.0f) + lineHeight * 3 - dp5;

                if (heartRate > 0) {
                    if (bottomY - topY > 0) {
                        // A rectangle dp10 wide plus circles of radius dp5 at both ends form a
                        // capsule whose caps reach out to the true top and the baseline.
                        canvas.drawRect(leftX, topY, rightX, bottomY, mRectPaint);

                        canvas.drawCircle(startX + (i * averaged), topY, dp5, mRectPaint);
                        canvas.drawCircle(startX + (i * averaged), bottomY, dp5, mRectPaint);
                    } else if (bottomY - topY == 0) {
                        //画圆
                        canvas.drawCircle(startX + (i * averaged), topY, dp10, mRectPaint);
                    } else {//当bottomy<topy时候画类似于圆的数据
                        // The bar is shorter than its two caps, so the positions are recomputed
                        // without insets and a horizontal pill is drawn instead: its height is the
                        // value span and its width stays 2*dp5. For example a value of 1 with
                        // lineHeight 47 spans 9.4 px, giving radius 4.7 and a rect from x-5.3 to
                        // x+5.3 when dp5 is 10.
                        topY = (textHeight / 2.0f) + ((15 - heartRate) * lineHeight * 3) / 15.0f;
                        bottomY = (textHeight / 2.0f) + lineHeight * 3;

                        float tempIntval = (bottomY - topY) / 2.0f;
                        leftX = startX - dp5 + (i * averaged) + tempIntval;
                        rightX = startX + dp5 + (i * averaged) - tempIntval;
                        canvas.drawRect(leftX, topY, rightX, bottomY, mRectPaint);
                        canvas.drawCircle(leftX, topY + tempIntval, tempIntval, mRectPaint);
                        canvas.drawCircle(rightX, topY + tempIntval, tempIntval, mRectPaint);
                    }


                }

            }
        }

    }


    /**
     * Hit-tests the tap against the drawn columns and selects only entries with a nonzero MET.
     * Zero or null entries are ignored, and the selection stays as it was.
     */
    private void clickAction(MotionEvent event) {
        float mLastDownX = event.getX();
        float mLastDownY = event.getY();
        // Tap hit-testing uses the drawn dp40/dp16 column grid. Each column accepts touches
        // within dp10 of its centre, and only between the top gridline and the baseline.
        float startX = dp40; //左侧离边距距离
        int lineHeight = (int) ((getHeight() - dp10) / 4.0f);
        //获取间隔距离
        float averaged = (getWidth() - dp16 - startX) / 6.0f;
        for (int i = 0; i < data.size(); i++) {
            if (mLastDownX < startX + (i * averaged) + dp10 &&
                    mLastDownX > startX + (i * averaged) - dp10 &&
                    mLastDownY > (textHeight / 2.0f) &&
                    mLastDownY < (textHeight / 2.0f) + lineHeight * 3) {
                if (data.get(i).getMet() != null && data.get(i).getMet() != 0) {
                    currentPosition = i;
                    if (clickListener != null) {
                        clickListener.weekClick(i);
                    }

                    //重绘
                    invalidate();
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before onTouchEvent and consumes nothing itself; it only tells the parent whether
        // it may intercept.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下时候的坐标
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //记录移动时候的坐标
                float moveX = event.getX();
                float moveY = event.getY();
                //x轴偏移量
                float tradeX = moveX - downX;
                //y轴偏移量
                float tradeY = moveY - downY;
                //y轴偏移量较大时允许父view拦截，x轴偏移量较大时请求父view不拦截
                if (Math.abs(tradeY) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Checked after the vertical test, so when both offsets pass 100 px the horizontal
                // request wins and the parent is kept out.
                if (Math.abs(tradeX) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returns true for every event so the view keeps receiving the gesture after ACTION_DOWN,
        // even though onDown itself returns false.
        return true;
    }


    /**
     * 手势监听器，处理点击和滑动选中
     */
    class MyOnGestureListener implements GestureDetector.OnGestureListener {
        private boolean pressShown;

        @Override
        public boolean onDown(MotionEvent e) {
            // Reset at each new touch so the flag covers only the current gesture.
            pressShown = false;
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
            // A press held briefly selects the column before release. A tap that also ends in
            // onSingleTapUp does not run clickAction again.
            pressShown = true;
            clickAction(motionEvent);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            if (!pressShown) {
                clickAction(motionEvent);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
            // Uses the current finger position, so dragging across columns selects each nonzero
            // column it passes and notifies the sliding listener each time.
            float mLastDownX = moveEvent.getX();
            float mLastDownY = moveEvent.getY();
            float startX = dp40; //左侧离边距距离
            //获取间隔距离
            float averaged = (getWidth() - dp16 - startX) / (data.size() - 1);
            int lineHeight = (int) ((getHeight() - dp10) / 4.0f);
            for (int i = 0; i < data.size(); i++) {
                if (mLastDownX < startX + (i * averaged) + dp10 &&
                        mLastDownX > startX + (i * averaged) - dp10 &&
                        mLastDownY > (textHeight / 2.0f) &&
                        mLastDownY < (textHeight / 2.0f) + lineHeight * 3) {
                    if (data.get(i).getMet() != null && data.get(i).getMet() != 0) {
                        currentPosition = i;
                        if (slidingListener != null) {
                            slidingListener.weekSliding(currentPosition);
                        }
                        //重绘
                        invalidate();
                    }
                }
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float v, float v1) {
            return false;
        }
    }


    /**
     * Takes HeartWeekView's listener type; the callback receives the tapped column index.
     */
    public void setWeekClickAction(HeartWeekView.WeekClickListener listener) {
        this.clickListener = listener;
    }


    public interface WeekClickListener {
        void weekClick(int position);
    }

    public void setWeekSlidingAction(HeartWeekView.WeekSlidingListener listener) {
        this.slidingListener = listener;
    }

    public interface WeekSlidingListener {
        void weekSliding(int position);
    }

    /*************** attrs And Methods Tools *********************/
    public static int dipToPx(float dip) {
        // Converts with the resources from Utils.getContext() and truncates to int, so 1.5 px
        // becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Utils.getContext().getResources().getDisplayMetrics());
    }

    /**
     * 查找集合中 met != 0 的最后一个索引；若全为0或为空，返回 -1
     */
    public static int findLastNonZeroIndex(List<MetWatchResponse.ListBean> list) {
        if (list == null || list.isEmpty()) {
            return -1;
        }
        // Scans from the end and returns the first non-null, nonzero hit; for example METs [3, 7,
        // 0, null] give 1.
        for (int i = list.size() - 1; i >= 0; i--) {
            Integer m = list.get(i).getMet();
            if (m != null && m != 0) {
                return i;
            }
        }
        return -1;
    }


}
