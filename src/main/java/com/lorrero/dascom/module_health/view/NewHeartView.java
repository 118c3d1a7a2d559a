/*
 * Draws a heart-rate chart of up to nine readings inside a HorizontalScrollView. Each reading gets
 * one column, with list item 0 in the rightmost column, and taps and horizontal swipes are
 * reported to a StepDetailCallBack. The first layout with a positive height sizes the columns from
 * the screen width and fills the single LinearLayout child with nine tappable frames, each holding
 * a date label and a hidden marker. setRemoteStepList turns readings into pixel positions in xy,
 * so it must run after that layout; start() then moves the nine Point fields to those positions,
 * instantly on its first call and animated afterwards. onDraw reads the Point fields to draw a
 * gradient-filled shape and point bitmaps, and restyles the frames so the one at mCurrSelectIndex
 * is highlighted.
 */
package com.lorrero.dascom.module_health.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
import com.lorrero.dascom.lib_http.temp4http.entity.HeartDataResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.entity.PointEvaluator;

import java.util.List;

/**
 * 折线图
 */
public class NewHeartView extends HorizontalScrollView implements View.OnClickListener {
    /**
     * Decoded once in init. drawCirclePoint draws mCompleteCircleSelect for the selected column
     * and mCompleteCircleUnSelect for every other column.
     */
    private Bitmap mCompleteCircleUnSelect;
    private Bitmap mCompleteCircleSelect;
    private Bitmap mUnCompleteCircleUnSelect;
    private Bitmap mUnCompleteCircleSelect;
    private Context mContext;
    /**
     * onClick and onTouchEvent call this directly, so setStepDetailCallBack must run before the
     * user can tap or swipe the chart.
     */
    private StepDetailCallBack mCallBack;
    /**
     * This is the scroll view's first child, cast to LinearLayout in onLayout. It holds the nine
     * column frames left to right, so frame k covers x from k*mPerWidth to (k+1)*mPerWidth.
     */
    private LinearLayout mContainer;
    /**
     * Marker shown under the selected column, scaled to three quarters of its decoded size. Half
     * its width also sets the label's bottom margin.
     */
    private Bitmap mLocationBitmap;
    /**
     * Base for the generated marker ids: the marker in frame i gets 4096 + i, and the label's
     * ABOVE rule refers to that id.
     */
    private int IMG_LOCATION_ID = 1 << 12;
    /**
     * Plot height in px, set once in onLayout as view height minus both paddings. A rate of 0 maps
     * to y = mPerHeight and 120 maps to y = 0 before the 20 px floor.
     */
    private int mPerHeight;
    /**
     * Column width in px: screen width divided by 9 with integer division, e.g. 1080 / 9 = 120.
     */
    private int mPerWidth;
    /**
     * Readings. Index i is drawn in frame 8 - i, so index 0 lands in the rightmost column.
     */
    private List<HeartDataResponse.HeartRateDataBean> mRemoteStepList;
    /**
     * Smallest y seen by calculateHeight and used as the top of the gradient bounds. It is never
     * reset when a new list arrives, so it can only move up.
     */
    private int mMaxY = 10;
    /**
     * Makes onLayout build the frames only once, on the first pass with a positive height.
     */
    private boolean isFirst = true;
    /**
     * Outline of the data shape, rebuilt on every draw. mFillPath copies it and closes it along
     * the baseline for clipping, and mLinePath is reused for the dashed reference lines.
     */
    private Path mPath = new Path();
    private Path mFillPath = new Path();
    private Path mLinePath = new Path();
    /**
     * Stroke paint with colour 0x0, which is fully transparent, and corners rounded to a 50 px
     * radius. The outline therefore shows only as the edge of the gradient clipped to it.
     */
    private Paint mPaint = new Paint();
    private Paint mTextPaint = new Paint();
    private Paint mLinePaint = new Paint();
    /**
     * False until the first start() call. It decides whether start() places the points directly or
     * animates them.
     */
    private boolean oneFirst = false;
    /**
     * This and the dp/sp fields below hold dp or sp values only until init converts them. From
     * then on they hold px, so converting them again would scale them twice.
     */
    private float mBackLineSize = 0.5f;
    private int mOuerCicleRadius = 6;//外圆环半径 dp
    private int mInnerCicleRadius = 4;//内圆环半径 dp
    private int mTopMargin = 8;//dp
    private int paddingBottom = 30;//dp
    private int paddingTop = 30;//dp
    private float textSize = 10;//sp
    private String type;
    /**
     * Largest rate in the current list, found by the first pass of calculateHeight.
     */
    private float mMaxNum = 0;
    /**
     * tenHeight is the left-edge endpoint of the outline when nine readings are shown, and
     * zeroHeight is its right-edge start. Both are y values from setTenData and setZeroData.
     */
    private int tenHeight = 0;
    private int zeroHeight = 0;
    /**
     * Set through setFirstDraw. When true, the fill and gradient stop half a column short of the
     * right edge.
     */
    private boolean isF = false;
    /**
     * downX and downY are recorded at ACTION_DOWN in onInterceptTouchEvent, so they are set even
     * when a frame consumes the down event.
     */
    private float downY;
    private float tData;
    private float zData;
    private float downX;
    /**
     * Current drawn positions of the data points: mPoint belongs to list index 0 and mPoint8 to
     * index 8. They stay null until start() first runs, yet onDraw dereferences them whenever the
     * list has entries.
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
     * Device screen width rather than this view's width. The chart, the red line and the dashed
     * lines span this width.
     */
    private int mScreenWidth;
    /**
     * Frame index 0..8 of the highlighted column. The default 8 is the rightmost frame, which
     * shows list item 0.
     */
    private int mCurrSelectIndex = 8;
    /**
     * xy holds the target positions from calculateHeight. nextXY holds the positions copied at the
     * previous start(), which the next animation starts from.
     */
    private int[][] xy;
    private int[][] nextXY;
    private static final int DATA_COUNT = 9;

