/*
 * Draws a horizontally scrollable glucose trend chart with a fixed grid, two shaded value bands, a
 * red polyline of readings with circles, x-axis labels, a y-axis scale, and a marker line and
 * triangle at the sixth column. Callers load data through the setPointes overloads or
 * setPointesInfo. These store the lists, highlight an index and scroll toward it, and most of them
 * reset a flag so the next onDraw recenters on a recorded index. Dragging scrolls the view and
 * reports each step through IPassCenterListener. On release, onTouchEvent snaps to the index that
 * getToNextCenter computes and reports it through IActionEndListener. Scale values are public
 * static fields, and GlucoseFragment's static flags are read and cleared here.
 */
package com.lorrero.dascom.home.customview;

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

import com.lorrero.dascom.home.fragment.GlucoseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 血糖相关
 */
public class GlucoseView extends View {

	/**
	 * Set once a move passes the touch slop; cleared by the release branch on any action other
	 * than DOWN or MOVE.
	 */
	protected boolean mIsBeingDragged = false;
	private int mActivePointerId;
	/**
	 * Drag origin; updated only when a scroll step is actually applied, so moves smaller than the
	 * slop keep adding up from the same point.
	 */
	protected int oldX;
	/**
	 * Last applied scroll delta (oldX - x), positive when the finger moves left; handed to
	 * getToNextCenter on release and then reset to 0.
	 */
	protected int mTowards;
	protected int mTouchSlop;

	/**
	 * One value per column; index j is drawn at content x = mDistance * j, so points move with the
	 * scroll while the grid does not.
	 */
	protected List<Float> mPointes = new ArrayList<Float>();
	private List<Integer> mYAxisValues ;
	/**
	 * Only element 0 of each array is drawn, and it must exist for every index in the drawn
	 * window.
	 */
	private List<String[]> mXAxisValus ;
	private LinearGradient mRangeTrendShaper,nRangeTrendShaper;
	private Paint mRangeTrendBackgroudPaint,nRangeTrendBackgroudPaint;
	private int[] mRangeTrendColors ;
	private int[] nRangeTrendColors ;

	/**
	 * Column spacing in px. It is recomputed only in onDraw, so calls made before the first frame
	 * use the 100 default.
	 */
	protected int mDistance = 100;
	/**
	 * -1 tells onDraw to scroll mCenterRecorded into place on the next frame; onDraw then sets it
	 * to 0 so this happens once per data load.
	 */
	private int mCenterPosion = -1;
	private int yTimeText;
	private int mCenterRecorded;

	private int mYTitleWitdh = 30;
	private int mDrawCount = 7;
	private Rect mYTitelRect;
	private Rect nYTitelRect;
	private String mSPressureTitle = "";
	private String mSPressureTitle2 = "" ;
	protected int[] mPointColors;
	private int[] mTrendColors;

	private String  mYAixsUnit = "" ;
	private float mTrendLineSize = 3F;
	protected int mTextColor = 0xFF131313;
	protected float mTextColorSize = 10F;
	protected float mTextColorSmall = 9F;
	protected float mTextTitleColorSize = 16F;
	protected int mYCenterColor = 0xFFFCD995;
	protected int mYCenterSize = 2;
	protected int mLineColor = 0xFF000000;
	protected int mLineSize = 8;
	private int foucusTextSize = 13;
	private int mYearTitleColor = 0xFF3C9CFF;
	private float mYearTitleSize = 14;

	protected int mInnerClicleColor = 0xfffffeff;
	protected int mInnerClicleSize = 10;
	protected int mOuterClicleSize = 16;

	private int mCenterColor = 0xFFFFD583;
	private int mOuerCicleRadius = 6;
	private int mInnerCicleRadius = 4;
	protected Paint mPaint;
	private Paint mInnerCiclePaint;
	private Paint mOuterCiclePaint;
	private Paint mTitlePaint;

	private Path mPath;
	/**
	 * Index whose x-axis label is highlighted; set by setCenterPosition, by the setPointes
	 * overloads and on drag release.
	 */
	private int centerPosition = 11 ;
	/**
	 * Width minus one column. Since width = 7 * mDistance + mYTitleWitdh + remainder, this equals
	 * the marker line's x (mYTitleWitdh + 6 * mDistance) plus a remainder under 7 px, so a snapped
	 * point lands on the marker.
	 */
	private int currentCenter;

	/**
	 * The shorter constructors chain here, so init runs exactly once per instance.
	 */
	public GlucoseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public GlucoseView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GlucoseView(Context context) {
		this(context, null);
	}

	/**
	 * Stores the caller's list and arrays by reference. setSelectedInCenter calls size() on the
	 * list, so it must be non-null. This overload leaves mCenterPosion as it is, so the half-width
	 * scroll from setSelectedInCenter is what stays on screen.
	 */
	public void setPointes(List<Float> list, int[] colors,
			List<String[]> xAxisValus, int centerPositon) {
		mPointes = list;
		mPointColors = colors;
		mXAxisValus = xAxisValus;
		setCenterPosition(centerPositon) ;
		setSelectedInCenter(centerPositon);
		invalidate();
	}

