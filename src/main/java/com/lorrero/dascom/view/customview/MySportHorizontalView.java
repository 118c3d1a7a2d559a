/*
 * Draws a horizontally scrolling trend chart: fixed vertical grid lines with a highlighted centre
 * line, a polyline with circle markers for the mDate values, x labels from mXanixValues and a
 * fixed column of four y labels. Dragging scrolls the view and reports the upcoming centre index
 * to ISportPassCenterListener; on release it snaps so that one data point sits on the centre line
 * and reports that index to ISportActionEndListener. Data enters through setXYDates or addXYDates,
 * both of which call setSelectedInCenter; that sets mCenterPosion so the next onDraw re-centres
 * with the spacing it has just computed.
 */
package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class MySportHorizontalView extends View {
	protected Paint mPaint;
	private Rect mRect;
	private Path mPath;
	protected Paint mOuterCiclePaint; // 外圈画笔
	protected Paint mInnerCiclePaint; // 内圈画笔

	/**
	 * Set once a move exceeds the touch slop; the default touch branch clears it when it snaps.
	 */
	protected boolean mIsBeingDragged = false;

	protected int mTouchSlop;
	private int mActivePointerId;
	protected int oldX;
	/**
	 * Labels parallel to mDate: each index holds one point's label and value.
	 */
	private List<String> mXanixValues;
	private List<String> mYanixValues;
	/**
	 * Values map to grid levels: v is drawn at height - (v * yDistance + mXAnixValueHight), so 0
	 * sits on the bottom of the plot and 3 on mContentMarginTop, matching the four y labels.
	 */
	private List<Integer> mDate;

	// 外圆圈的半径
	private int mOuterCicleSize = 15;
	// 外圆圈的颜色
	private int mOuterCicleColor = 0xffffffff;
	private int mInnerCicleSize = 10;
	// 内圆圈的颜色
	private int mInnerCicleColor = 0xffff2c2b;

	private float mLineSizeStroke = 1;
	private float mLineCenterSizeStroke = 1.4f;
	private int mLineColor = 0xffbdbdbd;
	private int mCenterLineColor = 0xff3e99f4;
	/**
	 * Height in raw pixels of the bottom label band; unlike the sizes converted in init it is not
	 * scaled by density.
	 */
	private int mXAnixValueHight = 70;
	private int mBackgroudColor = 0xffffffff;
	/**
	 * Seven lines give six gaps, so the fourth line (index 3) is the middle one used as the centre
	 * line.
	 */
	private int mYLineCount = 7;
	private int mPathColor = 0xffff2c2b;
	private float mPathSize = 2;
	private int mYTitleWitdh = 50;
	/**
	 * Pixel spacing between points and grid lines; it stays 100 until the first onDraw recomputes
	 * it from the width.
	 */
	protected int mDistance = 100;
	/**
	 * Pending point index to centre on during the next onDraw; -1 means none.
	 */
	private int mCenterPosion = -1;
	private int mContentMarginTop = 15;
	/**
	 * Extra points drawn beyond the visible columns on each side so that lines entering from
	 * off-screen are complete.
	 */
	private int mExtraCouter = 3;
	private int mOuerCicleRadius = 8;
	private int mInnerCicleRadius = 5;
	private float mTrendLineSize = 3f;
	private float mAnixTextSize = 13;

	protected ISportActionEndListener mAEndListener;
	protected ISportPassCenterListener mPCenterListener;

	// 计算一个手势的方位，每次移动后将X存为上次的X，这时就有了两个X.然后滑动后，第一个down相当于0，比较现在的X和0的距离则可以知道现在的位置
	protected int mTowards;

	public MySportHorizontalView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public MySportHorizontalView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MySportHorizontalView(Context context) {
		this(context, null);
	}

	private void init(Context context) {
		// Adding 0.5 in sp2px and casting to int rounds, e.g. 1 sp at scaledDensity 3 gives 3.5,
		// stored as 3.
		mLineSizeStroke = (int) sp2px(context, mLineSizeStroke);
		mLineCenterSizeStroke = (int) sp2px(context, mLineCenterSizeStroke);
		mYTitleWitdh = (int) dp2px(context, mYTitleWitdh);
		mOuerCicleRadius = (int) dp2px(context, mOuerCicleRadius);
		mInnerCicleRadius = (int) dp2px(context, mInnerCicleRadius);
		mTrendLineSize = (int) dp2px(context, mTrendLineSize);
		mAnixTextSize = sp2px(context, mAnixTextSize);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setTextSize(mAnixTextSize);
		mRect = new Rect();
		mPath = new Path();

		mOuterCiclePaint = new Paint();
		mOuterCiclePaint.setTextAlign(Paint.Align.CENTER);
		mOuterCiclePaint.setAntiAlias(true);
		mOuterCiclePaint.setColor(mOuterCicleColor);

		mInnerCiclePaint = new Paint();
		mInnerCiclePaint.setTextAlign(Paint.Align.CENTER);
		mInnerCiclePaint.setAntiAlias(true);
		mInnerCiclePaint.setColor(mInnerCicleColor);

		mYanixValues = new ArrayList<String>();
		// Y labels from top to bottom; index 0 is drawn at the top margin.
		mYanixValues.add("3 -");
		mYanixValues.add("2 -");
		mYanixValues.add("1 -");
		mYanixValues.add("0 -");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = true;
		// The action is not masked, so pointer down or up of a second finger reaches the default
		// branch and ends a drag.
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Remember where the motion event started
			oldX = (int) event.getX();
			if (mIsBeingDragged) {
				ViewParent parent = getParent();
				if (parent != null)
					parent.requestDisallowInterceptTouchEvent(true);
			}
			mActivePointerId = event.getPointerId(0);
			break;
		case MotionEvent.ACTION_MOVE: {
			// Uses the pointer recorded at ACTION_DOWN; if it is gone the event goes to View's
			// default handling.
			final int activePointerIndex = event.findPointerIndex(mActivePointerId);
			if (activePointerIndex == -1) {
				handled = super.onTouchEvent(event);
				break;
			}

			final int x = (int) event.getX(activePointerIndex);
			// Positive when the finger moves left, which increases scrollX.
			int deltaX = oldX - x;

			// mTouchSlop is the system touch slop, so a small movement does not start a drag.
			if (!mIsBeingDragged && Math.abs(deltaX) > mTouchSlop) {
				ViewParent parent = getParent();
				if (parent != null)
					parent.requestDisallowInterceptTouchEvent(true);
				mIsBeingDragged = true;
				// Removing the slop keeps the first step from jumping; e.g. slop 24 and deltaX 30
				// leave 6, which fails the next check, so this event does not scroll and oldX
				// stays put.
				if (deltaX > 0)
					deltaX -= mTouchSlop;
				else
					deltaX += mTouchSlop;
			}

			// oldX advances only when a scroll happens, so content moves in steps bigger than the
			// slop.
			if (mIsBeingDragged && Math.abs(deltaX) > mTouchSlop) {

				// Scroll to follow the motion event
				oldX = x;
				mTowards = deltaX;
				scrollBy(deltaX, 0);
				if (mPCenterListener != null) {
					int nextCenter = getToNextCenter(deltaX);
					mPCenterListener.sportPassCenter(nextCenter);
				}
			}
			break;
		}
		// Ends a drag by snapping in the direction of the last scroll step and scrolling so the
		// chosen point lands on the centre line.
		default:
			if (mIsBeingDragged) {
				mIsBeingDragged = false;
				int nextCenter = getToNextCenter(mTowards);
				mTowards = 0;
				// With mDistance = (width - mYTitleWitdh) / 6, the centre line is drawn at
				// mYTitleWitdh + scrollX + (width - mYTitleWitdh) / 2; with scrollX = n *
				// mDistance - (width + mYTitleWitdh) / 2 this equals n * mDistance, the x of point
				// n.
				int halfWidth = (getWidth() + mYTitleWitdh) / 2;
				int postionLocal = nextCenter * mDistance;
				scrollTo(postionLocal - halfWidth, 0);
				if (mAEndListener != null) {
					mAEndListener.sportActionEnd(nextCenter);
				}
			}
			break;
		}
		return handled;
	}

	private void initPointTest() {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		// Example: width 1080 and a 150 px title column give 930 / 6 = 155 px per step.
		mDistance = (width - mYTitleWitdh) / (mYLineCount - 1);
		// A pending centre request from either setter is turned into a scroll, and this
		// pass draws nothing. invalidate() draws again at the new offset.
		if (mCenterPosion != -1) {
			// Same centring formula as on touch release, now using the mDistance just computed.
			int halfWidth = (mYTitleWitdh + width) / 2;
			int postionLocal = mCenterPosion * mDistance;
			scrollTo(postionLocal - halfWidth, 0);
			mCenterPosion = -1;
			invalidate();
		} else {
			int height = getHeight();
			int scrollX = getScrollX();
			int orgColor = mPaint.getColor();
			float orgStroke = mPaint.getStrokeWidth();
			float orgStrokeCicle = mOuterCiclePaint.getStrokeWidth();

			// Example: height 400 gives 315 px, divided by 3 gaps between four labels gives 105 px
			// per level.
			int yDistance = height - mXAnixValueHight - mContentMarginTop;// 每两条Y轴线之间的距离，目的为了在画之后曲线使用
			if (mYanixValues != null && mYanixValues.size() != 0)
				yDistance = yDistance / (mYanixValues.size() - 1);

			// The canvas is in scrolled content coordinates, so the background is placed at
			// scrollX to cover the visible window.
			mRect.set(scrollX, 0, scrollX + width, height);
			mPaint.setColor(mBackgroudColor);
			mPaint.setStyle(Paint.Style.FILL);
			canvas.drawRect(mRect, mPaint);
			mPaint.setStyle(Paint.Style.STROKE);

			mPaint.setColor(mLineColor);
			mPaint.setStrokeWidth(mLineSizeStroke);

			int i;
			for (i = 0; i < mYLineCount; i++) {
				// Grid lines add scrollX so they stay fixed on screen while the data scrolls
				// beneath them.
				int startX = mYTitleWitdh + scrollX + mDistance * i;
				canvas.drawLine(startX, mContentMarginTop, startX, height - mXAnixValueHight, mPaint);
			}

			// 绘制中心线
			mPaint.setColor(mCenterLineColor);
			mPaint.setStrokeWidth(mLineCenterSizeStroke);
			canvas.drawLine(mYTitleWitdh + scrollX + mDistance * 3, mContentMarginTop, mYTitleWitdh + scrollX + mDistance * 3,
					height - mXAnixValueHight, mPaint);

			Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
			float fontHeight = fontMetrics.bottom - fontMetrics.top;

			if (mDate != null && mDate.size() >= 0) {
				// Only points near the window are drawn; e.g. scrollX 1550 with spacing 155 gives
				// column 10, so indexes 7 to 19 are drawn, clamped to 0 and the list size.
				int startPosition = (scrollX / mDistance) - mExtraCouter;
				int endPosition = (scrollX / mDistance) + mYLineCount + mExtraCouter;
				if (startPosition < 0)
					startPosition = 0;
				if (endPosition > mDate.size())
					endPosition = mDate.size();

				mPaint.setColor(mPathColor);
				mPaint.setStrokeWidth(mTrendLineSize);
				for (i = startPosition; i < endPosition; i++) {// 绘制曲线值
					// Point x positions are plain content coordinates with no title offset; the
					// centring formulas account for it.
					int startX = mDistance * i;
					int startY = height - (mDate.get(i) * yDistance + mXAnixValueHight);

					if (i == startPosition) {
						mPath.moveTo(startX, startY);
					} else {
						mPath.lineTo(startX, startY);
					}
				}
				canvas.drawPath(mPath, mPaint);
				canvas.save();
				mPaint.setStrokeWidth(orgStroke);
				// The path is reset after drawing so the next frame starts a new line.
				mPath.reset();

				// 画圈圈
				mOuterCiclePaint.setColor(mOuterCicleColor);
				mOuterCiclePaint.setStrokeWidth(mTrendLineSize);
				mInnerCiclePaint.setStrokeWidth(mTrendLineSize);
				// Markers are drawn after the line so they cover its joints: a larger outer
				// circle, then the inner circle.
				for (i = startPosition; i < endPosition; i++) {
					int startX = mDistance * i;
					int startY = height - (mDate.get(i) * yDistance + mXAnixValueHight);
					canvas.drawCircle(startX, startY, mOuerCicleRadius, mOuterCiclePaint);
					canvas.drawCircle(startX, startY, mInnerCicleRadius, mInnerCiclePaint);
				}
				mOuterCiclePaint.setStrokeWidth(orgStrokeCicle);
				mInnerCiclePaint.setStrokeWidth(orgStrokeCicle);

				// 绘制X轴文字
				mPaint.setColor(Color.BLACK);
				mPaint.setStrokeWidth(orgStroke);

				// This simplifies to A - (top + bottom) / 2 with A = height - mXAnixValueHight /
				// 2, which centres the text vertically in the bottom label band.
				float textBaseY_x_blow = 2 * (getHeight() - mXAnixValueHight / 2) - ((2 * (getHeight() - mXAnixValueHight / 2) - fontHeight) / 2)
						- fontMetrics.bottom;

				for (i = startPosition; i < endPosition; i++) {
					int startX = scrollX + (mDistance * (i - 1));
					int endY = scrollX + (mDistance * (i + 1));
					mRect.set(startX, height - mXAnixValueHight, endY, height);
					// Align.CENTER centres each label on its point's x.
					canvas.drawText(mXanixValues.get(i), mDistance * i, textBaseY_x_blow, mPaint);
				}
			}

			/**** start --绘制Y轴以上 **/
			mPaint.setColor(Color.BLACK);
			mPaint.setStrokeWidth(orgStroke);

			// Paints the y label column in the background colour so points scrolling under it are
			// hidden; the outer circle colour is set back before markers are drawn in the next
			// frame.
			mOuterCiclePaint.setColor(mBackgroudColor);
			mRect.set(scrollX, 0, mYTitleWitdh + scrollX - 10, height);
			canvas.drawRect(mRect, mOuterCiclePaint);
			if (mYanixValues != null && mYanixValues.size() > 0) {
				for (i = 0; i < mYanixValues.size(); i++) {
					// Same centring formula around mContentMarginTop + i * yDistance, i.e. on the
					// level for value 3 - i.
					float textBaseY_x_blow = 2 * (mContentMarginTop + (i) * yDistance) - ((2 * (mContentMarginTop + (i) * yDistance) - fontHeight) / 2)
							- fontMetrics.bottom;
					canvas.drawText(mYanixValues.get(i), mYTitleWitdh / 2 + scrollX, textBaseY_x_blow, mPaint);
				}
			}
			/**** end --绘制Y轴以上 **/
			mPaint.setStrokeWidth(orgStroke);

		}
	}

	/**
	 * The index argument is not used; this only records the pending centre, notifies and redraws.
	 */
	@Deprecated
	public void setSelectedInCenter(int postion, int index) {
		if (postion <= mDate.size() - 1 && postion >= 0) {
			mCenterPosion = postion;
			if (mAEndListener != null) {
				mAEndListener.sportActionEnd(postion);
			}
			invalidate();
		}
	}

	/**
	 * Requires data: mDate.size() is read before anything else, so this must follow setXYDates or
	 * addXYDates.
	 */
	public void setSelectedInCenter(int postion) {
		if (postion <= mDate.size() - 1 && postion >= 0) {
			if (mAEndListener != null) {
				mAEndListener.sportActionEnd(postion);
			}

			// mDistance comes from the last onDraw; the next onDraw scrolls again with the current
			// width and spacing.
			int halfWidth = (getWidth() + mYTitleWitdh) / 2;
			int postionLocal = postion * mDistance;
			scrollTo(postionLocal - halfWidth, 0);
			mCenterPosion = postion;
			invalidate();
		}

	}

	public void setOnEndListener(ISportActionEndListener aEndListener) {
		mAEndListener = aEndListener;
	}

	public void setOnCenterListener(ISportPassCenterListener pCenterListener) {
		mPCenterListener = pCenterListener;
	}

	/**
	 * 可以删除，仅做测试用
	 */
	@SuppressWarnings("unused")
	private void initTestActionEndListener() {
		setOnEndListener(new ISportActionEndListener() {

			@Override
			public void sportActionEnd(int position) {
				Log.i("actionEnd", position + "");

			}
		});
	}

	/**
	 * Sets the text size on the given paint as a side effect and returns descent minus top rounded
	 * up, plus 2.
	 */
	public int getFontHeight(Paint paint, float fontSize) {
		paint.setTextSize(fontSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		return (int) Math.ceil(fm.descent - fm.top) + 2;
	}

	public int getXTitleHeight(Paint paint, float fontSize) {
		return getFontHeight(paint, fontSize) + 20;
	}

	/**
	 * Example: spacing 155 and centre x 1600 give 10.32; moving right (towards > 0) picks 11,
	 * moving left picks 10, and an exact multiple keeps its index. towards 0 also rounds up. The
	 * result is clamped to the last index and is 0 when the centre is at or before 0 or there is
	 * no data.
	 */
	private int getToNextCenter(int towards) {
		int nextCenter = 0;
		int centerX = getScrollX() + mYTitleWitdh + (getWidth() - mYTitleWitdh) / 2;
		float curNearCenter = ((float) centerX) / mDistance;
		// The remainder in pixels is 0 when the centre is exactly on a point; otherwise the
		// direction decides between floor and ceil.
		float remainder = centerX % mDistance;

		if (!(curNearCenter <= 0) && mDate != null) {
			List<Integer> maxPoint = getMaxItem();
			if (curNearCenter >= maxPoint.size() - 1) {
				nextCenter = maxPoint.size() - 1;
			} else {
				if (remainder == 0) {
					nextCenter = (int) curNearCenter;
				} else if (towards < 0) {
					nextCenter = (int) curNearCenter;
				} else {
					nextCenter = (int) (curNearCenter + 1);
				}

			}
		}
		return nextCenter;
	}

	/**
	 * Returns the list the view holds, so changes to it show up in later draws.
	 */
	public List<Integer> getMaxItem() {
		return mDate;
	}

	/**
	 * 清除数据
	 */
	public void clearDate() {
		// After clearing, the end listener is told index 0, and setSelectedInCenter cannot be used
		// until data is set again.
		mDate = null;
		mXanixValues = null;
		if (mAEndListener != null)
			mAEndListener.sportActionEnd(0);
		invalidate();
	}

	public void addXYDates(List<String> xanixValues, List<Integer> date, int center) {
		if (mXanixValues == null || mXanixValues == null) {
			mXanixValues = new LinkedList<String>();
			mDate = new LinkedList<Integer>();
		}
		// Each item is inserted at the front, so the batch ends up reversed and ahead of existing
		// items: adding [a, b, c] gives [c, b, a, ...old], and old indexes shift by the batch
		// size.
		for (int i = 0; i < xanixValues.size(); i++) {
			mXanixValues.add(0, xanixValues.get(i));
			mDate.add(0, date.get(i));
		}
		setSelectedInCenter(center);
	}
    
    
    public static interface IActionEndListener {
		void actionEnd(int position);
	}
	public static interface ISportActionEndListener {
		void sportActionEnd(int position);
	}

	public static interface ISportPassCenterListener {
		void sportPassCenter(int center);
	}

    private void initTest() {
        Random r = new Random();
        mXanixValues = new ArrayList<String>();
        mDate = new ArrayList<Integer>();
        for(int i = 0 ; i<100; i++) {
            mXanixValues.add(i+"");
            mDate.add(r.nextInt(3));
        }
        invalidate();
    }
    
    /**
     * Keeps the caller's lists, not copies, so later changes to them show up in the chart.
     */
    public void setXYDates(List<String> xanixValues, List<Integer> date, int center) {
        mXanixValues = xanixValues;
        mDate = date;
        setSelectedInCenter(center);
        invalidate();
    }
    
    /**
     * The 0.5 makes a later int cast round to the nearest pixel.
     */
    public float sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (spValue * fontScale + 0.5f);
    }
    
    public float dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (dpValue * scale + 0.5f);
    }
}
