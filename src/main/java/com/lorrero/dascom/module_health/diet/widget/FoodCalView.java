/*
 * Custom view that draws one bar per day with its date below, placed by the fractional offset
 * mOffset, so that index 0 is centred at offset 0 and higher indices lie to the left. Drags move
 * the offset directly, while a tap or a release animates to a whole index through scrollTo. Only
 * when that animation lands does select update mSelected and call the listener. setBarChartData
 * replaces the data and reports the current selection, and setMaxValue sets the value a full bar
 * stands for.
 */
package com.lorrero.dascom.module_health.diet.widget;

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
 * 膳食热量柱状滚轮：每天一根柱子（高度为当天摄入热量占建议热量的比例），下方为日期。
 * 第0项在最右边，越往左越早；左右拖动，松手停在最近的一天，选中项居中高亮，
 * 选中项变化（或设置数据）时回调dateWheelChanged(位置)。
 */
public class FoodCalView extends View {

    public interface OnFoodDateChangedListener {
        void dateWheelChanged(int position);
    }

    public static class BarData {
        private final int cal;
        private final String date;
        private final String year;

        public BarData(int cal, String date, String year) {
            this.cal = cal;
            this.date = date;
            this.year = year;
        }

        public int getCal() {
            return cal;
        }

        public String getDate() {
            return date;
        }

        public String getYear() {
            return year;
        }
    }

    private final List<BarData> mData = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemWidth;
    private final float mBarWidth;
    private final float mTextHeight;
    private final GestureDetector mGestureDetector;
    /** 建议热量，柱子满高对应的值 */
    private int mMaxValue;
    /** 滚动位置，以项为单位，0为第0项居中 */
    private float mOffset;
    private int mSelected;
    private ValueAnimator mAnimator;
    private OnFoodDateChangedListener mListener;

    public FoodCalView(Context context) {
        this(context, null);
    }

    public FoodCalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted to pixels: 48 per day, 14 for a bar and 24 for the
        // date band at the bottom; text is 11sp.
        mItemWidth = 48 * density;
        mBarWidth = 14 * density;
        mTextHeight = 24 * density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running snap, so the drag starts from where the bars are.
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
                // Converts the tap's distance from centre into items; with offset 2, a tap 1.5
                // items left of centre gives round(3.5) = 4.
                int target = Math.round(mOffset + (getWidth() / 2f - e.getX()) / mItemWidth);
                scrollTo(target);
                return true;
            }
        });
    }

    public void setOnFoodDateChangedListener(OnFoodDateChangedListener listener) {
        mListener = listener;
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    /** 更新数据（翻页后数据会变长），保持当前选中项，并回调一次当前选中位置 */
    public void setBarChartData(List<BarData> data) {
        mData.clear();
        mData.addAll(data);
        // Keeps the selection if it still exists in the new list; otherwise jumps back to item 0
        // without animation.
        if (mSelected >= mData.size()) {
            mSelected = 0;
            mOffset = 0;
        }
        invalidate();
        // Reports the selection even when unchanged, so the listener can act on the current item
        // after new data.
        if (mListener != null && !mData.isEmpty()) {
            mListener.dateWheelChanged(mSelected);
        }
    }

    private void setOffset(float offset) {
        // Clamps to 0 through size-1; with no data the offset stays 0.
        mOffset = Math.max(0, Math.min(Math.max(0, mData.size() - 1), offset));
        invalidate();
    }

    private void scrollTo(int position) {
        position = Math.max(0, Math.min(mData.size() - 1, position));
        final int target = position;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> {
            setOffset((float) animation.getAnimatedValue());
            // Only the animation's last frame reaches the exact target, so select runs once per
            // snap, and a cancelled snap selects nothing.
            if (mOffset == target) {
                select(target);
            }
        });
        mAnimator.start();
    }

    private void select(int position) {
        // The listener is called only on a real change.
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
        if (mData.isEmpty()) {
            return true;
        }
        boolean tapped = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // After a drag the detector does not report the release as handled, so the view snaps to
        // the nearest whole item; a tap has already started its own scroll.
        if (!tapped && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            scrollTo(Math.round(mOffset));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float barBottom = getHeight() - mTextHeight;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the date text vertically in the bottom band.
        float baseline = getHeight() - mTextHeight / 2 - (fm.ascent + fm.descent) / 2;
        // Covers half the width plus one item; e.g. 360px wide with 96px items gives 180/96 = 1,
        // plus 1, so items center-2 to center+2 are drawn.
        int half = (int) (centerX / mItemWidth) + 1;
        int center = Math.round(mOffset);
        for (int i = center - half; i <= center + half; i++) {
            if (i < 0 || i >= mData.size()) {
                continue;
            }
            float x = centerX + (mOffset - i) * mItemWidth;
            // The highlight follows the item nearest the centre during a drag, not mSelected.
            int color = i == center ? Color.parseColor("#f58c28") : Color.parseColor("#999999");
            // Bar height is the share of mMaxValue, capped at full; 1000 of 2000 fills half the
            // area above the date band, and a max of 0 draws flat bars.
            float ratio = mMaxValue > 0 ? Math.min(1f, mData.get(i).getCal() / (float) mMaxValue) : 0;
            mBarPaint.setColor(color);
            canvas.drawRect(x - mBarWidth / 2, barBottom - ratio * barBottom, x + mBarWidth / 2, barBottom, mBarPaint);
            mTextPaint.setColor(color);
            canvas.drawText(mData.get(i).getDate(), x, baseline, mTextPaint);
        }
    }
}
