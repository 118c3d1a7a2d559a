/*
 * Scrollable line chart of sleep-pillow values: one point per SleepPillowInfo entry, laid out
 * right to left from a horizontal offset, joined by a polyline, with a state icon per point,
 * dashed reference lines at two threshold values and a date label under each point.
 * setBarChartData stores the entries and sets the offset, touch and fling code move that offset
 * and recompute centerPosition, and onDraw rebuilds every point from the offset, so all geometry
 * is derived at draw time. Taps are turned into an index by Click2CenterRunnable, which updates
 * clickPosition and reports it through OnDateChangedListener. Drawing depends on measureWidth and
 * defaultHeight, which onMeasure sets.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_db.entity.SleepPillowInfo;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Index 0 is drawn rightmost at x = paddingLeft + startOriganalX and index i sits (barWidth +
 * barInterval) * i further left, so one "step" of barWidth + barInterval separates neighbouring
 * points.
 */
public class SleepPillowView extends View {

    //定义上下文
    private Context mContext;
    /**
     * 各种画笔
     */
    private Paint mTopTextPaint, mBarPaint, mBottomLinePaint, mHLinePaint, mWFLinePaint;
    /**
     * Entity数据
     */
    private ArrayList<SleepPillowInfo> innerData = new ArrayList<>();

    //绘制范围
    private int defaultHeight = dp2Px(330);
    //数据上限
    private float bloodMaxValue = 12;
    //数据下限
    private float bloodMinValue = 0;
    //数据范围
    private float bloodScale = 1;

    /**
     * Pixel y that a value equal to bloodMinValue maps to, minus half the icon width; recomputed
     * in onDraw and read by the tap test in onTouchEvent.
     */
    private float barYStart;  //开始y坐标
    /**
     * Pixel y for bloodMaxValue minus half the icon width; smaller than barYStart because y grows
     * downward.
     */
    private float barYEnd;  //结束y坐标
    /**
     * Pixel height of the current point above barYStart, clamped to the range from bloodMinValue
     * to bloodMaxValue.
     */
    private float barHeight;  //柱形高度

    /**
     * Finger x from the previous MOVE (or DOWN) event; each MOVE adds the difference to
     * startOriganalX.
     */
    private float lastX = 0;
    private float lastY = 0;
    private int measureWidth = 0;//测量宽度
    /**
     * Horizontal offset of index 0, in pixels from paddingLeft; larger values push older entries
     * (higher indices) into view. Touch and fling keep it between measureWidth - step and step *
     * size, and onDraw resets it when it is zero or negative.
     */
    private float startOriganalX = 0;  //起始x坐标
    private float startX;
    /**
     * Last per-event x delta of a drag; ACTION_UP divides it by the gesture duration to get the
     * fling speed.
     */
    private float tempLength = 0;  //临时计算
    private long startTime = 0;
    private HorizontalScrollRunnable horizontalScrollRunnable;
    private Click2CenterRunnable click2CenterRunnable;
    private float dispatchTouchX = 0;
    private float dispatchTouchY = 0;
    private boolean isBoundary = false;  //是否触碰边界
    private boolean isMove = false;  //是否触摸移动
    private boolean setStart = true;  //是否设置初始位置
    /**
     * Index of the point near the horizontal middle; onDraw only visits indices within 50 of it.
     */
    private int centerPosition;
    /**
     * Index of the selected entry; its point gets selectBitmap and the listener is told when it
     * changes.
     */
    private int clickPosition;
    private int paddingTop;
    private int paddingLeft;
    private int paddingBottom;
    private int paddingRight;
    /**
     * Reused by drawDotLine and drawCurve, which reset it before each use.
     */
    private Path fatPath = new Path();
    /**
     * Fraction of the neighbour distance used for Bezier control points in drawCurve; 0 gives
     * straight segments.
     */
    private float smoothness = 0.1f;
    /**
     * Screen points of the visible entries, rebuilt on every onDraw and fed to drawDotLine.
     */
    private ArrayList<PointF> WXYList = new ArrayList<>();
    private Dot dot;
    /**
     * Icon positions and states collected during onDraw so the icons can be drawn after, and
     * therefore over, the line.
     */
    private ArrayList<Dot> dotXYList = new ArrayList<>();
    //提醒数值
    private float tipValueTop_1 = 8;
    /**
     * Lower threshold: values below it get the "low" state and a dashed line is drawn at it.
     */
    private float tipValueBot_1 = 6;
    /**
     * Upper threshold for the "high" state; tipValueTop_1 holds the same value and is the one used
     * for the upper dashed line and label.
     */
    private float tipValueTop = 8;

