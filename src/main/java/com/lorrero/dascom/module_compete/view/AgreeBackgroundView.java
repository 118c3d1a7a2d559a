/*
 * Shows nothing and keeps every touch for itself. Each dispatched event first asks the parent not
 * to intercept, and onTouchEvent accepts all events, so the whole gesture stays here. onMeasure
 * uses an exact width and height as given. Otherwise it falls back to the screen width and the
 * last exact height. The listener is only stored by its setter.
 */
package com.lorrero.dascom.module_compete.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 *
 * 同意比赛页面背景
 */
public class AgreeBackgroundView extends View {
    /**
     * Last exact height seen in onMeasure; it stays 0 until one arrives, so a wrap-content height
     * before that measures as 0.
     */
    private int defaultHeight;
    private int measureWidth;
    private OnDateChangedListener onDateChangedListener;

    public AgreeBackgroundView(Context context) {
        this(context, null);
    }

    public AgreeBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreeBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
    /**
     * dp转px
     */
    private int dp2Px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel instead of truncating, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp转px
     */
    private int sp2Px(float sp) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs for every event, ACTION_DOWN included, so a scrolling parent cannot take over the
        // gesture midway.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning true for ACTION_DOWN is what makes the later events of the gesture come here.
        return true;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 设置宽高
         */
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (specModeWidth == MeasureSpec.EXACTLY) // match_parent , accurate
        {
            measureWidth = specSizeWidth;
        } else {
            // When width is not exact, the screen width in pixels is used, and measureWidth keeps
            // its previous value.
            specSizeWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        }
        if (specModeHeight == MeasureSpec.EXACTLY)// match_parent , accurate
        {
            defaultHeight = specSizeHeight;
        } else {
            // Non-exact height reuses the stored exact height instead of the spec size.
            specSizeHeight = defaultHeight;
        }
         setMeasuredDimension(specSizeWidth, specSizeHeight);

    }

    @Override
    protected void onDraw(Canvas canvas) {


    }

    public void setOnFoodDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
    }

    /**
     * 时间变化的回调
     */
    public interface OnDateChangedListener {
        void dateWheelChanged(int scrollDistance);

        //获取下一页数据
        void getMoreData();

    }

}
