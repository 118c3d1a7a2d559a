package com.lorrero.dascom.view.compete.anim;

import android.view.animation.AnimationSet;

/**
 * An animation that brings the share buttons in (IN) or takes them out (OUT).
 */
public abstract class AbstractInOutAnimationSet extends AnimationSet {

    public enum Direction {
        IN, OUT
    }

    protected final Direction direction;

    public AbstractInOutAnimationSet(Direction direction) {
        super(true);
        this.direction = direction;
    }
}
