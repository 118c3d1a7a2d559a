package com.lorrero.dascom.view.compete.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Moves one share button out of (IN) or back into (OUT) the control button's place, its
 * distance from the control given by its offset, fading it at the same time.
 */
public class InOutAnimation extends AbstractInOutAnimationSet {

    public InOutAnimation(Direction direction, long duration, float dx, float dy) {
        super(direction);
        boolean in = direction == Direction.IN;
        addAnimation(in ? new TranslateAnimation(-dx, 0, -dy, 0) : new TranslateAnimation(0, -dx, 0, -dy));
        addAnimation(in ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f));
        setDuration(duration);
        setFillAfter(true);
    }
}
