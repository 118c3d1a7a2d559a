/*
 * Draws a horizontally scrolling chart of one or more integer series as polylines with circle
 * markers, over a gradient band. Each data index also gets a two-row text label on the x axis, and
 * a fixed y-axis gutter with a legend sits at the left. Data is pushed in through setPointes.
 * onDraw places points at absolute content x while drawing fixed elements offset by getScrollX, so
 * those elements stay put as the view scrolls. Touch drags call scrollBy, and IPassCenterListener
 * hears the index under the centre line. On release the view snaps that index to the centre and
 * reports it to IActionEndListener. A centring request sets mCenterPosion, which the next onDraw
 * turns into a scrollTo before redrawing.
 */
package com.lorrero.dascom.view.customview;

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

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Point i of any series sits at content x = i * mDistance, and mDistance is recomputed on every
 * draw from the view width.
 */
public class MyHorizontalView extends View {

	/**
	 * Draws the series polylines and the small lower x-axis labels; onDraw saves and restores its
	 * colour, size and stroke around each use.
	 */
	protected Paint mPaint;

	public MyHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public MyHorizontalView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyHorizontalView(Context context) {
		this(context, null);
	}

	/**
	 * Last drag delta (oldX - newX), positive when the finger moves left; read at release, then
	 * reset to 0.
	 */
	protected int mTowards;

	/**
	 * One list per series, indexed by x slot; mPointColors is indexed by the same series number,
	 * so it needs at least as many entries.
	 */
	protected List<Integer>[] mPointes;
	protected int[] mPointColors;

	/**
	 * Entry i holds the labels for slot i: element [0] is the upper row, element [1] the lower
	 * row.
	 */
	private List<String[]> mXAxisValus;

	protected IActionEndListener mAEndListener;
	protected IPassCenterListener mPCenterListener;

	/**
	 * mPointes must be non-null with at least one list, because setSelectedInCenter reads
	 * mPointes[0]; the end listener can fire twice here, once directly and once from
	 * setSelectedInCenter.
	 */
	public void setPointes(List<Integer>[] pointes, int[] pointColors, List<String[]> xAxisValus, int releCenterPoint) {
		mPointes = pointes;
		mPointColors = pointColors;
		mXAxisValus = xAxisValus;
		if (mAEndListener != null) {
			mAEndListener.actionEnd(releCenterPoint);
		}
		setSelectedInCenter(releCenterPoint);
	}

	public void setXAxisValus(List<String[]> xAxisValus) {
		this.mXAxisValus = xAxisValus;
	}

	public void setYAxisValues(List<Integer> yAxisValues) {
		this.mYAxisValues = yAxisValues;
	}

	public void setOnEndListener(IActionEndListener l) {
		this.mAEndListener = l;
	}

	public void setOnCenterListener(IPassCenterListener l) {
		this.mPCenterListener = l;
	}

	/**
	 * Converts the sp/dp defaults to pixels in place, so it must run only once per instance; a
	 * second call would scale the values again.
	 */
	private void init(Context c) {
		mTextTitleColorSize = sp2px(c, mTextTitleColorSize);
		mTextColorSize = sp2px(c, mTextColorSize);
		mYearTitleSize = sp2px(c, mYearTitleSize);
		mTextColorSmall = sp2px(c, mTextColorSmall);

		mTrendLineSize = dp2px(c, mTrendLineSize);
		// dp2px adds 0.5, so these int casts round to the nearest pixel instead of truncating.
		mInnerClicleSize = (int) dp2px(c, mInnerClicleSize);
		mOuterClicleSize = (int) dp2px(c, mOuterClicleSize);
		mOuerCicleRadius = (int) dp2px(c, mOuerCicleRadius);
		mInnerCicleRadius = (int) dp2px(c, mInnerCicleRadius);
		mYCenterSize = (int) dp2px(c, mYCenterSize);

		mPaint = new Paint();
		mPaint.setColor(Color.RED);
		mPaint.setTextAlign(Align.CENTER);
		mPaint.setStyle(Style.STROKE);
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
		// onDraw sets this paint's text size before every use, so the size set here only matters
		// before the first draw.
		mTitlePaint.setTextSize(sp2px(c, 20));
		mTitlePaint.setTextAlign(Align.CENTER);

		mTrendBacgroudPaint = new Paint();

		mPath = new Path();

		ViewConfiguration configuration = ViewConfiguration.get(c);
		// The finger must move farther than this many pixels before a drag starts.
		mTouchSlop = configuration.getScaledTouchSlop();

		mYTitelRect = new Rect();

		// The first colour goes with the mSPressureTitle legend and the second with
		// mDPressureTitle, matching series 0 and series 1.
		mPointColors = new int[] { 0xff3F9DFF, 0xff61d800 };
		mTrendColors = new int[] { 0xffe4f5ff, 0xffffffff };

		mYTitleWitdh = (int) dp2px(c, mYTitleWitdh);
	}

