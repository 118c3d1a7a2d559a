/*
 * Lets the first child be dragged past its scroll edge. A vertical gesture is claimed once it
 * passes the touch slop while the content is at the top (pulling down) or, with pull-up enabled,
 * at the bottom (pulling up). Half the finger movement becomes translationY, and on release a 250
 * ms animator returns it to 0 while the listener hears the offsets and state changes.
 */
package com.lorrero.dascom.lib_base.widget.flinglayout;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 带弹性的下拉/上拉容器：内容到顶（或到底）后继续拖动，内容跟着手指移动（阻尼一半），
 * 松手后弹回。拖动时回调onScroll(移动距离)，状态变化回调onScrollChange：
 * 1 拖动中，2 松手（此时getMoveY()是松手前的移动距离），0 弹回原位。
 * 内容实现Pullable时由它判断是否到顶/到底。
 */
public class FlingLayout extends FrameLayout {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    /**
     * The content moves half as far as the finger, e.g. a 100 px drag shifts it 50 px.
     */
    private static final float DAMPING = 0.5f;

    public interface OnScrollListener {
        void onScroll(FlingLayout flingLayout, float moveY);

        void onScrollChange(FlingLayout flingLayout, int scrollState);
    }

    private final int mTouchSlop;
    private boolean mCanPullUp = true;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private float mMoveY;
    private OnScrollListener mListener;
    private ValueAnimator mBackAnimator;

    public FlingLayout(Context context) {
        this(context, null);
    }

    public FlingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    public void setCanPullUp(boolean canPullUp) {
        mCanPullUp = canPullUp;
    }

    /**
     * 内容被拉开的距离（像素），下拉为正，上拉为负
     */
    public float getMoveY() {
        return mMoveY;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean isAtTop() {
        View content = getContent();
        if (content instanceof Pullable) {
            return ((Pullable) content).isGetTop();
        }
        // Without a Pullable the check falls back to canScrollVertically. A missing child counts
        // as being at the edge.
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean isAtBottom() {
        View content = getContent();
        if (content instanceof Pullable) {
            return ((Pullable) content).isGetBottom();
        }
        return content == null || !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, not the last event, so a slow drag still crosses
                // the slop.
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop
                        && ((dy > 0 && isAtTop()) || (dy < 0 && mCanPullUp && isAtBottom()))) {
                    mDragging = true;
                    // Resetting mLastY here starts the offset from the crossing point, so the slop
                    // distance is not added to mMoveY.
                    mLastY = ev.getY();
                    startDrag();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    private void startDrag() {
        // A new drag during spring-back stops the animation, so mMoveY keeps the partly restored
        // offset and the drag continues from there.
        if (mBackAnimator != null) {
            mBackAnimator.cancel();
        }
        notifyState(SCROLL_STATE_TOUCH_SCROLL);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    // Until the slop check passes, moves reuse the intercept logic, which can also
                    // start a drag from here.
                    return onInterceptTouchEvent(event);
                }
                mMoveY += (event.getY() - mLastY) * DAMPING;
                mLastY = event.getY();
                // With pull-up disabled the offset is floored at 0. A pull down of 20 followed by
                // a 60 px upward move would give -10 and stops at 0.
                if ((mMoveY < 0 && !mCanPullUp)) {
                    mMoveY = 0;
                }
                applyMove();
                if (mListener != null) {
                    mListener.onScroll(this, mMoveY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    notifyState(SCROLL_STATE_FLING);
                    springBack();
                }
                return true;
            default:
                return true;
        }
    }

    private void applyMove() {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(mMoveY);
        }
    }

    private void springBack() {
        // Animates from the release offset to 0, writing each frame back into mMoveY so getMoveY
        // follows the animation.
        mBackAnimator = ValueAnimator.ofFloat(mMoveY, 0f);
        mBackAnimator.setDuration(250);
        mBackAnimator.addUpdateListener(animation -> {
            mMoveY = (float) animation.getAnimatedValue();
            applyMove();
            if (mMoveY == 0f) {
                notifyState(SCROLL_STATE_IDLE);
            }
        });
        mBackAnimator.start();
    }

    private void notifyState(int state) {
        if (mListener != null) {
            mListener.onScrollChange(this, state);
        }
    }
}
