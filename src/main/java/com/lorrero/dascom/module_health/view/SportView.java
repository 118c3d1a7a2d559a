/*
 * Draws a step gauge on a ProgressBar: a 240° background arc, a reached arc sized by progress/max,
 * an outer ring cut into TotalNum segments with FinishNum highlighted, the converted step count
 * with its unit in the middle, and two sun/moon icons unless the login record's ped flag is 3. The
 * count starts from the day's stored phone count. updateView then keeps the larger of that and the
 * user info's count, turns it into progress against a 10000-step goal, and redraws. updateZm and
 * setTotalNum change the icon flags and segment count that onDraw reads.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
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

import com.google.gson.Gson;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StepUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.HealthResponse;
import com.lorrero.dascom.lib_http.response.health.BaseInfo;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.utils.HealthUtils;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;

/**
 * 描述：运动进度
 */
public class SportView extends ProgressBar {

    // 不同状态下的背景色
    private final int DEFAULT_COLOR;
    private final int REACHED_COLOR;
    private final int STEP_NUM_COLOR;
    private final int OUTER;
    private final int OUTERRING;
    private final int DATE_COLOR;
    // 默认的进度条粗细，单位dp
    private final int DEFAULT_STROKE_WIDTH;

    // 运动目标步数
    private static final int GOAL_STEP_NUM = 10000;
    private static final String STEP_NUM_UNIT = "步";

    //不同状态下字体的默认大小
    private final float STEP_NUM_FONT;
    private final float STEP_NUM_UNIT_FONT;
    private final float DATE_FONT;

    private Bitmap mSunDefault;
    private Bitmap mSunLight;
    private Bitmap mMoonDefault;
    private Bitmap mMoonLight;
    private float mStrokeWidth, mStepNumFont, mStepNumUnitFont, mWalkDateFont;
    private int mDefaultColor, mReachedColor, mStepNumColor,
            mStepNumUnitColor, mWalkDateColor, mOuter, mOuterRing;
    /**
     * Steps are kept as text; a flag of "1" draws the lit icon and any other value draws the
     * default one.
     */
    private String mStepNum = "0", mZzFlag = "0", mMmFlag = "0";
    private Paint mPaint;
    private Paint mOutPaint;
    private TextPaint mTextPaint;
    private float mMargin;
    private BaseInfo.UserInfo usinfoBean;
    /**
     * TotalNum is the number of outer-ring segments and FinishNum is how many of them are
     * highlighted from the start angle; a TotalNum of 0 skips the ring.
     */
    private int FinishNum = 0, TotalNum = 0;
    private PorterDuffXfermode xfermode;

    public SportView(Context context) {
        this(context, null);
    }

    public SportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    {
        // The instance initializer runs right after super(), so these finals are set before the
        // constructor body converts them to pixels.
        DEFAULT_STROKE_WIDTH = 6;

        DEFAULT_COLOR = getResources().getColor(R.color.color_f6a467);
        REACHED_COLOR = getResources().getColor(R.color.color_f58c28);
        STEP_NUM_COLOR = getResources().getColor(R.color.yellow_1);
        OUTER = getResources().getColor(R.color.blue_gray_1);
        OUTERRING = getResources().getColor(R.color.light_blue);
        DATE_COLOR = getResources().getColor(R.color.white_8_alpha);

        STEP_NUM_FONT = 32;
        STEP_NUM_UNIT_FONT = 15;
        DATE_FONT = 15;

    }

