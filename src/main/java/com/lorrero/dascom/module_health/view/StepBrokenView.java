/*
 * Draws a nine-day step chart as a horizontal scroll view, plotting each day's step count as a
 * point on a polyline, with date labels along the bottom and a dashed reference line at 10,000
 * steps. setRemoteStepList turns the list into pixel coordinates in xy, and start animates the
 * drawn points from the previous coordinates in nextXY to the new ones. The first layout sizes the
 * columns, converts any data already set, and fills the first child (which must be a LinearLayout)
 * with nine clickable cells. Clicking a cell selects that column and reports the day to the
 * StepDetailCallBack. A horizontal swipe longer than 80 px asks the callback to switch the data
 * left or right. List index 0 is drawn in the rightmost column, while the selection index counts
 * columns from the left.
 */
package com.lorrero.dascom.module_health.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PhoneParamUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.entity.PointEvaluator;
import com.lorrero.dascom.module_health.temp4step.model.StepModel;

import java.util.List;

/**
 * 步数九日折线图绘制
 */
public class StepBrokenView extends HorizontalScrollView implements View.OnClickListener {
    private static final String TAG="StepBrokenView";


    /**
     * 展示数据个数
     */
    private static final int DATA_COUNT = 9;
    //距离底部的高度
    private int paddingBottom = 10;
    //距离顶部的高度
    private int paddingTop = 30;

    //坐标点的半径大小
    private int mInnerCicleRadius = 4;
    /**
     * Converted from dp to pixels in init; the circles in drawCirclePoint use fixed pixel radii
     * instead.
     */
    private int mOuerCicleRadius = 6;
    //顶部距离点的高度，避免第一个点看不到
    private int mTopMargin = 8;
    //上下文
    private Context mContext;

    /**
     * Coordinates for each list index: row 0 holds x and row 1 holds y. Only rows 0 and 1 of the
     * 9x9 array are filled.
     */
    private int[][] xy;
    /**
     * The coordinates the points start from when start animates. It is copied from xy after each
     * start call and after the first layout.
     */
    private int[][] nextXY;

    //父容器
    private LinearLayout mContainer;
    /**
     * mPoint through mPoint8 are the drawn positions for list indices 0 to 8. They are set from xy
     * by applyPoints and moved by the animators in start.
     */
    private Point mPoint;
    private Point mPoint1;
    private Point mPoint2;
    private Point mPoint3;
    private Point mPoint4;
    private Point mPoint5;
    private Point mPoint6;
    private Point mPoint7;
    private Point mPoint8;

    //数据最大的值
    private int mMaxNum;

    /**
     * Given in dp and turned into pixels in init, then used as the stroke width of the polyline.
     */
    private float mBackLineSize = 1;

    /**
     * Given in sp and turned into pixels in init, then used for the "1W" label.
     */
    private float textSize = 10;

    private Path mPath = new Path();
    private Path mFillPath = new Path();
    private Path mLinePath = new Path();
    //画笔
    private Paint mPaint = new Paint();
    private Paint mTextPaint=new Paint();
    private Paint mLinePaint=new Paint();
    private Paint mSelectPaint=new Paint();
    private Paint mFinishPaint=new Paint();
    private Paint mUnFinishPaint=new Paint();
    private Paint mBgSelectPaint=new Paint();
    //是否第一次
    private boolean isFirst=true;
    /**
     * False until start has run once, so the first start only records coordinates and does not
     * animate.
     */
    private boolean oneFirst=false;
    private String type;
    //最新数据存储
    private List<StepModel> mRemoteStepList;
    //回调
    private StepDetailCallBack mCallBack;
    //每个柱形图的宽度
    private int mPerWidth;
    //每个柱形图的高度
    private int mPerHeight;
    /**
     * The last values passed to setTenData and setZeroData. Values above 60000 are stored as 60000
     * when the maximum is above 60000.
     */
    private float tData, zData;

    //当前选中的位置
    private int mCurrSelectIndex=8;

    //屏幕的宽度
    private int mScreenWidth;
    //点击时的x,y值
    private float downX;
    private float downY;


    /**
     * Stored by setFirstDraw; the shown code does not read it.
     */
    private boolean isF=false;


    /**
     * Every constructor ends up here, so init runs exactly once per instance.
     */
    public StepBrokenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public StepBrokenView(Context context) {
        this(context, null);
    }

