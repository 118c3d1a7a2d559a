/*
 * Vertical picker that draws adapter item views itself, one row per item. The current item sits in
 * the centre band between two lines, with gradient shadows over the top and bottom. Drags call
 * doScroll directly; flings and animated selection drive a Scroller whose positions feed doScroll
 * once per animation frame. When a drag or animation ends, justify scrolls the rest of the way
 * onto the nearest item. doScroll keeps currentItem and the sub-row scrollingOffset in step and
 * notifies listeners each time the centred item changes, so one gesture can notify several times.
 */
package com.lorrero.dascom.lib_base.widget.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮选择器：上下拖动或快速滑动切换条目，松手后停在最近的一条上，
 * 选中项改变时通知OnWheelChangedListener。条目View来自WheelViewAdapter。
 */
public class WheelView extends View {

    /**
     * Number of rows the measured height holds. It is also how far on each side of the current
     * item onMeasure samples item sizes.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int JUSTIFY_DURATION = 300;

    private final int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int currentItem = 0;
    /**
     * Tallest measured item in pixels. It stays 0 until measured or when there are no items, and
     * scrolling and drawing of rows do nothing while it is 0.
     */
    private int itemHeight = 0;
    /** 条目整体向下偏移的像素，正值露出前面的条目 */
    private int scrollingOffset = 0;

