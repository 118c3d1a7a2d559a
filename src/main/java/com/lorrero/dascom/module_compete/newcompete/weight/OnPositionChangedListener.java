package com.lorrero.dascom.module_compete.newcompete.weight;

/**
 * Told where the competition map's image origin is on screen after it moves, and when a touch
 * gesture on the map starts (false) or ends (true).
 */
public interface OnPositionChangedListener {

    void onPositionChanged(float translateX, float translateY);

    void onStateChanged(boolean moveEnd);
}