    public StepBrokenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Converts the dp and sp fields to pixels in place, so running it twice would scale them
     * twice. The +0.5 in dp2px rounds when cast to int: at density 3, 4 dp gives 12.5, which
     * becomes 12 px.
     */
    private void init(Context context) {
        this.mContext = context;
        mBackLineSize = dp2px(context, mBackLineSize);
        //最新数据曲线画笔
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#f58c28"));
        mPaint.setStrokeWidth(mBackLineSize);
        mPaint.setPathEffect(new CornerPathEffect(0));
        mPaint.setStyle(Paint.Style.STROKE);

        mSelectPaint.setAntiAlias(true);
        mSelectPaint.setColor(Color.parseColor("#ffffff"));
        mSelectPaint.setStyle(Paint.Style.FILL);

        mFinishPaint.setAntiAlias(true);
        mFinishPaint.setColor(Color.parseColor("#f58c28"));
        mFinishPaint.setStyle(Paint.Style.FILL);

        mUnFinishPaint.setAntiAlias(true);
        mUnFinishPaint.setColor(Color.parseColor("#e65050"));
        mUnFinishPaint.setStyle(Paint.Style.FILL);

        mBgSelectPaint.setAntiAlias(true);
        mBgSelectPaint.setStyle(Paint.Style.FILL);


        mInnerCicleRadius = (int) dp2px(context, mInnerCicleRadius);
        mOuerCicleRadius = (int) dp2px(context, mOuerCicleRadius);
        paddingTop = (int) dp2px(context, paddingTop);
        paddingBottom = (int) dp2px(context, paddingBottom);
        textSize=sp2px(context,textSize);
        mTopMargin = (int) dp2px(context, mTopMargin);

        // The arrays are replaced by calculateHeight and copied row by row, so only their first
        // two rows matter.
        xy=new int[DATA_COUNT][DATA_COUNT];
        nextXY=new int[DATA_COUNT][DATA_COUNT];

    }

    public void setType(String type) {
        this.type=type;
    }

    public void setFirstDraw(boolean isF) {
        this.isF=isF;
    }

     /**
      * Maps a step value to a y pixel using the same scales as calculateHeight, but the
      * 20000–60000 band uses the half-height 10000-step scale instead of mMaxNum. It relies on
      * mMaxNum and mPerHeight already being set by calculateHeight and onLayout.
      */
     public void setTenData(float tData) {
        this.tData = tData;
        // Example with mPerHeight 400: 5000 steps gives 200 + 200 × 0.5 = 300, and 15000 steps
        // gives 200 − 200 × 0.5 = 100.
        if (mMaxNum <= 20000) {     //2w以下
            if (tData<=10000){
                tenHeight = (int) (mPerHeight/2+(mPerHeight/2)*(1-tData / 10000));
            }else {
                float v1 = tData - 10000.0f;
                tenHeight = (int) (mPerHeight/2-(mPerHeight/2)*(v1 / 10000));
            }
        }else if (mMaxNum>20000&&mMaxNum<=60000) {//2w-6w
            if (tData<=10000){
                tenHeight = (int) (mPerHeight/2+(mPerHeight/2)*(1-tData / 10000));
            }else {
                float v1 = tData - 10000.0f;
                tenHeight = (int) (mPerHeight/2-(mPerHeight/2)*(v1 / 10000));
            }
        }else {
            // Above 60000 the chart spans 0 to 60000 steps. Small values are placed in the lower
            // half: 6000 steps gives 200 + 200 × 0.9 = 380 for a height of 400.
            if (tData <= 10000) {//一般范围
                tenHeight = (int) (mPerHeight/2+(mPerHeight/2)*(1-tData / 60000));
            } else {
                if(tData > 60000) {//超出最大值
                    this.tData = 60000;
                }
                float v = this.tData / 60000;
                tenHeight = (int) (mPerHeight * (1-v));
                // A value at the top of the scale would sit at y 0, half cut off, so it is pushed
                // down by mTopMargin.
                if (tenHeight == 0) {
                    tenHeight += mTopMargin;
                }
            }
        }
        // Whatever branch ran, the result is never less than 20 px from the top.
        if (tenHeight < 20) {
            tenHeight = 20;
        }

    }

    private int tenHeight = 0;

    private int zeroHeight = 0;

