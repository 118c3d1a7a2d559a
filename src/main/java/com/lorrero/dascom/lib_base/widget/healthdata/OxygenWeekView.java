/*
 * Draws a seven-day blood-oxygen chart. It has four percentage gridlines from 100% down to 85%,
 * and date and weekday labels under seven evenly spaced columns. Each day gets a bar or dot
 * spanning its minimum and maximum, coloured by whether the values are at or above 90 or in
 * 85..89. setCurrentCount supplies the day list and preselects the last day with a nonzero max,
 * and onDraw derives the column spacing and vertical scale on every pass. Taps and scrolls go
 * through a GestureDetector whose callbacks hit-test the same columns, move currentPosition,
 * notify the registered listener and redraw, while dispatchTouchEvent decides whether the parent
 * may take the gesture.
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
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.OxygenWatchResponse;

import java.util.ArrayList;
import java.util.List;

public class OxygenWeekView extends View {
    private Paint mPaint;
    private Paint mLinePaint;
    private Paint mBottomPaint;
    private Paint mRectPaint;
    /**
     * Pixel sizes filled by initData on every measure pass; dp3 holds 2.5dp and the others hold
     * the dp amount in their names.
     */
    private float dp3;
    private float dp5;
    private float dp10;
    private float dp16;
    private float dp22;
    private float dp40;
    /**
     * Position of the last ACTION_DOWN, the origin for the 100px drag thresholds in
     * dispatchTouchEvent.
     */
    private float downY;
    private float downX;

    /**
     * Height of the last percentage label measured in onDraw; half of it is the y of the 100%
     * line, and the tap and scroll hit tests reuse it, so before the first draw they see 0.
     */
    private int textHeight;
    /**
     * Index of the highlighted day, -1 for none; set from new data, taps and scrolls, and read by
     * onDraw.
     */
    private int currentPosition = -1;
    /**
     * Last index that onDraw drew as highlighted.
     */
    private int cachePosition = -1;
    private int lowStatus = 0;//1: min in 85..89, 2: min >= 90
    private int highStatus = 0;//1: max >= 90, 2: max in 85..89
    /**
     * Both status fields are reassigned for every drawn day, because clamping keeps max and min
     * within 85..100. The list below holds the days in column order.
     */
    private List<OxygenWatchResponse.ListBean> data = new ArrayList<>();
    private final List<String> numList = new ArrayList<>();
    private final List<String> dateList = new ArrayList<>();
    private final List<String> weekList = new ArrayList<>();
    private GestureDetector gestureDetector;
    private WeekClickListener clickListener;
    private WeekSlidingListener slidingListener;

    public OxygenWeekView(Context context) {
        super(context);
        init(context);
    }

    public OxygenWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OxygenWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Creates the paints once; colours, widths and path effects are set on them during each draw.
     */
    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new MyOnGestureListener());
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
        dp3 = Utils.dp2Px(2.5f);
        dp5 = Utils.dp2Px(5f);
        dp10 = Utils.dp2Px(10f);
        dp16 = Utils.dp2Px(16f);
        dp22 = Utils.dp2Px(22f);
        dp40 = Utils.dp2Px(40f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measuring precedes layout and drawing, so the dp sizes are ready for onDraw and the hit
        // tests.
        initData();
    }

    /**
     * Keeps the caller's list itself and highlights its latest day with data; the list must be
     * non-null, since onDraw calls isEmpty on it.
     */
    public void setCurrentCount(ArrayList<OxygenWatchResponse.ListBean> listData) {
        this.data = listData;
        currentPosition = findLastNonZeroIndex(data);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The label lists are rebuilt on every draw; recordTime is in seconds and is scaled to
        // milliseconds before formatting as MM-dd.
        numList.clear();
        numList.add("100%");
        numList.add("95%");
        numList.add("90%");
        numList.add("85%");

        weekList.clear();
        weekList.add("周一");
        weekList.add("周二");
        weekList.add("周三");
        weekList.add("周四");
        weekList.add("周五");
        weekList.add("周六");
        weekList.add("周日");
        dateList.clear();
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                String dateStr = DateUtil.getDateStr("MM-dd", ((long) data.get(i).getRecordTime() * 1000));
                dateList.add(dateStr);
            }
        }
        /*百分比刻度*/
        mPaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
        mPaint.setTextSize(Utils.spTopx(12));
        float startX = 0;
        float startY = 0;
        float stopX = 0;
        // Splits the height less dp10 into four bands: gridline i sits at textHeight/2 +
        // i*baseScaleY, so 100% is at the top and 85% three bands down, leaving the fourth band
        // for the date and weekday labels.
        int baseScaleY = (int) ((getHeight() - dp10) / 4f);
        for (int i = 0; i < numList.size(); i++) {
            Rect rect = new Rect();
            mPaint.getTextBounds(numList.get(i), 0, numList.get(i).length(), rect);
            textHeight = rect.height();
            startY = textHeight + baseScaleY * i;
            float lineY = textHeight / 2f + baseScaleY * i;
            // Only labels of three characters are indented by dp10, so "85%" and "95%" right-align
            // under "100%"; startX is never reset, so later labels keep that indent.
            if (numList.get(i).length() == 3) {
                startX = dp10;
            }
            canvas.drawText(numList.get(i), startX, startY, mPaint);
            mLinePaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
            mLinePaint.setStrokeWidth(Utils.dp2Px(1f));
            mBottomPaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
            mBottomPaint.setStrokeWidth(Utils.dp2Px(1f));
            // The three upper gridlines are dashed on mLinePaint; the 85% line is solid on
            // mBottomPaint as the baseline.
            if (i != numList.size() - 1) {
                mLinePaint.setStyle(Paint.Style.STROKE);
                mLinePaint.setStrokeWidth(5);
                PathEffect effect = new DashPathEffect(new float[]{15, 8}, 0);
                mLinePaint.setPathEffect(effect);
                stopX = getWidth();
                canvas.drawLine(startX + mPaint.measureText(numList.get(i)) + dp5, lineY, stopX, lineY, mLinePaint);
            } else {
                stopX = getWidth();
                canvas.drawLine(startX + mPaint.measureText(numList.get(i)) + dp5, lineY, stopX, lineY, mBottomPaint);
            }
        }


        /*日期刻度*/
        float dateX = dp40;
        float dateY = 0;
        float weekX = dp40;
        float weekY = 0;
        // Seven columns span from dp40 to the width minus dp16, six gaps apart, and column i is
        // centred at dp40 + i*enableWidth; e.g. a 700px width with dp40 = 120px and dp16 = 48px
        // gives gaps of 532 / 6 = 88.67px.
        float enableWidth = (getWidth() - dp16 - dateX) / 6f;//真实宽度
        mPaint.setTextSize(Utils.spTopx(12));
        if (!dateList.isEmpty()) {
            // Loops over the seven weekdays and indexes dateList with the same i, so a non-empty
            // list needs at least seven days; each label is centred by subtracting half its text
            // width.
            for (int i = 0; i < weekList.size(); i++) {
                dateX = dp40 - mPaint.measureText(dateList.get(i)) / 2f;
                dateY = getHeight() - dp22;
                dateX += (enableWidth * i);
                canvas.drawText(dateList.get(i), dateX, dateY, mPaint);
                weekX = dp40 - mPaint.measureText(weekList.get(i)) / 2f;
                weekX += (enableWidth * i);
                weekY = getHeight() - dp5;
                canvas.drawText(weekList.get(i), weekX, weekY, mPaint);
            }
        }


        float rectY = 0;
        /*绿色刻度线*/
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                Integer max = data.get(i).getMax();
                Integer min = data.get(i).getMin();
                // Only days with positive max and min are drawn, and both values are clamped to
                // 85..100 so they stay on the drawn scale.
                if (max > 0 && min > 0) {
                    if (max > 100) {
                        max = 100;
                    } else if (max <= 85) {
                        max = 85;
                    }
                    if (min > 100) {
                        min = 100;
                    } else if (min <= 85) {
                        min = 85;
                    }
                    mLinePaint.setColor(getResources().getColor(R.color.color_6ec82d, null));
                    mLinePaint.setStrokeWidth(3);
                    mLinePaint.setPathEffect(new DashPathEffect(new float[]{5, 3}, 0));
                    // The selected day also gets a dashed green guide from the 100% line to the
                    // 85% line; with max already clamped to at least 85, cachePosition records
                    // this index.
                    if (currentPosition == i) {
                        if (max >= 85) {
                            cachePosition = i;
                        } else {
                            currentPosition = cachePosition;
                        }
                        float stopY = textHeight / 2f + baseScaleY * 3;
                        canvas.drawLine(dp40 + (currentPosition * enableWidth), textHeight / 2f, dp40 + (currentPosition * enableWidth), stopY, mLinePaint);
                    }
                    if (max >= 90) {
                        highStatus = 1;
                    } else if (max < 90 && max >= 85) {
                        highStatus = 2;
                    }
                    if (min < 90 && min >= 85) {
                        lowStatus = 1;
                    } else if (min >= 90) {
                        lowStatus = 2;
                    }
                    // The bar is 2*dp5 wide around the column centre. A value v maps to y =
                    // textHeight/2 + (100 - v) * 3*baseScaleY / 15, so each point is a fifth of a
                    // band: 90 lands on the 90% line two bands down and 85 on the baseline. Bar
                    // ends are moved dp5 inward because a dp5-radius cap is drawn centred on them,
                    // so the cap's outer edge meets the value; max 90 and min 89 skip the shift.
                    float rectX = dp40 - dp5 + i * enableWidth;
                    float rectMR = dp40 + dp5 + i * enableWidth;
                    if (max == 90) {
                        rectY = textHeight / 2f + (100 - max) * (baseScaleY * 3) / 15.0f;
                    } else {
                        rectY = textHeight / 2f + (100 - max) * (baseScaleY * 3) / 15.0f + dp5;
                    }
                    float rectMB = 0;//rectMB求的是整天中的最低点坐标
                    if (min == 89) {
                        rectMB = textHeight / 2f + (100 - min) * (baseScaleY * 3) / 15.0f;
                    } else {
                        rectMB = textHeight / 2f + (100 - min) * (baseScaleY * 3) / 15.0f - dp5;
                    }

                    // max above min gives a bar. With max at least 90 and min below 90, the bar is
                    // split at the 90% line (middleY, two bands down) into a green upper part with
                    // a rounded top and a purple lower part with a rounded bottom. When both
                    // values are on the same side of 90, one colour is used with a circle at each
                    // end. The selected day is drawn again over itself in the darker shade.
                    if (max > min) {
                        if (highStatus == 1 && lowStatus == 1) {
                            float middleY = textHeight / 2f + (baseScaleY * 30) / 15f;
                            drawEdgeArea(canvas, 1, rectX, rectY, rectMR, middleY, dp40, rectY, enableWidth, i, R.color.color_6ec82d);
                            drawEdgeArea(canvas, 2, rectX, middleY, rectMR, rectMB, dp40, rectMB, enableWidth, i, R.color.color_a078f0);
                            if (currentPosition == i) {
                                if (max >= 85) {
                                    cachePosition = i;
                                } else {
                                    currentPosition = cachePosition;
                                }
                                drawEdgeArea(canvas, 1, rectX, rectY, rectMR, middleY, dp40, rectY, enableWidth, currentPosition, R.color.color_50aa0f);
                                drawEdgeArea(canvas, 2, rectX, middleY, rectMR, rectMB, dp40, rectMB, enableWidth, currentPosition, R.color.color_7E52DE);
                            }
                        } else if (highStatus == 1 && lowStatus == 2) {
                            mRectPaint.setColor(getResources().getColor(R.color.color_6ec82d, null));
                            canvas.drawRect(rectX, rectY, rectMR, rectMB, mRectPaint);
                            canvas.drawCircle(dp40 + i * enableWidth, rectY, dp5, mRectPaint);
                            canvas.drawCircle(dp40 + i * enableWidth, rectMB, dp5, mRectPaint);
                            if (currentPosition == i) {
                                if (max >= 85) {
                                    cachePosition = i;
                                } else {
                                    currentPosition = cachePosition;
                                }
                                mRectPaint.setColor(getResources().getColor(R.color.color_50aa0f, null));
                                canvas.drawRect(rectX, rectY, rectMR, rectMB, mRectPaint);
                                canvas.drawCircle(dp40 + currentPosition * enableWidth, rectY, dp5, mRectPaint);
                                canvas.drawCircle(dp40 + currentPosition * enableWidth, rectMB, dp5, mRectPaint);
                            }
                        } else if (highStatus == 2 && lowStatus == 1) {
                            mRectPaint.setColor(getResources().getColor(R.color.color_a078f0, null));
                            canvas.drawRect(rectX, rectY, rectMR, rectMB, mRectPaint);
                            canvas.drawCircle(dp40 + i * enableWidth, rectY, dp5, mRectPaint);
                            canvas.drawCircle(dp40 + i * enableWidth, rectMB, dp5, mRectPaint);
                            if (currentPosition == i) {
                                if (max >= 85) {
                                    cachePosition = i;
                                } else {
                                    currentPosition = cachePosition;
                                }
                                mRectPaint.setColor(getResources().getColor(R.color.color_7E52DE, null));
                                canvas.drawRect(rectX, rectY, rectMR, rectMB, mRectPaint);
                                canvas.drawCircle(dp40 + currentPosition * enableWidth, rectY, dp5, mRectPaint);
                                canvas.drawCircle(dp40 + currentPosition * enableWidth, rectMB, dp5, mRectPaint);
                            }
                        }
                    } else if (max != 0) {
                        if (highStatus == 1) {
                            mRectPaint.setColor(getResources().getColor(R.color.color_6ec82d, null));
                            if (currentPosition == i) {
                                if (max >= 85) {
                                    cachePosition = i;
                                } else {
                                    currentPosition = cachePosition;
                                }
                                mRectPaint.setColor(getResources().getColor(R.color.color_50aa0f, null));
                            }
                        } else if (highStatus == 2) {
                            mRectPaint.setColor(getResources().getColor(R.color.color_a078f0, null));
                            if (currentPosition == i) {
                                if (max >= 85) {
                                    cachePosition = i;
                                } else {
                                    currentPosition = cachePosition;
                                }
                                mRectPaint.setColor(getResources().getColor(R.color.color_7E52DE, null));
                            }
                        }
                        float cx = dp40 + i * enableWidth;
                        // At 85 the dot is raised by dp5 so it sits on top of the baseline rather
                        // than centred on it.
                        float cy = max == 85 ? textHeight / 2f + (100 - max) * (baseScaleY * 3) / 15.0f - dp5 : textHeight / 2f + (100 - max) * (baseScaleY * 3) / 15.0f;
                        canvas.drawCircle(cx, cy, dp5, mRectPaint);

                    }
                }

            }
        }


    }

    /**
     * Fills a bar segment; edgeType 1 rounds its top end, edgeType 2 rounds its bottom end.
     */
    private void drawEdgeArea(Canvas canvas, int edgeType, float left, float top, float right, float bottom,
                              float startX, float edgeY, float itemWidth, int position, int colorRes) {
        // The cap is half an oval of vertical radius dp5 spanning the rectangle's width, which is
        // a half circle for the 2*dp5-wide bars onDraw passes. This sets mRectPaint to FILL, and
        // the circles later drawn with it keep that style.
        mRectPaint.setColor(getResources().getColor(colorRes, null));
        mRectPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left, top, right, bottom, mRectPaint);
        if (edgeType == 1) {
            canvas.drawArc(new RectF(left, top - dp5, right, top + dp5), 180, 180, true, mRectPaint);
        } else if (edgeType == 2) {
            canvas.drawArc(new RectF(left, bottom - dp5, right, bottom + dp5), 0, 180, true, mRectPaint);
        }
    }


    /**
     * Tests the tap against a box dp10 either side of each column centre and between the 100% and
     * 85% lines; only days with positive max can be hit. A hit selects the day, notifies
     * clickListener and redraws. This runs from both onShowPress and onSingleTapUp, so one held
     * press can report the same day twice.
     */
    private void clickAction(MotionEvent e) {
        float rawX = e.getX();
        float rawY = e.getY();
        float startX = dp40;
        // Hit columns here use the drawn layout's dp40/dp16 origin and six gaps, so they match the
        // drawn columns.
        float enableWidth = (getWidth() - dp16 - startX) / 6f;//真实宽度
        int baseScaleY = (int) ((getHeight() - dp10) / 4f);
        for (int i = 0; i < data.size(); i++) {
            Integer max = data.get(i).getMax();
            if (max > 0) {
                if (max > 100) {
                    max = 100;
                } else if (max <= 85) {
                    max = 85;
                }
                float acrossX = dp10 + startX + i * enableWidth;
                float acrossX2 = startX - dp10 + i * enableWidth;
                float acrossY = textHeight / 2f;
                float acrossY2 = textHeight / 2f + baseScaleY * 3;
                if (rawX < acrossX && rawX > acrossX2 && rawY > acrossY && rawY < acrossY2
                        && max >= 85) {
                    currentPosition = i;
                    if (clickListener != null) {
                        clickListener.weekClick(i);
                    }
                    invalidate();
                }
            }


        }
    }

    /**
     * Lets the parent take the gesture or keeps it, based on drag distance from the down point:
     * more than 100px vertically lets the parent intercept, and more than 100px horizontally
     * forbids it. The horizontal check runs second, so it wins when both are exceeded.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                float moveX = event.getX();
                float changeY = moveY - downY;
                float changeX = moveX - downX;
                if (Math.abs(changeY) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (Math.abs(changeX) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    class MyOnGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
            clickAction(motionEvent);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            clickAction(motionEvent);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            float rawX = motionEvent1.getX();
            float rawY = motionEvent1.getY();
            float startX = dp40;
            float enableWidth = (getWidth() - dp16 - startX) / (data.size() - 1);//真实宽度
            int baseScaleY = (int) ((getHeight() - dp10) / 4f);
            for (int i = 0; i < data.size(); i++) {
                Integer max = data.get(i).getMax();
                if (max > 0) {
                    if (max > 100) {
                        max = 100;
                    } else if (max < 85) {
                        max = 85;
                    }
                    float acrossX = startX - dp5 + i * enableWidth;
                    float acrossX2 = dp5 + startX + i * enableWidth;
                    float acrossY = textHeight / 2f;
                    float acrossY2 = textHeight / 2f + baseScaleY * 3;
                    if (rawX < acrossX2 && rawX > acrossX && rawY > acrossY && rawY < acrossY2
                            && max >= 85) {
                        currentPosition = i;
                        if (slidingListener != null) {
                            slidingListener.weekSliding(currentPosition);
                        }
                        invalidate();
                    }
                }


            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }
    }


    /**
     * Scans from the end for the first entry whose max is non-null and nonzero, so maxes [95, 0,
     * 97, 0, 0, 0, 0] give 2; a null or empty list, or one with no such entry, gives -1.
     */
    public static int findLastNonZeroIndex(List<OxygenWatchResponse.ListBean> data) {
        if (data == null || data.isEmpty()) {
            // 如果集合为空或为空数组，返回-1
            return -1;
        }

        int lastNonZeroIndex = -1;
        for (int i = data.size() - 1; i >= 0; i--) {
            Integer value = data.get(i).getMax();
            if (value != null && value != 0) {
                lastNonZeroIndex = i;
                break;
            }
        }

        return lastNonZeroIndex;
    }


    //*****************interface ClickAction******************
    public void setWeekClickAction(WeekClickListener listener) {
        this.clickListener = listener;
    }

    public interface WeekClickListener {
        void weekClick(int position);
    }

    /**
     * Registers the callback fired with the day under the finger during a scroll; it can fire
     * repeatedly for the same day.
     */
    public void setWeekSlidingAction(WeekSlidingListener listener) {
        this.slidingListener = listener;
    }

    public interface WeekSlidingListener {
        void weekSliding(int position);
    }
}
