/*
 * Keeps a scroll view from taking mostly horizontal drags away from its children. Each gesture's
 * start point is recorded; a move whose x distance exceeds its y distance is never intercepted,
 * and other moves are left to ScrollView's own decision.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that takes over only vertical drags, leaving horizontal swipes to its children
 * (the sleep charts scroll sideways inside it).
 */
public class VerticalScrollView extends ScrollView {
    private float downX;
    private float downY;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // ScrollView still sees the down event, so its drag tracking starts from this
                // point, but the child keeps the gesture for now.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example: 30 px across and 10 px down is not intercepted; equal distances go to
                // ScrollView.
                if (dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
