/*
 * Draws a paged line chart of readings, with eight day slots across the screen width, inside a
 * horizontal scroll view whose single LinearLayout child gets one clickable slot view per day on
 * its first layout. updateUI copies the list and splits it into reversed pages of eight in
 * groupBloodList. calculateNextPointFS turns the current page into pixel points, and the shared
 * current point arrays are animated toward them. onDraw then labels the slots and draws the
 * baseline, series lines, dashed guide lines and markers from those arrays. Horizontal swipes
 * change the page or ask the callback for more data, and slot clicks change the selected day;
 * mBloodType decides which values are read, the vertical scale and the thresholds.
 */
package com.lorrero.dascom.module_health.view;

import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PhoneParamUtil;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.BloodResponse;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 血压-周 */
public class NewBloodView extends HorizontalScrollView implements View.OnClickListener {

    /**
     * Number of day slots per page: the screen width is split into this many columns, and every
     * page list is padded to exactly this length.
     */
    private static final int ITEM_COUNT = 8; // 周是8个
    /**
     * Bounds for the normal-marker test in drawDataCircle. They are static and non-final, so
     * drawDataCircle overwrites them for each type before testing, and the new values are shared
     * by every instance of the view.
     */
    private static int MAX_HIGH_BLOOD = 139;
    private static int MAX_LOW_BLOOD = 89;
    private static int MIN_HIGH_BLOOD = 90;
    private static int MIN_LOW_BLOOD = 80;

    /**
     * Lets onLayout build the slot views only once, on the first layout pass with a nonzero
     * height.
     */
    private boolean isFirst = true;

    private Context mContext;

    private TextPaint mTextPaint;

    private Paint mPaint;

    private Path mPath;

    private OnCallback mOnCallback;

    private LinearLayout mContainer;

    /**
     * Screen width in pixels, set in onLayout; the baseline, dashed guides and edge extensions of
     * the lines run from x 0 to this value.
     */
    private int SCREEN_WIDTH;

    private int mPerHeight; // view的高度
    private int mPerWidth; // 每个item的宽度
    /**
     * Reassigned by drawDottedLine and calculateNextPointFS for each type, so guides and points
     * share one scale: 180 for types "0" to "2", 80 for "3", 130 for "4".
     */
    private int MAX_HEIGHT = 180; // 图表顶部对应的最大值

    /**
     * Added to the slot index to form each image id, keeping image ids apart from the slot ids 0
     * to 7 that onClick reads.
     */
    private int IMG_LOCATION_ID = 4096;

    private Bitmap mHeightColor;
    private Bitmap mLowColor;
    private Bitmap mRedColor;

    // 数据展示在图表的底部起始位置，因为日期文字占25dp
    private int mPaddingBottom = 10;
    /**
     * Replaced in init by twice the system touch slop; a release counts as a page swipe only if
     * horizontal travel exceeds it.
     */
    private int SLIDE_MIN_RANGE = 20;
    /**
     * Slot that gets the highlight; the default 7 is the rightmost slot. setDateAndImgLocation
     * highlights it only when the slot's date also equals mCurrSelectedDate.
     */
    private int mCurrSelectedIndex = 7;
    private String mCurrSelectedDate;
    /**
     * "0", "1" and "2" draw two series from getHighblood and getLowblood; "3" draws one from
     * getDiffrence; "4" draws one from getAverage. Any other value reads no values, so every point
     * becomes a no-value point.
     */
    private String mBloodType = "0";
    private float mStrokeWidth = 1; // 线条宽度
    private float mCornerRadius = 5; // 线条圆角
    private float mTextSize = 10; // 文字大小

    /** 所有血压数据集合 */
    private List<List<BloodResponse>> mBloodGroupList;
    /** 血压数据(一页) */
    private List<BloodResponse> mBloodOneList;

    /**
     * The current arrays are what onDraw paints and what the animators overwrite frame by frame;
     * the next arrays hold the targets from calculateNextPointFS. A y of one pixel below the
     * baseline marks a slot with no value.
     */
    private PointF[] mCurrHighPointFS = new PointF[ITEM_COUNT];
    private PointF[] mCurrLowPointFS = new PointF[ITEM_COUNT];
    private PointF[] mNextHighPointFS = new PointF[ITEM_COUNT];
    private PointF[] mNextLowPointFS = new PointF[ITEM_COUNT];

    /**
     * Reading mapped onto the baseline: 40 for types "0" to "2" and 30 for type "4"; lower
     * readings are raised to it.
     */
    private int bloodBottom = 40;
    private int aveBloodBottom = 30;

    /**
     * Index into mBloodGroupList of the page on screen; 0 is the page built from the start of the
     * list.
     */
    private int mGroupIndex;
    /**
     * Date of the last element in the most recent list given to updateUI, handed to onLoadMore.
     */
    private String mStartDate;

    /**
     * Written in onInterceptTouchEvent on ACTION_DOWN and read in onTouchEvent on ACTION_UP to
     * measure the swipe.
     */
    private float mDownX;
    private float mDownY;

