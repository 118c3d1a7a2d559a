/*
 * A horizontal gauge view that draws four or five colored bands, a slider bitmap above the band
 * that matches the current value, and a label under each band. setBloodType picks the band layout
 * and labels, and setBarChartData sets the value; both call invalidate so onDraw repaints.
 * onMeasure must run first, because measureWidth and defaultHeight size the bands and place the
 * labels. onDraw paints the bands through drawRectList, then places one slider by value, then
 * writes labels through drawBottomText. Touch dispatch only decides whether the parent may
 * intercept the gesture.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.utils.TextUtils;
import com.lorrero.dascom.module_health.R;

public class NewBloodPercentView extends View {
    /**
     * Stored here but not read again; resources are fetched through getResources or getContext.
     */
    private Context mContext;
    /**
     * Gauge value on a 0 to 100 scale; onDraw clamps it into that range and writes the clamped
     * value back.
     */
    private float value = 100;
    private Paint mPaint;
    private Paint mTopTextPaint;
    private int top_text_color;// 顶部文字颜色
    private int top_text_size; //顶部文字大小
    private OnDateChangedListener onDateChangedListener;
    /**
     * Both are set only in onMeasure. defaultHeight stays 0 until an exact height spec arrives,
     * and labels are placed relative to it.
     */
    private int measureWidth, defaultHeight;
    /**
     * Top edge in pixels of every band. It is also subtracted in the slider's vertical offset.
     */
    private final int top = 18;
    /**
     * Slider images, rasterized once in the constructor. Every slider is centered using
     * greenBitmap's width.
     */
    private Bitmap greenBitmap, redBitmap, yellowBitmap, orangeBitmap;
    /**
     * Touch position from the previous event, used to compare vertical and horizontal movement.
     */
    private float dispatchTouchX, dispatchTouchY;

    public NewBloodPercentView(Context context) {
        this(context, null);
    }

    public NewBloodPercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewBloodPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Makes the view render into a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.barchar_style);
        // Label size and color come from the barchar_style bottom_text attributes, with 12sp and
        // the given color as defaults; initPaint needs them, so it runs after.
        top_text_size = (int) typedArray.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(12));
        top_text_color = typedArray.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#666666"));
        typedArray.recycle();
        initPaint();

        greenBitmap = drawable2Bitmap(R.drawable.icon_slider_green);
        redBitmap = drawable2Bitmap(R.drawable.icon_sleep_slider_red);
        yellowBitmap = drawable2Bitmap(R.drawable.icon_slider_yellow);
        orangeBitmap = drawable2Bitmap(R.drawable.icon_slider_red);
        // Brand, model and release string from the getters below, joined with no separator.
        String allSystemParameter = getDeviceBrand() + getSystemModel() + getSystemVersion();
        // When the joined string equals this one literal exactly, the bands get 4 extra pixels of
        // height; every other device uses the green slider's height unchanged.
        if (allSystemParameter.equals("HUAWEIEVA-AL008.0.0")){
            percentHeight = greenBitmap.getHeight() + 4;
        }else {
            percentHeight = greenBitmap.getHeight();
        }
    }

    /**
     * drawable转换bitmap
     */
    public Bitmap drawable2Bitmap(int drawableId) {
        // Rasterizes at intrinsic size. Bitmap.createBitmap throws if either intrinsic dimension
        // is not positive, as with drawables that report -1.
        Drawable drawable = getResources().getDrawable(drawableId);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap =Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Bottom edge of the bands. The 39 is always replaced by the constructor, because field
     * initializers run before the constructor body.
     */
    private int percentHeight = 39;//百分比高度
    /**
     * Values other than 1, 2 or 3 get no bands and no labels, but still get a slider placed with
     * the four-band thresholds.
     */
    private int bloodType = 1;//类型 1为四档，2、3为五档
    
    /**
     * Paints the bands between y = top and y = percentHeight. The outer bands come from shape
     * drawables, the inner ones are plain rectangles. Returns the canvas width for onDraw.
     */
    private int drawRectList(Canvas canvas) {
        //类型2和3将画布分为5份，其他分为4份
        int newWidth = 0;
        int widthScale = 4;
        if (bloodType == 2 || bloodType == 3) {
            //类型2和3为5份
            widthScale = 5;
        } else {
            //其他的为4份
            widthScale = 4;
        }
        // Integer division: a 1000 px width gives 250 px bands for type 1 and 200 px bands for
        // types 2 and 3; any remainder stays unpainted at the right.
        newWidth = measureWidth / widthScale;//单个色块宽度
        if (bloodType == 1) {
            //圆形的
            Drawable mRectYellow = getResources().getDrawable(R.drawable.shape_rect_yellow);
            Bitmap rectBitmapYellow = Bitmap.createBitmap(newWidth, percentHeight, Bitmap.Config.ARGB_8888);
            Canvas rectCanvasYellow = new Canvas(rectBitmapYellow);
            // The drawable is bounded inside an offscreen bitmap one band wide, then that bitmap
            // is drawn from the origin with getMatrix().
            mRectYellow.setBounds(0, top, newWidth, percentHeight);
            mRectYellow.draw(rectCanvasYellow);
            canvas.drawBitmap(rectBitmapYellow, getMatrix(), mPaint);
            //正常
            Paint paintGreen = new Paint();
            paintGreen.setColor(getResources().getColor(R.color.color_8CD75A));
            paintGreen.setStyle(Paint.Style.FILL);
            paintGreen.setAntiAlias(true);
            paintGreen.setDither(true);
            Rect rectGreen = new Rect();
            rectGreen.set(newWidth, top, newWidth * 2, percentHeight);
            canvas.drawRect(rectGreen, paintGreen);
            //正常高值
            Paint paintYellow2 = new Paint();
            paintYellow2.setColor(getResources().getColor(R.color.color_F99881));
            paintYellow2.setStyle(Paint.Style.FILL);
            paintYellow2.setAntiAlias(true);
            paintYellow2.setDither(true);
            Rect rectYellow2 = new Rect();
            rectYellow2.set(newWidth * 2, top, newWidth * 3, percentHeight);
            canvas.drawRect(rectYellow2, paintYellow2);
            //圆形的
            Drawable mRectRed = getResources().getDrawable(R.drawable.shape_rect_red);
            // The bitmap is four bands wide so the drawable, bounded from x = 3·newWidth, lands in
            // the fourth slot when the whole bitmap is drawn from the origin.
            Bitmap rectBitmapRed = Bitmap.createBitmap(newWidth * 4, percentHeight, Bitmap.Config.ARGB_8888);
            Canvas rectCanvasRed = new Canvas(rectBitmapRed);
            mRectRed.setBounds(newWidth * 3, top, newWidth * 4, percentHeight);
            mRectRed.draw(rectCanvasRed);
            canvas.drawBitmap(rectBitmapRed, getMatrix(), mPaint);
        } else if (bloodType == 2 || bloodType == 3) {//五档显示
            //过低
            Drawable mRectRed = getResources().getDrawable(R.drawable.shape_rect_red_start);
            Bitmap rectBitmapRed = Bitmap.createBitmap(newWidth, percentHeight, Bitmap.Config.ARGB_8888);
            Canvas rectCanvasRed = new Canvas(rectBitmapRed);
            mRectRed.setBounds(0, top, newWidth, percentHeight);
            mRectRed.draw(rectCanvasRed);
            canvas.drawBitmap(rectBitmapRed, getMatrix(), mPaint);
            //稍低
            Paint paintYellow = new Paint();
            paintYellow.setColor(getResources().getColor(R.color.color_F5C86E));
            paintYellow.setStyle(Paint.Style.FILL);
            paintYellow.setAntiAlias(true);
            paintYellow.setDither(true);
            Rect rectYellow = new Rect();
            rectYellow.set(newWidth, top, newWidth * 2, percentHeight);
            canvas.drawRect(rectYellow, paintYellow);
            //正常
            Paint paintGreen = new Paint();
            paintGreen.setColor(getResources().getColor(R.color.color_8CD75A));
            paintGreen.setStyle(Paint.Style.FILL);
            paintGreen.setAntiAlias(true);
            paintGreen.setDither(true);
            Rect rectGreen = new Rect();
            rectGreen.set(newWidth * 2, top, newWidth * 3, percentHeight);
            canvas.drawRect(rectGreen, paintGreen);
            //稍高
            Paint paintYellow2 = new Paint();
            paintYellow2.setColor(getResources().getColor(R.color.color_F5C86E));
            paintYellow2.setStyle(Paint.Style.FILL);
            paintYellow2.setAntiAlias(true);
            paintYellow2.setDither(true);
            Rect rectYellow2 = new Rect();
            rectYellow2.set(newWidth * 3, top, newWidth * 4, percentHeight);
            canvas.drawRect(rectYellow2, paintYellow2);
            //过高
            Drawable mRectRed2 = getResources().getDrawable(R.drawable.shape_rect_red_end);
            // Same approach as the four-band end cap: five bands wide, with the drawable bounded
            // in the fifth slot.
            Bitmap rectBitmapRed2 = Bitmap.createBitmap(newWidth * 5, percentHeight, Bitmap.Config.ARGB_8888);
            Canvas rectCanvasRed2 = new Canvas(rectBitmapRed2);
            mRectRed2.setBounds(newWidth * 4, top, newWidth * 5, percentHeight);
            mRectRed2.draw(rectCanvasRed2);
            canvas.drawBitmap(rectBitmapRed2, getMatrix(), mPaint);
        }
        // The canvas width, not measureWidth, so slider positions follow the canvas while bands
        // and labels follow the measured width.
        return canvas.getWidth();
    }

    /**
     * 根据手机的分辨率1dp 的长度 返回px的宽度
     */
    private int dp2Px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 8dp at density 3 gives 24.5,
        // which becomes 24.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率 sp 的长度 返回px的宽度
     */
    private int sp2Px(float dpValue) {
        // Uses scaledDensity, so label size follows the user's font scale: 12sp at 2.75 gives
        // 33.5, which becomes 33.
        float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // Paint for the band labels. mPaint below is used for the band and slider bitmaps.
        mTopTextPaint = new Paint();
        mTopTextPaint.setTextSize(top_text_size);
        mTopTextPaint.setColor(top_text_color);
        mTopTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mTopTextPaint.setStyle(Paint.Style.FILL);
        mTopTextPaint.setDither(true);

        mPaint = new Paint();
        mPaint.setColor(top_text_color);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setDither(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Logs every dispatched action.
        Log.e("TAG", "MyBarChartView===dispatchTouchEvent==" + ev.getAction());

        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float move = x - dispatchTouchX;
                // Compares against the previous event, not the down point. When vertical movement
                // exceeds horizontal, the parent may take over, for example to scroll.
                if (Math.abs(y - dispatchTouchY) - Math.abs(move) > 0) {
                    //纵向滑动为主时允许父控件拦截
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture on touch-down so the parent does not intercept horizontal
                // moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;
        }

        // Runs for every action and overwrites the down-time values, so each move is measured from
        // the last event.
        dispatchTouchX = x;
        dispatchTouchY = y;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int totalWidth = drawRectList(canvas);

        int widthScale = 4;
        if (bloodType == 2 || bloodType == 3) {
            //类型2和3为5份
            widthScale = 5;
        } else {
            //其他的为4份
            widthScale = 4;
        }
        // Band width and centers come from the canvas width. At 1000 px with type 2, rectWidth is
        // 200 and the centers are 100, 300, 500, 700 and 900.
        int rectWidth = totalWidth / widthScale;
        float firstX = rectWidth / (float) 2;
        float firstY = top;
        float secondX = rectWidth + Math.abs(firstX);
        float firstK2 = 0;
        float firstX2 = rectWidth * 2 + Math.abs(firstX);
        float firstX3 = 0;
        // firstK2, the fifth center, is only non-zero in five-band mode.
        if (bloodType == 2 || bloodType == 3) {
            //五档时还需要第五档的位置
            firstX3 = rectWidth * 3 + Math.abs(firstX);
            firstK2 = rectWidth * 4 + Math.abs(firstX);
        } else {
            firstX3 = rectWidth * 3 + Math.abs(firstX);
            firstK2 = 0;
        }
        if (value < 0) {
            value = 0;
        }
        if (value > 100) {
            value = 100;
        }
        // Five bands split at 20/40/60/80, inclusive upward. A value of 65 picks the yellow slider
        // at the fourth center (700 − width/2 in the example above).
        if (bloodType == 2 || bloodType == 3) {
            //这里分5个档位
            if (value <= 20) {//过低
                // Slider y is top minus half of (percentHeight − 18). With percentHeight 39 that
                // is 18 − 10.5 = 7.5, so the slider starts above the band.
                canvas.drawBitmap(orangeBitmap, firstX - greenBitmap.getWidth() / (float) 2, firstY - (percentHeight - 18) / (float) 2, mPaint);
            } else if (value <= 40) {//偏低
                canvas.drawBitmap(yellowBitmap, secondX - greenBitmap.getWidth() / (float) 2, firstY - (percentHeight - 18) / (float) 2, mPaint);
            } else if (value <= 60) {//正常
                canvas.drawBitmap(greenBitmap, firstX2 - greenBitmap.getWidth() / (float) 2, firstY - (percentHeight - 18) / (float) 2, mPaint);
            } else if (value <= 80) {//偏高
                canvas.drawBitmap(yellowBitmap, firstX3 - greenBitmap.getWidth() / (float) 2, firstY - (percentHeight - 18) / (float) 2, mPaint);
            } else {//过高
                // The conditional binds as firstK2 < 0 ? 0 : (firstK2 − width/2). Here firstK2 is
                // never negative, so the centered x is used.
                canvas.drawBitmap(orangeBitmap, firstK2 < 0 ? 0 : firstK2 - greenBitmap.getWidth() / (float) 2, firstY - (percentHeight - 18) / (float) 2, mPaint);
            }
        } else {
            //这里分4个档位
            if (value <= 25) {
                canvas.drawBitmap(yellowBitmap, firstX - greenBitmap.getWidth() / (float) 2, firstY - (percentHeight - 18) / (float) 2, mPaint);
            } else if (value <= 50) {
                canvas.drawBitmap(greenBitmap, secondX - greenBitmap.getWidth() / (float) 2, firstY - (percentHeight - 18) / (float) 2, mPaint);
            } else if (value <= 75) {
                canvas.drawBitmap(orangeBitmap, firstX2 - greenBitmap.getWidth() / (float) 2, firstY - (percentHeight - 18) / (float) 2, mPaint);
            } else {
                canvas.drawBitmap(redBitmap, firstX3 < 0 ? 0 : firstX3 - greenBitmap.getWidth() / (float) 2, firstY - (percentHeight - 18) / (float) 2, mPaint);
            }

        }
        if (bloodType == 1) {
            // The empty fifth label makes drawBottomText use four columns.
            drawBottomText(canvas, "低血压", "正常", "正常高值", "高血压", "");
        } else if (bloodType == 2) {
            drawBottomText(canvas, "过低", "稍低", "正常", "稍高", "过高");
        } else if (bloodType == 3) {
            drawBottomText(canvas, "减小", "稍低", "正常", "稍高", "增大");
        }
    }

    /**
     * 设置数值（0-100）并重绘
     */
    public void setBarChartData(float value) {
        this.value = value;
        invalidate();
    }

    /**
     * 绘制底部文字
     *
     * @param canvas
     */
    private void drawBottomText(Canvas canvas, String s1, String s2, String s3, String s4, String s5) {
        // Column count: 3 when s4 is empty, otherwise 4, and 5 when s5 is present, even if s4 is
        // empty.
        int row = 0;
        if (TextUtils.isEmpty(s4)) {
            row = 3;
        } else {
            row = 4;
        }
        if (!TextUtils.isEmpty(s5)) {
            row = 5;
        }
        // Label columns divide measureWidth. Each label is centered at (i + 0.5)·newWidth on a
        // baseline 8dp above the view's bottom edge.
        float newWidth = measureWidth / (float) row;
        /*绘制底部文字的值*/
        float s1TextWidth = mTopTextPaint.measureText(s1);
        canvas.drawText(s1, newWidth / 2 - s1TextWidth / 2, defaultHeight - dp2Px(8), mTopTextPaint);
        float s2TextWidth = mTopTextPaint.measureText(s2);
        canvas.drawText(s2, newWidth / 2 + newWidth - s2TextWidth / 2, defaultHeight - dp2Px(8), mTopTextPaint);
        float s3TextWidth = mTopTextPaint.measureText(s3);
        canvas.drawText(s3, newWidth / 2 + newWidth * 2 - s3TextWidth / 2, defaultHeight - dp2Px(8), mTopTextPaint);

        if (!TextUtils.isEmpty(s4)) {
            float s4TextWidth = mTopTextPaint.measureText(s4);
            canvas.drawText(s4, newWidth / 2 + newWidth * 3 - s4TextWidth / 2, defaultHeight - dp2Px(8), mTopTextPaint);
        }
        if (!TextUtils.isEmpty(s5)) {
            float s5TextWidth = mTopTextPaint.measureText(s5);
            canvas.drawText(s5, newWidth / 2 + newWidth * 4 - s5TextWidth / 2, defaultHeight - dp2Px(8), mTopTextPaint);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Any non-exact width mode, such as wrap_content, falls back to the full screen width in
        // pixels.
        if (widthMode == MeasureSpec.EXACTLY) {
            measureWidth = widthSize;
        } else {
            /*获取手机的屏幕宽度(px)*/
            measureWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        }
        // Non-exact height specs leave defaultHeight at its last value, which is 0 until an exact
        // height has been measured.
        if (heightMode == MeasureSpec.EXACTLY) {
            defaultHeight = heightSize;
        }
        setMeasuredDimension(measureWidth, defaultHeight);
    }

    public void setOnFoodDateChangedListener(OnDateChangedListener listener) {
        // Replaces any earlier listener; passing null clears it.
        onDateChangedListener = listener;
    }

    public interface OnDateChangedListener {
        void getMoreData();

        void dateWheelChanged(int index);
    }

    /**
     * 获取系统版本号
     *
     * @return
     */
    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取系统型号
     *
     * @return
     */
    public String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机品牌
     *
     * @return
     */
    public String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 1 gives four bands with blood-pressure labels; 2 and 3 give five bands with different end
     * labels.
     */
    public void setBloodType(int bloodType) {
        this.bloodType = bloodType;
        invalidate();
    }

}
