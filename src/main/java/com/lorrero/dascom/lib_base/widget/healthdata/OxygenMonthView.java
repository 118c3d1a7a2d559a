/*
 * Draws a month chart of blood-oxygen readings. It has four percentage gridlines from 100% to 85%,
 * date labels under the first, fifteenth and last entries, and one mark per entry: a vertical bar
 * from the minimum to the maximum reading, or a dot when the bar cannot be formed. setCurrentCount
 * stores the list and selects the last entry with a non-zero maximum. onDraw then draws the
 * selected entry in a darker color with a dashed vertical guide. Taps (through the gesture
 * detector and clickAction) and horizontal drags (onScroll) move the selection, notify the
 * matching listener and redraw. The dp fields are filled during onMeasure, so both drawing and
 * hit-testing rely on a measure pass having run first.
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

/**
 * 血氧自定义月视图
 */
public class OxygenMonthView extends View {
    /**
     * Entries to plot, one per x position. setCurrentCount replaces the reference rather than
     * copying the elements.
     */
    private List<OxygenWatchResponse.ListBean> data = new ArrayList<>();
    /**
     * Y-axis labels, rebuilt on every draw. Index i sits on gridline i, counting down from the
     * top.
     */
    private final List<String> numList = new ArrayList<>();
    /**
     * One "MM-dd" label per entry, rebuilt on every draw. It is index-aligned with data, so the
     * label loop can read it by the same index.
     */
    private final List<String> dateMonthList = new ArrayList<>();
    /**
     * Pixel sizes converted from dp in initData. dp3 is computed from 2.5 dp and serves as the
     * half-width of bars and the radius of dots and caps.
     */
    private float dp3, dp5, dp10, dp13, dp16, dp20, dp22, dp40, dp45;
    private MonthClickListener clickListener;
    private MonthSlidingListener slidingListener;
    private GestureDetector gestureDetector;
    /**
     * Touch-down coordinates recorded in dispatchTouchEvent and compared against on each move.
     */
    private float downX, downY;
    /**
     * Height of the last y-axis label measured in onDraw. The touch handlers use it for the top of
     * the hit area, so it stays 0 until the first draw.
     */
    private int textHeight;
    /**
     * Index of the highlighted entry, or -1 for none. It is set by setCurrentCount and by both
     * touch paths, and read during onDraw.
     */
    private int currentPosition = -1;
    /**
     * Last index onDraw recorded while drawing the highlight.
     */
    private int cachePosition = -1;
    /**
     * Band codes for the current entry's extremes. Clamping keeps both values within 85..100, so
     * both codes are reassigned for each drawn entry. highStatus is 1 for max ≥ 90 and 2 for
     * 85..89. lowStatus is 1 for min 85..89 and 2 for min ≥ 90.
     */
    private int lowStatus = 0;
    private int highStatus = 0;
    /**
     * mPaint draws labels, mLinePaint draws the dashed lines, mBottomPaint draws the solid 85%
     * line, and mRectPaint draws bars, caps and dots.
     */
    private Paint mPaint, mLinePaint,mBottomPaint,mRectPaint;


    public OxygenMonthView(Context context) {
        super(context);
        init(context);
    }

    public OxygenMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OxygenMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by every constructor. It creates the gesture detector that onTouchEvent feeds and the
     * anti-aliased paints that onDraw reconfigures on each pass.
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

    /**
     * Converts the fixed dp sizes to pixels through Utils.dp2Px. This runs on every measure pass.
     */
    private void initData() {
        dp3 = Utils.dp2Px(2.5f);
        dp5 = Utils.dp2Px(5);
        dp10 = Utils.dp2Px(10);
        dp13 = Utils.dp2Px(13);
        dp16 = Utils.dp2Px(16);
        dp20 = Utils.dp2Px(20);
        dp22 = Utils.dp2Px(22);
        dp40 = Utils.dp2Px(40);
        dp45 = Utils.dp2Px(45);


    }

