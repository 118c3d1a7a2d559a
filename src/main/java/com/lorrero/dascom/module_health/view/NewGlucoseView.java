/*
 * Draws a horizontally scrolling glucose chart of at most nine readings, with list entry 0 in the
 * rightmost column. onLayout builds nine tappable columns once. setRemoteStepList then turns each
 * reading into pixel coordinates in xy through calculateHeight. start() copies those coordinates
 * into the nine Point fields, animating from the previous ones after its first call. onDraw labels
 * the columns, then paints a gradient fill clipped under a path through the points (drawDataLine)
 * and the dashed reference lines and markers (drawDataPoint). Taps and horizontal swipes go out
 * through StepDetailCallBack, and layout must happen before data is set because the mapping uses
 * the column and plot sizes.
 */
package com.lorrero.dascom.module_health.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PhoneParamUtil;
import com.lorrero.dascom.lib_http.response.GlucoseResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.entity.PointEvaluator;

import java.util.List;

/**
 * Expects a LinearLayout as its single child from the layout, which onLayout fills with the
 * columns; the chart is painted in onDraw, so the columns' own backgrounds and views are drawn on
 * top of it.
 */
public class NewGlucoseView extends HorizontalScrollView implements View.OnClickListener {

    private Context mContext;
    private List<GlucoseResponse> mRemoteStepList;
    /**
     * Number of columns and the most readings the arrays can hold; column c shows list entry
     * DATA_COUNT - 1 - c, so entry 0 is on the right.
     */
    private static final int DATA_COUNT = 9;
    /**
     * Base id for the location icons; each column's icon gets IMG_LOCATION_ID + i so the date
     * text's ABOVE rule can refer to it.
     */
    private int IMG_LOCATION_ID = 4096;

    /**
     * Used by drawCirclePoint for readings inside the target range of the current type; the select
     * variant goes on the column equal to mCurrSelectIndex.
     */
    private Bitmap mCompleteCircleSelect;  //完成血糖 选中
    private Bitmap mCompleteCircleUnSelect;//完成血糖 未选中

    /**
     * Used by drawCirclePoint for readings outside the target range of the current type.
     */
    private Bitmap mUnCompleteCircleSelect;  //未完成血糖 选中
    private Bitmap mUnCompleteCircleUnSelect; //未完成血糖 未选中

    /**
     * Scaled to 3/4 size in init; shown under the selected column, and half its width sets the gap
     * between the date text and the icon.
     */
    private Bitmap mLocationBitmap;

    private LinearLayout mContainer;
    /**
     * Plot height in pixels, the view height minus both paddings; a reading v maps to y =
     * mPerHeight * (1 - v / 10), so 0 sits at the bottom and 10 at the top.
     */
    private int mPerHeight;
    private int mScreenWidth;
    /**
     * Screen width divided by DATA_COUNT with integer division, e.g. 1080 gives 120, while 1000
     * gives 111 and leaves 1 pixel past the last column.
     */
    private int mPerWidth;
    /**
     * Top edge of the gradient bounds in drawDataLine; calculateHeight lowers it only when a
     * point's y is smaller than it.
     */
    private int mMaxY = 10;
    /**
     * Lets onLayout build the columns on the first pass with a non-zero height and skip that on
     * later layouts.
     */
    private boolean isFirst = true;
    /**
     * mPoint through mPoint8 are set by start(). mPoint holds list entry 0 and mPointN holds
     * entry N, so the drawing methods need start() to have run first.
     */
    private Point mPoint1;
    private Point mPoint2;
    private Point mPoint3;
    private Point mPoint4;
    private Point mPoint5;
    private Point mPoint6;
    private Point mPoint7;
    private Point mPoint8;

    /**
     * Its animator is the one that calls invalidate in start(), so redraws during the animation
     * follow its updates.
     */
    private Point mPoint;


    /**
     * Reused on every draw: onDraw resets it and drawDataLine rebuilds it through the current
     * points.
     */
    private Path mPath = new Path();
    /**
     * mPath plus a run along the bottom, closed into an area that clips the gradient fill.
     */
    private Path mFillPath = new Path();
    /**
     * Rebuilt for each dashed reference line in drawDataPoint.
     */
    private Path mLinePath = new Path();
    /**
     * Set up in init as a transparent anti-aliased stroke with rounded corners, so drawing mPath
     * with it shows no visible line.
     */
    private Paint mPaint = new Paint();

    private Paint mTextPaint = new Paint();

    /**
     * Given in dp here; init replaces it with pixels and uses it as mPaint's stroke width.
     */
    private float mBackLineSize = 0.5f;
    /**
     * Converted from dp in init; onDraw draws the bottom line this far below the plot.
     */
    private int mOuerCicleRadius = 6;
    private int mInnerCicleRadius = 4;
    /**
     * Row 0 holds x and row 1 holds y, with one column per list index; only these two rows are
     * written.
     */
    private int[][] xy;
    /**
     * Positions recorded by the previous start() call, used as the start points of the next
     * animation.
     */
    private int[][] nextXY;
    private int mTopMargin = 8;
    /**
     * Both paddings start in dp, become pixels in init, and are subtracted from the view height
     * for mPerHeight.
     */
    private int paddingBottom = 30;
    private int paddingTop = 30;
    /**
     * Becomes pixels through sp2px in init; it sizes the reference line labels.
     */
    private float textSize = 10;//默认字体
    //数据中的最大值
    private float mMaxNum = 0;

