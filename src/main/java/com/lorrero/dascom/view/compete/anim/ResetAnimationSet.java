package com.lorrero.dascom.view.compete.anim;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The control button grows back to its size after a share.
 */
public class ResetAnimationSet extends AnimationSet {

    public ResetAnimationSet(long duration) {
        super(false);
        addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
        setDuration(duration);
    }
}