    public NewBloodView(Context context) {
        this(context, null);
    }

    public NewBloodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewBloodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Loads the three marker bitmaps and converts sizes from dp to pixels; at a density of 3 the
     * 25dp bottom margin becomes 75 px and the 0.5dp stroke 1.5 px.
     */
    private void init() {
        isFirst = true;
        SLIDE_MIN_RANGE = ViewConfiguration.get(mContext).getScaledTouchSlop() * 2;
        mHeightColor = PictureUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.icon_blue_selected));
        mLowColor = PictureUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.icon_low_selected));
        // 红色
        mRedColor = PictureUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.icon_red_selected));

        // Reserves room below the baseline for the date labels; every drawing method takes the
        // baseline as mPerHeight - mPaddingBottom.
        mPaddingBottom =
            (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics());
        mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics());
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics());

        mPaint = new Paint();
        mTextPaint = new TextPaint();

        mPath = new Path();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Waits for a real height because mPerHeight, and with it every y position, comes from
        // getHeight().
        if (getHeight() > 0 && isFirst) {
            // 屏幕均分为ITEM_COUNT等分
            SCREEN_WIDTH = PhoneParamUtil.getScreenWidth(mContext);
            // Integer division drops the remainder: a 1080 px screen gives 135 px slots, while
            // 1085 px also gives 135 px and leaves 5 px unused at the right.
            mPerWidth = SCREEN_WIDTH / (ITEM_COUNT);
            mPerHeight = getHeight();
            isFirst = false;
            // 有8个日期显示
            // 获取的mContainer 是 HrizontalScrollView 中的LinearLayout；
            mContainer = (LinearLayout)this.getChildAt(0);
            // 移除view中所以孩子View
            mContainer.removeAllViews();
            // Each slot is a RelativeLayout 10dp shorter than the view, holding an invisible
            // marker image pinned to its bottom centre and a date label directly above it.
            for (int i = 0; i < ITEM_COUNT; i++) {

                RelativeLayout rl = new RelativeLayout(mContext);
                ViewGroup.LayoutParams rlParams =
                    new ViewGroup.LayoutParams(mPerWidth, getHeight() - Utils.dp2Px(10.0f));
                rl.setLayoutParams(rlParams);

                rl.setBackgroundResource(R.color.transparent);
                rl.setOnClickListener(this);
                // onClick uses this id as the index into the current page, so slot ids must stay 0
                // to 7.
                rl.setId(i);

                ImageView img = new ImageView(mContext);
                img.setId(IMG_LOCATION_ID + i);
                img.setVisibility(INVISIBLE);
                RelativeLayout.LayoutParams imgParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // -1 is the value RelativeLayout uses for a true rule.
                imgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                imgParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

                TextView tv = new TextView(mContext);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tv.setTextColor(getResources().getColor(R.color.white));
                RelativeLayout.LayoutParams tvParams =
                    new RelativeLayout.LayoutParams(mPerWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                // The ABOVE rule looks up the image by id, which is why the image id is set before
                // this rule is added.
                tvParams.addRule(RelativeLayout.ABOVE, img.getId());

                rl.addView(img, imgParams);
                rl.addView(tv, tvParams);
                mContainer.addView(rl);

            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until updateUI has chosen a page and onLayout has built the slot
        // container.
        if (canvas != null && mBloodOneList != null && mContainer != null) {
            // Labels are refreshed first, then layers are painted bottom-up: baseline, series
            // lines, dashed guides, and finally the markers on top.
            setDateAndImgLocation();
            drawBottomRedLine(canvas);
            drawDataLine(canvas);
            drawDottedLine(canvas);
            drawDataCircle(canvas);
        }
    }

    /**
     * Clears every slot's label, background and marker, then refills them from the current page,
     * with page entry i shown in slot i.
     */
    private void setDateAndImgLocation() {
        for (int i = 0; i < ITEM_COUNT; i++) {
            RelativeLayout rl = (RelativeLayout)mContainer.getChildAt(i);
            if (rl != null) {
                rl.setBackgroundResource(R.color.transparent);
                TextView tv = (TextView)rl.getChildAt(1);
                tv.setText("");
                ImageView img = (ImageView)rl.getChildAt(0);
                img.setVisibility(INVISIBLE);
            }
        }
        if (mBloodOneList != null && mBloodOneList.size() > 0) {
            for (int i = mBloodOneList.size() - 1; i >= 0; i--) {
                BloodResponse data = mBloodOneList.get(i);
                RelativeLayout rl = (RelativeLayout)mContainer.getChildAt(i);
                if (rl != null && data != null) {
                    TextView tv = (TextView)rl.getChildAt(1);
                    String date = data.getDate();
                    if (!TextUtils.isEmpty(date)) {
                        try {
                            // The date is read as seconds since the epoch and multiplied by 1000
                            // for milliseconds. If it is not a number the label stays empty, but
                            // the selection check below still runs.
                            tv.setText(DateUtil.getDateStr("MM/dd", Long.parseLong(date) * 1000));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        ImageView img = (ImageView)rl.getChildAt(0);
                        // A slot is highlighted only when both its id and its date match the
                        // stored selection, so the same index on a different page is not
                        // highlighted.
                        if (rl.getId() == mCurrSelectedIndex && date.equals(mCurrSelectedDate)) {
                            rl.setBackgroundResource(R.drawable.step_detail_pressed_bg);
                            tv.setTextColor(getResources().getColor(R.color.color_888888));
                            img.setVisibility(VISIBLE);
                            mCurrSelectedDate = date;
                        } else {
                            tv.setTextColor(getResources().getColor(R.color.color_888888));
                            img.setVisibility(INVISIBLE);
                        }
                    } else {
                        // Padding entries added by groupBloodList reach this branch when their
                        // date is empty.
                        tv.setText("");
                        rl.setBackgroundResource(R.color.transparent);
                    }
                }
            }
        }
    }

    /** 画最底部线（灰色） */
    private void drawBottomRedLine(Canvas canvas) {
        // mPaint is shared by several draw steps, so it is reset to drop the path effect and style
        // left by the previous frame.
        mPaint.reset();
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(Color.parseColor("#E1E1E1"));
        // With a 355 px tall view and a 75 px margin, the baseline is drawn at y 280.
        canvas.drawLine(0, mPerHeight - mPaddingBottom, SCREEN_WIDTH, mPerHeight - mPaddingBottom, mPaint);
    }

    /**
     * 画数据的线
     */
    private void drawDataLine(Canvas canvas) {
        // The first series is drawn for every type; the second only for types "0" to "2", the ones
        // that carry two readings.
        if (mCurrHighPointFS != null && mCurrLowPointFS != null) {
            drawDataLine(canvas, mCurrHighPointFS, R.color.color_5a73dc);
            if ("0".equals(mBloodType) || "1".equals(mBloodType) || "2".equals(mBloodType)) {
                drawDataLine(canvas, mCurrLowPointFS, R.color.color_93bdfb);
            }
        }
    }

    /**
     * 画数据的线，无数据的点跳过
     */
    private void drawDataLine(Canvas canvas, PointF[] pointFS, int colorId) {
        // Each point sits at its slot centre, x = i * mPerWidth + mPerWidth / 2; with 135 px slots
        // that gives 67, 202, 337 and so on.
        int width = mPerWidth / 2;
        int bottom = mPerHeight - mPaddingBottom;
        boolean isFirstPoint = true;
        mPath.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(this.getResources().getColor(colorId));
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setPathEffect(new CornerPathEffect(mCornerRadius));
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < pointFS.length; i++) {
            PointF pointF = pointFS[i];
            float x = pointF.x;
            float y = pointF.y;
            // No-value points are skipped, but later points continue with lineTo from the last
            // drawn point, so a gap is bridged by one straight segment instead of breaking the
            // line.
            if (y != bottom + 1) { // 无数据则不画数据线
                // When slot 0 has a value and there is more than one page, the line starts at the
                // left edge at the same height, so it appears to continue past the view.
                if (i == 0 && isFirstPoint) { // 多组数据第一组
                    if (mBloodGroupList.size() > 1) {
                        mPath.moveTo(0, y);
                    } else {
                        mPath.moveTo(mPerWidth * i + width, y);
                    }
                    mPath.lineTo(mPerWidth * i + width, y);
                    isFirstPoint = false;
                } else if (i > 0 && isFirstPoint) { // 前面无数据，从这里开始
                    mPath.moveTo(mPerWidth * i + width, y);
                    isFirstPoint = false;
                } else { // 继续添加
                    mPath.lineTo(mPerWidth * i + width, y);
                }
                // On page 1 or later, a value in the last slot is extended flat to the right edge,
                // mirroring the left-edge extension.
                if (mBloodGroupList.size() > 1 && mGroupIndex >= 1 && i == pointFS.length - 1) { // 最后一条
                    mPath.lineTo(SCREEN_WIDTH, y);
                }
            }
        }
        // CornerPathEffect rounds every joint by mCornerRadius, so the line bends smoothly through
        // the points.
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * 画虚线
     */
    private void drawDottedLine(Canvas canvas) {
        // Chooses the two guide values for the type and sets MAX_HEIGHT to the same scale
        // calculateNextPointFS uses. For an unknown type both values stay 0, and both guides land
        // on the baseline labelled "0".
        int heightTopValue = 0;
        int heightValue = 0;
        if ("0".equals(mBloodType) || "1".equals(mBloodType) || "2".equals(mBloodType)) {
            heightTopValue = 120;
            heightValue = 80;
            MAX_HEIGHT = 180;
        } else if ("3".equals(mBloodType)) {
            heightTopValue = 60;
            heightValue = 20;
            MAX_HEIGHT = 80;
        } else if ("4".equals(mBloodType)) {
            heightTopValue = 105;
            heightValue = 70;
            MAX_HEIGHT = 130;
        }
        int bottom = mPerHeight - mPaddingBottom;
        float highTopHeight = 0; // 上面虚线的高度
        float highHeight = 0; // 下面虚线的高度
        if ("0".equals(mBloodType) || "1".equals(mBloodType) || "2".equals(mBloodType)) {
            int bottomValue = bloodBottom;
            // Same mapping as the points: with a baseline at 280, type "0" puts 120 at
            // (120-40)/(180-40)*280 = 160 px up, so y 120, and 80 at 80 px up, so y 200.
            highTopHeight = (heightTopValue - bottomValue) * 1.0f / (MAX_HEIGHT - bottomValue) * bottom;
            highHeight = (heightValue - bottomValue) * 1.0f / (MAX_HEIGHT - bottomValue) * bottom;
        } else if ("3".equals(mBloodType)) {
            // Type "3" has no floor: 60/80*280 = 210 px up gives y 70, and 20/80*280 = 70 px up
            // gives y 210.
            highTopHeight = heightTopValue * 1.0f / MAX_HEIGHT * bottom;
            highHeight = heightValue * 1.0f / MAX_HEIGHT * bottom;
        } else if ("4".equals(mBloodType)) {
            // Type "4" uses the floor 30: (105-30)/(130-30)*280 = 210 px up gives y 70, and
            // (70-30)/100*280 = 112 px up gives y 168.
            int bottomValue = aveBloodBottom;
            highTopHeight = (heightTopValue - bottomValue) * 1.0f / (MAX_HEIGHT - bottomValue) * bottom;
            highHeight = (heightValue - bottomValue) * 1.0f / (MAX_HEIGHT - bottomValue) * bottom;
        }
        float highTopY = bottom - highTopHeight;
        float highY = bottom - highHeight;
        mTextPaint.reset();
        mTextPaint.setColor(this.getResources().getColor(R.color.color_666666));
        mTextPaint.setTextSize(mTextSize);
        // Labels are placed 20 px from the left and 10 px above their line; both offsets are raw
        // pixels, not dp.
        canvas.drawText(heightTopValue + "", 20, highTopY - 10, mTextPaint);
        canvas.drawText(heightValue + "", 20, highY - 10, mTextPaint);
        mTextPaint.reset();
        mTextPaint.setColor(this.getResources().getColor(R.color.color_666666));
        mTextPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setStrokeWidth(mStrokeWidth);
        // 设置画笔的路径样式
        PathEffect effects = new DashPathEffect(new float[] {10, 5}, 0);
        mTextPaint.setPathEffect(effects);
        mPath.reset();
        mPath.moveTo(0, highTopY);
        mPath.lineTo(SCREEN_WIDTH, highTopY);
        canvas.drawPath(mPath, mTextPaint);
        mPath.reset();
        mPath.moveTo(0, highY);
        mPath.lineTo(SCREEN_WIDTH, highY);
        canvas.drawPath(mPath, mTextPaint);
    }

    /** 画数据的圆 */
    private void drawDataCircle(Canvas canvas) {
        // Marker positions come from the current arrays, so during an animation the markers move
        // together with the lines.
        if (mCurrHighPointFS == null || mCurrLowPointFS == null) {
            return;
        }
        // Sets the normal ranges for the type. The tests below are strict, so the normal range for
        // types "0" to "2" is 90 to 119 for the first value and 60 to 79 for the second; for
        // example, 120 is shown red.
        if ("0".equals(mBloodType) || "1".equals(mBloodType) || "2".equals(mBloodType)) { // 血压取值不同
            MAX_HIGH_BLOOD = 120;
            MIN_HIGH_BLOOD = 89;
            MAX_LOW_BLOOD = 80;
            MIN_LOW_BLOOD = 59;
        } else if ("3".equals(mBloodType)) { // 脉压取值不同
            MAX_HIGH_BLOOD = 40;
            MIN_HIGH_BLOOD = 30;
        } else if ("4".equals(mBloodType)) { // 平均动脉压取值不同
            MAX_HIGH_BLOOD = 105;
            MIN_HIGH_BLOOD = 70;
        }
        int width = mPerWidth / 2;
        int bottom = mPerHeight - mPaddingBottom;
        if (mBloodOneList != null && mBloodOneList.size() > 0) {
            for (int i = mBloodOneList.size() - 1; i >= 0; i--) {
                RelativeLayout rl = (RelativeLayout)mContainer.getChildAt(i);
                BloodResponse bloodResponse = mBloodOneList.get(i);
                if (rl == null || bloodResponse == null) {
                    continue;
                }
                // 取数据
                String highBlood = null;
                String lowBlood = null;
                // Entries with an empty date, such as padding, get no marker at all.
                if (TextUtils.isEmpty(bloodResponse.getDate())) { // 无数据无id
                    continue;
                }
                if ("0".equals(mBloodType) || "1".equals(mBloodType) || "2".equals(mBloodType)) { // 血压取值不同
                    highBlood = bloodResponse.getHighblood();
                    lowBlood = bloodResponse.getLowblood();
                } else if ("3".equals(mBloodType)) { // 脉压取值不同
                    highBlood = bloodResponse.getDiffrence();
                } else if ("4".equals(mBloodType)) { // 平均动脉压取值不同
                    highBlood = bloodResponse.getAverage();
                }
                // If reading the arrays or parsing throws, the catch keeps whatever was set so
                // far, starting from slot 0's centre on the baseline with values of 0.
                float indexX = width;
                float indexY = bottom;
                float lowIndexX = width;
                float lowIndexY = bottom;
                // An empty or unparseable reading stays 0, which fails every lower bound, so its
                // marker is drawn red.
                int highBloodValue = 0;
                int lowBloodValue = 0;
                try {
                    indexX = mCurrHighPointFS[i].x;
                    indexY = mCurrHighPointFS[i].y;
                    lowIndexX = mCurrLowPointFS[i].x;
                    lowIndexY = mCurrLowPointFS[i].y;
                    if ("0".equals(mBloodType) || "1".equals(mBloodType) || "2".equals(mBloodType)) { // 血压取值不同
                        if (!TextUtils.isEmpty(highBlood)) {
                            highBloodValue = Integer.parseInt(highBlood);
                        }
                        if (!TextUtils.isEmpty(lowBlood)) {
                            lowBloodValue = Integer.parseInt(lowBlood);
                        }
                    } else if ("3".equals(mBloodType)) {
                        if (!TextUtils.isEmpty(highBlood)) {
                            highBloodValue = Integer.parseInt(highBlood);
                        }
                    } else if ("4".equals(mBloodType)) {
                        if (!TextUtils.isEmpty(highBlood)) {
                            highBloodValue = Integer.parseInt(highBlood);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With two readings, a normal first value uses mHeightColor and a normal second
                // value uses mLowColor; either one outside its range uses mRedColor.
                if ("0".equals(mBloodType) || "1".equals(mBloodType) || "2".equals(mBloodType)) { // 血压画两个点
                    if (highBloodValue > MIN_HIGH_BLOOD && highBloodValue < MAX_HIGH_BLOOD) {
                        drawDataCircle(canvas, mHeightColor, indexX, indexY);
                    } else {
                        drawDataCircle(canvas, mRedColor, indexX, indexY);
                    }
                    if (lowBloodValue > MIN_LOW_BLOOD && lowBloodValue < MAX_LOW_BLOOD) {
                        drawDataCircle(canvas, mLowColor, lowIndexX, lowIndexY);
                    } else {
                        drawDataCircle(canvas, mRedColor, lowIndexX, lowIndexY);
                    }
                }
                // Single-value types show mLowColor inside the range (31 to 39 for "3", 71 to 104
                // for "4") and mRedColor outside it.
                if ("3".equals(mBloodType) || "4".equals(mBloodType)) { // 脉压和平均动脉压画一个点
                    if (highBloodValue > MIN_HIGH_BLOOD && highBloodValue < MAX_HIGH_BLOOD) {
                        drawDataCircle(canvas, mLowColor, indexX, indexY);
                    } else {
                        drawDataCircle(canvas, mRedColor, indexX, indexY);
                    }
                }
            }
        }
    }

    /**
     * Moves the bitmap left and up by half its width so it sits centred on the point; a 30 px icon
     * at (202, 120) is drawn from (187, 105).
     */
    private void drawDataCircle(Canvas canvas, Bitmap colorBitmap, float indexX, float indexY) {
        if (colorBitmap == null) {
            return;
        }
        float left = colorBitmap.getWidth() * 1.0f / 2;
        float top = colorBitmap.getWidth() * 1.0f / 2;
        float x = indexX - left;
        float y = indexY - top;
        canvas.drawBitmap(colorBitmap, x, y, null);
    }

    /** 切换动画 */
    private void updateUIWithAnim() {
        // 高血压
        updateUIWithAnim(mCurrHighPointFS, mNextHighPointFS, true);
        // 低血压
        if ("0".equals(mBloodType) || "1".equals(mBloodType) || "2".equals(mBloodType)) {
            updateUIWithAnim(mCurrLowPointFS, mNextLowPointFS, false);
        }
    }

    /** 切换动画 */
    private void updateUIWithAnim(PointF[] currFS, PointF[] nextFS, final boolean isHighBlood) {
        if (currFS != null && currFS.length >= ITEM_COUNT && nextFS != null && nextFS.length >= ITEM_COUNT) {
            ValueAnimator[] anims = new ValueAnimator[currFS.length];
            int bottom = mPerHeight - mPaddingBottom;
            for (int i = 0, len = anims.length; i < len; i++) {
                final int ii = i;
                if (nextFS[i].y != bottom) {
                    anims[i] = ValueAnimator.ofObject(new MyPointFEvaluator(), currFS[i], nextFS[i]);
                } else {
                    anims[i] = ValueAnimator.ofObject(new MyPointFEvaluator(), nextFS[i], nextFS[i]);
                }
                anims[i].setDuration(500);
                anims[i].setInterpolator(new LinearInterpolator());
                anims[i].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The listener writes into whichever array the field holds at that moment.
                        // After the swap below, that is the target array, but each animator keeps
                        // its own start and end PointF objects, so the targets it reads do not
                        // change.
                        if (isHighBlood) {
                            mCurrHighPointFS[ii] = (PointF)animation.getAnimatedValue();
                        } else {
                            mCurrLowPointFS[ii] = (PointF)animation.getAnimatedValue();
                        }
                        // All the animators start together and share one duration, so invalidating
                        // from slot 0 alone gives one redraw per frame.
                        if (ii == 0) {
                            invalidate(); // 只调用一次
                        }
                    }
                });
            }
            AnimatorSet set = new AnimatorSet();
            set.playTogether(anims);
            set.start();
            // The field is swapped right after start, so onDraw reads the array being animated,
            // and the next calculateNextPointFS call builds fresh arrays instead of writing into
            // it.
            if (isHighBlood) {
                mCurrHighPointFS = mNextHighPointFS;
            } else {
                mCurrLowPointFS = mNextLowPointFS;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The slot id is the page index. Clicks do nothing on slots past the page size, on entries
        // with an empty date, before any date has been selected, or on the day already selected.
        int index = v.getId();
        if (mBloodOneList != null && mBloodOneList.size() > 0 && index >= 0 && index < mBloodOneList.size()) {
            BloodResponse bean = mBloodOneList.get(index);
            String date = bean.getDate();
            if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(mCurrSelectedDate) && !date.equals(mCurrSelectedDate)) {
                mCurrSelectedIndex = index;
                mCurrSelectedDate = date;
                invalidate();
                if (mOnCallback != null) {
                    mOnCallback.onUpdateUI(mBloodOneList.get(index), mBloodType);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                float adx = Math.abs(dx);
                float ady = Math.abs(dy);
                if (adx > ady && adx > SLIDE_MIN_RANGE) { // X轴方向移动，并且移动距离距离有效
                    if (mBloodGroupList != null) {
                        int size = mBloodGroupList.size();
                        if (size > 0 && mGroupIndex >= 0 && mGroupIndex < size) {
                            // A swipe to the right moves to the next page index. Past the last
                            // page the index is pulled back to the last page and onLoadMore is
                            // called with mStartDate.
                            if (dx > 0) {
                                mGroupIndex += 1;
                                if (mGroupIndex >= 0 && mGroupIndex < size) {
                                    mBloodOneList = mBloodGroupList.get(mGroupIndex);
                                    calculateNextPointFS();
                                    updateUIWithAnim();
                                } else {
                                    mGroupIndex = mGroupIndex > (size - 1) ? (size - 1) : mGroupIndex;
                                    if (mOnCallback != null) {
                                        mOnCallback.onLoadMore(mStartDate);
                                    }
                                }
                            } else {
                                // A swipe to the left moves to the previous page; on the first
                                // page the index returns to 0 and nothing else happens.
                                mGroupIndex -= 1;
                                if (mGroupIndex >= 0 && mGroupIndex < size) {
                                    mBloodOneList = mBloodGroupList.get(mGroupIndex);
                                    calculateNextPointFS();
                                    updateUIWithAnim();
                                } else {
                                    mGroupIndex = mGroupIndex < 0 ? 0 : mGroupIndex;
                                }
                            }
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * With isAdd false, the view restarts on page 0 with points rising from the baseline and a new
     * selection. With isAdd true, the whole list is regrouped and the view advances one page only
     * if that page exists. An empty or null list changes only mBloodType.
     */
    public void updateUI(List<BloodResponse> bloodList, String bloodType, boolean isAdd) {
        mBloodType = bloodType;
        if (bloodList != null && bloodList.size() > 0) {
            // Works on a shallow copy, so later changes to the caller's list do not reorder the
            // pages.
            List<BloodResponse> cacheDataList = new ArrayList<>(bloodList);
            BloodResponse lastData = cacheDataList.get(cacheDataList.size() - 1);
            if (lastData != null) {
                mStartDate = lastData.getDate();
            }
            mBloodGroupList = groupBloodList(cacheDataList);
            int size = mBloodGroupList.size();
            if (size > 0) {
                if (!isAdd) {
                    // Puts every current point on the baseline, so the first page animates up from
                    // the bottom.
                    initCurrPointFS();
                    mGroupIndex = 0;
                    mBloodOneList = mBloodGroupList.get(mGroupIndex);
                    calculateNextPointFS();
                    if (mBloodOneList != null && mBloodOneList.size() > 0) {
                        // Selects the highest slot whose entry has both a non-empty blooddataid
                        // and userid; if none qualifies, mCurrSelectedIndex keeps its previous
                        // value.
                        for (int i = mBloodOneList.size() - 1; i >= 0; i--) {
                            BloodResponse data = mBloodOneList.get(i);
                            if (!TextUtils.isEmpty(data.getBlooddataid()) && !TextUtils.isEmpty(data.getUserid())) {
                                mCurrSelectedIndex = i;
                                break;
                            }
                        }
                        // Both branches pick the date of the list's first item. With items a, b, c
                        // the page is [c, b, a, pad × 5], so slot 2 holds a; with eight or more
                        // items, slot 7 holds it.
                        if (cacheDataList.size() < mBloodOneList.size()) {
                            mCurrSelectedDate = mBloodOneList.get(cacheDataList.size() - 1).getDate();
                        } else {
                            mCurrSelectedDate = mBloodOneList.get(mBloodOneList.size() - 1).getDate();
                        }
                        updateUIWithAnim();
                    }
                } else {
                    // Advances only when a next page exists; the selection fields are left as they
                    // were.
                    if (mGroupIndex + 1 >= 0 && mGroupIndex + 1 < size) {
                        mGroupIndex += 1;
                        mBloodOneList = mBloodGroupList.get(mGroupIndex);
                        calculateNextPointFS();
                        if (mBloodOneList != null && mBloodOneList.size() > 0) {
                            updateUIWithAnim();
                        }
                    }
                }
            }
        }
    }

    /** 分组 */
    private List<List<BloodResponse>> groupBloodList(List<BloodResponse> bloodList) {
        // Cuts the copy into chunks of eight, pads short chunks with empty BloodResponse objects,
        // and reverses each chunk. An empty list gives no pages.
        List<BloodResponse> oldList = new ArrayList<BloodResponse>(bloodList);
        List<List<BloodResponse>> newList = new ArrayList<List<BloodResponse>>();
        int start = 0;
        while (start < oldList.size()) {
            List<BloodResponse> tempList = new ArrayList<BloodResponse>();
            if ((start + ITEM_COUNT) <= oldList.size()) {
                // Full chunk: 10 items give a first page of items 7 down to 0.
                tempList.addAll(oldList.subList(start, start + ITEM_COUNT));
            } else {
                List<BloodResponse> subList = new ArrayList<BloodResponse>();
                if (oldList.size() >= ITEM_COUNT) {
                    // Short final chunk of a long list: adding to the subList view appends to
                    // oldList itself, growing it to a multiple of eight so the loop ends after
                    // this chunk. 10 items give page [pad × 6, item 9, item 8], so the real data
                    // ends up on the right.
                    subList = oldList.subList(start, oldList.size());
                    while (subList.size() < ITEM_COUNT) {
                        subList.add(new BloodResponse());
                    }
                } else {
                    // Fewer than eight items in total: padding goes before the items, so after the
                    // reversal the data sits in the left slots.
                    for (int i = 0; i < (ITEM_COUNT - oldList.size()); i++) {
                        subList.add(new BloodResponse());
                    }
                    subList.addAll(oldList);
                }
                tempList.addAll(subList);
            }
            // After the reversal, slot 7 holds the chunk's first item and slot 0 its last.
            Collections.reverse(tempList);
            newList.add(tempList);
            start += ITEM_COUNT;
        }
        return newList;
    }

    /** 更新默认点，全部放在底部 */
    private void initCurrPointFS() {
        // At each index the same PointF object goes into both arrays. The evaluator never changes
        // its inputs and the animators replace entries rather than editing them, so the shared
        // object is never written through.
        int width = mPerWidth / 2;
        int bottom = mPerHeight - mPaddingBottom;
        for (int i = 0; i < ITEM_COUNT; i++) {
            PointF pointF = new PointF();
            pointF.x = (i * mPerWidth) + width;
            pointF.y = bottom;
            mCurrHighPointFS[i] = pointF;
            mCurrLowPointFS[i] = pointF;
        }
    }

    /** 计算下一个点的位置 */
    private void calculateNextPointFS() {
        // Maps the first reading of each page entry to a y position, and the second reading to the
        // low array for every type, although only types "0" to "2" draw it. The result goes into
        // fresh next arrays.
        int bloodValue = 0;
        if ("0".equals(mBloodType) || "1".equals(mBloodType) || "2".equals(mBloodType)) { // 血压最大值为180
            MAX_HEIGHT = 180;
        } else if ("3".equals(mBloodType)) { // 脉压最大值为80
            MAX_HEIGHT = 80;
        } else if ("4".equals(mBloodType)) { // 平均动脉压最大值为130
            MAX_HEIGHT = 130;
        }

        int width = mPerWidth / 2;
        int bottom = mPerHeight - mPaddingBottom;
        PointF[] pointFS = new PointF[ITEM_COUNT];
        PointF[] lowPointFS = new PointF[ITEM_COUNT];
        if (mBloodOneList != null && mBloodOneList.size() > 0) {
            for (int i = 0; i < mBloodOneList.size(); i++) {
                BloodResponse bloodResponse = mBloodOneList.get(i);
                // 取数据
                String highBlood = null;
                String lowBlood = null;
                if ("0".equals(mBloodType) || "1".equals(mBloodType) || "2".equals(mBloodType)) { // 血压取值不同
                    highBlood = bloodResponse.getHighblood();
                } else if ("3".equals(mBloodType)) { // 脉压取值不同
                    highBlood = bloodResponse.getDiffrence();
                } else if ("4".equals(mBloodType)) { // 平均动脉压取值不同
                    highBlood = bloodResponse.getAverage();
                }
                PointF pointF = new PointF();
                pointF.x = (i * mPerWidth) + width;
                if (!TextUtils.isEmpty(highBlood)) {
                    try {
                        // The first reading is capped at MAX_HEIGHT, so 200 for type "0" is drawn
                        // as 180, which lands exactly at y 0.
                        bloodValue = (Integer.parseInt(highBlood) > MAX_HEIGHT) ? MAX_HEIGHT
                            : Integer.parseInt(highBlood);
                        if ("0".equals(mBloodType) || "1".equals(mBloodType) || "2".equals(mBloodType)) { // 血压
                            bloodValue = bloodValue < bloodBottom ? bloodBottom : bloodValue;
                            bloodValue -= bloodBottom;
                            // With a baseline at 280, 120 maps to 280 - (80/140)*280 = 120.
                            pointF.y = bottom - (bloodValue * 1.0f / (MAX_HEIGHT - bloodBottom)) * bottom;
                        } else if ("3".equals(mBloodType)) { // 脉压
                            pointF.y = bottom - (bloodValue * 1.0f / MAX_HEIGHT) * bottom;
                        } else if ("4".equals(mBloodType)) { // 平均动脉压
                            bloodValue = bloodValue < aveBloodBottom ? aveBloodBottom : bloodValue;
                            bloodValue -= aveBloodBottom;
                            pointF.y = bottom - (bloodValue * 1.0f / (MAX_HEIGHT - aveBloodBottom)) * bottom;
                        }
                        // A point at the top edge or above is moved down to the height of the
                        // mLowColor bitmap, so a marker centred there stays inside the view.
                        pointF.y = (pointF.y <= 0) ? mLowColor.getHeight() : pointF.y;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // An unparseable reading becomes the no-value y, so the line skips that
                        // slot.
                        pointF.y = bottom + 1;
                    }
                } else {
                    pointF.y = bottom + 1;
                }
                pointFS[i] = pointF;
                // 低血压
                lowBlood = bloodResponse.getLowblood();
                PointF lowPointF = new PointF();
                lowPointF.x = (i * mPerWidth) + width;
                if (!TextUtils.isEmpty(lowBlood)) {
                    try {
                        // The second reading has no upper cap. For types "0" to "2", 80 maps to
                        // 280 - (40/140)*280 = 200, and readings below the floor clamp to the
                        // baseline.
                        bloodValue = Integer.parseInt(lowBlood);
                        if ("0".equals(mBloodType) || "1".equals(mBloodType) || "2".equals(mBloodType)) { // 血压
                            bloodValue -= bloodBottom;
                            bloodValue = bloodValue < 0 ? 0 : bloodValue; // 低值保护
                            lowPointF.y = bottom - (bloodValue * 1.0f / (MAX_HEIGHT - bloodBottom)) * bottom;
                        } else if ("4".equals(mBloodType)) { // 平均动脉压
                            bloodValue -= aveBloodBottom;
                            bloodValue = bloodValue < 0 ? 0 : bloodValue; // 低值保护
                            lowPointF.y = bottom - (bloodValue * 1.0f / (MAX_HEIGHT - aveBloodBottom)) * bottom;
                        } else { // 其他类型底部值为0
                            bloodValue = bloodValue < 0 ? 0 : bloodValue; // 低值保护
                            lowPointF.y = bottom - (bloodValue * 1.0f / MAX_HEIGHT) * bottom;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        lowPointF.y = bottom + 1;
                    }
                } else {
                    lowPointF.y = bottom + 1;
                }
                lowPointFS[i] = lowPointF;
            }
            // Replaced only when the page has entries; otherwise the previous targets remain.
            mNextHighPointFS = pointFS;
            mNextLowPointFS = lowPointFS;
        }
    }

    /**
     * Page index on screen, moved by swipes and by updateUI.
     */
    public int getGroupIndex() {
        return mGroupIndex;
    }

    public void setOnCallback(OnCallback onCallback) {
        mOnCallback = onCallback;
    }

    /**
     * Interpolates both coordinates linearly; at fraction 0.5 between (67, 280) and (67, 120) it
     * returns (67, 200). This class only uses the no-argument constructor, so every frame gets a
     * new PointF, which the update listener can store directly in the array.
     */
    class MyPointFEvaluator implements TypeEvaluator<PointF> {
        private PointF mPoint;

        public MyPointFEvaluator(){}

        public MyPointFEvaluator(PointF reusePoint) {
            mPoint = reusePoint;
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            float x = startValue.x + (fraction * (endValue.x - startValue.x));
            float y = startValue.y + (fraction * (endValue.y - startValue.y));
            PointF point;
            if (mPoint != null) {
                point = mPoint;
                point.set(x, y);
                return point;
            } else {
                return new PointF(x, y);
            }
        }
    }

    /**
     * onLoadMore is called when a swipe goes past the last page; onUpdateUI is called when a click
     * selects a different day, with that entry and the current type.
     */
    public interface OnCallback {
        public void onLoadMore(String startDate);

        public void onUpdateUI(BloodResponse bean, String bloodType);
    }

}