	/**
	 * Resets mCenterPosion to -1, so the next onDraw replaces setSelectedInCenter's half-width
	 * scroll with one that puts centerPositon on the marker.
	 */
	public void setPointesInfo(List<Float> list, int[] colors,
							   List<String[]> xAxisValus, int centerPositon, int yReferOneRange,
							   int mMaxHeight,TreeMap<String, Integer> listXY) {
		mCenterRecorded = centerPositon ;

		mCenterPosion = -1;
		mPointes = list;
		mPointColors = colors;

		mXAxisValus = xAxisValus;
		this.yReferOneRange = yReferOneRange ;
		setCenterPosition(centerPositon) ;
		setSelectedInCenter(centerPositon);

		invalidate();
	}

	private int yReferOneRange ;
	/**
	 * Highlights, centers on and reports centerPositionRecord, and resets mCenterPosion so onDraw
	 * re-anchors it at currentCenter.
	 */
	public void setPointes(List<Float> list, int[] colors,
			List<String[]> xAxisValus, int centerPositon, int yReferOneRange,int mMaxHeight,TreeMap<String, Integer> listXY,int centerPositionRecord) {
		mCenterPosion = -1;
		mPointes = list;
		mPointColors = colors;
		mCenterRecorded  = centerPositionRecord ;
		mXAxisValus = xAxisValus;
		this.yReferOneRange = yReferOneRange ;
		setCenterPosition(mCenterRecorded) ;
		setSelectedInCenter(mCenterRecorded);
		invalidate();
	}
	public void setXAxisValus(List<String[]> xAxisValus) {
		mXAxisValus = xAxisValus;
	}

	public void setYAxisValues(List<Integer> yAxisValues) {
		mYAxisValues = yAxisValues;
	}

	protected IActionEndListener mAEndListener;

	/**
	 * Receives the resolved index with yOneRange and mMaxHeight on drag release, from
	 * setSelectedInCenter, and from clearDate(true).
	 */
	public interface IActionEndListener {
		public void actionEnd(int postion,int yCeil,int mMaxHeight);
	}

	public void setOnEndListener(IActionEndListener aEndListener) {
		mAEndListener = aEndListener;
	}

	protected IPassCenterListener mPCenterListener;

	/**
	 * Called on every applied drag step with the index currently under the marker.
	 */
	public interface IPassCenterListener {
		public void passCenter(int postion);
	}

	public void setOnCenterListener(IPassCenterListener pCenterListener) {
		mPCenterListener = pCenterListener;
	}

	/**
	 * Converts the sp and dp defaults into px in place, so a second call would scale them again.
	 * For example, mYTitleWitdh 30 at density 3 gives 90.5, cast to 90.
	 */
	private void init(Context context) {

		mTextTitleColorSize = sp2px(context, mTextTitleColorSize);
		mTextColorSize = sp2px(context, mTextColorSize);
		mYearTitleSize =  sp2px(context, mYearTitleSize);
		mTextColorSmall = sp2px(context, mTextColorSmall);
		mTrendLineSize = dp2px(context, mTrendLineSize);
		mInnerClicleSize = (int) dp2px(context, mInnerClicleSize);
		mOuterClicleSize = (int) dp2px(context, mOuterClicleSize);
		mOuerCicleRadius = (int) dp2px(context, mOuerCicleRadius);
		mInnerCicleRadius = (int) dp2px(context, mInnerCicleRadius);
		mYCenterSize = (int) dp2px(context, mYCenterSize);
		foucusTextSize = (int) dp2px(context, foucusTextSize);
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
		mTitlePaint.setColor(Color.BLUE);
		mTitlePaint.setTextSize(sp2px(context, 20));
		mTitlePaint.setTextAlign(Paint.Align.CENTER);

		mRangeTrendBackgroudPaint = new Paint();
		nRangeTrendBackgroudPaint = new Paint() ;
		mPath = new Path();


		final ViewConfiguration configuration = ViewConfiguration.get(context);
		mTouchSlop = configuration.getScaledTouchSlop();

		mYTitelRect = new Rect();
		nYTitelRect = new Rect();

		// Index 1 colors the header title, so any array passed to setPointes needs at least two
		// entries.
		mPointColors = new int[] {0xFFFFFBE4, 0xFF000000};

		mTrendColors = new int[] { 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF};
		// Each gradient uses three equal colors, so the bands come out as flat fills.
		mRangeTrendColors = new int[] { 0xFFE0F6FF, 0xFFE0F6FF, 0xFFE0F6FF };
		mRangeTrendBackgroudPaint = new Paint();

		nRangeTrendColors = new int[] { 0xFFDFFDDF, 0xFFDFFDDF, 0xFFDFFDDF };
		mYTitleWitdh = (int) dp2px(context, mYTitleWitdh);

	}

