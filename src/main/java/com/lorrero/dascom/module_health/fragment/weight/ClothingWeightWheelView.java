/*
 * Draws a horizontal ruler of ticks 0 to 40, one tick per 0.1 kg, with a fixed centre marker and
 * the value under it shown as "x.y kg" above. Dragging shifts startOriginalX, the pixel offset of
 * tick 0, then clamps it, recomputes centerPosition and measures nextDis, the gap to a
 * neighbouring tick. On release a fast swipe posts HorizontalScrollRunnable, which slows every 20
 * ms and then hands off to ScrollRunnable, which steps one pixel per frame until a tick is
 * centred. setCenterPositions only records a target that onDraw applies once measureWidth is
 * known, and each draw reports centerPosition to the listener.
 */
package com.lorrero.dascom.module_health.fragment.weight;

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

import com.lorrero.dascom.module_health.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 一个类似条形图的自定义view，可以达到类似于原生Android控件numberPicker的效果，可以横向滑动，滚动及一键设置位置
 */
public class ClothingWeightWheelView extends View {
    private final int maxSize = 100;

    /**
     * Replaced by the exact height in onMeasure; the text baselines and tick lines in onDraw are
     * measured up from it.
     */
    private int defaultHeight = dp2Px(85);//默认控件高度
    private final int bottom_view_height = dp2Px(40);//底部尺子view的高度

    /**
     * Finger x from the previous touch event; each ACTION_MOVE adds the gap since then to
     * startOriginalX.
     */
    private float lastX = 0;//上次点击的横坐标
    private int measureWidth = 0;
    /**
     * Offset of tick 0 from the view's left edge. onDraw centres tick 0 under the middle line on
     * the first draw (see placed).
     */
    private float startOriginalX = 0;//条形相对中心线最左（或右）边的距离
    /**
     * Holds only the last move step, and ACTION_UP divides that by the time since ACTION_DOWN to
     * get the fling speed.
     */
    private float tempLength = 0;//上次移动的距离
    private long startTime = 0;//手指触摸时间
    /**
     * True while a fling or snap runnable is stepping; an ACTION_DOWN with it set removes the
     * pending fling.
     */
    private boolean isFling = false;//是否在滚动
    /**
     * Position of the previous event seen by dispatchTouchEvent, used to weigh horizontal against
     * vertical movement.
     */
    private float dispatchTouchX = 0;
    private float dispatchTouchY = 0;

    /**
     * Tick index under the centre line, in tenths of a kilogram, so 23 is shown as 2.3 kg.
     */
    private int centerPosition; //中间竖线指的position
    /**
     * Start of the 201-index window looped over in onDraw; only indices up to 40 in it are drawn.
     */
    private int refreshSize; //刷新左右边的边界的

    /**
     * Set by setCenterPositions and consumed by the next onDraw, which centres the tick at
     * startChangeX.
     */
    private boolean setStart; //判断是否设置一开始在那个位置上
    /**
     * Becomes true after onDraw first positions the ruler, so later draws keep the dragged offset.
     */
    private boolean placed = false;
    /**
     * Pixel distance of the target tick from tick 0: position times (barWidth + barInterval).
     */
    private int startChangeX; //设置一开始在那个位置相对应的竖线位置

    private final int barInterval;//条形之前的间隔
    private final int center_line_color; //中线的颜色
    /**
     * With barInterval this forms the tick step; the 6dp and 2dp defaults at density 2 give 12 + 4
     * = 16 px, the figures used in the examples below.
     */
    private final int barWidth; //尺子上面每个刻度之间的间隔
    private int paddingLeft;
    private final int above_text2_size; //顶部字体大小
    private final int above_text3_size; //顶部字体kg的大小
    private final int bottom_text_size; //底部数字刻度的字体大小
    private final int bottom_text_color; //底部数字刻度的颜色
    private final int bottom_line_color; //底部尺子刻度颜色

    
    /**
     * "Left" after a rightward move, "Right" otherwise; ScrollRunnable uses it to choose which
     * bound to clamp.
     */
    private String moveTo;
    /**
     * Rounded to whole pixels; ScrollRunnable turns it into a count of one-pixel steps.
     */
    private float nextDis; //离他最近的线到中间的线的距离
    /**
     * Cleared on every touch event and set only when culRightBound clamps.
     */
    private boolean isBoundary = false; //判断是否在最左和最右的边界线
    private Paint mBottomTextPaint; //底部数字刻度的paint
    private Paint mBottomLinePaint; //底部尺子刻度的paint
    private Paint mCenterTextPaint; //顶部字体的paint
    private Paint mCenterSmallTextPaint; //顶部字体kg的paint
    private Bitmap mRulerDefault; //中间的尺子

