/*
 * Callbacks receiving drag offsets, fling start point with velocities, and scale factor around a
 * focus.
 */
package com.lorrero.dascom.module_community.photoview.gestures;

public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