    private WheelViewAdapter viewAdapter;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** inflate条目时用作父布局，不显示 */
    private final FrameLayout itemsParent;
    /**
     * Views drawn in the last frame, keyed by index. Each is passed back to the adapter as
     * convertView for the same index on the next draw.
     */
    private SparseArray<View> itemViews = new SparseArray<>();

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Scroller position already applied, so each animation step scrolls only by the difference.
     */
    private int lastScrollY;
    /**
     * True while animationStep is scheduled. On finger up it stops onTouchEvent from calling
     * justify after onFling has just started an animation.
     */
    private boolean animating;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    };

    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // Repeats on every animation frame until the scroller ends, then settles on the
            // nearest item.
            if (!scroller.isFinished()) {
                postOnAnimation(this);
            } else {
                animating = false;
                justify();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemsParent = new FrameLayout(context);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch-down stops any running fling or settle so the finger takes over.
                stopScrolling();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the current one, so negating it moves
                // rows with the finger: dragging down gives a positive delta.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at 0 with lastScrollY reset, so animationStep applies only the
                // fling's own movement.
                lastScrollY = 0;
                // The fling range is the item height times the count in each direction; for
                // example, 10 items of 60 px allow ±600 px. Using at least one item keeps the
                // range non-zero.
                int maxY = itemHeight * Math.max(getItemsCount(), 1);
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -maxY, maxY);
                startAnimation();
                return true;
            }
        });
        // With long press enabled, holding a finger still would trigger it, and the detector would
        // stop reporting scrolls for the rest of that touch.
        gestureDetector.setIsLongpressEnabled(false);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        setShadowColor(0xFF111111, 0x00AAAAAA, 0x00AAAAAA);
    }

    /**
     * 上下两端的渐变阴影颜色：从边缘到中间依次为start、middle、end
     */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = new int[]{start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Also runs with a null adapter, which resets the selection to 0 and forces a re-measure.
        onDataChanged();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * 选中第index条；超出范围的位置不处理
     *
     * @param animated true时滚动过去
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (index < 0 || index >= count || index == currentItem) {
            return;
        }
        // Animates only once rows have been measured; otherwise the index is set directly.
        if (animated && itemHeight > 0) {
            stopScrolling();
            lastScrollY = 0;
            // The distance is rows to move times item height, minus the current offset, so the
            // scroll ends exactly on the target. From item 2 to 5 with 60 px rows and offset 10,
            // it scrolls -190 px; doScroll lands on 5 with offset 0 and notifies 3, 4 and 5 along
            // the way.
            scroller.startScroll(0, 0, 0, (currentItem - index) * itemHeight - scrollingOffset, JUSTIFY_DURATION);
            startAnimation();
        } else {
            stopScrolling();
            // The direct path drops any partial offset and notifies listeners once, from the old
            // index to the new one.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void onDataChanged() {
        itemViews.clear();
        int count = getItemsCount();
        // If the list shrank below the selection, the last item becomes current and listeners are
        // told. An empty list sets 0 without notifying.
        if (count > 0 && currentItem >= count) {
            int old = currentItem;
            currentItem = count - 1;
            notifyChangingListeners(old, currentItem);
        } else if (count == 0) {
            currentItem = 0;
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    private void startAnimation() {
        animating = true;
        // Removing any pending step first keeps a single animationStep chain running.
        removeCallbacks(animationStep);
        postOnAnimation(animationStep);
    }

    private void stopScrolling() {
        scroller.forceFinished(true);
        removeCallbacks(animationStep);
        animating = false;
    }

    /**
     * 条目整体移动delta像素，越过整条时改选中项；两端最多拉出半条
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division truncates toward zero, so only whole rows crossed change the item. With
        // itemHeight 60, currentItem 3 and offset 130, this gives shift 2, pos 1 and a leftover
        // offset of 10.
        int shift = scrollingOffset / itemHeight;
        int pos = currentItem - shift;
        // Past either end, the shift is cut to reach only the first or last item, and the excess
        // stays in offset for the clamp below.
        if (pos < 0) {
            shift = currentItem;
            pos = 0;
        } else if (pos >= count) {
            shift = currentItem - count + 1;
            pos = count - 1;
        }
        int offset = scrollingOffset - shift * itemHeight;
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            notifyChangingListeners(old, currentItem);
        }
        // At the first or last item, the offset beyond that end is held to half a row (30 px for
        // 60 px rows).
        int limit = itemHeight / 2;
        if (currentItem == 0 && offset > limit) {
            offset = limit;
        } else if (currentItem == count - 1 && offset < -limit) {
            offset = -limit;
        }
        scrollingOffset = offset;
        invalidate();
    }

    /**
     * 停到最近的一条上
     */
    private void justify() {
        if (scrollingOffset == 0 || itemHeight == 0) {
            return;
        }
        int distance = scrollingOffset;
        int count = getItemsCount();
        // An offset over half a row settles onto the neighbour in that direction, if one exists.
        // With offset 40, 60 px rows and a previous item, distance becomes -20; the +20 scroll
        // brings the offset to 60, and doScroll moves back one item with offset 0.
        if (Math.abs(distance) > itemHeight / 2) {
            boolean canMoveBack = distance > 0 ? currentItem > 0 : currentItem < count - 1;
            if (canMoveBack) {
                distance = distance > 0 ? distance - itemHeight : distance + itemHeight;
            }
        }
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, -distance, JUSTIFY_DURATION);
        startAnimation();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even when the wheel is disabled or empty, so they do not reach
        // views behind it.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Once the finger moves, ancestors such as a scrolling container are asked not to
            // intercept the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A drag without a fling settles here; a fling instead settles when its animation
        // finishes.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !animating) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int itemWidth = 0;
        itemHeight = 0;
        int count = getItemsCount();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Only items within visibleItems of the current one are measured, so the size follows
        // nearby rows rather than the whole list.
        int from = Math.max(0, currentItem - visibleItems);
        int to = Math.min(count - 1, currentItem + visibleItems);
        for (int i = from; i <= to; i++) {
            // Passing no convertView asks the adapter for a view used only for measuring.
            View item = viewAdapter.getItem(i, null, itemsParent);
            if (item == null) {
                continue;
            }
            item.measure(unspecified, unspecified);
            itemWidth = Math.max(itemWidth, item.getMeasuredWidth());
            itemHeight = Math.max(itemHeight, item.getMeasuredHeight());
        }
        int width = itemWidth + getPaddingLeft() + getPaddingRight();
        width = Math.max(width, getSuggestedMinimumWidth());
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // The desired height is visibleItems rows plus padding, for example 5 × 60 px = 300 px,
        // resolved against the parent's spec.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count > 0 && itemHeight > 0) {
            drawItems(canvas, count);
        }
        drawCenterLines(canvas);
        drawShadows(canvas);
    }

    private void drawItems(Canvas canvas, int count) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Top of the centre row. Other rows sit whole multiples of itemHeight above or below it,
        // shifted by scrollingOffset.
        int centerTop = getHeight() / 2 - itemHeight / 2;
        // Rows drawn on each side: half the height in rows plus 2 spare. For example, a height of
        // 300 with 60 px rows gives 300/60/2 + 2 = 4.
        int half = getHeight() / itemHeight / 2 + 2;
        SparseArray<View> drawn = new SparseArray<>();
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            View item = viewAdapter.getItem(i, itemViews.get(i), itemsParent);
            if (item == null) {
                continue;
            }
            drawn.put(i, item);
            // Items are not children of this view, so each one is measured, laid out and drawn by
            // hand at its translated row position.
            item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            item.layout(0, 0, width, itemHeight);
            int top = centerTop + (i - currentItem) * itemHeight + scrollingOffset;
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), top);
            item.draw(canvas);
            canvas.restoreToCount(save);
        }
        // Replaces the cache with just this frame's views, so rows scrolled out of range are
        // released.
        itemViews = drawn;
    }

    private void drawCenterLines(Canvas canvas) {
        if (itemHeight == 0) {
            return;
        }
        float top = getHeight() / 2f - itemHeight / 2f;
        float bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    private void drawShadows(Canvas canvas) {
        // The shadows cover everything above and below the centre row, clamped at 0 when a row is
        // taller than the view.
        int height = Math.max(0, getHeight() / 2 - itemHeight / 2);
        topShadow.setBounds(0, 0, getWidth(), height);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - height, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }
}
