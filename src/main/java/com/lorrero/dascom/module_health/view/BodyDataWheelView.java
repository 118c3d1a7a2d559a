/*
 * Draws a horizontal ruler of evenly spaced ticks that the user drags or flings sideways, with a
 * fixed pointer bitmap at the centre and the value under it shown above. One offset,
 * startOriginalX, places tick 0 on screen. Touch moves, the fling runnable and the snap runnable
 * all change that offset, clamp it with culLeftBound or culRightBound, and recompute
 * centerPosition. refreshSize picks the window of up to 201 ticks that onDraw paints. Callers
 * should set type, maximum and unit before setCenterPositions, whose offset takes effect on the
 * next draw.
 */
package com.lorrero.dascom.module_health.view;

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
 * @describe : 身体数据的左右滑动控件
 */

public class BodyDataWheelView extends View {

    //竖线的宽度
    private final int barWidth;
    //竖线的间隔
    private final int barInterval;
    //中间文字的颜色
    private final int center_line_color;

    /**
     * Text size of the centre value; above_text3_size is for its unit and bottom_text_size is for
     * the tick labels.
     */
    private final int above_text2_size;
    private final int above_text3_size;
    private final int bottom_text_size;

    private final int bottom_text_color;
    //刻度线的颜色
    private final int bottom_line_color;
    //对外暴露的接口，滑动结束之后，对外面的页面数值进行赋值
    private OnWeightChangedListener weightListener;
    /**
     * Paints for tick labels, tick lines, the centre value and its unit, all built once in
     * initPaint.
     */
    private Paint mBottomTextPaint;
    private Paint mBottomLinePaint;
    private Paint mCenterTextPaint;
    private Paint mCenterSmallTextPaint;
    //中间指针的尺子图片
    private Bitmap mRulerDefault;
    //控制器的高度
    private int defaultHeight = dp2Px(85);
    //控制器的高度
    private final int bottom_view_height = dp2Px(40);
    //上一次手指的x坐标
    private float lastX = 0;
    //当前控件的实际宽度（画布的真是物理宽度）
    private int measureWidth = 0;
    //起始的x轴距离,用来更新UI
    private float startOriginalX = 0;
    //记录最近一次移动的水平距离
    private float tempLength = 0;
    //滑动之前当前时间
    private long startTime = 0;
    //左侧内边距
    private int paddingLeft;
    //当前判断是否是在惯性滑动
    private boolean isFling = false;
    /**
     * Previous touch point seen by dispatchTouchEvent; each move is measured from it, then it is
     * overwritten with the current point.
     */
    private float dispatchTouchX = 0;
    private float dispatchTouchY = 0;
    //当所配置的值的大小大于控件的宽度时需要开启惯性滑动
    private HorizontalScrollRunnable horizontalScrollRunnable;
    /**
     * Snap animation that aligns the nearest tick under the pointer; kept in a field so a new
     * touch can cancel it.
     */
    private ScrollRunnable scrollRunnable;
    /**
     * Last drag or fling direction, "Left" or "Right"; the snap runnable uses it to pick which
     * bound to clamp against.
     */
    private String moveTo;
    //距离最近刻度的偏移量
    private float nextDis;
    //右侧是否到达最小值
    private boolean isBoundary = false;
    /**
     * Highest tick index drawn and reachable. The total ruler width, maxSize times the tick pitch,
     * decides whether redraw-on-drag and flinging are enabled.
     */
    private int maxSize = 100;//default 100
    /**
     * First tick index onDraw paints; it paints this one and the next 200, so refresh2Left and
     * refresh2Right shift it by 80 as the centre nears either end of that window.
     */
    private int refreshSize;
    private int centerPosition;//中间所显示数值的位置
    private String unitName;//单位
    /**
     * setStart marks a pending offset from setCenterPositions, placed records that an initial
     * offset has been applied, and startChangeX is the pixel distance from tick 0 to the requested
     * tick.
     */
    private boolean setStart;
    private boolean placed = false;
    private int startChangeX;
    /**
     * Types 0, 1 and 5 label tick i as i/10 and show the centre value with one decimal; types 2 to
     * 4 show integers. Each type has its own right-hand limit in culRightBound. Any other value
     * draws no ticks or centre text.
     */
    private int fromType;//渲染类型

    public BodyDataWheelView(Context context) {
        this(context, null);
    }