    /**
     * The two shorter constructors delegate here, so init runs exactly once per instance.
     */
    public NewHeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NewHeartView(Context context) {
        this(context, null);
    }

    public NewHeartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Loads the bitmaps, sets up mPaint and converts the size fields to px. It must run only once,
     * because the size fields are overwritten with their converted values.
     */
    private void init(Context context) {
        mContext = context;
        mLocationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_location);
        // Scales with filtering and integer arithmetic, e.g. a 64 px wide icon becomes 64 * 3 / 4
        // = 48 px.
        mLocationBitmap = Bitmap.createScaledBitmap(mLocationBitmap, mLocationBitmap.getWidth() * 3 / 4, mLocationBitmap.getHeight() * 3 / 4, true);
        mCompleteCircleUnSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_pass_1w_unselected);
        mCompleteCircleSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_pass_1w_selected);
        mUnCompleteCircleUnSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_less_1w_unselected);
        mUnCompleteCircleSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_less_1w_selected);
        // At density 3 this gives 0.5 * 3 + 0.5 = 2.0 px, kept as a float for the stroke width.
        mBackLineSize = dp2px(mContext, mBackLineSize);
        mPaint.setAntiAlias(true);
        mPaint.setColor(0x0);
        mPaint.setStrokeWidth(mBackLineSize);
        // Rounds the joins between the straight segments of mPath, so the polyline reads as a
        // smooth curve.
        mPaint.setPathEffect(new CornerPathEffect(50));
        mPaint.setStyle(Paint.Style.STROKE);
        // The (int) cast drops the fraction after dp2px adds 0.5, which rounds to the nearest
        // pixel, e.g. 4 dp at density 2.75 gives 11.5, cast to 11.
        mInnerCicleRadius = (int) dp2px(mContext, mInnerCicleRadius);
        mOuerCicleRadius = (int) dp2px(mContext, mOuerCicleRadius);
        paddingTop = (int) dp2px(mContext, paddingTop);
        paddingBottom = (int) dp2px(mContext, paddingBottom);
        textSize = sp2px(mContext, textSize);
        mTopMargin = (int) dp2px(mContext, mTopMargin);

        //第一行表示X的集合，第二行表示Y的集合
        xy = new int[DATA_COUNT][DATA_COUNT];
        // Both arrays are 9 by 9, but only rows 0 and 1 are read. Each column index is a list
        // index.
        nextXY = new int[DATA_COUNT][DATA_COUNT];
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The list is stored by reference and xy is recomputed at once from mPerWidth and mPerHeight.
     * Called before the first layout, every x comes out as 0 and every y as 20. Nothing is redrawn
     * or animated here; start() moves the points.
     */
    public void setRemoteStepList(List<HeartDataResponse.HeartRateDataBean> list) {
        this.mRemoteStepList = list;
        xy = calculateHeight();
    }

    /**
     * Caps the value at 120 and maps it with the same formula as calculateHeight, e.g. mPerHeight
     * 420 and num 90 give 420 * (1 - 0.75) = 105. It reads mPerHeight, so it belongs after the
     * first layout.
     */
    public void setTenData(float num) {
        this.tData = num;
        if (this.tData > 120) {
            this.tData = 120;
        }
        tenHeight = (int) (mPerHeight * (1 - this.tData / 120));
        // The 20 px floor keeps this endpoint level with the highest a data point can sit.
        if (tenHeight < 20) {
            tenHeight = 20;
        }
    }

    /**
     * Same mapping as setTenData. The result is where the outline starts at the right edge, x =
     * mScreenWidth.
     */
    public void setZeroData(float num) {
        this.zData = num;
        if (this.zData > 120) {
            this.zData = 120;
        }

        zeroHeight = (int) (mPerHeight * (1 - this.zData / 120));
        if (zeroHeight < 20) {
            zeroHeight = 20;
        }
    }

    /**
     * Only stored here. drawDataLine reads it on the next draw to pick the fill's right edge.
     */
    public void setFirstDraw(boolean isF) {
        this.isF = isF;
    }

    /**
     * Returns a new zero-filled 9 by 9 array, so the columns at or past the list size stay (0, 0).
     * A list longer than nine would index past the array.
     */
    private int[][] calculateHeight() {
        int[][] xData = new int[DATA_COUNT][DATA_COUNT];
        int width = mPerWidth / 2;
        for (int i = 0; i < mRemoteStepList.size(); i++) {
            HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(i);

            // First pass: seeds the maximum with item 0, then keeps any larger rate in mMaxNum.
            if (i == 0) mMaxNum = mRemoteStepList.get(0).getHeartrate();

            if (mMaxNum < mRemoteStepList.get(i).getHeartrate()) {
                mMaxNum = mRemoteStepList.get(i).getHeartrate();
            }
        }
        // Second pass: converts each reading into a pixel position.
        for (int i = 0; i < mRemoteStepList.size(); i++) {
            float data = mRemoteStepList.get(i).getHeartrate();
            if (data > 120) {
                data = 120;
            }
            // The column counts leftward from the right, then moves half a column in. For example,
            // with mPerWidth 120, item 0 gives 8 * 120 + 60 = 1020 and item 3 gives 5 * 120 + 60 =
            // 660.
            int x = (DATA_COUNT - 1 - i) * mPerWidth + width;//天数
            // The fraction of the 0..120 range above the rate gives the distance from the top. For
            // example, with mPerHeight 420, a rate of 60 gives 420 * 0.5 = 210 and a rate of 120
            // gives 0.
            int y = (int) (mPerHeight * (1 - data / 120));//所占比例
            // A floor of 20 px stops a point at or near 120 from being clipped at the top edge.
            if (y < 20) {
                y = 20;
            }
            // The inner loop writes x into row 0 and y into row 1 of column i.
            for (int j = 0; j < 2; j++) {
                if (j == 0) {
                    xData[j][i] = x;
                } else {
                    xData[j][i] = y;
                }
            }
            // Keeps the topmost (smallest) y for the gradient bounds in drawDataLine.
            if (y < mMaxY) {
                mMaxY = y;
            }
        }
        return xData;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A pass with zero height is skipped so that mPerHeight is not computed from 0. After the
        // first real pass, later layouts do not change the column sizes.
        if (getHeight() > 0 && isFirst) {
            // Columns are sized from the screen width, so the nine frames together span one
            // screen.
            mScreenWidth = PhoneParamUtil.getScreenWidth(mContext);
            mPerWidth = mScreenWidth / DATA_COUNT;
            mPerHeight = getHeight() - paddingBottom - paddingTop;
            isFirst = false;
            // This view must already hold a LinearLayout as its first child. Whatever it contained
            // is discarded before the frames are added.
            mContainer = (LinearLayout) getChildAt(0);
            mContainer.removeAllViews();

            for (int i = 0; i < DATA_COUNT; i++) {
                RelativeLayout frame = new RelativeLayout(mContext);
                // Each frame is one column wide and as tall as this view.
                ViewGroup.LayoutParams fl = new ViewGroup.LayoutParams(mPerWidth, getHeight());
                frame.setLayoutParams(fl);
                frame.setBackgroundResource(R.drawable.bg_stepdetail_select);
                frame.setOnClickListener(this);
                // onClick reads this tag back with Integer.parseInt to get the frame index.
                frame.setTag("" + i);

                ImageView im = new ImageView(mContext);
                im.setImageBitmap(mLocationBitmap);
                // The label's ABOVE rule below needs an id to refer to.
                im.setId(IMG_LOCATION_ID + i);
                im.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams imgP = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // -1 is RelativeLayout.TRUE, so the marker is pinned to the bottom centre.
                imgP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                imgP.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

                TextView tv = new TextView(mContext);
                tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tv.setTextColor(getResources().getColor(R.color.white));
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mPerWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Raises the label above the marker by half the marker's width.
                lp.bottomMargin = mLocationBitmap.getWidth() / 2;
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                lp.addRule(RelativeLayout.ABOVE, im.getId());


                // The order of these calls matters: onDraw expects the marker at child index 0 and
                // the label at child index 1 and casts by index.
                frame.addView(im, imgP);
                frame.addView(tv, lp);
                mContainer.addView(frame);
            }
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // With no list nothing is drawn and the labels keep their previous state. View.draw calls
        // onDraw before the children, so the frames paint over whatever is drawn here.
        if (mRemoteStepList == null) {
            return;
        }
        // For nine readings every frame gets its reading's date.
        if (mRemoteStepList.size() == DATA_COUNT) {

            for (int i = 0; i < mRemoteStepList.size(); i++) {
                HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(i);
                // List index i maps to frame 8 - i, e.g. item 0 goes to the rightmost frame 8.
                RelativeLayout frame = (RelativeLayout) mContainer.getChildAt(DATA_COUNT - i - 1);
                if (frame != null) {
                    TextView tv = (TextView) frame.getChildAt(1);
                    // recordtime is multiplied by 1000 to get milliseconds, then formatted with
                    // "M-d".
                    tv.setText(DateUtil.getDateStr("M-d", b.getRecordtime() * 1000L));
                    // The selection check below sets the colour to red or white in either case, so
                    // it decides the final colour.
                    if (i == 0) {
                        tv.setTextColor(getResources().getColor(R.color.red_light));
                    }
                    ImageView im = (ImageView) frame.getChildAt(0);
                    //选中项高亮并显示定位图标
                    if (DATA_COUNT - i - 1 == mCurrSelectIndex) {
                        tv.setTextColor(getResources().getColor(R.color.red_light));
                        im.setVisibility(View.VISIBLE);
                    }
                    else {
                        tv.setTextColor(getResources().getColor(R.color.white));
                        im.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        else if (mRemoteStepList.size() < DATA_COUNT) {
            // For fewer readings, the frames are filled from the right and the frames to their
            // left are cleared by the next loop.
            for (int i = 0; i < mRemoteStepList.size(); i++) {
                HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(i);
                RelativeLayout frame = (RelativeLayout) mContainer.getChildAt(DATA_COUNT - i - 1);
                if (frame != null) {
                    TextView tv = (TextView) frame.getChildAt(1);
                    tv.setText(DateUtil.getDateStr("M-d", b.getRecordtime() * 1000L));
                    if (i == 0) {
                        tv.setTextColor(getResources().getColor(R.color.red_light));
                    }
                    ImageView im = (ImageView) frame.getChildAt(0);
                    //选中项高亮并显示定位图标
                    if (DATA_COUNT - i - 1 == mCurrSelectIndex) {
                        tv.setTextColor(getResources().getColor(R.color.red_light));
                        im.setVisibility(View.VISIBLE);
                    }
                    else {
                        tv.setTextColor(getResources().getColor(R.color.white));
                        im.setVisibility(View.INVISIBLE);
                    }
                }
            }
            //没有数据的位置清空日期
            for (int j = mRemoteStepList.size(); j < DATA_COUNT; j++) {
                // Frame 8 - j for each j from the list size up to 8. These are the leftmost frames
                // that have no reading.
                RelativeLayout frame = (RelativeLayout) mContainer.getChildAt(DATA_COUNT - j - 1);
                if (frame != null) {
                    TextView tv = (TextView) frame.getChildAt(1);
                    tv.setText("");
                    if (j == 0) {
                        tv.setTextColor(getResources().getColor(R.color.red_light));
                    }
                    ImageView im = (ImageView) frame.getChildAt(0);
                    // An empty frame can still be the selection, e.g. after the user taps it. It
                    // then shows the marker and a red, empty label.
                    if (DATA_COUNT - j - 1 == mCurrSelectIndex) {
                        tv.setTextColor(getResources().getColor(R.color.red_light));
                        im.setVisibility(View.VISIBLE);
                    }
                    else {
                        tv.setTextColor(getResources().getColor(R.color.white));
                        im.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }


        // The reset drops the dash effect that drawDataPoint set on this paint during the previous
        // draw.
        mLinePaint.reset();
        // The red line is drawn across the screen at mPerHeight plus the outer radius, just below
        // the rate-0 baseline.
        mLinePaint.setColor(0xffed6e6e);
        //双圆心画个红线
        canvas.drawLine(0, mPerHeight + mOuerCicleRadius, mScreenWidth, mPerHeight + mOuerCicleRadius, mLinePaint);
        // Cleared here so drawDataLine appends to an empty path on every frame.
        mPath.reset();
        // Half a column: the gap between the right edge and the first point's x.
        int startX = mPerWidth / 2;
        // A line needs two points. A single reading is drawn only as a bitmap, with no outline or
        // fill.
        if (mRemoteStepList.size() >= 2) {
            drawDataLine(canvas, startX);
        }
        // Points are drawn after the fill so that they sit on top of it.
        drawDataPoint(canvas);
    }

    /**
     * Builds mPath from the right edge leftward, strokes it, then fills the area under it with a
     * gradient. Each mPointN used must already be non-null.
     */
    private void drawDataLine(Canvas canvas, int width) {
        // mPoint to mPoint8 are set by start(). They must hold values before
        // this runs.
        mPath.moveTo(mScreenWidth, zeroHeight);//画零这条线
        // With nine readings the outline runs edge to edge, from zeroHeight at the right to
        // tenHeight at the left.
        if (mRemoteStepList.size() == DATA_COUNT) {
            // x comes from mScreenWidth - width rather than mPoint.x. For a 1080 px screen both
            // are 1020; they differ by a few px when the screen width is not a multiple of 9.
            mPath.lineTo(mScreenWidth - width, mPoint.y);//第一个点
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint6.x, mPoint6.y);
            mPath.lineTo(mPoint7.x, mPoint7.y);
            mPath.lineTo(mPoint8.x, mPoint8.y);//最后一个点
            mPath.lineTo(0, tenHeight);//画十这条线
        } else if (mRemoteStepList.size() == 8) {
            // With fewer readings the outline drops straight down from the leftmost point to the
            // baseline at mPerHeight.
            mPath.lineTo(mScreenWidth - width, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint6.x, mPoint6.y);
            mPath.lineTo(mPoint7.x, mPoint7.y);
            mPath.lineTo(mPoint7.x, mPerHeight);
        } else if (mRemoteStepList.size() == 7) {
            mPath.lineTo(mScreenWidth - width, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint6.x, mPoint6.y);
            mPath.lineTo(mPoint6.x, mPerHeight);
        } else if (mRemoteStepList.size() == 6) {
            mPath.lineTo(mScreenWidth - width, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint5.x, mPerHeight);
        } else if (mRemoteStepList.size() == 5) {
            mPath.lineTo(mScreenWidth - width, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint4.x, mPerHeight);
        } else if (mRemoteStepList.size() == 4) {
            mPath.lineTo(mScreenWidth - width, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint3.x, mPerHeight);
        } else if (mRemoteStepList.size() == 3) {
            mPath.lineTo(mScreenWidth - width, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint2.x, mPerHeight);
        } else if (mRemoteStepList.size() == 2) {
            mPath.lineTo(mScreenWidth - width, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint1.x, mPerHeight);
        }
        // This stroke uses the transparent mPaint.
        canvas.drawPath(mPath, mPaint);
        //画线性渐变
        if (isF) {
            // With isF set, the fill's bottom-right corner and the gradient stop at mScreenWidth -
            // width.
            mFillPath.reset();
            mFillPath.addPath(mPath);
            // The fill runs from the outline's last point along the baseline to x = 0, then back
            // to the right. close() joins it to the start at (mScreenWidth, zeroHeight).
            mFillPath.lineTo(0, mPerHeight);//起点到xy轴  画线
            mFillPath.lineTo(mScreenWidth - width, mPerHeight);
            mFillPath.close();

            // On API levels without clip support the code below skips the gradient and strokes the
            // outline again.
            if (clipPathSupported()) {
                // The save and restoreToCount pair undoes the clip, so the dashed lines and points
                // drawn later are not cut to the shape.
                int save = canvas.save();
                // 先裁剪
                canvas.clipPath(mFillPath);
                // 画图
                Drawable background = getFillDrawable();
                // The gradient spans from mMaxY down to the baseline. The clip then trims it to
                // the area under the outline.
                background.setBounds(0, mMaxY, mScreenWidth - width, mPerHeight);

                background.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                // Fallback: strokes the outline again with mPaint instead of filling it.
                canvas.drawPath(mPath, mPaint);
            }
        } else {
            // Without isF, the fill and gradient reach the full screen width.
            mFillPath.reset();
            mFillPath.addPath(mPath);
            mFillPath.lineTo(0, mPerHeight);//起点到xy轴  画线
            // The bottom-right corner sits at mScreenWidth, straight below where the outline
            // starts.
            mFillPath.lineTo(mScreenWidth, mPerHeight);
            mFillPath.close();

            if (clipPathSupported()) {
                int save = canvas.save();
                // 先裁剪
                canvas.clipPath(mFillPath);
                // 画图
                Drawable background = getFillDrawable();
                // Same bounds as the isF branch, but reaching the right edge.
                background.setBounds(0, mMaxY, mScreenWidth, mPerHeight);
                background.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                canvas.drawPath(mPath, mPaint);
            }
        }
    }

    /**
     * Draws two dashed reference lines with labels, then one bitmap per reading at the current
     * mPointN positions.
     */
    private void drawDataPoint(Canvas canvas) {
        //重置画笔
        mLinePaint.reset();
        // White with STROKE style. The dash effect added next alternates 10 px drawn with 5 px
        // skipped.
        mLinePaint.setColor(0xffffffff);
        mLinePaint.setStyle(Paint.Style.STROKE);
        //虚线效果
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        // White label text at the sp-based size from init.
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setTextSize(textSize);
        // A rate of 70 maps to mPerHeight * (1 - 70/120) = mPerHeight * 5/12, so this line marks
        // 70. The label sits 10 px above the line at x = 20.
        canvas.drawText("70", 20, mPerHeight * 5f / 12f - 10, mTextPaint);
        mLinePath.reset();
        // This line uses the same 5/12 height as the label above.
        mLinePath.moveTo(0, mPerHeight * 5f / 12f);
        mLinePath.lineTo(mScreenWidth, mPerHeight * 5f / 12f);
        canvas.drawPath(mLinePath, mLinePaint);

        // A rate of 50 maps to mPerHeight * (1 - 50/120) = mPerHeight * 7/12.
        canvas.drawText("50", 20, mPerHeight * 7f / 12f - 10, mTextPaint);
        mLinePath.reset();
        mLinePath.moveTo(0, mPerHeight * 7f / 12f);
        mLinePath.lineTo(mScreenWidth, mPerHeight * 7f / 12f);
        canvas.drawPath(mLinePath, mLinePaint);

        //画点
        if (mRemoteStepList.size() < DATA_COUNT && mRemoteStepList.size()>0) {
            // Sizes 1 to 8 draw that many points. An empty list draws none, and so does a list
            // longer than nine, which matches neither branch.
            switch (mRemoteStepList.size()) {
                case 1:
                    // Each call passes list index i as pos, which drawCirclePoint turns into frame
                    // 8 - i to test the selection.
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getHeartrate(), mPoint.x, mPoint.y, 0);
                    break;
                case 2:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getHeartrate(), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, mRemoteStepList.get(1).getHeartrate(), mPoint1.x, mPoint1.y, 1);
                    break;
                case 3:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getHeartrate(), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, mRemoteStepList.get(1).getHeartrate(), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, mRemoteStepList.get(2).getHeartrate(), mPoint2.x, mPoint2.y, 2);
                    break;
                case 4:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getHeartrate(), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, mRemoteStepList.get(1).getHeartrate(), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, mRemoteStepList.get(2).getHeartrate(), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, mRemoteStepList.get(3).getHeartrate(), mPoint3.x, mPoint3.y, 3);
                    break;
                case 5:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getHeartrate(), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, mRemoteStepList.get(1).getHeartrate(), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, mRemoteStepList.get(2).getHeartrate(), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, mRemoteStepList.get(3).getHeartrate(), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, mRemoteStepList.get(4).getHeartrate(), mPoint4.x, mPoint4.y, 4);
                    break;
                case 6:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getHeartrate(), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, mRemoteStepList.get(1).getHeartrate(), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, mRemoteStepList.get(2).getHeartrate(), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, mRemoteStepList.get(3).getHeartrate(), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, mRemoteStepList.get(4).getHeartrate(), mPoint4.x, mPoint4.y, 4);
                    drawCirclePoint(canvas, mRemoteStepList.get(5).getHeartrate(), mPoint5.x, mPoint5.y, 5);
                    break;
                case 7:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getHeartrate(), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, mRemoteStepList.get(1).getHeartrate(), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, mRemoteStepList.get(2).getHeartrate(), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, mRemoteStepList.get(3).getHeartrate(), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, mRemoteStepList.get(4).getHeartrate(), mPoint4.x, mPoint4.y, 4);
                    drawCirclePoint(canvas, mRemoteStepList.get(5).getHeartrate(), mPoint5.x, mPoint5.y, 5);
                    drawCirclePoint(canvas, mRemoteStepList.get(6).getHeartrate(), mPoint6.x, mPoint6.y, 6);
                    break;
                case 8:
                    drawCirclePoint(canvas, mRemoteStepList.get(0).getHeartrate(), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, mRemoteStepList.get(1).getHeartrate(), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, mRemoteStepList.get(2).getHeartrate(), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, mRemoteStepList.get(3).getHeartrate(), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, mRemoteStepList.get(4).getHeartrate(), mPoint4.x, mPoint4.y, 4);
                    drawCirclePoint(canvas, mRemoteStepList.get(5).getHeartrate(), mPoint5.x, mPoint5.y, 5);
                    drawCirclePoint(canvas, mRemoteStepList.get(6).getHeartrate(), mPoint6.x, mPoint6.y, 6);
                    drawCirclePoint(canvas, mRemoteStepList.get(7).getHeartrate(), mPoint7.x, mPoint7.y, 7);
                    break;
            }
        }else if (mRemoteStepList.size() == DATA_COUNT) {
            // A full list draws all nine points, from mPoint at the right to mPoint8 at the left.
            drawCirclePoint(canvas, mRemoteStepList.get(0).getHeartrate(), mPoint.x, mPoint.y, 0);
            drawCirclePoint(canvas, mRemoteStepList.get(1).getHeartrate(), mPoint1.x, mPoint1.y, 1);
            drawCirclePoint(canvas, mRemoteStepList.get(2).getHeartrate(), mPoint2.x, mPoint2.y, 2);
            drawCirclePoint(canvas, mRemoteStepList.get(3).getHeartrate(), mPoint3.x, mPoint3.y, 3);
            drawCirclePoint(canvas, mRemoteStepList.get(4).getHeartrate(), mPoint4.x, mPoint4.y, 4);
            drawCirclePoint(canvas, mRemoteStepList.get(5).getHeartrate(), mPoint5.x, mPoint5.y, 5);
            drawCirclePoint(canvas, mRemoteStepList.get(6).getHeartrate(), mPoint6.x, mPoint6.y, 6);
            drawCirclePoint(canvas, mRemoteStepList.get(7).getHeartrate(), mPoint7.x, mPoint7.y, 7);
            drawCirclePoint(canvas, mRemoteStepList.get(8).getHeartrate(), mPoint8.x, mPoint8.y, 8);
        }
    }

    /**
     * pos is a list index. Frame 8 - pos equal to mCurrSelectIndex picks the selected bitmap.
     */
    private void drawCirclePoint(Canvas canvas, float mNum, int x, int y, int pos) {
        //选中项使用选中图标
        if (DATA_COUNT - pos - 1 == mCurrSelectIndex) {
            // Both offsets subtract half the bitmap width, so the bitmap's centre lands on (x, y)
            // when its width and height match.
            canvas.drawBitmap(mCompleteCircleSelect, x - mCompleteCircleSelect.getWidth() / 2, y - mCompleteCircleSelect.getWidth() / 2, null);
        }
        else {
            canvas.drawBitmap(mCompleteCircleUnSelect, x - mCompleteCircleUnSelect.getWidth() / 2, y - mCompleteCircleUnSelect.getWidth() / 2, null);
        }
    }

    private boolean clipPathSupported() {
        // 18 is Android 4.3, where hardware-accelerated canvases gained clipPath support.
        return Build.VERSION.SDK_INT >= 18;
    }

    private Drawable getFillDrawable() {
        // The drawable is loaded from resources on each call. Callers set its bounds before
        // drawing it.
        return getResources().getDrawable(R.drawable.bg_gradiet);
    }

    @Override
    public void onClick(View v) {
        // The selection is stored before the null check, so a tap moves the highlight even when no
        // list is set.
        mCurrSelectIndex = Integer.parseInt(v.getTag().toString());
        if (mRemoteStepList == null) {
            return;
        }
        // With fewer than nine readings, frame k shows list index 8 - k only when 8 - k < size.
        // For example, with size 3, tapping frame 6 sends item 2 with position 2, while tapping
        // frame 5 sends nothing. An empty list matches no branch.
        if (mRemoteStepList.size() < DATA_COUNT) {
            if (mRemoteStepList.size() == 1) {
                if (mCurrSelectIndex == 8) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(0);
                    mCallBack.sendDetail(b, 0);
                }

            } else if (mRemoteStepList.size() == 2) {
                if (mCurrSelectIndex == 8) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(0);
                    mCallBack.sendDetail(b, 0);
                } else if (mCurrSelectIndex == 7) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(1);
                    mCallBack.sendDetail(b, 1);
                }
            } else if (mRemoteStepList.size() == 3) {
                if (mCurrSelectIndex == 8) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(0);
                    mCallBack.sendDetail(b, 0);
                } else if (mCurrSelectIndex == 7) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(1);
                    mCallBack.sendDetail(b, 1);
                } else if (mCurrSelectIndex == 6) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(2);
                    mCallBack.sendDetail(b, 2);
                }
            } else if (mRemoteStepList.size() == 4) {
                if (mCurrSelectIndex == 8) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(0);
                    mCallBack.sendDetail(b, 0);
                } else if (mCurrSelectIndex == 7) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(1);
                    mCallBack.sendDetail(b, 1);
                } else if (mCurrSelectIndex == 6) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(2);
                    mCallBack.sendDetail(b, 2);
                } else if (mCurrSelectIndex == 5) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(3);
                    mCallBack.sendDetail(b, 3);
                }
            } else if (mRemoteStepList.size() == 5) {
                if (mCurrSelectIndex == 8) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(0);
                    mCallBack.sendDetail(b, 0);
                } else if (mCurrSelectIndex == 7) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(1);
                    mCallBack.sendDetail(b, 1);
                } else if (mCurrSelectIndex == 6) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(2);
                    mCallBack.sendDetail(b, 2);
                } else if (mCurrSelectIndex == 5) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(3);
                    mCallBack.sendDetail(b, 3);
                } else if (mCurrSelectIndex == 4) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(4);
                    mCallBack.sendDetail(b, 4);
                }
            } else if (mRemoteStepList.size() == 6) {
                if (mCurrSelectIndex == 8) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(0);
                    mCallBack.sendDetail(b, 0);
                } else if (mCurrSelectIndex == 7) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(1);
                    mCallBack.sendDetail(b, 1);
                } else if (mCurrSelectIndex == 6) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(2);
                    mCallBack.sendDetail(b, 2);
                } else if (mCurrSelectIndex == 5) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(3);
                    mCallBack.sendDetail(b, 3);
                } else if (mCurrSelectIndex == 4) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(4);
                    mCallBack.sendDetail(b, 4);
                } else if (mCurrSelectIndex == 3) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(5);
                    mCallBack.sendDetail(b, 5);
                }
            } else if (mRemoteStepList.size() == 7) {
                if (mCurrSelectIndex == 8) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(0);
                    mCallBack.sendDetail(b, 0);
                } else if (mCurrSelectIndex == 7) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(1);
                    mCallBack.sendDetail(b, 1);
                } else if (mCurrSelectIndex == 6) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(2);
                    mCallBack.sendDetail(b, 2);
                } else if (mCurrSelectIndex == 5) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(3);
                    mCallBack.sendDetail(b, 3);
                } else if (mCurrSelectIndex == 4) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(4);
                    mCallBack.sendDetail(b, 4);
                } else if (mCurrSelectIndex == 3) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(5);
                    mCallBack.sendDetail(b, 5);
                } else if (mCurrSelectIndex == 2) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(6);
                    mCallBack.sendDetail(b, 6);
                }
            } else if (mRemoteStepList.size() == 8) {
                if (mCurrSelectIndex == 8) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(0);
                    mCallBack.sendDetail(b, 0);
                } else if (mCurrSelectIndex == 7) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(1);
                    mCallBack.sendDetail(b, 1);
                } else if (mCurrSelectIndex == 6) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(2);
                    mCallBack.sendDetail(b, 2);
                } else if (mCurrSelectIndex == 5) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(3);
                    mCallBack.sendDetail(b, 3);
                } else if (mCurrSelectIndex == 4) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(4);
                    mCallBack.sendDetail(b, 4);
                } else if (mCurrSelectIndex == 3) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(5);
                    mCallBack.sendDetail(b, 5);
                } else if (mCurrSelectIndex == 2) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(6);
                    mCallBack.sendDetail(b, 6);
                } else if (mCurrSelectIndex == 1) {
                    HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(7);
                    mCallBack.sendDetail(b, 7);
                }
            }
        }else{
            // With nine readings, frame k maps to list index size - k - 1, and the position passed
            // is k itself. For example, tapping frame 2 sends item 6 with position 2.
            HeartDataResponse.HeartRateDataBean b = mRemoteStepList.get(mRemoteStepList.size() - mCurrSelectIndex - 1);
            mCallBack.sendDetail(b, mCurrSelectIndex);
        }

        // Frames are RelativeLayouts, so a frame tap triggers a redraw that moves the highlight
        // and marker.
        if (v instanceof RelativeLayout) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down point is captured here because a clickable frame may consume ACTION_DOWN, which
        // then never reaches onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        // Delegating keeps HorizontalScrollView's own interception. Once a drag is intercepted,
        // its later events arrive in onTouchEvent.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is examined. The distance is measured from the down point recorded in
        // onInterceptTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float upX = event.getX();
            float upY = event.getY();

            float b = upX - downX;
            // The threshold is a fixed 80 px, not dp. For example, a down at x 300 and an up at x
            // 150 gives -150, which reports "l".
            if (Math.abs(b) > 80) {//水平滑动距离
                if (b > 0) {
                    // "r" is sent when the finger moved right (up x greater than down x), and "l"
                    // when it moved left.
                    mCallBack.sendStepDay("r");
                } else {
                    mCallBack.sendStepDay("l");
                }
            }
        }
        // The event is consumed without calling super, so HorizontalScrollView's own drag
        // scrolling does not run from here.
        return true;
    }

    private float dp2px(Context context, float dpVal) {
        // Multiplies by the display density. The added 0.5 rounds to the nearest pixel when
        // callers cast the result to int.
        float scale = context.getResources().getDisplayMetrics().density;
        return dpVal * scale + 0.5f;
    }

    /**
     * Must be set before user interaction, since onClick and onTouchEvent call the callback
     * directly.
     */
    public void setStepDetailCallBack(StepDetailCallBack callBack) {
        this.mCallBack = callBack;
    }

    private float sp2px(Context context, float spVal) {
        // scaledDensity includes the user's font-size setting, so text follows that setting while
        // the dp sizes do not.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return spVal * scale + 0.5f;
    }

    public interface StepDetailCallBack {
        /**
         * Called from onClick with the tapped reading and the position worked out there.
         */
        void sendDetail(HeartDataResponse.HeartRateDataBean bean, int position);

        /**
         * Called from onTouchEvent with "r" or "l" after a horizontal swipe longer than 80 px.
         */
        void sendStepDay(String type);
    }

    /**
     * 设置当前选中item
     */
    public void setLocation(int pos) {
        // Takes a frame index from 0 to 8, where 8 is the rightmost frame and list item 0. There
        // is no invalidate here, so the highlight moves on the next draw.
        mCurrSelectIndex = pos;
    }

    /**
     * The first call stores the current positions as the starting point and places the points
     * there without animating. Each later call animates all nine points over 500 ms, from the
     * stored positions to the positions last computed by setRemoteStepList. Empty columns animate
     * between zeros.
     */
    public void start() {

        // Both branches read mRemoteStepList.size(), so setRemoteStepList must have been called
        // before start().
        if (oneFirst) {
            // The start and end values are copied into new Points now, so overwriting nextXY after
            // as.start() does not change the running animation.
            ValueAnimator vaPoint = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][0], nextXY[1][0]), new Point(xy[0][0], xy[1][0]));
            ValueAnimator vaPoint1 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][1], nextXY[1][1]), new Point(xy[0][1], xy[1][1]));
            ValueAnimator vaPoint2 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][2], nextXY[1][2]), new Point(xy[0][2], xy[1][2]));
            ValueAnimator vaPoint3 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][3], nextXY[1][3]), new Point(xy[0][3], xy[1][3]));
            ValueAnimator vaPoint4 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][4], nextXY[1][4]), new Point(xy[0][4], xy[1][4]));
            ValueAnimator vaPoint5 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][5], nextXY[1][5]), new Point(xy[0][5], xy[1][5]));
            ValueAnimator vaPoint6 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][6], nextXY[1][6]), new Point(xy[0][6], xy[1][6]));
            ValueAnimator vaPoint7 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][7], nextXY[1][7]), new Point(xy[0][7], xy[1][7]));
            ValueAnimator vaPoint8 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][8], nextXY[1][8]), new Point(xy[0][8], xy[1][8]));

            // Every animator runs 500 ms with a linear interpolator, so all nine points move in
            // step.
            vaPoint.setDuration(500);
            vaPoint.setInterpolator(new LinearInterpolator());
            // Only this listener calls invalidate. All nine animators share the set and the
            // duration, and invalidate only schedules a draw, so one request per frame redraws all
            // points.
            vaPoint.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint = (Point) animation.getAnimatedValue();
                    invalidate();
                }
            });

            vaPoint1.setDuration(500);
            vaPoint1.setInterpolator(new LinearInterpolator());
            vaPoint1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint1 = (Point) animation.getAnimatedValue();
                }
            });

            vaPoint2.setDuration(500);
            vaPoint2.setInterpolator(new LinearInterpolator());
            vaPoint2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint2 = (Point) animation.getAnimatedValue();
                }
            });

            vaPoint3.setDuration(500);
            vaPoint3.setInterpolator(new LinearInterpolator());
            vaPoint3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint3 = (Point) animation.getAnimatedValue();
                }
            });

            vaPoint4.setDuration(500);
            vaPoint4.setInterpolator(new LinearInterpolator());
            vaPoint4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint4 = (Point) animation.getAnimatedValue();
                }
            });

            vaPoint5.setDuration(500);
            vaPoint5.setInterpolator(new LinearInterpolator());
            vaPoint5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint5 = (Point) animation.getAnimatedValue();
                }
            });

            vaPoint6.setDuration(500);
            vaPoint6.setInterpolator(new LinearInterpolator());
            vaPoint6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint6 = (Point) animation.getAnimatedValue();
                }
            });

            vaPoint7.setDuration(500);
            vaPoint7.setInterpolator(new LinearInterpolator());
            vaPoint7.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint7 = (Point) animation.getAnimatedValue();
                }
            });

            vaPoint8.setDuration(500);
            vaPoint8.setInterpolator(new LinearInterpolator());
            vaPoint8.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint8 = (Point) animation.getAnimatedValue();
                }
            });

            AnimatorSet as = new AnimatorSet();
            // playTogether starts all nine animators together.
            as.playTogether(vaPoint, vaPoint1, vaPoint2, vaPoint3, vaPoint4, vaPoint5, vaPoint6, vaPoint7, vaPoint8);
            as.start();
            // The new targets become the start of the next animation. Only the columns below the
            // current size are copied, so a column past a shorter new list keeps its older
            // position and animates from there to (0, 0).
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < mRemoteStepList.size(); j++) {
                    nextXY[i][j] = xy[i][j];
                }
            }
        } else {
            // First call: records the targets as the next starting positions and places the points
            // directly, with no animation.
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < mRemoteStepList.size(); j++) {
                    nextXY[i][j] = xy[i][j];
                }
            }
            // Columns past the list size hold (0, 0) from calculateHeight's zero-filled array.
            // Their Points therefore sit at the top-left corner but are not drawn.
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
        // Set after either branch, so every later call animates.
        oneFirst = true;
    }
}
