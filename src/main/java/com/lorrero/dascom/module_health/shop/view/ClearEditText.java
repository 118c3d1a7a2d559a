/*
 * Adds a clear icon in the right compound drawable slot of an EditText and uses whether that slot
 * is filled as the only flag for "icon shown". The constructor picks the icon, hides it and
 * registers the view as its own TextWatcher. onTextChanged then fills or empties the slot as text
 * comes and goes, and onTouchEvent checks taps against the icon's area only while the slot is
 * filled.
 */
package com.lorrero.dascom.module_health.shop.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.lorrero.dascom.module_health.R;

/**
 * A search box with a clear mark at its right end while it holds text: a tap on the mark empties
 * the box and tells the OnClickListener set with setClickClear.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    /** Told when the clear mark was tapped. */
    public interface OnClickListener {
        void click();
    }

    /**
     * Kept in a field because the right slot itself is emptied whenever the text is empty.
     */
    private Drawable mClearDrawable;
    private OnClickListener mClickClear;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable in the order left, top, right, bottom; a right drawable
        // given in the layout wins, and the icon resource is only the fallback.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.drawable.icon_clear_pwd);
        }
        if (mClearDrawable != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set here once, to the drawable's own size.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    public void setClickClear(OnClickListener clickClear) {
        mClickClear = clickClear;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is filled only while text exists, so a tap on an empty field goes
        // straight to normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The tap area runs from where the right padding plus the icon begin to the inner edge
            // of the plain right padding: width 500, total right padding 80 and right padding 20
            // accept x between 420 and 480.
            int start = getWidth() - getTotalPaddingRight();
            if (event.getX() > start && event.getX() < getWidth() - getPaddingRight()) {
                // Emptying the text calls onTextChanged, which hides the icon again; returning
                // true keeps the up event away from the EditText's own handling.
                setText("");
                if (mClickClear != null) {
                    mClickClear.click();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
