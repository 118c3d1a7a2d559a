/*
 * Draws a horizontally scrollable timeline of readings as markers on a vertical scale, with entry
 * 0 at the right and higher indexes further left. Entries of type "1" use the glucose scale and
 * other entries use the glycated scale. setBarChartData copies the entries and onMeasure fixes the
 * width and height. onDraw turns the offset startOriganalX and the window index centerPosition
 * into screen positions, then draws the reference lines, axes, labels, connecting line and one
 * marker per reading. On a drag, dispatchTouchEvent and onTouchEvent shift the offset; a quick
 * release posts a decaying fling runnable and a tap posts a runnable that maps the tap x back to
 * an entry index, reported through OnDateChangedListener.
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
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_db.entity.BloodSugarInfo;
import com.lorrero.dascom.module_health.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Horizontal placement comes from startOriganalX, the x of entry 0's center before paddingLeft is
 * added: entry i is centered at about paddingLeft + startOriganalX - i * (barWidth + barInterval).
 * A larger offset therefore slides every entry right and brings higher indexes into view from the
 * left.
 */
public class BloodSugarView extends View {
    /**
     * Null or any value other than "0" hides the right axis line, its title text and its 6 and 4
     * marks; glycated markers are drawn either way.
     */
    private String tag;//类型标记，为"0"时显示右侧糖化坐标

    //用来装数据的链表
    private ArrayList<BloodSugarInfo> innerData = new ArrayList<>();
    /**
     * Field initializers run after the View constructor, so getContext() is already set here.
     * onMeasure replaces this with the exact height when the parent gives one, and every vertical
     * position is measured up from this value.
     */
    private int defaultHeight = dp2Px(330);//默认高度

    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;

    

    /**
     * Range of the left glucose scale: readings above 10.5 are drawn at the top and readings below
     * 2 at the bottom, and the reference lines and their labels use this same scale.
     */
    private float bloodMaxValue = 10.5f;
    private float bloodMinValue = 2f;

    /**
     * Range of the right glycated scale used for non-"1" entries; values outside it are pinned to
     * its ends like glucose readings.
     */
    private float sugarMaxValue = 7.4f;
    private float sugarMinValue = 3f;

    /**
     * Pixel y of the scale minimum (barYStart, the larger number) and of the maximum (barYEnd).
     * Both are recomputed inside onDraw's loop only for in-range indexes, so the goal lines,
     * labels and the tap test in onTouchEvent use values from the last draw that processed an
     * entry.
     */
    private float barYStart;
    private float barYEnd;
    private float barHeight;

    private Context mContext;
    
    /**
     * Upper limit used to classify the current glucose reading. onDraw rewrites it for each
     * glucose entry from the fixed 7.8 and 6.1 fields, so after the loop it holds the limit of the
     * last glucose entry processed.
     */
    private float tipValueTop = 7.8f;//血糖范围上下限值
    private float tipValueTop_1 = 7.8f;//血糖范围上下限值
    private float tipValueMid_1 = 6.1f;//血糖范围上下限值
    private float tipValueBot_1 = 3.9f;//血糖范围上下限值

    //柱状条的宽度
    private int barWidth;
    //bar之间的间距
    private int barInterval;
    //bar的颜色
    private int bar_color;
    //顶部字体的大小和颜色
    private int top_text_size;
    /**
     * top_text_size through top_text_size_5 all read barchar_style_bottom_text_size and differ
     * only in their fallbacks (45, 24, 18, 12 and 9 sp), so a layout that sets the attribute gives
     * all five the same size.
     */
    private int top_text_size_2;
    private int top_text_size_3;
    private int top_text_size_4;
    private int top_text_size_5;
    /**
     * top_text_color, _2 and _3 read bottom_text_color, while _4, _5 and bottom_line_color read
     * bottom_line_color; the differing fallbacks apply only when the layout leaves those
     * attributes unset.
     */
    private int top_text_color;
    private int top_text_color_2;
    private int top_text_color_3;
    private int top_text_color_4;
    private int top_text_color_5;
    
    
    //底部线条颜色
    private int bottom_line_color;

    //顶部文字画笔
    private Paint mTopTextPaint;
    //柱形画笔
    private Paint mBarPaint;
    //底部线段画笔
    private Paint mBottomLinePaint;
    /**
     * Dashed stroke, 4 px on and 4 px off, used for the horizontal reference lines.
     */
    private Paint mHLinePaint;
    /**
     * Stroke for the glucose connecting line; drawCurve sets its color and swaps its dash effect
     * for each segment.
     */
    private Paint mWFLinePaint;
    /**
     * Marker images for normal, low and high glucose states, plus the selection frame and the
     * glycated marker. normalBitmap's width also serves as the vertical offset between a marker's
     * top edge and the line point it sits on.
     */
    private Bitmap normalBitmap, lowBitmap, highBitmap, selectBitmap, sugarBitmap;

    //为了使惯性滑动平滑需要设置
    private Click2CenterRunnable click2CenterRunnable;
    /**
     * Only the latest fling runnable is referenced; each posted instance reposts itself until its
     * own speed decays.
     */
    private HorizontalScrollRunnable horizontalScrollRunnable;

    //全局变量 lastX
    private float lastX = 0;

    /**
     * onDraw processes indexes centerPosition - 50 up to centerPosition + 49. The value changes
     * only on drags and flings.
     */
    private int centerPosition;//屏幕中心时间
    /**
     * onDraw reads innerData at this index for the large value at the top, so it must stay below
     * the list size whenever the view draws.
     */
    private int clickPosition;//点击时间

    //上一次y
    private float lastY = 0;

    //控件的实际宽度
    private int measureWidth = 0;

    //滑动时x轴的距离，点击bar左直线x的坐标
    private float startOriganalX = 0;

