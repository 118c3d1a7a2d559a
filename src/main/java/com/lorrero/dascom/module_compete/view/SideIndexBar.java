/*
 * Draws the letters as a column of equal slots over the view's height less the navigation bar
 * height, and turns a touch's y into a slot index. mCurrentIndex holds the slot under the finger,
 * so a drag reports only when it enters a new slot. The letters come from setAllLetter; the
 * overlay and the listener are optional and checked for null before use.
 */
package com.lorrero.dascom.module_compete.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index beside a list of teams: touching a letter reports it (with its position),
 * shows it large in the overlay text view while the finger is down, and hides the overlay on
 * release.
 */
public class SideIndexBar extends View {

    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexChangedListener mListener;
    private TextView mOverlay;
    private float mNavigationBarHeight;
    /**
     * -1 means no slot is held, so the first touch on any letter always differs and is reported.
     */
    private int mCurrentIndex = -1;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        mListener = listener;
    }

    public void setOverlayTextView(TextView overlay) {
        mOverlay = overlay;
    }

    /**
     * This height is taken off the bottom of the view before the letters share the rest.
     */
    public void setNavigationBarHeight(float height) {
        mNavigationBarHeight = height;
        invalidate();
    }

    public void clear() {
        mLetters.clear();
        mCurrentIndex = -1;
        invalidate();
    }

    /**
     * Unlike clear, this keeps mCurrentIndex, so the slot held by the finger stays as it was.
     */
    public void setAllLetter(List<String> letters) {
        mLetters.clear();
        mLetters.addAll(letters);
        invalidate();
    }

    private float itemHeight() {
        float height = getHeight() - mNavigationBarHeight;
        // Example: height 520, bar 40 and 24 letters give 20px per letter; an empty list gives 0,
        // which avoids dividing by zero, and a bar taller than the view clamps to 0.
        return mLetters.isEmpty() ? 0 : Math.max(0, height) / mLetters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        for (int i = 0; i < mLetters.size(); i++) {
            // Baseline that centres the text in its slot: ascent is negative, so subtracting half
            // of ascent plus descent moves the baseline down by half the text height.
            float y = itemHeight * i + itemHeight / 2 - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(mLetters.get(i), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        // With no letters or no room the touch is left to View's default handling, so the bar
        // takes no gesture.
        if (itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: y = 105 with 20px slots gives index 5; a finger above the bar or below
                // its last slot is clamped to the first or last letter.
                int index = Math.min(mLetters.size() - 1, Math.max(0, (int) (event.getY() / itemHeight)));
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    String letter = mLetters.get(index);
                    if (mOverlay != null) {
                        mOverlay.setVisibility(VISIBLE);
                        mOverlay.setText(letter);
                    }
                    if (mListener != null) {
                        mListener.onIndexChanged(letter, index);
                    }
                }
                // Consuming DOWN is what makes the later MOVE and UP events come to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting lets the next touch on the same letter be reported again.
                mCurrentIndex = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnIndexChangedListener {
        void onIndexChanged(String index, int position);
    }
}
