package com.lorrero.dascom.module_health.entity;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * Moves a chart point in a straight line between two positions, for ValueAnimator.ofObject.
 */
public class PointEvaluator implements TypeEvaluator<Point> {

    @Override
    public Point evaluate(float fraction, Point startValue, Point endValue) {
        int x = (int) (startValue.x + fraction * (endValue.x - startValue.x));
        int y = (int) (startValue.y + fraction * (endValue.y - startValue.y));
        return new Point(x, y);
    }
}