    private OnWeightChangedListener weightListener; //监听器
    private HorizontalScrollRunnable horizontalScrollRunnable;
    /**
     * The snap allowed to run; a newer ScrollRunnable or an ACTION_DOWN replaces it, and the older
     * one stops at its next frame.
     */
    private ScrollRunnable snapRunnable;

    public ClothingWeightWheelView(Context context) {
        this(context, null);
    }

    public ClothingWeightWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClothingWeightWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.barchar_style);
        // 获取构造函数传递过来的参数
        barInterval = (int) ta.getDimension(R.styleable.barchar_style_barInterval, dp2Px(2));
        center_line_color = ta.getColor(R.styleable.barchar_style_bar_color, Color.parseColor("#f58c28"));
        barWidth = (int) ta.getDimension(R.styleable.barchar_style_barWidth, dp2Px(6));
        // All three text sizes read the bottom_text_size attribute, so the 20sp, 15sp and 9sp
        // defaults differ only when it is absent.
        above_text2_size = (int) ta.getDimension(R.styleable.barchar_style_bottom_text_size,
                sp2Px(20));
        above_text3_size = (int) ta.getDimension(R.styleable.barchar_style_bottom_text_size,
                sp2Px(15));
        bottom_text_size = (int) ta.getDimension(R.styleable.barchar_style_bottom_text_size,
                sp2Px(9));
        bottom_text_color = ta.getColor(R.styleable.barchar_style_bottom_text_color,
                Color.parseColor("#969699"));
        bottom_line_color = ta.getColor(R.styleable.barchar_style_bottom_line_color,
                Color.parseColor("#969699"));
        ta.recycle();//必须要释放
        // The paints use the sizes and colours read above, so this must come after them.
        initPaint();
    }

    private int dp2Px(float dpValue) {//计算时一定要转化为像素
        // Rounds to the nearest pixel; 6dp at density 2.75 gives 16.5 + 0.5 = 17.
        return (int) (dpValue * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private int sp2Px(float spValue) {//计算时一定要转化为像素
        return (int) (spValue * getContext().getResources().getDisplayMetrics().scaledDensity
                + 0.5f);
    }


    private void initPaint() {
        mBottomTextPaint = new Paint();
        mBottomTextPaint.setTextSize(bottom_text_size);//底部文字大小
        mBottomTextPaint.setColor(bottom_text_color);//底部文字颜色
        mBottomTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mBottomTextPaint.setStyle(Paint.Style.FILL);
        mBottomTextPaint.setDither(true);//防抖动

        mBottomLinePaint = new Paint();
        mBottomLinePaint.setColor(bottom_line_color);//底部刻度线的颜色
        mBottomLinePaint.setStrokeCap(Paint.Cap.ROUND);//笔触为圆形，而不是锋利的棱角
        mBottomLinePaint.setStyle(Paint.Style.FILL);
        mBottomLinePaint.setDither(true);//防抖动
        mBottomLinePaint.setStrokeWidth(dp2Px(1));

        mCenterTextPaint = new Paint();
        mCenterTextPaint.setTextSize(above_text2_size);//顶部数字文字大小
        mCenterTextPaint.setColor(center_line_color);//顶部文字颜色
        mCenterTextPaint.setStrokeCap(Paint.Cap.ROUND);//笔触为圆形，而不是锋利的棱角
        mCenterTextPaint.setStyle(Paint.Style.FILL);
        mCenterTextPaint.setDither(true);//防抖动
        mCenterTextPaint.setStrokeWidth(dp2Px(1));

        mCenterSmallTextPaint = new Paint();
        mCenterSmallTextPaint.setTextSize(above_text3_size);//顶部数字文字大小
        mCenterSmallTextPaint.setColor(center_line_color);//顶部文字颜色
        mCenterSmallTextPaint.setStrokeCap(Paint.Cap.ROUND);//笔触为圆形，而不是锋利的棱角
        mCenterSmallTextPaint.setStyle(Paint.Style.FILL);
        mCenterSmallTextPaint.setDither(true);//防抖动
        mCenterSmallTextPaint.setStrokeWidth(dp2Px(1));

        // Bitmap that drawCenterLine draws as the centre marker.
        mRulerDefault = BitmapFactory.decodeResource(getResources(),
                R.drawable.clothing_weight_ruler);
        mRulerDefault = Bitmap.createScaledBitmap(mRulerDefault,
                mRulerDefault.getWidth(), mRulerDefault.getHeight(), true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.e("wheel_debug","MyBarChartView===dispatchTouchEvent=="+event.getAction());
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                float deltaX = x - dispatchTouchX;
                float deltaY = y - dispatchTouchY;
                if (Math.abs(deltaY) - Math.abs(deltaX) > 0) {//Y轴移动距离大于X轴时，允许父view拦截滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // At the start dragging right, or at the far end dragging left, cannot move the
                // ruler, so the parent is allowed to scroll instead.
                if (x - dispatchTouchX > 0 && isBoundary) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (x - dispatchTouchX < 0 && startOriginalX <= -(getMoveLength() + (measureWidth + barWidth) / 2)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            break;
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture at once so a scrolling parent does not take horizontal drags;
                // the MOVE checks above hand it back.
                getParent().requestDisallowInterceptTouchEvent(true);
                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;
        }
        // Stored for every action so the next MOVE compares against the latest point.
        dispatchTouchX = x;
        dispatchTouchY = y;
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a right clamp during this event sets it again, and dispatchTouchEvent reads it on
        // the following MOVE.
        isBoundary = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                float currentX = event.getX();
                // A positive delta (finger moving right) moves the ruler right, bringing lower
                // ticks to the centre.
                startOriginalX = startOriginalX + (currentX - lastX);

                if (currentX - lastX > 0) {
                    culRightBound(); //测试是否达到最右边界
                    refresh2Left();//刷新左边界线
                    culNextDis();//获取离他最近的线到中间的线的距离
                    moveTo = "Left";
                } else {
                    culLeftBound();  //测试是否达到左边界
                    refresh2Right();//刷新右边界线
                    moveTo = "Right";
                    culNextDis();//获取离他最近的线到中间的线的距离
                }
                tempLength = currentX - lastX;
                // With the 16 px step 100 ticks span 1600 px, so only views narrower than that
                // redraw while dragging.
                if (measureWidth < (barWidth + barInterval) * 100) {//控件屏幕长度是否大于总条形的长度，是：让其可以滚动，滚动之后自动居中
                    invalidate();//刷新
                }
                lastX = currentX;
            }
            break;
            case MotionEvent.ACTION_UP: {
                long upTime = System.currentTimeMillis();
                // Pixels per second from the last step over the whole touch; a last step of 20 px
                // in a 200 ms touch gives 100, not above the limit, so it falls to the snap.
                float xVelocity = tempLength / (upTime - startTime) * 1000;
                if (Math.abs(xVelocity) > 100 && Math.abs(xVelocity) < 2000
                        && !isFling && measureWidth < (barWidth + barInterval) * 100) {//控件屏幕长度是否大于总条形的长度，当第四个条件成立时，让其可以滚动，滚动之后自动居中
                    horizontalScrollRunnable = new HorizontalScrollRunnable(xVelocity);
                    post(horizontalScrollRunnable);
                } else if (nextDis > 0) {
                    ScrollRunnable scrollRunnable = new ScrollRunnable(nextDis);
                    post(scrollRunnable);
                }
            }
            break;
            case MotionEvent.ACTION_DOWN: {//按下
                lastX = event.getX();
                startTime = System.currentTimeMillis();
                tempLength = 0;
                // Clearing this makes a pending ScrollRunnable exit on its next frame.
                snapRunnable = null;
                if (isFling) {
                    removeCallbacks(horizontalScrollRunnable);
                    tempLength = 0;
                    isFling = false;
                }
            }
            // ACTION_DOWN falls through to here, which only breaks.
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int aboveTextSize = 0;
        // Centres the target tick: with width 1080, step 16 and position 20, 540 - 6 - 320 = 214,
        // putting tick 20's line at 214 + 320 + 6 = 540.
        if (setStart) {
            setStart = false;
            startOriginalX = measureWidth / 2 - barWidth / 2 - startChangeX;
            placed = true;
        }

        // Without a target, tick 0 is centred on the first draw.
        if (!placed) { //第一次进来设置控件的X值
            startOriginalX = measureWidth / 2 - barWidth / 2;
            placed = true;
        }
        int left = (int) (paddingLeft + startOriginalX);// 从第一格刻度左侧X的开始画
        int lineBottom = defaultHeight - bottom_text_size;//刻度的基准线(脚线)为了放入文本
        // Called on every draw, not only when the value changes.
        if (weightListener != null) {
            weightListener.weightWheel(centerPosition);
        }
        // Ticks stop at index 40, so the ruler ends at 4.0 kg whatever refreshSize is.
        for (int i = refreshSize; i <= refreshSize + 200; i++) {
            if (i <= 40) {
                int divisor = i / 10;//获取十位
                int module = i % 10;//获取个位
                // Width of the tens digit, used to centre its label under the line.
                float widthNumber = mBottomTextPaint.measureText("" + divisor);//获取数字的宽度
                // Local that shadows the field: the tick's left x, with the line drawn barWidth /
                // 2 to its right.
                float measureWidth = left + (barWidth + barInterval) * i;//画直线的点
                Rect rect = new Rect();
                mBottomTextPaint.getTextBounds("" + i, 0, ("" + i).length(), rect);//获取文字的高度
                // Whole kilograms get a 15dp line and a digit label at the bottom edge; every
                // other tick, halves included, gets a 10dp line.
                if (module == 0) {
                    drawBottomLine(canvas, measureWidth + barWidth / 2,
                            lineBottom, dp2Px(5));
                    drawBottomText(canvas, "" + divisor,
                            measureWidth - widthNumber / 2 + barWidth / 2,
                            defaultHeight);
                } else if (module == 5) {
                    drawBottomLine(canvas, measureWidth + barWidth / 2,
                            lineBottom, dp2Px(10));
                } else {
                    drawBottomLine(canvas, measureWidth + barWidth / 2,
                            lineBottom, dp2Px(10));
                }
            }
        }

        //画顶部文本
        if (centerPosition == 0) {
            // Both branches centre the value at (measureWidth - barWidth) / 2; 0 shows as "0",
            // other values as tens "." units, e.g. 37 as "3.7".
            aboveTextSize = (measureWidth - barWidth) / 2;
            drawAboveText(canvas, centerPosition + "",
                    aboveTextSize, lineBottom - bottom_view_height);
        } else {
            aboveTextSize = (measureWidth - barWidth) / 2;
            drawAboveText(canvas, centerPosition / 10 + "." + centerPosition % 10,
                    aboveTextSize, lineBottom - bottom_view_height);
        }

        //画顶部中间线
        drawCenterLine(canvas, lineBottom);

    }

    /**
     * 画底部直线
     *
     * @param canvas     画布
     * @param bottomLine 直线的X坐标
     * @param presentX   刻度的基准线Y坐标
     * @param height     直线起点相对基准线的偏移
     */
    private void drawBottomLine(Canvas canvas, float bottomLine, float presentX, float height) {
        // Runs upward from presentX - height to presentX - 20dp, so a smaller height gives a
        // longer line: 5dp yields 15dp and 10dp yields 10dp.
        canvas.drawLine(bottomLine, presentX - height, bottomLine,
                presentX - dp2Px(20), mBottomLinePaint);
    }

    /**
     * 画顶部中间线
     *
     * @param canvas       画布
     * @param bottom_view_height 刻度的基准线Y坐标
     */
    private void drawCenterLine(Canvas canvas, int bottom_view_height) {
        //画尺子在中间
        canvas.drawBitmap(mRulerDefault, measureWidth / 2 - dp2Px(7.5f),
                bottom_view_height - dp2Px(31), null);
    }

    /**
     * 画底部文字
     *
     * @param canvas 画布
     * @param text   画布的文字
     * @param x      文字的X坐标
     * @param y      文字的Y坐标
     */
    private void drawBottomText(Canvas canvas, String text, float x, float y) {
        canvas.drawText(text, x, y, mBottomTextPaint);
    }

    /**
     * 画上文本
     *
     * @param canvas   画布
     * @param aboveX   文字X的坐标
     * @param aboveText 画布的文字
     */
    private void drawAboveText(Canvas canvas, String aboveText, float aboveX, float top) {
        // Shifts the value left by half its width to centre it on aboveX; the smaller " kg" starts
        // at its right end.
        float offset = mCenterTextPaint.measureText(aboveText) / 2;
        canvas.drawText(aboveText, aboveX - offset, top, mCenterTextPaint);
        canvas.drawText(" kg", aboveX + offset, top, mCenterSmallTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // In EXACTLY mode measureWidth is the given width. In other modes it is the screen width
        // in pixels.
        if (widthMode == MeasureSpec.EXACTLY) {
            //精确值模式
            measureWidth = widthSize;
        } else {
            // Any width mode other than EXACTLY, AT_MOST included, takes the full screen width.
            widthSize = getResources().getDisplayMetrics().widthPixels;
            measureWidth = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            //精确值模式
            defaultHeight = heightSize;
        } else {
            // A height mode other than EXACTLY falls back to defaultHeight, 85dp.
            heightSize = defaultHeight;
        }

        setMeasuredDimension(widthSize, heightSize);
        // Read here because onDraw adds it to every tick position.
        paddingLeft = getPaddingLeft();
    }

    /**
     * 设置一开始以哪个位置开始中间
     *
     * @param positions 传递进来的中间线的位置position
     */
    public void setCenterPositions(int positions) {
        // Only flags the change; the pixel offset needs measureWidth, so onDraw applies it.
        setStart = true;
        if (positions > 100) {
            positions = 100;
        }
        // With the 16 px step, position 25 gives startChangeX = 25 * 16 = 400 px.
        startChangeX = positions * (barWidth + barInterval);
        centerPosition = positions; //修改中间的线的centerPosition
        if (positions == 0) {
            refreshSize = 0;
        } else {
            // Starts the window 50 below the target, floored at 0, so any target up to 50 keeps it
            // at 0.
            refreshSize = positions - 50;
            if (refreshSize < 0) {
                refreshSize = 0;
            }
        }
    }

    /**
     * 获取当前手机屏幕的宽度和高度
     *
     * @return 屏幕宽度及高度
     */
    private ArrayList<Integer> getAndroidScreenProperty() {
        // Returns width then height in dp, each truncated; 1080 px at density 2.75 gives 392.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;         //宽度（PX）
        int screenHeight = dm.heightPixels;       //高度（PX）
        float density = dm.density;               //密度
        int screenWidthDip = (int) (screenWidth / density);        //宽度(DIP)
        int screenHeightDip = (int) (screenHeight / density);      //高度(DIP)
        ArrayList<Integer> list = new ArrayList<>();
        list.add(screenWidthDip);
        list.add(screenHeightDip);
        return list;
    }

    /**
     * Each 20 ms frame moves the ruler by speed / 5 px and divides speed by 1.15, clamping and
     * recomputing like a drag. From 1000 px/s that is 22 moving frames, about 1460 px, unless a
     * bound stops it first.
     */
    private class HorizontalScrollRunnable implements Runnable {
        private float speed;

        public HorizontalScrollRunnable(float speed) {
            this.speed = speed;
        }

        @Override
        public void run() {
            // Below 50 px/s, snap if off a tick, or else end the fling and report the value; the
            // snap goes through a Handler on the calling thread's looper.
            if (Math.abs(speed) < 50) {
                if (nextDis > 0) {
                    ScrollRunnable scrollRunnable = new ScrollRunnable(nextDis);
                    Handler handler = new Handler();
                    handler.post(scrollRunnable);
                } else {
                    isFling = false;
                    if (weightListener != null) {
                        weightListener.weightWheel(centerPosition);
                    }
                }
                return;
            }
            isFling = true;
            startOriginalX += speed / 5;
            speed /= 1.15f;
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
            // Re-posts itself; ACTION_DOWN removes it with removeCallbacks.
            postDelayed(this, 20);
            invalidate();
        }
    }

    /**
     * Snaps by moving startOriginalX one pixel per 20 ms frame until dis pixels have been moved.
     */
    private class ScrollRunnable implements Runnable {
        private float move;
        private final float dis;
        private final String flag;

        public ScrollRunnable(float dis) {
            // Registering here cancels any earlier snap at its next frame.
            snapRunnable = this;
            // Past half a step the ruler travels on to the other tick: with step 16, nextDis 10
            // gives "add" and 16 - 10 = 6 px, while nextDis 6 gives "sub" and 6 px.
            if (dis > (barInterval + barWidth) / 2) {//如果尾数大于bar的中间值，则自动前进距离为bar的宽度加上间隔
                flag = "add";
                this.dis = barInterval + barWidth - dis;
            } else {
                flag = "sub";
                this.dis = dis;
            }
        }

        @Override
        public void run() {
            // Exits if a newer snap or an ACTION_DOWN has replaced it.
            if (snapRunnable != this) {
                return;
            }
            if (move >= dis) {
                isFling = false;
                if (weightListener != null) {
                    weightListener.weightWheel(centerPosition);
                }
                return;
            }
            isFling = true;
            if ("add".equals(flag)) {//如果尾数大于bar的中间值，则默认螺纹尺向前转动一格(bar的宽度加上间隔)
                // Direction depends on the sign of startOriginalX as well as flag, matching the
                // two ways culNextDis measures the remainder.
                if (startOriginalX > 0) {
                    startOriginalX += 1;
                } else {
                    startOriginalX -= 1;
                }
            } else {//如果尾数小于bar的中间值，则默认螺纹尺向于前转动尾数距离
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
            // Truncating division, e.g. (540 - 214) / 16 = 20.
            centerPosition = (int) (measureWidth / 2 - startOriginalX) / (barWidth + barInterval);
            postDelayed(this, 20);
            invalidate();

        }
    }

    /**
     * 获取滚动条前进的距离
     *
     * @return 返回条形前进的距离
     */
    private int getMoveLength() {//滚动条移动到尽头的距离
        // Width of 40 steps minus the view width; culLeftBound builds on it.
        return 40 * (barWidth + barInterval) - measureWidth;
    }

    @SuppressWarnings("unused")
    public boolean isBoundary() {
        return isBoundary;
    }

    /**
     * 测试是否达到左边界
     */
    private void culLeftBound() {
        // The smallest offset centres tick 40: 640 - 1080 = -440, plus (1080 + 12) / 2 = 546 gives
        // -106, and tick 40's line lands at -106 + 640 + 6 = 540.
        if (startOriginalX < -(getMoveLength() + (measureWidth + barWidth) / 2)) {
            startOriginalX = -(getMoveLength() + (measureWidth + barWidth) / 2);
        }
    }

    /**
     * 测试是否达到右边界
     */
    private void culRightBound() {//右边界
        // The largest offset is 540 - 18 - 4 = 518 for the example sizes, leaving tick 0's line at
        // 524, one step left of centre, and tick 1 under it.
        if (startOriginalX > measureWidth / 2 - barWidth * 3f / 2 - barInterval) {
            startOriginalX = measureWidth / 2 - barWidth * 3f / 2 - barInterval;
            isBoundary = true;
        }
    }

    /**
     * 刷新左边的数字刻度
     */
    private void refresh2Left() {
        // Adds barWidth / 2 before dividing so the index is rounded, e.g. (540 - 214 + 6) / 16 =
        // 20.
        centerPosition = (int) (measureWidth / 2 - startOriginalX + barWidth / 2) / (barWidth + barInterval);
        // When centerPosition comes within 100 of the window start, the window moves back 80,
        // floored at 0.
        if (centerPosition - 100 <= refreshSize) {
            if (refreshSize > 0) {
                refreshSize = Math.max(0, refreshSize - 80);
            } else {
                refreshSize = 0;
            }
        }
    }

    /**
     * 刷新右边的数字刻度
     */
    private void refresh2Right() {
        // Truncates without the barWidth / 2 term that refresh2Left adds.
        centerPosition = (int) (measureWidth / 2 - startOriginalX) / (barWidth + barInterval);
        // The window moves forward 80 while it starts below 100, and is pinned at 100 after that.
        if (refreshSize + 200 - centerPosition <= 100) {//还有100个刻度才画完了
            if (refreshSize < 100) {
                refreshSize += 80;
            } else {
                refreshSize = 100;
            }
        }
    }

    private void culNextDis() { //获取最近的bar的距离
        float centerDic;
        // For negative offsets the remainder is how far the centre is past the tick on its left:
        // -100 gives (540 + 100 - 6) % 16 = 10.
        if (startOriginalX < 0) {
            centerDic = (measureWidth / 2 - startOriginalX) - barWidth / 2;
        } else {
            // Otherwise the distance is taken the other way, and measureWidth * step, a whole
            // number of steps, keeps it positive, giving the gap to the tick on the right: 220
            // gives (-314 + 17280) % 16 = 6.
            centerDic = startOriginalX + barWidth / 2 - measureWidth / 2
                    + measureWidth * (barWidth + barInterval);
        }
        float next = centerDic % (barWidth + barInterval);
        BigDecimal d1 = new BigDecimal(next);
        // Rounded half-up to whole pixels, since snapping moves one pixel per frame.
        nextDis = d1.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 监听器
     */
    public interface OnWeightChangedListener {
        /**
         * Receives the centred tick index, in tenths of a kilogram.
         */
        void weightWheel(int centerPosition);
    }

    public void setOnWeightChangedListener(OnWeightChangedListener onWeightChangedListener) {
        // Keeps a single listener; setting another replaces it.
        weightListener = onWeightChangedListener;
    }

}
