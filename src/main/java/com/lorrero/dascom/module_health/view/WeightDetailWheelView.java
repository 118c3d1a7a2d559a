/*
 * Draws a horizontally scrollable row of text labels, one per slot of barWidth plus barInterval
 * pixels, with the selected label in bottom_line_color and the rest in bottom_text_color.
 * setBarChartData fills innerData and a shorter drawable prefix, refreshList. Drags, flings and
 * ToCenterRunnable all move the shared offset startOriganalX, pin it at the edges, recompute
 * centerPosition and lengthen refreshList before redrawing. onDraw then paints only indices within
 * 50 of |centerPosition| that refreshList holds. A tap of under 10 px picks the label under the
 * finger and reports its index through OnDateChangedListener, while dispatchTouchEvent decides
 * when the parent may take the gesture.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图
 */
public class WeightDetailWheelView extends View {

    private Context mContext;
    private Paint mTopTextPaint;
    /**
     * Full label list from setBarChartData; getMoveLength, the edge clamps and the redraw checks
     * size the strip from this list, not from refreshList.
     */
    private ArrayList<String> innerData = new ArrayList<>();
    /**
     * Prefix of innerData that onDraw may draw: the first 20 items after setBarChartData, later
     * rebuilt as the first |centerPosition|+20 items as the strip scrolls, e.g. the first 34 of 50
     * when centerPosition is -14.
     */
    private ArrayList<String> refreshList = new ArrayList<>();
    /**
     * Kept so ACTION_DOWN can cancel a running fling with removeCallbacks.
     */
    private HorizontalScrollRunnable horizontalScrollRunnable;   // 惯性滑动的runnable
    private ToCenterRunnable toCenterRunnable;
    private OnDateChangedListener onDateChangedListener;
    private Click2CenterRunnable click2CenterRunnable;
    private String drawText;

    /**
     * Also the reference for the text baseline in onDraw; onMeasure replaces it with the exact
     * height when the height spec is EXACTLY.
     */
    private int defaultHeight = dp2Px(44);        // 默认高度
    private int bottom_view_height = dp2Px(30);   // 底部文字展示区域高度


    private int paddingTop;
    private int paddingLeft;
    private int paddingRight;
    private int paddingBottom;

    /**
     * Previous touch x in onTouchEvent; each ACTION_MOVE adds the step since this point to
     * startOriganalX.
     */
    private float lastX = 0;
    private float lastY = 0;
    /**
     * Set in onMeasure, so it stays zero until the first measure pass and offsets computed before
     * layout treat the view as zero wide.
     */
    private int measureWidth = 0;           // 控件宽度

    /**
     * 自定义属性
     */
    private int barWidth;
    private int barInterval;
    private int bar_color;
    private int bottom_text_size;
    private int bottom_text_color;
    private int bottom_line_color;
    /**
     * Pixel offset of slot 0; the drag clamps keep it between -getMoveLength() and 0, so it is
     * zero or negative.
     */
    private float startOriganalX = 0;             // 记录画布的原点
    /**
     * Holds only the x step of the last ACTION_MOVE, not the whole drag, and is the distance used
     * for the release velocity.
     */
    private float tempLength = 0;                 // 记录惯性滑动时的初始加速度
    /**
     * Set on ACTION_DOWN, so the release velocity divides by the duration of the whole gesture.
     */
    private long startTime = 0;                   // 记录开始滑动
    /**
     * Set true by the fling and centring runnables; only ACTION_DOWN clears it, and ACTION_UP
     * starts no fling while it is true.
     */
    private boolean isFling = false;              // 是否在惯性滑动状态
    /**
     * Last touch position seen by dispatchTouchEvent, used to compare vertical and horizontal
     * movement between two events.
     */
    private float dispatchTouchX = 0;     //事件分发X

    private float dispatchTouchY = 0;     //事件分发Y

    /**
     * Cleared at the start of every onTouchEvent call and set again whenever a clamp pins the
     * offset at either edge; read through isBoundary().
     */
    private boolean isBoundary = false; // 是否到达边界