    //临时变量
    private float tempLength = 0;

    //记录下action_down的时间 毫秒
    private long startTime = 0;
    //按下的x坐标 用来计算点击事件
    private float startX;
    //用来处理时候父类的触摸事件
    private float dispatchTouchX = 0;

    private float dispatchTouchY = 0;
    //是否已到达边界
    private boolean isBoundary = false;

    private boolean isMove = false;
    //滑动方向
    private String moveTo;

    //第一次进来时，设置x轴的位置
    private boolean setStart = true;
    /**
     * onDraw rebuilds these lists on every draw. WXYList and WXYTimeList grow together, one
     * glucose reading at a time, so one index names the same reading in both, as drawCurve
     * requires.
     */
    private ArrayList<PointF> WXYList;
    private ArrayList<PointF> SXYList;
    private ArrayList<Dot> dotXYList;
    private Dot dot;

    private ArrayList<String> WXYTimeList;

    private Path fatPath = new Path();

    /**
     * Curve tension for drawCurve. At 0 the control offsets are zero, so each segment is a
     * straight line between neighbouring points.
     */
    private float smoothness = 0f;
    private float bloodScale = 1f;
    private float sugarScale = 1f;

    /**
     * Pairs a glucose marker's top-left draw position with its state, "high", "low" or "mid"; the
     * marker loop in onDraw draws nothing for any other state.
     */
    private class Dot {
        public void setPointF(PointF pointF) {
            this.pointF = pointF;
        }

        public void setState(String state) {
            this.state = state;
        }

        private PointF pointF;
        private String state;

        public PointF getPointF() {
            return pointF;
        }

        public String getState() {
            return state;
        }
    }

    public BloodSugarView(Context context) {
        this(context, null);
    }

