/*
 * Scroll view that enlarges a header view while the user drags down from the very top, then
 * animates it back on release. The header is the first child of the first child unless setZoomView
 * supplies one, and its original size is measured lazily on the first touch. onTouchEvent turns
 * finger travel into a pixel distance; setZoom widens the header by that distance and scales its
 * height in proportion. replyView animates the distance back to zero through the same setZoom. An
 * optional OnZoomListener receives scroll changes, drag zoom steps and the start of each rebound.
 */
package com.lorrero.dascom.module_mine.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 1、伸缩ScrollView
 * 2、触摸view反弹
 * 3、缩放及反弹过程监听
 */

public class HeadZoomScrollView extends ScrollView {

    private View mZoomView;
    private float y = 0;
    private int mZoomViewWidth = 0;
    private int mZoomViewHeight = 0;
    /**
     * Fraction of finger travel turned into extra width; 0.4 makes a 200 px drag into 80 px.
     */
    private float mScaleRatio = 0.4f;
    /**
     * Cap on the width ratio; steps that exceed it are ignored, and the header keeps its last
     * size.
     */
    private float mScaleTimes = 1.2f;
    private float mRealScaleTimes = 1.0f;
    /**
     * Rebound duration in milliseconds per pixel of extra width.
     */
    private float mReplyRatio = 2f;
    private boolean isScaling = false;//是否正在放大

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    private OnZoomListener mOnZoomListener;

    public void setZoomView(View zoomView) {
        mZoomView = zoomView;
    }

    public void setScaleRatio(float ratio) {
        mScaleRatio = ratio;
    }

    public void setScaleTimes(int times) {
        mScaleTimes = times;
    }

    public void setReplyRatio(float ratio) {
        mReplyRatio = ratio;
    }

    /**
     * 伸缩监听，可改变view
     */
    public interface OnZoomListener {
        void onScroll(int l, int t, int oldl, int oldt);

        void onZoom(float scaleTimes, float distance);

        void onRelease(float scaleTimes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The default is picked only when no zoom view was set earlier; a later setZoomView call
        // still replaces it.
        if (getChildAt(0) != null && getChildAt(0) instanceof ViewGroup) {
            if (mZoomView == null) {
                ViewGroup viewGroup = (ViewGroup) getChildAt(0);
                if (viewGroup.getChildCount() > 0) {
                    mZoomView = viewGroup.getChildAt(0);
                }
            }
        }
    }

    /**
     * 根据header布局高度改变刷新mZoomViewHeight
     */
    public void updateZoomViewHeight(int changedHeight) {
        // Shifts the cached original height so that zoom and rebound scale from the new header
        // height; the cached width stays as it was.
        mZoomViewHeight += changedHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Sizes are read on touch rather than at inflate time, because measurement has happened by
        // then; a cached zero causes another read.
        if (mZoomView != null && (mZoomViewWidth <= 0 || mZoomViewHeight <= 0)) {
            mZoomViewWidth = mZoomView.getMeasuredWidth();
            mZoomViewHeight = mZoomView.getMeasuredHeight();
        }

        if (mZoomView == null || mZoomViewWidth <= 0 || mZoomViewHeight <= 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScaling) { //处于放大状态
                    replyView();
                }
                isScaling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Before scaling starts, each move at the top re-anchors y, so the distance on
                // that event is 0, which still enters scaling; later moves are measured from that
                // anchor.
                if (!isScaling) {  //不是处于放大状态
                    if (getScrollY() == 0) { //处与顶部
                        y = ev.getY(); // y放的是起始y，手指向下滑动在y上方
                    } else {
                        return super.onTouchEvent(ev);
                    }
                }
                int distance = (int) ((ev.getY() - y) * mScaleRatio);  // 下拉y值变大，distance越大，view所放大的值越大
                // An upward drag falls through to normal scrolling, but isScaling stays set, so
                // the anchor holds until the finger lifts.
                if (distance < 0) {
                    return super.onTouchEvent(ev);
                } else {
                    isScaling = true;
                    setZoom(distance, 0x1);
                    return true;
                }
        }
        return super.onTouchEvent(ev);
    }

    private void setZoom(float distance, int from) {
        // Example: a width of 1000 and a distance of 80 give 1.08. With the default cap of 1.2,
        // any distance above 200 is ignored.
        float scaleTimes = (float) ((mZoomViewWidth + distance) / (mZoomViewWidth * 1.0)); //放大的倍数
        // Stored before the range checks, so onRelease reports the last computed ratio even when
        // that step was capped.
        mRealScaleTimes = scaleTimes;
        if (scaleTimes < 1.0F) {
            return;
        }
        if (scaleTimes > mScaleTimes) {
            return;
        }
        ViewGroup.LayoutParams lp = mZoomView.getLayoutParams();
        lp.width = (int) (distance + mZoomViewWidth);    //放大之后view的宽
        lp.height = (int) (mZoomViewHeight * ((distance + mZoomViewWidth) / mZoomViewWidth));  //放大之后view的高
        ((MarginLayoutParams) lp).setMargins(-(lp.width - mZoomViewWidth) / 2, 0, 0, 0);  //上下左右空多少px
        mZoomView.setLayoutParams(lp);
        if (null == mOnZoomListener) {
            return;
        }
        // Only drag steps, which pass 1, report onZoom; rebound frames pass 0.
        if (from == 1) {

            mOnZoomListener.onZoom(mRealScaleTimes, distance);
        }
    }

    private void replyView() { //回弹
        // The extra width now showing; e.g. 80 px with mReplyRatio 2 animates back to the original
        // size over 160 ms.
        final float distance = mZoomView.getMeasuredWidth() - mZoomViewWidth;
        ValueAnimator anim = ObjectAnimator.ofFloat(distance, 0.0F);
        anim.setDuration((long) (distance * mReplyRatio));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (Float) animation.getAnimatedValue();
                setZoom(cVal, 0x0);
            }
        });
        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Fires once, as the rebound begins, with the ratio from the last setZoom call.
                if (mOnZoomListener != null) {
                    mOnZoomListener.onRelease(mRealScaleTimes);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.start();
    }

    //监听滚动距离
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != mOnZoomListener) {
            mOnZoomListener.onScroll(l, t, oldl, oldt);
        }
    }

    public void setOnZoomAndReplyListener(OnZoomListener onZoomListener) {
        mOnZoomListener = onZoomListener;
    }

}