    private StepDetailCallBack mCallBack;
    /**
     * Y positions where the line meets the right edge (zeroHeight) and the left edge (tenHeight);
     * they stay 0 until the setters run.
     */
    private int tenHeight = 0;
    private int zeroHeight = 0;

    /**
     * Set from ACTION_DOWN in onInterceptTouchEvent and compared with the ACTION_UP position in
     * onTouchEvent.
     */
    private float downX;
    private float downY;
    /**
     * Picks the fill variant in drawDataLine: true stops the fill half a column short of the right
     * edge, false runs it to the edge.
     */
    private boolean isF = false;
    /**
     * 1 sets 6.1 as the upper limit of the target range; any other value uses 7.8.
     */
    private int type = 0;  //餐前， 餐后血糖标准
    private float zData;

    /**
     * Read by drawDataPoint and drawCirclePoint on the next draw; this setter does not invalidate.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Maps the readings to coordinates at once, so mPerWidth and mPerHeight must already be set by
     * onLayout; the list is kept by reference and read again by onDraw, onClick and start().
     */
    public void setRemoteStepList(List<GlucoseResponse> mRemoteStepList) {
        this.mRemoteStepList = mRemoteStepList;
        xy = calculateHeight();
    }

    /**
     * Uses the same mapping as calculateHeight, e.g. mPerHeight 400 and 7.8 give 400 * 0.22 = 88;
     * values above 10 map to 0 and are lifted to 20. Needs onLayout to have set mPerHeight.
     */
    public void setTenData(float tData) {
        this.tData = tData;
        if (this.tData > 10) {
            this.tData = 10;
        }
        tenHeight = (int) (mPerHeight * (1 - this.tData / 10f));
        if (tenHeight < 20) {
            tenHeight = 20;
        }
    }

    /**
     * Same mapping as setTenData; the result is where drawDataLine starts the path at the right
     * edge.
     */
    public void setZeroData(float zData) {
        this.zData = zData;
        if (this.zData > 10) {
            this.zData = 10;
        }
        zeroHeight = (int) (mPerHeight * (1 - this.zData / 10f));
        if (zeroHeight < 20) {
            zeroHeight = 20;
        }
    }

    /**
     * Reading stored by setTenData, capped at 10.
     */
    private float tData;

    /**
     * False until the first start() call; that call places the points without animating.
     */
    private boolean oneFirst = false;

    /**
     * Stored in isF; only changes which fill variant drawDataLine paints.
     */
    public void setFirstDraw(boolean isFirstDraw) {
        this.isF = isFirstDraw;
    }

    /**
     * Index of the selected column; the default is the rightmost column, which holds entry 0.
     */
    private int mCurrSelectIndex = DATA_COUNT - 1;

    /**
     * Shared by the bottom line and the dashed reference lines; each user resets it before setting
     * its own style.
     */
    private Paint mLinePaint = new Paint();

