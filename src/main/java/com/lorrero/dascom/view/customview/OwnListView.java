/*
 * Draws 27 index labels, "#" and then A to Z, in equal bands down the view, and turns touches into
 * labels. onTouchEvent maps the touch's y to a band and tells the listener only when the band
 * differs from the last one reported. Lifting or cancelling the touch resets that choice, so the
 * next touch reports again even on the same letter. Every touch is consumed.
 */
package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-to-Z index bar beside a contact list: touching or sliding over a letter reports it.
 */
public class OwnListView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;
    /**
     * -1 means no label is chosen; otherwise this holds the index of the last label reported.
     */
    private int mChoose = -1;

    public OwnListView(Context context) {
        this(context, null);
    }

    public OwnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels, so the labels follow the user's font-size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float each = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Each label's baseline sits 80% down its band. Example: a 540 px view has 20 px
            // bands, so "A" (index 1) is drawn at y = 20 + 16 = 36.
            canvas.drawText(LETTERS[i], getWidth() / 2f, each * i + each * 0.8f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: on a 540 px view, y = 100 gives 100 / 540 * 27 = 5.0, which is "E". A touch at
        // or below the bottom gives 27 or more and is skipped by the range check.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            return true;
        }
        if (index >= 0 && index < LETTERS.length && index != mChoose) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        return true;
    }
}
