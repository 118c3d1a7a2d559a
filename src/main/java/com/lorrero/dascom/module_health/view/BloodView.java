/*
 * Draws a horizontally scrolling chart of two integer series passed to setPointes, each as a
 * polyline with dots, plus a lower section of series from mDatas, with one x-axis label under each
 * index. Index i always sits at content x = mDistance * i, and the view's own scroll offset moves
 * the window. onDraw recomputes mDistance from the width on every frame and draws in this order:
 * bands, grid, series near the visible window, labels, then a white mask over the left axis
 * column, then the y-axis numbers on top of that mask. onTouchEvent scrolls with the finger and,
 * on release, snaps so one index lies on the fixed center line; it reports that index through
 * IPassCenterListener while dragging and through IActionEndListener on release. setPointes resets
 * mCenterPosion, so the first onDraw after it scrolls to the recorded index once the width is
 * known.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import java.util.List;

public class BloodView extends View {

    private static final String       TAG              = BloodView.class.getName();

    protected int                     mTextColor       = 0xfff58c28;   // 默认文字颜色
    protected float                   mTextColorSize   = 10;           // 默认文字大小
    protected float                   mTextColorSmall  = 9;            // 默认小文字大小
    protected float                   mTextTitleColorSize = 16;         // 默认文字大小
    protected int                     mYCenterColor    = 0xfff58c28;   // 默认中线颜色
    protected int                     mYCenterSize     = 2;            // 默认中线粗细
    private int                       foucusTextSize   = 13;            // 中间骨点文字大小
    private int                       mYearTitleColor  = 0xfff58c28;   // 年的颜色
    private float                     mYearTitleSize   = 14;           // 年的文字大小
    protected int                     mInnerClicleColor = 0xfffffeff;  // 内心圆的颜色
    /**
     * Converted from dp to pixels in init; used only as the text size of the inner-dot paint.
     */
    protected int                     mInnerClicleSize = 10;
    protected int                     mOuterClicleSize = 16;
    protected int[]                   mPointColors;                    // 血压点曲线颜色
    private int[]                     mTrendColors;                    // 曲线选中点背景渐变色

    private int[]                     mRangeTrendColors;               // 曲线选中点背景渐变色
    private int[]                     nRangeTrendColors;               // 曲线选中点背景渐变色


    private int[]                     mPulseColors;//心跳渐变颜色

    private Path                      mPath;
    protected Paint                   mPaint;
    private Paint                     mInnerCiclePaint;
    private Paint                     mOuterCiclePaint;
    private Paint                     mTitlePaint;
    private Rect                      mYTitelRect;
    private Rect                      nYTitelRect;
    private Rect                      pYTitelRect;
    private Paint                     mTrendBacgroudPaint;              // 选中点的渐变色画笔
    private Paint                     mPulsePaint;
    private Paint                     mRangeTrendBackgroudPaint;              // 选中点的渐变色画笔
    private Paint                     nRangeTrendBackgroudPaint;              // 选中点的渐变色画笔
    private LinearGradient            mTrendShaper;                     // 选中点的渐变色
    private LinearGradient            mPulseGradient;

    private LinearGradient            mRangeTrendShaper;                     // 选中点的渐变
    private LinearGradient            nRangeTrendShaper;                     // 选中点的渐变
    protected int                     mTouchSlop;
    /**
     * Width of the left column that holds the y-axis numbers. It is in dp until init converts it
     * to pixels; the plot starts this far from the left edge, and onDraw splits the remaining
     * width into mDrawCount slots.
     */
    private int                       mYTitleWitdh     = 40;
    private int                       mInnerCicleRadius = 4;//内圆半径
    private int                       mOuterCicleRadius = 6;//外圆半径
    /**
     * Number of slots across the plot. The center line is drawn at slot 6, while the snap target
     * sits one slot from the right edge; these two coincide only while this is 7.
     */
    private int                       mDrawCount       = 7;
    private List<String[]>            mXAxisValus;                      // x轴的标题值
    /**
     * Series k is drawn in mPointColors[k], so that array needs at least as many entries as there
     * are series; only series 0 and 1 get dots.
     */
    protected List<Integer>[]         mPointes;                        // 折线上点集合
    protected List<Integer>[]         mDatas;                        // 脉搏点集合

    private List<Integer>             mYAxisValues;                     // Y轴的所有值
    private String                    mDPressureTitle        = "";//标题
    private String                    mSPressureTitle        = "";//标题
    private String                    mYAixsUnit     = "";//y轴单位
    private float                     mTrendLineSize   = 2;
    /**
     * Value mapped to the top grid row. With mScaleValue, each 35 units of value fall one grid row
     * (mTrendHeight / 8 pixels) lower, so 180 is row 0 and 40 is row 4.
     */
    private int                       mMaxHeight       = 180;            // 默认Y轴最大值
    /**
     * Static, so shared by every BloodView. These are fractions of the plot height bounding the
     * first shaded band, measured from the top and from the bottom; 0.2 and 0.68 make the band
     * cover 20% to 32% of the plot height.
     */
    public static float               RatioUp         = 0.2f;
    public static float               RatioDown        = 0.68f;

    /**
     * Second band, from 32% down to 1 - 0.57 = 43% of the plot height.
     */
    public static float               colorUp         = 0.32f;
    public static float               colorDown        = 0.57f;

    /**
     * Lower band, from 68% down to 1 - 0.18 = 82% of the plot height.
     */
    public static float               mPulseUp      = 0.68f;
    public static float               mPulseDown     = 0.18f;

    /**
     * Static flag set true on any move event; nothing in this class clears it.
     */
    public static boolean             isMove           = false;
    private int                       mCenterColor     = 0xffffd583;   // 中线颜色
    private int                       mPulseColo       = 0xffef6411;   // 脉搏线颜色
    private int                       mGridColor       = 0x00000000;   // 默认栅格颜色
    /**
     * Divides the pressure values and the non-negative lower-section values when mapping them to
     * rows.
     */
    private double                    mScaleValue      = 35;

    /**
     * Divides only negative lower-section values, after they are rescaled by 35/40.
     */
    private double                    scaleValue      = 35;

    /**
     * -1 means the next onDraw must scroll to mCenterRecorded. setPointes sets it, and onDraw sets
     * it to 0 after scrolling once, because mDistance is known only during a draw.
     */
    private int                       mCenterPosion    = -1;
    /**
     * Index brought to the center line on the first draw after setPointes.
     */
    private int                       mCenterRecorded;

    /**
     * Pixels by which every lower-section point and dot is raised above its computed y.
     */
    private int pointHeight = 10;

    /**
     * 拖动
     */
    protected boolean                 mIsBeingDragged  = false;
    private int                       mActivePointerId;                 // 初次接触的点
    protected int                     oldX;                             // 上次Move事件时的坐标
    /**
     * Last applied horizontal drag step in pixels, positive when the finger moved left; reset to 0
     * on release.
     */
    protected int                     mTowards;

    // 自定义控件
    private int                       currentCenter;                    // 当期中心位置
    /**
     * Pixel spacing between adjacent indexes. The 100 is replaced in every onDraw by (width -
     * mYTitleWitdh) / mDrawCount, so the touch code uses the value from the latest frame.
     */
    protected int                     mDistance        = 100;           // 两个点之间的距离

    protected IActionEndListener      mAEndListener;                    // 更新标题接口
    protected IPassCenterListener     mPCenterListener;
    /**
     * Index whose x-axis label is highlighted; set by setPointes and by each snap on release.
     */
    private int                       centerPosition;

    public BloodView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BloodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodView(Context context) {
        this(context, null);
    }

    /**
     * 设置点集合
     * 
     * @param pointes
     */
    public void setPointes(List<Integer>[] pointes, List<Integer>[] datas, int[] pointColors,
            List<String[]> xAxisValues, int minY, int mCenterRecorded) {
        // Forces the next onDraw to scroll to mCenterRecorded once it has computed mDistance from
        // the width.
        mCenterPosion = -1;
        this.mPointes = pointes;
        this.mCenterRecorded = mCenterRecorded;
        this.mDatas = datas;
        this.mPointColors = pointColors;
        this.mXAxisValus = xAxisValues;
        // Reads pointes[0], so the array needs at least one list.
        Log.i("血压传输的集合值----",pointes[0].size()+"");
        setCenterPosition(mCenterRecorded);
        setSelectedInCenter(mCenterRecorded);
        invalidate();
    }

    public void setXAxisValus(List<String[]> xAxisValues) {
        this.mXAxisValus = xAxisValues;
    }

    /**
     * Stored only; onDraw computes its y-axis numbers itself and does not read this list.
     */
    public void setYAxisValues(List<Integer> yAxisValues) {
        this.mYAxisValues = yAxisValues;
    }

    public void setOnEndListener(IActionEndListener listener) {
        mAEndListener = listener;
    }

    public void setOnCenterListener(IPassCenterListener listener) {
        mPCenterListener = listener;
    }

    /**
     * Converts the dp and sp defaults to pixels in place, so it must run exactly once, before any
     * drawing; a second call would scale the same fields again.
     */
    private void init(Context context) {
        mTextTitleColorSize = sp2px(context, mTextTitleColorSize);
        mTextColorSize = sp2px(context, mTextColorSize);
        mYearTitleSize = sp2px(context, mYearTitleSize);
        mTextColorSmall = sp2px(context,mTextColorSmall);
        mTrendLineSize = dp2px(context, mTrendLineSize);
        mInnerClicleSize = (int) dp2px(context, mInnerClicleSize);
        mOuterClicleSize = (int) dp2px(context, mOuterClicleSize);
        mOuterCicleRadius = (int) dp2px(context, mOuterCicleRadius);
        mInnerCicleRadius = (int) dp2px(context, mInnerCicleRadius);
        mYCenterSize = (int) dp2px(context, mYCenterSize);
        foucusTextSize = (int) dp2px(context, foucusTextSize);
        // 画笔设置
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);

        // Drawn in a light colour over an outer dot with the same centre, which turns that dot
        // into a ring.
        mInnerCiclePaint = new Paint();
        mInnerCiclePaint.setTextAlign(Paint.Align.CENTER);
        mInnerCiclePaint.setColor(mInnerClicleColor);
        mInnerCiclePaint.setTextSize(mInnerClicleSize);
        mInnerCiclePaint.setAntiAlias(true);
        mInnerCiclePaint.setTextSize(mInnerClicleSize);

        // Has no fixed colour; onDraw sets it per series before drawing dots, and it fills because
        // a new Paint defaults to FILL style.
        mOuterCiclePaint = new Paint();
        mOuterCiclePaint.setTextAlign(Paint.Align.CENTER);
        mOuterCiclePaint.setTextSize(mOuterClicleSize);
        mOuterCiclePaint.setAntiAlias(true);
        mOuterCiclePaint.setTextSize(mOuterClicleSize);

        mTitlePaint = new Paint();
        mTitlePaint.setTextAlign(Paint.Align.CENTER);
        mTitlePaint.setColor(0xfff58c28);
        mTitlePaint.setTextSize(sp2px(context, 20));
        mTitlePaint.setTextAlign(Paint.Align.CENTER);

        mTrendBacgroudPaint = new Paint();
        mRangeTrendBackgroudPaint = new Paint();
        nRangeTrendBackgroudPaint = new Paint();
        mPulsePaint = new Paint();

        mPath = new Path();
        // Minimum finger travel in pixels before onTouchEvent treats a move as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mYTitelRect = new Rect();
        nYTitelRect = new Rect();
        pYTitelRect = new Rect();
        // Index 0 colours series 0 and the mSPressureTitle text; index 1 colours series 1 and the
        // mDPressureTitle text.
        mPointColors = new int[] { 0xff349800, 0xff0082b4 };// 默认血压线颜色
        mTrendColors = new int[] { 0xffE4F5FF, 0xffFFFFFF };// 默认rectF渐变色

        mYTitleWitdh = (int) dp2px(context, mYTitleWitdh);

        // Each array repeats one colour, so the bands come out flat; using different colours would
        // make each band fade vertically across its own height.
        mRangeTrendColors = new int[] {0xffDBF9CC, 0xffDBF9CC,0xffDBF9CC};// 默认rectF渐变色
        nRangeTrendColors = new int[] {0xffE0F6FF, 0xffE0F6FF, 0xffE0F6FF,0xffE0F6FF};// 默认rectF渐变色

        mPulseColors = new int[] {0xFFFFFBE4,0xFFFFFBE4,0xFFFFFBE4};// 默认rectF渐变色


    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Example: width 1080 and mYTitleWitdh 120 give 960 / 7 = 137 pixels per slot.
        mDistance = (getWidth() - mYTitleWitdh) / mDrawCount;

        // Screen x where a snapped index sits, one slot from the right edge: 943 in the example.
        // It matches the center line at mYTitleWitdh + 6 * mDistance (120 + 822 = 942) to within
        // integer rounding.
        currentCenter = getWidth() - mDistance;

        // Scrolls so that content x mCenterRecorded * mDistance appears at screen x currentCenter.
        // Example: index 10 gives scrollTo(1370 - 943) = 427.
        if (mCenterPosion == -1) {
            scrollTo(mCenterRecorded * mDistance - currentCenter, 0);
            mCenterPosion = 0;
        }

        // Saved so the series loops can restore mPaint's colour after each series.
        int tempColor = mPaint.getColor();
        float scrollx = getScrollX();
        mTitlePaint.setColor(mTextColor); // 画标题
        mTitlePaint.setTextSize(mTextColorSize);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextColorSmall);



        // getFontHeight also sets the paint's text size, so these calls change mTitlePaint and
        // mPaint for the lines below. smallOffset can be negative because 80 is subtracted from a
        // font height.
        int titleHeight = getFontHeight(mTitlePaint, mTextColorSize);//x轴文字高度
        int smallOffset = getFontHeight(mPaint, mTextColorSmall) - 80;
        int mXTitelHeight = 0;
        mXTitelHeight = titleHeight + smallOffset + 50;

        int mTrendHeight = 0;
        // Takes 20 pixels of top margin and the label area off the height, so getHeight() -
        // mXTitelHeight equals 20 + mTrendHeight, the plot bottom used by the band rectangles.
        // Grid rows are mTrendHeight / 8 apart.
        mTrendHeight = getHeight() - 20 - mXTitelHeight;//血压盘格的高度

        // First slot at or right of the left plot edge in content coordinates. The series loops
        // start five before it and stop five after the last visible slot, so lines run past the
        // screen edges.
        int firstIndex = (getScrollX() + mYTitleWitdh) / mDistance;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float xintervalline = metrics.bottom - metrics.top;//两条线之间的间隔

        float temp = mPaint.getTextSize();
        // 上部小标题
        int offset = 0;

        mTitlePaint.setColor(mPointColors[1]);
        mTitlePaint.setTextSize(mTextTitleColorSize);
        int dWitdh = (int) mTitlePaint.measureText(mDPressureTitle);//舒张压文字占的宽度
        int sWitdh = (int) mTitlePaint.measureText(mSPressureTitle);//收缩压文字占的宽度

        // Adding scrollx keeps the title fixed to the right screen edge; the text is centred in a
        // 20-pixel-high box at the top.
        mYTitelRect.set((int) (scrollx + getWidth() - dWitdh - 10), offset, (int) (scrollx + getWidth()), offset + 20);//绘制的矩形
        // Centres one line of mPaint's font height in the box; the y-axis unit text reuses this
        // baseline later.
        float baseline = mYTitelRect.top + (mYTitelRect.bottom - mYTitelRect.top - xintervalline) / 2 - metrics.top;
        canvas.drawText(mDPressureTitle, (mYTitelRect.centerX()), baseline, mTitlePaint);

        float temp_size = mTitlePaint.getStrokeWidth();
        float temp_p = mPaint.getStrokeWidth();
        Typeface tf = mTitlePaint.getTypeface();
        mTitlePaint.setStrokeWidth(4);
        mTitlePaint.setStrokeWidth(temp_size);
        mTitlePaint.setColor(mPointColors[0]);
        mTitlePaint.setTextSize(mTextTitleColorSize);
        // Placed to the left of the first title, leaving a gap of about 70 pixels.
        mYTitelRect.set((int) (scrollx + getWidth() - sWitdh - dWitdh - 80), offset, (int) (scrollx + getWidth() - dWitdh - 70),
                offset + 20);
        baseline = mYTitelRect.top + (mYTitelRect.bottom - mYTitelRect.top - xintervalline) / 2 - metrics.top;
        canvas.drawText(mSPressureTitle, (mYTitelRect.centerX()), baseline, mTitlePaint);

        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTitlePaint.setStrokeWidth(4);

        mTitlePaint.setTypeface(tf);
        mTitlePaint.setStrokeWidth(temp_size);


        mYTitelRect.set((int) (scrollx + mYTitleWitdh), 20,(int) (scrollx + getWidth()), getHeight()-mXTitelHeight);

        // Built only once, from the first frame's plot height.
        if (mTrendShaper == null) {
            mTrendShaper = new LinearGradient(0, 0, 0, mTrendHeight, mTrendColors, null, Shader.TileMode.CLAMP);
            mTrendBacgroudPaint.setShader(mTrendShaper);
        }
        // Because the bottom term is (20 + mTrendHeight) - 0.68 * mTrendHeight, this band runs
        // from 20% to 32% of the way down the plot.
        mYTitelRect.set((int) (scrollx + mYTitleWitdh), (int) (20 + mTrendHeight * BloodView.RatioUp),
                (int) (scrollx + getWidth()), (int) (getHeight() -mXTitelHeight - mTrendHeight * BloodView.RatioDown));


        nYTitelRect.set((int) (scrollx + mYTitleWitdh), (int) (20 + mTrendHeight * BloodView.colorUp),
                (int) (scrollx + getWidth()), (int) (getHeight()-mXTitelHeight - mTrendHeight * BloodView.colorDown));


        pYTitelRect.set((int) (scrollx + mYTitleWitdh), (int) (20 + mTrendHeight * BloodView.mPulseUp),
                (int) (scrollx + getWidth()), (int) (getHeight()-mXTitelHeight - mTrendHeight * BloodView.mPulseDown));



        // Rebuilt every frame because the band's x moves with scrollx; the gradient spans the
        // band's exact vertical extent.
        mRangeTrendShaper = new LinearGradient(scrollx + getWidth()  , 20 + mTrendHeight
                * BloodView.RatioUp,scrollx + getWidth(), getHeight()-mXTitelHeight - mTrendHeight
                * BloodView.RatioDown, mRangeTrendColors , null, Shader.TileMode.CLAMP);
        mRangeTrendBackgroudPaint.setShader(mRangeTrendShaper);
        canvas.drawRect(mYTitelRect, mRangeTrendBackgroudPaint);
        canvas.save();

        nRangeTrendShaper = new LinearGradient(scrollx + getWidth()  , 20 + mTrendHeight
                * BloodView.colorUp, scrollx + getWidth(), getHeight()-mXTitelHeight - mTrendHeight
                * BloodView.colorDown,nRangeTrendColors, null, Shader.TileMode.CLAMP);
        nRangeTrendBackgroudPaint.setShader(nRangeTrendShaper);
        canvas.drawRect(nYTitelRect, nRangeTrendBackgroudPaint);
        canvas.save();

        mPulseGradient = new LinearGradient(scrollx + getWidth() , 20 + mTrendHeight
                * BloodView.mPulseUp, scrollx + getWidth(), getHeight()-mXTitelHeight - mTrendHeight
                * BloodView.mPulseDown,mPulseColors, null, Shader.TileMode.CLAMP);
        mPulsePaint.setShader(mPulseGradient);
        canvas.drawRect(pYTitelRect, mPulsePaint);//画箱子
        canvas.save();

        mTitlePaint.setColor(0xfffadcc3);//画扣点竖的6-7
        mTitlePaint.setTextSize(mTextColorSize);
        // Vertical lines at slots 1 to 6 from the left plot edge, each ending at grid row 7. Slot
        // 6 is the center column; it stops 20 pixels short so the triangle from drawTrigon fits
        // under it.
        for (int i = 0; i < mDrawCount - 1; i++)// 画XY坐标
        {
            if(i==5){
                mTitlePaint.setColor(Color.WHITE);
                canvas.drawLine(mYTitleWitdh + scrollx + mDistance * (i + 1), 20, mYTitleWitdh + scrollx
                        + mDistance * (i + 1), 20 + (mTrendHeight / 8) * 7 -20, mTitlePaint);
            }  else {
                canvas.drawLine(mYTitleWitdh + scrollx + mDistance * (i + 1), 20, mYTitleWitdh + scrollx
                        + mDistance * (i + 1), 20 + (mTrendHeight / 8) * 7, mTitlePaint);
            }


        }

        mTitlePaint.setColor(0xfffadcc3);//扣点纵盘格
        // Left border of the plot.
        canvas.drawLine((int) (mYTitleWitdh + scrollx), 20, (int)(mYTitleWitdh + scrollx), 20 + (mTrendHeight / 8) * 7, mTitlePaint);
        // Paints a white strip between rows 4 and 5 over the vertical lines, separating the
        // pressure section from the lower section.
        setSplitLine(canvas, scrollx, 20,mTrendHeight);//中间空白矩形

        mTitlePaint.setColor(mCenterColor);// 画中线
        mTitlePaint.setStrokeWidth(mYCenterSize);
        // Drawn over the slot 6 grid line; snapping puts the selected index on this line.
        canvas.drawLine(mYTitleWitdh + scrollx + mDistance * (6), 20, mYTitleWitdh + scrollx + mDistance * (6), 20
                + (mTrendHeight / 8) * 7-20, mTitlePaint);
        mTitlePaint.setStrokeWidth(temp_size);

        mPaint.setStrokeWidth(temp_p);
        // Width used for the series lines; the lower-section loop later sets its own width of 2.
        mPaint.setStrokeWidth(mTrendLineSize);

        mOuterCiclePaint.setStrokeWidth(temp_size);
        mInnerCiclePaint.setStrokeWidth(temp_size);

        // 中间骨点文字 Y轴单位
        mTitlePaint.setColor(mTextColor);
        mTitlePaint.setTextSize(mTextColorSize);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextColorSmall);
        mPaint.setTextSize(temp);


        // 骨点文字
        mTitlePaint.setColor(mTextColor);
        mTitlePaint.setTextSize(mTextColorSize);
        // Drawn on the title row, reusing the title baseline.
        canvas.drawText(mYAixsUnit, scrollx + mYTitleWitdh / 2, baseline, mTitlePaint);//y轴
        // Rows 0 to 4 (i - 1): rows 0 and 4 use the accent colour and the inner rows are grey.
        // Each line starts 20 pixels left of the plot edge to reach the y-axis numbers.
        for (int i = 1; i <= 5; i++) {
            if(i == 1 || i ==5){
                mTitlePaint.setColor(0xfffadcc3);
                mTitlePaint.setStrokeWidth(1);
                canvas.drawLine(scrollx + mYTitleWitdh - 20,  20 + (i - 1) * (mTrendHeight / 8),
                        scrollx + getWidth(), 20 + (i - 1) * (mTrendHeight / 8), mTitlePaint);
            }else {
                mTitlePaint.setColor(0xFFE5E5E5);
                mTitlePaint.setStrokeWidth(1);
                canvas.drawLine(scrollx + mYTitleWitdh - 20,  20 + (i - 1) * (mTrendHeight / 8),
                        scrollx + getWidth(), 20 + (i - 1) * (mTrendHeight / 8), mTitlePaint);
            }
            mTitlePaint.setColor(mTextColor);
            mTitlePaint.setStrokeWidth(1);
        }

        mTitlePaint.setColor(mYearTitleColor);
        mTitlePaint.setTextSize(mYearTitleSize);

        mYTitelRect.set((int) scrollx, getHeight() - 20 - mTrendHeight - 5, (int) (scrollx + mYTitleWitdh + 10),
                getHeight() -mXTitelHeight);

        mTitlePaint.setColor(mTextColor);
        mTitlePaint.setTextSize(mTextColorSize);
        // Rows 5 to 7 for the lower section, with rows 5 and 7 accented.
        for (int i = 6; i <= 8; i++) {
            if(i == 6 || i ==8){
                mTitlePaint.setColor(0xfffadcc3);
                mTitlePaint.setStrokeWidth(1);
                canvas.drawLine(scrollx + mYTitleWitdh - 20, 20 + (i - 1) *  (mTrendHeight / 8), scrollx + getWidth(),  20 + (i - 1) *  (mTrendHeight / 8),
                        mTitlePaint);
            }else {
                mTitlePaint.setColor(0xFFE5E5E5);
                mTitlePaint.setStrokeWidth(1);
                canvas.drawLine(scrollx + mYTitleWitdh - 20, 20 + (i - 1) *  (mTrendHeight / 8), scrollx + getWidth(), 20 + (i - 1) *  (mTrendHeight / 8),
                        mTitlePaint);
            }
            mTitlePaint.setColor(mTextColor);
            mTitlePaint.setStrokeWidth(1);
        }


        // Drawn after the grid so the triangle is on top. It leaves mTitlePaint in STROKE style
        // with width 3, which is why the paint is reset below.
        drawTrigon(scrollx, canvas,mXTitelHeight,20,mTrendHeight,mTitlePaint);

        mTitlePaint.setColor(mTextColor);
        mTitlePaint.setStrokeWidth(1);
        mTitlePaint.setTextSize(mTextColorSize);

        int count;
        if (null != mPointes) {// 画血压线
            for (int lineNum = 0; lineNum < mPointes.length; lineNum++) {
                // Keeps five slots of margin on each side of the visible window, clamped to the
                // bounds of the list.
                int startIndex = firstIndex - 5;
                if (startIndex < 0)// 到最前端
                    startIndex = 0;

                if (firstIndex + mDrawCount + 5 >= mPointes[lineNum].size())// 到最后端
                    count = mPointes[lineNum].size();
                else
                    count = firstIndex + mDrawCount + 5;

                mPaint.setColor(mPointColors[lineNum]);
                if (count > startIndex && count > 0) {
                    for (int i = startIndex; i < count; i++) {//连线
                        // The line caps values at 180. Example: 145 gives (180 - 145) / 35 = 1
                        // row, so y = 20 + mTrendHeight / 8.
                        double d = (mMaxHeight - Math.min(mPointes[lineNum].get(i), 180)) / mScaleValue;
                        int y = (int) (20 + (mTrendHeight / 8) * d);
                        // Values of 40 or less are pinned to the row of 40, (180 - 40) / 35 = 4
                        // rows down, so the line never enters the strip below row 4.
                        if (mPointes[lineNum].get(i) <= 40) {
                            double dd = (mMaxHeight - 40) / mScaleValue;
                            int yy = (int) (20 + (mTrendHeight / 8) * dd);
                            // The first point starts a new subpath at content x mDistance * i; the
                            // canvas scroll places it on screen.
                            if (i == startIndex)
                                mPath.moveTo(mDistance * (i ), yy);
                            else
                                mPath.lineTo(mDistance * (i ),  yy);

                        } else {
                            if (i == startIndex)
                                mPath.moveTo(mDistance * (i), y);
                            else
                                mPath.lineTo(mDistance * (i),y );
                        }
                    }
                }
                // mPath is shared with the lower-section loop, so it is reset right after each
                // draw.
                canvas.drawPath(mPath, mPaint);

                canvas.save();
                mPath.reset();

                mOuterCiclePaint.setStrokeWidth(mTrendLineSize);
                mInnerCiclePaint.setStrokeWidth(mTrendLineSize);
                mOuterCiclePaint.setColor(mPointColors[lineNum]);


                if (count > startIndex && count > 0)
                    for (int i = startIndex; i < count; i++) {
                        // Dots recompute y without the 180 cap; the branches below pin values
                        // outside 40 to 180 themselves.
                        double d = (mMaxHeight - mPointes[lineNum].get(i)) / mScaleValue;
                        int y = (int) (20 + (mTrendHeight / 8) * d);
                        // Series 0: values 90 to 140 get a ring. Other values get a solid dot,
                        // pinned to row 4 when at or below 40 and to row 0 when above 180.
                        if(lineNum ==0){
                            if(mPointes[lineNum].get(i) <= 140 && mPointes[lineNum].get(i) >= 90){
                                canvas.drawCircle(mDistance * (i ), y, mOuterCicleRadius, mOuterCiclePaint);
                                canvas.drawCircle(mDistance * (i ), y, mInnerCicleRadius, mInnerCiclePaint);
                                if(mPointes[lineNum].get(i) <= 40){
                                    double dd = (mMaxHeight - 40) / mScaleValue;
                                    int yy = (int) (20 + (mTrendHeight / 8) * dd);

                                    canvas.drawCircle(mDistance * (i ), yy, mOuterCicleRadius, mOuterCiclePaint);
                                }else {
                                    canvas.drawCircle(mDistance * (i ), y, mOuterCicleRadius, mOuterCiclePaint);
                                    canvas.drawCircle(mDistance * (i ), y, mInnerCicleRadius, mInnerCiclePaint);
                                }


                            }else {
                                if(mPointes[lineNum].get(i) <= 40){
                                    double dd = (mMaxHeight - 40) / mScaleValue;
                                    int yy = (int) (20 + (mTrendHeight / 8) * dd);
                                    canvas.drawCircle(mDistance * (i ), yy, mOuterCicleRadius, mOuterCiclePaint);

                                }else if(mPointes[lineNum].get(i) > 180){
                                    double dd = (mMaxHeight - 180) / mScaleValue;
                                    int yy = (int) (20 + (mTrendHeight / 8) * dd);

                                    canvas.drawCircle(mDistance * (i ), yy, mOuterCicleRadius, mOuterCiclePaint);
                                } else {
                                    canvas.drawCircle(mDistance * (i ), y, mOuterCicleRadius, mOuterCiclePaint);
                                }
                            }
                        }
                        // Series 1 uses the same rules with a ring range of 60 to 90; any series
                        // after index 1 gets a line but no dots.
                        if(lineNum ==1){
                            if(mPointes[lineNum].get(i) <= 90 && mPointes[lineNum].get(i) >= 60){
                                canvas.drawCircle(mDistance * (i ), y, mOuterCicleRadius, mOuterCiclePaint);
                                canvas.drawCircle(mDistance * (i ), y, mInnerCicleRadius, mInnerCiclePaint);

                            }else {
                                if(mPointes[lineNum].get(i) <= 40){
                                    double dd = (mMaxHeight - 40) / mScaleValue;
                                    int yy = (int) (20 + (mTrendHeight / 8) * dd);

                                    canvas.drawCircle(mDistance * (i ), yy, mOuterCicleRadius, mOuterCiclePaint);
                                }else if(mPointes[lineNum].get(i) > 180){
                                double dd = (mMaxHeight - 180) / mScaleValue;
                                int yy = (int) (20 + (mTrendHeight / 8) * dd);

                                canvas.drawCircle(mDistance * (i ), yy, mOuterCicleRadius, mOuterCiclePaint);
                            } else {
                                    canvas.drawCircle(mDistance * (i ), y, mOuterCicleRadius, mOuterCiclePaint);
                            }
                            }
                        }

                    }
                mPaint.setColor(tempColor);

            }
        }

        // Each list is drawn over the same window as the pressure series, in mPulseColo at width
        // 2, raised by pointHeight.
        if (null != mDatas) {// 画脉搏线
            for (int lineNum = 0; lineNum < mDatas.length; lineNum++) {
                int startIndex = firstIndex - 5;
                if (startIndex < 0)// 到最前端
                    startIndex = 0;

                if (firstIndex + mDrawCount + 5 >= mDatas[lineNum].size())// 到最后端
                    count = mDatas[lineNum].size();
                else
                    count = firstIndex + mDrawCount + 5;



                mPaint.setColor(mPulseColo);
                mPaint.setStrokeWidth(2);
                if (count > startIndex && count > 0) {
                    for (int i = startIndex; i < count; i++) {
                        double d = (mMaxHeight - mDatas[lineNum].get(i)) / mScaleValue;
                        int y = (int) (20 + (mTrendHeight / 8) * d);
                        // Negative values are scaled by 35/40 before mapping, which puts them
                        // below row 5. Example: -40 becomes -35, giving (180 + 35) / 35 ≈ 6.14
                        // rows.
                        if(mDatas[lineNum].get(i) < 0) {
                            double dd = (mMaxHeight - (mDatas[lineNum].get(i) * 35.0 / 40.0)) / scaleValue;
                            y = (int) (20 + (mTrendHeight / 8) * dd);
                        }
                        if (i == startIndex)
                            mPath.moveTo(mDistance * (i ), y - pointHeight);
                        else
                            mPath.lineTo(mDistance * (i ), y - pointHeight);
                    }
                }
                canvas.drawPath(mPath, mPaint);

                canvas.save();
                mPath.reset();

                mOuterCiclePaint.setStrokeWidth(mTrendLineSize);
                mInnerCiclePaint.setStrokeWidth(mTrendLineSize);
                mOuterCiclePaint.setColor(mPulseColo);


                if (count > startIndex && count > 0)
                    for (int i = startIndex; i < count; i++) {
                        double d = (mMaxHeight - mDatas[lineNum].get(i)) / mScaleValue;
                        int y = (int) (20 + (mTrendHeight / 8) * d);
                        if(mDatas[lineNum].get(i) < 0) {
                            double dd = (mMaxHeight - (mDatas[lineNum].get(i) * 35.0 / 40.0)) / scaleValue;
                            y = (int) (20 + (mTrendHeight / 8) * dd);
                        }

                            // A ring only when |v| * 35 / 20 lies between 35 and 105, that is |v|
                            // from 20 to 60; values outside that get a solid dot.
                            if(Math.abs(mDatas[lineNum].get(i) * 35.0 / 20.0) > Math.abs(-105)){
                                canvas.drawCircle(mDistance * (i ), y - pointHeight, mOuterCicleRadius, mOuterCiclePaint);
                            } else if(Math.abs(mDatas[lineNum].get(i) * 35.0 / 20.0) < Math.abs(-35)){
                                canvas.drawCircle(mDistance * (i ), y - pointHeight, mOuterCicleRadius, mOuterCiclePaint);
                            } else {
                                canvas.drawCircle(mDistance * (i ), y - pointHeight, mOuterCicleRadius, mOuterCiclePaint);
                                canvas.drawCircle(mDistance * (i ), y - pointHeight, mInnerCicleRadius, mInnerCiclePaint);
                            }

                    }
                mPaint.setColor(tempColor);

            }
        }


        mTitlePaint.setColor(0xff888888);
        mTitlePaint.setTextSize(mTextColorSize);
        mTitlePaint.setStyle(Paint.Style.FILL);

        // Labels also need mPointes because their count is the size of the longest series;
        // mXAxisValus must hold at least that many arrays, each with an element 0.
        if (mXAxisValus != null && mXAxisValus.size() > 0 && mPointes != null) {
            List<Integer> maxObj = getMaxItem();
            int startIndex = firstIndex - 5;
            if (startIndex < 0)// 到最前端
                startIndex = 0;

            count = maxObj.size();
            if (count > startIndex && count > 0) {
                getFontHeight(mTitlePaint, mTextColorSize);
                // Labels sit 40 pixels under grid row 7, whatever the height of the rectangle.
                baseline = 20 + (mTrendHeight / 8) * 7 + 40;
                for (int i = startIndex; i < count; i++) {
                    // 画月份
                    mYTitelRect.set(mDistance * (i - 1),
                            getHeight() - smallOffset - 10,
                            mDistance * (i + 1), getHeight() - 10);
                    // Spans the slots on either side of i, so its centre x is mDistance * i,
                    // directly under the point.
                    mYTitelRect.set(mDistance * (i - 1),
                            getHeight() - titleHeight - smallOffset - 10,
                            mDistance * (i + 1), getHeight() - smallOffset - 10);

                    // Switches colour and size for the label at centerPosition; the next label
                    // resets them.
                    drawToCenterTextColor(i);
                    canvas.drawText(mXAxisValus.get(i)[0] + "", mYTitelRect.centerX(), baseline, mTitlePaint);
                }
            }
        }
        // 清除遮罩
        mTitlePaint.setColor(Color.WHITE);
        mTitlePaint.setStyle(Paint.Style.FILL);
        offset = 0;
        int bbWidth = 30;
        // The white mask ends 30 pixels short of the plot edge and hides points scrolled under the
        // label column. The y-axis numbers are drawn after it so they stay visible.
        mYTitelRect.set((int) scrollx, offset, (int) (scrollx + mYTitleWitdh) - bbWidth, offset + getHeight());
        canvas.drawRect(mYTitelRect, mTitlePaint);


        mTitlePaint.setColor(0xff888888);
        mTitlePaint.setTextSize(mTextColorSize);
        for (int i = 0; i <= 5; i ++) {

            // Simplifies to rowY + xintervalline / 2 - metrics.bottom, with rowY = 20 +
            // (mTrendHeight / 8) * (i - 1). The labels run 215 (i = 0, one row above the top
            // line), 180, 145, 110, 75 and 40, spaced 35 apart like the value mapping.
            baseline = (20 + (mTrendHeight / 8) * (i - 1))*2 - ((20 + (mTrendHeight / 8)* (i - 1))*2
                    - xintervalline) / 2 - metrics.bottom ;
            // 画Y轴刻度值
            canvas.drawText((40 + 35 * (5 - i)) + "", scrollx + mYTitleWitdh/2 - 20 , baseline, mTitlePaint);

        }
        // Rows 5 to 7 are labelled 120, 80 and 40.
        for (int i = 6; i <= 8; i ++) {

            baseline = (20 + (mTrendHeight / 8) * (i - 1))*2 - ((20 + (mTrendHeight / 8)* (i - 1))*2
                    - xintervalline) / 2 - metrics.bottom ;
            // 画Y轴刻度值
            canvas.drawText((120 + 40 * (6 - i)) + "", scrollx + mYTitleWitdh/2 - 20 , baseline, mTitlePaint);


        }

        mTitlePaint.setColor(0xff888888);
        mTitlePaint.setStyle(Paint.Style.FILL);
        mTitlePaint.setStrokeWidth(1);
    }

    private void drawToCenterTextColor(int i) {
        if (i == centerPosition) {
            mTitlePaint.setColor(0xFF0EA3F3);
            mTitlePaint.setTextSize(foucusTextSize);
        } else {
            mTitlePaint.setColor(0xff888888);
            mTitlePaint.setTextSize(mTextColorSize);
        }
    }

    /**
     * Outlines a triangle 40 pixels wide and 20 tall whose apex meets the bottom of the center
     * line, then paints a white line over its base so only the slanted sides show. The base cover
     * uses mTitlePaint rather than the paint argument, so the result depends on onDraw passing
     * mTitlePaint.
     */
    public void drawTrigon(float scrollx,Canvas canvas,int mXTitelHeight,int top,int trendHeight,Paint paint){
        // 画中间三角形
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(0xfff58c28);
        Path path = new Path();
        path.reset();
        path.moveTo(mYTitleWitdh + scrollx + mDistance * (6), top + trendHeight / 8 * 7 - 20);//顶点的位置
        path.lineTo(mYTitleWitdh + scrollx + mDistance * (6) - 20  , top + trendHeight / 8 * 7);
        path.lineTo(mYTitleWitdh + scrollx + mDistance * (6) + 20, top + trendHeight / 8 * 7);

        path.close();
        canvas.drawPath(path, paint);
        mTitlePaint.setColor(0xffffffff);
        mTitlePaint.setStrokeWidth(3);
        canvas.drawLine((mYTitleWitdh + scrollx + mDistance * (6) - 19   ), top + trendHeight / 8 * 7, (mYTitleWitdh + scrollx + mDistance * (6) + 19), top + trendHeight / 8 * 7, mTitlePaint);// 遮住三角形底边

    }


    /**
     * Fills white from 4 pixels below row 4 to 5 pixels below row 5, from the plot edge to the
     * right screen edge; line is the top margin of the plot.
     */
    private void setSplitLine(Canvas canvas, float scrollx, int line, int mTrendHeight) {

        mTitlePaint.setColor(0xffffffff);

        float height = line + (mTrendHeight / 8) * 4;
        float height2 = line + (mTrendHeight / 8 ) * 5 ;
        mTitlePaint.setStrokeWidth(height2 - (height+5));
        canvas.drawRect(mYTitleWitdh + scrollx, (int)(height+4), scrollx + getWidth(), height2+5, mTitlePaint);
    }

    /**
     * 手势
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
        // Records the start x and the first pointer's id; the move case tracks only that pointer.
        case MotionEvent.ACTION_DOWN:// 手指接触屏幕
            oldX = (int) event.getX();
            if (mIsBeingDragged) {
                final ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
            invalidate();
            mActivePointerId = event.getPointerId(0);
            break;

        case MotionEvent.ACTION_MOVE:// 手指在屏幕滑动
            isMove = true;
            final int activePointerIndex = event.findPointerIndex(mActivePointerId);
            if (activePointerIndex == -1)
                return super.onTouchEvent(event);
            final int xm = (int) event.getX(activePointerIndex);// 取活跃指针坐标
            int deltaX = oldX - xm;
            // Scroll to follow the motion event
            if (!mIsBeingDragged && Math.abs(deltaX) > mTouchSlop) {
                final ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                mIsBeingDragged = true;
                // Removing the slop avoids a jump when the drag starts. Example: with slop 24, a
                // first move of 30 leaves 6, which is not above the slop, so nothing scrolls and
                // oldX stays; a later move 50 pixels from oldX scrolls the full 50.
                if (deltaX > 0) {
                    deltaX -= mTouchSlop;
                } else {
                    deltaX += mTouchSlop;
                }
            }
            if (mIsBeingDragged) {
                // oldX advances only when a step exceeds the slop, so smaller moves add up until
                // they pass it. A positive deltaX (finger moved left) scrolls toward later
                // indexes.
                if (Math.abs(deltaX) > mTouchSlop) {
                    oldX = xm;
                    mTowards = deltaX;
                    scrollBy(deltaX, 0);
                    invalidate();
                    if (null != mPCenterListener) {
                        // Index nearest the center line at the current scroll; it is reported on
                        // every applied step.
                        int toCenter = getToNextCenter();
                        mPCenterListener.passCenter(toCenter);
                    }
                }
            }
            invalidate();
            break;

        default:// 抬起、取消及其他事件
            if (mIsBeingDragged) {
                mIsBeingDragged = false;
                // 防止滑动半个条
                int toCenter = getToNextCenter();
                mTowards = 0;
                // Same formula as the first-draw scroll, so toCenter's point lands on
                // currentCenter.
                scrollTo(toCenter * mDistance - currentCenter, 0);
                if (null != mAEndListener) {
                    mAEndListener.actionEnd(toCenter);
                    invalidate();
                }
                // Highlights that index's label on the next draw.
                centerPosition = toCenter;
            }

            invalidate();

            break;
        }
        // Consumes every event so the rest of the gesture keeps coming here.
        return true;

    }

    /**
     * The index must lie within mPointes[0], so mPointes must already be set. The scroll here uses
     * the currentCenter that onDraw uses. Before layout, getWidth is 0, and onDraw re-scrolls
     * on the first draw once mCenterPosion is -1.
     */
    public void setSelectedInCenter(int mSelectPosition) {
        if (mSelectPosition <= mPointes[0].size() - 1 && mSelectPosition >= 0) {
            if (null != mAEndListener)
                mAEndListener.actionEnd(mSelectPosition);
            // Same value as currentCenter in onDraw, computed from the current width and
            // mDistance.
            int insider = getWidth() - mDistance;
            scrollTo(mSelectPosition * mDistance - insider, 0);
            requestLayout();
        }
    }

    /**
     * 画笔字体高度
     */
    public int getFontHeight(Paint paint, float textSize) {
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Height from the top of the tallest glyph to the bottom of descenders, rounded up, plus 2
        // pixels; the paint keeps the new text size.
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }

    /**
     * x轴月的高度
     */
    public int getXTitleHeight(Paint paint, float textSize) {
        return getFontHeight(paint, textSize) + 20;
    }

    public int getTrendHeight() {
        // Measures at raw pixel sizes 18 and 14, not converted from sp, and leaves mTitlePaint's
        // text size at 18.
        int offser1 = getFontHeight(mTitlePaint, 18) + getFontHeight(mTitlePaint, 14) + 20;
        int offser2 = getFontHeight(mTitlePaint, 18) + 20;
        return (getHeight() - offser1 - offser2);
    }

    private int getToNextCenter() {
        int toCenter = 0;
        // Example: scroll 427 (snapped to index 10), mYTitleWitdh 120, currentCenter 943 and
        // mDistance 137 give 1490 / 137 ≈ 10.88, which truncates to 10. The extra mYTitleWitdh
        // term stays under one slot while mYTitleWitdh < mDistance.
        float tempM1 = (float) (getScrollX() + mYTitleWitdh + currentCenter) / mDistance;

        // Scrolls left of index 0 and missing data give 0; otherwise the result is clamped to the
        // last index of the longest series.
        if (tempM1 <= 0 || mPointes == null) {
            toCenter = 0;
        } else {
            List<Integer> maxSizeItem = getMaxItem();
            if (tempM1 > maxSizeItem.size() - 1) {
                toCenter = maxSizeItem.size() - 1;
            } else {
                toCenter = (int) tempM1;
            }
        }

        return toCenter;
    }

    /**
     * Returns the longest series, keeping the earliest on ties because only a strictly longer list
     * replaces it; returns null for an empty array.
     */
    public List<Integer> getMaxItem() {
        if (mPointes.length <= 0)
            return null;
        List<Integer> maxSizeList = null;
        for (int i = 0; i < mPointes.length; i++) {
            if (i == 0) {
                maxSizeList = mPointes[0];
            } else {
                if (mPointes[i].size() > maxSizeList.size()) {
                    maxSizeList = mPointes[i];
                }
            }
        }
        return maxSizeList;
    }

    /**
     * With the lists gone, onDraw skips the series and labels; with isRefresh, the end listener is
     * told index 0.
     */
    public void clearDate(boolean isRefresh) {
        this.mPointes = null;
        this.mXAxisValus = null;
        this.mDatas = null;

        if (isRefresh && null != mAEndListener)
            mAEndListener.actionEnd(0);
        invalidate();
    }

    public int[] getPointColors() {
        return mPointColors;
    }

    public interface IActionEndListener {
        public void actionEnd(int selectPosition);
    }

    public interface IPassCenterListener {
        public void passCenter(int selectPosition);
    }

    /**
     * The 0.5 makes a later int cast round to nearest. Example: 4 at a factor of 2.625 gives 10.5
     * + 0.5 = 11.
     */
    public float sp2px(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (sp * scale + 0.5f);
    }

    public float dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (dp * scale + 0.5f);
    }

    public void setCenterPosition(int position) {
        centerPosition = position;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Asks the parent on every event not to intercept, so a scrolling parent cannot take over
        // drags that start here.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

}