    /**
     * Same mapping as setTenData, stored in zeroHeight, with the same 20 px floor.
     */
    public void setZeroData(float zData) {
        this.zData = zData;
        if (mMaxNum <= 20000) {         //2w以下
            if (zData<=10000){
                zeroHeight = (int) (mPerHeight/2+(mPerHeight/2)*(1-zData / 10000));
            }else {
                float v1 = zData - 10000.0f;
                zeroHeight = (int) (mPerHeight/2-(mPerHeight/2)*(v1 / 10000));
            }
        }  else if (mMaxNum > 20000 && mMaxNum <= 60000) {//2w-6w
            if (zData<=10000){
                zeroHeight = (int) (mPerHeight/2+(mPerHeight/2)*(1-zData / 10000));
            }else {
                float v1 = zData - 10000.0f;
                zeroHeight = (int) (mPerHeight/2-(mPerHeight/2)*(v1 / 10000));
            }

        }else {
            if (zData <= 10000) {
                zeroHeight = (int) (mPerHeight/2+(mPerHeight/2)*(1-zData / 60000));
            } else {
                if (zData > 60000) {
                    this.zData = 60000;
                }

                float v = this.zData / 60000;
                zeroHeight = (int) (mPerHeight * (1-v));
                if (zeroHeight == 0) {
                    zeroHeight += mTopMargin;
                }
            }

        }
        if (zeroHeight < 20) {
            zeroHeight = 20;
        }

    }


    /**
     * 设置9天的数据
     */
    public void setRemoteStepList(List<StepModel> stepData) {
        // Recalculates coordinates but leaves the drawn points unchanged. They move only when
        // start animates them, or when mPoint is null on draw. Before the first layout, mPerWidth
        // and mPerHeight are 0, so the coordinates collapse until onLayout recomputes them.
        this.mRemoteStepList = stepData;
        xy=calculateHeight();
    }

    /**
     * 计算高度
     */
    private int[][] calculateHeight() {
        // The list must hold at least DATA_COUNT entries, or get(i) throws.
        int[][] xy = new int[DATA_COUNT][DATA_COUNT];
        // Half a column, so each point sits at the centre of its column.
        int mStartPerWidth = mPerWidth / 2;
        //获取当前最大值
        for (int i = 0; i < DATA_COUNT; i++) {
            // Seeds mMaxNum from the first day and raises it to the largest count. mMaxNum then
            // picks one of three vertical scales.
            StepModel model = mRemoteStepList.get(i);
            if (i==0){
                mMaxNum=mRemoteStepList.get(0).getDayStepNum();
            }
            if(mMaxNum<mRemoteStepList.get(i).getDayStepNum()){
                mMaxNum=mRemoteStepList.get(i).getDayStepNum();
            }
        }

        // Up to 20000: 10000 steps sits at mid-height and 20000 at the top. With height 400, 0
        // steps gives 400, 10000 gives 200 and 20000 gives 0, which becomes mTopMargin.
        if (mMaxNum <=20000) {     //2w以下
            for (int i = 0; i < DATA_COUNT; i++) {
                float v = mRemoteStepList.get(i).getDayStepNum();
                int y=0;
                int x=0;
                 // Reverses the order. With mPerWidth 120, index 0 is at x 8 × 120 + 60 = 1020
                 // (rightmost) and index 8 is at x 60.
                 x = (DATA_COUNT-1-i)*mPerWidth + mStartPerWidth;
                if (v<=10000){
                     y = (int) (mPerHeight/2+(mPerHeight/2)*(1-v / 10000.0f));
                }else{
                     y = (int) (mPerHeight/2-(mPerHeight/2)*((v - 10000.0f) / 10000.0f));
                    if (y == 0) {
                        y+= mTopMargin;
                    }
                    }

                // Writes x into row 0 and y into row 1 of column i.
                for (int h = 0; h < 2; h++) {
                    if (h == 0) {//x
                        xy[h][i] = x;
                    } else {//y
                        xy[h][i] = y;
                    }
                }

                // mMaxY keeps the smallest y (highest point) seen. It starts at 10 and is never
                // reset here, so it only ever falls across calls.
                if (y < mMaxY) {
                    mMaxY = y;
                }
            }
        } else{
            // From 20000 to 60000 the scale is linear from 0 at the bottom to mMaxNum at the top.
            // With mMaxNum 40000 and height 400, 10000 steps gives 400 × 0.75 = 300.
            if (mMaxNum > 20000 && mMaxNum <= 60000) {//2w-6w
                for (int i = 0; i < DATA_COUNT; i++) {
                    float v = mRemoteStepList.get(i).getDayStepNum();
                        int x = (DATA_COUNT-1-i)*mPerWidth + mStartPerWidth;
                        int y;
                        if (v<=10000){
                            y = (int) (mPerHeight*(1-(v *1.0f / mMaxNum)));
                        }else{
                            float v1 = v *1.0f/mMaxNum;
                            y = (int) (mPerHeight*(1-v1));
                            if (y == 0) {
                                y+= mTopMargin;
                            }
                        }

                        for (int h = 0; h < 2; h++) {
                            if (h == 0) {//x
                                xy[h][i] = x;
                            } else {//y
                                xy[h][i] = y;
                            }
                        }

                        if (y < mMaxY) {
                            mMaxY = y;
                        }

                }
            }else{
                // Above 60000 the top of the scale is fixed at 60000. Larger days are clamped to
                // 60000 and drawn at mTopMargin.
                if (mMaxNum > 60000) {//6w以上
                    for (int i = 0; i < DATA_COUNT; i++) {
                        float v = mRemoteStepList.get(i).getDayStepNum();
                        int x = (DATA_COUNT-1-i)*mPerWidth + mStartPerWidth;
                        int y;
                        if (v<=10000){//一般
                            // Days up to 10000 use the half-height formula. With height 400, 6000
                            // steps gives 200 + 200 × 0.9 = 380.
                            y = (int) (mPerHeight/2+(mPerHeight/2)*(1-v *1.0f/ 60000));
                        }else{
                            if (v > 60000) {
                                v = 60000;
                            }
                            float v1 = v *1.0f/ 60000;
                            // Larger days use the full height: 30000 steps gives 400 × 0.5 = 200.
                            y = (int) (mPerHeight * (1-v1));
                            if (y == 0) {
                                y+= mTopMargin;
                            }
                        }

                        for (int h = 0; h < 2; h++) {
                            if (h == 0) {//x
                                xy[h][i] = x;
                            } else {//y
                                xy[h][i] = y;
                            }
                        }

                        if (y < mMaxY) {
                            mMaxY = y;
                        }
                    }
                }

            }
        }
        return xy;
    }