	/**
	 * Value mapped to the top of the trend area; a reading v is drawn at y = height - (v *
	 * trendHeight / mMaxHeight + h3).
	 */
	public static int mMaxHeight = 15 ;
	/**
	 * Step between y-axis labels: with 3, the rows read 15, 12, 9, 6, 3, 0 from top to bottom.
	 */
	public static int yOneRange = 3 ;
	public static int addValue = 3 ;
	/**
	 * The band runs from 0.58 to 0.74 of trendHeight below the top. With mMaxHeight 15 that is
	 * values 6.3 down to 3.9.
	 */
	public static float RatioUp = 0.58f ;
	public static float RatioDown = 0.26000002f ;
	/**
	 * The second band runs from 0.45 to 0.58 of trendHeight, about values 8.25 down to 6.3, and
	 * touches the first band.
	 */
	public static float colorUp = 0.45f;
	public static float colorDown = 0.42f ;
	/**
	 * Set true on every ACTION_MOVE; nothing here clears it.
	 */
	public static boolean isMove = false ;
	@Override
	protected void onDraw(Canvas canvas) {
		Log.d("drawdev", "onDraw()");
		// For example, width 1080 and a 90 px strip give (1080 - 90) / 7 = 141.
		mDistance = (getWidth() - mYTitleWitdh) / mDrawCount;
		currentCenter = getWidth() -mDistance;

		// 居中左右移动
		if (mCenterPosion == -1) {


			// This scroll happens before getScrollX is read below, so this frame already uses it;
			// invalidate asks for one more frame.
			int postionLocal = mCenterRecorded * mDistance;
			scrollTo(postionLocal - currentCenter, 0);
			mCenterPosion = 0;
			invalidate();
		}
		int oldColor = mPaint.getColor();
		// Anything drawn at x + xOffset stays fixed on screen (grid, bands, y labels), while
		// points and x labels drawn at mDistance * j scroll with the content.
		float xOffset = getScrollX(); // x轴的滚动偏移
		mTitlePaint.setColor(mTextColor);
		mTitlePaint.setTextSize(mTextColorSize);

		mPaint.setColor(mTextColor);
		mPaint.setTextSize(mTextColorSmall);

		//取字体的高度
		int h1 = getFontHeight(mTitlePaint, mTextColorSize); // 表头文字高度
		int h2 = getFontHeight(mPaint, mTextColorSmall) - 20; //横坐标刻度文字高度

		// h3 is the strip below the trend area, so the trend area spans y = XTitile to height -
		// h3.
		int h3 = h1 + h2 + 20; //横坐标刻度头部和文字高度和
		int XTitile = 20; //头部高度

		// For example, height 600 with h1 50 and h2 20 gives h3 90 and trendHeight 600 - 90 - 20 =
		// 490.
		int trendHeight = getHeight() - h3 - XTitile; //趋势区域高度
		// Index of the first column right of the y strip. The draw window runs from 5 before it to
		// mDrawCount + 5 after it, clamped to the list, so lines reach past both edges.
		int centerIndex = (getScrollX() + mYTitleWitdh) / mDistance;


		//横向坐标两侧额外绘制的数量
		int xInit = 5;
		Paint.FontMetrics fm = mPaint.getFontMetrics();
		float fontHeight = fm.bottom - fm.top;
		//绘制顶部的文字
		float fontSize = mPaint.getTextSize();
		mTitlePaint.setColor(mPointColors[1]);
		mTitlePaint.setTextSize(mTextTitleColorSize);
		int xTitleLen = (int) mTitlePaint.measureText(mSPressureTitle);

		// Centers the text in the 20 px header: fontHeight 30 and bottom 7 give 20 - (20 - 30) / 2
		// - 7 = 18.
		float yHeadTextOffset = XTitile - (XTitile - fontHeight) / 2 - fm.bottom; // 头部文字基线
		float strokwidth = mTitlePaint.getStrokeWidth();
		float paintwidth = mPaint.getStrokeWidth();
		Typeface typeface = mTitlePaint.getTypeface();
		mTitlePaint.setStrokeWidth(4);
		mTitlePaint.setStrokeWidth(strokwidth);
		mTitlePaint.setColor(mPointColors[1]);
		mTitlePaint.setTextSize(mTextTitleColorSize);
		// Anchors the header rect to the right edge of the visible area and pulls its left edge
		// further left by a fixed amount chosen from GlucoseFragment.H, W and isPad, 220 when no
		// pair matches. Only centerX is used, to place mSPressureTitle2.
		if(GlucoseFragment.H == 1776 && GlucoseFragment.W == 1080){
			mYTitelRect.set((int)(getWidth() + xOffset -xTitleLen - 320), 0,	(int)(getWidth() + xOffset), XTitile);
			nYTitelRect.set((int) (getWidth() + xOffset - xTitleLen - 320), 0,(int) (getWidth() + xOffset), XTitile);
		}else if(GlucoseFragment.H == 1920 && (GlucoseFragment.W == 1080 || GlucoseFragment.W == 1152)){
			mYTitelRect.set((int)(getWidth() + xOffset -xTitleLen - 320), 0,	(int)(getWidth() + xOffset), XTitile);
			nYTitelRect.set((int) (getWidth() + xOffset - xTitleLen - 320), 0,(int) (getWidth() + xOffset), XTitile);
		}
		else if(GlucoseFragment.H == 854 && GlucoseFragment.W == 480){
			mYTitelRect.set((int)(getWidth() + xOffset -xTitleLen - 115), 0,	(int)(getWidth() + xOffset), XTitile);
			nYTitelRect.set((int) (getWidth() + xOffset - xTitleLen - 115), 0,(int) (getWidth() + xOffset), XTitile);
		}
		//平板分辨率1280X800
		else if(GlucoseFragment.H == 1280 && GlucoseFragment.W == 800 && GlucoseFragment.isPad){
			mYTitelRect.set((int)(getWidth() + xOffset -xTitleLen - 450), 0,	(int)(getWidth() + xOffset), XTitile);
			nYTitelRect.set((int) (getWidth() + xOffset - xTitleLen - 450), 0,(int) (getWidth() + xOffset), XTitile);
		}
		else{
			mYTitelRect.set((int)(getWidth() + xOffset -xTitleLen - 220), 0,	(int)(getWidth() + xOffset), XTitile);
			nYTitelRect.set((int) (getWidth() + xOffset - xTitleLen - 220), 0,(int) (getWidth() + xOffset), XTitile);
		}

		canvas.drawText(mSPressureTitle2, mYTitelRect.centerX(),
				yHeadTextOffset, mTitlePaint);
		mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
		mTitlePaint.setStrokeWidth(4);
		mTitlePaint.setTypeface(typeface);
		mTitlePaint.setStrokeWidth(strokwidth);

		//绘制背景色Y轴范围
		mYTitelRect.set((int) (mYTitleWitdh + xOffset), (int)(XTitile + trendHeight * RatioUp),
				(int) (getWidth() + xOffset), (int)(getHeight() - h3 - trendHeight * RatioDown));
		// Band rects span the visible width and are offset by xOffset so they stay put while
		// scrolling.
		nYTitelRect.set((int) (mYTitleWitdh + xOffset), (int)(XTitile + trendHeight * colorUp),
				(int) (getWidth() + xOffset), (int)(getHeight() - h3 - trendHeight * colorDown));

		mRangeTrendShaper = new LinearGradient(getWidth() + xOffset,
				XTitile + trendHeight * RatioUp, getWidth() + xOffset, getHeight()
						- h3 - trendHeight * RatioDown, mRangeTrendColors, null,
				Shader.TileMode.CLAMP);
		mRangeTrendBackgroudPaint.setShader(mRangeTrendShaper);
		canvas.drawRect(mYTitelRect, mRangeTrendBackgroudPaint);
		canvas.save();

		nRangeTrendShaper = new LinearGradient(getWidth() + xOffset,
				XTitile + trendHeight * colorUp, getWidth() + xOffset, getHeight()
				- h3 - trendHeight * colorDown, nRangeTrendColors, null,
				Shader.TileMode.CLAMP);
		nRangeTrendBackgroudPaint.setShader(nRangeTrendShaper);
		canvas.drawRect(nYTitelRect, nRangeTrendBackgroudPaint);
		canvas.save();

		//绘制y轴
		mTitlePaint.setColor(0xFFD5EDFF);
		// Y axis at the strip's right edge, from the header down to the top of the label strip.
		canvas.drawLine((int) (mYTitleWitdh + xOffset), XTitile,
				(int) (mYTitleWitdh + xOffset), getHeight() - h3,
				mTitlePaint);
		mTitlePaint.setColor(0xFFD5EDFF);
		mTitlePaint.setTextSize(mTextColorSize);
		//控制纵向的最多刻度值  绘制线条 条数

		for (int i = 0; i < mDrawCount - 1; i++) {
			// Draws vertical grid lines at columns 1 to 6. The sixth, at the marker's x, stops 20
			// px short so it ends at the triangle's apex.
			if(i == 5){
				canvas.drawLine(mYTitleWitdh + xOffset + mDistance * (i + 1),XTitile,
						mYTitleWitdh + xOffset + mDistance * (i + 1),
						getHeight() - h3 - 20, mTitlePaint);
			}else {
				canvas.drawLine(mYTitleWitdh + xOffset + mDistance * (i + 1),XTitile,
						mYTitleWitdh + xOffset + mDistance * (i + 1),
						getHeight() - h3, mTitlePaint);
			}

		}
		//绘制向下的三角箭头
		drawTrigon(xOffset, canvas, h3, XTitile, trendHeight,mTitlePaint);
		mTitlePaint.setColor(0xFFD5EDFF);
		mTitlePaint.setTextSize(mTextColorSize);
		//绘制中间一根线
		mTitlePaint.setColor(mCenterColor);
		mTitlePaint.setStrokeWidth(mYCenterSize);
		// Marker line at column 6; snapped points land here via currentCenter.
		canvas.drawLine(mYTitleWitdh + xOffset + mDistance * 6,XTitile,
				mYTitleWitdh + xOffset + mDistance * 6, getHeight() - h3 - 20,
				mTitlePaint);
		mTitlePaint.setStrokeWidth(strokwidth);

		mPaint.setStrokeWidth(mTrendLineSize);
		mPaint.setStrokeWidth(paintwidth);
		mOuterCiclePaint.setStrokeWidth(strokwidth);
		mInnerCiclePaint.setStrokeWidth(strokwidth);

		mTitlePaint.setColor(mTextColor);
		mTitlePaint.setTextSize(mTextColorSize);

		mPaint.setColor(mTextColor);
		mPaint.setTextSize(mTextColorSmall);
		mTitlePaint.setColor(mTextColor);
		mTitlePaint.setTextSize(mTextColorSize);
		// Unit label sits in the header above the y strip.
		canvas.drawText(mYAixsUnit, mYTitleWitdh / 2 + xOffset,
				yHeadTextOffset, mTitlePaint);
		//控制指标线颜色
		for (int i = 1; i <= 6; i++) {
			// Six horizontal lines at steps of trendHeight / 5 from XTitile. Integer division can
			// leave the bottom line up to 4 px above height - h3. The top and bottom lines get
			// their own color, and all start 20 px left of the strip edge.
			if(i == 1 || i == 6){
				mTitlePaint.setColor(0xFF7ECEF9);
				canvas.drawLine(mYTitleWitdh + xOffset - 20, (i - 1)
						* (trendHeight / (6 - 1)) + XTitile, xOffset + getWidth(), (i - 1)
						* (trendHeight / (6 - 1)) + XTitile, mTitlePaint);
			}else {
				mTitlePaint.setColor(0xFFe5e5e5);
				canvas.drawLine(mYTitleWitdh + xOffset - 20, (i - 1)
						* (trendHeight / (6 - 1)) + XTitile, xOffset + getWidth(), (i - 1)
						* (trendHeight / (6 - 1)) + XTitile, mTitlePaint);
			}
		}

		mTitlePaint.setStrokeWidth(2);
		mTitlePaint.setColor(0xffffffff);
		// Redraws the white segment over the triangle's base, matching the last step of
		// drawTrigon.
		canvas.drawLine(mYTitleWitdh + xOffset + mDistance * 6 - 20, 5
						* (trendHeight / (6 - 1)) + XTitile,
				mYTitleWitdh + xOffset + mDistance * 6 + 20, 5
						* (trendHeight / (6 - 1)) + XTitile, mTitlePaint);
		mTitlePaint.setStrokeWidth(strokwidth);
		mTitlePaint.setColor(0xFFe5e5e5);

		if (mPointes != null) {
			Log.d("drawdev", "mPointes != null且" + mPointes.size());
			// The loop body runs once, with i = 0.
			for (int i = 0; i < 1; i++) {
				int left;
				// Clamped index window: left is never below 0 and right never beyond the list
				// size.
				if (centerIndex - xInit >= 0) {
					left = centerIndex - xInit;
				} else {
					left = 0;
				}
				int right;
				if (mDrawCount + xInit + centerIndex >= mPointes.size()) {
					right = mPointes.size();
				} else {
					right = mDrawCount + xInit + centerIndex;
				}
				//BEGIN 绘制折线
				mPaint.setColor(0xFFD73C1E);
				mPaint.setStrokeWidth(2);
				if (right > left && right > 0) {
					for (int j = left; j < right; j++) {
						int y = 0 ;
						int yCeileY = 0 ;

						try {
							// For example, height 600, trendHeight 490, mMaxHeight 15, h3 90 and
							// value 6 give 600 - (6 * 490 / 15 + 90) = 314.
							y = (int) (getHeight() - (mPointes.get(j)
									* trendHeight / mMaxHeight + h3));
							// Y of value 15: with the same numbers, 600 - (490 + 90) = 20, the top
							// grid line.
							yCeileY = getHeight() -( 15 * trendHeight / mMaxHeight + h3);
						}catch(Exception e){
							e.printStackTrace();
						}

						// 超出范围的值画在顶部
						if (mPointes.get(j) > 15 || mPointes.get(j) < 0){
							// Negative readings also go to yCeileY. The first index of the window
							// starts the path with moveTo, so the line begins at the window's left
							// edge.
							if (j == left) {
								mPath.moveTo(mDistance * j, yCeileY);
							} else {
								mPath.lineTo(mDistance * j, yCeileY);
							}
						}else{
							if (j == left) {
								mPath.moveTo(mDistance * j, y);
							} else {
								mPath.lineTo(mDistance * j, y);
							}
						}

					}
				}
				// mPath is a shared field, so it is reset right after drawing to keep segments
				// from piling up across frames.
				canvas.drawPath(mPath, mPaint);
				canvas.save();
				mPath.reset();

				//END
				//BEGIN draw circle
				mOuterCiclePaint.setStrokeWidth(mTrendLineSize);
				// mOuterCiclePaint keeps Paint's default FILL style, so the outer circle is a
				// solid disc.
				mInnerCiclePaint.setStrokeWidth(mTrendLineSize);
				mOuterCiclePaint.setColor(0xFFD73C1E);
				if (right > left && right > 0) {
					// Above 15 gives a disc at the top; outside 3.9 to 7.8 gives a red disc only;
					// from 3.9 to 7.8 inclusive, a smaller disc in mInnerClicleColor is drawn on
					// top, so the point reads as a ring.
					for (int j = left; j < right; j++) {
						int y = (int) (getHeight() - (mPointes.get(j)
								* trendHeight / mMaxHeight + h3));
						int yc1 = getHeight() -(15 * trendHeight / mMaxHeight + h3); // 指标顶
						int yc2 = getHeight() -(0 * trendHeight / mMaxHeight + h3); // 指标底


						if (mPointes.get(j) > 15) {
							canvas.drawCircle(mDistance * j, yc1, mOuerCicleRadius,
									mOuterCiclePaint);   // 超过15的点画在顶部
						}else if(mPointes.get(j) > 7.8 || mPointes.get(j) < 3.9){
							canvas.drawCircle(mDistance * j, y, mOuerCicleRadius,
									mOuterCiclePaint);   //异常值只画外圈
						}else{
							canvas.drawCircle(mDistance * j, y, mOuerCicleRadius,
									mOuterCiclePaint);   //正常值绘制颜色
							canvas.drawCircle(mDistance * j, y, mInnerCicleRadius,
									mInnerCiclePaint);   //正常值绘制颜色
						}
					}

				}
				// Restores the color mPaint had at the start of onDraw.
				mPaint.setColor(oldColor);
			}
		}

		// 绘制横坐标文字
		mTitlePaint.setColor(Color.GRAY);
		mTitlePaint.setStyle(Paint.Style.FILL);
		// X labels use the same clamped window as the polyline, since getMaxItem returns mPointes
		// itself.
		if (mXAxisValus != null && mXAxisValus.size() > 0 && mPointes != null) {
			List<Float> listpower = getMaxItem();
			int begin;
			if (centerIndex - xInit >= 0) {
				begin = centerIndex - xInit;
			} else {
				begin = 0;
			}
			int end;
			if (mDrawCount + xInit + centerIndex >= listpower.size()) {
				end = listpower.size();
			} else {
				end = mDrawCount + xInit + centerIndex;
			}
			if (end > begin && end > 0) {
				float mYTextBaseH = (getHeight() - h1 / 2 - h2 - 20) * 2
						- ((getHeight() - h1 / 2 - h2 - 20) * 2 - fontHeight) / 2
						- fm.bottom;
				// Reduces to B + fontHeight / 2 - fm.bottom with B = height - h2 / 2 - 10, a
				// baseline near the bottom edge.
				float mXTextBaseH = (getHeight() - h2 / 2 - 10) * 2
						- ((getHeight() - h2 / 2 - 10) * 2 - fontHeight) / 2
						- fm.bottom;
				for (int i = begin; i < end; i++) {
					mYTitelRect.set(mDistance * (i-1), getHeight()- h2 - 10,
							mDistance * (i + 1), getHeight() - 10);
					// Only centerX, mDistance * i, is used, so each label sits under its point,
					// whatever vertical bounds either set call gives.
					mYTitelRect.set(mDistance * (i-1), getHeight()- h1 - h2 - 10,
							mDistance * (i + 1), getHeight() -  h2- 10);
					//显示中心值颜色与其他值不同
					drawToCenterTextColor(i);
					// mXAxisValus must have an entry for every index in the window, or get(i)
					// throws.
					canvas.drawText(mXAxisValus.get(i)[0],
							mYTitelRect.centerX(), mXTextBaseH, mTitlePaint);

				}
			}

		}
		mTitlePaint.setColor(0xFFFFFFFF);
		mTitlePaint.setStyle(Paint.Style.FILL);
		// White mask over the y strip, ending 25 px before its edge. It is drawn after the points
		// and x labels so scrolled content hides behind the y labels.
		mYTitelRect.set((int) xOffset, 0, (int) (mYTitleWitdh + xOffset) - 25,
				getHeight());
		canvas.drawRect(mYTitelRect, mTitlePaint);

		mTitlePaint.setColor(Color.GRAY);
		mTitlePaint.setTextSize(mTextColorSize);

		// 纵坐标刻度值
		for (int i = 0; i <= 6; i++) {
			// Reduces to A + fontHeight / 2 - fm.bottom with A = XTitile + (i - 1) * step. So i =
			// 1 lands on the top line with label 15, and i = 6 lands on the bottom line with label
			// 0.
			float mYTitelBaseH = (XTitile + (i - 1)
					* (trendHeight / (6 - 1))) * 2
					- ((XTitile + (i - 1) * (trendHeight / (6 - 1))) * 2 - fontHeight) / 2
					- fm.bottom;

			// i = 0 gives label 18, placed one step above the top line.
			canvas.drawText(yOneRange*(6-i) + "", mYTitleWitdh / 2 + xOffset- 10,
					mYTitelBaseH, mTitlePaint);
		}
		// Restores mPaint's text size from before the header drawing.
		mPaint.setTextSize(fontSize);
		mTitlePaint.setColor(Color.GRAY);
		mTitlePaint.setTextSize(mYearTitleSize);

		float mYearTextBaseH = (getHeight() - (h2 + h1 + 20) / 2) * 2 - ((getHeight() - (h2 + h1 + 20) / 2) * 2 - fontHeight) / 2 - fm.bottom;

		mYTitelRect.set((int) (xOffset),getHeight()  - XTitile - trendHeight  - 5, (int) (mYTitleWitdh + xOffset + 10), getHeight() - h3);


		mTitlePaint.setColor(Color.GRAY);
		mTitlePaint.setStrokeWidth(strokwidth);
		mTitlePaint.setTextSize(mTextColorSize);
	}

