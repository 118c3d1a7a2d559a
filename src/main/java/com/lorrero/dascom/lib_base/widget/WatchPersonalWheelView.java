/*
 * Draws a horizontal ruler of evenly spaced ticks numbered 0 to maxSize that the user drags
 * sideways. The tick under the view's centre is shown as a large value and reported to a listener.
 * One offset, startOriginalX, places tick 0. Touch moves, fling frames and snap frames each shift
 * it, clamp it, recompute centerPosition and invalidate, and onDraw repaints everything from it.
 * On lift, either a decaying fling runs and then a snap, or a 1px-per-frame snap puts a tick's
 * centre on the view's centre. Callers set type and maxSize before setCenterPositions, which takes
 * effect on the next draw.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.lorrero.dascom.lib_base.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class WatchPersonalWheelView extends View {
    /**
     * Fallback height of 85dp. onMeasure replaces it with an exact height, and it is also the
     * baseline of the bottom labels.
     */
    private int defaultHeight = dp2Px(85);
    private final int bottom_view_height = dp2Px(40);
    private final int center_line_color;
    private final int barWidth;
    private final int barInterval;//每个bar之间的空隙
    private final int above_text2_size;//y轴刻度上方文字size
    private final int above_text3_size;
    private final int bottom_text_size;
    private final int bottom_text_color;
    private final int bottom_line_color;

    private float lastX = 0;
    /**
     * Rounded pixel distance from culNextDis between the centre and the nearest tick alignment. A
     * value of 0 means aligned, so no snap is posted.
     */
    private float nextDis;
    /**
     * "Left" or "Right" after the latest movement. ScrollRunnable reads it to choose which bound
     * to clamp against.
     */
    private String moveTo;
    private int measureWidth = 0;
    /**
     * Left edge of tick 0, before paddingLeft is added. Tick k sits at this value plus k times the
     * pitch barWidth + barInterval.
     */
    private float startOriginalX = 0;
    /**
     * Holds only the latest move delta, not the whole drag, and is the distance used for the fling
     * speed.
     */
    private float tempLength = 0;
    private long startTime = 0;
    /**
     * Index of the tick under the centre, recomputed after every shift.
     */
    private int centerPosition;

    /**
     * True while a fling or snap runnable is stepping. A new touch checks it to cancel the fling.
     */
    private boolean isFling = false;
    private HorizontalScrollRunnable horizontalScrollRunnable;
    private ScrollRunnable scrollRunnable;

    private OnWeightChangedListener weightListener;
    private float dispatchTouchX = 0;
    private float dispatchTouchY = 0;
    private int paddingLeft;
    private String unitName;
    /**
     * True only when the last culRightBound call actually clamped.
     */
    private boolean isBoundary = false;
    /**
     * Set by setCenterPositions so that onDraw places the ruler once measureWidth is known.
     */
    private boolean setStart;
    private boolean placed = false;
    private int startChangeX;
    /**
     * Chooses label format and right bound. Types 0, 1 and 5 show tenths, types 2–4 show whole
     * numbers, and any other value draws no ticks or value.
     */
    private int fromType;
    private int maxSize = 100;
    /**
     * First tick index of the 200-tick window that onDraw paints.
     */
    private int refreshSize;

    public WatchPersonalWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // All three text sizes read the same bottom_text_size attribute, so when it is set they
        // match; only the defaults (20, 15, 12 sp) differ.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.barchar_style);
        barInterval = (int) array.getDimension(R.styleable.barchar_style_barInterval, dp2Px(2));
        center_line_color = array.getColor(R.styleable.barchar_style_bar_color, Color.parseColor("#f58c28"));
        barWidth = (int) array.getDimension(R.styleable.barchar_style_barWidth, dp2Px(6));
        above_text2_size = (int) array.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(20));
        above_text3_size = (int) array.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(15));
        bottom_text_size = (int) array.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(12));
        bottom_text_color = array.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#969699"));
        bottom_line_color = array.getColor(R.styleable.barchar_style_bottom_line_color, Color.parseColor("#969699"));
        array.recycle();
        initPaint();
    }

    public WatchPersonalWheelView(Context context) {
        this(context, null);
    }

    public WatchPersonalWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * dp转换成px
     */
    private int dp2Px(float dpVal) {
        // Adding 0.5 rounds rather than truncates. For example, 85dp at density 2.75 is 233.75,
        // which becomes 234.
        return (int) (getContext().getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }

    /**
     * sp转换成px
     */
    private int sp2Px(float spVal) {
        return (int) (getContext().getResources().getDisplayMetrics().scaledDensity * spVal + 0.5f);
    }

    /**
     * 画笔对象
     */
    private Paint mBottomTextPaint;
    private Paint mBottomLinePaint;
    private Paint mCenterTextPaint;
    private Paint mCenterSmallTextPaint;
    /**
     * Drawn at a fixed spot at the centre each frame and never scrolled.
     */
    private Bitmap mRulerDefault;

    private void initPaint() {
        mBottomTextPaint = new Paint();
        mBottomTextPaint.setTextSize(bottom_text_size);
        mBottomTextPaint.setColor(bottom_text_color);
        mBottomTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mBottomTextPaint.setStyle(Paint.Style.FILL);
        mBottomTextPaint.setDither(true); // 设置防抖动
        mBottomLinePaint = new Paint();
        mBottomLinePaint.setColor(bottom_line_color);
        mBottomLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mBottomLinePaint.setStyle(Paint.Style.FILL);
        mBottomLinePaint.setDither(true); // 设置防抖动
        mBottomLinePaint.setStrokeWidth(dp2Px(1));
        mCenterTextPaint = new Paint();
        mCenterTextPaint.setTextSize(above_text2_size);
        mCenterTextPaint.setColor(center_line_color);
        mCenterTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mCenterTextPaint.setStyle(Paint.Style.FILL);
        mCenterTextPaint.setDither(true); // 设置防抖动
        mCenterTextPaint.setStrokeWidth(dp2Px(1));
        mCenterSmallTextPaint = new Paint();
        mCenterSmallTextPaint.setTextSize(above_text3_size);
        mCenterSmallTextPaint.setColor(center_line_color);
        mCenterSmallTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mCenterSmallTextPaint.setStyle(Paint.Style.FILL);
        mCenterSmallTextPaint.setDither(true); // 设置防抖动
        mCenterSmallTextPaint.setStrokeWidth(dp2Px(1));
        mRulerDefault = BitmapFactory.decodeResource(getResources(), R.drawable.clothing_weight_ruler);
        mRulerDefault = Bitmap.createScaledBitmap(mRulerDefault, mRulerDefault.getWidth(), mRulerDefault.getHeight(), true);
    }

    //按下时禁止父容器拦截事件，纵向滑动或滑到边界时交还父容器处理
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.e("WheelDebug", "MyBarChartView===dispatchTouchEvent==" + event.getAction());
        int x = (int) event.getX();
        int y = (int) event.getY();
        float xMove;
        float yMove;
        float xDistance;
        float yDistance;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent from taking the gesture until the checks on ACTION_MOVE give it
                // back.
                getParent().requestDisallowInterceptTouchEvent(true);
                xMove = getX();
                dispatchTouchX = xMove;
                yMove = getY();
                dispatchTouchY = yMove;
                break;
            case MotionEvent.ACTION_MOVE:
                xMove = x;
                xDistance = xMove - dispatchTouchX;
                yMove = y;
                yDistance = yMove - dispatchTouchY;
                // A mostly vertical move hands the gesture to the parent.
                if (Math.abs(yDistance) - Math.abs(xDistance) > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                //滑动到边界，进入刻度尺外层事件处理
                if ((xMove - dispatchTouchX) > 0 && isBoundary) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if  ((xMove - dispatchTouchX) < 0 && startOriginalX <= -((float) getMoveLength() + (measureWidth + barWidth) / 2)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Saved on every event, so the distances above are per event, not measured since
        // ACTION_DOWN.
        dispatchTouchX = x;
        dispatchTouchY = y;
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared on every event. culRightBound sets it again when it clamps at the right end.
        this.isBoundary = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                startTime = System.currentTimeMillis();
                tempLength = 0;
                // Clearing this makes any pending ScrollRunnable return on its next run, so a
                // touch stops a snap.
                scrollRunnable = null;
                if (isFling) {
                    removeCallbacks(horizontalScrollRunnable);
                    tempLength = 0;
                    isFling = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float downX = event.getX();
                // A positive delta moves the ticks right, so the centre value falls.
                startOriginalX = startOriginalX + (downX - lastX);
                if (downX - lastX > 0) {
                    culRightBound();
                    refresh2Left();
                    culNextDis();
                    moveTo = "Left";
                } else {
                    culLeftBound();
                    refresh2Right();
                    moveTo = "Right";
                    culNextDis();
                }
                tempLength = downX - lastX;
                // Redraws only when the full ruler (maxSize pitches) is wider than the view.
                if (measureWidth < maxSize * (barWidth + barInterval)) {
                    invalidate();
                }
                lastX = downX;
                break;
            case MotionEvent.ACTION_UP:
                long time = System.currentTimeMillis() - startTime;
                // The last move delta divided by the whole gesture time. For example, 30px over
                // 200ms gives 150 px/s, which flings; 12px over 400ms gives 30, which snaps. With
                // a time of 0 the result is infinite or NaN, which fails the range test.
                float vX = tempLength / time * (1000);
                // Speeds outside 100–2000 px/s, or a touch during a fling, go straight to
                // snapping.
                if (Math.abs(vX) > 100 && Math.abs(vX) < 2000 && !isFling) {
                    if (measureWidth < maxSize * (barWidth + barInterval)) {
                        horizontalScrollRunnable = new HorizontalScrollRunnable(vX);
                        post(horizontalScrollRunnable);
                    } else if (nextDis > 0) {
                        ScrollRunnable r = new ScrollRunnable(nextDis);
                        post(r);
                    }

                } else {
                    // Posts a snap only when not already aligned.
                    if (nextDis > 0) {
                        ScrollRunnable r = new ScrollRunnable(nextDis);
                        post(r);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (setStart) {
            setStart = false;
            // Puts tick centerPosition's centre at the view centre. With width 1080, barWidth 12
            // and pitch 16, position 30 gives 540 − 6 − 480 = 54.
            startOriginalX = (float) (measureWidth / 2) - barWidth / 2 - startChangeX;
            placed = true;
        }
        //实际意义:小蓝线偏移起始坐标的距离
        if (!placed) {
            // With no start position set, the first draw centres tick 0.
            startOriginalX = (float) (measureWidth / 2) - barWidth / 2;
            placed = true;
        }
        //实际意义:y轴起点坐标,不包括上方文字的高
        int startX = (int) (startOriginalX + (float) paddingLeft);
        //y轴终点
        int endY = defaultHeight - bottom_text_size;
        if (weightListener != null) {
            // Called on every frame, so the listener sees the same value many times.
            weightListener.weightWheel(centerPosition);
        }
        /*
         * 刻度线及下方文字的绘制
         */
        for (int k = refreshSize; k <= refreshSize + 200; k++) {
            // Stops the window at maxSize, so the last tick drawn is maxSize itself.
            if (k > maxSize) {
                break;
            }

            // Types 0, 1 and 5 label every tenth tick with k/10 in integer division, so tick 120
            // reads "12".
            switch (fromType) {
                case 0:
                case 1:
                case 5:
                    //刻度文字显示为刻度值的十分之一
                    float measureTextUp = mBottomTextPaint.measureText("" + k / 10);
                    //每个刻度的x坐标
                    float startDisX1 = startX + (float) k * (barWidth + barInterval);
                    Rect bounds1 = new Rect();
                    mBottomTextPaint.getTextBounds("" + k, 0, ("" + k).length(), bounds1);
                    float bottom1 = (float) defaultHeight;
                    // Every tenth tick is a major tick and gets a label.
                    int j1 = k % 10;
                    if (j1 == 0) {
                        drawBottomLine(canvas, startDisX1 + barWidth / 2, bottom1 - bottom_text_size, dp2Px(5));
                        // Centres the label under the tick by subtracting half its measured width.
                        drawBottomText(canvas, "" + k / 10, startDisX1 - measureTextUp / 2 + barWidth / 2, bottom1);
                    } else if (j1 == 5) {
                        drawBottomLine(canvas, startDisX1 + barWidth / 2, defaultHeight - bottom_text_size, dp2Px(10));
                    } else {
                        drawBottomLine(canvas, startDisX1 + barWidth / 2, defaultHeight - bottom_text_size, dp2Px(10));
                    }
                    break;
                case 2:
                case 3:
                case 4:
                    // Types 2–4 label every tenth tick with k itself.
                    float measureTextUp1 = mBottomTextPaint.measureText("" + k);
                    //每个刻度的x坐标
                    float startDisX2 = startX + (float) k * (barWidth + barInterval);
                    Rect bounds2 = new Rect();
                    mBottomTextPaint.getTextBounds("" + k, 0, ("" + k).length(), bounds2);
                    float bottom2 = (float) defaultHeight;
                    int j2 = k % 10;
                    if (j2 == 0) {
                        drawBottomLine(canvas, startDisX2 + barWidth / 2, bottom2 - bottom_text_size, dp2Px(5));
                        drawBottomText(canvas, "" + k, startDisX2 - measureTextUp1 / 2 + barWidth / 2, bottom2);
                    } else if (j2 == 5) {
                        drawBottomLine(canvas, startDisX2 + barWidth / 2, defaultHeight - bottom_text_size, dp2Px(10));
                    } else {
                        drawBottomLine(canvas, startDisX2 + barWidth / 2, defaultHeight - bottom_text_size, dp2Px(10));
                    }
                    break;
                default:
                    break;

            }
        }

        // Draws the centre value about 40dp above the tick baseline.
        switch (fromType) {
            case 0:
            case 1:
            case 5:
                if (centerPosition == 0) {
                    drawAboveText(canvas, centerPosition + "", (measureWidth - barWidth) / 2, endY - bottom_view_height);
                } else {
                    // Splits the tick index into whole and tenth parts: 123 becomes "12.3" and 7
                    // becomes "0.7". Only 0 is shown without a decimal.
                    int pointint = centerPosition / 10;
                    int pointliang = centerPosition % 10;
                    drawAboveText(canvas, pointint + "." + pointliang, (measureWidth - barWidth) / 2, endY - bottom_view_height);
                }
                break;
            case 2:
            case 3:
            case 4:
                drawAboveText(canvas, centerPosition + "", (measureWidth - barWidth) / 2, endY - bottom_view_height);
                break;
            default:
                break;

        }
        // Drawn last so the ruler bitmap lies over the ticks.
        drawCenterLine(canvas, endY);
    }


    /**
     * 描述：绘制刻度线
     *
     * @param canvas
     * @param startX
     * @param startY
     * @param height
     */
    private void drawBottomLine(Canvas canvas, float startX, float startY, float height) {
        // Draws a vertical line from startY − height up to startY − 20dp, so a smaller height
        // gives a longer line.
        canvas.drawLine(startX, startY - height, startX, startY - dp2Px(20), mBottomLinePaint);
    }

    /**
     * 绘制称重蓝色尺子
     * @param canvas
     * @param endY
     */
    private void drawCenterLine(Canvas canvas, int endY) {
        // Left edge 7.5dp left of the view centre, top 31dp above endY.
        canvas.drawBitmap(mRulerDefault, measureWidth / 2 - dp2Px(7.5f), endY - dp2Px(31), null);
    }

    /**
     * 描述：绘制上部文本
     *
     * @param canvas
     * @param text
     * @param startX
     * @param startY
     */

    private void drawAboveText(Canvas canvas, String text, float startX, float startY) {
        // A null unitName is appended as the text "null".
        String unitText = " " + unitName;
        // Half the value's width. The value is centred on startX and the unit starts at its right
        // end.
        float measureText = mCenterTextPaint.measureText(text) / 2;
        canvas.drawText(text, startX - measureText, startY, mCenterTextPaint);
        canvas.drawText(unitText, startX + measureText, startY, mCenterSmallTextPaint);
    }

    /**
     * 描述：绘制刻度线下方文字
     *
     * @param canvas
     * @param text
     * @param startX
     * @param startY
     */

    private void drawBottomText(Canvas canvas, String text, float startX, float startY) {
        canvas.drawText(text, startX, startY, mBottomTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only an exact width is used as given. Otherwise the view takes the full screen width in
        // pixels.
        if (widthMode == MeasureSpec.EXACTLY) {
            measureWidth = widthSpecSize;
        } else {
            widthSpecSize = getResources().getDisplayMetrics().widthPixels;
            measureWidth = widthSpecSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            // An exact height replaces defaultHeight, which moves every y position in onDraw.
            defaultHeight = heightSpecSize;
        } else {
            heightSpecSize = defaultHeight;
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize);
        // paddingLeft only shifts drawing; bounds and centerPosition ignore it.
        paddingLeft = getPaddingLeft();
    }

    /**
     * 设置默认选中位置
     *
     * @param centerPosition
     */
    public void setCenterPositions(int centerPosition) {
        // Placement waits for onDraw, where measureWidth is set.
        this.setStart = true;
        // Clamps against the current maxSize, so setMaxSize must be called first. Negative values
        // are not clamped.
        if (centerPosition > maxSize) {
            centerPosition = maxSize;
        }
        this.startChangeX = centerPosition * (barWidth + barInterval);
        this.centerPosition = centerPosition;
        if (centerPosition == 0) {
            refreshSize = 0;
        } else {
            // Starts the drawn window 50 ticks before the centre. For example, 230 gives a window
            // of 180–380, floored at 0.
            refreshSize = centerPosition - 50;
            if (refreshSize < 0) {
                refreshSize = 0;
            }
        }
    }

    /**
     * Returns screen width and height in dp, truncated, in that order.
     */
    private ArrayList<Integer> getAndroidScreenProperty() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels; // 屏幕宽度（像素）
        int screenHeight = dm.heightPixels; // 屏幕高度（像素）
        float density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）
        int screenWidthDip = (int) (screenWidth / density); // 屏幕宽度(dp)
        int screenHeightDip = (int) (screenHeight / density); // 屏幕高度(dp)
        ArrayList<Integer> al = new ArrayList<Integer>();
        al.add(screenWidthDip);
        al.add(screenHeightDip);
        return al;
    }

    /**
     * 描述: 惯性滚动，速度逐次衰减
     */
    private class HorizontalScrollRunnable implements Runnable {
        /**
         * Pixels per second, signed by direction.
         */
        private float speed;

        public HorizontalScrollRunnable(float speed) {
            this.speed = speed;
        }

        @Override
        public void run() {
            // The fling ends below 50 px/s, then snaps or reports the final value.
            if (Math.abs(speed) < 50) {
                //恢复，当速度减小到每秒50个像素时
                if (nextDis > 0) {
                    ScrollRunnable r = new ScrollRunnable(nextDis);
                    Handler handler = new Handler();
                    // A Handler on the current thread's looper posts the snap.
                    handler.post(r);
                } else {
                    isFling = false;
                    if (weightListener != null) {
                        weightListener.weightWheel(centerPosition);
                    }

                }
                return;
            }

            isFling = true;
            // Moves speed/5 px per 20ms frame, then cuts the speed by 1.15. Starting at 150, it
            // runs 8 frames and moves about 155px in total before stopping.
            startOriginalX += (speed / 5);
            speed = speed / (float) 1.15;
            if (speed > 0) {
                culRightBound();
                refresh2Left();
                culNextDis();
                moveTo = "Left";
            } else {
                culLeftBound();
                refresh2Right();
                moveTo = "Right";
                culNextDis();
            }
            // Reposts itself every 20ms until the speed test above ends the fling.
            WatchPersonalWheelView.this.postDelayed(this, 20);
            invalidate();
        }
    }

    /**
     * Lets callers ask whether the right end was hit on the last clamp.
     */
    public boolean isBoundary() {
        return isBoundary;
    }

    private void culLeftBound() {
        // Stops with tick maxSize centred. For width 1080, barWidth 12, pitch 16 and maxSize 100:
        // move length 520, limit −1066, tick 100 at 534, centre 540.
        if (startOriginalX < -((float) getMoveLength() + (measureWidth + barWidth) / 2)) {
            startOriginalX = -((float) getMoveLength() + (measureWidth + barWidth) / 2);
        }
    }

    private void culRightBound() {
        float unclampedX = startOriginalX;
        switch (fromType) {
            case 0:
                // The upper limit depends on fromType. For type 0 with width 1080, barWidth 12 and
                // interval 4: 540 − 162 − 4 = 374, and refresh2Left then gives centre tick 10.
                // Other types have no limit.
                if (startOriginalX > measureWidth / 2 - (float) barWidth * 27 / 2 - barInterval) {
                    startOriginalX = measureWidth / 2 - (float) barWidth * 27 / 2 - barInterval;
                }
                break;
            case 1:
                if (startOriginalX > measureWidth / 2 - (float) barWidth * 27 * 5 / 2 + dp2Px(2.4f)) {
                    startOriginalX = measureWidth / 2 - (float) barWidth * 27 * 5 / 2 + dp2Px(2.4f);
                }
                break;
            case 2:
            case 3:
            case 4:
                if (startOriginalX > measureWidth / 2 - (float) barWidth * 27 * 3 / 2) {
                    startOriginalX = measureWidth / 2 - (float) barWidth * 27 * 3 / 2;
                }
                break;
            case 5:
                if (startOriginalX > measureWidth / 2 - (float) barWidth * 30 / 2 - (float) barInterval / 2) {
                    startOriginalX = measureWidth / 2 - (float) barWidth * 30 / 2 - (float) barInterval / 2;
                }
                break;
            default:
                break;

        }

        // Compares with the value before clamping, so it is true only if this call moved the
        // offset.
        this.isBoundary = startOriginalX != unclampedX;
    }

    //左滑向右重新加载数值
    private void refresh2Left() {
        //表示将一个刻度的x轴与正方向的刻度的x轴的交界线为分界
        //左面是负方向,右面是正方向
        centerPosition = (int) (measureWidth / 2 - startOriginalX + barWidth / 2) / (barWidth + barInterval);
        //如果滑动到剩余100个未显示,则刷新数据
        if((centerPosition - 100) <= refreshSize){
            //再次刷新,起点前移80个刻度
            if (refreshSize > 0) {
                // Moves the window back 80 ticks, floored at 0. For example, refreshSize 150 with
                // centre 240 gives 70.
                refreshSize = Math.max(0, refreshSize - 80);
            } else {
                refreshSize = 0;
            }
        }

    }

    //右滑向左重新加载数值
    private void refresh2Right() {
        //表示将一个刻度的x轴与正方向的刻度的x轴的交界线为分界
        //左面是负方向,右面是正方向
        centerPosition = (int) (measureWidth / 2 - startOriginalX) / (barWidth + barInterval);
        //如果滑动到剩余100个未显示,则刷新数据
        if((refreshSize + 200) - centerPosition <= 100){
            //再次刷新,起点后移80个刻度
            if (refreshSize < maxSize) {
                // Moves the window forward 80. For example, refreshSize 0 with centre 100 gives 80
                // and a window of 80–280.
                refreshSize += 80;
            } else {
                refreshSize = maxSize;
            }

        }

    }

    /**
     * 计算下一次需要滚动的距离
     */
    private void culNextDis() {
        //startOriginalX表示第position个bar距离y轴的距离

        if (startOriginalX < 0) {
            // For example, width 1080, barWidth 12, pitch 16 and offset −100 give (540 + 100 − 6)
            // % 16 = 10, rounded half-up to a whole pixel.
            nextDis = new BigDecimal((measureWidth / 2 - startOriginalX - barWidth / 2) % (barWidth + barInterval)).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        } else {
            // For a non-negative offset the snap moves the other way, so the remainder is taken
            // of the negated distance, kept positive by adding measureWidth pitches.
            nextDis = new BigDecimal((startOriginalX + barWidth / 2 - measureWidth / 2 + measureWidth * (barWidth + barInterval)) % (barWidth + barInterval)).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        }

    }

    /**
     * 屏幕自动滚回bar左，或右边线的时候进行调用
     */
    private class ScrollRunnable implements Runnable {
        /**
         * Pixels left to move, 1px per frame.
         */
        private final float dis;
        private final String flag;
        private float move;

        public ScrollRunnable(float dis) {
            // Registers as the only snap allowed to run; any earlier one stops at its next check.
            scrollRunnable = this;
            // Beyond half a pitch it goes forward to the next tick. For example, nextDis 10 with
            // pitch 16 moves 6px.
            if (dis > (barInterval + barWidth) / 2) {
                flag = "add";
                this.dis = barInterval + barWidth - dis;
            } else {
                this.flag = "sub";
                this.dis = dis;
            }
        }

        @Override
        public void run() {
            // A newer snap or a touch has replaced this one.
            if (scrollRunnable != this) {
                return;
            }
            // Done: clears isFling and reports the final value once.
            if (move >= dis) {
                isFling = false;
                if (weightListener != null) {
                    weightListener.weightWheel(centerPosition);
                }
                return;
            }
            isFling = true;
            if ("add".equals(this.flag)) {
                // The sign of the offset picks the direction. For example, offset 200 has nextDis
                // 2, so "sub" steps it down to 198, which aligns.
                if (startOriginalX > 0) {
                    startOriginalX += 1;
                } else {
                    startOriginalX -= 1;
                }
            } else {
                if (startOriginalX > 0) {
                    startOriginalX -= 1;
                } else {
                    startOriginalX += 1;
                }
            }
            move += 1;
            if ("Left".equals(moveTo)) {
                culRightBound();
            } else {
                culLeftBound();
            }
            // Plain truncation here, unlike refresh2Left, which adds barWidth/2.
            centerPosition = (int) (measureWidth / 2 - startOriginalX) / (barWidth + barInterval);
            WatchPersonalWheelView.this.postDelayed(this, 20);
            invalidate();
        }

    }

    /**
     * 描述：获取需要滑动的距离
     */
    private int getMoveLength() {

        // Full ruler width minus view width. For example, 16 × 100 − 1080 = 520.
        return ((barWidth + barInterval) * (maxSize) - measureWidth);
    }


    public void setOnWeightChangedListener(OnWeightChangedListener weightListener) {
        // Called from onDraw on every frame and when a fling or snap ends.
        this.weightListener = weightListener;
    }

    public void setUnit(String unitName) {
        // Text drawn after the centre value.
        this.unitName = unitName;
    }


    public interface OnWeightChangedListener {
        /**
         * Receives the tick index under the centre, not a scaled value.
         */
        public void weightWheel(int centerPosition);
    }

    public void setType(int fromType) {
        // Affects labels and the right bound from the next draw or move on.
        this.fromType = fromType;
    }

    public void setMaxSize(int maxSize){
        // Caps the drawn ticks and the left bound, and clamps setCenterPositions.
        this.maxSize = maxSize;
    }

}
