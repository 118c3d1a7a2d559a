/*
 * Draws one vertical bar that rises from the bottom of the view, with rounded corners, to the
 * given value's share of the view height. setData stores the record, caps its heart rate at the
 * maximum, resets the animated value and asks for a redraw. Each onDraw then raises the animated
 * value one step and asks for another frame until the value reaches its target. At that point it
 * clears the record's first-show flag, so later draws go straight to full height. A positive value
 * is drawn only after setData, because onDraw reads the stored record.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lorrero.dascom.lib_base.utils.PhoneParamUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.home.activity.HeartTrendActivity;
import com.lorrero.dascom.module_health.entity.HeartRateData;

public class ColumnarView extends View {

    private final static int DEFAULT_CORNER = 40;
    private Paint mPaint;
    private int mMaxData=100;
    private int mData=0;
    private int mTempData=0;
    private int mColor;
    private float mCorner;
    private Context mContext;
    private HeartRateData mHeartRateData;
    private double mRealDensity;

    public ColumnarView(Context context){
        this(context,null);
    }

    public ColumnarView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public ColumnarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default corner radius is 40dp in pixels and is used when the layout sets no corner
        // attribute.
        int mCornerDef = (int)  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_CORNER, getResources().getDisplayMetrics());
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ColumnarView);
        mCorner = (int) ta.getDimension(R.styleable.ColumnarView_corner, mCornerDef);
        // mRealDensity is still 0 at this point, so the density is read for every new view from
        // the screen size and inch values that HeartTrendActivity holds statically.
        if(mRealDensity<=0){
            mRealDensity=PhoneParamUtil.getRealDensity(HeartTrendActivity.mScreenRealSize,HeartTrendActivity.mScreenInch, context);
        }
        // The radius is divided by that density only when the result was positive, so a failed
        // lookup keeps the plain pixel radius.
        if(mRealDensity>0){
            mCorner=(float) (mCorner/mRealDensity);
        }
        ta.recycle();
        initPaint(context);
    }


    private void initPaint(Context context) {
        mContext = context;
        mColor=context.getResources().getColor(R.color.white);
        mPaint = new Paint ();
        mPaint.setColor(mColor);
        mPaint.setAntiAlias (true);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        // Zero or negative values draw nothing, and so does a view that has not been given data
        // yet, since mData starts at 0.
        if(mData <= 0){
            return;
        }
        mPaint.setColor(mColor);
        // Each step is about one percent of the target plus one: a target of 75 rises 1 per frame,
        // and 250 rises 3.
        int ad=mData/100 +1;
        // Within one step of the target the value snaps to it, so the bar never overshoots.
        if(mTempData < (mData-ad)){
            mTempData = mTempData+ad;
        }else{
            mTempData = mData;
        }
        // Once the record has been shown, every redraw skips the animation and uses the full
        // value.
        if(!mHeartRateData.isFirstShow()){
            mTempData = mData;
        }
        // Float division happens before the multiply: a height of 250 with mMaxData 100 gives 2.5
        // per unit, so a value of 50 is 125 px tall.
        float top=((float) getHeight()/mMaxData)*mTempData;
        RectF oval2 = new RectF (0, getHeight()-top, getWidth(), getHeight());
        canvas.drawRoundRect(oval2, mCorner, mCorner, mPaint);
        // Each frame that is still below the target schedules the next one, and this chain is the
        // growth animation.
        if(mTempData < mData) {
            invalidate();
        }else{
            mHeartRateData.setFirstShow(false);
        }
    }

    public void setData(HeartRateData heartRateData,int maxData,int color) {
        mHeartRateData = heartRateData;
        mData = heartRateData.getHeartRate();
        mMaxData=maxData;
        // Values above the maximum are capped so the bar never extends past the top of the view.
        if(mData>maxData){
            mData=maxData;
        }
        mColor = color;
        // Starting again from 0 replays the growth whenever the record's first-show flag is still
        // set.
        mTempData = 0;
        invalidate();
    }
}