	/**
	 * Sets mTitlePaint's color and size for the drawText that follows; only the index equal to
	 * centerPosition gets the focus style.
	 */
	private void drawToCenterTextColor(int i) {
		if(i == centerPosition){
			mTitlePaint.setColor(0xFF0EA3F3); // 中心点赋予不同色值
			mTitlePaint.setTextSize(foucusTextSize);
		}else{
			mTitlePaint.setColor(Color.GRAY);
			mTitlePaint.setTextSize(mTextColorSize);
		}
	}

	/**
	 * Draws a 40 px wide triangle whose base lies on the bottom grid line at column 6, with its
	 * apex 20 px above height - h3. It then overdraws the base in white. It changes the passed
	 * paint and mTitlePaint, so callers must reset paint state afterwards.
	 */
	public void drawTrigon( float offset ,
			Canvas canvas ,  int h3  , int XTitile  ,
			int trendHeight , Paint paint) {

		paint.setStyle(Paint.Style.STROKE);//实心空心
		paint.setStrokeWidth(1);  //指标的宽
		paint.setColor(0xFF7ECEF9);  //指标的颜色
		Path path = new Path();
		//指标x轴需要进行动态的变化
		path.reset();
		path.moveTo( mYTitleWitdh + offset + mDistance * 6,  getHeight() - h3 - 20);
		path.lineTo( mYTitleWitdh + offset + mDistance * 6 - 20,  5
						* (trendHeight / (6 - 1)) + XTitile);
		path.lineTo( mYTitleWitdh + offset + mDistance * 6 + 20,  5
				* (trendHeight / (6 - 1)) + XTitile);
		path.close();
		canvas.drawPath(path, paint);

		mTitlePaint.setStrokeWidth(2);
		mTitlePaint.setColor(0xffffffff);
		canvas.drawLine(mYTitleWitdh + offset + mDistance * 6 - 20, 5
						* (trendHeight / (6 - 1)) + XTitile,
				mYTitleWitdh + offset + mDistance * 6 + 20, 5
						* (trendHeight / (6 - 1)) + XTitile, mTitlePaint);
	}

