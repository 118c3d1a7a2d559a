/*
 * Draws a horizontal scale of ticks from 0 to maxSize that the user drags or flings, and reports
 * the tick under a fixed centre line as a value in tenths with a unit. All position state is
 * startOriginalX, the pixel offset of tick 0. Touch handling and the two Runnables change it. The
 * bound and refresh helpers clamp it and derive centerPosition, the drawn tick window and the snap
 * distance from it, and onDraw paints from it and notifies the listener. A fast release posts
 * HorizontalScrollRunnable, which hands over to Scroll2CenterRunnable to land on a tick.
 * setCenterPosition only records a request that the next onDraw turns into an offset, so it relies
 * on measureWidth from onMeasure.
 */
package com.lorrero.dascom.module_health.diet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapShader;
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

public class WeightWheelStyle3View extends View {

    /**
     * Passed unchanged to the listener beside unit_name; it is not drawn.
     */
    private String                                 unit_num;
    private OnWeightWheelChangedListener           onWeightWheelChangedListener;
    /**
     * Height used when the height spec is not exact, and the baseline of the tick labels. Field
     * initializers run after the View constructor has stored the context, so dp2Px can read
     * display metrics here.
     */
    private int                                    defaultHeight       = dp2Px(85);

    /**
     * Gap between barTop and the baseline of the large value text.
     */
    private int                                    bottom_view_height  = dp2Px(30);
    /**
     * Last tick index; since ticks count tenths, 100 shows as "10.0".
     */
    private int                                    maxSize             = 100;
    private int                                    above_text_size;
    private int                                    above_text2_size;
    private int                                    bottom_text_size;
    private int                                    bottom_text_color;
    private int                                    center_text_color;
    private int                                    bottom_line_color;
    private int                                    center_line_color;

    /**
     * barWidth plus barInterval is the pitch between ticks, and every pixel-to-index conversion
     * divides by that sum.
     */
    private int                                    barWidth;
    private int                                    barInterval;
    /**
     * Index of the tick under the centre line, in tenths of the shown value.
     */
    private int                                    centerPosition;
    /**
     * Text drawn after the value in the smaller paint and sent to the listener; setUnit replaces
     * it.
     */
    private String                                 unit_name           = " \u7897";
    /**
     * Set by culScale to the tenths digit as a fraction, or 1 on a whole value.
     */
    private float                                  scale               = 1;
    private float                                  scaleTimes         = 1.0f;
    private float                                  lastX               = 0, lastY = 0;

    private Handler                                mHandler;
    private int                                    paddingLeft;
    private int                                    paddingTop;
    private int                                    paddingBottom;
    private int                                    paddingRight;

    private Paint                                  mBottomTextPaint;
    private Paint                                  mBottomLinePaint;
    private Paint                                  mCenterTextPaint;
    private Paint                                  mCenterSmallTextPaint;
    private Paint                                  mCenterLinePaint;
    private Paint                                  mBarPaint;

    private BitmapShader                           mBitmapShader;
    private int                                    measureWidth        = 0;
    private float                                  startOriginalX      = 0;                                 // horizontal offset of the scale
    /**
     * Delta of the last move event, the numerator of the release speed.
     */
    private float                                  tempLength          = 0;
    private long                                   startTime           = 0;
    /**
     * Time of the event before the last move, so the release speed spans two event gaps.
     */
    private long                                   lastMoveStartTime   = 0;
    /**
     * True while either Runnable is stepping; it blocks a new fling on release and lets
     * ACTION_DOWN cancel both.
     */
    private boolean                                isFling             = false;
    private HorizontalScrollRunnable               horizontalScrollRunnable;
    private float                                  dispatchTouchX      = 0, dispatchTouchY = 0;
    /**
     * Rounded pixel distance to the nearest tick from culNextDis; a value of zero means no snap is
     * posted.
     */
    private float                                  nextDis;
    /**
     * "Left" after a move that increased the offset, "Right" otherwise; the snap Runnable reads it
     * to pick which bound to clamp against.
     */
    private String                                 moveTo;
    /**
     * Set only by culRightBound and cleared at the start of each onTouchEvent.
     */
    private boolean                                isBoundary          = false;

