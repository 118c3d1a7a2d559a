/*
 * Draws a week of heart-rate readings as a chart. It shows five dashed gridlines labelled 180 down
 * to 20, seven date and weekday labels along the bottom, and one rounded bar per day that runs
 * from the day's minimum to its maximum. setCurrentCount supplies the days and selects the last
 * one with a nonzero maximum, which onDraw marks with a vertical dashed line. Taps and drags go
 * through a GestureDetector that hit-tests each day's column, reports the index to the click or
 * sliding listener, and redraws. Drawing and hit-testing each recompute the same column and row
 * geometry from the view size, so they must change together.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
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
import com.lorrero.dascom.lib_http.response.NewHeartDetailsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain View with no custom attributes; every size comes from dp values converted against the
 * app-wide display metrics.
 */
public class HeartWeekView extends View {
    /**
     * Days to plot, one per column. getMax and getMin are unboxed in the arithmetic, so each drawn
     * entry needs both set.
     */
    private List<NewHeartDetailsResponse.ListBean> data = new ArrayList<>();
    /**
     * Rebuilt on every onDraw: axis labels, day labels from record times, and fixed weekday names.
     */
    private List<String> numList = new ArrayList<>();
    private List<String> dateList = new ArrayList<>();
    private List<String> weekList = new ArrayList<>();
    /**
     * Pixel sizes are filled by initData on each measure and stay zero until the first onMeasure,
     * so onDraw and the touch handlers rely on layout having run.
     */
    private float dp40;
    private float dp60;
    private float dp10, dp15, dp2, dp3, dp5, dp6, dp13, dp22, dp34, dp36, dp30, dp80, dp16, dp50;
    private WeekClickListener clickListener;
    private WeekSlidingListener slidingListener;
    private Paint mPaint;
    private Paint mLinePaint;
    private Paint mBottomPaint;
    private Paint mRectPaint;
    private int textHeight;
    private Path path;
    private Path fillPath;
    /**
     * Index of the selected day, or -1 for none; onDraw draws the dashed marker at this column.
     */
    private int currentPosition = -1;
    /**
     * Last selected index whose maximum was nonzero; onDraw moves the marker back here when the
     * selection lands on a day without a reading.
     */
    private int cachePosition = -1;

    public interface WeekClickListener {
        void weekClick(int position);
    }

    public void setWeekClickAction(WeekClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private GestureDetector gestureDetector;

    public void setWeekSlidingAction(WeekSlidingListener slidingListener) {
        this.slidingListener = slidingListener;
    }

    public interface WeekSlidingListener {
        void weekSliding(int position);
    }

    public HeartWeekView(Context context) {
        super(context);
        init(context);
    }

    public HeartWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeartWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Turns the raw events passed from onTouchEvent into the press, tap and scroll callbacks
        // of MyOnGestureListener.
        gestureDetector = new GestureDetector(context, new MyOnGestureListener());//创建GestureDetector对象
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        fillPath = new Path();
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);

