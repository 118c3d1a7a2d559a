/*
 * Draws a horizontally paged line chart of health scores from a list of trend responses, showing
 * at most seven consecutive entries at a time with month/day labels below. setData keeps the full
 * list, decides how many points to show (count) and fills the visible window data0/date0.
 * onMeasure sets the size and pixel constants, and onDraw scales each value against 100 onto a
 * grid with dashed lines at 60 and 100. Horizontal swipes of more than 100 px move a page counted
 * back from the newest entry and animate the points from their last drawn positions through
 * start(). Short releases select a point, and listeners receive the window with the chosen index.
 */
package com.lorrero.dascom.module_health.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.response.BehaviorIndexTrendResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.entity.PointEvaluator;
import com.lorrero.dascom.module_health.utils.HealthUtils;

import java.util.ArrayList;

/**
 * Draws the whole chart itself in onDraw and handles touches in its own onTouchEvent, which never
 * calls the base version, so paging comes from swipe handling rather than from scrolled content.
 */
public class IndexTrendView extends HorizontalScrollView {

    private int mWidth;//画布的宽
    private int mHeight;//画布的高
    private long currenTime = System.currentTimeMillis();
    private Paint mPaint;
    private Paint mTextPaint;
    private Paint mLinePaint;
    /**
     * Pages are cut from the end of this list, and swipe handling takes index 0 as the oldest
     * entry and the last index as the newest, so the list is read in ascending date order.
     */
    private ArrayList<BehaviorIndexTrendResponse> data = new ArrayList<>();//数据源
    private ArrayList<String> date = new ArrayList();//横坐标数据源

    /**
     * The visible window: onDraw, drawCircle, start and both listeners index it from 0 to count -
     * 1.
     */
    private ArrayList<BehaviorIndexTrendResponse> data0 = new ArrayList<>();//数据源
    /**
     * Month/day labels for data0, kept in the same order and filled together with it by setData
     * and by swipes.
     */
    private ArrayList<String> date0 = new ArrayList();//横坐标数据源
    /**
     * setData recomputes this from the list size and never sets it above 7, which is the size of
     * the coordinate arrays and the number of animated points.
     */
    private int count = 7;//需要显示的条数
    /**
     * Page p shows the 7 entries starting at data.size() - 7 * p, so page 1 is the newest seven
     * and higher pages are older.
     */
    private int page = 1;//第几页数据
    /**
     * Value drawn at the top gridline; each value is placed at value / MaxValue of the grid
     * height.
     */
    private float MaxValue = 100;//最大值

    private float downX;//记录触摸的点
    private float downY;//记录触摸的点

    /**
     * Index in data0 of the highlighted point and date label; it starts on the newest point.
     */
    private int currentPosition = count - 1;//当前点击的位置
    private OnClickSportListener onClickSportListener;//数据点的点击位置监听器
    private OnSlideListener onSlideListener;//显示数据改变点击事件

    private float dp12;
    private float dp19;
    private float dp25;
    private float dp4;
    private float dp6;

    private int total;//纵向布局的总高度
    private int singleWidth;//横向的每个单元格的宽度

    /**
     * Points actually drawn: rebuilt from x1/y1 in onDraw when idle, and moved by the animators in
     * start() while the AnimatorSet runs.
     */
    private Point mPoint;//动画的每个点
    private Point mPoint1;//动画的每个点
    private Point mPoint2;//动画的每个点
    private Point mPoint3;//动画的每个点
    private Point mPoint4;//动画的每个点
    private Point mPoint5;//动画的每个点
    private Point mPoint6;//动画的每个点
    private AnimatorSet mAnimatorSet;//点的动画
    /**
     * Target coordinates that start() computes from the new window.
     */
    private int x0[] = new int[count]; // x坐标
    private int y0[] = new int[count]; // y坐标
    /**
     * Coordinates that onDraw computes from data0; start() uses the values left from the last draw
     * as the animation start.
     */
    private int x1[] = new int[count]; // x坐标
    private int y1[] = new int[count]; // y坐标