	private void initTestActionEndListener() {
		setOnEndListener(new IActionEndListener() {

			@Override
			public void actionEnd(int centerPosition) {
			}
		});
	}

	/**
	 * Width of one x slot, so the value 100 only lasts until the first draw; e.g. width 1080 and
	 * gutter 150 give (1080 - 150) / 6 = 155.
	 */
	protected int mDistance = 100;

	/**
	 * The data value that maps to the top of the trend area; 0 maps to its bottom.
	 */
	private int mMaxHeight = 250;

	/**
	 * Index waiting to be centred on the next draw; -1 means none is pending.
	 */
	private int mCenterPosion = -1;

	private int mYTitleWitdh = 50;

	private Path mPath;

	private int mDrawCount = 6;

	private String mDPressureTitle = "舒张压";

	private String mSPressureTitle = "收缩压";

	private String mYAixsUnit = "mmHg";
	private float mTrendLineSize = 3;
	private Rect mYTitelRect;
	protected int mTextColor = 0xff131313;
	protected float mTextColorSize = 10;
	protected float mTextColorSmall = 9;
	private float mYearTitleSize = 14;

	//Y轴中心线
	protected int mYCenterColor = 0xffFCD995;
	protected int mYCenterSize = 2;

	//每日数据顶点 辅助颜色
	protected int mLineColor = 0xff000000;
	protected int mLineSize = 8;

	//标题字体颜色
	private int mYearTitleColor = 0xff3C9CFF;

	private int[] mTrendColors;
	private LinearGradient mTrendShaper;
	protected float mTextTitleColorSize = 16;
	protected int mInnerClicleColor = 0xFFfffeff;
	protected int mInnerClicleSize = 10;
	protected int mOuterClicleSize = 16;

	private Paint mInnerCiclePaint;
	private Paint mOuterCiclePaint;

	private int mCenterColor = 0xFFffd583;
	private int mOuerCicleRadius = 6;
	private int mInnerCicleRadius = 4;
	private List<Integer> mYAxisValues;
	private Paint mTrendBacgroudPaint;
	private Paint mTitlePaint;

