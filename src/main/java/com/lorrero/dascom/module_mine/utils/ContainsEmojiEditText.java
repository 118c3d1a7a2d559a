package com.lorrero.dascom.module_mine.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The comment box of collected posts: the community's input box, which refuses emoji and tells
 * its listener whether it holds text.
 */
public class ContainsEmojiEditText extends com.lorrero.dascom.module_community.view.ContainsEmojiEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
