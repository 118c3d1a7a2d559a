/*
 * Draws a horizontal ruler of integer ticks from 0 to maxSize with a fixed marker in the middle,
 * shows the tick under the marker as a large number followed by the unit, and lets the user drag
 * or fling the ruler to pick a value. One float, startOriginalX, holds the x position of tick 0.
 * Drags, the fling runnable and the snap runnable all change it, clamp it with culLeftBound or
 * culRightBound, recompute centerPosition and the drawn tick window refreshSize from it, then
 * invalidate. When motion stops, Scroll2CenterRunnable moves the offset one pixel per 20 ms frame
 * until a tick sits under the marker, and then the listener gets the value. The listener is also
 * called on every draw, and setCenterPosition only takes effect at the next onDraw.
 */
package com.lorrero.dascom.module_health.diet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lorrero.dascom.module_health.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class WeightWheelStyle2View extends View {
    private Handler mHandler;
    /**
     * Used as the view height when the height spec is not exact; onMeasure replaces it with an
     * exact height, and onDraw measures every baseline from it.
     */
    private int defaultHeight = dp2Px(85);
    private int paddingTop, paddingLeft, paddingRight, paddingBottom;
    /**
     * Also lifts the baseline of the large center value this far above the base of the tick area.
     */
    private int bottom_view_height = dp2Px(30);//控件距离底边的距离
    private Paint mCenterTextPaint;//中心文字的画笔
    private Paint mCenterSmallTextPaint;//中心文字的画笔
    private Paint mCenterLinePaint;//中心线的画笔
    private Paint mBottomTextPaint;//底部文字的画笔
    private Paint mBottomLinePaint;//底部直线的画笔
    private float scaleTimes = 1.0f;
    /**
     * culNextDis rounds it to whole pixels; zero means a tick is already under the marker, so no
     * snap is posted.
     */
    private float nextDis;//下一个中心点到center的距离
    /**
     * Holds "Left" or "Right"; Scroll2CenterRunnable reads it to pick which bound to clamp
     * against.
     */
    private String moveTo;//是左移
    //Dispatch
    private float dispatchTouchX = 0;
    private float dispatchTouchY = 0;
    //Touch
    private float lastX = 0;
    private float lastY = 0;
    private int measureWidth = 0;
    private float startOriginalX = 0;//数组0下标的实际显示x值，每一次move过的距离都在这个数值上进行修改
    /**
     * Holds only the delta of the latest MOVE; ACTION_UP turns it into a speed.
     */
    private float tempLength = 0;
    /**
     * Set on ACTION_DOWN so ACTION_UP can divide by the gesture's duration.
     */
    private long startTime = 0;
    private boolean isFling = false;//是否在惯性滑动
    private boolean isBoundary = false;//是否在边界
    private int barInterval;
    private int center_line_color;
    private int center_text_color;
    private int above_text_size;
    private int above_text2_size;
    private int barWidth;
    private int bottom_text_size;
    private int bottom_text_color;
    private int bottom_line_color;
    /**
     * Pixel distance from tick 0 to the value passed to setCenterPosition, e.g. 100 ticks at pitch
     * 8 gives 800.
     */
    private int startChangeX;
    /**
     * Highest tick value; the ruler is maxSize * (barWidth + barInterval) pixels long.
     */
    private int maxSize = 2000;
    /**
     * First tick index drawn; onDraw paints ticks refreshSize to refreshSize + 200.
     */
    private int refreshSize;
    /**
     * Tick under the marker, derived from startOriginalX by integer division by the pitch.
     */
    private int centerPosition;
    /**
     * Carries a leading space; drawAboveText adds one more before drawing it.
     */
    private String unit = " 克";
    /**
     * Set by setCenterPosition and cleared by the next onDraw, which applies the new offset once.
     */
    private boolean setStart;
    private boolean isPositioned;
    //动画对象
    private HorizontalScrollRunnable horizontalScrollRunnable;
    private Scroll2CenterRunnable scroll2CenterRunnable;

    public WeightWheelStyle2View(Context context) {
        this(context, null);
    }

    public WeightWheelStyle2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads pitch, colours and bottom text size from the styled attributes with dp or sp defaults;
     * the two center text sizes are fixed. The array is recycled before the paints are built from
     * these fields.
     */
    public WeightWheelStyle2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.barchar_style);
        barInterval = (int) typedArray.getDimension(R.styleable.barchar_style_barInterval, dp2Px(2));
        center_line_color = typedArray.getColor(R.styleable.barchar_style_bar_color, Color.parseColor("#f58c28"));
        center_text_color = Color.parseColor("#333333");
        barWidth = (int) typedArray.getDimension(R.styleable.barchar_style_barWidth, dp2Px(6));
        above_text_size = sp2Px(30);
        above_text2_size = sp2Px(20);
        bottom_text_size = (int) typedArray.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(9f));
        bottom_text_color = typedArray.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#c7c7cc"));
        bottom_line_color = typedArray.getColor(R.styleable.barchar_style_bottom_line_color, Color.parseColor("#c7c7cc"));
        typedArray.recycle();
        initPaint();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 6 dp at density 2.75 gives
     * 16.5 + 0.5 = 17.
     */
    private int dp2Px(float dpVal) {
        return (int) (dpVal * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private int sp2Px(float sp) {
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Must run after the constructor has read sizes and colours, since every paint copies them.
     */
    private void initPaint() {
        mBottomTextPaint = new Paint();
        mBottomTextPaint.setTextSize(bottom_text_size);
        mBottomTextPaint.setColor(bottom_text_color);
        mBottomTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mBottomTextPaint.setStyle(Paint.Style.FILL);
        mBottomTextPaint.setDither(true);

        mBottomLinePaint = new Paint();
        mBottomLinePaint.setColor(bottom_line_color);
        mBottomLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mBottomLinePaint.setStyle(Paint.Style.FILL);
        mBottomLinePaint.setDither(true);
        mBottomLinePaint.setStrokeWidth(dp2Px(1));

        mCenterLinePaint = new Paint();
        mCenterLinePaint.setColor(center_line_color);
        mCenterLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mCenterLinePaint.setStyle(Paint.Style.FILL);
        mCenterLinePaint.setDither(true);
        mCenterLinePaint.setStrokeWidth(dp2Px(1));

        mCenterTextPaint = new Paint();
        mCenterTextPaint.setTextSize(above_text_size);
        mCenterTextPaint.setColor(center_text_color);
        mCenterTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mCenterTextPaint.setStyle(Paint.Style.FILL);
        mCenterTextPaint.setDither(true);
        mCenterTextPaint.setStrokeWidth(dp2Px(1));

        mCenterSmallTextPaint = new Paint();
        mCenterSmallTextPaint.setTextSize(above_text2_size);
        mCenterSmallTextPaint.setColor(center_text_color);
        mCenterSmallTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mCenterSmallTextPaint.setStyle(Paint.Style.FILL);
        mCenterSmallTextPaint.setDither(true);
        mCenterSmallTextPaint.setStrokeWidth(dp2Px(1));
    }

    /**
     * Decides whether the parent may intercept: a drag that is more vertical than horizontal, or a
     * drag past either end of the ruler, is handed back to the parent; everything else stays with
     * this view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("devuser", "MyBarChartView===dispatchTouchEvent==" + ev.getAction());
        int m = (int) ev.getX();
        int n = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture at once so a scrolling parent does not take a horizontal drag
                // before this view sees it.
                getParent().requestDisallowInterceptTouchEvent(true);
                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;

            case MotionEvent.ACTION_UP:
                break;

            case MotionEvent.ACTION_MOVE:
                //滑动使用ScrollView包裹，首先在这里进行处理

                // Y轴 -> 竖直方向 长度
                float moveStartY = n;
                float lengthY = moveStartY - dispatchTouchY;
                // X轴 -> 水平方向 长度
                float moveStartX = m;
                float lengthX = moveStartX - dispatchTouchX;

                if (Math.abs(lengthY) - Math.abs(lengthX) > 0) {
                    //Y轴长度 大于 X轴长度 -> 垂直方向上滑动 -> 将事件交给父View处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                // Tick 0 sits under the marker at offset measureWidth / 2 - barWidth / 2, e.g. 540
                // - 3 = 537 for width 1080 and barWidth 6, so dragging further right there goes to
                // the parent.
                if (lengthX > 0 && startOriginalX == measureWidth / 2 - barWidth / 2) {
                    //到最左边了 处于边界
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    float moveDistance = lengthX;
                    // At this offset tick maxSize is under the marker; with pitch 8 and width 1080
                    // it is -(14920 + 543) = -15463.
                    if (moveDistance < 0 && startOriginalX == -(getMoveLength() + (measureWidth + barWidth) / 2)){
                        //到最右边了 小于0向右移动
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }

        // Stored after the switch so the next MOVE measures from this event.
        dispatchTouchX = m;
        dispatchTouchY = n;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared on every event; only culRightBound sets it again.
        isBoundary = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                startTime = System.currentTimeMillis();
                // A touch during fling or snap stops the inertia and the snap so the finger takes
                // over at the current offset.
                if (isFling) {
                    removeCallbacks(horizontalScrollRunnable);
                    removeCallbacks(scroll2CenterRunnable);
                    tempLength = 0;
                    isFling = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                //手指的移动，相对于就界面的移动 (向前移动负数,向后移动正数)
                startOriginalX += x - lastX;
                // A rightward drag can only reach the tick-0 bound, so only that clamp runs, and
                // it runs before centerPosition and the window are derived from the offset.
                if (x - lastX > 0) {
                    culRightBound();
                    refresh2Left();
                    culNextDis();
                    moveTo = "Left";
                } else {
                    culLeftBound();
                    refresh2Right();
                    moveTo = "Right";
                    //往左边移动 动画靠向right侧
                    culNextDis();
                }
                //这里是获取手指单次移动的距离，在刷新的时候，实时改变下距离
                tempLength = x - lastX;
                //刻度总宽度超过控件宽度时才重绘
                if (measureWidth < maxSize * (barWidth + barInterval)) {
                    invalidate();
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                long endTime = System.currentTimeMillis();
                // Speed in px per second, e.g. a last step of 12 px in a 300 ms gesture gives 12 /
                // 300 * 1000 = 40, too slow to fling.
                float length = (tempLength / (endTime - startTime)) * 1000;
                if (Math.abs(length) > 100 && Math.abs(length) < 3000) {
                    // A fling starts only if none is running; otherwise, and outside the speed
                    // range, a snap is posted only when a tick is off center.
                    if (!isFling && measureWidth < maxSize * (barWidth + barInterval)) {
                        horizontalScrollRunnable = new HorizontalScrollRunnable(length);
                        post(horizontalScrollRunnable);
                    } else {
                        if (nextDis > 0) {
                            scroll2CenterRunnable = new Scroll2CenterRunnable(nextDis);
                            post(scroll2CenterRunnable);
                        }
                    }
                } else {
                    if (nextDis > 0) {
                        scroll2CenterRunnable = new Scroll2CenterRunnable(nextDis);
                        post(scroll2CenterRunnable);
                    }
                }

                break;
            default:
                break;
        }
        // Always consumes the event so MOVE and UP keep arriving.
        return true;
    }

    /**
     * Fixes the offset on the first draw or after setCenterPosition, notifies the listener, draws
     * the tick window and labels, then the center value and the marker on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // For setCenterPosition(100) with pitch 8 and width 1080 the offset becomes 537 - 800 =
        // -263, putting tick 100 at 800 - 263 = 537, whose bar center 540 is the middle.
        if(setStart){
            setStart = false;
            isPositioned = true;
            startOriginalX = measureWidth / 2 - barWidth / 2 - startChangeX;
        }
        // Before any positioning, tick 0 is put under the marker.
        if (!isPositioned) {
            isPositioned = true;
            startOriginalX = measureWidth / 2 - barWidth / 2;
        }
        int startX = (int) (paddingLeft + startOriginalX);
        int bottomY = defaultHeight - bottom_text_size;
        // Fires on every redraw, including each frame of a drag, fling or snap.
        if(onWeightWheelChangedListener != null){
            onWeightWheelChangedListener.weightWheelChanged(centerPosition,unit);
        }
        // Draws 201 ticks from refreshSize, skipping any above maxSize, e.g. refreshSize 50 draws
        // ticks 50 to 250.
        for (int i = 0 + refreshSize; i <= 200 + refreshSize; i++) {
            if (i <= maxSize) {
                String weightFloatS = i + "";
                float weightW = mBottomTextPaint.measureText(weightFloatS);
                float originalX = i * (barWidth + barInterval) + startX;
                Rect weightR = new Rect();
                mBottomTextPaint.getTextBounds(weightFloatS, 0, weightFloatS.length(), weightR);//確定文字的寬，高
                //绘制底部线条
                float lestY;
                // Multiples of 10 get a 15 dp line and a label on the bottom baseline; every other
                // tick, including multiples of 5, gets a 10 dp line.
                switch (i % 10) {
                    case 0://整
                        lestY = defaultHeight;
                        drawBottomLine(canvas, barWidth / 2 + originalX, lestY - bottom_text_size, dp2Px(5));
                        drawBottomText(canvas, weightFloatS, originalX - weightW / 2.0f, lestY);
                        break;
                    case 5://半
                        lestY = defaultHeight;
                        drawBottomLine(canvas, originalX + barWidth / 2, lestY - bottom_text_size, dp2Px(10));
                        break;
                    default:
                        lestY = defaultHeight;
                        drawBottomLine(canvas, originalX + barWidth / 2, lestY - bottom_text_size, dp2Px(10));
                        break;
                }

            }
        }

        // The value is centered on the middle of the view, 30 dp above the base of the ticks.
        drawAboveText(canvas, centerPosition + "", (measureWidth - barWidth) / 2, bottomY - bottom_view_height);
        //绘制中间线
        drawCenterLine(canvas, bottomY);
    }

    /**
     * Draws upward from bottomY - lineHeight to bottomY - 20dp, so a smaller lineHeight gives a
     * longer line: 5dp gives 15dp and 10dp gives 10dp.
     */
    private void drawBottomLine(Canvas canvas, float centerX, float bottomY, float lineHeight) {
        canvas.drawLine(centerX, bottomY - lineHeight, centerX, bottomY - dp2Px(20), mBottomLinePaint);
    }

    /**
     * Centers the text horizontally, slightly above half the height.
     */
    private void drawNoDataText(Canvas canvas) {
        String s = "loading...";
        float noDl = mBottomTextPaint.measureText(s);
        canvas.drawText(s, measureWidth / 2 - noDl / 2.0f, (defaultHeight) / 2 - 10, mBottomTextPaint);
    }

    /**
     * A 3 px wide bar on the middle column spanning the same height as a major tick, so it lies
     * over the tick being selected.
     */
    private void drawCenterLine(Canvas canvas, int bottomY) {
        Rect center = new Rect((measureWidth - 3) / 2, bottomY - dp2Px(20), (measureWidth + 3) / 2, bottomY - dp2Px(5));
        canvas.drawRect(center, mCenterLinePaint);
    }

    private void drawBottomText(Canvas canvas, String s, float x, float y) {
        canvas.drawText(s, x, y, mBottomTextPaint);
    }

    /**
     * Centers the number at x, then draws a space and the unit in the smaller paint starting at
     * the number's right edge.
     */
    private void drawAboveText(Canvas canvas, String s, float x, float y) {
        float sizeS = mCenterTextPaint.measureText(s) / 2;
        canvas.drawText(s, x - sizeS, y, mCenterTextPaint);
        canvas.drawText(" "+unit, x + sizeS, y, mCenterSmallTextPaint);
    }

    /**
     * Width is the exact spec or the screen width; height is the exact spec or defaultHeight.
     * Paddings are cached here, and onDraw reads paddingLeft.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int measureWidth = 0;
        int measureHeight = 0;

        if (widthSpecMode == MeasureSpec.EXACTLY) {
            measureWidth = widthSpecSize;
            this.measureWidth = measureWidth;
        } else { //Auto sizing
            measureWidth = getResources().getDisplayMetrics().widthPixels;
            this.measureWidth = measureWidth;
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            measureHeight = heightSpecSize;
            defaultHeight = measureHeight;
        } else {
            measureHeight = defaultHeight;
        }
        setMeasuredDimension(measureWidth, measureHeight);

        paddingTop = getPaddingTop();
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();

    }

    /**
     * The redraw also passes the new unit to the listener through onDraw.
     */
    public void setUnit(String unit){
        this.unit = unit;
        invalidate();
    }

    /**
     * Does not invalidate; the value is applied at the next onDraw. Values above maxSize are cut
     * to maxSize, and the window starts 50 ticks before the value but not below 0, e.g. 30 gives 0
     * and 120 gives 70.
     */
    public void setCenterPosition(int centerPosition){
        setStart = true;
        centerPosition = centerPosition > maxSize ? maxSize : centerPosition;
        startChangeX = (barInterval + barWidth) * centerPosition;
        this.centerPosition = centerPosition;
        if(centerPosition == 0){
            refreshSize = 0;
        }else {
            refreshSize = centerPosition - 50 < 0 ? 0 : centerPosition - 50;
        }
    }

    /**
     * 获取屏幕宽高（dp）
     */
    private ArrayList<Integer> getAndroidScreenProperty() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);// 获取屏幕分辨率宽高density、densityDpi

        int screenWidth = dm.widthPixels; // 屏幕宽（像素，如：480px）
        int screenHeight = dm.heightPixels; // 屏幕高（像素，如：800px）

        float density = dm.density; // 屏幕密度
        int densityDPI = dm.densityDpi; // 屏幕密度DPI

        ArrayList<Integer> params = new ArrayList<>();
        // Pixels are divided by density and truncated, e.g. 1080 px at density 3 gives 360.
        params.add((int) (screenWidth / density));
        params.add((int) (screenHeight / density));
        return params;
    }

    /**
     * How much longer the ruler is than the view, e.g. 8 * 2000 - 1080 = 14920; the left bound
     * adds half the view and half a bar to this.
     */
    private int getMoveLength() {
        return (barWidth + barInterval) * maxSize - measureWidth;
    }

    /**
     * True only when the last touch or fling step was clamped at the tick-0 end.
     */
    public boolean isBoundary() {
        return isBoundary;
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Compares the absolute offset, so it only clamps large negative offsets, setting them to the
     * offset where tick maxSize is centered.
     */
    private void culLeftBound() {
        if (Math.abs(startOriginalX) > getMoveLength() + (measureWidth + barWidth) / 2) {
            startOriginalX = -(getMoveLength() + (measureWidth + barWidth) / 2);
        }
    }

    /**
     * Stops the offset from going past the point where tick 0 is centered, and flags the boundary.
     */
    private void culRightBound() {
        if (startOriginalX > measureWidth / 2 - barWidth / 2) {
            startOriginalX = measureWidth / 2 - barWidth / 2;
            isBoundary = true;
        }
    }

    /**
     * 向右滑动时更新中心刻度和绘制起点
     */
    private void refresh2Left() {
        // Adds half a bar before dividing, e.g. offset -263 and width 1080 give (540 + 263 + 3) /
        // 8 = 100.
        centerPosition = (int) (measureWidth / 2 - startOriginalX + barWidth / 2) / (barWidth + barInterval);
        // Once the center is within 100 ticks of the window start, the window moves back 80 ticks,
        // but not before 0; a start of 0 stays at 0.
        if(centerPosition -  100<= refreshSize){
            if(refreshSize > 0){
                refreshSize = Math.max(0, refreshSize - 80);
            }else {
                refreshSize = 0;
            }
        }
    }

    /**
     * 向左滑动时更新中心刻度和绘制起点
     */
    private void refresh2Right() {
        // No half bar here, e.g. (540 + 263) / 8 = 803 / 8 = 100.
        centerPosition = (int) (measureWidth / 2 - startOriginalX) / (barWidth + barInterval);
        // Once the center is within 100 ticks of the window end, the window moves to start 50
        // ticks before the center, but not past maxSize.
        if(refreshSize + 200 - centerPosition <= 100){
            if(refreshSize < maxSize){
                refreshSize = Math.min(centerPosition - 50, maxSize);
            }else {
                refreshSize = maxSize;
            }
        }
    }

    /**
     * Uses the float remainder of the marker position against the pitch, rounded half up to whole
     * pixels. For offset -266 and width 1080, (540 + 266 - 3) % 8 = 3.
     */
    private void culNextDis() {
        if (startOriginalX < 0) {
            nextDis = new BigDecimal((measureWidth / 2 - startOriginalX - barWidth / 2) % (barWidth + barInterval)).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        } else {
            // Pixel distance from the center on to the next tick, as Scroll2CenterRunnable moves the
            // other way while the offset is positive.
            nextDis = new BigDecimal((barWidth + barInterval - (measureWidth / 2 - startOriginalX - barWidth / 2) % (barWidth + barInterval)) % (barWidth + barInterval)).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        }

    }

    /**
     * 触摸滑动后，继续以惯性滑动
     */
    private class HorizontalScrollRunnable implements Runnable {
        /**
         * Pixels added to the offset per 20 ms frame; it starts as the px-per-second figure from
         * ACTION_UP.
         */
        private float speed;

        public HorizontalScrollRunnable(float speed) {
            this.speed = speed;
        }

        @Override
        public void run() {
            // Below 50 px per frame the fling ends and hands over to a snap, or to the listener if
            // a tick is already centered.
            if (Math.abs(speed) < 50) {
                if (nextDis > 0) {
                    scroll2CenterRunnable = new Scroll2CenterRunnable(nextDis);
                    post(scroll2CenterRunnable);
                } else {
                    isFling = false;
                    if(onWeightWheelChangedListener != null){
                        onWeightWheelChangedListener.weightWheelChanged(centerPosition,unit);
                    }
                }
            } else {
                isFling = true;
                startOriginalX += speed;
                // Each frame applies the speed and then divides it by 1.15, e.g. 1000 runs 22
                // frames and moves about 7300 px in total.
                speed = speed / 1.15f;
                if (speed > 0) {
                    culRightBound();
                    refresh2Left();
                    culNextDis();
                    moveTo = "Left";
                } else {
                    culLeftBound();
                    refresh2Right();
                    moveTo = "Right";
                    //往左边移动 动画靠向right侧
                    culNextDis();
                }
                // Reposts itself until the speed drops; ACTION_DOWN removes it with
                // removeCallbacks.
                postDelayed(this, 20);
                invalidate();
            }
        }
    }

    /**
     * Moves the offset one pixel per 20 ms frame, for dis frames, so that a tick ends up under the
     * marker.
     */
    private class Scroll2CenterRunnable implements Runnable {
        private float dis = 0;
        private float move = 0;
        private String flag;

        public Scroll2CenterRunnable(float dis) {
            // A remainder above half a pitch moves the other way, for the shorter path; with pitch
            // 8, a nextDis of 6 becomes 2 steps "add" and a nextDis of 3 stays 3 steps "sub".
            if (dis > (barInterval + barWidth) / 2) {
                flag = "add";
                this.dis = barInterval + barWidth - dis;
            } else {
                flag = "sub";
                this.dis = dis;
            }
        }

        @Override
        public void run() {
            // Finishes by clearing isFling and reporting the centered value.
            if (move >= dis) {
                isFling = false;
                if(onWeightWheelChangedListener != null){
                    onWeightWheelChangedListener.weightWheelChanged(centerPosition,unit);
                }
            } else {
                isFling = true;
                // "add" moves the offset away from zero and "sub" toward it, e.g. offset -266 with
                // "sub" steps to -263, where (540 + 263 - 3) % 8 = 0.
                if ("add".equals(flag)) {
                    if (startOriginalX > 0) {
                        startOriginalX++;
                    } else {
                        startOriginalX--;
                    }
                } else {
                    if (startOriginalX > 0) {
                        startOriginalX--;
                    } else {
                        startOriginalX++;
                    }
                }

                move++;

                // Clamps on the side the last motion headed toward, then recomputes the center
                // without the half-bar term.
                if ("Left".equals(moveTo)) {
                    culRightBound();
                    centerPosition = (int) (measureWidth / 2 - startOriginalX) / (barWidth + barInterval);
                } else {
                    culLeftBound();
                    centerPosition = (int) (measureWidth / 2 - startOriginalX) / (barWidth + barInterval);
                }
                postDelayed(this, 20);
                invalidate();
            }
        }
    }

    /***
     * 滑动回调
     */
    public interface OnWeightWheelChangedListener{
        /**
         * Receives the tick under the marker and the current unit string.
         */
        void weightWheelChanged(int weight,String unit);
    }

    /**
     * May be null; every call site checks before calling.
     */
    private OnWeightWheelChangedListener onWeightWheelChangedListener;
    public void setOnWeightWheelChangedListener(OnWeightWheelChangedListener onWeightWheelChangedListener){
        this.onWeightWheelChangedListener = onWeightWheelChangedListener;
    }


}
