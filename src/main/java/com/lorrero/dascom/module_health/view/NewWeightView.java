/*
 * Draws a weight chart of up to nine entries inside a horizontal scroll view: a gradient-filled
 * line through one point per entry, two dashed guide lines with whole-number labels, and a row of
 * date columns the user can tap. The host calls setRemoteStepList with the entries, which scales
 * their weights into pixel positions using the column sizes measured in onLayout, then start to
 * record or animate those positions. onDraw reads the shared point fields and the list to paint
 * the chart and update the date columns. List entry i sits in column 8 - i, so entry 0 is the
 * rightmost. Taps on a column report the entry through StepDetailCallBack.sendDetail, and
 * horizontal swipes report a direction through sendStepDay.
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
import com.lorrero.dascom.lib_http.response.WeightResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.entity.PointEvaluator;

import java.util.List;

/**
 * Column index and list index run in opposite directions throughout: column c, counted from the
 * left and stored as the view tag, shows list entry 8 - c, and mCurrSelectIndex holds a column
 * index.
 */
public class NewWeightView extends HorizontalScrollView implements View.OnClickListener {

    private static final String TAG = "NewWeightView";

    private Context mContext;
    /**
     * Base for the ids given to each column's location icon (base + column), so the date text in
     * the same RelativeLayout can be placed ABOVE it by id.
     */
    private int IMG_LOCATION_ID = 0x1000;
    //屏幕宽
    private int mScreenWidth;
    //每列宽
    private int mPerWidth;
    //每点占的高度
    private int mPerHeight;

    /**
     * Smallest point y seen by calculateHeight, used as the top of the fill gradient's bounds. It
     * starts at 10 and is only ever lowered, never reset, so a point placed above y = 10 moves the
     * gradient top for later lists as well.
     */
    private int mMaxY = 10;

    /**
     * Lets onLayout measure the columns and build the date views only once, on the first layout
     * that has a non-zero height.
     */
    private boolean isFirst = true;
    //日期列容器
    private LinearLayout mContainer;
    // 点
    private Point mPoint,mPoint1,mPoint2,mPoint3,mPoint4,mPoint5,mPoint6,mPoint7,mPoint8;

    /************************线条用到的****************************/
    //画线用到的path
    private Path mPath = new Path();
    //下方渐变色用到的path
    private Path mFillPath = new Path();
    //横线用到的path
    private Path mLinePath = new Path();
    //线条用到的paint
    private Paint mPaint = new Paint();
    //文本用到的paint
    private Paint mTextPaint = new Paint();
    //横线用到的paint
    private Paint mLinePaint = new Paint();
    //是否已执行过一次start，之后的start才做动画
    private boolean oneFirst = false;            //背景线条宽度
    /**
     * Given in dp here; init replaces it with the pixel value before it becomes the stroke width.
     */
    private float mBackLineSize = 0.5f;
    //当前时间点圆点大小
    private int mOrderCircleRadius = 6;
    //数据点大小
    private int mInnerCircleRadius = 4;
    private int mTopMargin = 8;
    //paddingBottom //原点距离下方paddingBottom的位置为0点
    private int paddingBottom = 30;
    private int paddingTop = 30;
    //文本size
    private float textSize = 10;
    /**
     * Largest and smallest parsed weight of the current list, set by calculateHeight and read by
     * drawDataPoint to choose the axis labels; an empty list leaves the previous values in place.
     */
    private float mMaxNum = 0;
    private float mMinNum = 0;
    /**
     * Y pixel where the line starts at the right edge, from setZeroData; it stays 0 until that is
     * called.
     */
    private int zeroHeight = 0;

    private float tData;
    /**
     * Y pixel where a full nine-entry line ends at the left edge, from setTenData.
     */
    private int tenHeight = 0;
    //显示的数据条数
    private static final int DATA_COUNT = 9;
    /**
     * Selected column, 0 leftmost to 8 rightmost; the default 8 selects the column of list entry
     * 0.
     */
    private int mCurrSelectIndex = 8;
    private List<WeightResponse> mRemoteStepList;
    /**
     * Touch-down position recorded by onInterceptTouchEvent and compared with the lift position in
     * onTouchEvent to detect a swipe.
     */
    private float downX;
    private float downY;
    private StepDetailCallBack mCallBack;
    /**
     * Positions stored by the previous start call, in the same layout as xy; they are the starting
     * values of the next animation.
     */
    private int[][] nextXY;
    /**
     * Point positions of the current list: row 0 holds x and row 1 holds y, one array column per
     * list index; indexes past the list size stay 0.
     */
    private int[][] xy;
    private Bitmap mLocationBitmap;
    private Bitmap mCompleteCircleUnSelect, mCompleteCircleSelect;
    private Bitmap mUnCompleteCircleUnSelect, mUnCompleteCircleSelect;
    private String type;
    /**
     * Chooses the fill's right edge in drawDataLine: true stops it half a column short of the
     * screen edge, false runs it to the edge.
     */
    private boolean isF = false;

