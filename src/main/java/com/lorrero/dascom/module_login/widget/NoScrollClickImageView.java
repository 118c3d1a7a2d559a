/*
 * An image view that will not click after a drag: it keeps the touch-down point and, on release,
 * consumes the event when the finger moved more than 50 pixels on either axis. Every other event
 * goes to the normal image-view handling.
 */
package com.lorrero.dascom.module_login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class NoScrollClickImageView extends AppCompatImageView {

    /**
     * Touch-down position in the view's own coordinates, compared against the release point.
     */
    private float startX,startY;
    public NoScrollClickImageView(Context context) {
        super(context);
    }

    public NoScrollClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float endX = event.getX();
                float endY = event.getY();
                // Moves over 50 pixels in any direction are consumed; only near-stationary taps
                // fall through and can click.
                if(Math.abs(endX - startX) > 50){
                    // Returning true without calling super keeps the release from the click
                    // handling. For example, down at (10, 10) and up at (70, 20) moves 60
                    // horizontally, so the release is swallowed.
                    return true;
                }else if(Math.abs(endY - startY) > 50){
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

}
