/*
 * Draws one week of daily step counts as a line chart on a fixed 0 to 15000 scale and lets the
 * user pick a day by tapping or dragging. A caller passes in the day list, a default step target
 * and the last selectable index through setCurrentCount. onDraw rebuilds the axis labels and dates
 * from that list on every pass, then draws the grid, the target line, the polyline, the circles
 * and the selection marker. Touch input goes through a GestureDetector whose listener hit-tests
 * each day's column, updates currentPosition, notifies the click or sliding listener and redraws.
 * onMeasure fills the dp10 and dp30 sizes that both drawing and touch handling use.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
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

public class StepLineWeekView extends View {
    private Paint mPaint;
    private Paint mBottomPaint;
    private Paint mRectPaint;
    private Paint mLinePaint;
    private Paint mTargetPaint;
    private Paint mTargetLinePaint;
    private Paint mRoundPaint;
    private Paint mBgPaint;
    /**
     * Replaced by reference in setCurrentCount; each entry supplies walkDate in seconds,
     * stepNumber and targetSteps, and its position in the list is its column index, starting at
     * the first weekday column.
     */
    private List<NewSportDailyResponse.ListBean> data = new ArrayList<>();
    private final List<String> numList = new ArrayList<>();
    private final List<String> dateList = new ArrayList<>();
    private final List<String> weekList = new ArrayList<>();
    /**
     * Index of the highlighted day; -1 matches no column, so nothing is highlighted until
     * setCurrentCount or setSelectIndex sets it.
     */
    private int currentPosition = -1;
    /**
     * Used as a day's target when that day's own targetSteps is 0; a value of 10000 also hides the
     * fixed 10000 label and grid line.
     */
    private Integer target = 0;
    private float dp30;
    private float dp10;
    /**
     * Height of the "15000" label bounds, measured in onDraw; the touch hit tests also use it, so
     * it is 0 until the first draw.
     */
    private int textHeight;
    /**
     * Highest day index a tap or drag may select; later days are drawn but cannot be picked.
     */
    private Integer lastIndex = 0;
    /**
     * Both listeners are optional; a null listener is simply not called.
     */
    private WeekClickListener clickListener;
    private WeekSlidingListener slidingListener;
    private GestureDetector gestureDetector;

    public StepLineWeekView(Context context) {
        super(context);
        init(context);
    }

    public StepLineWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StepLineWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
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


        mRoundPaint = new Paint();
        mRoundPaint.setAntiAlias(true);
    }

    private void initData() {
        dp10 = dipToPx(10);
        dp30 = dipToPx(30);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputes the dp sizes on each measure pass, before any draw uses them.
        initData();
    }

    /**
     * Selects lastIndex as the current day; no listener is called for this selection.
     */
    public void setCurrentCount(List<NewSportDailyResponse.ListBean> data, Integer target, Integer lastIndex) {
        this.data = data;
        this.target = target;
        this.lastIndex = lastIndex;
        this.currentPosition = lastIndex;
        invalidate();
    }

    /**
     * Changes only the highlight and fires no listener; an index outside the data range matches no
     * column, so nothing is highlighted.
     */
    public void setSelectIndex(Integer index) {
        this.currentPosition = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //数据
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
        for (int i = 0; i < data.size(); i++) {
            //时间戳转日期
            String value = DateUtil.getDateStr("MM-dd", (long) (data.get(i).getWalkDate()) * 1000);
            dateList.add(value);
        }
        // The indicator is decoded and scaled to 36 by 20 dp on every draw; it is placed under the
        // selected column.
        Bitmap point = BitmapFactory.decodeResource(getResources(), R.drawable.icon_new_step_indicator_2);
        point = Bitmap.createScaledBitmap(point, dipToPx(36), dipToPx(20), true);
        Path path = new Path();
        mPaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
        mPaint.setTextSize(Utils.spTopx(12));
        // Height minus 35 dp is split into four rows with integer division. The plot uses three of
        // them, from the 15000 line at textHeight/2 down to the 0 line at textHeight/2 + 3 *
        // everyMargin, and the space below holds the weekday and date labels.
        int everyMargin = (getHeight() - dipToPx(35)) / 4;
        float textWidth = dp30;
        mBgPaint.setColor(getResources().getColor(R.color.color_59FFFFFF, null));
        mBgPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, getWidth(), getHeight() - dipToPx(17), mBgPaint);
        Rect rect = new Rect();
        mPaint.getTextBounds(numList.get(0), 0, numList.get(0).length(), rect);
        textHeight = rect.height();
        mTargetPaint.setTextSize(Utils.spTopx(12));
        mTargetPaint.setColor(getResources().getColor(R.color.color_f58c28, null));
        mTargetLinePaint.setColor(getResources().getColor(R.color.color_f58c28, null));
        mTargetLinePaint.setStrokeWidth(dipToPx(1.5f));
        float startX = dipToPx(88);
        // Seven columns run from x = 88 dp to the width minus 50 dp, which makes six gaps; at
        // density 3 and width 1080, gap = (1080 - 150 - 264) / 6 = 111 px, giving column centres
        // at 264, 375, 486 and so on.
        float weekDateGap = (getWidth() - dipToPx(50) - dipToPx(88)) / 6f;
        mPaint.setTextSize(Utils.spTopx(12));
        for (int j = 0; j < weekList.size(); j++) {
            // Subtracting half the text width centres each label on its column's x, which is 88 dp
            // plus j gaps.
            float centerSpace = (dipToPx(88) - mPaint.measureText(weekList.get(j)) / 2);
            canvas.drawText(weekList.get(j), centerSpace + j * weekDateGap, 0 + textHeight / 2f + everyMargin * 3 + dipToPx(20), mPaint);
            // dateList is filled from data, so a week with fewer days leaves the later dates blank.
            if (j < dateList.size()) {
                float centerSpace2 = (dipToPx(88) - mPaint.measureText(dateList.get(j)) / 2);
                canvas.drawText(dateList.get(j), centerSpace2 + j * weekDateGap, 0 + textHeight / 2f + everyMargin * 3 + dipToPx(38), mPaint);
            }
        }
        for (int i = 0; i < numList.size(); i++) {
            // Each label baseline sits textHeight below the row top, while its grid line sits
            // textHeight/2 below it, so each number is vertically centred on its line.
            float textSpace = 0 + textHeight + everyMargin * i;
            //判断文字长度来判断 y轴文本偏移
            if (numList.get(i).length() == 1) {
                textWidth = dp30 + dipToPx(6);
            }
            // Unboxes target, so setCurrentCount must not pass a null target; before it is called
            // the target is 0. With a target of 10000, the fixed 10000 label and its grid line are
            // skipped, leaving only the target line at that height.
            if (target == 10000) {
                if (i != 1) {
                    canvas.drawText(numList.get(i), textWidth, textSpace, mPaint);
                }
            } else {
                canvas.drawText(numList.get(i), textWidth, textSpace, mPaint);
            }
            mLinePaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
            mLinePaint.setStrokeWidth(dipToPx(2));
            mBottomPaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
            mBottomPaint.setStrokeWidth(dipToPx(1.5f));
            // The first three rows get dashed lines; the bottom 0 row gets a solid line drawn with
            // mBottomPaint, which has no path effect.
            if (i != numList.size() - 1) {
                mLinePaint.setStyle(Paint.Style.STROKE);
                // The 5 px stroke replaces the 2 dp width set just above for the dashed lines; the
                // dashes are 15 px on and 8 px off.
                float line_space = 5;
                mLinePaint.setStrokeWidth(line_space);
                PathEffect pathEffect = new DashPathEffect(new float[]{(float) 15, (float) 8}, 0);
                mLinePaint.setPathEffect(pathEffect);
                if (target == 10000) {
                    if (i != 1) {
                        canvas.drawLine(dipToPx(66), 0 + textHeight / 2f + everyMargin * i, getWidth() - dp30, 0 + textHeight / 2f + everyMargin * i, mLinePaint);
                    }
                } else {
                    canvas.drawLine(dipToPx(66), 0 + textHeight / 2f + everyMargin * i, getWidth() - dp30, 0 + textHeight / 2f + everyMargin * i, mLinePaint);
                }
            } else {
                canvas.drawLine(dipToPx(66), 0 + textHeight / 2f + everyMargin * i, getWidth() - dp30, 0 + textHeight / 2f + everyMargin * i, mBottomPaint);
            }
        }
        if (!data.isEmpty()) {
            for (int k = 0; k < data.size(); k++) {
                float textY;
                float lineY;
                // A day's own target is capped at 15000 so its line stays on the chart; a target
                // of 0 falls back to the view-wide target.
                int stepTarget = data.get(k).getTargetSteps() > 15000 ? 15000 : data.get(k).getTargetSteps();
                if (data.get(k).getTargetSteps() == 0) {
                    stepTarget = target;
                }
                if (stepTarget == 15000) {
                    textY = 0 + textHeight + 0;
                    lineY = 0 + textHeight / 2f;
                } else {
                    // The target is mapped linearly: with stepTarget 7500 and everyMargin 200,
                    // (15000 - 7500) / 15000 * 3 * 200 = 300, so the line is 300 px below the top
                    // line and the label baseline lies half a text height lower.
                    textY = 0 + textHeight + (15000 - stepTarget) / 15000f * 3 * everyMargin;
                    lineY = 0 + textHeight / 2f + ((15000 - stepTarget) / 15000f * 3) * everyMargin;
                }
                // Only the selected day's target line and number are drawn, with the number in the
                // left label column.
                if (currentPosition == k) {
                    canvas.drawText(String.valueOf(stepTarget), dp30, textY, mTargetPaint);
                    canvas.drawLine(dipToPx(66), lineY, getWidth() - dp30, lineY, mTargetLinePaint);
                }
            }
        }
        if (!data.isEmpty()) {
            //折线
            mRectPaint.setColor(getResources().getColor(R.color.color_f58c28, null));
            mRectPaint.setStyle(Paint.Style.STROKE);
            mRectPaint.setStrokeWidth(dipToPx(2));
            for (int k = 0; k < data.size(); k++) {
                float r = dipToPx(6);
                float space = weekDateGap;
                // Point x uses the same columns as the weekday labels, and y comes from getY, so
                // the polyline vertices match the circles placed by getCenterY.
                float round_center_x = startX + k * space;
                float round_center_y = getY(k, everyMargin, r);
                if (k == 0) {
                    path.moveTo(round_center_x, round_center_y);
                } else {
                    path.lineTo(round_center_x, round_center_y);
                }
                canvas.drawPath(path, mRectPaint);
                // mLinePaint is reused here with a new colour, a 3 px stroke and 5 px on, 3 px off
                // dashes, so the grid settings above no longer apply to it.
                mLinePaint.setColor(getResources().getColor(R.color.color_e66e00, null));
                mLinePaint.setStrokeWidth(3);
                float[] dashPattern = {(float) 5, (float) 3};
                PathEffect pathEffect = new DashPathEffect(dashPattern, 0f);
                mLinePaint.setPathEffect(pathEffect);
                if (currentPosition == k) {
                    // The selected day gets a vertical dashed line across the plot. The indicator
                    // is shifted left by half its 36 dp width and placed so its bottom edge meets
                    // the bottom of the view.
                    canvas.drawLine(round_center_x, textHeight / 2f, round_center_x, textHeight / 2f + everyMargin * 3, mLinePaint);
                    canvas.drawBitmap(point, round_center_x - dipToPx(18), getHeight() - dipToPx(20), null);
                }
            }
            // The circles are drawn in a second pass so they cover the polyline instead of lying
            // under later segments.
            for (int k = 0; k < data.size(); k++) {
                float r = dipToPx(6);
                float r1 = dipToPx(4);
                float space = weekDateGap;
                float round_center_x = startX + k * space;
                float round_center_y = getCenterY(k, everyMargin, r);
                // The selected day is a solid, darker circle; every other day is a ring, made by
                // drawing a white 4 dp circle over a 6 dp one.
                if (currentPosition == k) {
                    //实心圆
                    mRoundPaint.setColor(getResources().getColor(R.color.color_e66e00, null));
                    canvas.drawCircle(round_center_x, round_center_y, r, mRoundPaint);
                } else {
                    //空心圆
                    mRoundPaint.setColor(getResources().getColor(R.color.color_f58c28, null));
                    canvas.drawCircle(round_center_x, round_center_y, r, mRoundPaint);
                    mRoundPaint.setColor(getResources().getColor(R.color.white, null));
                    canvas.drawCircle(round_center_x, round_center_y, r1, mRoundPaint);
                }
            }
        }
    }

    //画线的Y中心
    private float getY(int position, int everyMargin, float roundRadius) {
        // Steps are capped at 15000 and measured down from the top line. The offset uses integer
        // division only to test the bounds, which keeps the circle fully inside the plot. With
        // everyMargin 200 and a radius of 18 px: 15000 steps gives offset 0, which is below 18, so
        // y = textHeight/2 + 18. 6000 steps gives 9000 * 600 / 15000 = 360, so y = textHeight/2 +
        // 360. 0 steps gives 600, which is above 582, so y = textHeight/2 + 582.
        int point = data.get(position).getStepNumber() > 15000 ? 15000 : data.get(position).getStepNumber();
        int value = 15000 - point;
        float percentage = 15000;
        // 边界判断使用整数除法
        float offset = value * (3 * everyMargin) / 15000;
        if (offset < roundRadius) {
            return 0 + textHeight / 2f + roundRadius;
        } else if (offset > (3 * everyMargin - roundRadius)) {
            return 0 + textHeight / 2f + 3 * everyMargin - roundRadius;
        } else {
            return 0 + textHeight / 2f + value * 3 * everyMargin / (percentage);
        }
    }

    //圆点中心Y
    private float getCenterY(int position, int everyMargin, float roundRadius) {
        // Same computation as getY, so each circle centre lands on that day's polyline vertex.
        int point = data.get(position).getStepNumber() > 15000 ? 15000 : data.get(position).getStepNumber();
        int value = 15000 - point;
        float percentage = 15000;
        // 边界判断使用整数除法
        float offset = value * (3 * everyMargin) / 15000;
        if (offset < roundRadius) {
            return 0 + textHeight / 2f + roundRadius;
        } else if (offset > (3 * everyMargin - roundRadius)) {
            return 0 + textHeight / 2f + 3 * everyMargin - roundRadius;
        } else {
            return 0 + textHeight / 2f + value * 3 * everyMargin / (percentage);
        }
    }

    private void clickAction(MotionEvent event) {
        float positionX = (event.getX());
        float positionY = (event.getY());
        // Hit testing uses a band 10 dp either side of each column's x, with the same 88 dp start
        // and six-gap spacing as onDraw.
        float textWidth = dipToPx(88);
        float average = (getWidth() - dipToPx(50) - textWidth) / 6f;
        // The vertical band uses its own row height, the height minus 10 dp over five, and spans
        // from textHeight/2 to textHeight/2 + 4 * everyMargin.
        int everyMargin = (int) ((getHeight() - dp10) / 5);
        for (int i = 0; i < data.size(); i++) {
            // Days after lastIndex are skipped; a matching day becomes current, the click listener
            // is told and the view redraws.
            if (positionX < (textWidth + dp10) + average * i && positionX > (textWidth - dp10) + average * i && positionY > (textHeight / 2f) && positionY < textHeight / 2f + 4 * everyMargin && i <= lastIndex) {
                currentPosition = i;
                if (clickListener != null) {
                    clickListener.weekClick(i);
                }
                invalidate();
            }
        }
    }

    private float downX;
    private float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Moves past 100 raw pixels decide whether the parent may intercept: a vertical move lets
        // it, a horizontal move blocks it. When both pass, the horizontal call runs second and
        // wins, so the chart keeps the drag.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getY() - downY;
                float moveX = ev.getX() - downX;
                if (Math.abs(moveY) > 100f) {
                    //Y轴滑动阈值
                    getParent().requestDisallowInterceptTouchEvent(false);//向父View申请拦截
                }
                if (Math.abs(moveX) > 100f) {
                    //x轴滑动阈值
                    //向父View申请不拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // The event is still passed on normally, so onTouchEvent sees every action.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored and true is returned, so the view keeps receiving the
        // rest of each gesture after ACTION_DOWN.
        gestureDetector.onTouchEvent(event);
        return true;

    }

    class MyOnGestureListener implements GestureDetector.OnGestureListener {
        /**
         * Set when onShowPress has already selected a day, so onSingleTapUp does not select and
         * notify a second time for the same press.
         */
        private boolean showPressClicked;

        @Override
        public boolean onDown(MotionEvent e) {
            // Reset at the start of each new press.
            showPressClicked = false;
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // During a drag, each move inside a day's band selects that day and calls the sliding
            // listener, so the listener can fire many times for the same day.
            float positionX = (e2.getX());
            float positionY = (e2.getY());
            float textWidth = dipToPx(88);
            float average = (getWidth() - dipToPx(50) - textWidth) / 6f;
            int everyMargin = (int) ((getHeight() - dp10) / 5);
            for (int i = 0; i < data.size(); i++) {
                if (positionX < (textWidth + dp10) + average * i && positionX > (textWidth - dp10) + average * i && positionY > (textHeight / 2f) && positionY < textHeight / 2f + 4 * everyMargin && i <= lastIndex) {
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
        public void onShowPress(MotionEvent e) {
            // GestureDetector calls this when a press is held briefly without moving, so the day
            // is selected before the finger lifts.
            showPressClicked = true;
            clickAction(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A quick tap never reaches onShowPress, so the selection happens here instead.
            if (!showPressClicked) {
                clickAction(e);
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    public void setWeekClickAction(WeekClickListener listener) {
        this.clickListener = listener;
    }

    public void setWeekSlidingAction(WeekSlidingListener slidingListener) {
        this.slidingListener = slidingListener;
    }

    public interface WeekClickListener {
        void weekClick(int position);
    }

    public interface WeekSlidingListener {
        void weekSliding(int position);
    }

    /**
     * dip转为PX
     */
    public static int dipToPx(float dip) {
        // Resolves through the context from Utils.getContext() rather than the view's own, and the
        // cast truncates: 1.5 dp at density 3 gives 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Utils.getContext().getResources().getDisplayMetrics());
    }
}
