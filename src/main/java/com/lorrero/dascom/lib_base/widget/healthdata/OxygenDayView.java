/*
 * Draws one day of blood-oxygen averages as a bar chart and lets the user pick a bar by tapping or
 * dragging. setCurrentCount stores the sample list and preselects the last sample with a non-zero
 * average. onDraw then lays out four percentage rows, hour labels and one rounded bar per positive
 * sample, with the selected index shaded darker and marked by a vertical dashed line. Touches pass
 * through dispatchTouchEvent, which decides whether the parent may take the gesture, into a
 * GestureDetector whose tap and scroll callbacks map the touch x to a sample index, update the
 * selection and notify the matching listener. Drawing and hit testing share the same column
 * geometry from dp40, dp16 and the sample count, so changing one means changing the other.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.OxygenWatchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧日界面
 */
public class OxygenDayView extends View {
    /**
     * Samples in display order; sample i is drawn in column i. setCurrentCount replaces the
     * reference with the caller's list.
     */
    private List<OxygenWatchResponse.ListBean> data = new ArrayList<>();
    /**
     * Rebuilt at the start of each onDraw: the four percentage rows, top to bottom. dateDayList
     * holds the 25 hour labels from 00:00 to 24:00.
     */
    private final List<String> numList = new ArrayList<>();
    private final List<String> dateDayList = new ArrayList<>();
    private DayClickListener clickListener;
    private DaySlidingListener slidingListener;
    /**
     * Index of the selected sample, or -1 for none. It is set by setCurrentCount, taps and drags,
     * and onDraw uses it to shade one bar and draw the marker line.
     */
    private int currentPosition = -1;
    private int cachePosition = -1;
    /**
     * Pixel sizes set by initData on each measure; they stay zero until the first onMeasure. dp3
     * holds 2.5dp and is both the bar half-width and the cap radius.
     */
    private float dp40, dp16;
    private float dp10;
    private float dp5;
    private float dp3;
    /**
     * Rewritten for each sample in onDraw: 1 for 90 and above, 2 for 85 to 89. It picks the bar
     * colour.
     */
    private int oxygenStatus = 0;
    private Paint mPaint;
    private Paint mLinePaint;
    private Paint mBottomPaint;
    private Paint mRectPaint;

    public OxygenDayView(Context context) {
        super(context);
        init(context);
    }

