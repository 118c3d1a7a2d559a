/*
 * Draws a round heart-rate gauge on top of ProgressBar, and the look depends on the public State
 * held in mState. Callers set the state and values through loadData, setState, setSweepAngle and
 * the public mOffset field. Each onDraw first runs the private measure(), which, once the view has
 * a size, fixes the center, the radius and the scaled bitmaps. It then branches on the state:
 * LOAD_DATA shows the value and a hint, MEASURING shows a scrolling image clipped to a disc plus a
 * progress arc, and SUCCESS and FAIL show an icon inside a thick ring. None of the setters redraw,
 * so the caller must invalidate the view after changing them.
 */
package com.lorrero.dascom.home.customview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.lorrero.dascom.R;

public class HeartMeasureView extends ProgressBar {

	/**
	 * Fallback colors for when the XML attributes are absent; they are resolved during field
	 * initialisation, which Java runs after the ProgressBar constructor.
	 */
	private final int DEFAULT_COLOR = getResources().getColor(R.color.base_gray_2);
	private final int REACHED_COLOR = getResources().getColor(R.color.white);
	/**
	 * Stroke widths in dp, converted to pixels in the constructor.
	 */
	private final int DEFAULT_WIDTH = 3;
	private final int REACHED_WIDTH = 5;
	/**
	 * Text sizes in sp, converted to pixels on every draw in drawData and drawMeasureFial.
	 */
	private final int FONT_SIZE_HEART_VALUE = 50;
	private final int FONT_SIZE_TEXT_HINT = 14;
	private final String NO_MEASURE = "暂无测量结果";
	private final String UP_TO_DATE_MEASURE = "最新测量结果";
	private final String MEASURE_FAIL = "测量失败，查看帮助";
	/**
	 * Value printed in LOAD_DATA; a value above zero selects UP_TO_DATE_MEASURE as the hint, and
	 * zero or less selects NO_MEASURE.
	 */
	private int mHeartValue = 0;

	public State mState = State.LOAD_DATA;
	private int mDefaultColor;
	private int mReachedColor;
	private int mTextHintColor;
	private int mDefaultWidth;
	private int mReachedWidth;
	private Paint mPaint;
	private int mCenter;
	/**
	 * Progress in units of getMax(), not degrees; drawReached converts it.
	 */
	private float mSweepAngle;
	private int mRadius;

	private Rect mTextBounds;
	private TextPaint mTextPaint;

	public HeartMeasureView(Context context) {
		this(context, null);
	}

