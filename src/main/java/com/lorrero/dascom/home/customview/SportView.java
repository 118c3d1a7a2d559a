/*
 * Draws a horizontally scrollable trend chart of daily step counts, with a fixed y-axis column on
 * the left and a yellow marker line near the right edge, where the selected point sits. addXYDates
 * loads the data in reversed order and calls setSelectedInCenter. That method scrolls the chosen
 * index onto the marker line and calls updateStepData, which picks a 20000, 60000 or 100000 y
 * range from that point and the six before it. Dragging scrolls the view directly; on release
 * getToNextCenter picks the index to snap to, myScroller's offsets are applied in computeScroll,
 * and the listeners are told the index. onDraw recomputes width and mDistance, which the scroll
 * paths read back, and setDisplayMetrics must be called before the first measure.
 */
package com.lorrero.dascom.home.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.lorrero.dascom.home.util.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 可以左右滚动的步数趋势图
 */
@SuppressLint("NewApi")
public class SportView extends View {
    /**
     * Runs the snap animation after a drag is released; computeScroll applies its offsets.
     */
    private MyScroller myScroller;
    //存储x轴的显示数据
    private List<String> mXanixValues;
    //存储y轴的显示数据
    private List<String> mYanixValues;
    //存储步数的数据，此数据可能经过改动
    private List<Integer> mStepData;
    //绘制区域
    private Rect mRect;
    //定义绘图变量
    protected Paint mPaint, mOuterCiclePaint, mInnerCiclePaint;
    /**
     * Reused for the trend line on every frame and reset right after it is drawn.
     */
    private Path mPath;
    private Context context;
    private DisplayMetrics dm;
    /**
     * Plot width in pixels, recomputed at the start of each onDraw; the yellow end line sits at
     * screen x width + leftoffset.
     */
    private int width;
    //y轴的高度
    private int yDistance;
    protected ISportActionEndListener mAEndListener;
    protected ISportPassCenterListener mPCenterListener;
    //设置颜色信息
    private int mOuterCicleColor = 0xffffffff;
    //设置颜色信息
    private int mInnerCicleColor = 0xffff1600;
    //设置月份颜色信息
    private int mTextMonthGray = 0xffce1600;
    // 设置deadline颜色信息
    private int mTextDeadLine = 0xff2ea4fe;
    // 设置天数颜色信息
    private int mTextDay = 0xffa1a1a1;
    //背景颜色
    private int mBackgroudColor = Color.WHITE;
    //设置每个步数圆点的线宽
    private float mLineSizeStroke = 1;
    //设置中心线线宽
    private float mLineCenterSizeStroke = 1.4f;
    //灰色
    private int mLineColor = 0xffdddddd;//网格线灰色
    private int mEndLine = 0xffffe073;//尾端竖线黄色
    private int datumLine = 0xff59b119;//10000步基准线绿色
    //圆点的x轴偏移量
    private int offset = 2;
    //控制底部x轴左偏移量
    private float xoffset = 6f;
    //设置与最右侧边框的距离
    private int marginRight = 19;
    //设置与最左侧的距离
    private int leftoffset = 22;
    //中心线的颜色
    private int mCenterLineColor = 0xff3e99f4;
    //边界颜色
    private int mBoundary = 0xff0ea3f3;
    private float mPathSize = 2;
    private int mPathColor = 0xffff2c2b;
    private int mCenterPosion = -1;
    //基准线的透明度
    private int alpha = -3;
    //内容区距顶部的距离
    private int mContentMarginTop = 15;
    //额外的个数
    private int mExtraCouter = 6;
    //外圈圆的半径
    private int mOuerCicleRadius = 5;
    //内圈圆的半径
    private int mInnerCicleRadius = 7;
    //步数网格的个数
    private int mYLineCount = 7;
    //趋势线的线宽
    private float mTrendLineSize = 1.5f;
    //显示Y轴数据的layout的宽度
    private int mYTitleWitdh = 30;
    //x轴数字的高度
    private int mXAnixValueHight = 40;
    //标题文字size
    private float mAnixTextSize = 8;
    //x轴的字号
    private float mXTextSize = 12;
    private float mXTextSizeBlue = 18;
    private float mXTextSizeRed = 13;
    //高亮显示的x轴位置
    private int deadLinePosition = 27;
    //原始的步数数据和x轴的数据
    private List<String> rawXValues;
    /**
     * Uncapped step values in display order; updateStepData rebuilds the plotted mStepData from
     * these.
     */
    private List<Integer> rawStepData;
    /**
     * Threshold passed to updateStepData; the window there spans the selected point and the six
     * before it.
     */
    private int showDataNum = 6;
    private boolean upFlag = true;
    private int count = 0;
    //达标步数，大于等于此值的点画外圈
    private float standardnum = 10000.0f;
    //y轴的总步数，根据显示数据的最大值调整
    private float totalnum = 20000.0f;

