/*
 * Draws a horizontal ruler of ticks for picking a weight in tenths of a unit, and shows the value
 * of the tick under a fixed centre marker above it. Drags shift the shared offset startOriginalX.
 * A quick release starts a decaying fling runnable, and any release that ends between ticks starts
 * a snap runnable that moves the offset one pixel per 20 ms until a tick lines up. Only the ticks
 * from refreshSize to refreshSize + 200 are drawn, and that window moves by 50 as the centre nears
 * either edge. setUnit sets the range, and setCenterPosition chooses the starting tick, which is
 * applied on the next draw.
 */
package com.lorrero.dascom.module_health.view;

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

/**
 * 用于设置体重的刻度滑轮
 */
public class WeightWheelView extends View{
    private int paddingTop;// 上下左右的内边距 这里貌似没什么用
    private int paddingLeft;
    private int paddingBottom;
    private int paddingRight;
    private Paint mBottomTextPaint, mBottomLinePaint, mCenterLinePaint, mCenterTextPaint, mCenterSmallTextPaint;// 画笔
    private int above_text_size;// 较大画笔大小
    private int above_text2_size;// 较小画笔大小
    private int bottom_text_size;// 较小画笔大小
    private int center_line_color;// 中间指示线颜色
    private int center_text_color;// 单位文字颜色
    private int bottom_text_color;// 底部文字颜色
    private int barWidth;// 刻度宽度
    private int barInterval;// 刻度之间间隔距离
    /**
     * Replaced by the exact height in onMeasure; tick lines, labels and the centre marker are all
     * placed up from this bottom edge.
     */
    private int defaultHeight = dp2Px(85);//控件默认高度
    private int bottom_view_height = dp2Px(30);//底部文字的高度
    private float lastX = 0;//上一次手指的x坐标
    private float lastY = 0;//上一次手指的y坐标
    private int measureWidth = 0;//测量总长度
    private float startOriginalX = 0;//绘制的初始  x 坐标 随着滑动而变化
    private float tempLength = 0;//临时存储滑动的长度

    /**
     * Time of ACTION_DOWN; the release speed divides the last move step by the time since then.
     */
    private long startTime = 0;
    private HorizontalScrollRunnable horizontalScrollRunnable;
    private Scroll2CenterRunnable scroll2CenterRunnable;
    private float nextDis; //除barwith宽度取余得到的下一次滑动的整数距离

    /**
     * True while a fling or snap runnable is stepping; ACTION_DOWN removes both runnables and
     * clears it.
     */
    private boolean isFling = false;
    private float dispatchTouchX = 0;
    private float dispatchTouchY = 0;
    /**
     * Set by setCenterPosition and consumed by the next onDraw, which then moves the offset by
     * startChangeX.
     */
    private boolean setStart;
    private boolean placed = false;

    /**
     * Cleared on every touch event and set only when culRightBound clamps the offset.
     */
    private boolean isBoundary = false;

    private Handler mHandler;
    /**
     * Index of the last tick; each tick is a tenth of a unit, so 1000 gives a top value of 100.0.
     */
    private int maxSize = 1000;
    /**
     * Index of the first tick drawn; onDraw draws at most 201 ticks from here.
     */
    private int refreshSize;
    /**
     * "Left" after the ruler moved right, "Right" otherwise; the snap runnable reads it to pick
     * which bound to apply.
     */
    private String moveTo;
    private String unit = "kg";
    /**
     * Pixel distance from tick 0 to the requested tick, taken off the initial offset in onDraw.
     */
    private int startChangeX;
    private OnWeightWheelChangedListener onWeightWheelChangedListener;
    /**
     * Index of the tick under the centre marker; its value in tenths is what the listener
     * receives.
     */
    private int centerPosition;

    public WeightWheelView(Context context) {
        this(context, null);
    }

