/*
 * Builds the animation for the tapped share button: it grows to three times its size about its
 * centre while fading from opaque to clear.
 */
package com.lorrero.dascom.view.compete.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The clicked share button grows and fades away.
 */
public class ClickAnimationSet extends AnimationSet {

    public ClickAnimationSet(long duration) {
        super(true);
        addAnimation(new ScaleAnimation(1f, 3f, 1f, 3f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
        addAnimation(new AlphaAnimation(1f, 0f));
        setDuration(duration);
        // Holds the last frame, grown and invisible, instead of snapping back to the button's
        // normal look.
        setFillAfter(true);
    }
}
