package com.lorrero.dascom.lib_base.utils;

/**
 * Click throttles: each check returns true when it comes within its interval of the last accepted
 * click (the click is then ignored) and false otherwise, which also starts a new interval.
 */
public class DoubleClickUtils {

    private static long lastClickTime;
    private static long lastShortClickTime;
    private static long lastMinShortClickTime;
    private static long lastEmotionClickTime;
    private static long lastLongClickTime;

    /** Within one second of the last click. */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Within half a second of the last short click. */
    public static synchronized boolean isFastDoubleShortClick() {
        long now = System.currentTimeMillis();
        if (now - lastShortClickTime < 500) {
            return true;
        }
        lastShortClickTime = now;
        return false;
    }

    /** Within 0.2 seconds of the last one (repeated notifications). */
    public static synchronized boolean isFastDoubleMinShortClick() {
        long now = System.currentTimeMillis();
        if (now - lastMinShortClickTime < 200) {
            return true;
        }
        lastMinShortClickTime = now;
        return false;
    }

    /** Within half a second of the last switch of the data pages. */
    public static synchronized boolean isEmotionFastDoubleShortClick() {
        long now = System.currentTimeMillis();
        if (now - lastEmotionClickTime < 500) {
            return true;
        }
        lastEmotionClickTime = now;
        return false;
    }

    /** Within 30 seconds of the last manual sync. */
    public static synchronized boolean isFastDoubleLongClick() {
        long now = System.currentTimeMillis();
        if (now - lastLongClickTime < 30000) {
            return true;
        }
        lastLongClickTime = now;
        return false;
    }
}
