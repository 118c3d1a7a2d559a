/*
 * start() runs an animator from 0 to the stored number, and each frame writes the current value as
 * text. Whole-number mode truncates it, and decimal mode shows one decimal place. When the
 * animation ends, the end listener is told.
 */
package com.lorrero.dascom.module_health.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorrero.dascom.home.customview.RiseNumberBase;

import java.text.DecimalFormat;

/**
 * Text view that counts up from 0 to a number when started. withNumber and setDuration return
 * the view, so the calls chain before start().
 */
public class RiseNumberTextView extends AppCompatTextView implements RiseNumberBase {
    /** Told when the count has reached its number. */
    public interface EndListener {
        void onEndFinish();
    }

    private static final int TYPE_INT = 0;
    private static final int TYPE_FLOAT = 1;

    /**
     * Held as a float for both modes. numberType decides how each frame is shown.
     */
    private float number;
    private int numberType = TYPE_INT;
    private long duration = 1000;
    /**
     * One decimal place. For example, 36.57 shows as "36.6".
     */
    private final DecimalFormat floatFormat = new DecimalFormat("0.0");
    private EndListener endListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        numberType = TYPE_INT;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        this.number = number;
        numberType = TYPE_FLOAT;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        endListener = callback;
    }

    @Override
    public void start() {
        // Each call builds and starts a new animator from 0, using the number and duration set so
        // far.
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setText(format((float) animation.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    private String format(float value) {
        if (numberType == TYPE_INT) {
            // The cast truncates, so a frame at 72.9 shows "72". The last frame equals the number,
            // so the count ends on it exactly.
            return String.valueOf((int) value);
        }
        return floatFormat.format(value);
    }
}
