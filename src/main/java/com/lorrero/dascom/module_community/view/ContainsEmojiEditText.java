package com.lorrero.dascom.module_community.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lorrero.dascom.lib_base.utils.ToastUtils;

/**
 * Input box of posts and comments. Typed or pasted text that holds an emoji is refused as a whole
 * (the server stores no emoji; the app's own faces are written as "[name]"), and after each change
 * the listener hears whether the box holds any text, whitespace included.
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    private InputTextListener inputListener;

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (containsEmoji(source.subSequence(start, end))) {
                    ToastUtils.showToastCentre(getContext(), "不支持输入表情符号");
                    return "";
                }
                return null;
            }
        };
        setFilters(filters);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputListener != null) {
                    inputListener.InputTextCallBack(s.length() > 0);
                }
            }
        });
    }

    public void setInputListener(InputTextListener inputListener) {
        this.inputListener = inputListener;
    }

    /** True when the text holds an emoji: a pictograph outside the basic plane, or a symbol, dingbat, joiner or variation selector that makes one. */
    public static boolean containsEmoji(CharSequence text) {
        for (int i = 0; i < text.length(); ) {
            int cp = Character.codePointAt(text, i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D || cp == 0x20E3 || cp == 0x3030 || cp == 0x303D
                || cp == 0x00A9 || cp == 0x00AE || cp == 0x2122;
    }

    public interface InputTextListener {
        /** True when the box holds text. */
        void InputTextCallBack(boolean hasText);
    }
}