	/**
	 * DOWN returns true so later events of the gesture arrive here, MOVE scrolls, and every other
	 * action snaps and returns true.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		boolean handled = false;
		switch (action) {
			case MotionEvent.ACTION_DOWN:{
				oldX = (int) ev.getX();
				if (mIsBeingDragged) {
					final ViewParent parent = getParent();
					if (parent != null) {
						parent.requestDisallowInterceptTouchEvent(true);
					}
				}
				// Only the first pointer is tracked; a MOVE that no longer finds it falls back to
				// View's own handling.
				mActivePointerId = ev.getPointerId(0);
				return true;
			}

			case MotionEvent.ACTION_MOVE: {
				isMove = true ;
				final int activePointerIndex = ev.findPointerIndex(mActivePointerId);
				if (activePointerIndex == -1) {
					handled = super.onTouchEvent(ev);
					break;
				}
				final int x = (int) ev.getX(activePointerIndex);
				int dx = oldX - x;
				// On first crossing the slop, dx is shrunk by the slop so the content does not
				// jump. With slop 24 and dx 30, dx becomes 6, which fails the next check, so oldX
				// stays and later moves still measure from the down point.
				if (!mIsBeingDragged && Math.abs(dx) > mTouchSlop) {
					final  ViewParent parent  = getParent();
					if (parent != null) {
						parent.requestDisallowInterceptTouchEvent(true);
					}
					mIsBeingDragged = true;
					if (dx >0){
						dx -= mTouchSlop;
					}else{
						dx += mTouchSlop;
					}
				}
				if (mIsBeingDragged && Math.abs(dx) > mTouchSlop) {
					// Scroll to follow the motion event
					oldX = x;
					mTowards = dx;
					// Positive dx raises scrollX, shifting the content left with the finger.
					scrollBy(dx, 0);

					if (mPCenterListener != null) {
						// 获取向左或向右偏移位置
						int position = getToNextCenter(dx);
						mPCenterListener.passCenter(position);
					}
				}
				invalidate();
				handled = true;
				break;
			}

			default:{
				// On release, clears the GlucoseFragment flags, picks the index under the marker
				// and scrolls it exactly onto currentCenter.
				if (mIsBeingDragged) {
					GlucoseFragment.isPopDialog = false ;
					GlucoseFragment.exChangeFlag = false ;
					mIsBeingDragged = false;
					//获取位置
					int postion = getToNextCenter(mTowards);
					Float max =  (float)0 ;
					Float min =  (float)100 ;
					if (mPointes != null && mPointes.size() > 0) {
						if ((postion + 5) > mPointes.size() && postion >= 4) {
							for (int i = postion - 3; i <= mPointes.size() - 1; i++) {
								Float item = mPointes.get(i);
								if (item > max) {
									max = item;
								}
								if(item < min){
									min = item ;
								}
							}
						} else if (postion < 4 && postion >= 0) {
							int end = 0;
							if ((mPointes.size()) <= (postion + 3)) {
								end = (mPointes.size() -1) ;
							} else {
								end = postion + 3;

							}
							for (int i = 0; i <= end; i++) {
								Float item = mPointes.get(i);
								if (item > max) {
									max = item;
								}
								if(item < min){
									min = item ;
								}

							}
						}else{
							if(postion == -1){
								return false;
							}else{
								for (int i = postion - 3; i <= postion + 3; i++) {
									Float item = mPointes.get(i);
									if (item > max) {
										max = item;
									}

									if(item < min){
										min = item ;
									}
								}
							}

						}

					}
					mTowards = 0;

					// Same anchor as the recenter in onDraw: the index's content x lands at screen
					// x currentCenter.
					int x =  currentCenter; 
					int postionLocal = postion * mDistance;
					scrollTo(postionLocal - x, 0);
					if (mAEndListener != null) {
						//回调接近的刻度
						Log.e("touchdevGlucoseView" ,"回调position：" + postion);

						// -2 tells the listener there is no data, rather than a real index 0.
						if(postion == 0 && (mPointes == null || mPointes.size() == 0)){
							postion = -2 ;
						}

						mAEndListener.actionEnd(postion,yOneRange,mMaxHeight);
					}
					// Updated after the callback; the next frame highlights this index's label.
					centerPosition = postion ;

				}
				return true;
			}
		}
		return handled;
	}




	/**
	 * 设置某项在中间
	 */
	public void setSelectedInCenter(int postion) {
		// Accepts indexes 0 to size - 1, or -2, which is reported as 0; other values do nothing.
		// It calls size() on mPointes, so the list must be set. It scrolls with a half-width
		// anchor, which onDraw replaces whenever mCenterPosion is -1.
		if ((postion <= mPointes.size() - 1 && postion >= 0) || postion == -2) {
			if(postion == -2){
				if (mAEndListener != null) {
					mAEndListener.actionEnd(0,yOneRange,mMaxHeight);
				}
			}else if (mAEndListener != null) {
				mAEndListener.actionEnd(postion,yOneRange,mMaxHeight);
			}
			yTimeText = postion;
			int x = (getWidth() + mYTitleWitdh) / 2; //取scroll宽度
			int postionLocal = postion * mDistance;
			scrollTo(postionLocal - x, 0);
			requestLayout();
			invalidate();
		}
	}

