/*
 * Draws a horizontally scrollable chart of weight and body-fat entries. Each entry gets a slot of
 * barWidth + barInterval pixels, with a weight marker, an optional fat marker, two date labels and
 * smoothed curves through the markers, plus a dashed goal line and a header for the selected
 * entry. Callers feed it through setBarChartData, setTargetValue and setClickPosition. Touch
 * handling moves the shared offset startOriganalX and centerPosition, which onDraw reads to lay
 * out entries from right to left. A tap posts Click2CenterRunnable to turn an x into an index, and
 * a fling posts HorizontalScrollRunnable. Both report to OnDateChangedListener.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_db.entity.WeightFatInfo;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.List;

public class WeightFatView extends View {

    private Context mContext;
    private Paint mTopTextPaint;
    private Paint mBarPaint;
    private Paint mBottomLinePaint;
    private Paint mHLinePaint;
    private Paint mWFLinePaint;
    private int top_text_size;
    private int top_text_size_2;
    private int top_text_size_3;
    private int top_text_size_4;
    private int top_text_color;
    private int top_text_color_2;
    private int bar_color;
    private int bottom_line_color;
    private int barInterval; // 间隔
    private int barWidth;

    /**
     * Index 0 is drawn rightmost, at paddingLeft + startOriganalX. Each higher index sits one slot
     * further left.
     */
    private ArrayList<WeightFatInfo> innerData = new ArrayList<>();
    private Bitmap weightBitmap;
    private Bitmap fatBitmap;
    private Bitmap selectBitmap;
    /**
     * Every vertical position is measured up from this height. onMeasure replaces it with the
     * exact height when one is given.
     */
    private int defaultHeight = dp2Px(300);
    /**
     * barYStart is the zero-weight baseline and barYEnd the y for maxValue, so barYStart >
     * barYEnd. Together they also bound the vertical band where taps count.
     */
    private float barYStart;
    private float barYEnd;
    /**
     * A value of -1 means no goal line is drawn.
     */
    private float targetValue;
    /**
     * Pixels per weight unit, recomputed in onDraw. The goal line reuses it.
     */
    private float scaleTimes = 1;
    private float lastX = 0;
    private float lastY = 0;
    private int measureWidth = 0;
    /**
     * Scroll offset of index 0 from paddingLeft, shared by touch, fling and drawing. A value of
     * exactly 0 is taken by onDraw as "not yet placed".
     */
    private float startOriganalX = 0;
    /**
     * Index nearest the horizontal middle of the view. onDraw only visits indexes within 50 of it.
     */
    private int centerPosition;
    /**
     * Selected index; the header text and the selection box are taken from it.
     */
    private int clickPosition;
    /**
     * startX, tempLength and startTime together tell a tap from a fling when the finger lifts.
     */
    private float startX;
    private float tempLength = 0;
    private long startTime = 0;
    private Click2CenterRunnable click2CenterRunnable;
    private HorizontalScrollRunnable horizontalScrollRunnable;
    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;
    private String moveTo;
    /**
     * Coordinates of the previous event seen by dispatchTouchEvent, used to get each move's
     * direction.
     */
    private float dispatchTouchX = 0;
    private float dispatchTouchY = 0;
    private boolean isBoundary = false;
    private boolean isMove = false;
    private boolean setStart = true; // 只设置一次初始的x轴坐标
    private ArrayList<PointF> WXYList; // 体重xy点集合
    /**
     * Each inner list is a run of consecutive entries that have a fat value. A missing value
     * starts a new list, so the fat curve breaks there instead of bridging the gap.
     */
    private ArrayList<ArrayList<PointF>> FXYList; // 脂肪xy点集合，断了一个，里面多加一个，放不同的list里
    /**
     * Weights above this are clamped to the top of the chart.
     */
    private int maxValue = 100;
    /**
     * One path object is reused for every curve, so drawCurve resets it on each call.
     */
    private Path fatPath = new Path();//脂肪率曲线路径
    /**
     * Fraction of half the neighbour distance used to place Bezier control points; 0 would give
     * straight segments.
     */
    private float smoothness = 0.36f;//曲线平滑度

    public WeightFatView(Context context) {
        this(context, null);
    }

    public WeightFatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightFatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mContext = context;
        // Attributes fall back to dp/sp defaults when absent; the text sizes default to 45, 24, 18
        // and 12 sp.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.barchar_style);
        barInterval = (int) ta.getDimension(R.styleable.barchar_style_barInterval, dp2Px(30));
        bar_color = ta.getColor(R.styleable.barchar_style_bar_color, 0xffffffff);
        barWidth = (int) ta.getDimension(R.styleable.barchar_style_barWidth, dp2Px(16));

        top_text_size = (int) ta.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(45));
        top_text_size_2 = (int) ta.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(24));
        top_text_size_3 = (int) ta.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(18));
        top_text_size_4 = (int) ta.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(12));
        top_text_color = ta.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#93bdfb"));
        top_text_color_2 = ta.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#f58c28"));
        bottom_line_color = ta.getColor(R.styleable.barchar_style_bottom_line_color, Color.parseColor("#c1c1c1"));

        // All values have been copied out above, so the TypedArray can be returned here.
        ta.recycle();
        initPaint();
        // The weight marker's width also enters the chart's vertical bounds in onDraw.
        weightBitmap = PictureUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.icon_circle_weight));
        fatBitmap = PictureUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.icon_circle_fat));
        selectBitmap = PictureUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.bg_rect_select));
    }

    private int dp2Px(float dpVal) {
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 0.6dp at density 2.0
        // gives 1.2 + 0.5 = 1.7, so 1 px.
        return (int) (dpVal * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private int sp2Px(float spVal) {
        return (int) (spVal * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    private void initPaint() {
        // 最上面文字 体重，KG
        mTopTextPaint = new Paint();
        mTopTextPaint.setTextSize(top_text_size);
        mTopTextPaint.setColor(top_text_color);
        mTopTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mTopTextPaint.setStyle(Paint.Style.FILL);
        mTopTextPaint.setDither(true);
        // 体重图片
        mBarPaint = new Paint();
        mBarPaint.setColor(bar_color);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setStyle(Paint.Style.FILL);
        mBarPaint.setDither(true);
        // 底部线条
        mBottomLinePaint = new Paint();
        mBottomLinePaint.setColor(bottom_line_color);
        mBottomLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mBottomLinePaint.setStyle(Paint.Style.FILL);
        mBottomLinePaint.setDither(true);
        mBottomLinePaint.setStrokeWidth(dp2Px(0.6f));
        // 目标线虚线
        mHLinePaint = new Paint();
        mHLinePaint.reset();
        mHLinePaint.setStyle(Paint.Style.STROKE);  //画笔类型为描边
        mHLinePaint.setStrokeWidth(dp2Px(0.6f)); //描边宽
        mHLinePaint.setColor(bottom_line_color); //改变画笔颜色
        mHLinePaint.setAntiAlias(true);   //抗锯齿
        // Dashes of 4 px on, 4 px off, starting at phase 0.
        mHLinePaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0)); //虚线设置
        // 体重，脂肪中间线和连接线
        mWFLinePaint = new Paint();
        mWFLinePaint.reset();
        mWFLinePaint.setStyle(Paint.Style.STROKE);  //画笔类型为描边
        mWFLinePaint.setStrokeWidth(dp2Px(1)); //描边宽
        mWFLinePaint.setColor(bottom_line_color); //改变画笔颜色
    }

    /**
     * 在Java代码中最后一步调用下方添加完文件之后就立即刷新UI
     *
     * @param currentFoodData
     */
    public void setBarChartData(ArrayList<WeightFatInfo> currentFoodData) {
        // The entries are copied into the view's own list, so the caller's list object is not
        // kept.
        innerData.clear();
        innerData.addAll(currentFoodData);
        // Before the first measure the width is 0; onDraw then places the data once it is known.
        if (currentFoodData.size() < 30 && measureWidth > 0) {
            // With 46 px slots and a 1080 px width, 10 entries give 460 < 1034, so the offset is
            // 460. With 25 entries, 1150 exceeds 1034 and the offset becomes 1034, one slot from
            // the right edge.
            if ((barWidth + barInterval) * currentFoodData.size() < measureWidth - (barWidth + barInterval)) {
                startOriganalX = (barWidth + barInterval) * currentFoodData.size();
            } else {
                startOriganalX = measureWidth - (barWidth + barInterval);
            }
        }
        invalidate();
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void setTargetValue(String targetValue) {
        // Null or empty text hides the goal line. Float.parseFloat throws NumberFormatException on
        // non-numeric text.
        if (targetValue != null && !"".equals(targetValue)) {
            this.targetValue = Float.parseFloat(targetValue);
        } else {
            this.targetValue = -1;
        }
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.e("TAG", "MyBarChartView===dispatchTouchEvent==" + event.getAction());
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 通知父view，不要拦截touch事件
                getParent().requestDisallowInterceptTouchEvent(true);
                dispatchTouchX = this.getX();
                dispatchTouchY = this.getY();
                break;

            case MotionEvent.ACTION_MOVE:

                float width = eventX - dispatchTouchX;
                float height = eventY - dispatchTouchY;
                // A mostly vertical move hands the gesture back to the parent.
                if ((Math.abs(height) - Math.abs(width)) > 0) {
                    // 如果 Y轴 滑动距离大于 X轴滑动距离 允许父view拦截
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                // The parent may also take over when the offset equals 0 and the finger moves
                // right, or equals -getMoveLength() and the finger moves left.
                if (eventX - dispatchTouchX > 0 && startOriganalX == 0) { // 向右滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (eventX - dispatchTouchX < 0 && startOriganalX == -getMoveLength()) { // 向左滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Stored after the switch so the next move compares against this event.
        dispatchTouchX = eventX;
        dispatchTouchY = eventY;
        // The event still reaches onTouchEvent, which does the actual scrolling.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both flags start each event cleared/set and are exposed through the getters below.
        isBoundary = false;
        isMove = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                startX = event.getX();
                lastY = event.getY();
                startTime = System.currentTimeMillis();//按下的时间
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                // The offset follows the finger: dragging right raises it and brings higher
                // indexes in from the left.
                startOriganalX += currentX - lastX;

                if (currentX - lastX < 0) { // 向左滑动
                    Log.e("yushan", "向左滑动");
                    // Left limit: index 0 may not go further left than one slot from the right
                    // edge, or its data-length position when the data is narrow.
                    if (startOriganalX < measureWidth - (barWidth + barInterval)) {
                        if ((barWidth + barInterval) * innerData.size() < measureWidth - (barWidth + barInterval)) {
                            startOriganalX = (barWidth + barInterval) * innerData.size();
                        } else {
                            startOriganalX = measureWidth - (barWidth + barInterval);
                        }
                        isBoundary = true;
                    }
                    moveTo = "Left";
                    // With offset 2000, width 1080, slot 46 and interval 30, the result is (2000 -
                    // 540 + 30) / 46 = 32. The nearest entry then sits at 2000 - 46*32 = 528,
                    // close to the middle.
                    centerPosition = (int) (startOriganalX - measureWidth / 2 + barInterval) / (barWidth + barInterval);
                } else {
                    // Right limit: the offset stops at data length times slot, which leaves the
                    // highest index one slot from the left.
                    if (startOriganalX > (barWidth + barInterval) * innerData.size()) { // 右边到底
                        startOriganalX = (barWidth + barInterval) * innerData.size();
                        isBoundary = true;
                    }
                    Log.e("yushan", "向右滑动");
                    moveTo = "Right";
                    centerPosition = (int) (startOriganalX - measureWidth / 2 + barWidth) / (barWidth + barInterval);
                }
                tempLength = currentX - lastX;

                // Redraws only when the data is wider than half the view.
                if (measureWidth / 2 < (innerData.size() * (barWidth + barInterval))) { // 小于屏幕宽度不需要刷新
                    invalidate();
                }

                lastX = currentX;
                lastY = currentY;
                break;
            case MotionEvent.ACTION_UP:
                float endX = event.getX();
                float endY = event.getY();

                // Less than 10 px of horizontal travel between down and up counts as a tap.
                if (Math.abs(endX - startX) < 10) { // 点击事件。手指在按下和抬起的时候,坐标变化非常的少
                    if (endY >= barYEnd && endY <= barYStart) { // 只有在图表纵向范围内才触发
                        click2CenterRunnable = new Click2CenterRunnable(Math.abs(endX));
                        // Posting defers the index lookup until after this event has been handled.
                        this.post(click2CenterRunnable);
                    }
                }

                long endTime = System.currentTimeMillis();
                // Speed in px/s is the last move delta over the whole press time: -12 px over 100
                // ms gives -120 px/s, which starts a fling.
                float xSpeed = (tempLength / (endTime - startTime)) * 1000;
                if (Math.abs(xSpeed) > 100 && Math.abs(xSpeed) < 1000) { // 速度在100到1000之间
                    // A fling only runs when the data is wider than the view.
                    if (measureWidth < (innerData.size() * (barWidth + barInterval))) { // 小于屏幕宽度不需要惯性滑动
                        horizontalScrollRunnable = new HorizontalScrollRunnable(xSpeed);
                        this.post(horizontalScrollRunnable);
                    }
                }
                isMove = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isMove = false;
                break;
        }
        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Same placement as setBarChartData, covering data set before the first measure.
        if (startOriganalX == 0) {
            if ((barWidth + barInterval) * innerData.size() < measureWidth - (barWidth + barInterval)) {
                startOriganalX = (barWidth + barInterval) * innerData.size();
            } else {
                startOriganalX = measureWidth - (barWidth + barInterval);
            }
        }
        // Left edge of index 0's slot; each entry's centre is derived from it.
        float xAxisTemp = paddingLeft + startOriganalX - barWidth / 2;
        int xAxis = (int) xAxisTemp;
        // The point lists are rebuilt each frame from the entries that are visited.
        WXYList = new ArrayList<>();
        FXYList = new ArrayList<>();
        FXYList.add(new ArrayList<PointF>());

        // At most 100 indexes around centerPosition are visited; out-of-range ones are skipped.
        for (int i = centerPosition - 50; i < centerPosition + 50; i++) {
            if (i >= innerData.size() || i < 0) {
                continue;
            }
            float centerX = xAxis + barWidth / 2 - ((barWidth + barInterval) * (i));
            // Baseline: above the two bottom text lines (3.5 small-text heights), less half a
            // marker.
            barYStart = defaultHeight - (top_text_size_4) * 3 - (top_text_size_4) / 2 - weightBitmap.getWidth() / 2;
            barYEnd = defaultHeight - dp2Px(250) + weightBitmap.getWidth();
            // Example: barYStart 700 and barYEnd 200 give 500 / 100 = 5 px per unit. Weight 62
            // gives bar_h 310, and weight 120 is clamped to 500.
            scaleTimes = (barYStart - barYEnd) / maxValue;
            float bar_h = 0;
            if (scaleTimes != 0) {
                bar_h = (innerData.get(i).getWeight() > maxValue) ? (maxValue * scaleTimes) : (innerData.get(i).getWeight() * scaleTimes);
            }
            if (i == clickPosition) {
                // The selection box is drawn before the markers so it stays behind them.
                canvas.drawBitmap(selectBitmap, xAxis - (barWidth + barInterval) * (i), barYEnd + dp2Px(25), mBarPaint);
            }
            drawTopText(canvas, "" + innerData.get(clickPosition).getWeight(), "" + innerData.get(clickPosition).getFatPercent());
            drawBottomText(canvas, centerX, innerData.get(i).getDateMD(), innerData.get(i).getDateTime());
            canvas.drawBitmap(weightBitmap, centerX - weightBitmap.getWidth() / 2, barYStart - bar_h, mBarPaint);

            // The marker's top y plus half the bitmap width is stored as the curve point.
            WXYList.add(new PointF(centerX, barYStart - bar_h + (fatBitmap.getWidth() / 2)));
            // Fat is placed at fatPercent percent of the weight height: bar_h 310 and 20% give 62
            // px above the baseline. A value of -1 marks a missing fat reading.
            if (innerData.get(i).getFatPercent() != -1) {
                canvas.drawBitmap(fatBitmap, centerX - fatBitmap.getWidth() / 2, barYStart - ((bar_h / 100) * innerData.get(i).getFatPercent()), mBarPaint);
                FXYList.get(FXYList.size() - 1).add(new PointF(centerX, barYStart - ((bar_h / 100) * innerData.get(i).getFatPercent()) + (fatBitmap.getWidth() / 2)));
            } else {
                FXYList.add(new ArrayList<PointF>());
            }
        }

        // 画目标虚线
        if (targetValue != -1) {
            // Uses the scale from the last visited entry, so the goal lines up with the weight
            // markers.
            drawGoalLine(canvas, barYStart - targetValue * scaleTimes + (fatBitmap.getWidth() / 2));
        }
        // 底部线条
        drawBottomLine(canvas);

        // 画体重折线图
        drawCurve(canvas, WXYList, top_text_color);

        // 画脂肪率折线图
        for (int j = 0; j < FXYList.size(); j++) {
            // Each run is drawn as its own path, so gaps in the fat data stay open.
            drawCurve(canvas, FXYList.get(j), top_text_color_2);
        }
    }


    /**
     * 目标虚线
     *
     * @param canvas
     * @param startY
     */

    private void drawGoalLine(Canvas canvas, float startY) {
        float endY = startY;

        Path path = new Path();
        // Spans from the left padding to the full measured width.
        path.moveTo(paddingLeft, startY); //起点
        path.lineTo(measureWidth, endY); //终点
        canvas.drawPath(path, mHLinePaint);
        // Changes the shared text paint; the other text methods set their own size and colour
        // again.
        mTopTextPaint.setTextSize(top_text_size_4);
        mTopTextPaint.setColor(getResources().getColor(R.color.gray_66));
        float rcWidth = mTopTextPaint.measureText("目标");
        // The label is right-aligned 10dp from the right edge and 5dp above the line.
        canvas.drawText("目标", (measureWidth - rcWidth) - dp2Px(10), startY - dp2Px(5), mTopTextPaint);
    }

    private void drawBottomLine(Canvas canvas) {
        mBottomLinePaint.setColor(Color.parseColor("#dddddd"));
        // Same height as the baseline in onDraw, without the half-marker offset.
        canvas.drawLine(0, defaultHeight - top_text_size_4 * 3 - (top_text_size_4) / 2, measureWidth, defaultHeight - top_text_size_4 * 3 - (top_text_size_4) / 2, mBottomLinePaint);
    }

    /**
     * 画曲线
     *
     * @param canvas 画布
     */
    private void drawCurve(Canvas canvas, ArrayList<PointF> XYList, int color) {
        // With no points nothing is drawn. One point only moves the path, so nothing visible
        // appears.
        if (XYList == null || XYList.size() == 0) {
            return;
        }
        List<PointF> mPoints = new ArrayList<>();
        mPoints.addAll(XYList);
        fatPath.reset();
        fatPath.moveTo(mPoints.get(0).x, mPoints.get(0).y);//将"画笔"移动到起点

        PointF previousPointF = null;//上一个点
        PointF currentPointF = null;//当前点
        PointF nextPointF = null;//下一个点

        float startDiffX = 0;//上一段的控制点偏移
        float startDiffY = 0;

        for (int i = 1; i < mPoints.size(); i++) {
            currentPointF = mPoints.get(i);
            previousPointF = mPoints.get(i - 1);
            // First control point: the previous point shifted by the previous segment's offset,
            // which keeps the tangent continuous across points.
            float f1 = previousPointF.x + startDiffX;
            float f2 = previousPointF.y + startDiffY;
            // 最后一个点没有下一个点时用当前点
            int nextIndex = i + 1 < mPoints.size() ? i + 1 : i;
            nextPointF = mPoints.get(nextIndex);
            // For (0,100), (46,80), (92,90) at i=1, diffX = 92/2*0.36 = 16.56 and diffY =
            // -10/2*0.36 = -1.8. The second control point is then (29.44, 81.8).
            startDiffX = (nextPointF.x - previousPointF.x) / 2 * smoothness;
            startDiffY = (nextPointF.y - previousPointF.y) / 2 * smoothness;
            float f3 = currentPointF.x - startDiffX;
            // When the first control y already equals the end y, the second one keeps that y so a
            // level segment stays flat.
            float f4 = f2 == currentPointF.y ? f2 : (currentPointF.y - startDiffY);
            fatPath.cubicTo(f1, f2, f3, f4, currentPointF.x, currentPointF.y);
        }
        // Colour is set per call because weight and fat curves share this paint.
        mWFLinePaint.setColor(color);
        canvas.drawPath(fatPath, mWFLinePaint);
    }

    private void drawTopText(Canvas canvas, String data, String dataFat) {
        mTopTextPaint.setTextSize(top_text_size);
        mTopTextPaint.setColor(top_text_color);
        float rcWidth = mTopTextPaint.measureText(data);
        // The weight value is centred horizontally, 250dp above the bottom.
        canvas.drawText(data, (measureWidth - rcWidth) / 2, defaultHeight - dp2Px(250), mTopTextPaint);

        mTopTextPaint.setTextSize(top_text_size_2);
        mTopTextPaint.setColor(top_text_color);
        float rcWidth2 = mTopTextPaint.measureText("kg");
        // (measureWidth + rcWidth) / 2 is the right end of the centred weight text, so "kg"
        // follows it directly.
        canvas.drawText("kg", (measureWidth + rcWidth) / 2, defaultHeight - dp2Px(250), mTopTextPaint);

        // "-1.0" is how the float -1, meaning no fat value, prints, so the fat part is skipped for
        // it.
        if (dataFat != null && !"-1.0".equals(dataFat)) {
            mTopTextPaint.setTextSize(top_text_size_2);
            mTopTextPaint.setColor(top_text_color_2);
            float rcWidth3 = mTopTextPaint.measureText(dataFat);
            // The fat value is raised by the third text size, sitting above the baseline of the
            // weight text.
            canvas.drawText(dataFat, (measureWidth + rcWidth + rcWidth2) / 2 + rcWidth2, defaultHeight - dp2Px(250) - top_text_size_3, mTopTextPaint);

            mTopTextPaint.setTextSize(top_text_size_3);
            mTopTextPaint.setColor(top_text_color_2);
            float rcWidth4 = mTopTextPaint.measureText("%");
            canvas.drawText("%", (measureWidth + rcWidth + rcWidth2) / 2 + rcWidth2 + rcWidth3, defaultHeight - dp2Px(250) - top_text_size_3, mTopTextPaint);

            mTopTextPaint.setTextSize(top_text_size_4);
            mTopTextPaint.setColor(top_text_color_2);

            // The label's x depends on whether the fat text is shorter than four characters.
            if (dataFat.length() < 4) {
                canvas.drawText("体脂率", (measureWidth + rcWidth) / 2 + rcWidth2 + rcWidth4, defaultHeight - dp2Px(250), mTopTextPaint);
            } else {
                canvas.drawText("体脂率", (measureWidth + rcWidth + rcWidth2) / 2 + rcWidth2 + rcWidth4, defaultHeight - dp2Px(250), mTopTextPaint);
            }
        }
    }

    private void drawBottomText(Canvas canvas, float centerX, String data, String level) {
        mTopTextPaint.setTextSize(top_text_size_4);
        mTopTextPaint.setColor(getResources().getColor(R.color.gray_88));
        float rcWidth1 = mTopTextPaint.measureText(data);
        // Date line sits 1.5 small-text heights above the bottom, centred on the entry.
        canvas.drawText(data, centerX - (rcWidth1 / 2), defaultHeight - top_text_size_4 - (top_text_size_4 / 2), mTopTextPaint);
        float rcWidth = mTopTextPaint.measureText(level);
        // The time line is drawn with its baseline at the view's bottom.
        canvas.drawText(level, centerX - (rcWidth / 2), defaultHeight, mTopTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            // measureWidth is updated only for an exact width. Otherwise the view reports the
            // screen width in pixels but keeps the previous measureWidth.
            measureWidth = width;
        } else {
            width = getContext().getResources().getDisplayMetrics().widthPixels;// 获取用户屏幕width
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            // An exact height replaces defaultHeight, so every vertical position follows the
            // layout.
            defaultHeight = height;
        } else {
            height = defaultHeight;
        }
        setMeasuredDimension(width, height);
        // Paddings are cached here for onDraw.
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
     * Converts a tap x into a data index after the event finishes.
     */
    private class Click2CenterRunnable implements Runnable {

        private float dis = 0; // x轴坐标
        private String flag;

        public Click2CenterRunnable(float dis) {
            // Narrow data keeps the raw x. Otherwise the distance from the view's centre is
            // stored, with flag recording which side was hit.
            if ((barWidth + barInterval) * innerData.size() < measureWidth - (barWidth + barInterval)) {
                this.dis = dis;
            } else {
                if (dis > measureWidth / 2) {//选中的点在中轴右侧
                    flag = "sub";
                    this.dis = dis - measureWidth / 2;
                } else {
                    flag = "add";
                    this.dis = measureWidth / 2 - dis;
                }
            }
        }

        @Override
        public void run() {
            int position;
            if ((barWidth + barInterval) * innerData.size() < measureWidth - (barWidth + barInterval)) {
                // Taps left of the first slot or right of all data are ignored.
                if (dis < barWidth / 2 + barInterval || dis - barWidth / 2 > (barWidth + barInterval) * innerData.size()) {
                    return;
                }
                // With 10 entries, slot 46 and interval 30, a tap at x 200 gives 10 - 230/46 = 5.
                position = innerData.size() - Math.abs((int) (dis + barInterval) / (barWidth + barInterval));
            } else {
                if ("add".equals(flag)) { // + 点在中轴线左侧
                    // 点击到边上，什么都不用做
                    if (dis > startOriganalX - (barWidth + barInterval) * Math.abs(centerPosition) - barInterval - (barWidth / 4)) {
                        return;
                    }
                    // Offset 2000, width 1080, tap x 440 (dis 100): (2000 + 100 - 540 + 30) / 46 =
                    // 34. Entry 34 sits at 2000 - 1564 = 436.
                    position = Math.abs((int) (startOriganalX + dis - measureWidth / 2 + barInterval) / (barWidth + barInterval));
                } else { // - 点在中轴线右侧

                    // 点击到边上，什么都不用做
                    if (dis + measureWidth / 2 > startOriganalX + barWidth) {
                        return;
                    }
                    // Tap x 640 (dis 100): (100 - 2000 + 540 - 16) = -1376, / 46 = -29, abs gives
                    // 29. Entry 29 sits at 666.
                    position = Math.abs((int) (dis - startOriganalX + measureWidth / 2 - barWidth) / (barWidth + barInterval));
                }
            }
            // Only an index inside the data is kept and notified. invalidate redraws the
            // selection box and header.
            if (innerData.size() > position) {
                clickPosition = position;
                invalidate();
                if (onDateChangedListener != null) {
                    onDateChangedListener.dateWheelChanged(clickPosition);
                }
            }
        }
    }

    /**
     * Fling animation driven by reposting itself.
     */
    private class HorizontalScrollRunnable implements Runnable {
        private float speed;

        public HorizontalScrollRunnable(float speed) {
            this.speed = speed;
        }

        @Override
        public void run() {
            // 条件为结束条件
            if (Math.abs(speed) < 30) {
                return;
            }
            // Each step moves the offset by a fifteenth of the current speed, e.g. 60 px at 900
            // px/s.
            startOriganalX += speed / 15;
            speed = speed / 1.15f;

            if (speed < 0) {// 向左滑动
                Log.e("TAG", "向左滑动");
                // Same left limit as a drag.
                if (startOriganalX < measureWidth - (barWidth + barInterval)) { // 左边到底
                    if ((barWidth + barInterval) * innerData.size() < measureWidth - (barWidth + barInterval)) {
                        startOriganalX = (barWidth + barInterval) * innerData.size();
                    } else {
                        startOriganalX = measureWidth - (barWidth + barInterval);
                    }
                    isBoundary = true;

                }
                moveTo = "Left";
                centerPosition = (int) (startOriganalX - measureWidth / 2 + barInterval) / (barWidth + barInterval);
            } else {
                // The right-end clamp asks the listener for more data on each step that reaches
                // it.
                if (startOriganalX > (barWidth + barInterval) * innerData.size()) { // 右边到底
                    startOriganalX = (barWidth + barInterval) * innerData.size();
                    isBoundary = true;
                    if (onDateChangedListener != null) {
                        onDateChangedListener.getMoreData();
                    }
                    Log.e("TAG", "HorizontalScrollRunnable向右滑动");
                }
                moveTo = "Right";
                centerPosition = (int) (startOriganalX - measureWidth / 2 + barWidth) / (barWidth + barInterval);
            }
            // Reposts every 20 ms until the stop check above returns.
            WeightFatView.this.postDelayed(this, 20);
            invalidate();
        }
    }

    private int getMoveLength() {
        // Total data width minus half the view width; dispatchTouchEvent compares the offset with
        // its negative.
        return (barWidth + barInterval) * innerData.size() - measureWidth / 2;
    }

    public boolean isBoundary() {
        // True only when the latest move or fling step was clamped at an end.
        return isBoundary;
    }

    public boolean isMove() {
        // True from any touch event until the finger lifts or the gesture is cancelled.
        return isMove;
    }

    public void setOnFoodDateChangedListener(OnDateChangedListener listener) {
        // A single listener; setting another replaces it, and null disables callbacks.
        onDateChangedListener = listener;
    }

    private OnDateChangedListener onDateChangedListener;

    //选中事件
    public interface OnDateChangedListener {
        /**
         * position is an index into the list last passed to setBarChartData.
         */
        void dateWheelChanged(int position);

        /**
         * Called from a fling that reaches the highest-index end.
         */
        void getMoreData();
    }
}
