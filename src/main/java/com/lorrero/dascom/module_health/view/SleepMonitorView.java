/*
 * Draws a horizontally scrolling chart of up to nine daily sleep values inside a
 * HorizontalScrollView whose first child is a LinearLayout. The first layout pass with a positive
 * height reads the screen width, fixes the column and chart sizes, and fills that LinearLayout
 * with nine clickable columns, each holding a marker image and a date label. setRemoteStepList
 * turns the list into x/y positions in xy, setZeroData and setTenData give the heights of the
 * curve's right and left ends, and start() copies or animates those positions into the mPoint
 * fields that onDraw reads. onDraw then updates the labels and paints a gradient clipped to the
 * curve, a dashed target line and one icon per value, chosen by whether the value reaches
 * targetLine * 60. Column clicks and horizontal swipes are reported through StepDetailCallBack.
 */
package com.lorrero.dascom.module_health.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PhoneParamUtil;
import com.lorrero.dascom.lib_http.response.SleepDataResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.entity.PointEvaluator;

import java.util.List;

/**
 * For lists of up to nine values, list index i is shown in column DATA_COUNT - i - 1, so index 0
 * sits in the rightmost column 8 and later indices move left; labels, points, icons, selection and
 * clicks all rely on this mapping.
 */
public class SleepMonitorView extends HorizontalScrollView implements View.OnClickListener {

    private static final String TAG = "SleepMonitorView";
    /**
     * Number of columns and of mPoint fields; the column layout, the 9x9 position arrays and the
     * per-size branches in the drawing and click code all assume nine.
     */
    private static final int DATA_COUNT = 9;
    /**
     * Base view id for the marker images: column i's image gets this plus i, so the label in the
     * same column can be placed ABOVE it by id.
     */
    private int IMG_LOCATION_ID = 0x1000;
    private String type;
    /**
     * Values to plot, index 0 drawn rightmost; stays null until setRemoteStepList, and onDraw and
     * onClick return early while it is null.
     */
    private List<SleepDataResponse.SleepDetailsBean> mRemoteStepList;
    /**
     * 每个条目的宽度
     */
    private int mPerWidth;
    /**
     * 图表区域的高度
     */
    private int mPerHeight;

    /**
     * Curve outline, reset and rebuilt from the current mPoint fields on every draw; drawDataLine
     * strokes it and copies it into mFillPath.
     */
    private Path mPath = new Path();

    /**
     * mPath extended down to the base y = mPerHeight and closed, used as the clip region for the
     * gradient fill.
     */
    private Path mFillPath = new Path();
    /**
     * Horizontal path for the dashed target line, rebuilt on every draw.
     */
    private Path mLinePath = new Path();
    /**
     * 背景曲线的画笔
     */
    private Paint mPaint = new Paint();

    /**
     * Paint for the target line's label, set to white and textSize on each draw.
     */
    private Paint mTextPaint = new Paint();
    /**
     * Shared by the red baseline and the dashed target line; each user calls reset first, so the
     * dash effect set for the target line does not carry over to the next frame's baseline.
     */
    private Paint mLinePaint = new Paint();

    /**
     * 是否第一次布局
     */
    private boolean isFirst = true;
    /**
     * False until start() has run once; decides whether start() places the points directly or
     * animates them from nextXY.
     */
    private boolean oneFirst = false;

    /**
     * 背景曲线宽度
     */
    private float mBackLineSize = 0.5f;

    /**
     * 内圆半径
     */
    private int mInnerCicleRadius = 4;

    /**
     * 外圆的半径
     */
    private int mOuerCicleRadius = 6;

    /**
     * 曲线距离顶部的距离
     */
    private int mTopMargin = 8;
    /**
     * Smallest y among the computed points, used as the top of the gradient's bounds; it starts at
     * 10 and calculateHeight only ever lowers it.
     */
    private int mMaxY = 10;

    /**
     * x轴文本的底边距离底部的距离
     */
    private int paddingBottom = 30;

    /**
     * 图表顶部的留白
     */
    private int paddingTop = 30;

    /**
     * y轴文本的大小
     */
    private float textSize = 10;
    /**
     * Target positions per list index: row 0 holds x and row 1 holds y; only these two rows of the
     * 9x9 array are read or written.
     */
    private int[][] xy;
    /**
     * Positions reached by the previous start() call, used as each point's animation start; same
     * row layout as xy.
     */
    private int[][] nextXY;

    /**
     * Positions drawn for list index 0 (mPoint) through 8 (mPoint8); start() assigns them, and
     * onDraw dereferences them whenever there is data to draw.
     */
    private Point mPoint;
    private Point mPoint1;
    private Point mPoint2;
    private Point mPoint3;
    private Point mPoint4;
    private Point mPoint5;
    private Point mPoint6;
    private Point mPoint7;
    private Point mPoint8;

    /**
     * Must be set through setStepDetailCallBack before a column holding data is clicked or a swipe
     * ends, since both paths call it without a null check.
     */
    private StepDetailCallBack mCallBack;

    /**
     * Largest value in the list, found by calculateHeight; at or below 720 a fixed 0..720 scale is
     * used, above it the scale stretches to this value.
     */
    private int mMaxNum = 0;
    private Context mContext;
    /**
     * Chooses the right end of the fill's base in drawDataLine: true closes it at mScreenWidth -
     * w, false at mScreenWidth.
     */
    private boolean isF = false;