    private String moveTo;// "Left"向左移动了，"Right"向右移动了
    /**
     * Zero or negative slot index derived from the offset; onDraw and growRefreshList use its
     * absolute value.
     */
    private int centerPosition;//中间人的位置
    private float nextDis;
    private float startX;//主要用于点击判断。如果滑动距离超过，则为滑动

    /**
     * Set at the start of every touch event and cleared on ACTION_UP or ACTION_CANCEL, so isMove()
     * reports whether a gesture is under way.
     */
    private boolean isMove = false;//是否移动
    /**
     * Index drawn in bottom_line_color; set by setSelectedPosition or by a tap, and also the
     * target that ToCenterRunnable scrolls toward.
     */
    private int clickPosition;

    private boolean setStart=true;//是否设置初始值


    public WeightDetailWheelView(Context context) {
        this(context, null);
    }

    public WeightDetailWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the barchar_style attributes, falling back to a 10dp interval, 60dp bar width and 13sp
     * text, and only then builds the paint, which needs the text size and colour already read.
     */
    public WeightDetailWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.barchar_style);
        barInterval = (int) t.getDimension(R.styleable.barchar_style_barInterval, dp2Px(10));
        bar_color = t.getColor(R.styleable.barchar_style_bar_color, Color.parseColor("#de7c1f"));
        barWidth = (int) t.getDimension(R.styleable.barchar_style_barWidth, dp2Px(60));
        bottom_text_size = (int) t.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(13));
        bottom_text_color = t.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#dfffff"));
        bottom_line_color = t.getColor(R.styleable.barchar_style_bottom_line_color, Color.parseColor("#f58c28"));
        t.recycle();
        initPaint();

    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 10dp gives
     * 27.5 + 0.5 = 28 px.
     */
    private int dp2Px(float dpValue) {

        float scale = getContext().getResources().getDisplayMetrics().density;

        return (int) (dpValue * scale + 0.5f);

    }


    /**
     * Same rounding but with scaledDensity, so the text size follows the user's font scale.
     */
    private int sp2Px(float sp) {

        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);

    }

    /**
     * One paint serves every label; drawText sets its colour before each draw.
     */
    private void initPaint() {
        mTopTextPaint = new Paint();
        mTopTextPaint.setTextSize(bottom_text_size);
        mTopTextPaint.setColor(bottom_text_color);
        mTopTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mTopTextPaint.setStyle(Paint.Style.FILL);
        mTopTextPaint.setDither(true);
    }

    /**
     * 让滑动到中间
     *
     * @param position
     */
    public void setSelectedPosition(int position) {
        // The highlight moves at the next draw; the posted runnable then scrolls 30 px every 20 ms
        // until |centerPosition| reaches position or an edge stops it.
        this.clickPosition = position;
        toCenterRunnable = new ToCenterRunnable(position);
        post(toCenterRunnable);
    }


    /**
     * Copies the items, so later changes to the caller's list do not reach the view; offset,
     * centre index and selection stay as they were.
     */
    public void setBarChartData(ArrayList<String> barChartBeanList) {
        innerData.clear();
        innerData.addAll(barChartBeanList);
        refreshList.clear();
        if (barChartBeanList.size() > 20) {
            List<String> subList = barChartBeanList.subList(0, 20);
            refreshList.addAll(subList);
        } else {
            refreshList.addAll(barChartBeanList);
        }
        invalidate();// 更新绘制界面

    }


    /*
     * 事件分发，子控件也需要控制父控件，是否需要消费
     *  dispatchTouchX 上次touch事件的x坐标
     *  dispatchTouchY 上次touch事件的y坐标
     * */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.e("TAG", "MyBarChartView===dispatchTouchEvent==" + event.getAction());
        int curTouchX = (int) event.getX();       // 当前触摸点x坐标
        int curTouchY = (int) event.getY();       // 当前触摸点y坐标
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:         // 手指触摸屏幕，父viewgroup不拦截touch事件
                getParent().requestDisallowInterceptTouchEvent(true);
                // These values are overwritten with the touch coordinates after the switch, so the
                // next ACTION_MOVE compares against this event's touch point.
                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;
            case MotionEvent.ACTION_MOVE:         // 手指滑动屏幕
                // 处理纵向滑动
                // 当纵向滑动的距离大于横向滑动的距离时，父viewgroup拦截touch事件
                if (Math.abs(curTouchY - dispatchTouchY) - Math.abs(curTouchX - dispatchTouchX) > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // 处理横向滑动
                if (curTouchX - dispatchTouchX > 0 && startOriganalX == 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);       // 向右滑动，到达最右边，父viewgroup拦截touch事件
                } else if (curTouchX - dispatchTouchX < 0 && startOriganalX == -getMoveLength()) {
                    getParent().requestDisallowInterceptTouchEvent(false);       // 向左滑动，到达最左边，父viewgroup拦截touch事件
                }
                break;
            case MotionEvent.ACTION_UP:           // 手指离开屏幕
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }
        // Stored after every action so each ACTION_MOVE measures only the step since the previous
        // event.
        dispatchTouchX = curTouchX;
        dispatchTouchY = curTouchY;
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only ever lengthens refreshList: with 30 items, centerPosition -14 and 20 items drawable,
     * end = min(30, 34) = 30, so the first 30 become drawable; an end no larger than the current
     * size leaves the list alone.
     */
    private void growRefreshList() {
        int end = Math.min(innerData.size(), Math.abs(centerPosition) + 20);
        if (end > refreshList.size()) {
            refreshList.clear();
            refreshList.addAll(innerData.subList(0, end));
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both flags are reset on every event; the clamps below may set isBoundary again in the
        // same call.
        isBoundary = false;
        isMove = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                startX = event.getX();
                lastY = event.getY();
                startTime = System.currentTimeMillis();// 记录开始滑动的时间
                if (isFling) {
                    removeCallbacks(horizontalScrollRunnable);        // 若在惯性滑动过程中，中断滑动
                    isFling = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float curTouchX = event.getX();
                float curTouchY = event.getY();
                // The raw finger step is applied first and the clamp in the chosen branch then
                // pulls the offset back inside the range.
                startOriganalX += (curTouchX - lastX);
                // 向左边移动
                if (curTouchX - lastX < 0) {
                    Log.e("yushan", "\u5411\u5de6\u6ed1\u52a8");
                    // Left-edge clamp: the first visible offset is at most getMoveLength(), so the
                    // last label stays on screen with a quarter-bar margin.
                    if (Math.abs(startOriganalX) > getMoveLength()) {  // 到达最左边
                        startOriganalX = -getMoveLength();
                        isBoundary = true;
                    }
                    moveTo = "Left";
                    // The centre index comes from the offset, half the view width and the bar
                    // pitch, with integer truncation toward zero. Since startOriganalX is never
                    // positive, the result is zero or negative. Its magnitude bounds onDraw's
                    // drawing window and how far the drawable list extends.
                    centerPosition = (int) (startOriganalX + (barInterval) - measureWidth / 2) / (barWidth + barInterval);
                    growRefreshList();
                    nextDis = (startOriganalX - measureWidth / 2) % (barWidth + barInterval);
                } else {
                    if (startOriganalX > 0) {// 向右边移动到无法移动时，恢复原位
                        startOriganalX = 0;
                        isBoundary = true;
                    }
                    Log.e("yushan", "\u5411\u53f3\u6ed1\u52a8");
                    moveTo = "Right";
                    centerPosition = (int) (startOriganalX - measureWidth / 2 + barWidth) / (barWidth + barInterval);
                    // Every 15 slots, refreshList is rebuilt as the first |centerPosition|+20 items
                    // of innerData, or all of them if fewer. This grows the drawable window as the
                    // strip moves; onDraw only draws indices below refreshList.size().
                    if ((centerPosition % 15 == 0) && (centerPosition != 0)) {
                        refreshList.clear();
                        if (innerData.size() > Math.abs(centerPosition) + 20) {
                            refreshList.addAll(innerData.subList(0, Math.abs(centerPosition) + 20));
                        } else {
                            refreshList.addAll(innerData);
                        }
                    }
                    nextDis = (startOriganalX - measureWidth / 2) % (barWidth + barInterval);
                }
                tempLength = curTouchX - lastX;     // 记录滑动时的初始加速度，滑动后的惯性由此决定

                //屏幕宽度大于数据貌似没有必要继续try
                if (measureWidth < innerData.size() * (barWidth + barInterval)) {
                    invalidate();
                }
                lastX = curTouchX;
                lastY = curTouchY;
                break;
            case MotionEvent.ACTION_UP:
                float touchUp = event.getX();
                // A release within 10 px of the down point counts as a tap and selects the label
                // under the finger; the fling check below still runs for it.
                if (Math.abs(touchUp - startX) < 10) {
                    click2CenterRunnable = new Click2CenterRunnable(Math.abs(touchUp));
                    post(click2CenterRunnable);
                }
                long endTime = System.currentTimeMillis();        // 记录结束滑动
                // 记录减速前，初始时刻的速度
                float curV = tempLength / (endTime - startTime) * 1000;
                //HorizontalScrollRunnable采样点过多会出现一直惯性滑动
                if (Math.abs(curV) > 100 && Math.abs(curV) < 1000 && !isFling && measureWidth < innerData.size() * (barWidth + barInterval)) {//如果当前时刻的速度大于100，采用惯性滑动；否则，认为普通的滑动。
                    horizontalScrollRunnable = new HorizontalScrollRunnable(curV);
                    post(horizontalScrollRunnable);// 开启惯性滑动
                }
                isMove = false;
                break;
            case MotionEvent.ACTION_CANCEL://取消时:
                isMove = false;
                break;
        }
        // Returning true keeps the whole gesture, from ACTION_DOWN on, in this view.
        return true;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Truncated once, so every label in a frame uses the same whole-pixel offset.
        int startOriganalXLeft = (int) (startOriganalX);
        // Only indices within 50 of the centre index that are also valid in refreshList are
        // drawn. An empty list draws nothing.
        for (int i = Math.abs(centerPosition) - 50; i < Math.abs(centerPosition) + 50; i++) {
            if (i < refreshList.size() && i >= 0) {
                drawText = refreshList.get(i);
                float drawTextLength = mTopTextPaint.measureText(drawText);
                // Centres the label in its slot: with offset -500, barWidth 60, pitch 70 and a 40
                // px wide label, index 10 lands at -500 + 30 - 20 + 700 = 210.
                float textX = startOriganalXLeft + barWidth / 2 - drawTextLength / 2f + (barWidth + barInterval) * i;
                Rect textBounds = new Rect();
                mTopTextPaint.getTextBounds(refreshList.get(i), 0, refreshList.get(i).length(), textBounds);
                // The baseline sits bottom_text_size below the top of the bottom text band: at
                // density 2 with the default sizes, 88 - 60 + 26 = 54 px.
                float textY = defaultHeight - bottom_view_height + bottom_text_size;

                if (i == clickPosition) {
                    drawText(canvas, drawText, textX, textY, bottom_line_color);
                } else {
                    drawText(canvas, drawText, textX, textY, bottom_text_color);
                }
            }
        }
    }


    /**
     * 绘制文字
     *
     * @param canvas
     * @param text   文字内容
     * @param x      绘制的x坐标
     * @param y      绘制的y坐标
     */
    private void drawText(Canvas canvas, String text, float x, float y, int textColor) {
        // The colour is set on every call because all labels share one paint.
        mTopTextPaint.setColor(textColor);
        canvas.drawText(text, x, y, mTopTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int defaultWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // measureWidth follows the measured width. With any mode other than EXACTLY the measured
        // width falls back to the screen width in pixels.
        if (widthMode == MeasureSpec.EXACTLY) {
            measureWidth = defaultWidth;
        } else {
            defaultWidth = getContext().getResources().getDisplayMetrics().widthPixels;       // warp_content
            measureWidth = defaultWidth;
        }
        // With any other mode the height stays at defaultHeight, which is 44dp unless an earlier
        // exact measure replaced it.
        if (heightMode == MeasureSpec.EXACTLY) {
            defaultHeight = heightSize;
        }
        setMeasuredDimension(defaultWidth, defaultHeight);
        paddingTop = getPaddingTop();
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();

        if (!setStart){
            setStart = false;
            startOriganalX = 0;
        }

    }

    /**
     * Example: barWidth 60, barInterval 10, 30 labels and a 1080 px view give 70 * 29 + 60 + 15 -
     * 1080 = 1025 px, so at that offset the last label ends 15 px inside the right edge.
     */
    private int getMoveLength() {
        // How far left the strip can be dragged; zero when everything fits.
        return Math.max(0, (barWidth + barInterval) * (innerData.size() - 1) + barWidth + barWidth / 4 - measureWidth);
    }

    /**
     * 惯性滑动的Runnable
     */
    private class HorizontalScrollRunnable implements Runnable {
        private float speed;// 滑动的速度

        public HorizontalScrollRunnable(float v) {
            this.speed = v;
        }

        @Override
        public void run() {
            // The chain ends once speed drops below 30 px/s; isFling stays true until the next
            // ACTION_DOWN.
            if (Math.abs(speed) < 30) {
                return;// 如果滑动速度低于30，终止滑动
            }
            isFling = true;
            // Each 20 ms step moves speed / 15 px and then divides speed by 1.15: a 600 px/s fling
            // moves 40 px first and runs 22 steps, about 440 ms, before the speed falls under 30.
            startOriganalX += (speed / 15);
            if (speed < 0) {
                Log.e("TAG", "Left");
                if (Math.abs(startOriganalX) > (barWidth + barInterval) * (innerData.size() - 1) + barWidth / 4 - measureWidth) {  // 到达最左边
                    startOriganalX = -((barWidth + barInterval) * (innerData.size() - 1) + barWidth / 4 - measureWidth);
                    isBoundary = true;
                }
                moveTo = "Left";
                centerPosition = (int) (startOriganalX + (barInterval) - measureWidth / 2) / (barWidth + barInterval);
                growRefreshList();
                nextDis = (startOriganalX - measureWidth / 2) % (barWidth + barInterval);
            } else {
                if (startOriganalX > 0) {// 向右边移动到无法移动时，恢复原位
                    startOriganalX = 0;
                    isBoundary = true;
                }
                Log.e("TAG", "Right");
                moveTo = "Right";
                centerPosition = (int) (startOriganalX - measureWidth / 2 + barWidth) / (barWidth + barInterval);
                if ((centerPosition % 15 == 0) && (centerPosition != 0)) {
                    refreshList.clear();
                    if (innerData.size() > Math.abs(centerPosition) + 20) {
                        refreshList.addAll(innerData.subList(0, Math.abs(centerPosition) + 20));
                    } else {
                        refreshList.addAll(innerData);
                    }
                }
                nextDis = (startOriganalX - measureWidth / 2) % (barWidth + barInterval);
            }
            speed = speed / 1.15f;      // 惯性滑动模拟摩擦力的因子
            // Reposts itself before invalidating; only the speed check or removeCallbacks on
            // ACTION_DOWN ends the chain.
            postDelayed(this, 20);
            invalidate();
        }
    }


    /**
     * 移动到中间的Runnable
     */
    private class ToCenterRunnable implements Runnable {
        private String flag;

        /**
         * The direction is fixed once, from centerPosition at construction: "add" raises the
         * offset to scroll right and "sub" lowers it to scroll left.
         */
        public ToCenterRunnable(int position) {
            if (position< centerPosition){
                flag="add";
            }else{
                flag="sub";
            }
        }

        @Override
        public void run() {
            Log.e("yushan",Math.abs(centerPosition)+":dsssssssss:"+clickPosition);
            // clickPosition is read on every step, so a tap during the scroll changes the index it
            // stops at.
            if (Math.abs(centerPosition)>=clickPosition){
                return;
            }
            isFling = true;
            if ("add".equals(flag)){
                startOriganalX +=30;
                // Pinned at the right edge, it returns without reposting, which ends the scroll.
                if (startOriganalX > 0) {// 向右边移动到无法移动时，恢复原位
                    startOriganalX = 0;
                    isBoundary = true;
                    return;
                }
                Log.e("TAG", "Right");
                moveTo = "Right";
                centerPosition = (int) (startOriganalX - measureWidth / 2 + barWidth) / (barWidth + barInterval);
                if ((centerPosition % 15 == 0) && (centerPosition != 0)) {
                    refreshList.clear();
                    if (innerData.size() > Math.abs(centerPosition) + 20) {
                        refreshList.addAll(innerData.subList(0, Math.abs(centerPosition) + 20));
                    } else {
                        refreshList.addAll(innerData);
                    }
                }
                nextDis = (startOriganalX - measureWidth / 2) % (barWidth + barInterval);

            }else{
                startOriganalX -=30;
                Log.e("TAG", "Left");
                // At the left limit the offset is pinned and the chain ends without a further
                // post.
                if (Math.abs(startOriganalX) > getMoveLength()) {  // 到达最左边
                    startOriganalX = -getMoveLength();
                    isBoundary = true;
                    return;
                }
                moveTo = "Left";
                centerPosition = (int) (startOriganalX + (barInterval) - measureWidth / 2) / (barWidth + barInterval);
                growRefreshList();
                nextDis = (startOriganalX - measureWidth / 2) % (barWidth + barInterval);

            }
            postDelayed(this, 20);
            invalidate();
        }
    }

    public boolean isBoundary() {// 是否到达了左/右边界
        return isBoundary;
    }

    public boolean isMove() {
        return isMove;
    }

    /**
     * Called on the UI thread from Click2CenterRunnable after a tap, with the selected index.
     */
    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
    }

    /**
     * 中间点击时的Runnable
     */
    private class Click2CenterRunnable implements Runnable {
        private float dis = 0;
        private float move = 0;
        private String flag;

        /**
         * @param clickDis 点击的x坐标
         */
        public Click2CenterRunnable(float clickDis) {
            // Splits the tap by which half of the view it falls in; measureWidth / 2 is integer
            // division.
            if (clickDis > (measureWidth / 2)) {
                flag = "sub";
                dis = clickDis - measureWidth / 2;

            } else {
                flag = "add";
                dis = measureWidth / 2 - clickDis;
            }
        }

        @Override
        public void run() {
            if ("add".equals(flag)) {
                // Left half: the index is |offset - x + barInterval| / pitch, truncated; offset
                // -500, x 300, interval 10 and pitch 70 give 790 / 70 = 11.
                clickPosition = Math.abs((int) (startOriganalX + dis - measureWidth / 2 + barInterval) / (barWidth + barInterval));
            } else {
                // Right half: the index is (x - offset) / pitch, the slot under the finger; offset
                // -500 and x 800 give 1300 / 70 = 18.
                clickPosition = Math.abs((int) (dis - startOriganalX + measureWidth / 2) / (barWidth + barInterval));
            }
            // Redraws to move the highlight and then reports the index; this runnable does not
            // scroll the strip.
            invalidate();
            if (onDateChangedListener != null) {
                onDateChangedListener.dateWheelChanged(clickPosition);
            }
        }
    }


    public interface OnDateChangedListener {
        /**
         * Callback when a wheel change
         *
         * @param position 选中的位置
         */
        void dateWheelChanged(int position);
    }

    /**
     * Pair of strings whose getters return an empty string in place of null.
     */
    public static class BarData {
        private String date;               //  日期
        private String year;               //  年
        public BarData(String year, String date) {
            this.date = date;
            this.year = year;
        }

        public String getYear() {
            return year == null ? "" : year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