	@Override
	protected void onDraw(Canvas canvas) {
		// The slot width is refreshed first, so any later scroll math uses the current width.
		mDistance = (getWidth() - mYTitleWitdh) / mDrawCount;
		// A pending centre is applied with scrollTo, and the frame is redrawn instead of painted
		// now. E.g. width 1080, gutter 150, slot 155, index 10: 1550 - 615 = scrollTo(935, 0).
		if (mCenterPosion != -1) {
			int centerX = (getWidth() + mYTitleWitdh) / 2;
			int centerMaxX = mCenterPosion * mDistance;
			scrollTo(centerMaxX - centerX, 0);
			mCenterPosion = -1;
			invalidate();
		} else {
			int orgColor = mPaint.getColor();
			// Fixed elements add this scroll offset so they stay in the same place on screen.
			float scroxllX = getScrollX();
			int left = getLeft();

			mTitlePaint.setColor(mTextColor);
			mTitlePaint.setTextSize(mTextColorSize);
			mPaint.setColor(mTextColor);
			mPaint.setTextSize(mTextColorSmall);

			// getFontHeight also sets each paint's text size as a side effect.
			int xAxisHeight_up = getFontHeight(mTitlePaint, mTextColorSize);
			int xAxisHeight_blow = getFontHeight(mPaint, mTextColorSmall);

			// The bottom band holds two label rows plus 20px, the header holds the legend plus
			// 20px, and the trend area gets the remaining height.
			int xAxisTitleHeight = xAxisHeight_up + xAxisHeight_blow + 20;//X轴高度

			int xAxisHeadHeight = getFontHeight(mTitlePaint, mTextTitleColorSize) + 20;

			int trendHeight = getHeight() - xAxisTitleHeight - xAxisHeadHeight;//趋势线框高度

			// Index of the first slot visible at the gutter edge; e.g. (935 + 150) / 155 = 7.
			int fristPosion = (getScrollX() + mYTitleWitdh) / mDistance;

			// Extra points are drawn beyond each visible edge so the lines run off the screen
			// instead of stopping short.
			int offsetCount = 5;

			FontMetrics fontMetrics = mPaint.getFontMetrics();
			float fontHeight = fontMetrics.bottom - fontMetrics.top;

			float orgSize = mPaint.getTextSize();

			/**
			 * 绘制下高血压
			 */
			mTitlePaint.setColor(mPointColors[1]);
			mTitlePaint.setTextSize(mTextTitleColorSize);
			// The legend is right-aligned: the mDPressureTitle text sits at the right edge with
			// its line sample 20 to 50px to its left, and the mSPressureTitle text and sample sit
			// farther left.
			int titileDPressure = (int) mTitlePaint.measureText(mDPressureTitle);
			int titileSPressure = (int) mTitlePaint.measureText(mSPressureTitle);
			mYTitelRect.set((int) (getWidth() + scroxllX - titileDPressure - 10), 0, (int) (getWidth() + scroxllX),
					xAxisHeadHeight);
			// Baseline that centres text of height fontHeight vertically in the header.
			float baseLine__Tilte_y = xAxisHeadHeight - (xAxisHeadHeight - fontHeight) / 2 - fontMetrics.bottom;
			canvas.drawText(mDPressureTitle, mYTitelRect.centerX(), baseLine__Tilte_y, mTitlePaint);
			float orgStroke = mTitlePaint.getStrokeWidth();
			float orgPaintStroke = mPaint.getStrokeWidth();
			Typeface orginTypeface = mTitlePaint.getTypeface();
			mTitlePaint.setStrokeWidth(4);
			canvas.drawLine(getWidth() + scroxllX - titileDPressure - 50, xAxisHeadHeight / 2, getWidth() + scroxllX
					- titileDPressure - 20, xAxisHeadHeight / 2, mTitlePaint);
			mTitlePaint.setStrokeWidth(orgStroke);
			/* 绘制上高血压  */
			mTitlePaint.setColor(mPointColors[0]);
			mTitlePaint.setTextSize(mTextTitleColorSize);
			mYTitelRect.set((int) (getWidth() + scroxllX - titileSPressure - titileDPressure - 80), 0,
					(int) (getWidth() + scroxllX - titileDPressure - 70), xAxisHeadHeight);
			canvas.drawText(mSPressureTitle, mYTitelRect.centerX(), baseLine__Tilte_y, mTitlePaint);
			mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
			mTitlePaint.setStrokeWidth(4);
			canvas.drawLine(getWidth() + scroxllX - titileSPressure - titileDPressure - 120, xAxisHeadHeight / 2,
					getWidth() + scroxllX - titileSPressure - titileDPressure - 90, xAxisHeadHeight / 2, mTitlePaint);
			mTitlePaint.setTypeface(orginTypeface);
			mTitlePaint.setStrokeWidth(orgStroke);
			//绘制趋势区渐变背景
			int height = getHeight();
			mYTitelRect.set((int) (mYTitleWitdh + scroxllX), xAxisHeadHeight, (int) (getWidth() + scroxllX), height
					- xAxisTitleHeight);
			// The gradient is built on the first draw from that draw's trendHeight, then reused.
			if (mTrendShaper == null) {
				mTrendShaper = new LinearGradient(0, 0, 0, trendHeight, mTrendColors, null, Shader.TileMode.CLAMP);
				mTrendBacgroudPaint.setShader(mTrendShaper);
			}
			canvas.drawRect(mYTitelRect, mTrendBacgroudPaint);

			canvas.save();

			//绘制竖向扫描线条，只绘制5条
			mTitlePaint.setColor(mTextColor);
			mTitlePaint.setTextSize(mTextColorSize);
			// These mDrawCount - 1 grid lines are fixed on screen at slot boundaries and are not
			// tied to data indices.
			for (int i = 0; i < mDrawCount - 1; i++) {
				canvas.drawLine(mYTitleWitdh + scroxllX + mDistance * (i + 1), xAxisHeadHeight, mYTitleWitdh + scroxllX
						+ mDistance * (i + 1), getHeight() - xAxisTitleHeight, mTitlePaint);
			}

			/**
			 * 画中间线条
			 */
			mTitlePaint.setColor(mCenterColor);
			mTitlePaint.setStrokeWidth(mYCenterSize);
			// At 3 slots past the gutter this line marks the middle of the plot, where the snap
			// and centring logic place the selected index when mDrawCount is 6.
			canvas.drawLine(mYTitleWitdh + scroxllX + mDistance * 3, xAxisHeadHeight, mYTitleWitdh + scroxllX
					+ mDistance * 3, getHeight() - xAxisTitleHeight, mTitlePaint);
			mTitlePaint.setStrokeWidth(orgStroke);
			mPaint.setStrokeWidth(mTrendLineSize);
			if (mPointes != null) {

				// For each series, the drawn range [start, end) is the visible slots plus
				// offsetCount on each side, clamped to 0 and to the series size.
				for (int k = 0; k < mPointes.length; k++) {
					int start;
					int end;
					if (fristPosion - offsetCount >= 0) {
						start = fristPosion - offsetCount;
					} else {
						start = 0;
					}
					if (mDrawCount + offsetCount + fristPosion >= mPointes[k].size()) {
						end = mPointes[k].size();
					} else {
						end = mDrawCount + offsetCount + fristPosion;
					}
					mPaint.setColor(mPointColors[k]);
					if (end > start && end > 0) {
						for (int i = start; i < end; i++) {
							// Integer math multiplies before dividing. E.g. height 1000,
							// trendHeight 700, bottom band 120, value 125: 125 * 700 / 250 = 350,
							// so y = 1000 - 470 = 530.
							int value = getHeight()
									- (mPointes[k].get(i) * trendHeight / mMaxHeight + xAxisTitleHeight);
							if (i == start) {
								mPath.moveTo(mDistance * i, value);
							} else {
								mPath.lineTo(mDistance * i, value);
							}
						}
					}
					// Reset clears the path after drawing, so the next series does not redraw this
					// one.
					canvas.drawPath(mPath, mPaint);
					canvas.save();
					mPath.reset();
					mOuterCiclePaint.setStrokeWidth(mTrendLineSize);
					mInnerCiclePaint.setStrokeWidth(mTrendLineSize);
					mOuterCiclePaint.setColor(mPointColors[k]);
					// Markers are drawn after the line so they sit on top of it; the outer ring
					// takes the series colour and the inner dot keeps mInnerClicleColor.
					if (end > start && end > 0) {
						for (int i = start; i < end; i++) {
							int value = getHeight()
									- (mPointes[k].get(i) * trendHeight / mMaxHeight + xAxisTitleHeight);
							canvas.drawCircle(mDistance * i, value, mOuerCicleRadius, mOuterCiclePaint);
							canvas.drawCircle(mDistance * i, value, mInnerCicleRadius, mInnerCiclePaint);
						}
					}
					mPaint.setColor(orgColor);
				}

			}
			mPaint.setStrokeWidth(orgPaintStroke);
			mOuterCiclePaint.setStrokeWidth(orgStroke);
			mInnerCiclePaint.setStrokeWidth(orgStroke);

			mTitlePaint.setColor(mTextColor);
			mTitlePaint.setTextSize(mTextColorSize);
			mPaint.setColor(mTextColor);
			mPaint.setTextSize(mTextColorSmall);

			//绘制X轴文字
			if (mXAxisValus != null && mXAxisValus.size() > 0) {
				List<Integer> maxItem = getMaxItem();
				int currendrawCount = 0;
				if (fristPosion - offsetCount >= 0) {
					currendrawCount = fristPosion - offsetCount;
				} else {
					currendrawCount = 0;
				}

				int currendrawCount2 = 0;
				if (mDrawCount + offsetCount + fristPosion >= maxItem.size()) {
					currendrawCount2 = maxItem.size();
				} else {
					currendrawCount2 = mDrawCount + offsetCount + fristPosion;
				}

				if (currendrawCount2 > currendrawCount && currendrawCount2 > 0) {
					// With A the row's centre y, A*2 - (A*2 - fontHeight)/2 - bottom reduces to A
					// + fontHeight/2 - bottom, which centres the text on A.
					float baseLine_x_up = (getHeight() - xAxisHeight_up / 2 - xAxisHeight_blow - 20) * 2
							- ((getHeight() - xAxisHeight_up / 2 - xAxisHeight_blow - 20) * 2 - fontHeight) / 2
							- fontMetrics.bottom;
					float baseLine_x_blow = (getHeight() - xAxisHeight_blow / 2 - 10) * 2
							- ((getHeight() - xAxisHeight_blow / 2 - 10) * 2 - fontHeight) / 2 - fontMetrics.bottom;
					for (int i = currendrawCount; i < currendrawCount2; i++) {
						// The rect spans slots i-1 to i+1, so its centerX equals the point's x,
						// mDistance * i.
						mYTitelRect.set(mDistance * (i - 1), getHeight() - xAxisHeight_blow - 10,
								mDistance * (i + 1), getHeight() - 10);
						canvas.drawText(mXAxisValus.get(i)[1] + "", mYTitelRect.centerX(), baseLine_x_blow, mPaint);

						mYTitelRect.set(mDistance * (i - 1), getHeight() - xAxisHeight_up - xAxisHeight_blow - 10,
								mDistance * (i + 1), getHeight() - xAxisHeight_blow - 10);
						canvas.drawText(mXAxisValus.get(i)[0] + "", mYTitelRect.centerX(), baseLine_x_up, mTitlePaint);
					}
				}
			}

			mPaint.setTextSize(orgSize);

			//绘制Y轴
			mTitlePaint.setColor(Color.WHITE);
			// The gutter is painted white after the series, so it covers any points scrolled
			// beneath it.
			mYTitelRect.set((int) scroxllX, 0, (int) (mYTitleWitdh + scroxllX), getHeight());
			canvas.drawRect(mYTitelRect, mTitlePaint);
			mTitlePaint.setColor(mTextColor);
			mTitlePaint.setTextSize(mTextColorSize);
			canvas.drawText(mYAixsUnit, mYTitleWitdh / 2 + scroxllX, baseLine__Tilte_y, mTitlePaint);

			// Six lines are spaced trendHeight/5 apart from the top of the trend area and labelled
			// 250 down to 0 in steps of 50, matching mMaxHeight; the integer division can leave
			// the last line a few pixels above the bottom.
			for (int i = 1; i <= 6; i++) {
				float baseLine_y_blow = (trendHeight / 5 * (i - 1) + xAxisHeadHeight) * 2
						- ((trendHeight / 5 * (i - 1) + xAxisHeadHeight) * 2 - fontHeight) / 2 - fontMetrics.bottom;
				canvas.drawText((6 - i) * 50 + "", mYTitleWitdh / 2 + scroxllX, baseLine_y_blow, mTitlePaint);
				canvas.drawLine(scroxllX + mYTitleWitdh, trendHeight / 5 * (i - 1) + xAxisHeadHeight, scroxllX
						+ getWidth(), trendHeight / 5 * (i - 1) + xAxisHeadHeight, mTitlePaint);
			}

			//绘制年标题
			mTitlePaint.setColor(mYearTitleColor);
			mTitlePaint.setTextSize(mYearTitleSize);
			float yearTextBaseLine = (getHeight() - (xAxisHeight_blow + xAxisHeight_up + 20) / 2) * 2
					- ((getHeight() - (xAxisHeight_blow + xAxisHeight_up + 20) / 2) * 2 - fontHeight) / 2
					- fontMetrics.bottom;
			mYTitelRect.set((int) scroxllX, getHeight() - xAxisHeadHeight - trendHeight - 5,
					(int) (mYTitleWitdh + scroxllX + 10), getHeight() - xAxisTitleHeight);
		}
	}

