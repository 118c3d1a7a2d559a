/*
 * Builds the animation for each share button that was not tapped: it shrinks to nothing about its
 * centre while fading out.
 */
package com.lorrero.dascom.view.compete.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The share buttons not clicked shrink and fade away.
 */
public class NotClickAnimationSet extends AnimationSet {

    public NotClickAnimationSet(long duration) {
        super(true);
        addAnimation(new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
        addAnimation(new AlphaAnimation(1f, 0f));
        setDuration(duration);
        // Holds the last frame, so the button stays shrunk and invisible after the animation ends.
        setFillAfter(true);
    }
}
