/*
 * Draws one day of emotion values as a chart: a 100-to-0 scale with dashed grid lines, hour labels
 * every six hours, one rounded vertical bar per data entry coloured by value band, and a dashed
 * red line marking the selected entry. setCurrentCount stores the list and selects its last
 * non-zero entry; onDraw redraws everything from data, currentPosition and the dp sizes that
 * onMeasure fills in. Touches first pass through dispatchTouchEvent, which decides whether the
 * parent may intercept, then onTouchEvent feeds the GestureDetector, whose listener hit-tests with
 * the same spacing formula as onDraw. A tap or drag over a non-zero bar updates the selection,
 * notifies the matching listener and invalidates.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.StressEmotionDayResponse;

import java.util.ArrayList;
import java.util.List;

public class EmotionDayView extends View {
    /**
     * Entry i is drawn at x = dp40 + i * spacing, so list order is left-to-right order;
     * setCurrentCount keeps the list it is given, not a copy.
     */
    private List<StressEmotionDayResponse.ListBean> data = new ArrayList<>();
    private Paint mPaint;
    private Paint mLinePaint;
    private Paint mRectPaint;
    private Path path, fillPath;
    private Paint mBottomPaint;
    private int textHeight;//刻度文字高度

    /**
     * Pixel sizes stay 0 until initData runs from onMeasure; dp3 holds 2.5dp and dp36 holds 36.5dp
     * despite their names.
     */
    private float dp2;
    private float dp3;
    private float dp60;
    private float dp5;
    private float dp6;
    private float dp10;
    private float dp13;
    private float dp15;
    private float dp16;
    private float dp20;
    private float dp22;
    private float dp30;
    private float dp34;
    private float dp36;
    private float dp40;
    private float dp45;
    private float dp50;
    private float dp80;

    private List<String> numList = new ArrayList<>();
    private List<String> dateDayList = new ArrayList<>();

    /**
     * currentPosition is the selected index, or -1 for none; cachePosition remembers the last
     * selected index whose value was non-zero, and onDraw falls back to it.
     */
    private int currentPosition = -1;
    private int cachePosition = -1;

    //获取控件的触摸和滑动事件
    private GestureDetector gestureDetector;

    //根据data值获取显示的状态 默认值为0
    // 1:状态1：80-100 2:状态2: 60-79 3：状态3：30-59 4:状态4：1-29
    private int emotionStatus = 0;


    //dp转px
    public static int dipToPx(float dip) {
        // The result is truncated to an int, e.g. 2.5dp at density 3 gives 7.5 and becomes 7px; it
        // reads display metrics through Utils.getContext() rather than the view's own context.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Utils.getContext().getResources().getDisplayMetrics());
    }

    public EmotionDayView(Context context) {
        super(context);
        init(context);
    }

    public EmotionDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmotionDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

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

    private void initData() {
        dp60 = dipToPx(60);
        dp2 = dipToPx(2);
        dp3 = dipToPx(2.5f);//数值view大小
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
        // Refreshed after every measure pass, so onDraw and the touch code see sizes that match
        // the current display metrics.
        initData();
    }

    //设置当天数据
    public void setCurrentCount(List<StressEmotionDayResponse.ListBean> data) {
        this.data = data;
        //默认选中最后一个非零点，-1说明当天无数据
        this.currentPosition = findLastNonZeroIndex(data);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both label lists are rebuilt on every draw, so they always hold 5 and 25 entries.
        numList.clear();
        numList.add("100");
        numList.add("75");
        numList.add("50");
        numList.add("25");
        numList.add("0");

        dateDayList.clear();
        // Yields 25 labels, 00:00 through 24:00, with a leading zero below 10.
        for (int i = 0; i <= 24; i++) {
            if (i < 10) {
                dateDayList.add("0" + i + ":00");
            } else {
                dateDayList.add(i + ":00");
            }
        }
        mPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
        mPaint.setTextSize(Utils.spTopx(12));
        float start = 0;
        // Row height: the view minus 10dp, split into five label rows and truncated to int. For
        // example, a 310px view at density 3 gives (310 - 30) / 5 = 56. Value 100 sits at
        // textHeight/2 and value 0 sits four rows lower.
        int end = (int) ((getHeight() - dp10) / 5);
        //出现两位数刻度后，之后的刻度文字都右移dp10
        float PathX = 0;
        for (int i = 0; i < numList.size(); i++) {
            Rect rect = new Rect();
            mPaint.getTextBounds(numList.get(i), 0, numList.get(i).length(), rect);
            // Overwritten for each label, so after the loop it holds the height of "0";
            // clickAction and onScroll rely on this value from the last draw.
            textHeight = rect.height();
            float PathY = start + end * i;
            if (numList.get(i).length() == 2) {
                // PathX is never reset, so "0" keeps the dp10 offset even though it has one
                // character.
                PathX = dp10;
            }
            canvas.drawText(numList.get(i), PathX, textHeight + PathY, mPaint);
            mLinePaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mLinePaint.setStrokeWidth(dipToPx(1));
            mBottomPaint.setColor(getResources().getColor(R.color.color_e6e6e6));
            mBottomPaint.setStrokeWidth(dipToPx(1));

            // Every row except the last gets a dashed 5px line, since setStrokeWidth(5f) replaces
            // the 1dp set just above. The bottom row gets a solid 1dp baseline.
            if (i != numList.size() - 1) {
                mLinePaint.setStyle(Paint.Style.STROKE);
                mLinePaint.setStrokeWidth(5f);
                PathEffect effe = new DashPathEffect(new float[]{15, 8}, 0);
                mLinePaint.setPathEffect(effe);
                float size = mPaint.measureText(numList.get(i));
                //左侧序号 与 分割虚线的距离
                float dis = PathX + size + dp5;
                canvas.drawLine(dis, textHeight / 2 + start + end * i, getWidth(), textHeight / 2 + start + end * i, mLinePaint);
            } else {
                float size = mPaint.measureText(numList.get(i));
                //左侧序号 与 分割虚线的距离
                float dis = PathX + size + dp5;
                canvas.drawLine(dis, textHeight / 2 + start + end * i, getWidth(), textHeight / 2 + start + (end) * i, mBottomPaint);
            }
        }
        //底部文字从距离左侧40dp开始

        //间隔根据自身宽度计算。 注意 间隔最左侧就从唯一文字开始。最右侧留些距离。
        float dianWidth = (getWidth() - dp16 - dp40) / (data.size() > 1 ? data.size() - 1 : dateDayList.size() - 1);
        mPaint.setTextSize(Utils.spTopx(12));
        for (int i = 0; i < dateDayList.size(); i++) {
            // Only 00:00, 06:00, 12:00, 18:00 and 24:00 are drawn; hour label i is centred on the
            // x of data index i.
            if (i % 6 == 0) {
                float textDis = mPaint.measureText(dateDayList.get(i));
                float time = dp40 - textDis / 2;
                float size = (float) getHeight() - dipToPx(22);//决定底部时间距离底部boottom的距离
                // The last label (24:00) is drawn 12dp left of its centred position.
                if (i == dateDayList.size() - 1) {
                    canvas.drawText(dateDayList.get(i), time + dianWidth * i - dipToPx(12), size, mPaint);
                } else {
                    canvas.drawText(dateDayList.get(i), time + dianWidth * i, size, mPaint);
                }
            }
        }

        if (!data.isEmpty()) {
            //绘制选中位置的竖线
            for (int i = 0; i < data.size(); i++) {
                mLinePaint.setColor(getResources().getColor(R.color.color_fe6c69));
                mLinePaint.setStrokeWidth(3f);
                PathEffect effe2 = new DashPathEffect(new float[]{5, 3}, 0);
                mLinePaint.setPathEffect(effe2);
                if (currentPosition == i) {
                    // When the selected entry is zero, the line moves back to cachePosition, the
                    // last non-zero selection.
                    if (data.get(i).getValue() != 0) {
                        cachePosition = i;
                    } else {
                        currentPosition = cachePosition;
                    }

                    //竖线分割
                    canvas.drawLine((currentPosition * dianWidth) + dp40, textHeight / 2, dp40 + (currentPosition * dianWidth), textHeight / 2 + (end) * 4, mLinePaint);
                }
            }
            //绘制柱状条
            for (int i = 0; i < data.size(); i++) {
                Integer integer = data.get(i).getValue();
                // Bands: 80 and above is 1, 60–79 is 2, 30–59 is 3, 1–29 is 4. Values of 0 or
                // below keep the previous status, but those bars are skipped anyway.
                if (integer >= 80) {
                    emotionStatus = 1;
                } else if (integer >= 60 && integer <= 79) {
                    emotionStatus = 2;
                } else if (integer >= 30 && integer <= 59) {
                    emotionStatus = 3;
                } else if (integer >= 1 && integer <= 29) {
                    emotionStatus = 4;
                }
                // Each bar is 2 * dp3 (about 5dp) wide, centred on its point.
                float x1 = dp40 + (i * dianWidth) - dp3;
                float x2 = dp40 + (i * dianWidth) + dp3;
                //柱顶按数值占比计算，数值为80、60、30时不加dp3偏移
                float b;
                // The top is computed in int arithmetic. Example: end = 56, value 75 gives 25 *
                // 224 / 100 = 56px below the 100 line. Values other than 80, 60 and 30 are pushed
                // down a further dp3.
                if (integer == 80 || integer == 60 || integer == 30) {
                    b = textHeight / 2 + ((100 - data.get(i).getValue()) * (end * 4) / 100);
                } else {
                    b = textHeight / 2 + ((100 - data.get(i).getValue()) * (end * 4) / 100) + dp3;
                }
                // The bottom sits dp3 above the baseline, so the lower cap's radius reaches the
                // baseline.
                float y2 = textHeight / 2 + (end * 4) - dp3;
                if (data.get(i).getValue() > 0) {
                    if (emotionStatus == 1) {
                        mRectPaint.setColor(getResources().getColor(R.color.color_e76459));
                    } else if (emotionStatus == 2) {
                        mRectPaint.setColor(getResources().getColor(R.color.color_f5c86e));
                    } else if (emotionStatus == 3) {
                        mRectPaint.setColor(getResources().getColor(R.color.color_5a93eb));
                    } else if (emotionStatus == 4) {
                        mRectPaint.setColor(getResources().getColor(R.color.color_69d2fa));
                    }
                    //矩形
                    canvas.drawRect(x1, b, x2, y2, mRectPaint);
                    //以RectF为依托，绘制柱条上下两端的半圆

                    RectF oval1 = new RectF(x1, b - dp3, x2, b + dp3); //设置个新的长方形
                    // Upper half-circle of radius dp3 (sweep from 180° to 360°) rounds the top;
                    // the next arc rounds the bottom with the lower half.
                    canvas.drawArc(oval1, 180, 180, true, mRectPaint);//绘制圆弧

                    RectF oval2 = new RectF(x1, y2 - dp3, x2, y2 + dp3); //设置个新的长方形
                    canvas.drawArc(oval2, 0, 180, true, mRectPaint);//绘制圆弧


                }
            }
        }
    }


    //点击选中对应位置
    private void clickAction(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Hit testing uses the same 40dp and 16dp margins as drawing. Tap zones
        // are ±10dp around a point at 40dp + i*spacing.
        float dianWidth = (getWidth() - dp16 - dp40) / (data.size() - 1);
        int end = (int) ((getHeight() - dp10) / 5);
        for (int i = 0; i < data.size(); i++) {
            // Vertical bounds are the plot area between the 100 line and the baseline, using
            // textHeight from the last draw.
            float countYValue = textHeight / 2;
            float countYValue2 = textHeight / 2 + end * 4;
            if (x < dp40 + dp10 + dianWidth * i && x > dp40 - dp10 + dianWidth * i && y > countYValue && y < countYValue2) {
                // Zero entries cannot be selected by a tap.
                if (data.get(i).getValue() != 0) {
                    currentPosition = i;
                    if (clickListener != null) {
                        clickListener.dayClick(i);
                    }
                    invalidate();
                }
            }
        }
    }


    //监听是否有上下滑动事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //DOWN事件,拿到起始坐标值记录为X1,Y1
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float endY = ev.getY();
                float endX = ev.getX();
                float disX = endX - downX;
                float disY = endY - downY;
                // Past 100px vertically the parent may take the gesture again; past 100px
                // horizontally it is blocked. If both thresholds are passed, the horizontal check
                // runs last and wins.
                if (Math.abs(disY) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (Math.abs(disX) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            // MOVE falls through into this case, which only breaks, so there is no extra effect.
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    //重写父类onTouchEvent 传递事件给getsture检测
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //将传进来的Touch事件传进去给GestureDetector处理
        gestureDetector.onTouchEvent(event);
        // Always claims the event, whatever the detector returns, so the whole gesture keeps
        // reaching this view.
        return true;
    }

    /**
     * Down position, written and read only in dispatchTouchEvent.
     */
    private float downX;
    private float downY;

    //手势监听
    class MyOnGestureListener implements GestureDetector.OnGestureListener {

        /**
         * Reset on each down, so the flag covers a single gesture.
         */
        private boolean showPressHandled;

        @Override
        public boolean onDown(MotionEvent e) {
            showPressHandled = false;
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // A press held without moving also selects; onSingleTapUp then skips the same tap.
            clickAction(e);
            showPressHandled = true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!showPressHandled) {
                clickAction(e);
            }
            return true;
        }


        //单指按住并移动
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float x = e2.getX();
            float y = e2.getY();
            float startDianDistance = dp40;
            // Uses the same spacing and 40dp/16dp margins as onDraw, hit-tested against the
            // current finger position e2.
            float dianWidth = (getWidth() - dp16 - startDianDistance) / (data.size() - 1);
            int end = (int) ((getHeight() - EmotionDayView.this.dp10) / 5);
            for (int i = 0; i < data.size(); i++) {
                // Each sliding zone spans half the spacing on either side of its point, so zones
                // do not overlap and at most one point matches per scroll event.
                float start1 = startDianDistance + dianWidth * (i - 0.5f);
                float end1 = startDianDistance + dianWidth * (i + 0.5f);
                float countYValue = textHeight / 2;
                float countYValue2 = textHeight / 2 + end * 4;
                if (x < end1 && x > start1 && y > countYValue && y < countYValue2) {
                    // Zero entries are skipped, so dragging across them keeps the last non-zero
                    // selection.
                    if (data.get(i).getValue() != 0) {
                        currentPosition = i;
                        if (slidingListener != null) {
                            slidingListener.daySliding(currentPosition);
                        }
                        invalidate();
                    }
                }

            }
            // The result is ignored by onTouchEvent, which always returns true.
            return false;
        }


        /**
         * Long press and fling do nothing; a long press is already handled through onShowPress.
         */
        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    //移动图标 切换
    public interface DaySlidingListener {
        /**
         * Position is the data index that was dragged onto.
         */
        void daySliding(int position);
    }

    //点击选中
    public interface DayClickListener {
        /**
         * Position is the data index that was tapped.
         */
        void dayClick(int position);
    }

    private DayClickListener clickListener;

    public void setDayClickAction(DayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private DaySlidingListener slidingListener;

    public void setDaySlidingAction(DaySlidingListener slidingListener) {
        this.slidingListener = slidingListener;
    }


    //从尾到头开始找，第一个非零值，如果找到返回坐标index 找不到返回坐标值-1
    public static int findLastNonZeroIndex(List<StressEmotionDayResponse.ListBean> data) {
        // Scans from the end and skips null and zero values. For example, values [0, 5, 0] give 1,
        // and a null or all-zero list gives -1.
        if (data != null && !data.isEmpty()) {
            for (int i = data.size() - 1; i >= 0; i--) {
                Integer value = data.get(i).getValue();
                if (value != null && value != 0) {
                    return i;
                }
            }
        }
        return -1;
    }


}