    public SportView(Context context) {
        this(context, null);
    }

    public SportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so init converts the dp and sp fields to pixels once per
     * instance.
     */
    public SportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        myScroller = new MyScroller(context);
        // 在这里根据屏幕第密度，和自己所确定的dp像素，来设置大小
        mLineSizeStroke = (int) sp2px(context, mLineSizeStroke);
        mLineCenterSizeStroke = (int) sp2px(context, mLineCenterSizeStroke);
        mYTitleWitdh = (int) dp2px(context, mYTitleWitdh);
        mOuerCicleRadius = (int) dp2px(context, mOuerCicleRadius);
        mInnerCicleRadius = (int) dp2px(context, mInnerCicleRadius);
        mTrendLineSize = (int) dp2px(context, mTrendLineSize);
        mAnixTextSize = sp2px(context, mAnixTextSize);
        mXTextSize = sp2px(context, mXTextSize);
        mXTextSizeBlue = sp2px(context, mXTextSizeBlue);
        mXTextSizeRed = sp2px(context, mXTextSizeRed);
        mXAnixValueHight = (int) dp2px(context, mXAnixValueHight);
        mContentMarginTop = (int) dp2px(context, mContentMarginTop);
        marginRight = (int) dp2px(context, marginRight);
        // 绘制标题轴的画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Align.CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextSize(mAnixTextSize);
        // 绘制区域
        mRect = new Rect();
        mPath = new Path();
        // 绘制外圆
        mOuterCiclePaint = new Paint();
        mOuterCiclePaint.setTextAlign(Align.CENTER);
        mOuterCiclePaint.setAntiAlias(true);
        mOuterCiclePaint.setColor(mOuterCicleColor);

        // 绘制内圆
        mInnerCiclePaint = new Paint();
        mInnerCiclePaint.setTextAlign(Align.CENTER);
        mInnerCiclePaint.setAntiAlias(true);

        mInnerCiclePaint.setColor(mInnerCicleColor);