    /**
     * Works only on the first layout with a nonzero height, since the column sizes depend on it.
     * Later layouts keep the sizes and cells built here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getHeight() > 0) {
            if (isFirst){
                isFirst=false;
                mScreenWidth = PhoneParamUtil.getScreenWidth(mContext);
                // Columns come from the screen width rather than the view's own width. With a 1080
                // px screen, each column is 120 px.
                mPerWidth = mScreenWidth / (DATA_COUNT);
                // The plotting height, which is also the y of the baseline drawn in onDraw.
                mPerHeight = getHeight() - paddingBottom - paddingTop;
                // If data arrived before layout, its coordinates were computed with zero sizes, so
                // they are redone here. nextXY gets a copy so the next start animates from the
                // same place.
                if (mRemoteStepList != null) {
                    xy = calculateHeight();
                    for (int i = 0; i < 2; i++) {
                        for (int j = 0; j < DATA_COUNT; j++) {
                            nextXY[i][j] = xy[i][j];
                        }
                    }
                    applyPoints();
                }
                // The first child must be a LinearLayout, or the cast throws. Any children it held
                // are cleared before the nine cells are added.
                mContainer = (LinearLayout) getChildAt(0);
                mContainer.removeAllViews();
                for (int i = 0; i < DATA_COUNT; i++) {
                    //每一项的点击区域
                    RelativeLayout rel1 = new RelativeLayout(mContext);
                    // Each cell is one column wide and covers the view down to the bottom padding,
                    // so a tap anywhere in the column selects it.
                    ViewGroup.LayoutParams param1 = new ViewGroup.LayoutParams(mPerWidth, getHeight() - paddingBottom);
                    rel1.setLayoutParams(param1);
                    rel1.setOnClickListener(this);
                    // The tag is the column index from the left (0 to 8). onClick turns it back
                    // into a list index.
                    rel1.setTag("" + i);
                    //底部day的文本样式
                    TextView tv1 = new TextView(mContext);
                    tv1.setGravity(Gravity.CENTER);
                    tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    tv1.setTextColor(getResources().getColor(R.color.white));
                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(mPerWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    params1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    // This TextView is the cell's first child, which onDraw reads with
                    // getChildAt(0) to set the date.
                    rel1.addView(tv1, params1);
                    mContainer.addView(rel1);
                }
            }
        }
    }

    private int mMaxY = 10;

    /**
     * Draws nothing until data is set. It needs onLayout to have built mContainer first, since the
     * labels are written into its cells on every draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mRemoteStepList==null){
            return;
        }
        // Falls back to the coordinates in xy when no point has been placed yet.
        if (mPoint == null) {
            applyPoints();
        }

        for (int i = 0; i < DATA_COUNT; i++) {
            StepModel model = mRemoteStepList.get(i);
            // List index i goes to column DATA_COUNT − i − 1, so day 0 is labelled in the
            // rightmost cell.
            TextView tv1 = (TextView) ((RelativeLayout) mContainer.getChildAt(DATA_COUNT-i-1)).getChildAt(0);
            // The stored date is parsed as yyyyMMdd and shown as M-d, so 20240305 is shown as 3-5.
            String format = DateUtil.getDateStr("M-d",  DateUtil.parseDateStr2Millis("yyyyMMdd",model.getStepDate()));
            tv1.setText(format);
            if (i==0){
                tv1.setTextColor(Color.parseColor("#f58c28"));
            }
            // The selected column's label is orange and the others are grey. This sets the final
            // colour of every label, including the one for index 0.
            if (DATA_COUNT-i-1==mCurrSelectIndex){
                tv1.setTextColor(Color.parseColor("#f58c28"));
            }else{
                tv1.setTextColor(Color.parseColor("#666666"));
            }

            Log.e("系统","3");
        }

        mLinePaint.reset();
        mLinePaint.setColor(Color.parseColor("#888888"));
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        // A solid grey baseline at y mPerHeight, across the full screen width.
        canvas.drawLine(0,mPerHeight,mScreenWidth,mPerHeight,mLinePaint);
        mPath.reset();

        int mStartPerWidth = mPerWidth / 2;

        // The highlight is drawn first so the line and circles are painted on top of it.
        drawDataBg(canvas);

        drawDataLine(canvas, mStartPerWidth);
        drawDataPoint(canvas);

    }


    /**
     * Copies each column of xy into a new Point, replacing whatever an earlier animation left.
     */
    private void applyPoints() {
        mPoint = new Point(xy[0][0], xy[1][0]);
        mPoint1 = new Point(xy[0][1], xy[1][1]);
        mPoint2 = new Point(xy[0][2], xy[1][2]);
        mPoint3 = new Point(xy[0][3], xy[1][3]);
        mPoint4 = new Point(xy[0][4], xy[1][4]);
        mPoint5 = new Point(xy[0][5], xy[1][5]);
        mPoint6 = new Point(xy[0][6], xy[1][6]);
        mPoint7 = new Point(xy[0][7], xy[1][7]);
        mPoint8 = new Point(xy[0][8], xy[1][8]);
    }