	public HeartMeasureView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HeartMeasureView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		final Resources resources = context.getResources();
		final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		// Converts dp to px and truncates: at density 3, 3 dp gives 9 px and 5 dp gives 15 px.
		int defaultWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_WIDTH, displayMetrics);
		int reachedWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, REACHED_WIDTH, displayMetrics);
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeartMeasureView);
		// attribute indices within R.styleable.HeartMeasureView
		mDefaultColor = typedArray.getColor(0, DEFAULT_COLOR);
		mReachedColor = typedArray.getColor(1, REACHED_COLOR);
		mTextHintColor = typedArray.getColor(2, DEFAULT_COLOR);
		mDefaultWidth = (int) typedArray.getDimension(3, defaultWidth);
		mReachedWidth = (int) typedArray.getDimension(4, reachedWidth);
		typedArray.recycle();
		init();
	}

	private void init() {
		mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setStyle(Style.FILL);
		mTextBounds = new Rect();
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setDither(true);
		mPaint.setStyle(Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		// Decoded at resource size here and replaced by scaled copies in measure() once the width
		// is known.
		mBitmapMeasuring = BitmapFactory.decodeResource(getResources(), R.drawable.icon_heart_measuring);
		mBitmapMeasureSuccess = BitmapFactory.decodeResource(getResources(), R.drawable.icon_heart_measure_success);
		mBitmapMeasureFail = BitmapFactory.decodeResource(getResources(), R.drawable.icon_heart_measure_fail);
	}

	/**
	 * Horizontal scroll position of the measuring image in pixels; only its remainder modulo the
	 * view width is used.
	 */
	public int mOffset;
	private int mTempOffset;
	private Bitmap mBitmapMeasuring;
	private Bitmap mBitmapMeasureSuccess;
	private Bitmap mBitmapMeasureFail;
	private Bitmap mBitmapShade;
	/**
	 * Set on the first draw with a real size, so measure() works only once and later size changes
	 * are not picked up.
	 */
	private boolean hasObtainValue;

	private void measure() {
		if (!hasObtainValue && getWidth() > 0 && getHeight() > 0) {
			hasObtainValue = true;
			// With width 300 and a 15 px reached stroke, center is 150 and radius 135, so the
			// thick ring's outer edge is at 142.5, inside the view.
			mCenter = getWidth() / 2;
			mRadius = mCenter - mReachedWidth;
			// Square mask sized by width only; its filled disc ends inside the inner edge of the
			// thin ring and serves as the DST_IN mask.
			mBitmapShade = Bitmap.createBitmap(getWidth(), getWidth(), Bitmap.Config.ARGB_8888);
			Canvas cvsCircle = new Canvas(mBitmapShade);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			cvsCircle.drawCircle(mCenter, mCenter, mRadius - mDefaultWidth / 2, paint);

			// Stretched to the view width and kept at its own height, so two copies side by side
			// cover one scroll cycle.
			mBitmapMeasuring = Bitmap.createScaledBitmap(mBitmapMeasuring, getWidth(),
					mBitmapMeasuring.getHeight(), true);
			// Both icons shrink to three quarters of their decoded size.
			mBitmapMeasureSuccess = Bitmap.createScaledBitmap(mBitmapMeasureSuccess,
					mBitmapMeasureSuccess.getWidth() * 3 / 4, mBitmapMeasureSuccess.getHeight() * 3 / 4, true);
			mBitmapMeasureFail = Bitmap.createScaledBitmap(mBitmapMeasureFail, mBitmapMeasureFail.getWidth() * 3 / 4,
					mBitmapMeasureFail.getHeight() * 3 / 4, true);
		}
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		measure();
		// mCenter stays 0 until measure() has run with a real size, so nothing custom is drawn
		// before layout.
		if (mCenter > 0) {
			switch (mState) {
			case LOAD_DATA:
				drawCircle(canvas, mDefaultColor);
				drawData(canvas);
				break;
			case MEASURING:
				// The masked image is drawn first so that the ring and the arc paint over its
				// edge.
				drawMeasuringAndLayer(canvas);
				drawCircle(canvas, mDefaultColor);
				drawReached(canvas);
				break;
			case SUCCESS:
				drawCircle(canvas, mReachedColor);
				drawMeasureSuccess(canvas);
				break;
			case FAIL:
				drawCircle(canvas, mReachedColor);
				drawMeasureFial(canvas);
				break;
			default:
				break;
			}
		}
	}

	private void drawMeasuringAndLayer(Canvas canvas) {
		// Offscreen layer, so the DST_IN step below affects only the image drawn into it and not
		// what is already on the canvas.
		int layer = canvas.saveLayer(0, 0, mBitmapShade.getWidth(), mBitmapShade.getHeight(), null,
				Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
						| Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

		// Two copies wrap around. With width 300 and mOffset 450, mTempOffset is 150, so the
		// copies start at x -150 and x 150, both vertically centered.
		mTempOffset = mOffset % getWidth();
		canvas.drawBitmap(mBitmapMeasuring, -mTempOffset, mCenter - mBitmapMeasuring.getHeight() / 2, null);
		canvas.drawBitmap(mBitmapMeasuring, getWidth() - mTempOffset, mCenter - mBitmapMeasuring.getHeight() / 2, null);

		// DST_IN keeps image pixels only where the shade disc is opaque, which cuts the strip to a
		// circle.
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawBitmap(mBitmapShade, 0, 0, mPaint);
		canvas.restoreToCount(layer);
		// Cleared because mPaint is shared with drawCircle and drawReached.
		mPaint.setXfermode(null);
	}

	private void drawCircle(Canvas canvas, int color) {
		mPaint.setColor(color);
		// LOAD_DATA and MEASURING use the thin stroke, SUCCESS and FAIL use the thick one; the
		// color comes from the caller.
		switch (mState) {
		case LOAD_DATA:
		case MEASURING:
			mPaint.setStrokeWidth(mDefaultWidth);
			break;
		case SUCCESS:
		case FAIL:
			mPaint.setStrokeWidth(mReachedWidth);
			break;
		default:
			break;
		}
		canvas.drawCircle(mCenter, mCenter, mRadius, mPaint);
	}

	private void drawData(Canvas canvas) {
		mTextPaint.setTextSize(
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, FONT_SIZE_HEART_VALUE, getResources().getDisplayMetrics()));
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTypeface(Typeface.DEFAULT);
		// The number is centered from its measured bounds and then shifted a further 8 px left;
		// its baseline sits on the center line.
		mTextPaint.getTextBounds(mHeartValue + "", 0, (mHeartValue + "").length(), mTextBounds);
		canvas.drawText(mHeartValue + "", mCenter - mTextBounds.width() / 2 - 8, mCenter, mTextPaint);

		mTextPaint.setTextSize(
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, FONT_SIZE_TEXT_HINT, getResources().getDisplayMetrics()));
		mTextPaint.setColor(mTextHintColor);
		// The hint baseline sits at 1.5 times mCenter, below the number.
		if (mHeartValue > 0) {
			mTextPaint.getTextBounds(UP_TO_DATE_MEASURE, 0, UP_TO_DATE_MEASURE.length(), mTextBounds);
			canvas.drawText(UP_TO_DATE_MEASURE, mCenter - mTextBounds.width() / 2, mCenter * 3 / 2, mTextPaint);
		} else {
			mTextPaint.getTextBounds(NO_MEASURE, 0, NO_MEASURE.length(), mTextBounds);
			canvas.drawText(NO_MEASURE, mCenter - mTextBounds.width() / 2, mCenter * 3 / 2, mTextPaint);
		}
	}

	// 心跳测量 开始测量
	private void drawReached(Canvas canvas) {
		mPaint.setColor(mReachedColor);
		mPaint.setStrokeWidth(mReachedWidth);
		// With ProgressBar's default max of 100, mSweepAngle 25 gives 90 degrees; a start of 270
		// is the top, and drawArc sweeps clockwise.
		float sweepAngle = (mSweepAngle * 360 / getMax());
		// Same radius as the ring, so the arc lies on top of it.
		RectF oval = new RectF(mCenter - mRadius, mCenter - mRadius, mCenter + mRadius, mCenter + mRadius);
		canvas.drawArc(oval, 270, sweepAngle, false, mPaint);
	}

	private void drawMeasureSuccess(Canvas canvas) {
		canvas.drawBitmap(mBitmapMeasureSuccess, mCenter - mBitmapMeasureSuccess.getWidth() / 2,
				mCenter - mBitmapMeasureSuccess.getHeight() / 2, null);
	}

	private void drawMeasureFial(Canvas canvas) {
		// Raised so the icon's middle sits a sixth of its height above the view center, leaving
		// room for MEASURE_FAIL below.
		canvas.drawBitmap(mBitmapMeasureFail, mCenter - mBitmapMeasureFail.getWidth() / 2,
				mCenter - mBitmapMeasureFail.getHeight() * 2 / 3, null);
		mTextPaint.setTextSize(
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, FONT_SIZE_TEXT_HINT, getResources().getDisplayMetrics()));
		mTextPaint.setColor(mTextHintColor);
		mTextPaint.setTypeface(Typeface.DEFAULT);
		mTextPaint.getTextBounds(MEASURE_FAIL, 0, MEASURE_FAIL.length(), mTextBounds);
		canvas.drawText(MEASURE_FAIL, mCenter - mTextBounds.width() / 2, mCenter * 3 / 2, mTextPaint);
	}

	/**
	 * Sets the state and the value together without redrawing.
	 */
	public void loadData(State state, int heartValue) {
		this.mState = state;
		this.mHeartValue = heartValue;
	}

	public  void setState(State state){
		mState=state;
	}
	public State getState(){
		return mState;
	}
	public  void setSweepAngle(float sweepAngle) {

		mSweepAngle = sweepAngle;
	}

	/**
	 * Chooses both the content drawn in onDraw and the stroke width used in drawCircle.
	 */
	public enum State {
		LOAD_DATA, MEASURING, SUCCESS, FAIL
	}
}
