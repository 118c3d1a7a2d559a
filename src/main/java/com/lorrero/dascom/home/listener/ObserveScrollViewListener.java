/*
 * Detects vertical swipes on a view by storing the touch position on ACTION_DOWN and comparing it
 * with the position on ACTION_UP. When the vertical change exceeds MOVE_DISTACE, it reports up or
 * down to the registered callback, if one is set. The x positions are stored but never compared.
 */
package com.lorrero.dascom.home.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * 【功能描述】 ： 滑动事件监听器
 *
 */
public class ObserveScrollViewListener implements View.OnTouchListener {
    /**
     * 【向上滑动】
     */
    public static final int WIPE_UP_MOVE = 0x00000001;
    /**
     * 【向下滑动】
     */
    public static final int WIPE_DOWN_MOVE = 0x00000010;
    /**
     * 【移动距离】
     */
    private static final int MOVE_DISTACE = 50;
    /**
     * 【滑动事件接口】
     */
    public onScrollMoveListenter mListenter;
    /**
     * 【起始点x轴】
     */
    private float x1 = 0;
    /**
     * 【结束点x轴】
     */
    private float x2 = 0;
    /**
     * 【起始点y轴】
     */
    private float y1 = 0;
    /**
     * 【结束点y轴】
     */
    private float y2 = 0;

    /**
     * 【设置滑动监听器】
     *
     * @param mListener
     */
    public void setmListenter(onScrollMoveListenter mListener) {
        mListenter = mListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            x2 = event.getX();
            y2 = event.getY();
            // Screen y grows downward, so a finger lifted 60 above where it went down gives y1 -
            // y2 = 60 and counts as an upward swipe. A change of 50 or less in either direction
            // reports nothing.
            if (y1 - y2 > MOVE_DISTACE) {
                if (null != mListenter) {
                    mListenter.scrollOritention(WIPE_UP_MOVE);
                }
            } else if (y2 - y1 > MOVE_DISTACE) {
                if (null != mListenter) {
                    mListenter.scrollOritention(WIPE_DOWN_MOVE);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    /**
     * @ClassName: onScrollMoveListenter
     * @Description: 【滑动监听器】
     *
     */
    public interface onScrollMoveListenter {
        void scrollOritention(int oritention);
    }
}