    public SportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Converts dp and sp values to pixels with the display density; the converted sizes are
        // used only where the layout leaves the matching attribute unset.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);
        float defaultStrokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, DEFAULT_STROKE_WIDTH, dm);

        float defaultStepFont = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, STEP_NUM_FONT, getResources()
                        .getDisplayMetrics());

        float defaultStepUnitFont = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, STEP_NUM_UNIT_FONT, getResources()
                        .getDisplayMetrics());

        float defaultDateFont = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, DATE_FONT, getResources()
                        .getDisplayMetrics());

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.SportView);
        mStrokeWidth = typedArray
                .getDimension(
                        R.styleable.SportView_stroke_width,
                        defaultStrokeWidth);
        mDefaultColor = typedArray.getColor(
                R.styleable.SportView_color_default, DEFAULT_COLOR);
        mReachedColor = typedArray.getColor(
                R.styleable.SportView_color_reached, REACHED_COLOR);
        mStepNumColor = typedArray.getColor(
                R.styleable.SportView_color_step_num, STEP_NUM_COLOR);

        mOuter = typedArray.getColor(
                R.styleable.SportView_color_step_num, OUTER);

        mOuterRing = typedArray.getColor(
                R.styleable.SportView_color_step_num, OUTERRING);

        // The unit color falls back to the resolved step-number color, so a custom step color also
        // colors the unit unless the unit color is given.
        mStepNumUnitColor = typedArray.getColor(
                R.styleable.SportView_color_step_num_unit,
                mStepNumColor);

        mWalkDateColor = typedArray.getColor(
                R.styleable.SportView_color_walk_date, DATE_COLOR);
        mStepNumFont = typedArray.getDimension(
                R.styleable.SportView_font_step_num, defaultStepFont);

        mStepNumUnitFont = typedArray.getDimension(
                R.styleable.SportView_font_step_num_unit, defaultStepUnitFont);
        mWalkDateFont = typedArray.getDimension(
                R.styleable.SportView_font_walk_date, defaultDateFont);
        typedArray.recycle();
        // Shows the stored daily count until updateView supplies user info.
        mStepNum = String.valueOf(getCurrDayStepCount());
        TotalNum = getTotalNum();

        // 取消硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        init();
    }

    /**
     * Builds the paints and scaled icons, then parses the first health task JSON from shared
     * preferences into the segment counts. A missing or empty entry makes Gson return null, and
     * both counts become 0, which replaces the TotalNum the constructor set just before.
     */
    private void init() {

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // DST_ATOP is applied to unfinished segments and cleared again for finished ones.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);

        mOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOutPaint.setDither(true);
        mOutPaint.setStyle(Paint.Style.STROKE);
        mOutPaint.setStrokeCap(Paint.Cap.ROUND);


        mTextPaint = new TextPaint();
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mSunDefault = BitmapFactory.decodeResource(getResources(), R.drawable.icon_new_sun_default);
        mSunLight = BitmapFactory.decodeResource(getResources(), R.drawable.icon_new_sun_light);
        mMoonDefault = BitmapFactory.decodeResource(getResources(), R.drawable.icon_new_moon_default);
        mMoonLight = BitmapFactory.decodeResource(getResources(), R.drawable.icon_new_moon_light);

        // Sun icons are scaled to 18dp and moon icons to 15dp; onDraw positions each icon by its
        // scaled width.
        mSunDefault = Bitmap.createScaledBitmap(mSunDefault, Utils.dp2Px(18), Utils.dp2Px(18), true);
        mSunLight = Bitmap.createScaledBitmap(mSunLight, Utils.dp2Px(18), Utils.dp2Px(18), true);
        mMoonDefault = Bitmap.createScaledBitmap(mMoonDefault, Utils.dp2Px(15), Utils.dp2Px(15), true);
        mMoonLight = Bitmap.createScaledBitmap(mMoonLight, Utils.dp2Px(15), Utils.dp2Px(15), true);

        String fitstHealthTaskString = (String) SharedPreferencesUtils.getParam(getContext(), "fitst_health_task", "");
        HealthResponse.HealthTaskBean healthTaskBean = new Gson().fromJson(fitstHealthTaskString, HealthResponse.HealthTaskBean.class);
        if (healthTaskBean != null) {
            TotalNum = healthTaskBean.getHealthtrain().getTasksum();
            FinishNum = healthTaskBean.getHealthtrain().getCfflagsum();
        } else {
            TotalNum = 0;
            FinishNum = 0;
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();

        // Both axes use the width, so the center is (width/2, width/2). For example, width 300 px
        // and stroke 18 px give center 150 and radius 150 − 54 = 96.
        int mRadius = width / 2;
        float center = mRadius;// 圆心坐标
        float radius = center - mStrokeWidth * 3;// 半径

        // 绘制未到进度的圆弧
        mPaint.setColor(mDefaultColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        RectF oval1 = new RectF(center - radius, center - radius, center
                + radius, center + radius);

        // Starts at 150° (angles run clockwise from 3 o'clock) and sweeps 240°, which leaves a
        // 120° gap at the bottom.
        canvas.drawArc(oval1, 150, 240, false, mPaint);

        // 绘制到达进度的圆弧
        mPaint.setColor(mReachedColor);

        // For example, progress 50 of max 100 gives 120°. A sweep of 0 draws nothing.
        float sweepAngle = getProgress() * 240f / getMax();
        if (sweepAngle != 0)
            canvas.drawArc(
                    new RectF(center - radius, center - radius, center
                            + radius, center + radius), 150, sweepAngle, false,
                    mPaint);

        //绘制外环

        if (TotalNum != 0) {
            // The ring spans 236° from 152°, split evenly. For example, TotalNum 4 gives 59°
            // segments starting at 152°, 211°, 270° and 329°.
            float spaceAngle = 236f / (float) TotalNum;

            mOutPaint.setStrokeWidth(mStrokeWidth);

            for (int i = 0; i < TotalNum; i++) {
                mOutPaint.setColor(getResources().getColor(R.color.blue_gray_1));
                mOutPaint.setShadowLayer(5, 1, 1, getResources().getColor(R.color.blue_gray_2));
                RectF oval2 = new RectF(2 * mStrokeWidth, 2 * mStrokeWidth, center + radius + mStrokeWidth,
                        center + radius + mStrokeWidth);
                mOutPaint.setXfermode(xfermode);
                canvas.drawArc(oval2, 152 + spaceAngle * (TotalNum - 1 - i), spaceAngle, false, mOutPaint);
            }
            // Highlighted segments are drawn after the gray ones and cover the first FinishNum of
            // them, starting at 152°.
            for (int i = 0; i < FinishNum; i++) {

                mOutPaint.setColor(OUTERRING);
                mOutPaint.setShadowLayer(5, 1, 1, getResources().getColor(R.color.dark_blue));

                RectF oval2 = new RectF(2 * mStrokeWidth, 2 * mStrokeWidth, center + radius + mStrokeWidth,
                        center + radius + mStrokeWidth);
                mOutPaint.setXfermode(null);
                canvas.drawArc(oval2, 152 + spaceAngle * (FinishNum - 1 - i), spaceAngle,
                        false, mOutPaint);

            }
        }

        // 绘制圆心数据中心文字
        mTextPaint.setColor(mStepNumColor);
        mTextPaint.setTextSize(mStepNumFont);
        Rect mBounds = new Rect();
        // Shows the same converted value that updateView uses for progress.
        String strStepNum = String.valueOf(StepUtils.getConvertStep(mStepNum, usinfoBean));
        mTextPaint.getTextBounds(strStepNum, 0, strStepNum.length(), mBounds);
        // Shifts the number left by half its width plus 7dp and raises the baseline by a quarter
        // of its height; the unit then starts at center plus half the number's width.
        canvas.drawText(strStepNum, center - mBounds.width() / 2 - Utils.dp2Px(7), center - mBounds.height() / 4, mTextPaint);

        // 绘制单位
        mTextPaint.setColor(mStepNumUnitColor);
        mTextPaint.setTextSize(mStepNumUnitFont);
        Rect mBounds1 = new Rect();
        mTextPaint.getTextBounds(STEP_NUM_UNIT, 0, 1, mBounds1);
        canvas.drawText(STEP_NUM_UNIT, mBounds.width() / 2 + center, center - mBounds.height() / 4, mTextPaint);

        // When the ped flag is not 3, the sun is drawn left of center and the moon right of it,
        // each offset by 5dp, just below the number.
        if (LoginInfoSp.getInstance(BaseApplication.getContext()).getPedFlag() != 3){
            int dp = HealthUtils.dipToPx(getContext(), 5);
            //绘制图标
            if ("1".equals(mZzFlag)) {
                canvas.drawBitmap(mSunLight, center - mSunLight.getWidth() - 15 - dp, center + mBounds.height() / 2 - Utils.dp2Px(2), null);
            } else {
                canvas.drawBitmap(mSunDefault, center - mSunDefault.getWidth() - 15 - dp, center + mBounds.height() / 2 - Utils.dp2Px(2), null);
            }
            if ("1".equals(mMmFlag)) {
                canvas.drawBitmap(mMoonLight, center + mMoonLight.getWidth() - 15 + dp, center + mBounds.height() / 2 - Utils.dp2Px(1), null);
            } else {
                canvas.drawBitmap(mMoonDefault, center + mMoonDefault.getWidth() - 15 + dp, center + mBounds.height() / 2 - Utils.dp2Px(1), null);
            }
        }


    }

    /**
     * Compares the year prefix of the yyyyMMdd string with the current year. It returns month and
     * day for the same year, and adds the year otherwise.
     */
    private String formatDate(long times) {
        String dateYear = DateUtil.getDateStr("yyyyMMdd", times);
        long nowYear = System.currentTimeMillis();
        if (dateYear.startsWith(DateUtil.getDateStr("yyyy", nowYear)))
            return DateUtil.getDateStr("M月d日", times);
        else
            return DateUtil.getDateStr("yyyy年M月d日", times);
    }


    /**
     * usinfoBean must be non-null, and its step number must parse as an int, or Integer.parseInt
     * throws.
     */
    public void updateView(BaseInfo.UserInfo usinfoBean, int totalNum, int
            finishNum) {
        this.usinfoBean = usinfoBean;

        this.TotalNum = totalNum;
        this.FinishNum = finishNum;

        // Keeps the larger count. For example, a stored count of 5200 and info "4800" give "5200".
        int mobvoi = getCurrDayStepCount(); //手机发送的步数
        if (mobvoi > Integer.parseInt(usinfoBean.getStepNumber())) {
            mStepNum = String.valueOf(mobvoi);
        } else {
            mStepNum = usinfoBean.getStepNumber();
        }

        if (LoginInfoSp.getInstance(BaseApplication.getContext()).getPedFlag() != 3) {
            // Splits the comma list: the first part is the sun flag and the second the moon flag.
            // A missing second part leaves the previous moon flag.
            String[] usZmFlag = usinfoBean.getZmFlag().split(",");
            if (usZmFlag.length >= 1) {
                mZzFlag = usZmFlag[0];
            }
            if (usZmFlag.length >= 2) {
                mMmFlag = usZmFlag[1];
            }
        }

        //设置进度
        int progress = StepUtils.getConvertStep(mStepNum, this.usinfoBean) * 100 / GOAL_STEP_NUM;
        setProgress(progress > getMax() ? getMax() : progress);
        invalidate();
    }

    public void syncStepModel() {
        invalidate();
    }

    /**
     * Parses the icon flags like updateView, leaving steps and progress untouched.
     */
    public void updateZm(String zmFlag) {

        if (LoginInfoSp.getInstance(BaseApplication.getContext()).getPedFlag() != 3) {
            String[] usZmFlag = zmFlag.split(",");
            if (usZmFlag.length >= 1) {
                mZzFlag = usZmFlag[0];
            }
            if (usZmFlag.length >= 2) {
                mMmFlag = usZmFlag[1];
            }
        }

        invalidate();
    }

    /**
     * Reads the count stored under the date plus the user id. Hours "24" and "25" from
     * getStepCurrHour count toward the previous day. The result is capped at 200000.
     */
    public int getCurrDayStepCount() {
        String currDay = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());//当前天
        String currHour = DateUtil.getStepCurrHour();
        // 如果当前时间是24点或者25点，day为前一天,并加入userid
        if ("24".equals(currHour) || "25".equals(currHour)) {
            currDay = DateUtil.getStarDate(currDay, -1);
        }
        int stepCount = PreferenceHelper.get(getContext(), "step_count_num",
                currDay + LoginInfoSp.getInstance(getContext()).getUserId(), 0);
        //过滤大值
        stepCount = Math.min(stepCount, 200000);
        return stepCount;
    }

    public String getStepNum() {
        return mStepNum;
    }

    /**
     * Does not invalidate, so the new count shows on the next draw.
     */
    public void setTotalNum(int count) {
        this.TotalNum = count;
    }

    private int getTotalNum() {
        return TotalNum;
    }

}