    public BloodSugarView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * initPaint reads the sizes and colors taken from the attributes, so it has to run after they
     * are read and before any draw.
     */
    public BloodSugarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Renders this view through a software layer, so its drawing is done on the CPU.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.mContext = context;
        //获取自定义属性和默认值
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.barchar_style);
        // Attribute dimensions come back in pixels and the fallbacks are converted with dp2Px, so
        // both paths give pixels; the int cast drops any fraction.
        barInterval = (int) mTypedArray.getDimension(R.styleable.barchar_style_barInterval, dp2Px(30));
        bar_color = mTypedArray.getColor(R.styleable.barchar_style_bar_color, Color.WHITE);
        barWidth = (int) mTypedArray.getDimension(R.styleable.barchar_style_barWidth, dp2Px(16));
        top_text_size = (int) mTypedArray.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(45));
        top_text_size_2 = (int) mTypedArray.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(24));
        top_text_size_3 = (int) mTypedArray.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(18));
        top_text_size_4 = (int) mTypedArray.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(12));
        top_text_size_5 = (int) mTypedArray.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(9));
        top_text_color = mTypedArray.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#93bdfb"));
        top_text_color_2 = mTypedArray.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#f58c28"));
        bottom_line_color = mTypedArray.getColor(R.styleable.barchar_style_bottom_line_color, Color.parseColor("#c1c1c1"));
        top_text_color_3 = mTypedArray.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#e67acb"));
        top_text_color_4 = mTypedArray.getColor(R.styleable.barchar_style_bottom_line_color, Color.parseColor("#444444"));
        top_text_color_5 = mTypedArray.getColor(R.styleable.barchar_style_bottom_line_color, Color.parseColor("#888888"));
        // 回收资源
        mTypedArray.recycle();
        //初始化画笔
        initPaint();
        // The drawables are turned into bitmaps once here and reused on every draw.
        normalBitmap = PictureUtil.drawable2Bitmap(getResources().getDrawable( R.drawable.icon_circle_weight));
        lowBitmap = PictureUtil.drawable2Bitmap(getResources().getDrawable( R.drawable.icon_circle_fat));
        highBitmap = PictureUtil.drawable2Bitmap(getResources().getDrawable( R.drawable.icon_circle_sugar));
        selectBitmap = PictureUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.bg_rect_select));

        sugarBitmap = PictureUtil.drawable2Bitmap(getResources().getDrawable( R.drawable.icon_saccharify));
    }

    //把dp单位转换成px
    private int dp2Px(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 0.6 dp at density 3 gives
        // 1.8 + 0.5 = 2.3, so 2 px.
        return (int) (dp * scale + 0.5f);
    }

    //将sp单位转换成px
    private int sp2Px(float sp) {
        // scaledDensity makes text sizes follow the user's font-size setting; rounding works as in
        // dp2Px.
        float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (scale * sp + 0.5f);
    }

    /**
     * 初始化画笔
     **/
    private void initPaint() {
        // 画顶部 文字的画笔
        mTopTextPaint = new Paint();
        // The draw methods reset this shared text paint's size and color before each use, so none
        // of them can rely on the values set here.
        mTopTextPaint.setTextSize(top_text_size);
        mTopTextPaint.setColor(top_text_color);
        mTopTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mTopTextPaint.setStyle(Paint.Style.FILL);
        mTopTextPaint.setDither(true);

        // 画bar的画笔
        mBarPaint = new Paint();
        mBarPaint.setColor(bar_color);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setStyle(Paint.Style.FILL);
        mBarPaint.setDither(true);

        // 画底部下划线的画笔
        mBottomLinePaint = new Paint();
        mBottomLinePaint.setColor(bottom_line_color);
        mBottomLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mBottomLinePaint.setStyle(Paint.Style.FILL);
        mBottomLinePaint.setDither(true);
        mBottomLinePaint.setStrokeWidth(dp2Px(0.6f));

        mHLinePaint = new Paint();
        mHLinePaint.reset();//重置
        mHLinePaint.setStyle(Paint.Style.STROKE);
        mHLinePaint.setStrokeWidth(dp2Px(0.6f));
        mHLinePaint.setColor(bottom_line_color);
        mHLinePaint.setAntiAlias(true);
        mHLinePaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

        mWFLinePaint = new Paint();
        mWFLinePaint.reset();//重置
        mWFLinePaint.setStyle(Paint.Style.STROKE);
        mWFLinePaint.setStrokeWidth(dp2Px(1));
        mWFLinePaint.setColor(bottom_line_color);
        mWFLinePaint.setAntiAlias(true);
    }

    public void setTag(String tag){
        this.tag = tag;
    }
    /**
     * 在外部调用时，记得用循环按顺序set进来
     */
    public void setBarChartData(ArrayList<BloodSugarInfo> barBeans) {
        // Copies the entries into innerData, so later changes to the caller's list do not reach
        // the view; the BloodSugarInfo objects themselves are shared.
        innerData.clear();
        innerData.addAll(barBeans);
        //判断bar图是否大于一屏，大于一屏 默认定位到最后,如果不能超过over_out_dagher个,则让bar紧靠
        int over_out_dagher = 30;
        // Before the first measure the width is 0; onDraw then places the bars once it is known.
        if (barBeans.size() <= over_out_dagher && measureWidth > 0) {
            // Places entry 0. If all entries take less than the width minus one step, the offset
            // is their total length and the strip starts at the left; otherwise entry 0 sits one
            // step from the right edge. Example with a 46 px step and a 360 px width: 5 entries
            // give 230 < 314, so 230; 20 entries give 920, so 314.
            if ((barWidth + barInterval) * barBeans.size() < measureWidth - (barWidth + barInterval)) {
                startOriganalX = (barWidth + barInterval) * barBeans.size();
            } else {
                startOriganalX = measureWidth - (barWidth + barInterval);
            }
        }
        // With more than 30 entries, or before the first measure, the current offset is kept;
        // onDraw applies the same placement whenever it finds the offset at 0.
        invalidate();
    }

    public void setClickPosition(int position) {
        // Takes effect on the next draw; no invalidate is requested here.
        clickPosition = position;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        Log.e("TAG", "MyBarChartView===dispatchTouchEvent==" + event.getAction());

        int x = (int) event.getX();
        int y = (int) event.getY();

        // The parent is blocked from intercepting on DOWN. During MOVE it is released when the
        // motion is more vertical than horizontal or the strip is already at an end, so a
        // scrolling parent can take over.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // These view-position values are overwritten with the event coordinates at the end
                // of the method, so the next MOVE measures from the touch point.
                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // x change since the previous event; a positive value means the finger moved
                // right.
                float move_x = x - dispatchTouchX;
                float move_y = y - dispatchTouchY;

                if (Math.abs(move_y) - Math.abs(move_x) > 0) {//竖直
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                //禁止继续向左滑动
                if (move_x > 0 && startOriganalX == 0) {
                    // Rightward motion while the offset is exactly 0, or leftward motion while it
                    // equals exactly -getMoveLength(), hands the gesture back to the parent; both
                    // tests are exact float comparisons.
                    getParent().requestDisallowInterceptTouchEvent(false);

                }
                //禁止继续向右滑动
                else if (move_x < 0 && startOriganalX == -getMoveLength()) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;

        }
        dispatchTouchX = x;
        dispatchTouchY = y;
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // isBoundary is cleared on every event and set again only when this event clamps the
        // offset; isMove stays true until UP or CANCEL.
        isBoundary = false;
        isMove = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN records the start point and time that the tap and fling tests on UP use.
                lastX = event.getX();
                startX = event.getX();

                lastY = event.getY();
                startTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Finger movement is added straight to the offset: a 20 px move to the right
                // raises it by 20 and slides every entry right.
                startOriganalX = startOriganalX + (x - lastX);
                if (x - lastX < 0) {
                    Log.e("yushan", "向左滑动");

                    // Clamps at the entry-0 end: the offset may not drop below the placement used
                    // by setBarChartData, so entry 0 never moves left of its resting spot.
                    if (startOriganalX < (measureWidth - (barWidth + barInterval))) {
                        //如果个数
                        if ((barWidth + barInterval) * innerData.size() < measureWidth - (barWidth + barInterval)) {
                            startOriganalX = (barWidth + barInterval) * innerData.size();
                        } else {
                            startOriganalX = measureWidth - (barWidth + barInterval);
                        }
                        isBoundary = true;
                    }
                    moveTo = "Left";
                    // Left-drag center index, (offset - width / 2 + barInterval) / step with
                    // integer division: offset 314, width 360, interval 30 and step 46 give 164 /
                    // 46 = 3.
                    centerPosition = ((int) (startOriganalX - measureWidth / 2 + barInterval) / (barWidth + barInterval));
                } else {
                    // Clamps at the far end, where the offset equals the full strip length and the
                    // highest index sits at the left. The listener is asked for more data on every
                    // move event that hits this limit.
                    if (startOriganalX > (barWidth + barInterval) * innerData.size()) {
                        startOriganalX = (barWidth + barInterval) * innerData.size();
                        isBoundary = true;

                        if (onDateChangedListener != null) {
                            onDateChangedListener.getMoreData();
                        }

                    }

                    Log.e("yushan", "向右滑动");
                    moveTo = "Right";
                    // The right-drag formula adds barWidth instead of barInterval, so the two
                    // directions can yield different indexes near a step boundary.
                    centerPosition = ((int) (startOriganalX - measureWidth / 2 + barWidth) / (barWidth + barInterval));
                }
                // Only the last move's delta is kept; UP divides it by the whole gesture time to
                // estimate the fling speed.
                tempLength = x - lastX;

                // The offset has already changed; a redraw is requested only when the strip is
                // longer than half the width.
                if (measureWidth / 2 < innerData.size() * (barWidth + barInterval)) {//总长度超过一屏才能滑动
                    invalidate();
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                x = event.getX();
                y = event.getY();
                // A tap is an UP less than 10 px from the DOWN x and inside the plot band between
                // barYEnd and barYStart; the runnable receives the tap x.
                if (Math.abs(x - startX) < 10 && (y >= barYEnd && y <= barYStart)) {
                    //点击事件
                    click2CenterRunnable = new Click2CenterRunnable(Math.abs(x));
                    post(click2CenterRunnable);
                }
                long endTime = System.currentTimeMillis();
                // Speed in px/s: a final delta of -40 px over a 200 ms gesture gives -200. A zero
                // duration gives an infinite or NaN value that fails the range test below, so no
                // fling starts.
                float speed = tempLength / (endTime - startTime) * 1000;
                // A fling starts only between 100 and 1000 px/s and only when the strip is wider
                // than the view.
                if (Math.abs(speed) > 100 && Math.abs(speed) < 1000 && measureWidth < innerData.size() * (barWidth + barInterval)) {
                    //一屏超过一屏时可滑动
                    horizontalScrollRunnable = new HorizontalScrollRunnable(speed);
                    post(horizontalScrollRunnable);
                }

                isMove = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isMove = false;
                break;
        }
        // Consuming every event keeps MOVE and UP arriving at this view.
        return true;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        Log.e("系统xxxxx","22222");
        //默认在最后
        if (startOriganalX == 0) {
            // Same placement as setBarChartData, applied whenever the offset is exactly 0; this
            // covers data that arrived before the first measure.
            if ((barWidth + barInterval) * innerData.size() < measureWidth - (barWidth + barInterval)) {
                startOriganalX = (barWidth + barInterval) * innerData.size();
            } else {
                startOriganalX = measureWidth - (barWidth + barInterval);
            }
        }

        //要渲染的第一个x坐标
        int c = (int) (paddingLeft + startOriganalX - barWidth / 2);
        //从第0到最后一个
        WXYList = new ArrayList<>();
        SXYList = new ArrayList<>();
        dotXYList = new ArrayList<>();
        WXYTimeList = new ArrayList<>();
        // At most 100 indexes around centerPosition are processed; indexes outside the list are
        // skipped before any state is touched.
        for (int i = centerPosition - 50; i < centerPosition + 50; i++) {
            dot = new Dot();
            if (i >= innerData.size() || i < 0) {
                continue;
            }
            //获取当前柱的中心x的坐标
            float curX = c + barWidth / 2 - (barWidth + barInterval) * i;

            //我们默认血糖调节控件在页面的位置
            barYStart = defaultHeight - top_text_size_4*3- top_text_size_4/2-normalBitmap.getWidth()/2;
            // barYStart sits 3.5 small-text heights above the bottom, less half a marker width;
            // barYEnd sits 250 dp above the bottom, less half a marker width. Example at density 1
            // with height 330, small text 12 px and a marker 20 px wide: start 330 - 36 - 6 - 10 =
            // 278, end 330 - 250 - 10 = 70.
            barYEnd = defaultHeight - dp2Px(250)-normalBitmap.getWidth()/2;

            //血糖和糖化的缩放比例
            bloodScale = (barYStart - barYEnd) / (bloodMaxValue - bloodMinValue);
            // Pixels per unit. With that 208 px band, glucose gets 208 / 8.5 ≈ 24.5 px per mmol/L
            // and glycated values get 208 / 4.4 ≈ 47.3 px per percent.
            sugarScale =  (barYStart- barYEnd) / (sugarMaxValue - sugarMinValue);

            if ("1".equals(innerData.get(i).getType())) {//血糖
                //超出范围的数据显示在最大值或最小值上
                if (innerData.get(i).getData() > bloodMaxValue) {
                    // Height above barYStart: a reading of 6.1 gives (6.1 - 2) × 24.5 ≈ 100 px.
                    // Readings above the maximum take the full band and readings below the minimum
                    // get 0.
                    barHeight = (bloodMaxValue - bloodMinValue) * bloodScale;
                } else if (innerData.get(i).getData() < bloodMinValue) {
                    barHeight = (bloodMinValue - bloodMinValue) * bloodScale;
                } else {
                    barHeight = (innerData.get(i).getData() - bloodMinValue) * bloodScale;
                }

                // Tag "2" sets the upper limit to 6.1 and any other tag to 7.8; the lower limit is
                // 3.9 either way.
                if("2".equals(innerData.get(i).getTag())){//空腹
                    tipValueTop = tipValueMid_1;//空腹上限为6.1
                }else{//不区分 非空腹
                    tipValueTop = tipValueTop_1;//非空腹上限为7.8
                }


                // The state uses the raw reading, not the clamped height. A reading of 6.5 is high
                // with tag "2" (6.5 > 6.1) and mid with any other tag.
                if (innerData.get(i).getData() > tipValueTop) {
                    dot.setState("high");
                } else if (innerData.get(i).getData() < tipValueBot_1) {//下限都是 3.9
                    dot.setState("low");
                } else {
                    dot.setState("mid");
                }
            } else {//糖化数据
                // Glycated entries get no state and no marker entry in dotXYList; they are only
                // collected into SXYList.
                if (innerData.get(i).getData() > sugarMaxValue) {
                    barHeight = (sugarMaxValue - sugarMinValue) * sugarScale;
                } else if (innerData.get(i).getData() < sugarMinValue) {
                    barHeight = (sugarMinValue - sugarMinValue) * sugarScale;
                } else {
                    barHeight = (innerData.get(i).getData() - sugarMinValue) * sugarScale;
                }
            }

            //绘制正常范围的背景
            if (centerPosition - clickPosition > 4) {
                // When the selected index is more than 4 below centerPosition, each processed
                // entry paints the normal-range band; otherwise only the selected entry's pass
                // paints it. The band runs from the current upper limit down to 3.9 on the glucose
                // scale.
                drawHBar(canvas, (int) (barYStart - (tipValueTop - bloodMinValue) * bloodScale + normalBitmap.getWidth() / 2), (int) (barYStart - (tipValueBot_1 - bloodMinValue) * bloodScale + normalBitmap.getWidth() / 2));
            }

            //选中项绘制范围背景和选中框
            if (i == clickPosition) {
                drawHBar(canvas, (int) (barYStart - (tipValueTop - bloodMinValue) * bloodScale+ normalBitmap.getWidth() / 2), (int) (barYStart - (tipValueBot_1 - bloodMinValue) * bloodScale + normalBitmap.getWidth() / 2));
                // The selection frame's left edge is about half barWidth left of the entry's
                // center, and its top is 25 dp below barYEnd.
                canvas.drawBitmap(selectBitmap, c - (barWidth + barInterval) * i, barYEnd + dp2Px(25), mBarPaint);
            }
            //绘制顶部数值
            drawTopText(canvas,""+innerData.get(clickPosition).getData(),innerData.get(clickPosition).getType());

            // Date and time labels are centered on each processed entry's x.
            drawBottomText(canvas, curX, innerData.get(i).getDateMD(), innerData.get(i).getDateTime());

            if ("1".equals(innerData.get(i).getType())) {//血糖点添加
                // Stored at the same index as the point below, for drawCurve's same-day test.
                WXYTimeList.add(String.valueOf(innerData.get(i).getRecordtime()));
                // Curve points sit half a marker width below the marker's top-left, so with a
                // square marker image the line passes through the marker's center.
                WXYList.add(new PointF(curX, barYStart - barHeight+ normalBitmap.getWidth() / 2));
                dot.setPointF(new PointF(curX - normalBitmap.getWidth() / 2, barYStart - barHeight));
                dotXYList.add(dot);

            } else {//糖化数据点添加

                // Glycated markers are drawn 2 dp above their scale position and centered
                // horizontally on the entry.
                float y = barYStart - barHeight - dp2Px(2);
                SXYList.add(new PointF(curX - sugarBitmap.getWidth() / 2, y));

            }
        }
        // Reference lines at 7.8, 6.1 and 3.9 on the glucose scale; they share the half-marker
        // offset, so they line up with curve points of those values.
        drawGoalLine(canvas,tipValueTop_1);
        drawGoalLine(canvas,tipValueMid_1);
        drawGoalLine(canvas,tipValueBot_1);
        //绘制底部横线
        drawBottomLine(canvas);

        //绘制折线
        drawCurve(canvas, WXYList, WXYTimeList, top_text_color);
        // Markers are drawn after the curve so they cover its ends.
        for (int i = 0; i < dotXYList.size(); i++) {

            String which = dotXYList.get(i).getState();
            PointF point = dotXYList.get(i).getPointF();

            switch (which) {
                case "high":
                    canvas.drawBitmap(highBitmap, point.x, point.y, mBarPaint);
                    break;
                case "low":
                    canvas.drawBitmap(lowBitmap, point.x, point.y, mBarPaint);
                    break;
                case "mid":
                    canvas.drawBitmap(normalBitmap, point.x, point.y, mBarPaint);
                    break;
            }
        }

        for (int i = 0; i < SXYList.size(); i++) {
            PointF point = SXYList.get(i);
            canvas.drawBitmap(sugarBitmap, point.x, point.y, mBarPaint);
        }
        //绘制两边的背景
        drawVBar(canvas, 0, barInterval);
        drawVBar(canvas, measureWidth - barInterval, measureWidth);
        // Goal labels and axis texts are drawn last so they sit on top.
        drawBloodGoal(canvas,tipValueTop_1,tipValueMid_1,tipValueBot_1);
        if("0".equals(tag)) {
            drawSugarGoal(canvas, 6,4);
        }

        //左侧血糖
        drawLeftText(canvas);
        //左侧血糖线
        drawLeftLine(canvas);
        if("0".equals(tag)) {
            //右侧糖化
            drawRightText(canvas);
            //右侧糖化线
            drawRightLine(canvas);
        }
    }

    private void drawGoalLine(Canvas canvas,float tipValueTop){
        // Maps a glucose value to y exactly as curve points are mapped; the parameter shadows the
        // field of the same name.
        float tipY = barYStart - (tipValueTop - bloodMinValue) * bloodScale + normalBitmap.getWidth() / 2;
        Path path = new Path();
        path.moveTo(barInterval, tipY);
        path.lineTo(measureWidth - barInterval, tipY);
        canvas.drawPath(path, mHLinePaint);
    }


    private void drawBloodGoal(Canvas canvas,float tip1,float tip2,float tip3) {
        mTopTextPaint.setTextSize(top_text_size_4);
        mTopTextPaint.setColor(getResources().getColor(R.color.gray_66));
        float measureText = mTopTextPaint.measureText("" + tip1 + "");
        float top = barYStart - (tip1 - bloodMinValue) * bloodScale + normalBitmap.getWidth() / 2;//高度跟着上下限值走
        // The label ends 5 dp left of the left axis, and its baseline is lowered 5 dp so the text
        // sits about centered on its line.
        canvas.drawText(tip1 + "", barInterval - measureText - dp2Px(5), top + dp2Px(5), mTopTextPaint);

        measureText = mTopTextPaint.measureText("" + tip2 + "");
        top = barYStart - (tip2 - bloodMinValue) * bloodScale + normalBitmap.getWidth() / 2;
        canvas.drawText(tip2 + "", barInterval - measureText - dp2Px(5), top + dp2Px(5), mTopTextPaint);

        measureText = mTopTextPaint.measureText("" + tip3 + "");
        top = barYStart - (tip3 - bloodMinValue) * bloodScale + normalBitmap.getWidth() / 2;//高度跟着上下限值走
        canvas.drawText(tip3 + "", barInterval - measureText - dp2Px(5), top + dp2Px(5), mTopTextPaint);
    }

    private void drawSugarGoal(Canvas canvas,int tip1,int tip2) {
        mTopTextPaint.setTextSize(top_text_size_4);
        mTopTextPaint.setColor(getResources().getColor(R.color.gray_66));
        float textWidth = mTopTextPaint.measureText("" + tip1 + "");
        // Labels start 5 dp right of the right axis at heights from the glycated scale, so 6 sits
        // (6 - 3) × sugarScale above the minimum.
        float top = barYStart - (tip1 - sugarMinValue) * sugarScale + normalBitmap.getWidth() / 2;
        canvas.drawText(tip1 + "", measureWidth - barInterval + dp2Px(5), top + dp2Px(5), mTopTextPaint);

        textWidth = mTopTextPaint.measureText("" + tip2 + "");
        top =  barYStart - (tip2 - sugarMinValue) * sugarScale + normalBitmap.getWidth() / 2;
        canvas.drawText(tip2 + "", measureWidth - barInterval + dp2Px(5), top + dp2Px(5), mTopTextPaint);
    }


    /**
     * 画正常范围的背景
     **/
    private void drawHBar(Canvas canvas, int top, int bottom) {
        // The band spans horizontally between the two axes; both gradient colors are the same, so
        // it fills with one flat color.
        Rect mRect = new Rect(barInterval, top, measureWidth - barInterval, bottom);

        //画渐变色
        LinearGradient linearGradient = new LinearGradient(startX, top, startX + barWidth, bottom, Color.parseColor("#ecfff8"), Color.parseColor("#ecfff8"), Shader.TileMode.CLAMP);
        mBarPaint.setShader(linearGradient);
        canvas.drawRect(mRect, mBarPaint);
    }
    
    private void drawVBar(Canvas canvas, int left, int right) {
        // The strip runs from the plot top (250 dp above the bottom, less half a marker) to the
        // bottom edge.
        Rect mRect = new Rect(left, defaultHeight - dp2Px(250) - normalBitmap.getWidth() / 2,
                right, defaultHeight);
        //画渐变色
        LinearGradient linearGradient = new LinearGradient(left, defaultHeight - dp2Px(250) - normalBitmap.getWidth() / 2,
                right, defaultHeight, 0, 0, Shader.TileMode.CLAMP);
        mBarPaint.setShader(linearGradient);
        canvas.drawRect(mRect, mBarPaint);
    }


    /**
     * 画底部横线
     **/
    private void drawBottomLine(Canvas canvas) {
        mBottomLinePaint.setColor(Color.parseColor("#dddddd"));
        // The baseline sits 3.5 small-text heights above the bottom, level with the curve points
        // of values at or below the minimum.
        canvas.drawLine(barInterval, defaultHeight - top_text_size_4*3- top_text_size_4/2, measureWidth - barInterval, defaultHeight - top_text_size_4*3- top_text_size_4/2, mBottomLinePaint);
    }

    private void drawLeftLine(Canvas canvas){
        mBottomLinePaint.setColor(Color.parseColor("#93bdfb"));
        // The axis runs from 250 dp above the bottom, the y where the scale maximum lands after
        // the half-marker offset, down to the baseline.
        canvas.drawLine(barInterval, defaultHeight - dp2Px(250), barInterval, defaultHeight - top_text_size_4*3- top_text_size_4/2, mBottomLinePaint);
    }
    private void drawRightLine(Canvas canvas){
        mBottomLinePaint.setColor(Color.parseColor("#e67acb"));
        canvas.drawLine(measureWidth - barInterval, defaultHeight - dp2Px(250), measureWidth - barInterval, defaultHeight - top_text_size_4*3- top_text_size_4/2, mBottomLinePaint);
    }

    /**
     * 画折线
     */

    private void drawCurve(Canvas canvas, ArrayList<PointF> WXYList, ArrayList<String> WXYTimeList, int color) {
        // With no points nothing is drawn; with one point the loop below never runs.
        if (WXYList == null || WXYList.size() == 0) {
            return;
        }
        List<PointF> intervals = new ArrayList<>();
        intervals.addAll(WXYList);

        fatPath.reset();

        fatPath.moveTo(intervals.get(0).x, intervals.get(0).y);

        float ax = 0;
        float ay = 0;
        int i = 1;
        mWFLinePaint.setColor(color);
        while (i < intervals.size()) {
            PointF pointFc0 = intervals.get(i);
            PointF pointFc1 = intervals.get(i - 1);
            // Each segment starts at the previous point plus the previous tension offset and ends
            // at the current point minus the new offset; the next neighbour, or the current point
            // at the end, sets that offset.
            float lineStartX = pointFc1.x + ax;
            float lineStartY = pointFc1.y + ay;
            PointF pointFU = intervals.get((i + 1) < intervals.size() ? (i + 1) : i);
            ax = (pointFU.x - pointFc1.x) / 2 * smoothness;
            ay = (pointFU.y - pointFc1.y) / 2 * smoothness;

            float lineEndX = pointFc0.x - ax;
            // When the start and end y match, the end keeps that y unchanged.
            float lineEndY = lineStartY == pointFc0.y ? lineStartY : pointFc0.y - ay;

            //同一天画实线，不同天画虚线
            if (timeStamp2Date(WXYTimeList.get(i), "yyyy-MM-dd").equals(timeStamp2Date(WXYTimeList.get(i - 1), "yyyy-MM-dd"))) {
                // Neighbouring readings from the same calendar day (compared as yyyy-MM-dd) get a
                // solid line and others a 10 on, 6 off dash. The effect is set on the shared paint
                // before each drawLine.
                mWFLinePaint.setPathEffect(new DashPathEffect(new float[]{0, 0}, 0));
            } else {
                mWFLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0));
            }

            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, mWFLinePaint);

            i++;
        }
    }


    /**
     * Treats the string as whole seconds since the epoch and appends three zeros to get
     * milliseconds, so "90" becomes 90000 ms. Null, empty or "null" yields "", and a non-numeric
     * string makes Long.valueOf throw NumberFormatException. Formatting uses the default locale
     * and time zone.
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }

    /**
     * 画顶部文字
     **/
    private void drawTopText(Canvas canvas, String content,String type) {

        // The large value is centered 295 dp above the bottom and the unit 275 dp above it. Type
        // "1" shows mmol/L in the glucose color; any other type, null included, shows % in the
        // glycated color.
        mTopTextPaint.setTextSize(top_text_size);
        String data = "mmol/L";
        if(type!=null&&"1".equals(type)) {
            mTopTextPaint.setColor(top_text_color);
            data = "mmol/L";
        }else {
            mTopTextPaint.setColor(top_text_color_3);
            data = "%";
        }
        float textWidth = mTopTextPaint.measureText(content);
        canvas.drawText(content, (measureWidth - textWidth) / 2, defaultHeight - dp2Px(295), mTopTextPaint);


        mTopTextPaint.setTextSize(top_text_size_3);
        mTopTextPaint.setColor(top_text_color_4);
        float measureText = mTopTextPaint.measureText(data);
        canvas.drawText(data, (measureWidth - measureText) / 2, defaultHeight - dp2Px(275), mTopTextPaint);


    }

    private void drawRightText(Canvas canvas){
        mTopTextPaint.setTextSize(top_text_size_4);
        mTopTextPaint.setColor(top_text_color_4);
        float measureText = mTopTextPaint.measureText("糖化");
        // Axis titles are centered on the axis x, 270 dp above the bottom, with the unit 255 dp
        // above it.
        canvas.drawText("糖化", measureWidth - barInterval - measureText / 2, defaultHeight - dp2Px(270), mTopTextPaint);

        mTopTextPaint.setTextSize(top_text_size_5);
        mTopTextPaint.setColor(top_text_color_5);
        float measureText2 = mTopTextPaint.measureText("%");
        canvas.drawText("%", measureWidth - barInterval - measureText2 / 2, defaultHeight - dp2Px(255), mTopTextPaint);
    }
    private void drawLeftText(Canvas canvas){
        mTopTextPaint.setTextSize(top_text_size_4);
        mTopTextPaint.setColor(top_text_color_4);
        float measureText = mTopTextPaint.measureText("血糖");
        canvas.drawText("血糖", barInterval - measureText / 2, defaultHeight - dp2Px(270), mTopTextPaint);

        mTopTextPaint.setTextSize(top_text_size_5);
        mTopTextPaint.setColor(top_text_color_5);
        float measureText2 = mTopTextPaint.measureText("mmol/L");
        canvas.drawText("mmol/L", barInterval - measureText2 / 2, defaultHeight - dp2Px(255), mTopTextPaint);
    }



    /**
     * 画底部文字
     **/
    private void drawBottomText(Canvas canvas, float curX, String mdTime, String onlyTime) {

        //画月日
        mTopTextPaint.setTextSize(top_text_size_4);
        // The date baseline sits 1.5 small-text heights above the bottom and the time baseline at
        // the bottom edge; both are centered on curX.
        mTopTextPaint.setColor(getResources().getColor(R.color.gray_88));
        float w = mTopTextPaint.measureText(mdTime);
        float x = curX - w / 2;
        canvas.drawText(mdTime, x, defaultHeight - top_text_size_4-top_text_size_4/2, mTopTextPaint);

        //画时分
        w = mTopTextPaint.measureText(onlyTime);
        x = curX - w / 2;
        canvas.drawText(onlyTime, x, defaultHeight, mTopTextPaint);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        // An exact width also sets measureWidth, which all horizontal layout and touch math use.
        if (widthMode == MeasureSpec.EXACTLY) {
            //match_parent 或具体数值
            width = widthSize;
            this.measureWidth = widthSize;
        } else {
            // Without an exact width the screen width in pixels is used, and measureWidth is left
            // unchanged, so layout math may use 0.
            width = getContext().getResources().getDisplayMetrics().widthPixels;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            //match_parent 或具体数值
            height = heightSize;
            // An exact height replaces defaultHeight, so every vertically placed element moves
            // with it.
            this.defaultHeight = heightSize;
        } else {
            height = defaultHeight;
        }
        setMeasuredDimension(width, height);
        // paddingLeft shifts the entry x positions in onDraw.
        paddingTop = getPaddingTop();
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();

        if (!setStart) {
            setStart = false;
            startOriganalX = measureWidth - (barWidth + barInterval);
        }
    }


    /***
     * 点击事件，根据点击位置计算选中的柱子
     **/
    private class Click2CenterRunnable implements Runnable {

        /**
         * "sub" marks taps right of the view center and "add" taps left of it; it stays null for
         * short lists.
         */
        private String flag;
        private float dis = 0;

        public Click2CenterRunnable(float startX) {

            // Long lists measure the tap relative to the view center; short lists, whose strip
            // does not fill the width, use the raw tap x.
            if ((barWidth + barInterval) * innerData.size() >= (measureWidth - (barWidth + barInterval))) {
                if (startX > (measureWidth / 2)) {
                    flag = "sub";
                    dis = startX - (measureWidth / 2);
                } else {
                    flag = "add";
                    dis = (measureWidth / 2) - startX;
                }


            } else {
                dis = startX;
            }
        }

        @Override
        public void run() {
            int position;
            if ((barWidth + barInterval) * innerData.size() < (measureWidth - (barWidth + barInterval))) {
                // On a short list, taps inside the first barWidth / 2 + barInterval pixels, or
                // past the strip's end beyond entry 0, are ignored.
                if (dis < barWidth / 2 + barInterval) {
                    return;
                }

                if (dis - barWidth / 2 > (barWidth + barInterval) * innerData.size()) {
                    return;
                }

                // Example with step 46, interval 30, 5 entries and no padding: entry 0 is centered
                // at 230, and a tap there gives 5 - (260 / 46) = 0; a tap at 46 gives 5 - (76 /
                // 46) = 4.
                position = innerData.size() - Math.abs((int) (dis + barInterval) / (barWidth + barInterval));

            } else {
                if ("add".equals(flag)) {
                    // A left-side tap is ignored when its distance from the center exceeds a limit
                    // built from the offset and centerPosition.
                    if (dis > startOriganalX - (barWidth + barInterval) * Math.abs(centerPosition) - barInterval - barWidth / 4) {
                        return;
                    }
                    // Left of center this reduces to (offset - tapX + barInterval) / step: offset
                    // 314 and tap 130 give 214 / 46 = 4, the entry centered at 314 - 184 = 130.
                    position = Math.abs((int) (startOriganalX + dis - measureWidth / 2 + barInterval) / (barWidth + barInterval));
                } else {
                    // Taps right of entry 0's center plus barWidth are ignored.
                    if (dis + measureWidth / 2 > startOriganalX + barWidth) {
                        return;
                    }
                    // Right of center this is |(tapX - offset - barWidth) / step| with truncation
                    // toward zero: a tap at 268 gives -62 / 46 = -1, so 1; a tap at 314 gives -16
                    // / 46, so 0.
                    position = Math.abs((int) (dis - startOriganalX + measureWidth / 2 - barWidth) / (barWidth + barInterval));

                }
            }

            // Only in-range positions are kept, redraw and notify; the listener receives the index
            // into innerData.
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
     * 水平的滑动
     **/
    private class HorizontalScrollRunnable implements Runnable {

        /**
         * Signed fling speed in px/s; negative moves the strip left.
         */
        private float speed;

        public HorizontalScrollRunnable(float initSpeed) {
            this.speed = initSpeed;
        }

        @Override
        public void run() {

            // Checked before moving, so a frame whose speed has already decayed below 30 ends the
            // chain without moving.
            if (Math.abs(speed) < 30) {
                return;
            }

            // Each 20 ms frame moves speed / 15 px and then divides speed by 1.15. From 600 px/s
            // the first frame moves 40 px, and about 22 moving frames (roughly 0.44 s) pass before
            // the speed falls under 30.
            startOriganalX = startOriganalX + speed / 15;
            speed = speed / 1.15f;
            // Applies the same clamps and center-index formulas as the drag branches of
            // onTouchEvent, including a getMoreData call on every frame pinned at the far end.
            if (speed < 0) {
                Log.e("TAG", "向左滑动");
                if (startOriganalX < (measureWidth - (barWidth + barInterval))) {
                    if ((barWidth + barInterval) * innerData.size() < (measureWidth - (barWidth + barInterval))) {
                        startOriganalX = (barWidth + barInterval) * innerData.size();
                    } else {
                        startOriganalX = measureWidth - (barWidth + barInterval);
                    }
                    isBoundary = true;
                }
                moveTo = "Left";
                centerPosition = ((int) (startOriganalX - measureWidth / 2 + barInterval) / (barWidth + barInterval));
            } else {
                if (startOriganalX > (barWidth + barInterval) * innerData.size()) {
                    startOriganalX = (barWidth + barInterval) * innerData.size();
                    isBoundary = true;
                    if (onDateChangedListener != null) {
                        onDateChangedListener.getMoreData();
                    }
                }
                Log.e("TAG", "向右滑动");
                moveTo = "Right";
                centerPosition = ((int) (startOriganalX - measureWidth / 2 + barWidth) / (barWidth + barInterval));
            }

            // Reposts itself before the redraw; clamping does not stop the chain, only the speed
            // check does.
            BloodSugarView.this.postDelayed(this, 20);
            invalidate();
        }
    }

    private int getMoveLength() {
        // The strip length minus half the width; dispatchTouchEvent compares the offset against
        // the negative of this value.
        return (barWidth + barInterval) * innerData.size() - measureWidth / 2;

    }

    //用来获取 是否在边界

    public boolean isBoundary() {
        // True after the latest touch event or fling frame clamped the offset; cleared at the
        // start of each touch event.
        return isBoundary;
    }

    /**
     * True from the first touch event until UP or CANCEL.
     */
    public boolean isMove() {
        return isMove;
    }

    /**
     * Holds a single listener: a new call replaces the previous one, and null turns the callbacks
     * off.
     */
    public void setOnFoodDateChangedListener(OnDateChangedListener listener) {
        this.onDateChangedListener = listener;
    }

    private OnDateChangedListener onDateChangedListener;

    /**
     * dateWheelChanged receives the tapped index into innerData; getMoreData fires each time a
     * drag or fling is clamped at the highest-index end.
     */
    public interface OnDateChangedListener {
        void dateWheelChanged(int pos);

        void getMoreData();

    }

}
