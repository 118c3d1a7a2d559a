/*
 * Circular heart-rate measurement view drawn over ProgressBar, with its look chosen by mState.
 * Colors and stroke widths come from styled attributes with dp-based defaults, and icons are
 * decoded once in init. On the first draw with a nonzero size, measure derives the center, radius,
 * a circular mask and rescaled icons. onDraw then draws a ring plus, depending on the state, the
 * value and hint text, a scrolling heartbeat clipped to the circle with a progress arc, or a
 * success or fail icon. Callers set the state, value, mOffset and arc progress from outside; none
 * of the setters redraws, so callers must invalidate.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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

import com.lorrero.dascom.module_health.R;

public class HeartMeasureView extends ProgressBar {

    //边框默认宽度3
    private final int DEFAULT_WIDTH = 3;
    //边框加载宽度5
    private final int REACHED_WIDTH = 5;
    //默认边框颜色
    private final int DEFAULT_COLOR = getResources().getColor(R.color.white_8_alpha);
    //加载有进度边框颜色
    private final int REACHED_COLOR = getResources().getColor(R.color.white);
    //心率数值字号
    private final int FONT_SIZE_HEART_VALUE = 50;
    //提示文字字号
    private final int FONT_SIZE_TEXT_HINT = 14;
    //提示信息
    private final String NO_MEASURE = "暂无测量结果";
    private final String UP_TO_DATE_MEASURE = "最新测量结果";
    private final String MEASURE_FAIL = "测量失败，查看帮助";

    /**
     * Makes measure build the geometry and bitmaps only once; without it the success and fail
     * icons would shrink by three quarters on every draw. Values from the first nonzero size are
     * kept even if the view is later resized.
     */
    private boolean hasObtainValue;        //是否已经获取View的宽高

    private int mDefaultColor;
    private int mReachedColor;
    private int mDefaultWidth;
    private int mReachedWidth;
    private int mTextHintColor;

    private TextPaint mTextPaint;         //绘制数值、提示信息
    private Paint mPaint;                 //绘制圆弧

    private Bitmap mBitmapMeasuring;        //测量中的芯跳图标
    private Bitmap mBitmapMeasureSuccess;  //测量成功图标
    private Bitmap mBitmapMeasureFail;     //测量失败图标


    /**
     * Width-by-width bitmap holding an opaque filled circle just inside the ring, used as a DST_IN
     * mask for the measuring animation.
     */
    private Bitmap mBitmapShade;

    /**
     * 心跳图标偏移值
     */
    public int mOffset;

    /**
     * 临时偏移记录，在View绘制过程中所使用的临时变量，可避免频繁创建对象
     */
    private int mTempOffset;

    private Rect mTextBounds;      //记录文字大小

    /**
     * Values above 0 show the latest-result hint; 0 or negative values show the no-result hint.
     */
    private int mHeartValue = 0;   //心率数值

    private int mRadius;    //半径
    public State mState = State.LOAD_DATA;  //控制控件的状态


    public static enum State{

        LOAD_DATA,  //加载，获取数据
        MEASURING,  //测量中
        SUCCESS,    //测量完成
        FAIL        //测量失败
    }

    public void setState(State state){

        mState = state;
    }

    public State getState(){

        return mState;
    }

    public HeartMeasureView(Context context) {
        this(context, null);
    }

    public HeartMeasureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartMeasureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Defaults are converted from dp to pixels, so 3 dp at density 2 becomes 6 px; the cast
        // drops any fraction.
        int defaultWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_WIDTH, displayMetrics);
        int reachedWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, REACHED_WIDTH, displayMetrics);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeartMeasureView);
        mDefaultColor = typedArray.getColor(R.styleable.HeartMeasureView_default_color, DEFAULT_COLOR);
        mReachedColor = typedArray.getColor(R.styleable.HeartMeasureView_reached_color, REACHED_COLOR);
        // Hint text falls back to DEFAULT_COLOR, the same default as the ring.
        mTextHintColor = typedArray.getColor(R.styleable.HeartMeasureView_text_hint_color, DEFAULT_COLOR);
        mDefaultWidth = (int) typedArray.getDimension(R.styleable.HeartMeasureView_default_width, defaultWidth);
        mReachedWidth = (int) typedArray.getDimension(R.styleable.HeartMeasureView_reached_width, reachedWidth);
        // Every attribute is read before the TypedArray is recycled, since it must not be used
        // afterward.
        typedArray.recycle();

        init();
    }

    private void init() {
        //设置心率文字画笔
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextBounds = new Rect();

        //初始化圆弧画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);                     //防抖动
        mPaint.setStyle(Paint.Style.STROKE);        //设置空心
        mPaint.setStrokeCap(Paint.Cap.ROUND);       //端点风格

        //初始化心跳图片
        mBitmapMeasuring = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_heart_measuring);
        mBitmapMeasureSuccess = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_heart_measure_success);
        mBitmapMeasureFail = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_heart_measure_fail);
    }


    /**
     * Half the view width, used as both the x and y center, so the ring sits in a width-by-width
     * square at the top left; it stays 0 until measure runs with a nonzero size.
     */
    private int mCenter;

    /**
     * 绘制核心，绘制圆环以及圆环里面的内容
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //测量相关值
        measure();

        // Before the first sized draw there is no geometry or mask, so nothing custom is drawn.
        if(mCenter <= 0){

            return;
        }

        switch (mState){

            case LOAD_DATA:
                //绘制默认灰色进度环
                drawCircle(canvas, mDefaultColor);
                //绘制当前心率数值及提示文本
                drawData(canvas);
                break;
            // Drawing goes bottom to top: the clipped heartbeat, then the thin ring, then the
            // progress arc over it.
            case MEASURING:
                //绘制遮罩层及处于遮罩层之上的进行中的心跳图标（移动作用）
                drawMeasuringAndLayer(canvas);
                //绘制默认进度环
                drawCircle(canvas, mDefaultColor);
                //绘制已满的白色进度环（可设置角度）
                drawReached(canvas);
                break;
            case SUCCESS:
                //绘制白色进度环
                drawCircle(canvas, mReachedColor);
                //绘制测量成功的图片
                drawMeasureSuccess(canvas);
                break;
            case FAIL:
                //绘制白色进度环
                drawCircle(canvas, mReachedColor);
                //绘制测量失败的图片和文本
                drawMeasureFial(canvas);
                break;
        }
    }


    private void measure() {

        if (!hasObtainValue && getWidth() > 0 && getHeight() > 0) {

            // Width 300 px with a 10 px reached width gives center 150 and radius 140, keeping the
            // thicker stroke, which extends half its width on each side of the radius, inside the
            // view.
            mCenter = getWidth() / 2;
            //减去REACHED_WIDTH防止因为线宽度过大而画在视图之外
            mRadius = mCenter - mReachedWidth;

            //初始化遮罩层Bitmap(创建后将其处理成实心圆)
            mBitmapShade = Bitmap.createBitmap(getWidth(), getWidth(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mBitmapShade);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The mask radius subtracts half the default stroke so the mask ends at the ring's
            // inner edge, for example 140 - 6/2 = 137.
            canvas.drawCircle(mCenter, mCenter, mRadius - mDefaultWidth / 2 , paint);

            //初始化心跳Bitmap（与上面同理，设置其Bitmap初始化时的大小）
            mBitmapMeasuring = Bitmap.createScaledBitmap(mBitmapMeasuring, getWidth(), mBitmapMeasuring.getHeight(), true);
            // The heartbeat strip above is stretched to the view width at its own height so two
            // copies can tile; the two icons here are shrunk to three quarters of their decoded
            // size.
            mBitmapMeasureSuccess = Bitmap.createScaledBitmap(mBitmapMeasureSuccess, mBitmapMeasureSuccess.getWidth() *3 / 4, mBitmapMeasureSuccess.getHeight() *3 / 4, true);
            mBitmapMeasureFail = Bitmap.createScaledBitmap(mBitmapMeasureFail, mBitmapMeasureFail.getWidth() *3 / 4, mBitmapMeasureFail.getHeight() *3 / 4, true);

            hasObtainValue = true;
        }

    }


    /**
     * 绘制遮罩层及处于遮罩层之上的进行中的心跳图标（移动作用）
     */
    private void drawMeasuringAndLayer(Canvas canvas) {

        //创建一个透明画布（避免Xfermode失效）
        int saveCount = canvas.saveLayer(0, 0, mBitmapShade.getWidth(), mBitmapShade.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        //绘制心跳
        mTempOffset = mOffset % getWidth();
        // mOffset wraps at the view width, and the second copy starts where the first ends, so the
        // pattern scrolls left seamlessly as mOffset grows; width 300 and mOffset 420 give copies
        // at -120 and 180.
        canvas.drawBitmap(mBitmapMeasuring, -mTempOffset, mCenter - mBitmapMeasuring.getHeight() / 2, null);
        //绘制右侧心跳（下一个的心跳）
        canvas.drawBitmap(mBitmapMeasuring, getWidth() - mTempOffset, mCenter - mBitmapMeasuring.getHeight() / 2, null);

        //可在恢复画布前设置Xfermode，约定关系
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        //绘制遮罩
        canvas.drawBitmap(mBitmapShade, 0, 0, mPaint);

        //恢复画布
        canvas.restoreToCount(saveCount);
        // restoreToCount above composites the layer in which DST_IN kept only heartbeat pixels
        // inside the mask; the shared paint must drop the Xfermode before drawCircle and
        // drawReached reuse it.
        mPaint.setXfermode(null);
    }


    /**
     * 绘制进度环
     * @param canvas 画布
     * @param color 画笔颜色
     */
    private void drawCircle(Canvas canvas, int color) {

        mPaint.setColor(color);

        switch (mState){

            case MEASURING:
            case LOAD_DATA:
                // Loading and measuring states use the thin default stroke; success and fail use
                // the thicker reached stroke.
                mPaint.setStrokeWidth(mDefaultWidth);
                break;
            case SUCCESS:
            case FAIL:
                mPaint.setStrokeWidth(mReachedWidth);
                break;
        }

        canvas.drawCircle(mCenter, mCenter, mRadius, mPaint);
    }


    /**
     * 绘制心率数值及提示文本
     */
    private void drawData(Canvas canvas) {

        //绘制当前心率值
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, FONT_SIZE_HEART_VALUE, getResources().getDisplayMetrics()));
        mTextPaint.setColor(Color.WHITE);   // 统一为白色
        mTextPaint.setTypeface(Typeface.DEFAULT);

        // The measured text width centers the value, which is shifted a further 8 px left; the y
        // argument is the baseline, so the digits sit above the center.
        mTextPaint.getTextBounds(mHeartValue + "", 0, (mHeartValue+"").length(), mTextBounds);   //当前TextView需要显示的文本的宽高存入Rect
        canvas.drawText(mHeartValue + "", mCenter - mTextBounds.width() / 2 - 8, mCenter, mTextPaint);

        //绘制文本提示
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, FONT_SIZE_TEXT_HINT, getResources().getDisplayMetrics()));
        mTextPaint.setColor(mTextHintColor);

        // Both hints are centered by their measured width on a baseline at 1.5 times mCenter,
        // which is 225 for center 150.
        if (mHeartValue > 0){

            mTextPaint.getTextBounds(UP_TO_DATE_MEASURE, 0, UP_TO_DATE_MEASURE.length(), mTextBounds);
            canvas.drawText(UP_TO_DATE_MEASURE, mCenter - mTextBounds.width() / 2, mCenter * 3 / 2, mTextPaint);
        }else {

            mTextPaint.getTextBounds(NO_MEASURE, 0, NO_MEASURE.length(), mTextBounds);
            canvas.drawText(NO_MEASURE, mCenter - mTextBounds.width() / 2, mCenter * 3 / 2, mTextPaint);
        }
    }


    private float mSweepAngle;
    /**
     * 绘制白色进度环（可设置角度）
     * @param canvas 画布
     */
    private void drawReached(Canvas canvas){

        mPaint.setColor(mReachedColor);
        mPaint.setStrokeWidth(mReachedWidth);

        // mSweepAngle is on the ProgressBar's 0 to getMax() scale, not in degrees: 25 of a max of
        // 100 gives 90 degrees.
        float sweepAngle =  mSweepAngle * 360 / getMax();
        RectF rectF = new RectF(mCenter - mRadius, mCenter - mRadius, mCenter + mRadius, mCenter + mRadius);
        // A start angle of 270 is the top of the circle, so the arc grows clockwise from twelve
        // o'clock.
        canvas.drawArc(rectF, 270, sweepAngle, false, mPaint);
    }

    public void setSweepAngle(float sweepAngle){
        //延续设置，方便测量动画额外设置角度
        mSweepAngle = sweepAngle;
    }


    /**
     * 绘制测量成功的图片
     */
    private void drawMeasureSuccess(Canvas canvas){

        canvas.drawBitmap(mBitmapMeasureSuccess, mCenter - mBitmapMeasureSuccess.getWidth() / 2, mCenter - mBitmapMeasureSuccess.getHeight() / 2, null);
    }


    /**
     * 绘制测量失败状态的图片和文本
     */
    private void drawMeasureFial(Canvas canvas){

        // The fail icon is raised so two thirds of its height sit above the center, leaving room
        // for the hint line at 1.5 times mCenter.
        canvas.drawBitmap(mBitmapMeasureFail, mCenter - mBitmapMeasureFail.getWidth() / 2, mCenter - mBitmapMeasureFail.getHeight() * 2 / 3, null);

        //绘制测量失败提示文本
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, FONT_SIZE_TEXT_HINT, getResources().getDisplayMetrics()));
        mTextPaint.setColor(mTextHintColor);
        mTextPaint.setTypeface(Typeface.DEFAULT);

        mTextPaint.getTextBounds(MEASURE_FAIL, 0, MEASURE_FAIL.length(), mTextBounds);
        canvas.drawText(MEASURE_FAIL, mCenter - mTextBounds.width() / 2, mCenter * 3 / 2, mTextPaint);
    }


    /**
     * 对外接口，设置控件状态State以及心率值HeartValue
     */
    public void loadData(State state, int heartValue){

        // Both fields are set without a redraw, so the new state and value appear on the next
        // onDraw.
        mState = state;
        mHeartValue = heartValue;
    }

}