    /*绘制选中项背景*/
    private void drawDataBg(Canvas canvas) {
        // Draws one highlight per point, but drawSelectBg draws only for the selected column.
        drawSelectBg(canvas, mPoint.x,0);
        drawSelectBg(canvas, mPoint1.x,1);
        drawSelectBg(canvas, mPoint2.x,2);
        drawSelectBg(canvas, mPoint3.x,3);
        drawSelectBg(canvas, mPoint4.x,4);
        drawSelectBg(canvas, mPoint5.x,5);
        drawSelectBg(canvas, mPoint6.x,6);
        drawSelectBg(canvas, mPoint7.x,7);
        drawSelectBg(canvas, mPoint8.x,8);

    }

    private void drawSelectBg(Canvas canvas,int pointX,int selectIndex) {
        // selectIndex is a list index, so it is turned into a column index before comparing. With
        // the default selection 8, only list index 0 is highlighted.
        if (DATA_COUNT-selectIndex-1==mCurrSelectIndex){
            // The highlight is two thirds of a column wide, centred on the point, and extends 300
            // px above and below mid-height.
            RectF rectF=new RectF(pointX-mPerWidth/3,mPerHeight/2-300,pointX+mPerWidth/3,mPerHeight/2+300);
            // The gradient runs from the tinted colour at mid-height to white 280 px higher.
            // MIRROR repeats it in reverse below mid-height. A new shader is made on every draw.
            mBgSelectPaint.setShader(new LinearGradient(0, mPerHeight/2, 0,
                    mPerHeight/2-280, getResources().getColor(R.color.color_4DF2D2BD), Color.WHITE, Shader.TileMode.MIRROR));
            canvas.drawRect(rectF,mBgSelectPaint);
        }
    }