    /**
     * The first child, given the nine columns in onLayout; onDraw reaches every label and marker
     * through it.
     */
    private LinearLayout mContainer;
    private float zData = 0;
    private float tData = 0;
    /**
     * y of the curve's left end at x = 0, used only when nine points are drawn.
     */
    private int tenHeight = 0;
    /**
     * y of the curve's right end at x = mScreenWidth, where mPath begins.
     */
    private int zeroHeight = 0;
    /**
     * Compared as targetLine * 60 against each value by drawCirclePoint, and drawn at targetLine /
     * 12 of the chart height by drawDataPoint.
     */
    private int targetLine = 4;//目标睡眠小时数

    /**
     * Marker shown at the bottom of the selected column; init replaces the decoded bitmap with a
     * copy at three quarters size.
     */
    private Bitmap mLocationBitmap;
    /**
     * The next four icons are picked by drawCirclePoint: the Complete pair for values at or above
     * targetLine * 60, the UnComplete pair below it, each with a selected and an unselected form.
     */
    private Bitmap mCompleteCircleUnSelect;
    private Bitmap mCompleteCircleSelect;
    private Bitmap mUnCompleteCircleUnSelect;
    private Bitmap mUnCompleteCircleSelect;

    /**
     * 当前选中的位置
     */
    private int mCurrSelectIndex = 8;

    public SleepMonitorView(Context context) {
        this(context, null);
    }

