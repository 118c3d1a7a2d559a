package com.lorrero.dascom.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text of a comment row: the commenter's name, highlighted, then the comment. The callers' message
 * already begins with the name and its colon.
 */
public class TextViewStringUtil {

    public SpannableString setCommentLisItem(String name, String message) {
        String head = name + "：";
        SpannableString text = new SpannableString(message);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#576B95")), 0, head.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