    public NewWeightView(Context context) {
        this(context, null);
    }

    public NewWeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewWeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Decodes the bitmaps and converts the dp and sp sizes to pixels once; the converted values
     * replace the dp values in the same fields.
     */
    private void init(Context context) {
        mContext = context;
        mLocationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_location);
        // Shrinks the location icon to three quarters; the reduced width also sets the date text's
        // bottom margin in onLayout.
        mLocationBitmap = Bitmap.createScaledBitmap(mLocationBitmap, mLocationBitmap.getWidth() * 3 / 4, mLocationBitmap.getHeight() * 3 / 4, true);
        mCompleteCircleUnSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_pass_1w_unselected);
        mCompleteCircleSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_pass_1w_selected);

        mUnCompleteCircleUnSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_less_1w_unselected);
        mUnCompleteCircleSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_less_1w_selected);

        mBackLineSize = dp2px(mContext, mBackLineSize);

        mPaint.setAntiAlias(true);
        // The stroke drawn with this paint is transparent, so the chart line shows only as the
        // upper edge of the gradient fill in drawDataLine.
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setStrokeWidth(mBackLineSize);
        // Rounds the path corners with a 50 px radius when stroked; as a paint property it does
        // not affect the clip made from the same path.
        mPaint.setPathEffect(new CornerPathEffect(50));
        mPaint.setStyle(Paint.Style.STROKE);
        //转化px
        mInnerCircleRadius = (int) dp2px(mContext, mInnerCircleRadius);
        mOrderCircleRadius = (int) dp2px(mContext, mOrderCircleRadius);
        paddingTop = (int) dp2px(mContext, paddingTop);
        paddingBottom = (int) dp2px(mContext, paddingBottom);
        // textSize is used for the axis labels; the date TextViews set 10 sp on their own.
        textSize = sp2px(mContext, textSize);

        mTopMargin = (int) dp2px(mContext, mTopMargin);
        // nextXY needs allocating here because start copies into it; xy is replaced by each
        // setRemoteStepList.
        xy = new int[9][9];
        nextXY = new int[9][9];
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFirstDraw(boolean f) {
        isF = f;
    }

    /**
     * Needs the column sizes from onLayout: before the first layout mPerWidth and mPerHeight are
     * 0, so every computed x and y comes out 0. The list must not be null and should hold at most
     * nine entries, since calculateHeight writes one array column per entry.
     */
    public void setRemoteStepList(List<WeightResponse> list) {
        this.mRemoteStepList = list;
        xy = calculateHeight();
        // The point fields are created only before the first start call, or when never created;
        // afterwards they keep their old positions until start animates them from nextXY to the
        // new xy.
        if (!oneFirst || mPoint == null) {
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
    }

    /**
     * Converts a 0-100 value into the y of the line's left end: with mPerHeight 500, a value of 40
     * gives 500 × (1 − 0.4) = 300. Values above 100 are cut to 100; values below 0 are not limited
     * and give a y below mPerHeight. Reads mPerHeight, so it must run after the first layout.
     */
    public void setTenData(float tData) {
        this.tData = tData;
        if (tData > 100) {
            this.tData = 100;
        }
        this.tenHeight = (int) (mPerHeight * (1 - this.tData / 100));

        // Keeps the end at least 20 px from the top; a value of 100 would otherwise give y = 0.
        if (this.tenHeight < 20) {
            this.tenHeight = 20;
        }
    }

    private float zData;

    /**
     * Same conversion as setTenData, for the line's starting y at the right edge; 40 with
     * mPerHeight 500 again gives 300, and the result is likewise held at 20 or more.
     */
    public void setZeroData(float zData) {
        this.zData = zData;
        if (zData > 100) {
            this.zData = 100;
        }
        this.zeroHeight = (int) (mPerHeight * (1 - this.zData / 100));

        if (this.zeroHeight < 20) {
            this.zeroHeight = 20;
        }
    }

    /**
     * Maps each weight to a pixel position. The rounded range from floor(min) to ceil(max) is
     * stretched over two fifths of mPerHeight, starting one fifth down, so ceil(max) lands on the
     * upper dashed line at mPerHeight / 5 and floor(min) on the lower one near 0.6 × mPerHeight.
     * The first loop finds the extremes, the second places each entry and lowers mMaxY along the
     * way.
     */
    private int[][] calculateHeight() {
        //xy[0][i] : x  xy[1][i]:y
        int[][] xyHeight = new int[DATA_COUNT][DATA_COUNT];
        //半列宽，用于点的横向居中
        int offsetHeight;
        offsetHeight = mPerWidth / 2;
        // An empty list returns all zeros and leaves mMaxNum, mMinNum and mMaxY unchanged.
        if (mRemoteStepList.size() > 0) {
            for (int i = 0; i < mRemoteStepList.size(); i++) {
                WeightResponse remoteStep = mRemoteStepList.get(i);
                if (i == 0) {
                    // Weights arrive as strings; one that is not a number makes parseFloat throw
                    // and aborts the whole calculation.
                    mMaxNum = Float.parseFloat(mRemoteStepList.get(0).getWeight());
                    mMinNum = Float.parseFloat(mRemoteStepList.get(0).getWeight());
                }
                if (mMaxNum < Float.parseFloat(mRemoteStepList.get(i).getWeight())) {
                    mMaxNum = Float.parseFloat(mRemoteStepList.get(i).getWeight());
                }
                if (mMinNum > Float.parseFloat(mRemoteStepList.get(i).getWeight())) {
                    mMinNum = Float.parseFloat(mRemoteStepList.get(i).getWeight());
                }
            }
            // Equal extremes give a zero range when the weight is whole, so that case takes its
            // own scale below.
            if (mMaxNum != mMinNum) {
                for (int i = 0; i < mRemoteStepList.size(); i++) {
                    float mData = Float.parseFloat(mRemoteStepList.get(i).getWeight());
                    // Entry i goes to the centre of column 8 − i: with mPerWidth 120, entry 0 is
                    // at 60 + 8 × 120 = 1020 and entry 8 at 60.
                    int x = offsetHeight + (DATA_COUNT - 1 - i) * mPerWidth;
                    // mPerHeight * 2 / 5 is integer division before the float divide. Worked case:
                    // mPerHeight 500 and weights 58.2 to 62 give range 62 − 58 = 4 and gradient
                    // 200 / 4 = 50 px per unit.
                    float gradient = (float) ((mPerHeight * 2 / 5) / (Math.ceil(mMaxNum) - Math.floor(mMinNum)));
                    // Continuing the example, 60.5 gives 100 + (62 − 60.5) × 50 = 175, so heavier
                    // entries sit higher on screen.
                    int h = (int) (mPerHeight / 5 + (Math.ceil(mMaxNum) - mData) * gradient);

                    for (int j = 0; j < 2; j++) {
                        if (j == 0) {
                            xyHeight[j][i] = x;
                        } else {
                            xyHeight[j][i] = h;
                        }
                    }
                    // Tracks the topmost point for the gradient bounds in drawDataLine.
                    if (h < mMaxY) {
                        mMaxY = h;
                    }
                }
            } else {
                for (int i = 0; i < mRemoteStepList.size(); i++) {
                    float mData = Float.parseFloat(mRemoteStepList.get(i).getWeight());
                    int x = offsetHeight + (DATA_COUNT - 1 - i) * mPerWidth;
                    float gradient;
                    int h;
                    // A whole weight w gets the range w − 1 to w + 1, matching the labels
                    // drawDataPoint prints in this case; with mPerHeight 500 the gradient is 200 /
                    // 2 = 100 and every point lands at 100 + 1 × 100 = 200, midway between the
                    // dashed lines.
                    if ((int) mMaxNum == mMaxNum) {
                        gradient = (mPerHeight * 2 / 5) / ((mMaxNum + 1) - (mMinNum - 1));
                        h = (int) (mPerHeight / 5 + ((mMaxNum + 1) - mData) * gradient);
                    } else {
                        // A fractional weight uses its ceiling and floor, one unit apart: 60.5
                        // gives gradient 200 / 1 and y = 100 + (61 − 60.5) × 200 = 200, again the
                        // middle.
                        gradient = (float) ((mPerHeight * 2 / 5) / (Math.ceil(mMaxNum) - Math.floor(mMaxNum)));
                        h = (int) (mPerHeight / 5 + (Math.ceil(mMinNum) - mData) * gradient);
                    }

                    for (int j = 0; j < 2; j++) {
                        if (j == 0) {
                            xyHeight[j][i] = x;
                        } else {
                            xyHeight[j][i] = h;
                        }
                    }
                    if (h < mMaxY) {
                        mMaxY = h;
                    }
                }
            }
        }
        return xyHeight;
    }

    /**
     * Builds the nine tappable date columns on the first layout with a height and fixes the sizes
     * the rest of the class scales by; until then calculateHeight and the data setters work with
     * zero sizes.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        //onLayout后绘制
        if (getHeight() > 0 && isFirst) {
            mScreenWidth = PhoneParamUtil.getScreenWidth(mContext);
            // Columns are a ninth of the screen width, not of this view: a 1080 px screen gives
            // 120 px columns, and 1082 px also gives 120, leaving 2 px unused.
            mPerWidth = mScreenWidth / 9;
            // Drawing height left after both paddings; every point scale and guide line is a
            // fraction of it.
            mPerHeight = getHeight() - paddingBottom - paddingTop;
            isFirst = false;

            // The first child must be a LinearLayout; any children it already has are replaced by
            // the nine columns.
            mContainer = (LinearLayout) getChildAt(0);
            mContainer.removeAllViews();
            for (int i = 0; i < 9; i++) {
                RelativeLayout view = new RelativeLayout(mContext);
                view.setLayoutParams(new ViewGroup.LayoutParams(mPerWidth, getHeight()));
                view.setBackgroundResource(R.drawable.bg_stepdetail_select);
                view.setOnClickListener(this);
                // The tag carries the column index as text for onClick to parse back.
                view.setTag("" + i);
                //定位
                ImageView imageView = new ImageView(mContext);
                imageView.setImageBitmap(mLocationBitmap);
                // Gives each column's icon a distinct id, needed for the RelativeLayout ABOVE rule
                // on the date text.
                imageView.setId(IMG_LOCATION_ID + i);
                imageView.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams imgparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                imgparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                imgparams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

                //日期文本
                TextView textView = new TextView(mContext);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setTextColor(getResources().getColor(R.color.white));
                RelativeLayout.LayoutParams textparams = new RelativeLayout.LayoutParams(mPerWidth, LayoutParams.WRAP_CONTENT);
                // Lifts the date half an icon width above the location icon.
                textparams.bottomMargin = mLocationBitmap.getWidth() / 2;
                textparams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                textparams.addRule(RelativeLayout.ABOVE, imageView.getId());

                // Child order matters: onDraw reads child 0 as the ImageView and child 1 as the
                // TextView.
                view.addView(imageView, imgparams);
                view.addView(textView, textparams);
                mContainer.addView(view);
            }
        }
    }

    /**
     * Updates the date columns, then paints the baseline, the filled line and the points. Needs
     * onLayout to have built mContainer; with no list set it draws nothing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mRemoteStepList == null) {
            return;
        }
        /*********************先清除***************************/
        for (int i = 0; i < 9; i++) {
            // Clears all nine dates first so columns left without an entry in a shorter list show
            // no stale text.
            RelativeLayout relativeLayout = (RelativeLayout) mContainer.getChildAt(9 - i - 1);
            if (relativeLayout != null) {
                TextView textView = (TextView) relativeLayout.getChildAt(1);
                textView.setText("");
            }
        }
        for (int i = 0; i < mRemoteStepList.size(); i++) {
            WeightResponse remoteStep = mRemoteStepList.get(i);
            RelativeLayout relativeLayout = (RelativeLayout) mContainer.getChildAt(9 - i - 1);
            if (relativeLayout != null) {
                TextView textView = (TextView) relativeLayout.getChildAt(1);
                // recordtime is in seconds; multiplying by 1000 gives milliseconds, passed to
                // DateUtil with the pattern M-d.
                String day = Long.parseLong(remoteStep.getRecordtime()) * 1000 + "";
                String datestr = DateUtil.getDateStr("M-d", Long.parseLong(day));
                textView.setText(datestr);
                if (i == 0) {
                    textView.setTextColor(getResources().getColor(R.color.red_light));
                }

                ImageView imageView = (ImageView) relativeLayout.getChildAt(0);
                // Only the selected column shows the location icon and a red date; the rest are
                // white with the icon hidden, so selecting a column without an entry shows no icon
                // at all.
                if ((9 - i - 1) == mCurrSelectIndex) {
                    textView.setTextColor(getResources().getColor(R.color.red_light));
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.white));
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
        }
        mLinePaint.reset();
        mLinePaint.setColor(0xffED6E6E);
        // Baseline drawn one current-point radius below mPerHeight, across the screen width.
        canvas.drawLine(0, mPerHeight + mOrderCircleRadius, mScreenWidth, mPerHeight + mOrderCircleRadius, mLinePaint);
        mPath.reset();
        int offset = mPerWidth / 2;
        // A line needs at least two points; a single entry is drawn as a marker alone.
        if (mRemoteStepList.size() >= 2) {
            drawDataLine(canvas, offset);
        }
        //绘制点
        drawDataPoint(canvas);
    }

    /**
     * The path starts at the right edge at zeroHeight and runs leftward through the points.
     * mPoint..mPoint8 start at the set positions and are then moved by the animators in start(),
     * which run from its second call on. With all 9 points, the path ends at the left edge at
     * tenHeight. With fewer, it drops straight down to the baseline under the last point.
     */
    private void drawDataLine(Canvas canvas, int offset) {
        //画线
        mPath.moveTo(mScreenWidth, zeroHeight);
        // Each size case walks the points in list order, right to left on screen; the first
        // point's x is taken as mScreenWidth − offset instead of mPoint.x, and the two match when
        // the screen width divides evenly by nine.
        if (mRemoteStepList.size() == 9) {
            mPath.lineTo(mScreenWidth - offset, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint6.x, mPoint6.y);
            mPath.lineTo(mPoint7.x, mPoint7.y);
            mPath.lineTo(mPoint8.x, mPoint8.y);
            mPath.lineTo(0, tenHeight);
        } else if (mRemoteStepList.size() == 8) {
            mPath.lineTo(mScreenWidth - offset, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint6.x, mPoint6.y);
            mPath.lineTo(mPoint7.x, mPoint7.y);
            mPath.lineTo(mPoint7.x, mPerHeight);
        } else if (mRemoteStepList.size() == 7) {
            mPath.lineTo(mScreenWidth - offset, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint6.x, mPoint6.y);
            mPath.lineTo(mPoint6.x, mPerHeight);
        } else if (mRemoteStepList.size() == 6) {
            mPath.lineTo(mScreenWidth - offset, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint5.x, mPerHeight);
        } else if (mRemoteStepList.size() == 5) {
            mPath.lineTo(mScreenWidth - offset, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint4.x, mPerHeight);
        } else if (mRemoteStepList.size() == 4) {
            mPath.lineTo(mScreenWidth - offset, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint3.x, mPerHeight);
        } else if (mRemoteStepList.size() == 3) {
            mPath.lineTo(mScreenWidth - offset, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint2.x, mPerHeight);
        } else if (mRemoteStepList.size() == 2) {
            mPath.lineTo(mScreenWidth - offset, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint1.x, mPerHeight);
        }
        //将path绘制出来
        canvas.drawPath(mPath, mPaint);
        //绘制下方渐变色
        if (isF) {
            // The fill shape is the line plus the left edge down to mPerHeight and the base back
            // toward the right; close() then returns to the path's start at (mScreenWidth,
            // zeroHeight).
            mFillPath.reset();
            mFillPath.addPath(mPath);
            mFillPath.lineTo(0, mPerHeight);
            mFillPath.lineTo(mScreenWidth - offset, mPerHeight);
            mFillPath.close();

            // Path clipping is used only from API 18 per this check; below it only the transparent
            // stroke is drawn again, so no fill appears.
            if (clipPathSupported()) {
                // save and restoreToCount confine the clip to this fill, so the guide lines,
                // labels and markers drawn afterwards are not clipped.
                int save = canvas.save();
                canvas.clipPath(mFillPath);
                Drawable drawable = getFillDrawable();
                // The gradient drawable spans from the topmost point (mMaxY) down to mPerHeight
                // and is cut to the line's shape by the clip.
                drawable.setBounds(0, mMaxY, mScreenWidth - offset, mPerHeight);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                canvas.drawPath(mPath, mPaint);
            }
        } else {
            mFillPath.reset();
            mFillPath.addPath(mPath);
            mFillPath.lineTo(0, mPerHeight);
            // Same fill, but the base and the drawable reach the full screen width.
            mFillPath.lineTo(mScreenWidth, mPerHeight);
            mFillPath.close();

            if (clipPathSupported()) {
                int save = canvas.save();
                canvas.clipPath(mFillPath);
                Drawable drawable = getFillDrawable();
                drawable.setBounds(0, mMaxY, mScreenWidth, mPerHeight);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                canvas.drawPath(mPath, mPaint);
            }
        }
    }

    /**
     * 绘制数据点
     */
    private void drawDataPoint(Canvas canvas) {
        // mLinePaint is shared with onDraw's baseline, so it is reset here and set up as a white
        // dashed stroke, 10 px on and 5 px off.
        mLinePaint.reset();
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        //竖直坐标上的label
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(textSize);
        // Labels mirror the scale in calculateHeight: the upper one shows ceil(max) and the lower
        // floor(min), so weights 58.2 to 62 read 62 and 58.
        if (mMaxNum != mMinNum) {
            if ((int) mMaxNum == mMaxNum) {
                canvas.drawText("" + (int) mMaxNum, 20, mPerHeight / 5 - 10, mTextPaint);
            } else {
                canvas.drawText("" + (int) Math.ceil(mMaxNum), 20, mPerHeight / 5 - 10, mTextPaint);
            }
            if ((int) mMinNum == mMinNum) {
                canvas.drawText("" + (int) mMinNum, 20, (float) (mPerHeight * 0.6) - 10, mTextPaint);
            } else {
                canvas.drawText("" + (int) Math.floor(mMinNum), 20, (float) (mPerHeight * 0.6) - 10, mTextPaint);
            }
        } else {
            // All weights equal: a whole weight w is labelled w + 1 and w − 1, a fractional one
            // its ceiling and floor, matching the spans that put the points midway.
            if ((int) mMaxNum == mMaxNum) {
                canvas.drawText("" + ((int) mMaxNum + 1), 20, mPerHeight / 5 - 10, mTextPaint);
            } else {
                canvas.drawText("" + (int) Math.ceil(mMaxNum), 20, mPerHeight / 5 - 10, mTextPaint);
            }
            if ((int) mMinNum == mMinNum) {
                canvas.drawText("" + ((int) mMinNum - 1), 20, (float) (mPerHeight * 0.6) - 10, mTextPaint);
            } else {
                canvas.drawText("" + (int) Math.floor(mMinNum), 20, (float) (mPerHeight * 0.6) - 10, mTextPaint);
            }
        }
        mLinePath.reset();
        // Guide lines at mPerHeight / 5 and 0.6 × mPerHeight, the two ends of the point scale.
        // Integer division can leave a small gap: with mPerHeight 503 the scale ends at 100 + 201
        // = 301 while the lower line sits at 301.8.
        mLinePath.moveTo(0, mPerHeight / 5);
        mLinePath.lineTo(mScreenWidth, mPerHeight / 5);
        canvas.drawPath(mLinePath, mLinePaint);
        mLinePath.reset();
        mLinePath.moveTo(0, (float) (mPerHeight * 0.6));
        mLinePath.lineTo(mScreenWidth, (float) (mPerHeight * 0.6));
        canvas.drawPath(mLinePath, mLinePaint);
        //画点
        if (mRemoteStepList.size() < 9 && mRemoteStepList.size() > 0) {
            switch (mRemoteStepList.size()) {
                case 1:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getWeight()), mPoint.x, mPoint.y, 0);
                    break;
                case 2:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getWeight()), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getWeight()), mPoint1.x, mPoint1.y, 1);
                    break;
                case 3:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getWeight()), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getWeight()), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(2).getWeight()), mPoint2.x, mPoint2.y, 2);
                    break;
                case 4:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getWeight()), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getWeight()), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(2).getWeight()), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(3).getWeight()), mPoint3.x, mPoint3.y, 3);
                    break;
                case 5:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getWeight()), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getWeight()), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(2).getWeight()), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(3).getWeight()), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(4).getWeight()), mPoint4.x, mPoint4.y, 4);
                    break;
                case 6:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getWeight()), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getWeight()), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(2).getWeight()), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(3).getWeight()), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(4).getWeight()), mPoint4.x, mPoint4.y, 4);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(5).getWeight()), mPoint5.x, mPoint5.y, 5);
                    break;
                case 7:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getWeight()), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getWeight()), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(2).getWeight()), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(3).getWeight()), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(4).getWeight()), mPoint4.x, mPoint4.y, 4);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(5).getWeight()), mPoint5.x, mPoint5.y, 5);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(6).getWeight()), mPoint6.x, mPoint6.y, 6);
                    break;
                case 8:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getWeight()), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getWeight()), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(2).getWeight()), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(3).getWeight()), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(4).getWeight()), mPoint4.x, mPoint4.y, 4);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(5).getWeight()), mPoint5.x, mPoint5.y, 5);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(6).getWeight()), mPoint6.x, mPoint6.y, 6);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(7).getWeight()), mPoint7.x, mPoint7.y, 7);
                    break;
            }
        } else if (mRemoteStepList.size() == 9) {
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getWeight()), mPoint.x, mPoint.y, 0);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getWeight()), mPoint1.x, mPoint1.y, 1);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(2).getWeight()), mPoint2.x, mPoint2.y, 2);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(3).getWeight()), mPoint3.x, mPoint3.y, 3);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(4).getWeight()), mPoint4.x, mPoint4.y, 4);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(5).getWeight()), mPoint5.x, mPoint5.y, 5);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(6).getWeight()), mPoint6.x, mPoint6.y, 6);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(7).getWeight()), mPoint7.x, mPoint7.y, 7);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(8).getWeight()), mPoint8.x, mPoint8.y, 8);
        }
    }

    /**
     * Picks the selected or unselected marker by comparing the entry's column 8 − i with
     * mCurrSelectIndex.
     */
    private void drawCirclePoint(Canvas canvas, float point, int x, int y, int i) {
        if ((9 - i - 1) == mCurrSelectIndex) {
            // Centres the bitmap on the point; both offsets use the bitmap's width, which centres
            // vertically only for a square image.
            canvas.drawBitmap(mCompleteCircleSelect, x - mCompleteCircleSelect.getWidth() / 2, y - mCompleteCircleSelect.getWidth() / 2, null);
        } else {
            canvas.drawBitmap(mCompleteCircleUnSelect, x - mCompleteCircleUnSelect.getWidth() / 2, y - mCompleteCircleUnSelect.getWidth() / 2, null);
        }
    }


    /**
     * Gates canvas.clipPath on API 18 (JELLY_BEAN_MR2) or newer.
     */
    private boolean clipPathSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    /**
     * Loads the gradient resource on each call, once per drawn frame that has a line.
     */
    private Drawable getFillDrawable() {
        return getResources().getDrawable(R.drawable.bg_gradiet);
    }

    /**
     * Turns a column tap into a selection and, when that column holds an entry, reports it;
     * setStepDetailCallBack must have been called before any tap on a column with data.
     */
    @Override
    public void onClick(View v) {
        mCurrSelectIndex = Integer.parseInt(v.getTag().toString());
        // With fewer than nine entries only columns 8 down to 9 − size hold data, and column c
        // reports entry 8 − c with that list index: for three entries, column 6 reports entry 2.
        // Taps on empty columns only move the selection.
        if (mRemoteStepList.size() < 9) {
            if (mRemoteStepList.size() == 1) {
                if (mCurrSelectIndex == 8) {
                    WeightResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                }
            } else if (mRemoteStepList.size() == 2) {
                if (mCurrSelectIndex == 8) {
                    WeightResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == 7) {
                    WeightResponse step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                }
            } else if (mRemoteStepList.size() == 3) {
                if (mCurrSelectIndex == 8) {
                    WeightResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == 7) {
                    WeightResponse step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == 6) {
                    WeightResponse step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                }
            } else if (mRemoteStepList.size() == 4) {
                if (mCurrSelectIndex == 8) {
                    WeightResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == 7) {
                    WeightResponse step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == 6) {
                    WeightResponse step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == 5) {
                    WeightResponse step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                }
            } else if (mRemoteStepList.size() == 5) {
                if (mCurrSelectIndex == 8) {
                    WeightResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == 7) {
                    WeightResponse step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == 6) {
                    WeightResponse step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == 5) {
                    WeightResponse step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                } else if (mCurrSelectIndex == 4) {
                    WeightResponse step = mRemoteStepList.get(4);
                    mCallBack.sendDetail(step, 4);
                }
            } else if (mRemoteStepList.size() == 6) {
                if (mCurrSelectIndex == 8) {
                    WeightResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == 7) {
                    WeightResponse step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == 6) {
                    WeightResponse step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == 5) {
                    WeightResponse step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                } else if (mCurrSelectIndex == 4) {
                    WeightResponse step = mRemoteStepList.get(4);
                    mCallBack.sendDetail(step, 4);
                } else if (mCurrSelectIndex == 3) {
                    WeightResponse step = mRemoteStepList.get(5);
                    mCallBack.sendDetail(step, 5);
                }
            } else if (mRemoteStepList.size() == 7) {
                if (mCurrSelectIndex == 8) {
                    WeightResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == 7) {
                    WeightResponse step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == 6) {
                    WeightResponse step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == 5) {
                    WeightResponse step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                } else if (mCurrSelectIndex == 4) {
                    WeightResponse step = mRemoteStepList.get(4);
                    mCallBack.sendDetail(step, 4);
                } else if (mCurrSelectIndex == 3) {
                    WeightResponse step = mRemoteStepList.get(5);
                    mCallBack.sendDetail(step, 5);
                } else if (mCurrSelectIndex == 2) {
                    WeightResponse step = mRemoteStepList.get(6);
                    mCallBack.sendDetail(step, 6);
                }
            } else if (mRemoteStepList.size() == 8) {
                if (mCurrSelectIndex == 8) {
                    WeightResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == 7) {
                    WeightResponse step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == 6) {
                    WeightResponse step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == 5) {
                    WeightResponse step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                } else if (mCurrSelectIndex == 4) {
                    WeightResponse step = mRemoteStepList.get(4);
                    mCallBack.sendDetail(step, 4);
                } else if (mCurrSelectIndex == 3) {
                    WeightResponse step = mRemoteStepList.get(5);
                    mCallBack.sendDetail(step, 5);
                } else if (mCurrSelectIndex == 2) {
                    WeightResponse step = mRemoteStepList.get(6);
                    mCallBack.sendDetail(step, 6);
                } else if (mCurrSelectIndex == 1) {
                    WeightResponse step = mRemoteStepList.get(7);
                    mCallBack.sendDetail(step, 7);
                }
            }
        } else {
            // With nine entries column c maps to entry size − c − 1 = 8 − c, and the index passed
            // to sendDetail here is the column, not the list index as in the branches above.
            WeightResponse remoteStep = mRemoteStepList.get(mRemoteStepList.size() - mCurrSelectIndex - 1);
            mCallBack.sendDetail(remoteStep, mCurrSelectIndex);
        }

        // Each column view is a RelativeLayout, so the chart is redrawn with the new selection
        // after every column tap.
        if (v instanceof RelativeLayout) {
            invalidate();
        }
    }

    /**
     * Records where the gesture starts without intercepting anything itself; the scroll view's own
     * intercept decision is returned unchanged.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Detects swipes: on lift, horizontal travel over 80 px reports r when moving right and l when
     * moving left, e.g. down at 300 and up at 150 gives −150 and l.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            float upX = ev.getX();
            float upY = ev.getY();
            float deltaX = upX - downX;
            if (Math.abs(deltaX) > 80) {
                if (deltaX > 0) {
                    mCallBack.sendStepDay("r");
                } else {
                    mCallBack.sendStepDay("l");
                }
            }
        }
        // Returning true without calling super consumes every event here, so the scroll view's own
        // drag scrolling does not run from this method.
        return true;
    }

    /**
     * Adding 0.5 makes the later int casts round to nearest: 6 dp at density 2.625 is 15.75,
     * becomes 16.25 and casts to 16.
     */
    private float dp2px(Context context, float dp) {
        return (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Required before taps or swipes, which call the callback without a null check.
     */
    public void setStepDetailCallBack(StepDetailCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Receives a tapped entry with an index, and swipe directions as r or l.
     */
    public interface StepDetailCallBack {
        void sendDetail(WeightResponse remoteStep, int index);

        void sendStepDay(String direct);
    }

    /**
     * Same rounding as dp2px but with scaledDensity, so textSize follows the user's font size
     * setting.
     */
    private float sp2px(Context context, float spVal) {
        return spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f;
    }

    /**
     * Sets the selected column, 0 to 8 with 8 for entry 0, without redrawing; it shows on the next
     * draw.
     */
    public void setLocation(int curSelectIndex) {
        mCurrSelectIndex = curSelectIndex;
    }

    /**
     * Call after setRemoteStepList. The first call only stores the current positions in nextXY as
     * the starting point for later; each later call animates all nine points from the stored
     * positions to the new xy over 500 ms, then stores xy for the next time.
     */
    public void start() {
        if (oneFirst) {
            // Slots past the current list size animate between whatever nextXY and xy hold there,
            // which for xy is 0; those points are not drawn for a shorter list.
            ValueAnimator anim = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][0], nextXY[1][0]), new Point(xy[0][0], xy[1][0]));
            ValueAnimator anim1 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][1], nextXY[1][1]), new Point(xy[0][1], xy[1][1]));
            ValueAnimator anim2 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][2], nextXY[1][2]), new Point(xy[0][2], xy[1][2]));
            ValueAnimator anim3 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][3], nextXY[1][3]), new Point(xy[0][3], xy[1][3]));
            ValueAnimator anim4 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][4], nextXY[1][4]), new Point(xy[0][4], xy[1][4]));
            ValueAnimator anim5 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][5], nextXY[1][5]), new Point(xy[0][5], xy[1][5]));
            ValueAnimator anim6 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][6], nextXY[1][6]), new Point(xy[0][6], xy[1][6]));
            ValueAnimator anim7 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][7], nextXY[1][7]), new Point(xy[0][7], xy[1][7]));
            ValueAnimator anim8 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][8], nextXY[1][8]), new Point(xy[0][8], xy[1][8]));

            anim.setDuration(500);
            anim.setInterpolator(new LinearInterpolator());
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Only this first animator invalidates; since all nine run together with the
                    // same duration, each redraw also picks up the other points' latest values.
                    mPoint = (Point) animation.getAnimatedValue();
                    invalidate();
                }
            });


            anim1.setDuration(500);
            anim1.setInterpolator(new LinearInterpolator());
            anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint1 = (Point) animation.getAnimatedValue();
                }
            });
            anim2.setDuration(500);
            anim2.setInterpolator(new LinearInterpolator());
            anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint2 = (Point) animation.getAnimatedValue();
                }
            });
            anim3.setDuration(500);
            anim3.setInterpolator(new LinearInterpolator());
            anim3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint3 = (Point) animation.getAnimatedValue();
                }
            });
            anim4.setDuration(500);
            anim4.setInterpolator(new LinearInterpolator());
            anim4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint4 = (Point) animation.getAnimatedValue();
                }
            });
            anim5.setDuration(500);
            anim5.setInterpolator(new LinearInterpolator());
            anim5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint5 = (Point) animation.getAnimatedValue();
                }
            });
            anim6.setDuration(500);
            anim6.setInterpolator(new LinearInterpolator());
            anim6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint6 = (Point) animation.getAnimatedValue();
                }
            });
            anim7.setDuration(500);
            anim7.setInterpolator(new LinearInterpolator());
            anim7.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint7 = (Point) animation.getAnimatedValue();
                }
            });
            anim8.setDuration(500);
            anim8.setInterpolator(new LinearInterpolator());
            anim8.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint8 = (Point) animation.getAnimatedValue();
                }
            });

            AnimatorSet set = new AnimatorSet();
            set.playTogether(anim, anim1, anim2, anim3, anim4,
                    anim5, anim6, anim7, anim8);
            set.start();
            // Copies only the first size columns of both rows, so slots beyond a shorter list keep
            // values from an earlier, longer list.
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < mRemoteStepList.size(); j++) {
                    nextXY[i][j] = xy[i][j];
                }
            }
        } else {
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < mRemoteStepList.size(); j++) {
                    nextXY[i][j] = xy[i][j];
                }
            }
        }
        // From here on setRemoteStepList leaves the point fields alone and start animates them.
        oneFirst = true;
    }

}