        mBottomPaint = new Paint();
        mBottomPaint.setAntiAlias(true);

        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        path = new Path();
    }

    /**
     * dipToPx truncates each value to whole pixels, so 2.5 dp at density 3 gives 7 px, not 7.5.
     */
    private void initData() {
        dp60 = dipToPx(60);
        dp2 = dipToPx(2);
        dp3 = dipToPx(2.5f);
        dp5 = dipToPx(5);
        dp6 = dipToPx(6);
        dp10 = dipToPx(10);
        dp13 = dipToPx(13);
        dp15 = dipToPx(15);
        dp16 = dipToPx(16);
        dp22 = dipToPx(22);
        dp30 = dipToPx(30);
        dp34 = dipToPx(34);
        dp36 = dipToPx(36.5f);
        dp40 = dipToPx(40);
        dp50 = dipToPx(50);
        dp80 = dipToPx(80);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initData();
    }

    /**
     * The list is stored by reference, so later changes to it appear on the next redraw.
     */
    public void setCurrentCount(List<NewHeartDetailsResponse.ListBean> data) {
        this.data = data;
        // Selects the most recent day with a reading; an all-zero week gives -1 and no marker.
        currentPosition = findLastNonZeroIndex(data);
        invalidate();
    }

    /**
     * 查找最后一个非0
     */
    public static int findLastNonZeroIndex(List<NewHeartDetailsResponse.ListBean> list) {
        // A null or empty list also yields -1.
        if (list == null || list.isEmpty()) return -1;
        // Scanning backwards returns the highest matching index; with maxima 0, 95, 0, 88, 0 this
        // returns 3.
        for (int i = list.size() - 1; i >= 0; i--) {
            Integer max = list.get(i).getMax();
            // A null maximum counts as no reading, the same as zero.
            if (max != null && max != 0) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 先画横线
        numList.clear();
        // The labels are spaced 40 apart, so the four gaps between 180 and 20 spread the 160-unit
        // range over four grid rows.
        numList.add(String.valueOf(180));
        numList.add(String.valueOf(140));
        numList.add(String.valueOf(100));
        numList.add(String.valueOf(60));
        numList.add(String.valueOf(20));
        // top 不包括单位
        float topNum = 0;

        // 星期概念集合
        weekList.clear();
        weekList.add("周一");
        weekList.add("周二");
        weekList.add("周三");
        weekList.add("周四");
        weekList.add("周五");
        weekList.add("周六");
        weekList.add("周日");

        // 日期概念集合
        dateList.clear();
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                // Record times are in seconds and are multiplied into milliseconds for the "MM-dd"
                // format, giving one label per day.
                dateList.add(DateUtil.getDateStr("MM-dd", data.get(i).getRecordTime().intValue() * 1000L));
            }
        }

        mPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
        //设置字体大小
        mPaint.setTextSize(Utils.spTopx(12));

        // Five rows share the height minus dp10. At 300 px tall with dp10 = 30 px, each row is 54
        // px. The gridlines sit at the top of the first five rows, and the last row holds the date
        // and weekday labels.
        int singleHeight = (int) ((getHeight() - dp10) / 5f);

        // 纵坐标刻度及横线
        for (int i = 0; i < numList.size(); i++) {
            Rect rect = new Rect();
            mPaint.getTextBounds(numList.get(i), 0, numList.get(i).length(), rect);
            textHeight = rect.height();

            // The baseline at textHeight plus the row offset puts each label just below its row
            // top. Two-digit labels shift right by dp10 so they line up with the three-digit ones.
            canvas.drawText(numList.get(i), topNum + (numList.get(i).length() == 2 ? dp10 : 0), textHeight + i * singleHeight + 0, mPaint);
            mLinePaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mLinePaint.setStrokeWidth(dipToPx(1));

            mBottomPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mBottomPaint.setStrokeWidth(dipToPx(1));


            // The last label, 20, is the chart floor and gets a solid line from mBottomPaint; the
            // others are dashed. Each line starts dp5 past its label's end, at half the text
            // height, so it sits level with the label's middle.
            if (i != numList.size() - 1) {
                mLinePaint.setStyle(Paint.Style.STROKE);                      //设置画笔样式为描边
                // This fixed 5 px stroke replaces the 1 dp width set just above, for the dashed
                // lines only.
                mLinePaint.setStrokeWidth(5f);
                //设置画笔中虚线与空隙的长度
                mLinePaint.setPathEffect(new DashPathEffect(new float[]{15, 8}, 0));
                //绘制一条虚线
                canvas.drawLine(dp5 + topNum + (numList.get(i).length() == 2 ? dp10 : 0) + mPaint.measureText(numList.get(i)), 0 + textHeight / 2 + i * singleHeight, getWidth(), 0 + textHeight / 2 + i * singleHeight, mLinePaint);
            } else {
                // 底部延长线
                canvas.drawLine(dp5 + topNum + (numList.get(i).length() == 2 ? dp10 : 0) + mPaint.measureText(numList.get(i)), 0 + textHeight / 2 + i * singleHeight, getWidth(), 0 + textHeight / 2 + i * singleHeight, mBottomPaint);
            }
        }

        // 下面日期字段
        float startX = dp40;
        // 间距
        // 中间区间的间距
        float singleWidth = (getWidth() - dp16 - startX) / 6.0f;
        // Column centres start at dp40 and end at the width minus dp16, with six gaps for seven
        // columns. At width 1080 and density 3 that is (1080 - 48 - 120) / 6 = 152 px per column.
        mPaint.setTextSize(Utils.spTopx(12));
        // Labels are drawn only when there is data, and each of the seven weekday positions reads
        // the matching dateList entry.
        if (!dateList.isEmpty()) {
            // 日期
            for (int i = 0; i < weekList.size(); i++) {
                // 日期文字
                float x = startX - mPaint.measureText(dateList.get(i)) / 2f + i * singleWidth;
                // Each text is centred on its column by subtracting half its measured width. Dates
                // sit dp22 above the bottom edge and weekdays dp5 above it.
                float y = getHeight() - dp22;
                canvas.drawText(dateList.get(i), x, y, mPaint);

                // 周
                float x1 = startX - mPaint.measureText(weekList.get(i)) / 2f + i * singleWidth;
                float y1 = getHeight() - dp5;
                canvas.drawText(weekList.get(i), x1, y1, mPaint);
            }
        }

        // 画矩形
        if (!data.isEmpty()) {
            mRectPaint.setColor(getResources().getColor(R.color.color_fe6c69));
            for (int i = 0; i < data.size(); i++) {
                // 左上右下
                float left = startX - dp10 + i * singleWidth;
                // A value v maps to textHeight/2 + (180 - v) * 4 * singleHeight / 160 in integer
                // arithmetic. With singleHeight 54, a maximum of 140 gives 40 * 216 / 160 = 54,
                // which lands on the 140 gridline one row below the top.
                float top = textHeight / 2 + (180 - data.get(i).getMax()) * (singleHeight * 4) / 160;
                float right = dp10 + startX + i * singleWidth;
                float bottom = textHeight / 2 + (180 - data.get(i).getMin()) * (singleHeight * 4) / 160;
                // A day whose lowest equals its highest (one reading) is drawn as a dot of the bar's width.
                if (data.get(i).getMax() != 0 && bottom - top < 2 * dp10) { top = (top + bottom) / 2 - dp10; bottom = top + 2 * dp10; }
                // Bars are 2 * dp10 wide around the column centre with corner radius dp10, so a
                // bar at the minimum height is fully round.
                RectF rect0 = new RectF(left, top, right, bottom);
                canvas.drawRoundRect(rect0, dp10, dp10, mRectPaint);

                mLinePaint.setColor(getResources().getColor(R.color.color_fe6c69));
                mLinePaint.setStrokeWidth(3f);
                mLinePaint.setPathEffect(new DashPathEffect(new float[]{5, 3}, 0));
                // The marker is drawn when the loop reaches the selected column. A day with a
                // reading is remembered in cachePosition; otherwise the selection falls back to
                // the cached column and the line is drawn there.
                if (currentPosition != -1 && currentPosition == i) {
                    if (data.get(i).getMax() != 0) {
                        cachePosition = i;
                    } else {
                        currentPosition = cachePosition;
                    }
                    // The marker spans the four grid rows, from the 180 line down to the 20 line.
                    canvas.drawLine(startX + currentPosition * singleWidth, textHeight / 2, startX + currentPosition * singleWidth, textHeight / 2 + singleHeight * 4, mLinePaint);
                }
            }
        }
    }

    private void clickAction(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        // 间距
        float startX = dp40;
        // 中间区间的间距
        float singleWidth = (getWidth() - dp16 - startX) / 6.0f;
        int singleHeight = (int) ((getHeight() - dp10) / 5f);

        // Days without a reading are skipped, so a tap cannot select them.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMax() != 0) {
                float left = startX - dp10 + i * singleWidth;
                // The hit box is as wide as the bar but covers the full plot height, so a tap
                // above or below the bar still selects its column. The zero term leaves top at
                // textHeight/2.
                float top = textHeight / 2 + 0 * (singleHeight * 4) / 160;
                float right = startX + dp10 + i * singleWidth;
                float bottom = textHeight / 2 + singleHeight * 4;
                if (x < right && x > left && y > top && y < bottom) {
                    currentPosition = i;
                    // 响应事件
                    if (clickListener != null) {
                        clickListener.weekClick(i);
                    }
                    invalidate();
                }
            }
        }
    }

    private float downY;
    private float downX;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Movement of more than 100 px from the down point decides whether the parent may take the
        // gesture, before normal dispatch continues.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetY = ev.getY() - downY;
                float offsetX = ev.getX() - downX;
                // Vertical travel past 100 px lets the parent intercept, for example a scrolling
                // container.
                if (Math.abs(offsetY) > 100) {
                    // 向上滚动纵向滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // This check runs after the vertical one, so when both offsets pass 100 px,
                // horizontal wins and the parent is kept from intercepting.
                if (Math.abs(offsetX) > 100) {
                    // 左右滚动
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Passing the event to the superclass lets onTouchEvent, and through it the detector,
        // still receive it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true keeps this view as the target for the rest of the gesture, even though
        // onDown returns false.
        return true;
    }

    class MyOnGestureListener implements GestureDetector.OnGestureListener {


        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // Selects as soon as the detector sees a press held still, before the finger lifts.
            clickAction(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // On the release of a tap the same hit test runs again; returning true marks the tap
            // as handled.
            clickAction(e);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 手指当前按下滑动时激活
                float x = e2.getX();
                float y = e2.getY();
                // 间距
                float startX = dp40;
                float space = getWidth() - dp16;

                // 中间区间的间距
                float singleWidth = (space - startX) / (data.size() - 1);
                // Column spacing here comes from data.size() - 1 gaps, which equals the drawn
                // spacing of six gaps for a seven-day list.
                int singleHeight = (int) ((getHeight() - dp10) / 5f);
                // 判断有误选择点坐标数据
                for (int i = 0; i < data.size(); i++) {
                    // Uses the same column hit test as clickAction at the current finger position.
                    // Dragging across columns moves the selection and fires the sliding listener
                    // on each move inside a column with a reading.
                    if (data.get(i).getMax() != 0) {
                        float left = startX - dp10 + i * singleWidth;
                        float top = textHeight / 2 + 0 * (singleHeight * 4) / 160;
                        float right = startX + dp10 + i * singleWidth;
                        float bottom = textHeight / 2 + singleHeight * 4;
                        if (x < right && x > left && y > top && y < bottom) {
                            currentPosition = i;
                            // 响应事件
                            if (slidingListener != null) {
                                slidingListener.weekSliding(currentPosition);
                            }
                            invalidate();
                        }
                    }
                }
            // onTouchEvent ignores the detector's result, so this return value has no effect on
            // touch handling.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // 用户松开屏幕并且手指在屏幕滑动时激活
            return false;
        }

    };


    /**
     * dp转px
     */
    public static int dipToPx(float dipValue) {
        // Uses the application context from Utils rather than this view's context, and the int
        // cast truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Utils.getContext().getResources().getDisplayMetrics());
    }
}