    /**
     * Builds fresh coordinates for every entry, e.g. with mPerWidth 120, mPerHeight 400 and entry
     * 0 at 5.5: x = 120 * 8 + 60 = 1020 and y = 400 * (1 - 0.55) = 180. Before onLayout both sizes
     * are 0, so x is 0 and y becomes 20.
     */
    private int[][] calculateHeight() {
        // A new array each call, so columns past the list size stay 0; an entry at index
        // DATA_COUNT or above would fall outside it.
        int[][] xy = new int[DATA_COUNT][DATA_COUNT];

        int x = mPerWidth / 2;
        //求出数据中的最大值
        for (int i = 0; i < mRemoteStepList.size(); i++) {
            GlucoseResponse step = mRemoteStepList.get(i);
            if (i == 0) {
                mMaxNum = Float.parseFloat(mRemoteStepList.get(0).getGlucosedata());
            }
            if (mMaxNum < Float.parseFloat(mRemoteStepList.get(i).getGlucosedata())) {
                mMaxNum = Float.parseFloat(mRemoteStepList.get(i).getGlucosedata());
            }
        }
        for (int i = 0; i < mRemoteStepList.size(); i++) {
            //得到每个x对应的y,这里需要除法，因为是比例，所以需要float
            float y = Float.parseFloat(mRemoteStepList.get(i).getGlucosedata());
            if (y > 10f) {
                y = 10f;
            }
            // Entry i goes in column DATA_COUNT - 1 - i, at that column's horizontal centre.
            x = mPerWidth * (DATA_COUNT - 1 - i) + mPerWidth / 2;
            // Readings were capped at 10 above, so y cannot go below 0 here.
            y = (int) (mPerHeight * (1 - y / 10f));
            // Keeps markers at least 20 px below the top, e.g. a reading of 12 maps to 0 and is
            // lifted to 20.
            if (y < 20) {
                y = 20;
            }
            for (int j = 0; j < 2; j++) {
                if (j == 0) {
                    xy[j][i] = x;
                } else {
                    xy[j][i] = (int) y;
                }
            }
            // Lowers mMaxY, which sets the top of the gradient bounds.
            if (y < mMaxY) {
                mMaxY = (int) y;
            }
        }
        return xy;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //HorizontalScrollView只能拥有一个子view
        if ((getHeight() > 0) && isFirst) {
            // 获取屏幕实际宽度
            mScreenWidth = PhoneParamUtil.getScreenWidth(mContext);
            //平均宽度
            mPerWidth = mScreenWidth / DATA_COUNT;
            mPerHeight = getHeight() - paddingBottom - paddingTop;
            isFirst = false;
            // The cast requires the single child to be a LinearLayout.
            mContainer = (LinearLayout) getChildAt(0);

            // Clears anything the child already holds so the container has exactly the nine
            // columns built below.
            mContainer.removeAllViews();
            //重新基于measure后的测量来添加childview
            for (int i = 0; i < DATA_COUNT; i++) {
                RelativeLayout item = new RelativeLayout(mContext);
                item.setLayoutParams(new ViewGroup.LayoutParams(
                        mPerWidth, getHeight()));
                item.setBackgroundResource(R.drawable.bg_stepdetail_select);
                item.setOnClickListener(this);
                //tag表示位置，需要转换成字符串
                item.setTag(i + "");

                ImageView imgLocation = new ImageView(mContext);
                imgLocation.setImageBitmap(mLocationBitmap);
                // Gives each column's icon its own id for the date text's ABOVE rule.
                imgLocation.setId(IMG_LOCATION_ID + i);
                //初始化都设置为不显示
                imgLocation.setVisibility(INVISIBLE);
                RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                imgLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                imgLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);


                TextView tvDate = new TextView(mContext);
                tvDate.setGravity(Gravity.CENTER);
                tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tvDate.setTextColor(getResources().getColor(R.color.white));
                RelativeLayout.LayoutParams txtLp = new RelativeLayout.LayoutParams(
                        mPerWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                //在ICON上方添加
                txtLp.bottomMargin = mLocationBitmap.getWidth() / 2;
                txtLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                txtLp.addRule(RelativeLayout.ABOVE, imgLocation.getId());

                //添加控件到布局
                item.addView(imgLocation, imgLp);
                // Order matters: the icon is child 0 and the date is child 1, and onDraw reads
                // them by those indexes.
                item.addView(tvDate, txtLp);

                mContainer.addView(item);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing until a list is set.
        if (mRemoteStepList == null) return;

        // Clears every column first so labels from a longer earlier list do not stay behind.
        for (int i = 0; i < DATA_COUNT; i++) {
            RelativeLayout child = (RelativeLayout) mContainer.getChildAt(i);
            if (child != null) {
                child.setBackgroundResource(R.color.transparent);

                TextView date = (TextView) child.getChildAt(1);
                date.setText("");

                ImageView imgLoc = (ImageView) child.getChildAt(0);
                imgLoc.setVisibility(View.INVISIBLE);
            }
        }

        for (int i = 0; i < mRemoteStepList.size(); i++) {
            GlucoseResponse step = mRemoteStepList.get(i);
            //反向
            int location = (DATA_COUNT - 1) - i;
            RelativeLayout child = (RelativeLayout) mContainer.getChildAt(location);
            if (child != null) {
                TextView date = (TextView) child.getChildAt(1);
                // recordetime is read as seconds and multiplied by 1000 for milliseconds; a value
                // that is not a number throws.
                date.setText(DateUtil.getDateStr("M-d",
                        Long.parseLong(step.getRecordetime()) * 1000L));
                if (i == 0) {
                    date.setTextColor(getResources().getColor(R.color.red_light));
                }

                ImageView imgLoc = (ImageView) child.getChildAt(0);
                // Only the selected column gets a red date and a visible icon; the others return
                // to white.
                if (location == mCurrSelectIndex) {
                    date.setTextColor(getResources().getColor(R.color.red_light));
                    imgLoc.setVisibility(View.VISIBLE);
                } else {
                    date.setTextColor(getResources().getColor(R.color.white));
                    imgLoc.setVisibility(View.INVISIBLE);
                }
            }
        }

        //画底部横线
        mLinePaint.reset();
        // Fully opaque colour in ARGB form.
        mLinePaint.setColor(0xffed6e6e);
        // The bottom line sits just below the plot. Both ends use the outer radius offset.
        canvas.drawLine(0, mPerHeight + mOuerCicleRadius, mScreenWidth, mPerHeight + mOuerCicleRadius, mLinePaint);

        //每次复用同一个path，需要先reset
        mPath.reset();

        // Half a column; drawDataLine uses it to place the first joint at the centre of the
        // rightmost column.
        int x = mPerWidth / 2;
        // A line needs at least two points; with one reading only its marker is drawn.
        if (mRemoteStepList.size() >= 2) {
            //画折线
            drawDataLine(canvas, x);
        }
        // Drawn after the fill so the reference lines and markers sit on top of it.
        drawDataPoint(canvas, type);
    }

    /**
     * Builds mPath from the right edge through the points from right to left, then fills the area
     * under it with the gradient by clipping to that area.
     */
    private void drawDataLine(Canvas canvas, int x) {
        //从右边缘开始
        mPath.moveTo(mScreenWidth, zeroHeight);

        // With nine readings the path runs on to the left edge at tenHeight; with fewer it drops
        // straight down from the last point to the plot bottom.
        if (mRemoteStepList.size() == 9) {
            mPath.lineTo(mScreenWidth - x, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint6.x, mPoint6.y);
            mPath.lineTo(mPoint7.x, mPoint7.y);
            mPath.lineTo(mPoint8.x, mPoint8.y);
            mPath.lineTo(0, tenHeight);
        } else if (mRemoteStepList.size() == 8) {
            mPath.lineTo(mScreenWidth - x, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint6.x, mPoint6.y);
            mPath.lineTo(mPoint7.x, mPoint7.y);
            // E.g. with 8 readings the last joint is mPoint7, so the drop is at mPoint7.x.
            mPath.lineTo(mPoint7.x, mPerHeight);
        } else if (mRemoteStepList.size() == 7) {
            mPath.lineTo(mScreenWidth - x, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint6.x, mPoint6.y);
            mPath.lineTo(mPoint6.x, mPerHeight);
        } else if (mRemoteStepList.size() == 6) {
            mPath.lineTo(mScreenWidth - x, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint5.x, mPoint5.y);
            mPath.lineTo(mPoint5.x, mPerHeight);
        } else if (mRemoteStepList.size() == 5) {
            mPath.lineTo(mScreenWidth - x, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint4.x, mPoint4.y);
            mPath.lineTo(mPoint4.x, mPerHeight);
        } else if (mRemoteStepList.size() == 4) {
            mPath.lineTo(mScreenWidth - x, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint3.x, mPoint3.y);
            mPath.lineTo(mPoint3.x, mPerHeight);
        } else if (mRemoteStepList.size() == 3) {
            mPath.lineTo(mScreenWidth - x, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint2.x, mPoint2.y);
            mPath.lineTo(mPoint2.x, mPerHeight);
        } else if (mRemoteStepList.size() == 2) {
            mPath.lineTo(mScreenWidth - x, mPoint.y);
            mPath.lineTo(mPoint1.x, mPoint1.y);
            mPath.lineTo(mPoint1.x, mPerHeight);
        }

        // mPaint is transparent, so this leaves no visible stroke; what shows is the clipped fill
        // below.
        canvas.drawPath(mPath, mPaint);

        // Both branches close the area the same way except at the bottom-right corner.
        if (isF) {
            mFillPath.reset();
            mFillPath.addPath(mPath);
            //添加闭合区域，添加bottom的两个点
            mFillPath.lineTo(0,
                    mPerHeight);
            // Stops the bottom half a column short of the right edge; close() then goes diagonally
            // back up to the start at (mScreenWidth, zeroHeight).
            mFillPath.lineTo(mScreenWidth - x,
                    mPerHeight);
            //闭合
            mFillPath.close();

            // Canvas.clipPath with a path is not supported by hardware drawing below API 18.
            if (clipPathSupported()) {
                //保存画布数据
                int sc = canvas.save();
                canvas.clipPath(mFillPath);

                Drawable drawable = getFillDrawable();
                //设置渐变rect
                drawable.setBounds(0, mMaxY, mScreenWidth - x, mPerHeight);
                //在裁剪后的区域内画渐变填充
                drawable.draw(canvas);

                //恢复画布数据
                canvas.restoreToCount(sc);
            } else {
                // Without clipping it draws only the transparent stroke again, so no fill appears.
                canvas.drawPath(mPath, mPaint);
            }
        } else {
            mFillPath.reset();
            mFillPath.addPath(mPath);
            //添加闭合区域，添加bottom的两个点
            mFillPath.lineTo(0,
                    mPerHeight);
            // Runs the bottom out to the right edge, so close() goes straight up to the start
            // point and the last half column is filled too.
            mFillPath.lineTo(mScreenWidth,
                    mPerHeight);
            //闭合
            mFillPath.close();

            if (clipPathSupported()) {
                //保存画布数据
                int sc = canvas.save();
                canvas.clipPath(mFillPath);

                Drawable drawable = getFillDrawable();
                //设置渐变rect
                drawable.setBounds(0, mMaxY, mScreenWidth, mPerHeight);
                //在裁剪后的区域内画渐变填充
                drawable.draw(canvas);

                //恢复画布数据
                canvas.restoreToCount(sc);
            } else {
                canvas.drawPath(mPath, mPaint);
            }
        }

    }

    /**
     * 画血糖点 线
     *
     * @param canvas
     */
    private void drawDataPoint(Canvas canvas, int type) {

        // Dashed white lines, 10 px on and 5 px off.
        mLinePaint.reset();
        mLinePaint.setColor(0xffffffff);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setPathEffect(new DashPathEffect(
                new float[]{10f, 5f}, 0f));

        mTextPaint.setColor(0xffffffff);
        mTextPaint.setTextSize(textSize);
        // The upper limit depends on type, while the 3.9 line is drawn for every type.
        if (type != 1) {
            // 0.22 is 1 - 7.8 / 10, the same mapping as the points; each label sits 10 px above
            // its line, 20 px from the left.
            canvas.drawText("7.8", 20, (float) (mPerHeight * 0.22) - 10, mTextPaint);
            mLinePath.reset();
            mLinePath.moveTo(0, (float) (mPerHeight * 0.22));
            mLinePath.lineTo(mScreenWidth, (float) (mPerHeight * 0.22));
            canvas.drawPath(mLinePath, mLinePaint);
        } else {
            // 0.39 is 1 - 6.1 / 10.
            canvas.drawText("6.1", 20, (float) (mPerHeight * 0.39) - 10, mTextPaint);
            mLinePath.reset();
            mLinePath.moveTo(0, (float) (mPerHeight * 0.39));
            mLinePath.lineTo(mScreenWidth, (float) (mPerHeight * 0.39));
            canvas.drawPath(mLinePath, mLinePaint);
        }


        // 0.61 is 1 - 3.9 / 10.
        canvas.drawText("3.9", 20, (float) (mPerHeight * 0.61) - 10, mTextPaint);
        mLinePath.reset();
        mLinePath.moveTo(0, (float) (mPerHeight * 0.61));
        mLinePath.lineTo(mScreenWidth, (float) (mPerHeight * 0.61));
        canvas.drawPath(mLinePath, mLinePaint);


        //画血糖点
        if (mRemoteStepList.size() < DATA_COUNT && mRemoteStepList.size() > 0) {
            switch (mRemoteStepList.size()) {
                case 1:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getGlucosedata()), mPoint.x, mPoint.y, 0);
                    break;
                case 2:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getGlucosedata()), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getGlucosedata()), mPoint1.x, mPoint1.y, 1);
                    break;
                case 3:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getGlucosedata()), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getGlucosedata()), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(2).getGlucosedata()), mPoint2.x, mPoint2.y, 2);
                    break;
                case 4:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getGlucosedata()), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getGlucosedata()), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(2).getGlucosedata()), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(3).getGlucosedata()), mPoint3.x, mPoint3.y, 3);
                    break;
                case 5:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getGlucosedata()), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getGlucosedata()), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(2).getGlucosedata()), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(3).getGlucosedata()), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(4).getGlucosedata()), mPoint4.x, mPoint4.y, 4);
                    break;
                case 6:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getGlucosedata()), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getGlucosedata()), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(2).getGlucosedata()), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(3).getGlucosedata()), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(4).getGlucosedata()), mPoint4.x, mPoint4.y, 4);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(5).getGlucosedata()), mPoint5.x, mPoint5.y, 5);
                    break;
                case 7:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getGlucosedata()), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getGlucosedata()), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(2).getGlucosedata()), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(3).getGlucosedata()), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(4).getGlucosedata()), mPoint4.x, mPoint4.y, 4);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(5).getGlucosedata()), mPoint5.x, mPoint5.y, 5);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(6).getGlucosedata()), mPoint6.x, mPoint6.y, 6);

                    break;
                case 8:
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getGlucosedata()), mPoint.x, mPoint.y, 0);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getGlucosedata()), mPoint1.x, mPoint1.y, 1);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(2).getGlucosedata()), mPoint2.x, mPoint2.y, 2);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(3).getGlucosedata()), mPoint3.x, mPoint3.y, 3);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(4).getGlucosedata()), mPoint4.x, mPoint4.y, 4);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(5).getGlucosedata()), mPoint5.x, mPoint5.y, 5);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(6).getGlucosedata()), mPoint6.x, mPoint6.y, 6);
                    drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(7).getGlucosedata()), mPoint7.x, mPoint7.y, 7);

                    break;

            }
        } else if (mRemoteStepList.size() == DATA_COUNT) {
            // Nine readings use all the Point fields, mPoint through mPoint8.
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(0).getGlucosedata()), mPoint.x, mPoint.y, 0);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(1).getGlucosedata()), mPoint1.x, mPoint1.y, 1);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(2).getGlucosedata()), mPoint2.x, mPoint2.y, 2);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(3).getGlucosedata()), mPoint3.x, mPoint3.y, 3);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(4).getGlucosedata()), mPoint4.x, mPoint4.y, 4);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(5).getGlucosedata()), mPoint5.x, mPoint5.y, 5);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(6).getGlucosedata()), mPoint6.x, mPoint6.y, 6);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(7).getGlucosedata()), mPoint7.x, mPoint7.y, 7);
            drawCirclePoint(canvas, Float.parseFloat(mRemoteStepList.get(8).getGlucosedata()), mPoint8.x, mPoint8.y, 8);
        }
    }

    /**
     * Picks the marker bitmap from whether the reading is in the target range and whether its
     * column is selected, e.g. 7.0 is out of range when type is 1 (upper 6.1) and in range
     * otherwise (upper 7.8); 3.9 is in range and the upper limit is not.
     */
    private void drawCirclePoint(Canvas canvas, float glucoseData, int x, int y, int position) {
        if (type == 1) {//餐前血糖
            //3.9<=血糖<6.1 为达标
            if (glucoseData >= 3.9f && glucoseData < 6.1f) {
                // position is the list index, turned into its column the same way as in
                // calculateHeight.
                if (DATA_COUNT - position - 1 == mCurrSelectIndex) {
                    canvas.drawBitmap(mCompleteCircleSelect,
                            x - mCompleteCircleSelect.getWidth() / 2,
                            y - mCompleteCircleSelect.getWidth() / 2,
                            null);
                } else {
                    canvas.drawBitmap(mCompleteCircleUnSelect,
                            x - mCompleteCircleUnSelect.getWidth() / 2,
                            y - mCompleteCircleUnSelect.getWidth() / 2,
                            null);
                }
            } else {
                if (DATA_COUNT - position - 1 == mCurrSelectIndex) {
                    canvas.drawBitmap(mUnCompleteCircleSelect,
                            x - mCompleteCircleSelect.getWidth() / 2,
                            y - mCompleteCircleSelect.getWidth() / 2,
                            null);
                } else {
                    canvas.drawBitmap(mUnCompleteCircleUnSelect,
                            x - mCompleteCircleUnSelect.getWidth() / 2,
                            y - mCompleteCircleUnSelect.getWidth() / 2,
                            null);
                }
            }
        } else {//餐后血糖
            //3.9<=血糖<7.8 为达标
            if (glucoseData >= 3.9f && glucoseData < 7.8f) {
                if (DATA_COUNT - position - 1 == mCurrSelectIndex) {
                    canvas.drawBitmap(mCompleteCircleSelect,
                            x - mCompleteCircleSelect.getWidth() / 2,
                            y - mCompleteCircleSelect.getWidth() / 2,
                            null);
                } else {
                    canvas.drawBitmap(mCompleteCircleUnSelect,
                            x - mCompleteCircleUnSelect.getWidth() / 2,
                            y - mCompleteCircleUnSelect.getWidth() / 2,
                            null);
                }
            } else {
                if (DATA_COUNT - position - 1 == mCurrSelectIndex) {
                    canvas.drawBitmap(mUnCompleteCircleSelect,
                            x - mCompleteCircleSelect.getWidth() / 2,
                            y - mCompleteCircleSelect.getWidth() / 2,
                            null);
                } else {
                    canvas.drawBitmap(mUnCompleteCircleUnSelect,
                            x - mCompleteCircleUnSelect.getWidth() / 2,
                            y - mCompleteCircleUnSelect.getWidth() / 2,
                            null);
                }
            }
        }
    }

    /**
     * JELLY_BEAN_MR2 is API 18.
     */
    private boolean clipPathSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    /**
     * 获取渐变图片的drawable
     *
     * @return
     */
    private Drawable getFillDrawable() {
        // The caller sets the bounds before drawing it.
        return getResources().getDrawable(R.drawable.bg_gradiet);
    }

    public NewGlucoseView(Context context) {
        this(context, null);
    }

    public NewGlucoseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so init runs once for each instance.
     */
    public NewGlucoseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Loads the bitmaps and converts the dp and sp fields to pixels in place; each field is
     * overwritten, so a second run would scale the values again.
     */
    private void init(Context context) {
        this.mContext = context;

        mLocationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_location);
        // Scales the icon to 3/4 of its decoded width and height with filtering.
        mLocationBitmap = Bitmap.createScaledBitmap(mLocationBitmap, mLocationBitmap.getWidth() * 3 / 4, mLocationBitmap.getHeight() * 3 / 4, true);

        mCompleteCircleUnSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_pass_1w_unselected);
        mCompleteCircleSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_pass_1w_selected);

        mUnCompleteCircleUnSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_less_1w_unselected);
        mUnCompleteCircleSelect = BitmapFactory.decodeResource(getResources(), R.drawable.icon_less_1w_selected);

        // Must run before mPaint takes it as stroke width below.
        mBackLineSize = dp2px(context, mBackLineSize);

        //paint
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setStrokeWidth(mBackLineSize);
        mPaint.setPathEffect(new CornerPathEffect(50));
        mPaint.setStyle(Paint.Style.STROKE);

        mInnerCicleRadius = (int) dp2px(context, mInnerCicleRadius);
        mOuerCicleRadius = (int) dp2px(context, mOuerCicleRadius);
        paddingTop = (int) dp2px(context, paddingTop);
        paddingBottom = (int) dp2px(context, paddingBottom);
        textSize = sp2px(context, textSize);
        mTopMargin = (int) dp2px(context, mTopMargin);

        // Placeholder arrays so xy and nextXY are not null before the first setRemoteStepList.
        xy = new int[DATA_COUNT][DATA_COUNT];
        nextXY = new int[DATA_COUNT][DATA_COUNT];
    }

    /**
     * The + 0.5 rounds when callers cast to int, e.g. 30 dp at density 3 gives 90.5, which becomes
     * 90.
     */
    private float dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        // The scroll view still decides whether to take over the gesture.
        return super.onInterceptTouchEvent(ev);
    }

    /*
    处理横向滑动查看历史数据
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float curX = event.getX();
            float curY = event.getY();
            float offsetX = curX - downX;
            // Moves of 80 px or less are ignored; a callback must be set before a longer swipe,
            // since mCallBack is used without a check.
            if (Math.abs(offsetX) > 80) {
                if (offsetX > 0) {
                    mCallBack.sendStepDay("r");
                } else {
                    mCallBack.sendStepDay("l");
                }
            }
        }
        return true;
    }

    /**
     * Same rounding as dp2px but with scaledDensity, so the text follows the user's font scale.
     */
    private float sp2px(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scale + 0.5f;
    }

    /**
     * Used for taps and swipes; it must be set before either happens.
     */
    public void setStepDetailCallBack(StepDetailCallBack stepDetailCallBack) {
        mCallBack = stepDetailCallBack;
    }

    @Override
    public void onClick(View v) {
        // The selection changes even if no list is set.
        mCurrSelectIndex = Integer.parseInt(v.getTag().toString());
        if (mRemoteStepList == null) return;


        // With fewer than DATA_COUNT readings, column DATA_COUNT - 1 - k shows entry k and entry k
        // is sent with index k, e.g. with 3 readings column 7 sends entry 1; taps on empty columns
        // or with an empty list send nothing.
        if (mRemoteStepList.size() < DATA_COUNT) {
            if (mRemoteStepList.size() == 1) {
                if (mCurrSelectIndex == DATA_COUNT - 1) {
                    GlucoseResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                }
            } else if (mRemoteStepList.size() == 2) {
                if (mCurrSelectIndex == DATA_COUNT - 1) {
                    GlucoseResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == DATA_COUNT - 2) {
                    GlucoseResponse step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                }
            } else if (mRemoteStepList.size() == 3) {
                if (mCurrSelectIndex == DATA_COUNT - 1) {
                    GlucoseResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == DATA_COUNT - 2) {
                    GlucoseResponse step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == DATA_COUNT - 3) {
                    GlucoseResponse step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                }
            } else if (mRemoteStepList.size() == 4) {
                if (mCurrSelectIndex == DATA_COUNT - 1) {
                    GlucoseResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == DATA_COUNT - 2) {
                    GlucoseResponse step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == DATA_COUNT - 3) {
                    GlucoseResponse step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == DATA_COUNT - 4) {
                    GlucoseResponse step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                }
            } else if (mRemoteStepList.size() == 5) {
                if (mCurrSelectIndex == DATA_COUNT - 1) {
                    GlucoseResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == DATA_COUNT - 2) {
                    GlucoseResponse step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == DATA_COUNT - 3) {
                    GlucoseResponse step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == DATA_COUNT - 4) {
                    GlucoseResponse step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                } else if (mCurrSelectIndex == DATA_COUNT - 5) {
                    GlucoseResponse step = mRemoteStepList.get(4);
                    mCallBack.sendDetail(step, 4);
                }
            } else if (mRemoteStepList.size() == 6) {
                if (mCurrSelectIndex == DATA_COUNT - 1) {
                    GlucoseResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == DATA_COUNT - 2) {
                    GlucoseResponse step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == DATA_COUNT - 3) {
                    GlucoseResponse step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == DATA_COUNT - 4) {
                    GlucoseResponse step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                } else if (mCurrSelectIndex == DATA_COUNT - 5) {
                    GlucoseResponse step = mRemoteStepList.get(4);
                    mCallBack.sendDetail(step, 4);
                } else if (mCurrSelectIndex == DATA_COUNT - 6) {
                    GlucoseResponse step = mRemoteStepList.get(5);
                    mCallBack.sendDetail(step, 5);
                }
            } else if (mRemoteStepList.size() == 7) {
                if (mCurrSelectIndex == DATA_COUNT - 1) {
                    GlucoseResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == DATA_COUNT - 2) {
                    GlucoseResponse step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == DATA_COUNT - 3) {
                    GlucoseResponse step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == DATA_COUNT - 4) {
                    GlucoseResponse step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                } else if (mCurrSelectIndex == DATA_COUNT - 5) {
                    GlucoseResponse step = mRemoteStepList.get(4);
                    mCallBack.sendDetail(step, 4);
                } else if (mCurrSelectIndex == DATA_COUNT - 6) {
                    GlucoseResponse step = mRemoteStepList.get(5);
                    mCallBack.sendDetail(step, 5);
                } else if (mCurrSelectIndex == DATA_COUNT - 7) {
                    GlucoseResponse step = mRemoteStepList.get(6);
                    mCallBack.sendDetail(step, 6);
                }
            } else if (mRemoteStepList.size() == 8) {
                if (mCurrSelectIndex == DATA_COUNT - 1) {
                    GlucoseResponse step = mRemoteStepList.get(0);
                    mCallBack.sendDetail(step, 0);
                } else if (mCurrSelectIndex == DATA_COUNT - 2) {
                    GlucoseResponse step = mRemoteStepList.get(1);
                    mCallBack.sendDetail(step, 1);
                } else if (mCurrSelectIndex == DATA_COUNT - 3) {
                    GlucoseResponse step = mRemoteStepList.get(2);
                    mCallBack.sendDetail(step, 2);
                } else if (mCurrSelectIndex == DATA_COUNT - 4) {
                    GlucoseResponse step = mRemoteStepList.get(3);
                    mCallBack.sendDetail(step, 3);
                } else if (mCurrSelectIndex == DATA_COUNT - 5) {
                    GlucoseResponse step = mRemoteStepList.get(4);
                    mCallBack.sendDetail(step, 4);
                } else if (mCurrSelectIndex == DATA_COUNT - 6) {
                    GlucoseResponse step = mRemoteStepList.get(5);
                    mCallBack.sendDetail(step, 5);
                } else if (mCurrSelectIndex == DATA_COUNT - 7) {
                    GlucoseResponse step = mRemoteStepList.get(6);
                    mCallBack.sendDetail(step, 6);
                } else if (mCurrSelectIndex == DATA_COUNT - 8) {
                    GlucoseResponse step = mRemoteStepList.get(7);
                    mCallBack.sendDetail(step, 7);
                }
            }

        } else {
            // With nine readings the entry is size - column - 1, and the index passed is the
            // column rather than the list position.
            GlucoseResponse steplist = mRemoteStepList.get(mRemoteStepList.size() - mCurrSelectIndex - 1);
            mCallBack.sendDetail(steplist, mCurrSelectIndex);
        }
        // Columns are RelativeLayouts, so a tap on one redraws the view.
        if (v instanceof RelativeLayout) {
            invalidate();
        }
    }


    /**
     * stepDetail回调接口
     */
    public interface StepDetailCallBack {
        /**
         * Receives the tapped reading and an index, as described in onClick.
         */
        void sendDetail(GlucoseResponse glucose, int index);

        /**
         * Receives "r" for a swipe to the right and "l" for a swipe to the left.
         */
        void sendStepDay(String dayAction);//左右滑动改变日期
    }

    /**
     * Changes the selected column without redrawing.
     */
    public void setLocation(int index) {
        mCurrSelectIndex = index;
    }


    /**
     * Animates each point from its previous position (nextXY) to the new one (xy) over 500 ms. The
     * first call records positions and places the points there without animating.
     */
    public void start() {
        // Each animator gets a fresh Point pair built now, so changing nextXY later does not
        // change an animation already running.
        if (oneFirst) {
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new PointEvaluator(),
                    new Point(nextXY[0][0], nextXY[1][0]), new Point(xy[0][0], xy[1][0]));
            ValueAnimator valueAnimator1 = ValueAnimator.ofObject(new PointEvaluator(),
                    new Point(nextXY[0][1], nextXY[1][1]), new Point(xy[0][1], xy[1][1]));
            ValueAnimator valueAnimator2 = ValueAnimator.ofObject(new PointEvaluator(),
                    new Point(nextXY[0][2], nextXY[1][2]), new Point(xy[0][2], xy[1][2]));
            ValueAnimator valueAnimator3 = ValueAnimator.ofObject(new PointEvaluator(),
                    new Point(nextXY[0][3], nextXY[1][3]), new Point(xy[0][3], xy[1][3]));
            ValueAnimator valueAnimator4 = ValueAnimator.ofObject(new PointEvaluator(),
                    new Point(nextXY[0][4], nextXY[1][4]), new Point(xy[0][4], xy[1][4]));
            ValueAnimator valueAnimator5 = ValueAnimator.ofObject(new PointEvaluator(),
                    new Point(nextXY[0][5], nextXY[1][5]), new Point(xy[0][5], xy[1][5]));
            ValueAnimator valueAnimator6 = ValueAnimator.ofObject(new PointEvaluator(),
                    new Point(nextXY[0][6], nextXY[1][6]), new Point(xy[0][6], xy[1][6]));
            ValueAnimator valueAnimator7 = ValueAnimator.ofObject(new PointEvaluator(),
                    new Point(nextXY[0][7], nextXY[1][7]), new Point(xy[0][7], xy[1][7]));
            ValueAnimator valueAnimator8 = ValueAnimator.ofObject(new PointEvaluator(),
                    new Point(nextXY[0][8], nextXY[1][8]), new Point(xy[0][8], xy[1][8]));
            // All nine run for 500 ms with linear timing, so they stay in step.
            valueAnimator.setDuration(500);
            valueAnimator.setInterpolator(new LinearInterpolator());
            // Only this listener calls invalidate; because the animators run together, each of its
            // redraws also picks up the other points.
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint = (Point) animation.getAnimatedValue();
                    invalidate();
                }
            });


            valueAnimator1.setDuration(500);
            valueAnimator1.setInterpolator(new LinearInterpolator());
            // This listener and the others below only store the point; the redraw comes from the
            // mPoint listener.
            valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint1 = (Point) animation.getAnimatedValue();
                }
            });

            valueAnimator2.setDuration(500);
            valueAnimator2.setInterpolator(new LinearInterpolator());
            valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint2 = (Point) animation.getAnimatedValue();
                }
            });

            valueAnimator3.setDuration(500);
            valueAnimator3.setInterpolator(new LinearInterpolator());
            valueAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint3 = (Point) animation.getAnimatedValue();
                }
            });

            valueAnimator4.setDuration(500);
            valueAnimator4.setInterpolator(new LinearInterpolator());
            valueAnimator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint4 = (Point) animation.getAnimatedValue();
                }
            });

            valueAnimator5.setDuration(500);
            valueAnimator5.setInterpolator(new LinearInterpolator());
            valueAnimator5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint5 = (Point) animation.getAnimatedValue();
                }
            });

            valueAnimator6.setDuration(500);
            valueAnimator6.setInterpolator(new LinearInterpolator());
            valueAnimator6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint6 = (Point) animation.getAnimatedValue();
                }
            });

            valueAnimator7.setDuration(500);
            valueAnimator7.setInterpolator(new LinearInterpolator());
            valueAnimator7.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint7 = (Point) animation.getAnimatedValue();
                }
            });

            valueAnimator8.setDuration(500);
            valueAnimator8.setInterpolator(new LinearInterpolator());
            valueAnimator8.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mPoint8 = (Point) animation.getAnimatedValue();
                }
            });

            // Starts all nine at the same time.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(valueAnimator, valueAnimator1, valueAnimator2, valueAnimator3,
                    valueAnimator4, valueAnimator5, valueAnimator6, valueAnimator7, valueAnimator8);
            animatorSet.start();
            // Records the new targets as the start points of the next call; only the first
            // list-size columns are copied.
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < mRemoteStepList.size(); j++) {
                    nextXY[i][j] = xy[i][j];
                }
            }
        } else {
            // First call: records the positions and places the points without animating.
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < mRemoteStepList.size(); j++) {
                    nextXY[i][j] = xy[i][j];
                }
            }
            // Columns past the list size come from zeros in xy; drawDataLine and drawDataPoint
            // leave those unused for shorter lists.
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
        // Every later call animates from the positions recorded here.
        oneFirst = true;
    }
}
