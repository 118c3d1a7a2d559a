/*
 * Draws a weekly step chart with seven day slots and lets the user pick a day by tapping or
 * dragging. Callers pass the day list, a fallback target and lastIndex through setCurrentCount.
 * Each onDraw rebuilds the label lists and repaints everything from that state and
 * currentPosition. Each day gets a pale bar up to its target and a solid bar for its steps, both
 * on a fixed 0–15000 scale; the selected day is darker, with a dashed guide, an arrow and its
 * target drawn as a horizontal line. Touches pass through dispatchTouchEvent to the
 * GestureDetector, whose listener updates currentPosition and notifies the click or sliding
 * listener.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.lorrero.dascom.lib_http.response.NewSportDailyResponse;

import java.util.ArrayList;
import java.util.List;

public class StepWeekView extends View {
    private GestureDetector gestureDetector;
    private List<NewSportDailyResponse.ListBean> data = new ArrayList<>();
    private List<String> numList = new ArrayList<>();
    private List<String> dateList = new ArrayList<>();
    private List<String> weekList = new ArrayList<>();

    private Paint mRectPaint;
    private Paint mPaint;
    private Paint mLinePaint;
    private Paint mBottomPaint;
    private Paint mTargetPaint;
    private Paint mTargetLinePaint;
    /**
     * dp10 and dp30 are set by initData during onMeasure, so they stay 0 until the first measure
     * pass.
     */
    private float dp10;
    private float dp30;
    private Paint mBgPaint;
    private Bitmap mArrow;
    /**
     * Index of the highlighted column; -1 highlights nothing. Drawing compares it against each
     * loop index, so any value outside 0..data.size()-1 also highlights nothing.
     */
    private int currentPosition = -1;
    /**
     * Fallback used for any day whose own target is 0.
     */
    private Integer target = 10000;
    /**
     * Highest column index a tap or drag may select; touches on later columns are ignored.
     */
    private Integer lastIndex = 0;
    private WeekClickListener clickListener;
    private WeekSlidingListener slidingListener;


    public StepWeekView(Context context) {
        super(context);
        init(context);
    }

    public StepWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StepWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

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
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mTargetPaint = new Paint();
        mTargetPaint.setAntiAlias(true);
        mTargetLinePaint = new Paint();
        mTargetLinePaint.setAntiAlias(true);
    }

    private void initData() {
        dp10 = dipToPx(10);
        dp30 = dipToPx(30);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initData();
    }

    /**
     * Height of the "15000" label, measured in onDraw. The chart top sits half of it below the
     * view top, and the touch hit tests reuse it, so touches before the first draw use 0.
     */
    private int textHeight;

    /**
     * A null list is ignored, and the previous data, target and selection stay. Otherwise the list
     * is kept as given and the selection jumps to lastIndex.
     */
    public void setCurrentCount(List<NewSportDailyResponse.ListBean> dataList, Integer target, Integer lastIndex) {
        if (dataList != null) {
            this.data = dataList;
            this.target = target;
            this.lastIndex = lastIndex;
            this.currentPosition = lastIndex;
            invalidate();
        }
    }

    /**
     * Moves the highlight without calling either listener and without checking lastIndex.
     */
    public void setSelectIndex(Integer index) {
        this.currentPosition = index;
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
                dateList.add(DateUtil.getDateStr("MM-dd", data.get(i).getWalkDate() * 1000L));
            }
        }
        // The arrow is decoded and scaled to 36x20 dp on every draw. It is later placed 18dp left
        // of the selected column centre so that it sits centred under it.
        mArrow = BitmapFactory.decodeResource(getResources(), R.drawable.icon_new_step_indicator_2);
        mArrow = Bitmap.createScaledBitmap(mArrow, dipToPx(36), dipToPx(20), true);

        mPaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
        mPaint.setTextSize(Utils.spTopx(12));
        // The bottom 35dp is kept for labels and the rest is split into four bands. Three bands
        // form the 0–15000 plot (5000 steps per band), and the labels sit below them.
        int itemHeight = (getHeight() - dipToPx(35)) / 4;
        // 绘制数字文本
        float numTextX = dp30;
        mBgPaint.setColor(getResources().getColor(R.color.color_59FFFFFF, null));
        mBgPaint.setStyle(Paint.Style.FILL);
        // The tinted background ends 17dp above the bottom; the arrow drawn in the last 20dp
        // therefore overlaps its lower edge.
        canvas.drawRect(0, 0, getWidth(), getHeight() - dipToPx(17), mBgPaint);
        Rect bounds = new Rect();
        mPaint.getTextBounds(numList.get(0), 0, numList.get(0).length(), bounds);
        textHeight = bounds.height();
        mTargetPaint.setTextSize(Utils.spTopx(12));
        mTargetPaint.setColor(getResources().getColor(R.color.color_f58c28, null));
        mTargetLinePaint.setColor(getResources().getColor(R.color.color_f58c28, null));
        mTargetLinePaint.setStrokeWidth(dipToPx(1.5f));
        // The first column centre is at 88dp and the seventh at width minus 50dp, which gives six
        // equal gaps. Example: 1080 px wide at density 3 gives centres at 264 + i*111 px.
        float dateStartX = dipToPx(88);
        float itemWidth = (getWidth() - dipToPx(50) - dateStartX) / 6.0f;
        mPaint.setTextSize(Utils.spTopx(12));
        // The day-of-week loop reads dateList by the same index; a week with fewer days leaves the
        // later dates blank.
        if (!dateList.isEmpty()) {
            for (int i = 0; i < weekList.size(); i++) {
                float weekTextX = dateStartX - (mPaint.measureText(weekList.get(i)) / 2);
                float weekTextXIndex = itemWidth * i;
                // Weekday names sit 20dp below the plot baseline and dates 38dp below it, each
                // centred on its column.
                float weekTextY = 0 + textHeight / 2f + itemHeight * 3 + dipToPx(20);
                canvas.drawText(weekList.get(i), weekTextX + weekTextXIndex, weekTextY, mPaint);

                if (i < dateList.size()) {
                    float dateTextX = dateStartX - (mPaint.measureText(dateList.get(i)) / 2) + itemWidth * i;
                    float dateTextY = 0 + textHeight / 2f + itemHeight * 3 + dipToPx(38);
                    canvas.drawText(dateList.get(i), dateTextX, dateTextY, mPaint);
                }

            }
        }

        mBgPaint.setColor(getResources().getColor(R.color.color_f7f7f7, null));
        // Pale background bar per day reaching up to its target.
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                Integer targetSteps = data.get(i).getTargetSteps();
                // Targets above 15000 are clipped to the top of the scale, and a target of 0 takes
                // the view-wide target.
                if (targetSteps > 15000) {
                    targetSteps = 15000;
                } else if (targetSteps == 0) {
                    targetSteps = target;
                }

                float top = 0;
                if (targetSteps == 15000) {
                    top = textHeight / 2f + 0;
                } else {
                    // Example: a target of 10000 gives textHeight/2 + (5000/15000)*3*itemHeight =
                    // textHeight/2 + itemHeight, exactly the height of the "10000" gridline.
                    top = textHeight / 2f + 0 + (15000 - targetSteps) / 15000f * 3 * itemHeight;
                }

                // Each bar is 20dp wide and centred on its column; a corner radius of dp10 rounds
                // its ends fully.
                float left = dateStartX - dp10 + itemWidth * i;
                float right = dateStartX + dp10 + itemWidth * i;
                float bottom = textHeight / 2f + itemHeight * 3;
                RectF rectF = new RectF(left, top, right, bottom);
                canvas.drawRoundRect(rectF, dp10, dp10, mBgPaint);
            }
        }

        // Gridlines come after the pale target bars so they show on top of them. The four labels
        // run from top to bottom at itemHeight spacing, and the last one ("0") gets a solid
        // baseline instead of a dash.
        for (int i = 0; i < numList.size(); i++) {
            float numTextY = 0 + textHeight + itemHeight * i;
            // Only "0" has one character, and because it comes last the 6dp shift does not carry
            // over to other labels.
            if (numList.get(i).length() == 1) {
                numTextX = dp30 + dipToPx(6);
            }
            canvas.drawText(numList.get(i), numTextX, numTextY, mPaint);

            mLinePaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
            mLinePaint.setStrokeWidth(dipToPx(2));
            mBottomPaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
            mBottomPaint.setStrokeWidth(dipToPx(1.5f));
            if (i != numList.size() - 1) {
                mLinePaint.setStyle(Paint.Style.STROKE);
                mLinePaint.setStrokeWidth(5);
                mLinePaint.setPathEffect(new DashPathEffect(new float[]{15, 8}, 0));
                canvas.drawLine(dipToPx(66), textHeight / 2f + 0 + itemHeight * i, getWidth() - dp30, textHeight / 2f + 0 + itemHeight * i, mLinePaint);
            } else {
                canvas.drawLine(dipToPx(66), textHeight / 2f + 0 + itemHeight * i, getWidth() - dp30, textHeight / 2f + 0 + itemHeight * i, mBottomPaint);
            }
        }

        // Only the selected day shows its target value and line, using the same clamping as the
        // pale bars. The text baseline sits half a text height below the line, so the label lines
        // up with it.
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                Integer targetSteps = data.get(i).getTargetSteps();
                if (targetSteps > 15000) {
                    targetSteps = 15000;
                } else if (targetSteps == 0) {
                    targetSteps = target;
                }
                float targetTop = 0;
                float lineTop = 0;
                if (targetSteps == 15000) {
                    targetTop = textHeight + 0;
                    lineTop = textHeight / 2f + 0;
                } else {
                    targetTop = textHeight + 0 + (15000 - targetSteps) / 15000f * 3 * itemHeight;
                    lineTop = textHeight / 2f + 0 + (15000 - targetSteps) / 15000f * 3 * itemHeight;
                }
                if (currentPosition == i) {
                    canvas.drawText(String.valueOf(targetSteps), dp30, targetTop, mTargetPaint);
                    canvas.drawLine(dipToPx(66), lineTop, getWidth() - dp30, lineTop, mTargetLinePaint);
                }
            }
        }

        if (!data.isEmpty()) {
            mRectPaint.setColor(getResources().getColor(R.color.color_f58c28, null));
            for (int i = 0; i < data.size(); i++) {
                float left = dateStartX - dp10 + itemWidth * i;
                float right = dateStartX + dp10 + itemWidth * i;

                // A null count is drawn as 0. Counts above 15000 are clipped, and counts from 1 to
                // 199 are raised to 200 so that small activity stays visible. Example: 50 steps
                // draw as 200, a bar 200*3/15000 = 0.04 itemHeight tall. A count of 0 gives a bar
                // whose top equals its bottom.
                Integer fraction = data.get(i).getStepNumber();
                if (fraction == null) {
                    fraction = 0;
                }
                if (fraction > 15000) {
                    fraction = 15000;
                } else if (fraction < 200 && fraction > 0) {
                    fraction = 200;
                }

                // Maps steps onto the three-band plot; 15000 reaches the top gridline and 0 the
                // baseline.
                float top = textHeight / 2f + (15000 - fraction) * 3 * itemHeight / 15000f;
                float bottom = textHeight / 2f + 3 * itemHeight;

                // The selected day's bar uses the darker shade, and the others the normal one.
                if (currentPosition == i) {
                    mRectPaint.setColor(getResources().getColor(R.color.color_e66e00, null));
                } else {
                    mRectPaint.setColor(getResources().getColor(R.color.color_f58c28, null));
                }
                RectF rectF = new RectF(left, top, right, bottom);
                canvas.drawRoundRect(rectF, dp10, dp10, mRectPaint);

                // The dotted vertical guide and the arrow are drawn only for the selected column,
                // from the top gridline down to the baseline.
                mLinePaint.setColor(getResources().getColor(R.color.color_e66e00, null));
                mLinePaint.setStrokeWidth(3);
                mLinePaint.setPathEffect(new DashPathEffect(new float[]{5, 3}, 0));
                if (currentPosition == i) {
                    canvas.drawLine(dateStartX + itemWidth * i, textHeight / 2f, dateStartX + itemWidth * i, textHeight / 2f + 3 * itemHeight, mLinePaint);
                    canvas.drawBitmap(mArrow, dateStartX + itemWidth * i - dipToPx(18), getHeight() - (dipToPx(20)), null);
                }
            }
        }
    }

    /**
     * Hit test: x must fall strictly inside the column's 20dp bar band, y between textHeight/2 and
     * textHeight/2 plus four fifths of (height minus dp10), and the index must not exceed
     * lastIndex. A match selects the column, calls weekClick and redraws.
     */
    private void clickAction(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        float dateStartX = dipToPx(88);
        float itemWidth = (getWidth() - dipToPx(50) - dateStartX) / 6.0f;
        int itemHeight = (int) ((getHeight() - dp10) / 5.0f);
        for (int i = 0; i < data.size(); i++) {
            float left = dateStartX - dp10 + itemWidth * i;
            float right = dateStartX + dp10 + itemWidth * i;
            float top = textHeight / 2f;
            float bottom = textHeight / 2f + itemHeight * 4;
            Integer walkDate = data.get(i).getWalkDate();
            Long currentTime = DateUtil.parseDateStr2Millis("yyyyMMdd", DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis() + 24 * 3600000));
            Integer toDayStartSeconds = (int) (currentTime / 1000);

            if (x < right && x > left && y > top && y < bottom && i <= lastIndex) {
                currentPosition = i;
                if (clickListener != null) {
                    clickListener.weekClick(i);
                }
                invalidate();
            }
        }
    }

    private float downX, downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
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
        // Returning true claims every event, so the detector receives the whole sequence,
        // including moves and the final up.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    class MyOnGestureListener implements GestureDetector.OnGestureListener {
        /**
         * Records whether onShowPress has already run clickAction for the current press; onDown
         * resets it for each new press.
         */
        private boolean pressHandled;

        @Override
        public boolean onDown(MotionEvent e) {
            pressHandled = false;
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // A held press selects the column before release as well; the following tap up then
            // does not fire the click listener again.
            clickAction(e);
            pressHandled = true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!pressHandled) {
                clickAction(e);
            }
            return true;
        }

        /**
         * Selects whatever column lies under the current finger position (e2), using the same hit
         * rules as clickAction. It reports through weekSliding on every scroll event that lands in
         * a column, so the same index can be reported many times during one drag.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float x = e2.getX();
            float y = e2.getY();
            float dateStartX = dipToPx(88);
            float itemWidth = (getWidth() - dipToPx(50) - dateStartX) / 6.0f;
            int itemHeight = (int) ((getHeight() - dp10) / 5.0f);

            for (int i = 0; i < data.size(); i++) {
                float left = dateStartX - dp10 + itemWidth * i;
                float right = dateStartX + dp10 + itemWidth * i;
                float top = textHeight / 2f;
                float bottom = textHeight / 2f + itemHeight * 4;
                Integer walkDate = data.get(i).getWalkDate();
                Long currentTime = DateUtil.parseDateStr2Millis("yyyyMMdd", DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis() + 24 * 3600000));
                Integer toDayStartSeconds = (int) (currentTime / 1000);

                if (x < right && x > left && y > top && y < bottom && i <= lastIndex) {
                    currentPosition = i;
                    if (slidingListener != null) {
                        slidingListener.weekSliding(currentPosition);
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
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

    }

    public interface WeekClickListener {
        public void weekClick(int position);
    }

    public interface WeekSlidingListener {
        public void weekSliding(int position);
    }

    public void setWeekClickAction(WeekClickListener listener) {
        this.clickListener = listener;
    }

    public void setWeekSlidingAction(WeekSlidingListener listener) {
        this.slidingListener = listener;
    }

    /**
     * Uses the application context from Utils, so it works without a view instance. The result is
     * truncated: 10dp at density 2.75 gives 27.5, which becomes 27.
     */
    public static int dipToPx(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Utils.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Scans backwards and returns the index of the last day whose step count is non-null and
     * non-zero. It returns -1 for a null or empty list, or when every day has 0 or no count.
     */
    public static int findLastNonZeroIndex(List<NewSportDailyResponse.ListBean> list) {
        if (list == null || list.isEmpty()) {
            return -1;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            Integer stepNumber = list.get(i).getStepNumber();

            if (stepNumber != null && stepNumber != 0) {
                return i;
            }
        }
        return -1;
    }
}