    public WeightWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All style values are read before a.recycle(), and initPaint must run after them because
        // the paints copy these sizes and colours.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.barchar_style);
        // 默认值都写在这里
        barInterval = (int) a.getDimension(R.styleable.barchar_style_barInterval, dp2Px(2));
        center_line_color = a.getColor(R.styleable.barchar_style_bar_color, Color.parseColor("#f58c28"));
        center_text_color = a.getColor(R.styleable.barchar_style_bar_color, Color.parseColor("#666666"));
        barWidth = (int) a.getDimension(R.styleable.barchar_style_barWidth, dp2Px(6));
        above_text_size = (int) a.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(24));
        above_text2_size = (int) a.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(15));
        bottom_text_size = (int) a.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(9));
        bottom_text_color = a.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#c7c7cc"));

        a.recycle();
        initPaint();
    }

    private int dp2Px(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 6 dp at density 2.75
        // gives 16.5 + 0.5 = 17.
        return (int) (dip * density + 0.5f);// 4舍5入
    }

    private int sp2Px(float fontSp) {
        float density = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (fontSp * density + 0.5f);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mBottomTextPaint = new Paint();
        mBottomTextPaint.setTextSize(bottom_text_size);
        mBottomTextPaint.setColor(bottom_text_color);
        // 设置笔的填充效果
        mBottomTextPaint.setStrokeCap(Paint.Cap.ROUND);// 设置线帽样式
        mBottomTextPaint.setStyle(Paint.Style.FILL); // 填充效果
        mBottomTextPaint.setDither(true);

        mBottomLinePaint = new Paint();
        mBottomLinePaint.setColor(bottom_text_color);
        // 设置笔的填充效果
        mBottomLinePaint.setStrokeCap(Paint.Cap.ROUND);// 设置线帽样式
        mBottomLinePaint.setStyle(Paint.Style.FILL); // 填充效果
        mBottomLinePaint.setDither(true);
        mBottomLinePaint.setStrokeWidth(dp2Px(1));

        mCenterLinePaint = new Paint();
        mCenterLinePaint.setColor(center_line_color);
        // 设置笔的填充效果
        mCenterLinePaint.setStrokeCap(Paint.Cap.ROUND);// 设置线帽样式
        mCenterLinePaint.setStyle(Paint.Style.FILL); // 填充效果
        mCenterLinePaint.setDither(true);
        mCenterLinePaint.setStrokeWidth(dp2Px(1));

        mCenterTextPaint = new Paint();
        mCenterTextPaint.setTextSize(above_text_size);
        mCenterTextPaint.setColor(center_line_color);
        // 设置笔的填充效果
        mCenterTextPaint.setStrokeCap(Paint.Cap.ROUND);// 设置线帽样式
        mCenterTextPaint.setStyle(Paint.Style.FILL); // 填充效果
        mCenterTextPaint.setDither(true);
        mCenterTextPaint.setStrokeWidth(dp2Px(1));

        mCenterSmallTextPaint = new Paint();
        mCenterSmallTextPaint.setTextSize(above_text2_size);
        mCenterSmallTextPaint.setColor(center_text_color);
        // 设置笔的填充效果
        mCenterSmallTextPaint.setStrokeCap(Paint.Cap.ROUND);// 设置线帽样式
        mCenterSmallTextPaint.setStyle(Paint.Style.FILL); // 填充效果
        mCenterSmallTextPaint.setDither(true);
        mCenterSmallTextPaint.setStrokeWidth(dp2Px(1));
    }

    /**
     * Decides whether the parent may steal the gesture: a down blocks interception, and a move
     * that is more vertical than horizontal or that pushes past an edge hands the gesture back.
     * Every event still goes to super, so onTouchEvent runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.e("tester", "MyBarChartView===dispatchTouchEvent==" + event.getAction());
        int tempx = (int) event.getX();
        int tempy = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);//一旦滑动就拦截点击事件，交给自身处理
                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //可以知道滑动方向，
                if ((Math.abs((tempy - dispatchTouchY)) - Math.abs((tempx - dispatchTouchX))) > 0) {//垂直滑动
                    //如果是垂直滑动就把点击事件分发给sliding-->则不拦截
                    //并重新分发-->就可以实现了
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if ((tempx - dispatchTouchX) > 0) {    //像右滑动
                    if (startOriginalX == 0) {    //判断是否已经滑到边继续滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else if ((tempx - dispatchTouchX) < 0) {    //向左滑动
                    // At the left edge the offset sits at the culLeftBound clamp, so a further
                    // left drag goes to the parent.
                    if (startOriginalX <= -(getMoveLength() + (measureWidth + barWidth) / 2)) {    //若已经滑到底继续滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                break;
        }
        // Kept so the next MOVE compares against the previous event's point.
        dispatchTouchX = tempx;
        dispatchTouchY = tempy;
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true for every event so the view keeps receiving MOVE and UP after DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        isBoundary = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                startTime = System.currentTimeMillis();
                tempLength = 0;
                // Touching clears the last drag delta; during a fling or snap it also stops it.
                if (isFling) {
                    removeCallbacks(horizontalScrollRunnable);
                    removeCallbacks(scroll2CenterRunnable);
                    isFling = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float thisTimeX = event.getX();
                float thisTimeY = event.getY();
                // The offset follows the finger, e.g. a 12 px step to the right adds 12 to
                // startOriginalX, moving every tick 12 px right.
                startOriginalX = startOriginalX + (thisTimeX - lastX);
                if (thisTimeX - lastX > 0) { //像右滑动
                    // A rightward drag shows lower values, so the right clamp applies and the draw
                    // window may move back.
                    culRightBound();
                    refresh2Left();
                    culNextDis();
                    moveTo = "Left";
                } else {//像左滑动
                    culLeftBound();
                    refresh2Right();
                    moveTo = "Right";
                    culNextDis();
                }
                // Only the latest step is kept, not the whole drag, so the release speed reflects
                // the final motion.
                tempLength = thisTimeX - lastX;
                // Redraws only when the ruler is wider than the view, e.g. 1000 ticks at a 16 px
                // pitch is 16000 px against a 1080 px view.
                if (measureWidth < maxSize * (barWidth + barInterval)) {//内容长度小于View长度不滑动
                    invalidate();
                }
                lastX = thisTimeX;
                lastY = thisTimeY;
                break;
            case MotionEvent.ACTION_UP:
                long endTime = System.currentTimeMillis();
                // Speed in px/s, e.g. a last step of 45 px with 50 ms since down gives 45 / 50 ×
                // 1000 = 900.
                float v = tempLength / (endTime - startTime) * 1000;
                // Only speeds strictly between 100 and 1000 px/s start a fling; any other release
                // goes to the snap branch.
                if (Math.abs(v) > 100 && Math.abs(v) < 1000 && isFling == false && measureWidth < maxSize * (barWidth + barInterval)) {
                    horizontalScrollRunnable = new HorizontalScrollRunnable(v);
                    post(horizontalScrollRunnable);
                }
                else{
                    //不满足惯性，就要实现滑到居中位置 nextDis>0说明不居中
                    if(nextDis > 0){
                        scroll2CenterRunnable = new Scroll2CenterRunnable(nextDis);
                        post(scroll2CenterRunnable);
                    }
                }
                break;
        }
        return true;
    }

    // 调用此方法绘制
    @Override
    protected void onDraw(Canvas canvas) {
        // 文字中间代表x轴 控件高度－bottom_view_height -文字高度 代表底部
        if (setStart) {//是否初始化
            setStart = false;
            // With a 16 px pitch, a 12 px bar, a 1080 px width and a target of 600: 540 − 6 − 9600
            // = −9066, and tick 600 then sits at 16 × 600 − 9066 = 534, its centre on 540.
            startOriginalX = (measureWidth / 2) - (barWidth / 2) - startChangeX;//中心点-刻度宽度的一半
            placed = true;
        }
        // If the offset was never placed, tick 0 is put under the center line.
        if (!placed) {
            startOriginalX = (measureWidth / 2) - (barWidth / 2);//中心点-刻度宽度的一半
            placed = true;
        }
        // Screen x of tick 0's left edge; tick i is one pitch per index to the right of it.
        int start = (int) (paddingLeft + startOriginalX);
        int activeMin = 0;
        int activeMax = 200;
        // Baseline shared by the centre marker and the value text, one text size above the bottom.
        int bottomY = defaultHeight - bottom_text_size;
        // The listener is told on every redraw, so it fires repeatedly during drags and
        // animations.
        if (this.onWeightWheelChangedListener != null){
            onWeightWheelChangedListener.weightWheelChanged(centerPosition);
        }

        // With refreshSize 550 and maxSize 1000 this draws ticks 550 to 750; near the end it stops
        // at maxSize.
        for (int i = activeMin + refreshSize; i <= activeMax + refreshSize && i <= maxSize; i++) {
            int position = i / 10;
            String txt = "" + position;
            float txtLen = mBottomTextPaint.measureText(position + "");
            float j = (barWidth + barInterval) * i + (float) start;
            Rect textBound = new Rect();
            mBottomTextPaint.getTextBounds(txt, 0, txt.length(), textBound);
            int bottom_line_y = defaultHeight;
            // Every tenth tick is drawn 15 dp tall instead of 10 dp and gets its whole-unit label
            // centred under it.
            if (i % 10 == 0) {
                drawBottomLine(canvas, j + (barWidth / 2), bottom_line_y - bottom_text_size, dp2Px(5));
                drawBottomText(canvas, txt, j - (txtLen / 2), bottom_line_y);
            } else if(i % 10 == 5){
                drawBottomLine(canvas, j + (barWidth / 2), bottom_line_y - bottom_text_size, dp2Px(10));
            }
            else{
                drawBottomLine(canvas, j + (barWidth / 2), bottom_line_y - bottom_text_size, dp2Px(10));
            }
        }

        // The value is split into whole and tenth parts, e.g. 653 shows as "65.3".
        drawAboveText(canvas, (centerPosition / 10) + "." + (centerPosition % 10), (measureWidth - barWidth) / 2, bottomY - bottom_view_height);
        drawCenterLine(canvas, bottomY);
    }

    //绘制底部表格线
    private void drawBottomLine(Canvas canvas, float startX, float startY, float dis) {
        float startX2 = startX;
        float stopX = startX;
        float stopY = startY - dis;
        float stopY2 = startY - dp2Px(20);
        canvas.drawLine(startX2, stopY, stopX, stopY2, mBottomLinePaint);
    }

    //绘制无数据文字
    private void drawNoDataText(Canvas canvas) {
        String noData = "loading...";
        float textWidth = mBottomTextPaint.measureText(noData);
        canvas.drawText(noData, (measureWidth / 2) - (textWidth / 2), (defaultHeight / 2) - 10, mBottomTextPaint);
    }

    //绘制底部中间指示线
    private void drawCenterLine(Canvas canvas, int startY) {
        //矩形
        Rect mBounds = new Rect((measureWidth - 3) / 2, startY - dp2Px(20), (measureWidth + 3) / 2, startY - dp2Px(5));
        canvas.drawRect(mBounds, mCenterLinePaint);
    }

    //绘制底部文字
    private void drawBottomText(Canvas canvas, String text, float startX, float startY) {
        canvas.drawText(text, startX, startY, mBottomTextPaint);
    }

    //绘制中间文字
    private void drawAboveText(Canvas canvas, String text, float startX, float startY) {
        float centerX = startX;
        float centerY = startY;
        centerY -= 40;
        // The number is centred on startX, and the unit starts at its right edge in the smaller
        // paint.
        canvas.drawText(text, centerX - mCenterTextPaint.measureText(text) / (float) 2, centerY, mCenterTextPaint);
        canvas.drawText(" " + unit, centerX + mCenterTextPaint.measureText(text) / (float) 2, centerY, mCenterSmallTextPaint);
    }

    public void setUnit(String unit) {
        this.unit = unit;
        // Any unit other than "kg" allows 1500 ticks, a top value of 150.0.
        if ("kg".equals(unit)) {
            maxSize = 1000;
        } else {
            maxSize = 1500;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Without an exact width the view takes the full screen width in pixels; without an exact
        // height it keeps defaultHeight.
        if (widthMode == MeasureSpec.EXACTLY) {
            measureWidth = widthSize;
        } else {
            // Without an EXACTLY width, the measured width is the screen width in pixels.
            widthSize = getResources().getDisplayMetrics().widthPixels;
            measureWidth = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            defaultHeight = heightSize;
        } else {
            heightSize = defaultHeight;
        }
        setMeasuredDimension(widthSize, heightSize);
        paddingTop = getPaddingTop();
        // paddingLeft is added to every tick's x in onDraw.
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
    }

    /**
     * Takes effect on the next draw. The clamp uses the current maxSize, so call setUnit first. A
     * value of 1200 with "kg" becomes 1000.
     */
    public void setCenterPosition(int centerPosition){
        this.setStart = true;
        if(centerPosition > maxSize){
            centerPosition = maxSize;
        }
        startChangeX = (barWidth + barInterval) * centerPosition;
        this.centerPosition = centerPosition;
        if(centerPosition == 0){
            this.refreshSize = 0;
        }
        else{
            // Starts the draw window 50 ticks before the target, e.g. 600 gives 550 and 30 gives
            // 0.
            this.refreshSize = centerPosition-50 >= 0 ? centerPosition-50: 0;
        }
    }

    /**
     * 获取屏幕相关信息
     *
     * @return 屏幕宽度和高度(dp)
     */
    private ArrayList<Integer> getAndroidScreenProperty() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels; // 屏幕宽度（像素）
        int screenHeight = dm.heightPixels;  //屏幕高度
        float density = dm.density;       //屏幕密度（0.75 / 1.0 / 1.5）
        int screenDensity = dm.densityDpi;  //屏幕密度DPI（120 / 160 / 240）

        // Pixels divided by density give dp, e.g. 1080 / 3.0 = 360.
        int screenWidthDip = (int) (screenWidth / density);        //屏幕宽度(dp)
        int screenHeightDip = (int) (screenHeight / density);    //屏幕高度(dp)

        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(screenWidthDip);
        list.add(screenHeightDip);
        return list;
    }

    private int getMoveLength() {
        // Scrollable length beyond one view width, e.g. 1000 × 16 − 1080 = 14920.
        return (maxSize) * (barWidth + barInterval) - measureWidth;
    }

    public boolean isBoundary() {
        return isBoundary;
    }

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    private void culLeftBound() {
        // The limit is the move length plus half of width plus bar, e.g. 14920 + (1080 + 12) / 2 =
        // 15466; clamped to −15466, tick 1000 sits at 16000 − 15466 = 534, under the centre.
        if (Math.abs(startOriginalX) > getMoveLength() + (measureWidth + barWidth) / 2) {
            startOriginalX = -(getMoveLength() + (measureWidth + barWidth) / 2);
        }
    }

    private void culRightBound() {
        // The offset can't exceed the value that puts tick 0's centre on the centre line, 534 in
        // the running example.
        if (startOriginalX > (measureWidth / 2 - barWidth / 2)) {
            startOriginalX = measureWidth / 2 - barWidth / 2;
            isBoundary = true;
        }
    }

    private void refresh2Left(){
        // Finds the tick under the center line. When it comes within 100 ticks of the window
        // start, the window moves back by 50, but not below 0.
        centerPosition = (int) (measureWidth / 2 - startOriginalX + barWidth / 2) / (barWidth + barInterval);
        if (centerPosition-100 <= refreshSize) {
            if(refreshSize >= 50){
                refreshSize -= 50;
            }
            else{
                refreshSize = 0;
            }
        }
    }

    private void refresh2Right(){
        // Moves the window forward by 50 once the centre is within 100 ticks of its end, e.g.
        // refreshSize 550 and centre 650 give 750 − 650 = 100, so it becomes 600.
        centerPosition = (int) (measureWidth / 2 - startOriginalX) / (barWidth + barInterval);
        if (refreshSize+200 - centerPosition <= 100) {
            if(refreshSize < maxSize){
                refreshSize += 50;
            }
            else{
                refreshSize = maxSize;
            }
        }
    }
    /**
     * 计算当前位置距离刻度的偏移
     */
    private void culNextDis(){
        // Gives how many pixels the centre line lies past the previous tick's centre.
        float next;
        if(startOriginalX < 0){
            // Example with offset −9061: 540 + 9061 − 6 = 9595, and 9595 % 16 = 11, the centre
            // line being 11 px past tick 599.
            next = (measureWidth / 2 - startOriginalX)-(barWidth / 2);
            //取余
            next = (next % (barWidth + barInterval));
            // Half-up rounding makes it a whole number of pixels, so the one-pixel snap steps can
            // reach it.
            this.nextDis = new BigDecimal(next).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        else{
            next = (measureWidth / 2 + startOriginalX)+(barWidth / 2);
            next = (next % (barWidth + barInterval));
            this.nextDis = new BigDecimal(next).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        }
    }


    /**
     * 平滑滚动的实现Runnable
     *
     */
    private class HorizontalScrollRunnable implements Runnable {

        /**
         * Current speed in px/s; its sign gives the direction.
         */
        private float speed;

        public HorizontalScrollRunnable(float speed) {
            this.speed = speed;
        }

        public void run() {
            // Below 50 px/s the fling ends, handing off to a snap if the ruler is between ticks or
            // else telling the listener the final value.
            if (Math.abs(speed) < 50) {
                if (nextDis > 0) {
                    scroll2CenterRunnable = new WeightWheelView.Scroll2CenterRunnable(nextDis);
                    // Posted on the view, so a touch can remove it.
                    post(scroll2CenterRunnable);
                }
                else{
                    isFling = false;
                    if (onWeightWheelChangedListener != null){
                        onWeightWheelChangedListener.weightWheelChanged(centerPosition);
                    }
                }
                return;
            }
            isFling = true;
            // Each 20 ms frame moves speed / 15 px, e.g. 60 px for 900 px/s.
            startOriginalX = startOriginalX + speed / 15;

            // Speed falls by 1.15 per frame, so 900 px/s drops below 50 after 21 frames and
            // travels about 436 px in total.
            speed /= 1.15f;
            if((speed) > 0){//像右滑动
                culRightBound();
                refresh2Left();
                culNextDis();
                moveTo = "Left";
            }
            else{//像左滑动
                culLeftBound();
                refresh2Right();
                moveTo = "Right";
                culNextDis();
            }
            // Schedules the next frame on the view, where a touch down can remove it.
            postDelayed(this, 20);
            invalidate();
        }
    }

    /**
     * 弹到中心的runnable
     *
     */
    private class Scroll2CenterRunnable implements Runnable {

        private float dis = 0;
        private String flag;//加减距离
        private float move = 0;//已经移动的距离

        public Scroll2CenterRunnable(float dis) {
            // Snaps to the nearer tick: with a 16 px pitch and 11 px past a tick, 11 > 8, so it
            // moves forward 16 − 11 = 5 px; with 5 px it moves back 5 px.
            if (dis > (barInterval + barWidth) / 2) {
                flag = "add";
                this.dis = barInterval + barWidth - dis;
            } else {
                flag = "sub";
                this.dis = dis;
            }
        }

        public void run() {
            // Once the full distance is covered, the snap ends and the listener gets the final
            // centre tick.
            if(move >= dis){//已移动到位
                isFling = false;
                if (onWeightWheelChangedListener != null){
                    onWeightWheelChangedListener.weightWheelChanged(centerPosition);
                }
            }
            else{
                isFling = true;
                if("add".equals(flag)){
                    // With offset −9061 and "add", each step subtracts 1, and after 5 steps the
                    // offset is −9066, putting tick 600 on the centre line.
                    if(startOriginalX > 0){
                        startOriginalX += 1;
                    }
                    else{
                        startOriginalX -= 1;
                    }
                }
                else{
                    if(startOriginalX > 0){
                        startOriginalX -= 1;
                    }
                    else{
                        startOriginalX += 1;
                    }
                }
                move += 1;
                if("Left".equals(moveTo)){
                    culRightBound();
                    // Each step clamps the offset again and recomputes the centre tick so onDraw
                    // and the listener stay current.
                    centerPosition = (int) (measureWidth / 2 - startOriginalX) / (barWidth + barInterval);
                }else{//像左滑动
                    culLeftBound();
                    centerPosition = (int) (measureWidth / 2 - startOriginalX) / (barWidth + barInterval);
                }
                postDelayed(this, 20);
                invalidate();
            }
        }
    }

    /**
     * Receives the centre tick index in tenths, e.g. 653 for 65.3.
     */
    public interface OnWeightWheelChangedListener{
        void weightWheelChanged(int centerPosition);
    }

    public void setOnWeightWheelChangedListener(OnWeightWheelChangedListener onWeightWheelChangedListener) {
        this.onWeightWheelChangedListener = onWeightWheelChangedListener;
    }
}
