/*
 * Draws a horizontally scrollable blood-pressure chart with two series in mPointes (index 0 high,
 * index 1 low) and pulse series in mDatas, placing point i at x = mDistance * i in content
 * coordinates. setPointes stores the data and the target index; the next onDraw derives mDistance
 * from the width, then scrolls once so that index sits under the fixed center line. Backgrounds,
 * grid, axis labels and the center marker are offset by getScrollX() so they stay put on screen
 * while the points move. onTouchEvent scrolls by the finger's movement once it passes the touch
 * slop and reports the index under the center through IPassCenterListener during the drag. On
 * release it snaps to a whole index, stores it in centerPosition for the highlighted x label and
 * reports it through IActionEndListener.
 */
package com.lorrero.dascom.home.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.lorrero.dascom.home.fragment.BloodFragment;
import com.lorrero.dascom.home.util.LogC;

import java.util.List;

/**
 * 血压折线图控件
 */
public class BloodView extends View
{
	private static final String TAG = BloodView.class.getCanonicalName();

	/**
	 * actionEnd receives the snapped index after a drag, the index passed to a valid
	 * setSelectedInCenter call, and 0 from clearDate(true).
	 */
	protected IActionEndListener mAEndListener;// 初始化监听接口，预留给宿主类实现接口
	/**
	 * passCenter is called with the index under the center line on every move step that actually
	 * scrolls the view.
	 */
	protected IPassCenterListener mPCenterListener;// 实时监听接口，预留给宿主类实现接口
	/* 画笔 */
	protected Paint mPaint; /* 趋势折线的画笔 */
	private Paint mRangeTrendBackgroudPaint, /* 颜色交替区域的渐变画笔 */
	nRangeTrendBackgroudPaint, /* 索引条块的渐变画笔 */
	mTrendBacgroudPaint, /* 折线图背景区域的渐变画笔 */
	mInnerCiclePaint, /* 折线转点空心部位的画笔 */
	mPulsePaint, /* 画脉率的画笔 */
	mOuterCiclePaint, /* 折线转点外围的画笔 */
	mTitlePaint; /* 标题的画笔 */
	/* 线性渐变图形的颜色渐变值 */
	private int[] mTrendColors, // 折线背景的颜色渐变值
	mRangeTrendColors, // 颜色交替区域的渐变颜色值
	nRangeTrendColors, // 索引条块的渐变颜色值
	mPulseColors;// 脉率条块的颜色渐变值
	/* Path */
	private Path mPath;// 画笔当前绘制路径
	/* 线性渐变对象 */
	private LinearGradient mTrendShaper, // 折线背景的颜色渐变对象
	mRangeTrendShaper, // 颜色交替区域的颜色渐变对象
	nRangeTrendShaper, // 索引条块的颜色渐变对象
	mPulseGradient;// 脉率条块的颜色渐变
	/**
	 * Series index i is drawn in mPointColors[i], so the array needs at least as many entries as
	 * mPointes has series; onDraw also colors the two header titles with entries 1 and 0.
	 */
	protected int[] mPointColors;// 折线颜色

	/* 长度 */
	protected int mTouchSlop, /* 系统对触发的最小滑动距离 */
	mDistance = 100; /* 每个折点的间隔 */
	/**
	 * 180 is the value drawn on the top grid row; a value v lands (180 - v) / mScaleValue rows
	 * below it.
	 */
	private int mMaxHeight = 180, /* 血压的最大值 */
	mYTitleWitdh = 40;/* y轴的宽度 */
	/* boolean */
	protected boolean mIsBeingDragged = false;/* 判断是否有滑动 */
	/* 折线数据 */

	/*
	 * 折线的Y值有2个折线其中index[0]的是高压值,index[1]是低压值
	 */

	protected List<Integer>[] mPointes;
	/* 脉率 */
	protected List<Integer>[] mDatas;
	/* X轴上的显示值,多个折线共用一个X轴 */
	private List<String[]> mXAxisValus;

	private List<Integer> mYAxisValues;
	/**
	 * -1 means the one-time centering scroll in startPositi is still pending; startPositi sets it
	 * to 0 and setPointes resets it to -1.
	 */
	private int mCenterPosion = -1;// 图形初始化中心位置
	/**
	 * Scratch rectangle that onDraw reuses for the titles, the first colored band, the x labels
	 * and the left cover strip.
	 */
	private Rect mYTitelRect;// 当前绘制的矩形区域
	private Rect nYTitelRect;
	private Rect pYTitelRect;// 脉率区域的矩形

	private String mDPressureTitle = "";// 高压标题
	private String mSPressureTitle = "";// 低压标题
	private String mYAixsUnit = "";// y轴单位
	private float mTrendLineSize = 2;// 折现线的粗细
	protected int mTextColor = 0xFF131313; /* 顶部标题1月2月其他标题颜色值 */
	protected float mTextColorSize = 10,/* 顶部标题其他大小颜色值 */
	mTextColorSmall = 9,/* 顶部标题最小大小颜色值 */
	mTextTitleColorSize = 16;/* 高压标题低压标题的字体大小 */
	/**
	 * mYCenterSize is converted from dp to px in init and used as the stroke width of the center
	 * line.
	 */
	protected int mYCenterColor = 0xFFFCD995,// y轴中心虚线
	mYCenterSize = 2;// 虚线宽度
	/**
	 * Converted with dp2px rather than sp2px, then used as the text size of the x label at
	 * centerPosition.
	 */
	private int foucusTextSize = 13,// 选中项字体大小
	mYearTitleColor = 0xFF3C9CFF;// 年份字体颜色
	private float mYearTitleSize = 14;// 年份大小
	protected int mInnerClicleColor = 0xFFfffeff,// 折线转点空心部位的画笔颜色
	mInnerClicleSize = 10,// 折线转点空心部位的文字字体大小
	mOuterClicleSize = 16;// 折线转点外围部位的文字字体大小
	/**
	 * mDrawCount slots divide the plotting width; the center line and the triangle marker sit at
	 * slot 6 from the y-axis edge.
	 */
	private int mCenterColor = 0xFFFFD583,// 中线颜色
	mOuerCicleRadius = 6, // 折线转点外圈的半径
	mInnerCicleRadius = 4, // 折线转点空心的半径
	mPulseColo = 0xFFEF6411, // 脉率颜色
	mGridColor = 0x0, // 格子的颜色
	mDrawCount = 7; // 显示几个折点（默认显示7个）
	/**
	 * Updated only when a move step actually scrolls, so movements smaller than the slop add up
	 * against the same starting x.
	 */
	protected int oldX;// 实时记录滚动到的x位置
	/**
	 * Set to width - mDistance in onDraw; a point at content x = n * mDistance appears at this
	 * screen x after scrollTo(n * mDistance - currentCenter).
	 */
	private int currentCenter;// 中线
	/**
	 * Index whose x label drawToCenterTextColor draws in the highlight color and size.
	 */
	private int centerPosition;// 选中位置
	private int mActivePointerId;// 当前触摸点的ID
	private int mCenterRecorded;// 记录的中心位置
	/**
	 * Static and shared by all instances; set to true on any move event, and this class does not
	 * clear it.
	 */
	public static boolean isMove = false;// 是否发生滑动
	/**
	 * Each pair gives the top offset and bottom inset of a band as fractions of trendHeight: with
	 * T = trendHeight the bands span T*0.2 to T*0.32, T*0.32 to T*0.43 and T*0.68 to T*0.82 below
	 * the header.
	 */
	public static float RatioUp = 0.2f;// 远景比例函数I
	public static float RatioDown = 0.68f;// 远景比例函数II
	public static float colorUp = 0.32f;// 区域I颜色变换范围
	public static float colorDown = 0.57f;// 区域II颜色变换范围
	public static float mPulseUp = 0.68F;// 脉率图的高
	public static float mPulseDown = 0.18F;// 脉率图的低
	/**
	 * Value units per grid row (trendHeight / 8); scaleValue below is used instead when mapping
	 * negative pulse values.
	 */
	private double mScaleValue = 35;// y轴刻度比例值
	private double scaleValue = 35;// 区间血压y轴刻度比例值
	/* 推断向左或右 */
	protected int mTowards;
	/**
	 * Pulse lines and dots are drawn this many pixels above their computed y.
	 */
	private int pointHeight = 10;

