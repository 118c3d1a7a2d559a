/*
 * Draws a horizontally scrollable line chart of float readings, with a fixed Y-axis label column,
 * horizontal and vertical grid lines, two shaded value bands, a triangle-marked selection line and
 * one X label per point. Callers hand in points and labels through a setPointes variant; a new
 * record-and-reset of mCenterPosion makes the next onDraw scroll the recorded index to the
 * selection line once the real width is known. Data and X labels are drawn in scrolled content
 * coordinates (x = index * mDistance), while frame elements add getScrollX() so they stay fixed on
 * screen. Drags scroll the content, report the point under the line through IPassCenterListener,
 * and on release snap to a point and report it through IActionEndListener.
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

import com.lorrero.dascom.module_health.temp4graph.GlucoseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class GlucoseView extends View {
    /**
     * Value plotted at the top of the drawing area: a reading v sits at v * drawWindWidth /
     * mMaxHeight above the bottom axis. It is static, so every instance shares it.
     */
    public static int mMaxHeight = 15;
    //Y 轴每一格对应的刻度值
    public static int yOneRange = 3;

    /**
     * Edges of the lower shaded band as fractions of drawWindWidth. The top edge is RatioUp below
     * the top margin and the bottom edge RatioDown above the bottom axis, so with mMaxHeight 15
     * the band spans values 0.26 * 15 = 3.9 up to (1 - 0.58) * 15 = 6.3.
     */
    public static float RatioUp = 0.58f;//正常值区间的最高值距离Y坐标下的比例
    public static float RatioDown = 0.26000002f;//正常值区间的最低值距离Y坐标下的比例


    /**
     * Edges of the second band, measured the same way. Its bottom edge lies 0.42 of drawWindWidth
     * above the axis, which is exactly RatioUp below the top margin. The band therefore sits
     * directly on the first one and spans 6.3 to 0.55 * 15 = 8.25 when mMaxHeight is 15.
     */
    public static float colorUp = 0.45f;//正常值区间的最高值距离Y坐标下的比例
    public static float colorDown = 0.42f;//正常值区间的最低值距离Y坐标下的比例

    /**
     * Last scroll delta applied during a drag; it is passed to getToNextCenter on release and then
     * cleared to 0.
     */
    protected int mTowards;
    private int mActivePointerId;
    protected int oldX;
    protected int mTouchSlop;
    /**
     * Screen x at which the selected point is placed, width - mDistance; it is recomputed on every
     * onDraw.
     */
    private int currentCenter;
    /**
     * Index that onDraw scrolls to the selection line while mCenterPosion is -1.
     */
    private int mCenterRecorded;
    public static int addValue = 3;
    private int yReferOneRange;
    private int yTimeText;

    /**
     * Static flag shared by all instances; this class only sets it, to true, on each move event.
     */
    public static boolean isMove = false;


    protected boolean mIsBeingDragged = false;
    protected Paint mPaint;

    /**
     * Readings in index order; index i is drawn at content x = i * mDistance. When it is null,
     * onDraw skips both the curve and the X labels.
     */
    protected List<Float> mPointes = new ArrayList<Float>();

    /**
     * Only index 1 is read here, as the title colour, so any array passed in must have at least
     * two entries.
     */
    protected int[] mPointColors;

    private int[] mTrendColors;
    /**
     * y 标记点的背景范围颜色
     */
    private int[] mRangeTrendColors;
    private Paint mRangeTrendBackgroudPaint;
    private LinearGradient mRangeTrendShaper;
    /**
     * y 标记点的背景范围颜色
     */
    private int[] nRangeTrendColors;
    private Paint nRangeTrendBackgroudPaint;
    private LinearGradient nRangeTrendShaper;
    /**
     * Pixel spacing between neighbouring points. The 100 here only applies until the first onDraw
     * replaces it with (width - mYTitleWitdh) / mDrawCount.
     */
    protected int mDistance = 100;

    protected IActionEndListener mAEndListener;
    protected IPassCenterListener mPCenterListener;

    private List<String[]> mXAxisValus;
    private List<Integer> mYAxisValues;
    /**
     * -1 means the one-time scroll to mCenterRecorded is still pending; onDraw sets it to 0 after
     * doing that scroll.
     */
    private int mCenterPosion = -1;
    private int mYTitleWitdh = 30;
    /**
     * Number of point spacings that fit across the plot, to the right of the label column.
     */
    private int mDrawCount = 7;
    private String mSPressureTitle = "";
    private String mSPressureTitle2 = "";
    private String mYAixsUnit = "";
    private float mTrendLineSize = 3;
    protected int mTextColor = 0xFFF58C28;//文本颜色
    protected float mTextColorSize = 10;//X Y 坐标值(文本)
    protected float mTextColorSmall = 9;//X Y 坐标值(文本)
    protected float mTextTitleColorSize = 16;//标题(文本)

    protected int mYCenterColor = 0xFFF58C28;//文本颜色
    protected int mYCenterSize = 2;

    protected int mLineColor = 0xFF000000;//线 颜色
    protected int mLineSize = 8;//线 大小
    private int foucusTextSize=13;//选中文本大小

    private int mYearTitleColor = 0xFFF58C28;
    private float mYearTitleSize = 14;//年(文本)

    protected int mInnerClicleColor = 0xFFFFFEFF;//内圆颜色
    protected int mInnerClicleSize = 10;//内圆大小
    protected int mOuterClicleSize = 16;//外圆大小
    private int mCenterColor = 0xFFF58C28;
    private int mOuerCicleRadius = 6;
    private int mInnerCicleRadius = 4;

    private Paint mInnerCiclePaint;
    private Paint mOuterCiclePaint;
    private Paint mTitlePaint;
    private Rect mYTitelRect;
    private Rect nYTitelRect;
    private Path mPath;
    /**
     * Index whose X label onDraw highlights; it is set by setCenterPosition and by the snap at the
     * end of a drag.
     */
    private int centerPosition=11;

    /**
     * 设置选中监听
     */
    public interface IActionEndListener {
        /**
         * Callers in this class pass the chosen index (or 0 when there is no data), followed by
         * yOneRange and mMaxHeight.
         */
        abstract void actionEnd(int position, int timepriod, int medicineCode);
    }

    /**
     * 设置选中监听
     */
    public interface IPassCenterListener {
        /**
         * Receives the index under the selection line on every scroll step of a drag.
         */
        abstract void passCenter(int position);
    }


    /**
     * 设置正在传过来的中心位置
     */
    public void setPointes(List<Float> points, int[] pointColors, List<String[]> xAxisValues, int center) {
        // This variant leaves mCenterPosion unchanged, so once the first scroll has happened
        // onDraw will not re-center. Positioning then comes only from setSelectedInCenter, which
        // needs mPointes non-null and uses whatever mDistance the view already has.
        mPointes = points;
        mPointColors = pointColors;
        mXAxisValus = xAxisValues;
        setCenterPosition(center);
        setSelectedInCenter(center);
        invalidate();
    }

    /**
     * Stores the points and labels and resets mCenterPosion to -1, so the next onDraw scrolls
     * centerPosion to the selection line using the real width; y is kept as yReferOneRange.
     */
    public void setPointesInfo(List<Float> points, int[] pointColors, List<String[]> xAxisValues, int centerPosion, int y, int timeprios, TreeMap<String, Integer> sortMapIndex) {
        mCenterRecorded=centerPosion;
        mCenterPosion=-1;
        mPointes = points;
        mPointColors = pointColors;
        mXAxisValus = xAxisValues;
        yReferOneRange = y;
        setCenterPosition(centerPosion);
        setSelectedInCenter(centerPosion);
        invalidate();
    }

    /**
     * Works like setPointesInfo: the centre index is recorded, mCenterPosion is reset for the next
     * onDraw, and b is kept as yReferOneRange.
     */
    public void setPointes(List<Float> points, int[] pointColors, List<String[]> xAxisValues, int a, int b, int c, TreeMap<String, Integer> sortMapIndex, int centerPosition) {
        mCenterPosion=-1;
        this.mPointes = points;
        this.mPointColors = pointColors;

        this.mCenterRecorded=centerPosition;
        this.mXAxisValus = xAxisValues;
        this.yReferOneRange = b;
        this.setCenterPosition(centerPosition);
        this.setSelectedInCenter(mCenterRecorded);
        this.invalidate();
    }

    public void setXAxisValus(List<String[]> xAxisValues) {
        this.mXAxisValus = xAxisValues;
    }
    public void setYAxisValues(List<Integer> yAxisValues) {
        this.mYAxisValues = yAxisValues;
    }

    public void setOnEndListener(IActionEndListener aEndListener) {
        this.mAEndListener = aEndListener;
    }

    public void setOnCenterListener(IPassCenterListener pCenterListener) {
        this.mPCenterListener = pCenterListener;
    }


    //在view第一次加载的时候直接调用了invalidate();相当刷新了一次,这样下面的操作是为了在view第一次加载的时候数据就能显示在中心,在view初加载的时候调用了onDraw所以下面是显然不同的.
    //所以加mCenterPosion标记,防止再次调用scrollTo(数组长度*mDistance-currentCenter, 0)

    public GlucoseView(Context context) {
        this(context, null);
    }

    public GlucoseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlucoseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor ends here, so sizes are converted to pixels and paints are created
        // before any draw or touch.
        init(context);
    }

    /**
     * Converts the sp and dp defaults into pixels in place. It must therefore run only once per
     * instance, because a second pass would scale the values again.
     */
    private void init(Context context) {
        // sp2px results are kept as floats, so the +0.5 rounding term stays in the text sizes as
        // half a pixel.
        mTextTitleColorSize = sp2px(context, mTextTitleColorSize);
        mTextColorSize = sp2px(context, mTextColorSize);
        mYearTitleSize = sp2px(context, mYearTitleSize);
        mTextColorSmall = sp2px(context, mTextColorSmall);
        mTrendLineSize = dp2px(context, mTrendLineSize);
        mInnerClicleSize = (int) dp2px(context, mInnerClicleSize);
        mOuterClicleSize = (int) dp2px(context, mOuterClicleSize);
        mOuerCicleRadius = (int) dp2px(context, mOuerCicleRadius);
        mInnerCicleRadius = (int) dp2px(context, mInnerCicleRadius);
        mYCenterSize=(int) dp2px(context, mYCenterSize);
        foucusTextSize=(int) dp2px(context, foucusTextSize);
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);

        mInnerCiclePaint = new Paint();
        mInnerCiclePaint.setTextAlign(Paint.Align.CENTER);
        mInnerCiclePaint.setColor(mInnerClicleColor);
        mInnerCiclePaint.setTextSize(mInnerClicleSize);
        mInnerCiclePaint.setAntiAlias(true);
        mInnerCiclePaint.setTextSize(mInnerClicleSize);

        mOuterCiclePaint = new Paint();
        mOuterCiclePaint.setTextAlign(Paint.Align.CENTER);
        mOuterCiclePaint.setTextSize(mOuterClicleSize);
        mOuterCiclePaint.setAntiAlias(true);
        mOuterCiclePaint.setTextSize(mOuterClicleSize);
        mTitlePaint = new Paint();
        mTitlePaint.setTextAlign(Paint.Align.CENTER);
        mTitlePaint.setColor(0xFFF58C28);
        mTitlePaint.setTextSize(sp2px(context, 20));
        mTitlePaint.setTextAlign(Paint.Align.CENTER);

        mRangeTrendBackgroudPaint = new Paint();

        nRangeTrendBackgroudPaint = new Paint();
        mPath = new Path();

        // Minimum finger travel, in pixels, before a move counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mYTitelRect = new Rect();
        nYTitelRect=new Rect();
        // Default colours until a setPointes call replaces the array; onDraw reads index 1 for the
        // title.
        mPointColors = new int[]{0xFFFFFBE4,
                0xFF000000};

        mTrendColors= new int[]{-1,-1,-1};


        // All three gradient stops share one colour, so the band fills are uniform.
        mRangeTrendColors = new int[]{0xFFE0F6FF, 0xFFE0F6FF,
                0xFFE0F6FF};


        mRangeTrendBackgroudPaint=new Paint();
        nRangeTrendColors = new int[]{0xFFDFFDDF, 0xFFDFFDDF,
                0xFFDFFDDF};

        // Example: 30 dp at density 3 gives 90.5, which the cast turns into 90 px.
        mYTitleWitdh = (int) dp2px(context, mYTitleWitdh);
    }


    /**
     * Draws each frame in a set order: title, bands, vertical grid, triangle marker, horizontal
     * grid, curve and circles, X labels, then the white label column and Y labels over everything
     * scrolled beneath it. Because of this order, later layers cover earlier ones.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Log.d("devlog","onDraw()");
        // Example: width 1080 and label column 90 give (1080 - 90) / 7 = 141 px, so currentCenter
        // is 1080 - 141 = 939.
        mDistance = (getWidth() - mYTitleWitdh) / mDrawCount;
        //scroll到中心点,
        currentCenter=getWidth()-mDistance;
        // With mCenterRecorded 20 the scroll is 20 * 141 - 939 = 1881, which puts point 20
        // (content x 2820) at screen x 939. That is next to the selection line at 90 + 6 * 141 =
        // 936.
        if (mCenterPosion == -1) {
            scrollTo((mCenterRecorded*mDistance) - currentCenter, 0);
            mCenterPosion = 0;
            // Requests one more frame after the first scroll; setting mCenterPosion to 0 first
            // keeps this from looping.
            invalidate();
        }

        int color=mPaint.getColor();
        // It is read after any scroll above, so this frame already uses the new offset. Adding it
        // keeps the frame fixed on screen.
        float translationX=getScrollX();
        mTitlePaint
                .setColor(mTextColor);
        mTitlePaint
                .setTextSize(mTextColorSize);
        mPaint
                .setColor(mTextColor);
        mPaint
                .setTextSize(mTextColorSmall);

        // getFontHeight also sets the paint's text size, so each paint keeps the size passed here
        // until it is changed again.
        int yFontHeight = getFontHeight(mTitlePaint, mTextColorSize);//(根据文本大小获取高度)
        int restYFontHeight = getFontHeight(mPaint, mTextColorSmall) - 20;//(根据文本大小获取高度)
        // The -20 in restYFontHeight and the +20 here cancel, so xFontHeight is the sum of both
        // font heights and is reserved below the plot for the X labels.
        int xFontHeight = yFontHeight + restYFontHeight + 20;
        // Height of the plot between the 20 px top margin and the label strip; the top margin plus
        // drawWindWidth equals getHeight() - xFontHeight, the bottom axis.
        int drawWindWidth = getHeight() - xFontHeight - 20;

        // Index of the first point right of the label column. Example: (1881 + 90) / 141 = 13.
        int start = (getScrollX() + mYTitleWitdh) / mDistance;


        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float topHeight = metrics.bottom - metrics.top;
        float textSize = mPaint.getTextSize();


        mTitlePaint.setColor(mPointColors[1]);
        mTitlePaint.setTextSize(mTextTitleColorSize);
        int yTitleLength = (int) mTitlePaint.measureText(mSPressureTitle);
        // Equals 10 + topHeight / 2 - metrics.bottom, the baseline that centres a line of text of
        // height topHeight on y = 10 inside the top 20 px band.
        float yTitleY_1 = 20 - (20 - topHeight) / 2 - metrics.bottom;
        float strokeWithText = mTitlePaint.getStrokeWidth();
        float strokeWith = mPaint.getStrokeWidth();
        Typeface typefaceToggle = mTitlePaint.getTypeface();
        mTitlePaint.setStrokeWidth(4);
        mTitlePaint.setStrokeWidth(strokeWithText);
        mTitlePaint.setColor(mPointColors[1]);
        mTitlePaint.setTextSize(mTextTitleColorSize);

        // Only the left edge of the title box changes with the GlucoseActivity.H and W values:
        // 320, 320, 115, or 450 when isPad is set, otherwise 220 px. The box always ends at the
        // right screen edge.
        if(GlucoseActivity.H==1776&&GlucoseActivity.W==1080){

            mYTitelRect.set(getWidth() + (getScrollX() - yTitleLength-320), 0,
                    getWidth() + getScrollX(), 20);
            nYTitelRect.set(getWidth() + (getScrollX() -yTitleLength-320), 0,
                    getWidth() + getScrollX(), 20);
        }
        else if(GlucoseActivity.H==1920&&(GlucoseActivity.W==1080||
                GlucoseActivity.W==1152)){

            mYTitelRect.set(getWidth() + (getScrollX() - yTitleLength-320), 0,
                    getWidth() + getScrollX(), 20);
            nYTitelRect.set(getWidth() + (getScrollX() -yTitleLength-320), 0,
                    getWidth() + getScrollX(), 20);
        }
        else if(GlucoseActivity.H==854&&GlucoseActivity.W==480){

            mYTitelRect.set(getWidth() + (getScrollX() - yTitleLength-115), 0,
                    getWidth() + getScrollX(),20);
            nYTitelRect.set(getWidth() + (getScrollX() -yTitleLength-115), 0,
                    getWidth() + getScrollX(), 20);
        }
        else  if(GlucoseActivity.H==1280&&GlucoseActivity.W==800&&GlucoseActivity.isPad){//平板
            mYTitelRect.set(getWidth() + (getScrollX() - yTitleLength-450), 0,
                    getWidth() + getScrollX(), 20);
            nYTitelRect.set(getWidth() + (getScrollX() -yTitleLength-450), 0,
                    getWidth() + getScrollX(), 20);
        }
        else {

            mYTitelRect.set(getWidth() + (getScrollX() - yTitleLength-220), 0,
                    getWidth() + getScrollX(), 20);
            nYTitelRect.set(getWidth() + (getScrollX() -yTitleLength-220), 0,
                    getWidth() + getScrollX(), 20);
        }
        // The title is centred at the right screen edge minus half of (title width + offset). The
        // width comes from mSPressureTitle, while the text drawn is mSPressureTitle2.
        canvas.drawText(mSPressureTitle2, mYTitelRect.centerX(), yTitleY_1, mTitlePaint);
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTitlePaint.setStrokeWidth(4);

        mTitlePaint.setTypeface(typefaceToggle);
        mTitlePaint.setStrokeWidth(strokeWithText);



        int h=getHeight();
        // Both band rectangles span the visible plot width and use the ratio edges above. Example:
        // height 600 and xFontHeight 80 give drawWindWidth 500, and the first band then covers y
        // 310 to 390.
        mYTitelRect.set(mYTitleWitdh + getScrollX(), (int) (20+drawWindWidth*RatioUp),
                getWidth() + getScrollX(), (int) (h-xFontHeight-drawWindWidth*RatioDown));
        nYTitelRect.set(mYTitleWitdh + getScrollX(), (int) (20+drawWindWidth*colorUp),
                getWidth() + getScrollX(), (int) (h-xFontHeight-drawWindWidth*colorDown));

        // The gradient runs vertically across the band's own top and bottom, at the right screen
        // edge.
        mRangeTrendShaper = new LinearGradient(0+getScrollX()+getWidth(), 20+drawWindWidth*RatioUp, 0+getScrollX()+getWidth(),
                h-xFontHeight-drawWindWidth*RatioDown
                , mRangeTrendColors, null, Shader.TileMode.CLAMP);
        mRangeTrendBackgroudPaint.setShader(mRangeTrendShaper);
        canvas.drawRect(mYTitelRect, mRangeTrendBackgroudPaint);
        canvas.save();


        nRangeTrendShaper = new LinearGradient(0+getScrollX()+getWidth(), 20+drawWindWidth*colorUp,0+getScrollX()+getWidth(),
                h-xFontHeight-drawWindWidth*colorDown
                , nRangeTrendColors, null, Shader.TileMode.CLAMP);
        nRangeTrendBackgroudPaint.setShader(nRangeTrendShaper);
        canvas.drawRect(nYTitelRect, nRangeTrendBackgroudPaint);
        canvas.save();

        mTitlePaint.setColor(0xFFFADCC3);
        // Vertical axis line at the right edge of the label column, from the top margin to the
        // bottom axis.
        canvas.drawLine((int) (mYTitleWitdh+translationX), 20,
                (int) (mYTitleWitdh+translationX), getHeight()-xFontHeight, mTitlePaint);

        mTitlePaint.setColor(0xFFFADCC3);
        mTitlePaint.setTextSize(mTextColorSize);
        // Six vertical grid lines, one mDistance apart. The sixth, at i == 5, shares its x with
        // the selection line and stops 20 px short of the axis to leave room for the triangle.
        for (int i = 0; i < mDrawCount-1; i++) {
            if(i==5){
            canvas.drawLine((mYTitleWitdh+translationX+mDistance*(i + 1)),
                    20,
                    (mYTitleWitdh+translationX+mDistance*(i + 1)),
                    getHeight()-xFontHeight-20, mTitlePaint);
            }else {

                canvas.drawLine((mYTitleWitdh+translationX+mDistance*(i + 1)),
                        20,
                        (mYTitleWitdh+translationX+mDistance*(i + 1)),
                        getHeight()-xFontHeight, mTitlePaint);
            }
        }
        // The triangle is drawn before the thicker selection line and the horizontal grid.
        drawTrigon(translationX, canvas, xFontHeight, 20, drawWindWidth, mTitlePaint);
        mTitlePaint.setColor(0xFFFADCC3);
        mTitlePaint.setTextSize(mTextColorSize);
        mTitlePaint.setStrokeWidth(mYCenterSize);

        // Selection line, mYCenterSize thick, at screen x mYTitleWitdh + 6 * mDistance;
        // currentCenter and the snap in onTouchEvent aim points at this x.
        canvas.drawLine((mYTitleWitdh+translationX+mDistance*6),
                20,
                (mYTitleWitdh+translationX+mDistance*6),
                getHeight()-xFontHeight-20, mTitlePaint);

        mTitlePaint.setStrokeWidth(strokeWithText);
        mPaint.setStrokeWidth(mTrendLineSize);
        mPaint.setStrokeWidth(strokeWith);
        mOuterCiclePaint.setStrokeWidth(strokeWithText);
        mInnerCiclePaint.setStrokeWidth(strokeWithText);
        mTitlePaint.setColor(mTextColor);
        mTitlePaint.setTextSize(mTextColorSize);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextColorSmall);
        mTitlePaint.setColor(mTextColor);
        mTitlePaint.setTextSize(mTextColorSize);

        // Axis unit text, centred over the label column on the title baseline.
        canvas.drawText(mYAixsUnit, mYTitleWitdh / 2 + translationX, yTitleY_1, mTitlePaint);
        // Six lines from the top margin down in steps of drawWindWidth / 5 (integer division). The
        // last one is the bottom axis, and the Y labels below are placed against these lines.
        for (int i = 1; i <=6; i++) {
            if(i==1||i==6){
            mTitlePaint.setColor(0xFFF58C28);
            canvas.drawLine((mYTitleWitdh+translationX-20),
                    20+drawWindWidth /5 * (i-1),
                    (getWidth()+translationX),
                    20+drawWindWidth /5 * (i-1), mTitlePaint);
            }else {
                mTitlePaint.setColor(0xFFF58C28);

                canvas.drawLine((mYTitleWitdh+translationX-20),
                        20+drawWindWidth /5 * (i-1),
                        (getWidth()+translationX),
                        20+drawWindWidth /5 * (i-1), mTitlePaint);
            }
        }

        mTitlePaint.setStrokeWidth(2);
        mTitlePaint.setColor(Color.WHITE);
        // Repaints the triangle's base in white after the horizontal grid, so the bottom axis line
        // does not show through the base.
        canvas.drawLine((mYTitleWitdh+translationX+mDistance*6-20),
                20+drawWindWidth /5 * 5,
                (mYTitleWitdh+translationX+mDistance*6+20),
                20+drawWindWidth /5 * 5, mTitlePaint);
        mTitlePaint.setStrokeWidth(strokeWithText);
        mTitlePaint.setColor(0xFFF58C28);

        // Points and X labels are drawn only for a window around the visible range, five indexes
        // beyond each side, to limit work on long lists.
        if (mPointes != null) {
            Log.d("devlog","mPointes != null且"+mPointes.size());
            for (int ll = 0; ll < 1; ll++) {

            // Example: start 13 gives first 8 and end 25, clamped to 0 and to the list size.
            int first = start - 5;
            if (first < 0) {
                first = 0;
            }
            int end =  mDrawCount+ 5 + start;
            if (end >= mPointes.size()) {
                end = mPointes.size();
            }
            mPaint.setColor(0xFFD73C1E);
                mPaint.setStrokeWidth(2);
            if (end > first && end > 0) {
                for (int i = first; i < end; i++) {
                    int y =0;
                    int defaultHeight=0;
                    try {
                        // A value v maps to getHeight() - (v * drawWindWidth / mMaxHeight +
                        // xFontHeight). Example: v 6, height 600, drawWindWidth 500, xFontHeight
                        // 80 gives 600 - (200 + 80) = 320.
                        y=(int) (getHeight() - (  mPointes.get(i) * drawWindWidth/mMaxHeight + xFontHeight));

                        defaultHeight=getHeight() - (15 * drawWindWidth/mMaxHeight + xFontHeight);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Values above 15 or below 0 are drawn on the curve at the height of 15, the
                    // top margin, instead of outside the plot.
                    if (mPointes.get(i)>15||mPointes.get(i)<0){
                        if (i == first) {
                            mPath.moveTo(mDistance * i, defaultHeight);

                        } else {

                            mPath.lineTo(mDistance * i, defaultHeight);
                        }
                    }else {

                        if (i == first) {
                            mPath.moveTo(mDistance * i, y);

                        } else {

                            mPath.lineTo(mDistance * i, y);
                        }
                    }
                }
            }
            // mPath is shared across frames, so it is reset after drawing to keep the next frame
            // from adding to this curve.
            canvas.drawPath(mPath, mPaint);
            canvas.save();
            mPath.reset();

                mOuterCiclePaint.setStrokeWidth(mTrendLineSize);
                mInnerCiclePaint.setStrokeWidth(mTrendLineSize);
                mOuterCiclePaint.setColor(0xFFD73C1E);
            if (end > first && end > 0) {
                int defaultDrawY=0;
                for (int i = first; i < end; i++) {
                    int y=(int) (getHeight() - (  mPointes.get(i) * drawWindWidth/mMaxHeight + xFontHeight));
                    defaultDrawY=getHeight() - (15 * drawWindWidth/mMaxHeight + xFontHeight);
                    int defaultY=getHeight() - (0 * drawWindWidth/mMaxHeight + xFontHeight);
                    // Only values above 15 are drawn at the top for the dots. Values above 7.8 or
                    // below 3.9 get a solid outer dot, and values in between get an inner-colour
                    // dot on top, making a ring.
                    if (mPointes.get(i)>15){
                        canvas.drawCircle((i * mDistance), defaultDrawY, mOuerCicleRadius, mOuterCiclePaint);
                        }else if(mPointes.get(i)>7.8||mPointes.get(i)<3.9){
                        canvas.drawCircle((i * mDistance), y, mOuerCicleRadius, mOuterCiclePaint);
                        } else {
                        canvas.drawCircle((i * mDistance), y, mOuerCicleRadius, mOuterCiclePaint);
                        canvas.drawCircle((i * mDistance), y, mInnerCicleRadius, mInnerCiclePaint);
                    }
                }
            }
            mPaint.setColor(color);

            }
        }


        mTitlePaint.setColor(0xff888888);
            mTitlePaint.setStyle(Paint.Style.FILL);
        //绘制X轴坐标
        if (mXAxisValus != null) {
            if (mXAxisValus.size() > 0 && mPointes != null) {
                //滑动后,数据集的长度也会改变,重新获取数据集的长度
                List<Float> dataList = getMaxItem();
                int first = start - 5;
                if (first < 0) {
                    first = 0;
                }
                int end = mDrawCount + 5 + start;
                if (end >=  dataList.size()) {
                    end =dataList.size();
                }
                if (end > first && end > 0) {
                    // Simplifies to (getHeight() - restYFontHeight / 2 - 10) + topHeight / 2 -
                    // metrics.bottom, a baseline that centres the text on that y.
                    float xBaseLineY = (getHeight() - restYFontHeight / 2 - 10) * 2
                            - ((getHeight() - restYFontHeight / 2 - 10) * 2 - topHeight) / 2f - metrics.bottom;
                    for (int j = first; j < end; j++) {
                        // The box spans one spacing either side of the point, so its centerX is
                        // exactly j * mDistance.
                        mYTitelRect.set((j - 1) * mDistance, getHeight() - restYFontHeight - 10, (j + 1) * mDistance, getHeight() - 10);
                        mYTitelRect.set((j - 1) * mDistance, getHeight() - yFontHeight - restYFontHeight - 10, (j + 1) * mDistance, getHeight() - restYFontHeight - 10);

                        // Sets the colour and size for this label: the accent colour and the focus
                        // size when j equals centerPosition.
                        drawToCenterTextColor(j);
                        canvas.drawText(mXAxisValus.get(j)[0], mYTitelRect.centerX(), xBaseLineY, mTitlePaint);
                }

                }
            }
        }

        mTitlePaint.setColor(0xffffffff);
        mTitlePaint.setStyle(Paint.Style.FILL);
        // Covers the label column, less 25 px on its right, with white. This hides curve and
        // labels scrolled under it before the Y labels go on top.
        mYTitelRect.set((int) translationX, 0, (int) (mYTitleWitdh + translationX) - 25,
                getHeight());

//绘制纵坐标
        canvas.drawRect(mYTitelRect, mTitlePaint);
        mTitlePaint.setColor(0xff888888);
        mTitlePaint.setTextSize(mTextColorSize);
        // The label for j lands on grid line j - 1, with the value yOneRange * (6 - j). With
        // yOneRange 3, the top line reads 15 and the bottom axis 0, and j = 0 (18) falls one step
        // above the top line.
        for (int j = 0; j <=6; j++) {
            float labelY = (20 + (j - 1) * (drawWindWidth / 5)) * 2;
            float bottomT = labelY - (labelY - topHeight) / 2f - metrics.bottom;
            canvas.drawText("" + yOneRange * (6 - j), mYTitleWitdh / 2 + translationX-10, bottomT, mTitlePaint);
        }

        mPaint.setTextSize(textSize);
            mTitlePaint.setColor(0xff888888);
        mTitlePaint.setTextSize(mYearTitleSize);
        mYTitelRect.set(getScrollX(), getHeight()-20-drawWindWidth-5, getScrollX() + mYTitleWitdh+10,
                getHeight()-xFontHeight);



        mTitlePaint.setColor(0xff888888);
        mTitlePaint.setStrokeWidth(strokeWithText);
        mTitlePaint.setTextSize(mTextColorSize);
    }

    /**
     * Changes mTitlePaint's colour and size for the next text drawn; every label call resets both,
     * so a highlight does not carry over to the next label.
     */
    private void drawToCenterTextColor(int position) {
        if(position==centerPosition){//中心点
            mTitlePaint .setColor(0xFF0EA3F3);
            mTitlePaint .setTextSize(foucusTextSize);
        }else {
            mTitlePaint
                    .setColor(0xff888888);
            mTitlePaint
                    .setTextSize(mTextColorSize);
        }

    }

    /**
     * Draws an outlined triangle whose base lies on the bottom axis (top offset + 5 *
     * drawWindWidth / 5), 40 px wide and centred on the selection line, with its apex 20 px above
     * the axis. It then whitens the base with mTitlePaint.
     */
    public void drawTrigon(float translationX, Canvas canvas, int xFontHeight, int topOffSet,
                           int drawWindWidth, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);

        paint.setColor(0xFFF58C28);
        Path path=new Path();
        path.reset();
        path.moveTo((mYTitleWitdh+translationX+mDistance*6),        getHeight()-xFontHeight
               -20);
        path.lineTo((mYTitleWitdh+translationX+mDistance*6-20),
               topOffSet+drawWindWidth /5 * 5
              );
        path.lineTo((mYTitleWitdh+translationX+mDistance*6+20),
               topOffSet+drawWindWidth /5 * 5
        );
        path.close();
        canvas.drawPath(path,paint);
        mTitlePaint.setStrokeWidth(2);
        mTitlePaint.setColor(Color.WHITE);
        canvas.drawLine((mYTitleWitdh+translationX+mDistance*6-20),
                topOffSet+drawWindWidth /5 * 5,
                (mYTitleWitdh+translationX+mDistance*6+20),
                topOffSet+drawWindWidth /5 * 5, mTitlePaint);
    }

    /**
     * Down records the start x and pointer, move scrolls once a drag is detected, and every other
     * action ends a drag by snapping to a point. All paths except a missing pointer return true,
     * so this view keeps the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            // If a drag is somehow still active, the parent is again told not to intercept.
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                oldX = x;
                if (mIsBeingDragged) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                // save the ID of this pointer
                mActivePointerId = event.getPointerId(0);
                break;
            // ACTION_UP, ACTION_CANCEL and any other unlisted action all land here. A release
            // without a drag does nothing but consume the event.
            case MotionEvent.ACTION_UP:
            default:
                if (mIsBeingDragged) {
                    GlucoseActivity.isPopDialog=false;
                    GlucoseActivity.exChangeFlag=false;
                    mIsBeingDragged = false;
                    //松手后把控件滚动到离松手位置最近的数据中心
                    int position = getToNextCenter(mTowards);
                    Float stuff_max_value = 0f;
                    Float stuff_min_value = 100f;
                    if (mPointes != null&& mPointes.size()>0) {

                        //如果最后一个点的位置+5大于集合的长度,则直接获取最后四个点的值的最大和最小值
                        if (position + 5 > mPointes.size() && position >= 4) {
                            for (int i = position - 3; i <= mPointes.size() - 1; i++) {
                                Float value = mPointes.get(i);
                                if(value > stuff_max_value) {
                                    stuff_max_value = value;
                                }
                                if(value < stuff_min_value) {
                                    stuff_min_value = value;
                                }
                            }
                            //如果第一个点的位置-i<0,则直接获取第一个点和其后的4个点的值的最大和最小值
                        } else if (position < 4 && position >= 0) {
                            int end = mPointes.size() > (position + 3) ? position + 3 : mPointes.size() - 1;
                            for (int i = 0; i <= end; i++) {
                                Float value = mPointes.get(i);
                                if(value > stuff_max_value) {
                                    stuff_max_value = value;
                                }
                                if(value < stuff_min_value) {
                                    stuff_min_value = value;
                                }
                            }
                        } else if (position == -1) {
                            return false;
                        } else {
                            for (int i = position - 3; i <= position + 3; i++) {
                                Float value = mPointes.get(i);
                                if(value > stuff_max_value) {
                                    stuff_max_value = value;
                                }
                                if(value < stuff_min_value) {
                                    stuff_min_value = value;
                                }
                            }
                        }
                    }
                    mTowards = 0;
                    // Uses the same formula as the first scroll in onDraw, so the chosen point
                    // lands at screen x currentCenter beside the selection line.
                    scrollTo((position * mDistance) - currentCenter, 0);
                    if (mAEndListener != null) {
                        Log.e("devtraceGlucoseView", "回调position：" + position);
                        // -2 tells the listener that the list was empty instead of index 0 being a
                        // real point.
                        if(position==0&&(mPointes==null||mPointes.size()==0)){
                            position=-2;
                        }
                        mAEndListener.actionEnd(position,yOneRange, mMaxHeight);
                    }
                    // Highlights the snapped index's X label from the next frame onward.
                    centerPosition=position;


                }
                return true;
            // The move handler uses only the pointer saved on down; if that pointer is gone, the
            // event goes to View's default handling.
            case MotionEvent.ACTION_MOVE:
                isMove = true;
                final int activePointerIndex = event.findPointerIndex(mActivePointerId);
                if (activePointerIndex == -1) {
                    // We don't have a valid pointer index for the active pointer
                    // for
                    // this gesture, try again.
                    return super.onTouchEvent(event);
                }
                int x1 = (int) event.getX(activePointerIndex);
                // Positive when the finger moves left, and scrollBy with a positive delta moves
                // the content left to show later indexes.
                int deltaX = oldX - x1;

                // The first move past the slop starts the drag and takes the slop off the delta,
                // so the content does not jump by the threshold.
                if (!mIsBeingDragged && Math.abs(deltaX) > mTouchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    mIsBeingDragged = true;
                    if (deltaX > 0) {
                        deltaX -= mTouchSlop;
                    } else {
                        deltaX += mTouchSlop;
                    }
                }
                // oldX only advances when a step exceeds the slop, so smaller moves add up.
                // Example with slop 24: a 30 px first move starts the drag but leaves 6, so
                // nothing scrolls; a later move 60 px from oldX scrolls by 60.
                if (mIsBeingDragged) {
                    if (Math.abs(deltaX) > mTouchSlop) {
                        oldX=x1;
                        mTowards = deltaX;
                        scrollBy(deltaX, 0);
                        //监听开始
                        if (mPCenterListener != null) {
                            // The index is computed from the scroll already applied, so listeners
                            // see the point now under the selection line.
                            int pos = getToNextCenter(deltaX);
                            mPCenterListener.passCenter(pos);
                        }
                    }
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Accepts an index within mPointes, or -2, which reports 0. It notifies the end listener and
     * scrolls so the index sits half of (width + label column) from the left edge. mPointes must
     * be non-null, and before the first onDraw both mDistance and the width may still be their
     * initial values.
     */
    public void setSelectedInCenter(int position) {
        if ((position <= mPointes.size() - 1 && position >= 0) || position == -2) {
            if(position == -2){
                if (mAEndListener != null) {
                    mAEndListener.actionEnd(0,yOneRange, mMaxHeight);
                }
            }else {
                if (mAEndListener != null) {
                    mAEndListener.actionEnd(position,yOneRange, mMaxHeight);
                }
            }
            yTimeText=position;
            int halfWidth = (getWidth()+mYTitleWitdh) / 2;
//计算位置
            scrollTo(position * mDistance - (halfWidth), 0);
            //刷新坐标系
            requestLayout();
            invalidate();
        }
    }


    /**
     * 计算字体的高度
     *
     * @param paint
     *            画笔
     * @param fontSize
     *            字体大小
     * @return 字体高度
     */
    public int getFontHeight(Paint paint, float fontSize) {
        // This overwrites the paint's text size, so callers must set the size they want again
        // before drawing other text.
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }

    /**
     * X 轴展示刻度的高度
     *
     */
    public int getXTitleHeight(Paint paint, float fontSize) {
        return getFontHeight(paint, fontSize) + 20;
    }

    /**
     * 趋势值高度
     */
    public int getTrendHeight() {
        // Uses raw sizes 18 and 14, not converted from sp, and leaves mTitlePaint at size 18 when
        // it returns.
        int upYContentHeight = getFontHeight(mTitlePaint, 18)
                + getFontHeight(mTitlePaint, 14)+20;
        int downYContentHeight =  getFontHeight(mTitlePaint, 18) + 20;
        int trendHeight = getHeight() - upYContentHeight
                - downYContentHeight;
        return trendHeight;
    }

    /**
     * Finds the index under the selection line by dividing the content x at that line by
     * mDistance. The fraction is dropped, so the chosen point is the one at or to the left of
     * scrollX + mYTitleWitdh + currentCenter.
     */
    private int getToNextCenter(int Towards) {
        // Example: scroll 1881, column 90 and currentCenter 939 give 2910 / 141 = 20.64, so index
        // 20 is chosen. A scroll of 1790 gives 19.99, so index 19.
        float position = (float) (getScrollX() + mYTitleWitdh + currentCenter) / mDistance;
        float tempPosition = position % mDistance;
        if (position <= 0) {
            return 0;
        }
        if (mPointes == null) {
            return 0;
        }
        List<Float> dataList = getMaxItem();
        // Clamped to the last index, or to 0 for an empty list.
        if (position > dataList.size() - 1) {
            return Math.max(dataList.size() - 1, 0);
        }
        if (tempPosition == 0) {
            return (int) position;
        } else {
            return (int) position;
        }
    }

    /**
     * Returns the live mPointes list itself, not a copy.
     */
    public List<Float> getMaxItem() {
            return mPointes;
    }


    /**
     * With both lists null, onDraw draws only the frame until new points arrive. isZero also
     * reports index 0 to the end listener.
     */
    public void clearDate(boolean isZero) {
        mPointes=null;
        mXAxisValus=null;
        if(isZero){
            if (mAEndListener != null) {
                mAEndListener.actionEnd(0,yOneRange, mMaxHeight);
            }
        }
        invalidate();
    }
    /**
     * 获取Y坐标单位值颜色数组
     */
    public int[] getPointColors() {
        return mPointColors;
    }

    /**
     * Value of sp to value of px.
     *
     * @param spValue
     *            .
     * @return value of px
     */
    public float sp2px(Context ctx, float spValue) {
        // Adding 0.5 makes a later int cast round to nearest; values left as float keep the extra
        // half pixel.
        final float fontScale = ctx.getResources().getDisplayMetrics().scaledDensity;
        return (spValue * fontScale + 0.5f);
    }

    /**
     * Value of dp to value of px.
     *
     * @param dpValue
     *            .
     * @return value of px
     */
    public float dp2px(Context ctx, float dpValue) {
        final float density = ctx.getResources().getDisplayMetrics().density;
        return (dpValue * density + 0.5f);
    }

    /**
     * 设置中心中的中心位置
     * @param centerPosition
     */
    public void setCenterPosition(int centerPosition) {
        this.centerPosition = centerPosition;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event, including down, first asks the parent not to intercept, so scrolling
        // parents cannot take horizontal drags away from this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

}
