/*
 * Draws a month chart of per-entry maximum and minimum values on a 0–100 scale and lets the user
 * pick an entry by tapping or dragging. setCurrentCount stores the list and selects the last entry
 * with a non-zero maximum, and onDraw repaints everything from it. onDraw draws the axis labels
 * and grid, the date labels, a dashed marker at the selected column, and one coloured bar or dot
 * per entry. The bars are split into colour bands at 80, 60 and 30. The touch handlers move the
 * selected column, call the registered listener and redraw, using the same column spacing and
 * vertical range as onDraw.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.StressEmotionResponse;

import java.util.ArrayList;
import java.util.List;

public class EmotionMonthView extends View{
    private List<StressEmotionResponse.ListBean> data = new ArrayList<>();  // 总的数据集合
    private List<String> numList = new ArrayList<>(); // 数字左边显示的数据集合
    private List<String> dateMonthList = new ArrayList<>(); // 底部显示月份日期的数据集合

    private Paint mPaint;
    private Path fillPath; // 填充区域的路径
    private Paint mLinePaint; // 虚线的画笔
    private Paint mBottomPaint;  // 最后的实线画笔
    private Paint mRectPaint;
    private Path path;

    private int textHeight;  // 字体的高度
    /**
     * Index into data of the highlighted column, or -1 for none. It is written by setCurrentCount,
     * clickAction and onScroll, and onDraw may replace it with cachePosition.
     */
    private int currentPosition = -1;  // 当前的滑动的位置
    /**
     * Last highlighted index whose entry had a non-zero maximum. onDraw falls back to it when the
     * highlighted entry has a maximum of 0.
     */
    private int cachePosition = -1;  // 缓存的位置
    /**
     * Like highStatus, this is a field that is only assigned when the value falls in a band. A
     * value of 0 or below leaves the previous entry's status in place.
     */
    private int lowStatus = 0; // 最低值所在区间：1为1-29、2为30-59、3为60-79、4为80以上
    private int highStatus = 0; // 最高值所在区间：1为80以上、2为60-79、3为30-59、4为1-29

    private GestureDetector gestureDetector;
    private MonthClickListener clickListener;
    private MonthSlidingListener slidingListener;
    private float downX; // 按下的x
    private float downY; // 按下的y

    /**
     * Pixel sizes filled by initData. They stay 0 until the first measure pass. Not every name
     * matches its dp amount: dp3 holds 2.5dp and dp36 holds 36.5dp, both truncated to whole pixels
     * by dipToPx.
     */
    private float dp10;
    private float dp22;
    private float dp36;
    private float dp50;
    private float dp13;
    private float dp6;
    private float dp60;
    private float dp3;
    private float dp80;
    private float dp2;
    private float dp5;
    private float dp30;
    private float dp15;
    private float dp34;

    public EmotionMonthView(Context context) {
        super(context);
        init(context);
    }

    public EmotionMonthView(Context context,AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public EmotionMonthView(Context context, AttributeSet attributeSet,int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    private void init(Context context){
        gestureDetector = new GestureDetector(context, new MyOnGestureListener());
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        fillPath = new Path();
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mBottomPaint = new Paint();
        mBottomPaint.setAntiAlias(true);
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        path = new Path();
    }

    /**
     * Converts the fixed dp sizes to pixels through dipToPx, which uses the display metrics of
     * Utils.getContext() rather than this view's context.
     */
    private void initData(){
        dp60 = dipToPx(60);
        dp2 = dipToPx(2);
        dp3 = dipToPx((float) 2.5);
        dp5 = dipToPx(5);
        dp6 = dipToPx(6);
        dp10 = dipToPx(10);
        dp13 = dipToPx(13);
        dp15 = dipToPx(15);
        dp22 = dipToPx(22);
        dp30 = dipToPx(30);
        dp34 = dipToPx(34);
        dp36 = dipToPx((float) 36.5);
        dp50 = dipToPx(50);
        dp80 = dipToPx(80);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs on every measure pass, so the sizes are set before the first onDraw and before any
        // touch handling that reads them.
        initData();
    }

    // 设置当前的数据集合
    public void setCurrentCount(ArrayList<StressEmotionResponse.ListBean> countList){
        this.data = countList;
        // 设置当前滑动的位置
        currentPosition = findLastNonZeroIndex(countList);
        invalidate();   // 刷新
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 数字集合
        numList.clear();
        numList.add("100");
        numList.add("75");
        numList.add("50");
        numList.add("25");
        numList.add("0");

        // 底部日期时间集合
        dateMonthList.clear();
        if (!data.isEmpty()){
            for (int i = 0; i < data.size(); i++) {
                // recordTime is treated as seconds and multiplied by 1000 to get milliseconds
                // before it is formatted with the "MM-dd" pattern.
                long recordTime = data.get(i).getRecordTime().intValue();
                dateMonthList.add(DateUtil.getDateStr("MM-dd",recordTime * 1000L));
            }
        }

        // 第一步画左边的数字
        mPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
        mPaint.setTextSize(Utils.spTopx(12));
        float startLeft = 0;  // 数字的左边距
        // Height of one of the five label rows, truncated to int. For a 310px view with dp10 = 10,
        // this is (310 - 10) / 5 = 60. The grid then uses four of these rows for the 100-to-0
        // range, and the date labels sit in the space below.
        int  itemHeight = (int) ((getHeight() - dp10)/5);  // 数字的间隔高度
        for (int i = 0; i < numList.size(); i++) {
            Rect rect = new Rect();
            mPaint.getTextBounds(numList.get(i),0,numList.get(i).length(),rect);
            textHeight = rect.height(); // 字体的高度
            // Each label's baseline is one text height below its grid line. The line is at
            // textHeight/2 + i * itemHeight, so the label sits roughly centred on it. textHeight
            // keeps the height of the last label measured, and the touch handlers read it too.
            float baseline = textHeight + itemHeight * i;
            if (numList.get(i).length() == 2){
                // startLeft is never reset inside the loop. "100" is drawn at 0, and every later
                // label, "0" included, is indented by dp10 to line up under it.
                startLeft = dp10;
            }
            canvas.drawText(numList.get(i),startLeft,baseline,mPaint);
            mLinePaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mLinePaint.setStrokeWidth(dipToPx(1));
            mBottomPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mBottomPaint.setStrokeWidth(dipToPx(1));
            if (i != numList.size() - 1){  // 不为最后一个的时候就是画虚线
                mLinePaint.setStyle(Paint.Style.STROKE);
                // Overrides the 1dp width set just above with 5 raw pixels for the grid dashes,
                // which are 15px on and 8px off.
                mLinePaint.setStrokeWidth(5);//设置虚线宽度
                mLinePaint.setPathEffect(new DashPathEffect(new float[]{15,8},0));
                float textWidth = mPaint.measureText(numList.get(i));
                // Grid line i marks value 100 - 25 * i. It starts dp5 to the right of its label
                // and runs to the right edge. mLinePaint is reconfigured for the marker later, so
                // it is set up again here on every frame.
                canvas.drawLine(textWidth + startLeft + dp5,textHeight/2  + 0 + i * itemHeight,getWidth(),textHeight/2  + 0 + i * itemHeight,mLinePaint); // 画虚线
            }else {  // 最后为实线
                float textWidth = mPaint.measureText(numList.get(i));
                canvas.drawLine(textWidth + startLeft + dp5,textHeight / 2  + 0 + i * itemHeight,getWidth(),textHeight/2  +  0 + i * itemHeight,mBottomPaint); // 画实线
            }
        }

        // 第二步画底部的日期
        float s = ((getWidth() - dp13) - dp36) / Math.max(1, data.size() - 1);  // 则中间的点按照平均的间隔来进行排列
        mPaint.setTextSize(Utils.spTopx(12));
        if (!dateMonthList.isEmpty()){
            for (int i = 0; i < data.size(); i++) {
                // Only the first, middle and last dates are drawn: for 31 entries these are
                // indexes 0, 15 and 30. Each is centred under its column.
                if (i == 0 || i == data.size()/2 || i == data.size() - 1){
                    float itemWidth =  mPaint.measureText(dateMonthList.get(i));
                    float startX = dp36 - itemWidth/2 + i * s;
                    float startY = getHeight() - dp22;
                    if (i == data.size() - 1){
                        // The last date is pulled 4dp further left than the others.
                        canvas.drawText(dateMonthList.get(i),startX - dipToPx(4),startY,mPaint);
                    }else {
                        canvas.drawText(dateMonthList.get(i),startX,startY,mPaint);
                    }
                }
            }
        }

        // 最后一步：画虚线(如果没有数据就不画)：
        if (!data.isEmpty()){
            for (int i = 0; i < data.size(); i++) {
                mLinePaint.setColor(getResources().getColor(R.color.color_fe6c69));
                mLinePaint.setStrokeWidth(3);//设置虚线宽度
                mLinePaint.setPathEffect(new DashPathEffect(new float[]{5,3},0));
                // The marker colour, width and dash pattern are reapplied for each entry,
                // overwriting the grid settings left on the shared mLinePaint.
                if (currentPosition == i){
                    // 画虚线之前先判断当前集合中数据
                    if (data.get(i).getMax() != 0){ // 不为0则缓存当前的位置，否则使用缓存的位置
                        cachePosition = i; // 缓存保存当前的位置不能改变
                    }else {
                        // An empty highlighted entry moves the marker back to the last non-empty
                        // one drawn. The field itself is changed, so the touch handlers and later
                        // frames see the fallback index.
                        currentPosition = cachePosition;
                    }
                    // The vertical marker spans from the 100 grid line down to the 0 line.
                    canvas.drawLine(currentPosition * s + dp36,textHeight/2,dp36 + currentPosition * s,textHeight / 2 + 4 * itemHeight,mLinePaint);// 画当前的虚线
                }
            }

            // 滑动的区域
            for (int i = 0; i < data.size(); i++) {
                int max = data.get(i).getMax();
                int min = data.get(i).getMin();
                // 最高值和最低值分别按80、60、30划分区间
                if (max >= 80){
                    highStatus = 1;
                }else if ((max >= 60) && (max <= 79)){
                    highStatus = 2;
                }else if ((max >= 30) && (max <= 59)){
                    highStatus = 3;
                }else if ((max >= 1) && (max <= 29)){
                    highStatus = 4;
                }

                if (min <= 29 && min >= 1){
                    lowStatus = 1;
                }else if (min <= 59 && min >= 30){
                    lowStatus = 2;
                }else if (min <= 79 && min >= 60){
                    lowStatus = 3;
                }else if (min >= 80){
                    lowStatus = 4;
                }

                // 计算出当前数据的坐标位置（后面全部可以加上一个点的宽高）
                float startX =  dp36 + i * s - dp3;
                float endX =  dp36 + i * s  + dp3;
                float startY;
                float endY;
                // 处理极值的点状态的情况，所以此处看起来是有点复杂，就统一处理了
                if (max == 80 || max == 60 || max == 30){
                    // Maps a value to y: 100 sits at textHeight/2, and every 25 points adds one
                    // itemHeight, with integer division. With textHeight/2 = 7, itemHeight = 60
                    // and max 90, the y is 7 + 10 * 60 / 25 = 31. For a maximum that is not
                    // exactly 80, 60 or 30, the top is moved down by dp3, so the rounded cap or
                    // dot drawn at startY reaches the value's own y.
                    startY = textHeight / 2 + (100 - data.get(i).getMax()) * itemHeight / 25;
                }else {
                    startY = textHeight / 2 + (100 - data.get(i).getMax()) * itemHeight / 25  + dp3;
                }
                // The same mapping is used for the minimum. Unless it is exactly 79, 59 or 29, the
                // bottom is moved up by dp3 to leave room for the lower cap.
                if (min == 79 || min == 59 || min == 29){
                    endY = textHeight / 2 + (100 - data.get(i).getMin()) * itemHeight / 25;
                }else {
                    endY = textHeight / 2 + (100 - data.get(i).getMin()) * itemHeight / 25  - dp3;
                }

                // 最高不大于最低的时候 则只是画点，不画矩形区域
                if (data.get(i).getMax() > data.get(i).getMin()){
                    // 区分的就主要的颜色（蓝、黄、红）
                    if (highStatus == 1 && lowStatus == 1){
                        // 上半部分
                        drawEdgeArea(canvas,1,startX,startY,endX,textHeight / 2.0F + itemHeight * 80 / 100.0F,dp36,startY,s,i,R.color.color_e76459);
                        // 下半部分
                        drawEdgeArea(canvas,2,startX,textHeight / 2.0F + itemHeight * 280 / 100.0F,endX,endY,dp36,endY,s,i,R.color.color_69d2fa);
                        // 中间区域的矩形
                        drawRectangle(canvas,1,startX,endX,itemHeight,R.color.color_f5c86e);
                        // The bar crosses every band, for example max 90 and min 20. It gets a
                        // capped top piece from the max down to the 80 line and a capped bottom
                        // piece from the 30 line down to the min. Two plain rectangles fill 80–60
                        // and 60–30. The other branches drop the pieces their range does not
                        // reach. When the maximum and minimum share a band, drawSingleColor draws
                        // one capped bar. Since max > min and the bands are checked case by case,
                        // these branches cover every pair in which both values are at least 1.
                        drawRectangle(canvas,2,startX,endX,itemHeight,R.color.color_5a93eb);
                    }else if (highStatus == 1 && lowStatus == 2){
                        // 上半部分
                        drawEdgeArea(canvas,1,startX,startY,endX,textHeight / 2.0F + itemHeight * 80 / 100.0F,dp36,startY,s,i,R.color.color_e76459);
                        // 下半部分
                        drawEdgeArea(canvas,2,startX,textHeight / 2.0F + itemHeight * 160 / 100.0F,endX,endY,dp36,endY,s,i,R.color.color_5a93eb);
                        // 中间区域的矩形
                        drawRectangle(canvas,1,startX,endX,itemHeight,R.color.color_f5c86e);
                    }else if (highStatus == 1 && lowStatus == 3){
                        // 上半部分
                        drawEdgeArea(canvas,1,startX,startY,endX,textHeight / 2.0F + itemHeight * 80 / 100.0F,dp36,startY,s,i,R.color.color_e76459);
                        // 下半部分
                        drawEdgeArea(canvas,2,startX,textHeight / 2.0F + itemHeight * 80 / 100.0F,endX,endY,dp36,endY,s,i,R.color.color_f5c86e);
                    }else if (highStatus == 1 && lowStatus == 4){
                        // 直接根据最高值的状态画颜色
                        drawSingleColor(canvas,startX,startY,endX,endY,dp36,i,s,R.color.color_e76459);
                    }else if (highStatus == 2 && lowStatus == 1){
                        // 上半部分
                        drawEdgeArea(canvas,1,startX,startY,endX,textHeight / 2.0F + itemHeight * 160 / 100.0F,dp36,startY,s,i,R.color.color_f5c86e);
                        // 下半部分
                        drawEdgeArea(canvas,2,startX,textHeight / 2.0F + itemHeight * 280 / 100.0F,endX,endY,dp36,endY,s,i,R.color.color_69d2fa);
                        // 中间区域的矩形
                        drawRectangle(canvas,2,startX,endX,itemHeight,R.color.color_5a93eb);
                    }else if (highStatus == 2 && lowStatus == 2){
                        // 上半部分
                        drawEdgeArea(canvas,1,startX,startY,endX,textHeight / 2.0F + itemHeight * 160 / 100.0F,dp36,startY,s,i,R.color.color_f5c86e);
                        // 下半部分
                        drawEdgeArea(canvas,2,startX,textHeight / 2.0F + itemHeight * 160 / 100.0F,endX,endY,dp36,endY,s,i,R.color.color_5a93eb);
                    }else if (highStatus == 2 && lowStatus == 3){
                        // 直接根据最高值的状态画颜色
                        drawSingleColor(canvas,startX,startY,endX,endY,dp36,i,s,R.color.color_f5c86e);
                    }else if (highStatus == 3 && lowStatus == 1){
                        // 上半部分
                        drawEdgeArea(canvas,1,startX,startY,endX,textHeight / 2.0F + itemHeight * 280 / 100.0F,dp36,startY,s,i,R.color.color_5a93eb);
                        // 下半部分
                        drawEdgeArea(canvas,2,startX,textHeight / 2.0F + itemHeight * 280 / 100.0F,endX,endY,dp36,endY,s,i,R.color.color_69d2fa);
                    }else if (highStatus == 3 && lowStatus == 2){
                        // 直接根据最高值的状态画颜色
                        drawSingleColor(canvas,startX,startY,endX,endY,dp36,i,s,R.color.color_5a93eb);
                    }else if (highStatus == 4 && lowStatus == 1){
                        // 直接根据最高值的状态画颜色
                        drawSingleColor(canvas,startX,startY,endX,endY,dp36,i,s,R.color.color_69d2fa);
                    }
                }else {
                    // Here the maximum is not above the minimum. Only a dot is drawn, and nothing
                    // at all when the maximum is 0.
                    if (data.get(i).getMax() != 0){
                        // The dot colour comes from highStatus, which may still hold the band of
                        // an earlier entry when this maximum is below 1.
                        if (highStatus == 1){
                            mRectPaint.setColor(getResources().getColor(R.color.color_e76459));
                        }else if (highStatus == 2){
                            mRectPaint.setColor(getResources().getColor(R.color.color_f5c86e));
                        }else if (highStatus == 3){
                            mRectPaint.setColor(getResources().getColor(R.color.color_5a93eb));
                        }else {
                            mRectPaint.setColor(getResources().getColor(R.color.color_69d2fa));
                        }
                        // Same value-to-y mapping as above, computed in float, so the dot centre
                        // is exactly at the maximum's y.
                        canvas.drawCircle(dp36 + i * s,textHeight / 2.0F + (100 - data.get(i).getMax()) * (itemHeight * 4) / 100.0F,dp3,mRectPaint); // 画中间的圆点
                    }
                }
            }
        }
    }

    /**
     *
     * @param canvas
     * @param startX  左边区域
     * @param startY　　　顶端区域
     * @param endX    右边区域
     * @param endY   底部区域
     * @param specialX  中间点的位置
     * @param i    点的位置
     * @param s   两个点之间的距离
     */
    private void drawSingleColor(Canvas canvas,float startX, float startY,float endX,float endY,float specialX,int i,float s,int color){
        // Draws a bar in one colour between startY and endY, with a dp3-radius dot centred on each
        // end, so the bar looks rounded at both ends.
        mRectPaint.setColor(getResources().getColor(color));
        canvas.drawRect(startX,startY,endX,endY,mRectPaint); // 画矩形区域
        canvas.drawCircle(specialX + i * s,startY,dp3,mRectPaint); // 画中间的圆点
        canvas.drawCircle(specialX + i * s,endY,dp3,mRectPaint); // 画中间的圆点
    }

    /**
     *
     * @param type  状态的类型（1代表上半部分 2代表下半部分）
     * @param startX  左边区域
     * @param endX    右边区域
     * @param itemHeight  数字的间隔高度
     * @param color   颜色
     */
    private void drawRectangle(Canvas canvas,int type,float startX,float endX,float itemHeight,int color){
        // Type 1 fills the band between the 80 and 60 lines, and type 2 fills the band between the
        // 60 and 30 lines. Any other type leaves top and bottom at 0, which gives an empty
        // rectangle.
        float top = 0;
        float bottom = 0;
        mRectPaint.setColor(getResources().getColor(color));
        if (type == 1){ // 画上半部分
            // 80 * itemHeight / 100 is the same offset as (100 - 80) * itemHeight / 25, so these
            // edges meet the value mapping used in onDraw.
            top = textHeight / 2.0F + 80 * itemHeight / 100;
            bottom = textHeight / 2.0F + 160 * itemHeight / 100;
        }else if (type == 2){ // 画下半部分
            top = textHeight / 2.0F + 160 * itemHeight / 100;
            bottom = textHeight / 2.0F + 280 * itemHeight / 100;
        }
        canvas.drawRect(startX,top,endX,bottom,mRectPaint); // 画矩形区域
    }

    /**
     *
     * @param canvas
     * @param type  状态的类型（1代表上半部分 2代表下半部分）
     * @param startX  左边区域
     * @param startY　　　顶端区域
     * @param endX    右边区域
     * @param endY   底部区域
     * @param specialX  中间点的位置
     * @param i    点的位置
     * @param s   两个点之间的距离
     */
    private void drawEdgeArea(Canvas canvas,int type,float startX, float startY,float endX,float endY,float specialX,float specialY,float s,int i,int color){
        mRectPaint.setColor(getResources().getColor(color));
        // mRectPaint is shared by every bar and dot, so the colour is set again before each shape.
        mRectPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(startX,startY,endX,endY,mRectPaint); // 画矩形区域
        if (type == 1){ // 上半部分在顶端画半圆
            // The upper half of a circle of radius dp3 centred on startY forms the rounded top of
            // the piece.
            canvas.drawArc(new RectF(startX,startY - dp3,endX,startY + dp3), 180,180, true,mRectPaint);
        }else if (type == 2){ // 下半部分在底端画半圆
            // The lower half of the same-sized circle, centred on endY, forms the rounded bottom.
            canvas.drawArc(new RectF(startX,endY - dp3,endX,endY + dp3), 0,180, true,mRectPaint);
        }
    }

    /**
     *
     * @param event
     */
    private void clickAction(MotionEvent event) {
        // 获取当前点击的点的位置
        float clickX = event.getX(); // x坐标的位置
        float clickY = event.getY(); // y坐标的位置

        // 判断当前的点在哪个区域内
        int itemHeight = (int) ((getHeight() - dp10)/5); // 数字的间隔高度
        // Tap hit-testing uses the same spacing as onDraw (dp36 and dp13), so each hit slot of
        // plus or minus dp10 is centred on its drawn column.
        float s = ((getWidth() - dp13) - dp36) / Math.max(1, data.size() - 1);  // 则中间的点按照平均的间隔来进行排列
        // The loop does not stop at the first match. If s is less than 2 * dp10, the hit slots
        // overlap, and the last matching column sets the position and calls the listener last.
        for (int i = 0; i < data.size(); i++) {
            float startX =  dp36 - dp10 + i * s;
            float endX =  dp36 + dp10 + i * s;
            float startY = textHeight/2;
            float endY = textHeight/2 + 4 * itemHeight;
            if ((clickX < endX) && (clickX > startX) && (clickY > startY) && (clickY < endY)){

                // 点击位置在区域的左半边时才生效
                if (Math.abs(endX - clickX) >= Math.abs(clickX - startX)){
                    // The earlier distance check accepts only taps at or left of the column
                    // centre. Example with dp36 = 36, dp10 = 10, s = 10: a tap at x = 44 misses
                    // column 0, because its slot (26, 46) has centre 36. It selects column 1,
                    // whose slot (36, 56) has centre 46. Columns with a maximum of 0 cannot be
                    // selected.
                    if (data.get(i).getMax() != 0){
                        currentPosition = i; // 当前点的位置
                        if (clickListener != null){
                            clickListener.monthClick(i);
                        }
                        // 进行重新绘制操作
                        invalidate();
                    }
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Records the press point so that later moves can be measured from it. None of the cases
        // consume the event, so it still reaches onTouchEvent.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getY() - downY;
                float moveX = ev.getX() - downX;
                // After more than 100px of vertical travel the parent may intercept again. When
                // both travel distances pass 100px, the horizontal check below runs second and
                // keeps the parent from intercepting.
                if (Math.abs(moveY) > 100){ // 垂直移动
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (Math.abs(moveX) > 100){ // 水平方向滑动
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes the whole gesture by returning true, so moves and the release keep arriving
        // even though onDown returns false.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    class MyOnGestureListener implements GestureDetector.OnGestureListener {
        /**
         * Set when onShowPress has already handled the current press, and cleared on each new
         * press.
         */
        private boolean showPressHandled;

        @Override
        public boolean onDown(MotionEvent e) {
            showPressHandled = false;
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) { // 点击的状态为:刚刚触碰屏幕
            // clickAction runs on show-press, and the following single tap of the same press
            // does not run it again.
            clickAction(e);
            showPressHandled = true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) { // 点击的状态为：点击啦屏幕
            // A quick tap ends before onShowPress fires, so the hit test runs here instead.
            if (!showPressHandled) {
                clickAction(e);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 获取当前触摸的点的位置
            float clickX = e2.getX(); // x坐标的位置
            float clickY = e2.getY(); // y坐标的位置

            // 判断当前的点在哪个区域内
            float s = ((getWidth() - dp13) - dp36) / Math.max(1, data.size() - 1);  // 则中间的点按照平均的间隔来进行排列
            // Hit-tests the finger's current position, e2, against narrower slots of plus or minus
            // dp5 around each column. There is no left-half rule, and the whole 100-to-0 height
            // counts.
            int itemHeight = (int) ((getHeight() - dp10)/5); // 数字的间隔高度
            for (int i = 0; i < data.size(); i++) {
                float startX =  dp36 - dp5 + i * s;
                float endX =  dp36 + dp5 + i * s;
                float startY = textHeight/2;
                float endY = textHeight/2 + 4 * itemHeight;
                if ((clickX < endX) && (clickX > startX) && (clickY > startY) && (clickY < endY)){
                    // Empty columns are skipped while dragging, so the marker stays on the last
                    // non-empty column it crossed. Every matching column reports through the
                    // sliding listener and triggers a redraw.
                    if (data.get(i).getMax() != 0){
                        currentPosition = i; // 当前点的位置
                        if (slidingListener != null){
                            slidingListener.monthSliding(currentPosition);
                        }
                        // 进行重新绘制操作
                        invalidate();
                    }
                }
            }
            // Returning false leaves scroll handling unreported to the detector. onTouchEvent
            // returns true regardless.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // 长按的状态点暂时不写
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    public interface MonthClickListener {
        void monthClick(int position);
    }

    /**
     * Receives the column index chosen by a tap. A null listener turns the callback off.
     */
    public void setMonthClickAction(MonthClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface MonthSlidingListener {
        void monthSliding(int position);
    }

    /**
     * Receives each column index reached while dragging.
     */
    public void setMonthSlidingAction(MonthSlidingListener slidingListener){
        this.slidingListener = slidingListener;
    }


    /**
     * Scans from the end and returns the index of the last entry whose maximum is neither null nor
     * 0. For maxima [10, 30, 0, null] it returns 1. A null list, an empty list or a list with no
     * such entry gives -1.
     */
    public static int findLastNonZeroIndex(List<StressEmotionResponse.ListBean> list) {
        if (list == null || list.isEmpty()) {
            return -1; // 列表为空，返回-1
        }

        for (int i = list.size() - 1; i >= 0; i--) {
            Integer value = list.get(i).getMax();
            if (value != null && value != 0) {
                return i; // 找到第一个不为0的数，返回该索引
            }
        }

        return -1; // 列表中没有不为0的数，返回-1
    }
    /**
     * Converts dp to pixels with the application display metrics and truncates toward zero: 2.5dp
     * at density 1.5 gives 3.75, which becomes 3px.
     */
    public static int dipToPx(float dip) {
        return  (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Utils.getContext().getResources().getDisplayMetrics());
    }

}