	public BloodView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// init converts the sp/dp fields in place, so it must run only once per instance.
		init(context);
	}

	public BloodView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public BloodView(Context context)
	{
		this(context, null);
	}

	/**
	 * 设置折线图上的显示值
	 * 
	 * @param pointes
	 * @param datas
	 * @param pColors
	 * @param xAxisValues
	 * @param center
	 * @param centerRecorded
	 */
	public void setPointes(List<Integer>[] pointes, List<Integer>[] datas,
			int[] pColors, List<String[]> xAxisValues, int center, int centerRecorded)
	{
		// Forces the next onDraw to scroll once so that centerRecorded lines up with the center
		// line.
		mCenterPosion = -1;
		mPointes = pointes;
		mCenterRecorded = centerRecorded;
		/* 血压内记录 */
		mDatas = datas;
		mPointColors = pColors;
		mXAxisValus = xAxisValues;
		// pointes[0] is read here and in setSelectedInCenter, so pointes needs at least one
		// non-null series.
		LogC.i("血压传输的集合值----", pointes[0].size() + "");
		setCenterPosition(mCenterRecorded);
		LogC.e("BloodView 某个类型的划动之前的position位置====", mCenterRecorded + "");
		// Scrolls to the recorded index and fires actionEnd immediately; an index outside series 0
		// leaves the scroll alone.
		setSelectedInCenter(mCenterRecorded);
		invalidate();
	}

	/**
	 * 设置X轴上对应的显示值
	 * 
	 * @param xAxisValus
	 */
	public void setXAxisValus(List<String[]> xAxisValus)
	{
		mXAxisValus = xAxisValus;
	}

	/**
	 * 设置Y轴上度对应的显示值
	 */
	public void setYAxisValues(List<Integer> pYAxisValues)
	{
		mYAxisValues = pYAxisValues;
	}

	/**
	 * 设置监听回调接口
	 *
	 */
	public void setOnEndListener(IActionEndListener aEndListener)
	{
		this.mAEndListener = aEndListener;
	}

	/**
	 * 滑动类型监听
	 *
	 */
	public void setOnCenterListener(IPassCenterListener pCenterListener)
	{
		this.mPCenterListener = pCenterListener;
	}

	/** 初始化相对应的画笔画刷值 */
	private void init(Context context)
	{
		// The values converted here are multiplied by the density factors, so calling init a
		// second time would scale them again.
		mTextTitleColorSize = sp2px(context, mTextTitleColorSize);
		mTextColorSize = sp2px(context, mTextColorSize);
		mYearTitleSize = sp2px(context, mYearTitleSize);
		mTextColorSmall = sp2px(context, mTextColorSmall);
		mTrendLineSize = dp2px(context, mTrendLineSize);
		mInnerClicleSize = (int) dp2px(context, mInnerClicleSize);
		mOuterClicleSize = (int) dp2px(context, mOuterClicleSize);
		mOuerCicleRadius = (int) dp2px(context, mOuerCicleRadius);
		mInnerCicleRadius = (int) dp2px(context, mInnerCicleRadius);
		mYCenterSize = (int) dp2px(context, mYCenterSize);
		foucusTextSize = (int) dp2px(context, foucusTextSize);
		// Stroke style, so the trend path is drawn as a line; its color and width are reassigned
		// on each frame.
		mPaint = new Paint();
		mPaint.setColor(Color.RED);
		mPaint.setTextAlign(Align.CENTER);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setAntiAlias(true);
		mInnerCiclePaint = new Paint();
		mInnerCiclePaint.setTextAlign(Align.CENTER);
		mInnerCiclePaint.setColor(mInnerClicleColor);
		mInnerCiclePaint.setTextSize(mInnerClicleSize);
		mInnerCiclePaint.setAntiAlias(true);
		mInnerCiclePaint.setTextSize(mInnerClicleSize);
		mOuterCiclePaint = new Paint();
		mOuterCiclePaint.setTextAlign(Align.CENTER);
		mOuterCiclePaint.setTextSize(mOuterClicleSize);
		mOuterCiclePaint.setAntiAlias(true);
		mOuterCiclePaint.setTextSize(mOuterClicleSize);
		mTitlePaint = new Paint();
		mTitlePaint.setTextAlign(Align.CENTER);
		mTitlePaint.setColor(Color.BLUE);
		mTitlePaint.setTextSize(sp2px(context, 20));
		mTitlePaint.setTextAlign(Align.CENTER);
		mTrendBacgroudPaint = new Paint();
		mRangeTrendBackgroudPaint = new Paint();
		nRangeTrendBackgroudPaint = new Paint();
		mPulsePaint = new Paint();
		mPath = new Path();
		ViewConfiguration configuration = ViewConfiguration.get(context);
		// 获得能够进行手势滑动的距离
		mTouchSlop = configuration.getScaledTouchSlop();
		mYTitelRect = new Rect();
		nYTitelRect = new Rect();
		pYTitelRect = new Rect();
		/** 折线的颜色 */
		mPointColors = new int[] { 0xFF349800, 0xFF0082B4 };
		/** 折线的背景渐变颜色 */
		mTrendColors = new int[] { 0xFFE4F5FF, 0xFFffffff };
		/** Y轴宽度 */
		mYTitleWitdh = (int) dp2px(context, mYTitleWitdh);
		/** 区间背景颜色 */
		mRangeTrendColors = new int[] { 0xFFDBF9CC, 0xFFDBF9CC, 0xFFDBF9CC };
		// Every entry in each band array is the same color, so each LinearGradient fills its band
		// with one flat color.
		nRangeTrendColors = new int[] { 0xFFE0F6FF, 0xFFE0F6FF, 0xFFE0F6FF,
				0xFFE0F6FF };
		mPulseColors = new int[] { 0xFFFFFBE4, 0xFFFFFBE4, 0xFFFFFBE4 };

	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		LogC.i("onDraw", "是否执行------2");

		/** 每个点相隔的距离 */
		mDistance = (getWidth() - mYTitleWitdh) / mDrawCount;

		currentCenter = getWidth() - mDistance;
		/** 设置起始位置 */
		startPositi(currentCenter);
		int orgColor = mPaint.getColor();
		// Fixed decorations add scrollX to their x so they keep the same screen position while the
		// content scrolls.
		float scrollX = getScrollX();
		mTitlePaint.setColor(mTextColor);
		mTitlePaint.setTextSize(mTextColorSize);
		mPaint.setColor(mTextColor);
		/** X轴记录时间字体小尺寸 */
		mPaint.setTextSize(mTextColorSmall);
		int xAxisHeight_up = getFontHeight(mTitlePaint, mTextColorSize);
		int xAxisHeight_blow = getFontHeight(mPaint, mTextColorSmall) - 80;
		int xAxisTitleHeight = xAxisHeight_up + xAxisHeight_blow + 50;
		int xAxisHeadHeight = 20;
		// Plotting height left after the x-label area and the 20 px header; every vertical
		// position below is a multiple of trendHeight / 8.
		int trendHeight = getHeight() - xAxisTitleHeight - xAxisHeadHeight;
		// 计算第一个显示折点的位置，要考虑屏幕外可能需要显示的部分折点
		int fristPosion = (getScrollX() + mYTitleWitdh) / mDistance;
		/** 前后显示的折点数目 */
		int offsetCount = 5;
		FontMetrics fontMetrics = mPaint.getFontMetrics();
		float fontHeight = fontMetrics.bottom - fontMetrics.top;
		float orgSize = mPaint.getTextSize();
		// 开始计算绘制区域的坐标
		mTitlePaint.setColor(mPointColors[1]);
		mTitlePaint.setTextSize(mTextTitleColorSize);
		int titileDPressure = (int) mTitlePaint.measureText(mDPressureTitle);
		int titileSPressure = (int) mTitlePaint.measureText(mSPressureTitle);
		// Right-aligned rectangle in the 20 px header strip; only its centerX is used as the text
		// anchor.
		mYTitelRect.set((int) (getWidth() + scrollX - titileDPressure - 10),
				0, (int) (getWidth() + scrollX), xAxisHeadHeight);
		// Baseline that vertically centers text of the current font metrics inside the header
		// strip.
		float pressureTextBaseY = xAxisHeadHeight
				- (xAxisHeadHeight - fontHeight) / 2 - fontMetrics.bottom;
		canvas.drawText(mDPressureTitle, mYTitelRect.centerX(), pressureTextBaseY,
				mTitlePaint);
		float orgStroke = mTitlePaint.getStrokeWidth();
		float orgPaintStroke = mPaint.getStrokeWidth();
		Typeface orginTypeface = mTitlePaint.getTypeface();
		mTitlePaint.setStrokeWidth(4);

		mTitlePaint.setStrokeWidth(orgStroke);
		mTitlePaint.setColor(mPointColors[0]);
		mTitlePaint.setTextSize(mTextTitleColorSize);
		// Places the second title to the left of the first, leaving roughly a 70 px gap between
		// them.
		mYTitelRect.set(
				(int) (getWidth() + scrollX - titileSPressure - titileDPressure - 80),
				0,
				(int) (getWidth() + scrollX - titileDPressure - 70),
				xAxisHeadHeight);
		canvas.drawText(mSPressureTitle, mYTitelRect.centerX(), pressureTextBaseY,
				mTitlePaint);
		mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
		mTitlePaint.setStrokeWidth(4);
		mTitlePaint.setTypeface(orginTypeface);
		mTitlePaint.setStrokeWidth(orgStroke);
		// 绘制血压趋势图的背景色
		int height = getHeight();
		mYTitelRect.set((int) (mYTitleWitdh + scrollX), xAxisHeadHeight,
				(int) (getWidth() + scrollX), height - xAxisTitleHeight);
		if (mTrendShaper == null)
		{
			mTrendShaper = new LinearGradient(0, 0, 0, trendHeight, mTrendColors,
					null, Shader.TileMode.CLAMP);
			mTrendBacgroudPaint.setShader(mTrendShaper);
		}

		// The three bands are rebuilt each frame because their x range follows scrollX.
		mYTitelRect.set((int) (mYTitleWitdh + scrollX), (int) (xAxisHeadHeight + trendHeight * RatioUp),
				(int) (getWidth() + scrollX), (int) (height - xAxisTitleHeight - trendHeight * RatioDown));
		nYTitelRect.set((int) (mYTitleWitdh + scrollX),
				(int) (xAxisHeadHeight + trendHeight * colorUp),
				(int) (getWidth() + scrollX),
				(int) (height - xAxisTitleHeight - trendHeight * colorDown));
		pYTitelRect.set((int) (mYTitleWitdh + scrollX),
				(int) (xAxisHeadHeight + trendHeight * mPulseUp),
				(int) (getWidth() + scrollX),
				(int) (height - xAxisTitleHeight - trendHeight * mPulseDown));

		// 区间渐变范围
		mRangeTrendShaper = new LinearGradient(getWidth() + scrollX,
				xAxisHeadHeight + trendHeight * RatioUp, getWidth() + scrollX,
				height - xAxisTitleHeight - trendHeight * RatioDown, mRangeTrendColors,
				null, Shader.TileMode.CLAMP);
		mRangeTrendBackgroudPaint.setShader(mRangeTrendShaper);
		canvas.drawRect(mYTitelRect, mRangeTrendBackgroudPaint);
		canvas.save();
		// 区域渐变范围二
		nRangeTrendShaper = new LinearGradient(getWidth() + scrollX,
				xAxisHeadHeight + trendHeight * colorUp, getWidth() + scrollX,
				height - xAxisTitleHeight - trendHeight * colorDown, nRangeTrendColors,
				null, Shader.TileMode.CLAMP);
		nRangeTrendBackgroudPaint.setShader(nRangeTrendShaper);
		canvas.drawRect(nYTitelRect, nRangeTrendBackgroudPaint);
		canvas.save();
		mPulseGradient = new LinearGradient(getWidth() + scrollX,
				xAxisHeadHeight + trendHeight * mPulseUp, getWidth() + scrollX,
				height - xAxisTitleHeight - trendHeight * mPulseDown, mPulseColors,
				null, Shader.TileMode.CLAMP);
		mPulsePaint.setShader(mPulseGradient);
		canvas.drawRect(pYTitelRect, mPulsePaint);
		canvas.save();
		mTitlePaint.setColor(0xFFD5EDFF);
		mTitlePaint.setTextSize(mTextColorSize);
		// Vertical grid lines at slots 1 to 6; the slot 6 line is drawn white and 20 px shorter,
		// leaving room for the triangle and lying under the center line.
		for (int i = 0; i < mDrawCount - 1; i++)
		{
			if (i == 5)
			{
				mTitlePaint.setColor(0xffffffff);
				canvas.drawLine(mYTitleWitdh + scrollX + mDistance * (i + 1),
						xAxisHeadHeight, mYTitleWitdh + scrollX + mDistance * (i + 1),
						trendHeight / 8 * 7 + xAxisHeadHeight - 20, mTitlePaint);
			} else
				canvas.drawLine(mYTitleWitdh + scrollX + mDistance * (i + 1),
						xAxisHeadHeight, mYTitleWitdh + scrollX + mDistance * (i + 1),
						trendHeight / 8 * 7 + xAxisHeadHeight, mTitlePaint);
		}
		mTitlePaint.setColor(0xFFD5EDFF);
		canvas.drawLine((int) (mYTitleWitdh + scrollX), xAxisHeadHeight,
				(int) (mYTitleWitdh + scrollX), trendHeight / 8 * 7 + xAxisHeadHeight,
				mTitlePaint);
		/** 画中线 */
		setSplitLine(canvas, scrollX, xAxisHeadHeight, trendHeight);
		mTitlePaint.setColor(mCenterColor);
		mTitlePaint.setStrokeWidth(mYCenterSize);
		// Center line at mYTitleWitdh + 6 * mDistance on screen; with the example numbers 120 +
		// 822 = 942, within rounding of currentCenter 943.
		canvas.drawLine(mYTitleWitdh + scrollX + mDistance * 6, xAxisHeadHeight,
				mYTitleWitdh + scrollX + mDistance * 6, trendHeight / 8 * 7
						+ xAxisHeadHeight - 20, mTitlePaint);
		mTitlePaint.setStrokeWidth(orgStroke);
		mPaint.setStrokeWidth(orgPaintStroke);
		mPaint.setStrokeWidth(mTrendLineSize);
		mOuterCiclePaint.setStrokeWidth(orgStroke);
		mInnerCiclePaint.setStrokeWidth(orgStroke);
		mTitlePaint.setColor(mTextColor);
		mTitlePaint.setTextSize(mTextColorSize);
		mPaint.setColor(mTextColor);
		mPaint.setTextSize(mTextColorSmall);
		mPaint.setTextSize(orgSize);
		mTitlePaint.setColor(mTextColor);
		mTitlePaint.setTextSize(mTextColorSize);
		// 绘制Y轴单位
		canvas.drawText(mYAixsUnit, mYTitleWitdh / 2 + scrollX, pressureTextBaseY,
				mTitlePaint);
		// 绘制水平分割线

		for (int i = 1; i <= 5; i++)
		{
			if (i == 1 || i == 5)
			{
				mTitlePaint.setColor(0xFF7ECEF9);// 边框的颜色
				mTitlePaint.setStrokeWidth(1);
				canvas.drawLine(mYTitleWitdh + scrollX - 20, trendHeight / 8
						* (i - 1) + xAxisHeadHeight, scrollX + getWidth(), trendHeight
						/ 8 * (i - 1) + xAxisHeadHeight, mTitlePaint);
			} else
			{
				mTitlePaint.setColor(0xffe5e5e5);// 分割线的颜色
				mTitlePaint.setStrokeWidth(1);
				canvas.drawLine(mYTitleWitdh + scrollX - 20, trendHeight / 8
						* (i - 1) + xAxisHeadHeight, scrollX + getWidth(), trendHeight
						/ 8 * (i - 1) + xAxisHeadHeight, mTitlePaint);
			}
			mTitlePaint.setColor(mTextColor);
			mTitlePaint.setStrokeWidth(1);

		}

		// 年份矩形
		mTitlePaint.setColor(mYearTitleColor);
		mTitlePaint.setTextSize(mYearTitleSize);
		float textBaseY = (getHeight() - (xAxisHeight_blow + xAxisHeight_up + 20) / 2)
				* 2
				- (((getHeight() - (xAxisHeight_blow + xAxisHeight_up + 20) / 2) * 2) - fontHeight)
				/ 2 - fontMetrics.bottom;
		mYTitelRect.set((int) scrollX,
				getHeight() - xAxisHeadHeight - trendHeight - 5,
				(int) (mYTitleWitdh + scrollX + 10),
				getHeight() - xAxisTitleHeight);
		mTitlePaint.setColor(mTextColor);
		mTitlePaint.setTextSize(mTextColorSize);
		// Rows 5 to 7 of the pulse area, again with a border color on the outer rows.
		for (int i = 6; i <= 8; i++)
		{
			if (i == 6 || i == 8)// 边框的颜色
			{
				mTitlePaint.setColor(0xFF7ECEF9);
				mTitlePaint.setStrokeWidth(1);
				canvas.drawLine(mYTitleWitdh + scrollX - 20, trendHeight / 8
						* (i - 1) + xAxisHeadHeight, scrollX + getWidth(), trendHeight
						/ 8 * (i - 1) + xAxisHeadHeight, mTitlePaint);
			} else
			{
				mTitlePaint.setColor(0xffe5e5e5);// 分割线的颜色
				mTitlePaint.setStrokeWidth(1);
				canvas.drawLine(mYTitleWitdh + scrollX - 20, trendHeight / 8
						* (i - 1) + xAxisHeadHeight, scrollX + getWidth(), trendHeight
						/ 8 * (i - 1) + xAxisHeadHeight, mTitlePaint);
			}
			mTitlePaint.setColor(mTextColor);
			mTitlePaint.setStrokeWidth(1);

		}
		//画三角形
		drawTrigon(scrollX, canvas, xAxisTitleHeight, xAxisHeadHeight,
				trendHeight, mTitlePaint);

		mTitlePaint.setColor(mTextColor);
		mTitlePaint.setStrokeWidth(1);

		mTitlePaint.setTextSize(mTextColorSize);

		/** 绘制折线 */
		if (mPointes != null)
		{
			// Draws every series in mPointes with the same visible window: the path first, then
			// the point markers.
			for (int index = 0; index < mPointes.length; index++)
			{
				int startPostion, endPosiont;

				if (fristPosion - offsetCount >= 0)
				{
					startPostion = fristPosion - offsetCount;
				} else
				{
					startPostion = 0;
				}

				// Example: fristPosion 10 gives start 5 and end min(22, series size); an empty
				// series skips both loops.
				if (mDrawCount + offsetCount + fristPosion >= mPointes[index].size())
				{
					endPosiont = mPointes[index].size();
				} else
				{
					endPosiont = mDrawCount + offsetCount + fristPosion;
				}

				// 画折现
				mPaint.setColor(mPointColors[index]);
				if (endPosiont > startPostion && endPosiont > 0)
				{
					for (int i = startPostion; i < endPosiont; i++)
					{
						// Values above 180 are clamped to the top row; with trendHeight 800 (row
						// height 100) the value 120 maps to 60 / 35 * 100 + 20 = 191.
						int currentY = (int) ((double) (mMaxHeight - Math.min(mPointes[index].get(i), 180))
								/ mScaleValue * (trendHeight / 8) + xAxisHeadHeight);
						if (mPointes[index].get(i) <= 40)
						{
							// Values at or below 40 are pinned to the 40 line, (180 - 40) / 35 = 4
							// rows down, so they never fall into the pulse area.
							int OriginY = (int) (xAxisHeadHeight + (mMaxHeight - 40)
									/ mScaleValue * (trendHeight / 8));
							// 小于规定值40的时候设置一个偏移量
							if (i == startPostion)
							{
								mPath.moveTo(mDistance * i, OriginY);
							} else
							{
								mPath.lineTo(mDistance * i, OriginY);
							}
						} else
						{
							if (i == startPostion)
							{
								mPath.moveTo(mDistance * i, currentY);
							} else
							{
								mPath.lineTo(mDistance * i, currentY);
							}
						}
					}
				}
				// mPath is shared by all series, so it is reset after each draw to keep the next
				// series from continuing this one.
				canvas.drawPath(mPath, mPaint);
				canvas.save();
				mPath.reset();
				/** 设置折现 **/
				mOuterCiclePaint.setStrokeWidth(mTrendLineSize);
				mInnerCiclePaint.setStrokeWidth(mTrendLineSize);
				mOuterCiclePaint.setColor(mPointColors[index]);
				// 画折点
				if (endPosiont > startPostion && endPosiont > 0)
				{
					for (int i = startPostion; i < endPosiont; i++)
					{
						// This y is not clamped; values above 180 and at or below 40 take their
						// own branches below.
						int currentY = (int) ((double) (mMaxHeight - mPointes[index].get(i))
								/ mScaleValue * (trendHeight / 8) + xAxisHeadHeight);
						// 高压
						if (index == 0)
						{
							// 正常区域
							if (mPointes[index].get(i) <= 140 && mPointes[index].get(i) >= 90)
							{
								canvas.drawCircle(mDistance * i, currentY, mOuerCicleRadius,
										mOuterCiclePaint);
								canvas.drawCircle(mDistance * i, currentY, mInnerCicleRadius,
										mInnerCiclePaint);
								// 小于40时画在最低位置
								if (mPointes[index].get(i) <= 40)
								{
									int OriginY = (int) (xAxisHeadHeight + (mMaxHeight - 40)
											/ mScaleValue * (trendHeight / 8));
									canvas.drawCircle(mDistance * i, OriginY, mOuerCicleRadius,
											mOuterCiclePaint);
								} else
								{
									canvas.drawCircle(mDistance * i, currentY, mOuerCicleRadius,
											mOuterCiclePaint);
									canvas.drawCircle(mDistance * i, currentY, mInnerCicleRadius,
											mInnerCiclePaint);
								}
							}
							// 不正常且在规定范围内的画实心圈
							else
							{
								if (mPointes[index].get(i) <= 40)
								{
									int OriginY = (int) (xAxisHeadHeight + (mMaxHeight - 40)
											/ mScaleValue * (trendHeight / 8));
									canvas.drawCircle(mDistance * i, OriginY, mOuerCicleRadius,
											mOuterCiclePaint);
								} else if (mPointes[index].get(i) > 180)
								{
									int OriginY = (int) (xAxisHeadHeight + (mMaxHeight - 180)
											/ mScaleValue * (trendHeight / 8));
									canvas.drawCircle(mDistance * i, OriginY, mOuerCicleRadius,
											mOuterCiclePaint);
								} else
									// 画实心圈
									canvas.drawCircle(mDistance * i, currentY, mOuerCicleRadius,
											mOuterCiclePaint);
							}

						}
						// 画之低压血压
						if (index == 1)
						{
							// Low values between 60 and 90 get a ring; others get a solid dot,
							// pinned the same way as the high series.
							if (mPointes[index].get(i) <= 90 && mPointes[index].get(i) >= 60)

							{
								// 低压大小在正常之内
								canvas.drawCircle(mDistance * i, currentY, mOuerCicleRadius,
										mOuterCiclePaint);
								canvas.drawCircle(mDistance * i, currentY, mInnerCicleRadius,
										mInnerCiclePaint);
							}
							// 不正常且在规定范围内的画实心圈
							else
							{
								if (mPointes[index].get(i) <= 40)// 低压小于最小范围40
								{
									int OriginY = (int) (xAxisHeadHeight + (mMaxHeight - 40)
											/ mScaleValue * (trendHeight / 8));
									canvas.drawCircle(mDistance * i, OriginY, mOuerCicleRadius,
											mOuterCiclePaint);
								} else if (mPointes[index].get(i) > 180)// 低压大于规定范围180
								{
									int OriginY = (int) (xAxisHeadHeight + (mMaxHeight - 180)
											/ mScaleValue * (trendHeight / 8));
									canvas.drawCircle(mDistance * i, OriginY, mOuerCicleRadius,
											mOuterCiclePaint);
								} else
								{
									canvas.drawCircle(mDistance * i, currentY, mOuerCicleRadius,
											mOuterCiclePaint);
								}
							}
						}

					}
				}
				// 恢复画笔颜色
				mPaint.setColor(orgColor);
			}
		}

		if (mDatas != null)
		{
			for (int index = 0; index < mDatas.length; index++)
			{
				int startPosition, endPosiont;
				if (fristPosion - offsetCount >= 0)
				{
					startPosition = fristPosion - offsetCount;
				} else
				{
					startPosition = 0;
				}

				if (mDrawCount + offsetCount + fristPosion >= mDatas[index].size())
				{
					endPosiont = mDatas[index].size();
				} else
				{
					endPosiont = mDrawCount + offsetCount + fristPosion;
				}
				// 连线颜色
				mPaint.setColor(mPulseColo);
				// The pulse line uses a fixed 2 px stroke rather than mTrendLineSize.
				mPaint.setStrokeWidth(2);
				if (endPosiont > startPosition && endPosiont > 0)
				{
					for (int i = startPosition; i < endPosiont; i++)
					{
						int currentY = (int) ((double) (mMaxHeight - mDatas[index].get(i))
								/ mScaleValue * (trendHeight / 8) + xAxisHeadHeight);
						double Y;
						// Negative pulse values are scaled by 35 / 40 first; for example, -40
						// gives Y = -35 and a position (180 + 35) / 35, about 6.14 rows below the
						// header.
						if (mDatas[index].get(i) < 0)
						{
							Y = ((double) mDatas[index].get(i) * 35) / 40;
							currentY = (int) (xAxisHeadHeight + ((mMaxHeight - Y)
									/ scaleValue * (trendHeight / 8)));
						}
						if (i == startPosition)
						{
							mPath.moveTo(mDistance * i, currentY - pointHeight);
						} else
						{
							mPath.lineTo(mDistance * i, currentY - pointHeight);
						}

					}
				}
				canvas.drawPath(mPath, mPaint);
				canvas.save();
				mPath.reset();
				/** 廓线线条颜色 */
				mOuterCiclePaint.setStrokeWidth(mTrendLineSize);
				mInnerCiclePaint.setStrokeWidth(mTrendLineSize);
				/** 填充色用脉率色 */
				mOuterCiclePaint.setColor(mPulseColo);
				// 画脉率的圆点
				if (endPosiont > startPosition && endPosiont > 0)

				{
					double Y;
					for (int i = startPosition; i < endPosiont; i++)
					{
						int currentY = (int) ((double) (mMaxHeight - mDatas[index].get(i))
								/ mScaleValue * (trendHeight / 8) + xAxisHeadHeight);
						if (mDatas[index].get(i) < 0)
						{
							Y = ((double) mDatas[index].get(i) * 35) / 40;
							currentY = (int) (xAxisHeadHeight + ((mMaxHeight - Y)
									/ scaleValue * (trendHeight / 8)));
						}

						// 正常区域
						if (Math.abs(mDatas[index].get(i) * 35.0 / 20) <= 105
								&& Math.abs(mDatas[index].get(i) * 35.0 / 20) >= 35)
						{
							canvas.drawCircle(mDistance * i, currentY - pointHeight, mOuerCicleRadius,
									mOuterCiclePaint);
							canvas.drawCircle(mDistance * i, currentY - pointHeight, mInnerCicleRadius,
									mInnerCiclePaint);
						}
						// 不正常且在规定范围内的画实心圈
						else
						{
							canvas.drawCircle(mDistance * i, currentY - pointHeight, mOuerCicleRadius,
									mOuterCiclePaint);

						}

					}
				}

				mPaint.setColor(orgColor);
			}
		}

		/** 绘制X轴值 */
		mTitlePaint.setColor(0xFF888888);
		mTitlePaint.setTextSize(mTextColorSize);
		mTitlePaint.setStyle(Style.FILL);
		// Labels run from the window start to the length of the longest series, so mXAxisValus
		// needs an entry, with element 0 present, for each of those indices.
		if (mXAxisValus != null && mXAxisValus.size() > 0 && mPointes != null)
		{
			int startPostion, endPosiont;
			List<Integer> maxItems = getMaxItem();
			if (fristPosion - offsetCount >= 0)
			{
				startPostion = fristPosion - offsetCount;
			} else
			{
				startPostion = 0;
			}

			endPosiont = maxItems.size();

			if (endPosiont > startPostion && endPosiont > 0)
			{
				getFontHeight(mTitlePaint, mTextColorSize);
				// Baseline 40 px below the bottom pulse row (row 7).
				float textBaseY_x_up = trendHeight / 8 * 7 + xAxisHeadHeight + 40;
				for (int i = startPostion; i < endPosiont; i++)
				{
					mYTitelRect.set(
							mDistance * (i - 1),
							getHeight() - xAxisHeight_blow - 10,
							mDistance * (i + 1),
							getHeight() - 10);
					// The rectangle spans from mDistance * (i - 1) to mDistance * (i + 1), so its
					// centerX equals the point's x and the label sits under its point.
					mYTitelRect.set(
							mDistance * (i - 1),
							getHeight() - xAxisHeight_up - xAxisHeight_blow - 10,
							mDistance * (i + 1),
							getHeight() - xAxisHeight_blow - 10);
					drawToCenterTextColor(i);
					canvas.drawText("" + mXAxisValus.get(i)[0], mYTitelRect.centerX(),
							textBaseY_x_up, mTitlePaint);
				}
			}
		}
		mTitlePaint.setColor(0xffffffff);
		mTitlePaint.setStyle(Style.FILL);
		// White strip over the y-axis column, 30 px narrower than it, that hides lines and paths
		// scrolled underneath before the y labels are drawn.
		mYTitelRect.set((int) (scrollX), 0,
				(int) (mYTitleWitdh + scrollX) - 30, getHeight());
		/** 清空左侧Y轴重叠部分 */
		canvas.drawRect(mYTitelRect, mTitlePaint);

		/** 绘制Y轴值 */
		mTitlePaint.setColor(0xFF888888);
		mTitlePaint.setTextSize(mTextColorSize);
		for (int i = 0; i <= 5; i++)
		{
			// Resolves to lineY + fontHeight / 2 - bottom, centering the text on grid line i - 1;
			// for example, i = 1 draws 180 on row 0 and i = 5 draws 40 on row 4, which matches the
			// point mapping.
			textBaseY = ((trendHeight / 8 * (i - 1) + xAxisHeadHeight) * 2)
					- (((trendHeight / 8 * (i - 1) + xAxisHeadHeight) * 2) - fontHeight)
					/ 2 - fontMetrics.bottom;
			canvas.drawText("" + ((5 - i) * 35 + 40), mYTitleWitdh / 2 + scrollX - 20,
					textBaseY, mTitlePaint);
		}

		for (int i = 6; i <= 8; i++)
		{
			textBaseY = ((trendHeight / 8 * (i - 1) + xAxisHeadHeight) * 2)
					- (((trendHeight / 8 * (i - 1) + xAxisHeadHeight) * 2) - fontHeight)
					/ 2 - fontMetrics.bottom;
			// Pulse labels 120, 80 and 40 on rows 5, 6 and 7.
			canvas.drawText("" + ((6 - i) * 40 + 120), mYTitleWitdh / 2 + scrollX - 20,
					textBaseY, mTitlePaint);
		}

		mTitlePaint.setColor(0xFF888888);
		mTitlePaint.setStyle(Style.FILL);
		mTitlePaint.setStrokeWidth(1);
	}

	/**
	 * 改变中心点画笔颜色
	 * 
	 * @param i
	 */
	private void drawToCenterTextColor(int i)
	{
		// Changes mTitlePaint's color and size, which stay in effect for the following label
		// draws.
		if (i == centerPosition)
		{
			/** 选中中线时X轴上方字体颜色 */
			mTitlePaint.setColor(0xFF0EA3F3);
			mTitlePaint.setTextSize(foucusTextSize);
		} else
		{
			mTitlePaint.setColor(0xFF888888);
			mTitlePaint.setTextSize(mTextColorSize);
		}
	}

	/** 画底部的三角形 */
	public void drawTrigon(float scrollX, Canvas canvas, int xAxisTitleHeight,
			int xAxisHeadHeight2, int trendHeight, Paint paint)
	{
		// 实例化路径
		paint.setStyle(Paint.Style.STROKE);
		// Sets stroke style on the paint passed in (mTitlePaint in onDraw); onDraw switches it
		// back to FILL before drawing the labels.
		paint.setStrokeWidth(2);
		paint.setColor(0xFF7ECEF9);
		Path path = new Path();
		path.reset();
		// Triangle 40 px wide and 20 px tall whose apex sits on the center line at the bottom
		// pulse row.
		path.moveTo(mYTitleWitdh + scrollX + mDistance * 6, trendHeight / 8 * 7
				+ xAxisHeadHeight2 - 20);// 此点为多边形的起点
		path.lineTo(mYTitleWitdh + scrollX + mDistance * 6 - 20, trendHeight / 8
				* 7 + xAxisHeadHeight2);
		path.lineTo(mYTitleWitdh + scrollX + mDistance * 6 + 20, trendHeight / 8
				* 7 + xAxisHeadHeight2);
		path.close(); // 使这些点构成封闭的多边形
		canvas.drawPath(path, paint);
		mTitlePaint.setColor(0xffffffff);
		mTitlePaint.setStrokeWidth(3);
		// A white 3 px line over the base, 2 px shorter than it, hides the base edge and the
		// border line beneath it.
		canvas.drawLine(mYTitleWitdh + scrollX + mDistance * 6 - 19, trendHeight
				/ 8 * 7 + xAxisHeadHeight2, mYTitleWitdh + scrollX + mDistance * 6
				+ 19, trendHeight / 8 * 7 + xAxisHeadHeight2, mTitlePaint);

	}

	private void setSplitLine(Canvas canvas, float scrollX,
			int xAxisHeadHeight2, int trendHeightInstance)
	{
		mTitlePaint.setColor(Color.WHITE);
		// The strip runs from 4 px below row 4 to 5 px below row 5, from the y-axis edge to the
		// right edge of the view.
		int XAxisStart = (trendHeightInstance / 8) * 4 + xAxisHeadHeight2 + 5;

		int XAxisEnd = xAxisHeadHeight2 + (trendHeightInstance / 8) * 5;
		int average = XAxisEnd - XAxisStart;
		mTitlePaint.setStrokeWidth(average);
		canvas.drawRect(scrollX + mYTitleWitdh, (trendHeightInstance / 8) * 4
				+ xAxisHeadHeight2 + 4, scrollX + getWidth(),
				(trendHeightInstance / 8) * 5 + xAxisHeadHeight2 + 5, mTitlePaint);
	}

	/**
	 * 设置初始绘制的位置
	 * 
	 * @param currentCenter2
	 */
	private void startPositi(int currentCenter2)
	{
		// 使画面居中显示
		if (mCenterPosion == -1)
		{
			LogC.i("Blood Postion位置----", mCenterRecorded + "");
			// Example: recorded index 10 with mDistance 137 and currentCenter 943 scrolls to 1370
			// - 943 = 427, putting point 10 under the center line.
			this.scrollTo(mCenterRecorded * mDistance - currentCenter2, 0);
			mCenterPosion = 0;
		}
	}

	/** 监听手指滑动并移动折线 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean handled = true;
		final int action = event.getAction();
		int x;
		switch (action)
		{
		case MotionEvent.ACTION_DOWN:
			// 记录按下的位置
			oldX = (int) event.getX();
			// If a previous drag never ended, the parent is asked again not to intercept.
			if (mIsBeingDragged)
			{
				final ViewParent parent = getParent();
				if (parent != null)
				{
					// 禁止父控件拦截事件
					parent.requestDisallowInterceptTouchEvent(true);
				}
			}
			invalidate();
			// Only this first pointer's position drives scrolling during later moves.
			mActivePointerId = event.getPointerId(0);
			break;
		case MotionEvent.ACTION_MOVE:
			isMove = true;
			int activePointerIndex = event.findPointerIndex(mActivePointerId);
			// The tracked pointer is missing from this event, so handling falls back to View's
			// default.
			if (activePointerIndex == -1)
			{
				handled = super.onTouchEvent(event);
				break;
			}
			x = (int) event.getX(activePointerIndex);
			int deltaX = oldX - x;
			if (!mIsBeingDragged && Math.abs(deltaX) > mTouchSlop)
			{
				final ViewParent parent = getParent();
				if (parent != null)
				{
					parent.requestDisallowInterceptTouchEvent(true);
				}
				mIsBeingDragged = true;
				if (deltaX > 0)
				{
					// Subtracting the slop keeps the content from jumping by the threshold when
					// the drag starts; for example, with slop 24 a 60 px move becomes a 36 px
					// scroll.
					deltaX -= mTouchSlop;
				} else
				{
					deltaX += mTouchSlop;
				}
			}
			if (mIsBeingDragged && Math.abs(deltaX) > mTouchSlop)
			{
				oldX = x;
				mTowards = deltaX;
				scrollBy(deltaX, 0);
				invalidate();
				// 实时获取当前位置
				if (mPCenterListener != null)
				{
					int nextCenter = getToNextCenter();
					mPCenterListener.passCenter(nextCenter);
				}

			}
			invalidate();
			break;
		// Every other action, such as up or cancel, ends the gesture: the fragment's popup flags
		// are cleared, and the view snaps if a drag was active.
		default:
			// 重置全局弹窗标志
			BloodFragment.isPopDialog = false;
			BloodFragment.isLoadMoreDialog = false;
			if (mIsBeingDragged)
			{
				mIsBeingDragged = false;
				int nextCenter = getToNextCenter();
				LogC.i("nextCenter==", "" + nextCenter);
				mTowards = 0;
				int currentCenterInstance = currentCenter;
				int distance = nextCenter * mDistance;
				// Snaps with the same formula as startPositi, so the chosen index sits exactly
				// under the center line.
				scrollTo(distance - currentCenterInstance, 0);
				if (mAEndListener != null)
				{
					mAEndListener.actionEnd(nextCenter);
					invalidate();
				}
				// The next onDraw highlights this index's x label.
				centerPosition = nextCenter;
			}
			invalidate();
			break;
		}
		return handled;

	}

	public void setSelectedInCenter(int postion)
	{
		LogC.i("BloodView==setSelectedInCenter()", postion + "");
		// Only series 0 is checked, so the index must lie within it; out-of-range values return
		// without calling back or scrolling.
		if (postion > (mPointes[0].size() - 1)
				|| postion < (0))
		{
			return;
		}
		if (mAEndListener != null)
		{
			mAEndListener.actionEnd(postion);
		}
		// This centring matches the currentCenter that onDraw and drag snapping use.
		int currentCenterInstance = getWidth() - mDistance;
		int distance = postion * mDistance;
		scrollTo(distance - currentCenterInstance, 0);
		requestLayout();

	}

	/** 获取字体高度 */
	public int getFontHeight(Paint paint, float textSize)
	{
		// Leaves the paint at textSize as a side effect; onDraw relies on this when it measures
		// mTitlePaint and mPaint.
		paint.setTextSize(textSize);
		FontMetrics fm = paint.getFontMetrics();
		// descent - top, rounded up, plus 2 px of padding.
		return (int) Math.ceil(fm.descent - fm.top) + 2;
	}

	/** 获取X轴标题高度 **/
	public int getXTitleHeight(Paint mPaint, float mTextSize)
	{
		int xAxisTitleHeight = getFontHeight(mPaint, mTextSize) + 20;
		return xAxisTitleHeight;
	}

	/**  获取趋势图高度**/
	public int getTrendHeight()
	{
		// Sets mTitlePaint to fixed raw pixel sizes 18 and 14 rather than the sizes onDraw uses,
		// and leaves it at 18.
		int xAxisHeight_up = getFontHeight(mTitlePaint, 18);
		int xAxisHeight_blow = getFontHeight(mTitlePaint, 14);
		int xAxisTitleHeight = xAxisHeight_up + xAxisHeight_blow + 20;
		int xAxisHeadHeight = getFontHeight(mTitlePaint, 18) + 20;
		int trendHeight = getHeight() - xAxisTitleHeight - xAxisHeadHeight;
		return trendHeight;
	}

	/**  获取当前中线点**/
	private int getToNextCenter()
	{
		// Example: scrollX 427 gives 427 + 120 + 943 = 1490 and 1490 / 137 ≈ 10.9, which truncates
		// to index 10.
		int currentX = getScrollX() + mYTitleWitdh + currentCenter;
		float xPoint = (float) currentX / mDistance;
		int toCenter;
		// No data or a non-positive position gives index 0; positions past the end clamp to the
		// last index of the longest series.
		if (xPoint <= 0 || mPointes == null)
		{
			toCenter = 0;
			return toCenter;
		} else
		{
			List<Integer> maxPoint = getMaxItem();
			if (xPoint > maxPoint.size() - 1)
			{
				toCenter = maxPoint.size() - 1;
			} else
			{
				toCenter = (int) xPoint;
			}
			return toCenter;

		}
	}

	/**
	 * Returns the longest series, keeping the earlier one on ties; callers check that mPointes is
	 * non-null before calling.
	 */
	public List<Integer> getMaxItem()
	{
		List<Integer> maxValues = null;
		if (mPointes.length <= 0)
		{
			return null;
		}
		for (int i = 0; i < mPointes.length; i++)
		{
			if (i == 0)
			{
				maxValues = mPointes[0];
				continue;
			}
			if (mPointes[i].size() > maxValues.size())
			{
				maxValues = mPointes[i];
			}
		}
		return maxValues;
	}

	/**
	 * 是否清除数据
	 * @param isClear
	 */
	public void clearDate(boolean isClear)
	{
		// With the data nulled, onDraw draws only the frame, grid and y labels.
		mPointes = null;
		mXAxisValus = null;
		mDatas = null;
		if (isClear && mAEndListener != null)
		{
			mAEndListener.actionEnd(0);
		}
		invalidate();
	}

	//获取线条颜色
	public int[] getPointColors()
	{
		return mPointColors;
	}

	public float sp2px(Context context, float sp)
	{
		float scale = context.getResources().getDisplayMetrics().scaledDensity;
		// The added 0.5 rounds to the nearest pixel when callers cast to int; for example, 10 sp
		// at scale 3 gives 30.5 and then 30.
		return sp * scale + 0.5f;
	}

	public float dp2px(Context context, float dp)
	{
		float scale = context.getResources().getDisplayMetrics().density;
		return dp * scale + 0.5f;
	}

	public void setCenterPosition(int pcenter)
	{
		centerPosition = pcenter;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// Asks the parent on every event not to intercept, so horizontal drags stay with this
		// view; this needs the view to be attached to a parent.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(event);
	}

	public interface IActionEndListener
	{
		/**
		 * Receives the chart index that has just been settled at the center, or 0 when data is
		 * cleared.
		 */
		public void actionEnd(int pos);
	}

	public interface IPassCenterListener
	{
		/**
		 * Receives the index under the center line while a drag is in progress.
		 */
		void passCenter(int cPos);
	}
}