	protected int oldX;

	protected boolean mIsBeingDragged = false;

	protected int mTouchSlop;
	private int mActivePointerId;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = true;
		final int action = event.getActionMasked();
		switch (action) {
		// Extra pointers are ignored; only the pointer that went down first is tracked.
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			break;
		case MotionEvent.ACTION_DOWN:
			oldX = (int) event.getX();
			if (mIsBeingDragged) {
				final ViewParent parent = getParent();
				if (parent != null) {
					parent.requestDisallowInterceptTouchEvent(true);
				}
			}
			mActivePointerId = event.getPointerId(0);
			break;
		case MotionEvent.ACTION_MOVE:
			final int activePointerIndex = event.findPointerIndex(mActivePointerId);
			if (activePointerIndex == -1) {
				handled = super.onTouchEvent(event);
				break;
			}
			int newX = (int) event.getX(activePointerIndex);
			int deltaX = oldX - newX;
			// A drag starts once movement exceeds the slop, and the slop is subtracted so the
			// content doesn't jump. E.g. slop 24 and delta 40 give a scroll of 16.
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

			// oldX only advances when a scroll is applied, so smaller moves build up until they
			// pass the slop.
			if (mIsBeingDragged && Math.abs(deltaX) > mTouchSlop) {
				oldX = newX;
				mTowards = deltaX;
				scrollBy(deltaX, 0);
				if (mPCenterListener != null) {
					int passCenter = getToNextCenter(deltaX);
					mPCenterListener.passCenter(passCenter);
				}
			}
			break;
		// Release or cancel snaps the index currently under the centre to the exact centre, using
		// the same math as the pending-centre path in onDraw.
		default:
			if (mIsBeingDragged) {
				mIsBeingDragged = false;
				int nextCenter = getToNextCenter(mTowards);
				mTowards = 0;
				int xCenter = (getWidth() + mYTitleWitdh) / 2;
				int nextCenterX = nextCenter * mDistance;
				scrollTo(nextCenterX - xCenter, 0);
				if (mAEndListener != null) {
					mAEndListener.actionEnd(nextCenter);
				}
			}
			break;
		}
		return handled;
	}

	/** 初始化测试 数据*/
	private void initPointTest() {
		// Fills the view with random sample data: 100 values in series 0, 50 in series 1, and
		// labels "0" to "99".
		Random random = new Random();
		mPointes = new LinkedList[2];
		mXAxisValus = new ArrayList<String[]>();
		mYAxisValues = new ArrayList<Integer>();
		for (int i = 0; i < 6; i++) {
			mYAxisValues.add(i * 50);
		}

		LinkedList<Integer> arr1 = new LinkedList<Integer>();
		LinkedList<Integer> arr2 = new LinkedList<Integer>();
		for (int i = 0; i < 100; i++) {
			arr1.add(random.nextInt(250));
			if (i < 50) {
				arr2.add(random.nextInt(250));
			}

			String[] ddss = { i + "", i + "" };
			mXAxisValus.add(ddss);
		}
		mPointes[0] = arr1;
		mPointes[1] = arr2;
		mPointColors = new int[] { 0xff3F9DFF, 0xff61d800 };
	}

	@Deprecated
	public void setSelectedInCenter(int toCenterPos, int pointIndex) {
		if (toCenterPos <= mPointes[pointIndex].size() - 1 && toCenterPos >= 0) {
			mCenterPosion = toCenterPos;
			if (mAEndListener != null) {
				mAEndListener.actionEnd(mCenterPosion);
			}
			invalidate();
		}
	}

	/**
	 * 对于中心位置的要求 ，默认取第一条线数据。
	 * @param toCenterPos
	 */
	public void setSelectedInCenter(int toCenterPos) {
		// Checks the range against series 0 only. Out-of-range positions do nothing and call no
		// listener.
		if (toCenterPos <= mPointes[0].size() - 1 && toCenterPos >= 0) {
			if (mAEndListener != null) {
				mAEndListener.actionEnd(toCenterPos);
			}
			int xCenter = (getWidth() + mYTitleWitdh) / 2;
			int nextCenterX = toCenterPos * mDistance;
			// Uses mDistance from the last onDraw; the next onDraw scrolls again with the current
			// width and spacing.
			scrollTo(nextCenterX - xCenter, 0);
			mCenterPosion = toCenterPos;
			// Setting mCenterPosion makes onDraw scroll again, so the position stays correct if
			// the size has changed.
			requestLayout();
			invalidate();
		}
	}

	/**
	 * 计算获取按文字高度
	 */
	public int getFontHeight(Paint paint, float textTitleColorSize) {
		// Leaves the paint at this text size. The result is ceil(descent - top) + 2 pixels.
		paint.setTextSize(textTitleColorSize);
		FontMetrics fm = paint.getFontMetrics();
		return (int) Math.ceil(fm.descent - fm.top) + 2;
	}

	public int getXTitleHeight(Paint paint, float textTitleColorSize) {
		return getFontHeight(paint, textTitleColorSize) + 20;
	}

	public int getTrendHeight() {
		// Uses raw sizes 18 and 14 rather than the sizes onDraw uses, and leaves mTitlePaint at
		// size 18.
		int xAxisHeight_up = getFontHeight(mTitlePaint, 18);
		int xAxisHeight_blow = getFontHeight(mTitlePaint, 14);
		int xAxisTitleHeight = xAxisHeight_up + xAxisHeight_blow + 20;//X轴高度

		int xAxisHeadHeight = getFontHeight(mTitlePaint, 18) + 20;
		int trendHeight = getHeight() - xAxisTitleHeight - xAxisHeadHeight;//趋势线框高度
		return trendHeight;
	}

	/** 找到下一个中心点  移动屏幕数据 */
	private int getToNextCenter(int towards) {
		// Turns the centre line's content x into a slot index by truncation. E.g. 935 + 150 + 465
		// = 1550, and 1550 / 155 = 10. The result is clamped to the longest series, and 0 comes
		// back when there is no data.
		int result = 0;
		int xCenter = getScrollX() + mYTitleWitdh + (getWidth() - mYTitleWitdh) / 2;
		float distance2 = xCenter / (float) mDistance;

		float distance = distance2 % mDistance;

		if (distance2 <= 0) {
			result = 0;
		} else {
			if (mPointes != null) {
				List<Integer> maxItem = getMaxItem();
				if (distance2 > maxItem.size() - 1) {
					result = maxItem.size() - 1;
				} else {
					if (distance == 0) {
						result = (int) distance2;
					} else {
						result = (int) distance2;
					}
				}
			} else {
				result = 0;
			}
		}
		return result;
	}

	/**
	 * Returns the first longest list, so a tie keeps the earlier series. It needs a non-null
	 * mPointes, and a zero-length array returns null.
	 */
	public List<Integer> getMaxItem() {
		List<Integer> maxlist = null;
		for (int i = 0; i < mPointes.length; i++) {
			if (i == 0) {
				maxlist = mPointes[0];
			} else {
				if (mPointes[i].size() > maxlist.size()) {
					maxlist = mPointes[i];
				}
			}
		}
		return maxlist;
	}

	/**
	 * After this, onDraw skips the series and the labels; the scroll position is left unchanged.
	 */
	public void clearDate(boolean setInitPosition) {
		this.mPointes = null;
		this.mXAxisValus = null;
		if (setInitPosition && mAEndListener != null) {
			mAEndListener.actionEnd(0);
		}
		invalidate();
	}

	public int[] getPointColors() {
		return mPointColors;
	}

	/**
	 * Receives the index that was settled at the centre.
	 */
	public interface IActionEndListener {
		void actionEnd(int postion);
	}

	/**
	 * Receives the index under the centre line on each applied drag step.
	 */
	public interface IPassCenterListener {
		void passCenter(int postion);
	}

	/**
	 * The added 0.5 rounds when the caller casts to int, but float fields keep it; e.g. 10sp at a
	 * scale of 3 gives 30.5.
	 */
	public float sp2px(Context c, float sp) {
		final float scale = c.getResources().getDisplayMetrics().scaledDensity;
		return sp * scale + 0.5f;
	}

	public float dp2px(Context c, float dp) {
		final float scale = c.getResources().getDisplayMetrics().density;
		return dp * scale + 0.5f;
	}
}
