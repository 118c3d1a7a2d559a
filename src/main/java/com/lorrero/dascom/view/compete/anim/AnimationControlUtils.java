package com.lorrero.dascom.view.compete.anim;

import android.view.View;
import android.view.ViewGroup;

import com.lorrero.dascom.view.customview.InOutImageButton;

/**
 * Starts the in or out animation of every share button of a wrapper.
 */
public class AnimationControlUtils {

    /** Each button's move lasts 100 ms times step; the buttons are shown while they are in. */
    public static void startAnimations(ViewGroup wrapper, AbstractInOutAnimationSet.Direction direction, int step) {
        long duration = 100L * step;
        for (int i = 0; i < wrapper.getChildCount(); i++) {
            View child = wrapper.getChildAt(i);
            if (!(child instanceof InOutImageButton)) {
                continue;
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            float dx = params.leftMargin;
            float dy = -params.bottomMargin;
            child.setVisibility(View.VISIBLE);
            child.setClickable(direction == AbstractInOutAnimationSet.Direction.IN);
            child.startAnimation(new InOutAnimation(direction, duration, dx, dy));
        }
        wrapper.setVisibility(View.VISIBLE);
    }
}
