/*
 * A FrameLayout row whose second child slides left with ViewDragHelper to reveal the first child,
 * which is pinned to the right edge. Drags are clamped between 0 and minus the menu width. On
 * release, the fling direction, or whether more than half the menu is shown, settles the row to
 * Open or Close, and setStatus makes the same move from code. mStatus is shared by layout, which
 * places the content from it, and by the status listener, which hears onStart*Animation before
 * each move and onStatusChanged only on a real change. A tap without horizontal movement calls the
 * click listener.
 */
package com.lorrero.dascom.lib_base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * 列表条目的左滑菜单：第一个子View是藏在后面的菜单（如"删除"），第二个子View是条目内容。
 * 内容左滑露出菜单（Open），右滑或setStatus(Close)收回；点一下内容回调OnClickListener。
 */
public class SwipeListLayout extends FrameLayout {

    public enum Status {
        Open, Close
    }

    public interface OnSwipeStatusListener {
        void onStatusChanged(Status status);

        void onStartCloseAnimation();

        void onStartOpenAnimation();
    }

    public interface OnClickListener {
        void onClick();
    }

    /**
     * Created with this layout as the parent; it handles capture, clamping and settling of the
     * content child through DragCallback.
     */
    private final ViewDragHelper mDragHelper;
    private View mHiddenView;
    private View mItemView;
    /**
     * Menu width in px, refreshed from the first child's measured width on every layout; it is
     * zero before the first layout.
     */
    private int mHiddenWidth;
    private Status mStatus = Status.Close;
    private OnSwipeStatusListener mStatusListener;
    private OnClickListener mClickListener;

    public SwipeListLayout(Context context) {
        this(context, null);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        mStatusListener = listener;
    }

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * @param smooth true时滑动过去，否则直接到位
     */
    public void setStatus(Status status, boolean smooth) {
        // Before the children are known, only the state is stored, and onLayout later places the
        // content from it.
        if (mItemView == null) {
            mStatus = status;
            return;
        }
        // Open puts the content's left edge at minus the menu width; with a 160 px menu that is
        // -160.
        int left = status == Status.Open ? -mHiddenWidth : 0;
        if (mStatusListener != null) {
            if (status == Status.Open) {
                mStatusListener.onStartOpenAnimation();
            } else {
                mStatusListener.onStartCloseAnimation();
            }
        }
        // smoothSlideViewTo returns false when the view is already at the target, and the offset
        // then covers any remaining distance; when it returns true, computeScroll carries the
        // animation forward.
        if (smooth && mDragHelper.smoothSlideViewTo(mItemView, left, mItemView.getTop())) {
            postInvalidateOnAnimation();
        } else {
            mItemView.offsetLeftAndRight(left - mItemView.getLeft());
        }
        // The status changes when the move starts, not when settling ends, so getStatus reports
        // the target while the content is still sliding.
        changeStatus(status);
    }

    private void changeStatus(Status status) {
        if (mStatus != status) {
            mStatus = status;
            if (mStatusListener != null) {
                mStatusListener.onStatusChanged(status);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    /**
     * The order is fixed, menu first and content second; with fewer than two children both stay
     * null, and touches fall back to plain FrameLayout behaviour.
     */
    private void findChildren() {
        if (getChildCount() >= 2) {
            mHiddenView = getChildAt(0);
            mItemView = getChildAt(1);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super first lays out both children at their default positions, and the calls below then
        // move them.
        super.onLayout(changed, left, top, right, bottom);
        if (mItemView == null) {
            // This picks up children that were added from code after inflation.
            findChildren();
        }
        if (mHiddenView != null) {
            mHiddenWidth = mHiddenView.getMeasuredWidth();
            // 菜单贴右边，内容按当前状态摆放
            mHiddenView.layout(getWidth() - mHiddenWidth, 0, getWidth(), mHiddenView.getMeasuredHeight());
            // The stored status is applied again on each layout, so a relayout does not snap an
            // open row shut.
            int itemLeft = mStatus == Status.Open ? -mHiddenWidth : 0;
            mItemView.layout(itemLeft, 0, itemLeft + mItemView.getMeasuredWidth(), mItemView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper starts intercepting only once it detects a drag on the content, so taps still
        // reach the content's own children.
        return mItemView != null && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItemView == null) {
            return super.onTouchEvent(event);
        }
        // Slop must be checked before processTouchEvent handles UP, because processing the UP ends
        // the gesture and clears the pointer history that the check reads.
        boolean moved = event.getActionMasked() == MotionEvent.ACTION_UP
                && mDragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_HORIZONTAL);
        mDragHelper.processTouchEvent(event);
        // A click needs an UP with no horizontal slop and a helper at rest, so a finished drag or
        // a settle in progress is not treated as a tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && !moved
                && mDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE
                && mClickListener != null) {
            mClickListener.onClick();
        }
        // Consuming every event keeps the rest of the gesture coming to this view, so the helper
        // sees MOVE and UP after DOWN.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle started by smoothSlideViewTo and schedules the next frame
        // until the helper reports it is done.
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == mItemView;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // The helper's slop checks count horizontal movement only when this range is positive,
            // so before the first layout (width 0) the content cannot be dragged.
            return mHiddenWidth;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the content between closed (0) and fully open (minus the menu width); with a
            // 160 px menu, a drag to -200 stops at -160 and a drag to 30 stops at 0.
            return Math.max(-mHiddenWidth, Math.min(0, left));
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // A leftward fling opens and a rightward fling closes; with no velocity, more than
            // half the menu shown opens, so with a 160 px menu left -90 opens and -70 closes.
            boolean open = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > mHiddenWidth / 2);
            setStatus(open ? Status.Open : Status.Close, true);
        }
    }
}