	/**
	 * Sets the paint's text size as a side effect and returns ceil(descent - top) + 2.
	 */
	public int getFontHeight(Paint paint, float fontSize) {
		paint.setTextSize(fontSize); // 设置字体大小
		Paint.FontMetrics fm = paint.getFontMetrics();

		return ((int) Math.ceil(fm.descent - fm.top) + 2);
	}

	public int getXTitleHeight(Paint paint, float fontSize) {
		return getFontHeight(paint, fontSize) + 20;
	}

	/**
	 * Uses fixed sizes 18 and 14 and a taller header than onDraw, and leaves mTitlePaint at size
	 * 14.
	 */
	public int getTrendHeight() {
		int h1 = getFontHeight(mTitlePaint, 18); // 表头文字高度
		int h2 = getFontHeight(mTitlePaint, 14); // 横坐标文字高度
		int h3 = h1 + h2 + 20; // 文字高度
		int oneH = getFontHeight(mTitlePaint, 18) + 20;
		int trendHeight = getHeight() - h3 - oneH;
		return trendHeight;
	}

	/**
	 * Truncates (scrollX + mYTitleWitdh + currentCenter) / mDistance and clamps it to the last
	 * index; it returns 0 when that is not positive or there is no data. With mDistance 141, a 90
	 * px strip and currentCenter 939, snapping to 10 sets scrollX to 471, and 1500 / 141 = 10.6
	 * gives 10 again.
	 */
	private int getToNextCenter(int towards) {
		//偏移后的坐标距离
		int scrX = getScrollX() + mYTitleWitdh + currentCenter;
		float position = (float) scrX / mDistance;
		float mPosition = position % mDistance;
		int pos = 0;
		if(position > 0){
			if(mPointes != null){
				List<Float> listpower = getMaxItem();
				if (position > listpower.size() - 1) {
					pos = Math.max(listpower.size() - 1, 0);
				} else {
					if (mPosition == 0) {
						pos = (int) position;
					} else {
						pos = (int) position;
					}
				}
			}
		}
		return pos;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<Float> getMaxItem() {
		return mPointes;
	}

	/**
	 * After this, onDraw skips points and labels, and setSelectedInCenter throws until new data is
	 * set.
	 */
	public void clearDate(boolean isBack) {
		mPointes = null;
		mXAxisValus = null;
		if(isBack){
			if (mAEndListener != null) {
				mAEndListener.actionEnd(0,yOneRange,mMaxHeight);
			}
		}
		invalidate();
	}

	public int[] getPointColors() {
		return mPointColors;
	}

	/**
	 * The +0.5 rounds values that init later casts to int; for example, 10sp at scale 3 gives
	 * 30.5.
	 */
	public float sp2px(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return spValue * fontScale + 0.5F;
	}

	/**
	 * 根据屏幕的密度，转换单位
	 *
	 * @param context
	 *            上下文
	 * @param dpValue
	 *            dp值
	 * @return 像素值
	 */
	public float dp2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (dpValue * scale + 0.5F);
	}

	public void setCenterPosition(int pcenter) {
		centerPosition = pcenter ;
	}

	/**
	 * Asks the parent not to intercept on every event before normal dispatch, so horizontal drags
	 * stay in this view; it expects a parent to be attached.
	 */
	@Override
	   public boolean dispatchTouchEvent(MotionEvent ev) {
	       getParent().requestDisallowInterceptTouchEvent(true);
	       return super.dispatchTouchEvent(ev);
	   }
}
