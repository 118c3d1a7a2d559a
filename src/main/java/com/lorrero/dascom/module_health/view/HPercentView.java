/*
 * Draws a horizontal gauge for a glucose reading in mmol/L or as a percentage: a background bar, a
 * coloured slider icon placed by value, two threshold labels above and three zone captions below.
 * setBarChartData stores the mode, the threshold set and a clamped value, then asks for a redraw.
 * onDraw maps the value into three 100 dp zones (0 to 100 low, 100 to 200 normal, 200 to 300
 * high), with the threshold labels on the 100 and 200 dp borders. onMeasure sets defaultHeight,
 * which places both label rows, and dispatchTouchEvent decides when a scrolling parent may take
 * over a gesture.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;

public class HPercentView extends View {

    // 柱状图距离顶部底部左右的距离
    private int paddingTop, paddingBottom, paddingLeft, paddingRight;

    //默认高度
    private int defaultHeight;


    // 文字的paint
    private Paint mTopTextPaint;
    // 矩形的画笔
    private Paint mBarPaint;
    // 测量大小的宽度
    private int measureWidth;
    //上面文字textSize
    private int top_text_size;

    //上面文字textColor
    private int top_text_color;

    /**
     * Reading after clamping in setBarChartData; onDraw places the slider from it.
     */
    private float value;



    /**
     * Dp per unit for the zone the value falls in, reassigned on every onDraw before use.
     */
    private float scale = 1;


    // "2" 时上方显示 3.9~6.1mmol/L 的刻度，否则显示 3.9~7.8mmol/L
    private String state;
    // "1" 时按 mmol/L 绘制，否则按百分比绘制
    private String type;

    /**
     * Clamps the value so the slider stays inside the 0 to 300 dp gauge: mmol/L mode ("1") keeps 2
     * to 10.5, percentage mode keeps 3 to 8. For example, type "1" with 12 stores 10.5, and any
     * other type with 2.5 stores 3.
     */
    public void setBarChartData( String type,String state, float value) {
        this.type = type;
        this.state = state;
        this.value = value;
        if("1".equals(type)){
            if(value < 2){
                this.value = 2;
            }
            if(value > 10.5){
                this.value = 10.5f;
            }
        }else{
            if(value < 3){
                this.value = 3;
            }
            if(value > 8){
                this.value = 8;
            }
        }
        this.invalidate();
    }
    private Bitmap hBitmap,greenBitmap, redBitmap,yellowBitmap;
    public HPercentView(Context context) {
        this(context, null);
    }

    public HPercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);//调用三个参数的构造函数
    }

    /**
     * Reads the label size and colour from the barchar_style bottom_text_size and
     * bottom_text_color attributes, defaulting to 12 sp and #666666, and gives both paints that
     * colour. The four drawables are turned into bitmaps once here, so onDraw only copies them.
     */
    public HPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.barchar_style);
        top_text_size = (int) ta.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(12));
        top_text_color = ta.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#666666"));
        ta.recycle();
        initPaint();//初始化画笔
        hBitmap = PictureUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.bg_h_percent));
        greenBitmap = PictureUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.icon_slider_green));
        redBitmap = PictureUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.icon_slider_red));
        yellowBitmap = PictureUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.icon_slider_yellow));
    }

    private Context mContext;



    /**
     * Rounds to the nearest pixel: at density 3, 25 dp becomes 75.5 and truncates to 75.
     */
    private int dp2Px(float id) {
        float densityDPI = getContext().getResources().getDisplayMetrics().density;
        return (int) (id * densityDPI + 0.5f);
    }

    /**
     * Same rounding but with scaledDensity, so the 12 sp default text size follows the user's font
     * scale.
     */
    private int sp2Px(float id) {
        float densityDPI = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (id * densityDPI + 0.5f);
    }

    private void initPaint() {
        mTopTextPaint = new Paint();
        mTopTextPaint.setTextSize(top_text_size);
        mTopTextPaint.setColor(top_text_color);
        mTopTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mTopTextPaint.setStyle(Paint.Style.FILL);
        mTopTextPaint.setDither(true);
        mBarPaint = new Paint();
        mBarPaint.setColor(top_text_color);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setStyle(Paint.Style.FILL);
        mBarPaint.setDither(true);
    }

    private float dispatchTouchX, dispatchTouchY;

    /**
     * On press it asks the parent not to intercept. On each move it compares the change since the
     * previous event and lets the parent intercept when vertical movement exceeds horizontal.
     * Moving from (100, 50) to (103, 62) gives slideX 3 and slideY 12, so the parent may take the
     * gesture and scroll.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        Log.e("TAG", "MyBarChartView===dispatchTouchEvent==" + event.getAction());

        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                // These view positions are overwritten by the touch point further down, so the
                // first move is measured from the press point.
                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float slideX = touchX - dispatchTouchX;
                float slideY = touchY - dispatchTouchY;
                if (Math.abs(slideY) - Math.abs(slideX) > 0) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            case MotionEvent.ACTION_UP:

                break;

        }

        // Stores this event's point so the next move is compared with it rather than with the
        // press start.
        dispatchTouchX = touchX;
        dispatchTouchY = touchY;

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar sits 25 dp from the top. Every slider icon is centred on it vertically using the
        // red icon's height, and shifted left by nothing in the low zone, half that height in the
        // normal zone and the full height in the high zone.
        canvas.drawBitmap(hBitmap,0, dp2Px(25), mBarPaint);

        if("1".equals(type)){
            if(!"2".equals(state)){
                drawTopText(canvas, "3.9mmol/L", "7.8mmol/L");
                // The low range 2 to 3.9 spans 100 dp, so 3.0 gives (3.0 - 2) * 52.63, about 52.6
                // dp.
                if(value < 3.9f){
                    scale = 100/1.9f;
                    canvas.drawBitmap(yellowBitmap,dp2Px((value-2f)*scale), dp2Px(25) + hBitmap.getHeight()/2 - redBitmap.getHeight()/2, mBarPaint);
                } else if(value > 7.8f){
                    // 37.03704 is 100 / 2.7, so 7.8 to 10.5 maps onto 200 to 300 dp.
                    scale = 37.03704f;
                    canvas.drawBitmap(redBitmap,dp2Px((value-7.8f)*scale+200)-redBitmap.getHeight(), dp2Px(25) +  hBitmap.getHeight()/2 - redBitmap.getHeight()/2, mBarPaint);
                } else {
                    // 25.641026 is 100 / 3.9, so 3.9 lands at 100 dp and 7.8 at 200 dp; 5.85 gives
                    // 1.95 * 25.641 + 100 = 150 dp before the shift.
                    scale = 25.641026f;
                    canvas.drawBitmap(greenBitmap,dp2Px((value-3.9f)*scale + 100) - redBitmap.getHeight()/2, dp2Px(25) + hBitmap.getHeight()/2 - redBitmap.getHeight()/2, mBarPaint);
                }

            } else {
                drawTopText(canvas, "3.9mmol/L", "6.1mmol/L");
                if(value < 3.9f){
                    scale = 100/1.9f;
                    canvas.drawBitmap(yellowBitmap,dp2Px((value-2f)*scale), dp2Px(25) + hBitmap.getHeight()/2 - redBitmap.getHeight()/2, mBarPaint);
                } else if(value > 6.1f){
                    // 22.727272 is 100 / 4.4, so 6.1 to the 10.5 clamp fills the 200 to 300 dp
                    // high zone.
                    scale = 22.727272f;
                    canvas.drawBitmap(redBitmap,dp2Px((value-6.1f)*scale+200)-redBitmap.getHeight(), dp2Px(25) +  hBitmap.getHeight()/2 - redBitmap.getHeight()/2, mBarPaint);
                } else {
                    // 45.454548 is 100 / 2.2, so the tighter range 3.9 to 6.1 fills 100 to 200 dp.
                    scale = 45.454548f;
                    canvas.drawBitmap(greenBitmap,dp2Px((value-3.9f)*scale + 100) - redBitmap.getHeight()/2, dp2Px(25) + hBitmap.getHeight()/2 - redBitmap.getHeight()/2, mBarPaint);
                }
            }
        } else{

            drawTopText(canvas, "4%", "6%");
            if(value < 4f){
                // The percentage low zone 3 to 4 uses 100 dp per unit, so 3.5 lands at 50 dp.
                scale = 100f;
                canvas.drawBitmap(yellowBitmap,dp2Px((value-3f)*scale), dp2Px(25) + hBitmap.getHeight()/2 - redBitmap.getHeight()/2, mBarPaint);
            } else if(value > 6f){
                // Both zones above 4 use 50 dp per unit: 4 to 6 fills 100 to 200 dp, and 6 to 8
                // fills 200 to 300 dp, so 7 lands at 250 dp before the shift.
                scale = 0.02f * 2500;
                canvas.drawBitmap(redBitmap,dp2Px((value-6f)*scale+200)-redBitmap.getHeight(), dp2Px(25) +  hBitmap.getHeight()/2 - redBitmap.getHeight()/2, mBarPaint);
            } else {
                scale = 2500 * 0.02f;
                canvas.drawBitmap(greenBitmap,dp2Px((value-4f)*scale + 100) - redBitmap.getHeight()/2, dp2Px(25) + hBitmap.getHeight()/2 - redBitmap.getHeight()/2, mBarPaint);
            }
        }

        // Zone captions are centred at 50, 150 and 250 dp, the middle of each zone, on a baseline
        // 3 dp above defaultHeight.
        drawBottomText(canvas, "偏低", "正常", "偏高");
    }

    /**
     * 画上方的文字
     *
     * @param canvas
     */
    private void drawTopText(Canvas canvas, String left, String right) {
        float leftWidth = mTopTextPaint.measureText(left);
        // Threshold labels are centred on the 100 and 200 dp zone borders, on a baseline 30 dp
        // above defaultHeight.
        canvas.drawText(left, dp2Px(100) - leftWidth / 2, defaultHeight - dp2Px(30), mTopTextPaint);

        float rightWidth = mTopTextPaint.measureText(right);
        canvas.drawText(right, dp2Px(200) - rightWidth / 2, defaultHeight - dp2Px(30), mTopTextPaint);
    }

    /**
     * 画下方的文字
     *
     * @param canvas
     */
    private void drawBottomText(Canvas canvas, String left, String middle, String right) {
        float leftWidth = mTopTextPaint.measureText(left);
        canvas.drawText(left, dp2Px(50) - leftWidth / 2, defaultHeight - dp2Px(3), mTopTextPaint);

        float rightWidth = mTopTextPaint.measureText(middle);
        canvas.drawText(middle, dp2Px(150) - rightWidth / 2, defaultHeight - dp2Px(3), mTopTextPaint);

        float middleWidth = mTopTextPaint.measureText(right);
        canvas.drawText(right, dp2Px(250) - middleWidth / 2, defaultHeight - dp2Px(3), mTopTextPaint);
    }

    /**
     * Exact sizes are used as given and also kept in measureWidth and defaultHeight. Otherwise the
     * width is the screen width and the height falls back to defaultHeight, which stays 0 until an
     * exact height has been measured.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mWidth = 0;
        int mHeight = 0;
        if (w == MeasureSpec.EXACTLY) {
            mWidth = width;
            measureWidth = mWidth;
        } else {
            ArrayList<Integer> widthAndHeight = getAndroiodScreenProperty();
            // In non-exact mode the width is the screen width in dp, converted to pixels for
            // setMeasuredDimension.
            mWidth = dp2Px(widthAndHeight.get(0));
        }
        if (h == MeasureSpec.EXACTLY) {
            mHeight = height;
            defaultHeight = mHeight;
        } else {
            mHeight = defaultHeight;
        }
        setMeasuredDimension(mWidth, mHeight);
        paddingTop = getPaddingTop();
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
    }


    /**
     * Returns the screen width, then the height, in whole dp: 1080 px at density 3 gives 360.
     * onMeasure reads only the width.
     */
    private ArrayList<Integer> getAndroiodScreenProperty() {

        WindowManager wm = (WindowManager) getContext()

                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        Display display = wm.getDefaultDisplay();

        display.getMetrics(dm);

        int width = dm.widthPixels; // 屏幕宽度（像素）

        int height = dm.heightPixels; // 屏幕高度（像素）

        float density = dm.density; // 屏幕密度

        int densityDpi = dm.densityDpi; // 屏幕密度dpi

        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度

        int screenWidth = (int) (width / density); // 屏幕宽度(dp)

        int screenHeight = (int) (height / density); // 屏幕高度(dp)

        ArrayList<Integer> screenProperty = new ArrayList<Integer>();
        screenProperty.add(screenWidth);
        screenProperty.add(screenHeight);
        return screenProperty;
    }


    public interface OnDateChangedListener {
        void dateWheelChanged(int unit);

        void getMoreData();
    }

    private OnDateChangedListener onDateChangedListener;

    public void setOnFoodDateChangedListener(OnDateChangedListener listener) {
        this.onDateChangedListener = listener;
    }
}
