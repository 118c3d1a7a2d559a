/*
 * Draws a day's heart-rate readings as a line chart with a gradient fill, five labelled gridlines
 * from 180 down to 20, and start and end time labels, and lets the user select one reading by tap
 * or horizontal drag. setCurrentCount supplies the list and selects its last non-zero slot. onDraw
 * maps each non-zero value to a y position and each index to an evenly spaced x position, skipping
 * zeros. Tap and scroll callbacks share one slot hit test: they store currentPosition, notify
 * their listener and invalidate, and the next onDraw draws the marker there. The hit tests reuse
 * textHeight and the dp sizes set by onDraw and onMeasure, so they rely on a prior measure and
 * draw.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeartDaySportsView extends View {
    private GestureDetector gestureDetector;
    /**
     * Touch-down position, recorded by dispatchTouchEvent so later moves can be measured against
     * the parent-intercept threshold.
     */
    private float downX, downY;
    private Paint mPaint, mLinePaint, mConnectePaint, mBottomPaint, mRectPaint;
    private Bitmap mSelect;
    private Paint fillPaint;
    private Path fillPath;
    /**
     * One reading per slot, where zero means no reading. setCurrentCount replaces this reference
     * with the caller's list.
     */
    private List<Integer> data = new ArrayList<>();
    private List<String> numList = new ArrayList<>();
    private Path path;
    /**
     * Pixel sizes filled in by initData on every measure; they stay 0 until the first one. dp3
     * holds 2.5dp and dp36 holds 36.5dp.
     */
    private float dp2, dp3, dp5, dp6, dp10, dp60, dp13, dp15, dp16, dp20, dp22, dp30, dp34, dp36, dp40, dp45, dp50, dp80;
    private DayClickListener clickListener;
    private DaySlidingListener slidingListener;

    public void setDayClickAction(DayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDaySlidingAction(DaySlidingListener slidingListener) {
        this.slidingListener = slidingListener;
    }

    /**
     * Selected slot index, or -1 for none. It is written by setCurrentCount, taps and scrolls, and
     * read by onDraw to place the marker.
     */
    private int currentPosition = -1;
    private PointF[] mCurrHeartPointFS = new PointF[96];
    private PointF[] mNextPointFS = new PointF[96];
    private String sTime = "";
    private String eTime = "";

    public HeartDaySportsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public HeartDaySportsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeartDaySportsView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new MyOnGestureListener());
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        fillPath = new Path();
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mConnectePaint = new Paint();
        mConnectePaint.setAntiAlias(true);
        mBottomPaint = new Paint();
        mBottomPaint.setAntiAlias(true);
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        path = new Path();

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        mSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_select_point);
        mSelect = Bitmap.createScaledBitmap(mSelect, mSelect.getWidth(), mSelect.getHeight(), true);
    }

    class MyOnGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            clickAction(e);
            return true;
        }


        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false here does not end the gesture stream, because onTouchEvent itself
            // always returns true.
            return false;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float touchX = e2.getX();
            float touchY = e2.getY();
            float startXDifference = dp40;
            float endXDifference = dp16;
            float cXDifference = getWidth() - endXDifference - startXDifference;
            // Slot spacing: the width minus the 40dp left and 16dp right margins, divided into
            // size - 1 gaps.
            float length = cXDifference / (data.size() - 1);
            int interval = (int) ((getHeight() - dp10) / 5f);
            int firstNonZeroIndex = findFirstNonZeroIndex(data);
            int lastNonZeroIndex = findLastNonZeroIndex(data);
            for (int i = 0; i < data.size(); i++) {
                if (i < firstNonZeroIndex || i > lastNonZeroIndex) continue;
                // Despite the names, minX is the slot's right edge and maxX its left edge, both
                // measured from the 40dp plot start, so slot i owns x from (i - 0.5) to (i + 0.5)
                // spacings. Example: spacing 20px and 40dp = 80px gives slot 3 the range 130 to
                // 150.
                float minX = (length / 2) + i * length;
                float maxX = -(length / 2) + i * length;
                // textHeight comes from the last onDraw, so the band runs between the top and
                // bottom gridlines as last drawn.
                float minY = textHeight / 2;//最小y
                float maxY = textHeight / 2 + interval * 4;//最大y
                //看看触摸坐标在不在当前点的范围内
                if (touchX < minX + startXDifference && touchX > maxX + startXDifference && touchY > minY && touchY < maxY) {
                    // Slot ranges do not overlap and their edges are exclusive, so at most one
                    // index matches, and a touch exactly on a boundary matches none.
                    currentPosition = i;
                    if (slidingListener != null) {
                        slidingListener.daySliding(currentPosition);
                    }
                    invalidate();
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
        dp36 = dipToPx(36.5f);
        dp40 = dipToPx(40);
        dp45 = dipToPx(45);
        dp50 = dipToPx(50);
        dp80 = dipToPx(80);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes are recomputed on every measure, so they follow the current display density.
        initData();
    }

    /**
     * Height of the last gridline label, set in onDraw and used to offset the plot and the
     * hit-test band.
     */
    private int textHeight;

    public void setCurrentCount(List<Integer> heart_list, String sTime, String eTime) {
        this.data = heart_list;
        this.sTime = sTime;
        this.eTime = eTime;
        // Selects the last slot that has a reading, or -1 when the list is empty or all zero, in
        // which case no marker is drawn.
        currentPosition = findLastNonZeroIndex(data);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Labels are rebuilt each frame. Label i has its baseline at textHeight + i*interval and
        // its gridline at textHeight/2 + i*interval, so each label sits beside its own line.
        numList.clear();
        numList.add("180");
        numList.add("140");
        numList.add("100");
        numList.add("60");
        numList.add("20");

        mPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
        mPaint.setTextSize(Utils.spTopx(12));
        float startYDifference = 0;
        float startXDifference2 = 0;
        // Height minus 10dp is split into five bands, truncated to whole pixels. The five
        // gridlines span four of those bands. Example: height 510px with 10dp = 20px gives an
        // interval of 98.
        int interval = (int) ((getHeight() - dp10) / 5f);
        for (int i = 0; i < numList.size(); i++) {
            Rect bound = new Rect();
            mPaint.getTextBounds(numList.get(i), 0, numList.get(i).length(), bound);
            textHeight = bound.height();//文字高度
            float startY = startYDifference + textHeight + i * interval;
            // Once a two-character label is reached it is indented by 10dp, and the labels after
            // it keep that indent.
            if (numList.get(i).length() == 2) startXDifference2 = dp10;
            canvas.drawText(numList.get(i), startXDifference2, startY, mPaint);
            //背景线
            mLinePaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mLinePaint.setStrokeWidth(dipToPx(1));
            mBottomPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mBottomPaint.setStrokeWidth(dipToPx(1));
            // Every gridline except the last is dashed with mLinePaint; the last one is solid and
            // uses mBottomPaint.
            if (i != numList.size() - 1) {
                mLinePaint.setStyle(Paint.Style.STROKE);//设置空心
                mLinePaint.setStrokeWidth(5);
                mLinePaint.setPathEffect(new DashPathEffect(new float[]{15, 8}, 0));
                float k1 = startXDifference2 + mPaint.measureText(numList.get(i)) + dp5;
                float k2 = textHeight / 2 + startYDifference + i * interval;
                canvas.drawLine(k1, k2, getWidth(), k2, mLinePaint);
            } else {
                float k1 = startXDifference2 + mPaint.measureText(numList.get(i)) + dp5;
                float k2 = textHeight / 2 + startYDifference + i * interval;
                canvas.drawLine(k1, k2, getWidth(), k2, mBottomPaint);
            }

        }
        float startXDifference3 = dp40;
        float endXDifference = dp16;
        float cXDifference = getWidth() - endXDifference - startXDifference3;
        float length = cXDifference / (data.size() - 1);
        mPaint.setTextSize(Utils.spTopx(12));

        float sTimeLength = mPaint.measureText(sTime) / 2;
        float cY = getHeight() - dipToPx(22);
        // Both time labels are centred under the first and last slot positions, and they are drawn
        // before the empty-data return so they appear even without readings.
        canvas.drawText(sTime, startXDifference3 - sTimeLength, cY, mPaint);
        canvas.drawText(eTime, getWidth() - endXDifference - mPaint.measureText(eTime) / 2, cY, mPaint);

        if (data.isEmpty()) return;
        mRectPaint.setColor(getResources().getColor(R.color.color_fe6c69));
        // Floor of the fill shape: the y of the smallest value, without the textHeight/2 offset.
        // Zeros count toward the minimum, so when any slot is empty the minimum is 0 and the floor
        // sits at 4.5 intervals.
        int endY = (int) (((180 - Collections.min(data)) / 160.0 * 4.0) * interval);
        int firstNonZeroIndex = findFirstNonZeroIndex(data);
        int lastNonZeroIndex = findLastNonZeroIndex(data);
        if (firstNonZeroIndex == -1) return;
        if (firstNonZeroIndex == lastNonZeroIndex) {
            // The single reading is taken from its own index; it is drawn centered.
            Integer integer = data.get(firstNonZeroIndex);
            // Maps a reading to y: 180 lands on the top gridline and 20 on the bottom one, 40
            // units per interval, and readings of 180 or more are clamped to the top. Example:
            // interval 98 and a reading of 100 give 80/160*4*98 = 196, plus textHeight/2, which is
            // the 100 gridline.
            int currentY = 180 - integer <= 0 ? textHeight / 2 : (int) (((180 - integer) / 160.0 * 4.0) * interval + textHeight / 2);
            canvas.drawCircle(startXDifference3 + cXDifference / 2, currentY, dipToPx(2.5f), mRectPaint);
            return;
        }

        //画填充区域
        fillPath.reset();
        // Zero slots are skipped, so the outline joins the readings on either side of a gap
        // directly.
        for (int i = 0; i < data.size(); i++) {
            Integer integer = data.get(i);
            if (integer != 0) {
                int currentY = 180 - integer <= 0 ? textHeight / 2 : (int) (((180 - integer) / 160.0 * 4.0) * interval + textHeight / 2);
                if (i == firstNonZeroIndex) {
                    // fillPath and path are fields, so they are reset before each redraw to clear
                    // the shapes from earlier frames.
                    fillPath.moveTo(i * length + startXDifference3, currentY);
                } else {
                    fillPath.lineTo(i * length + startXDifference3, currentY);
                }
            }
        }
        // Drops the outline to 40dp below the floor at the last and first reading columns, then
        // closes it to make the filled area.
        fillPath.lineTo(lastNonZeroIndex * length + startXDifference3, dipToPx(40) + endY);
        fillPath.lineTo(firstNonZeroIndex * length + startXDifference3, endY + dipToPx(40));
        fillPath.close();
        canvasGradient(canvas, fillPath);

        mConnectePaint.setColor(getResources().getColor(R.color.color_fe6c69));
        mConnectePaint.setStyle(Paint.Style.STROKE);
        mConnectePaint.setStrokeWidth(dipToPx(1));
        //画连接线
        path.reset();
        for (int i = 0; i < data.size(); i++) {
            Integer integer = data.get(i);
            if (integer != 0) {
                int currentY = 180 - integer <= 0 ? textHeight / 2 : (int) (((180 - integer) / 160.0 * 4.0) * interval + textHeight / 2);
                if (i == firstNonZeroIndex) {
                    path.moveTo(i * length + startXDifference3, currentY);
                } else {
                    path.lineTo(i * length + startXDifference3, currentY);
                }
            }
        }
        canvas.drawPath(path, mConnectePaint);
        //线
        for (int i = 0; i < data.size(); i++) {
            mLinePaint.setColor(getResources().getColor(R.color.color_fe6c69));
            mLinePaint.setStrokeWidth(3);
            float[] rules = {5, 3};
            PathEffect effects = new DashPathEffect(rules, 0);
            mLinePaint.setPathEffect(effects);
            if (i < firstNonZeroIndex || i > lastNonZeroIndex) continue;
            if (currentPosition == i) {
                float k1 = startXDifference3 + i * length;
                canvas.drawLine(k1, textHeight / 2, k1, textHeight / 2 + interval * 4, mLinePaint);
                Integer integer = data.get(i);
                // Unlike the line drawing, this omits the textHeight/2 offset, so the marker sits
                // slightly above the line.
                int currentY = 180 - integer <= 0 ? 0 : (int) (((180 - integer) / 160.0 * 4.0) * interval);
                // The bitmap is offset 6dp left and 2.5dp up from the point.
                canvas.drawBitmap(mSelect, k1 - dipToPx(6), currentY - dipToPx(2.5f), null);
            }
        }

    }

    /**
     * Uses the same slot hit test as onScroll but reports to the click listener, so a tap inside
     * the plot band selects the slot under the finger.
     */
    private void clickAction(MotionEvent e) {
        float touchX = e.getX();
        float touchY = e.getY();
        float startXDifference = dp40;
        float endXDifference = dp16;
        float cXDifference = getWidth() - endXDifference - startXDifference;
        float length = cXDifference / (data.size() - 1);
        int interval = (int) ((getHeight() - dp10) / 5f);
        int firstNonZeroIndex = findFirstNonZeroIndex(data);
        int lastNonZeroIndex = findLastNonZeroIndex(data);
        for (int i = 0; i < data.size(); i++) {
            if (i < firstNonZeroIndex || i > lastNonZeroIndex) continue;
            float minX = (length / 2) + i * length;
            float maxX = -(length / 2) + i * length;
            float minY = textHeight / 2;//最小y
            float maxY = textHeight / 2 + interval * 4;//最大y
            //看看触摸坐标在不在当前点的范围内
            if (touchX < minX + startXDifference && touchX > maxX + startXDifference && touchY > minY && touchY < maxY) {
                currentPosition = i;
                if (clickListener != null) {
                    clickListener.dayClick(i);
                }

                invalidate();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Thresholds are 100 raw pixels, not dp. When a move exceeds 100 on both axes, the second
        // call wins and the parent is kept from intercepting, which keeps horizontal selection
        // drags inside this view.
        switch (ev.getAction()) {
            //按下
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float xDistance = ev.getX() - downX;
                float yDistance = ev.getY() - downY;
                if (Math.abs(yDistance) > 100) {
                    //允许父控件拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (Math.abs(xDistance) > 100) {
                    //禁止父控件拦截事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Always claims the event, so the detector receives the whole gesture, including the moves
        // and the up that follow the down.
        return true;
    }

    public interface DayClickListener {
        void dayClick(int arrPosition);
    }

    public interface DaySlidingListener {
        void daySliding(int arrPosition);
    }


    /**
     * Truncates toward zero, whereas HealthIndexUtils.dp2Px rounds.
     */
    public static int dipToPx(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Utils.getContext().getResources().getDisplayMetrics());
    }

    private void canvasGradient(Canvas mCanvas, Path path) {
        // The gradient is fixed to view coordinates over the full height, not to the shape. It
        // fades to a fully transparent stop at 60% of the height, and CLAMP keeps that colour
        // below it.
        LinearGradient gradient = new LinearGradient(0, 0, 0, getHeight(), new int[]{0xfffe8683, 0x31fc8275, 0x00ffffff}, new float[]{0.0f, 0.5f, 0.6f}, Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient);
        mCanvas.drawPath(path, fillPaint);
    }


    /**
     * Null entries count as no reading, the same as 0. Returns -1 for a null, empty or all-zero
     * list.
     */
    public static int findFirstNonZeroIndex(List<Integer> list) {
        if (null == list || list.isEmpty()) return -1;
        for (int i = 0; i < list.size(); i++) {
            Integer value = list.get(i);
            if (value != null && value != 0) return i;
        }
        return -1;
    }

    public static int findLastNonZeroIndex(List<Integer> list) {
        if (null == list || list.isEmpty()) return -1;
        for (int i = list.size() - 1; i >= 0; i--) {
            Integer value = list.get(i);
            if (value != null && value != 0) return i;
        }
        return -1;
    }

    /**
     * Counts the empty slots after the last reading. Example: [5, 0, 0] returns 2 and [0, 7]
     * returns 0. Returns -1 when there is no reading at all.
     */
    public static int findLastBackIndex(List<Integer> list) {
        if (null == list || list.isEmpty()) {
            return -1;
        }
        int n = list.size();
        for (int i = n - 1; i >= 0; i--) {
            Integer value = list.get(i);
            if (value != null && value != 0) {
                return n - 1 - i;
            }
        }
        return -1;
    }
}