        // y轴的数据初始化
        mYanixValues = new ArrayList<String>();
        // Five row labels give four equal row gaps in onDraw; only the middle entry carries text.
        mYanixValues.add("");
        mYanixValues.add("");
        mYanixValues.add("10000");
        mYanixValues.add("");
        mYanixValues.add("");
    }

    /**
     * Height is fixed by the screen height read from dm: up to 854 px gives 180dp, up to 1920 px
     * gives 240dp, and anything taller gives 280dp. For example, a 1920 px screen at density 3
     * gets 240*3+0.5, cast to 720.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float resize;
        if (dm.heightPixels <= 854) {
            resize = dp2px(context, 180);
        } else if (dm.heightPixels > 854 && dm.heightPixels <= 1920) {
            resize = dp2px(context, 240);
        } else {
            resize = dp2px(context, 280);
        }
        setMeasuredDimension(widthMeasureSpec, (int) resize);
    }

    /**
     * Pointer id captured on down; move events follow only this pointer.
     */
    private int mActivePointerId;
    /**
     * Minimum move in pixels before a drag starts and before each scroll step is applied.
     */
    protected int mTouchSlop;

    //按住滑动标志
    protected boolean mIsBeingDragged = false;
    /**
     * x of the down event or of the last applied scroll step.
     */
    protected int oldX;

    /**
     * Touches are ignored while Config.Loading is set or no raw data is loaded. Down records the
     * start x, and move scrolls by the finger delta. Every other action, including up and cancel,
     * ends a drag by snapping to a point and notifying listeners.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //网络数据如果没有加载，则图不能动
        if (Config.Loading || rawStepData == null || rawStepData.size() <= 0) {
            return super.onTouchEvent(ev);
        }
        boolean result = true;
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // 记录下位置信息
                oldX = (int) ev.getX();
                // A drag still flagged from an earlier gesture keeps the parent from intercepting
                // this one.
                if (mIsBeingDragged) {
                    // 按下的时候中断之前在滑动的ViewGroup
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                // 获取指针id
                mActivePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = ev
                        .findPointerIndex(mActivePointerId);
                // The tracked pointer may be missing from this event; the default handling is used
                // then.
                if (activePointerIndex == -1) {
                    return super.onTouchEvent(ev);
                }
                // The delta oldX - x is positive when the finger moves left, which scrolls toward
                // later points.
                final int x = (int) ev.getX(activePointerIndex);
                //本次移动的距离
                int exach = oldX - x;
                // mIsBeingDragged这里的作用是当手指需要滑动的距离小于一定之后
                // 不需要进行滑动的操作
                if (!mIsBeingDragged && Math.abs(exach) > mTouchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    // On the first move past the slop, the slop is taken off the delta so the
                    // chart does not jump; e.g. a slop of 8 and a 20 px move leave 12.
                    mIsBeingDragged = true;
                    // 减去滑动最小距离是为了更好的体验
                    if (exach > 0) {
                        exach = exach - mTouchSlop;
                    } else {
                        exach = exach + mTouchSlop;
                    }
                }
                // 开始滑动
                if (mIsBeingDragged && Math.abs(exach) > mTouchSlop) {
                    // oldX advances only when a scroll is applied, so smaller moves add up until
                    // they pass the slop. mTowards keeps the sign of the last delta for the
                    // release.
                    oldX = x;
                    mTowards = exach;
                    scrollBy(exach, 0);
                    if (mPCenterListener != null) {
                        // Reports the index the chart would snap to from the new scroll position,
                        // once per applied step.
                        final int nextCenter = getToNextCenter(exach);
                        mPCenterListener.sportPassCenter(nextCenter);
                    }
                }
                break;
            }
            default:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // 回弹效果
                    int exach = mTowards;
                    // A negative last delta (finger moving right) rounds down to the earlier point
                    // and a positive one rounds up.
                    final int nextCenter = getToNextCenter(exach);
                    mTowards = 0;
                    // Rescales the y range to the window ending at the snapped point before the
                    // animation starts.
                    updateStepData(showDataNum, nextCenter);
                    //视窗偏移量
                    int nWidthOff = width;
                    //应该归位位置
                    int postionLocal = nextCenter * mDistance;
                    // The target scrollX is nextCenter*mDistance - width, which puts the point on
                    // the end line. For indices up to 5 the view instead returns to -mYTitleWitdh,
                    // where width - mYTitleWitdh is about six gaps. Index 6 then sits on the end
                    // line, hence deadLinePosition 6.
                    if (nextCenter <= 5) {//前几个点时回到最左侧
                        scrollTo(-mYTitleWitdh, 0);
                        deadLinePosition = 6;
                    } else {
                        Config.Refresh = false;
                        int curScroolx = getScrollX();
                        //还需滚动的距离
                        int distanceX = (postionLocal - nWidthOff - curScroolx);
                        // Animates from the current offset by the remaining distance;
                        // computeScroll applies each step.
                        myScroller.startScroll(getScrollX(), 0, distanceX, 0);
                        invalidate();
                    }
                    if (mAEndListener != null && mStepData != null
                            && !mStepData.isEmpty()) {
                        mAEndListener.sportActionEnd(nextCenter);
                        // The highlighted x label follows the snapped index only past the first
                        // six points, and only when a listener is set.
                        if (nextCenter > 5) {//不在最左侧时记录高亮位置
                            deadLinePosition = nextCenter;
                        }
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Each event first tells the parent not to intercept, so enclosing containers cannot take a
     * gesture that reaches the chart.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Called while drawing; while myScroller.computeOffset() returns true, the view jumps to its
     * current x and posts another frame, continuing the snap.
     */
    @Override
    public void computeScroll() {
        if (myScroller.computeOffset()) {
            int currentX = (int) myScroller.getCurrX();
            scrollTo(currentX, 0);
            postInvalidate();
        }
    }

    //步数点的间隔
    protected int mDistance = 100;

    /**
     * Draws in layers: title background, vertical grid, end line, horizontal rows, trend path,
     * circles, x labels, and finally the y title column on top. Positions that add scrollX stay
     * fixed on screen because the canvas is already shifted by the scroll. Point positions without
     * scrollX move with the data.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        // Example: a 1080 px view at density 3 has a 21 px inner radius and 57 px marginRight, so
        // width = 1080-42-22-57 = 959 and mDistance = (959-90)/6 = 144.
        width = width - mInnerCicleRadius * 2 - leftoffset - marginRight;
        mDistance = (width - mYTitleWitdh) / (mYLineCount - 1);
        int height = getHeight();
        final int scrollX = getScrollX();
        //保存原来的线宽
        final float orgStroke = mPaint.getStrokeWidth();
        final float orgStrokeCicle = mOuterCiclePaint.getStrokeWidth();
        //内容区的高度
        yDistance = height - mXAnixValueHight - mContentMarginTop;
        //每一步对应的高度
        final float yLen = yDistance / totalnum;
        // yLen, in pixels per step over the full content height, is taken before yDistance is
        // reused as the gap between rows. Example: a 720 px height gives 720-120-45 = 555, so yLen
        // = 0.02775 and the row gap is 138.
        if (mYanixValues != null && mYanixValues.size() != 0) {
            yDistance = yDistance / (mYanixValues.size() - 1);
        }
        // 画y轴标题背景
        mRect.set(scrollX, 0, mYTitleWitdh + scrollX + leftoffset, height);
        mPaint.setColor(mBackgroudColor);
        canvas.drawRect(mRect, mPaint);
        // 画x轴竖直线
        mPaint.setColor(mLineColor);
        // Six vertical grid lines at fixed screen positions; they do not scroll with the data.
        for (int i = 0; i < mYLineCount - 1; i++) {
            int startX = mYTitleWitdh + scrollX + mDistance * i + leftoffset;
            canvas.drawLine(startX, mContentMarginTop, startX, height
                    - mXAnixValueHight, mPaint);
        }
        //画尾端竖线，黄线
        mPaint.setColor(mEndLine);
        mPaint.setStyle(Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(3);
        // Drawn at the screen x where a point lands after snapping.
        canvas.drawLine(width + scrollX + leftoffset, mContentMarginTop, width
                        + scrollX + leftoffset,
                height - mXAnixValueHight - mInnerCicleRadius, mPaint);
        // Row 0 is the top border and row 4 the bottom border; rows 1 and 3 are gray grid lines.
        // Row 2 is drawn only when the range is not 20000, since at 20000 the green 10000-step
        // line falls at about that height.
        for (int i = 0; i < mYanixValues.size(); i++) {
            if (i == 0) {//首条线
                // 画边界线
                mPaint.setColor(mBoundary);
                mPaint.setStrokeWidth(1);
                canvas.drawLine(mYTitleWitdh + scrollX - xoffset, mContentMarginTop,
                        getWidth() + scrollX, mContentMarginTop, mPaint);
            } else if (i == 2) {//中间线
                // 画中间线
                if (totalnum != 20000.0f) {
                    mPaint.setColor(mLineColor);
                    // 画标题和中间线
                    mPaint.setStyle(Style.STROKE);
                    mPaint.setStrokeWidth(1);

                    canvas.drawLine(mYTitleWitdh + scrollX - xoffset,
                            mContentMarginTop + yDistance * i, getWidth()
                                    + scrollX, mContentMarginTop + yDistance * i,
                            mPaint);
                }
            } else if (i == 4) {
                mPaint.setColor(mBoundary);
                mPaint.setStyle(Style.FILL_AND_STROKE);
                mPaint.setAntiAlias(true);// 设置抗锯齿
                // 设置画笔的宽度
                mPaint.setStrokeWidth(1);
                //起点x
                float startX = mYTitleWitdh + scrollX - xoffset;
                float startY = mContentMarginTop + yDistance * 4;
                float stopX = width + scrollX + leftoffset;//终点x
                canvas.drawLine(startX, startY, stopX - mInnerCicleRadius, startY, mPaint);
                // Three segments bend the bottom border up into a peak of height mInnerCicleRadius
                // centred on the end line.
                canvas.drawLine(stopX - mInnerCicleRadius, startY, stopX, startY
                        - mInnerCicleRadius, mPaint);
                canvas.drawLine(stopX, startY - mInnerCicleRadius, stopX
                        + mInnerCicleRadius, startY, mPaint);
                canvas.drawLine(stopX + mInnerCicleRadius, startY, getWidth() + scrollX,
                        startY, mPaint);
            } else {
                // 画标题和中间线
                mPaint.setColor(mLineColor);
                mPaint.setStyle(Style.STROKE);
                mPaint.setStrokeWidth(1);
                canvas.drawLine(mYTitleWitdh + scrollX - xoffset,
                        mContentMarginTop + yDistance * i, getWidth() + scrollX,
                        mContentMarginTop + yDistance * i, mPaint);

                //画10000步的基准线
                mPaint.setColor(datumLine);
                // The green line sits at the data height of 10000 in the current range, so it
                // moves down as totalnum grows. It is drawn at the same height for both row 1 and
                // row 3.
                mPaint.setStyle(Style.FILL_AND_STROKE);
                // 设置画笔的宽度
                mPaint.setStrokeWidth(3);
                mPaint.setAlpha(alpha);
                int stopY = (int) (height - (10000.0f * yLen + mXAnixValueHight) - 2);
                canvas.drawLine(mYTitleWitdh + scrollX + leftoffset, stopY, getWidth() + scrollX,
                        stopY, mPaint);
            }

        }
        //字体高度
        FontMetrics fontMetrics = mPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        if (mStepData != null && mStepData.size() >= 0) {
            // 绘制圆点，步数线
            //获取开始和结束显示的绘制点
            int countStart = scrollX / mDistance - mExtraCouter;
            // Only points near the screen are drawn, from six before the first visible gap to six
            // past the seven columns, clamped to the list. Example: scrollX 1440 with mDistance
            // 144 gives indices 4 to 23; a negative scrollX at the start is clamped to 0.
            int countEnd = (scrollX / mDistance) + mYLineCount + mExtraCouter;
            countStart = (countStart >= 0) ? countStart : 0;
            countEnd = (countEnd <= mStepData.size()) ? countEnd :
                    mStepData.size();
            // 先画折线
            mPaint.setColor(mPathColor);
            mPaint.setStyle(Style.STROKE);
            mPaint.setStrokeWidth(mTrendLineSize);
            for (int i = countStart; i < countEnd; i++) {
                // Point x is in content coordinates; its height is the step value times yLen above
                // the label band, lifted 2 px.
                int x = mDistance * i + leftoffset;
                //数据除以一格的阶级转换成高度
                int y = (int) (height - (mStepData.get(i) * yLen + mXAnixValueHight) - 2);//-2令线往上一点

                if (i == countStart) {
                    // The first drawn point starts the subpath; the reset after drawing keeps
                    // frames from accumulating segments.
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }

            }
            canvas.drawPath(mPath, mPaint);
            canvas.save();
            //恢复画线的宽度
            mPaint.setStrokeWidth(orgStroke);
            mPath.reset();
            // 画趋势点，内圈，
            mOuterCiclePaint.setColor(mOuterCicleColor);
            mOuterCiclePaint.setStyle(Style.FILL);
            mOuterCiclePaint.setStrokeWidth(mTrendLineSize);
            mInnerCiclePaint.setStrokeWidth(mTrendLineSize);
            //交点显示
            for (int i = countStart; i < countEnd; i++) {
                //轨迹点
                int x = mDistance * i + leftoffset - offset;
                // Circles shift left by offset and skip the 2 px lift. Each point gets a red disc
                // of the inner radius, and values of at least standardnum get a smaller white disc
                // on top, forming a ring.
                int y = (int) (height - (mStepData.get(i) * yLen + mXAnixValueHight));
                //内圈圆点
                canvas.drawCircle(x, y, mInnerCicleRadius, mInnerCiclePaint);
                //达标的点再画外圈
                if (mStepData.get(i) >= standardnum) {
                    canvas.drawCircle(x, y, mOuerCicleRadius,
                            mOuterCiclePaint);
                }

            }
            //恢复原先的阔度
            mOuterCiclePaint.setStrokeWidth(orgStrokeCicle);
            mInnerCiclePaint.setStrokeWidth(orgStrokeCicle);

            // 画x轴数据
            mPaint.setColor(mTextDay);
            mPaint.setStyle(Style.FILL);
            mPaint.setStrokeWidth(1);
            mPaint.setTextSize(mXTextSize);
            // All labels share one baseline a quarter of the label band above the bottom; e.g. 720
            // - 120/4 = 690.
            float textBaseY_x_blow = (getHeight() - mXAnixValueHight / 4);
            for (int i = countStart; i < countEnd; i++) {
                int x = scrollX + mDistance * (i - 1);
                int y = scrollX + mDistance * (i + 1);
                mRect.set(x, height - mXAnixValueHight, y, height);
                // Labels containing 月 use the red size and month color, and the label at
                // deadLinePosition overrides both with the larger blue style. mXanixValues is
                // indexed like mStepData; addXYDates fills both in one loop.
                if (mXanixValues.get(i).contains("月")) {
                    mPaint.setTextSize(mXTextSizeRed);
                    mPaint.setColor(mTextMonthGray);
                } else {
                    mPaint.setTextSize(mXTextSize);
                    mPaint.setColor(mTextDay);
                }
                if (i == deadLinePosition) {
                    mPaint.setTextSize(mXTextSizeBlue);
                    mPaint.setColor(mTextDeadLine);
                }
                canvas.drawText(mXanixValues.get(i), mDistance * (i) + leftoffset, textBaseY_x_blow, mPaint);
            }
		}
        //画y轴标题，后画的y轴盖住左侧步数线
        mPaint.setColor(Color.GRAY);
        mPaint.setStyle(Style.FILL);
        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(mAnixTextSize);
        // Repainting the title area after the data hides path and circles scrolled under it.
        // mOuterCiclePaint is borrowed for this and gets its color back before the next circles.
        mOuterCiclePaint.setColor(mBackgroudColor);
        mRect.set(scrollX, 0, mYTitleWitdh + scrollX - 10, height);
        canvas.drawRect(mRect, mOuterCiclePaint);

        if (mYanixValues != null && mYanixValues.size() > 0) {
            for (int i = 0; i < mYanixValues.size(); i++) {
                float baseLine = (mContentMarginTop + yDistance * i)
                        * 2 - ((mContentMarginTop + yDistance * i)
                        * 2 - fontHeight) / 2 - fontMetrics.bottom;
                if (i == 0) {
                    mPaint.setColor(mBoundary);
                    mPaint.setStrokeWidth(1);
                    // Short ticks inside the title column extend rows 0, 1, 3 and 4 to the left;
                    // row 2 gets none.
                    canvas.drawLine(mInnerCicleRadius * 2 + scrollX - xoffset, mContentMarginTop,
                            mYTitleWitdh + scrollX - xoffset, mContentMarginTop, mPaint);
                } else if (i == 4 || i == 1 || i == 3) {
                    if (i == 1 || i == 3) {
                        mPaint.setColor(mLineColor);
                    } else {
                        mPaint.setColor(mBoundary);
                    }
                    mPaint.setStrokeWidth(1);
                    canvas.drawLine(mInnerCicleRadius * 2 + scrollX - xoffset,
                            mContentMarginTop + yDistance * i, mYTitleWitdh + scrollX - xoffset,
                            mContentMarginTop + yDistance * i, mPaint);
                }

                //画每个y轴的数据
                mPaint.setColor(mTextDay);
                mPaint.setStrokeWidth(1);
                // Every label is drawn at the 10000-step height rather than at its own row; only
                // the third entry holds text, so the column shows just 10000 beside the green
                // line.
                int stopY = (int) (height - (10000.0f * yLen + mXAnixValueHight - xoffset));
                canvas.drawText(mYanixValues.get(i), (mYTitleWitdh / 4) * 3 + scrollX, stopY, mPaint);
            }
        }

        // 恢复线的宽度
        mPaint.setStrokeWidth(orgStroke);
    }

    /**
     * 滚动到指定条目
     */
    public void setSelectedInCenter(int itemNum) {
        // Out-of-range indices are ignored, and the listener hears the index before scrolling.
        // width and mDistance come from the last onDraw; before any draw they are 0 and 100.
        if (itemNum > mStepData.size() - 1 || itemNum < 0)
            return;
        if (mAEndListener != null && mStepData != null && !mStepData.isEmpty()) {
            mAEndListener.sportActionEnd(itemNum);
        }
        //视窗偏移
        int nWidthOff = width;
        int postionLocal = itemNum * mDistance;
        // Puts the item on the end line: with width 959 and mDistance 144, item 20 gives scrollX
        // 2880 - 959 = 1921.
        scrollTo(postionLocal - nWidthOff, 0);
        //更新y轴的量程
        updateStepData(showDataNum, itemNum);
    }

    public void setOnEndListener(ISportActionEndListener aEndListener) {
        mAEndListener = aEndListener;
    }

    /**
     * 设置interface监听函数
     */
    public void setOnCenterListener(ISportPassCenterListener pCenterListener) {
        mPCenterListener = pCenterListener;
    }

    /**
     * Font height for fontSize plus 20 px. Both this and getFontHeight leave the given paint set
     * to fontSize.
     */
    public int getXTitleHeight(Paint paint, float fontSize) {
        return getFontHeight(paint, fontSize) + 20;
    }

    /**
     * Rounds up the distance from the glyph top to the descent, then adds 2 px.
     */
    public int getFontHeight(Paint paint, float fontSize) {
        paint.setTextSize(fontSize);
        FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }

    public static interface IActionEndListener {
        void actionEnd(int itemNum);

    }


    /**
     * Last applied drag delta; its sign picks the rounding direction on release, and it is reset
     * to 0 then.
     */
    protected int mTowards = 0;

    /**
     * 计算将要移动的距离，和之后应该归位的中心位置。
     *
     * @return 下一个中心位置
     */
    private int getToNextCenter(int towards) {
        int nextCenter = 0;
        // width + scrollX is the content x of the end line, so dividing by mDistance gives the
        // point index under it as a fraction. Example: width 959 and scrollX 2000 give 2959/144 =
        // 20.55 with remainder 79, so the result is 21 for a positive delta and 20 for a negative
        // one.
        final int xscroll = width + getScrollX();
        float curNearCenter = xscroll / (float) mDistance;//除以以前X坐标得到的完整X轴个数和半点数；
        float remainder = (float) xscroll % mDistance;//取余，得到精确的半个点数；

        // At or before the start of the data, and with no data, index 0 is returned.
        if (curNearCenter <= 0) {
            return 0;
        }

        if (mStepData == null) {
            return 0;
        }

        List<Integer> maxPoint = getMaxItem();

        // Past the last point the result is capped at the last index.
        if (curNearCenter >= maxPoint.size() - 1) {
            nextCenter = maxPoint.size() - 1;
        } else if (remainder == 0) {
            nextCenter = (int) curNearCenter;
        } else {
            if (towards < 0) {
                nextCenter = (int) curNearCenter;//快速向左滑动或则是单次向左滑动
            } else {
                nextCenter = (int) curNearCenter + 1;//快速向右滑动或则时单次向右滑动
            }
        }
        return nextCenter;
    }

    /**
     * 返回步数数据
     */
    public List<Integer> getMaxItem() {

        // Returns the live mStepData list, so callers see later rescaling.
        return mStepData;
    }

    /**
     * 设置数据并画趋势点
     */
    public void addXYDates(List<String> xList, List<Integer> stepList,
                           int position) {
        // The four lists are created together on first use, so clear can empty all of them.
        if (mXanixValues == null || mStepData == null) {
            rawXValues = new LinkedList<String>();
            rawStepData = new LinkedList<Integer>();
            mXanixValues = new LinkedList<String>();
            mStepData = new LinkedList<Integer>();
        }
        clear();

        for (int i = 0; i < xList.size(); i++) {
            // Inserting at index 0 reverses the input: for xList a, b, c the chart holds c, b, a,
            // and position counts in that order. stepList must be at least as long as xList.
            mXanixValues.add(0, xList.get(i));
            // 防止步数过大，破快strandnum
            if (stepList.get(i) >= 20000) {
                mStepData.add(0, 20000);
            } else {
                mStepData.add(0, stepList.get(i));
            }
            rawStepData.add(0, stepList.get(i));
        }
        // Resets the highlighted label to its initial index; a later drag release moves it.
        deadLinePosition = 27;
        setSelectedInCenter(position);
        invalidate();
    }

    /**
     * Empties all four lists, which addXYDates has already created.
     */
    private void clear() {
        mXanixValues.clear();
        mStepData.clear();
        rawXValues.clear();
        rawStepData.clear();
    }

    /**
     * 获取可现实的步数数据
     */
    private void updateStepData(int show, int currentNum) {
        //获取去必要显示的几个数据
        final List<Integer> data;
        // The range is judged on the selected point and up to six before it. Example: currentNum
        // 10 uses indices 4 to 10, and currentNum 3 uses 0 to 3; an index past the data makes
        // subList throw.
        if (currentNum >= show) {
            data = rawStepData.subList(currentNum - 6, currentNum + 1);
        } else {
            data = rawStepData.subList(0, currentNum + 1);
        }
        //更新数据源mStep
        mStepData.clear();
        // Rebuilding from the raw values on every call undoes caps from an earlier, smaller range.
        mStepData.addAll(rawStepData);
        //根据必要显示数据来获取最大值
        int max = getMax(data);
        if (max > 60000) {
            for (int i = 0; i < mStepData.size(); i++) {
                if (rawStepData.get(i) >= 100000) {
                    mStepData.set(i, 100000);
                }
            }
            //设置网格的总y轴值为100000
            totalnum = 100000.0f;
        } else if ((max > 20000) && (max <= 60000)) {
            for (int i = 0; i < mStepData.size(); i++) {
                if (rawStepData.get(i) >= 60000) {
                    mStepData.set(i, 60000);
                }
            }
            totalnum = 60000.0f;
        } else {
            for (int i = 0; i < mStepData.size(); i++) {
                if (rawStepData.get(i) >= 20000) {
                    mStepData.set(i, 20000);
                }
            }
            totalnum = 20000.0f;
        }
    }

    /**
     * 获取集合最大值
     */
    private int getMax(List<Integer> data) {
        // Collections.max throws on an empty list; the windows from updateStepData hold at least
        // one value.
        int max = Collections.max(data);
        return max;
    }

    /**
     * 滑动结束后，选中的那个Item，条目序号
     */
    public interface ISportActionEndListener {
        /**
         * Receives the index a drag release snapped to, or the index given to setSelectedInCenter.
         */
        void sportActionEnd(int itemNum);
    }

    public interface ISportPassCenterListener {
        /**
         * Receives the predicted snap index after each scroll step of a drag.
         */
        void sportPassCenter(int itemNum);
    }

    /**
     * Must be called before the view is measured, since onMeasure reads dm.
     */
    public void setDisplayMetrics(DisplayMetrics dm) {
        this.dm = dm;
    }

    /**
     * Scales by the font scale and adds 0.5 so a later int cast rounds to nearest; values kept as
     * floats, such as text sizes, keep the extra half pixel.
     */
    public float sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale + 0.5f;
    }

    /**
     * Same rounding as sp2px, using the display density; e.g. 40dp at density 3 is 120.5, cast to
     * 120.
     */
    public float dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

}
