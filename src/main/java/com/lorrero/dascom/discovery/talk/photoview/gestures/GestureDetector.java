/*
 * Contract: takes motion events, reports scaling state, forwards gestures to a set listener.
 */
package com.lorrero.dascom.discovery.talk.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	void setOnGestureListener(OnGestureListener listener);
}
