/*
 * Draws a month of daily heart-rate ranges as a chart and lets the user pick a day by touch.
 * setCurrentCount stores the day list, preselects the last day whose max is non-zero and asks for
 * a redraw. onDraw lays out five labelled rows from 180 down to 20, up to three date labels, one
 * rounded min-to-max bar per day and a dashed marker at the selected day. Pixel sizes are filled
 * in onMeasure and textHeight in onDraw, and the touch handlers read both, so hit testing depends
 * on an earlier measure and draw. Presses, taps and drags go through a GestureDetector, update
 * currentPosition, notify MonthClickListener or MonthSlidingListener and redraw.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.NewHeartDetailsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * description：心率详情月份自定义view
 */

public class HeartMonthView extends View {

    /**
     * Days to plot in column order. setCurrentCount keeps the caller's list itself, and onDraw
     * calls isEmpty on it, so it must not be null.
     */
    private List<NewHeartDetailsResponse.ListBean> data = new ArrayList<>();
    /**
     * Y-axis labels, rebuilt on every draw; index i sits on grid row i.
     */
    private List<String> numList = new ArrayList<>();
    /**
     * One MM-dd label per entry of data at the same index, rebuilt on every draw.
     */
    private List<String> dateMonthList = new ArrayList<>();
    private Paint mPaint;
    private Path fillPath;
    private Paint mLinePaint;
    private Paint mBottomPaint;

    private GestureDetector gestureDetector;
    /**
     * Selected column, or -1 for none; set by setCurrentCount, taps and drags, and may be moved to
     * cachePosition during a draw.
     */
    private int currentPosition = -1;
    /**
     * Last selected column whose max was non-zero when drawn; used for the marker when the
     * selection lands on a zero-max day.
     */
    private int cachePosition = -1;

    private float dp10;
    private float dp22;
    private float dp80;
    private float dp5;
    private float dp2, dp3;
    private float dp16;
    private float dp20, dp15;
    private float dp40;
    private float dp30;
    private float dp60;
    private float dp34;
    private float dp50;
    private float dp36;
    private float dp13;
    /**
     * Pixel height of the last measured axis label; written in onDraw and read by the touch
     * handlers, so it is 0 until the first draw.
     */
    private int textHeight;
    private Path path;
    private float downX;
    private float downY;
    private Paint mRectPaint;
    private float dp45;

    public HeartMonthView(Context context) {
        super(context);
        init(context);
    }

