/*
 * Moves along the x axis at constant speed for 500 ms. startScroll stores the start, the distance
 * and the uptime clock reading; each later computeOffset call sets currX from the time elapsed,
 * and getCurrX reads it. The y arguments of startScroll are accepted but not used.
 */
package com.lorrero.dascom.home.customview;

import android.content.Context;
import android.os.SystemClock;

/**
 * 简单的匀速滑动计算器：startScroll 记下起点和距离，computeOffset 按已过时间算出当前位置，
 * 返回 false 表示滑动已结束
 */
public class MyScroller {
    private static final long DURATION = 500;

    private int startX;
    private int distanceX;
    private long startTime;
    private float currX;
    /**
     * The scroller starts finished, so computeOffset returns false until startScroll is first
     * called.
     */
    private boolean isFinish = true;

    public MyScroller(Context context) {
    }

    public void startScroll(int startX, int startY, int distanceX, int distanceY) {
        this.startX = startX;
        this.distanceX = distanceX;
        this.currX = startX;
        this.startTime = SystemClock.uptimeMillis();
        this.isFinish = false;
    }

    public boolean computeOffset() {
        if (isFinish) {
            return false;
        }
        long passed = SystemClock.uptimeMillis() - startTime;
        if (passed < DURATION) {
            // For a start of 0 and a distance of 200, 250 ms in gives 0 + 200 * 250 / 500 = 100;
            // the float divisor keeps fractional positions.
            currX = startX + distanceX * passed / (float) DURATION;
        } else {
            // The last call snaps exactly to the end and still returns true, so the caller applies
            // the final position once; the next call returns false.
            currX = startX + distanceX;
            isFinish = true;
        }
        return true;
    }

    public float getCurrX() {
        return currX;
    }
}