    private String moveTo;


    /**
     * 去自定义属性
     */
    private int barWidth;//柱式图宽度
    private int barInterval;//柱式图间隔
    private int bar_color;
    private int bottom_line_color;
    private int top_text_size;
    private int top_text_size_4;
    private int top_text_color;


    /**
     * Delegates to the three-argument constructor so all paths read the same attributes.
     */
    public SleepPillowView(Context context) {
        this(context, null);
    }

    public SleepPillowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Software layer type is set before any drawing; attributes fall back to 30dp spacing, 16dp
     * width and white bars when not given in XML.
     */
    public SleepPillowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.mContext = context;
        TypedArray barchar_style = context.obtainStyledAttributes(attrs, R.styleable.barchar_style);
        barInterval = (int) barchar_style.getDimension(R.styleable.barchar_style_barInterval, dp2Px(30));
        bar_color = barchar_style.getColor(R.styleable.barchar_style_bar_color, Color.WHITE);
        barWidth = (int) barchar_style.getDimension(R.styleable.barchar_style_barWidth, dp2Px(16));
        // top_text_size and top_text_size_4 read the same attribute and only their defaults (45sp
        // and 12sp) differ, so a value set in XML gives both sizes.
        top_text_size = (int) barchar_style.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(45));
        top_text_size_4 = (int) barchar_style.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(12));
        top_text_color = barchar_style.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#93bdfb"));
        bottom_line_color = barchar_style.getColor(R.styleable.barchar_style_bottom_line_color, Color.parseColor("#c1c1c1"));
        barchar_style.recycle();
        initPaint();
        // normalBitmap, lowBitmap and highBitmap are each decoded separately from the same
        // drawable; normalBitmap's width is also used throughout as the vertical offset of the
        // plot.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_circle_weight);
        normalBitmap = PictureUtil.drawable2Bitmap(drawable);

        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_circle_weight);
        lowBitmap = PictureUtil.drawable2Bitmap(drawable2);
        Drawable drawable3 = getResources().getDrawable(R.drawable.icon_circle_weight);
        highBitmap = PictureUtil.drawable2Bitmap(drawable3);

        Drawable drawable4 = getResources().getDrawable(R.drawable.bg_rect_select);
        selectBitmap = PictureUtil.drawable2Bitmap(drawable4);
    }

    /**
     * Rounds to the nearest pixel: 0.6dp at density 2.75 gives 1.65 + 0.5 = 2.15, so 2 px.
     */
    private int dp2Px(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private int sp2Px(float sp) {
        float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * mTopTextPaint and mBottomLinePaint are shared by several draw methods, which change their
     * size and colour before each use.
     */
    private void initPaint() {
        //顶部字体画笔
        mTopTextPaint = new Paint();
        mTopTextPaint.setTextSize(top_text_size);
        mTopTextPaint.setColor(top_text_color);
        mTopTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mTopTextPaint.setStyle(Paint.Style.FILL);
        mTopTextPaint.setDither(true);
        //柱形画笔
        mBarPaint = new Paint();
        mBarPaint.setColor(bar_color);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setStyle(Paint.Style.FILL);
        mBarPaint.setDither(true);
        //底部线条画笔
        mBottomLinePaint = new Paint();
        mBottomLinePaint.setColor(bottom_line_color);//线条颜色，看需求
        mBottomLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mBottomLinePaint.setStyle(Paint.Style.FILL);
        mBottomLinePaint.setDither(true);
        mBottomLinePaint.setStrokeWidth(dp2Px(0.6f));  //设置画笔宽度
        mHLinePaint = new Paint();
        mHLinePaint.reset();
        mHLinePaint.setStyle(Paint.Style.STROKE);
        mHLinePaint.setStrokeWidth(dp2Px(0.6f));
        mHLinePaint.setColor(bottom_line_color);

        mHLinePaint.setAntiAlias(true);
        // Dash pattern of 4 px drawn and 4 px skipped, starting at phase 0.
        PathEffect effects2 = new DashPathEffect(new float[]{4, 4}, 0);
        mHLinePaint.setPathEffect(effects2);

        mWFLinePaint = new Paint();
        mWFLinePaint.reset();
        mWFLinePaint.setStyle(Paint.Style.STROKE);
        mWFLinePaint.setStrokeWidth(dp2Px(1));
        mWFLinePaint.setColor(bottom_line_color);
    }

    /**
     * 设置数据Data
     *
     * @param list
     */
    public void setBarChartData(ArrayList<SleepPillowInfo> list) {
        // The caller's list is copied, so later changes to it do not reach the chart until
        // setBarChartData is called again.
        innerData.clear();
        innerData.addAll(list);
        // For up to 30 entries the offset is reset to the smaller of step * size and measureWidth
        // - step; e.g. step 46 and width 360 give 230 for 5 entries and 314 for 10. Larger lists
        // keep the current offset.
        if (list.size() <= 30) {
            if ((barWidth + barInterval) * (list.size()) < measureWidth - (barWidth + barInterval)) {
                startOriganalX = (barWidth + barInterval) * (list.size());
            } else {
                startOriganalX = measureWidth - (barWidth + barInterval);
            }
        }
        //每次设置后 更新自己
        invalidate();
    }


    /**
     * dateWheelChanged receives the selected index; getMoreData is called when a fling reaches the
     * highest-index end.
     */
    public interface OnDateChangedListener {
        void dateWheelChanged(int position);

        void getMoreData();
    }

    /**
     * Selects an index from outside; redraw and the listener call happen only when the index is
     * below the list size.
     */
    public void setClickPosition(int clickPos) {
        this.clickPosition = clickPos;
        if (innerData.size() > clickPosition) {
            invalidate();
            if (onDateChangedListener != null) {
                onDateChangedListener.dateWheelChanged(clickPosition);
            }
        }

    }

    /**
     * A single listener; setting another replaces it.
     */
    private OnDateChangedListener onDateChangedListener;

    /**
     * 外部调用监听
     *
     * @param listener
     */
    public void setOnFoodDateChangedListener(OnDateChangedListener listener) {
        this.onDateChangedListener = listener;
    }

    /**
     * Parent interception rules: DOWN blocks it, while a mostly vertical move or a horizontal drag
     * against an edge offset releases it so an enclosing scroller can take over.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.e("TAG", "MyBarChartView===dispatchTouchEvent==" + event.getAction());
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without this an enclosing scroll view could steal horizontal drags at the start
                // of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(y - dispatchTouchY) - Math.abs((x - dispatchTouchX)) > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if ((x - dispatchTouchX > 0) && startOriganalX == 0) {
                    //滑到边界时允许父控件拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if ((x - dispatchTouchX <0) && startOriganalX == -getMoveLength()) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
        }
        // The stored values are overwritten with the event coordinates after every event, so the
        // next MOVE compares against the previous event.
        dispatchTouchX = x;
        dispatchTouchY = y;

        return super.dispatchTouchEvent(event);
    }


    /**
     * Every event is consumed (returns true); isBoundary is cleared at the start of each one, so
     * it only describes the latest event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        isBoundary = false;
        isMove = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL: {
                isMove = false;
            }
            break;
            case MotionEvent.ACTION_DOWN: {
                lastX = event.getX();
                startX = event.getX();
                lastY = event.getY();
                startTime = System.currentTimeMillis();
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                float thisX = event.getX();
                float thisY = event.getY();
                // Dragging right raises the offset, moving index 0 right and bringing higher
                // indices in from the left.
                startOriganalX += (thisX - lastX);
                if ((thisX - lastX) < 0) {
                    Log.e("yushan", "向左滑动");
                    // Lower clamp: the offset never drops below measureWidth - step, or step *
                    // size when all entries fit in that width.
                    if (startOriganalX < measureWidth - (barWidth + barInterval)) {
                        if ((barWidth + barInterval) * (innerData.size()) < measureWidth - (barWidth + barInterval)) {
                            startOriganalX = (barWidth + barInterval) * (innerData.size());
                        } else {
                            startOriganalX = measureWidth - (barWidth + barInterval);
                        }
                        isBoundary = true;
                    }
                    moveTo = "Left";
                    // Integer step count from the view centre, biased by barInterval; e.g. offset
                    // 920, width 360, interval 30, step 46 give (920 - 180 + 30) / 46 = 16.
                    centerPosition = (int) ((startOriganalX - measureWidth / 2) + barInterval) / (barWidth + barInterval);
                } else {
                    Log.e("yushan", "向右滑动");
                    if (startOriganalX > (barWidth + barInterval) * (innerData.size())) {
                        startOriganalX = (barWidth + barInterval) * (innerData.size());
                        isBoundary = true;
                    }
                    moveTo = "Right";
                    // Same as the left branch but biased by barWidth instead of barInterval, so
                    // the two directions can round to different indices near a step boundary.
                    centerPosition = (int) ((startOriganalX - measureWidth / 2) + barWidth) / (barWidth + barInterval);
                }
                tempLength = thisX - lastX;
                // Redraws only when the content is wider than half the view.
                if (measureWidth / 2 < innerData.size() * (barWidth + barInterval)) {
                    invalidate();
                }
                lastX = thisX;
                lastY = thisY;
            }
            break;
            case MotionEvent.ACTION_UP: {
                float thisX = event.getX();
                float thisY = event.getY();
                // A release within 10 px of the press x and inside the vertical plot range counts
                // as a tap; the x is resolved to an index on the next loop pass.
                if (Math.abs(thisX - startX) < 10 && thisY >= barYEnd && thisY <= barYStart) {
                    //点击
                    click2CenterRunnable = new Click2CenterRunnable(Math.abs(thisX));
                    post(click2CenterRunnable);
                }
                long upTime = System.currentTimeMillis();
                // Speed in px per second from the last drag delta over the whole press duration;
                // e.g. a 12 px last delta after 60 ms gives 200.
                float speed = 1000 * tempLength / (upTime - startTime);
                // Only moderate speeds (between 100 and 1000) start a fling, and only when the
                // content is wider than the view.
                if (Math.abs(speed) > 100 && Math.abs(speed) < 1000 && measureWidth < innerData.size() * (barWidth + barInterval)) {
                    horizontalScrollRunnable = new HorizontalScrollRunnable(speed);
                    post(horizontalScrollRunnable);
                }
                isMove = false;

            }
            break;
        }
        return true;
    }


    //绘制标准线的方法
    private void drawGoalLine(Canvas canvas, float value) {
        // Adding half the icon width cancels the offset subtracted in barYStart, so value 0 lands
        // on the bottom separator and bloodMaxValue on defaultHeight - 250dp, the top of the left
        // axis line.
        float goalY = this.barYStart - ((value - bloodMinValue) * bloodScale) + normalBitmap.getWidth() / 2f;
        Path path = new Path();
        path.moveTo(barInterval, goalY);
        path.lineTo((measureWidth - barInterval), goalY);
        canvas.drawPath(path, mHLinePaint);
    }


    /**
     * Draws the two threshold labels left of the plot, rounded with an "h" suffix; the offset uses
     * the width of the unrounded float text (e.g. "8.0"), 5dp left and 5dp down from the line
     * height.
     */
    private void drawBloodGoal(Canvas canvas, float bloodMaxValue1, float bloodMinValue1) {

        mTopTextPaint.setTextSize(top_text_size_4);
        mTopTextPaint.setColor(getResources().getColor(R.color.gray_66));
        final float spaceL = mTopTextPaint.measureText(bloodMaxValue1 + "");
        float nowY = this.barYStart - (bloodMaxValue1 - bloodMinValue) * bloodScale + normalBitmap.getWidth() / 2f;
        canvas.drawText(Math.round(bloodMaxValue1) + "h", barInterval - spaceL - dp2Px(5), nowY + dp2Px(5), mTopTextPaint);

        final float spaceL2 = mTopTextPaint.measureText(bloodMinValue1 + "");
        float nowY2 = this.barYStart - (bloodMinValue1 - bloodMinValue) * bloodScale + normalBitmap.getWidth() / 2f;
        canvas.drawText(Math.round(bloodMinValue1) + "h", barInterval - spaceL2 - dp2Px(5), nowY2 + dp2Px(5), mTopTextPaint);

    }

    /**
     * Icons for the three dot states and the selection marker, drawn with mBarPaint.
     */
    private Bitmap         normalBitmap, lowBitmap, highBitmap, selectBitmap;

    /**
     * 画两条提醒线之间的横向区域
     */
    private void drawHBar(Canvas canvas, int startY, int endY) {
        // Spans the plot width between two y values; the shader uses the field startX (last
        // touch-down x), not a chart position, and both gradient colours are fully transparent.
        Rect rect = new Rect(barInterval, startY, measureWidth - barInterval, endY);
        LinearGradient linearGradient = new LinearGradient(startX, startY, startX + barWidth, endY, Color.parseColor("#00000000"), Color.parseColor("#00000000"), Shader.TileMode.CLAMP);
        // The shader stays on mBarPaint, so icons drawn later with mBarPaint use it too.
        mBarPaint.setShader(linearGradient);
        canvas.drawRect(rect, mBarPaint);
    }

    /**
     * 画一个高度始终为Max 宽度变化的竖向区域
     */
    private void drawVBar(Canvas canvas, int startX, int endX) {
        // Full-height strip from just above the plot top to the view bottom; onDraw calls it for
        // the left and right margins, each barInterval wide.
        Rect rect = new Rect(startX, defaultHeight - dp2Px(250) - normalBitmap.getWidth() / 2, endX, defaultHeight);
        LinearGradient linearGradient = new LinearGradient(startX, defaultHeight - dp2Px(250) - normalBitmap.getWidth() / 2f, endX, defaultHeight, 0, 0, Shader.TileMode.CLAMP);
        mBarPaint.setShader(linearGradient);
        canvas.drawRect(rect, mBarPaint);
    }

    /**
     * 画底部分隔线
     */
    private void drawBottomLine(Canvas canvas) {
        // Colour is set on every call because drawLeftLine changes the same paint.
        mBottomLinePaint.setColor(Color.parseColor("#dddddd"));//线条颜色，看需求
        // Baseline y is defaultHeight minus 3.5 label sizes, the same height that value 0 maps to.
        canvas.drawLine(barInterval, defaultHeight - top_text_size_4 * 3 - top_text_size_4 / 2f, measureWidth - barInterval, defaultHeight - top_text_size_4 * 3 - top_text_size_4 / 2, mBottomLinePaint);

    }

    /**
     * 画左侧竖线
     */
    private void drawLeftLine(Canvas canvas) {
        mBottomLinePaint.setColor(Color.parseColor("#93bdfb"));//线条颜色，看需求
        // Runs from defaultHeight - 250dp down to the bottom separator, covering the value range 0
        // to bloodMaxValue.
        canvas.drawLine(barInterval, defaultHeight - dp2Px(250), barInterval, defaultHeight - top_text_size_4 * 3 - top_text_size_4 / 2f, mBottomLinePaint);


    }

    /**
     * Joins the points with straight segments in list order; null or empty input draws nothing.
     */
    private void drawDotLine(Canvas canvas, ArrayList<PointF> WXYList_, int color) {
        if (WXYList_ == null || WXYList_.size() == 0) {
            return;
        }
        // Works on a copy so the loop reads a fixed snapshot of the points.
        List<PointF> WXYList = new ArrayList(WXYList_);
        fatPath.reset();
        fatPath.moveTo(WXYList.get(0).x, WXYList.get(0).y);
        for (int i = 1; i < WXYList.size(); i++) {
            PointF point = WXYList.get(i);
            fatPath.lineTo(point.x, point.y);
        }

        mWFLinePaint.setColor(color);
        canvas.drawPath(fatPath, mWFLinePaint);
    }

    /**
     * Smoothed alternative to drawDotLine: each segment is a cubic Bezier whose control points lie
     * along the direction from the previous to the next point.
     */
    private void drawCurve(Canvas canvas, ArrayList<PointF> WXYList_, int color) {
        if (WXYList_ == null || WXYList_.size() == 0) {
            return;
        }
        List<PointF> WXYList = new ArrayList(WXYList_);
        fatPath.reset();
        fatPath.moveTo(WXYList.get(0).x, WXYList.get(0).y);

        float adjacentCircleTangentPointValueX = 0;
        float adjacentCircleTangentPointValueY = 0;

        for (int i = 1; i < WXYList.size(); i++) {
            // 当前标准点
            PointF originPoint = WXYList.get(i);
            // 前一个指数对应的点
            int preIndex = i - 1;
            PointF prePoint = WXYList.get(preIndex);
            // 当前控制点一
            float controlPointOneValueX = prePoint.x + adjacentCircleTangentPointValueX;
            float controlPointOneValueY = prePoint.y + adjacentCircleTangentPointValueY;
            // 下一个指数对应的点，最后一个点时取当前点
            int nextIndex = i + 1;
            if (nextIndex >= WXYList.size()) {
                nextIndex = i;
            }
            PointF nextPoint = WXYList.get(nextIndex);
            // 下一个圆的切点
            adjacentCircleTangentPointValueX = (nextPoint.x - prePoint.x) / 2f * smoothness;
            adjacentCircleTangentPointValueY = (nextPoint.y - prePoint.y) / 2f * smoothness;
            // 当前控制点二
            float controlPointTwoValueX = originPoint.x - adjacentCircleTangentPointValueX;
            float controlPointTwoValueY = originPoint.y - adjacentCircleTangentPointValueY;
            // 判断标准点与控制点二的Y轴坐标是否相同,相同的话修改控制点
            if (controlPointOneValueY == originPoint.y) {
                controlPointTwoValueY = controlPointOneValueY;
            }
            // 绘制操作
            fatPath.cubicTo(controlPointOneValueX, controlPointOneValueY, controlPointTwoValueX, controlPointTwoValueY, originPoint.x, originPoint.y);
        }

        mWFLinePaint.setColor(color);
        canvas.drawPath(fatPath, mWFLinePaint);
    }

    /**
     * 画底部字体
     */
    private void drawBottomText(Canvas canvas, float locationX, String text, String text2) {
        // Centres the first text on locationX at 1.5 label sizes above the view bottom; the second
        // text argument is not drawn.
        mTopTextPaint.setTextSize(top_text_size_4);
        mTopTextPaint.setColor(getResources().getColor(R.color.gray_88));
        float len = mTopTextPaint.measureText(text);
        canvas.drawText(text, locationX - len / 2, defaultHeight - top_text_size_4 - top_text_size_4 / 2, mTopTextPaint);
    }


    /**
     * Draw order matters: reference lines and separator, then the polyline, then icons on top of
     * it, then the margin strips, then threshold labels and the left axis line last.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //处理带有负号的滑动
        if (startOriganalX <= 0) {
            // A zero or negative offset (for example from setBarChartData before the first
            // measure) is replaced by the same clamp used for the left-drag edge.
            if ((barWidth + barInterval) * (innerData.size()) < measureWidth - (barWidth + barInterval)) {
                startOriganalX = (barWidth + barInterval) * (innerData.size());
            } else {
                startOriganalX = measureWidth - (barWidth + barInterval);
            }
        }
        // barWidth / 2 here is integer division while the per-point position adds back barWidth /
        // 2f, so positions can be off by half a pixel for odd widths.
        int startX = (int) (paddingLeft + startOriganalX - barWidth / 2);
        WXYList.clear();
        dotXYList.clear();
        // Only indices within 50 of centerPosition are visited; out-of-range ones are skipped, so
        // the points stay in index order.
        for (int i = centerPosition - 50; i < centerPosition + 50; i++) {
            if (i >= innerData.size() || i < 0) {
                continue;
            }
            float position = barWidth / 2f + startX - (barWidth + barInterval) * i;


            barYStart = defaultHeight - top_text_size_4 * 3 - top_text_size_4 / 2f - normalBitmap.getWidth() / 2f;
            barYEnd = defaultHeight - dp2Px(250) - normalBitmap.getWidth() / 2f;
            // Pixels per unit value; all points share it because it only depends on the view
            // height, the icon width and the 0 to 12 range.
            bloodScale = (barYStart - barYEnd) / ((bloodMaxValue - bloodMinValue));
            if (innerData.get(i).getData() > bloodMaxValue) {
                barHeight = (bloodMaxValue - bloodMinValue) * bloodScale;
            } else if (innerData.get(i).getData() < bloodMinValue) {
                barHeight = (bloodMinValue - bloodMinValue) * bloodScale;
            } else {
                barHeight = (innerData.get(i).getData() - bloodMinValue) * bloodScale;
            }

            dot = new Dot();
            // State for the icon: above tipValueTop is "high", below tipValueBot_1 is "low", and
            // values equal to either threshold are "mid".
            if (innerData.get(i).getData() > tipValueTop) {
                dot.setState("high");
            } else if (innerData.get(i).getData() < tipValueBot_1) {
                dot.setState("low");
            } else {
                dot.setState("mid");
            }

            // When the middle index is more than 4 past the selection, the band between the
            // thresholds is drawn, once per visited index.
            if (centerPosition - clickPosition > 4) {
                drawHBar(canvas, (int) (barYStart - ((tipValueTop - bloodMinValue) * bloodScale) + normalBitmap.getWidth() / 2), (int) (barYStart - ((tipValueBot_1 - bloodMinValue) * bloodScale) + normalBitmap.getWidth() / 2));
            }

            if (i == clickPosition) {
                drawHBar(canvas, (int) (barYStart - ((tipValueTop - bloodMinValue) * bloodScale) + normalBitmap.getWidth() / 2), (int) (barYStart - ((tipValueBot_1 - bloodMinValue) * bloodScale) + normalBitmap.getWidth() / 2));
                // Selection marker is drawn at the left edge of the selected point's slot, 25dp
                // below the plot top.
                canvas.drawBitmap(selectBitmap, startX -(barWidth + barInterval) * i, barYEnd + dp2Px(25), mBarPaint);
            }
            drawBottomText(canvas, position, innerData.get(i).getDateMD(), innerData.get(i).getDateTime());
            // Point y equals the bottom separator minus barHeight, which keeps the line aligned
            // with the reference lines.
            WXYList.add(new PointF(position, barYStart - barHeight + normalBitmap.getWidth() / 2f));
            // Icon top-left: half its width left of the point and half its width above it, so a
            // square icon is centred on the point.
            dot.setPointF(new PointF(position - normalBitmap.getWidth() / 2f, barYStart - barHeight));
            dotXYList.add(dot);
        }
        drawGoalLine(canvas, tipValueTop_1);
        drawGoalLine(canvas, tipValueBot_1);
        //绘制底线
        drawBottomLine(canvas);

        drawDotLine(canvas, WXYList, top_text_color);
        for (int i = 0; i < dotXYList.size(); i++) {
            String state = dotXYList.get(i).getState();
            PointF pointF = dotXYList.get(i).getPointF();
            switch (state) {
                case "high":
                    canvas.drawBitmap(highBitmap, pointF.x, pointF.y, mBarPaint);
                    break;
                case "low":
                    canvas.drawBitmap(lowBitmap, pointF.x, pointF.y, mBarPaint);
                    break;
                case "mid":
                    canvas.drawBitmap(normalBitmap, pointF.x, pointF.y, mBarPaint);
                    break;
            }
        }

        //两侧竖向区域
        drawVBar(canvas, 0, barInterval);
        drawVBar(canvas, measureWidth - barInterval, measureWidth);

        drawBloodGoal(canvas, tipValueTop_1, tipValueBot_1);
        drawLeftLine(canvas);

    }


    /**
     * A non-exact height falls back to defaultHeight (330dp until an exact height replaces it).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // measureWidth is only updated for EXACTLY. In other modes the reported width is the
        // screen width in pixels, and measureWidth keeps its earlier value.
        if (widthMode == MeasureSpec.EXACTLY) {
            measureWidth = widthSize;
        } else {
            widthSize = getContext().getResources().getDisplayMetrics().widthPixels;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            defaultHeight = heightSize;
        } else {
            heightSize = defaultHeight;
        }

        setMeasuredDimension(widthSize, heightSize);

        //内边距
        paddingTop = getPaddingTop();
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();

        if (!setStart) {
            setStart = false;
            startOriganalX = measureWidth - (barWidth + barInterval);
        }


    }

    /**
     * Total content width minus half the view width; dispatchTouchEvent compares the negated value
     * with the offset to detect the left edge.
     */
    private int getMoveLength() {
        return ((barWidth + barInterval) * (innerData.size()) - measureWidth / 2);
    }

    /**
     * 控件自己的惯性滑动处理
     */
    private class HorizontalScrollRunnable implements Runnable {
        /**
         * Current fling speed in px per second; each frame reduces it.
         */
        private float speed;

        public HorizontalScrollRunnable(float speed) {
            this.speed = speed;
        }

        /**
         * Each frame moves the offset by speed / 15, divides speed by 1.15 and reposts after 20 ms
         * until |speed| falls below 30; a start of 600 moves 40 px first and runs 22 frames,
         * roughly 290 px in all.
         */
        @Override
        public void run() {
            if (Math.abs(speed) < 30) {
                return;
            }

            startOriganalX += speed / 15;
            speed = speed / 1.15f;

            // Same clamps and centerPosition formulas as dragging, with direction taken from the
            // sign of the decayed speed.
            if (speed < 0) {
                Log.e("TAG", "向左滑动");
                if (startOriganalX < measureWidth - (barWidth + barInterval)) {
                    if ((barWidth + barInterval) * (innerData.size()) < measureWidth - (barWidth + barInterval)) {
                        startOriganalX = (barWidth + barInterval) * (innerData.size());
                    } else {
                        startOriganalX = measureWidth - (barWidth + barInterval);
                    }
                    isBoundary = true;
                }
                moveTo = "Left";
                centerPosition = (int) ((startOriganalX - measureWidth / 2) + barInterval) / (barWidth + barInterval);
            } else {
                if (startOriganalX > (barWidth + barInterval) * (innerData.size())) {
                    startOriganalX = (barWidth + barInterval) * (innerData.size());
                    isBoundary = true;
                    // Reaching the highest offset during a fling asks the listener for more
                    // entries; the fling keeps posting frames until the speed decays.
                    if (onDateChangedListener != null) {
                        onDateChangedListener.getMoreData();
                    }
                }
                Log.e("TAG", "向右滑动");
                moveTo = "Right";
                centerPosition = (int) ((startOriganalX - measureWidth / 2) + barWidth) / (barWidth + barInterval);
            }
            SleepPillowView.this.postDelayed(this, 20);
            invalidate();
        }
    }

    /**
     * 点击选中处理
     */
    private class Click2CenterRunnable implements Runnable {
        /**
         * Tap distance in pixels: the raw x when all entries fit, otherwise the distance from the
         * view centre, with flag telling which side.
         */
        private float dis = 0;
        private String flag;

        public Click2CenterRunnable(float dis) {
            // When all entries fit, no centring is involved and the raw x is kept.
            if ((barWidth + barInterval) * (innerData.size()) < measureWidth - (barWidth + barInterval)) {
                this.dis = dis;
            } else {
                if (dis > measureWidth / 2) {
                    this.flag = "sub";
                    this.dis = dis - measureWidth / 2;
                } else {
                    this.flag = "add";
                    this.dis = measureWidth / 2 - dis;
                }
            }
        }

        @Override
        public void run() {

            // Fitting case: index is counted from the right end of the data; with 5 entries, step
            // 46 and interval 30 (offset 230), a tap at x 50 gives 5 - (80 / 46) = 4 and x 230
            // gives 0. Taps beyond either end return without a change.
            if ((barWidth + barInterval) * (innerData.size()) < measureWidth - (barWidth + barInterval)) {
                if (dis < barWidth / 2 + barInterval || dis - barWidth / 2 > (barWidth + barInterval) * (innerData.size())) {
                    return;
                }
                clickPosition = innerData.size() - Math.abs((int) (dis + barInterval) / (barWidth + barInterval));
            } else {
                if ("add".equals(flag)) {
                    if (dis > startOriganalX - (barWidth + barInterval) * Math.abs(centerPosition) - barInterval - barWidth / 4) {
                        return;
                    }
                    // Left of centre: startOriganalX + dis - measureWidth / 2 equals the offset
                    // minus the tap x, i.e. steps left of index 0, biased by barInterval before
                    // the integer division.
                    clickPosition = Math.abs((int) (startOriganalX + dis - measureWidth / 2 + barInterval) / (barWidth + barInterval));

                } else {
                    // Right of centre: taps more than barWidth right of index 0 are ignored.
                    if (dis + measureWidth / 2 > startOriganalX + barWidth) {
                        return;
                    }
                    // The inner value is the tap x minus the offset minus barWidth, negative for
                    // taps left of index 0, so Math.abs turns it into a step count; e.g. offset
                    // 314, x 250, width 16: -80 / 46 = -1, index 1.
                    clickPosition = Math.abs((int) (dis - startOriganalX + measureWidth / 2 - barWidth) / (barWidth + barInterval));


                }
            }

            // The listener is only told about an index below the list size.
            if (innerData.size() > clickPosition) {
                invalidate();
                if (onDateChangedListener != null) {
                    onDateChangedListener.dateWheelChanged(clickPosition);
                }
            }

        }
    }

    /**
     * True when the latest touch event or fling frame hit a scroll clamp.
     */
    public boolean isBoundary() {
        return isBoundary;
    }

    /**
     * True while a gesture is in progress; ACTION_UP and ACTION_CANCEL clear it.
     */
    public boolean isMove() {
        return isMove;
    }

    /**
     * Holds one icon position and its state string ("high", "low" or "mid") between the point pass
     * and the icon pass of onDraw.
     */
    private class Dot {
        private PointF pointF;
        private String state;

        public void setPointF(PointF pointF) {
            this.pointF = pointF;
        }

        public void setState(String state) {
            this.state = state;
        }

        public PointF getPointF() {
            return pointF;
        }

        public String getState() {
            return state;
        }
    }

}
