/*
 * Draws a chart of weight and body-fat records that scrolls sideways. Each record gets an x
 * position, a weight icon and "kg" label at a height in proportion to its weight, a fat icon and
 * "%" label at that percentage of the weight height, and its date under a grey base line. One
 * smooth curve joins the weight points, and the fat points are joined by curve pieces that break
 * at records whose fatPercent is -1. Touch moves startOriganalX, which onDraw uses as the x of
 * record 0, with each later record one step further left. onMeasure sets measureWidth,
 * defaultHeight and barInterval, and both drawing and scroll limits depend on them.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_db.entity.WeightFatInfo;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.List;

public class CompareWeightFatView extends View {

    private float barYEnd;
    private float barYStart;
    private Paint mTopTextPaint;
    private Paint mBarPaint;
    private Paint mBottomLinePaint;
    private Paint mWFLinePaint;
    private ArrayList<PointF> WXYList;
    private ArrayList<ArrayList<PointF>> FXYList;

    private int paddingTop;
    private int paddingLeft;
    private int paddingBottom;
    private int paddingRight;


    /**
     * Horizontal offset of record 0 from the left padding; 0 means it has not been placed yet.
     */
    private float startOriganalX = 0;
    private float dispatchTouchX =0;
    private float dispatchTouchY =0;
    /**
     * Index of the record nearest the horizontal middle, recomputed each draw to pick the range of
     * records to paint.
     */
    private int centerPosition;
    private Bitmap weightBitmap,fatBitmap;



    private boolean setStart =true;
    /**
     * Weights are capped at this value, and it maps to the full icon range before the 95% factor.
     */
    private int maxValue=100;//最大值是100
    private int barInterval;    //bar间的间距
    /**
     * Pixels per weight unit, recomputed in each draw from the space between barYStart and
     * barYEnd.
     */
    private float scaleTimes =1;   //计算bar伸展的倍数
    /**
     * Measured width in px, set by onMeasure; the start offset and barInterval are derived from
     * it.
     */
    private int measureWidth =0;  //控件的总长度

    private Context mContext;

    //每个Bar的宽度
    private int barWidth;
    private int defaultHeight;
    //Bar的颜色
    private int bar_color;
    //底部文字大小
    private int top_text_size;
    private int top_text_size_4;
    //底部文字颜色
    private int top_text_color;
    private int top_text_color_2;
    //底线颜色
    private int bottom_line_color;

    /**
     * Records in drawing order: index 0 sits at the offset and higher indexes go to the left.
     */
    private ArrayList<WeightFatInfo> innerData = new ArrayList<WeightFatInfo>();
    private float lastX=0;
    private float lastY=0;  //移动之前的xy坐标


    public CompareWeightFatView(Context context) {
        this(context,null);
    }

    public CompareWeightFatView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CompareWeightFatView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 300dp is the height used when the layout does not give an exact height.
        this.defaultHeight =dp2Px(300);
        mContext =context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.barchar_style);
        barInterval = (int)typedArray.getDimension(R.styleable.barchar_style_barInterval, dp2Px(250));
        bar_color = typedArray.getColor(R.styleable.barchar_style_bar_color, Color.WHITE);
        barWidth= (int)typedArray.getDimension(R.styleable.barchar_style_barWidth, dp2Px(16));
        top_text_size_4= (int)typedArray.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(12));
        top_text_size= (int)typedArray.getDimension(R.styleable.barchar_style_bottom_text_size, sp2Px(45));
        top_text_color= typedArray.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#93bdfb"));
        top_text_color_2= typedArray.getColor(R.styleable.barchar_style_bottom_text_color, Color.parseColor("#f58c28"));
        bottom_line_color= typedArray.getColor(R.styleable.barchar_style_bottom_line_color, Color.parseColor("#c1c1c1"));
        typedArray.recycle();

        initPaint();

        // Both icons are turned into bitmaps once here, because their widths set the vertical
        // layout in every draw.
        weightBitmap= PictureUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.icon_circle_weight));
        fatBitmap= PictureUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.icon_circle_fat));
    }

    private int dp2Px(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 0.6dp at density 1.5 is 0.9, and
        // 0.9 plus 0.5 truncates to 1.
        return (int)(dp * scale + 0.5f);
    }

    private int sp2Px(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    private void initPaint(){
        // 初始化文字的paint
        mTopTextPaint = new Paint();
        mTopTextPaint.setTextSize(top_text_size);
        mTopTextPaint.setColor(top_text_color);
        mTopTextPaint.setStrokeCap(Paint.Cap.ROUND);
        mTopTextPaint.setStyle(Paint.Style.FILL);
        // The same text paint is shared by the dates and value labels, and each drawing call
        // resets its size and color.
        mTopTextPaint.setDither(true); // 设置抖动

        // 初始化bar的paint
        mBarPaint = new Paint();
        mBarPaint.setColor(bar_color);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setStyle(Paint.Style.FILL);
        mBarPaint.setDither(true); // 设置抖动

        mBottomLinePaint = new Paint();
        mBottomLinePaint.setColor(bottom_line_color);
        mBottomLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mBottomLinePaint.setStyle(Paint.Style.FILL);
        mBottomLinePaint.setDither(true); // 设置抖动
        mBottomLinePaint.setStrokeWidth(dp2Px(0.6f));

        //初始化 体重脂肪画笔
        mWFLinePaint = new Paint();
        // The stroke paint draws outlines only, so a curve path is never filled.
        mWFLinePaint.reset();
        mWFLinePaint.setStyle(Paint.Style.STROKE);
        mWFLinePaint.setStrokeWidth(dp2Px(1));
        mWFLinePaint.setColor(bottom_line_color);
    }


    /**
     * 设置data
     * @param dataList
     */
    public void setBarChartData(ArrayList<WeightFatInfo> dataList){
        // The list is copied, so later changes to the caller's list are not seen until this is
        // called again.
        innerData.clear();
        innerData.addAll(dataList);
        invalidate();
    }

    public void setMaxValue(int maxValue){
        // No redraw is requested here, so the new cap applies at the next draw.
        this.maxValue=maxValue;
    }


    //事件分发机制，最先回调
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        Log.e("TAG","MyBarChartView===dispatchTouchEvent=="+event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The parent is told to leave the gesture alone from the start; the checks on each
                // move below hand it back when needed.
                getParent().requestDisallowInterceptTouchEvent(true);
                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x-dispatchTouchX;
                float dy = y-dispatchTouchY;
                // 可滑动的view在此处设置向父级请求不拦截事件
                if(Math.abs(dy)-Math.abs(dx)>0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // With a 1080px width the start offset is (1080/7)*6 = 924, using integer
                // division.
                float start = (measureWidth / 7) * 6;
                // At either limit, a drag further in that direction goes to the parent.
                if(x-dispatchTouchX>0&&startOriganalX>=start+getMoveLength()){//右滑并且到了最左边
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if(x-dispatchTouchX<0&&startOriganalX<=start){//左滑并且到了最右边
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // The offset stays between its start place and the one that puts the oldest item
                // where item 1 starts, so it never reaches 0, which onDraw reads as not placed.
                startOriganalX = Math.max(start, Math.min(startOriganalX + dx, start + getMoveLength()));
                invalidate();
                break;
        }
        // These replace the view position saved on down with the touch point, so each move's dx is
        // the change since the previous event.
        dispatchTouchX = x;
        dispatchTouchY = y;
        super.dispatchTouchEvent(event);
        // The view always reports the event as consumed, whatever the child dispatch returned.
        return true;
    }


    protected void onDraw(Canvas canvas) {
        // If the view has not been measured yet, measureWidth is 0 and the offset stays 0, so it
        // is placed again at a later draw.
        if(startOriganalX==0) {
            startOriganalX = (measureWidth / 7) * 6;
        }

        int defaultClick= (int) (paddingLeft+ startOriganalX -barWidth/2);
        // Item i sits at paddingLeft+startOriganalX-step*i, so solving for the middle gives this
        // index: offset 924, width 1080 and step 768 give (924-540)/768 = 0.
        centerPosition = (int) ((paddingLeft + startOriganalX - measureWidth / 2f) / (barWidth + barInterval));
        WXYList=new ArrayList<>();
        FXYList=new ArrayList<>();
        FXYList.add(new ArrayList<>());
        // Only records within 50 places of the middle are drawn, and indexes outside the list are
        // skipped.
        for(int i = centerPosition -50; i<centerPosition+50; i++) {
            if(i >= innerData.size()|| i<0){
                continue;
            }
            float posX= defaultClick+barWidth/2-(barWidth+barInterval)*i;

            //底线位置
            barYStart= (defaultHeight -top_text_size_4*3)-top_text_size_4/2- weightBitmap.getWidth()/2;
            barYEnd =defaultHeight -dp2Px(250)+ weightBitmap.getWidth();

            float floatDepth;
            // With the same numbers the top is 900-750+60 = 210, so scaleTimes is (744-210)/100 =
            // 5.34 px per unit when maxValue is 100.
            scaleTimes = (barYStart -(barYEnd))/maxValue;
            //由起始坐标计算出depth后面的坐标位置

            if(scaleTimes !=0) {
                float depthValue = innerData.get(i).getWeight() > maxValue ? maxValue : innerData.get(i).getWeight();
                // A 60kg record is 60*5.34*0.95 = 304.38px above barYStart, so its icon top is at
                // 439.62.
                floatDepth =(depthValue * scaleTimes)*0.95f; //让体重比例只占95%
            }else {
                floatDepth=0;
            }

            //绘制底部的日期
            drawBottomText(canvas, posX, innerData.get(i).getDateMD());
            //绘制数字
            drawText(canvas, posX, barYStart - floatDepth-dp2Px(5), innerData.get(i).getWeight()+"kg");
            //绘制体重背景图片
            canvas.drawBitmap(weightBitmap,posX-weightBitmap.getWidth()/2,barYStart - floatDepth,mBarPaint);
            // The curve point is the icon top moved down by half the fat icon's width.
            WXYList.add(new PointF(posX, barYStart - floatDepth+fatBitmap.getWidth()/2));
           if(innerData.get(i).getFatPercent()!=-1){//有效值
               // The fat height is that share of the weight height: 20% of 304.38 is 60.88px, and
               // the label sits 5dp higher.
               float heightFat=innerData.get(i).getFatPercent() * (floatDepth /100)+dp2Px(5);
               drawText(canvas, posX, barYStart -heightFat, innerData.get(i).getFatPercent()+"%");
               //绘制脂肪背景图片
               canvas.drawBitmap(fatBitmap,posX-fatBitmap.getWidth()/2,barYStart -innerData.get(i).getFatPercent() * (floatDepth /100),mBarPaint);
               FXYList.get(FXYList.size()-1).add(new PointF(posX, barYStart - innerData.get(i).getFatPercent() * (floatDepth /100)+fatBitmap.getWidth()/2));
           }else {
               // A record without a valid fat value starts a new empty piece, so the fat curve
               // breaks there instead of bridging the gap.
               FXYList.add(new ArrayList<>());
           }
        }
        drawBottomLine(canvas);
        drawCurve(canvas,WXYList,top_text_color);
        // Empty pieces draw nothing, and a piece with one point only moves the path, so nothing is
        // drawn for it.
        for (int i=0;i<FXYList.size();i++){
            drawCurve(canvas,FXYList.get(i),top_text_color_2);
        }
    }

    /**
     * 画最底部灰色线条
     */
    private void drawBottomLine(Canvas canvas) {
        mBottomLinePaint.setColor(Color.parseColor("#dddddd"));
        // The base line sits 3.5 label heights above the bottom and matches barYStart before the
        // half-icon offset.
        canvas.drawLine(0, (defaultHeight -top_text_size_4*3)-top_text_size_4/2, measureWidth, (defaultHeight -top_text_size_4*3)-top_text_size_4/2, mBottomLinePaint);
    }

    /**
     * Share of each half span between neighbouring points that is used as the tangent length for
     * the control points.
     */
    private float smoothness=0.36f;
    private Path fatPath=new Path();
    private void drawCurve(Canvas canvas,ArrayList<PointF> mDates,int color) {
        if (mDates != null && mDates.size()!=0) {
            List<PointF> points=new ArrayList<PointF>();
            points.addAll(mDates);
            fatPath.reset();
            // The path is shared across calls and is reset before each curve.
            fatPath.moveTo(points.get(0).x, points.get(0).y);
            float prevDs = 0f;
            float prevDt = 0f;
            for (int i = 1; i < points.size(); i++) {
                PointF curP = points.get(i);
                PointF prevP = points.get(i - 1);
                // The first control point carries on the previous segment's tangent from the
                // previous point, which keeps the joins smooth.
                float preX = prevP.x + prevDt;
                float preY=prevP.y+prevDs;
                // 最后一个点没有下一个点时用当前点代替
                PointF nextP = i + 1 < points.size() ? points.get(i + 1) : curP;
                // The tangent at the current point is half the span between its neighbours, scaled
                // by smoothness.
                float curDt = (nextP.x - prevP.x) / 2 * smoothness;
                float ds = (nextP.y - prevP.y) / 2 * smoothness;
                float x2 = curP.x - curDt;
                float y2 = curP.y - ds;
                // When the first control point is level with the current point, the second one is
                // made level too, so the segment stays flat.
                if (preY==curP.y) {
                    y2 = preY;
                }
                fatPath.cubicTo(preX, preY, x2, y2, curP.x, curP.y);
                prevDt = curDt;
                prevDs = ds;
            }
            mWFLinePaint.setColor(color);
            canvas.drawPath(fatPath,mWFLinePaint);
        }
    }

    /**
     * 画底部的文本
     *
     * @param canvas
     */
    private void drawBottomText(Canvas canvas, float xPosition, String txt) {
        mTopTextPaint.setTextSize(top_text_size_4);
        mTopTextPaint.setColor(getResources().getColor(R.color.gray_88));
        // Dates are centred on the record's x, with their baseline 1.5 label heights above the
        // bottom.
        canvas.drawText(txt, xPosition-(mTopTextPaint.measureText(txt))/2,(defaultHeight -top_text_size_4)-top_text_size_4/2, mTopTextPaint);
    }

    /**
     * 画文本
     *
     * @param canvas
     */
    private void drawText(Canvas canvas, float xPosition, float yPosition, String txt) {
        mTopTextPaint.setTextSize(top_text_size_4);
        mTopTextPaint.setColor(getResources().getColor(R.color.gray_88));
        // Labels are centred on the x given, with their baseline at the y given.
        canvas.drawText(txt, xPosition-(mTopTextPaint.measureText(txt))/2, yPosition, mTopTextPaint);

    }

        /**
         * 确定宽高时执行
         * @param widthMeasureSpec
         * @param heightMeasureSpec
         */

        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // 宽
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // 高
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            int realWidth;
            int realHeight;

            // When the width is not exact, the screen width in px is used as the measured width.
            if(widthMode==MeasureSpec.EXACTLY){
                // An exact width is used as it is, and barInterval is then set from it.
                measureWidth =widthSize;
                realWidth=widthSize;
            }else{
                ArrayList<Integer> propertys=getAndroiodScreenProperty();
                realWidth=propertys.get(0);
                measureWidth =realWidth;
            }

            if(heightMode==MeasureSpec.EXACTLY){
                // An exact height replaces the 300dp default, and every vertical position in
                // onDraw is derived from it.
                defaultHeight =heightSize;
                realHeight=heightSize;
            }else{
                realHeight = defaultHeight;
            }
            Log.e("measure_log",widthSize+"startOriganalX=="+heightSize);
            setMeasuredDimension(realWidth, realHeight); // 设置View的最终测量尺寸
            paddingTop = getPaddingTop();
            paddingLeft = getPaddingLeft();
            paddingBottom = getPaddingBottom();
            paddingRight = getPaddingRight();

            if(!setStart){
                setStart =false;
                startOriganalX=(measureWidth /7) *6;
            }
            // Spacing is two thirds of the width and replaces any barInterval from the layout:
            // 1080px gives (1080/6)*4 = 720.
            barInterval= (measureWidth /6)*4;
        }


    /**
     * 获取屏幕宽度
     * @return
     */
    private ArrayList<Integer> getAndroiodScreenProperty() {
        WindowManager windowManager=(WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics=new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The list holds the width and then the height in pixels, and onMeasure reads only the
        // width.
        int screenWidth=displayMetrics.widthPixels;
        int screenHeight=displayMetrics.heightPixels;
        float density=displayMetrics.density;
        int densityDPI=displayMetrics.densityDpi;
        ArrayList<Integer> wh=new ArrayList<>();
        wh.add(screenWidth);
        wh.add(screenHeight);
        return wh;
    }

    /**
     * 到底最大滑动距离
     * @return
     */
    private int getMoveLength() {
        // How far the offset can move past its start place: the oldest item then stands where
        // item 1 starts, as far left as the start places go.
        return (barWidth+ barInterval)* Math.max(0, innerData.size()-2);
    }


}