    /**
     * Fills the dp fields before any draw or touch handling uses them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initData();
    }

    /**
     * Stores the list and preselects the last day with data, then requests a redraw. Example:
     * maxima [95, 0, 97, null] select index 2; an empty list selects -1, so nothing is
     * highlighted.
     */
    public void setCurrentCount(ArrayList<OxygenWatchResponse.ListBean> mList) {
        data = mList;
        currentPosition = findLastNonZeroIndex(data);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The labels are rebuilt from scratch on each draw, so repeated draws never duplicate
        // entries.
        numList.clear();
        numList.add("100%");
        numList.add("95%");
        numList.add("90%");
        numList.add("85%");

        dateMonthList.clear();
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                // recordTime is cast to long before multiplying by 1000, so the
                // seconds-to-milliseconds conversion is done in long arithmetic.
                dateMonthList.add(DateUtil.getDateStr("MM-dd", ((long) data.get(i).getRecordTime() * 1000)));

            }

        }

        // The first label "100%" is drawn at x 0. The first three-character label moves startX to
        // dp10, and because startX is never reset, every later label stays there.
        float startX = 0;
        mPaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
        mPaint.setTextSize(Utils.spTopx(12));
        // Height of one of four equal rows below a dp10 margin, truncated to int. Example: a 410
        // px view at 3x density gives (410 − 30) / 4 = 95 px, putting the gridlines at y = 0, 95,
        // 190 and 285, each offset by textHeight/2.
        int dp122 = (int) ((getHeight() - dp10) / 4f);//每行高度
        int y = 0;
        for (int i = 0; i < numList.size(); i++) {
            Rect rect = new Rect();
            mPaint.getTextBounds(numList.get(i), 0, numList.get(i).length(), rect);
            // The measured bounds fix the baseline at textHeight + y, so each label's top lands on
            // its row start. The gridline is drawn through the label's vertical middle.
            textHeight = rect.height();
            //文本的baseline是文字底部基准线，有基准线就可以通过文字矩形框左上角y坐标得到baseline 的y坐标
            y = dp122 * i;//文本下一个起始点位置

            //3位数  比2位数 要更靠左
            if (numList.get(i).length() == 3) {
                startX = dp10;
            }
            canvas.drawText(numList.get(i), startX, textHeight + y, mPaint);
            mLinePaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
            mLinePaint.setStrokeWidth(Utils.dp2Px(1));

            mBottomPaint.setColor(getResources().getColor(R.color.color_e6e6e6, null));
            mBottomPaint.setStrokeWidth(Utils.dp2Px(1));
            //底部画实线
            if (i == numList.size() - 1) {
                // Gridlines start dp5 past the end of the label text and run to the right edge of
                // the view. Only the last row, 85%, is solid.
                canvas.drawLine(startX + mPaint.measureText(numList.get(i)) + dp5,
                        textHeight / 2f + y,
                        getWidth(),
                        textHeight / 2f + y,
                        mBottomPaint);

            } else {
                //画虚线
                mLinePaint.setStyle(Paint.Style.STROKE);
                mLinePaint.setStrokeWidth(5);
                // Dash pattern of 15 px on and 8 px off, drawn at a 5 px stroke. These are raw
                // pixels, not dp.
                PathEffect pathEffect = new DashPathEffect(new float[]{15f, 8f}, 0);
                mLinePaint.setPathEffect(pathEffect);
                canvas.drawLine(startX + mPaint.measureText(numList.get(i)) + dp5,
                        textHeight / 2f + y,
                        getWidth(),
                        textHeight / 2f + y,
                        mLinePaint);
            }

        }

        // x of the first entry. Entry i is plotted at yAxisWidth + i * dot_X.
        float yAxisWidth = dp40;//y轴和x轴最左距离
        // The spacing divides the plot width by the gaps between points; with one entry there
        // are no gaps and the spacing is zero. For 31 entries
        // there are 30 gaps.
        float dot_X = data.size() > 1 ? (getWidth() - dp13 - yAxisWidth) / (data.size() - 1) : 0;//适配当前数量点

        mPaint.setTextSize(Utils.spTopx(12));
        // Only indices 0, 14 and the last get a date, so fewer than 15 entries show just the first
        // and last. Each label is centred under its point by subtracting half its width. The last
        // label moves 4 dp further left.
        if (!data.isEmpty() && !dateMonthList.isEmpty()) {//x轴数据，取首中尾
            for (int i = 0; i < data.size(); i++) {
                if (i == 0 || i == 14 || i == data.size() - 1) {
                    float txt = yAxisWidth - (mPaint.measureText(dateMonthList.get(i))) / 2f + i * dot_X;
                    float txt_top = getHeight() - dp22;

                    if (i == data.size() - 1) {
                        canvas.drawText(
                                dateMonthList.get(i),
                                txt - Utils.dp2Px(4),
                                txt_top,
                                mPaint);


                    } else {

                        canvas.drawText(
                                dateMonthList.get(i),
                                txt,
                                txt_top,
                                mPaint);
                    }


                }
            }
        }

        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {

                // Entries with a missing or non-positive reading draw nothing. The remaining
                // values are clamped into 85..100, the range the four gridlines cover.
                Integer max = data.get(i).getMax();
                Integer min = data.get(i).getMin();
                if (max == null || min == null || max <= 0 || min <= 0) {
                    //无数据不绘制
                    continue;
                } else if (max > 100) {
                    //超出最高按100绘制
                    max = 100;
                } else if (max <= 85) {
                    max = 85;
                }

                if (min > 100) {
                    //超出最高按100绘制
                    min = 100;
                } else if (min <= 85) {
                    min = 85;
                }


                //选中位置的竖向虚线
                mLinePaint.setColor(getResources().getColor(R.color.color_6ec82d, null));
                mLinePaint.setStrokeWidth(3);
                PathEffect pathEffect = new DashPathEffect(new float[]{5f, 3f}, 0);
                mLinePaint.setPathEffect(pathEffect);

                // For the selected entry, the position fields are updated and a dashed guide is
                // drawn. It runs from the top gridline down three rows to the 85% line.
                if (currentPosition == i) {
                    if (max < 85) {
                        currentPosition = cachePosition;
                    } else {
                        cachePosition = i;
                    }
                    canvas.drawLine(yAxisWidth + currentPosition * dot_X,
                            textHeight / 2f,
                            yAxisWidth + currentPosition * dot_X,
                            textHeight / 2f + (dp122 * 3),
                            mLinePaint);
                }


                // Values of 90 and above belong to the green band, and 85..89 to the purple band.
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
                // This local copy shadows the field with the same value.
                float dp3 = this.dp3;

                // The bar spans dp3 on either side of the entry's x, so it is 5 dp wide.
                float topX = yAxisWidth - dp3 + i * dot_X;
                float bottomX = yAxisWidth + dp3 + i * dot_X;
                // A value v maps to y = textHeight/2 + (100 − v) · 3·rowHeight/15, which is 15
                // percentage points across three rows. Example: rowHeight 95, textHeight 30 and v
                // 98 give 15 + 2·285/15 = 53. topY then moves down by dp3 so the rounded cap ends
                // at the value's level, except when max is exactly 90. bottomY moves up by dp3,
                // except when min is 89.
                float topY = max == 90 ? (textHeight / 2f) + (100 - max) * (dp122 * 3) / 15f : ((textHeight / 2f) + (100 - max) * (dp122 * 3) / 15f + dp3);
                float bottomY = min == 89 ? (textHeight / 2f) + ((100 - min) * (dp122 * 3) / 15f) : (textHeight / 2f) + ((100 - min) * (dp122 * 3) / 15f - dp3);


                // Equal maxima and minima, or a maximum below the minimum after clamping, fall
                // through to the dot branch.
                if (max > min) {
                    // Here max ≥ 90 and min < 90, so the bar crosses the 90% gridline. The green
                    // part with a rounded top runs from topY to that line, and the purple part
                    // with a rounded bottom runs from the line to bottomY. For the selected entry
                    // both parts are painted again in darker shades.
                    if (highStatus == 1 && lowStatus == 1) {
                        drawEdgeArea(canvas,
                                1,
                                topX,
                                topY,
                                bottomX,
                                (textHeight / 2f) + ((100 - 90) * (dp122 * 3) / 15f),
                                yAxisWidth,
                                topY,
                                dot_X,
                                i,
                                R.color.color_6ec82d);
                        drawEdgeArea(canvas,
                                2,
                                topX,
                                (textHeight / 2f) + ((100 - 90) * (dp122 * 3) / 15f),
                                bottomX,
                                bottomY,
                                yAxisWidth,
                                bottomY,
                                dot_X,
                                i,
                                R.color.color_a078f0);
                        if (currentPosition == i) {
                            if (max < 85) {
                                currentPosition = cachePosition;
                            } else {
                                cachePosition = i;
                            }
                            // The selected entry is repainted at the same coordinates, because
                            // topX, topY and bottomX come from this entry.
                            drawEdgeArea(canvas,
                                    1,
                                    topX,
                                    topY,
                                    bottomX,
                                    (textHeight / 2f) + ((100 - 90) * (dp122 * 3) / 15f),
                                    yAxisWidth,
                                    topY,
                                    dot_X,
                                    currentPosition,
                                    R.color.color_50aa0f);
                            drawEdgeArea(canvas,
                                    2,
                                    topX,
                                    (textHeight / 2f) + ((100 - 90) * (dp122 * 3) / 15f),
                                    bottomX,
                                    bottomY,
                                    yAxisWidth,
                                    bottomY,
                                    dot_X,
                                    currentPosition,
                                    R.color.color_7E52DE);
                        }
                    } else if (highStatus == 1 && lowStatus == 2) {

                        //绘制长方形
                        drawSingleColor(canvas,
                                topX,
                                topY,
                                bottomX,
                                bottomY,
                                yAxisWidth,
                                i,
                                dot_X,
                                R.color.color_6ec82d
                        );

                        if (currentPosition == i) {
                            //设置 默认显示
                            if (max < 85) {
                                currentPosition = cachePosition;
                            } else {
                                cachePosition = i;
                            }
                            //绘制长方形
                            drawSingleColor(canvas,
                                    topX,
                                    topY,
                                    bottomX,
                                    bottomY,
                                    yAxisWidth,
                                    currentPosition,
                                    dot_X,
                                    R.color.color_50aa0f
                            );
                        }
                    } else if (highStatus == 2 && lowStatus == 1) {


                        drawSingleColor(canvas,
                                topX,
                                topY,
                                bottomX,
                                bottomY,
                                yAxisWidth,
                                i,
                                dot_X,
                                R.color.color_a078f0
                        );
                        if (currentPosition == i) {
                            //设置 默认显示
                            if (max < 85) {
                                currentPosition = cachePosition;
                            } else {
                                cachePosition = i;
                            }
                            drawSingleColor(canvas,
                                    topX,
                                    topY,
                                    bottomX,
                                    bottomY,
                                    yAxisWidth,
                                    currentPosition,
                                    dot_X,
                                    R.color.color_7E52DE
                            );
                        }
                    }
                } else {
                    //画圆点
                    if (max == 0) {
                        continue;
                    }
                    // The dot takes the color of max's band, with a darker shade when the entry is
                    // selected.
                    if (highStatus == 1) {
                        mRectPaint.setColor(getResources().getColor(R.color.color_6ec82d, null));

                        if (currentPosition == i) {
                            //设置 默认显示
                            if (max < 85) {
                                currentPosition = cachePosition;
                            } else {
                                cachePosition = i;
                            }
                            mRectPaint.setColor(getResources().getColor(R.color.color_50aa0f, null));

                        }

                    } else if (highStatus == 2) {
                        mRectPaint.setColor(getResources().getColor(R.color.color_a078f0, null));
                        if (currentPosition == i) {
                            //设置 默认显示
                            if (max < 85) {
                                currentPosition = cachePosition;
                            } else {
                                cachePosition = i;
                            }
                            mRectPaint.setColor(getResources().getColor(R.color.color_7E52DE, null));
                        }
                    }
                    // At 85 the dot is raised by dp3 so it sits on top of the solid bottom line
                    // instead of straddling it.
                    float tempY = max == 85 ? (textHeight / 2f) + (100 - max) * (dp122 * 3) / 15f - dp3 : (textHeight / 2f) + ((100 - max) * (dp122 * 3) / 15f);
                    canvas.drawCircle(yAxisWidth + i * dot_X,

                            tempY,
                            dp3,
                            mRectPaint);

                }

            }
        }

    }


    /**
     * Draws a 2·dp3-wide rectangle between topY and bottomY, then adds circles of radius dp3 at
     * both ends, which gives a capsule. The circle x comes from index i, so callers pass the
     * entry's own index.
     */
    private void drawSingleColor(Canvas canvas, float topX, float topY, float bottomX
            , float bottomY, float yAxisWidth, int i, float dot_X, int resourceColor) {
        mRectPaint.setColor(getResources().getColor(resourceColor, null));
        canvas.drawRect(topX, topY, bottomX, bottomY, mRectPaint);
        canvas.drawCircle(yAxisWidth + i * dot_X,
                topY,
                dp3,
                mRectPaint);
        canvas.drawCircle(yAxisWidth + i * dot_X,
                bottomY,
                dp3,
                mRectPaint);
    }


    /**
     * Fills the rectangle, then adds a half-disc of height 2·dp3 whose width matches the bar. Type
     * 1 sweeps the upper half, from 180° through 180°, above topY. Type 2 sweeps the lower half,
     * from 0° through 180°, below bottomY. Other type values leave the rectangle square.
     */
    private void drawEdgeArea(Canvas canvas, int type
            , float topX, float topY, float bottomX, float bottomY, float yAxisWidth, float bottomY2, float dot_X, int currentPosition, int resourceColor) {
        mRectPaint.setColor(getResources().getColor(resourceColor, null));
        mRectPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(topX, topY, bottomX, bottomY, mRectPaint);
        if (type == 1) {
            // RectF参数1与参数3分别是左右两边线，参数2与参数4上下两边的线
            RectF rectF = new RectF(topX, topY - dp3, bottomX, topY + dp3);
            //绘制半圆
            canvas.drawArc(rectF, 180, 180, true, mRectPaint);
        } else if (type == 2) {
            RectF rectF = new RectF(topX, bottomY - dp3, bottomX, bottomY + dp3);
            canvas.drawArc(rectF, 0, 180, true, mRectPaint);
        }
    }


    class MyOnGestureListener implements GestureDetector.OnGestureListener {
        /**
         * Returning true from onDown lets the detector go on to report taps and scrolls for this
         * gesture.
         */
        public boolean onDown(MotionEvent event) {
            return true;
        }

        /**
         * Both the show-press callback and the tap-up callback go through clickAction.
         */
        public void onShowPress(MotionEvent event) {
            clickAction(event);
        }

        public boolean onSingleTapUp(MotionEvent event) {
            clickAction(event);
            return true;
        }

        /**
         * event2 is the current finger position. The hit window is ±dp5 around each entry's x,
         * vertically within the three plot rows. dot_X here uses dp16 and dp40, which differ from
         * the spacing onDraw uses. The loop does not stop at a match, so every matching entry
         * notifies the sliding listener and the last match stays selected.
         */
        public boolean onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {
            float curr_x = event2.getX();//手指点击处x
            float curr_y = event2.getY();//手指点击处y

            float yAxisWidth = dp40;//y轴与x左轴最最长度
            float dot_X = (getWidth() - dp16 - yAxisWidth) / (data.size() - 1);//适配当前数量点
            int dp122 = (int) ((getHeight() - dp10) / 4f);//每行高度
            //X坐标轴数据
            for (int i = 0; i < data.size(); i++) {
                Integer max = data.get(i).getMax();
                if (max == null || max <= 0) continue;
                if (max > 100) max = 100;
                else if (max < 85) max = 85;
                //点击区域
                float leftY = yAxisWidth - dp5;
                float topX = textHeight / 2f;
                float bottomX = textHeight / 2f + (dp122 * 3);
                if (curr_x < (yAxisWidth + dp5) + i * dot_X
                        && curr_x > (leftY + i * dot_X)
                        && curr_y > topX
                        && curr_y < bottomX
                        && max >= 85
                ) {
                    //记录position
                    currentPosition = i;
                    if (slidingListener != null) slidingListener.monthSliding(currentPosition);
                    invalidate();
                }
            }


            // Returning false means the scroll is not reported as consumed. onTouchEvent ignores
            // the detector's result anyway.
            return false;
        }

        public void onLongPress(MotionEvent event) {
        }

        public boolean onFling(MotionEvent event, MotionEvent event2, float velocityX, float velocityY) {
            return false;
        }
    }


    /**
     * 设置点击区域事件
     */
    public void setMonthClickAction(MonthClickListener mListener) {
        clickListener = mListener;
    }

    /**
     * Receives the entry index chosen by clickAction. Setting the listener replaces any earlier
     * one, and null turns notifications off.
     */
    public interface MonthClickListener {
        void monthClick(int position);
    }

    /**
     * 设置滑动事件
     */
    public void setMonthSlidingAction(MonthSlidingListener mListener) {
        slidingListener = mListener;
    }

    /**
     * Receives the entry index chosen while dragging in onScroll.
     */
    public interface MonthSlidingListener {
        void monthSliding(int position);
    }

    /**
     * Hit-tests a tap against each entry using a dp45 origin and a spacing based on dp20, with a
     * ±dp10 window. Example at 3x density on a 1080 px view with 31 entries: dot_X = (1080 − 60 −
     * 135) / 30 = 29.5 px, while the window is 60 px wide. A tap can therefore match neighbouring
     * entries; each match calls the listener, and the last one stays selected.
     */
    private void clickAction(MotionEvent event) {
        float curr_x = event.getX();//手指点击处x
        float curr_y = event.getY();//手指点击处y
        float yAxisWidth = dp45;//y轴与x左轴最最长度
        float dot_X = (getWidth() - dp20 - yAxisWidth) / (data.size() - 1);//适配当前数量点
        int dp122 = (int) ((getHeight() - dp10) / 4f);//每行高度
        //X坐标轴数据
        for (int i = 0; i < data.size(); i++) {
            Integer max = data.get(i).getMax();
            if (max == null || max <= 0) continue;
            //占位区间
            if (max > 100) max = 100;
            else if (max < 85) max = 85;

            //点击区域
            float leftY = yAxisWidth - dp10;
            float rightY = yAxisWidth + dp10;
            float topX = textHeight / 2f;
            float bottomX = textHeight / 2f + (dp122 * 3);
            if (curr_x < (rightY) + i * dot_X
                    && curr_x > (leftY) + i * dot_X
                    && curr_y > topX
                    && curr_y < bottomX
                    && max >= 85

            ) {
                //记录position
                currentPosition = i;
                if (clickListener != null) clickListener.monthClick(currentPosition);
                invalidate();
            }
        }


    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //告知父控件 的处理
                float tempY = Math.abs(event.getY() - downY);
                float tempX = event.getX() - downX;
                if (tempY > 100) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (Math.abs(tempX) > 100) {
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

    /**
     * 查找最后一个position,有血氧
     */
    public static int findLastNonZeroIndex(List<OxygenWatchResponse.ListBean> dataList) {
        // Scans from the end and returns the first index whose max is non-null and non-zero, or -1
        // for a null or empty list or when none qualifies. Negative values count as non-zero.
        // Example: [96, 97, 0] returns 1.
        if (dataList == null || dataList.isEmpty()) return -1;

        for (int i = dataList.size() - 1; i >= 0; i--) {
            Integer max = dataList.get(i).getMax();
            if (max != null && max != 0) {
                return i;
            }
        }

        return -1;

    }


}