    public HeartMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeartMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new MyOnGestureListener());
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
        fillPath = new Path();
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);//抗锯齿
        mBottomPaint = new Paint();
        mBottomPaint.setAntiAlias(true);//抗锯齿
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);//抗锯齿
        path = new Path();

    }

    /**
     * Converts the fixed dp sizes on every measure pass. Some fields hold values other than their
     * names: dp3 is 2.5 dp, dp16 is 15.5 dp and dp36 is 36.5 dp, each truncated to whole pixels by
     * dipToPx.
     */
    private void initData() {
        dp60 = dipToPx(60);
        dp2 = dipToPx(2);
        dp3 = dipToPx(2.5f);
        dp5 = dipToPx(5);
        dp10 = dipToPx(10);
        dp13 = dipToPx(13);
        dp15 = dipToPx(15);
        dp16 = dipToPx(15.5f);
        dp20 = dipToPx(20);
        dp22 = dipToPx(22);
        dp30 = dipToPx(30);
        dp34 = dipToPx(34);
        dp36 = dipToPx(36.5f);
        dp40 = dipToPx(40);
        dp45 = dipToPx(45);
        dp50 = dipToPx(50);
        dp80 = dipToPx(80);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initData();
    }

    /**
     * The initial selection is the most recent day with a non-zero max; -1 leaves no marker.
     */
    public void setCurrentCount(List<NewHeartDetailsResponse.ListBean> data) {
        this.data = data;
        currentPosition = findLastNonZeroIndex(data);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        numList.clear();
        numList.add("180");
        numList.add("140");
        numList.add("100");
        numList.add("60");
        numList.add("20");
        dateMonthList.clear();
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                // recordTime is multiplied by 1000, so it is read as seconds and DateUtil receives
                // milliseconds.
                dateMonthList.add(DateUtil.getDateStr("MM-dd", data.get(i).getRecordTime() * 1000L));
            }
        }
        mPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
        mPaint.setTextSize(Utils.spTopx(12));

        float linewidth = 0;
        float textx = 0;
        // The height minus 10 dp is split into five rows: four row gaps span the 180-to-20 scale
        // and the fifth leaves room for the dates. Example: 510 px tall with dp10 = 30 px gives
        // eachHeight 96.
        int eachHeight = (int) ((getHeight() - dp10) / 5f);
        for (int i = 0; i < numList.size(); i++) {
            Rect bounds = new Rect();
            mPaint.getTextBounds(numList.get(i), 0, numList.get(i).length(),
                    bounds);
            textHeight = bounds.height();

            // The baseline sits one label height below the row top, so row i's line, at textHeight
            // / 2 + i * eachHeight, runs through the label's middle.
            float texty = 0 + textHeight + i * eachHeight;
            // Two-digit labels are shifted 10 dp right. textx is never reset, so every later label
            // keeps that offset.
            if (numList.get(i).length() == 2) {
                textx = dp10;
            }
            canvas.drawText(numList.get(i), textx, texty, mPaint);

            mLinePaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mLinePaint.setStrokeWidth(dipToPx(1));

            mBottomPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mBottomPaint.setStrokeWidth(dipToPx(1));
            // Every row but the last is a dashed line, 15 px on and 8 px off at 5 px wide; the
            // last row is the solid 1 dp baseline.
            if (i != numList.size() - 1) {
                //画虚线
                mLinePaint.setStyle(Paint.Style.STROKE);// 画线模式
                mLinePaint.setStrokeWidth(5);//虚线的宽度
                mLinePaint.setPathEffect(new DashPathEffect(new float[]{15, 8}, 0));
                //计算线长度
                linewidth = mPaint.measureText(numList.get(i));

                linewidth += textx;

                // The line starts 5 dp after the label's right edge and runs to the view's right
                // edge.
                float sx = linewidth + dp5;
                float sy = 0 + textHeight / 2 + i * eachHeight;
                float spx = getWidth();
                float spy = 0 + textHeight / 2 + i * eachHeight;
                canvas.drawLine(sx, sy, spx, spy, mLinePaint);
            } else {
                //最底部

                float leftx = textx + mPaint.measureText(numList.get(i)) + dp5;
                float lefty = 0 + textHeight / 2 + i * eachHeight;
                float rightlinepx = getWidth();
                float rightlinepy = 0 + textHeight / 2 + i * eachHeight;
                canvas.drawLine(leftx, lefty, rightlinepx, rightlinepy, mBottomPaint);

            }
        }

        //(给定距离-left值)为宽度，分段
        float devideWidth = getWidth() - dp13 - dp36;
        // Horizontal step between day columns. With a single entry the step is 0, so that only
        // column sits at the start.
        float m = data.size() > 1 ? devideWidth / (data.size() - 1) : 0;
        //画时间
        mPaint.setTextSize(Utils.spTopx(12));
        float xx = 0;
        float xy = 0;
        if (!dateMonthList.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                // Only the first, middle and last days get a date; with 30 days these are indices
                // 0, 15 and 29, and with one or two days the indices coincide and each label is
                // drawn once.
                if (i == 0 || i == data.size() / 2 || i == data.size() - 1) {
                    // The label is centred on the column x, dp36 + i * m, with its baseline 22 dp
                    // above the bottom edge.
                    xx = dp36 - mPaint.measureText(dateMonthList.get(i)) / 2 + i * m;
                    xy = getHeight() - dp22;
                    // The last label is moved 4 dp further left.
                    if (i == data.size() - 1) {
                        canvas.drawText(dateMonthList.get(i), xx - dipToPx(4), xy, mPaint);
                    } else {
                        canvas.drawText(dateMonthList.get(i), xx, xy, mPaint);
                    }
                }
            }
        }

        //画柱状图

        if (!data.isEmpty()) {
            //设置画笔颜色
            mRectPaint.setColor(getResources().getColor(R.color.color_fe6c69));

            for (int i = 0; i < data.size(); i++) {
                float space = dp3;
                float yjwidth = dp3;
                float stary = 0;
                float endy = 0;
                // The bar is twice dp3 wide, centred on the column x.
                float startX = dp36 - space + i * m;
                float endX = dp36 + space + i * m;
                // Values map linearly onto the grid: 160 bpm spans four rows, so (180 - value) *
                // eachHeight * 4 / 160 is the offset below the 180 line, in truncating integer
                // math. Example: eachHeight 96 and max 100 give 80 * 96 * 4 / 160 = 192, exactly
                // the 100 line. The ends are pulled in by the cap radius so the round caps drawn
                // there reach the true max and min.
                stary = textHeight / 2 + (180 - data.get(i).getMax()) * eachHeight * 4 / 160 + yjwidth;
                endy = textHeight / 2 + (180 - data.get(i).getMin()) * eachHeight * 4 / 160 - yjwidth;
                // A range taller than both caps gets a rect plus two round caps, a range exactly
                // two caps tall becomes one dot, and anything shorter becomes a horizontal pill.
                if (endy - stary > 0) {
                    canvas.drawRect(startX, stary, endX, endy, mRectPaint);
                    canvas.drawCircle(dp36 + i * m, stary, dp3, mRectPaint);//上圆
                    canvas.drawCircle(dp36 + i * m, endy, dp3, mRectPaint);//下圆
                } else if (endy - stary == 0) {
                    canvas.drawCircle(dp36 + i * m, stary, yjwidth, mRectPaint);
                } else {
                    float heis;
                    float startyy;
                    float endyy;
                    // For equal non-zero max and min the pill is one bpm tall; otherwise it spans
                    // the real max-to-min distance, which is zero height for a day where both are
                    // 0.
                    if (data.get(i).getMax() == 0 || data.get(i).getMax().intValue() != data.get(i).getMin().intValue()) {
                        startyy = textHeight / 2 + (180 - data.get(i).getMax()) * eachHeight * 4 / 160;
                        endyy = textHeight / 2 + (180 - data.get(i).getMin()) * eachHeight * 4 / 160;
                    } else {
                        startyy = textHeight / 2 + (180 - data.get(i).getMax()) * eachHeight * 4 / 160;
                        endyy = textHeight / 2 + (180 - data.get(i).getMax() + 1) * eachHeight * 4 / 160;
                    }
                    // Half the pill height is both the cap radius and the inset from each side of
                    // the bar; a 4 px span gives 2 px caps centred 2 px inside each edge.
                    heis = endyy - startyy;
                    heis = heis / 2;
                    canvas.drawRect(dp36 - space + i * m + heis, startyy, dp36 + space + i * m - heis, endyy, mRectPaint);
                    canvas.drawCircle(dp36 - space + i * m + heis, startyy + heis, heis, mRectPaint);
                    canvas.drawCircle(dp36 + space + i * m - heis, startyy + heis, heis, mRectPaint);
                }

                //画虚线
                mLinePaint.setColor(getResources().getColor(R.color.color_fe6c69));
                mLinePaint.setStrokeWidth(dipToPx(1));
                float[] lineDashes = {5, 3};
                mLinePaint.setPathEffect(new DashPathEffect(lineDashes, 0));
                // The marker is drawn while visiting the selected column, but at currentPosition's
                // x, which for a zero-max day has just been moved back to cachePosition.
                if ((currentPosition != -1) && (currentPosition == i)) {
                    if (data.get(i).getMax() != 0) {
                        cachePosition = i;
                    } else {
                        currentPosition = cachePosition;
                    }
                    float yy = textHeight / 2;
                    float topY = yy;
                    float top1s = dp36 + currentPosition * m;
                    // The marker runs from the 180 line down to the 20 baseline.
                    float bottomY = textHeight / 2 + eachHeight * 4;
                    float bottom1s = dp36 + currentPosition * m;
                    canvas.drawLine(top1s, topY, bottom1s, bottomY, mLinePaint);
                }
            }
        }


    }


    /**
     * Selects a tapped day. For each day with a non-zero max, the window spans dp45 - dp10 to dp45
     * + dp10 past i * m, where m spreads columns over the width minus dp20 and dp45, and y must
     * lie between the 180 and 20 lines. A hit updates currentPosition, fires monthClick and
     * redraws.
     */
    private void clickAction(MotionEvent e) {

        float x = e.getX();

        float y = e.getY();


        float star = dp45;
        float m = (getWidth() - dp20 - star) / (data.size() - 1);
        int eachHeight = (int) ((getHeight() - dp10) / 5f);

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMax() == 0) {
                continue;
            }
            float startX = dp10 + star + i * m;
            float endX = star - dp10 + i * m;
            float starty = textHeight / 2;
            float endy = textHeight / 2 + 4 * eachHeight;
            // Here startX is the right edge of the window and endX the left edge.
            if (x < startX && x > endX && y > starty && y < endy) {
                if (data.get(i).getMax() != 0) {
                    currentPosition = i;
                    if (clickListener != null) {
                        clickListener.monthClick(i);
                    }
                    invalidate();
                }
            }
        }

    }

    /**
     * 处理滑动事件传递
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Records the down point. On each move, over 100 px of vertical travel lets the parent
        // intercept and over 100 px of horizontal travel blocks it; when both are exceeded the
        // horizontal rule runs last and wins.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getY() - downY;
                float moveX = ev.getX() - downX;

                //1.上下滑动超过100,允许父控件拦截
                if (Math.abs(moveY) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                //2.左右滑动超过100,禁止父控件拦截
                if (Math.abs(moveX) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                break;
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            default:
                break;
        }


        // Normal dispatch still runs, so onTouchEvent sees every event.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 点击处理
     * 字体长度会不同,对称轴不能固定,近似
     * 然后可以滑动,需要计算间距,已经在dispatchTouchEvent操作过
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the gesture whatever the detector reports, so later move and up
        // events keep arriving.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * 添加回调接口
     */
    public interface MonthClickListener {
        void monthClick(int position);
    }

    private MonthClickListener clickListener;

    public void setMonthClickAction(MonthClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Turns detector callbacks into day selection: presses and taps go through clickAction, drags
     * through onScroll.
     */
    class MyOnGestureListener implements GestureDetector.OnGestureListener {

        private boolean showPressHandled;

        /**
         * Clears the show-press flag at the start of each gesture. onTouchEvent ignores the return
         * value.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            //只要按下就会回调 down -- > showPress -- >scroll||up -- >singleTapUp
            showPressHandled = false;
            return false;
        }

        /**
         * Selecting on show-press gives feedback before the finger is lifted. The tap then skips
         * clickAction, so monthClick fires once for one tap.
         */
        @Override
        public void onShowPress(MotionEvent e) {
            showPressHandled = true;
            clickAction(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!showPressHandled) {
                clickAction(e);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            float x = e2.getX();

            float y = e2.getY();

            float star = dp36;
            // The drag hit test uses the same column step as onDraw, with a window 5 dp either
            // side of each column x, and skips zero-max days. Example: width 1080 px, dp13 = 39,
            // dp36 = 109 and 30 days give m = 932 / 29 ≈ 32.1 px.
            float m = (getWidth() - dp13 - star) / (data.size() - 1);
            int eachHeight = (int) ((getHeight() - dp10) / 5f);

            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getMax() == 0) {
                    continue;
                }
                float startX = star - dp5 + i * m;
                float endX = dp5 + star + i * m;
                float starty = textHeight / 2;
                float endy = textHeight / 2 + 4 * eachHeight;
                // Each matching column updates the selection, reports it through monthSliding and
                // redraws.
                if (x < endX && x > startX && y > starty && y < endy) {
                    if (data.get(i).getMax() != 0) {
                        currentPosition = i;
                        if (slidingListener != null) {
                            slidingListener.monthSliding(currentPosition);
                        }
                        invalidate();
                    }
                }
            }


            // False leaves the event unconsumed by the detector; onTouchEvent still returns true.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    /**
     * 添加回调接口
     */
    public interface MonthSlidingListener {
        void monthSliding(int position);
    }

    private MonthSlidingListener slidingListener;

    public void setMonthSlidingAction(MonthSlidingListener listener) {
        this.slidingListener = listener;
    }

    /**
     * Converts dp to pixels with the display metrics from Utils.getContext(), truncating toward
     * zero; 36.5 dp at density 3 becomes 109.
     */
    public static int dipToPx(float dip) {//手机适配
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Utils.getContext().getResources()
                .getDisplayMetrics());
    }

    /**
     * 找到最后一条 max 字段不为 0 的索引。
     *
     * @param data NewHeartDetailsResponse.ListBean 列表
     * @return 满足条件的最后一条数据的索引，如果没有这样的数据则返回 -1
     */
    public static int findLastNonZeroIndex(List<NewHeartDetailsResponse.ListBean> data) {
        if (data == null || data.isEmpty()) {
            return -1; // 空列表或 null 直接返回 -1
        }

        for (int i = data.size() - 1; i >= 0; i--) {  // 从后向前遍历
            Integer max = data.get(i).getMax();
            if (max != null && max != 0) {       // 满足条件：max 不为 null 且不为 0
                return i;
            }
        }

        return -1; // 如果没有找到满足条件的数据
    }
}
