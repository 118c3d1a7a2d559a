/*
 * Draws one day of heart-rate readings as a chart. The chart has five grid lines labelled 180 down
 * to 20, time labels along the bottom, a red line through the nonzero readings over a gradient
 * fill, and a dashed marker with an icon at the selected reading. setCurrentCount stores the list
 * and preselects the last nonzero reading. onDraw derives all geometry from the view size and the
 * dp fields that onMeasure fills, and it sets textHeight, which later touch handling reads. Taps
 * and drags reach MyOnGestureListener through onTouchEvent, which updates currentPosition,
 * notifies the matching listener and redraws, while dispatchTouchEvent decides whether the parent
 * may take over a drag.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.NewHeartDetailsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HeartDayView extends View {
    private DayClickListener clickListener;
    private DaySlidingListener slidingListener;
    private GestureDetector gestureDetector;
    private Paint mPaint, mLinePaint,mConnectePaint,mBottomPaint,mRectPaint,fillPaint;
    /**
     * Turns detector callbacks into selection: a press or tap goes to clickAction, a drag selects
     * by the finger's position, and long press and fling do nothing.
     */
    class MyOnGestureListener implements GestureDetector.OnGestureListener {

        /**
         * Returning false here does not end the gesture stream, because onTouchEvent returns true
         * on its own.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        /**
         * Selects as soon as a press is held still, so a held tap can run clickAction here and
         * again in onSingleTapUp, notifying the click listener each time.
         */
        @Override
        public void onShowPress(MotionEvent e) {
            clickAction(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            clickAction(e);
            return true;
        }

        //滑动
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float mX = e2.getX();
            float mY = e2.getY();
            // Same horizontal step as onDraw's distance2 when data has two or more entries: the
            // width from the 40dp left inset to 16dp short of the right edge, split into
            // data.size() - 1 gaps.
            float distance = (getWidth() - dp16 - dp40) / (data.size() - 1);
            int aWidth = (int) ((getHeight() - dp10) / 5);
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getValue()!=0) {
                    // The hit window reaches two steps either side of sample i plus 5dp, and the
                    // finger must also be between the top and bottom grid lines. With dp40 =
                    // 120px, dp5 = 15px and a 20px step, sample 10 covers x from 265 to 375. Every
                    // nonzero sample whose window holds the finger reassigns currentPosition and
                    // fires the listener, so the last such index stays selected.
                    float startWidth = dp40 - dp5 + (i - 2) * distance;
                    float endWidth = dp40 + dp5 + (i + 2) * distance;
                    if (mX < endWidth && mX > startWidth && mY > textHeight / 2&&mY < textHeight / 2 + aWidth * 4) {
                        if (data.get(i).getValue()!=0) {
                            currentPosition = i;
                            if (slidingListener != null) {
                                slidingListener.daySliding(currentPosition);
                            }
                            invalidate();
                        }
                    }
                }
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    private Bitmap mSelect;
    /**
     * Readings in plot order, one per x step. A value of 0 means no reading and is skipped by the
     * curve and by selection. setCurrentCount keeps the caller's list object itself.
     */
    private List<NewHeartDetailsResponse.ListBean> data = new ArrayList();
    private List<String> numList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    /**
     * currentPosition is the selected index, -1 for none. cachePosition remembers the last
     * selected index whose value was nonzero, and onDraw falls back to it.
     */
    private int currentPosition=-1,cachePosition=-1;
    private Path fillPath,path;
    private PointF[] mCurrHeartPointFS = new PointF[96];
    private PointF[] mNextPointFS = new PointF[96];
    private float dp50;
    private float dp3;
    private float dp5;
    private float dp2;
    private float dp6;
    private float dp10;
    private float dp13;
    private float dp15;
    private float dp16;
    private float dp20;
    private float dp22;
    private float dp30;
    private float dp34,dp36;
    private float dp40;
    private float dp45;
    private float dp60;
    private float dp80;
    /**
     * Where the current touch went down, used by dispatchTouchEvent to measure the drag direction.
     */
    private float downX, downY;
    /**
     * Height of the last grid label's text bounds, set during onDraw. The curve, the hit tests and
     * the marker all place the top grid line at half of it.
     */
    private int textHeight;

    public HeartDayView(Context context) {
        super(context);
        this.init(context);
    }

    public HeartDayView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public HeartDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    /**
     * Replaces the readings and preselects the last nonzero one, or -1 when the list is null,
     * empty or all zero.
     */
    public void setCurrentCount(List<NewHeartDetailsResponse.ListBean> data) {
        this.data = data;
        currentPosition=findLastNonZeroIndex(data);
        invalidate();
    }

    @SuppressLint("ResourceAsColor")
    private void init(Context context) {
        gestureDetector = new GestureDetector(context,new MyOnGestureListener());
        this.mPaint = new Paint();
        this.mPaint.setAntiAlias(true);
        fillPath = new Path();
        this.mLinePaint = new Paint();
        this.mLinePaint.setAntiAlias(true);
        this.mConnectePaint = new Paint();
        this.mConnectePaint.setAntiAlias(true);
        this.mBottomPaint = new Paint();
        this.mBottomPaint.setAntiAlias(true);
        this.mRectPaint = new Paint();
        this.mRectPaint.setAntiAlias(true);
        path = new Path();
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        Bitmap sCur = BitmapFactory.decodeResource(getResources(), R.drawable.icon_select_point);
        mSelect = Bitmap.createScaledBitmap(sCur, sCur.getWidth(), sCur.getHeight(), true);
    }

    /**
     * Converts the fixed dp sizes to pixels. Each field name follows its dp amount, except dp3,
     * which holds 2.5dp, and dp36, which holds 36.5dp.
     */
    private void initData() {
        dp60 = dipToPx(60);
        dp2 = dipToPx(2);
        dp3 = dipToPx(2.5f);
        dp5 = dipToPx(5);
        dp6 = dipToPx(6);
        dp10 = dipToPx(10);
        dp13 = dipToPx(13);
        dp15 = dipToPx(15);
        dp16 = dipToPx(16);
        dp20 = dipToPx(20);
        dp22 = dipToPx(22);
        dp30 = dipToPx(30);
        dp34 = dipToPx(34);
        dp36 = dipToPx((float) 36.5);
        dp40 = dipToPx(40);
        dp45 = dipToPx(45);
        dp50 = dipToPx(50);
        dp80 = dipToPx(80);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs before the first draw, so onDraw and the touch code see nonzero dp sizes.
        initData();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The labels are rebuilt on every draw. Top to bottom they mark 180, 140, 100, 60 and 20,
        // forty apart.
        numList.clear();
        numList.add("180");
        numList.add("140");
        numList.add("100");
        numList.add("60");
        numList.add("20");
        timeList.clear();
        // Adds one zero-padded label per minute from 00:00 to 23:59, plus 24:00, for 1441 entries
        // in all.
        for (int i = 0; i <= 24; i++) {
            if (i < 10) {
                for (int j = 0; j < 60; j++) {
                    if (j < 10) {
                        timeList.add("0" + i + ":" + "0" + j);
                    } else {
                        timeList.add("0" + i + ":" + j);
                    }
                }
            } else if (i == 24) {
                timeList.add(i + ":" + "00");
            } else {
                for (int j = 0; j < 60; j++) {
                    if (j < 10) {
                        timeList.add(i + ":" + "0" + j);
                    } else {
                        timeList.add(i + ":" + j);
                    }
                }
            }
        }
        this.mPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
        this.mPaint.setTextSize(Utils.spTopx(12));
        // aWidth is the gap between grid lines: the height less 10dp, split into five. A reading v
        // sits at textHeight/2 + 4*(180-v)/160*aWidth. So 100 lands two rows down on the third
        // line, and 20 lands on the bottom line.
        int aWidth = (int) ((getHeight() - dp10) / 5);// 180 到 20
        float lastDrawPoint = 0f;

        for (int i = 0; i < numList.size(); i++) {
            Rect bounds = new Rect();
            mPaint.getTextBounds(numList.get(i), 0, numList.get(i).length(), bounds);
            textHeight = bounds.height();
            // The baseline sits a full text height below each row, while the line runs at half a
            // text height, so each line passes the middle of its label. Two-digit labels start
            // 10dp further right.
            canvas.drawText(numList.get(i), numList.get(i).length() == 2 ? dp10 : 0, 0 + textHeight + aWidth * i, this.mPaint);
            mLinePaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mLinePaint.setStrokeWidth(dipToPx(1));
            mBottomPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mBottomPaint.setStrokeWidth(dipToPx(1));
            // The first four lines are dashed, 15px on and 8px off at 5px wide, and the last is
            // the solid 1dp base line. Each line starts 5dp past the end of its label.
            if (i != numList.size() - 1) {
                mLinePaint.setStyle(Paint.Style.STROKE);
                mLinePaint.setStrokeWidth(5);
                PathEffect effects = new DashPathEffect(new float[]{15, 8}, 0);
                mLinePaint.setPathEffect(effects);
                lastDrawPoint = mPaint.measureText(numList.get(i)) + (numList.get(i).length() == 2 ? dp10 : 0);
                canvas.drawLine(dp5 + lastDrawPoint, 0 + textHeight / 2 + aWidth * i, getWidth(), 0 + textHeight / 2 + aWidth * i, mLinePaint);

            } else {
                lastDrawPoint = mPaint.measureText(numList.get(i)) + (numList.get(i).length() == 2 ? dp10 : 0);
                canvas.drawLine(dp5 + lastDrawPoint, 0 + textHeight / 2 + aWidth * i, getWidth(), 0 + textHeight / 2 + aWidth * i, mBottomPaint);
            }
        }

        // 数据点之间的间隔
        float aRR = dp40;
        // Divides by data.size()-1. With fewer than two samples the spacing falls back to one step
        // per minute label, so the time axis still spans the plot.
        float distance2 = (getWidth() - dp16 - dp40) / (data.size() > 1 ? data.size() - 1 : timeList.size() - 1);
        mPaint.setTextSize(Utils.spTopx(12));

        for (int i = 0; i < timeList.size(); i++) {
            // Only every 360th minute gets a label: 00:00, 06:00, 12:00, 18:00 and 24:00. Labels
            // use the data step distance2, so label i is centred where sample i would be drawn,
            // and they span the plot when data holds one reading per minute label. The last label
            // is moved 4dp left.
            if (i % 360 == 0) {
                float startWidth = aRR - mPaint.measureText(timeList.get(i)) / 2;
                float mHeight = getHeight();
                float locationX = startWidth + i * distance2;
                float locationY = mHeight - dipToPx(22);
                if (i == timeList.size() - 1) {
                    canvas.drawText(timeList.get(i), locationX - dipToPx(4), locationY, this.mPaint);
                } else {
                    canvas.drawText(timeList.get(i), locationX, locationY, this.mPaint);
                }
            }
        }
        if (!data.isEmpty()) {
            mRectPaint.setColor(getResources().getColor(R.color.color_fe6c69));
            // With no nonzero reading, only the grid and the time labels are drawn.
            int firstNonZeroIndex = findFirstNonZeroIndex(data);
            int lastNonZeroIndex = findLastNonZeroIndex(data);
            if (firstNonZeroIndex == -1||lastNonZeroIndex == -1) {
                return;

            }
            // The minimum includes zero entries, so any gap lowers the fill's base. With a minimum
            // of 60, grandint is 4*120/160 = 3 rows; with a 0 present it is 4.5 rows.
            NewHeartDetailsResponse.ListBean minNumberItem = Collections.min(data, Comparator.comparingInt(item -> item.getValue()));
            // 计算占比
            double zhanbi = (double) (180 - minNumberItem.getValue()) / 160;
            // 计算要渐变到哪个位置
            double bili = 4 * zhanbi;
            int grandint = (int) (bili * aWidth);
            // With a single nonzero reading there is no line, so only a 2.5dp dot is placed at its
            // height, clamped to the top line from 180 upward.
            if (firstNonZeroIndex == lastNonZeroIndex) {
                Integer a = data.get(firstNonZeroIndex).getValue();
                if ((180 - a) <= 0) {
                    canvas.drawCircle(aRR + firstNonZeroIndex * distance2, textHeight / 2, dipToPx(2.5f), this.mRectPaint);
                } else {
                    double zhanbi2 = (double) (180 - a) / 160;
                    double bili2 = 4 * zhanbi2;
                    int grandint2 = (int) (textHeight / 2 + bili2 * aWidth);
                    canvas.drawCircle(aRR + firstNonZeroIndex * distance2, grandint2, dipToPx(2.5f), this.mRectPaint);
                }
            } else {
                fillPath.reset();
                path.reset();
                // Zero readings are skipped rather than drawn at the axis, so a gap becomes one
                // straight segment between the nonzero readings on either side of it.
                for (int i = 0; i < data.size(); i++) {
                    Integer number = data.get(i).getValue();
                    float startX = aRR + i * distance2;
                    int startY;
                    if ((180 - number) <= 0) {
                        startY = textHeight / 2;
                    } else {
                        double zhanbi2 = (double) (180 - number) / 160;
                        double bili2 = 4 * zhanbi2;
                        startY = (int) (textHeight / 2 + bili2 * aWidth);
                    }
                    if (i == firstNonZeroIndex) {
                        fillPath.moveTo(startX, startY);
                    } else {
                        if (number != 0) {
                            fillPath.lineTo(startX, startY);
                        }
                    }
                }
                // Closes the fill along a level base 20dp below grandint, from the last nonzero x
                // back to the first. The fill is then painted with the gradient before the line is
                // stroked over it.
                fillPath.lineTo(aRR + lastNonZeroIndex * distance2, grandint + dipToPx(20));
                fillPath.lineTo(aRR + firstNonZeroIndex * distance2, grandint + dipToPx(20));// 闭合路径
                fillPath.close();
                canvasGradient(canvas, fillPath);
                mConnectePaint.setColor(getResources().getColor(R.color.color_fe6c69));
                mConnectePaint.setStyle(Paint.Style.STROKE);
                mConnectePaint.setStrokeWidth(dipToPx(1));
                // The stroke path repeats the fill's point mapping, without the closing edges.
                for (int i = 0; i < data.size(); i++) {
                    Integer number = data.get(i).getValue();
                    float startX = aRR + i * distance2;
                    int startY;
                    if ((180 - number) <= 0) {
                        startY = textHeight / 2;
                    } else {
                        double zhanbi2 = (double) (180 - number) / 160;
                        double bili2 = 4 * zhanbi2;
                        startY = (int) (textHeight / 2 + bili2 * aWidth);
                    }
                    if (i == firstNonZeroIndex) {
                        path.moveTo(startX, startY);
                    } else {
                        if (number != 0) {
                            path.lineTo(startX, startY);
                        }
                    }
                }
                canvas.drawPath(path, mConnectePaint);
            }

            // Only the index equal to currentPosition draws anything. A nonzero reading there
            // updates cachePosition, while a 0 moves the selection back to cachePosition, the last
            // nonzero selection.
            for (int i = 0; i < data.size(); i++) {
                mLinePaint.setColor(getResources().getColor(R.color.color_fe6c69));
                mLinePaint.setStrokeWidth(3);
                PathEffect effects = new DashPathEffect(new float[]{5, 3}, 0);
                mLinePaint.setPathEffect(effects);
                if (currentPosition!=-1) {
                    if (currentPosition==i){
                        if (data.get(i).getValue()!=0){
                            cachePosition=i;
                        }else {
                            currentPosition=cachePosition;
                        }
                        // A dashed 5px/3px line spans the selected x from the top grid line to the
                        // bottom one. The icon's top-left corner goes 6dp up and left of the
                        // reading's point.
                        canvas.drawLine(aRR + currentPosition * distance2, textHeight / 2, aRR + currentPosition * distance2, textHeight / 2 + 4 * aWidth, mLinePaint);
                        Integer value = data.get(currentPosition).getValue();//找出点上的数字
                        int newHeight;
                        // Values of 180 or more are clamped to the top line, as on the curve.
                        if ((180 - value) <= 0) {
                            newHeight = textHeight / 2;
                        } else {
                            double sss22 = (double) (180 - value) / 160;
                            double sss33 = 4 * sss22;
                            newHeight = (int) (textHeight / 2 + sss33 * aWidth);
                        }
                        canvas.drawBitmap(mSelect, aRR + currentPosition * distance2 - dipToPx(6), newHeight - dipToPx(6), null);
                    }
                }
            }
        }
    }

    /**
     * Selects the nonzero reading whose x is within 10dp of the touch and whose y lies between the
     * top and bottom grid lines. It uses the same step and row size as onDraw and the textHeight
     * from the last draw. If windows overlap, each match fires the listener and the last index
     * stays selected.
     */
    private void clickAction(MotionEvent e) {
        float mX = e.getX();
        float mY = e.getY();
        float a = dp40;
        float distance = (getWidth() - dp16 - dp40) / (data.size() - 1);
        int aWidth = (int) ((getHeight() - dp10) / 5);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getValue()!=0) {
                float startWidth = a - dp10 + i * distance;
                float endWidth = a + dp10 + i * distance;
                float startHeight = textHeight / 2;
                float endHeight = textHeight / 2 + aWidth * 4;
                if (mX < endWidth && mX > startWidth&&mY > startHeight&&mY < endHeight) {
                    if (data.get(i).getValue()!=0) {
                        currentPosition = i;
                        if (clickListener != null) {
                            clickListener.dayClick(currentPosition);
                        }
                        invalidate();
                    }
                }
            }
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Measures the drag from ACTION_DOWN. Past 100px vertically the parent may intercept
        // again, and past 100px horizontally it is blocked. The horizontal check runs second, so a
        // drag past 100px both ways keeps the parent blocked. The event always continues to the
        // normal dispatch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                float moveDistanceY = event.getY() - downY;
                float moveDistanceX = event.getX() - downX;
                if (Math.abs(moveDistanceY) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (Math.abs(moveDistanceX) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
    /**
     * Feeds every event to the detector and claims it, so the view keeps getting the rest of the
     * gesture.
     */
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }


    public void setDayClickAction(DayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDaySlidingAction(DaySlidingListener slidingListener) {
        this.slidingListener = slidingListener;
    }

    /**
     * Uses the display metrics from Utils.getContext() and truncates the result: at density 3,
     * 2.5dp gives 7.5px and returns 7.
     */
    public static int dipToPx(float dipValue ) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Utils.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Receives the index into the readings chosen by a tap or press.
     */
    public interface DayClickListener {
        void dayClick(int position);
    }

    /**
     * Receives the index into the readings chosen while dragging.
     */
    public interface DaySlidingListener {
        void daySliding(int position);
    }

    //渐变背景
    private void canvasGradient(Canvas canvas, Path fillPath) {
        // The vertical gradient spans the whole view height. It starts opaque at the top, fades,
        // and is fully transparent from 60% of the height down.
        LinearGradient gradient = null;
        gradient = new LinearGradient(0, 0, 0, this.getHeight(), new int[]{
                0xfffe6c69,
                0x31fc8275,
                0x00f99881},
                new float[]{0, .5f, .6f},
                Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient);
        canvas.drawPath(fillPath, fillPaint);
    }
    /**
     * Returns the index of the first reading that is neither null nor 0, or -1 for a null, empty
     * or all-zero list.
     */
    public static int findFirstNonZeroIndex(List<NewHeartDetailsResponse.ListBean> list) {
        if (list == null || list.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            Integer value = list.get(i).getValue();
            if (value != null && value != 0) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Same test, scanning from the end.
     */
    public static int findLastNonZeroIndex(List<NewHeartDetailsResponse.ListBean> list) {
        if (list == null || list.isEmpty()) {
            return -1;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            Integer value = list.get(i).getValue();
            if (value != null && value != 0) {
                return i;
            }
        }
        return -1;
    }
}
