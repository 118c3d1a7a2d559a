/*
 * Draws a four-band horizontal strip with a marker bitmap placed by a 0–100 value and a label
 * centered under each band. onMeasure sets measureWidth and defaultHeight, which onDraw,
 * drawRectList and drawBottomText then read, and setBarChartData stores the value and asks for a
 * redraw. Bands run left to right from the highest values to the lowest, matching the label order.
 * The four marker bitmaps are decoded once in the constructor, and the one drawn depends on the
 * value's range. dispatchTouchEvent keeps the parent from intercepting sideways drags but releases
 * it once a move is more vertical than horizontal.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.dascom.module_health.R;

public class SleepPercentView extends View {

    /**
     * Pixel offset where the bands start vertically; it is not scaled by density.
     */
    private final int top = 18;
    private int top_text_color;//数据字体颜色
    private int top_text_size;//数据字体大小
    private Paint mTopTextPaint;//画数据
    private Paint mPaint;//画数据
    private Context mContext;
    private float value = 0;
    private int measureWidth;//view 的宽
    private int defaultHeight;//默认高度 用来设置wrapcontent的时候
    private OnDateChangedListener onDateChangedListener;

    /**
     * Coordinates of the previous touch event, used to measure how far each MOVE travelled.
     */
    private float dispatchTouchX;
    private float dispatchTouchY;

    /**
     * Bottom edge of the bands; the constructor overwrites it with the marker bitmap height before
     * any measuring or drawing reads it.
     */
    private int percentHeight = 39;

    private Bitmap greenBitmap;
    private Bitmap redBitmap;
    private Bitmap yellowBitmap;
    private Bitmap orangeBitmap;


    public SleepPercentView(Context context) {
        this(context, null);
    }

    public SleepPercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.barchar_style);
        // Falls back to 12sp and a grey when the layout gives no size or color.
        top_text_size = (int) a.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(12));
        top_text_color = a.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#666666"));
        a.recycle();

        initPaint();

        greenBitmap = drawable2Bitmap(R.drawable.icon_slider_green);
        redBitmap = drawable2Bitmap(R.drawable.icon_sleep_slider_red);
        yellowBitmap = drawable2Bitmap(R.drawable.icon_slider_yellow);
        orangeBitmap = drawable2Bitmap(R.drawable.icon_slider_red);


        //华为 EVA-AL00 (8.0.0) 上需要额外加高
        if ((getDeviceBrand() + getSystemModel() + getSystemVersion()).equals("HUAWEIEVA-AL008.0.0")) {
            percentHeight = greenBitmap.getHeight() + 4;
        } else {
            percentHeight = greenBitmap.getHeight();
        }
    }

    //drawable转为bitmap
    public Bitmap drawable2Bitmap(int res) {
        // Rasterizes the drawable at its intrinsic size; a drawable reporting no intrinsic size
        // gives a width or height of -1, and createBitmap throws on that.
        Drawable drawable = getResources().getDrawable(res);
        int width = drawable.getIntrinsicWidth();   // 取drawable的长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);        // 建立对应bitmap
        Canvas canvas2 = new Canvas(bitmap);         // 建立对应bitmap的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas2);      // 把drawable内容画到画布中
        return bitmap;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getSystemModel() {
        return Build.MODEL;
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }


    private int drawRectList(Canvas canvas) {

        // Each band is a quarter of measureWidth; the two drawable bands are painted into their
        // own bitmaps, and the two filled bands go straight onto the canvas.
        int recWidth = measureWidth / 4;
        //矩形框
        Drawable drawableGreen = getResources().getDrawable(R.drawable.shape_rect_green);
        Bitmap bitmapGreen = Bitmap.createBitmap(recWidth, percentHeight, Config.ARGB_8888);
        Canvas canvasGreen = new Canvas(bitmapGreen);
        // The drawable starts at y 18 inside its bitmap, the same offset as top, so it lines up
        // with the filled rectangles.
        drawableGreen.setBounds(0, 18, recWidth, percentHeight);
        drawableGreen.draw(canvasGreen);
        canvas.drawBitmap(bitmapGreen, getMatrix(), mPaint);


        Paint paintYellow = new Paint();
        paintYellow.setColor(getResources().getColor(R.color.color_F5C86E));//颜色
        paintYellow.setStyle(Style.FILL);
        paintYellow.setAntiAlias(true);
        paintYellow.setDither(true);
        Rect rectYellow = new Rect();
        rectYellow.set(recWidth, top, recWidth * 2, percentHeight);
        canvas.drawRect(rectYellow, paintYellow);



        Paint paintRed = new Paint();
        paintRed.setColor(getResources().getColor(R.color.color_F99881));//颜色
        paintRed.setStyle(Style.FILL);
        paintRed.setAntiAlias(true);
        paintRed.setDither(true);
        Rect rectRed = new Rect();
        rectRed.set(recWidth * 2, top, recWidth * 3, percentHeight);
        canvas.drawRect(rectRed, paintRed);


        //矩形框
        Drawable drawableRed = getResources().getDrawable(R.drawable.shape_rect_red);
        // This bitmap spans all four quarters so bounds starting at recWidth * 3 place the
        // drawable in the last quarter when the bitmap is drawn at the origin.
        Bitmap bitmapRed = Bitmap.createBitmap(recWidth * 4, percentHeight, Config.ARGB_8888);
        Canvas canvasRed = new Canvas(bitmapRed);
        drawableRed.setBounds(recWidth * 3, top, recWidth * 4, percentHeight);
        drawableRed.draw(canvasRed);
        canvas.drawBitmap(bitmapRed, getMatrix(), mPaint);


        // Returns the canvas width rather than measureWidth; onDraw divides it by 4 for marker
        // placement.
        return canvas.getWidth();


    }

    private int dp2Px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 2.75 gives 8.25
        // + 0.5 = 8.75, which becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }

    private int sp2Px(float spValue) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }


    private void initPaint() {
        mTopTextPaint = new Paint();
        mTopTextPaint.setTextSize(top_text_size);
        mTopTextPaint.setColor(top_text_color);
        mTopTextPaint.setStrokeCap(Cap.ROUND);
        mTopTextPaint.setStyle(Style.FILL);
        mTopTextPaint.setDither(true);


        mPaint = new Paint();
        mPaint.setColor(top_text_color);
        mPaint.setStrokeCap(Cap.ROUND);
        mPaint.setStyle(Style.FILL);
        mPaint.setDither(true);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("TAG", "MyBarChartView===dispatchTouchEvent==" + ev.getAction());
        int ex = (int) ev.getX();
        int ey = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 通知父控件不要干扰
                getParent().requestDisallowInterceptTouchEvent(true);
                dispatchTouchX = this.getX();
                dispatchTouchY = this.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 点击事件发生有效移动时
                float absX = Math.abs(ex - dispatchTouchX);
                float absY = Math.abs(ey - dispatchTouchY);
                // When vertical travel exceeds horizontal, for example 2 pixels across and 10
                // down, the parent may intercept again so it can scroll.
                if (absY - absX > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Saved after every action, so the next MOVE measures only the step since the previous
        // event.
        dispatchTouchX = ex;
        dispatchTouchY = ey;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int recWidth = drawRectList(canvas) / 4;

        // Per-point widths for each range, so higher values move the marker further left. With a
        // 1080-pixel canvas, recWidth is 270: a value of 80 gives 270 + 10 * 13.5 = 405, minus
        // half the marker width.
        float matrixWidth_60_69 = Math.abs(recWidth / 60f);
        float matrixWidth_70_79 = Math.abs(recWidth / 10f);
        float matrixWidth_80_89 = Math.abs(recWidth / 20f);
        float matrixWidth_90_100 = Math.abs(recWidth / 10f);
        // The stored value itself is clamped, so later redraws also see the value kept within 0 to
        // 100.
        if (value < 0) {
            value = 0;
        }
        if (value > 100) {
            value = 100;
        }

        if (value < 60) {
            float left = 3 * recWidth + (60 - value) * matrixWidth_60_69;
            // Below 60 the marker's right edge sits at left; if left runs past measureWidth, the
            // marker is pinned against the right edge.
            canvas.drawBitmap(redBitmap, left > measureWidth ? measureWidth - greenBitmap.getWidth() : left - greenBitmap.getWidth(), top - (percentHeight - top) / 2f, mPaint);
        } else if (value < 70) {
            float left = 2 * recWidth + (70 - value) * matrixWidth_70_79 - greenBitmap.getWidth() / 2f;
            canvas.drawBitmap(orangeBitmap, left, top - (percentHeight - top) / 2f, mPaint);
        } else if (value < 90) {
            float left = recWidth + (90 - value) * matrixWidth_80_89 - greenBitmap.getWidth() / 2f;
            canvas.drawBitmap(yellowBitmap, left, top - (percentHeight - top) / 2f, mPaint);
        } else {
            float left = (100 - value) * matrixWidth_90_100 - greenBitmap.getWidth() / 2f;
            // At 100 the left position is negative, so it is clamped to 0 to keep the marker on
            // screen.
            canvas.drawBitmap(greenBitmap, left < 0 ? 0 : left, top - (percentHeight - top) / 2f, mPaint);
        }

        drawBottomText(canvas, "优秀", "良好", "一般", "较差");
    }


    /**
     * 画底部标签
     *
     * @param canvas
     */
    private void drawBottomText(Canvas canvas, String first, String second, String third, String fourth) {

        // Each label is centered within its quarter, with its baseline 3dp above the bottom of the
        // view.
        float width = measureWidth / 4f;

        float firstFontWidth = mTopTextPaint.measureText(first);
        canvas.drawText(first, width / 2 - firstFontWidth / 2, defaultHeight - dp2Px(3), mTopTextPaint);
        canvas.drawText(second, width + width / 2 - mTopTextPaint.measureText(second) / 2, defaultHeight - dp2Px(3), mTopTextPaint);
        canvas.drawText(third, 2 * width + width / 2 - mTopTextPaint.measureText(third) / 2, defaultHeight - dp2Px(3), mTopTextPaint);
        canvas.drawText(fourth, 3 * width + width / 2 - mTopTextPaint.measureText(fourth) / 2, defaultHeight - dp2Px(3), mTopTextPaint);
    }

    /**
     * 设置当前数值
     */
    public void setBarChartData(float percent) {
        // The value is not range-checked here; onDraw clamps it on the next draw.
        this.value = percent;
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            measureWidth = widthSize;
        } else {
            // Without an exact width, falls back to the screen width in pixels.
            measureWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            defaultHeight = heightSize;
        } else {
            // Without an exact height, the strip height plus one line of label text is used.
            defaultHeight = percentHeight + (int) Math.ceil(mTopTextPaint.descent() - mTopTextPaint.ascent()) + dp2Px(3);
            heightSize = defaultHeight;
        }
        setMeasuredDimension(measureWidth, heightSize);
    }


    public interface OnDateChangedListener {
        void dateWheelChanged(int pisition);

        void getMoreData();
    }

    public void setOnFoodDateChangedListener(OnDateChangedListener listener) {
        // Only stores the listener.
        this.onDateChangedListener = listener;
    }


}
