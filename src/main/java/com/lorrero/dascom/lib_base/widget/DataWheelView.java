/*
 * Horizontal date picker drawn on a canvas. mOffset, measured in items, says which item is
 * centred, and item i is drawn at centerX + (mOffset - i) * mItemWidth. Drags move mOffset through
 * the GestureDetector. Taps and finger-up start a 200 ms ValueAnimator to a whole index, and
 * select reports that index to the listener once the animation lands. setBarChartData resets the
 * position and the selection to 0 without a callback.
 */
package com.lorrero.dascom.lib_base.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向日期滚轮：左右拖动切换日期，松手停在最近的一项上，选中项居中高亮。
 * 第0项在最右边，越往左越早；选中项变化时回调dateWheelChanged(位置)。
 */
public class DataWheelView extends View {

    public interface OnDateChangedListener {
        void dateWheelChanged(int position);
    }

    /**
     * Only the date is drawn; the year is just carried for callers.
     */
    public static class BarData {
        private final String year;
        private final String date;

        public BarData(String year, String date) {
            this.year = year;
            this.date = date;
        }

        public String getYear() {
            return year;
        }

        public String getDate() {
            return date;
        }
    }

    private final List<BarData> mData = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 56dp converted to pixels; e.g. 168 px at density 3.
     */
    private final float mItemWidth;
    private final GestureDetector mGestureDetector;
    /** 滚动位置，以项为单位，0为第0项居中 */
    private float mOffset;
    /**
     * The last index an animation landed on. It starts at 0, so landing on 0 first gives no
     * callback.
     */
    private int mSelected;
    private ValueAnimator mAnimator;
    private OnDateChangedListener mListener;

    public DataWheelView(Context context) {
        this(context, null);
    }

    public DataWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mItemWidth = 56 * density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running snap, so the wheel stays under the finger.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // 向右拖看更早的日期
                setOffset(mOffset + distanceX / -mItemWidth);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 点某一项就滚过去
                int target = Math.round(mOffset + (getWidth() / 2f - e.getX()) / mItemWidth);
                scrollTo(target);
                return true;
            }
        });
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        mListener = listener;
    }

    public void setBarChartData(List<BarData> data) {
        mData.clear();
        mData.addAll(data);
        mOffset = 0;
        mSelected = 0;
        invalidate();
    }

    public int getSelectedPosition() {
        return mSelected;
    }

    private void setOffset(float offset) {
        // Clamped to 0..size-1; an empty list pins it at 0.
        mOffset = Math.max(0, Math.min(Math.max(0, mData.size() - 1), offset));
        invalidate();
    }

    private void scrollTo(int position) {
        // For an empty list, min(-1, p) and then max(0, …) give 0.
        position = Math.max(0, Math.min(mData.size() - 1, position));
        final int target = position;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> {
            setOffset((float) animation.getAnimatedValue());
            // The animator's last frame delivers the exact end value, so select runs then; a
            // cancelled animation never selects.
            if (mOffset == target) {
                select(target);
            }
        });
        mAnimator.start();
    }

    private void select(int position) {
        if (position != mSelected) {
            mSelected = position;
            if (mListener != null) {
                mListener.dateWheelChanged(position);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, touches are consumed and ignored.
        if (mData.isEmpty()) {
            return true;
        }
        boolean tapped = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // When the detector does not handle the up or cancel event (e.g. after a drag), the wheel
        // snaps to the nearest item: mOffset 2.4 goes to 2.
        if (!tapped && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            scrollTo(Math.round(mOffset));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative, so this places the text's vertical middle at the view's middle.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        // Items visible on each side, plus one. E.g. width 1080 with 168 px items gives 540/168 =
        // 3, so half is 4 and indices center-4..center+4 are drawn.
        int half = (int) (centerX / mItemWidth) + 1;
        int center = Math.round(mOffset);
        for (int i = center - half; i <= center + half; i++) {
            if (i < 0 || i >= mData.size()) {
                continue;
            }
            float x = centerX + (mOffset - i) * mItemWidth;
            // Only the item nearest the centre is drawn in the highlight colour.
            mTextPaint.setColor(i == center ? Color.parseColor("#f58c28") : Color.parseColor("#999999"));
            canvas.drawText(mData.get(i).getDate(), x, baseline, mTextPaint);
        }
    }
}
