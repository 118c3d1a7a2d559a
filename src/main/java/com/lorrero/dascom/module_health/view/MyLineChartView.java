/*
 * Draws a horizontally scrollable line chart of health values, one point per entry, with date
 * labels under the points and value labels at 60 and 100 on a fixed 0–100 scale. setValues stores
 * the entries in reverse order and re-runs the layout math, so index 0 sits at firstPointX and
 * each higher index is one intervalX further left. Drags shift firstPointX within [firstMinX,
 * firstMaxX], and every draw positions points, lines, labels and hit tests from that one value.
 * Taps select a point and report it through OnClickSpotListener, and flings at either scroll limit
 * call OnSlideListener.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.response.BehaviorIndexTrendResponse;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyLineChartView extends View {

    private final Context mContext;
    private List<Integer> yValues;                //Y轴内容
    private List<String> xValues;                 //X轴内容

    /**
     * Set in onLayout: the height is split into 12 rows (singleHeight) and the width into 8
     * columns (singleWidth), and originY is the baseline 19dp above the bottom.
     */
    private int bottom, right, top, left, mWidth, mHeight, originX, originY, singleWidth, singleHeight;           //控件宽高，及原点等位置属性

    private int paddingTop = dipToPx(50);
    private int paddingLeft = dipToPx(60);
    private int paddingRight = dipToPx(29);
    private int textToXYAxisGap = dipToPx(7);

    //////////////////////////////////////////////////////////获取的周数据
    private float minValueY;    //数据中的最小值
    private float maxValueY = 0;    //数据中的最大值
    /**
     * Fixed full-scale value: a point's height is its value divided by this, times total, so 100
     * reaches the top gridline and larger values plot above it.
     */
    private float MaxValue = 100;    //纵轴满刻度值
    private int total;              //全部折线高度
    private int intervalY;        //Y轴刻度间隔
    private int intervalX;        //X轴刻度间隔
    /**
     * Index into data/date of the highlighted point; it is drawn filled and its date label uses
     * the highlight color.
     */
    private int currentPosition = 0;
    private ArrayList<BehaviorIndexTrendResponse> data = new ArrayList<>();
    private ArrayList<String> date = new ArrayList<>();
    private OnClickSpotListener onClickSpotListener;
    private OnSlideListener onSlideListener;
    private GestureDetector gestureDetector;
    /**
     * X of index 0; firstMinX is its starting position and firstMaxX is the largest value a drag
     * may reach, so higher indexes scroll into view.
     */
    private int firstPointX;
    private int firstMinX;
    private int firstMaxX;
    /**
     * Stays false until setValues runs, so the system's own onLayout calls only set up geometry
     * before data arrives; after that, layout passes leave the scroll position alone once the
     * view has a width.
     */
    private boolean isFirst = false;
    private int num = 0;
    /**
     * Where the current gesture went down, used by dispatchTouchEvent to measure how far the
     * finger has moved.
     */
    private float downX;
    private float downY;

    private Paint mTextPaint, mPaint, paintText, paintBack, paintWhite, paintBlue, paintRed;

    public MyLineChartView(Context context) {
        this(context, null);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public MyLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Each constructor chains here, so the paints, the placeholder entry and the gesture detector
     * are created once per view.
     */
    public MyLineChartView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mContext = context;
        initPaint();
        gestureDetector = new GestureDetector(context, new MyOnGestureListener());

    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paintWhite = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintWhite.setColor(Color.WHITE);
        paintWhite.setStyle(Paint.Style.STROKE);

        paintBlue = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlue.setColor(Color.parseColor("#f58c28"));
        paintBlue.setStrokeWidth(3);
        paintBlue.setStyle(Paint.Style.STROKE);

        paintBack = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBack.setStyle(Paint.Style.FILL);

        paintRed = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRed.setColor(Color.RED);
        paintRed.setStrokeWidth(3);
        paintRed.setStyle(Paint.Style.STROKE);

        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setColor(Color.WHITE);
        paintText.setStrokeWidth(2);

        mTextPaint = new Paint();// 定义画字体的画笔
        mTextPaint.setAntiAlias(true);// 设置抗锯齿

        mPaint = new Paint();// 定义画线的画笔
        mPaint.setAntiAlias(true);// 设置抗锯齿
        mPaint.setColor(Color.WHITE);

        // 默认占位数据
        data.add(new BehaviorIndexTrendResponse("", "", "", "", "", "", "", "", "", "", ""));
        // The placeholder gives the chart one entry to draw before setValues runs; StringToInt
        // maps its empty value to 0, so its dot sits on the baseline.
        date.add("00/00");

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.e("Layout参数 ", changed + "  " + left + "  " + top + " " + right + " " + bottom);
        // Example: width 800 gives intervalX 100; at density 2, paddingLeft is 120, so its half is
        // 60; 10 points give firstPointX = 6 × 100 + 60 = 660, and 3 points give 2 × 100 + 60 =
        // 260.
        if (!isFirst || mWidth == 0) {
            Log.e("Layout参数 ", changed + "  " + num + "  " + date.size());
            mWidth = getWidth();
            mHeight = getHeight();
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            originX = 0;
            originY = mHeight - dipToPx(19);

            singleHeight = mHeight / 12;//纵
            singleWidth = mWidth / 8;

            intervalY = singleHeight;
            intervalX = singleWidth;
            if (date.size() > 0) {
                if (date.size() < 7) {
                    firstPointX = (intervalX * (date.size() - 1)) + paddingLeft / 2;

                }
                if (date.size() >= 7) {
                    firstPointX = (intervalX * 6) + paddingLeft / 2;

                }
            }
            firstMinX = firstPointX;
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.e("onDraw参数 ", date.size() + "  ");
        // The maximum puts the oldest point at the left end; with 7 or fewer points it equals
        // firstMinX, so the scroll range is zero width and onScroll pins firstPointX there.
        firstMaxX = (intervalX * (date.size() - 1)) + paddingLeft / 2;
        // Draw order matters: drawY runs last, so its white strip on the right covers any points
        // and lines scrolled under the value labels.
        drawX(canvas);
        drawBrokenLine(canvas);
        drawY(canvas);
    }


    /**
     * 画Y折线
     *
     * @param canvas ;
     */
    private void drawBrokenLine(Canvas canvas) {
        canvas.save();

        total = singleHeight * 10;
        // The min and max found here feed nothing in the plotting below, which always scales
        // against MaxValue.
        if (data.size() != 0) {
            minValueY = StringToInt(data.get(0).getHealthnum());
            for (int i = 0; i < data.size(); i++) {
                if (StringToInt(data.get(i).getHealthnum()) > maxValueY) {
                    maxValueY = StringToInt(data.get(i).getHealthnum());
                }
                if (StringToInt(data.get(i).getHealthnum()) < minValueY) {
                    minValueY = StringToInt(data.get(i).getHealthnum());
                }
            }
        }
        //画连接线
        for (int i = 0; i < data.size(); i++) {
            float zymax = StringToInt(data.get(i).getHealthnum()) / MaxValue;
            // A segment is drawn only when both neighbours are nonzero, so an empty or zero value
            // breaks the line while its dot still appears on the baseline.
            if (StringToInt(data.get(i).getHealthnum()) != 0 && i < data.size() - 1) {
                if (StringToInt(data.get(i + 1).getHealthnum()) != 0) {
                    float zymax1 = StringToInt(data.get(i + 1).getHealthnum()) / MaxValue;
                    canvas.drawLine(firstPointX - (intervalX * i), mHeight - dipToPx(25) - total * zymax, firstPointX - ((i + 1) * intervalX), mHeight - dipToPx(25) - total * zymax1, paintBlue);
                }
            }
        }
        for (int i = 0; i < data.size(); i++) {
            float zymax = StringToInt(data.get(i).getHealthnum()) / MaxValue;
            //画小点
            if (i == currentPosition) {
                mPaint.setColor(getResources().getColor(R.color.color_gragh_text));
                canvas.drawCircle(firstPointX - (intervalX * i), mHeight - dipToPx(25) - total * zymax, dipToPx(6), mPaint);
            } else {
                mPaint.setColor(getResources().getColor(R.color.color_gragh_text));//外圈
                canvas.drawCircle(firstPointX - (intervalX * i), mHeight - dipToPx(25) - total * zymax, dipToPx(6), mPaint);//外圆
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(firstPointX - (intervalX * i), mHeight - dipToPx(25) - total * zymax, dipToPx(4), mPaint);//内圆
            }
        }

        paintBack.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawRect(new RectF(0, 0, originX, mHeight), paintBack);

        canvas.restore();
    }

    /**
     * 画x轴
     *
     * @param canvas ;
     */
    private void drawX(Canvas canvas) {
        for (int i = 0; i < date.size(); i++) {
            paintText.setTextSize(28);
            if (i == currentPosition) {
                paintText.setColor(getResources().getColor(R.color.color_gragh_text));
                // Each label is centred under its point using the width of a fixed sample string,
                // not the label itself.
                canvas.drawText(date.get(i),
                        firstPointX - (intervalX * i) - getTextWidth(paintText, "22/01") / 2,//文字宽度
                        originY + textToXYAxisGap + getTextHeight(paintText, "22/01"), paintText);

            } else {
                paintText.setColor(getResources().getColor(R.color.color_666666));
                canvas.drawText(date.get(i),
                        firstPointX - (intervalX * i) - getTextWidth(paintText, "22/01") / 2,//文字宽度
                        originY + textToXYAxisGap + getTextHeight(paintText, "22/01"), paintText);

            }


        }

        float x = 0;
        DashPathEffect effects = new DashPathEffect(new float[]{5, 2, 5, 2}, 0);
        mPaint.setPathEffect(effects);

        mPaint.setColor(getResources().getColor(R.color.color_a4a4a4));
        // The loop steps by 0.5, but only rows 6 and 10 get a dashed line; they match the 60 and
        // 100 labels drawn in drawY.
        for (float i = 1; i < 11; i = (float) (i + 0.5)) {
            if (i == 6 || i == 10
            ) {
                canvas.drawLine(x, mHeight - dipToPx(25) - (singleHeight * i), mWidth - dipToPx(25), mHeight - dipToPx(25) - singleHeight * i, mPaint);
            }
        }
    }

    /**
     * 画y轴
     *
     * @param canvas ;
     */
    private void drawY(Canvas canvas) {
        canvas.save();
        paintBack.setColor(Color.WHITE);

        paintBack.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // Fills the right paddingRight strip white so scrolled content does not show behind the
        // value labels.
        canvas.drawRect(new RectF(mWidth - paddingRight, 0, mWidth, mHeight), paintBack);
        canvas.restore();

        paintWhite.setColor(getResources().getColor(R.color.color_b9b9b9));
        Path path = new Path();
        path.moveTo(originX, originY);
        path.lineTo(mWidth, originY);
        canvas.drawPath(path, paintWhite);

        mTextPaint.setTextSize(28);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float fontHeight = fm.descent - fm.ascent;

        //Y轴文字
        mTextPaint.setColor(getResources().getColor(R.color.color_a4a4a4));


        for (float i = 1; i < 11; i = (float) (i + 0.5)) {
            if (i == 6 || i == 10) {
                // Labels are i × 10, giving 60 and 100, placed 4dp right of where the gridlines
                // end, with about a third of the font height added so the text lines up with its
                // gridline.
                canvas.drawText((int) (i * 10) + "", mWidth - dipToPx(25) + dipToPx(4), mHeight - dipToPx(25) - (singleHeight * i) + fontHeight / 3, mTextPaint);

            }
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float Y = 0;
        float X = 0;
        // After the finger moves more than 100px vertically the parent may intercept again, and
        // after more than 100px horizontally it may not. The horizontal check runs second, so when
        // both are exceeded the parent stays blocked.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                Y = event.getY() - downY;
                X = event.getX() - downX;
                if (Math.abs(Y) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (Math.abs(X) > 100) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming to this view even though onDown
        // reports false.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * 设置数据
     *
     * @param list    趋势数据
     * @param refresh 是否刷新
     */
    public void setValues(ArrayList<BehaviorIndexTrendResponse> list, boolean refresh) {
        // Clearing also drops the placeholder, so an empty list leaves the chart with no points.
        data.clear();
        date.clear();
        for (int i = 0; i < list.size(); i++) {
            BehaviorIndexTrendResponse datas = list.get(i);
            data.add(i, datas);
            String s = formatTrendDate(datas.getWeekdate());
            date.add(i, s);
            Log.e("折线参数date  ", date.get(i) + "  " + data.get(i).getHealthnum());
        }
        // After reversing, the list's last entry becomes index 0 and is drawn at firstPointX, the
        // rightmost starting position.
        Collections.reverse(data);
        Collections.reverse(date);
        // This recalculates the geometry with the old bounds before isFirst is set, so firstPointX
        // resets to the right end for the new data. The flag is cleared first so this call is not
        // skipped, and set afterwards, since later layouts skip this block.
        isFirst = false;
        onLayout(true, left, top, right, bottom);
        isFirst = true;
        invalidate();
    }

    /**
     * The hit box is ±50px horizontally and ±70px vertically around each point. Every point that
     * matches is selected and reported in turn, so with overlapping boxes the highest index wins.
     */
    private void clickAction(MotionEvent event) {
        float X = event.getX();
        float Y = event.getY();
        for (int i = 0; i < data.size(); i++) {
            float zymax = StringToInt(data.get(i).getHealthnum()) / MaxValue;
            float x = (firstPointX - (intervalX * i));
            float y = mHeight - dipToPx(25) - total * zymax;

            if (X < x + 50 && X > x - 50 && Y > y - 70 && Y < y + 70) {
                BehaviorIndexTrendResponse s = data.get(i);
                Log.e("点击事件 ", s.getHealthnum());
                currentPosition = i;
                onClickSpotListener.onClick(s);
                invalidate();
            }

        }
    }

    /**
     * Empty strings count as 0; any other text is parsed by Integer.valueOf, so non-numeric text
     * throws NumberFormatException.
     */
    private int StringToInt(String s) {
        return "".equals(s) ? 0 : Integer.valueOf(s);
    }

    /**
     * 获取文字宽
     *
     * @param paint
     * @param str
     * @return integer
     */
    private int getTextWidth(Paint paint, String str) {
        return (int) paint.measureText(str);
    }

    /**
     * 获取文字高
     *
     * @param paint
     * @param text
     * @return 获取文字高度
     */
    private int getTextHeight(Paint paint, String text) {

        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * 匹配屏幕分辨率，非固定值
     */
    private int dipToPx(int value) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 7dp at density 2.75 gives 19.25 + 0.5 = 19.75, truncated to
        // 19.
        return (int) (value * scale + (value >= 0 ? 0.5f : -0.5f));
    }


    class MyOnGestureListener implements GestureDetector.OnGestureListener {

        /**
         * Set when onShowPress already handled the tap, so the tap is not selected and reported
         * twice.
         */
        private boolean showPressHandled;

        @Override
        public boolean onDown(MotionEvent e) {
            showPressHandled = false;
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // A press held briefly selects here; onSingleTapUp then skips the same tap.
            showPressHandled = true;
            clickAction(e);

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!showPressHandled) {
                clickAction(e);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scrolling only reacts when the drag began inside the plot: below paddingTop, above
            // the baseline and left of twice paddingRight from the right edge.
            if (e1.getX() > originX && e1.getX() < mWidth - paddingRight * 2 && e1.getY() > paddingTop && e1.getY() < mHeight - dipToPx(25)) {
                // distanceX is the previous x minus the current x, so its negation follows the
                // finger. With firstPointX 660, firstMinX 660 and firstMaxX 960, a 50px drag to
                // the right gives 710.
                final float targetLine = -distanceX;
                Log.e("X轴参数11 ", firstPointX + "  " + firstMinX + " " + firstMaxX);
                if (firstPointX + targetLine < firstMinX) {
                    firstPointX = firstMinX;
                } else if (firstPointX + targetLine > firstMaxX) {
                    firstPointX = firstMaxX;
                } else {
                    firstPointX = (int) (firstPointX + targetLine);
                }
                invalidate();
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling at the maximum with at least 7 points requests a right slide. A fling at the
            // minimum with more than 7 points resets the selection to index 0 and requests a left
            // slide.
            if ((firstPointX) == (firstMaxX) && data.size() >= 7) {
                onSlideListener.onRightSlide();
            }
            if ((firstPointX) == (firstMinX) && data.size() > 7) {
                currentPosition = 0;
                onSlideListener.onLeftSlide();
                invalidate();

            }
            return false;
        }

    }


    /**
     * 单击监听器
     */
    public interface OnClickSpotListener {

        void onClick(BehaviorIndexTrendResponse data);

    }

    /**
     * 单击监听
     *
     * @param onClickSpotListener
     */
    public void setonClickSpotListener(OnClickSpotListener onClickSpotListener) {
        this.onClickSpotListener = onClickSpotListener;
    }

    /**
     * 滑动监听器
     */
    public interface OnSlideListener {

        void onRightSlide();

        void onLeftSlide();
    }

    /**
     * 设置滑动加载监听器
     *
     * @param onSlideListener ;
     */
    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }


    private String formatTrendDate(String dates) {
        // Converts an incoming yyyyMMdd date into the MM/dd text shown under each point.
        return DateUtil.getDateStr("MM/dd", DateUtil.parseDateStr2Millis("yyyyMMdd", dates));
    }

}