    public SleepMonitorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so init runs exactly once per instance and the bitmaps exist
     * before the first layout or draw.
     */
    public SleepMonitorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Converts the dp and sp defaults to pixels in place, so a second run would scale the already
     * converted values again; the constructor chain guarantees a single run.
     */
    private void init(final Context context) {
        this.mContext = context;
        mLocationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_location);
        // Scales each side by 3/4 with integer division, e.g. a 40x48 icon becomes 30x36.
        mLocationBitmap = Bitmap.createScaledBitmap(mLocationBitmap, mLocationBitmap.getWidth() * 3 / 4, mLocationBitmap.getHeight() * 3 / 4, true);
        mCompleteCircleUnSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_pass_1w_unselected);
        mCompleteCircleSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_pass_1w_selected);
        mUnCompleteCircleUnSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_less_1w_unselected);
        mUnCompleteCircleSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_less_1w_selected);

        // From here the dp fields hold pixels; at density 3 the 0.5dp line becomes 0.5 * 3 + 0.5 =
        // 2.0 pixels.
        mBackLineSize = dp2px(context, mBackLineSize);

        mPaint.setAntiAlias(true);
        // The outline colour is transparent, so strokes of mPath leave no visible mark; the
        // visible curve is the edge of the clipped gradient fill.
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setStrokeWidth(mBackLineSize);
        mPaint.setPathEffect(new CornerPathEffect(50));
        mPaint.setStyle(Paint.Style.STROKE);

        // The int cast drops the fraction after dp2px adds 0.5, rounding to nearest: 6dp at
        // density 3 gives 18.5 and becomes 18.
        mInnerCicleRadius = (int) dp2px(context, mInnerCicleRadius);
        mOuerCicleRadius = (int) dp2px(context, mOuerCicleRadius);
        paddingTop = (int) dp2px(context, paddingTop);
        paddingBottom = (int) dp2px(context, paddingBottom);
        textSize = sp2px(context, textSize);
        mTopMargin = (int) dp2px(context, mTopMargin);

        // Zero-filled until setRemoteStepList replaces xy with computed positions.
        xy = new int[DATA_COUNT][DATA_COUNT];
        nextXY = new int[DATA_COUNT][DATA_COUNT];
    }

    /**
     * Read on the next draw; see isF for the effect on the fill's right edge.
     */
    public void setFirstDraw(boolean isF) {
        this.isF = isF;
    }

    /**
     * Maps data onto the chart height for the curve's left end, reading mPerHeight, which stays 0
     * until the first layout, so call it afterwards. Either mMaxNum branch applies the same fixed
     * scale where 0 sits at mPerHeight and 720 at 0.
     */
    public void setTenData(float data) {
        this.tData = data;
        if (mMaxNum <= 720) {
            if (data <= 360) {
                // With mPerHeight 420: 420 / 2 = 210, and data 180 gives 210 + 210 * 0.5 = 315
                // while data 540 gives 210 - 210 * 0.5 = 105.
                tenHeight = (int) (mPerHeight / 2 + mPerHeight / 2 * (1 - data / 360));
            } else {
                tenHeight = (int) (mPerHeight / 2 - mPerHeight / 2 * ((data - 360) / 360));
            }
        } else {
            if (data <= 360) {
                tenHeight = (int) (mPerHeight / 2 + mPerHeight / 2 * (1 - data / 360));
            } else {
                tenHeight = (int) (mPerHeight / 2 - mPerHeight / 2 * ((data - 360) / 360));
            }
        }
        // Heights under 20 are raised to 20, so data 720, which maps to 0, ends up at y = 20.
        if (tenHeight < 20) {
            tenHeight = 20;
        }
    }

    /**
     * Same mapping and minimum of 20 as setTenData, stored in zeroHeight for the curve's right end
     * at x = mScreenWidth.
     */
    public void setZeroData(float zData) {
        this.zData = zData;
        if (mMaxNum <= 720) {
            if (zData <= 360) {
                zeroHeight = (int) (mPerHeight / 2 + mPerHeight / 2 * (1 - zData / 360));
            } else {
                zeroHeight = (int) (mPerHeight / 2 - mPerHeight / 2 * ((zData - 360) / 360));
            }
        } else {
            if (zData <= 360) {
                zeroHeight = (int) (mPerHeight / 2 + mPerHeight / 2 * (1 - zData / 360));
            } else {
                zeroHeight = (int) (mPerHeight / 2 - mPerHeight / 2 * ((zData - 360) / 360));
            }
        }
        if (zeroHeight < 20) {
            zeroHeight = 20;
        }
    }

    /**
     * No redraw is requested; the new target changes the dashed line and the icon choice on the
     * next draw.
     */
    public void setTargetLine(int target) {
        this.targetLine = target;
    }

    /**
     * Recomputes xy at once from mPerWidth and mPerHeight, so call it after the first layout and
     * before start(); it does not redraw, and a null list fails inside calculateHeight on size().
     */
    public void setRemoteStepList(List<SleepDataResponse.SleepDetailsBean> remoteStepList) {
        this.mRemoteStepList = remoteStepList;
        xy = calculateHeight();
    }

    /**
     * Returns a fresh position array, with row 0 holding x and row 1 holding y per list index, and
     * updates mMaxNum and mMaxY as side effects. Unused slots stay 0.
     */
    private int[][] calculateHeight() {
        int[][] xy = new int[DATA_COUNT][DATA_COUNT];
        // Half a column, used to centre each x inside its column.
        int w = mPerWidth / 2;
        // Finds the largest value; on an empty list the loop never runs and mMaxNum keeps its
        // previous value.
        for (int i = 0; i < mRemoteStepList.size(); i++) {
            SleepDataResponse.SleepDetailsBean sleep = mRemoteStepList.get(i);

            if (i == 0) {
                mMaxNum = mRemoteStepList.get(0).getSleepHour();
            }
            if (mMaxNum < mRemoteStepList.get(i).getSleepHour()) {
                mMaxNum = mRemoteStepList.get(i).getSleepHour();
            }
        }
        // At or below 720 the scale is fixed: the two sub-branches together equal mPerHeight * (1
        // - d / 720).
        if (mMaxNum <= 720) {
            for (int i = 0; i < mRemoteStepList.size(); i++) {
                float d = mRemoteStepList.get(i).getSleepHour();
                // Rightmost column first: with mPerWidth 120, index 0 gets 8 * 120 + 60 = 1020 and
                // index 8 gets 60.
                int width = (8 - i) * mPerWidth + w;
                int height = 0;

                // With mPerHeight 420, d 180 gives 210 + 210 * 0.5 = 315 and d 600 gives 210 - 210
                // * (240 / 360) = 70.
                if (d <= 360) {
                    height = (int) (mPerHeight / 2 + mPerHeight / 2 * (1 - d / 360));
                } else {
                    height = (int) (mPerHeight / 2 - mPerHeight / 2 * ((d - 360) / 360));
                    // Only a value of exactly 720 lands on 0 and is moved down to mTopMargin, e.g.
                    // 24 for 8dp at density 3; values just below 720 keep their small positive y.
                    if (height == 0) {
                        height += mTopMargin;
                    }
                }

                // Stores x in row 0 and y in row 1 of column i.
                for (int j = 0; j < 2; j++) {
                    if (j == 0) {
                        xy[j][i] = width;
                    } else {
                        xy[j][i] = height;
                    }
                }
                // Smaller y is higher on screen, so mMaxY tracks the topmost point for the
                // gradient's bounds.
                if (height < mMaxY) {
                    mMaxY = height;
                }
            }
        } else {
            // Above 720 the list maximum is the full height: mPerHeight 420, mMaxNum 900 and d 450
            // give 420 * 0.5 = 210, and the maximum itself maps to 0 and is moved to mTopMargin.
            // Both sub-branches compute the same formula.
            for (int i = 0; i < mRemoteStepList.size(); i++) {
                float d = mRemoteStepList.get(i).getSleepHour();
                int width = (8 - i) * mPerWidth + w;
                int height = 0;

                if (d <= 360) {
                    height = (int) (mPerHeight * (1 - d / mMaxNum));
                } else {
                    height = (int) (mPerHeight * (1 - d / mMaxNum));
                    if (height == 0) {
                        height += mTopMargin;
                    }
                }

                for (int j = 0; j < 2; j++) {
                    if (j == 0) {
                        xy[j][i] = width;
                    } else {
                        xy[j][i] = height;
                    }
                }
                if (height < mMaxY) {
                    mMaxY = height;
                }
            }
        }
        return xy;
    }

    /**
     * Device screen width from PhoneParamUtil, not this view's width; columns, baseline, target
     * line and curve span it.
     */
    private int mScreenWidth;

    /**
     * Builds the columns once, on the first pass with a positive height; later layouts change
     * nothing here, so column sizes and mPerHeight keep their first values.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Until the view has a positive height nothing is computed, so mPerWidth and mPerHeight
        // stay 0.
        if (getHeight() <= 0) {
            return;
        }

        if (isFirst) {
            mScreenWidth = PhoneParamUtil.getScreenWidth(mContext);
            // Integer division drops the remainder: 1080 / 9 = 120 exactly, while 1000 / 9 = 111
            // leaves 1 pixel unused.
            mPerWidth = mScreenWidth / DATA_COUNT;
            // E.g. a 600 px tall view with both paddings 90 (30dp at density 3) leaves a 420 px
            // chart area.
            mPerHeight = getHeight() - paddingBottom - paddingTop;

            isFirst = false;
            // The first child must be a LinearLayout, or this cast throws; any children it already
            // holds are removed.
            mContainer = (LinearLayout) getChildAt(0);
            mContainer.removeAllViews();
            for (int i = 0; i < DATA_COUNT; i++) {
                RelativeLayout ll = new RelativeLayout(mContext);
                ll.setLayoutParams(new ViewGroup.LayoutParams(mPerWidth, getHeight()));
                ll.setBackgroundResource(R.drawable.bg_stepdetail_select);
                ll.setOnClickListener(this);
                // The tag holds the column index as a string; onClick parses it back into
                // mCurrSelectIndex.
                ll.setTag(i + "");

                ImageView iv = new ImageView(mContext);
                iv.setImageBitmap(mLocationBitmap);
                // Unique per column, so each label's ABOVE rule refers to the marker in its own
                // column.
                iv.setId(IMG_LOCATION_ID + i);
                iv.setVisibility(INVISIBLE);
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // -1 is RelativeLayout.TRUE, so the marker sits at the bottom centre of its
                // column.
                params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                params1.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

                TextView tv = new TextView(mContext);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tv.setTextColor(getResources().getColor(R.color.white));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mPerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Keeps the label half a marker width above the marker.
                params.bottomMargin = mLocationBitmap.getWidth() / 2;
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                params.addRule(RelativeLayout.ABOVE, iv.getId());
                // The marker is added before the label, so onDraw finds the ImageView at child 0
                // and the TextView at child 1; reordering these calls breaks its casts.
                ll.addView(iv, params1);
                ll.addView(tv, params);

                mContainer.addView(ll);
            }

        }
    }

    /**
     * Updates the column labels and marker visibility, then draws the baseline, the curve with its
     * fill, the target line and the point icons. The point fields are set by start().
     */
    @Override
    protected void onDraw(Canvas canvas) {


        // Without a list nothing is drawn, not even the baseline.
        if (mRemoteStepList == null) {
            return;
        }

        // A full list labels all nine columns; a list longer than DATA_COUNT matches neither
        // branch and leaves the labels as they were.
        if (mRemoteStepList.size() == DATA_COUNT) {
            for (int i = 0; i < mRemoteStepList.size(); i++) {
                final SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(i);

                RelativeLayout ll = (RelativeLayout) mContainer.getChildAt(DATA_COUNT - i - 1);
                if (ll != null) {
                    final TextView tv = (TextView) ll.getChildAt(1);
                    // sleepDate is parsed as a long and multiplied by 1000 before being formatted
                    // as month-day; a non-numeric string throws NumberFormatException during
                    // drawing.
                    tv.setText(DateUtil.getDateStr("M-d", Long.parseLong(step.getSleepDate()) * 1000));
                    if (i == 0) {
                        tv.setTextColor(getResources().getColor(R.color.red_light));
                    }

                    final ImageView iv = (ImageView) ll.getChildAt(0);

                    int l = DATA_COUNT - i - 1;
                    // The selected column gets a red label and a visible marker; every other
                    // column gets a white label and a hidden marker.
                    if (l == mCurrSelectIndex) {
                        tv.setTextColor(getResources().getColor(R.color.red_light));
                        iv.setVisibility(VISIBLE);
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.white));
                        iv.setVisibility(INVISIBLE);
                    }
                }

            }
        } else if (mRemoteStepList.size() < DATA_COUNT) {
            // Shorter lists fill columns from the right, so with three values columns 8, 7 and 6
            // get dates.
            for (int i = 0; i < mRemoteStepList.size(); i++) {
                final SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(i);

                RelativeLayout ll = (RelativeLayout) mContainer.getChildAt(DATA_COUNT - i - 1);

                if (ll != null) {
                    final TextView tv = (TextView) ll.getChildAt(1);
                    tv.setText(DateUtil.getDateStr("M-d", Long.parseLong(step.getSleepDate()) * 1000));

                    if (i == 0) {
                        tv.setTextColor(getResources().getColor(R.color.red_light));
                    }

                    final ImageView iv = (ImageView) ll.getChildAt(0);

                    int l = DATA_COUNT - i - 1;
                    if (l == mCurrSelectIndex) {
                        tv.setTextColor(getResources().getColor(R.color.red_light));
                        iv.setVisibility(VISIBLE);
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.white));
                        iv.setVisibility(INVISIBLE);
                    }
                }
            }

            // Indices from the list size up to 8 map to the remaining left columns; their labels
            // are cleared, but the marker still follows mCurrSelectIndex, so an empty column can
            // show it.
            for (int i = mRemoteStepList.size(); i < DATA_COUNT; i++) {

                RelativeLayout ll = (RelativeLayout) mContainer.getChildAt(DATA_COUNT - i - 1);

                if (ll != null) {
                    final TextView tv = (TextView) ll.getChildAt(1);
                    tv.setText("");
                    if (i == 0) {
                        tv.setTextColor(getResources().getColor(R.color.red_light));
                    }

                    final ImageView iv = (ImageView) ll.getChildAt(0);

                    int l = DATA_COUNT - i - 1;
                    if (l == mCurrSelectIndex) {
                        tv.setTextColor(getResources().getColor(R.color.red_light));
                        iv.setVisibility(VISIBLE);
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.white));
                        iv.setVisibility(INVISIBLE);
                    }
                }

            }
        }

        //绘制底线
        mLinePaint.reset();
        mLinePaint.setColor(0xffed6e6e);
        // The baseline is drawn with mLinePaint before drawDataPoint resets it. Both ends use the
        // outer radius offset.
        canvas.drawLine(0, mPerHeight + mOuerCicleRadius, mScreenWidth, mPerHeight + mOuerCicleRadius, mLinePaint);

        // Rebuilt each frame because the mPoint fields move while start()'s animation runs.
        mPath.reset();
        // Half a column, the offset of the first point from the right edge.
        int w = mPerWidth / 2;

        // One value gives no curve and no fill, only its icon from drawDataPoint.
        if (mRemoteStepList.size() >= 2) {
            drawDataLine(canvas, w);
        }
        // Drawn after the fill so the target line and icons sit on top of the gradient.
        drawDataPoint(canvas);

    }


    /**
     * 绘制数据曲线
     */
    private void drawDataLine(Canvas canvas, int w) {
        // The outline starts at the right edge at zeroHeight and runs leftward through the points
        // in list order.
        mPath.moveTo(mScreenWidth, zeroHeight);
        if (mRemoteStepList.size() == 9) {
            // The first point uses x = mScreenWidth - w rather than mPoint.x; they agree when
            // mScreenWidth is an exact multiple of mPerWidth and mPerWidth is even, as 1080 - 60 =
            // 8 * 120 + 60 = 1020.
            mPath.lineTo(mScreenWidth - w, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint6.x, mPoint6.y);
            mPath.lineTo(mPoint7.x, mPoint7.y);

            mPath.lineTo(mPoint8.x, mPoint8.y);
            // Only with all nine points does the outline continue to the left edge, at tenHeight.
            mPath.lineTo(0, tenHeight);
        } else if (mRemoteStepList.size() == 8) {
            mPath.lineTo(mScreenWidth - w, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint6.x, mPoint6.y);
            mPath.lineTo(mPoint7.x, mPoint7.y);

            // With fewer than nine points the outline drops straight from the last point to the
            // base at mPerHeight; the same closing step ends each shorter case below.
            mPath.lineTo(mPoint7.x, mPerHeight);
        } else if (mRemoteStepList.size() == 7) {
            mPath.lineTo(mScreenWidth - w, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint6.x, mPoint6.y);

            mPath.lineTo(mPoint6.x, mPerHeight);
        } else if (mRemoteStepList.size() == 6) {
            mPath.lineTo(mScreenWidth - w, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);

            mPath.lineTo(mPoint5.x, mPerHeight);
        } else if (mRemoteStepList.size() == 5) {
            mPath.lineTo(mScreenWidth - w, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);

            mPath.lineTo(mPoint4.x, mPerHeight);
        } else if (mRemoteStepList.size() == 4) {
            mPath.lineTo(mScreenWidth - w, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);

            mPath.lineTo(mPoint3.x, mPerHeight);
        } else if (mRemoteStepList.size() == 3) {
            mPath.lineTo(mScreenWidth - w, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);

            mPath.lineTo(mPoint2.x, mPerHeight);
        } else if (mRemoteStepList.size() == 2) {
            mPath.lineTo(mScreenWidth - w, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);

            mPath.lineTo(mPoint1.x, mPerHeight);
        }

        // Stroked with the transparent mPaint, so this adds nothing visible.
        canvas.drawPath(mPath, mPaint);

        // 填充背景曲线
        if (isF) {
            // addPath copies mPath, the next lineTo calls extend it from its last point along the
            // base, and close() returns to its start at (mScreenWidth, zeroHeight).
            mFillPath.reset();
            mFillPath.addPath(mPath);
            mFillPath.lineTo(0, mPerHeight);
            mFillPath.lineTo(mScreenWidth - w, mPerHeight);
            mFillPath.close();

            // clipPath is used only from API 18; below that no gradient is drawn and the
            // transparent outline is stroked again instead.
            if (clipPathSupported()) {
                // save and restoreToCount confine the clip to the gradient, so the target line and
                // icons drawn later are not clipped.
                int saved = canvas.save();
                canvas.clipPath(mFillPath);
                Drawable drawable = getFillDrawable();
                // The gradient runs from the topmost point mMaxY down to the base, so its colours
                // stretch over the data's height; the right bound stops half a column short of the
                // edge.
                drawable.setBounds(0, mMaxY, mScreenWidth - w, mPerHeight);
                drawable.draw(canvas);
                canvas.restoreToCount(saved);
            } else {
                canvas.drawPath(mPath, mPaint);
            }
        } else {
            mFillPath.reset();
            mFillPath.addPath(mPath);
            mFillPath.lineTo(0, mPerHeight);
            // Here the base runs the full width, to mScreenWidth.
            mFillPath.lineTo(mScreenWidth, mPerHeight);
            mFillPath.close();

            if (clipPathSupported()) {
                int saved = canvas.save();
                canvas.clipPath(mFillPath);
                Drawable drawable = getFillDrawable();
                drawable.setBounds(0, mMaxY, mScreenWidth, mPerHeight);
                drawable.draw(canvas);
                canvas.restoreToCount(saved);
            } else {
                canvas.drawPath(mPath, mPaint);
            }
        }
    }

    /**
     * 绘制目标线和数据点
     */
    private void drawDataPoint(Canvas canvas) {
        // Reset drops the baseline colour; the target line is then drawn white with 10 px dashes
        // and 5 px gaps.
        mLinePaint.reset();
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(textSize);

        // With targetLine 4 and mPerHeight 420 the line sits at 420 * (1 - 4 / 12) = 280 and its
        // label "4h" at x 20, y 270. The /12 scale matches calculateHeight's 720 scale, so at or
        // below 720 the line passes through values of exactly targetLine * 60.
        float h = (float) targetLine / 12;
        String ty = targetLine + "h";
        canvas.drawText(ty, 20, (mPerHeight * (1f - h)) - 10, mTextPaint);
        mLinePath.reset();
        mLinePath.moveTo(0, mPerHeight * (1f - h));
        mLinePath.lineTo(mScreenWidth, mPerHeight * (1f - h));

        canvas.drawPath(mLinePath, mLinePaint);

        // List index k gets its icon at the matching mPoint field; sizes 1 to 8 draw that many
        // icons, nine draws all, and an empty or longer list draws none.
        if (mRemoteStepList.size() < DATA_COUNT && mRemoteStepList.size() > 0) {
            switch (mRemoteStepList.size()) {
                case 1:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getSleepHour(), mPoint.x, mPoint.y, 0);
                    break;
                case 2:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getSleepHour(), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, mRemoteStepList.get(1).getSleepHour(), mPoint1.x, mPoint1.y, 1);
                    break;
                case 3:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getSleepHour(), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, mRemoteStepList.get(1).getSleepHour(), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, mRemoteStepList.get(2).getSleepHour(), mPoint2.x, mPoint2.y, 2);
                    break;
                case 4:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getSleepHour(), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, mRemoteStepList.get(1).getSleepHour(), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, mRemoteStepList.get(2).getSleepHour(), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, mRemoteStepList.get(3).getSleepHour(), mPoint3.x, mPoint3.y, 3);
                    break;
                case 5:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getSleepHour(), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, mRemoteStepList.get(1).getSleepHour(), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, mRemoteStepList.get(2).getSleepHour(), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, mRemoteStepList.get(3).getSleepHour(), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, mRemoteStepList.get(4).getSleepHour(), mPoint4.x, mPoint4.y, 4);
                    break;
                case 6:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getSleepHour(), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, mRemoteStepList.get(1).getSleepHour(), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, mRemoteStepList.get(2).getSleepHour(), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, mRemoteStepList.get(3).getSleepHour(), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, mRemoteStepList.get(4).getSleepHour(), mPoint4.x, mPoint4.y, 4);
                    drawCirclePoint(canvas, mRemoteStepList.get(5).getSleepHour(), mPoint5.x, mPoint5.y, 5);
                    break;
                case 7:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getSleepHour(), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, mRemoteStepList.get(1).getSleepHour(), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, mRemoteStepList.get(2).getSleepHour(), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, mRemoteStepList.get(3).getSleepHour(), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, mRemoteStepList.get(4).getSleepHour(), mPoint4.x, mPoint4.y, 4);
                    drawCirclePoint(canvas, mRemoteStepList.get(5).getSleepHour(), mPoint5.x, mPoint5.y, 5);
                    drawCirclePoint(canvas, mRemoteStepList.get(6).getSleepHour(), mPoint6.x, mPoint6.y, 6);
                    break;
                case 8:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getSleepHour(), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, mRemoteStepList.get(1).getSleepHour(), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, mRemoteStepList.get(2).getSleepHour(), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, mRemoteStepList.get(3).getSleepHour(), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, mRemoteStepList.get(4).getSleepHour(), mPoint4.x, mPoint4.y, 4);
                    drawCirclePoint(canvas, mRemoteStepList.get(5).getSleepHour(), mPoint5.x, mPoint5.y, 5);
                    drawCirclePoint(canvas, mRemoteStepList.get(6).getSleepHour(), mPoint6.x, mPoint6.y, 6);
                    drawCirclePoint(canvas, mRemoteStepList.get(7).getSleepHour(), mPoint7.x, mPoint7.y, 7);
                    break;
            }
        } else if (mRemoteStepList.size() == DATA_COUNT) {
            drawCirclePoint(canvas, mRemoteStepList.get(0).getSleepHour(), mPoint.x, mPoint.y, 0);
            drawCirclePoint(canvas, mRemoteStepList.get(1).getSleepHour(), mPoint1.x, mPoint1.y, 1);
            drawCirclePoint(canvas, mRemoteStepList.get(2).getSleepHour(), mPoint2.x, mPoint2.y, 2);
            drawCirclePoint(canvas, mRemoteStepList.get(3).getSleepHour(), mPoint3.x, mPoint3.y, 3);
            drawCirclePoint(canvas, mRemoteStepList.get(4).getSleepHour(), mPoint4.x, mPoint4.y, 4);
            drawCirclePoint(canvas, mRemoteStepList.get(5).getSleepHour(), mPoint5.x, mPoint5.y, 5);
            drawCirclePoint(canvas, mRemoteStepList.get(6).getSleepHour(), mPoint6.x, mPoint6.y, 6);
            drawCirclePoint(canvas, mRemoteStepList.get(7).getSleepHour(), mPoint7.x, mPoint7.y, 7);
            drawCirclePoint(canvas, mRemoteStepList.get(8).getSleepHour(), mPoint8.x, mPoint8.y, 8);
        }
    }

    /**
     * tenNum is compared with targetLine * 60: with targetLine 4, a value of 239 gets an
     * UnComplete icon and 240 a Complete one. index is the list index, turned into the column
     * DATA_COUNT - index - 1 for the selection test.
     */
    private void drawCirclePoint(Canvas canvas, float tenNum, int x, int y, int index) {

        if (tenNum < targetLine * 60) {//未完成目标
            if (DATA_COUNT - index - 1 == mCurrSelectIndex) {//当前数据选中
                // Both offsets use the bitmap's width, so the icon is centred on (x, y) when it is
                // square.
                canvas.drawBitmap(mUnCompleteCircleSelect, x - mUnCompleteCircleSelect.getWidth() / 2, y - mUnCompleteCircleSelect.getWidth() / 2, null);
            } else {
                canvas.drawBitmap(mUnCompleteCircleUnSelect, x - mUnCompleteCircleUnSelect.getWidth() / 2, y - mUnCompleteCircleUnSelect.getWidth() / 2, null);
            }
        } else {//完成目标
            if (DATA_COUNT - index - 1 == mCurrSelectIndex) {//当前数据选中
                canvas.drawBitmap(mCompleteCircleSelect, x - mCompleteCircleSelect.getWidth() / 2, y - mCompleteCircleSelect.getWidth() / 2, null);
            } else {
                canvas.drawBitmap(mCompleteCircleUnSelect, x - mCompleteCircleUnSelect.getWidth() / 2, y - mCompleteCircleUnSelect.getWidth() / 2, null);
            }
        }
    }

    /**
     * API 18 is the level from which clipPath works with hardware acceleration.
     */
    private boolean clipPathSupported() {
        return Build.VERSION.SDK_INT >= 18;
    }

    /**
     * 线性背景渐变色
     */
    private Drawable getFillDrawable() {
        // Loaded from resources on each call, which happens once per draw that fills the curve.
        Drawable drawable = getResources().getDrawable(R.drawable.bg_gradiet);
        return drawable;
    }

    @Override
    public void onClick(View v) {
        // Runs before the null check, so every column click changes the selection even with no
        // list or an empty column.
        mCurrSelectIndex = Integer.parseInt(v.getTag().toString());
        if (mRemoteStepList == null) {
            return;
        }

        // For shorter lists column c holds list index 8 - c when that index is below the size:
        // with three values column 6 reports index 2, and columns 0 to 5 report nothing.
        if (mRemoteStepList.size() < DATA_COUNT) {
            if (mRemoteStepList.size() == 1) {
                if (mCurrSelectIndex == 8) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                }
            } else if (mRemoteStepList.size() == 2) {
                if (mCurrSelectIndex == 8) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == 7) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                }
            } else if (mRemoteStepList.size() == 3) {
                if (mCurrSelectIndex == 8) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == 7) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == 6) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                }
            } else if (mRemoteStepList.size() == 4) {
                if (mCurrSelectIndex == 8) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == 7) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == 6) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == 5) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                }
            } else if (mRemoteStepList.size() == 5) {
                if (mCurrSelectIndex == 8) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == 7) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == 6) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == 5) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                } else if (mCurrSelectIndex == 4) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(4);
                    mCallBack.sendDetail(step, 4);
                }
            } else if (mRemoteStepList.size() == 6) {
                if (mCurrSelectIndex == 8) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == 7) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == 6) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == 5) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                } else if (mCurrSelectIndex == 4) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(4);
                    mCallBack.sendDetail(step, 4);
                } else if (mCurrSelectIndex == 3) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(5);
                    mCallBack.sendDetail(step, 5);
                }
            } else if (mRemoteStepList.size() == 7) {
                if (mCurrSelectIndex == 8) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == 7) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == 6) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == 5) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                } else if (mCurrSelectIndex == 4) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(4);
                    mCallBack.sendDetail(step, 4);
                } else if (mCurrSelectIndex == 3) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(5);
                    mCallBack.sendDetail(step, 5);
                } else if (mCurrSelectIndex == 2) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(6);
                    mCallBack.sendDetail(step, 6);
                }
            } else if (mRemoteStepList.size() == 8) {
                if (mCurrSelectIndex == 8) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == 7) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == 6) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == 5) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                } else if (mCurrSelectIndex == 4) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(4);
                    mCallBack.sendDetail(step, 4);
                } else if (mCurrSelectIndex == 3) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(5);
                    mCallBack.sendDetail(step, 5);
                } else if (mCurrSelectIndex == 2) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(6);
                    mCallBack.sendDetail(step, 6);
                } else if (mCurrSelectIndex == 1) {
                    SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(7);
                    mCallBack.sendDetail(step, 7);
                }
            }
        } else {
            // For nine or more values the list index is size - c - 1, which is 8 - c for nine;
            // here the second argument is the column index, whereas the branches above pass the
            // list index.
            SleepDataResponse.SleepDetailsBean step = mRemoteStepList.get(mRemoteStepList.size() - mCurrSelectIndex - 1);
            mCallBack.sendDetail(step, mCurrSelectIndex);
        }

        // Every column is a RelativeLayout, so a column click redraws with the new label colours,
        // marker and icons.
        if (v instanceof RelativeLayout) {
            invalidate();
        }
    }

    /**
     * Press position, captured in onInterceptTouchEvent, which receives the down event even when
     * it lands on a column.
     */
    private float downX, downY;

    /**
     * Only records the down point; whether to intercept stays with HorizontalScrollView.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release more than 80 pixels from the press reports a swipe: +100 sends "r", -100 sends
        // "l", and 50 sends nothing; vertical movement is ignored.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float upX = event.getX(), upY = event.getY();
            float moveX = upX - downX;
            if (Math.abs(moveX) > 80) {
                if (moveX > 0) {
                    mCallBack.sendStepDay("r");
                } else {
                    mCallBack.sendStepDay("l");
                }
            }
        }
        // Returning true without calling super consumes every event, so HorizontalScrollView's own
        // touch handling never runs from this method.
        return true;
    }

    /**
     * Adding 0.5 makes the int casts at the call sites round to nearest: 6dp at density 2.75 gives
     * 16.5 + 0.5 = 17.
     */
    private float dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    public void setStepDetailCallBack(StepDetailCallBack stepDetailCallBack) {
        this.mCallBack = stepDetailCallBack;
    }

    /**
     * scaledDensity includes the user's font scale; 10sp at scale 3 gives 30.5, kept as a float
     * text size.
     */
    private float sp2px(Context context, float sp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scale + 0.5f;
    }

    /**
     * 设置当前选中的位置
     *
     * @param location
     */
    public void setLocation(int location) {
        // Expects a column index from 0 to 8, where 8 is the rightmost column and list index 0; no
        // redraw is requested.
        this.mCurrSelectIndex = location;
    }

    /**
     * Moves the nine drawn points to the positions in xy, so setRemoteStepList must have been
     * called first, and a null list fails on size(). Later calls run a 500 ms linear animation
     * from the positions of the previous call.
     */
    public void start() {
        if (oneFirst) {
            // Each animator gets its own start and end Point from nextXY and xy; PointEvaluator
            // supplies the in-between Point values.
            final ValueAnimator animator = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][0], nextXY[1][0]), new Point(xy[0][0], xy[1][0]));
            final ValueAnimator animator1 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][1], nextXY[1][1]), new Point(xy[0][1], xy[1][1]));
            final ValueAnimator animator2 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][2], nextXY[1][2]), new Point(xy[0][2], xy[1][2]));
            final ValueAnimator animator3 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][3], nextXY[1][3]), new Point(xy[0][3], xy[1][3]));
            final ValueAnimator animator4 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][4], nextXY[1][4]), new Point(xy[0][4], xy[1][4]));
            final ValueAnimator animator5 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][5], nextXY[1][5]), new Point(xy[0][5], xy[1][5]));
            final ValueAnimator animator6 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][6], nextXY[1][6]), new Point(xy[0][6], xy[1][6]));
            final ValueAnimator animator7 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][7], nextXY[1][7]), new Point(xy[0][7], xy[1][7]));
            final ValueAnimator animator8 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][8], nextXY[1][8]), new Point(xy[0][8], xy[1][8]));

            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Only this listener calls invalidate; the nine animators run together, so
                    // each redraw it triggers picks up whatever the other eight listeners have
                    // assigned.
                    mPoint = (Point) animation.getAnimatedValue();

                    invalidate();
                }
            });
            animator1.setDuration(500);
            animator1.setInterpolator(new LinearInterpolator());
            animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint1 = (Point) animation.getAnimatedValue();

                }
            });

            animator2.setDuration(500);
            animator2.setInterpolator(new LinearInterpolator());
            animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint2 = (Point) animation.getAnimatedValue();

                }
            });

            animator3.setDuration(500);
            animator3.setInterpolator(new LinearInterpolator());
            animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint3 = (Point) animation.getAnimatedValue();

                }
            });

            animator4.setDuration(500);
            animator4.setInterpolator(new LinearInterpolator());
            animator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint4 = (Point) animation.getAnimatedValue();

                }
            });

            animator5.setDuration(500);
            animator5.setInterpolator(new LinearInterpolator());
            animator5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint5 = (Point) animation.getAnimatedValue();

                }
            });

            animator6.setDuration(500);
            animator6.setInterpolator(new LinearInterpolator());
            animator6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint6 = (Point) animation.getAnimatedValue();

                }
            });

            animator7.setDuration(500);
            animator7.setInterpolator(new LinearInterpolator());
            animator7.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint7 = (Point) animation.getAnimatedValue();

                }
            });

            animator8.setDuration(500);
            animator8.setInterpolator(new LinearInterpolator());
            animator8.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint8 = (Point) animation.getAnimatedValue();

                }
            });

            AnimatorSet set = new AnimatorSet();
            // All nine animations start together with equal duration and interpolator, so the
            // points move in step.
            set.playTogether(animator, animator1, animator2, animator3, animator4, animator5, animator6, animator7, animator8);
            set.start();

            // Copied right after start: the animators already hold their own start and end Points,
            // so updating nextXY prepares the next call without changing this animation. Only the
            // first size entries are copied; the rest keep earlier values.
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < mRemoteStepList.size(); j++) {
                    nextXY[i][j] = xy[i][j];
                }
            }
        } else {
            // On the first call nothing is animated. This seeds nextXY so the next call has a
            // start position, and places the points there.
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < mRemoteStepList.size(); j++) {
                    nextXY[i][j] = xy[i][j];
                }
            }
            // All nine fields are set even for shorter lists; entries past the list size take the
            // zeros left in xy's unused slots.
            mPoint = new Point(xy[0][0], xy[1][0]);
            mPoint1 = new Point(xy[0][1], xy[1][1]);
            mPoint2 = new Point(xy[0][2], xy[1][2]);
            mPoint3 = new Point(xy[0][3], xy[1][3]);
            mPoint4 = new Point(xy[0][4], xy[1][4]);
            mPoint5 = new Point(xy[0][5], xy[1][5]);
            mPoint6 = new Point(xy[0][6], xy[1][6]);
            mPoint7 = new Point(xy[0][7], xy[1][7]);
            mPoint8 = new Point(xy[0][8], xy[1][8]);
        }
        // Every later call takes the animated branch.
        oneFirst = true;
    }

    /**
     * Host-side receiver for clicks on columns that hold data and for horizontal swipes.
     */
    public interface StepDetailCallBack {
        /**
         * step is the clicked value; location is its list index for lists shorter than nine and
         * the column index otherwise.
         */
        void sendDetail(SleepDataResponse.SleepDetailsBean step, int location);

        /**
         * Receives "r" after a swipe to the right and "l" after a swipe to the left.
         */
        void sendStepDay(String type);
    }
}