    public IndexTrendView(Context context) {

        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        init();
    }

    public IndexTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        init();
    }

    public IndexTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        init();
    }

    /**
     * Fills the window with seven placeholder entries whose values are empty strings, which
     * StringToInt reads as 0, so onDraw has seven entries to index before setData. Such points sit
     * at mHeight - dp25, the level of value 0, and start no segment.
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);//抗锯齿
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        for (int i = 0; i < count; i++) {
            data0.add(new BehaviorIndexTrendResponse("", "", "", "", "", "", "", "", "", "", ""));
            date0.add("0/0");
        }

    }

    /**
     * Draws in a fixed order: the baseline, the dashed 60 and 100 gridlines with their labels, the
     * segments and circles of the window, then the date labels. Every position depends on mWidth,
     * mHeight and the dp values set during measuring.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制最后一条底线
        mLinePaint.setColor(this.getResources().getColor(R.color.color_b9b9b9));
        mLinePaint.setStrokeWidth(4);
        canvas.drawLine(0, mHeight - dp19, mWidth, mHeight - dp19, mLinePaint);
        //10等分
        int number = 10;
        //每一份的间距
        int height = mHeight / (number + 2);
        //绘制虚线表格
        //设置文本大小
        mTextPaint.setTextSize(HealthUtils.spTopx(getContext(), 10));
        //获取文字的高度
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Line height of the 10sp text; it centres the gridline labels and later places the date
        // labels below the baseline, even after the text size drops to 9sp.
        float textHight = fontMetrics.descent - fontMetrics.ascent;
        //设置颜色
        mTextPaint.setColor(this.getResources().getColor(R.color.color_a4a4a4));
        //绘制横线
        mPaint.setColor(this.getResources().getColor(R.color.color_a4a4a4));
        // j steps by 0.5 from 1 to 10.5, values that are exact in binary, so the equality test
        // picks out 6 and 10. With mHeight = 600, height is 600 / 12 = 50, so the 60 line lies at
        // 600 - dp25 - 300 and is labelled j * 10 = 60.
        for (float j = 1; j < number + 1; j += 0.5) {
            if (j == 6 || j == 10) {
                PathEffect pathEffect = new DashPathEffect(new float[]{5, 2}, 0);
                mPaint.setPathEffect(pathEffect);
                canvas.drawLine(0, mHeight - dp25 - (height * j), mWidth - dp25, mHeight - dp25 - (height * j), mPaint);
                //绘制文本
                canvas.drawText("" + (int) (j * 10), mWidth - dp25 + dp4, mHeight - dp25 - (height * j) + textHight / 3, mTextPaint);
            }
        }
        //纵向布局的总高度，除去底部留白和上面留白的距离
        total = height * number;
        // Each column is 17/144 of the width, and the first point sits one column in: mWidth =
        // 1440 gives singleWidth 170 and points at x = 170, 340 up to 1190 for seven entries.
        singleWidth = mWidth * 17 / 144;//横向的每个单元格的宽度,单位
        //正常点
        for (int i = 0; i < count; i++) {
            if (data0.get(i) != null) {
                // Fraction of the grid height: a value of 60 gives 0.6, so with total 500 the
                // point lies 300 px above mHeight - dp25, exactly on the 60 gridline.
                float bai = StringToInt(data0.get(i).getHealthnum()) / MaxValue;
                x1[i] = singleWidth * (i + 1);
                y1[i] = (int) (mHeight - dp25 - total * bai);
            }
        }
        // While no animation runs, these points are rebuilt from x1/y1, so they show the final
        // positions of the current window.
        if (mAnimatorSet == null || !mAnimatorSet.isRunning()) {
            mPoint = new Point(x1[0], y1[0]);
            mPoint1 = new Point(x1[1], y1[1]);
            mPoint2 = new Point(x1[2], y1[2]);
            mPoint3 = new Point(x1[3], y1[3]);
            mPoint4 = new Point(x1[4], y1[4]);
            mPoint5 = new Point(x1[5], y1[5]);
            mPoint6 = new Point(x1[6], y1[6]);
        }

        // Each case draws points 0 to count - 1 and passes each one with its successor so
        // drawCircle can join them. mPoint to mPoint6 are built from all seven slots of x1/y1
        // whatever count is.
        switch (count) {
            case 1:
                drawCircle(canvas, 0, mPoint.x, mPoint.y, mPoint1.x, mPoint1.y);

                break;
            case 2:

                drawCircle(canvas, 0, mPoint.x, mPoint.y, mPoint1.x, mPoint1.y);

                drawCircle(canvas, 1, mPoint1.x, mPoint1.y, mPoint2.x, mPoint2.y);

                break;
            case 3:

                drawCircle(canvas, 0, mPoint.x, mPoint.y, mPoint1.x, mPoint1.y);

                drawCircle(canvas, 1, mPoint1.x, mPoint1.y, mPoint2.x, mPoint2.y);

                drawCircle(canvas, 2, mPoint2.x, mPoint2.y, mPoint3.x, mPoint3.y);

                break;
            case 4:

                drawCircle(canvas, 0, mPoint.x, mPoint.y, mPoint1.x, mPoint1.y);

                drawCircle(canvas, 1, mPoint1.x, mPoint1.y, mPoint2.x, mPoint2.y);

                drawCircle(canvas, 2, mPoint2.x, mPoint2.y, mPoint3.x, mPoint3.y);

                drawCircle(canvas, 3, mPoint3.x, mPoint3.y, mPoint4.x, mPoint4.y);

                break;
            case 5:

                drawCircle(canvas, 0, mPoint.x, mPoint.y, mPoint1.x, mPoint1.y);

                drawCircle(canvas, 1, mPoint1.x, mPoint1.y, mPoint2.x, mPoint2.y);

                drawCircle(canvas, 2, mPoint2.x, mPoint2.y, mPoint3.x, mPoint3.y);

                drawCircle(canvas, 3, mPoint3.x, mPoint3.y, mPoint4.x, mPoint4.y);

                drawCircle(canvas, 4, mPoint4.x, mPoint4.y, mPoint5.x, mPoint5.y);
                break;
            case 6:

                drawCircle(canvas, 0, mPoint.x, mPoint.y, mPoint1.x, mPoint1.y);

                drawCircle(canvas, 1, mPoint1.x, mPoint1.y, mPoint2.x, mPoint2.y);

                drawCircle(canvas, 2, mPoint2.x, mPoint2.y, mPoint3.x, mPoint3.y);

                drawCircle(canvas, 3, mPoint3.x, mPoint3.y, mPoint4.x, mPoint4.y);

                drawCircle(canvas, 4, mPoint4.x, mPoint4.y, mPoint5.x, mPoint5.y);

                drawCircle(canvas, 5, mPoint5.x, mPoint5.y, mPoint6.x, mPoint6.y);
                break;
            case 7:

                drawCircle(canvas, 0, mPoint.x, mPoint.y, mPoint1.x, mPoint1.y);

                drawCircle(canvas, 1, mPoint1.x, mPoint1.y, mPoint2.x, mPoint2.y);

                drawCircle(canvas, 2, mPoint2.x, mPoint2.y, mPoint3.x, mPoint3.y);

                drawCircle(canvas, 3, mPoint3.x, mPoint3.y, mPoint4.x, mPoint4.y);

                drawCircle(canvas, 4, mPoint4.x, mPoint4.y, mPoint5.x, mPoint5.y);

                drawCircle(canvas, 5, mPoint5.x, mPoint5.y, mPoint6.x, mPoint6.y);

                // The end point (0, 0) is never used as a line end: drawCircle draws a segment
                // only for pos < count - 1, and here pos is 6 with count 7.
                drawCircle(canvas, 6, mPoint6.x, mPoint6.y, 0, 0);
                break;
        }


        // Date labels use 9sp; each one is centred under its point at x = singleWidth * (i + 1)
        // and placed below the baseline at mHeight - dp19.
        mTextPaint.setTextSize(HealthUtils.spTopx(getContext(), 9));
        for (int i = 0; i < count; i++) {
            //横轴文字的宽度
            float width = mTextPaint.measureText(date0.get(i));
            //画横轴数据

            if (i == currentPosition) {
                // The selected date label takes the line colour, and the others are grey.
                mTextPaint.setColor(getResources().getColor(R.color.color_gragh_text));
                canvas.drawText(date0.get(i), (singleWidth * (i + 1) - width / 2), mHeight - dp19 + textHight + dp4, mTextPaint);
            } else {
                mTextPaint.setColor(getResources().getColor(R.color.color_666666));
                canvas.drawText(date0.get(i), (singleWidth * (i + 1) - width / 2), mHeight - dp19 + textHight + dp4, mTextPaint);
            }

        }
    }

    /**
     * Width takes the parent's size unless the spec is UNSPECIFIED, in which case it is 0. Height
     * becomes 200dp for AT_MOST or UNSPECIFIED and takes the given size only for EXACTLY.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //这里等于match或者固定值直接使用父控件传过来的值，否则使用0，0的话宽或高是不显示的
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }
        //这里使用height_warp_content等同于直接给个200dp，如果要从外部控制高度，则需要使用固定值
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            mHeight = HealthUtils.dipToPx(getContext(), 200);
        } else {
            mHeight = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
        // The dp constants are recomputed on every measure pass and stay 0 until the first one, so
        // onDraw and the touch code rely on measuring having run.
        initData();
    }

    /**
     * Records where the press started; onTouchEvent measures swipe and tap distances from downX
     * and downY, which are set only here.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();//记录按下时的x
            downY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Consumes every event. A release more than 100 px away horizontally from the press pages the
     * chart, and any shorter horizontal move counts as a tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //告诉父控件别拦截我
                requestDisallowInterceptTouchEvent(true);
                break;
            // A vertical move of more than 100 px lets the parent intercept the gesture again, so
            // an enclosing vertical scroller can take over.
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();//记录移动时的y
                float subtractY = Math.abs(moveY - downY);
                //滑动上下界面
                if (subtractY > 100f) {
                    //让父控件拦截我
                    requestDisallowInterceptTouchEvent(false);
                }

                break;
            case MotionEvent.ACTION_UP:
                float moveX = event.getX();//记录松手时的x
                float subtractX = moveX - downX;
                float moveY0 = event.getY();//记录松手时的y

                // The threshold is 100 raw pixels and is not scaled by screen density.
                if (Math.abs(subtractX) > 100f) {
                    //让父控件别拦截我
                    requestDisallowInterceptTouchEvent(true);
                    // An empty list has nothing to page through, and without this check
                    // data.get(0) below would throw.
                    if (data.isEmpty()) {
                        break;
                    }
                    // A right swipe moves to older data. A new page is loaded only when the
                    // window's first date differs from the earliest date in data and seven older
                    // entries exist, otherwise only the animation and the callback run.
                    if (subtractX > 0f) {//右滑，查看更早时间的数据，page加1
                        // After a right swipe the highlight moves to the last point of the window.
                        currentPosition = count - 1;
                        //最早的日期
                        String date = formatTrendDate(data.get(0).getWeekdate());
                        // Paging needs a full seven-entry window, so the shorter windows that
                        // setData builds for lists under 14 entries of a size not divisible by 7
                        // never page or call the listener.
                        if (data0.size() == 7) {
                            // Example with 20 entries on page 1 (indices 13 to 19): 20 >= 14, so
                            // page becomes 2 and the window is indices 6 to 12; a further right
                            // swipe would need 21 entries and leaves the window as it is. Dates
                            // are compared as MM/dd text only.
                            if (!date0.get(0).equals(date) && data.size() >= (page + 1) * 7) {
                                page = page + 1;
                                Log.e("滑动 参数  ", "" + page);
                                //每翻一页之前先清除缓存的数据
                                data0.clear();
                                date0.clear();
                                if (data.size() >= page * 7) {//这个判断防止溢出的
                                    for (int i = 0; i < count; i++) {
                                        data0.add(i, data.get(data.size() - page * 7 + i));
                                    }
                                    for (int i = 0; i < count; i++) {
                                        date0.add(i, formatTrendDate(data.get(data.size() - page * 7 + i).getWeekdate()));
                                    }
                                }
                            }
                            // onRightSlide is called even when the page did not change, and
                            // onSlideListener is used without a null check, so it must be set
                            // first.
                            start();
                            onSlideListener.onRightSlide(data0, currentPosition, page);
                        }
                    } else {//左滑，查看更近时间的数据，page减1
                        // After a left swipe the highlight moves to index 6, the last point of a
                        // seven-entry window.
                        currentPosition = 6;

                        String date = formatTrendDate(data.get(data.size() - 1).getWeekdate());


                        if (data0.size() == 7) {
                            // The window moves forward only when its last date differs from the
                            // newest entry's date: from page 2 of 20 entries, page becomes 1 and
                            // the window returns to indices 13 to 19. Only this case calls
                            // onLeftSlide.
                            if (!date.equals(date0.get(date0.size() - 1))) {
                                page = page - 1;
                                data0.clear();
                                date0.clear();
                                if (data.size() >= page * 7) {//这个判断防止溢出的
                                    for (int i = 0; i < count; i++) {
                                        data0.add(i, data.get(data.size() - page * 7 + i));
                                    }
                                    for (int i = 0; i < count; i++) {
                                        date0.add(i, formatTrendDate(data.get(data.size() - page * 7 + i).getWeekdate()));
                                    }

                                }
                                onSlideListener.onLeftSlide(data0, currentPosition, page);

                            }
                            // Runs even when the page did not change, animating from the last
                            // drawn positions to the same window.
                            start();
                        }
                    }
                } else {//判断点击的点坐标获取
                    // A short horizontal move selects the point under the release position, if
                    // there is one.
                    whichSpot(moveX, moveY0);
                }
                break;
        }
        return true;
    }


    /**
     * Matches each column whose centre lies within dp12 of spot horizontally. For each match it
     * passes the window and the index to onClickSportListener, which must be set, and redraws with
     * that point highlighted.
     */
    private void whichSpot(float spot, float y) {
        for (int i = 0; i < count; i++) {
            if (spot > singleWidth * (i + 1) - dp12 && spot < singleWidth * (i + 1) + dp12) {
                this.onClickSportListener.onClick(data0, i);
                currentPosition = i;
                postInvalidate();
            }
        }
    }

    /**
     * Converts the fixed dp spacings to pixels for the current density; onDraw, drawCircle and
     * whichSpot read them.
     */
    private void initData() {
        dp25 = HealthUtils.dipToPx(getContext(), 25);
        dp19 = HealthUtils.dipToPx(getContext(), 19);
        dp6 = HealthUtils.dipToPx(getContext(), 6);
        dp12 = HealthUtils.dipToPx(getContext(), 12);
        dp4 = HealthUtils.dipToPx(getContext(), 4);

    }

    /**
     * 把对应的数据设置进折线图，请使用这个设置数据
     */
    public void setData(ArrayList<BehaviorIndexTrendResponse> data, boolean isRefresh) {
        // Replaces both window lists and keeps the caller's list object as data, so later changes
        // to that list affect paging. The previous page is kept if the new list still holds page *
        // 7 entries.
        data0.clear();
        date0.clear();
        this.data = data;
        // The first page holds data.size() % 7 items, or all of them up to 7 when the size is a
        // multiple of 7. With 14 or more items, count is 7, and the window is the 7 items ending
        // 7 * (page - 1) items from the end.
        count = data.size() >= 14 || data.size() % 7 == 0 ? Math.min(7, data.size()) : data.size() % 7;
        // Examples: 10 entries give count 3, 7 give 7, 20 give 7, and an empty list gives 0, which
        // leaves currentPosition at -1 so no label is highlighted.
        currentPosition = count - 1;
        // Page is reset only when the list cannot fill it; otherwise the page from an earlier list
        // stays in effect.
        if (data.size() < page * 7) {
            page = 1;
        }

        // With 14 or more items, the window is taken at the current page, which this method resets
        // to 1 when the list is too short for it. With fewer items, the window is the last count items.
        if (data.size() >= 14) {

            for (int i = 0; i < count; i++) {
                if (data.size() >= page * 7) {//这个判断防止溢出的
                    // With 20 entries on page 1 this copies indices 13 to 19, and on page 2
                    // indices 6 to 12.
                    data0.add(i, data.get(data.size() - page * 7 + i));
                    Log.e("折线参数3  ", "" + StringToInt(data0.get(i).getHealthnum()));
                }
            }
            for (int i = 0; i < count; i++) {
                if (data.size() >= page * 7) {//这个判断防止溢出的
                    date0.add(i, formatTrendDate(data.get(data.size() - page * 7 + i).getWeekdate()));
                    Log.e("折线参数date  ", "" + date0.get(i));
                }
            }
        } else {

            for (int i = 0; i < count; i++) {
                // With 10 entries count is 3, so indices 7, 8 and 9 are shown; a list of 7 entries
                // is shown whole.
                data0.add(i, data.get(data.size() - count + i));
                Log.e("折线参数4  ", "" + StringToInt(data0.get(i).getHealthnum()));
            }
            for (int i = 0; i < count; i++) {
                date0.add(i, formatTrendDate(data.get(data.size() - count + i).getWeekdate()));
                Log.e("折线参数4 date  ", "" + date0.get(i));
            }
        }
        // Only redraws, with no animation, so the new points appear at once unless a swipe
        // animation is still running.
        this.invalidate();
    }

    /**
     * Returns the list held since the last setData, not the visible window.
     */
    public ArrayList<BehaviorIndexTrendResponse> getData() {
        return data;
    }

    /**
     * Stores the list in the date field; the drawn labels come from date0, which setData and
     * swipes build from data.
     */
    public void setDate(ArrayList<String> date) {
        this.date = date;
    }


    /**
     * 设置数据点点击监听器
     *
     * @param onClickSportListener
     */
    public void setonClickSportListener(OnClickSportListener onClickSportListener) {
        this.onClickSportListener = onClickSportListener;
    }

    /**
     * Both slide branches in onTouchEvent call this listener without a null check.
     */
    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    /**
     * 数据点点击监听器
     */
    public interface OnClickSportListener {
        /**
         * Receives the visible window and the index of the selected point within it.
         */
        public void onClick(ArrayList<BehaviorIndexTrendResponse> data, int position);
    }

    /**
     * Both methods receive the visible window, the highlighted index and the page after the swipe;
     * onLeftSlide fires only when the page changed, onRightSlide whenever a right swipe reaches a
     * full window.
     */
    public interface OnSlideListener {
        public void onRightSlide(ArrayList<BehaviorIndexTrendResponse> data, int position, int page);

        public void onLeftSlide(ArrayList<BehaviorIndexTrendResponse> data, int position, int page);
    }

    /**
     * Formats a millisecond time as month/day through DateUtil.
     */
    private String formatDate(long beginTime) {
        String beginStr = DateUtil.getDateStr("MM/dd", beginTime);
        return beginStr;
    }

    /**
     * Draws point pos at (startX, startY) and, when its value is non-zero and it is not the last
     * point, the segment to (endX, endY). A zero point therefore starts no segment but can still
     * be joined from the point before it. The highlighted point is a filled disc of radius dp6;
     * others become a ring by painting a white dp4 disc over it.
     */
    private void drawCircle(Canvas canvas, int pos, int startX, int startY, int endX, int endY) {
        if (data0.get(pos) != null && StringToInt(data0.get(pos).getHealthnum()) != 0 && pos < count - 1) {
            mLinePaint.setColor(getResources().getColor(R.color.color_gragh_text));
            canvas.drawLine(startX, startY, endX, endY, mLinePaint);
        }
        if (pos == currentPosition) {
            mPaint.setColor(getResources().getColor(R.color.color_gragh_text));
            canvas.drawCircle(startX, startY, dp6, mPaint);
        } else {
            mPaint.setColor(getResources().getColor(R.color.color_gragh_text));
            canvas.drawCircle(startX, startY, dp6, mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(startX, startY, dp4, mPaint);
        }
    }

    /**
     * Animates from the coordinates of the last onDraw (x1/y1) to targets computed from the
     * current data0. It reads indices 0 to 6 of both arrays, and both calls in onTouchEvent guard
     * it with data0.size() == 7.
     */
    public void start() {
        for (int i = 0; i < count; i++) {
            float bai = StringToInt(data0.get(i).getHealthnum()) / MaxValue;
            x0[i] = singleWidth * (i + 1);
            y0[i] = (int) (mHeight - dp25 - total * bai);
        }
        ValueAnimator animator0 = ValueAnimator.ofObject(new PointEvaluator(), new Point(x1[0], y1[0]), new Point(x0[0], y0[0]));
        ValueAnimator animator1 = ValueAnimator.ofObject(new PointEvaluator(), new Point(x1[1], y1[1]), new Point(x0[1], y0[1]));
        ValueAnimator animator2 = ValueAnimator.ofObject(new PointEvaluator(), new Point(x1[2], y1[2]), new Point(x0[2], y0[2]));
        ValueAnimator animator3 = ValueAnimator.ofObject(new PointEvaluator(), new Point(x1[3], y1[3]), new Point(x0[3], y0[3]));
        ValueAnimator animator4 = ValueAnimator.ofObject(new PointEvaluator(), new Point(x1[4], y1[4]), new Point(x0[4], y0[4]));
        ValueAnimator animator5 = ValueAnimator.ofObject(new PointEvaluator(), new Point(x1[5], y1[5]), new Point(x0[5], y0[5]));
        ValueAnimator animator6 = ValueAnimator.ofObject(new PointEvaluator(), new Point(x1[6], y1[6]), new Point(x0[6], y0[6]));
        // Only this animator posts a redraw; all seven share the 500 ms duration and start
        // together, so the redraw it posts also shows the points the other six have stored.
        animator0.setDuration(500);
        animator0.setInterpolator(new LinearInterpolator());
        animator0.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPoint = (Point) animation.getAnimatedValue();
                postInvalidate();
            }
        });

        animator1.setDuration(500);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPoint1 = (Point) animation.getAnimatedValue();
            }
        });

        // animator2 to animator6 keep ValueAnimator's default interpolator, while animator0 and
        // animator1 use a linear one.
        animator2.setDuration(500);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPoint2 = (Point) animation.getAnimatedValue();
            }
        });

        animator3.setDuration(500);
        animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPoint3 = (Point) animation.getAnimatedValue();
            }
        });

        animator4.setDuration(500);
        animator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPoint4 = (Point) animation.getAnimatedValue();
            }
        });

        animator5.setDuration(500);
        animator5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPoint5 = (Point) animation.getAnimatedValue();
            }
        });

        animator6.setDuration(500);
        animator6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPoint6 = (Point) animation.getAnimatedValue();
            }
        });
        // A new set replaces the field on each call, and onDraw checks isRunning only on the
        // latest one.
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animator0, animator1, animator2, animator3, animator4,
                animator5, animator6);
        mAnimatorSet.start();
    }

    /**
     * Parses weekdate text in yyyyMMdd form and reformats it as MM/dd through DateUtil, so labels
     * and the swipe date checks compare month and day only.
     */
    private String formatTrendDate(String beginTime) {
        long mill = DateUtil.parseDateStr2Millis("yyyyMMdd", beginTime);
        String beginStr = DateUtil.getDateStr("MM/dd", mill);
        return beginStr;
    }

    /**
     * Empty text counts as 0, which is how the placeholder entries from init land at the zero
     * level. Any other text goes to Integer.valueOf, which throws NumberFormatException for null
     * or non-integer text such as a decimal.
     */
    private int StringToInt(String str) {
        if ("".equals(str)) {
            return 0;
        } else {
            return Integer.valueOf(str);
        }
    }

}