    public BodyDataWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyDataWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //创建自定的属性数组
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.barchar_style);
        //竖线的间隔
        barInterval = (int) mTypedArray.getDimension(R.styleable.barchar_style_barInterval, dp2Px(2));
        //中间文字的颜色
        center_line_color = mTypedArray.getColor(R.styleable.barchar_style_bar_color, Color.parseColor("#f58c28"));
        //竖线的宽度
        barWidth = (int) mTypedArray.getDimension(R.styleable.barchar_style_barWidth, dp2Px(6));

        // All three sizes read the same bottom_text_size attribute, so a value set in XML applies
        // to each; only their defaults (20sp, 15sp, 12sp) differ.
        above_text2_size = (int) mTypedArray.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(20));
        above_text3_size = (int) mTypedArray.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(15));
        bottom_text_size = (int) mTypedArray.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(12));
        //底部刻度值的颜色
        bottom_text_color = mTypedArray.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#969699"));

        //底部刻度线的颜色
        bottom_line_color = mTypedArray.getColor(R.styleable.barchar_style_bottom_line_color, Color.parseColor("#969699"));
        mTypedArray.recycle();

        initPaint();
    }

    /**
     * Rounds to the nearest pixel: 6dp at density 2.0 gives 6*2+0.5 = 12.5, truncated to 12.
     */
    private int dp2Px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses scaledDensity, so text sizes follow the user's font scale as well as screen density.
     */
    private int sp2Px(float spValue) {
        float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    private void initPaint() {

        //底部刻度的文字
        mBottomTextPaint = new Paint();
        mBottomTextPaint.setTextSize(bottom_text_size);
        mBottomTextPaint.setColor(bottom_text_color);
        //设置轴线是圆头样式
        mBottomTextPaint.setStrokeCap(Paint.Cap.ROUND);
        //设置为实线模式
        mBottomTextPaint.setStyle(Paint.Style.FILL);
        //防抖
        mBottomTextPaint.setDither(true);

        //绘制刻度线的paint
        mBottomLinePaint = new Paint();
        mBottomLinePaint.setColor(bottom_line_color);
        //设置轴线是圆头样式
        mBottomLinePaint.setStrokeCap(Paint.Cap.ROUND);
        //设置为实线模式
        mBottomLinePaint.setStyle(Paint.Style.FILL);
        //防抖
        mBottomLinePaint.setDither(true);
        mBottomLinePaint.setStrokeWidth(dp2Px(1));

        //画中间的数值
        mCenterTextPaint = new Paint();
        mCenterTextPaint.setTextSize(above_text2_size);
        mCenterTextPaint.setColor(center_line_color);
        //设置轴线是圆头样式
        mCenterTextPaint.setStrokeCap(Paint.Cap.ROUND);
        //设置为实线模式
        mCenterTextPaint.setStyle(Paint.Style.FILL);
        //防抖
        mCenterTextPaint.setDither(true);
        mCenterTextPaint.setStrokeWidth(dp2Px(1));


        //画中间数值后面的单位
        mCenterSmallTextPaint = new Paint();
        mCenterSmallTextPaint.setTextSize(above_text3_size);
        mCenterSmallTextPaint.setColor(center_line_color);
        //设置轴线是圆头样式
        mCenterSmallTextPaint.setStrokeCap(Paint.Cap.ROUND);
        //设置为实线模式
        mCenterSmallTextPaint.setStyle(Paint.Style.FILL);
        //防抖
        mCenterSmallTextPaint.setDither(true);
        mCenterSmallTextPaint.setStrokeWidth(dp2Px(1));


        //定位当前值的图标
        mRulerDefault = BitmapFactory.decodeResource(this.getResources(), R.drawable.clothing_weight_ruler);
        mRulerDefault = Bitmap.createScaledBitmap(mRulerDefault, mRulerDefault.getWidth(), mRulerDefault.getHeight(), true);

    }

    /**
     * Decides whether the parent may take the gesture. On down it forbids interception. On each
     * move it allows it when the step is more vertical than horizontal, or when the finger pushes
     * the ruler past an end it already rests on: rightward at offset 0, or leftward at the lower
     * clamp used by culLeftBound.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("tester", "MyBarChartView===dispatchTouchEvent==" + ev.getAction());
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);//不拦截事件
                // On down this stores the view's own position, not the touch point; the assignment
                // after the switch replaces it with the touch point before the next event.
                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = x - dispatchTouchX;
                float moveY = y - dispatchTouchY;
                if ((Math.abs(moveY) - Math.abs(moveX)) > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if ((x - dispatchTouchX) > 0 && startOriginalX == 0) {
                    // 左滑
                    getParent().requestDisallowInterceptTouchEvent(false);//拦截事件
                } else if ((x - dispatchTouchX) < 0 && startOriginalX <= -((float) getMoveLength() + (measureWidth + barWidth) / 2)) {
                    // 右滑动
                    getParent().requestDisallowInterceptTouchEvent(false);//拦截事件
                }
                break;
            default:
                break;
        }
        // Saving the current point makes each move's dx and dy the step since the previous event,
        // not since the down.
        dispatchTouchX = x;
        dispatchTouchY = y;
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 点击事件的监听,也就是滑动事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared on every event. Only culRightBound, reached on rightward moves, sets it again.
        isBoundary = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //这里仅仅记录手指落下的点，并没有进行数值的移动
                lastX = event.getX();
                startTime = System.currentTimeMillis();
                tempLength = 0;
                //如果正在惯性滑动则停止惯性滑动
                if (isFling) {
                    removeCallbacks(horizontalScrollRunnable);
                    removeCallbacks(scrollRunnable);
                    tempLength = 0;
                    isFling = false;

                }
                break;
            case MotionEvent.ACTION_MOVE:
                //当前的位置
                float moveX = event.getX();
                //startOriginalX是实时刷新的变量，每次移动都按手指的位移更新起始点
                startOriginalX = startOriginalX + (moveX - lastX);
                //手指向右滑动
                if (moveX - lastX > 0) {
                    //起始点的x坐标不能超过右侧边界
                    culRightBound();
                    refresh2Left();
                    //计算距离最近刻度的偏移
                    culNextDis();//需要移动的距离
                    moveTo = "Left";
                } else {
                    culLeftBound();
                    refresh2Right();
                    moveTo = "Right";
                    culNextDis();
                }
                //和上一个点的距离
                tempLength = moveX - lastX;
                // The view redraws only when the ruler is wider than the view; otherwise the
                // offset still changes but nothing is repainted here.
                if (measureWidth < maxSize * (barWidth + barInterval)) {
                    invalidate();
                }
                //每次滑动都会更新
                lastX = moveX;
                break;
            case MotionEvent.ACTION_UP:
                long endTime = System.currentTimeMillis();
                //滑动距离除去时间
                float s = (tempLength / (endTime - startTime)) * 1000;
                // Speeds between 100 and 2000 px/s start a fling, which needs a ruler wider than
                // the view. Anything else snaps straight to the nearest tick.
                if (Math.abs(s) > 100 && Math.abs(s) < 2000 && !isFling && measureWidth < maxSize * (barWidth + barInterval)) {
                    //惯性滑动执行runnable
                    horizontalScrollRunnable = new HorizontalScrollRunnable(s);
                    post(horizontalScrollRunnable);
                } else {
                    //滑动到最近的刻度上
                    if (nextDis > 0) {
                        scrollRunnable = new ScrollRunnable(nextDis);
                        post(scrollRunnable);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Puts the requested tick under the pointer. With width 1080, barWidth 12, pitch 16 and
        // value 600, the offset becomes 540-6-9600 = -9066.
        if (setStart) {
            setStart = false;
            startOriginalX = (float) (measureWidth / 2) - (barWidth / 2) - startChangeX;
            placed = true;
        }
        // If the offset was never placed, tick 0 is put at the centre.
        if (!placed) {
            startOriginalX = ((float) (measureWidth / 2)) - (barWidth / 2);
            placed = true;
        }
        //当前画布宽度的一半-在设置的左右边距（也就是最终的第一个点的x的值）
        int startX = (int) (paddingLeft + startOriginalX);
        // Tick lines hang above this line, and labels sit at defaultHeight below it.
        int mBaseLine = defaultHeight - bottom_text_size;
        // The listener is called on every draw, not only when the value changes.
        if (weightListener != null) {
            weightListener.weightWheel(centerPosition);
        }

        // Only ticks from refreshSize to refreshSize+200 are painted. Indices above maxSize are
        // skipped; there is no lower check here.
        int maxDraw = refreshSize + 200;
        for (int i = refreshSize; i <= maxDraw; i++) {
            if (i > maxSize) {
                continue;
            }
            if (fromType == 0 || fromType == 1 || fromType == 5) {
                // Integer division labels tick 125 as "12"; only every tenth tick gets a label.
                String value = "" + (i / 10);
                float mbottomTextWidth = mBottomTextPaint.measureText(value);
                float gap = (barWidth + barInterval) * i + startX;

                //创建一个Rect实例，这个实例用来获取绘制内容的实际大小（真是宽度和高度）
                Rect textBound = new Rect();
                mBottomTextPaint.getTextBounds("" + i, 0, ("" + i).length(), textBound);

                // lineHeight 5dp draws a 15dp line, from baseline-5dp up to baseline-20dp, for
                // every tenth tick. lineHeight 10dp draws a 10dp line for the rest.
                if (i % 10 == 0) {
                    drawBottomLine(canvas, gap + barWidth / 2, mBaseLine, dp2Px(5));
                    // Centres the label on the tick line at gap + barWidth/2.
                    drawBottomText(canvas, value, gap - mbottomTextWidth / 2 + barWidth / 2, defaultHeight);
                } else if (i % 10 == 5) {
                    drawBottomLine(canvas, gap + barWidth / 2, mBaseLine, dp2Px(10));
                } else {
                    drawBottomLine(canvas, gap + barWidth / 2, mBaseLine, dp2Px(10));
                }
            } else if (fromType == 2 || fromType == 3 || fromType == 4) {
                String value = "" + (i);
                float mbottomTextWidth = mBottomTextPaint.measureText(value);
                float gap = (barWidth + barInterval) * i + startX;

                //创建一个Rect实例，这个实例用来获取绘制内容的实际大小（真是宽度和高度）
                Rect textBound = new Rect();
                mBottomTextPaint.getTextBounds("" + i, 0, ("" + i).length(), textBound);

                if (i % 10 == 0) {
                    drawBottomLine(canvas, gap + barWidth / 2, mBaseLine, dp2Px(5));
                    drawBottomText(canvas, value, gap - mbottomTextWidth / 2 + barWidth / 2, defaultHeight);
                } else if (i % 10 == 5) {
                    drawBottomLine(canvas, gap + barWidth / 2, mBaseLine, dp2Px(10));
                } else {
                    drawBottomLine(canvas, gap + barWidth / 2, mBaseLine, dp2Px(10));
                }
            }
        }
        if (fromType == 0 || fromType == 1 || fromType == 5) {
            if (centerPosition == 0) {
                drawAboveText(canvas, "" + centerPosition, (measureWidth - barWidth) / 2, mBaseLine - bottom_view_height);
            } else {
                // Shows one decimal, so position 653 reads "65.3".
                drawAboveText(canvas, centerPosition / 10 + "." + (centerPosition % 10), (measureWidth - barWidth) / 2, mBaseLine - bottom_view_height);
            }
        } else if (fromType == 2 || fromType == 3 || fromType == 4) {
            drawAboveText(canvas, "" + centerPosition, (measureWidth - barWidth) / 2, mBaseLine - bottom_view_height);
        }


        //画中间的指针图片
        drawCenterLine(canvas, mBaseLine);
    }

    private void drawBottomLine(Canvas canvas, float startX, float startY, float lineHeight) {
        // The line's top end is fixed at startY-20dp, so a smaller lineHeight gives a longer line.
        canvas.drawLine(startX, startY - lineHeight, startX, startY - dp2Px(20), mBottomLinePaint);
    }

    private void drawCenterLine(Canvas canvas, int mBaseLine) {
        // Placed 7.5dp left of the view centre and 31dp above the baseline.
        canvas.drawBitmap(mRulerDefault, (measureWidth / 2) - dp2Px(7.5f), mBaseLine - dp2Px(31), null);

    }

    private void drawAboveText(Canvas canvas, String centerValue, float startX, float startY) {
        String unit = " " + unitName;
        // Half the value's width: the number is centred on startX, and the unit starts right after
        // it.
        float mTextNumLen = mCenterTextPaint.measureText(centerValue) / 2;
        canvas.drawText(centerValue, (startX - mTextNumLen), startY, mCenterTextPaint);
        canvas.drawText(unit, (startX + mTextNumLen), startY, mCenterSmallTextPaint);
    }

    private void drawBottomText(Canvas canvas, String value, float startX, float startY) {
        canvas.drawText(value, startX, startY, mBottomTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //宽度
        if (widthMode == MeasureSpec.EXACTLY) {
            measureWidth = widthSize;
        } else {
            // When the width is not exact, the screen width (in dp) is converted back to pixels
            // and used as the width.
            ArrayList<Integer> size = getAndroidScreenProperty();
            // The screen width is converted to dp with truncation and back, so it can lose a
            // pixel: 1080px at density 2.75 gives 392dp, then 392*2.75+0.5 = 1078.
            widthSize = dp2Px(size.get(0));
            measureWidth = widthSize;
        }
        //高度
        if (heightMode == MeasureSpec.EXACTLY) {
            // An exact height replaces defaultHeight, which moves the baseline and labels in
            // onDraw.
            defaultHeight = heightSize;
        } else {
            heightSize = defaultHeight;
        }
        setMeasuredDimension(widthSize, heightSize);

        // Read here so onDraw uses the padding in effect at the last measure.
        paddingLeft = getPaddingLeft();
    }

    /**
     * Clamps to the current maxSize, so setMaxSize must be called first. The offset is applied by
     * the next onDraw through setStart.
     */
    public void setCenterPositions(int centerPositions) {
        setStart = true;
        if (centerPositions > maxSize) {
            centerPositions = maxSize;
        }
        startChangeX = (barWidth + barInterval) * centerPositions;
        centerPosition = centerPositions;

        if (centerPositions == 0) {
            refreshSize = 0;
        } else {
            // The drawn window starts 50 ticks before the value, floored at 0: value 600 paints
            // ticks 550 to 750.
            centerPositions = centerPositions - 50;
            if (centerPositions < 0) {
                centerPositions = 0;
            }
            refreshSize = centerPositions;
        }
    }

    /**
     * 获取Android屏幕width、height
     *
     * @return ArrayList [0: 宽度(dp)] [1: 高度(dp)]
     */
    private ArrayList<Integer> getAndroidScreenProperty() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;         // 屏幕宽度（像素）
        int screenHeight = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;             // 屏幕密度（0.75 / 1.0 / 1.5）
        // Pixel sizes are divided by density and truncated to whole dp.
        int screenWidthDip = (int) (screenWidth / density);
        int screenHeightDip = (int) (screenHeight / density);
        ArrayList<Integer> ret = new ArrayList<>();
        ret.add(screenWidthDip);
        ret.add(screenHeightDip);

        return ret;
    }

    //计算可滑动的距离：所有刻度的总宽度减去控件宽度
    private int getMoveLength() {
        // With maxSize 100, pitch 16 and width 1080 this is 1600-1080 = 520. It is negative when
        // the ruler is narrower than the view.
        return (maxSize * (barWidth + barInterval)) - measureWidth;
    }


    //当前是否已经是最小值
    public boolean isBoundary() {
        return isBoundary;
    }

    private void culLeftBound() {
        // Lowest offset allowed. With the numbers above it is -(520+546) = -1066, which gives
        // centerPosition (540+1066)/16 = 100, the last tick.
        if (startOriginalX < -((float) getMoveLength() + (measureWidth + barWidth) / 2)) {
            startOriginalX = -((float) getMoveLength() + (measureWidth + barWidth) / 2);
        }
    }

    //计算右侧边界值
    private void culRightBound() {
        // Each type has its own highest offset. Types outside 0 to 5 are not clamped, and
        // isBoundary is set whether or not a clamp happened.
        if (fromType == 0) {
            if (startOriginalX > measureWidth / 2 - barWidth * 27.0F / 2.0F - barInterval) {
                startOriginalX = measureWidth / 2 - barWidth * 27.0F / 2.0F - barInterval;
            }
        }
        else if (fromType == 1) {
            if (startOriginalX > measureWidth / 2 - barWidth * 27.0F * 5.0F / 2.0F + dp2Px(2.4f)) {
                startOriginalX = measureWidth / 2 - barWidth * 27.0F * 5.0F / 2.0F + dp2Px(2.4f);
            }
        }
        else if (fromType == 2 || fromType == 3 || fromType == 4) {
            if (startOriginalX > measureWidth / 2 - barWidth * 27.0F * 3.0F / 2.0F) {
                startOriginalX = measureWidth / 2 - barWidth * 27.0F * 3.0F / 2.0F;
            }
        }
        else if (fromType == 5) {
            if (startOriginalX > measureWidth / 2 - barWidth * 30.0F / 2.0F - barInterval / 2.0F) {
                startOriginalX = measureWidth / 2 - barWidth * 30.0F / 2.0F - barInterval / 2.0F;
            }
        }
        isBoundary = true;
    }

    //更新中间值，接近绘制范围的左端时向左移动绘制的起始刻度
    private void refresh2Left() {
        // Adds half a bar before dividing, so the centre rounds toward the next tick when moving
        // this way. Within 100 ticks of the window start, the window moves back 80.
        centerPosition = (int) (measureWidth / 2 - startOriginalX + barWidth / 2) / (barWidth + barInterval);
        if (centerPosition - 100 <= refreshSize) {
            if (refreshSize > 0) {
                refreshSize = refreshSize - 80;
            } else {
                refreshSize = 0;
            }
        }
    }

    //更新中间值，接近绘制范围的右端时向右移动绘制的起始刻度
    private void refresh2Right() {
        centerPosition = (int) (measureWidth / 2 - startOriginalX) / (barWidth + barInterval);
        // With refreshSize 0 and centre 100, 200-100 = 100 triggers a shift to 80, so ticks 80 to
        // 280 are painted.
        if ((refreshSize + 200) - centerPosition <= 100) {
            if (refreshSize < maxSize) {
                refreshSize = refreshSize + 80;
            } else {
                refreshSize = maxSize;
            }
        }
    }

    private void culNextDis() {
        if (startOriginalX < 0) {
            // Remainder of the centre's distance from a tick, in pixels, within one pitch.
            nextDis = (measureWidth / 2 - startOriginalX - barWidth / 2) % (barWidth + barInterval);
        } else {
            nextDis = (measureWidth / 2 + startOriginalX + barWidth / 2) % (barWidth + barInterval);
        }
        // Rounded half-up to whole pixels, because the snap moves one pixel per step.
        nextDis = new BigDecimal(nextDis).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    private class ScrollRunnable implements Runnable {
        private final String flag;
        private final float dis;
        private float move;

        public ScrollRunnable(float dis) {
            // Past half a pitch, it snaps the other way by the complement. With pitch 16, 11
            // becomes 5px "add", while 3 stays 3px "sub".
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
            //每次移动1像素，直到中间刻度对齐到最近的刻度上
            if (move >= dis) {
                isFling = false;
                //移动结束之后通知监听
                if (weightListener != null) {
                    weightListener.weightWheel(centerPosition);
                }

                return;
            }
            isFling = true;
            if ("add".equals(flag)) {
                // Which way a pixel moves depends on the sign of the offset as well as on the
                // flag.
                if (startOriginalX > 0) {
                    startOriginalX = startOriginalX + 1;
                } else {
                    startOriginalX = startOriginalX - 1;
                }
            } else {
                if (startOriginalX > 0) {
                    startOriginalX = startOriginalX - 1;
                } else {
                    startOriginalX = startOriginalX + 1;
                }
            }
            move++;
            //左滑和右滑到边界值得判断
            if ("Left".equals(moveTo)) {
                culRightBound();
            } else {
                culLeftBound();
            }

            // Computed without the half-bar term that refresh2Left uses.
            centerPosition = (int) (measureWidth / 2 - startOriginalX) / (barWidth + barInterval);
            // One pixel every 20ms, about 50px per second, until move reaches dis.
            postDelayed(this, 20);
            invalidate();

        }
    }

    private class HorizontalScrollRunnable implements Runnable {

        /**
         * Pixels per second from the release; it shrinks each frame.
         */
        private float speed;

        public HorizontalScrollRunnable(float speed) {

            this.speed = speed;
        }

        @Override
        public void run() {
            //速度减小到一定程度之后，滑动到最近的刻度上

            if (Math.abs(speed) < 50) {

                if (nextDis > 0) {
                    scrollRunnable = new ScrollRunnable(nextDis);
                    post(scrollRunnable);
                } else {
                    isFling = false;
                    if (weightListener != null) {
                        weightListener.weightWheel(centerPosition);
                    }
                }

                return;
            }

            isFling = true;
            //按当前速度移动并逐渐减速

            startOriginalX += speed / 5;
            speed = speed / 1.15F;
            // Positive speed moves the ruler right, so the same clamp and refresh as a rightward
            // drag apply.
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

            postDelayed(this, 20);
            invalidate();

        }
    }

    //设置值改变的监听
    public void setOnWeightChangedListener(OnWeightChangedListener listener) {
        this.weightListener = listener;
    }

    //回调接口
    public interface OnWeightChangedListener {
        void weightWheel(int position);
    }

    public void setUnit(String unit) {
        this.unitName = unit;
    }

    public void setType(int type) {
        this.fromType = type;
    }

    public void setMaxSize(int size) {
        // Changes the draw cutoff, the scroll length and the left clamp; it does not re-clamp the
        // current value.
        this.maxSize = size;
    }
}