    private Scroll2CenterRunnable                  scroll2CenterRunnable;
    /**
     * Set by setCenterPosition so the next onDraw converts startChangeX into an offset once
     * measureWidth is known.
     */
    private boolean                                setStart;
    private boolean                                placed              = false;
    /**
     * Pixel distance from tick 0 to the requested tick.
     */
    private int                                    startChangeX;
    private int                                    refreshSize;                                             // first tick index that gets drawn

    public WeightWheelStyle3View(Context context) {
        this(context, null);
    }

    public WeightWheelStyle3View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightWheelStyle3View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Bar sizes, colours and tick text come from the barchar_style attributes; the two value
        // text sizes and the value colour are fixed.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.barchar_style);
        barInterval = (int) typedArray.getDimension(R.styleable.barchar_style_barInterval, dp2Px(2));
        center_line_color = typedArray.getColor(R.styleable.barchar_style_bar_color, Color.parseColor("#f58c28"));
        barWidth = (int) typedArray.getDimension(R.styleable.barchar_style_barWidth, dp2Px(6));
        center_text_color = Color.parseColor("#333333");
        above_text_size = sp2Px(30);
        above_text2_size = sp2Px(20);
        bottom_text_size = (int) typedArray.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(9));
        bottom_text_color = typedArray.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#c7c7cc"));
        bottom_line_color = typedArray.getColor(R.styleable.barchar_style_bottom_line_color, Color.parseColor("#c7c7cc"));
        // The array is recycled before initPaint, which reads only the fields filled above.
        typedArray.recycle();
        initPaint();
    }

    /**
     * Rounds to the nearest pixel, e.g. 6 dp at density 2.75 gives (int)(16.5 + 0.5) = 17.
     */
    private int dp2Px(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private int sp2Px(float sp) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * Each paint takes its size and colour from fields the constructor filled, so this must run
     * after them.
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

        mCenterTextPaint = new Paint();
        mCenterTextPaint.setTextSize(above_text_size);
        mCenterTextPaint.setColor(center_text_color);

        mCenterTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mCenterTextPaint.setStyle(Paint.Style.FILL);
        mCenterTextPaint.setDither(true);
        mCenterTextPaint.setStrokeWidth(dp2Px(1));

        mCenterLinePaint = new Paint();
        mCenterLinePaint.setColor(center_line_color);

        mCenterLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mCenterLinePaint.setStyle(Paint.Style.FILL);
        mCenterLinePaint.setDither(true);
        mCenterLinePaint.setStrokeWidth(dp2Px(1));

        mBarPaint = new Paint();
        mBarPaint.setColor(Color.parseColor("#f58c28"));
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setStyle(Paint.Style.FILL);
        mBarPaint.setDither(true);

        mCenterSmallTextPaint = new Paint();
        mCenterSmallTextPaint.setTextSize(above_text2_size);
        mCenterSmallTextPaint.setColor(center_text_color);

        mCenterSmallTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mCenterSmallTextPaint.setStyle(Paint.Style.FILL);
        mCenterSmallTextPaint.setDither(true);
        mCenterSmallTextPaint.setStrokeWidth(dp2Px(1));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.e("devlog", "MyBarChartView===dispatchTouchEvent==" + event.getAction());
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Claiming the gesture on down keeps a scrolling parent from stealing horizontal
                // drags.
                getParent().requestDisallowInterceptTouchEvent(true);
                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // let the parent take over vertical drags and drags past either end
                float tmpY = Math.abs(y - dispatchTouchY);
                float tmpX = Math.abs(x - dispatchTouchX);
                if (tmpY - tmpX > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                // At the largest offset a drag to the right, or at the most negative offset a drag
                // to the left, cannot scroll further, so the parent may take the gesture.
                if (x - dispatchTouchX > 0 && startOriginalX >= measureWidth / 2 - barWidth / 2) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (x - dispatchTouchX < 0
                        && -startOriginalX >= getMoveLength() + (measureWidth + barWidth) / 2) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            }
        }

        // Stored after the switch so each MOVE is compared with the previous event rather than the
        // down point.
        dispatchTouchX = x;
        dispatchTouchY = y;
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        isBoundary = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = event.getX();
                lastY = event.getY();
                startTime = System.currentTimeMillis();
                lastMoveStartTime = startTime;
                // A touch during a fling or snap stops the fling and snap runnables and drops the
                // pending move delta, so the finger takes over from the current offset.
                if (isFling) {
                    removeCallbacks(horizontalScrollRunnable);
                    removeCallbacks(scroll2CenterRunnable);
                    tempLength = 0;
                    isFling = false;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float currentX = event.getX();
                float currentY = event.getY();
                // The offset follows the finger one to one.
                startOriginalX += (currentX - lastX);

                // Order matters: clamp first, then derive centerPosition, then the snap distance,
                // so both are computed from an offset inside the bounds.
                if (currentX - lastX > 0) {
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
                culScale();
                tempLength = (currentX - lastX);
                lastMoveStartTime = startTime;
                startTime = System.currentTimeMillis();
                // Redraws only when the ticks are wider than the view, e.g. 100 ticks at an 8 px
                // pitch give 800 px against a 400 px view.
                if (measureWidth < (maxSize * (barWidth + barInterval))) {
                    invalidate();
                }
                lastX = currentX;
                lastY = currentY;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // speed of the last move in px per second decides between fling and snapping
                long endTime = System.currentTimeMillis();
                // tempLength holds only the last move delta, and the time runs from the event
                // before that move. Example: a last delta of 30 px, 150 ms after that event, gives
                // 200 px/s, which starts a fling.
                float p = tempLength / (endTime - lastMoveStartTime) * 1000;
                // When no time has passed, the float division gives infinity or NaN, and either
                // fails this range test, so the snap branch runs.
                if (Math.abs(p) > 100 && Math.abs(p) < 2000 && isFling == false
                        && measureWidth < (maxSize * (barWidth + barInterval))) {
                    horizontalScrollRunnable = new HorizontalScrollRunnable(p);
                    post(horizontalScrollRunnable);
                } else if (nextDis > 0) {
                    scroll2CenterRunnable = new Scroll2CenterRunnable(nextDis);
                    post(scroll2CenterRunnable);
                }
                break;
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example with width 400, barWidth 6 and pitch 8: a request for tick 65 gives startChangeX
        // 520 and an offset of 197 - 520 = -323, which puts tick 65 under the centre.
        if (setStart) {
            setStart = false;
            startOriginalX = measureWidth / 2 - barWidth / 2 - startChangeX;
            placed = true;
        }
        // If the offset was never placed, tick 0 is put under the centre line.
        if (!placed) {
            startOriginalX = measureWidth / 2 - barWidth / 2;
            placed = true;
        }

        // Tick i has its left edge at barleft plus pitch times i.
        int barleft = (int) (paddingLeft + startOriginalX);
        int barTop = defaultHeight - bottom_text_size;
        // Called on every frame, so during a drag, fling or snap the listener sees each
        // intermediate value.
        if (onWeightWheelChangedListener != null) {
            onWeightWheelChangedListener.weightWheelChanged(centerPosition, unit_name, unit_num);
        }
        // Draws at most 201 ticks starting at refreshSize and never past maxSize.
        for (int i = 0 + refreshSize; i <= refreshSize + 200 && i <= maxSize; i++) {
            float textWidth = mBottomTextPaint
                    .measureText("" + i / 10);
            float l = barleft + (barWidth + barInterval) * i;
            Rect rect = new Rect();
            mBottomTextPaint.getTextBounds("" + i, 0, ("" + i).length(), rect);

            // Every tenth tick gets the whole-number label centred under it; the other two
            // branches draw the same shorter line.
            if (i % 10 == 0) {
                drawBottomLine(canvas, l + barWidth / 2, defaultHeight - bottom_text_size, dp2Px(5));
                drawBottomText(canvas, "" + i / 10, l - textWidth / 2 + barWidth / 2, (float) defaultHeight);
            } else if (i % 10 == 5) {
                drawBottomLine(canvas, l + barWidth / 2, defaultHeight - bottom_text_size, dp2Px(10));
            } else {
                drawBottomLine(canvas, l + barWidth / 2, defaultHeight - bottom_text_size, dp2Px(10));
            }

        }
        // Zero shows as "0", any other value as whole.tenths, e.g. 65 becomes "6.5".
        if (centerPosition == 0) {
            String text = "" + centerPosition;
            drawAboveText(canvas, text, (measureWidth - barWidth) / 2, barTop - bottom_view_height);
        } else {
            String text = (centerPosition / 10) + "." + (centerPosition % 10);
            drawAboveText(canvas, text, (measureWidth - barWidth) / 2, barTop - bottom_view_height);
        }
        // The centre marker is drawn last so it lies over the ticks.
        drawCenterLine(canvas, barTop);
    }

    /**
     * Every line ends 20 dp above y; hei 5 dp gives a 15 dp major tick and hei 10 dp a 10 dp minor
     * tick.
     */
    private void drawBottomLine(Canvas can, float x, float y, float hei) {
        can.drawLine(x, y - hei, x, y - dp2Px(20), mBottomLinePaint);
    }

    private void drawNoDataText(Canvas can) {
        String text = "loading...";
        float textWidth = mBottomTextPaint.measureText(text);
        can.drawText(text, measureWidth / 2 - textWidth / 2, defaultHeight / 2 - 10, mBottomTextPaint);
    }

    private void drawCenterLine(Canvas canvas, int barTop) {

        // A 3 px wide bar centred on measureWidth / 2, spanning the same band as the major ticks.
        Rect centerRect = new Rect((measureWidth - 3) / 2, barTop - dp2Px(20), (measureWidth + 3) / 2, barTop - dp2Px(5));
        canvas.drawRect(centerRect, mCenterLinePaint);
    }

    /**
     * Draws the selected value with the unit name after it.
     */
    private void drawAboveText(Canvas can, String text, float x, float y) {
        // Half the width, so the value is centred on x and the unit starts at its right edge.
        float textWidth = mCenterTextPaint.measureText(text) / 2;
        can.drawText(text, x - textWidth, y, mCenterTextPaint);

        can.drawText(" " + unit_name, x + textWidth, y, mCenterSmallTextPaint);
    }

    private void drawBottomText(Canvas can, String text, float x, float y) {
        can.drawText(text, x, y, mBottomTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int targetWidth = 0;
        int targetHeight = 0;
        // An exact width is used as given. Otherwise the measured width is the screen width in
        // pixels.
        if (widthMode == MeasureSpec.EXACTLY) {
            measureWidth = targetWidth = widthSize;
        } else {
            measureWidth = targetWidth = getResources().getDisplayMetrics().widthPixels;
        }

        // An exact height also moves the tick label baseline, because defaultHeight is reused in
        // onDraw.
        if (heightMode == MeasureSpec.EXACTLY) {
            targetHeight = heightSize;
            defaultHeight = targetHeight;
        } else {
            targetHeight = defaultHeight;
        }

        setMeasuredDimension(targetWidth, targetHeight);

        paddingTop = getPaddingTop();
        // paddingLeft shifts every tick through barleft in onDraw.
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
    }

    /**
     * invalidate leads to onDraw, which also sends the new unit to the listener.
     */
    public void setUnit(String unit, String unitNum) {
        this.unit_name = unit;
        this.unit_num = unitNum;
        invalidate();

    }

    /**
     * Returns the screen width and height in dp.
     */
    private ArrayList<Integer> getAndroidScreenProperty() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;

        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add((int) (width / density));
        list.add((int) (height / density));
        return list;
    }

    /**
     * Content width minus view width, e.g. 800 - 400 = 400; it is negative when the ticks fit
     * inside the view.
     */
    private int getMoveLength() {
        int absLength = maxSize * (barWidth + barInterval) - measureWidth;
        return absLength;
    }

    public boolean isBoundary() {
        return isBoundary;
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Example: position 65 gives 5 / 10 = 0.5, and position 60 gives 1.
     */
    private void culScale() {
        if (centerPosition % 10 == 0) {
            scale = 1;
        } else {
            scale = (centerPosition % 10) / (float) 10;
        }
    }

    /**
     * Lowest offset. With width 400, barWidth 6 and pitch 8 the limit is -(400 + 203) = -603,
     * which puts the centre of tick 100 at -603 + 800 + 3 = 200, under the centre line.
     */
    private void culLeftBound() {
        if (Math.abs(startOriginalX) > getMoveLength()
                + (measureWidth + barWidth) / 2) {
            startOriginalX = -(getMoveLength() + (measureWidth + barWidth) / 2);
        }
    }

    private void culRightBound() {
        // Highest offset, where tick 0 is centred: 400 / 2 - 6 / 2 = 197 in the same example.
        if (startOriginalX > measureWidth / 2 - barWidth / 2) {
            startOriginalX = measureWidth / 2 - barWidth / 2;
            isBoundary = true;
        }
    }

    private void refresh2Left() {
        // Adding half a bar rounds to the nearest tick. When the centre is within 100 of the
        // window start, the window moves 80 ticks lower, e.g. refreshSize 50 and centre 60 give
        // -40 <= 50, so refreshSize becomes 0.
        int leftPo = centerPosition = (int) ((measureWidth / 2 - startOriginalX + barWidth / 2))
                / (barWidth + barInterval);
        if (leftPo - 100 <= refreshSize) {
            if (refreshSize > 0) {
                refreshSize = Math.max(refreshSize - 80, 0);
            } else {
                refreshSize = 0;
            }
        }
    }

    private void refresh2Right() {
        // Unlike refresh2Left this truncates without the half-bar term.
        int rightPo = centerPosition = (int) (measureWidth / 2 - startOriginalX)
                / (barWidth + barInterval);

        // This mirrors refresh2Left. When fewer than 100 drawn ticks remain right of the centre,
        // the window moves to start 50 ticks before the centre, but never past maxSize. onDraw
        // still stops at maxSize.
        if (refreshSize + 200 - rightPo <= 100) {
            if (refreshSize < maxSize) {
                refreshSize = Math.min(rightPo - 50, maxSize);
            } else {
                refreshSize = maxSize;
            }
        }
    }

    // distance from the centre line to the nearest tick, used for snapping
    private void culNextDis() {
        // Setting the scale to 0 with HALF_UP rounds to whole pixels. Example with width 400,
        // barWidth 6 and pitch 8: offset -5 gives (200 + 5 - 3) % 8 = 2, and two 1 px steps right
        // to -3 put tick 25 at the centre. Offset 190 gives 8 - 7 = 1, and one step to 189 centres
        // tick 1. An aligned positive offset gives the full pitch, 8.
        if (startOriginalX < 0) {
            nextDis = new BigDecimal((measureWidth / 2 - startOriginalX - barWidth / 2) % (barWidth + barInterval)).setScale(0, 4).floatValue();
        } else {
            nextDis = new BigDecimal((barWidth + barInterval) - (measureWidth / 2 - startOriginalX - barWidth / 2) % (barWidth + barInterval)).setScale(0, 4).floatValue();
        }
    }

    /**
     * Moves the scale pixel by pixel until a tick sits under the centre line.
     */
    private class Scroll2CenterRunnable implements Runnable {

        /**
         * Pixels still to move, a whole number because nextDis is rounded.
         */
        private float dis     = 0;
        private float move    = 0;
        private String flag;

        public Scroll2CenterRunnable(float def) {
            // A distance over half the pitch is covered the other way. With pitch 8, def 6 gives
            // "add" with 2 px, def 3 gives "sub" with 3 px, and def 8 gives dis 0, which stops on
            // the first run.
            if (def > (barInterval + barWidth) / 2) {
                flag = "add";
                this.dis = barInterval + barWidth - def;
            } else {
                flag = "sub";
                dis = def;
            }

        }


        @Override
        public void run() {
            // Stops without posting again and reports the final centre once more.
            if (move >= dis) {
                isFling = false;
                if (onWeightWheelChangedListener != null) {
                    onWeightWheelChangedListener.weightWheelChanged(centerPosition,
                            unit_name, unit_num);
                }
                return;
            }
            isFling = true;
            // "add" grows the magnitude of the offset and "sub" shrinks it, whatever its sign.
            if ("add".equals(flag)) {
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

            move++;
            // Clamps against the bound in the direction of the last move, then derives the centre
            // as refresh2Right does.
            if ("Left".equals(moveTo)) {
                culRightBound();
                centerPosition = (int) (measureWidth / 2 - startOriginalX) / (barWidth + barInterval);
            } else {
                culLeftBound();
                centerPosition = (int) (measureWidth / 2 - startOriginalX) / (barWidth + barInterval);
            }

            culScale();
            // One pixel every 20 ms, so a 4 px snap takes about 80 ms.
            postDelayed(this, 20);
            invalidate();
        }

    }

    public interface OnWeightWheelChangedListener {
        public void weightWheelChanged(int totalProgress, String unitType, String unitNum);
    }

    public void setOnWeightWheelChangedListener(OnWeightWheelChangedListener listener) {
        this.onWeightWheelChangedListener = listener;
    }

    // fling that slows down every frame, then snaps to the nearest tick
    private class HorizontalScrollRunnable implements Runnable {

        /**
         * Pixels per second; a positive value moves the ticks right.
         */
        private float speed;

        public HorizontalScrollRunnable(float speed) {
            this.speed = speed;
        }

        @Override
        public void run() {
            // Below 50 px/s the fling ends, snapping if the scale sits between ticks.
            if (Math.abs(speed) < 50) {
                if (nextDis > 0) {
                    scroll2CenterRunnable = new Scroll2CenterRunnable(nextDis);
                    post(scroll2CenterRunnable);
                } else {
                    isFling = false;
                    if (onWeightWheelChangedListener != null) {
                        onWeightWheelChangedListener.weightWheelChanged(centerPosition,
                                unit_name, unit_num);
                    }
                }
                return;
            }
            isFling = true;
            // Each 20 ms frame moves a fifth of the speed and keeps 1/1.15 of it. From 1000 px/s
            // this takes 22 frames and covers about 1460 px before the speed drops to about 46.
            startOriginalX += speed / 5;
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
                culNextDis();
            }
            culScale();
            postDelayed(this, 20);
            invalidate();
        }

    }

    /**
     * Clamps to maxSize and centres the draw window 50 ticks before the requested tick, but not
     * below 0. The offset changes only at the next onDraw.
     */
    public void setCenterPosition(int centerPosition) {
        setStart = true;
        if (centerPosition > maxSize) {
            centerPosition = maxSize;
        }
        startChangeX = (barWidth + barInterval) * centerPosition;
        this.centerPosition = centerPosition;
        if (centerPosition == 0) {
            refreshSize = 0;
        } else {
            refreshSize = centerPosition - 50;
            if (refreshSize < 0) {
                refreshSize = 0;
            }
        }
        culScale();
    }
}
