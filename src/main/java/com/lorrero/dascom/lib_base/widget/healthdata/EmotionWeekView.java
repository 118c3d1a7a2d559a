/*
 * Draws a one-week chart of daily score ranges on a 0 to 100 axis and lets the user pick a day by
 * tapping or dragging. setCurrentCount supplies the days and preselects the last one with a
 * nonzero max. onDraw paints the grid and labels, the date row, a dashed marker at the selected
 * column, and for each day a bar split into bands at 80, 60 and 30, or a dot. initData, run from
 * onMeasure, fills the pixel sizes that drawing reads, and the hit tests use textHeight, which
 * only onDraw sets.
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

public class EmotionWeekView extends View {
    private Paint mPaint;
    private Paint mRectPaint;
    private Paint mLinePaint;
    private Paint mBottomPaint;
    /**
     * One entry per weekday; entry i is drawn in column i and paired by index with the weekday
     * labels. setCurrentCount stores the caller's list itself, so later edits to it show on the
     * next redraw.
     */
    private List<StressEmotionResponse.ListBean> data = new ArrayList<>();  //数据
    private GestureDetector gestureDetector;  //手势监听器
    private WeekClickListener clickListener;
    private WeekSlidingListener slidingListener;
    /**
     * Index of the selected day, or -1 for none; changed by setCurrentCount, taps and scrolls, and
     * read by onDraw to place the dashed marker.
     */
    private int currentPosition = -1;
    private List<String> numList = new ArrayList<>();
    private List<String> dateList = new ArrayList<>();
    private List<String> weekList = new ArrayList<>();
    /**
     * Text height of the last axis label, set in onDraw; half of it is the y of the 100 gridline,
     * so the touch hit areas rely on a draw having happened.
     */
    private int textHeight;
    private float dp60;
    private float dp80;
    private float dp50;
    private float dp22;
    private float dp40;


    public interface WeekClickListener {
        void weekClick(int position);
    }

    public interface WeekSlidingListener {
        void weekSliding(int position);
    }

    //构造方法
    public EmotionWeekView(Context context) {
        super(context);
        init(context);
    }

    public EmotionWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmotionWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Last selected index whose day had a nonzero max, recorded in onDraw; the marker falls back
     * to it when the selection points at a day with max 0.
     */
    private int cachePosition = -1;

    //初始化
    private void init(Context context) {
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
     * Converts each fixed size to whole pixels with dipToPx; run on every measure pass, so the
     * sizes stay 0 until the first one.
     */
    private void initData() {
        dp60 = EmotionWeekView.dipToPx(60f);
        dp2 = EmotionWeekView.dipToPx(2f);
        dp3 = EmotionWeekView.dipToPx(2.5f);
        dp5 = EmotionWeekView.dipToPx(5f);
        dp6 = EmotionWeekView.dipToPx(6f);
        dp10 = EmotionWeekView.dipToPx(10f);
        dp13 = EmotionWeekView.dipToPx(13f);
        dp15 = EmotionWeekView.dipToPx(15f);
        dp16 = EmotionWeekView.dipToPx(16f);
        dp20 = EmotionWeekView.dipToPx(20f);
        dp22 = EmotionWeekView.dipToPx(22f);
        dp30 = EmotionWeekView.dipToPx(30f);
        dp34 = EmotionWeekView.dipToPx(34f);
        dp36 = EmotionWeekView.dipToPx(36.5f);
        dp40 = EmotionWeekView.dipToPx(40f);
        dp45 = EmotionWeekView.dipToPx(45f);
        dp50 = EmotionWeekView.dipToPx(50f);
        dp80 = EmotionWeekView.dipToPx(80f);
    }

    //测量
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //数据处理,单位dp
        initData();
    }

    /**
     * Preselects the last day with a nonzero max, e.g. maxes 40,0,65,0,0,0,0 select index 2; an
     * all-zero list leaves -1, so no marker is drawn.
     */
    public void setCurrentCount(ArrayList<StressEmotionResponse.ListBean> list) {
        data = list;
        currentPosition = findLastNonZeroIndex(data);
        invalidate();
    }

    private float dp2;
    private float dp5;
    private float dp3;
    private float dp6;
    private float dp10;
    private float dp20;
    private float dp30;
    private float dp34;
    private float dp13;
    private float dp15;
    private float dp16;
    private float dp36;
    private float dp45;

    //填充区域路径
    private Path fillPath;
    private Path path;
    /**
     * Band codes for the current day, kept as fields across days and draws; a max or min of 0 or
     * below matches no band and keeps the previous code.
     */
    private int lowStatus = 0;
    private int highStatus = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas); //调用父View的onDraw()方法
        //1.绘制左边的数字
        numList.clear();
        // Axis labels from top to bottom; label i sits on gridline i, so each step of 25 spans one
        // space.
        numList.add("100");
        numList.add("75");
        numList.add("50");
        numList.add("25");
        numList.add("0");
        //绘制日期,例如星期一、星期二、周三
        weekList.clear();
        weekList.add("周一");
        weekList.add("周二");
        weekList.add("周三");
        weekList.add("周四");
        weekList.add("周五");
        weekList.add("周六");
        weekList.add("周日");

        //具体的日期,04-10
        dateList.clear();
        // recordTime is treated as seconds; the 1000L makes the millisecond product a long.
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                dateList.add(DateUtil.getDateStr("MM-dd", data.get(i).getRecordTime() * 1000L));
            }
        }

        mPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
        mPaint.setTextSize(Utils.spTopx(12));
        // Gridlines sit at textHeight/2 + i*space for i from 0 to 4, so values 100 to 0 span
        // 4*space and the last fifth is left for the date labels; e.g. height 510 with dp10 30
        // gives space 96.
        int space = (int) ((getHeight() - dp10) / 5.0f);
        // 两位数起向右缩进，之后的刻度沿用该缩进
        float x = 0f;
        float y;
        for (int i = 0; i < numList.size(); i++) {
            Rect rect = new Rect();
            mPaint.getTextBounds(numList.get(i), 0, numList.get(i).length(), rect);
            textHeight = rect.height();
            // Baseline is textHeight below row i's top; with textHeight 30 and space 96, "50" has
            // its baseline at 222 and its gridline at 15 + 192 = 207, through the text's middle.
            y = 0f + textHeight + i * space;
            //位于中间
            if (numList.get(i).length() == 2) {
                x = dp10;
            }
            canvas.drawText(numList.get(i), x, y, mPaint);

            mLinePaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mLinePaint.setStrokeWidth(EmotionWeekView.dipToPx(1f));
            mBottomPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mBottomPaint.setStrokeWidth(EmotionWeekView.dipToPx(1f));
            if (i != numList.size() - 1) {
                mLinePaint.setStyle(Paint.Style.STROKE);
                // Replaces the 1dp width set above with 5 raw pixels and a 15 px on, 8 px off
                // dash; the last gridline uses mBottomPaint and stays solid at 1dp.
                mLinePaint.setStrokeWidth(5);
                mLinePaint.setPathEffect(new DashPathEffect(new float[]{15, 8}, 0));
                //绘制水平线
                float dash = mPaint.measureText(numList.get(i)) + x;
                canvas.drawLine(dash + dp5, 0f + textHeight / 2 + i * space,
                        getWidth(), 0f + textHeight / 2 + i * space, mLinePaint);
            } else {
                float value = x + mPaint.measureText(numList.get(i));
                canvas.drawLine(value + dp5, 0f + textHeight / 2 + i * space,
                        getWidth(), 0f + textHeight / 2 + i * space, mBottomPaint);
            }
        }

        //2.绘制底边的日期
        float dx = (getWidth() - dp16 - dp40) / 6.0f;
        mPaint.setTextSize(Utils.spTopx(12));
        // Column i is centred at dp40 + i*dx, dx splitting the width left after dp40 and dp16 into
        // six gaps, e.g. width 1000, dp40 120, dp16 48 give dx 138.67. The loop walks weekList and
        // reads dateList at the same index, so it expects at least seven days.
        if (!dateList.isEmpty()) {
            for (int i = 0; i < weekList.size(); i++) {
                //绘制日期,例如04-10
                float dx1 = dp40 - mPaint.measureText(dateList.get(i)) / 2f;
                // Centres each text on the column by starting half its width to the left; the date
                // sits dp22 above the bottom, the weekday dp5.
                float x1 = dx1 + i * dx;
                float y1 = getHeight() - dp22;
                canvas.drawText(dateList.get(i), x1, y1, mPaint);

                //绘制星期,例如周一、周二、周三
                float dx2 = dp40 - mPaint.measureText(weekList.get(i)) / 2f;
                float x2 = dx2 + i * dx;
                float y2 = getHeight() - dp5;
                canvas.drawText(weekList.get(i), x2, y2, mPaint);
            }
        }

        if (!data.isEmpty()) {
            //绘制被选中的虚线
            for (int i = 0; i < data.size(); i++) {
                mLinePaint.setColor(getResources().getColor(R.color.color_fe6c69));
                mLinePaint.setStrokeWidth(3);
                mLinePaint.setPathEffect(new DashPathEffect(new float[]{5, 3}, 0));
                // A selected day with data is cached; otherwise currentPosition is replaced by
                // cachePosition, so the marker snaps back to the last day that had data.
                if (currentPosition == i) {
                    if (data.get(i).getMax() != 0) {
                        cachePosition = i;
                    } else {
                        currentPosition = cachePosition;
                    }
                    canvas.drawLine(dp40 + currentPosition * dx,
                            textHeight / 2,
                            dp40 + currentPosition * dx,
                            textHeight / 2 + space * 4,
                            mLinePaint);
                }
            }

            //绘制每天的区域
            for (int i = 0; i < data.size(); i++) {
                int max = data.get(i).getMax();
                int min = data.get(i).getMin();

                // Codes for max: 80 and up is 1, 60 to 79 is 2, 30 to 59 is 3, 1 to 29 is 4.
                // lowStatus uses the reverse order, so max 85 with min 20 gives 1 and 1.
                if (max >= 80) {
                    highStatus = 1;
                } else if (max >= 60 && max <= 79) {
                    highStatus = 2;
                } else if (max >= 30 && max <= 59) {
                    highStatus = 3;
                } else if (max >= 1 && max <= 29) {
                    highStatus = 4;
                }

                if (min <= 29 && min >= 1) {
                    lowStatus = 1;
                } else if (min <= 59 && min >= 30) {
                    lowStatus = 2;
                } else if (min <= 79 && min >= 60) {
                    lowStatus = 3;
                } else if (min >= 80) {
                    lowStatus = 4;
                }

                //矩形坐标点
                float left = dp40 - dp5 + i * dx;
                // The bar is 2*dp5 wide around the column centre, the same width as the dp5-radius
                // caps at its ends.
                float right = dp40 + dp5 + i * dx;
                float top;
                // A value v maps to textHeight/2 + (100 - v) * 4 * space / 100 in integer
                // arithmetic; with textHeight 30 and space 96, v 85 gives 15 + 57 = 72. Off a band
                // boundary the top moves down dp5 so the cap above it ends at the value.
                if (max == 80 || max == 60 || max == 30) {
                    top = textHeight / 2 + (100 - data.get(i).getMax()) * (space * 4) / 100;
                } else {
                    top = textHeight / 2 + (100 - data.get(i).getMax()) * (space * 4) / 100 + dp5;
                }

                float bottom;
                // Same mapping for min, raised dp5 so the lower cap ends at the value, except at
                // 79, 59 and 29.
                if (min == 79 || min == 59 || min == 29) {
                    bottom = textHeight / 2 + (100 - data.get(i).getMin()) * (space * 4) / 100;
                } else {
                    bottom = textHeight / 2 + (100 - data.get(i).getMin()) * (space * 4) / 100 - dp5;
                }

                // When max exceeds min, the code pair picks the bands crossed: the top segment
                // gets an upward cap and ends at the 80, 60 or 30 gridline, bands in between are
                // plain rectangles, and the bottom segment starts at a gridline with a downward
                // cap. When both values share a band one capsule is drawn; pairs not listed draw
                // nothing.
                if (data.get(i).getMax() > data.get(i).getMin()) {
                    if (highStatus == 1 && lowStatus == 1) {
                        //绘制红色圆角矩形
                        drawEdgeArea(canvas, 1, left, top, right, textHeight / 2.0f + space * 80 / 100.0f, dp40, top, dx, i, R.color.color_e76459);
                        //绘制蓝色圆角圆形区域
                        drawEdgeArea(canvas, 2, left, textHeight / 2.0f + space * 280 / 100.0f, right, bottom, dp40, bottom, dx, i, R.color.color_69d2fa);
                        //绘制中间区域
                        drawRectangle(canvas, 1, left, right, space, R.color.color_f5c86e);
                        drawRectangle(canvas, 2, left, right, space, R.color.color_5a93eb);
                    } else if (highStatus == 1 && lowStatus == 2) {
                        //绘制红色圆角矩形
                        drawEdgeArea(canvas, 1, left, top, right, textHeight / 2.0f + space * 80 / 100.0f, dp40, top, dx, i, R.color.color_e76459);
                        //绘制蓝色圆角圆形区域
                        drawEdgeArea(canvas, 2, left, textHeight / 2.0f + space * 160 / 100.0f, right, bottom, dp40, bottom, dx, i, R.color.color_5a93eb);
                        //绘制中间区域
                        drawRectangle(canvas, 1, left, right, space, R.color.color_f5c86e);
                    } else if (highStatus == 1 && lowStatus == 3) {
                        //绘制红色圆形矩形
                        drawEdgeArea(canvas, 1, left, top, right, textHeight / 2.0f + space * 80 / 100.0f, dp40, top, dx, i, R.color.color_e76459);
                        //绘制黄色圆角圆形区域
                        drawEdgeArea(canvas, 2, left, textHeight / 2.0f + space * 80 / 100.0f, right, bottom, dp40, bottom, dx, i, R.color.color_f5c86e);
                    } else if (highStatus == 1 && lowStatus == 4) {
                        drawSingleColor(canvas, left, top, right, bottom, dp40, i, dx, R.color.color_e76459);
                    } else if (highStatus == 2 && lowStatus == 1) {
                        //绘制黄色圆角圆形区域
                        drawEdgeArea(canvas, 1, left, top, right, textHeight / 2.0f + space * 160 / 100.0f, dp40, top, dx, i, R.color.color_f5c86e);
                        //绘制蓝色圆角圆形区域
                        drawEdgeArea(canvas, 2, left, textHeight / 2.0f + space * 280 / 100.0f, right, bottom, dp40, bottom, dx, i, R.color.color_69d2fa);
                        //绘制中间区域
                        drawRectangle(canvas, 2, left, right, space, R.color.color_5a93eb);
                    } else if (highStatus == 2 && lowStatus == 2) {
                        //绘制黄色圆角矩形
                        drawEdgeArea(canvas, 1, left, top, right, textHeight / 2.0f + space * 160 / 100.0f, dp40, top, dx, i, R.color.color_f5c86e);
                        //绘制蓝色圆角圆形区域
                        drawEdgeArea(canvas, 2, left, textHeight / 2.0f + space * 160 / 100.0f, right, bottom, dp40, bottom, dx, i, R.color.color_5a93eb);
                    } else if (highStatus == 2 && lowStatus == 3) {
                        //绘制黄色的点线
                        drawSingleColor(canvas, left, top, right, bottom, dp40, i, dx, R.color.color_f5c86e);
                    } else if (highStatus == 3 && lowStatus == 1) {
                        //绘制蓝色的圆角矩形
                        drawEdgeArea(canvas, 1, left, top, right, textHeight / 2.0f + space * 280 / 100.0f, dp40, top, dx, i, R.color.color_5a93eb);
                        //绘制蓝色的圆角圆形
                        drawEdgeArea(canvas, 2, left, textHeight / 2.0f + space * 280 / 100.0f, right, bottom, dp40, bottom, dx, i, R.color.color_69d2fa);
                    } else if (highStatus == 3 && lowStatus == 2) {
                        //绘制蓝色的点线
                        drawSingleColor(canvas, left, top, right, bottom, dp40, i, dx, R.color.color_5a93eb);
                    } else if (highStatus == 4 && lowStatus == 1) {
                        //绘制蓝色的点线
                        drawSingleColor(canvas, left, top, right, bottom, dp40, i, dx, R.color.color_69d2fa);
                    }
                } else {
                    // Otherwise a dp5 dot is drawn at the max in its band's colour; a day with max
                    // 0 draws nothing.
                    if (data.get(i).getMax() != 0) {
                        if (highStatus == 1) {
                            mRectPaint.setColor(getResources().getColor(R.color.color_e76459));
                        } else if (highStatus == 2) {
                            mRectPaint.setColor(getResources().getColor(R.color.color_f5c86e));
                        } else if (highStatus == 3) {
                            mRectPaint.setColor(getResources().getColor(R.color.color_5a93eb));
                        } else {
                            mRectPaint.setColor(getResources().getColor(R.color.color_69d2fa));
                        }
                        //画实心圆
                        canvas.drawCircle(dp40 + i * dx, textHeight / 2.0f + (100 - data.get(i).getMax()) * (space * 4) / 100.0f, dp5, mRectPaint);
                    }
                }
            }
        }
    }

    /**
     * 绘制单色区域，上下两端为圆
     */
    private void drawSingleColor(Canvas canvas, float left, float top, float right, float bottom, float dp36, int position, float dx, int colorId) {
        // One-colour capsule: the rectangle plus full dp5 circles centred on its top and bottom
        // edges; callers pass dp40 as dp36.
        mRectPaint.setColor(getResources().getColor(colorId));
        canvas.drawRect(left, top, right, bottom, mRectPaint);
        canvas.drawCircle(dp36 + position * dx, top, dp5, mRectPaint);
        canvas.drawCircle(dp36 + position * dx, bottom, dp5, mRectPaint);
    }

    /**
     * 绘制中间区域
     */
    private void drawRectangle(Canvas canvas, int flag, float left, float right, float space, int colorId) {
        float rectTop = 0;
        float rectBottom = 0;
        mRectPaint.setColor(getResources().getColor(colorId));
        // Flag 1 fills between the 80 and 60 gridlines, flag 2 between 60 and 30; any other flag
        // leaves both edges at 0 and nothing shows.
        if (flag == 1) {
            //绘制黄色矩形
            rectTop = textHeight / 2.0f + space * 80f / 100;
            rectBottom = textHeight / 2.0f + space * 160f / 100;
        } else if (flag == 2) {
            //绘制蓝色矩形
            rectTop = textHeight / 2.0f + space * 160f / 100;
            rectBottom = textHeight / 2.0f + space * 280f / 100;
        }
        canvas.drawRect(left, rectTop, right, rectBottom, mRectPaint);
    }

    /**
     * 绘制一端带圆弧的矩形，flag为1时圆弧在上，为2时圆弧在下
     */
    private void drawEdgeArea(Canvas canvas, int flag, float left, float top, float right, float bottom, float dx1, float value, float dx, int position, int colorId) {
        // FILL stays set on the shared mRectPaint for the bars and dots drawn after this call.
        mRectPaint.setColor(getResources().getColor(colorId));
        mRectPaint.setStyle(Paint.Style.FILL);
        //绘制矩形
        canvas.drawRect(left, top, right, bottom, mRectPaint);

        float top1;
        float bottom1;
        float left1;
        float right1;
        // The oval is 2*dp5 square around the top edge's centre, a dp5 circle; from 180 degrees
        // sweeping 180 clockwise fills its upper half.
        if (flag == 1) {
            //绘制圆弧
            top1 = top - dp5;
            bottom1 = top + dp5;
            left1 = left;
            right1 = right;
            RectF rect = new RectF(left1, top1, right1, bottom1);
            // 绘制圆弧
            canvas.drawArc(rect, 180, 180, true, mRectPaint);
        } else if (flag == 2) {
            top1 = bottom - dp5;
            bottom1 = bottom + dp5;
            left1 = left;
            right1 = right;
            RectF rect = new RectF(left1, top1, right1, bottom1);
            // 绘制圆弧
            canvas.drawArc(rect, 0, 180, true, mRectPaint);
        }
    }

    /**
     * 设置周点击监听
     *
     * @param clickListener
     */
    public void setWeekClickAction(WeekClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置周滑动监听
     *
     * @param slidingListener
     */
    public void setWeekSlidingAction(WeekSlidingListener slidingListener) {
        this.slidingListener = slidingListener;
    }


    private float downX;
    private float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Lets the parent take a mainly vertical drag but keeps a horizontal one, using 100 raw
        // pixels from the down point as thresholds.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - downX;
                float moveY = ev.getY() - downY;
                if (Math.abs(moveY) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Checked after the vertical test, so when both distances pass 100 px the
                // horizontal result wins.
                if ((Math.abs(moveX) > 100)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of each gesture coming to this view; taps and scrolls are
        // handled only through the detector.
        gestureDetector.onTouchEvent(event);
        return true;
    }


    /**
     * Tap hit areas are dp10 either side of each column and between the 100 and 0 gridlines;
     * columns here start at dp45 with a dp20 right margin, and days with max 0 are ignored.
     */
    private void clickAction(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        float dp36 = dp45;
        // e.g. seven days on a 1000 px view with dp45 135 and dp20 60 give dx 805 / 6 = 134.17.
        float dx = (getWidth() - dp20 - dp36) / (data.size() - 1);
        int space = (int) ((getHeight() - dp10) / 5.0f);

        for (int i = 0; i < data.size(); i++) {
            float distance = dp10;
            float leftX = dp36 - distance + i * dx;
            float rightX = dp36 + distance + i * dx;
            float top = textHeight / 2;
            float bottom = textHeight / 2 + space * 4;
            if (x < rightX && x > leftX && y > top && y < bottom) {
                if (data.get(i).getMax() != 0) {
                    currentPosition = i;
                    if (clickListener != null) {
                        clickListener.weekClick(currentPosition);
                    }
                    invalidate();
                }
            }
        }
    }

    //手势监听的方法
    class MyOnGestureListener implements GestureDetector.OnGestureListener {
        private boolean pressShown;
        //可以让用户感觉到“我已经被点击”，可以在这里实现点击效果
        @Override
        public void onShowPress(MotionEvent e) {
            // A press that is held briefly selects as well; the following tap-up then does not
            // select again.
            pressShown = true;
            clickAction(e);
        }

        //即点击时发生的事件
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!pressShown) {
                clickAction(e);
            }
            return true;
        }

        //滚动时发生的事件
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            //滑动
            float x = e2.getX();
            // Scroll selection uses the drawing geometry, columns at dp40 + i*dx with a dp16 right
            // margin, and needs x within dp5 of a column and y between the 100 and 0 gridlines.
            float y = e2.getY();
            float dp36 = dp40;
            float dx = (getWidth() - dp16 - dp36) / (data.size() - 1);
            int space = (int) ((getHeight() - dp10) / 5.0f);

            for (int i = 0; i < data.size(); i++) {
                float leftX = dp36 - dp5;
                float rightX = dp36 + dp5 + i * dx;
                float top = textHeight / 2;
                float bottom = textHeight / 2 + space * 4;
                if (x < rightX && x > leftX + i * dx && y > top && y < bottom) {
                    if (data.get(i).getMax() != 0) {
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

        //手指迅速在屏幕上滑动
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        //按住屏幕不放时发生的事件
        @Override
        public void onLongPress(MotionEvent e) {

        }

        //手指按下时
        @Override
        public boolean onDown(MotionEvent e) {
            // Clears pressShown at the start of each gesture, so its tap-up can select unless a
            // shown press does first.
            pressShown = false;
            return true;
        }
    }


    //根据手机的分辨率从dp的单位转化为px(像素)
    public static int dipToPx(float dpValue) {
        // The cast truncates, e.g. 2.5dp at density 3 is 7.5 and returns 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Utils.getContext().getResources().getDisplayMetrics());
    }


    /**
     * Scans from the end for a max that is neither null nor 0; e.g. maxes 30,0,45,0 return 2, and
     * an all-zero list returns -1.
     */
    public static int findLastNonZeroIndex(List<StressEmotionResponse.ListBean> list) {
        if (list == null || list.isEmpty()) {
            return -1; // 列表为空或 null，返回 -1
        }

        for (int i = list.size() - 1; i >= 0; i--) {
            Integer value = list.get(i).getMax();
            if (value != null && value != 0) {
                return i; // 找到最后一个不为 0 的值，返回索引
            }
        }

        return -1; // 所有值都为 0 或 null，返回 -1
    }
}
