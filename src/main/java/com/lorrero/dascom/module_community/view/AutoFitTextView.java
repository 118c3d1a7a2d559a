/*
 * Every change that can affect the fit, whether a new text size, new text or a new width, funnels
 * into refitText. refitText measures the text with a copy of the view's paint and lowers the size
 * one pixel at a time from maxTextSize until the text fits the padded width or reaches the 8sp
 * floor. It then applies that size in pixels.
 */
package com.lorrero.dascom.module_community.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that shrinks its text size, down to 8sp, until the text fits the view's width.
 * The size set last by setTextSize is the largest it uses.
 */
public class AutoFitTextView extends AppCompatTextView {

    private static final float MIN_SP = 8f;
    private float maxTextSize;
    private final Paint testPaint = new Paint();

    public AutoFitTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Stored in pixels so it compares directly with the measured sizes; refitText calls
        // super.setTextSize, not this override, so shrinking never lowers the ceiling.
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(unit, size);
        refitText(getText().toString(), getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    private void refitText(String text, int viewWidth) {
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        // Returns early before the first layout, when the width is 0, and whenever maxTextSize is
        // still 0 because no constructor body has yet set it.
        if (available <= 0 || maxTextSize <= 0) {
            return;
        }
        float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_SP, getResources().getDisplayMetrics());
        float size = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        // With maxTextSize 48px, 200px available and text 300px wide at 48px, size steps 48, 47,
        // 46, and so on until the text measures 200px or less, or size reaches min.
        while (size > min && testPaint.measureText(text) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