    /*绘制折线*/
    private void drawDataLine(Canvas canvas, int mStartPerWidth) {

        //绘制折线
        mPath.moveTo(mScreenWidth-mStartPerWidth, mPoint.y);//第九点
        // The path starts at the screen width minus half a column rather than at mPoint.x, so the
        // first vertex's x does not follow the animation. mPath is reset in onDraw before each
        // call, so segments do not pile up.
        mPath.lineTo(mPoint1.x, mPoint1.y);//第八点
        mPath.lineTo(mPoint2.x, mPoint2.y);//第七点
        mPath.lineTo(mPoint3.x, mPoint3.y);//第六点
        mPath.lineTo(mPoint4.x, mPoint4.y);//第五点
        mPath.lineTo(mPoint5.x, mPoint5.y);//第四点
        mPath.lineTo(mPoint6.x, mPoint6.y);//第三点
        mPath.lineTo(mPoint7.x, mPoint7.y);//第二点
        mPath.lineTo(mPoint8.x, mPoint8.y);//第一点
        // mPaint is an orange stroke one dp wide. CornerPathEffect(0) leaves the corners sharp.
        canvas.drawPath(mPath, mPaint);

    }


    /*柱状上的最终点数据*/
    private void drawDataPoint(Canvas canvas) {

        // Reuses the paint from the baseline, reset and set to dashes of 10 px drawn and 5 px
        // skipped.
        mLinePaint.reset();
        mLinePaint.setColor(Color.parseColor("#888888"));
        mLinePaint.setStyle(Paint.Style.STROKE);
        //设置画笔DashPathEffect的虚线规则
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));

        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(textSize);
        // Draws the 10000-step reference line for the active scale, with its "1W" label 20 px
        // above it at x 20.
        if (mMaxNum <=20000) {
            //2w以下   10000   1w
            canvas.drawText("1W",20,mPerHeight/2-20,mTextPaint);
            mLinePath.reset();
            mLinePath.moveTo(0,mPerHeight/2);
            mLinePath.lineTo(mScreenWidth,mPerHeight/2);
            canvas.drawPath(mLinePath,mLinePaint);
        } else if (mMaxNum > 20000 && mMaxNum <= 60000) {
            //2w-6w
            canvas.drawText("1W",20,(mPerHeight*(1-10000f/mMaxNum))-20,mTextPaint);
            // In the linear band, 10000 steps sits at height × (1 − 10000 / mMaxNum). With mMaxNum
            // 40000 and height 400, that is y 300.
            mLinePath.reset();
            mLinePath.moveTo(0,mPerHeight*(1-10000f/mMaxNum));
            mLinePath.lineTo(mScreenWidth,mPerHeight*(1-10000f/mMaxNum));
            canvas.drawPath(mLinePath,mLinePaint);
        } else if (mMaxNum > 60000) {
            //6w以上  60000   6w
            canvas.drawText("1W",20,mPerHeight*(5/6f)-20,mTextPaint);
            // Above 60000, 10000 out of 60000 puts the line at 5/6 of the height, the same y the
            // full-height formula gives for 10000 steps.
            mLinePath.reset();
            mLinePath.moveTo(0,mPerHeight*(5/6f));
            mLinePath.lineTo(mScreenWidth,mPerHeight*(5/6f));
            canvas.drawPath(mLinePath,mLinePaint);
        }


        // Passes each day's count with its current animated point. The last argument is the list
        // index, used to find the selected column.
        drawCirclePoint(canvas,mRemoteStepList.get(0).getDayStepNum(),mPoint.x,mPoint.y,0);
        drawCirclePoint(canvas,mRemoteStepList.get(1).getDayStepNum(),mPoint1.x,mPoint1.y,1);
        drawCirclePoint(canvas,mRemoteStepList.get(2).getDayStepNum(),mPoint2.x,mPoint2.y,2);
        drawCirclePoint(canvas,mRemoteStepList.get(3).getDayStepNum(),mPoint3.x,mPoint3.y,3);
        drawCirclePoint(canvas,mRemoteStepList.get(4).getDayStepNum(),mPoint4.x,mPoint4.y,4);
        drawCirclePoint(canvas,mRemoteStepList.get(5).getDayStepNum(),mPoint5.x,mPoint5.y,5);
        drawCirclePoint(canvas,mRemoteStepList.get(6).getDayStepNum(),mPoint6.x,mPoint6.y,6);
        drawCirclePoint(canvas,mRemoteStepList.get(7).getDayStepNum(),mPoint7.x,mPoint7.y,7);
        drawCirclePoint(canvas,mRemoteStepList.get(8).getDayStepNum(),mPoint8.x,mPoint8.y,8);

    }


    /*绘制点数据*/
    private void drawCirclePoint(Canvas canvas, float v, int pointX, int pointY, int selectIndex) {

        // Below 10000 steps: the selected day is a solid orange disc of radius 20 px, and other
        // days are red rings.
        if (v < 10000) {
            if (DATA_COUNT-selectIndex-1==mCurrSelectIndex){
                //橙色
                canvas.drawCircle(pointX, pointY, 20, mFinishPaint);
            }else{
                //红色
                canvas.drawCircle(pointX, pointY, 20, mUnFinishPaint);
                // The white disc of radius 14 inside the radius-20 disc leaves a 6 px coloured
                // ring.
                canvas.drawCircle(pointX, pointY, 14, mSelectPaint);
            }

        } else{//大于等于一般范围
           // At or above 10000 steps the colour is always orange: solid when selected, and a ring
           // otherwise.
           if (DATA_COUNT-selectIndex-1==mCurrSelectIndex){
               //橙色
               canvas.drawCircle(pointX, pointY, 20, mFinishPaint);
           }else{
               //橙色
               canvas.drawCircle(pointX, pointY, 20, mFinishPaint);
               canvas.drawCircle(pointX, pointY, 14, mSelectPaint);
           }
        }

    }

    /**
     * True on API level 18 and above.
     */
    private boolean clipPathSupported() {
        return Build.VERSION.SDK_INT >= 18;
    }

    /**
     * Loads the bg_gradiet drawable from the resources.
     */
    private Drawable getFillDrawable() {
        Drawable drawable = getResources().getDrawable(R.drawable.bg_gradiet);
        return drawable;
    }


    /**
     * setStepDetailCallBack must have been called before the first click once data is set, since
     * the callback is invoked without a null check.
     */
    @Override
    public void onClick(View v) {
        String tag = v.getTag().toString();
        // The selection is stored as the column index, counted from the left.
        mCurrSelectIndex=Integer.parseInt(tag);
        if (mRemoteStepList!=null){
            // The column is converted back to a list index. Tag 8, the rightmost column, gives
            // list index 0.
            StepModel model = mRemoteStepList.get(DATA_COUNT-Integer.parseInt(tag)-1);
            mCallBack.sendDetail(model,mCurrSelectIndex);
                // Cells are RelativeLayouts, so a click on one redraws the labels, highlight and
                // circles for the new selection.
                if (v instanceof RelativeLayout) {
                    invalidate();
                }

        }

    }


    /**
     * 将dp转换成px值
     */
    private float dp2px(Context context, float dpValue) { // 根据手机的分辨率从dp的单位转化为px
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 so that a later int cast rounds to the nearest pixel instead of truncating.
        return dpValue * scale + 0.5f;
    }
    /**
     * 将sp转换成px值
     */
    private float sp2px(Context context, float spValue) { // 根据手机的分辨率从sp的单位转化为px
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * scale + 0.5f;
    }

    /**
     * 设置点击的回调事件
     */
    public void setStepDetailCallBack(StepDetailCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Records where the finger went down. onTouchEvent measures the swipe from this point, even
     * when a child cell handles the tap.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
    //横向滑动超过80px时切换数据
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On lift, compares x with the down position. Lifting 100 px to the left of it sends "l",
        // and 100 px to the right sends "r"; a movement of 80 px or less sends nothing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float upX=event.getX();
            float upY=event.getY();
            float v = upX - downX;
            if (Math.abs(v)>80){
                if (v>0){
                    mCallBack.sendStepDay("r");
                }else {
                    mCallBack.sendStepDay("l");
                }

            }

        }
        // Consumes every event without calling super, so the scroll view's own dragging is not run
        // for touches reaching it.
        return true;
    }


    /**
     * 九日步数回调
     */
    public interface StepDetailCallBack {
        /**
         * 详情
         */
        void sendDetail(StepModel model,int location);
        /**
         * 切换数据
         */
        void sendStepDay(String pos);
    }

    /**
     * Takes a column index counted from the left (8 is the rightmost, list index 0). It does not
     * redraw, so the change shows on the next draw.
     */
    public void setLocation(int location) {
        mCurrSelectIndex=location;
    }

    public void start() {
        // Call after setRemoteStepList. The first call only stores xy in nextXY; every later call
        // animates each point from its previous coordinates to the current ones.
        if (oneFirst){
            // These animators move the mPoint fields; onDraw fills them from xy when no animation
            // has run yet.
            ValueAnimator mValueAnimator = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][0], nextXY[1][0]), new Point(xy[0][0], xy[1][0]));
            ValueAnimator mValueAnimator1 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][1], nextXY[1][1]), new Point(xy[0][1], xy[1][1]));
            ValueAnimator mValueAnimator2 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][2], nextXY[1][2]), new Point(xy[0][2], xy[1][2]));
            ValueAnimator mValueAnimator3 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][3], nextXY[1][3]), new Point(xy[0][3], xy[1][3]));
            ValueAnimator mValueAnimator4 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][4], nextXY[1][4]), new Point(xy[0][4], xy[1][4]));
            ValueAnimator mValueAnimator5 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][5], nextXY[1][5]), new Point(xy[0][5], xy[1][5]));
            ValueAnimator mValueAnimator6 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][6], nextXY[1][6]), new Point(xy[0][6], xy[1][6]));
            ValueAnimator mValueAnimator7 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][7], nextXY[1][7]), new Point(xy[0][7], xy[1][7]));
            ValueAnimator mValueAnimator8 = ValueAnimator.ofObject(new PointEvaluator(), new Point(nextXY[0][8], nextXY[1][8]), new Point(xy[0][8], xy[1][8]));

            // All nine animators last 300 ms with linear timing and run together.
            mValueAnimator.setDuration(300);
            mValueAnimator.setInterpolator(new LinearInterpolator());
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint = (Point) animation.getAnimatedValue();
                    // Only this listener calls invalidate. Because all animators run in step, each
                    // frame also draws the points the other listeners have just moved.
                    invalidate();
                }
            });
            mValueAnimator1.setDuration(300);
            mValueAnimator1.setInterpolator(new LinearInterpolator());
            mValueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint1 = (Point) animation.getAnimatedValue();

                }
            });

            mValueAnimator2.setDuration(300);
            mValueAnimator2.setInterpolator(new LinearInterpolator());
            mValueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint2 = (Point) animation.getAnimatedValue();
                }
            });
            mValueAnimator3.setDuration(300);
            mValueAnimator3.setInterpolator(new LinearInterpolator());
            mValueAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint3 = (Point) animation.getAnimatedValue();
                }
            });
            mValueAnimator4.setDuration(300);
            mValueAnimator4.setInterpolator(new LinearInterpolator());
            mValueAnimator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint4 = (Point) animation.getAnimatedValue();
                }
            });
            mValueAnimator5.setDuration(300);
            mValueAnimator5.setInterpolator(new LinearInterpolator());
            mValueAnimator5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint5 = (Point) animation.getAnimatedValue();
                }
            });
            mValueAnimator6.setDuration(300);
            mValueAnimator6.setInterpolator(new LinearInterpolator());
            mValueAnimator6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint6 = (Point) animation.getAnimatedValue();
                }
            });
            mValueAnimator7.setDuration(300);
            mValueAnimator7.setInterpolator(new LinearInterpolator());
            mValueAnimator7.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint7 = (Point) animation.getAnimatedValue();
                }
            });
            mValueAnimator8.setDuration(300);
            mValueAnimator8.setInterpolator(new LinearInterpolator());
            mValueAnimator8.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint8 = (Point) animation.getAnimatedValue();
                }
            });

            AnimatorSet mAnimatorSet = new AnimatorSet();
            // playTogether starts all nine at once, so the whole line moves as one shape.
            mAnimatorSet.playTogether(mValueAnimator, mValueAnimator1, mValueAnimator2, mValueAnimator3, mValueAnimator4, mValueAnimator5, mValueAnimator6, mValueAnimator7, mValueAnimator8);
            mAnimatorSet.start();
            // nextXY is updated as soon as the animation starts, so the next start animates from
            // these targets.
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < DATA_COUNT; j++) {
                    nextXY[i][j] = xy[i][j];
                }
            }
        }else{
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < DATA_COUNT; j++) {
                    nextXY[i][j] = xy[i][j];
                }
            }
        }
        // Set after the first call so that every later call animates.
        oneFirst=true;
    }
}