    public OxygenDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OxygenDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private GestureDetector gestureDetector;
    class MyOnGestureListener implements GestureDetector.OnGestureListener{

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // Selection is made in onSingleTapUp only, so a tap notifies the click listener once.
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            clickAction(e);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Hit-tests the current finger position rather than the start point, so the selection
            // follows the finger across columns. daySliding fires on every scroll event that lands
            // in a column, even the same one again.
            float x = e2.getX();
            float y = e2.getY();
            float dcoorX = dp40; // 选中时小球的中心坐标
            // Column step: the span from the first centre at dp40 to a dp16 right margin, split
            // into data.size() - 1 gaps. Example: width 400, dp40 120, dp16 48 and 24 samples give
            // (400-48-120)/23 ≈ 10.09 px.
            float xLineStrp = (getWidth() - dp16 - dcoorX) / (data.size() - 1);
            int yLine = (int) ((getHeight() - dp10) / 4f);
            for (int i = 0; i < data.size(); i++) {
                Integer value = data.get(i).getAvg();
                // Null or non-positive samples get no hit box and cannot be selected. The rest are
                // clamped to 85..100, as in onDraw.
                if (value != null && value > 0) {
                    if (value > 100) {
                        value = 100;
                    } else if (value < 85) {
                        value = 85;
                    }
                    // The drag hit box spans half a step either side of sample i, so neighbouring
                    // boxes do not overlap.
                    float leftDouble = dcoorX + (i - 0.5f) * xLineStrp;
                    float rightDouble = dcoorX + (i + 0.5f) * xLineStrp;
                    // Vertically the box runs from the 100% gridline down to the 85% baseline,
                    // three rows of yLine.
                    float topDouble =  textHeight / 2.0f;
                    float bottomDouble = textHeight / 2.0f + yLine * 3;
                    if (x < rightDouble && x > leftDouble && y > topDouble && y < bottomDouble) {
                        if (value >= 85) {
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

    private void init(Context context) {
        // Paints are created once and recoloured during each draw.
        gestureDetector = new GestureDetector(context,new MyOnGestureListener());
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mBottomPaint = new Paint();
        mBottomPaint.setAntiAlias(true);
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
    }

    private void initData() {
        // Called from onMeasure, so these sizes are set before the first onDraw.
        dp3 = Utils.dp2Px(2.5f);
        dp5 = Utils.dp2Px(5f);
        dp10 = Utils.dp2Px(10);
        dp16 = Utils.dp2Px(16);
        dp40 = Utils.dp2Px(40);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initData();
    }

    public void setCurrentCount(List<OxygenWatchResponse.ListBean> listBeans) {
        data = listBeans;
        // Preselects the last sample with a non-zero average, or -1 when every average is null or
        // zero.
        currentPosition = findLastNonZeroIndex(data);
        invalidate();
    }

    private int textHeight = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        numList.clear();
        numList.add("100%");
        numList.add("95%");
        numList.add("90%");
        numList.add("85%");
        dateDayList.clear();
        for (int i = 0; i <= 24; i++) {
            if (i < 10) {
                dateDayList.add("0" + i + ":00");
            } else {
                dateDayList.add(i + ":00");
            }
        }

        mPaint.setColor(getResources().getColor(R.color.color_e6e6e6,null));
        mPaint.setTextSize(Utils.spTopx(12));
        // Row height is the view height minus dp10, split in four. The 100%, 95%, 90% and 85% rows
        // start at multiples of it, and the hour labels go below the baseline.
        int yLine = (int) ((getHeight() - dp10) / 4f);


        float dcoorX = 0;
        for (int i = 0; i < numList.size(); i++) {
            Rect rect1 = new Rect();
            mPaint.getTextBounds(numList.get(i), 0, numList.get(i).length(), rect1);
            // Ends as the height of the last label measured. The touch handlers also read it, so
            // it is 0 until the first draw.
            textHeight = rect1.height();
            float yTop = 0;
            float dcoorY = textHeight + yTop + (i * yLine);
            // Only "100%" has four characters. It starts at x 0 and the three-character labels at
            // dp10, which shifts the shorter ones right; dcoorX keeps dp10 once set.
            if(numList.get(i).length()==3){
                dcoorX = dp10;
            }
            canvas.drawText(numList.get(i), dcoorX, dcoorY, mPaint);

            mLinePaint.setColor(getResources().getColor(R.color.color_e6e6e6,null));
            mLinePaint.setStrokeWidth(Utils.dp2Px(1));
            mBottomPaint.setColor(getResources().getColor(R.color.color_e6e6e6,null));
            mBottomPaint.setStrokeWidth(Utils.dp2Px(1));
            // The three upper rows get a dashed line (15 px on, 8 off, 5 px wide) from just past
            // the label to the right edge. The bottom row is the solid baseline drawn with
            // mBottomPaint, which carries no path effect. Each line sits textHeight/2 above its
            // label's baseline, through the label's middle.
            if (i != numList.size() - 1) {
                mLinePaint.setStyle(Paint.Style.STROKE);
                mLinePaint.setStrokeWidth(5);
                PathEffect effects = new DashPathEffect(new float[]{15, 8,}, 0);
                mLinePaint.setPathEffect(effects);
                float textWidth = mPaint.measureText(numList.get(i));
                canvas.drawLine(dcoorX + textWidth + dp5, textHeight / 2f + yTop + (i * yLine), getWidth(), textHeight / 2f + yTop + (i * yLine), mLinePaint);
            } else {
                canvas.drawLine(dcoorX + mPaint.measureText(numList.get(i)) + dp5, textHeight / 2f  + yTop + (i * yLine), getWidth(), textHeight / 2f + yTop + (i * yLine), mBottomPaint);
            }


        }


        float xLine = 0;
        dcoorX = dp40;
        // Same column step as the touch handlers, so bar i is centred at dp40 + i * xLine.
        xLine = (getWidth() - dp16 - dcoorX) / (data.size() - 1);
        mPaint.setTextSize(Utils.spTopx(12));
        for (int i = 0; i < dateDayList.size(); i++) {
            // Only every sixth hour is labelled (00:00, 06:00, 12:00, 18:00, 24:00). Each label is
            // centred on dp40 + i * xLine, using the hour index as the column, with its baseline
            // 28dp above the bottom edge.
            if (i % 6 == 0) {
                float dcoorY = 0;
                dcoorY = getHeight() - Utils.dp2Px(28);
                float textX = dp40 - mPaint.measureText(dateDayList.get(i)) / 2f + i * xLine;
                if (i == dateDayList.size() - 1) {
                    canvas.drawText(dateDayList.get(i), textX, dcoorY, mPaint);
                } else {
                    canvas.drawText(dateDayList.get(i), textX, dcoorY, mPaint);
                }


            }

        }

        // 画血氧数据统计
        if(!data.isEmpty()){
            for (int i = 0; i < data.size(); i++) {
                Integer value = data.get(i).getAvg();
                // Null and non-positive averages draw nothing. Others are clamped to 85..100 so
                // every bar stays within the chart.
                if (value != null && value > 0) {
                    if (value > 100) {
                        value = 100;
                    } else if (value <= 85) {
                        value = 85;
                    }
                    // 选中位置的竖向虚线
                    if (value < 90) {
                        mLinePaint.setColor(getResources().getColor(R.color.color_a078f0,null));
                    } else {
                        mLinePaint.setColor(getResources().getColor(R.color.color_6ec82d,null));
                    }
                    mLinePaint.setStrokeWidth(3);
                    PathEffect effects = new DashPathEffect(new float[]{5, 3,}, 0);
                    mLinePaint.setPathEffect(effects);
                    // The selected sample gets a darker shade and a vertical dashed line (5 on, 3
                    // off) from the 100% line down to the baseline.
                    if (currentPosition == i) {
                        if (value >= 85) {
                            cachePosition = i;
                        } else {
                            currentPosition = cachePosition;
                        }
                        if (value < 90) {
                            mLinePaint.setColor(getResources().getColor(R.color.color_7E52DE,null));
                        } else {
                            mLinePaint.setColor(getResources().getColor(R.color.color_50aa0f,null));
                        }
                        canvas.drawLine(dcoorX + currentPosition * xLine, textHeight / 2f, dcoorX + currentPosition * xLine, textHeight / 2f + yLine * 3, mLinePaint);
                    }

                    if (value >= 90) {
                        oxygenStatus = 1;
                    } else if (value < 90 && value >= 85) {
                        oxygenStatus = 2;
                    }

                    float leftDouble = dcoorX - dp3 + i * xLine;
                    float rightDouble = dcoorX + dp3 + i * xLine;
                    float topDouble = 0;
                    float bottomDouble = 0;
                    // The bar top maps 100..85 linearly onto three rows, 5 points per row: top =
                    // textHeight/2 + (100 - value) * 3 * yLine / 15. For example, 95 gives
                    // textHeight/2 + yLine, the 95% gridline. dp3 is added so the round cap drawn
                    // around top reaches that height, except at exactly 90. The bottom stops dp3
                    // above the baseline for the same reason.
                    if (value == 90) {
                        topDouble = textHeight / 2f + ((100 - value) * (yLine * 3) / 15f);
                        bottomDouble = textHeight / 2f + yLine * 3 - dp3;
                    } else {
                        topDouble = textHeight / 2f + ((100 - value) * (yLine * 3) / 15f) + dp3;
                        bottomDouble = textHeight / 2f + yLine * 3 - dp3;
                    }

                    if (value >= 85) {
                        if (oxygenStatus == 1) {
                            mRectPaint.setColor(getResources().getColor(R.color.color_6ec82d,null));
                        } else if (oxygenStatus == 2) {
                            mRectPaint.setColor(getResources().getColor(R.color.color_a078f0,null));
                        }
                        // The selected bar switches to the darker colour of its band.
                        if (currentPosition == i) {
                            if (value >= 85) {
                                cachePosition = i;
                            } else {
                                currentPosition = cachePosition;
                            }
                            if (oxygenStatus == 1) {
                                mRectPaint.setColor(getResources().getColor(R.color.color_50aa0f,null));
                            } else if (oxygenStatus == 2) {
                                mRectPaint.setColor(getResources().getColor(R.color.color_7E52DE,null));
                            }
                        }
                        // A clamped 85 has no bar height, so it becomes a dot of radius dp3. Its
                        // centre is dp5 above top, which puts it 2.5dp above the baseline, so the
                        // dot rests on the baseline.
                        if (value == 85) {
                            canvas.drawCircle(dcoorX + i * xLine, topDouble - dp5, dp3, mRectPaint);
                        } else {
                            // Otherwise a bar 2 * dp3 wide with half-circle caps. The upper arc
                            // sweeps 180 to 360 degrees (top half) around top, and the lower arc
                            // sweeps 0 to 180 (bottom half) around bottom.
                            canvas.drawRect(leftDouble, topDouble, rightDouble, bottomDouble, mRectPaint);
                            RectF rectF = new RectF(leftDouble, topDouble - dp3, rightDouble, topDouble + dp3);
                            RectF rectFBottom = new RectF(leftDouble, bottomDouble - dp3, rightDouble, bottomDouble + dp3);
                            canvas.drawArc(rectF, 180, 180, true, mRectPaint);
                            canvas.drawArc(rectFBottom, 0, 180, true, mRectPaint);
                        }
                    }

                }

            }
        }


    }

    private void clickAction(MotionEvent e) {
        // Maps a tap to the sample whose column contains it and whose average is positive, then
        // selects it, tells the click listener and redraws. A tap outside every box changes
        // nothing.
        float x = e.getX();
        float y = e.getY();
        float xLine = 0;
        // Taps measure from dp40 with a dp16 right margin, as drawing does.
        float dcoorX = dp40; // 选中时小球的中心坐标
        xLine = (getWidth() - dp16 - dcoorX) / (data.size() - 1);
        int yLine = (int) ((getHeight() - dp10) / 4.0f);
        for (int i = 0; i < data.size(); i++) {
            Integer value = data.get(i).getAvg();
            if (value != null && value > 0) {
                if (value > 100) {
                    value = 100;
                } else if (value < 85) {
                    value = 85;
                }
                // The tap hit box spans half a step either side of sample i, as the drag's does.
                float leftDouble = dcoorX + (i - 0.5f) * xLine;
                float rightDouble = dcoorX + (i + 0.5f) * xLine;
                float topDouble = textHeight / 2f;
                float bottomDouble = textHeight / 2f + yLine * 3;
                if(x < rightDouble && x > leftDouble && y > topDouble && y < bottomDouble) {
                    if (value >= 85) {
                        currentPosition = i;
                        if (clickListener != null) {
                            clickListener.dayClick(i);
                        }
                        invalidate();
                    }
                }

            }
        }
    }

    private float downX = 0;
    private float downY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getY() - downY;
                float moveX = ev.getX() - downX;
                // Offsets are measured in px from the ACTION_DOWN point. A drift over 100
                // vertically lets the parent take the gesture, and a drift over 100 horizontally
                // keeps it here for scrubbing. The horizontal check runs second, so when both
                // exceed 100 the view keeps the gesture.
                if (Math.abs(moveY) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (Math.abs(moveX) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            case MotionEvent.ACTION_UP:
        }
        // Every event then reaches super, which hands it to onTouchEvent.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector. Returning true claims the whole stream, so tap-up and
        // scroll callbacks still arrive.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * May be null; clickAction checks before calling.
     */
    public void setDayClickAction(DayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDaySlidingAction(DaySlidingListener clickListener) {
        this.slidingListener = clickListener;
    }

    /**
     * Receives an index into the list given to setCurrentCount.
     */
    public interface DayClickListener {
        void dayClick(int position);
    }

    public interface DaySlidingListener {
        void daySliding(int position);
    }

    /**
     * 找到最后一个不为0的下标
     *
     * @param data 数据
     * @return 最后一个不为0的下标，-1表示数据全部为0
     */
    public static int findLastNonZeroIndex(List<OxygenWatchResponse.ListBean> data) {
        if (data == null || data.isEmpty()) {
            return -1;
        }
        // Scans from the end, skipping null and 0. Example: averages [96, 0, null] return 0.
        for (int i = data.size() - 1; i >= 0; i--) {
            Integer item = data.get(i).getAvg();
            if (item != null && item != 0) {
                return i;
            }
        }
        return -1;
    }
}
