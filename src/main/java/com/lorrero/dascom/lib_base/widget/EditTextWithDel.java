/*
 * EditText that shows a clear icon at its end while it holds text. A TextWatcher calls
 * updateDeleteIcon after every edit. onTouchEvent treats a finger-up in the icon's column as a
 * clear: it empties the text, which hides the icon, and then calls the listener.
 */
package com.lorrero.dascom.lib_base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.lorrero.dascom.lib_base.R;

/**
 * 右侧带清除图标的输入框：有文字时显示图标，点图标清空输入并回调CallbackListener。
 */
public class EditTextWithDel extends AppCompatEditText {

    public interface CallbackListener {
        /**
         * Called after the icon has cleared the text.
         */
        void invisibleInputMethod();
    }

    private Drawable mDeleteDrawable;
    private CallbackListener listener;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDeleteDrawable = ContextCompat.getDrawable(context, R.drawable.icon_clear_pwd);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
        updateDeleteIcon();
    }

    public void setListener(CallbackListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the start, top and bottom drawables and replaces only the end one.
     */
    private void updateDeleteIcon() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = length() > 0 ? mDeleteDrawable : null;
        // setCompoundDrawablesRelative draws with the drawable's own bounds, so the bounds are set
        // once, to its intrinsic size.
        if (end != null && end.getBounds().isEmpty()) {
            end.setBounds(0, 0, end.getIntrinsicWidth(), end.getIntrinsicHeight());
        }
        setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the up event is checked, and the text must be non-empty, which is when the icon is
        // shown.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0) {
            // The hit area is everything to the right of the icon's left edge; e.g. width 600,
            // right padding 20 and a 48 px icon give 532.
            int iconLeft = getWidth() - getPaddingRight() - mDeleteDrawable.getBounds().width();
            if (event.getX() >= iconLeft) {
                setText("");
                if (listener != null) {
                    listener.invisibleInputMethod();
                }
                // Consuming the up event keeps the base class from also handling it as a tap on
                // the text.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
