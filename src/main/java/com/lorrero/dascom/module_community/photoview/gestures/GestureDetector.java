/*
 * Detector contract: takes MotionEvents, reports whether scaling is active, and notifies a set
 * listener.
 */
package com.lorrero.dascom.module_community.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);
}
