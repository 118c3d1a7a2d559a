// Stand-in for the kankan android-wheel widget (kankan.wheel.widget), which no registry here serves:
// a vertical wheel showing a few items around the current one; dragging turns it item by item.
// The wheel background is drawn behind the items and the foreground over the current item.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import kankan.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends LinearLayout {
    private WheelViewAdapter mAdapter;
    private int mVisibleItems = 5;
    private int mCurrentItem;
    private Drawable mCenterDrawable;
    private GradientDrawable mTopShadow;
    private GradientDrawable mBottomShadow;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private float mLastY;
    private float mScrolled;
    private boolean mScrolling;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** How many items are shown at once (the current one in the middle). */
    public void setVisibleItems(int count) {
        mVisibleItems = Math.max(1, count);
        rebuild();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /** The drawable drawn over the current item. */
    public void setWheelForeground(int resource) {
        mCenterDrawable = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    /** Shades the items above and below the current one, from the edge colour to the centre one. */
    public void setShadowColor(int start, int middle, int end) {
        mTopShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{start, middle, end});
        mBottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{start, middle, end});
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Moves to the item (kept within the items) and tells the changing listeners. */
    public void setCurrentItem(int index) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        // An index past either end is clamped to the nearest item here, while the library's
        // WheelView leaves the wheel where it is unless it is cyclic, and this stub has no cyclic
        // mode.
        index = Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1));
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        rebuild();
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, old, mCurrentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    private int itemHeight() {
        View middle = getChildAt(mVisibleItems / 2);
        if (middle != null && middle.getHeight() > 0) {
            return middle.getHeight();
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    /** Shows the items from half the visible count above the current one to half below. */
    private void rebuild() {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int first = mCurrentItem - mVisibleItems / 2;
        for (int i = 0; i < mVisibleItems; i++) {
            int index = first + i;
            View cached = i < old.size() && old.get(i).getVisibility() == VISIBLE ? old.get(i) : null;
            View item = index >= 0 && index < mAdapter.getItemsCount() ? mAdapter.getItem(index, cached, this) : null;
            if (item == null) {
                item = new View(getContext());
                item.setVisibility(INVISIBLE);
                addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight()));
            } else {
                addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View middle = getChildAt(mVisibleItems / 2);
        if (mCenterDrawable != null && middle != null) {
            mCenterDrawable.setBounds(0, middle.getTop(), getWidth(), middle.getBottom());
            mCenterDrawable.draw(canvas);
        }
        if (mTopShadow != null && middle != null) {
            mTopShadow.setBounds(0, 0, getWidth(), middle.getTop());
            mTopShadow.draw(canvas);
            mBottomShadow.setBounds(0, middle.getBottom(), getWidth(), getHeight());
            mBottomShadow.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mAdapter == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mScrolled = 0f;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mScrolling) {
                    mScrolling = true;
                    for (OnWheelScrollListener listener : mScrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                mScrolled += mLastY - event.getY();
                mLastY = event.getY();
                int height = itemHeight();
                // Dragging turns the wheel only in whole items, with one setCurrentItem call per
                // item height moved. It has none of the library's fling, smooth pixel scrolling or
                // settling animation.
                while (Math.abs(mScrolled) >= height) {
                    int step = mScrolled > 0 ? 1 : -1;
                    mScrolled -= step * height;
                    setCurrentItem(mCurrentItem + step);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // Scrolling ends as soon as the finger lifts, because nothing keeps moving afterwards.
            // In the library, onScrollingFinished comes only once the wheel has settled.
            case MotionEvent.ACTION_CANCEL:
                if (mScrolling) {
                    mScrolling = false;
                    for (OnWheelScrollListener listener : mScrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
